/*
 * Handles the server's answer for three kinds of request, chosen by kind, with first and second
 * holding each kind's context. On a good answer, kind 1 decrypts every field of each item with the
 * user's key into a GeoAlert and saves them in one batch. Kind 2 decodes the image data and gives
 * it to the ImageListener, and any other kind passes the data on as extended text. Every failure,
 * whether an HTTP error, a bad body or a network error, goes through fail, which takes the same
 * kind's error path.
 */
package unnamed;

import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.rest.beans.response.DataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answers of the geo client and of the extended notification client, by kind: 1 geo alerts
 * (first: the user's key they come encrypted with, second: sendBack), saved in the store; 2 the
 * full image of a geo message (first: its id, second: the ImageListener); 6 a news item's
 * extended text (first: the ExtendedNotificationListener, second: the News).
 */
public final class RestCallback implements Callback<DataResponse> {
    private final Object client;
    private final Object first;
    private final Object second;
    private final int kind;

    public RestCallback(Object client, Object first, Object second, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DataResponse body = response.body();
        // Bad answers go to fail before first or second is cast for a result, so each request sees
        // either its result or its error, never both.
        if (body == null || !body.isResponseOk()) {
            fail(body == null ? "HTTP " + response.code() : body.message);
        } else if (kind == 1) {
            String key = (String) first;
            List<GeoAlert> alerts = new ArrayList<>();
            for (Map<String, String> item : body.items) {
                GeoAlert alert = new GeoAlert();
                alert.setId(CryptoUtils.decrypt(item.get("id"), key));
                alert.setSpanishMessage(CryptoUtils.decrypt(item.get("spanishMessage"), key));
                alert.setEnglishMessage(CryptoUtils.decrypt(item.get("englishMessage"), key));
                alert.setSpanishDescription(CryptoUtils.decrypt(item.get("spanishDescription"), key));
                alert.setEnglishDescription(CryptoUtils.decrypt(item.get("englishDescription"), key));
                alert.setStartDate(CryptoUtils.decrypt(item.get("startDate"), key));
                alert.setEndDate(CryptoUtils.decrypt(item.get("endDate"), key));
                alert.setPolygon(CryptoUtils.decrypt(item.get("polygon"), key));
                alert.setEnabled(CryptoUtils.decrypt(item.get("enabled"), key));
                alert.setIcon(CryptoUtils.decrypt(item.get("icon"), key));
                alerts.add(alert);
            }
            // The list is built in full before this one save call, so the store gets the whole
            // answer at once.
            AlertDataManager.getInstance().saveGeoAlertsBatch(alerts);
        } else if (kind == 2) {
            ((ImageListener) second).onImage((String) first, GeoAlertsClient.decodeBitmap(body.data));
        } else {
            ((ExtendedNotificationListener) first).onExtendedNotification((News) second, body.data);
        }
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        fail(String.valueOf(t.getMessage()));
    }

    private void fail(String error) {
        if (kind == 1) {
            // Kind 1 has no listener, so its error is only logged to the store, through the geo
            // client's static context.
            AlertStore.getInstance(GeoAlertsClient.context).log(" sendAlertasGeo FAIL " + error);
        } else if (kind == 2) {
            ((ImageListener) second).onImageError((String) first, error);
        } else {
            ((ExtendedNotificationListener) first).onExtendedNotificationError((News) second, error);
        }
    }
}
