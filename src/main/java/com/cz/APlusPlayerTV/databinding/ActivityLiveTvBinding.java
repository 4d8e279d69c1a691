/*
 * Binds the three views of activity_live_tv under a FrameLayout root. inflate builds the layout,
 * and bind looks up andExoPlayerView, imgBack and imgBg in that order. bind returns a binding only
 * when all three exist and otherwise throws with the first missing id.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;
import com.potyvideo.library.AndExoPlayerView;

/**
 * Binds activity_live_tv: the background, the stream view and the back button.
 */
public final class ActivityLiveTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  private ActivityLiveTvBinding(@NonNull FrameLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the throw, with id still set to that
    // view's id.
    missingId: {
      id = R.id.andExoPlayerView;
      // The local's type sets what the view must be; a view with this id of another type throws
      // ClassCastException here instead of breaking out.
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      return new ActivityLiveTvBinding((FrameLayout) rootView, andExoPlayerView, imgBack, imgBg);
    }
    // For example, a layout without imgBg arrives here with id equal to R.id.imgBg, and the
    // message ends in "id/imgBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
