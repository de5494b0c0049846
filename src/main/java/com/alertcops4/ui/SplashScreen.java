package com.alertcops4.ui;

import android.app.Activity;
import android.os.Bundle;

import unnamed.R;

/**
 * The launcher screen: the first thing the user sees.
 */
public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
    }
}
