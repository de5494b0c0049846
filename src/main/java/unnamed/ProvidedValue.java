package unnamed;

/**
 * A single value that a provider hands out once it is set.
 */
public final class ProvidedValue {
    public static ProvidedValue instance;
}
