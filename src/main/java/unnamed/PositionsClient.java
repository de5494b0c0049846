package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.NewPositionsRequest;
import com.alertcops4.data.rest.retrofit.RetrofitService;

import java.util.List;

/**
 * The new positions of the protected users, handed to the listener. Each call runs on a new thread.
 */
public final class PositionsClient {
    public static Context context;
    public RetrofitService service;
    public final PositionsListener listener;

    public PositionsClient(Context context, PositionsListener listener) {
        PositionsClient.context = context.getApplicationContext();
        service = RetrofitClient.get(context).create(RetrofitService.class);
        this.listener = listener;
    }

    public void requestNewPositions(NewPositionsRequest request, List protectedIds) {
        new Thread(new RequestTask(this, request, protectedIds, 5)).start();
    }
}
