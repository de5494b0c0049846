package unnamed;

public final class PreferencesUtils {
}
