package unnamed;

/**
 * An easing curve: maps progress in [0, 1] to eased progress.
 */
public abstract class TimingFunction {
    /**
     * The text the curve was parsed from.
     */
    public String definition;

    public abstract double getInterpolation(double v);

    /**
     * The curve's rate of change at v.
     */
    public abstract double getSlope(double v);
}
