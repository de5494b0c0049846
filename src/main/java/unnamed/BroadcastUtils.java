package unnamed;

public final class BroadcastUtils {
}
