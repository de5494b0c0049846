package unnamed;

import java.util.ArrayList;

/**
 * A position of a run. It resolves once every target has resolved, at its single target's value
 * plus margin, or through its run when delegateToWidgetRun is set; then it tells its dependencies.
 */
public final class ConstraintWidgetAnchor implements ConstraintWidgetUpdate {
    public final ConstraintRun run;
    public final ArrayList<ConstraintWidgetAnchor> targets = new ArrayList<>();
    public final ArrayList<ConstraintWidgetUpdate> dependencies = new ArrayList<>();
    public int value;
    public int margin;
    public boolean resolved;
    public boolean readyToSolve;
    public boolean delegateToWidgetRun;

    public ConstraintWidgetAnchor(ConstraintRun run) {
        this.run = run;
    }

    @Override
    public void update(ConstraintWidgetUpdate dependency) {
        for (ConstraintWidgetAnchor target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        readyToSolve = true;
        if (delegateToWidgetRun) {
            run.update(this);
        } else if (targets.size() == 1) {
            resolve(targets.get(0).value + margin);
        }
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.value = value;
        resolved = true;
        for (ConstraintWidgetUpdate dependency : new ArrayList<>(dependencies)) {
            dependency.update(this);
        }
    }

    public void clear() {
        targets.clear();
        dependencies.clear();
        value = 0;
        resolved = false;
        readyToSolve = false;
        delegateToWidgetRun = false;
    }
}
