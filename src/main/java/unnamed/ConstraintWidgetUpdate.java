package unnamed;

/**
 * Told when something it depends on has changed.
 */
public interface ConstraintWidgetUpdate {
    void update(ConstraintWidgetUpdate dependency);
}
