package com.google.android.material.search;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import unnamed.SearchTransitionState;

/**
 * Stand-in for the material SearchView: a search field that opens from a search bar, with its
 * keyboard handling and transition state.
 */
public class SearchView extends FrameLayout {
    /** The search field. */
    public final EditText editText;
    /** The search bar this view opens from, or null. */
    public SearchBar searchBar;
    private SearchTransitionState transitionState = SearchTransitionState.HIDDEN;

    public SearchView(Context context) {
        super(context);
        editText = new EditText(context);
        addView(editText);
    }

    /** Clears the search field's focus and hides the keyboard. */
    public void clearFocusAndHideKeyboard() {
        editText.clearFocus();
        keyboard().hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** @return whether the window leaves the layout alone when the keyboard shows (adjust nothing) */
    public boolean isAdjustNothingSoftInputMode() {
        Context context = getContext();
        return context instanceof Activity
                && (((Activity) context).getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /** Focuses the search field and shows the keyboard. */
    public void requestFocusAndShowKeyboard() {
        editText.requestFocus();
        keyboard().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Sets the transition state. */
    public void setTransitionState(SearchTransitionState state) {
        transitionState = state;
    }

    private InputMethodManager keyboard() {
        return getContext().getSystemService(InputMethodManager.class);
    }
}
