/*
 * Binds the dialog_loading layout, a root frame holding a single loading image. inflate builds the
 * tree and passes its root to bind. bind finds the image by ID, reuses the root as layBg, and
 * throws naming imgLoading if that child is absent.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  /**
   * Same object as the root: bind casts rootView to get it, so the layout's root must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layBg;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLoading,
      @NonNull FrameLayout layBg) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layBg = layBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so any failure message here is built from R.id.imgLoading.
    missingId: {
      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      FrameLayout layBg = (FrameLayout) rootView;

      return new DialogLoadingBinding((FrameLayout) rootView, imgLoading, layBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
