/*
 * Clicking an AccessibilityClickableSpan built with span id 5 and action 16 must perform action 16
 * on the wrapped node, with a bundle whose "ACCESSIBILITY_CLICKABLE_SPAN_ID" is 5. The shadow node
 * records each performed action with its arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityClickableSpanTest {

    @Test
    public void clickPerformsHostActionWithSpanId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // onClick is given a null widget, so the action depends only on the span's own id, node
        // and action.
        new AccessibilityClickableSpan(5, new AccessibilityNodeWrapper(node), 16).onClick(null);
        Pair<Integer, Bundle> performed = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(16, (int) performed.first);
        assertEquals(5, performed.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
