/*
 * Starts a StandInServer before each test and stops it after, and sends request kinds through the
 * screens and clients that make them, checking what each answer shows or stores. Other tests also
 * use the static helpers startServer and await. startServer writes the server URL, user and key to
 * the default preferences and resets TreeClient so it picks them up. await idles the main looper
 * until a condition holds. The After method also releases the database helper and clears
 * AlertDataManager's statics.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.*;

import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.rest.beans.request.*;
import com.alertcops4.ui.tabs.more.geo.GeoServicesScreen;
import com.alertcops4.ui.tabs.more.news.NewsScreen;
import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;
import com.alertcops4.ui.tabs.more.user_profile.UserProfileScreen;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** RequestTask's kinds 0, 3 to 5 and 7 to 10, each started through the screen that asks for it or its client, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    final Context c = RuntimeEnvironment.getApplication();
    final LinkedBlockingQueue<Object> got = new LinkedBlockingQueue<>();
    StandInServer server;

    /** Starts the stand-in on a free port, sets the server URL, the user and the user's key; drops the old TreeClient. */
    public static StandInServer startServer(Context c, String user, String key) throws Exception {
        // Port 0 lets the server take a free port, which is then written into the server URL.
        StandInServer s = new StandInServer(0, "stubs/standin/server-data.json");
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("server_url", "http://127.0.0.1:" + s.port() + "/")
                .putString("matricula", user).putString("crypto_key", key).commit();
        TreeClient.getInstance(c).reset();
        return s;
    }

    /** Runs the main looper until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of idling plus a 10 ms sleep, about four seconds, before the final
        // assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to 5 seconds for a value added by a callback and returns null if none arrives.
     */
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

    /**
     * Message text of the helper's open dialog, or null when no dialog is set.
     */
    static String shown(AlertDialogHelper dialogs) {
        return dialogs.dialog == null ? null : ((TextView) dialogs.dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void geoServiceOnStoresTheGeoAlertsAndGuardianSosGoesOn() throws Exception {
        GeoServicesScreen geo = Robolectric.buildActivity(GeoServicesScreen.class).setup().get();
        // Turning the geo service on makes the screen show the server's answer and store two geo
        // alerts.
        geo.geoSwitch.performClick();
        TextView answer = geo.findViewById(R.id.geo_answer);
        await(() -> answer.getText().toString().equals("geo service on for Ana"));
        await(() -> AlertDataManager.getInstance().getAllGeoAlerts().size() == 2);
        assertEquals("Floods", ((GeoAlert) AlertDataManager.getInstance().getAllGeoAlerts().get(0)).getEnglishMessage());
        SosConfigScreen sos = Robolectric.buildActivity(SosConfigScreen.class).setup().get();
        // With no guardian stored, turning on guardian SOS shows the need-one-guardian dialog.
        SosSwitchListenerTest.flip(sos.guardianSwitch);
        assertEquals(sos.getString(R.string.sos_need_one_guardian), shown(sos.presenter.dialogs));

        // With all geo alerts deleted and send_id set to 1, a new request stores a single alert,
        // Fire.
        AlertDataManager.getInstance().geoAlertDao.deleteBuilder().delete();
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("send_id", "1").commit();
        new GeoAlertsClient(c).requestGeoAlerts(null, true);
        await(() -> AlertDataManager.getInstance().getAllGeoAlerts().size() == 1);
        assertEquals("Fire", ((GeoAlert) AlertDataManager.getInstance().getAllGeoAlerts().get(0)).getEnglishMessage());
        // For an unknown user the server's error is shown in a dialog, and the switch stays on.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("matricula", "U9").commit();
        geo.geoSwitch.performClick();
        await(() -> "unknown user U9".equals(shown(geo.dialogs)));
        assertTrue(geo.geoSwitch.isChecked());
    }

    @Test
    public void newsShowTheFullImageOfAGeoMessageOrTheExtendedText() throws Exception {
        // Ids ending in g are geo-message news with no extended id; E5 and E6 carry the extended
        // ids N1 and N2.
        String[] ids = {"7g", "8g", "E5", "E6"}, extended = {null, null, "N1", "N2"};
        AlertDataManager.getInstance();
        for (int i = 0; i < 4; i++) {
            News n = new News();
            n.setId(ids[i]); n.setTitle(ids[i]); n.setDate("2026-01-01 00:00:00"); n.setIdNofifExt(extended[i]);
            // encryptNews runs before create because rows are written straight through the DAO.
            AlertDataManager.encryptNews(n);
            AlertDataManager.dbHelper.getNewsDao().create(n);
        }
        NewsScreen news = Robolectric.buildActivity(NewsScreen.class).setup().get();
        ViewGroup rows = news.findViewById(R.id.news_list);
        ImageView image = news.findViewById(R.id.news_image);
        // Rows 0 to 3 match 7g, 8g, E5 and E6: 7g loads a one-pixel image, 8g gets a no-image
        // error, E5 shows its extended text and N2 gets a not-found error.
        rows.getChildAt(0).performClick();
        await(() -> image.getDrawable() != null);
        assertEquals(1, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        rows.getChildAt(1).performClick();
        await(() -> "no image for 8 (eng)".equals(shown(news.dialogs)));
        rows.getChildAt(2).performClick();
        TextView text = news.findViewById(R.id.news_text);
        await(() -> text.getText().toString().equals("Stay indoors until the warning ends (E5)"));
        rows.getChildAt(3).performClick();
        await(() -> "no extended notification N2".equals(shown(news.dialogs)));
    }

    @Test
    public void positionsOfKnownProtectedUsers() throws Exception {
        AlertDataManager.getInstance();
        // Two protected users are stored, and only P2 appears in the positions list.
        for (String id : new String[]{"P9", "P2"}) {
            AlertDataManager.dbHelper.getGuardianDao().executeRaw("INSERT INTO guardian (id, es_protegido) VALUES (?,?)",
                    CryptoUtils.encrypt(id, CryptoKeys.getKey()), CryptoUtils.encrypt("1", CryptoKeys.getKey()));
        }
        SosConfigScreen sos = Robolectric.buildActivity(SosConfigScreen.class).setup().get();
        sos.findViewById(R.id.positions_button).performClick();
        ViewGroup rows = sos.findViewById(R.id.positions);
        await(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertEquals("P2: 41.3874, 2.1686", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void profileSavesTheNameAndDeletesTheUserAfterYes() throws Exception {
        UserProfileScreen profile = Robolectric.buildActivity(UserProfileScreen.class).setup().get();
        TextView answer = profile.findViewById(R.id.user_answer);
        ((EditText) profile.findViewById(R.id.user_name)).setText("Ana B");
        // Saving renames the user. The delete then needs the clock advanced before the yes click
        // in its confirmation dialog.
        profile.findViewById(R.id.user_save).performClick();
        await(() -> answer.getText().toString().equals("Ana is now Ana B"));
        profile.findViewById(R.id.user_delete).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        profile.dialogs.dialog.findViewById(R.id.yes).performClick();
        await(() -> answer.getText().toString().equals("deleted Ana B"));
        // After deletion the server no longer knows U100, so saving shows that error.
        profile.findViewById(R.id.user_save).performClick();
        await(() -> "unknown user U100".equals(shown(profile.dialogs)));
    }

    @Test
    public void emojiLoadWithNoProviderFailsAndShutsTheExecutorDown() throws Exception {
        // Core size 0 with a 1-second keep-alive lets the thread end. awaitTermination returns
        // true only after shutdown, so the check proves the loader shut the executor down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With no font provider available, onFailed receives the message checked below.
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
