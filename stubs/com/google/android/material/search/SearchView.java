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
    public final EditText p;
    /** The search bar this view opens from, or null. */
    public SearchBar x;
    private SearchTransitionState transitionState = SearchTransitionState.HIDDEN;

    public SearchView(Context context) {
        super(context);
        p = new EditText(context);
        addView(p);
    }

    /** Clears the search field's focus and hides the keyboard. */
    public void b() {
        p.clearFocus();
        keyboard().hideSoftInputFromWindow(p.getWindowToken(), 0);
    }

    /** @return whether the window leaves the layout alone when the keyboard shows (adjust nothing) */
    public boolean c() {
        Context context = getContext();
        return context instanceof Activity
                && (((Activity) context).getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /** Focuses the search field and shows the keyboard. */
    public void d() {
        p.requestFocus();
        keyboard().showSoftInput(p, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Sets the transition state. */
    public void f(SearchTransitionState state) {
        transitionState = state;
    }

    private InputMethodManager keyboard() {
        return getContext().getSystemService(InputMethodManager.class);
    }
}
