/*
 * Runs a TV settings screen. It styles its icons and text from a cached base-URL JSON response,
 * opens overlay fragments (hide-category pickers, language, theme, loading) in one frame
 * container, and launches the user account screen. The `fragment` field tracks whichever overlay
 * is showing. Each opening path turns off focus on the menu tiles. Each closing path (back, yes,
 * no, theme fetch result) removes the overlay, nulls the field and returns focus to lastFocusView.
 * Unless Constant.isExpired is set, creation also fills the shared Constant category lists, either
 * from already-parsed playlist data or through three Volley POST calls.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.API.APIInterface;
import com.cz.APlusPlayerTV.Adapter.AdapterHideFilmsCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideLiveTvCategory;
import com.cz.APlusPlayerTV.Adapter.AdapterHideSeriesCategory;
import com.cz.APlusPlayerTV.Dailog.ChangeLangaugeDialogsFragment;
import com.cz.APlusPlayerTV.Dailog.HidePlaylistDialogsFragment;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Dailog.ThemeDialogsFragment;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Movies;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Series;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.Model.ThemeResponse;
import com.cz.APlusPlayerTV.Model.request.CustomBaseUrlRequest;
import com.cz.APlusPlayerTV.Model.request.RequestData;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.Model.response.SettingsIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.LocaleHelper;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.cz.APlusPlayerTV.databinding.ActivitySettingsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirmations and cancellations from the overlays arrive through the DialogClickInteface
 * callbacks onClickYes and onClickNo, which close the current overlay.
 */
public class SettingsActivity extends AppCompatActivity implements DialogClickInteface {

    ActivitySettingsBinding binding;
    TinyDB tinydb;
    AdapterHideSeriesCategory adapterSeriesCategory;
    AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    AdapterHideFilmsCategory adapterHideFilmsCategory;
    /**
     * Loaded from TinyDB under the keys "seriesHideList", "liveList" and "filmsList", and re-read
     * and rewritten under the same keys in onClickYes.
     */
    ArrayList<String> seriesHideList, liveHideList, filmsHideList;
    /**
     * Holds the raw body of the last films category response; only getFilmsCategory writes it.
     */
    String responseStringCategory = "";
    /**
     * The one overlay currently placed in frameContainer, or null when none is open; back, yes and
     * no use a non-null value to decide that an overlay must be closed.
     */
    private Fragment fragment;
    /**
     * Background image URL built by setupUI; it stays null when setupUI's checks fail, and
     * setThemeBg uses it as the fallback for CURRENT_THEME.
     */
    private String defaultURL;
    /**
     * isTheme and isLanguage mark which dialog the next onClickYes belongs to; isSellerLogin picks
     * the player_api URL form in the three category requests.
     */
    private boolean isTheme, isLanguage = false, isSellerLogin = false;

    /**
     * The tile that opened the current overlay or screen; enableFocusOFUI returns focus to it, or
     * to cvHideLiveCategory when it is null.
     */
    private View lastFocusView = null;
    /**
     * One Volley queue per activity instance, created in onCreate and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue must exist before init runs, because init may enqueue the three category
        // requests.
        requestQueue = Volley.newRequestQueue(this);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        setupUI();
        // Runs after setupUI so that defaultURL is already set when CURRENT_THEME has no stored
        // value.
        setThemeBg();
    }

    private void setupUI() {
        // The cached JSON is parsed with Gson; a null or mismatched result leaves every icon,
        // colour and defaultURL at its layout default.
        String responseAPI = SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse responseBaseUrl = new com.google.gson.Gson().fromJson(responseAPI, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (responseBaseUrl != null && responseBaseUrl.getUserdetails() != null && responseBaseUrl.getUserdetails().getHomepageIcons() != null && responseBaseUrl.getUserdetails().getSettingsIcons() != null) {
            // Both icon lists must be non-empty, and only their first entries are used.
            if (responseBaseUrl.getUserdetails().getHomepageIcons().size() != 0 && responseBaseUrl.getUserdetails().getSettingsIcons().size() != 0) {
                HomepageIcon homepageIcon = responseBaseUrl.getUserdetails().getHomepageIcons().get(0);
                SettingsIcon settingsIcon = responseBaseUrl.getUserdetails().getSettingsIcons().get(0);
                // Only settingsIcon is null-checked here; homepageIcon supplies the logo and the
                // background file names.
                if (settingsIcon != null) {
                    // Each icon URL is the base plus "/" plus a file name, so base B and logo
                    // "a.png" give "B/a.png"; the placeholder is shown while loading and the error
                    // drawable if the load fails.
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo())
                            .placeholder(R.drawable.laxy_main)
                            .error(R.drawable.laxy_main)
                            .into(binding.imgLogo);


                    // For this tile the error drawable is main_bg rather than the hide-category
                    // icon used as its placeholder.
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideLive())
                            .placeholder(R.drawable.ic_hide_categ)
                            .error(R.drawable.main_bg)
                            .into(binding.imgHideLive);
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideVod())
                            .placeholder(R.drawable.ic_hide_categ)
                            .error(R.drawable.ic_hide_categ)
                            .into(binding.imgHideVOD);
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideSeries())
                            .placeholder(R.drawable.ic_hide_categ)
                            .error(R.drawable.ic_hide_categ)
                            .into(binding.imgSeriesCat);
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getUserAccount())
                            .placeholder(R.drawable.ic_user_account)
                            .error(R.drawable.ic_user_account)
                            .into(binding.imgUserAcc);
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getChnageLanguage())
                            .placeholder(R.drawable.ic_language)
                            .error(R.drawable.ic_language)
                            .into(binding.imgLang);
                    Glide.with(this)
                            .load(responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getChangeTheme())
                            .placeholder(R.drawable.change_theme)
                            .error(R.drawable.change_theme)
                            .into(binding.imgTheme);
                    // "black" and "white" in any letter case map to "#000000" and "#ffffff". Any
                    // other value, for example "#ff8800", is passed as is to Color.parseColor,
                    // which throws IllegalArgumentException for strings it cannot parse.
                    String textColor;
                    if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("black"))
                        textColor = "#000000";
                    else if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white"))
                        textColor = "#ffffff";
                    else
                        textColor = settingsIcon.getTextColor();

                    binding.tvHideLive.setTextColor(Color.parseColor(textColor));
                    binding.tvHideVOD.setTextColor(Color.parseColor(textColor));
                    binding.tvLang.setTextColor(Color.parseColor(textColor));
                    binding.tvSeriesCat.setTextColor(Color.parseColor(textColor));
                    binding.tvUserAcc.setTextColor(Color.parseColor(textColor));

                    // defaultURL is set only on this path, so it keeps its earlier value whenever
                    // an icon list is missing or empty.
                    defaultURL = responseBaseUrl.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
                }

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores tile focus each time the screen comes back, for example after UserAccount
        // closes.
        enableFocusOFUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 456 is the request code used when lyUserAccount starts UserAccount. A RESULT_OK from
        // that screen is passed on to this screen's own caller, and this screen then closes.
        if (requestCode == 456) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    void init() {
        // Read before the category requests at the end of init, because each of them picks its URL
        // from this flag.
        isSellerLogin = SharedPrefs.getBoolean(SettingsActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        enableFocusOFUI();


        // Hide lists are loaded once here and refreshed in onClickYes after a hide dialog is
        // confirmed.
        tinydb = new TinyDB(this);
        seriesHideList = tinydb.getListString("seriesHideList");
        liveHideList = tinydb.getListString("liveList");
        filmsHideList = tinydb.getListString("filmsList");


        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When Constant.isExpired is set, the three hide-category tiles get no click listener and
        // no category data is loaded.
        if (!Constant.isExpired) {
            binding.cvHideLiveCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show Hide Live TV Category Dialog/Fragment
                    lastFocusView = v;
                    disableFocusOFUI();
                    // The same string is passed as the fragment's first argument and as its
                    // transaction tag; replace swaps out any overlay already in the container.
                    fragment = HidePlaylistDialogsFragment.newInstance("liveList", "");
                    getSupportFragmentManager().beginTransaction()
                            .replace(binding.frameContainer.getId(), fragment, "liveList")
                            .commitAllowingStateLoss();

                }
            });
            binding.cvHideVodCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show Hide Movies Category Dialog/Fragment
                    lastFocusView = v;
                    disableFocusOFUI();
                    fragment = HidePlaylistDialogsFragment.newInstance("filmsList", "");
                    getSupportFragmentManager().beginTransaction()
                            .replace(binding.frameContainer.getId(), fragment, "filmsList")
                            .commitAllowingStateLoss();


                }
            });
            binding.cvHideSeriesCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show Hide Series Category Dialog/Fragment
                    lastFocusView = v;
                    disableFocusOFUI();
                    fragment = HidePlaylistDialogsFragment.newInstance("seriesList", "");
                    getSupportFragmentManager().beginTransaction()
                            .replace(binding.frameContainer.getId(), fragment, "seriesList")
                            .commitAllowingStateLoss();
                }
            });
        }
        binding.lyUserAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to User Account details
                lastFocusView = v;
                // lastFocusView is set without opening an overlay, so onResume can refocus this
                // tile when the account screen returns.
                startActivityForResult(new Intent(SettingsActivity.this, UserAccount.class), 456);

            }
        });
        binding.lyLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change Application Language
                // Show Change language dialog
                lastFocusView = v;
                // Set before the dialog opens so the following onClickYes takes the branch that
                // starts MainActivity.
                isLanguage = true;
                disableFocusOFUI();
                fragment = ChangeLangaugeDialogsFragment.newInstance("", "");
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.frameContainer.getId(), fragment, "changeDialog")
                        .commitAllowingStateLoss();
            }
        });
        binding.lyTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetch themes, then show theme dialog
                lastFocusView = v;
                // The theme dialog is not opened here: a loading overlay appears first, and the
                // dialog opens only after themes arrive.
                getThemeDialog();
            }
        });
        if (!Constant.isExpired) {
            // "playerListType" defaults to "xc"; only "general" builds the lists from local data,
            // and every other value fetches all three from the server.
            if (SharedPrefs.getString(SettingsActivity.this, "playerListType", "xc").equals("general")) {
                setupGeneralCategoryData();
            } else {
                // The three requests run at the same time on the queue, and each replaces its own
                // Constant list whenever its response arrives, in any order.
                getSeriesCategory();
                getLiveCategory();
                getFilmsCategory();
            }
        }
    }

    private void getThemeDialog() {
        // Sets `fragment` to the loading overlay so that both callbacks below can remove it.
        showLoadingDialog();
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String username = SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        String sellerID = SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID);

        APIInterface apiInterface = APIClient.getBaseClient().create(APIInterface.class);
        // The request carries the device's ANDROID_ID and the platform string "android", plus
        // stored username, password and seller ID.
        RequestData requestData = new RequestData("", android_id, "android");
        Call<ThemeResponse> retrofitCall = apiInterface.getThemes(new CustomBaseUrlRequest("YOUR_APP_KEY", "YOUR_APP_KEY", "YOUR_APP_ID", requestData, username, password, sellerID));
        retrofitCall.enqueue(new Callback<ThemeResponse>() {
            @Override
            public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {

                // The loading overlay is removed before the result is used. If the user already
                // backed out of it, `fragment` is null and this step is skipped, but a successful
                // result still opens the theme dialog.
                if (fragment != null) {
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    fragment = null;
                    enableFocusOFUI();
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Themes are stored in the shared static Constant.listTheme before the dialog
                    // is created; a null or empty list gives a toast instead of the dialog.
                    Constant.listTheme = response.body().getThemes();
                    if (Constant.listTheme != null && Constant.listTheme.size() != 0) {
                        showThemeDialog();
                    } else {
                        Utils.displayToast(SettingsActivity.this, "No Theme Data Found");
                    }
                } else {
                    // Reached for non-2xx responses and for a 2xx response with no body.
                    Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");
                }
            }

            @Override
            public void onFailure(Call<ThemeResponse> call, Throwable t) {
                // Network or conversion failure: a toast is shown, and the loading overlay is
                // closed the same way as in onResponse.
                call.cancel();
                Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");

                if (fragment != null) {
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    fragment = null;
                    enableFocusOFUI();
                }
            }
        });
    }

    private void showThemeDialog() {
        // The theme tile is forced as the focus target, because this runs from the callback rather
        // than from the click.
        lastFocusView = binding.lyTheme;
        // Marks the next onClickYes as a theme confirmation, which reloads the background and sets
        // RESULT_FIRST_USER.
        isTheme = true;
        disableFocusOFUI();
        fragment = ThemeDialogsFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameContainer.getId(), fragment, "changeDialog")
                .commitAllowingStateLoss();
    }

    public void showLoadingDialog() {
        disableFocusOFUI();
        // With every tile unfocusable, the container itself is made focusable so D-pad focus has
        // somewhere to stay while loading.
        binding.frameContainer.setFocusable(true);
        binding.frameContainer.setFocusableInTouchMode(true);
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameContainer.getId(), fragment, "showLoadingDialog")
                .commitAllowingStateLoss();
    }


    private void setupGeneralCategoryData() {

        // Each list is rebuilt with an "All" entry first, followed by one category per parsed
        // group. For example, two live groups give three entries, and null or empty source data
        // gives just "All".
        Constant.liveCategoryArrayList = new ArrayList<>();
        Constant.liveCategoryArrayList.add(new MDLiveCategory("All"));
        if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0) {
            for (CombineModel_Live combineModel_live : Constant.live_listCatChannel) {
                Constant.liveCategoryArrayList.add(combineModel_live.getMdLiveCategory());
            }
        }

        Constant.filmCategoryArrayList = new ArrayList<>();
        Constant.filmCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
            for (CombineModel_Movies combineModel_mov : Constant.movies_listCatChannel) {
                Constant.filmCategoryArrayList.add(combineModel_mov.getMdFilmCategory());
            }
        }

        Constant.seriesCategoryArrayList = new ArrayList<>();
        // Series categories use MDFilmCategory, the same model as films.
        Constant.seriesCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0) {
            for (CombineModel_Series combineModel_ser : Constant.series_listCatChannel) {
                Constant.seriesCategoryArrayList.add(combineModel_ser.getMdFilmCategory());
            }
        }
    }

    public void fullScreenCAll() {
        // Sticky immersive mode with the navigation bar hidden: a swipe shows the bars briefly,
        // and they hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    void getSeriesCategory() {
        // Standard form: stored "url" plus the Constant suffix. The seller form inserts
        // "/player_api.php?username=U&password=P" before the same suffix, so user "u1" and
        // password "p1" give url + "/player_api.php?username=u1&password=p1" + suffix.
        String url = SharedPrefs.getString(SettingsActivity.this, "url") + Constant.seriesCategories;
        String sellerUrl = SharedPrefs.getString(SettingsActivity.this, "url") +
                "/player_api.php?username=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) +
                Constant.seriesCategories;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, isSellerLogin ? sellerUrl : url,
                response -> {

                    try {
                        // An empty body shows a toast and leaves the current series list
                        // untouched.
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDFilmCategory>>() {
                        }.getType();
                        // The old list is cleared before parsing. If parsing then throws, the
                        // catch runs and the list is left empty, and anyone still holding the old
                        // list instance also sees it empty.
                        Constant.seriesCategoryArrayList.clear();
                        Constant.seriesCategoryArrayList = gson.fromJson(response, type);

                    } catch (Exception e) {
                        Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("volleyError", error.getMessage() + "");
                    Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();

                });

        //Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set just above gives a 5000 ms first timeout, one retry and a backoff
        // multiplier of 1, so the retry waits up to 10000 ms.
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as getSeriesCategory, but with the live-streams suffix and the MDLiveCategory
     * model.
     */
    void getLiveCategory() {
        String url = SharedPrefs.getString(SettingsActivity.this, "url") + Constant.liveStreamsCategories;
        String sellerUrl = SharedPrefs.getString(SettingsActivity.this, "url") +
                "/player_api.php?username=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) +
                Constant.liveStreamsCategories;
        Log.e("data", SharedPrefs.getString(SettingsActivity.this, "url") + Constant.liveStreamsCategories);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, isSellerLogin ? sellerUrl : url,
                response -> {
                    try {

                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDLiveCategory>>() {
                        }.getType();
                        Constant.liveCategoryArrayList.clear();
                        // Gson replaces the list with a new instance; a parse error after the
                        // clear leaves it empty and shows the toast from the catch block.
                        Constant.liveCategoryArrayList = gson.fromJson(response, type);
                        Log.e("CategorySize", Constant.liveCategoryArrayList.size() + "");

                    } catch (Exception e) {
                        Log.d("TAG", "getLiveCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("volleyError", error.getMessage() + "");
                    Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();

                });

        //Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as getSeriesCategory, except the raw body is first kept in responseStringCategory
     * and then parsed from there.
     */
    void getFilmsCategory() {
        String url = SharedPrefs.getString(SettingsActivity.this, "url") + Constant.filmCategories;
        String sellerUrl = SharedPrefs.getString(SettingsActivity.this, "url") +
                "/player_api.php?username=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(SettingsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) +
                Constant.filmCategories;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, isSellerLogin ? sellerUrl : url,
                response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        responseStringCategory = response.toString();

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDFilmCategory>>() {
                        }.getType();
                        Constant.filmCategoryArrayList.clear();
                        // A parse failure here leaves filmCategoryArrayList cleared, and
                        // responseStringCategory still holds the body that failed.
                        Constant.filmCategoryArrayList = gson.fromJson(responseStringCategory.toString(), type);
                        Log.e("CategorySize", Constant.filmCategoryArrayList.size() + "");

                    } catch (Exception e) {
                        Log.d("TAG", "getFilmsCategory: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();

                    }
                },
                error -> {
                    Log.e("volleyError", error.getMessage() + "");
                    Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();

                });

        //Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so requests still queued are not processed once the
        // activity is gone.
        requestQueue.stop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Before the activity uses its base context, LocaleHelper.onAttach wraps it, with "en"
        // passed as the language argument.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }


    @Override
    public void onBackPressed() {
        // With an overlay open, back closes only the overlay and refocuses the tiles. Unlike
        // onClickNo, it leaves isTheme and isLanguage as they were.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
        } else {
            // With no overlay open, the screen finishes.
            super.onBackPressed();
            finish();

        }
    }


    @Override
    public void onClickYes(String value) {
        // Does nothing when no overlay is tracked; otherwise the overlay is closed first, and the
        // flags then choose the follow-up.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();

            if (isTheme) {
                // Reloads the background from CURRENT_THEME in SharedPrefs, falling back to
                // defaultURL.
                setThemeBg();
                // RESULT_FIRST_USER is reported to this screen's caller whenever the screen later
                // finishes.
                setResult(RESULT_FIRST_USER);
                isTheme = false;
                // The focus request is posted to a later turn of the main thread, so it runs after
                // the removal committed above is carried out.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (lastFocusView != null) {
                            lastFocusView.setFocusable(true);
                            lastFocusView.requestFocus();
                        } else
                            binding.cvHideLiveCategory.requestFocus();
                    }
                });
            } else if (isLanguage) {
                // MainActivity is started without finishing this screen, and the language flag is
                // cleared.
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                isLanguage = false;
            } else {
                // Hide-category confirmations re-read the three lists from TinyDB and write them
                // back under the same keys.
                seriesHideList = tinydb.getListString("seriesHideList");
                liveHideList = tinydb.getListString("liveList");
                filmsHideList = tinydb.getListString("filmsList");

                tinydb.putListString("seriesHideList", seriesHideList);
                tinydb.putListString("liveList", liveHideList);
                tinydb.putListString("filmsList", filmsHideList);
            }
        }
    }

    private void setThemeBg() {
        // Uses the stored CURRENT_THEME URL, or defaultURL when none is stored; main_bg shows
        // while loading and if the load fails.
        String currentTheme = SharedPrefs.getString(SettingsActivity.this, "CURRENT_THEME", defaultURL);
        Glide.with(SettingsActivity.this)
                .load(currentTheme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    @Override
    public void onClickNo() {
        // Cancelling clears both dialog flags, so the next onClickYes falls through to the
        // hide-list branch.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            isLanguage = false;
            isTheme = false;
            enableFocusOFUI();

        }
    }

    /**
     * Makes all seven menu views focusable again and focuses lastFocusView, or the live tile when
     * no tile has been chosen yet.
     */
    void enableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(true);
        binding.cvHideVodCategory.setFocusable(true);
        binding.cvHideSeriesCategory.setFocusable(true);
        binding.lyUserAccount.setFocusable(true);
        binding.lyLanguage.setFocusable(true);
        binding.lyTheme.setFocusable(true);
        binding.imgBack.setFocusable(true);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
            lastFocusView.requestFocus();
        } else
            binding.cvHideLiveCategory.requestFocus();
    }

    /**
     * Makes the menu views unfocusable so D-pad navigation cannot reach tiles behind an open
     * overlay; lastFocusView is included in case it is not one of the seven.
     */
    void disableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(false);
        binding.cvHideVodCategory.setFocusable(false);
        binding.cvHideSeriesCategory.setFocusable(false);
        binding.lyUserAccount.setFocusable(false);
        binding.lyLanguage.setFocusable(false);
        binding.lyTheme.setFocusable(false);
        binding.imgBack.setFocusable(false);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

}
