/*
 * Shows each kind of dialog from a real BaseActivity under Robolectric and works its buttons by
 * view id. The assertions check texts, broadcasts, started activities, preferences, callbacks and
 * whether the dialog is still showing. setUp moves the clock two seconds forward so the first
 * click is not swallowed by canClick. The small helpers read and click views inside helper.dialog.
 * Tests that click the same dialog twice advance the clock in between, because a click inside the
 * same second is ignored.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;

import com.alertcops4.ui.SplashScreen;
import com.alertcops4.ui.base.BaseActivity;
import com.alertcops4.ui.custom.widgets.ProgressWheel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.*;

/**
 * The app's dialogs, shown from a real screen, and the actions of their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogHelperTest {
    private BaseActivity activity;
    private AlertDialogHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        helper = new AlertDialogHelper(activity);
        // canClick lets nothing through in the device's first second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private boolean showing() {
        return helper.dialog.isShowing();
    }

    private View v(int id) {
        return helper.dialog.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void click(int id) {
        v(id).performClick();
    }

    @Test
    public void errorWithNetworkShowsOneButtonDialogThatCloses() {
        // The generic error title and message show with a single close button, and the close
        // button dismisses the dialog.
        AlertDialogHelper.showErrorOrNoNetwork(activity, helper);
        assertTrue(showing());
        assertEquals("Error", text(R.id.title));
        assertEquals("Something went wrong. Please try again.", text(R.id.message));
        click(R.id.close);
        assertFalse(showing());
    }

    @Test
    public void callEntryDialsOnlyWithPermission() {
        helper.showCallEmergencyDialog(activity, AlertType.OTHER, null);
        // Without CALL_PHONE the click only starts a permission request and the dialog stays open.
        click(R.id.phone112);
        // the permissions are requested and nothing is dialled
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(showing());

        shadowOf(activity.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // The clock moves forward again so this second click passes canClick.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // the app ends after the call starts: the exit is caught here
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission perm) { }
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            click(R.id.phone112);
            fail();
        } catch (SecurityException expected) {
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The call intent was started before the exit, so it is still recorded: ACTION_CALL to
        // tel:112, with the dialog closed.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());
        assertFalse(showing());
    }

    @Test
    public void twoButtonYesRunsItsTypeOncePerSecond() {
        helper.showTwoButtonDialog(activity, "T", "M", AlertType.NEED_COMPLETE_GEO);
        assertEquals("Go", text(R.id.yes));
        assertEquals("Cancel", text(R.id.no));
        // Yes on NEED_COMPLETE_GEO sends the geoservices broadcast and closes the dialog.
        click(R.id.yes);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("com.alertcops4.action.GO_GEOSERVICES_SCREEN", sent.get(0).getAction());
        assertFalse(showing());

        helper.showTwoButtonDialog(activity, "T", "M", AlertType.RESTART);
        // This click falls in the same second as the earlier yes, so it is ignored: the dialog
        // stays and nothing starts. After one more second, yes on RESTART starts SplashScreen.
        click(R.id.yes);
        assertTrue(showing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(R.id.yes);
        assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, sent.size());
    }

    @Test
    public void checkDialogKeepsTheBoxUnderItsToken() {
        // The token 7 becomes part of the preference key, giving "dont_show_7" once the box is
        // ticked and the dialog closed.
        helper.showCheckDialog(7, "T", "M");
        ((CheckBox) v(R.id.checkNoMostrarMas)).setChecked(true);
        click(R.id.close);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dont_show_7", false));
        assertFalse(showing());
    }

    @Test
    public void joinGroupNeedsBothFields() {
        List<String> got = new ArrayList<>();
        helper.showJoinGroupDialog((code, id) -> got.add(code + "/" + id));
        ((EditText) v(R.id.cod_colectivo_edit_text)).setText("G1");
        // With only the code filled in, yes shows the warning and neither calls back nor closes.
        // With both fields filled, the callback gets "G1/42" once.
        click(R.id.yes);
        assertEquals(View.VISIBLE, v(R.id.warning_text).getVisibility());
        assertTrue(got.isEmpty() && showing());
        ((EditText) v(R.id.id_colectivo_edit_text)).setText("42");
        click(R.id.yes);
        assertEquals(List.of("G1/42"), got);
        assertFalse(showing());
    }

    @Test
    public void guardianSosNeedsATickedGuardian() {
        List<Object> got = new ArrayList<>();
        helper.showGuardianSosDialog(activity, Arrays.asList("Ana", "Luis"), true, new GuardianCallback() {
            public void onGuardiansSelected(List<Object> guardians) { got.addAll(guardians); }
            public void onGuardiansDeclined(Boolean isAdmin) { got.add(isAdmin); }
        });
        // Yes with nothing ticked shows the warning. Clicking row 1's view ticks "Luis", and only
        // that name reaches onGuardiansSelected.
        click(R.id.yes);
        assertEquals(View.VISIBLE, v(R.id.warning_text).getVisibility());
        ListView list = (ListView) v(R.id.list_view_guardianes);
        list.getAdapter().getView(1, null, list).performClick();
        click(R.id.yes);
        assertEquals(List.of("Luis"), got);
        assertFalse(showing());
    }

    @Test
    public void sendingMultimediaShowsItsStatusAndBackCancels() {
        boolean[] canceled = {false};
        helper.showSendingMultimedia(() -> canceled[0] = true);
        assertEquals("Sending", text(R.id.textDialog));
        ProgressWheel wheel = helper.progressWheel;
        assertTrue(wheel.isSpinning);
        // The processing text replaces the sending text in the same dialog.
        helper.showProcessingVideo();
        assertEquals("Processing video…", text(R.id.textDialog));
        helper.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The main looper is idled so any work queued by the back key runs before the cancel
        // callback, the dialog and the wheel are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canceled[0]);
        assertFalse(showing() || wheel.isSpinning);
    }

    @Test
    public void uploadingSpinsUntilFadedOut() {
        helper.showUploadingDialog(null);
        assertEquals(View.VISIBLE, helper.uploadingLayout.getVisibility());
        assertTrue(showing() && helper.progressWheel.isSpinning);
        // Switching to the processing text in between does not stop the wheel. Only
        // fadeOutAndDismiss both closes the dialog and stops the spinning.
        helper.showProcessingVideo();
        helper.fadeOutAndDismiss();
        assertFalse(showing() || helper.progressWheel.isSpinning);
    }

    @Test
    public void blockedDialogsNeverShow() {
        // While dialogsBlocked is set, neither the loading dialog nor the error dialog shows. The
        // finally block clears the shared flag even if an assertion fails, so the spinner menu
        // below can show.
        AlertStore.getInstance(activity).dialogsBlocked = true;
        try {
            helper.showLoadingDialog();
            assertFalse(showing() || helper.progressWheel.isSpinning);
            helper.showErrorMessage("T", "M");
            assertFalse(showing());
        } finally {
            AlertStore.getInstance(activity).dialogsBlocked = false;
        }
        helper.showSpinnerMenu("Menu", new ArrayList<>(Arrays.asList("a", "b")));
        assertTrue(showing());
        assertEquals(2, ((ListView) v(R.id.list)).getAdapter().getCount());
    }
}
