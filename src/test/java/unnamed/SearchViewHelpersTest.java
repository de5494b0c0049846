/*
 * Drives the search view's focus and keyboard helpers and its hide-transition listener in a
 * Robolectric activity. The checks cover which view holds focus, whether the soft keyboard is
 * shown, and the order of the reported transition states. All the views are built per test
 * instance and wired in the constructor before any test runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchViewHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
    private final List<String> reported = new ArrayList<>();
    private final LinearLayout root = new LinearLayout(activity);
    private final SearchBar bar = new SearchBar(activity);
    /**
     * Each reported state is recorded together with the root's visibility at that moment: 0 is
     * View.VISIBLE and 8 is View.GONE. This lets a test check whether the root changed before or
     * after a report.
     */
    private final SearchView searchView = new SearchView(activity) {
        @Override
        public void setTransitionState(SearchTransitionState state) {
            reported.add(state + " " + root.getVisibility());
        }
    };

    public SearchViewHelpersTest() {
        root.addView(bar);
        root.addView(searchView);
        // The bar has to accept focus; otherwise the assertion after variant 1 that the bar is
        // focused could not hold.
        bar.setFocusableInTouchMode(true);
        searchView.searchBar = bar;
        // Setting the content view puts the views in the activity's window, where the keyboard
        // shadow and focus checks apply.
        activity.setContentView(root);
    }

    @Test
    public void focusesTheFieldAndShowsTheKeyboardThenHidesItAndFocusesTheBar() {
        new SearchViewRunnable(searchView, 0).run();
        assertTrue(searchView.editText.isFocused());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Variant 1 undoes variant 0: the keyboard goes away and focus moves from the field to the
        // bar.
        new SearchViewRunnable(searchView, 1).run();
        assertTrue(bar.isFocused());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void hideAnimationHidesTheRootBeforeReportingHidden() {
        // The field gets focus first, so the last assertion shows that the hide transition takes
        // it away.
        searchView.editText.requestFocus();
        ValueAnimator hide = ValueAnimator.ofFloat(0, 1);
        hide.addListener(new SearchTransitionListener(new SearchTransitionHost(root, bar, searchView), 1));
        // Calling end() right after start() fires the listener's start and end callbacks
        // synchronously, so no looper idling is needed.
        hide.start();
        hide.end();

        // HIDING is reported while the root is still visible; HIDDEN is reported only after the
        // root is gone.
        assertEquals(List.of("HIDING 0", "HIDDEN 8"), reported);
        assertFalse(searchView.editText.isFocused());
    }
}
