/*
 * Gives typed access to the nine child views of activity_series: a search box, two RecyclerViews,
 * the favourite row, two labels, back, background and the overlay host frameContainer. inflate
 * builds the view tree and hands it to bind, which checks each ID in turn and builds the binding
 * only when every one is present. Because of this, every public field stays non-null for the life
 * of the object.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Binds activity_series: as activity_films, with the series grid rvSeries.
 */
public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyFavourite;

  /**
   * Looked up under the ID name rvFilmsCategory even in this layout, so activity_series must
   * declare a view with that ID, or bind fails.
   */
  @NonNull
  public final RecyclerView rvFilmsCategory;

  /**
   * A second, separate RecyclerView. Both are required, and the binding sets no adapter or layout
   * manager on either one.
   */
  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  private ActivitySeriesBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull LinearLayout lyFavourite, @NonNull RecyclerView rvFilmsCategory,
      @NonNull RecyclerView rvSeries, @NonNull TextView txtAll, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyFavourite = lyFavourite;
    this.rvFilmsCategory = rvFilmsCategory;
    this.rvSeries = rvSeries;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching separately below keeps the returned root equal to
    // the layout's FrameLayout, which is what bind casts.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the missing ID; the block itself always ends in the return.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.rvFilmsCategory;
      RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmsCategory == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a FrameLayout.
      return new ActivitySeriesBinding((FrameLayout) rootView, edtSearch, frameContainer, imgBack,
          imgBg, lyFavourite, rvFilmsCategory, rvSeries, txtAll, txtCategory);
    }
    // For example, a layout without lyFavourite passes the first four lookups, breaks with id
    // equal to R.id.lyFavourite, and the message shows that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
