/*
 * Wraps the inflated activity_video_play layout and holds typed references to its player view, its
 * audio and subtitle buttons and its track list. An instance comes either from inflate, which
 * inflates the layout and hands the root to bind, or from bind on a root that is already inflated.
 * bind looks up each required child by id and fails as a whole if any one is absent, so every
 * public field is non-null once construction succeeds.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds activity_video_play: the full-screen player view, the audio and subtitle buttons and the
 * track list.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAudio;

  @NonNull
  public final TextView btnSubtitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvTracks;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAudio,
      @NonNull TextView btnSubtitle, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvTracks) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSubtitle = btnSubtitle;
    this.playerView = playerView;
    this.rvTracks = rvTracks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup breaks out of the
    // labelled block the message below names the view that was actually missing.
    int id;
    missingId: {
      id = R.id.btnAudio;
      TextView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnSubtitle;
      TextView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvTracks;
      RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTracks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; bind on a root of another type
      // throws ClassCastException.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, btnAudio, btnSubtitle, playerView,
          rvTracks);
    }
    // Reached only through a break; turns the numeric id into its full resource name (package,
    // type and entry) for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
