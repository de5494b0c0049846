package unnamed;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the server at the base URL of the app's settings.
 */
public final class RetrofitClient {
    public static Retrofit get(Context context) {
        return new Retrofit.Builder()
                .baseUrl(PreferencesUtils.getInstance(context).getServerUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
