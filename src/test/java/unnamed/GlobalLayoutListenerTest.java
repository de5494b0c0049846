/*
 * Tests GlobalLayoutListener in the two modes chosen by its second argument. With 1, it shows an
 * AppCompatSpinner's popup on the first global layout and then removes itself from the observer.
 * With 2, it keeps a DropdownPopupWindow sized to its anchor while the anchor is shown, and
 * dismisses it once the anchor leaves the view tree. Views are attached to a set-up activity and
 * the main looper is idled first, so layout has run before any dispatch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GlobalLayoutListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    @Test
    public void spinnerListenerShowsThePopupOnceAndRemovesItself() {
        AppCompatSpinner spinner = new AppCompatSpinner(activity);
        root.addView(spinner);
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(spinner, 1));

        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(spinner.popup.isShowing());

        spinner.popup.dismiss();
        // After the dismiss, a second dispatch leaves the popup closed, which shows the listener
        // removed itself after the first call.
        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(spinner.popup.isShowing());
    }

    @Test
    public void dropdownStaysWhileItsAnchorIsShownAndIsDismissedOnceItIsDetached() {
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(120, 40));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        DropdownPopupWindow popup = new DropdownPopupWindow(activity, anchor);
        popup.show();
        GlobalLayoutListener listener = new GlobalLayoutListener(popup, 2);

        listener.onGlobalLayout();
        assertTrue(popup.isShowing());
        // The popup takes the anchor's width of 120 pixels.
        assertEquals(120, popup.getWidth());

        // Removing the anchor detaches it, so the next layout pass dismisses the popup.
        root.removeView(anchor);
        listener.onGlobalLayout();
        assertFalse(popup.isShowing());
    }
}
