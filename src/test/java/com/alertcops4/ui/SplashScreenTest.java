/*
 * Launches the launcher screen under Robolectric twice in one test. The first run uses the server
 * started by RequestTaskTest.startServer, and the second stops that server and clears the active
 * network. screenText flattens the visible texts of the window's view tree, so await can poll it
 * until the alert tree appears. The assertions then check the screen, the chat intent and the
 * no-network dialog. release runs after the test: it drops the ORMLite helper and clears
 * AlertDataManager's static instance and helper, so a later test builds them again.
 */
package com.alertcops4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RequestTaskTest.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alertcops4.app.AlertCops;
import com.alertcops4.ui.tabs.chats.ChatDetailScreen;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AlertDataManager;
import unnamed.R;
import unnamed.RequestTaskTest;

/**
 * The start: launches the app's launcher screen and prints what it shows (the README's start command),
 * with the stand-in server running, then with neither the server nor a network.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** The texts of the screen's views, one a line, indented by depth. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /**
     * The visibility check returns before the children are visited, so a hidden group hides its
     * whole subtree even if its children are marked visible. TextViews with empty text add no
     * line.
     */
    private static void collect(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Two spaces per level: the decor view is depth 0, so a label three levels below it
            // gets six spaces.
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
    public void startsAndListsTheAlertsTreeOrWithoutServerAndNetworkTheEmergencyCalls() throws Exception {
        StandInServer server = RequestTaskTest.startServer(RuntimeEnvironment.getApplication(), "U100", "k-100");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // "Theft" is a title in the alert tree, so its appearance shows the tree has finished
        // loading.
        await(() -> screenText(splash).contains("Theft"));
        String screen = screenText(splash);
        System.out.println("SplashScreen shows:\n" + screen);
        assertTrue(AlertCops.getInstance() != null && AlertCops.context != null);
        assertTrue(screen.contains("Alerts") && screen.contains("Fire") && screen.contains("SOS settings"));
        ViewGroup alerts = splash.findViewById(R.id.alerts);
        alerts.getChildAt(0).performClick();
        Intent chat = shadowOf(splash).getNextStartedActivity();
        // Joining the class name and the "chat" extra lets one comparison check both the screen
        // started by the first alert row and the chat id it receives.
        assertEquals(ChatDetailScreen.class.getName() + " 1", chat.getComponent().getClassName() + " " + chat.getStringExtra("chat"));

        server.stop();
        // With no active network info and the server stopped, the second launch takes the path
        // with neither server nor network.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        await(() -> again.dialogs.dialog != null);
        // The alert tree is still listed on this launch, while the dialog carries the no-network
        // message and the 112 entry.
        assertTrue(screenText(again).contains("Theft"));
        assertEquals(splash.getString(R.string.error_no_network),
                ((TextView) again.dialogs.dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("112, Emergencies", again.dialogs.dialog.findViewById(R.id.phone112).getContentDescription());
        assertTrue(again.dialogs.dialog.isShowing());
    }

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
    }
}
