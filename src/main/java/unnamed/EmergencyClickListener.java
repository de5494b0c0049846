/*
 * Click handler whose fixed mode either picks one of three phone numbers to dial or, in any other
 * mode, acts on an alert type's ordinal and then closes the dialog. Every branch first asks the
 * dialog helper whether a click is allowed, and a refused click does nothing. Modes 0 to 2 dial
 * through the helper with the stored activity. The other modes start an activity or send a
 * broadcast through the helper's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alertcops4.ui.SplashScreen;

public final class EmergencyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is set once, so a given listener always takes the same
     * branch.
     */
    public final int type;
    public final AlertDialogHelper dialogHelper;
    public final Activity activity;
    /**
     * Alert type whose ordinal chooses the action in the default branch; the dial modes ignore it.
     */
    public final AlertType item;

    /**
     * Fixes the mode at 3, which no case matches, so every click takes the default alert-type
     * branch.
     */
    public EmergencyClickListener(AlertDialogHelper alertDialogHelper, AlertType alertType, Activity activity) {
        this.type = 3;
        this.dialogHelper = alertDialogHelper;
        this.item = alertType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (this.dialogHelper.canClick()) {
                    this.dialogHelper.dialPhoneNumber(this.activity, "112");
                }
                break;
            case 1:
                if (this.dialogHelper.canClick()) {
                    this.dialogHelper.dialPhoneNumber(this.activity, "062");
                }
                break;
            case 2:
                if (this.dialogHelper.canClick()) {
                    this.dialogHelper.dialPhoneNumber(this.activity, "091");
                }
                break;
            // Modes other than 0 to 2 end here, and the whole branch, dismissal included, runs
            // only when canClick allows it.
            default:
                if (this.dialogHelper.canClick()) {
                    Context context = this.dialogHelper.context;
                    // Broadcasts go through the helper's context and only ordinal 1 uses the
                    // stored activity; ordinals 18 and 24 share one action, as do 19 and 20.
                    switch (this.item.ordinal()) {
                        case 1:
                            // Ordinal 1 restarts at SplashScreen in a cleared task.
                            Intent intent = new Intent(this.activity, SplashScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            this.activity.startActivity(intent);
                            break;
                        case 10:
                            BroadcastUtils.sendAction("com.alertcops4.action.DELETE_ITEM", context);
                            break;
                        case 11:
                            BroadcastUtils.sendAction("com.alertcops4.action.DISCLAIMER_ACCEPTED", context);
                            break;
                        case 12:
                            BroadcastUtils.sendAction("com.alertcops4.action.CONFIRM_CALL_ACTION", context);
                            break;
                        case 14:
                            BroadcastUtils.sendAction("com.alertcops4.action.DELETE_GUARDIAN", context);
                            break;
                        case 15:
                            BroadcastUtils.sendAction("com.alertcops4.action.ACCEPT_GUARDIAN", context);
                            break;
                        case 16:
                            BroadcastUtils.sendAction("com.alertcops4.action.ENABLE_DISABLE_GUARDIAN", context);
                            break;
                        case 17:
                            BroadcastUtils.sendAction("com.alertcops4.action.MULTIMEDIA_CANCELED", context);
                            break;
                        case 18:
                        case 24:
                            BroadcastUtils.sendAction("com.alertcops4.action.SHOW_PERMISSION_REQUEST", context);
                            break;
                        case 19:
                        case 20:
                            BroadcastUtils.sendAction("com.alertcops4.action.SHOW_LOCATION_PERMISSION_REQUEST", context);
                            break;
                        case 25:
                            BroadcastUtils.sendAction("com.alertcops4.action.UNREGISTER_REQUEST", context);
                            break;
                        case 32:
                            BroadcastUtils.sendAction("com.alertcops4.action.DISABLE_SWITCH_SOS", context);
                            break;
                        case 33:
                            BroadcastUtils.sendAction("com.alertcops4.action.GO_GEOSERVICES_SCREEN", context);
                            break;
                        case 34:
                            BroadcastUtils.sendAction("com.alertcops4.action.GO_GUARDIAN_SCREEN", context);
                            break;
                    }
                    // Runs after whichever action was taken, so an ordinal with no case just
                    // closes the dialog; the dial modes never dismiss it.
                    this.dialogHelper.dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Takes the mode from the caller; here the activity comes before the alert type, the reverse
     * of the three-argument constructor.
     */
    public EmergencyClickListener(AlertDialogHelper alertDialogHelper, Activity activity, AlertType alertType, int type) {
        this.type = type;
        this.dialogHelper = alertDialogHelper;
        this.activity = activity;
        this.item = alertType;
    }
}
