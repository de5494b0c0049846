package unnamed;

public final class CryptoKeys {

    /** The local store's key. */
    public static String getKey() {
        return "local-store-v1";
    }

    /** The same key as getKey, so that what one side writes the other reads. */
    public static String storageKey() {
        return getKey();
    }
}
