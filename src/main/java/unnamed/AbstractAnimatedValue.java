package unnamed;

/**
 * Declares no members of its own beyond LockHolder.
 */
public abstract class AbstractAnimatedValue extends LockHolder {}
