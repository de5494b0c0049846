package unnamed;

public final class InterpolationUtils {

    /**
     * The value at fraction of the way from start to end, rounded to the nearest int.
     */
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
