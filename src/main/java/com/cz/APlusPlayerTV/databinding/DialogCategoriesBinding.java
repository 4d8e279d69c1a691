/*
 * Wraps an inflated dialog_categories layout and holds typed references to its background image,
 * its root frame and a RecyclerView, so callers can skip repeated findViewById calls. Either
 * inflate overload creates the view tree and hands its root to bind. bind looks up each child by
 * ID and throws if one is absent. getRoot returns the frame that both rootView and lyHide refer
 * to.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

public final class DialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * it is never a separate view.
   */
  @NonNull
  public final FrameLayout lyHide;

  @NonNull
  public final RecyclerView rvHideCategory;

  private DialogCategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull FrameLayout lyHide, @NonNull RecyclerView rvHideCategory) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.lyHide = lyHide;
    this.rvHideCategory = rvHideCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToRoot
    // stays false so the call returns the inflated view rather than the parent, and the view is
    // added by hand below. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      FrameLayout lyHide = (FrameLayout) rootView;

      id = R.id.rvHideCategory;
      RecyclerView rvHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHideCategory == null) {
        break missingId;
      }

      return new DialogCategoriesBinding((FrameLayout) rootView, imgBg, lyHide, rvHideCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
