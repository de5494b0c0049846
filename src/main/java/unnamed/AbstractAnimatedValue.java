package unnamed;

/**
 * Declares no members of its own beyond ValueHolderBase.
 */
public abstract class AbstractAnimatedValue extends ValueHolderBase {}
