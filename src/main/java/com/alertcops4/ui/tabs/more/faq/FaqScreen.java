package com.alertcops4.ui.tabs.more.faq;

import android.os.Bundle;

import com.alertcops4.ui.base.BaseActivity;

import unnamed.R;

/**
 * An entry of the more menu; shows its title and its text.
 */
public class FaqScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq);
        setTitle(R.string.more_faq);
    }
}
