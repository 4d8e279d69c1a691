/*
 * Shows a TV-style film browser with a vertical category list, a five-column film grid, an "All"
 * button, a favourites entry, a back button and a search box. The stored "playerListType" picks
 * the data source. For "general", the preloaded category/movie pairs in
 * Constant.movies_listCatChannel are flattened. Otherwise the cached
 * Constant.filmCategoryArrayList is reused, or categories are fetched with Volley before films are
 * fetched by category id. The TinyDB "filmsList" names categories to hide. Each load is wrapped by
 * showLoadingDialog and dismissDialogs, which add and remove a LoadingFragment and switch
 * focusability. showData builds a new film adapter each time, and the search box filters whichever
 * adapter is current.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.AdapterFilms;
import com.cz.APlusPlayerTV.Adapter.AdapterFilmsCategory;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Movies;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.cz.APlusPlayerTV.databinding.ActivityFilmsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FilmsActivity extends AppCompatActivity implements DialogClickInteface {

    ActivityFilmsBinding binding;
    AdapterFilmsCategory adapterFilmsCategory;
    /**
     * Replaced by every showData call, so the search watcher always filters the list shown last.
     */
    AdapterFilms adapterFilms;
    RoomDB database;
    /**
     * Holds the favourites list read from Room; the favourites click reassigns it each time.
     */
    ArrayList<MDMovies> mdMoviesArrayList;
    TinyDB tinydb;
    /**
     * Category names to hide, read once in init and used by every filtering step in this class.
     */
    ArrayList<String> filmsHideList;
    /**
     * Set whenever the grid shows a subset such as favourites or a category; in non-general mode
     * the "All" click only refetches when this is true.
     */
    boolean isFilterApplied = false;
    int currentApiVersion;
    /**
     * app_logo is passed to every AdapterFilms; defaultURL is the fallback for the stored theme
     * background. setupUI fills both.
     */
    private String app_logo = "", defaultURL;
    /**
     * True when playerListType is "general": data comes from the in-memory
     * Constant.movies_listCatChannel instead of network requests.
     */
    private boolean isGeneralTypeCall=false;
    /**
     * Switches request URLs to the player_api.php form with the stored username and password.
     */
    private boolean isSellerLogin = false;
    /**
     * The loading fragment currently on screen, or null when none is; dismissDialogs, onClickYes,
     * onClickNo and onBackPressed all check it before removing it.
     */
    private LoadingFragment fragment;
    /**
     * One queue per activity instance, stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reset before setupUI so the theme lookup below falls back to null unless the stored
        // response supplies a background.
        defaultURL = null;
        requestQueue = Volley.newRequestQueue(this);
        init();
        // Must run before the theme lookup below, because it is what sets defaultURL.
        setupUI();

        String imgURL = SharedPrefs.getString(FilmsActivity.this, "CURRENT_THEME", defaultURL);
        // Glide shows main_bg while loading and also when the URL is null or fails.
        Glide.with(FilmsActivity.this)
                .load(imgURL)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);

    }

    /**
     * Parses the cached dynamic base URL JSON and reads only the first homepage icon. Both URLs
     * are base + "/" + file, so base B and logo L give "B/L". Missing or empty data leaves
     * app_logo as "" and defaultURL as null.
     */
    private void setupUI() {
        String responseString = SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(responseString,
                new TypeToken<CustomBaseUrlResponse>() {
                }.getType());

        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon iconData = response.getUserdetails().getHomepageIcons().get(0);
            if (iconData != null) {
                app_logo = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + iconData.getLogo();
                defaultURL = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + iconData.getBgImg();
            }
        }
    }

    void init() {
        // Gives D-pad focus to the "All" button at start; enableFocusOFUI moves focus back here
        // after each load.
        binding.txtAll.requestFocus();
        database = RoomDB.getInstance(this);
        mdMoviesArrayList = new ArrayList<>();
        tinydb = new TinyDB(FilmsActivity.this);
        filmsHideList = tinydb.getListString("filmsList");
        // Defaults to "xc" when unset; only the exact value "general" selects the local-data path.
        String playerListType= SharedPrefs.getString(FilmsActivity.this,"playerListType","xc");
        isSellerLogin = SharedPrefs.getBoolean(FilmsActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);

        if(!TextUtils.isEmpty(playerListType) && playerListType.equals("general")){
            isGeneralTypeCall = true;
            // In general mode nothing is loaded when the preloaded list is null or empty, and no
            // loading dialog is shown.
            if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
                showLoadingDialog();
                // Both shared lists are rebuilt from scratch here, so reopening the screen does
                // not add entries twice.
                Constant.filmCategoryArrayList = new ArrayList<>();
                Constant.moviesArrayList = new ArrayList<>();
                for (CombineModel_Movies model : Constant.movies_listCatChannel) {
                    // A category is skipped only when the hide list is non-empty and contains its
                    // exact name; in every other case both its category entry and all its movies
                    // are added.
                    if (filmsHideList != null && filmsHideList.size() != 0 && model != null && model.getMdFilmCategory() !=
                            null && !TextUtils.isEmpty(model.getMdFilmCategory().getCategory_name())
                            && filmsHideList.contains(model.getMdFilmCategory().getCategory_name())) {
                        // hidden category, skipped
                    } else {
                        Constant.filmCategoryArrayList.add(model.getMdFilmCategory());
                        Constant.moviesArrayList.addAll(model.getMoviesList());
                    }
                }
                // Putting "All" in the hide list hides the "All" button itself.
                if (filmsHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }
                // Everything here is synchronous, so the dialog is dismissed right after the grid
                // is filled.
                showCategory(Constant.filmCategoryArrayList);
                showData(Constant.moviesArrayList,false);
                dismissDialogs();

            }
        }else{
            // Non-general path with cached data: categories are reused and only the films are
            // reloaded.
            if (Constant.filmCategoryArrayList.size() != 0 && Constant.filmCategoryArrayList != null && Constant.moviesArrayList.size() != 0 && Constant.moviesArrayList != null) {
                showLoadingDialog();
                // These removals change the shared list.
                for (String cat : filmsHideList) {
                    for (int y = 0; y < Constant.filmCategoryArrayList.size(); y++) {
                        // Names match ignoring case but without trimming, unlike the comparison in
                        // getFilmsCategory.
                        if (cat.equalsIgnoreCase(Constant.filmCategoryArrayList.get(y).category_name)) {
                            Constant.filmCategoryArrayList.remove(y);
                        }
                    }
                }
                showCategory(Constant.filmCategoryArrayList);
                // Empties the cached movies; getFilms replaces the list when its response arrives.
                Constant.moviesArrayList = new ArrayList<>();
                // Uses the same id "0" that the "All" button sends; the dialog stays until this
                // request succeeds or fails.
                getFilms("0",false);
            } else {
                showLoadingDialog();
                // The dialog stays through both requests: getFilmsCategory starts getFilms on
                // success, and either one dismisses the dialog on failure.
                getFilmsCategory();
            }

        }


        // Favourites come from Room for the stored "playListId"; showData is called with
        // filterCase true, so focus moves into the grid.
        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdMoviesArrayList.clear();
                mdMoviesArrayList = (ArrayList<MDMovies>) database.mainDao().getList(SharedPrefs.getInt(FilmsActivity.this, "playListId"));
                showData(mdMoviesArrayList,true);
                isFilterApplied = true;
                binding.lyFavourite.requestFocus();
            }
        });
        binding.lyFavourite.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // D-pad up from favourites sends focus to "All". Returning false lets the default
                // key handling run as well.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    binding.txtAll.requestFocus();
                }
                return false;
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // General mode gathers movies from every entry of movies_listCatChannel, including
                // categories in the hide list.
                if (isGeneralTypeCall) {
                    showLoadingDialog();
                    if (Constant.movies_listCatChannel != null || Constant.movies_listCatChannel.size() != 0) {
                        ArrayList<MDMovies> movies = new ArrayList<>();
                        for (CombineModel_Movies combineModel_movies : Constant.movies_listCatChannel) {
                            movies.addAll(combineModel_movies.getMoviesList());
                        }
                        showData(movies,true);
                        dismissDialogs();
                    }
                } else {
                    // Non-general mode refetches id "0" only after a filter was shown, and resets
                    // the category label.
                    if (isFilterApplied) {
                        showLoadingDialog();
                        getFilms("0", true);
                        binding.txtCategory.setText("Select a Category");
                    }

                }
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // Previous and next IME actions both hide the keyboard and consume the event on
                // API 23+. Other actions, or older APIs, return false.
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
            public void afterTextChanged(Editable s) {
                // Guarded because no adapter exists until the first showData call.
                if (adapterFilms != null && adapterFilms.getFilter() != null) {
                    adapterFilms.getFilter().filter(s);
                }

            }
        });

    }

    /**
     * Fetches the category list. The URL is the stored "url" plus Constant.filmCategories; for
     * seller logins a player_api.php query with the stored username and password is inserted
     * before the suffix.
     */
    void getFilmsCategory() {
        String url = SharedPrefs.getString(FilmsActivity.this, "url") + Constant.filmCategories;
        if(isSellerLogin) {
            url = SharedPrefs.getString(FilmsActivity.this, "url") + "/player_api.php?username=" +
                    SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)+"&password=" +
                    SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)+
                    Constant.filmCategories;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
                    return;
                }
                String jsonString = response.toString();
                // Adds a closing "]" to a body that lacks one, so "[{...}" becomes "[{...}]"
                // before Gson parses it as a list.
                if (!jsonString.endsWith("]")) {
                    jsonString = jsonString + "]";
                }
                Log.d("TAG", "getFilmsCategory");
                Gson gson = new Gson();
                // Replaces the shared category list that init reuses on later visits.
                Constant.filmCategoryArrayList = gson.fromJson(jsonString, new TypeToken<ArrayList<MDFilmCategory>>() {}.getType());
                for (String cat : filmsHideList) {
                    for (int y = 0; y < Constant.filmCategoryArrayList.size(); y++) {
                        // Unlike init, names are trimmed on both sides before the case-insensitive
                        // match.
                        if (cat.trim().equalsIgnoreCase(Constant.filmCategoryArrayList.get(y).category_name.trim())) {
                            Constant.filmCategoryArrayList.remove(y);
                        }
                    }
                }

                showCategory(Constant.filmCategoryArrayList);
                // The dialog is not dismissed here; getFilms dismisses it when its own request
                // finishes.
                getFilms("0",false);
            } catch (Exception e) {
                Log.d("TAG", "getFilmsCategory: " + e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(FilmsActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        });

        // 5000 ms timeout per attempt, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches films for one category id, which goes after Constant.liveStreamsCategoryId in the
     * URL. filterCase is passed to showData to decide whether the grid takes focus.
     */
    void getFilms(String id,boolean filterCase) {
        String url = SharedPrefs.getString(FilmsActivity.this, "url") + Constant.filmStreams + Constant.liveStreamsCategoryId + id;
        if(isSellerLogin) {
            url = SharedPrefs.getString(FilmsActivity.this, "url") + "/player_api.php?username=" +
                    SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)+"&password=" +
                    SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)+
                    Constant.filmStreams + Constant.liveStreamsCategoryId + id;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
                    return;
                }
                String jsonString = response.toString();
                Log.d("TAG", "getFilms");
                if (!jsonString.endsWith("]")) {
                    jsonString = jsonString + "]";
                }
                Gson gson = new Gson();
                // Overwrites the shared movie list with this category's films only.
                Constant.moviesArrayList = gson.fromJson(jsonString, new TypeToken<ArrayList<MDMovies>>() {}.getType());
                Log.e("moviesSize", "" + Constant.moviesArrayList.size());
                showData(Constant.moviesArrayList,filterCase);
                dismissDialogs();

            } catch (Exception e) {
                Log.d("TAG", "getFilms: " + e.getMessage());
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
        }, volleyError -> {
            Log.e("volleyError", "" + volleyError.getMessage());
            Toast.makeText(FilmsActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        });

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Builds a new category adapter on each call; clicks filter the grid differently by mode.
     */
    void showCategory(ArrayList<MDFilmCategory> listCat) {
        adapterFilmsCategory = new AdapterFilmsCategory(this, listCat);
        binding.rvFilmsCategory.setAdapter(adapterFilmsCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterFilmsCategory.setOnClickListener(new AdapterFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model) {

                if(isGeneralTypeCall){
                    // position counts shown rows only; hidden categories are skipped there.
                    for (int i = 0; i < Constant.movies_listCatChannel.size(); i++) if (Constant.movies_listCatChannel.get(i).getMdFilmCategory() == model) position = i;
                    // After the remap, position indexes the full movies_listCatChannel. A model
                    // not found there keeps its row index, and the size check below guards it.
                    if(Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0 && Constant.movies_listCatChannel.size() > position) {
                        isFilterApplied = true;
                        ArrayList<MDMovies> movies = (ArrayList<MDMovies>) Constant.movies_listCatChannel.get(position).getMoviesList();
                        showData(movies,true);
                    }else{
                        Toast.makeText(FilmsActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Non-general mode fetches the clicked category from the server by its
                    // category_id.
                    isFilterApplied = true;
                    getFilms(model.category_id,true);
                }

            }
        });

    }

    /**
     * Always creates a new adapter with five columns, so any earlier search filter is dropped. The
     * grid takes focus only when filterCase is true.
     */
    void showData(ArrayList<MDMovies> filmList,boolean filterCase) {
        adapterFilms = new AdapterFilms(this, filmList, app_logo,isGeneralTypeCall);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvFilms.setLayoutManager(gridLayoutManager);
        binding.rvFilms.setAdapter(adapterFilms);
        if(filterCase)
            binding.rvFilms.requestFocus();
    }

    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);

        // Re-apply the flags whenever the system bars become visible again
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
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


    /**
     * replace() keeps at most one loading fragment in frameContainer. commitAllowingStateLoss lets
     * this run even after the state is saved.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameContainer.getId(), fragment, "showLoadingDialog")
                .commitAllowingStateLoss();
    }

    /**
     * Restores focusability and sends focus back to "All" after a load ends.
     */
    void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvFilms.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.txtAll.requestFocus();
    }

    /**
     * Only the search box actually loses focusability here; every other view stays focusable.
     */
    void disableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvFilms.setFocusable(true);
        binding.imgBack.setFocusable(true);
    }

    /**
     * Does nothing when no fragment is showing, so repeated calls from the network callbacks are
     * harmless.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * Acts only while a fragment is showing: removes it, then finishAffinity closes this task's
     * activities. streamLink is not used.
     */
    @Override
    public void onClickYes(String streamLink) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            finishAffinity();
        }
    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * The first back press while loading only removes the loading fragment; a later press finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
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
        // Stopping the queue halts its dispatchers, so queued requests are no longer processed
        // after the activity is gone.
        requestQueue.stop();
    }


}
