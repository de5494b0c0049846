/*
 * Handles check changes of two SOS switches on a configuration screen: mode 0 is the guardian
 * switch and any other mode is the group switch. Each branch acts only while the screen's matching
 * pending flag is set, and it clears that flag first. It then records in guardianMode which switch
 * acted. Depending on stored preferences and the switches' states, it shows an alert through the
 * presenter, disables SOS, or hands off to the presenter or screen to update guardians or start
 * group SOS.
 */
package unnamed;

import android.widget.CompoundButton;

import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;

public final class SosSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SosConfigScreen activity;
    public final int mode;

    public SosSwitchListener(SosConfigScreen screen, int mode) {
        this.mode = mode;
		this.activity = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String geoServicesState;
        switch (mode) {
            case 0:
                // Clearing the flag first means a later change made while the flag is unset is
                // ignored.
                if (activity.pendingGuardianChange) {
                    activity.pendingGuardianChange = false;
                    activity.guardianMode = true;
                    geoServicesState = PreferencesUtils.getInstance(activity.context).getGeoServicesState();
                    // Any geoservices state other than "1" disables SOS and asks the user to
                    // finish geoservices setup before guardians are checked.
                    if (!geoServicesState.equals("1")) {
                        activity.setSosEnabled(false);
                        activity.presenter.showAlert(activity.context, activity.getResources().getString(R.string.alert_info),
								activity.getResources().getString(R.string.sos_need_complete_geoservices),
								AlertType.NEED_COMPLETE_GEO);
                        return;
                    }

                    if (activity.guardians.size() > 0) {
                        // With the guardian switch off, the dialog text depends on whether the
                        // group switch is still on. With it on, the guardian list goes to the
                        // presenter with the screen as callback.
                        if (!activity.guardianSwitch.isChecked()) {
                            if (activity.groupSwitch.isChecked()) {
                                activity.presenter.showAlert(activity.context, activity.getString(R.string.alert_info),
										activity.getResources().getString(R.string.sos_guardian_dialog_1),
										AlertType.DISABLE_SWITCH_SOS);
                            } else {
                                activity.presenter.showAlert(activity.context, activity.getString(R.string.alert_info),
										activity.getResources().getString(R.string.sos_guardian_dialog_2),
										AlertType.DISABLE_SWITCH_SOS);
                            }
                        } else {
                            activity.presenter.updateGuardians(activity.context, activity.guardians, false, activity);
                        }
                    } else {
                        // An empty guardian list disables SOS and asks for at least one guardian.
                        activity.setSosEnabled(false);
                        activity.presenter.showAlert(activity.context, activity.getResources().getString(R.string.alert_info),
								activity.getResources().getString(R.string.sos_need_one_guardian),
								AlertType.NEED_GUARDIAN);
                    }
                }
                break;
            default:
                if (activity.pendingGroupChange) {
                    activity.pendingGroupChange = false;
                    activity.guardianMode = false;
                    // Turning the group switch off picks the dialog text by whether the guardian
                    // switch remains on.
                    if(!activity.groupSwitch.isChecked())
                    {
                        if(activity.guardianSwitch.isChecked())
                        {
                            activity.presenter.showAlert(activity.context, activity.getString(R.string.alert_info),
									activity.getResources().getString( R.string.sos_group_dialog_1),
									AlertType.DISABLE_SWITCH_SOS);
                        }
                        else
                        {
                            activity.presenter.showAlert(activity.context, activity.getString(R.string.alert_info),
									activity.getResources().getString( R.string.sos_group_dialog_2),
									AlertType.DISABLE_SWITCH_SOS);
                        }
                    }
                    else {
                        if (LanguageSettings.isActive(activity.context)) {
                            activity.startGroupSos();
                        } else {
                            // With a group stored but no group alert, SOS is disabled and an info
                            // message is shown. Otherwise, including when no group is stored,
                            // group SOS is requested.
                            if((PreferencesUtils.getInstance(activity.context).getGroup() != null && PreferencesUtils.getInstance(activity.context).getGroupAlert() == null)){
                                activity.setSosEnabled(false);
                                activity.presenter.showInfo(activity.getString(R.string.alert_info), activity.getString(R.string.sos_group_no_alert_dialog));
                            }
                            else {
                                activity.presenter.requestGroupSos(activity);
                            }
                        }
                    }
                }
                break;
        }
    }
}
