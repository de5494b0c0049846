package com.alertcops4.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alertcops4.app.basic.pojo._Tree;
import com.alertcops4.data.rest.beans.request.GetTreeRequest;
import com.alertcops4.ui.tabs.chats.ChatDetailScreen;

import java.util.List;

import unnamed.AlertDataManager;
import unnamed.AlertDialogHelper;
import unnamed.Language;
import unnamed.LanguageSettings;
import unnamed.MoreMenuController;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.TreeClient;
import unnamed.TreeListener;

/**
 * The launcher screen: the first thing the user sees, with the root alerts of the tree, each
 * opening its chat, and the more menu that reaches every screen.
 */
public class SplashScreen extends Activity implements TreeListener {
    public AlertDialogHelper dialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        dialogs = new AlertDialogHelper(this);
        new MoreMenuController(this).showItems((ViewGroup) findViewById(R.id.splash_root));
        String language = Language.fromIsoCode(LanguageSettings.getLanguage(this).getIsoCode()).getCode();
        TreeClient.getInstance(this).requestTree(
                new GetTreeRequest(PreferencesUtils.getInstance(this).getMatricula(), language), this);
    }

    @Override
    public void onTree(List roots) {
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
        for (Object o : roots == null ? List.of() : roots) {
            _Tree tree = (_Tree) o;
            TextView row = new TextView(this);
            row.setText(tree.getTitle());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> startActivity(new Intent(this, ChatDetailScreen.class)
                    .putExtra("chat", String.valueOf(tree.getIdTree()))));
            alerts.addView(row);
        }
    }
}
