package unnamed;

/**
 * The file is over the size that the server takes.
 */
public class FileTooLargeException extends Exception {
    public FileTooLargeException(String message) {
        super(message);
    }
}
