package com.alertcops4.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.alertcops4.data.db.dao.GeoResource;
import com.google.android.gms.maps.model.LatLng;

import unnamed.AlertDataManager;
import unnamed.GeoAlertNotifier;
import unnamed.PermissionUtils;

/**
 * The application: keeps the instance and its context for the code that has no other way to them,
 * and tests the device's positions against the stored geo alerts and messages.
 */
public class AlertCops extends Application implements LocationListener {
    public static AlertCops instance;
    public static Context context;
    /** Tests positions against the stored geo alerts and messages. */
    public GeoAlertNotifier geoAlertNotifier;

    public static AlertCops getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        GeoAlertNotifier.appContext = context;
        geoAlertNotifier = new GeoAlertNotifier();
        listenToPositions();
    }

    /**
     * Takes the positions of the GPS and network providers that exist, while the location
     * permission is held; false without it.
     */
    public boolean listenToPositions() {
        if (PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager manager = getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0, 0, this);
            }
        }
        return true;
    }

    /**
     * Runs the position over the enabled geo alerts, up to the first it is inside (one geo alert is
     * shown at a time), and over every stored geo message.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        for (Object alert : AlertDataManager.getInstance().getEnabledGeoAlerts()) {
            if (geoAlertNotifier.processIfInside((GeoResource) alert, position)) {
                break;
            }
        }
        for (Object message : AlertDataManager.getInstance().getAllGeoMessages()) {
            geoAlertNotifier.processIfInside((GeoResource) message, position);
        }
    }
}
