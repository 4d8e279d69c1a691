/*
 * Binds the sixteen child views of activity_user_account to typed fields, so account screen code
 * can fill texts and wire controls directly. A caller inflates through inflate, which ends in
 * bind, or hands an existing root to bind. bind checks each ID in order and throws on the first
 * one not found, so a returned binding always has every field set. Controls that only need clicks
 * are typed as plain View, while the text fields are TextViews ready for setText.
 */
package com.cz.APlusPlayerTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.APlusPlayerTV.R;

/**
 * Binds activity_user_account: the account texts, the copy, portal, logout and back controls,
 * and the overlay host frameContainer.
 */
public final class ActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View, so callers can attach click listeners but need a cast for any button-specific
   * method.
   */
  @NonNull
  public final View btnLogout;

  @NonNull
  public final View cvOpenPlayList;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View imgBack;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed View, as is imgCopyMac; bind does not require either one to be an ImageView.
   */
  @NonNull
  public final View imgCopyKey;

  @NonNull
  public final View imgCopyMac;

  @NonNull
  public final TextView tvPassword;

  /**
   * Typed View despite its tv prefix, so setText is not available on it without a cast.
   */
  @NonNull
  public final View tvUnlogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView txtAppStatus;

  /**
   * A TextView the binding leaves empty; its text has to be set by the code that uses the binding.
   */
  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtPlaylistExpiry;

  /**
   * Private; bind is the only caller, and it passes only views it has found, so every field is
   * non-null.
   */
  private ActivityUserAccountBinding(@NonNull FrameLayout rootView, @NonNull View btnLogout,
      @NonNull View cvOpenPlayList, @NonNull FrameLayout frameContainer, @NonNull View imgBack,
      @NonNull ImageView imgBg, @NonNull View imgCopyKey, @NonNull View imgCopyMac,
      @NonNull TextView tvPassword, @NonNull View tvUnlogin, @NonNull TextView tvUserId,
      @NonNull TextView tvWebsite, @NonNull TextView txtAppStatus, @NonNull TextView txtDeviceKey,
      @NonNull TextView txtExpireDate, @NonNull TextView txtMacAddress,
      @NonNull TextView txtPlaylistExpiry) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cvOpenPlayList = cvOpenPlayList;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCopyKey = imgCopyKey;
    this.imgCopyMac = imgCopyMac;
    this.tvPassword = tvPassword;
    this.tvUnlogin = tvUnlogin;
    this.tvUserId = tvUserId;
    this.tvWebsite = tvWebsite;
    this.txtAppStatus = txtAppStatus;
    this.txtDeviceKey = txtDeviceKey;
    this.txtExpireDate = txtExpireDate;
    this.txtMacAddress = txtMacAddress;
    this.txtPlaylistExpiry = txtPlaylistExpiry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root is detached and gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so inflate returns the layout's own root, which
    // bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with one exit per failed lookup: the break jumps past the return to the
    // throw that reports id.
    missingId: {
      // Lookups run in a fixed order: with btnLogout present and cvOpenPlayList missing, the break
      // leaves id at R.id.cvOpenPlayList and no later ID is checked.
      id = R.id.btnLogout;
      View btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cvOpenPlayList;
      View cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      View imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCopyKey;
      View imgCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyKey == null) {
        break missingId;
      }

      id = R.id.imgCopyMac;
      View imgCopyMac = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyMac == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvUnlogin;
      View tvUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlogin == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.txtAppStatus;
      TextView txtAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAppStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtExpireDate;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txtPlaylistExpiry;
      TextView txtPlaylistExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistExpiry == null) {
        break missingId;
      }

      // All sixteen children were found; the cast throws ClassCastException if the layout's root
      // is not a FrameLayout.
      return new ActivityUserAccountBinding((FrameLayout) rootView, btnLogout, cvOpenPlayList,
          frameContainer, imgBack, imgBg, imgCopyKey, imgCopyMac, tvPassword, tvUnlogin, tvUserId,
          tvWebsite, txtAppStatus, txtDeviceKey, txtExpireDate, txtMacAddress, txtPlaylistExpiry);
    }
    // getResourceName turns the failed ID into its package:id/entry name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
