package unnamed;

/**
 * A widget's extent along one axis, from its start anchor to its end anchor. The base run only
 * holds its anchors; subclasses link and resolve them.
 */
public class ConstraintRun implements ConstraintWidgetUpdate {
    public final ConstraintWidgetHost widget;
    public final ConstraintWidgetAnchor start = new ConstraintWidgetAnchor(this);
    public final ConstraintWidgetAnchor end = new ConstraintWidgetAnchor(this);
    public int orientation;
    /**
     * The widget's size along this run.
     */
    public int dimension;

    public ConstraintRun(ConstraintWidgetHost widget) {
        this.widget = widget;
    }

    @Override
    public void update(ConstraintWidgetUpdate dependency) {}

    /**
     * Links the anchors to the ones they follow.
     */
    public void apply() {}

    /**
     * Copies the resolved position to the widget.
     */
    public void applyToWidget() {}

    public boolean supportsWrapComputation() {
        return true;
    }

    public void clear() {
        start.clear();
        end.clear();
    }

    public long computeSize() {
        return dimension;
    }
}
