package unnamed;

/**
 * The steps of a search view's show and hide transitions.
 */
public enum SearchTransitionState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
