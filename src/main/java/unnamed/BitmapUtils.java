package unnamed;

public final class BitmapUtils {
}
