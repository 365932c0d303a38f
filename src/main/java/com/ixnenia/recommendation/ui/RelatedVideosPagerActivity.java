/*
 * Shows a pager of related videos by hosting one fragment in a frame container. onCreate injects
 * dependencies before super.onCreate and reads the parent video data and the chosen related video
 * from the launching intent. It then packs both into the fragment's arguments under the same keys
 * and adds the fragment only on a first launch.
 */
package com.ixnenia.recommendation.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FrameBinding;
import app.di.base.InjectingActivity;
import app.feed.model.RelatedVideo;
import app.feed.model.VideoData;
import app.recommendation.ui.RelatedVideosPagerFragment;

import com.ixnenia.news.R;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RelatedVideosPagerActivity extends InjectingActivity {
  public static final RelatedVideosPagerActivity.Companion Companion = new RelatedVideosPagerActivity.Companion(null);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are ready when the base class and
    // any restored fragments start.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    FrameBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_related_videos_pager);
    VideoData parentVideoData = this.getIntent().getParcelableExtra("KEY_PARENT_VIDEO_DATA");
    RelatedVideo video = this.getIntent().getParcelableExtra("KEY_VIDEO");
    // The related video extra is required, so a launch without KEY_VIDEO fails here with a
    // NullPointerException.
    Intrinsics.checkNotNull(video);
    FrameLayout container = binding.flContainer;
    Intrinsics.checkNotNullExpressionValue(container, "binding.flContainer");
    int containerId = container.getId();
    // The parent video data is checked as well, so a missing KEY_PARENT_VIDEO_DATA extra also
    // throws before any fragment is built.
    Intrinsics.checkNotNullParameter(parentVideoData, "parentVideoData");
    Intrinsics.checkNotNullExpressionValue(parentVideoData, "parentVideoData");
    Intrinsics.checkNotNullParameter(video, "relatedVideo");
    Fragment fragment = new RelatedVideosPagerFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("KEY_VIDEO", video);
    bundle.putParcelable("KEY_PARENT_VIDEO_DATA", parentVideoData);
    fragment.setArguments(bundle);
    String fragmentTag = RelatedVideosPagerFragment.TAG;
    // After a recreation the restored pager fragment, with its page and state, is kept.
    if (savedInstanceState != null) {
      return;
    }
    // Replace the container's content with the pager fragment.
    Intrinsics.checkNotNullParameter(this, "$this$replaceFragment");
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(fragmentTag, "tag");
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // A view without an id reports 0, and 0 cannot serve as a fragment container id.
    if (containerId == 0) {
      throw new IllegalArgumentException("Must use non-zero containerViewId");
    } else {
      // The fragment is registered under RelatedVideosPagerFragment.TAG, so the fragment manager
      // can later look it up by that tag.
      fragmentTransaction.replace(containerId, fragment, fragmentTag);
      fragmentTransaction.commit();
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }
}
