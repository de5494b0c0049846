package unnamed;

import android.content.Context;

import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.rest.retrofit.RetrofitService;

/**
 * The extended text of a news item's notification. Each call runs on a new thread.
 */
public final class ExtendedNotificationClient {
    public static Context context;
    public RetrofitService service;

    public ExtendedNotificationClient(Context context) {
        ExtendedNotificationClient.context = context.getApplicationContext();
        service = RetrofitClient.get(context).create(RetrofitService.class);
    }

    public void requestExtendedNotification(News news, ExtendedNotificationListener listener) {
        new Thread(new RequestTask(this, news, listener, 7)).start();
    }
}
