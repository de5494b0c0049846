package unnamed;

/**
 * Told of the server's answer to a user request (kind 5 geo service, 6 delete, 3 modify), or of the error.
 */
public interface UserListener {
    void onUserDone(int kind, String message);

    void onUserError(int kind, String error);
}
