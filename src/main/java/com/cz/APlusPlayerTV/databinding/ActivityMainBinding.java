/*
 * Turns the activity_main layout into typed references to its eighteen child views, so screen code
 * does not need repeated findViewById calls. A caller either uses one of the inflate methods,
 * which always end in bind, or passes an already inflated root straight to bind. bind looks up
 * every ID in a fixed order and calls the private constructor only after all of them are found, so
 * a returned binding never holds a null field. The root must be a FrameLayout, and the object
 * keeps no state beyond the references set once in the constructor.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

/**
 * Binds activity_main: the five home buttons, each with its image and label, the logo, the
 * background and frameContainer, the host of the overlays.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Set from the same view that was passed to bind, after bind casts it to FrameLayout; it is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFilms;

  @NonNull
  public final LinearLayout btnLiveTv;

  @NonNull
  public final LinearLayout btnPlaylist;

  @NonNull
  public final LinearLayout btnSeries;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFlim;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPlaylist;

  @NonNull
  public final ImageView imgSeries;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView tvFilms;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSetting;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFilms,
      @NonNull LinearLayout btnLiveTv, @NonNull LinearLayout btnPlaylist,
      @NonNull LinearLayout btnSeries, @NonNull LinearLayout btnSettings,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBg, @NonNull ImageView imgFlim,
      @NonNull ImageView imgLive, @NonNull ImageView imgLogo, @NonNull ImageView imgPlaylist,
      @NonNull ImageView imgSeries, @NonNull ImageView imgSettings, @NonNull TextView tvFilms,
      @NonNull TextView tvLive, @NonNull TextView tvPlayList, @NonNull TextView tvSeries,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.btnFilms = btnFilms;
    this.btnLiveTv = btnLiveTv;
    this.btnPlaylist = btnPlaylist;
    this.btnSeries = btnSeries;
    this.btnSettings = btnSettings;
    this.frameContainer = frameContainer;
    this.imgBg = imgBg;
    this.imgFlim = imgFlim;
    this.imgLive = imgLive;
    this.imgLogo = imgLogo;
    this.imgPlaylist = imgPlaylist;
    this.imgSeries = imgSeries;
    this.imgSettings = imgSettings;
    this.tvFilms = tvFilms;
    this.tvLive = tvLive;
    this.tvPlayList = tvPlayList;
    this.tvSeries = tvSeries;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root gets no parent-built layout params, and the caller
   * must add getRoot() to a container itself if it needs one.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. With true, inflate
    // would return the parent, not this layout's FrameLayout, and bind's lookups and cast would
    // run on the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still names the lookup that
    // failed, and the message after the block uses it.
    int id;
    missingId: {
      // IDs are tried in this fixed order, and the first one not found ends the search: if
      // btnFilms exists but btnLiveTv does not, the break leaves id at R.id.btnLiveTv and no later
      // ID is tried.
      id = R.id.btnFilms;
      // The result's type is inferred from this variable, so a view of another class under this ID
      // throws ClassCastException here instead of counting as missing.
      LinearLayout btnFilms = ViewBindings.findChildViewById(rootView, id);
      if (btnFilms == null) {
        break missingId;
      }

      id = R.id.btnLiveTv;
      LinearLayout btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = R.id.btnPlaylist;
      LinearLayout btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = R.id.btnSeries;
      LinearLayout btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgFlim;
      ImageView imgFlim = ViewBindings.findChildViewById(rootView, id);
      if (imgFlim == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaylist;
      ImageView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.imgSeries;
      ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSeries == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tvFilms;
      TextView tvFilms = ViewBindings.findChildViewById(rootView, id);
      if (tvFilms == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvPlayList;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, btnFilms, btnLiveTv, btnPlaylist,
          btnSeries, btnSettings, frameContainer, imgBg, imgFlim, imgLive, imgLogo, imgPlaylist,
          imgSeries, imgSettings, tvFilms, tvLive, tvPlayList, tvSeries, tvSetting);
    }
    // getResourceName returns the full name of the failed ID in the form package:id/entry, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, and the exception passes out of both inflate methods
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
