package unnamed;

/**
 * A segment of data, held by a kind 1 StateWrapper.
 */
public final class Segment {
}
