package unnamed;

/**
 * A guideline: orientation 1 is vertical (placed by x), else horizontal (placed by y). It sits at
 * relativeBegin from the parent start, else relativeEnd before its end (-1 is unset), else at
 * relativePercent of the parent.
 */
public final class ConstraintLayoutParams extends ConstraintWidgetHost {
    public int orientation;
    public int relativeBegin = -1;
    public int relativeEnd = -1;
    public float relativePercent = -1f;
}
