package unnamed;

/**
 * An entry of the list that a kind 5 StateWrapper iterates.
 */
public final class ListEntry {
}
