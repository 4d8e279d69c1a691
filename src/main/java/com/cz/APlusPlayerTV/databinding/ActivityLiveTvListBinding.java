/*
 * Gives the live list screen typed access to twenty-one views of activity_live_tv_list beneath a
 * FrameLayout root. inflate creates the layout and hands it to bind, which looks up each view by
 * id in the alphabetical order of the field names. The binding is built only when all views are
 * found; the first missing view aborts the search with an exception naming it. The fields are
 * final, so each stays tied to the same view for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds activity_live_tv_list: the category and channel columns, the preview player with its
 * channel panels, and frameContainer, which hosts the dialogs.
 */
public final class ActivityLiveTvListBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView despite the btn prefix; bind requires the view under this id to be one.
   */
  @NonNull
  public final TextView btnFavourite;

  @NonNull
  public final TextView btnSearch;

  /**
   * An ExoPlayer PlayerView, unlike the AndExoPlayerView in ActivityLiveTvBinding; it shows
   * nothing until a player is set on it.
   */
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgChannelIcon;

  @NonNull
  public final LinearLayout lyChannelInfo;

  /**
   * The Basic panel and its txtChannelNameBasic and txtEpgBasic are separate views from
   * lyChannelInfo, txtChannelName and txtEpg, and both sets must exist in the layout.
   */
  @NonNull
  public final LinearLayout lyChannelInfoBasic;

  @NonNull
  public final LinearLayout lyFavourite;

  @NonNull
  public final LinearLayout lyLiveCategory;

  @NonNull
  public final LinearLayout lyLiveList;

  /**
   * This is a FrameLayout, unlike the LinearLayout fields beside it, and bind requires that type
   * under this id.
   */
  @NonNull
  public final FrameLayout lyPlayer;

  @NonNull
  public final RecyclerView rvLiveCategory;

  @NonNull
  public final RecyclerView rvLiveTVList;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNameBasic;

  @NonNull
  public final TextView txtEpg;

  @NonNull
  public final TextView txtEpgBasic;

  @NonNull
  public final TextView txtStreamType;

  /**
   * Private, so only bind calls it, after every lookup has succeeded. Eight parameters are
   * TextViews and five are LinearLayouts, so a swapped argument would still compile and bind the
   * wrong view.
   */
  private ActivityLiveTvListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFavourite,
      @NonNull TextView btnSearch, @NonNull PlayerView exoplayerView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgChannelIcon, @NonNull LinearLayout lyChannelInfo,
      @NonNull LinearLayout lyChannelInfoBasic, @NonNull LinearLayout lyFavourite,
      @NonNull LinearLayout lyLiveCategory, @NonNull LinearLayout lyLiveList,
      @NonNull FrameLayout lyPlayer, @NonNull RecyclerView rvLiveCategory,
      @NonNull RecyclerView rvLiveTVList, @NonNull TextView txtAll,
      @NonNull TextView txtChannelName, @NonNull TextView txtChannelNameBasic,
      @NonNull TextView txtEpg, @NonNull TextView txtEpgBasic, @NonNull TextView txtStreamType) {
    this.rootView = rootView;
    this.btnFavourite = btnFavourite;
    this.btnSearch = btnSearch;
    this.exoplayerView = exoplayerView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgChannelIcon = imgChannelIcon;
    this.lyChannelInfo = lyChannelInfo;
    this.lyChannelInfoBasic = lyChannelInfoBasic;
    this.lyFavourite = lyFavourite;
    this.lyLiveCategory = lyLiveCategory;
    this.lyLiveList = lyLiveList;
    this.lyPlayer = lyPlayer;
    this.rvLiveCategory = rvLiveCategory;
    this.rvLiveTVList = rvLiveTVList;
    this.txtAll = txtAll;
    this.txtChannelName = txtChannelName;
    this.txtChannelNameBasic = txtChannelNameBasic;
    this.txtEpg = txtEpg;
    this.txtEpgBasic = txtEpgBasic;
    this.txtStreamType = txtStreamType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added at most once: by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, and break out of this labelled block
    // on null. The throw after the block therefore always knows which view was missing.
    missingId: {
      id = R.id.btnFavourite;
      TextView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // If the view with this id is not a PlayerView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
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

      id = R.id.imgChannelIcon;
      ImageView imgChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      id = R.id.lyChannelInfo;
      LinearLayout lyChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfo == null) {
        break missingId;
      }

      id = R.id.lyChannelInfoBasic;
      LinearLayout lyChannelInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfoBasic == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.lyLiveCategory;
      LinearLayout lyLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveCategory == null) {
        break missingId;
      }

      id = R.id.lyLiveList;
      LinearLayout lyLiveList = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveList == null) {
        break missingId;
      }

      // lyPlayer is looked up after lyLiveList, so when both are absent the message names
      // lyLiveList.
      id = R.id.lyPlayer;
      FrameLayout lyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayer == null) {
        break missingId;
      }

      id = R.id.rvLiveCategory;
      RecyclerView rvLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCategory == null) {
        break missingId;
      }

      id = R.id.rvLiveTVList;
      RecyclerView rvLiveTVList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTVList == null) {
        break missingId;
      }

      // txtAll is searched after both RecyclerViews; the order only matters for which missing view
      // is named.
      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtChannelNameBasic;
      TextView txtChannelNameBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNameBasic == null) {
        break missingId;
      }

      id = R.id.txtEpg;
      TextView txtEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtEpg == null) {
        break missingId;
      }

      id = R.id.txtEpgBasic;
      TextView txtEpgBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgBasic == null) {
        break missingId;
      }

      id = R.id.txtStreamType;
      TextView txtStreamType = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamType == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. The cast assumes the root is a
      // FrameLayout and throws ClassCastException if it is not.
      return new ActivityLiveTvListBinding((FrameLayout) rootView, btnFavourite, btnSearch,
          exoplayerView, frameContainer, imgBack, imgBg, imgChannelIcon, lyChannelInfo,
          lyChannelInfoBasic, lyFavourite, lyLiveCategory, lyLiveList, lyPlayer, rvLiveCategory,
          rvLiveTVList, txtAll, txtChannelName, txtChannelNameBasic, txtEpg, txtEpgBasic,
          txtStreamType);
    }
    // getResourceName maps the stored id to package:id/entry; for example, a layout without
    // txtEpgBasic yields a message ending in "id/txtEpgBasic".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding with a null field is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
