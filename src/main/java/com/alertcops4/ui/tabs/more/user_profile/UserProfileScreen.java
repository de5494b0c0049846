/*
 * Lets the user rename their profile or delete it. The save button sends the stored registration
 * value from PreferencesUtils.getMatricula together with the typed name to UserClient.modifyUser.
 * The delete button only opens a two-button dialog of type UNREGISTER_REQUEST. The actual delete
 * request is sent by the receiver below when the matching action arrives. Both requests report
 * back through this activity's UserListener methods.
 */
package com.alertcops4.ui.tabs.more.user_profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alertcops4.data.rest.beans.request.NewUserRequest;
import com.alertcops4.data.rest.beans.request.TerminalRequest;
import com.alertcops4.ui.base.BaseActivity;

import unnamed.AlertDialogHelper;
import unnamed.AlertType;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.UserClient;
import unnamed.UserListener;

/**
 * The user's profile: saves a new name, and deletes the user after a yes to the question.
 */
public class UserProfileScreen extends BaseActivity implements UserListener {
    /**
     * Stays null until onCreate runs. The click listeners and the receiver use it only after that
     * point.
     */
    public AlertDialogHelper dialogs;
    public UserClient client;

    /** The yes of the delete question. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Passing this activity as the listener routes the delete result to onUserDone or
            // onUserError.
            client.deleteUser(new TerminalRequest(), UserProfileScreen.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more_profile);
        setContentView(R.layout.user_profile);
        dialogs = new AlertDialogHelper(this);
        // The client is created before the receiver is registered, so onReceive can always reach
        // it.
        client = new UserClient(this);
        EditText name = (EditText) findViewById(R.id.user_name);
        // The name and the stored value are read when the button is clicked, not when the screen
        // is created. Later edits are therefore sent.
        findViewById(R.id.user_save).setOnClickListener(v -> client.modifyUser(
                new NewUserRequest(PreferencesUtils.getInstance(this).getMatricula(), name.getText().toString()), this));
        findViewById(R.id.user_delete).setOnClickListener(v -> dialogs.showTwoButtonDialog(this,
                getString(R.string.alert_info), getString(R.string.profile_delete_question), AlertType.UNREGISTER_REQUEST));

        IntentFilter filter = new IntentFilter("com.alertcops4.action.UNREGISTER_REQUEST");
        // From API 33 a receiver registered at runtime can take an export flag.
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration made in onCreate. Without it, the destroyed activity would
        // stay registered as a receiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onUserDone(int kind, String message) {
        // The callback may arrive off the main thread, so the view update is posted to the UI
        // thread. The message is shown unchanged in user_answer.
        runOnUiThread(() -> ((TextView) findViewById(R.id.user_answer)).setText(message));
    }

    @Override
    public void onUserError(int kind, String error) {
        runOnUiThread(() -> dialogs.showErrorMessage(getString(R.string.error_title), error));
    }
}
