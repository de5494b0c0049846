package com.alertcops4.ui.tabs.more.geo;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.alertcops4.data.rest.beans.request.ChangeGeoRequest;
import com.alertcops4.ui.base.BaseActivity;

import unnamed.AlertDialogHelper;
import unnamed.GeoAlertsClient;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.UserClient;
import unnamed.UserListener;

/**
 * The geo service switch. On the server's OK the state is kept in the geoservices_state setting,
 * and turning it on asks for the geo alerts, which the store keeps.
 */
public class GeoServicesScreen extends BaseActivity implements UserListener {
    public AlertDialogHelper dialogs;
    public Switch geoSwitch;
    /** The state last sent to the server. */
    private boolean requested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more_geoservices);
        setContentView(R.layout.geoservices);
        dialogs = new AlertDialogHelper(this);
        geoSwitch = (Switch) findViewById(R.id.geo_switch);
        geoSwitch.setChecked("1".equals(PreferencesUtils.getInstance(this).getGeoServicesState()));
        geoSwitch.setOnClickListener(v -> {
            requested = geoSwitch.isChecked();
            new UserClient(this).changeGeoService(
                    new ChangeGeoRequest(PreferencesUtils.getInstance(this).getMatricula(), requested), this);
        });
    }

    @Override
    public void onUserDone(int kind, String message) {
        PreferencesUtils.getInstance(this).setGeoServicesState(requested ? "1" : "0");
        if (requested) {
            new GeoAlertsClient(this).requestGeoAlerts(null, false);
        }
        runOnUiThread(() -> ((TextView) findViewById(R.id.geo_answer)).setText(message));
    }

    /** Shows the error and puts the switch back to the kept state. */
    @Override
    public void onUserError(int kind, String error) {
        runOnUiThread(() -> {
            geoSwitch.setChecked("1".equals(PreferencesUtils.getInstance(this).getGeoServicesState()));
            dialogs.showErrorMessage(getString(R.string.error_title), error);
        });
    }
}
