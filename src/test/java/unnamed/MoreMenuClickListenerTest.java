/*
 * Uses a splash screen built for each test to open the more menu's entries and to check a service
 * switch's stored subscription across rotation and recreation. It also checks the errors
 * MoreMenuClickListener kind 2 shows for a media path. Rows are found by their text among the
 * splash root's children, and started activities and broadcasts are read from Robolectric shadows.
 * The After method releases the database helper, clears AlertDataManager's statics and resets
 * externalViewerLaunched, so the next test starts on a new store.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.alertcops4.data.db.dao.Service;
import com.alertcops4.ui.SplashScreen;
import com.alertcops4.ui.SplashScreenTest;
import com.alertcops4.ui.tabs.more.faq.FaqScreen;
import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;
import com.alertcops4.ui.tabs.more.user_guide.UserGuideScreen;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** The more menu from the start screen, a service's switch and the media viewer's errors. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuClickListenerTest {
    final Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
        AlertStore.getInstance(splash).externalViewerLaunched = false;
    }

    /**
     * Returns the first child of the splash root that is a TextView whose text equals title.
     */
    View row(String title) {
        ViewGroup root = splash.findViewById(R.id.splash_root);
        for (int i = 0; ; i++) {
            if (root.getChildAt(i) instanceof TextView t && t.getText().toString().equals(title)) return t;
        }
    }

    /**
     * Action of the first broadcast the application sent.
     */
    String broadcast() {
        return shadowOf(splash.getApplication()).getBroadcastIntents().get(0).getAction();
    }

    @Test
    public void menuRowsOpenTheirEntryOncePerSecond() {
        // The clock moves two seconds before the first click, and that click starts the FAQ
        // screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row("FAQ").performClick();
        Intent faq = shadowOf(splash).getNextStartedActivity();
        assertEquals(FaqScreen.class.getName(), faq.getComponent().getClassName());
        assertEquals(R.anim.slide_in_right, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        // A repeat click within the same second starts nothing.
        row("FAQ").performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The FAQ screen, built from the captured intent, shows its question text.
        assertTrue(SplashScreenTest.screenText(Robolectric.buildActivity(FaqScreen.class, faq).setup().get()).contains("How do I stop SOS?"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row("User guide").performClick();
        Activity guide = Robolectric.buildActivity(UserGuideScreen.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertTrue(SplashScreenTest.screenText(guide).contains("Tap an alert to open its chat"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Legal opens a dialog rather than an activity, listing three entries with Privacy policy
        // second.
        row("Legal").performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ListView legal = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals("3 Privacy policy", legal.getCount() + " " + legal.getItemAtPosition(1));
        // Clicking that entry closes the list and opens a dialog with the title and the legal
        // privacy text.
        legal.performItemClick(null, 1, 1);
        assertFalse(legal.isShown());
        Dialog text = ShadowDialog.getLatestDialog();
        assertEquals("Privacy policy " + splash.getString(R.string.legal_privacy_text), ((TextView) text.findViewById(R.id.title)).getText()
                + " " + ((TextView) text.findViewById(R.id.message)).getText());
    }

    @Test
    public void serviceSwitchStoresTheSubscription() throws Exception {
        // getInstance opens the store so that dbHelper is set before the raw insert.
        AlertDataManager.getInstance();
        String[] g = {"g1", "0", "0", "1"};
        // Each guardian column is encrypted with CryptoKeys' key before the raw insert, so the app
        // can read the row back as guardian g1.
        for (int i = 0; i < 4; i++) g[i] = CryptoUtils.encrypt(g[i], CryptoKeys.getKey());
        AlertDataManager.dbHelper.getGuardianDao().executeRaw(
                "INSERT INTO guardian (id, es_protegido, es_centro, aceptada) VALUES (?,?,?,?)", g);
        Service s = new Service();
        s.setIdServicio("s1");
        s.setSuscrito("0");
        // Service s1 for guardian g1 starts unsubscribed.
        AlertDataManager.instance.saveServicesBatch("g1", List.of(s));
        var screen = Robolectric.buildActivity(SosConfigScreen.class).setup();
        ((ViewGroup) screen.get().findViewById(R.id.services)).getChildAt(0).performClick();
        // A landscape configuration change recreates the screen, and the switch must still show
        // the subscription made by the click before it.
        Configuration turned = new Configuration(screen.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        SosConfigScreen rotated = screen.configurationChange(turned).get();
        assertEquals("SOS settings", rotated.getTitle().toString());
        Switch service = (Switch) ((ViewGroup) rotated.findViewById(R.id.services)).getChildAt(0);
        assertTrue(service.isChecked());
        // Clicking again unsubscribes, and a new screen after destroy reads the switch back
        // unchecked from the store.
        service.performClick();
        rotated.finish();
        screen.pause().stop().destroy();
        SosConfigScreen again = Robolectric.buildActivity(SosConfigScreen.class).setup().get();
        assertFalse(((Switch) ((ViewGroup) again.findViewById(R.id.services)).getChildAt(0)).isChecked());
    }

    /**
     * Runs a kind-2 MoreMenuClickListener for the path, clicking with no view.
     */
    void open(String path) {
        new MoreMenuClickListener(2, splash, path).onClick(null);
    }

    @Test
    public void mediaNeedsThePermissionAndTheFile() throws Exception {
        // Without read storage permission, the listener broadcasts the permission request action
        // and launches no viewer.
        open("/none.jpg");
        assertEquals("com.alertcops4.action.SHOW_STORAGE_PERMISSION_REQUEST", broadcast());
        assertFalse(AlertStore.getInstance(splash).externalViewerLaunched);

        // With the permission granted, a missing file shows the not-found error message in a
        // dialog.
        shadowOf(splash.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        open("/none.jpg");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(splash.getString(R.string.multimedia_not_found_error), message.getText().toString());
    }
}
