package unnamed;

import android.content.Context;

/**
 * The app's language, taken from the locale of the app's resources.
 */
public final class LanguageSettings {
    /** ISO 639 code of the language, e.g. "es". */
    public final String isoCode;

    private LanguageSettings(String isoCode) {
        this.isoCode = isoCode;
    }

    public static LanguageSettings getLanguage(Context c) {
        return new LanguageSettings(c.getResources().getConfiguration().locale.getLanguage());
    }

    /** 1 for Spanish, 2 for any other language (served in English). */
    public int getCode() {
        return "es".equals(isoCode) ? 1 : 2;
    }

    /** Whether SOS to the group is on as stored, even while its switch shows off. */
    public static boolean isActive(Context c) {
        return PreferencesUtils.getInstance(c).getSos(false);
    }
}
