/*
 * Binds the dialog_language layout, a root frame holding a background image and 29 text views
 * named after languages, so callers can reach each one as a typed field. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the image and the 29 text views one
 * after another, keeps the root itself as layDialog, and passes all 32 views to the private
 * constructor. The first lookup that returns null ends binding with an exception naming that ID,
 * so a binding is never built with a missing view.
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

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its lookup runs first, so this is the ID reported when the layout lacks every child.
   */
  @NonNull
  public final ImageView imgBg;

  /**
   * Refers to the root frame itself, not a child: bind takes it by casting rootView, so layDialog
   * and getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout layDialog;

  /**
   * The 29 text fields from here on are declared, assigned and looked up in one fixed order, a
   * case-sensitive alphabetical sort of their names. That is why txtSLOVENIAN comes before
   * txtSerbian: 'L' sorts before 'e'.
   */
  @NonNull
  public final TextView txtAlbanian;

  @NonNull
  public final TextView txtArabic;

  @NonNull
  public final TextView txtBulgarian;

  @NonNull
  public final TextView txtCebuano;

  @NonNull
  public final TextView txtChinese;

  @NonNull
  public final TextView txtDanish;

  @NonNull
  public final TextView txtDutch;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtEsperanto;

  @NonNull
  public final TextView txtFrench;

  @NonNull
  public final TextView txtGerman;

  @NonNull
  public final TextView txtGreek;

  @NonNull
  public final TextView txtHindi;

  @NonNull
  public final TextView txtIcelandic;

  @NonNull
  public final TextView txtIndonesia;

  @NonNull
  public final TextView txtItalian;

  @NonNull
  public final TextView txtLatin;

  @NonNull
  public final TextView txtMalay;

  @NonNull
  public final TextView txtPolish;

  @NonNull
  public final TextView txtPortuguese;

  @NonNull
  public final TextView txtRussian;

  /**
   * The field name matches the ID R.id.txtSLOVENIAN, but renaming the field alone does not change
   * the ID that the lookup in bind uses.
   */
  @NonNull
  public final TextView txtSLOVENIAN;

  @NonNull
  public final TextView txtSerbian;

  @NonNull
  public final TextView txtSlovakian;

  @NonNull
  public final TextView txtSpanish;

  @NonNull
  public final TextView txtThai;

  @NonNull
  public final TextView txtTurkish;

  @NonNull
  public final TextView txtUkraine;

  @NonNull
  public final TextView txtVietnamese;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the field order: all 29 text views share one type, so a swapped
   * pair would compile without error.
   */
  private DialogLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull FrameLayout layDialog, @NonNull TextView txtAlbanian, @NonNull TextView txtArabic,
      @NonNull TextView txtBulgarian, @NonNull TextView txtCebuano, @NonNull TextView txtChinese,
      @NonNull TextView txtDanish, @NonNull TextView txtDutch, @NonNull TextView txtEnglish,
      @NonNull TextView txtEsperanto, @NonNull TextView txtFrench, @NonNull TextView txtGerman,
      @NonNull TextView txtGreek, @NonNull TextView txtHindi, @NonNull TextView txtIcelandic,
      @NonNull TextView txtIndonesia, @NonNull TextView txtItalian, @NonNull TextView txtLatin,
      @NonNull TextView txtMalay, @NonNull TextView txtPolish, @NonNull TextView txtPortuguese,
      @NonNull TextView txtRussian, @NonNull TextView txtSLOVENIAN, @NonNull TextView txtSerbian,
      @NonNull TextView txtSlovakian, @NonNull TextView txtSpanish, @NonNull TextView txtThai,
      @NonNull TextView txtTurkish, @NonNull TextView txtUkraine, @NonNull TextView txtVietnamese) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layDialog = layDialog;
    this.txtAlbanian = txtAlbanian;
    this.txtArabic = txtArabic;
    this.txtBulgarian = txtBulgarian;
    this.txtCebuano = txtCebuano;
    this.txtChinese = txtChinese;
    this.txtDanish = txtDanish;
    this.txtDutch = txtDutch;
    this.txtEnglish = txtEnglish;
    this.txtEsperanto = txtEsperanto;
    this.txtFrench = txtFrench;
    this.txtGerman = txtGerman;
    this.txtGreek = txtGreek;
    this.txtHindi = txtHindi;
    this.txtIcelandic = txtIcelandic;
    this.txtIndonesia = txtIndonesia;
    this.txtItalian = txtItalian;
    this.txtLatin = txtLatin;
    this.txtMalay = txtMalay;
    this.txtPolish = txtPolish;
    this.txtPortuguese = txtPortuguese;
    this.txtRussian = txtRussian;
    this.txtSLOVENIAN = txtSLOVENIAN;
    this.txtSerbian = txtSerbian;
    this.txtSlovakian = txtSlovakian;
    this.txtSpanish = txtSpanish;
    this.txtThai = txtThai;
    this.txtTurkish = txtTurkish;
    this.txtUkraine = txtUkraine;
    this.txtVietnamese = txtVietnamese;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's layout attributes are not resolved
   * against a container.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so inflate returns the layout
    // root. The attach, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each lookup first writes its ID into id,
    // and a null result breaks out with id still holding that ID.
    missingId: {
      id = R.id.imgBg;
      // The search covers the root's descendants; the root itself is not compared, so it could not
      // be found this way.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast, which throws ClassCastException if
      // dialog_language has a different root type. Because this step uses no ID, it can never be
      // the one reported.
      FrameLayout layDialog = (FrameLayout) rootView;

      // From here each text view is looked up in turn. For example, if txtGreek is absent, imgBg
      // and the eleven text lookups before it succeed, the twelfth text lookup returns null, and
      // id leaves the block equal to R.id.txtGreek.
      id = R.id.txtAlbanian;
      TextView txtAlbanian = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbanian == null) {
        break missingId;
      }

      id = R.id.txtArabic;
      TextView txtArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtArabic == null) {
        break missingId;
      }

      id = R.id.txtBulgarian;
      TextView txtBulgarian = ViewBindings.findChildViewById(rootView, id);
      if (txtBulgarian == null) {
        break missingId;
      }

      id = R.id.txtCebuano;
      TextView txtCebuano = ViewBindings.findChildViewById(rootView, id);
      if (txtCebuano == null) {
        break missingId;
      }

      id = R.id.txtChinese;
      TextView txtChinese = ViewBindings.findChildViewById(rootView, id);
      if (txtChinese == null) {
        break missingId;
      }

      id = R.id.txtDanish;
      TextView txtDanish = ViewBindings.findChildViewById(rootView, id);
      if (txtDanish == null) {
        break missingId;
      }

      id = R.id.txtDutch;
      TextView txtDutch = ViewBindings.findChildViewById(rootView, id);
      if (txtDutch == null) {
        break missingId;
      }

      id = R.id.txtEnglish;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtEsperanto;
      TextView txtEsperanto = ViewBindings.findChildViewById(rootView, id);
      if (txtEsperanto == null) {
        break missingId;
      }

      id = R.id.txtFrench;
      TextView txtFrench = ViewBindings.findChildViewById(rootView, id);
      if (txtFrench == null) {
        break missingId;
      }

      id = R.id.txtGerman;
      TextView txtGerman = ViewBindings.findChildViewById(rootView, id);
      if (txtGerman == null) {
        break missingId;
      }

      id = R.id.txtGreek;
      TextView txtGreek = ViewBindings.findChildViewById(rootView, id);
      if (txtGreek == null) {
        break missingId;
      }

      id = R.id.txtHindi;
      TextView txtHindi = ViewBindings.findChildViewById(rootView, id);
      if (txtHindi == null) {
        break missingId;
      }

      id = R.id.txtIcelandic;
      TextView txtIcelandic = ViewBindings.findChildViewById(rootView, id);
      if (txtIcelandic == null) {
        break missingId;
      }

      id = R.id.txtIndonesia;
      TextView txtIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (txtIndonesia == null) {
        break missingId;
      }

      id = R.id.txtItalian;
      TextView txtItalian = ViewBindings.findChildViewById(rootView, id);
      if (txtItalian == null) {
        break missingId;
      }

      id = R.id.txtLatin;
      TextView txtLatin = ViewBindings.findChildViewById(rootView, id);
      if (txtLatin == null) {
        break missingId;
      }

      id = R.id.txtMalay;
      TextView txtMalay = ViewBindings.findChildViewById(rootView, id);
      if (txtMalay == null) {
        break missingId;
      }

      id = R.id.txtPolish;
      TextView txtPolish = ViewBindings.findChildViewById(rootView, id);
      if (txtPolish == null) {
        break missingId;
      }

      id = R.id.txtPortuguese;
      TextView txtPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (txtPortuguese == null) {
        break missingId;
      }

      id = R.id.txtRussian;
      TextView txtRussian = ViewBindings.findChildViewById(rootView, id);
      if (txtRussian == null) {
        break missingId;
      }

      id = R.id.txtSLOVENIAN;
      TextView txtSLOVENIAN = ViewBindings.findChildViewById(rootView, id);
      if (txtSLOVENIAN == null) {
        break missingId;
      }

      id = R.id.txtSerbian;
      TextView txtSerbian = ViewBindings.findChildViewById(rootView, id);
      if (txtSerbian == null) {
        break missingId;
      }

      id = R.id.txtSlovakian;
      TextView txtSlovakian = ViewBindings.findChildViewById(rootView, id);
      if (txtSlovakian == null) {
        break missingId;
      }

      id = R.id.txtSpanish;
      TextView txtSpanish = ViewBindings.findChildViewById(rootView, id);
      if (txtSpanish == null) {
        break missingId;
      }

      id = R.id.txtThai;
      TextView txtThai = ViewBindings.findChildViewById(rootView, id);
      if (txtThai == null) {
        break missingId;
      }

      id = R.id.txtTurkish;
      TextView txtTurkish = ViewBindings.findChildViewById(rootView, id);
      if (txtTurkish == null) {
        break missingId;
      }

      id = R.id.txtUkraine;
      TextView txtUkraine = ViewBindings.findChildViewById(rootView, id);
      if (txtUkraine == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 30 child lookups returned views.
      id = R.id.txtVietnamese;
      TextView txtVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (txtVietnamese == null) {
        break missingId;
      }

      // All 32 views go to the constructor in field order. The root is cast again here and is the
      // same object already held as layDialog.
      return new DialogLanguageBinding((FrameLayout) rootView, imgBg, layDialog, txtAlbanian,
          txtArabic, txtBulgarian, txtCebuano, txtChinese, txtDanish, txtDutch, txtEnglish,
          txtEsperanto, txtFrench, txtGerman, txtGreek, txtHindi, txtIcelandic, txtIndonesia,
          txtItalian, txtLatin, txtMalay, txtPolish, txtPortuguese, txtRussian, txtSLOVENIAN,
          txtSerbian, txtSlovakian, txtSpanish, txtThai, txtTurkish, txtUkraine, txtVietnamese);
    }
    // Reached only through a break. getResourceName maps the held ID to a package:id/entry name,
    // so the message names the exact missing view, for example one ending in id/txtGreek.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a fully populated binding or an exception, never a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
