package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

/**
 * type 0 shows the keyboard for the search field, 1 hides it and moves focus to the search
 * bar, and any other value focuses the field and shows the keyboard.
 */
public final class SearchViewRunnable implements Runnable {
    public final int type;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int type) {
        this.type = type;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                View view = this.searchView.editText;
                // TYPE_VIEW_FOCUSED is sent only when focus was gained; the
                // SHOW_IMPLICIT keyboard request runs either way.
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                ContextUtils.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 1:
                View editText = this.searchView.editText;
                editText.clearFocus();
                View searchBar = this.searchView.searchBar;
                if (searchBar != null) {
                    searchBar.requestFocus();
                }
                ViewUtils.setSoftInputVisible(editText, false);
                break;
            default:
                this.searchView.requestFocusAndShowKeyboard();
                break;
        }
    }
}
