/*
 * Turns the answer to a new-positions request into one call on the client's listener. A present
 * body that reports success yields onPositions with the server's items; anything else yields
 * onPositionsError.
 */
package unnamed;

import com.alertcops4.data.rest.beans.response.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the new positions (kind 0) to the client's listener.
 */
public final class PositionsCallback implements Callback<DataResponse> {
    private final PositionsClient client;

    public PositionsCallback(PositionsClient client, int kind) {
        this.client = client;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DataResponse body = response.body();
        if (body != null && body.isResponseOk()) {
            client.listener.onPositions(body.items);
        } else {
            // With no body, as Retrofit gives for a non-2xx code such as 404, the error is "HTTP
            // 404"; otherwise it is the server's message.
            client.listener.onPositionsError(body == null ? "HTTP " + response.code() : body.message);
        }
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        // A failure with no message reports the text "null" rather than a null string.
        client.listener.onPositionsError(String.valueOf(t.getMessage()));
    }
}
