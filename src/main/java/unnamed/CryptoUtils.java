package unnamed;

public final class CryptoUtils {
}
