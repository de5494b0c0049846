package com.google.android.material.search;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the material SearchBar: a toolbar that opens a search view.
 */
public class SearchBar extends Toolbar {
    /** The view shown in the centre of the bar, or null. */
    public View centerView;

    public SearchBar(Context context) {
        super(context);
    }
}
