/*
 * Gives typed access to the dialog_change_theme layout, whose root is a RelativeLayout holding a
 * close button, a background image, a background view, a dialog frame and a RecyclerView list. The
 * inflate overloads create the view tree and delegate to bind. bind resolves all five children by
 * ID and either returns the binding or throws, naming the first one that is absent.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

public final class DialogChangeThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed only as View, so a widget of any class with the lay_bg ID satisfies the lookup.
   */
  @NonNull
  public final View layBg;

  /**
   * Found by a child lookup rather than taken from the root, since the root here is a
   * RelativeLayout.
   */
  @NonNull
  public final FrameLayout layDialog;

  @NonNull
  public final RecyclerView rvList;

  private DialogChangeThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgBg, @NonNull View layBg, @NonNull FrameLayout layDialog,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBg = imgBg;
    this.layBg = layBg;
    this.layDialog = layDialog;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      View layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      FrameLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogChangeThemeBinding((RelativeLayout) rootView, btnClose, imgBg,
          layBg, layDialog, rvList);
    }
    // getResourceName turns the failed ID into its package:type/entry name, for example one ending
    // in id/rv_list when the list is missing. The NullPointerException then stops binding instead
    // of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
