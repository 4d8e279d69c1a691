/*
 * Maps activity_series_details to fourteen typed child views, among them a RatingBar, a Spinner
 * and a RecyclerView. inflate creates the tree and passes it to bind. bind checks the IDs one by
 * one and stops at the first one it cannot find. Only a complete set reaches the private
 * constructor, so code that holds a binding can use every field without null checks. The binding
 * only holds references and does not fill the spinner, the list or the texts.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

/**
 * Binds activity_series_details: cover, season spinner, episode list, Favourite and the
 * description block.
 */
public final class ActivitySeriesDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same ID name as the overlay host in the other screens' bindings, so code that places
   * overlays by R.id.frameContainer finds this view here.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSeries;

  @NonNull
  public final LinearLayout layDesc;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyFavourite;

  /**
   * A RatingBar next to the txtRating label; the two are separate views, and nothing here keeps
   * their values in step.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Required like every other field; the binding attaches no adapter, so the list stays empty
   * until other code sets one.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  /**
   * Bound as a plain Spinner; its entries and selection listener are left to the code that uses
   * the binding.
   */
  @NonNull
  public final Spinner spSessions;

  @NonNull
  public final TextView txtFavourite;

  @NonNull
  public final TextView txtPlot;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSeriesName;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees the
   * non-null arguments.
   */
  private ActivitySeriesDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgSeries, @NonNull LinearLayout layDesc, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyFavourite, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvEpisode, @NonNull Spinner spSessions, @NonNull TextView txtFavourite,
      @NonNull TextView txtPlot, @NonNull TextView txtRating, @NonNull TextView txtSeriesName) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgSeries = imgSeries;
    this.layDesc = layDesc;
    this.lyContent = lyContent;
    this.lyFavourite = lyFavourite;
    this.ratingBar = ratingBar;
    this.rvEpisode = rvEpisode;
    this.spSessions = spSessions;
    this.txtFavourite = txtFavourite;
    this.txtPlot = txtPlot;
    this.txtRating = txtRating;
    this.txtSeriesName = txtSeriesName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params match the parent's type without
    // attaching; with true, inflate would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit: a break skips the constructor and goes
    // to the throw below.
    missingId: {
      // The order of lookups sets which ID gets reported when several are missing: only the first
      // in this order shows up in the exception.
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

      id = R.id.imgSeries;
      ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSeries == null) {
        break missingId;
      }

      id = R.id.layDesc;
      LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.lyContent;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view under this ID that is not a RatingBar throws ClassCastException at this assignment,
      // not the missing-view exception.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvEpisode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.spSessions;
      Spinner spSessions = ViewBindings.findChildViewById(rootView, id);
      if (spSessions == null) {
        break missingId;
      }

      id = R.id.txtFavourite;
      TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourite == null) {
        break missingId;
      }

      id = R.id.txtPlot;
      TextView txtPlot = ViewBindings.findChildViewById(rootView, id);
      if (txtPlot == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSeriesName;
      TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesName == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; a non-FrameLayout root throws ClassCastException at this
      // cast.
      return new ActivitySeriesDetailsBinding((FrameLayout) rootView, frameContainer, imgBack,
          imgBg, imgSeries, layDesc, lyContent, lyFavourite, ratingBar, rvEpisode, spSessions,
          txtFavourite, txtPlot, txtRating, txtSeriesName);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure bind reports for a missing view, so callers cannot
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
