package com.alertcops4.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.MoreMenuController;
import unnamed.R;

/**
 * The launcher screen: the first thing the user sees, with the more menu that reaches every screen.
 */
public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        new MoreMenuController(this).showItems((ViewGroup) findViewById(R.id.splash_root));
    }
}
