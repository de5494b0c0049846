package unnamed;

/**
 * Told when the user cancels an upload with the back key.
 */
public interface UploadCallback {
    void onCancel();
}
