/*
 * Holds typed references to the views of activity_change_server, so the activity need not look
 * them up itself. inflate builds the view tree and passes it to bind, which finds each required
 * view by id in a fixed order. bind throws at the first view that is missing, and the binding is
 * created only when all nine are found.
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
 * Binds activity_change_server. The root is a FrameLayout, as ChangeServerActivity casts it;
 * imgBack and cvOpenPlayList are TextViews in the layout.
 */
public final class ActivityChangeServerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cvOpenPlayList;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyInstructions;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtMacAddress;

  private ActivityChangeServerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cvOpenPlayList, @NonNull EditText edtSearch,
      @NonNull FrameLayout frameContainer, @NonNull TextView imgBack, @NonNull ImageView imgBg,
      @NonNull LinearLayout lyInstructions, @NonNull RecyclerView rvPlayList,
      @NonNull TextView txtDeviceKey, @NonNull TextView txtMacAddress) {
    this.rootView = rootView;
    this.cvOpenPlayList = cvOpenPlayList;
    this.edtSearch = edtSearch;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyInstructions = lyInstructions;
    this.rvPlayList = rvPlayList;
    this.txtDeviceKey = txtDeviceKey;
    this.txtMacAddress = txtMacAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters suited to it; attaching is
    // done separately, after inflation.
    View root = inflater.inflate(R.layout.activity_change_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an exit: any failed lookup breaks out to the throw below,
    // skipping the remaining lookups and the constructor.
    missingId: {
      // id is set before each lookup, so when a lookup breaks out, id still holds the id of the
      // view that was not found.
      id = R.id.cvOpenPlayList;
      TextView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
        break missingId;
      }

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
      TextView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lyInstructions;
      LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lyInstructions == null) {
        break missingId;
      }

      id = R.id.rvPlayList;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has succeeded; a root of another
      // type would fail here with a ClassCastException.
      return new ActivityChangeServerBinding((FrameLayout) rootView, cvOpenPlayList, edtSearch,
          frameContainer, imgBack, imgBg, lyInstructions, rvPlayList, txtDeviceKey, txtMacAddress);
    }
    // getResourceName gives the full name, package:id/entry, so a missing edtSearch yields a
    // message ending in "id/edtSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
