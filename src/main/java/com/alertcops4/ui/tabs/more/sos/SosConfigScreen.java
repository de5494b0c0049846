package com.alertcops4.ui.tabs.more.sos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.alertcops4.data.db.dao.Guardian;
import com.alertcops4.data.db.dao.Service;
import com.alertcops4.data.rest.beans.request.NewPositionsRequest;
import com.alertcops4.ui.base.BaseActivity;
import com.alertcops4.ui.tabs.more.geo.GeoServicesScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlertDataManager;
import unnamed.MoreMenuClickListener;
import unnamed.PositionsClient;
import unnamed.PositionsListener;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.ServiceSubscriptionHolder;
import unnamed.SosSwitchListener;

/**
 * The SOS settings, which are also the guardian screen: the switches that send SOS to the
 * guardians and to the group, and one subscription switch per service of the guardians.
 */
public class SosConfigScreen extends BaseActivity implements PositionsListener {
    /** Set when the user, not the code, flips the guardian or the group switch. */
    public boolean pendingGuardianChange;
    public boolean pendingGroupChange;
    /** Whether the running flow is the guardian switch's (true) or the group switch's. */
    public boolean guardianMode;
    public Context context;
    public SosConfigPresenter presenter;
    /** The accepted guardians of this user. */
    public List guardians;
    public Switch guardianSwitch;
    public Switch groupSwitch;
    /** The services shown, by the id of the guardian they belong to. */
    public final Map<String, List> servicesByGuardian = new HashMap<>();

    /** The yes of the screen's dialogs: turns SOS off, or opens the geoservices. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if ("com.alertcops4.action.DISABLE_SWITCH_SOS".equals(intent.getAction())) {
                setSosEnabled(false);
            } else {
                startActivity(new Intent(SosConfigScreen.this, GeoServicesScreen.class));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sos_config);
        setTitle(R.string.more_sos);
        context = this;
        presenter = new SosConfigPresenter(this);
        findViewById(R.id.positions_button).setOnClickListener(v -> requestPositions());
        guardians = AlertDataManager.getInstance().getAcceptedGuardians();
        PreferencesUtils prefs = PreferencesUtils.getInstance(this);
        guardianSwitch = (Switch) findViewById(R.id.guardian_switch);
        groupSwitch = (Switch) findViewById(R.id.group_switch);
        guardianSwitch.setChecked(prefs.getSos(true));
        groupSwitch.setChecked(prefs.getSos(false));
        guardianSwitch.setOnTouchListener((v, event) -> {
            pendingGuardianChange = true;
            return false;
        });
        groupSwitch.setOnTouchListener((v, event) -> {
            pendingGroupChange = true;
            return false;
        });
        guardianSwitch.setOnCheckedChangeListener(new SosSwitchListener(this, 0));
        groupSwitch.setOnCheckedChangeListener(new SosSwitchListener(this, 1));

        ViewGroup services = (ViewGroup) findViewById(R.id.services);
        for (Object guardian : guardians) {
            List list = AlertDataManager.getInstance().getServicesOf(((Guardian) guardian).getId());
            servicesByGuardian.put(((Guardian) guardian).getId(), list);
            for (Object o : list) {
                Service service = (Service) o;
                Switch row = new Switch(this);
                row.setText(service.getTitulo());
                row.setChecked("1".equals(service.getSuscrito()));
                row.setOnClickListener(new MoreMenuClickListener(0, new ServiceSubscriptionHolder(row), service));
                services.addView(row);
            }
        }

        IntentFilter filter = new IntentFilter("com.alertcops4.action.DISABLE_SWITCH_SOS");
        filter.addAction("com.alertcops4.action.GO_GEOSERVICES_SCREEN");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Leaving the screen, or recreating it (a rotation), keeps the services' subscriptions, as their
     * switches were left, in the store.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing() || isChangingConfigurations()) {
            for (Map.Entry<String, List> entry : servicesByGuardian.entrySet()) {
                AlertDataManager.getInstance().saveServicesBatch(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Asks for the positions of the users whom this user protects. */
    public void requestPositions() {
        List<String> ids = new ArrayList<>();
        for (Object user : AlertDataManager.getInstance().getGuardiansByProtected("1")) {
            ids.add(((Guardian) user).getId());
        }
        new PositionsClient(this, this).requestNewPositions(new NewPositionsRequest(), ids);
    }

    @Override
    public void onPositions(List<Map<String, String>> positions) {
        runOnUiThread(() -> {
            ViewGroup rows = (ViewGroup) findViewById(R.id.positions);
            rows.removeAllViews();
            for (Map<String, String> position : positions) {
                TextView row = new TextView(this);
                row.setText(position.get("id") + ": " + position.get("lat") + ", " + position.get("lng"));
                rows.addView(row);
            }
        });
    }

    @Override
    public void onPositionsError(String error) {
        runOnUiThread(() -> presenter.dialogs.showErrorMessage(getString(R.string.error_title), error));
    }

    /** Turns SOS on or off, for the switch that guardianMode names, and keeps it. */
    public void setSosEnabled(boolean enabled) {
        (guardianMode ? guardianSwitch : groupSwitch).setChecked(enabled);
        PreferencesUtils.getInstance(this).setSos(guardianMode, enabled);
    }

    public void startGroupSos() {
        guardianMode = false;
        setSosEnabled(true);
    }
}
