/*
 * The launcher activity, which lists the root alerts of the tree for this user's id and language.
 * onCreate builds the more menu, requests the tree, and registers a receiver for the permission
 * and legal-menu broadcasts. The tree callbacks post to the UI thread, where showAlerts rebuilds
 * one row per root. On an error the stored roots are shown instead. Resume and pause flip the
 * shared geo alert notifier's pendingShow flag, and onDestroy unregisters the receiver that
 * onCreate registered.
 */
package com.alertcops4.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alertcops4.app.AlertCops;
import com.alertcops4.app.basic.pojo._Tree;
import com.alertcops4.data.rest.beans.request.GetTreeRequest;
import com.alertcops4.ui.tabs.chats.ChatDetailScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlertDataManager;
import unnamed.AlertDialogHelper;
import unnamed.AlertType;
import unnamed.Language;
import unnamed.LanguageSettings;
import unnamed.MoreMenuController;
import unnamed.PermissionRequests;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.TreeClient;
import unnamed.TreeListener;

/**
 * The launcher screen: the first thing the user sees, with the root alerts of the tree, each
 * opening its chat, and the more menu that reaches every screen.
 */
public class SplashScreen extends Activity implements TreeListener {
    /**
     * Shared with the receiver, whose legal branch reads dialogs.dialog straight after
     * showSpinnerMenu to reach that menu's list.
     */
    public AlertDialogHelper dialogs;

    /**
     * The app's broadcasts that no other open screen acts on: the permission requests and the legal
     * entries, each picked entry showing its text.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Only the four actions added to the filter in onCreate reach here, so default handles
            // the legal spinner action alone.
            switch (intent.getAction()) {
                case "com.alertcops4.action.SHOW_LOCATION_PERMISSION_REQUEST":
                    PermissionRequests.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    break;
                case "com.alertcops4.action.SHOW_STORAGE_PERMISSION_REQUEST":
                    PermissionRequests.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_IMAGES}, 2);
                    break;
                case "com.alertcops4.action.SHOW_PERMISSION_REQUEST":
                    PermissionRequests.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_PHONE_STATE}, 9988551);
                    break;
                default:
                    List<String> entries = Arrays.asList(getString(R.string.legal_notice),
                            getString(R.string.legal_privacy), getString(R.string.legal_terms));
                    // Parallel to entries by index: a tap at position 1 shows the privacy title
                    // with the privacy text, so both must keep the same order.
                    int[] texts = {R.string.legal_notice_text, R.string.legal_privacy_text, R.string.legal_terms_text};
                    dialogs.showSpinnerMenu(getString(R.string.more_legal), new ArrayList<>(entries));
                    // The shown text replaces the spinner.
                    ((ListView) dialogs.dialog.findViewById(R.id.list)).setOnItemClickListener((parent, view, position, id) ->
                            dialogs.showOneButtonDialog(null, entries.get(position), getString(texts[position])));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        dialogs = new AlertDialogHelper(this);
        new MoreMenuController(this).showItems((ViewGroup) findViewById(R.id.splash_root));
        // The stored language is mapped through its ISO code to the code the tree request expects.
        String language = Language.fromIsoCode(LanguageSettings.getLanguage(this).getIsoCode()).getCode();
        TreeClient.getInstance(this).requestTree(
                new GetTreeRequest(PreferencesUtils.getInstance(this).getMatricula(), language), this);
        IntentFilter filter = new IntentFilter("com.alertcops4.action.SHOW_LOCATION_PERMISSION_REQUEST");
        filter.addAction("com.alertcops4.action.SHOW_PERMISSION_REQUEST");
        filter.addAction("com.alertcops4.action.SHOW_STORAGE_PERMISSION_REQUEST");
        filter.addAction("com.alertcops4.action.SHOW_LEGAL_SPINNER");
        // From API 33 the flag is required, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // When listening to positions cannot start, the user is asked through a two-button dialog
        // to grant location access.
        if (!AlertCops.getInstance().listenToPositions()) {
            new AlertDialogHelper(this).showTwoButtonDialog(this, getString(R.string.location_permission_title),
                    getString(R.string.location_permission_message), AlertType.LOCATION_PERMISSION_REQUEST_TABS_SCREEN);
        }
    }

    @Override
    public void onTree(List roots) {
        // showAlerts touches views, so the list is posted to the UI thread.
        runOnUiThread(() -> showAlerts(roots));
    }

    /** Lists the stored roots, and shows the error, or the emergency calls without a network. */
    @Override
    public void onTreeError(String error) {
        runOnUiThread(() -> {
            showAlerts(AlertDataManager.getInstance().getRootAlertTree());
            AlertDialogHelper.showErrorOrNoNetwork(this, dialogs);
        });
    }

    /** One row a root alert; a tap opens the alert's chat. */
    public void showAlerts(List roots) {
        ViewGroup alerts = (ViewGroup) findViewById(R.id.alerts);
        alerts.removeAllViews();
        // A null list gives no rows, so the earlier rows are still cleared.
        for (Object o : roots == null ? List.of() : roots) {
            _Tree tree = (_Tree) o;
            TextView row = new TextView(this);
            row.setText(tree.getTitle());
            row.setPadding(0, 24, 0, 24);
            // Each row captures its own tree. The chat extra is the id as text, which
            // ChatDetailScreen reads back with Integer.parseInt.
            row.setOnClickListener(v -> startActivity(new Intent(this, ChatDetailScreen.class)
                    .putExtra("chat", String.valueOf(tree.getIdTree()))));
            alerts.addView(row);
        }
    }

    /** In front, the launcher shows a geo alert itself, in its row; paused, a hit is notified. */
    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front, pendingShow is false.
        AlertCops.getInstance().geoAlertNotifier.pendingShow = Boolean.FALSE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once the screen is paused, the flag is set back to true.
        AlertCops.getInstance().geoAlertNotifier.pendingShow = Boolean.TRUE;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate and must happen only once per
        // instance.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** A granted location permission starts the positions. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This runs for every request code, including location, storage and phone, whatever
        // grantResults holds.
        AlertCops.getInstance().listenToPositions();
    }
}
