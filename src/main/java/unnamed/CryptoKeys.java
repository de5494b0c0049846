package unnamed;

public final class CryptoKeys {
}
