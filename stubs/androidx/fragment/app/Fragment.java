package androidx.fragment.app;

/**
 * Stand-in for the androidx fragment: only onAttachFragment, which subclasses override to hear of
 * child fragments attached to them.
 */
public class Fragment {

    /**
     * Called when a child fragment is attached to this one; does nothing by default.
     * @param childFragment the attached child
     */
    public void onAttachFragment(Fragment childFragment) {
    }
}
