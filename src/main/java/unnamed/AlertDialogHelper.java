/*
 * Builds and shows the app's modal dialogs, keeping one current Dialog in the dialog field. Every
 * show method first dismisses a dialog that is still showing, then builds a fresh Dialog on the
 * stored context with its own layout. It wires the buttons to listener objects that receive this
 * helper, and calls show only when AlertStore reports dialogsBlocked as false; a blocked dialog is
 * still built and stored. The upload, sending and loading dialogs also start progressWheel, which
 * dismissAll stops. showSendingMultimedia captures statusText, which updateSendingText and
 * showProcessingVideo later rewrite, and canClick offers a one-second click debounce.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alertcops4.app.AlertCops;
import com.alertcops4.ui.base.BaseActivity;
import com.alertcops4.ui.custom.widgets.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public final class AlertDialogHelper {

    /**
     * Context that every Dialog is created on, and the key passed to AlertStore.getInstance when
     * checking whether dialogs are blocked.
     */
    public final Context context;
    public static final int DEFAULT_STATE = 0;
    /**
     * The one dialog this helper tracks; each show method replaces it, so only the latest dialog
     * can be closed through dismissAll or fadeOutAndDismiss.
     */
    public Dialog dialog;
    /**
     * Wheel of the last upload, sending or loading dialog; it stays set after dismissal, so later
     * dismissAll calls keep calling stopSpinning on it.
     */
    public ProgressWheel progressWheel;
    public LinearLayout uploadingLayout;
    /**
     * Status line of the sending dialog, set only by showSendingMultimedia and kept even after
     * another dialog replaces that one.
     */
    public TextView statusText;
    /**
     * Callback stored by showUploadingDialog and showSendingMultimedia before their dialog is
     * built.
     */
    public UploadCallback listener;
    /**
     * Elapsed-realtime milliseconds of the last click accepted by canClick; the starting zero lets
     * the first click pass.
     */
    public long lastClickTime = 0;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Picks the dialog from connectivity: with a network the failure is shown as a generic error,
     * and without one the emergency-call dialog opens with the no-network text and the
     * SYSTEM_NO_AVAILABLE type, which its close and phone listeners receive.
     */
    public static void showErrorOrNoNetwork(Activity activity, AlertDialogHelper dialogHelper) {
        if (CryptoKeys.isNetworkAvailable(activity)) {
            dialogHelper.showErrorMessage(activity.getResources().getString(R.string.error_title), activity.getResources().getString(R.string.error_generic));
        } else {
             String string = activity.getResources().getString(R.string.error_no_network);
              dialogHelper.showCallEmergencyDialog(activity, AlertType.SYSTEM_NO_AVAILABLE, string);
        }

    }

    /**
     * Accepts a click only when at least 1000 ms have passed since the last accepted one, and
     * rejected clicks do not move the window. Example: after a click accepted at 5000, a click at
     * 5600 gives 600 < 1000 and returns false, while a click at 6100 returns true and stores 6100.
     */
    public final boolean canClick() {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return false;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Without CALL_PHONE granted, it only requests CALL_PHONE and READ_PHONE_STATE and places no
     * call in this branch. With the permission it starts the call, dismisses the current dialog
     * without a null check (so this.dialog must be set) and ends the process with System.exit(1).
     */
    public final void dialPhoneNumber(Activity activity, String phoneNumber) {
        // Obtener el estado actual del permiso CALL_PHONE
        if (PermissionUtils.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // El permiso no está concedido, solicitarlo
            PermissionRequests.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE},
                    9988551);

        } else {
            // El permiso está concedido, realizar la llamada telefónica
            PhoneDialer.startCall(activity, phoneNumber);

            Dialog dialogobj = this.dialog;
            dialogobj.dismiss();
            // Cierra la aplicación tras iniciar la llamada
            System.exit(1);
        }

    }

    /**
     * Closes the current dialog and stops the wheel; both references stay set, so calling it again
     * only repeats the dismiss and the stop.
     */
    public final void dismissAll() {
        Dialog dialogobj = this.dialog;
        if (dialogobj != null) {
            dialogobj.dismiss();
        }

        if (this.progressWheel != null) {
            ProgressWheel pgwobj = this.progressWheel;
            pgwobj.stopSpinning();
        }

    }

    /**
     * Fades the dialog's RootView from opaque to transparent over 500 ms and calls dismissAll in
     * the same call. Without a dialog nothing happens, and without a RootView only dismissAll
     * runs.
     */
    public final void fadeOutAndDismiss() {
        Dialog dialogobj = this.dialog;
        if (dialogobj != null) {
            View rootView = dialogobj.findViewById(R.id.RootView);
            if (rootView != null) {
                AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);

                animation.setDuration(500L);
                animation.setAnimationListener(new FadeOutListener(rootView, 1));
                rootView.startAnimation(animation);
            }

            this.dismissAll();
        }

    }

    /**
     * A null title keeps the layout's title. The message is set as given, and a null message shows
     * empty text.
     */
    public final void showOneButtonDialog(AlertType alertType, String title, String message) {
        // Dismissing a dialog that is still showing before the field is overwritten keeps the old
        // one from staying on screen with no reference left to close it.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj3 = this.dialog;
        // Removing the title has to come before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        dialogobj3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.setContentView(R.layout.alert_dialog_one_button);
        Dialog dialogobj5 = this.dialog;
        // Back presses and outside taps do not close it; the close button's listener is the way
        // out wired here.
        dialogobj5.setCancelable(false);
        View dialogobj6 = this.dialog.findViewById(R.id.title);
        TextView titleText = (TextView) dialogobj6;
        if (title != null) {
            titleText.setText(title);
        }

        dialogobj6 = this.dialog.findViewById(R.id.message);
        TextView messageText = (TextView) dialogobj6;
        messageText.setText(message);
        dialogobj6 = this.dialog.findViewById(R.id.close);
        Button closeButton = (Button) dialogobj6;
        // The listener gets this helper and the alert type with 2 as its last argument; the
        // call-emergency close button passes 0 and the two-button no button passes 1.
        closeButton.setOnClickListener(new DismissClickListener(this, alertType, 2));

        // When dialogs are blocked, the dialog is still built and kept in the field, just not
        // shown.
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj7 = this.dialog;
            dialogobj7.show();
        }

    }

    /**
     * Same layout and setup as showOneButtonDialog, but the close button reports to the given
     * callback through CallbackClickListener and carries no alert type.
     */
    public final void showOneButtonDialogWithCallback(String title, String message, OneButtonCallback listener) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj5 = this.dialog;
        dialogobj5.setContentView(R.layout.alert_dialog_one_button);
        Dialog dialogobj6 = this.dialog;
        dialogobj6.setCancelable(false);
        View dialogobj7 = this.dialog.findViewById(R.id.title);
        TextView titleText = (TextView) dialogobj7;
        if (title != null) {
            titleText.setText(title);
        }

        dialogobj7 = this.dialog.findViewById(R.id.message);
        TextView messageText = (TextView) dialogobj7;
        messageText.setText(message);
        dialogobj7 = this.dialog.findViewById(R.id.close);
        Button closeButton = (Button) dialogobj7;
        closeButton.setOnClickListener(new CallbackClickListener(this, listener, 0));

        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj8 = this.dialog;
            dialogobj8.show();
        }

    }

    /**
     * Unlike most dialogs here, a null message keeps the layout's own text, and an exception
     * thrown by show is caught and dropped.
     */
    public final void showCallEmergencyDialog(final Activity activity, AlertType alertType, String message) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj3 = this.dialog;
        dialogobj3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.setContentView(R.layout.alert_dialog_calls);
        Dialog dialogobj5 = this.dialog;
        dialogobj5.setCancelable(false);
        if (message != null) {
            View messageView = this.dialog.findViewById(R.id.message);
            TextView messageText = (TextView) messageView;
            messageText.setText(message);
        }

        Resources resources = this.context.getResources();
        // Each phone label becomes that view's content description, with every " -" replaced by
        // ","; a label "A - B" is announced as "A, B".
        String description = resources.getString(R.string.emergencies_number).replace(" -", ",");

        View phoneView = this.dialog.findViewById(R.id.phone112);
        phoneView.setContentDescription(description);
        phoneView = this.dialog.findViewById(R.id.phone112);
        // The three phone views share EmergencyClickListener with the activity and alert type, and
        // the last argument 0, 1 or 2 tells them apart.
        phoneView.setOnClickListener(new EmergencyClickListener(this, activity, alertType, 0));
        resources = this.context.getResources();

        description = resources.getString(R.string.civil_guard_number).replace(" -", ",");
        phoneView = this.dialog.findViewById(R.id.phone062);
        phoneView.setContentDescription(description);
        phoneView = this.dialog.findViewById(R.id.phone062);
        phoneView.setOnClickListener(new EmergencyClickListener(this, activity, alertType, 1));
        resources = this.context.getResources();

        description = resources.getString(R.string.national_police_number).replace(" -", ",");
        phoneView = this.dialog.findViewById(R.id.phone091);
        phoneView.setContentDescription(description);
        phoneView = this.dialog.findViewById(R.id.phone091);
        phoneView.setOnClickListener(new EmergencyClickListener(this, activity, alertType, 2));

        View closeView = this.dialog.findViewById(R.id.close);
        Button closeButton = (Button) closeView;
        closeButton.setOnClickListener(new DismissClickListener(this, alertType, 0));
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            // If show throws, the method still returns normally and this.dialog refers to the
            // dialog that was not shown.
            try {
                Dialog dialogobj7 = this.dialog;
                dialogobj7.show();
            } catch (Exception ex) {
                // Se ignora el fallo al mostrar el diálogo
                ex.toString();
            }
        }

    }

    /**
     * A null title or message keeps the layout's text. The token and the checkNoMostrarMas box
     * both go to CheckDialogClickListener, which the close button triggers.
     */
    public final void showCheckDialog(int token, String title, String message) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj3 = this.dialog;
        dialogobj3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.setContentView(R.layout.alert_dialog_check);
        Dialog dialogobj5 = this.dialog;
        dialogobj5.setCancelable(false);
        if (title != null) {
            View dialogobj6 = this.dialog.findViewById(R.id.title);
            TextView titleText = (TextView) dialogobj6;
            titleText.setText(title);
        }

        if (message != null) {
            View dialogobj7 = this.dialog.findViewById(R.id.message);
            TextView messageText = (TextView) dialogobj7;
            messageText.setText(message);
        }

        View checkView = this.dialog.findViewById(R.id.checkNoMostrarMas);
        CheckBox noMostrarMas = (CheckBox) checkView;
        View closeView = this.dialog.findViewById(R.id.close);
        Button closeButton = (Button) closeView;
        closeButton.setOnClickListener(new CheckDialogClickListener(this, noMostrarMas, token, 1));
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj8 = this.dialog;
            dialogobj8.show();
        }

    }

    /**
     * Stores the callback, then shows the downloading_chat layout with the wheel started. Its key
     * and dismiss listeners get 1 as their last argument where showSendingMultimedia passes 0, and
     * statusText is not set here.
     */
    public final void showUploadingDialog(UploadCallback listener) {
        this.listener = listener;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj6 = this.dialog;
        dialogobj6.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own background shows.
        dialogobj6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogobj6.setCancelable(false);
        // The key listener receives this helper; with setCancelable(false) it is where key presses
        // on this dialog are handled.
        dialogobj6.setOnKeyListener(new DialogKeyListener(this, 1));

        Dialog dialogobj8 = this.dialog;
        dialogobj8.setContentView(R.layout.downloading_chat);

        uploadingLayout = (LinearLayout) dialogobj8.findViewById(R.id.uploading_layout);

        ProgressWheel wheel = (ProgressWheel) dialogobj8.findViewById(R.id.loading);
        progressWheel = wheel;
        // Marks the wheel as spinning and posts message 0 to its spinHandler; this happens even
        // when dialogs are blocked, unlike in showLoadingDialog.
        wheel.isSpinning = true;
        wheel.spinHandler.sendEmptyMessage(0);
        Dialog dialogobj10 = this.dialog;
        dialogobj10.setOnDismissListener(new DismissListener(this, 1));
        View layout = uploadingLayout;
        // The cast from findViewById gives null when the layout has no uploading_layout view, so
        // the visibility change is guarded.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj11 = this.dialog;
            dialogobj11.show();
        }

    }

    /**
     * Writes statusText, which only showSendingMultimedia sets; without it nothing changes.
     */
    public final void showProcessingVideo() {
        if (this.uploadingLayout != null && this.statusText != null) {
            TextView textView = this.statusText;

            AlertCops cops = AlertCops.instance;
            Resources res = cops.getResources();

            textView.setText(res.getString(R.string.multimedia_processing_video));
        }

    }

    /**
     * guardianList feeds a GuardianAdapter that is also handed to the yes listener together with
     * the warning_text view; the no listener receives the callback and isAdmin.
     */
    public final void showGuardianSosDialog(BaseActivity activity, List guardianList, Boolean isAdmin, GuardianCallback callback) {

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj3 = this.dialog;
        dialogobj3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.setContentView(R.layout.alert_dialog_guardian_sos);
        Dialog dialogobj5 = this.dialog;
        dialogobj5.setCancelable(false);

        Dialog dialogobj6 = this.dialog;

        // Obtén el ListView desde el diálogo
        ListView listView = (ListView) dialogobj6.findViewById(R.id.list_view_guardianes);

        // Crea un adaptador para el ListView
        GuardianAdapter adapter = new GuardianAdapter(activity, guardianList);

        // Establece el adaptador en el ListView
        listView.setAdapter(adapter);

        Dialog dialogobj13 = this.dialog;
        View textView = dialogobj13.findViewById(R.id.warning_text);

        Dialog dialogobj12 = this.dialog;
        View noButton = dialogobj12.findViewById(R.id.no);
        Button no = (Button) noButton;
        Dialog dialogobj14 = this.dialog;
        View yesButton = dialogobj14.findViewById(R.id.yes);
        Button yes =  (Button) yesButton;

        no.setOnClickListener(new GuardianNoClickListener(this, callback, isAdmin, 0));
        yes.setOnClickListener(new GuardianYesClickListener(this, adapter, callback, (TextView) textView, 0));

        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj15 = this.dialog;
            dialogobj15.show();
        }

    }
    /**
     * Title and message are set as given. For NEED_COMPLETE_GEO and
     * LOCATION_PERMISSION_REQUEST_TABS_SCREEN the button labels are replaced, and any other type
     * keeps the layout's labels. The no button dismisses with 1 as its last argument, and yes goes
     * to the EmergencyClickListener constructor that takes the type and activity.
     */
    public final void showTwoButtonDialog(final Activity activity, String title, String message, AlertType alertType) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        Dialog dialogobj3 = this.dialog;
        dialogobj3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialogobj4 = this.dialog;
        dialogobj4.setContentView(R.layout.alert_dialog_two_buttons);
        Dialog dialogobj5 = this.dialog;
        dialogobj5.setCancelable(false);
        Dialog dialogobj6 = this.dialog;
        View titleText = dialogobj6.findViewById(R.id.title);
        TextView titleTextView = (TextView) titleText;
        titleTextView.setText(title);
        dialogobj6 = this.dialog;
        titleText = dialogobj6.findViewById(R.id.message);
        TextView messageView = (TextView) titleText;
        messageView.setText(message);
        dialogobj6 = this.dialog;
        titleText = dialogobj6.findViewById(R.id.no);
        Button no = (Button) titleText;
        dialogobj6 = this.dialog;
        titleText = dialogobj6.findViewById(R.id.yes);
        Button yes = (Button) titleText;
        switch (alertType) {
            case NEED_COMPLETE_GEO:


                yes.setText(activity.getResources().getString(R.string.go));
                no.setText(activity.getResources().getString(R.string.cancel));
                break;
            case LOCATION_PERMISSION_REQUEST_TABS_SCREEN:
                yes.setText(activity.getResources().getString(R.string.ok));
                no.setText(activity.getResources().getString(R.string.later));
                break;
            default:

                break;
        }
        no.setOnClickListener(new DismissClickListener(this, alertType, 1));
        yes.setOnClickListener(new EmergencyClickListener(this, alertType, activity));
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            Dialog dialogobj28 = this.dialog;
            dialogobj28.show();
        }

    }

    /**
     * Builds the sending dialog and captures uploadingLayout, statusText and progressWheel from
     * the sending_multimedia layout; updateSendingText and showProcessingVideo depend on this
     * capture to change anything.
     */
    public final void showSendingMultimedia(UploadCallback listener) {
        this.listener = listener;
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        dialog = this.dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();

        // getWindow can return null, and then the transparent background is skipped.
        if(window!=null)
        {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        dialog = this.dialog;
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        // The content is set after requestWindowFeature, and the views below are looked up only
        // after it, since findViewById searches the content that was set.
        dialog.setContentView(R.layout.sending_multimedia);


        View view = dialog.findViewById(R.id.uploading_layout);
        uploadingLayout =  (LinearLayout) view;
        view = dialog.findViewById(R.id.textDialog);
        statusText = (TextView) view;
        view = dialog.findViewById(R.id.loading);
        progressWheel = (ProgressWheel) view;
        progressWheel.isSpinning = true;
        progressWheel.spinHandler.sendEmptyMessage(0);

       dialog.setOnDismissListener(new DismissListener(this, 0));

        // Fills statusText with the sending string before the dialog is shown.
        this.updateSendingText();
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            dialog.show();
        }


    }

    /**
     * Reads the string through AlertCops.instance rather than the stored context. Before any
     * showSendingMultimedia call statusText is null, and nothing changes.
     */
    public final void updateSendingText() {
        TextView statusTextObj = this.statusText;
        if (statusTextObj != null) {
            TextView textView = this.statusText;

            AlertCops cops = AlertCops.instance;
            Resources res = cops.getResources();

            // Obtener la cadena de recursos
            int textoId = R.string.multimedia_sending;
            String text = res.getString(textoId);

            // Establecer el texto en el TextView
            textView.setText(text);

        }


    }

    /**
     * This is the only dialog here that is cancelable, so back or an outside tap closes it.
     * menuItem goes straight to SpinnerMenuAdapter for the list rows.
     */
    public final void showSpinnerMenu(String title, ArrayList menuItem) {

            // Cierra el diálogo existente, si lo hay
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            // Crea un nuevo diálogo
            this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(R.layout.spinner_menu);
            this.dialog.setCancelable(true);

        View titleView = this.dialog.findViewById(R.id.title);
        TextView titleText = (TextView) titleView;
        titleText.setText(title);
        // Obtén el ListView desde el diálogo
        ListView listView = (ListView) this.dialog.findViewById(R.id.list);

        // Crea un adaptador simple para el ListView
        SpinnerMenuAdapter adapter = new SpinnerMenuAdapter(context, menuItem);

        // Establece el adaptador en el ListView
        listView.setAdapter(adapter);

            // Muestra el diálogo si no están bloqueados
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {

        this.dialog.show();
        }
    }
    /**
     * The code, id and warning views go to JoinGroupClickListener along with the callback, while
     * the no button uses DialogClickListener with 3 as its last argument.
     */
    public final void showJoinGroupDialog(JoinGroupCallback listener) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, R.style.Theme_Dialog_Translucent);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.alert_dialog_join_group);
        this.dialog.setCancelable(false);
        EditText codeText = (EditText) this.dialog.findViewById(R.id.cod_colectivo_edit_text);
        EditText idText = (EditText) this.dialog.findViewById(R.id.id_colectivo_edit_text);
        TextView warningText = (TextView) this.dialog.findViewById(R.id.warning_text);
        View no = (Button) this.dialog.findViewById(R.id.no);
        View yes = (Button) this.dialog.findViewById(R.id.yes);
        no.setOnClickListener(new DialogClickListener(this, 3));
        yes.setOnClickListener(new JoinGroupClickListener(this, codeText, idText, warningText, listener));
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            this.dialog.show();
        }
    }

    /**
     * Uses the framework Theme_Light instead of the translucent style. The wheel is looked up
     * under R.id.dialog and started only when dialogs are not blocked, so a blocked loading dialog
     * leaves a wheel that was never started in progressWheel.
     */
    public final void showLoadingDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.dialog = new Dialog(this.context, android.R.style.Theme_Light);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.loading);
        this.dialog.setCancelable(false);
        this.progressWheel = (ProgressWheel) this.dialog.findViewById(R.id.dialog);
        if (!AlertStore.getInstance(this.context).dialogsBlocked) {
            ProgressWheel wheel = this.progressWheel;
            wheel.isSpinning = true;
            wheel.spinHandler.sendEmptyMessage(0);
            this.dialog.show();
        }
    }

    /**
     * Shorthand for a one-button dialog with the OTHER alert type.
     */
    public final void showErrorMessage(String title, String message) {
        showOneButtonDialog(AlertType.OTHER, title, message);
    }

}
