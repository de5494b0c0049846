/*
 * Reports a user request's result to the listener, tagged with kind so that one listener can tell
 * the requests apart. Success gives onUserDone with the server's message; anything else gives
 * onUserError.
 */
package unnamed;

import com.alertcops4.data.rest.beans.response.BasicResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer to a user request to the listener, with the request's kind.
 */
public final class UserCallback implements Callback<BasicResponse> {
    private final UserListener listener;
    private final int kind;

    /**
     * Only the listener and kind are kept; the client is not stored.
     */
    public UserCallback(UserClient client, UserListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
        BasicResponse body = response.body();
        if (body != null && body.isResponseOk()) {
            listener.onUserDone(kind, body.message);
        } else {
            listener.onUserError(kind, body == null ? "HTTP " + response.code() : body.message);
        }
    }

    @Override
    public void onFailure(Call<BasicResponse> call, Throwable t) {
        // A failure with no message reports the text "null", so the listener never receives a null
        // error.
        listener.onUserError(kind, String.valueOf(t.getMessage()));
    }
}
