package unnamed;

/**
 * A task that a TaskQueue runs under its name. runCleanup returns the delay in nanoseconds to its
 * next run, or -1 when it is not to run again. flag marks a task that cancelAll may drop.
 */
public abstract class NamedRunnable {
    public final String name;
    public final boolean flag;

    public NamedRunnable(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public abstract long runCleanup();
}
