package unnamed;

/**
 * Told when the one-button dialog is closed.
 */
public interface OneButtonCallback {
    void onClose();
}
