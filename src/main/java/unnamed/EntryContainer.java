package unnamed;

/**
 * Base of the classes that hold entries.
 */
public abstract class EntryContainer {}
