package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    // --- requests ---
    public String getIsoCode() {
        return isoCode;
    }

    // --- emoji font ---
    /**
     * The emoji font config of the system app that provides the emoji font, or null when the
     * package manager reports none.
     */
    public static EmojiConfig createEmojiConfig(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            PackageInfo pkg = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
            List<byte[]> certs = new ArrayList<>();
            for (Signature signature : pkg.signatures) {
                certs.add(signature.toByteArray());
            }
            FontRequest request = new FontRequest(provider.authority, provider.packageName,
                    "emojicompat-emoji-font", Collections.singletonList(certs));
            return new EmojiConfig(new FontLoader(context, request));
        }
        return null;
    }
}
