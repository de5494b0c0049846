package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.GetTreeRequest;
import com.alertcops4.data.rest.retrofit.RetrofitService;

/**
 * The alerts tree, kept in the store and handed to the listener. Each call runs on a new thread.
 */
public final class TreeClient {
    private static TreeClient instance;
    public static Context context;
    public RetrofitService service;

    private TreeClient(Context context) {
        TreeClient.context = context.getApplicationContext();
        service = RetrofitClient.get(context).create(RetrofitService.class);
    }

    public static synchronized TreeClient getInstance(Context context) {
        if (instance == null) {
            instance = new TreeClient(context);
        }
        return instance;
    }

    /** Drops this client: the next getInstance builds a new one with a fresh service. */
    public void reset() {
        synchronized (TreeClient.class) {
            instance = null;
        }
    }

    public void requestTree(GetTreeRequest request, TreeListener listener) {
        new Thread(new RequestTask(this, request, listener, 6)).start();
    }
}
