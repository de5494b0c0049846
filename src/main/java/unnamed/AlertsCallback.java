/*
 * A Retrofit callback that turns a RestAlertsBean reply into calls on an AlertsView. The branch
 * depends on the kind fixed at construction.
 */
package unnamed;

import com.alertcops4.data.rest.beans.response.basic_response.RestAlertsBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's answer on the view: kind 1 a chat history, kind 0 the answer to an alert.
 */
public final class AlertsCallback implements Callback<RestAlertsBean> {
    private final AlertsView view;
    private final int kind;

    public AlertsCallback(AlertsRestClient client, AlertsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<RestAlertsBean> call, Response<RestAlertsBean> response) {
        RestAlertsBean body = response.body();
        // Loading is hidden before any branch is taken. onFailure does the same.
        view.hideLoading();
        if (body == null || !body.isResponseOk()) {
            // A missing body shows the status, for example "HTTP 500". A body that is not OK shows
            // its own message.
            view.showWarning(body == null ? "HTTP " + response.code() : body.message);
        } else if (kind == 1) {
            // A null item list and an empty item list both lead to showEmpty.
            if (body.items == null || body.items.isEmpty()) {
                view.showEmpty();
            } else {
                view.showItems(kind, body.items);
            }
        } else {
            // Every kind other than 1 takes this branch.
            view.showAlerts(body, body.msgHeader, body.msgFooterFeed);
        }
    }

    @Override
    public void onFailure(Call<RestAlertsBean> call, Throwable t) {
        view.hideLoading();
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        view.showMessage(String.valueOf(t.getMessage()));
    }
}
