package com.alertcops4.app;

import android.app.Application;
import android.content.Context;

import unnamed.GeoAlertNotifier;

/**
 * The application: keeps the instance and its context for the code that has no other way to them.
 */
public class AlertCops extends Application {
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
    }
}
