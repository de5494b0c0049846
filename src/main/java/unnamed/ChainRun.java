package unnamed;

/**
 * A run that spans a chain of widgets.
 */
public final class ChainRun extends ConstraintRun {
    public ChainRun(ConstraintWidgetHost widget) {
        super(widget);
    }
}
