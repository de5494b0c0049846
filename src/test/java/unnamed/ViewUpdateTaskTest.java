/*
 * Checks that a pending ViewUpdateTask on a DrawableStateLayout reapplies the layout's drawable
 * state to its background and then clears the layout's pending reference.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUpdateTaskTest {

    @Test
    public void refreshAppliesTheDrawableStateAndClearsThePendingRefresh() {
        DrawableStateLayout layout = new DrawableStateLayout(RuntimeEnvironment.getApplication());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(1));
        layout.setBackground(background);
        layout.setPressed(true);
        // setPressed has already pushed the pressed state to the background. Resetting it here
        // means only the task's run can make the states match again.
        background.setState(new int[0]);

        layout.pendingRefresh = new ViewUpdateTask(layout, 0);
        layout.pendingRefresh.run();

        assertArrayEquals(layout.getDrawableState(), background.getState());
        assertNull(layout.pendingRefresh);
    }
}
