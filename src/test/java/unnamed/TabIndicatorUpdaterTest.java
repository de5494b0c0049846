/*
 * Checks TabIndicatorUpdater's indicator movement between two tabs, the content bounds it
 * measures, stack trace formatting, and the value its provider gives for each variant.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorUpdaterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TabItemView tab(int left, int right, int textLeft, int textRight) {
        TabItemView tab = new TabItemView(context);
        // Tabs are laid out by hand, and the text view's bounds are relative to the tab.
        tab.layout(left, 0, right, 48);
        tab.textView = new TextView(context);
        tab.textView.layout(textLeft, 10, textRight, 38);
        return tab;
    }

    @Test
    public void movesIndicatorHalfwayBetweenTabContents() {
        TabLayout tabs = new TabLayout(context);
        TabItemView first = tab(0, 100, 20, 80);
        TabItemView second = tab(100, 300, 50, 150);
        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 44, 0, 48);
        // The first tab's content runs 20–80. The second's runs 150–250 (text 50–150 plus tab left
        // 100). At 0.5 the left is (20+150)/2 = 85 and the right is (80+250)/2 = 165. Top 44 and
        // bottom 48 come from the drawable's existing bounds.
        new TabIndicatorUpdater().updateIndicatorBounds(tabs, first, second, 0.5f, indicator);
        assertEquals(new Rect(85, 44, 165, 48), indicator.getBounds());
        tabs.tabIndicatorFullWidth = true;
        // With full width on, the content bounds are the tab's own bounds, so the right edge is
        // 300.
        assertEquals(300f, TabIndicatorUpdater.getTabContentBounds(tabs, second).right, 0f);
        tabs.tabIndicatorFullWidth = false;
        // Text that is only 10 pixels wide still gives content 24 pixels wide.
        assertEquals(24f, TabIndicatorUpdater.getTabContentBounds(tabs, tab(0, 100, 45, 55)).width(), 0f);
    }

    @Test
    public void formatsThrowableWithFramesAndCause() {
        Exception error = new IllegalStateException("boom", new RuntimeException("root"));
        String text = StackTraces.format(error);
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom\n\tat "
                + TabIndicatorUpdater.formatStackTraceElement(error.getStackTrace()[0]) + "\n"));
        assertTrue(text.contains("\nCaused by: java.lang.RuntimeException: root\n\tat "));
        // Line -2 is Java's marker for a native method. A null file gives "Unknown Source", and a
        // file with a negative line prints the file alone.
        assertEquals("A.m(Native Method) A.m(Unknown Source) A.m(A.java)", frame("A.java", -2) + " "
                + frame(null, 3) + " " + frame("A.java", -1));
    }

    private static String frame(String file, int line) {
        return TabIndicatorUpdater.formatStackTraceElement(new StackTraceElement("A", "m", file, line));
    }

    @Test
    public void providesByVariant() {
        // Variant 10 gives a TimeSource of kind 1, variant 8 gives 4, variant 24 prints "Failed",
        // and variant 9 throws a NullPointerException on get.
        assertEquals(1, ((TimeSource) new TabIndicatorUpdater(10).get()).kind);
        assertEquals(4, new TabIndicatorUpdater(8).get());
        assertEquals("Failed", new TabIndicatorUpdater(24).toString());
        assertThrows(NullPointerException.class, () -> new TabIndicatorUpdater(9).get());
    }
}
