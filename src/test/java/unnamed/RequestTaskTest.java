package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.rest.beans.request.*;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** RequestTask's kinds 0, 3 to 5 and 7 to 10, each started through its client, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    final Context c = RuntimeEnvironment.getApplication();
    final LinkedBlockingQueue<Object> got = new LinkedBlockingQueue<>();
    StandInServer server;

    /** Starts the stand-in on a free port, sets the server URL, the user and the user's key; drops the old TreeClient. */
    public static StandInServer startServer(Context c, String user, String key) throws Exception {
        StandInServer s = new StandInServer(0, "stubs/standin/server-data.json");
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("server_url", "http://127.0.0.1:" + s.port() + "/")
                .putString("matricula", user).putString("crypto_key", key).commit();
        TreeClient.getInstance(c).reset();
        return s;
    }

    /** Runs the main looper until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    Object next() throws InterruptedException {
        return got.poll(5, TimeUnit.SECONDS);
    }

    @Before
    public void start() throws Exception {
        server = startServer(c, "U100", "k-100");
    }

    @After
    public void stop() {
        server.stop();
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
    }

    @Test
    public void geoAlertsAfterTheSendIdAreStored() throws Exception {
        new GeoAlertsClient(c).requestGeoAlerts("push-1", false);
        await(() -> AlertDataManager.getInstance().getAllGeoAlerts().size() == 2);
        assertEquals("Floods", ((GeoAlert) AlertDataManager.getInstance().getAllGeoAlerts().get(0)).getEnglishMessage());
        AlertDataManager.getInstance().geoAlertDao.deleteBuilder().delete();
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("send_id", "1").commit();
        new GeoAlertsClient(c).requestGeoAlerts(null, true);
        await(() -> AlertDataManager.getInstance().getAllGeoAlerts().size() == 1);
        assertEquals("Fire", ((GeoAlert) AlertDataManager.getInstance().getAllGeoAlerts().get(0)).getEnglishMessage());
    }

    @Test
    public void fullImageOrItsError() throws Exception {
        ImageListener listener = new ImageListener() {
            public void onImage(String id, Bitmap image) {
                got.add(id + " " + image.getWidth());
            }

            public void onImageError(String id, String error) {
                got.add(error);
            }
        };
        GeoAlertsClient client = new GeoAlertsClient(c);
        client.requestFullImage("7g", listener);
        assertEquals("7g 1", next());
        client.requestFullImage("8", listener);
        assertEquals("no image for 8 (eng)", next());
    }

    @Test
    public void positionsOfKnownProtectedUsers() throws Exception {
        new PositionsClient(c, new PositionsListener() {
            public void onPositions(List<Map<String, String>> positions) {
                got.addAll(positions);
            }

            public void onPositionsError(String error) {
                got.add(error);
            }
        }).requestNewPositions(new NewPositionsRequest(), Arrays.asList("P9", "P2"));
        Map p = (Map) next();
        assertEquals("P2 41.3874", p.get("id") + " " + p.get("lat"));
        assertNull(got.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void extendedNotificationOrItsError() throws Exception {
        ExtendedNotificationListener listener = new ExtendedNotificationListener() {
            public void onExtendedNotification(News news, String text) {
                got.add(text);
            }

            public void onExtendedNotificationError(News news, String error) {
                got.add(error);
            }
        };
        News news = new News();
        news.setId("E5");
        news.setIdNofifExt("N1");
        new ExtendedNotificationClient(c).requestExtendedNotification(news, listener);
        assertEquals("Stay indoors until the warning ends (E5)", next());
        news.setIdNofifExt("N2");
        new ExtendedNotificationClient(c).requestExtendedNotification(news, listener);
        assertEquals("no extended notification N2", next());
    }

    @Test
    public void userRequestsAndTheErrorOfAnUnknownUser() throws Exception {
        UserListener listener = new UserListener() {
            public void onUserDone(int kind, String message) {
                got.add(kind + " " + message);
            }

            public void onUserError(int kind, String error) {
                got.add(kind + " error " + error);
            }
        };
        UserClient client = new UserClient(c);
        client.changeGeoService(new ChangeGeoRequest("U100", true), listener);
        assertEquals("5 geo service on for Ana", next());
        client.modifyUser(new NewUserRequest("U100", "Ana B"), listener);
        assertEquals("3 Ana is now Ana B", next());
        client.deleteUser(new TerminalRequest(), listener);
        assertEquals("6 deleted Ana B", next());
        client.modifyUser(new NewUserRequest("U100", "Ana"), listener);
        assertEquals("3 error unknown user U100", next());
    }

    @Test
    public void emojiLoadWithNoProviderFailsAndShutsTheExecutorDown() throws Exception {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new EmojiLoader(c).load(new LoaderCallback() {
            public void onLoaded(android.graphics.Typeface font) {
                got.add(font);
            }

            public void onFailed(Throwable error) {
                got.add(error.getMessage());
            }
        }, executor);
        assertEquals("EmojiCompat font provider not available on this device.", next());
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }
}
