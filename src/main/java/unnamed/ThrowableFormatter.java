package unnamed;

/**
 * Writes a throwable, its stack frames and its causes as text.
 */
public final class ThrowableFormatter {
    public static final String prefix = "";
    public static final String separator = "\n\tat ";
    public static final String suffix = "\n";
    /**
     * Formats each frame; StackTraces sets it when it loads.
     */
    public static TabIndicatorUpdater updater;

    /**
     * One line "Class: message" (with "Caused by: " before it for a cause), each frame after
     * separator, then suffix, then the cause in the same form.
     */
    public static String format(Throwable t, boolean isCause, String prefix, String separator, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        if (isCause) {
            sb.append("Caused by: ");
        }
        sb.append(t.getClass().getName());
        if (t.getMessage() != null) {
            sb.append(": ").append(t.getMessage());
        }
        for (StackTraceElement element : t.getStackTrace()) {
            sb.append(separator).append(updater.formatStackTraceElement(element));
        }
        sb.append(suffix);
        if (t.getCause() != null) {
            sb.append(format(t.getCause(), true, prefix, separator, suffix));
        }
        return sb.toString();
    }
}
