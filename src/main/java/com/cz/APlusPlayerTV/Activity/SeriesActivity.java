/*
 * Shows TV series as a five-column grid beside a vertical category list, and fills both in one of
 * two ways chosen by the stored playerListType. In "general" mode it builds the lists from the
 * preloaded Constant.series_listCatChannel and skips hidden categories. Otherwise it reuses cached
 * Constant lists or fetches categories and then series with Volley POST requests. Results are
 * stored in static Constant fields and shown through showSeriesCategory and showData, which build
 * fresh adapters on each call. While work runs, a loading fragment sits in frameContainer and
 * focus on the controls is turned off. dismissDialogs removes the fragment and turns focus back
 * on.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.AdapterSeries;
import com.cz.APlusPlayerTV.Adapter.AdapterSeriesCategory;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Series;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.cz.APlusPlayerTV.databinding.ActivitySeriesBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SeriesActivity extends AppCompatActivity implements DialogClickInteface {
    ActivitySeriesBinding binding;
    AdapterSeries adapterSeries;
    ArrayList<MDSeries> seriesArray;
    AdapterSeriesCategory adapterSeriesCategory;
    RoomDB database;
    TinyDB tinydb;
    ArrayList<String> seriesHideList;
    /**
     * Set when favourites or a category is chosen; in non-general mode the All button refetches
     * only while this is true.
     */
    boolean isFilterApplied = false;
    int currentApiVersion;
    /**
     * Built by setupUI from the icon base URL and the first homepage icon's logo, and handed to
     * every AdapterSeries that showData creates.
     */
    public String app_logo = "";
    /**
     * True when playerListType is "general"; it makes category clicks and the All button use
     * in-memory lists instead of network requests.
     */
    private boolean isGeneralTypeCall = false;
    /**
     * The loading fragment now on screen, or null; non-null means the controls have been made
     * unfocusable.
     */
    private LoadingFragment fragment;
    private boolean isSellerLogin = false;
    /**
     * Set by setupUI to the background image URL; used as the fallback when no CURRENT_THEME is
     * stored.
     */
    private String defaultURL =null;
    /**
     * One Volley queue per activity, created before init can issue requests and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before init, because init may call getSeriesCategory or getSeries straight
        // away.
        requestQueue = Volley.newRequestQueue(this);
        init();
        setupUI();
        // setupUI has already run, so the fallback is the background URL it built, or null if the
        // stored response had no homepage icon.
        String currentTheme =  SharedPrefs.getString(SeriesActivity.this, "CURRENT_THEME",defaultURL);
        // main_bg is shown while the image loads and also when loading fails.
        Glide.with(SeriesActivity.this).load(currentTheme).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);

        // Lifts all StrictMode thread checks on this thread for work done after this point, which
        // includes the click handlers set up in init.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
    /**
     * Reads the stored dynamic base-URL JSON and uses only the first homepage icon. Each URL is
     * the base plus "/" plus a file name, so a base B and a logo L give B/L. Nothing changes if
     * the response or any of the nested values is missing or empty.
     */
    private void setupUI() {
        String responseData = SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse customBaseUrlResponse=gson.fromJson(responseData, new TypeToken<CustomBaseUrlResponse>(){}.getType());
        if (customBaseUrlResponse!=null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0){
            HomepageIcon homepageIcon=customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+ "/" + homepageIcon.getLogo();
                defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
    }


    void init() {
        // Starts D-pad focus on the All button.
        binding.txtAll.requestFocus();
        seriesArray = new ArrayList<>();
        database = RoomDB.getInstance(this);

        tinydb = new TinyDB(getApplicationContext());
        seriesHideList = tinydb.getListString("seriesHideList");
        // Falls back to "xc" when no type is stored, which chooses the network path.
        String playerListType = SharedPrefs.getString(SeriesActivity.this, "playerListType", "xc");
        isSellerLogin = SharedPrefs.getBoolean(SeriesActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {
            isGeneralTypeCall = true;
            // With an empty or missing preloaded list, general mode shows nothing and opens no
            // loader.
            if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0) {
                showLoadingDialog();
                // Fresh lists, so entries from an earlier visit are not appended a second time.
                Constant.seriesCategoryArrayList = new ArrayList<>();
                Constant.seriesArrayList = new ArrayList<>();
                for (CombineModel_Series csl : Constant.series_listCatChannel) {
                    // This test is an exact, case-sensitive contains on the category name, while
                    // the network path compares with equalsIgnoreCase.
                    if (seriesHideList != null && seriesHideList.size() != 0 && csl != null && csl.getMdFilmCategory() != null && !TextUtils.isEmpty(csl.getMdFilmCategory().getCategory_name()) && seriesHideList.contains(csl.getMdFilmCategory().getCategory_name())) {
                        continue;
                    }
                    Constant.seriesArrayList.addAll(csl.getSeriesList());
                    Constant.seriesCategoryArrayList.add(csl.getMdFilmCategory());
                }
                // Putting "All" in the hide list removes the All button itself.
                if (seriesHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }
                showSeriesCategory(Constant.seriesCategoryArrayList);
                // false keeps focus on the All button rather than moving it into the grid.
                showData(Constant.seriesArrayList,false);
                dismissDialogs();
            }
        } else {
            // Categories from an earlier fetch are reused, but the series list is always requested
            // again.
            if (Constant.seriesCategoryArrayList.size() != 0 && Constant.seriesCategoryArrayList != null && Constant.seriesArrayList.size() != 0 && Constant.seriesArrayList != null) {
                showLoadingDialog();
                // Removals here change Constant.seriesCategoryArrayList itself, which is the list
                // showSeriesCategory displays.
                for (String hidden : seriesHideList) {
                    for (int i = 0; i < Constant.seriesCategoryArrayList.size(); i++) {
                        if (hidden.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)) {
                            Constant.seriesCategoryArrayList.remove(i);
                        }
                    }
                }

                showSeriesCategory(Constant.seriesCategoryArrayList);
                Constant.seriesArrayList=new ArrayList<>();
                // Uses the same category id as the All button's refetch.
                getSeries("0", false);
            } else {
                // Nothing is cached, so the categories are fetched first; that request then chains
                // into getSeries.
                showLoadingDialog();
                getSeriesCategory();
            }
        }
        binding.lyFavourite.setOnClickListener(view -> {
            seriesArray.clear();
            // Swaps in the Room favourites saved under the current playListId, so the grid no
            // longer reflects search or category choices.
            seriesArray = (ArrayList<MDSeries>) database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
            showData(seriesArray,true);
            // Marks the grid as filtered so a later All press in non-general mode will reload the
            // full list.
            isFilterApplied = true;
            binding.lyFavourite.requestFocus();
        });
        binding.imgBack.setOnClickListener(view -> {
            SeriesActivity.this.finish();
        });
        binding.txtAll.setOnClickListener(view -> {
            // General mode collects the series of every entry in series_listCatChannel, with no
            // hide-list check, and skips the network.
            if (isGeneralTypeCall) {
                showLoadingDialog();
                if (Constant.series_listCatChannel != null || Constant.series_listCatChannel.size() != 0) {
                    ArrayList<MDSeries> seriesList = new ArrayList<>();
                    for (CombineModel_Series csl : Constant.series_listCatChannel) {
                        seriesList.addAll(csl.getSeriesList());
                    }
                    showData(seriesList,true);
                    dismissDialogs();
                }
            } else {
                // Nothing has narrowed the grid yet, so it already shows the full list and there
                // is nothing to reload.
                if(!isFilterApplied){
                    return;
                }
                showLoadingDialog();
                getSeries("0", true);
                // Resets the category heading, since the grid again shows every category.
                binding.txtCategory.setText("Select a Category");
            }

        });
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // On API 23 and above, PREVIOUS and NEXT only hide the keyboard and consume the
                // event. Any other action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                }

                return false;
            }
        });

        binding.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard open whenever the search box gains focus.
                    imm.toggleSoftInputFromWindow(binding.edtSearch.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is null until the first showData call; the filter works on whatever
                // list the current adapter holds.
                if (adapterSeries != null) {
                    adapterSeries.getFilter().filter(editable);
                }
            }
        });
    }

    /**
     * Builds the categories URL from the stored base URL. A seller login puts player_api.php and
     * the stored credentials between the base and the suffix. On success the parsed list is shown
     * and then the series request is started, so the loader stays up until the series arrive. An
     * empty body, a parse failure or a network error each show a toast and remove the loader.
     */
    void getSeriesCategory() {
        String seriesCategoryUrl = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesCategories;
        if (isSellerLogin) {
            seriesCategoryUrl = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?"
                    + "username=" + SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)
                    + "&password=" + SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)
                    + Constant.seriesCategories;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, seriesCategoryUrl,
                response -> {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            // Close a truncated JSON array
                            if (!response.endsWith("]")) {
                                response = response + "]";
                            }
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<List<MDFilmCategory>>() {
                            }.getType();
                            Constant.seriesCategoryArrayList = gson.fromJson(response.toString(), type);
                            // Hidden names are matched without regard to case against each
                            // category_name.
                            for (String hidden : seriesHideList) {
                                for (int i = 0; i < Constant.seriesCategoryArrayList.size(); i++) {
                                    if (hidden.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)) {
                                        Constant.seriesCategoryArrayList.remove(i);
                                    }
                                }
                            }
                            showSeriesCategory(Constant.seriesCategoryArrayList);
                            getSeries("0", false);
                        } else {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            dismissDialogs();
                        }
                    } catch (Exception e) {
                        Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();
                    }

                }, error -> {
            Log.e("volleyError", error.getMessage() + "");
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();

        });

        // Each attempt times out after 5000 ms, and Volley's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * A new adapter per call, so the search filter always works on the list shown most recently.
     */
    void showData(ArrayList<MDSeries> seriesArrayList, boolean isRequestFocus) {
        adapterSeries = new AdapterSeries(seriesArrayList, getApplicationContext(), app_logo, isGeneralTypeCall);
        binding.rvSeries.setAdapter(adapterSeries);
        binding.rvSeries.setLayoutManager(new GridLayoutManager(this, 5));
        if(isRequestFocus){
            binding.rvSeries.requestFocus();
        }
    }

    /**
     * The URL is the base, then seriesStream, then the category key, then categoryID; the seller
     * case adds the same credential query as getSeriesCategory. The response replaces
     * Constant.seriesArrayList and is shown with the given focus flag. The outer catch only covers
     * building and queueing the request, and network failures reach the error listener instead.
     */
    void getSeries(String categoryID, boolean isRequestFocus) {
        try {

            String seriesListUrl = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesStream + Constant.liveStreamsCategoryId + categoryID;
            if (isSellerLogin) {
                seriesListUrl = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?"
                        + "username=" + SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)
                        + "&password=" + SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)
                        + Constant.seriesStream + Constant.liveStreamsCategoryId + categoryID;
            }

            Log.e("series", "category_id=" + categoryID);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, seriesListUrl, response -> {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        // Close a truncated JSON array
                        if (!response.endsWith("]")) {
                            response = response + "]";
                        }
                        Gson gson = new Gson();
                        java.lang.reflect.Type type = new TypeToken<List<MDSeries>>() {
                        }.getType();
                        // The grid adapter is given this new list, so an earlier
                        // Constant.seriesArrayList is no longer displayed.
                        Constant.seriesArrayList = gson.fromJson(response.toString(), type);
                        Log.e("moviesSize", Constant.seriesArrayList.size() + "");
                        showData(Constant.seriesArrayList,isRequestFocus);
                        dismissDialogs();
                    } else {
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeries: " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
                }
            }, error -> {
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            });

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            Log.e("error", e + "");
        }
    }

    /**
     * Each caller passes Constant.seriesCategoryArrayList, and that is the list the adapter is
     * built with.
     */
    void showSeriesCategory(ArrayList<MDFilmCategory> categories) {
        adapterSeriesCategory = new AdapterSeriesCategory(getApplicationContext(), Constant.seriesCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterSeriesCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory mdFilmCategory) {
                if (isGeneralTypeCall) {
                    // position counts shown rows only; hidden categories are skipped there.
                    for (int i = 0; i < Constant.series_listCatChannel.size(); i++) if (Constant.series_listCatChannel.get(i).getMdFilmCategory() == mdFilmCategory) position = i;
                    // Guards the index before it is used; when it is out of range, a toast is
                    // shown instead.
                    if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0 && Constant.series_listCatChannel.size() > position) {
                        isFilterApplied= true;
                        showData((ArrayList<MDSeries>) Constant.series_listCatChannel.get(position).getSeriesList(),true);
                    } else {
                        Toast.makeText(SeriesActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isFilterApplied= true;
                    // Non-general mode fetches just this category's series and moves focus into
                    // the grid once they arrive.
                    getSeries(mdFilmCategory.category_id,true);
                }
            }
        });
    }

    /**
     * Puts the window into sticky immersive full screen and reapplies the same flags whenever the
     * system clears them.
     */
    private void hideSystemBars() {
        currentApiVersion = android.os.Build.VERSION.SDK_INT;


        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;


        getWindow().getDecorView().setSystemUiVisibility(flags);
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // A cleared FULLSCREEN bit means the system bars came back, so the flags
                        // are set again.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
    public void showLoadingDialog() {
        // Focus is turned off first, so the D-pad cannot reach the controls while a request is
        // pending.
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.frameContainer.getId(), fragment, "showLoadingDialog")
                .commitAllowingStateLoss();
    }
    void enableFocusOFUI(){
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvSeries.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // Moves focus back to the All button each time the loader is removed.
        binding.txtAll.requestFocus();
    }
    void disableFocusOFUI(){
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(false);
        binding.rvSeries.setFocusable(false);
        binding.imgBack.setFocusable(false);

    }
    private void dismissDialogs() {
        // The null check makes repeat calls do nothing, so focus is turned back on only once for
        // each loader.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    @Override
    public void onClickYes(String strMsg) {
        // Acts only while the loader is on screen: it removes it and then closes every activity in
        // this task.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            finishAffinity();
        }
    }

    @Override
    public void onClickNo() {
        // Removes the loader and turns focus back on; nothing happens if no loader is showing.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    @Override
    public void onBackPressed() {
        // The first Back press removes a visible loader, and only a press with no loader closes
        // the activity.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so that requests still pending are not dispatched after the activity is
        // gone.
        requestQueue.stop();
    }
}
