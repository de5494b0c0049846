package unnamed;

/**
 * The key-down helper of a {@link DelegatingKeyListener}, made with kind 14.
 */
public final class MetaStateTracker {

    public final int kind;

    public MetaStateTracker(int kind) {
        this.kind = kind;
    }
}
