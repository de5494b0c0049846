/*
 * Starts REST requests for chat history and alert answers. Each request runs on its own new thread
 * through a RequestTask, which gets this client, the request, the view and a kind number (1 or 2).
 */
package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.GetChatHistoryRequest;
import com.alertcops4.data.rest.beans.request.RestResultAlertsHARequest;
import com.alertcops4.data.rest.retrofit.RetrofitService;

/**
 * Chat histories and alert answers, shown through an AlertsView. Each call runs on a new thread.
 */
public final class AlertsRestClient {
    public static Context context;
    public RetrofitService service;

    public AlertsRestClient(Context context) {
        // Only the application context is kept in this static field. This avoids holding the
        // calling screen alive.
        AlertsRestClient.context = context.getApplicationContext();
        service = RetrofitClient.get(context).create(RetrofitService.class);
    }

    public void getChatHistory(GetChatHistoryRequest request, AlertsView view) {
        new Thread(new RequestTask(this, request, view, 1)).start();
    }

    public void sendAlertAnswer(RestResultAlertsHARequest request, AlertsView view) {
        new Thread(new RequestTask(this, request, view, 2)).start();
    }
}
