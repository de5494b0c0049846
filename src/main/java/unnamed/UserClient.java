/*
 * Starts the account requests, each on a new thread. Every request runs through a RequestTask that
 * is given this client, the request, the listener and a kind: 8 to change the geo service, 9 to
 * delete the user and 10 to modify it.
 */
package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.ChangeGeoRequest;
import com.alertcops4.data.rest.beans.request.NewUserRequest;
import com.alertcops4.data.rest.beans.request.TerminalRequest;
import com.alertcops4.data.rest.retrofit.RetrofitService;

/**
 * The user's account: geo service, delete and modify. Each call runs on a new thread.
 */
public final class UserClient {
    public static Context context;
    public RetrofitService service;

    public UserClient(Context context) {
        // Each new client replaces the shared static context with the application context.
        UserClient.context = context.getApplicationContext();
        // The service is built once here with the server URL current at that moment, so a changed
        // URL setting takes effect only in a new client.
        service = RetrofitClient.get(context).create(RetrofitService.class);
    }

    public void changeGeoService(ChangeGeoRequest request, UserListener listener) {
        new Thread(new RequestTask(this, request, listener, 8)).start();
    }

    public void deleteUser(TerminalRequest request, UserListener listener) {
        new Thread(new RequestTask(this, request, listener, 9)).start();
    }

    public void modifyUser(NewUserRequest request, UserListener listener) {
        new Thread(new RequestTask(this, request, listener, 10)).start();
    }
}
