/*
 * Flips the SOS settings screen's guardian and group switches as a user would. It checks the
 * dialogs that open, the preferences they change, and the activity a confirmation starts. Each
 * test gets a fresh screen. The After hook clears the static database helper and manager instance
 * so that nothing carries over between tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.alertcops4.ui.tabs.more.geo.GeoServicesScreen;
import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The SOS settings screen's switches, flipped by the user. */
@RunWith(RobolectricTestRunner.class)
public class SosSwitchListenerTest {
    final SosConfigScreen screen = Robolectric.buildActivity(SosConfigScreen.class).setup().get();

    @After
    public void release() {
        // Nulling both static fields after releasing the helper makes the next test's screen start
        // with no helper or instance left from this one.
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
    }

    /**
     * The touch-down before the click marks the change as the user's. The first test shows that
     * setChecked alone opens no dialog.
     */
    static void flip(Switch s) {
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        s.performClick();
    }

    /**
     * Views are looked up in the presenter's current dialog, so this throws a NullPointerException
     * if no dialog is open.
     */
    View v(int id) {
        return screen.presenter.dialogs.dialog.findViewById(id);
    }

    String message() {
        return ((TextView) v(R.id.message)).getText().toString();
    }

    void yes() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v(R.id.yes).performClick();
        // Idling the main looper runs the work the click posted, such as starting an activity,
        // before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pref(String key, String value) {
        // The value is written to the default shared preferences, which this screen reads from.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(key, value).apply();
    }

    @Test
    public void guardianSosFirstNeedsGeoservicesThenAGuardian() {
        screen.guardianSwitch.setChecked(true);
        assertNull(screen.presenter.dialogs.dialog); // the code's change, not the user's
        screen.guardianSwitch.setChecked(false);

        // Without the geoservices preference, the flip is refused: the switch stays off and the
        // dialog asks to complete geoservices first.
        flip(screen.guardianSwitch);
        assertFalse(screen.guardianSwitch.isChecked());
        assertEquals(screen.getString(R.string.sos_need_complete_geoservices), message());
        yes();
        assertEquals(GeoServicesScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With this preference set, the next flip gets past the geoservices check and stops at the
        // one-guardian message instead.
        pref("geoservices_state", "1");
        flip(screen.guardianSwitch);
        assertFalse(screen.guardianSwitch.isChecked());
        assertEquals(screen.getString(R.string.sos_need_one_guardian), message());
    }

    @Test
    public void groupSosOffAsksFirstAndYesTurnsItOff() {
        // Turning group SOS on opens a dialog with code and id fields. Once they are filled and
        // confirmed, both the switch and LanguageSettings.isActive read true.
        flip(screen.groupSwitch);
        ((EditText) v(R.id.cod_colectivo_edit_text)).setText("G1");
        ((EditText) v(R.id.id_colectivo_edit_text)).setText("7");
        yes();
        assertTrue(screen.groupSwitch.isChecked() && LanguageSettings.isActive(screen));

        // Turning it off asks for confirmation first. "No" leaves everything on, and a second flip
        // followed by "yes" turns both off.
        flip(screen.groupSwitch);
        assertEquals(screen.getString(R.string.sos_group_dialog_2), message());
        v(R.id.no).performClick();
        assertTrue(screen.groupSwitch.isChecked() && LanguageSettings.isActive(screen));
        flip(screen.groupSwitch);
        yes();
        assertFalse(screen.groupSwitch.isChecked() || LanguageSettings.isActive(screen));
    }

    @Test
    public void aGroupWithoutAnAlertKeepsGroupSosOff() {
        // With the group preference already stored, flipping the switch leaves it off and shows
        // the no-alert dialog.
        pref("group", "G1");
        flip(screen.groupSwitch);
        assertFalse(screen.groupSwitch.isChecked() || LanguageSettings.isActive(screen));
        assertEquals(screen.getString(R.string.sos_group_no_alert_dialog), message());
    }
}
