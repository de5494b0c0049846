package com.alertcops4.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alertcops4.app.AlertCops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app's launcher screen and prints what it shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** The texts of the screen's views, one a line, indented by depth. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void collect(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    @Test
    public void startsAndShowsTheFirstScreen() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        String screen = screenText(splash);
        System.out.println("SplashScreen shows:\n" + screen);
        assertTrue(AlertCops.getInstance() != null && AlertCops.context != null);
        assertTrue(screen.contains("Alerts") && screen.contains("SOS settings"));
    }
}
