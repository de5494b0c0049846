package unnamed;

import com.alertcops4.app.AlertCops;
import com.alertcops4.data.db.dao.GeoAlert;

/**
 * Work that runs once a delay ends, chosen by kind. Kind 2 shows the geo alert that AlertStore
 * holds as a notification on channel "2", in the app's language.
 */
public final class DelayedTask implements Runnable {
    private final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        GeoAlert alert = AlertStore.getInstance(AlertCops.context).geoAlert;
        if (kind == 2 && alert != null) {
            boolean spanish = LanguageSettings.getLanguage(AlertCops.context).getCode() == 1;
            BitmapUtils.showNotification(spanish ? alert.getSpanishDescription() : alert.getEnglishDescription(), "2",
                    spanish ? alert.getSpanishMessage() : alert.getEnglishMessage(), alert.getId());
        }
    }
}
