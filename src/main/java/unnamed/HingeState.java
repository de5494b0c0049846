package unnamed;

/**
 * A feature type, either a fold or a hinge.
 */
public final class HingeState {

    /**
     * Represents a fold.
     */
    public static final HingeState FOLD = new HingeState("FOLD");

    /**
     * Represents a hinge.
     */
    public static final HingeState HINGE = new HingeState("HINGE");

    /**
     * toString returns this. There is no equals override, so two instances with the same name are
     * never equal.
     */
    public final String name;

    public HingeState(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
