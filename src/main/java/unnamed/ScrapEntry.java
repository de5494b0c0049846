package unnamed;

/**
 * The entry a StateWrapper keeps per key, made on first use.
 */
public final class ScrapEntry {
}
