/*
 * Holds typed references to the sixteen views of activity_film_detail below its FrameLayout root.
 * inflate builds the layout and hands it to bind, which searches for each view by id in a fixed
 * order. The constructor runs only when every search has succeeded, so every public field is
 * non-null once a binding exists. Callers read the fields directly; nothing here sets text or
 * images.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

/**
 * Binds activity_film_detail: poster, Play and Favourite, and the info block layPlayListType.
 */
public final class ActivityFilmDetailBinding implements ViewBinding {
  /**
   * This is the view to display or attach; every public field lies beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final LinearLayout layPlayListType;

  /**
   * Exposed with its RatingBar type, so callers can set the rating without casting.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFavourite;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtPlot;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtReleaseDate;

  private ActivityFilmDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgMovie, @NonNull LinearLayout layPlayListType,
      @NonNull RatingBar ratingBar, @NonNull TextView txtAge, @NonNull TextView txtCast,
      @NonNull TextView txtDirector, @NonNull TextView txtDuration, @NonNull TextView txtFavourite,
      @NonNull TextView txtName, @NonNull TextView txtPlay, @NonNull TextView txtPlot,
      @NonNull TextView txtRating, @NonNull TextView txtReleaseDate) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgMovie = imgMovie;
    this.layPlayListType = layPlayListType;
    this.ratingBar = ratingBar;
    this.txtAge = txtAge;
    this.txtCast = txtCast;
    this.txtDirector = txtDirector;
    this.txtDuration = txtDuration;
    this.txtFavourite = txtFavourite;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
    this.txtPlot = txtPlot;
    this.txtRating = txtRating;
    this.txtReleaseDate = txtReleaseDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // by hand after the parent has supplied its layout parameters.
    View root = inflater.inflate(R.layout.activity_film_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out of this labelled block, so control reaches the throw with id
    // naming that view.
    missingId: {
      // Lookups run in a fixed order and the first miss ends the search. If both imgMovie and
      // txtPlot were absent, id would hold R.id.imgMovie and only that name would be reported.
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

      id = R.id.imgMovie;
      ImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.layPlayListType;
      LinearLayout layPlayListType = ViewBindings.findChildViewById(rootView, id);
      if (layPlayListType == null) {
        break missingId;
      }

      // If the view with this id is not a RatingBar, the assignment throws ClassCastException
      // instead of breaking out to the missing-view message.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtDirector;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtFavourite;
      TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourite == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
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

      id = R.id.txtReleaseDate;
      TextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The arguments must follow the constructor's order field by
      // field, because ten of them are TextViews and a swap would still compile.
      return new ActivityFilmDetailBinding((FrameLayout) rootView, frameContainer, imgBack, imgBg,
          imgMovie, layPlayListType, ratingBar, txtAge, txtCast, txtDirector, txtDuration,
          txtFavourite, txtName, txtPlay, txtPlot, txtRating, txtReleaseDate);
    }
    // Reached only after a break. getResourceName turns the number in id into a readable name, for
    // example one ending in "id/txtPlot".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a binding is never half-built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
