package unnamed;

public final class ContextUtils {
}
