package com.google.android.material.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for the material TabLayout: only the member the app calls.
 */
public class TabLayout extends HorizontalScrollView {
    /**
     * True when the tab indicator spans the whole tab, not just its content.
     */
    public boolean tabIndicatorFullWidth;

    public TabLayout(Context context) {
        super(context);
    }
}
