/*
 * Shows a search panel over the themed app background, with a text field, a Search button and a
 * Cancel button that report to the host activity through DialogClickInteface. Search passes the
 * typed text to onClickYes when it is not empty, and Cancel calls onClickNo. The field forces the
 * soft keyboard open whenever it gains focus. Its next or previous keyboard action hides the
 * keyboard and moves focus to Search. The panel takes 80% of the screen and is centered, and
 * touches on the backdrop are swallowed.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.AdapterHideFilmsCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideLiveTvCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideSeriesCategory;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView rvHideCategory;
    private TinyDB tinydb;
    private ArrayList<String> hiddenList;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    /**
     * Set only when the host activity implements DialogClickInteface; both buttons call it without
     * a null check, so the host must implement it.
     */
    public DialogClickInteface dialogClickInteface;

    /**
     * Arguments go into the Bundle and are read back in onCreate.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchDialogsFragment newInstance(String param1, String param2, Context context) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_search_bar, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();
        DisplayMetrics display = getResources().getDisplayMetrics();

        // The panel is 80% of each screen dimension, truncated, so 1280x720 gives 1024x576.
        int dialogWindowWidth = (int) (display.widthPixels * 0.8);
        int dialogWindowHeight = (int) (display.heightPixels * 0.8);

        String responseTopBar = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        ImageView imgBg = view.findViewById(R.id.imgBg);
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(responseTopBar, type);
        String url = "";
        // The default background is the first homepage icon's image under the icon base URL; url
        // stays empty when any part of the cached response is missing.
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                url = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // The saved theme URL is looked up with that default; Glide shows main_bg while loading
        // and if the load fails.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", url);
        Glide.with(getActivity()).load(currentTheme).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);


        /**
         * Set Dialog Root Elements
         */
        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);// this is the panel-dialog

        // Consuming every touch keeps taps on the backdrop from reaching views behind the panel.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        /**
         * Set Dialog UI Elements
         */

        final TextView btnCancel = view.findViewById(R.id.btnCancel);
        final TextView btnSearch = view.findViewById(R.id.btnSearch);
        final EditText edtSearch = view.findViewById(R.id.edtSearch);

        btnSearch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only non-empty text is sent; text made only of spaces still counts and
                        // is passed as typed.
                        if (!edtSearch.getText().toString().equalsIgnoreCase("") && !edtSearch.getText().toString().equalsIgnoreCase(null)) {
                            dialogClickInteface.onClickYes(edtSearch.getText().toString());
                        }
                    }
                }
        );

        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel reports a no whatever the field holds.
                        dialogClickInteface.onClickNo();
                    }
                }
        );


        edtSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        Log.i("TAG1", "onEditorAction: " + actionId);
                        // Only the next and previous actions are handled, and only on API 23 and
                        // above; otherwise false lets the field apply its default action.
                        if (actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                // The keyboard is hidden using the window token of the view that
                                // currently has focus.
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here view is the fragment root from onViewCreated, not a
                                        // listener parameter; it is made focusable before focus
                                        // moves to the Search button.
                                        view.setFocusableInTouchMode(true);
                                        view.setFocusable(true);
                                        btnSearch.requestFocus();
                                    }
                                });
                                // Returning true marks the action as consumed, so the field does
                                // not also handle it.
                                return true;
                            }
                        }
                        return false;
                    }
                }
        );

        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // SHOW_FORCED opens the keyboard on every focus gain, including the initial
                // requestFocus below.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        // These are FrameLayout parameters, so CENTER gravity centers the panel when its parent is
        // a FrameLayout.
        FrameLayout.LayoutParams layparams = new FrameLayout.LayoutParams(dialogWindowWidth, dialogWindowHeight, Gravity.CENTER);

        // The field is focused last, so the panel opens ready for typing with the keyboard shown.
        edtSearch.requestFocus();
        layDialog.setLayoutParams(layparams);
    }
}
