package unnamed;

/**
 * A widget placed by its horizontal and vertical runs inside its parent.
 */
public class ConstraintWidgetHost {
    public ConstraintWidgetHost parent;
    public final ConstraintRun horizontalRun = new ConstraintRun(this);
    public final ConstraintRun verticalRun = new ConstraintRun(this);
    public int x;
    public int y;
}
