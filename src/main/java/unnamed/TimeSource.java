package unnamed;

/**
 * A clock: kind 0 is wall time, kind 1 is time since boot.
 */
public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
