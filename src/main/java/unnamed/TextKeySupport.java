package unnamed;

/**
 * Holds the lock that text key handling shares.
 */
public final class TextKeySupport {

    public static final Object instanceLock = new Object();
}
