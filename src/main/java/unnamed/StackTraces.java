/*
 * Formats a throwable through ThrowableFormatter with its default prefix, separator and suffix,
 * and installs that formatter's updater when the class loads.
 */
package unnamed;

public abstract class StackTraces
{
    public static final int NO_FLAGS;
    
    public static String format(final Throwable t) {
        return ThrowableFormatter.format(t, false, ThrowableFormatter.prefix, ThrowableFormatter.separator, ThrowableFormatter.suffix);
    }
    
    static {
        NO_FLAGS = 0;
        ThrowableFormatter.updater = new TabIndicatorUpdater(5);
    }
}
