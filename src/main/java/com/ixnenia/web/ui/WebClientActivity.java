/*
 * Shows a web page inside a toolbar screen. The toolbar title comes from the "KEY_TITLE" extra,
 * and the "KEY_URL" extra is passed on to a WebFragment placed in the flContainer frame.
 */
package com.ixnenia.web.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.binding.FrameToolbarBinding;

import app.di.base.InjectingActivity;

import app.web.WebFragment;

import com.ixnenia.news.R;

import common.ext.FragmentExtensions;

public final class WebClientActivity extends InjectingActivity {

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_client);
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getIntent().getStringExtra("KEY_TITLE"));
        setSupportActionBar(toolbar);
        // Navigation button closes the screen, letting any shared-element exit transition play
        // first.
        toolbar.setNavigationOnClickListener(view -> finishAfterTransition());
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            int containerId = binding.flContainer.getId();
            String url = getIntent().getStringExtra("KEY_URL");
            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("KEY_URL", url);
            fragment.setArguments(args);
            // The fragment is tagged with WebFragment.CANONICAL_NAME, so it can be looked up later
            // by that tag.
            FragmentExtensions.addTo(this, containerId, fragment, WebFragment.CANONICAL_NAME);
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
