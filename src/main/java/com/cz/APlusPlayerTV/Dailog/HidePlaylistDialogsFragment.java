/*
 * Shows a full-screen panel listing live TV, film or series categories, chosen by the first
 * argument, where each row toggles whether that category is hidden. The hidden category names are
 * loaded from TinyDB under a key for that kind, changed in memory on each toggle and written back
 * at once. The backdrop comes from a saved theme URL, with a URL built from the cached base-URL
 * response passed as its default, and touches on the backdrop are swallowed. Closing reports to
 * the host activity through DialogClickInteface with a null argument, and the panel is sized to
 * 80% of the screen and centered.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.AdapterHideFilmsCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideLiveTvCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideSeriesCategory;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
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

public class HidePlaylistDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Category kind read in onViewCreated; it must be liveList, filmsList or seriesList for a list
     * to appear.
     */
    private String mParam1;
    private String mParam2;

    private RecyclerView rvHideCategory;
    private TinyDB tinydb;
    /**
     * Names of hidden categories for the current kind, loaded in the setup method and saved back
     * after every toggle.
     */
    private ArrayList<String> hiddenList;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    /**
     * Host callback, set only when the activity implements DialogClickInteface; it stays null
     * otherwise.
     */
    public DialogClickInteface dialogClickInteface;

    /**
     * Arguments go into the fragment's Bundle so they survive recreation and are read back in
     * onCreate.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same Bundle as the two-argument form.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2, Context context) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_search, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the activity does not implement the interface, the field stays null and the close
        // button does nothing.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();
        DisplayMetrics display = getResources().getDisplayMetrics();

        // The panel size is 80% of each screen dimension, truncated; a 1920x1080 display gives a
        // 1536x864 panel.
        int dialogWindowWidth = (int) (display.widthPixels * 0.8);
        int dialogWindowHeight = (int) (display.heightPixels * 0.8);

        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        rvHideCategory = view.findViewById(R.id.rvHideCategory);
        tinydb = new TinyDB(getActivity());

        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        // The cached base-URL response is parsed with Gson to find a default background image.
        String responseTopBar = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(responseTopBar, type);
        String url = "";
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                url = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // The saved theme URL is looked up first, with url passed only as the default argument.
        // Glide shows main_bg while loading and again if the load fails.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", url);
        Glide.with(getActivity()).load(currentTheme).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(imgBg);

        // Returning true consumes every touch on the backdrop, so touches never reach the views
        // underneath.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Only these three values set up the list; any other value leaves the RecyclerView without
        // an adapter.
        if (mParam1.equals("liveList")) {
            setupLiveUI();
        } else if (mParam1.equals("filmsList")) {
            setupFilmsUI();
        } else if (mParam1.equals("seriesList")) {
            setupSeriesUI();
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickInteface != null) {
                    // Close is reported as a yes with no value.
                    dialogClickInteface.onClickYes(null);
                }
            }
        });

        // These are RelativeLayout parameters, so CENTER_IN_PARENT centers the panel when its
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layparams = new RelativeLayout.LayoutParams(dialogWindowWidth, dialogWindowHeight);
        layparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layDialog.setLayoutParams(layparams);
        // Focus goes to the list last, so remote navigation starts on the categories.
        rvHideCategory.requestFocus();
    }

    /**
     * Series names are stored under seriesHideList, and the adapter gets the loaded list together
     * with the series category list from Constant.
     */
    private void setupSeriesUI() {
        this.hiddenList = tinydb.getListString("seriesHideList");

        adapterSeriesCategory = new AdapterHideSeriesCategory(getActivity(), Constant.seriesCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterSeriesCategory);

        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory category, boolean isSelect) {
                // A true isSelect hides the category by appending its name, and false removes the
                // first matching name. Adding does not check for an existing entry, so repeated
                // true toggles leave the name in the list more than once.
                if (!isSelect) {
                    hiddenList.remove(category.category_name);
                } else {
                    hiddenList.add(category.category_name);
                }
                // The whole list is rewritten after each toggle, so the store reflects the change
                // at once.
                tinydb.putListString("seriesHideList", hiddenList);
                Log.e("array", "" + hiddenList.size());
            }
        });
    }

    private void setupLiveUI() {
        // Live TV uses the key liveList, the same string as the argument that selects it.
        this.hiddenList = tinydb.getListString("liveList");

        adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(getActivity(), Constant.liveCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideLiveTvCategory);

        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory category, boolean isSelect) {
                if (!isSelect) {
                    hiddenList.remove(category.category_name);
                } else {
                    hiddenList.add(category.category_name);
                }
                tinydb.putListString("liveList", hiddenList);
            }
        });
    }

    private void setupFilmsUI() {
        this.hiddenList = tinydb.getListString("filmsList");

        // Films use the key filmsList and the film category list from Constant.
        adapterHideFilmsCategory = new AdapterHideFilmsCategory(getActivity(), Constant.filmCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideFilmsCategory);

        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory category, boolean isSelect) {
                if (!isSelect) {
                    hiddenList.remove(category.category_name);
                } else {
                    hiddenList.add(category.category_name);
                }
                tinydb.putListString("filmsList", hiddenList);
            }
        });
    }
}
