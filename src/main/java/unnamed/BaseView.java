package unnamed;

/**
 * Base of the screen contracts.
 */
public interface BaseView {}
