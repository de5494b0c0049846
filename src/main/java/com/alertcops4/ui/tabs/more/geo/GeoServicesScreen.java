package com.alertcops4.ui.tabs.more.geo;

import android.os.Bundle;

import com.alertcops4.ui.base.BaseActivity;

import unnamed.R;

/**
 * An entry of the more menu; shows its title.
 */
public class GeoServicesScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more_geoservices);
    }
}
