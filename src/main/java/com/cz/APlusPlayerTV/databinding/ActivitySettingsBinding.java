/*
 * Holds typed references to the twenty-one child views of activity_settings, so screen code can
 * set click handlers and texts without looking up IDs itself. The inflate overloads inflate the
 * layout and then run bind. bind resolves each ID in declaration order and throws on the first
 * missing one. Several members are typed as plain View rather than a subclass, which limits
 * callers to View methods unless they cast. As in the other bindings, an instance exists only when
 * every lookup succeeded, so no field is ever null.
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
 * Binds activity_settings: the six menu rows with their icons and labels, logo, back, background
 * and the overlay host frameContainer.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as click or focus handling are available
   * without a cast; the same holds for the other cv fields, imgBack and the ly rows.
   */
  @NonNull
  public final View cvHideLiveCategory;

  @NonNull
  public final View cvHideSeriesCategory;

  @NonNull
  public final View cvHideVodCategory;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Also a plain View here, while imgBg and the icon fields are ImageViews; code that needs
   * ImageView methods on it must cast.
   */
  @NonNull
  public final View imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHideLive;

  @NonNull
  public final ImageView imgHideVOD;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSeriesCat;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgUserAcc;

  /**
   * A View with no label field of its own; its icon and text are bound separately as imgLang and
   * tvLang.
   */
  @NonNull
  public final View lyLanguage;

  @NonNull
  public final View lyTheme;

  @NonNull
  public final View lyUserAccount;

  @NonNull
  public final TextView tvHideLive;

  @NonNull
  public final TextView tvHideVOD;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvSeriesCat;

  @NonNull
  public final TextView tvUserAcc;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull View cvHideLiveCategory,
      @NonNull View cvHideSeriesCategory, @NonNull View cvHideVodCategory,
      @NonNull FrameLayout frameContainer, @NonNull View imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgHideLive, @NonNull ImageView imgHideVOD, @NonNull ImageView imgLang,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSeriesCat, @NonNull ImageView imgTheme,
      @NonNull ImageView imgUserAcc, @NonNull View lyLanguage, @NonNull View lyTheme,
      @NonNull View lyUserAccount, @NonNull TextView tvHideLive, @NonNull TextView tvHideVOD,
      @NonNull TextView tvLang, @NonNull TextView tvSeriesCat, @NonNull TextView tvUserAcc) {
    this.rootView = rootView;
    this.cvHideLiveCategory = cvHideLiveCategory;
    this.cvHideSeriesCategory = cvHideSeriesCategory;
    this.cvHideVodCategory = cvHideVodCategory;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgHideLive = imgHideLive;
    this.imgHideVOD = imgHideVOD;
    this.imgLang = imgLang;
    this.imgLogo = imgLogo;
    this.imgSeriesCat = imgSeriesCat;
    this.imgTheme = imgTheme;
    this.imgUserAcc = imgUserAcc;
    this.lyLanguage = lyLanguage;
    this.lyTheme = lyTheme;
    this.lyUserAccount = lyUserAccount;
    this.tvHideLive = tvHideLive;
    this.tvHideVOD = tvHideVOD;
    this.tvLang = tvLang;
    this.tvSeriesCat = tvSeriesCat;
    this.tvUserAcc = tvUserAcc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's own root; that root is then
    // attached by hand if asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If this is true, parent must be non-null; a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below that fails breaks out of this block, skipping the return and reaching the
    // throw with id still naming the failed lookup.
    missingId: {
      // The three cv rows are checked first; if cvHideSeriesCategory is absent, the break happens
      // with id equal to R.id.cvHideSeriesCategory, and nothing after it is looked up.
      id = R.id.cvHideLiveCategory;
      View cvHideLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideLiveCategory == null) {
        break missingId;
      }

      id = R.id.cvHideSeriesCategory;
      View cvHideSeriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideSeriesCategory == null) {
        break missingId;
      }

      id = R.id.cvHideVodCategory;
      View cvHideVodCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideVodCategory == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      // Because the variable is View, any view class under imgBack is accepted here; only the
      // ImageView-typed lookups can throw ClassCastException on a mismatch.
      View imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgHideLive;
      ImageView imgHideLive = ViewBindings.findChildViewById(rootView, id);
      if (imgHideLive == null) {
        break missingId;
      }

      id = R.id.imgHideVOD;
      ImageView imgHideVOD = ViewBindings.findChildViewById(rootView, id);
      if (imgHideVOD == null) {
        break missingId;
      }

      id = R.id.imgLang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgSeriesCat;
      ImageView imgSeriesCat = ViewBindings.findChildViewById(rootView, id);
      if (imgSeriesCat == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.imgUserAcc;
      ImageView imgUserAcc = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAcc == null) {
        break missingId;
      }

      id = R.id.lyLanguage;
      View lyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      id = R.id.lyTheme;
      View lyTheme = ViewBindings.findChildViewById(rootView, id);
      if (lyTheme == null) {
        break missingId;
      }

      id = R.id.lyUserAccount;
      View lyUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyUserAccount == null) {
        break missingId;
      }

      id = R.id.tvHideLive;
      TextView tvHideLive = ViewBindings.findChildViewById(rootView, id);
      if (tvHideLive == null) {
        break missingId;
      }

      id = R.id.tvHideVOD;
      TextView tvHideVOD = ViewBindings.findChildViewById(rootView, id);
      if (tvHideVOD == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvSeriesCat;
      TextView tvSeriesCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCat == null) {
        break missingId;
      }

      id = R.id.tvUserAcc;
      TextView tvUserAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAcc == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivitySettingsBinding((FrameLayout) rootView, cvHideLiveCategory,
          cvHideSeriesCategory, cvHideVodCategory, frameContainer, imgBack, imgBg, imgHideLive,
          imgHideVOD, imgLang, imgLogo, imgSeriesCat, imgTheme, imgUserAcc, lyLanguage, lyTheme,
          lyUserAccount, tvHideLive, tvHideVOD, tvLang, tvSeriesCat, tvUserAcc);
    }
    // Converts the failed numeric ID to its full resource name, package:id/entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so bind's @NonNull result holds; both inflate methods let
    // it pass through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
