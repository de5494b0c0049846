/*
 * Drives the application's GeoAlertNotifier with device positions and checks which stored geo
 * messages and geo alerts are hit. Helpers build an area whose polygon is JSON with a puntos list
 * of rings, save messages through AlertDataManager, and simulate a GPS fix before idling the main
 * looper. A geo message hit posts a notification and saves a News row. A geo alert hit sets
 * AlertStore's geoAlert and notifies after a delay. The After method clears the helper,
 * AlertDataManager's statics and the shown alert, so each test starts on a new store.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alertcops4.app.AlertCops;
import com.alertcops4.data.db.dao.GeoAlert;
import com.alertcops4.data.db.dao.GeoMessage;
import com.alertcops4.data.db.dao.GeoResource;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.ui.SplashScreen;
import com.alertcops4.ui.tabs.chats.ChatDetailScreen;
import com.alertcops4.ui.tabs.more.geo.GeoServicesScreen;
import com.google.android.gms.maps.model.LatLng;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.field.DataType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Positions tested against geo messages and geo alerts saved in the store. */
@RunWith(RobolectricTestRunner.class)
public class GeoAlertNotifierTest {
    /**
     * A square ring with corners at latitude and longitude 0 and 2: (1, 1) is inside, while (3, 1)
     * and (1, -0.5) are outside.
     */
    static final String SQUARE = "{\"puntos\":[[{\"lat\":\"0\",\"lon\":\"0\"},{\"lat\":\"0\",\"lon\":\"2\"},"
            + "{\"lat\":\"2\",\"lon\":\"2\"},{\"lat\":\"2\",\"lon\":\"0\"}]]}";
    final Context c = RuntimeEnvironment.getApplication();
    final AlertDataManager store = AlertDataManager.getInstance();
    final GeoAlertNotifier notifier = AlertCops.getInstance().geoAlertNotifier;
    /**
     * Robolectric's shadow of the notification manager, read to count and inspect posted
     * notifications.
     */
    final ShadowNotificationManager notifications = shadowOf(c.getSystemService(NotificationManager.class));

    @After
    public void release() {
        // Releasing the helper and nulling both statics makes the next getInstance open a new
        // store; without this, rows from one test would leak into the next.
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
        AlertStore.getInstance(c).geoAlert = null;
    }

    /**
     * Fills any geo resource with the given id, polygon and end date and enables it. Its English
     * and Spanish messages are derived from the id, so the tests read back Leave or Sal plus the
     * id.
     */
    static <T extends GeoResource> T area(T r, String id, String polygon, String end) {
        r.setId(id); r.setPolygon(polygon); r.setEnabled("1");
        r.setStartDate("2020-01-01 00:00:00"); r.setEndDate(end);
        r.setEnglishMessage("Leave " + id); r.setSpanishMessage("Sal " + id);
        return r;
    }

    /**
     * Saves the message and returns the first one getAllGeoMessages yields, so the caller works
     * with the instance read from the store.
     */
    GeoMessage savedMessage(GeoMessage m) {
        store.saveGeoMessage(m);
        return (GeoMessage) store.getAllGeoMessages().get(0);
    }

    /**
     * Feeds one GPS location to the shadow LocationManager, then idles the main looper so location
     * listeners run before the caller asserts.
     */
    void at(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        shadowOf(c.getSystemService(LocationManager.class)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher: the location permission asked and granted, the stand-in's geo alerts, a stored message. */
    @Test
    public void devicePositionsHitTheStoredAreas() throws Exception {
        // The StandInServer answers this user's requests; it is stopped once the enabled geo
        // alerts have arrived.
        StandInServer server = RequestTaskTest.startServer(c, "U100", "k-100");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Clicking yes on the latest dialog after the clock moves two seconds makes the splash
        // screen request the fine location permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission and then calling onRequestPermissionsResult lets the splash
        // screen continue as if the user had accepted.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(1, null, null);
        ((GeoServicesScreen) Robolectric.buildActivity(GeoServicesScreen.class).setup().get()).geoSwitch.performClick();
        // Turning on the geo service fetches geo alerts from the server; the test waits until two
        // enabled ones are stored.
        RequestTaskTest.await(() -> store.getEnabledGeoAlerts().size() == 2);
        server.stop();
        File png = new File(c.getCacheDir(), "p.png");
        // The PNG bytes are written to a cache file, and its file URI becomes the message image
        // that is later stored with the News row.
        Files.write(png.toPath(), android.util.Base64.decode(AlertDataManagerTest.PNG, 0));
        GeoMessage m = area(new GeoMessage(), "5", SQUARE, "2099-01-01 00:00:00");
        m.setName("Flood");
        m.setImagen(png.toURI().toString());
        store.saveGeoMessage(m);

        // No stored area contains (3, 1), so no geo alert becomes the shown one.
        at(3, 1);
        assertNull(AlertStore.getInstance(c).geoAlert);
        // This position falls inside a geo alert received from the server, which becomes
        // AlertStore's geoAlert.
        at(40.48, -3.68);
        assertEquals("Floods", AlertStore.getInstance(c).geoAlert.getEnglishMessage());
        // Five seconds of looper time let the delayed work run before the splash screen's alert
        // rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ViewGroup rows = splash.findViewById(R.id.alerts);
        RequestTaskTest.await(() -> rows.getChildCount() == 3);
        // The third row opens the chat screen whose title and header name the alert.
        rows.getChildAt(2).performClick();
        Activity chat = Robolectric.buildActivity(ChatDetailScreen.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("Red warning Floods", chat.getTitle() + " " + ((TextView) chat.findViewById(R.id.chat_header)).getText());
        // (1, 1) lies inside the SQUARE message, so a notification is posted with the message name
        // as title and the English text, and a News row is saved.
        at(1, 1);
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Flood", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Leave 5", n.extras.getString(Notification.EXTRA_TEXT));
        List<News> news = store.getAllNews();
        // The News id is the message id with a g suffix, and its type is 4.
        assertEquals("Flood 5g 4", news.get(0).getTitle() + " " + news.get(0).getId() + " " + news.get(0).getType());
        // The imageBytes column is read raw as a byte array, and GeoAlertsClient decodes its text
        // into a bitmap one pixel wide.
        byte[] image = (byte[]) ((Object[]) AlertDataManager.dbHelper.getNewsDao()
                .queryRaw("SELECT imageBytes FROM news", new DataType[]{DataType.BYTE_ARRAY}).getFirstResult())[0];
        assertEquals(1, GeoAlertsClient.decodeBitmap(new String(image)).getWidth());
        // A second position inside the same message adds no notification and no News row, so a
        // message hits only once.
        at(1.5, 1.5);
        assertEquals(1, notifications.size());
        assertEquals(1, store.getAllNews().size());
    }

    @Test
    public void outsideOutOfDatesOrBadPolygonIsNoHit() {
        // Spanish qualifiers make the notifier use the Spanish message, seen as Sal 8 below.
        RuntimeEnvironment.setQualifiers("es");
        GeoMessage m = savedMessage(area(new GeoMessage(), "6", SQUARE, "2099-01-01 00:00:00"));
        // (3, 1) lies above the square and (1, -0.5) lies left of it.
        assertFalse(notifier.processIfInside(m, new LatLng(3, 1)));
        assertFalse(notifier.processIfInside(m, new LatLng(1, -0.5)));
        // An end date that has already passed makes even an inside point miss.
        m.setEndDate("2021-01-01 00:00:00");
        assertFalse(notifier.processIfInside(m, new LatLng(1, 1)));
        // A cut-off JSON string, an empty puntos list and a null polygon each return false without
        // throwing.
        for (String bad : new String[]{"{\"puntos\":[[{\"lat\":", "{\"puntos\":[]}", null}) {
            assertFalse(notifier.processIfInside(area(new GeoMessage(), "7", bad, "2099-01-01 00:00:00"),
                    new LatLng(1, 1)));
        }
        assertEquals(0, notifications.size());
        // (0, 0) is a corner of the square and counts as inside.
        assertTrue(notifier.processIfInside(area(new GeoMessage(), "8", SQUARE, "2099-01-01 00:00:00"),
                new LatLng(0, 0)));
        assertEquals("Sal 8", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void alertHitIsShownOncePerIdAndNotifiedAfterTheDelay() throws Exception {
        // Two enabled alerts with the same square are saved in one batch.
        store.saveGeoAlertsBatch(Arrays.asList(area(new GeoAlert(), "1", SQUARE, "2099-01-01 00:00:00"),
                area(new GeoAlert(), "2", SQUARE, "2099-01-01 00:00:00")));
        List<GeoAlert> alerts = store.getEnabledGeoAlerts();
        AlertStore shown = AlertStore.getInstance(c);
        // The splash screen is set up and then paused, so it is not in front when the alert
        // arrives.
        Robolectric.buildActivity(SplashScreen.class).setup().pause();
        // The hit is processed on a separate thread and joined, so any work it hands to the main
        // thread waits in the looper.
        Thread worker = new Thread(() -> notifier.processIfInside(alerts.get(0), new LatLng(1, 1)));
        worker.start();
        worker.join();
        assertEquals("1", shown.geoAlert.getId());
        // The description is changed before the delay ends, and the notification title reads Fire,
        // so the notification is built from AlertStore's geoAlert when it fires.
        shown.geoAlert.setEnglishDescription("Fire");
        // Nothing is posted after 4 seconds; the notification appears only after 5 seconds in
        // total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, notifications.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification n = notifications.getAllNotifications().get(0);
        // The notification goes to channel 2.
        assertEquals("Fire 2", n.extras.getString(Notification.EXTRA_TITLE) + " " + n.getChannelId());
        assertTrue(shown.isAlertShown());

        // With the shown alert cleared, alert 1 still reports a hit but is not shown again,
        // because its id was already shown; alert 2, a new id, is shown.
        shown.geoAlert = null;
        assertTrue(notifier.processIfInside(alerts.get(0), new LatLng(1, 1)));
        assertNull(shown.geoAlert);
        assertTrue(notifier.processIfInside(alerts.get(1), new LatLng(1, 1)));
        assertEquals("2", shown.geoAlert.getId());
        // Five seconds later the count is still 1, so alert 2 adds no notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, notifications.size());
    }

    @Test
    public void ringAcrossTheAntimeridian() {
        // The list holds a null ring first, and one point has longitude x. The ring's edges run
        // between longitudes 179 and -179, crossing the antimeridian.
        GeoMessage m = area(new GeoMessage(), "9", "{\"puntos\":[null,[{\"lat\":\"-1\",\"lon\":\"179\"},"
                + "{\"lat\":\"-1\",\"lon\":\"-179\"},{\"lat\":\"1\",\"lon\":\"x\"},{\"lat\":\"1\",\"lon\":\"-179\"},"
                + "{\"lat\":\"1\",\"lon\":\"179\"}]]}", "2099-01-01 00:00:00");
        // 178 lies west of the 179 edge, so it is outside; -179.5 lies between 179 and -179 across
        // the antimeridian, so it is inside.
        assertFalse(notifier.processIfInside(m, new LatLng(0, 178)));
        assertTrue(notifier.processIfInside(m, new LatLng(0, -179.5)));
    }
}
