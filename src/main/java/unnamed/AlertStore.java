package unnamed;

public final class AlertStore {
}
