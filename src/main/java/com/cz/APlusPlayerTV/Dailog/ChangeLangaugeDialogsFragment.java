/*
 * Shows a list of 29 language rows inside a fragment, stars the active language, and switches the
 * app language when a row is clicked. The hosting activity is picked up in onActivityCreated as
 * the callback target. Each row's click handler reports through that callback: onClickYes after
 * LocaleHelper.setLocale when the chosen code differs from the current one, and onClickNo when it
 * is already active. onViewCreated does all the wiring in one pass: it sizes the panel, loads a
 * background whose URL comes from a cached JSON response, attaches the listeners, stars the
 * current language and focuses the English row. Between clicks, the only state kept here is the
 * star drawables on the rows.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.LocaleHelper;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Extends a plain Fragment, not a dialog class. The dialog look comes from the lay_dialog panel,
 * which onViewCreated sizes to 80% of the screen and centres, and from the touch listener set on
 * that panel.
 */
public class ChangeLangaugeDialogsFragment extends Fragment {

    /**
     * Callback target for every row click. It is public and assigned only in onActivityCreated,
     * and only when the activity implements the interface, so it stays null under any other host
     * and until that method runs. The click handlers read it through the enclosing instance when a
     * row is clicked, not as a copy taken when the listener was registered.
     */
    public DialogClickInteface dialogClickInteface;

    /**
     * Bundle keys for the two optional string arguments. Both factories write these keys and
     * onCreate reads them back, so renaming a key means changing it in all three places.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the bundle strings, filled in onCreate. They stay null when the fragment was built
     * without arguments, or when the bundle holds no value under a key.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, for example after a
     * configuration change. Values therefore travel through setArguments and not through
     * constructor parameters, which would be lost on recreation.
     */
    public ChangeLangaugeDialogsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChangeLangaugeDialogsFragment.
     */
    public static ChangeLangaugeDialogsFragment newInstance(String param1, String param2) {
        // Values go into a Bundle attached to the fragment rather than into fields. The bundle
        // survives the framework recreating the fragment, and onCreate reads the values back from
        // getArguments.
        ChangeLangaugeDialogsFragment fragment = new ChangeLangaugeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments has to be called before the fragment is attached to a host. Calling it
        // right after construction, before the instance is returned, meets that rule.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same argument bundle under the same two keys as the two-argument factory above. A
     * fragment from either factory therefore behaves the same in onCreate and in the rest of the
     * lifecycle.
     */
    public static ChangeLangaugeDialogsFragment newInstance(String param1, String param2, Context context) {
        ChangeLangaugeDialogsFragment fragment = new ChangeLangaugeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Restores the two strings from the argument bundle. The null check covers a fragment made
     * with the bare constructor, where getArguments returns null and reading from it would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a key that is absent, so a bundle lacking either
            // key leaves the matching field null instead of failing.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates dialog_language with attachToRoot set to false. The fragment machinery adds the
     * returned view to the container itself, so attaching it here as well would give the view a
     * second parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_language, container, false);

    }

    /**
     * In the fragment lifecycle this runs after onViewCreated, so the callback field is still
     * unset while the click listeners are being registered. That order works because the listeners
     * read the field only when a row is actually clicked.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instanceof test keeps the cast from throwing ClassCastException when the host does
        // not implement the interface. In that case the field keeps its previous value.
        if (getActivity() instanceof DialogClickInteface) {
            this.dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }


    /**
     * Does all view wiring in a fixed order: compute the size, block touches on the panel, load
     * the background, register the row listeners, star the current language, focus the English
     * row, and apply the panel size last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives focus to the root view first. The requestFocus on the English row at the end of
        // this method runs later and moves focus to that row.
        view.requestFocus();
        // Takes 80% of the display width in pixels and truncates toward zero through the int cast.
        // A 1920-pixel-wide display gives 1536, and a 1366-pixel one gives 1092, from 1092.8.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        // Same 80% rule for height: 1080 pixels gives 864, and 768 gives 614, from 614.4. Neither
        // value is applied until the layout params are set at the end of this method.
        int screenheight = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        // This one panel both swallows stray touches and receives the 80% size. findViewById
        // returns null when the layout has no lay_dialog, and the next call would then throw a
        // NullPointerException.
        View layDialog = view.findViewById(R.id.lay_dialog);
        // Consume touches so they do not reach the views behind the dialog
        layDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Child views such as the language rows get the touch first during dispatch, so
                // this handler only sees touches on the panel that no clickable child took.
                // Returning true on the down event also routes the rest of that gesture here.
                return true;
            }
        });
        // Target for the background image. Glide fills it asynchronously below, so it shows the
        // placeholder until the load finishes.
        ImageView imgBg = view.findViewById(R.id.imgBg);
        // Reads the cached JSON text stored under Constant.STR_DynamicBaseUrl_RESPONSE. Together
        // with the CURRENT_THEME lookup below, it is the only input used to pick the background.
        String responseString = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        // Parses that text into a CustomBaseUrlResponse. Gson returns null for null input, which
        // the guard below handles, but malformed JSON makes fromJson throw JsonSyntaxException out
        // of onViewCreated. For a non-generic class like this, the TypeToken yields the same Type
        // as CustomBaseUrlResponse.class.
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(
                responseString, new TypeToken<CustomBaseUrlResponse>() {
                }.getType());
        // Both URL parts start empty and change only when every check below passes, so a missing
        // or incomplete response leaves bgImg_Url empty.
        String baseUrl = "";
        String bgImg_Url = "";

        // Checks each link of the chain from the response to userdetails to the homepage icon
        // list, and also rejects an empty list. Only element 0 is read next, and get(0) on an
        // empty list would throw IndexOutOfBoundsException.
        if (customBaseUrlResponse != null
                && customBaseUrlResponse.getUserdetails() != null
                && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null
                && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0
        ) {
            // Only the first icon entry supplies the background image. Any further entries in the
            // list are ignored here.
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            // The list may itself hold null elements, so the first entry is checked separately
            // before its fields are read.
            if(homepageIcon!=null) {
                // Appends a slash to the base and then the image path, so a base of images and an
                // image of bg.jpg give images/bg.jpg. A null base or a null image is concatenated
                // as the text null, because Java string concatenation does not reject null values.
                baseUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/";
                bgImg_Url = baseUrl + homepageIcon.getBgImg();
            }
        }
        // The derived URL is passed along with the CURRENT_THEME key, and Glide loads the string
        // this lookup returns, not bgImg_Url directly. getContext and getActivity both refer to
        // the same host while the fragment is attached.
        String bgImg = SharedPrefs.getString(getContext(), "CURRENT_THEME",bgImg_Url);
        // Glide loads asynchronously and ties the request to the activity's lifecycle. main_bg
        // shows while the image loads and also replaces it when the load fails, for example on an
        // empty or unreachable URL.
        Glide.with(getActivity()).load(bgImg)
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);


        // One TextView for each of the 29 selectable languages, looked up from dialog_language.
        // Slovenian uses the id txtSLOVENIAN, the only id written in capitals. These locals are
        // never reassigned, so they are effectively final, which lets the anonymous listeners
        // below capture them.
        TextView txtEnglish = view.findViewById(R.id.txtEnglish);
        TextView txtArabic = view.findViewById(R.id.txtArabic);
        TextView txtTurkish = view.findViewById(R.id.txtTurkish);
        TextView txtFrench = view.findViewById(R.id.txtFrench);
        TextView txtGerman = view.findViewById(R.id.txtGerman);
        TextView txtSpanish = view.findViewById(R.id.txtSpanish);
        TextView txtThai = view.findViewById(R.id.txtThai);
        TextView txtItalian = view.findViewById(R.id.txtItalian);
        TextView txtPolish = view.findViewById(R.id.txtPolish);
        TextView txtChinese = view.findViewById(R.id.txtChinese);
        TextView txtHindi = view.findViewById(R.id.txtHindi);
        TextView txtGreek = view.findViewById(R.id.txtGreek);
        TextView txtPortuguese = view.findViewById(R.id.txtPortuguese);
        TextView txtSlovakian = view.findViewById(R.id.txtSlovakian);
        TextView txtSlovenian = view.findViewById(R.id.txtSLOVENIAN);
        TextView txtBulgarian = view.findViewById(R.id.txtBulgarian);
        TextView txtSerbian = view.findViewById(R.id.txtSerbian);
        TextView txtAlbanian = view.findViewById(R.id.txtAlbanian);
        TextView txtUkraine = view.findViewById(R.id.txtUkraine);
        TextView txtIcelandic = view.findViewById(R.id.txtIcelandic);
        TextView txtDanish = view.findViewById(R.id.txtDanish);
        TextView txtIndonesia = view.findViewById(R.id.txtIndonesia);
        TextView txtDutch = view.findViewById(R.id.txtDutch);
        TextView txtVietnamese = view.findViewById(R.id.txtVietnamese);
        TextView txtRussian = view.findViewById(R.id.txtRussian);
        TextView txtLatin = view.findViewById(R.id.txtLatin);
        TextView txtEsperanto = view.findViewById(R.id.txtEsperanto);
        TextView txtCebuano = view.findViewById(R.id.txtCebuano);
        TextView txtMalay = view.findViewById(R.id.txtMalay);
        // Every row listener follows one pattern: draw a star on the clicked row's right edge,
        // clear the compound drawables of the other rows it names, then compare the current
        // language with the row's code and notify the host. English uses the code en.
        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                // resource ids, and 0 means no drawable, so only the right slot gets the star. The
                // English and Arabic rows draw btn_star_big_on, while the other rows and the
                // initial marking draw star_on.
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
                // Passing 0 for all four slots also drops any left, top or bottom drawable these
                // rows might have had, not only the star.
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // The star moves before this check, so it moves even when English is already
                // active. Example: with a current language of fr the codes differ, so
                // setLocale(en) runs and onClickYes is called with an empty string. With a current
                // language of en, setLocale is skipped and only onClickNo fires.
                if (!LocaleHelper.getLanguage(getActivity()).equals("en")) {
                    // setLocale runs before onClickYes, so the host's callback comes after the
                    // language change has been requested, never before it.
                    LocaleHelper.setLocale(getActivity(), "en");
                    // The empty string is the only argument any row passes to onClickYes, so the
                    // chosen language is not carried in the callback itself.
                    dialogClickInteface.onClickYes("");
                } else {
                    // Clicking the language that is already active still reports through the
                    // callback, so the host hears about every click, whether or not the language
                    // changed.
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Arabic row, code ar. Example: with a current language of tr, a click stars this row,
        // calls setLocale(ar) and then onClickYes. A second click afterwards takes the onClickNo
        // branch.
        txtArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draws btn_star_big_on like the English row. From the Turkish row onward the
                // click marker is star_on, which is also the drawable the initial marking draws.
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Compared with equals, so letter case matters in the click handlers, while the
                // initial marking at the end of onViewCreated compares with equalsIgnoreCase. A
                // value of AR would therefore get the Arabic star on opening but would not count
                // as already active here.
                if (!LocaleHelper.getLanguage(getActivity()).equals("ar")) {
                    LocaleHelper.setLocale(getActivity(), "ar");
                    dialogClickInteface.onClickYes("");
                } else {
                    // onClickNo takes no argument. Like onClickYes, it is called on the main
                    // thread from inside the click handler, so the host may touch views directly.
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Turkish row, code tr. Its handler is a separate anonymous OnClickListener instance, like
        // every other row's, and none of them shares state except the captured TextViews and the
        // callback field.
        txtTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From this row onward the click marker is star_on, the same drawable the initial
                // marking uses.
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of en, en is not tr, so setLocale(tr) runs and
                // onClickYes follows. With a current language of tr, only onClickNo is called and
                // the language is left alone.
                if (!LocaleHelper.getLanguage(getActivity()).equals("tr")) {
                    LocaleHelper.setLocale(getActivity(), "tr");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // French row, code fr. Like each handler, it calls getActivity when the click happens
        // instead of holding an activity reference taken at registration.
        txtFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked row is not in its own clearing list, and each call touches only one
                // view. The order of these calls therefore does not change the final state.
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of de, de differs from fr, so setLocale(fr) and
                // onClickYes run. When the stored code is already fr, the branch reports
                // onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("fr")) {
                    LocaleHelper.setLocale(getActivity(), "fr");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // German row, code de. The captured TextView locals must stay effectively final, because
        // reassigning any of them would stop these anonymous classes from compiling.
        txtGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The same literal de is used for the comparison and for setLocale, so the check
                // recognises this row's own earlier choice. Changing one without the other would
                // make every German click look like a change.
                if (!LocaleHelper.getLanguage(getActivity()).equals("de")) {
                    LocaleHelper.setLocale(getActivity(), "de");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Spanish row, code es. It follows the same sequence of star, clear, compare and notify as
        // the rows before it.
        txtSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of en, en is not es, so setLocale(es) and then
                // onClickYes. With a current language of es, setLocale is skipped.
                if (!LocaleHelper.getLanguage(getActivity()).equals("es")) {
                    LocaleHelper.setLocale(getActivity(), "es");
                    dialogClickInteface.onClickYes("");
                } else {
                    // Reached only when the current language already equals es. The star has
                    // already been redrawn on this row before the callback.
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Thai row, code th. Its clearing list names the Arabic through English rows first and the
        // later rows after them, one call for each named row.
        txtThai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // getActivity is evaluated on each click, so the comparison and setLocale always
                // use whatever activity the fragment is attached to at that moment.
                if (!LocaleHelper.getLanguage(getActivity()).equals("th")) {
                    LocaleHelper.setLocale(getActivity(), "th");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Italian row, code it. Example: with a current language of th, a click stars this row,
        // calls setLocale(it) and then onClickYes.
        txtItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // As in every handler, the equals test runs on the string getLanguage returns, and
                // the branch decides whether the language is changed or only confirmed.
                if (!LocaleHelper.getLanguage(getActivity()).equals("it")) {
                    LocaleHelper.setLocale(getActivity(), "it");

                    // onClickYes directly follows setLocale in this branch, as in the other rows,
                    // so nothing else in the fragment runs between the change and the
                    // notification.
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Polish row, code pl. Its clearing list begins with the Italian and Thai rows and then
        // continues through the earlier and later rows.
        txtPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of it, a Polish click calls setLocale(pl) and
                // onClickYes. A click while pl is already current calls onClickNo only.
                if (!LocaleHelper.getLanguage(getActivity()).equals("pl")) {
                    LocaleHelper.setLocale(getActivity(), "pl");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Chinese row, code zh, with no region part attached.
        txtChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The equals test only succeeds when getLanguage returns exactly zh. A value with
                // a region suffix, such as zh_TW, would not count as already active and would lead
                // to setLocale(zh).
                if (!LocaleHelper.getLanguage(getActivity()).equals("zh")) {
                    LocaleHelper.setLocale(getActivity(), "zh");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Hindi row, code hi. Clicking it when the current language is zh stars this row and
        // requests the change to hi.
        txtHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Both the comparison and setLocale use the two-letter code hi, and the initial
                // marking tests the same string.
                if (!LocaleHelper.getLanguage(getActivity()).equals("hi")) {
                    LocaleHelper.setLocale(getActivity(), "hi");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Greek row, code el. This is the ISO 639-1 code, which shares no letters with the row's
        // English label, so a search for greek in the code finds only the variable names.
        txtGreek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of hi, hi is not el, so setLocale(el) then
                // onClickYes. With a current language of el, onClickNo is called.
                if (!LocaleHelper.getLanguage(getActivity()).equals("el")) {
                    LocaleHelper.setLocale(getActivity(), "el");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Portuguese row, code pt. The stretch of clearing calls below is followed by a blank line
        // before the language check, with no effect on behaviour.
        txtPortuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Example: with a current language of es, es is not pt, so setLocale(pt) and
                // onClickYes. A repeated click leads to onClickNo only.
                if (!LocaleHelper.getLanguage(getActivity()).equals("pt")) {
                    LocaleHelper.setLocale(getActivity(), "pt");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Slovakian row, code sk. It sits next to the Slovenian row, whose code sl differs by one
        // letter.
        txtSlovakian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Swapping sk and sl between this handler and the Slovenian one would star one row
                // while setting the other language, so each code must match its own row.
                if (!LocaleHelper.getLanguage(getActivity()).equals("sk")) {
                    LocaleHelper.setLocale(getActivity(), "sk");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Slovenian row, code sl. The TextView comes from the txtSLOVENIAN id, the capitalised
        // one.
        txtSlovenian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of sk, a Slovenian click calls setLocale(sl)
                // and onClickYes. Clicking Slovenian again then takes the onClickNo branch.
                if (!LocaleHelper.getLanguage(getActivity()).equals("sl")) {
                    LocaleHelper.setLocale(getActivity(), "sl");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Bulgarian row, code bg. Its clearing list starts with the Slovenian and Slovakian rows
        // and works back toward English.
        txtBulgarian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of ru, ru is not bg, so setLocale(bg) then
                // onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("bg")) {
                    LocaleHelper.setLocale(getActivity(), "bg");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Serbian row, code sr. A click stars this row right away, before LocaleHelper is
        // consulted.
        txtSerbian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The host is told through onClickYes only after setLocale(sr) has been called,
                // and through onClickNo when sr is already current.
                if (!LocaleHelper.getLanguage(getActivity()).equals("sr")) {
                    LocaleHelper.setLocale(getActivity(), "sr");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Albanian row, code sq. Clicking it when Serbian is active moves the star from the
        // Serbian row, which is the first one this handler clears.
        txtAlbanian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of sr, sr is not sq, so setLocale(sq) and
                // onClickYes. With sq current, only onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("sq")) {
                    LocaleHelper.setLocale(getActivity(), "sq");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Ukrainian row, held in the txtUkraine variable. Its code is uk, the language code,
        // unrelated to the variable name.
        txtUkraine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Example: with a current language of ru, ru is not uk, so setLocale(uk) then
                // onClickYes. A stored uk leads to onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("uk")) {
                    LocaleHelper.setLocale(getActivity(), "uk");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Icelandic row, code is. Its clearing list starts with the Ukrainian row and continues
        // through the rest it names.
        txtIcelandic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // The literal is, used for both the comparison and setLocale, must match the is
                // test in the initial marking, or this row would never be starred when the dialog
                // opens.
                if (!LocaleHelper.getLanguage(getActivity()).equals("is")) {
                    LocaleHelper.setLocale(getActivity(), "is");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Danish row, code da. It follows the same star, clear, compare and notify sequence.
        txtDanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of nl, nl is not da, so setLocale(da) and
                // onClickYes. With da already current, only onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("da")) {
                    LocaleHelper.setLocale(getActivity(), "da");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }

            }
        });

        // Indonesian row, held in the txtIndonesia variable. Its code is in, not id.
        txtIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The code in is used for the comparison, for setLocale and in the initial marking
                // below. Changing it means updating all three places together, or the row would
                // stop being recognised as active.
                if (!LocaleHelper.getLanguage(getActivity()).equals("in")) {
                    LocaleHelper.setLocale(getActivity(), "in");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Dutch row, code nl. Clicking it when Indonesian is active clears the Indonesian star
        // first, then the other rows this handler names.
        txtDutch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of de, de is not nl, so setLocale(nl) then
                // onClickYes. With nl current, only onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("nl")) {
                    LocaleHelper.setLocale(getActivity(), "nl");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Vietnamese row, code vi. Like the others, it is registered on the row itself, so only a
        // click on this TextView triggers it.
        txtVietnamese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of th, th is not vi, so setLocale(vi) and
                // onClickYes. Repeating the click gives onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("vi")) {
                    LocaleHelper.setLocale(getActivity(), "vi");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Russian row, code ru. Its clearing list starts with the Vietnamese and Dutch rows and
        // runs back toward English.
        txtRussian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of uk, uk is not ru, so setLocale(ru) then
                // onClickYes. With ru current, only onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("ru")) {
                    LocaleHelper.setLocale(getActivity(), "ru");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Latin row, code la. It follows the same handler pattern as every other row.
        txtLatin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The string la is passed unchanged to setLocale. This fragment does not check
                // which codes LocaleHelper can actually apply.
                if (!LocaleHelper.getLanguage(getActivity()).equals("la")) {
                    LocaleHelper.setLocale(getActivity(), "la");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Esperanto row, code eo. Its clearing list starts with the Latin and Russian rows before
        // the rest it names.
        txtEsperanto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of la, la is not eo, so setLocale(eo) and
                // onClickYes. With eo current, only onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("eo")) {
                    LocaleHelper.setLocale(getActivity(), "eo");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Cebuano row, code ceb, the only three-letter code in this dialog.
        txtCebuano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The initial marking below tests the same ceb string, so this row is starred on
                // opening whenever getLanguage returns ceb in any letter case.
                if (!LocaleHelper.getLanguage(getActivity()).equals("ceb")) {
                    LocaleHelper.setLocale(getActivity(), "ceb");
                    dialogClickInteface.onClickYes("");
                } else {
                    dialogClickInteface.onClickNo();
                }
            }
        });

        // Malay row, code ms, the last row to be registered. Its clearing list starts with the
        // Cebuano row.
        txtMalay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Example: with a current language of ceb, ceb is not ms, so setLocale(ms) then
                // onClickYes. With ms current, the language is left as it is.
                if (!LocaleHelper.getLanguage(getActivity()).equals("ms")) {
                    LocaleHelper.setLocale(getActivity(), "ms");
                    dialogClickInteface.onClickYes("");
                } else {
                    // As in every row, this branch still reports the click, so the host decides
                    // what happens when the active language is chosen again.
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Logs the current code at error level under the tag language each time the view is
        // created. It calls getLanguage one more time than the chain below.
        Log.e("language",""+LocaleHelper.getLanguage(getActivity()));
        // Picks one row to star from the current code, ignoring letter case. The chain stops at
        // the first match and calls getLanguage again for each test, so it makes up to 29 calls
        // when nothing matches.
        if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en")) {
            // English is tested first. Here it gets star_on, while a click on the English row
            // draws btn_star_big_on.
            txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        }else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("ar")) {
            txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("tr")) {
            txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("fr")) {
            txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("de")) {
            txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("es")) {
            txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("th")) {
            txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("it")) {
            txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("pl")) {
            txtPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("zh")) {
            txtChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("hi")) {
            txtHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("el")) {
            txtGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("pt")) {
            txtPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("sk")) {
            txtSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("sl")) {
            txtSlovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("bg")) {
            txtBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("sr")) {
            txtSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("sq")) {
            txtAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("uk")) {
            txtUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("is")) {
            txtIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("da")) {
            txtDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("in")) {
            // Tests the code in, matching the Indonesian click handler, so that row is starred
            // when the stored code is in.
            txtIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("nl")) {
            txtDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("vi")) {
            txtVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("ru")) {
            txtRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("la")) {
            txtLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("eo")) {
            txtEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        } else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("ceb")) {
            // The three-letter ceb is checked just like the two-letter codes, with a full-string
            // match that ignores case.
            txtCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        }else if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("ms")) {
            // Malay is the last explicit test. Reaching it means none of the 28 codes before it
            // matched.
            txtMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        }else{
            // Any code outside the 29 listed, for example ja, falls back to starring the English
            // row, so some row is starred when the dialog opens even for an unlisted language.
            txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        }

        // Focus ends on the English row no matter which row was starred, so key navigation always
        // starts from that row.
        txtEnglish.requestFocus();
        // Applies the 80% size last. FrameLayout params carry a gravity that a FrameLayout parent
        // uses to centre the panel: 1536 by 864 on a 1920 by 1080 screen leaves 192 pixels on each
        // side and 108 above and below.
        layDialog.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenheight, Gravity.CENTER));
    }


}
