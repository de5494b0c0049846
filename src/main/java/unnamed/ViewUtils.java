package unnamed;

public final class ViewUtils {
}
