package com.alertcops4.ui.tabs.more.sos;

import android.app.Activity;
import android.content.Context;

import com.alertcops4.data.db.dao.Guardian;

import java.util.List;

import unnamed.AlertDataManager;
import unnamed.AlertDialogHelper;
import unnamed.AlertType;
import unnamed.GuardianCallback;
import unnamed.PreferencesUtils;

/**
 * The dialogs and the guardian and group steps of the SOS settings screen.
 */
public class SosConfigPresenter {
    public final AlertDialogHelper dialogs;

    public SosConfigPresenter(Context context) {
        dialogs = new AlertDialogHelper(context);
    }

    /** The two-button dialog; its yes runs type's action. context is the screen. */
    public void showAlert(Context context, String title, String message, AlertType type) {
        dialogs.showTwoButtonDialog((Activity) context, title, message, type);
    }

    public void showInfo(String title, String message) {
        dialogs.showOneButtonDialog(AlertType.OTHER, title, message);
    }

    /**
     * Lets the user tick the guardians that SOS notifies and stores that; SOS to the guardians is
     * on after a yes and off after a no.
     */
    public void updateGuardians(Context context, List guardians, boolean isAdmin, SosConfigScreen screen) {
        dialogs.showGuardianSosDialog(screen, guardians, isAdmin, new GuardianCallback() {
            @Override
            public void onGuardiansSelected(List<Object> selected) {
                for (Object guardian : guardians) {
                    AlertDataManager.getInstance().setGuardianNotify(((Guardian) guardian).getId(), selected.contains(guardian));
                }
                screen.setSosEnabled(true);
            }

            @Override
            public void onGuardiansDeclined(Boolean admin) {
                screen.setSosEnabled(false);
            }
        });
    }

    /**
     * Starts SOS to the group; without a group, the user joins one first.
     */
    public void requestGroupSos(SosConfigScreen screen) {
        PreferencesUtils prefs = PreferencesUtils.getInstance(screen);
        if (prefs.getGroup() != null) {
            screen.startGroupSos();
        } else {
            dialogs.showJoinGroupDialog((code, id) -> {
                prefs.setGroup(code);
                screen.startGroupSos();
            });
        }
    }
}
