/*
 * Positions a guideline-like widget along one axis inside the constraint dependency graph. apply
 * wires this run's single start anchor to an anchor of the parent's horizontal or vertical run,
 * and makes the widget's own start and end anchors depend on it. update then resolves the anchor
 * once the parent target is ready, and applyToWidget copies the result into the widget's x or y.
 * apply must run before update, because update reads the first target that apply adds.
 */
package unnamed;

public final class ConstraintDependencyRun extends ConstraintRun {

    public ConstraintDependencyRun(ConstraintWidgetHost widget) {
        super(widget);
        // Both runs are emptied because this run alone places the widget on the axis chosen by the
        // orientation read below.
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((ConstraintLayoutParams) widget).orientation;
    }

    @Override
    public final void update(ConstraintWidgetUpdate dependency) {
        ConstraintWidgetAnchor parent = this.start;
        // Nothing happens until the anchor is ready and still unresolved, so repeated
        // notifications resolve it at most once.
        if (!parent.readyToSolve) {
            return;
        }
        if (parent.resolved) {
            return;
        }
        ConstraintWidgetAnchor target = (ConstraintWidgetAnchor) parent.targets.get(0);
        ConstraintLayoutParams layout = (ConstraintLayoutParams) this.widget;
        // The position is a fraction of the parent target's value, rounded by adding 0.5 and
        // truncating: a value of 101 with relativePercent 0.5 gives 50.5 + 0.5 = 51.
        parent.resolve((int) (0.5f + target.value * layout.relativePercent));
    }

    @Override
    public final void apply() {
        int marginStart = ((ConstraintLayoutParams) this.widget).relativeBegin;
        int marginEnd = ((ConstraintLayoutParams) this.widget).relativeEnd;
        if (((ConstraintLayoutParams) this.widget).orientation == 1) {
            // A value of -1 marks an unset offset, and relativeBegin wins over relativeEnd. A set
            // end offset is stored as a negative margin from the parent's end. With neither set,
            // the anchor targets the parent's end and is flagged to delegate to the widget run.
            if (marginStart != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = marginStart;
            } else if (marginEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
                this.start.margin = -marginEnd;
            } else {
                this.start.delegateToWidgetRun = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
            }
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        } else {
            if (marginStart != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependencies.add(this.start);
                this.start.margin = marginStart;
            } else if (marginEnd != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(this.start);
                this.start.margin = -marginEnd;
            } else {
                this.start.delegateToWidgetRun = true;
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(this.start);
            }
            addDependency(this.widget.verticalRun.start);
            addDependency(this.widget.verticalRun.end);
        }
    }

    /**
     * Links both directions: this anchor lists the given anchor as a dependency, and the given
     * anchor lists this one as a target.
     */
    public final void addDependency(ConstraintWidgetAnchor end) {
        this.start.dependencies.add(end);
        end.targets.add(this.start);
    }

    @Override
    public final void applyToWidget() {
        if (((ConstraintLayoutParams) this.widget).orientation == 1) {
            // Orientation 1 writes the horizontal coordinate; any other value writes the vertical
            // one.
            this.widget.x = this.start.value;
        } else {
            this.widget.y = this.start.value;
        }
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public final void clear() {
        this.start.clear();
    }
}
