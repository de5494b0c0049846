package unnamed;

import com.alertcops4.data.db.dao.News;

/**
 * Told of a news item's extended text, or of the error.
 */
public interface ExtendedNotificationListener {
    void onExtendedNotification(News news, String text);

    void onExtendedNotificationError(News news, String error);
}
