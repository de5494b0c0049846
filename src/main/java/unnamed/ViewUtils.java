package unnamed;

public final class ViewUtils {

    /**
     * Throws IllegalArgumentException when the condition does not hold.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
