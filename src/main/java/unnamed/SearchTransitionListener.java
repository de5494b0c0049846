/*
 * Drives a search view's transition state and root visibility from animator start and end events.
 * Modes 0 and 2 take the showing path, while mode 1 and every other value take the hiding path.
 * Showing ends with focus and the keyboard requested and the state set to SHOWN. Hiding ends with
 * the root view gone and the state set to HIDDEN.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class SearchTransitionListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SearchTransitionHost owner;

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                // Mode 0 shows the root but makes the bar's center view fully transparent when it
                // exists, and sets no SHOWING state at start.
                owner.rootView.setVisibility(View.VISIBLE);
                SearchBar searchBar = owner.searchBar;
				View barView = searchBar.centerView;
                if (barView != null) {
					barView.setAlpha(0.0F);
				}
                break;
            case 1:
                owner.searchView.setTransitionState(SearchTransitionState.HIDING);
                break;
            case 2:
                owner.rootView.setVisibility(View.VISIBLE);
                owner.searchView.setTransitionState(SearchTransitionState.SHOWING);
                break;
            // Any mode other than 0, 1 or 2 behaves like mode 1.
            default:
                owner.searchView.setTransitionState(SearchTransitionState.HIDING);
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SearchView searchView = owner.searchView;
        switch (mode) {
            case 0:
                // The keyboard is left alone when the search view uses an adjust-nothing soft
                // input mode.
                if (!searchView.isAdjustNothingSoftInputMode()) {
					searchView.requestFocusAndShowKeyboard();
				}
                searchView.setTransitionState(SearchTransitionState.SHOWN);
                break;
            case 1:
                // The root stays visible through the hide animation and is removed only when it
                // ends.
                owner.rootView.setVisibility(View.GONE);
                if (!searchView.isAdjustNothingSoftInputMode()) {
					searchView.clearFocusAndHideKeyboard();
				}
                searchView.setTransitionState(SearchTransitionState.HIDDEN);
                break;
            case 2:
                if (!searchView.isAdjustNothingSoftInputMode()) {
					searchView.requestFocusAndShowKeyboard();
				}
                searchView.setTransitionState(SearchTransitionState.SHOWN);
                break;
            default:
                owner.rootView.setVisibility(View.GONE);
                if (!searchView.isAdjustNothingSoftInputMode()) {
					searchView.clearFocusAndHideKeyboard();
				}
                searchView.setTransitionState(SearchTransitionState.HIDDEN);
        }

    }

    public SearchTransitionListener(SearchTransitionHost host, int mode) {
        this.mode = mode;
		this.owner = host;
    }
}
