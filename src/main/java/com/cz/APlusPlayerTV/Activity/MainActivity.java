/*
 * A TV home screen with five menu buttons. It restyles their icons, label colour and background
 * from a server configuration stored as JSON in preferences. Entry to content is gated on a saved
 * playlist URL and on the shared expiry flags in Constant. When the screen resumes with a saved
 * URL and no seller login, it registers the device ID with the API and, if the playlist changed,
 * reloads it. A general playlist is downloaded and parsed as M3U on a background thread into
 * Constant's live, movie and series lists; any other type is fetched as account info with a POST.
 * Loading, exit and expiry overlays share one frame container and the single fragment field:
 * showing one turns off button focus, and closing one restores focus to the last clicked button.
 */
package com.cz.APlusPlayerTV.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.cz.APlusPlayerTV.API.JsonResponse;
import com.cz.APlusPlayerTV.Dailog.ExitDialogsFragment;
import com.cz.APlusPlayerTV.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Movies;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Series;
import com.cz.APlusPlayerTV.Model.M3U.M3UItem;
import com.cz.APlusPlayerTV.Model.M3U.M3UParser;
import com.cz.APlusPlayerTV.Model.M3U.M3UPlaylist;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDPlaylistInfo;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.LocaleHelper;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.cz.APlusPlayerTV.databinding.ActivityMainBinding;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements DialogClickInteface {

    /**
     * Fallback background URL for setThemeBg, built by setupUI from the first homepage icon. It
     * stays null when the stored configuration has no icons.
     */
    private String defaultURL;
    ActivityMainBinding binding;
    /**
     * Starts true so the first resume with a saved URL loads the playlist. A successful load sets
     * it to false, and the ChangeServerActivity result sets it again.
     */
    private boolean isPlayListChanged = true;
    /**
     * The one overlay now in frameContainer, or null when none is shown. Each show method replaces
     * it, and each close path removes it and sets it to null.
     */
    private Fragment fragment;
    /**
     * True only while the exit dialog is the current overlay. onClickYes uses it to tell exit
     * confirmation apart from the expiry dialogs.
     */
    private boolean isFinishCall = false;
    /**
     * Read from preferences on each resume. When true, device registration and the playlist reload
     * are both skipped.
     */
    private boolean isSellerLogin = false;
    int currentApiVersion;
    APIInterface apiInterface;
    /**
     * Holds the Settings.Secure ANDROID_ID read in init, which addID sends to the API.
     */
    private String macAddress;
    /**
     * Raw body of the last account-info response, kept before Gson parses it.
     */
    String responseString;
    /**
     * Server configuration parsed from preferences in setupUI. The click handlers use it to build
     * the add-playlist message, and it may be null.
     */
    private CustomBaseUrlResponse responseData = null;

    /**
     * The menu button clicked most recently. enableFocusOFUI gives focus back to it after an
     * overlay closes.
     */
    private View lastFocusView = null;
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is created before the try block, so onDestroy can stop it even if inflation or
        // setup throws.
        requestQueue = Volley.newRequestQueue(this);
        // Any exception during inflation or setup is only printed, and the remaining steps after
        // the failing one are skipped.
        try {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Log.e("deviceName", "" + getDeviceName());
            init();
            setupUI();
            // Runs after setupUI because setupUI sets defaultURL, which is the fallback when no
            // theme is saved.
            setThemeBg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved CURRENT_THEME background, or defaultURL when none is saved. Glide shows
     * main_bg while loading and when the load fails.
     */
    private void setThemeBg() {
        String bgUrl = SharedPrefs.getString(MainActivity.this, "CURRENT_THEME", defaultURL);
        Glide.with(this).load(bgUrl)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    /**
     * Gson returns null for a null stored string, so a missing configuration leaves responseData
     * null and keeps the bundled drawables. Only the first homepage icon entry is used, and each
     * image URL is the base URL, "/", then the file name.
     */
    private void setupUI() {
        String storedResponse = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        responseData = gson.fromJson(storedResponse, type);
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getLogo())
                        .placeholder(R.drawable.laxy_main)
                        .error(R.drawable.laxy_main)
                        .into(binding.imgLogo);

                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getLivetvicon())
                        .placeholder(R.drawable.live_tv)
                        .error(R.drawable.live_tv)
                        .into(binding.imgLive);

                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getMoviesicon())
                        .placeholder(R.drawable.films)
                        .error(R.drawable.films)
                        .into(binding.imgFlim);

                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getSeriesicon())
                        .placeholder(R.drawable.series)
                        .error(R.drawable.series)
                        .into(binding.imgSeries);

                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getPlaylisticon())
                        .placeholder(R.drawable.change_server)
                        .error(R.drawable.change_server)
                        .into(binding.imgPlaylist);

                Glide.with(this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getSettingsIcon())
                        .placeholder(R.drawable.settings)
                        .error(R.drawable.settings)
                        .into(binding.imgSettings);

                // The names black and white are matched in any case and mapped to hex, so "White"
                // becomes "#ffffff". Any other value goes to Color.parseColor unchanged. That
                // method throws IllegalArgumentException for a string it cannot read, and the
                // exception reaches onCreate's catch, skipping setThemeBg.
                String color = homepageIcon.getTextColor();
                if (color.toLowerCase(Locale.ROOT).equals("black")){
                    color = "#000000";
                } else if (color.toLowerCase(Locale.ROOT).equals("white")){
                    color = "#ffffff";
                }
                binding.tvLive.setTextColor(Color.parseColor(color));
                binding.tvFilms.setTextColor(Color.parseColor(color));
                binding.tvPlayList.setTextColor(Color.parseColor(color));
                binding.tvSeries.setTextColor(Color.parseColor(color));
                binding.tvSetting.setTextColor(Color.parseColor(color));

                defaultURL = responseData.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
            }
            // Live TV gets the first focus, but only when the configuration has at least one icon
            // entry.
            binding.btnLiveTv.requestFocus();
        }
    }

    /**
     * Looks up a string resource of this package by name. getIdentifier returns 0 for an unknown
     * name, and getString(0) then throws Resources.NotFoundException.
     */
    private String getStringResourceByName(String aString) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        return getString(resId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no connection the method returns early, so button focus is not restored on this
        // resume.
        if (!Utils.checkConnection(MainActivity.this)) {
            Toast.makeText(MainActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Constant.isDateShowing is set only after XC account info parses. From then on, resumes
        // skip both registration and reload, while a general playlist keeps reloading on each
        // resume.
        if (!"".equals(SharedPrefs.getString(MainActivity.this, "url", "")) && !Constant.isDateShowing) {
            isSellerLogin = SharedPrefs.getBoolean(MainActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
            if (!isSellerLogin) {
                // The loading overlay shown here is removed by addID on every response and failure
                // path.
                showLoadingDialog();
                addID(macAddress);
            }
        }
        enableFocusOFUI();
    }

    /**
     * Builds the Retrofit API from the stored dynamic base URL, reads the device ID, and wires the
     * five buttons. The four content buttons share one gate: with no saved URL they explain how to
     * add a playlist; otherwise the expiry flags are checked before anything opens.
     */
    void init() {
        String baseUrl = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl);
        apiInterface = APIClient.dynamicClient(baseUrl).create(APIInterface.class);

        macAddress = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        binding.btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFocusView = view;
                // Request code 456 is handled in onActivityResult to reload the theme or reset the
                // app.
                startActivityForResult(new Intent(MainActivity.this, SettingsActivity.class), 456);
            }
        });
        binding.btnPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                // An empty saved URL means no playlist is chosen yet. The add-playlist alert
                // appears only when the configuration has a website URL, a MAC address and a
                // device key; otherwise a toast is shown.
                if (SharedPrefs.getString(MainActivity.this, "url", "").equalsIgnoreCase("")) {
                    if (responseData == null || TextUtils.isEmpty(responseData.getWebsiteUrl())) {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    } else {
                        if (responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                            disableFocusOFUI();
                            // The alert text joins the website URL, MAC address and device key
                            // from the configuration. Focus is turned off first so the D-pad
                            // cannot reach the buttons behind the overlay.
                            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\nYour MAC Address: " + responseData.getData().getMacAddress() + "\nDevice Key: " + responseData.getData().getDeviceId());
                            // commitAllowingStateLoss lets the transaction run even after the
                            // activity state is saved. The trade-off is that the overlay may be
                            // missing after a restore.
                            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog").commitAllowingStateLoss();
                        } else {
                            Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // For this button, playlist expiry counts only when account info and its
                    // server_info are present. The other three buttons check Constant.isExpired
                    // alone.
                    if (Constant.mdPlaylistInfo != null && Constant.mdPlaylistInfo.server_info != null && Constant.isExpired) {
                        showPlayListExpiryDialog();
                        return;
                    }
                    if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                        return;
                    }
                    // Request code 123 returns through onActivityResult, where it decides whether
                    // the next resume reloads the playlist.
                    startActivityForResult(new Intent(MainActivity.this, ChangeServerActivity.class), 123);
                }
            }
        });
        // Uses the same gate as the playlist button, with playlist expiry taken from
        // Constant.isExpired alone. It then opens SeriesActivity without waiting for a result.
        binding.btnSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                if (SharedPrefs.getString(MainActivity.this, "url", "").equalsIgnoreCase("")) {
                    if (responseData == null || TextUtils.isEmpty(responseData.getWebsiteUrl())) {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    } else {
                        if (responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                            disableFocusOFUI();
                            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\nYour MAC Address: " + responseData.getData().getMacAddress() + "\nDevice Key: " + responseData.getData().getDeviceId());
                            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog").commitAllowingStateLoss();
                        } else {
                            Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                        return;
                    }
                    if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, SeriesActivity.class));
                }
            }
        });
        // Uses the same gate as the Series button and opens FilmsActivity.
        binding.btnFilms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                if (SharedPrefs.getString(MainActivity.this, "url", "").equalsIgnoreCase("")) {
                    if (responseData == null || TextUtils.isEmpty(responseData.getWebsiteUrl())) {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    } else {
                        if (responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                            disableFocusOFUI();
                            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\nYour MAC Address: " + responseData.getData().getMacAddress() + "\nDevice Key: " + responseData.getData().getDeviceId());
                            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog").commitAllowingStateLoss();
                        } else {
                            Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                        return;
                    }
                    if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, FilmsActivity.class));
                }
            }
        });
        // Uses the same gate as the Series button and opens LiveTvListActivity.
        binding.btnLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                if (SharedPrefs.getString(MainActivity.this, "url", "").equalsIgnoreCase("")) {
                    if (responseData == null || TextUtils.isEmpty(responseData.getWebsiteUrl())) {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    } else {
                        if (responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())) {
                            disableFocusOFUI();
                            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert", "Please add your playlist from " + responseData.getWebsiteUrl() + "\nYour MAC Address: " + responseData.getData().getMacAddress() + "\nDevice Key: " + responseData.getData().getDeviceId());
                            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog").commitAllowingStateLoss();
                        } else {
                            Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                        return;
                    }
                    if (Constant.isAccountExpired) {
                        showAccountExpireDialog();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, LiveTvListActivity.class));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume, so the flag set here decides whether the
        // resume right after ChangeServerActivity reloads. RESULT_OK asks for a reload; cancel or
        // any other code clears the flag.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                isPlayListChanged = true;
            } else {
                isPlayListChanged = false;
            }
        } else if (requestCode == 456) {
            // 456 is SettingsActivity. RESULT_FIRST_USER means the theme changed, so only the
            // background is reloaded. RESULT_OK (-1) wipes all prefs and
            // restarts from SplashActivity, finishing this screen first so it does not stay on the
            // back stack.
            if (resultCode == Activity.RESULT_FIRST_USER) {
                setThemeBg();
            } else if (resultCode == Activity.RESULT_OK) {
                SharedPrefs.clearData(MainActivity.this);
                finish();
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
            }
        }
    }

    /**
     * Turns on sticky immersive fullscreen and records the SDK level. The listener applies the
     * same flags again whenever the system reports that the fullscreen bit was cleared.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(flags);
                }
            }
        });
    }

    /**
     * Only passes the event to the superclass and does nothing more.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Back closes the current overlay. With none shown it opens the exit dialog; its yes ends
        // the app, so super.onBackPressed is never called.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            isFinishCall = false;
        } else {
            showExitDialog();
        }
    }

    /**
     * Setting isFinishCall makes onClickYes end the whole task instead of only closing the
     * overlay. R.id.frameContainer is the same container the other overlays use through the
     * binding.
     */
    void showExitDialog() {
        disableFocusOFUI();
        fragment = ExitDialogsFragment.newInstance("", "");
        isFinishCall = true;
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment, "exitDialog").commitAllowingStateLoss();
    }

    /**
     * Registers the device ID with the platform and app name. A successful response whose status
     * is Expired or In-Active, in any case, sets Constant.isAccountExpired and shows the account
     * dialog; any other status only closes the loading overlay. Every path then reloads the
     * playlist if isPlayListChanged is set.
     */
    void addID(final String mac_address) {
        Call<JsonResponse> call = apiInterface.addID(mac_address, "android", "APlusAndroidTv");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                JsonResponse jsonResponse = response.body();
                if (response.isSuccessful()) {
                    if (jsonResponse.status.equalsIgnoreCase("Expired") || jsonResponse.status.equalsIgnoreCase("In-Active")) {
                        Log.e("responese", "" + response.body());
                        Constant.isAccountExpired = true;
                        // Closing the loading overlay comes first so that the account dialog
                        // becomes the only overlay.
                        dismissDialogs();
                        showAccountExpireDialog();
                    } else {
                        dismissDialogs();
                    }
                } else {
                    dismissDialogs();
                    Toast.makeText(MainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
                // On a general playlist this shows a new loading overlay, which replaces any
                // account dialog shown above, because the container holds one overlay at a time.
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(MainActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
                // The playlist load starts before dismissDialogs here. dismissDialogs therefore
                // removes whatever overlay is current at that moment, which for a general playlist
                // is the new loading overlay.
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }
                dismissDialogs();
            }
        });
    }

    private void checkForPlaylistType() {
        // The saved type defaults to "xc". Only the exact value "general" takes the M3U download
        // path; anything else fetches XC account info.
        String playlistType = SharedPrefs.getString(MainActivity.this, "playerListType", "xc");
        if (playlistType.equals("general")) {
            get_General_PlayList();
        } else {
            get_XC_PlaylistInfo();
        }
    }

    /**
     * Chooses the cache file name from the saved type name and the URL ending. With name "home", a
     * URL ending in ".m3u" gives "home.m3u", and any other URL, including one with a query string,
     * gives "home.m3u8". The playlist ID defaults to 0.
     */
    private void get_General_PlayList() {
        String playlistTypeName = SharedPrefs.getString(MainActivity.this, "playerListTypeName", "");
        Integer playlistId = SharedPrefs.getInt(MainActivity.this, "playListId", 0);
        String playlist_url = SharedPrefs.getString(MainActivity.this, "url", "");
        String playlist_file_name = "";
        if (playlist_url.endsWith(".m3u")) {
            playlist_file_name = playlistTypeName + ".m3u";
        } else {
            playlist_file_name = playlistTypeName + ".m3u8";
        }
        getGeneralPlaylist(playlist_url, playlist_file_name, playlistId);
    }

    /**
     * Downloads the playlist into the cache directory with PRDownloader, showing the loading
     * overlay meanwhile. Pause, cancel and error each close the overlay. Completion hands the file
     * to filterGeneralFile, which closes the overlay itself.
     */
    private void getGeneralPlaylist(String url, String playlist_file_name, Integer id) {
        showLoadingDialog();
        PRDownloader.download(url, getCacheDir().getPath(), playlist_file_name)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        dismissDialogs();
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        dismissDialogs();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Rebuilds the same path the download wrote to, from the cache directory
                        // and the file name.
                        File file = new File(getCacheDir().getPath() + "/" + playlist_file_name);
                        if (file.exists()) {
                            filterGeneralFile(file, id);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        dismissDialogs();
                    }
                });
    }

    /**
     * Parses the file on a new thread so the UI thread is not blocked. The first pass collects
     * distinct category names in first-seen order, each typed by its first item. The second pass
     * scans every item again for each category, building that category's live, movie and series
     * lists. Constant's lists are replaced only when parsing yields at least one item; an empty or
     * unreadable file leaves the previous lists in place.
     */
    private void filterGeneralFile(File file, Integer id) {
        new Thread(() -> {
            try {
                M3UParser m3UParser = new M3UParser();
                Log.d("TAG", "filterGeneralFile: Started");
                M3UPlaylist m3UPlaylist = m3UParser.parseFile(new FileInputStream(file));
                Log.d("TAG", "filterGeneralFile: parsed");
                if (m3UPlaylist != null && m3UPlaylist.getPlaylistItems() != null && m3UPlaylist.getPlaylistItems().size() != 0) {
                    Constant.live_listCatChannel = new ArrayList<>();
                    Constant.movies_listCatChannel = new ArrayList<>();
                    Constant.series_listCatChannel = new ArrayList<>();
                    Constant.live_listCatChannel.clear();
                    Constant.movies_listCatChannel.clear();
                    Constant.series_listCatChannel.clear();
                    List<String> cname_list = new ArrayList<>();
                    List<MDLiveCategory> mCat_list = new ArrayList<>();
                    List<MDLIveTv> mLiveTv_listCatChannel = new ArrayList<>();
                    for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                        // Matching is by exact category name, and the first item decides the
                        // category type. Items (News, live) then (News, movie) give one category,
                        // News, typed live.
                        if (!cname_list.contains(item.getCategory())) {
                            MDLiveCategory mdLiveCategory = new MDLiveCategory(item.getCategory(), item.getStreamType());
                            mCat_list.add(mdLiveCategory);
                            cname_list.add(item.getCategory());
                        }
                    }
                    Log.d("TAG", "filterGeneralFile: cat list "+mCat_list.size());
                    int live_count = 0, movie_count = 0, series_count = 0;
                    for (MDLiveCategory category : mCat_list) {
                        MDLiveCategory mCat = new MDLiveCategory();
                        mCat.setCategory_name(category.getCategory_name());
                        List<MDLIveTv> currentCatLive_list = new ArrayList<>();
                        List<MDMovies> currentCatMovie_list = new ArrayList<>();
                        List<MDSeries> currentCatSeries_list = new ArrayList<>();
                        for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                            // An item's live type is judged from the item itself, but movie and
                            // series are judged from the category. A live item inside a movie
                            // category goes into currentCatLive_list, which is then dropped
                            // because only the movie list is stored for that category.
                            if (item.getCategory().equals(category.category_name)) {
                                // Ids are the decimal concatenation of the playlist id and a
                                // running counter. For example, id 12 with live_count 3 gives
                                // "123", which parses to 123. A concatenation beyond
                                // Integer.MAX_VALUE is parsed as a long and keeps its low 32 bits.
                                int live_id = (int) Long.parseLong("" + id + live_count);
                                mLiveTv_listCatChannel.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), live_id));
                                if (item.getStreamType().equals("live")) {
                                    currentCatLive_list.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), live_id));
                                    // The counters run across all categories, so each type numbers
                                    // its items from 0 through the whole playlist.
                                    live_count += 1;
                                } else if (category.getStream_type().equals("movie")) {
                                    int movie_id = (int) Long.parseLong("" + id + movie_count);
                                    currentCatMovie_list.add(new MDMovies(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), movie_id));
                                    movie_count += 1;
                                } else if (category.getStream_type().equals("series")) {
                                    int series_id = (int) Long.parseLong("" + id + series_count);
                                    currentCatSeries_list.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), series_id, item.getSeasonName(), item.getSeriesEpisodeCount(), item.getSeriesEpisodesList()));
                                    series_count += 1;
                                }
                            }
                        }
                        // Each category is added to exactly one Constant list by its type.
                        // Categories whose type is not live, movie or series are left out.
                        if (category.getStream_type().equals("live")) {
                            Constant.live_listCatChannel.add(new CombineModel_Live(mCat, currentCatLive_list));
                        } else if (category.getStream_type().equals("movie")) {
                            Constant.movies_listCatChannel.add(new CombineModel_Movies(new MDFilmCategory(mCat.getCategory_name(), mCat.getStream_type()), currentCatMovie_list));
                        } else if (category.getStream_type().equals("series")) {
                            Constant.series_listCatChannel.add(new CombineModel_Series(new MDFilmCategory(mCat.getCategory_name(), mCat.getStream_type()), currentCatSeries_list));
                        }
                    }
                    // Cleared only after a non-empty parse. An exception or an empty file leaves
                    // it true, so the next resume tries again.
                    isPlayListChanged = false;

                    Log.d("TAG", "filterGeneralFile: " + mCat_list.size() + " channel" + mLiveTv_listCatChannel.size());
                    Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" + Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG", "filterGeneralFile: " + e.getMessage());
            }
            // The fragment transaction must run on the main thread. The overlay is closed whether
            // parsing succeeded or threw.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialogs();
                }
            });
        }).start();
        // This only marks the file for deletion when the VM exits. The parsing thread started
        // above can still read it now.
        file.deleteOnExit();
    }

    /**
     * POSTs to the saved URL and parses the body into Constant.mdPlaylistInfo. It then sets
     * isDateShowing, which stops later resumes from reloading. An auth of 0, or a status of
     * expired in any case, sets Constant.isExpired and shows the expiry dialog. A parse failure,
     * including missing user_info, only closes the overlay.
     */
    void get_XC_PlaylistInfo() {
        String playlistUrl = "" + SharedPrefs.getString(MainActivity.this, "url");
        Log.e("playlistUrl", "" + playlistUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, playlistUrl, response -> {
            try {
                responseString = response;
                Gson gson = new Gson();
                Type type = new TypeToken<MDPlaylistInfo>() {
                }.getType();
                Constant.mdPlaylistInfo = gson.fromJson(responseString, type);
                Constant.isDateShowing = true;
                if (Constant.mdPlaylistInfo.user_info.auth == 0) {
                    Constant.isExpired = true;
                    showPlayListExpiryDialog();
                } else {
                    if (Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("Expired") || Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("expired")) {
                        Constant.isExpired = true;
                        showPlayListExpiryDialog();
                    }
                }
                isPlayListChanged = false;
            } catch (Exception e) {
                Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
                dismissDialogs();
            }
        }, error -> {
            String message = error.getMessage();
            Log.e("volleyError", "" + message);
            Toast.makeText(MainActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        });
        // The initial timeout is 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone and
     * locale. A new formatter is made on every call, so callers never share one.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Replaces whatever overlay is shown and takes over the fragment field, so the previous
     * overlay can no longer be closed through it.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showLoadingDialog").commitAllowingStateLoss();
    }

    /**
     * Does nothing when no overlay is shown. commitAllowingStateLoss keeps network and download
     * callbacks from throwing if they arrive after the state is saved.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Volley queue's dispatchers, so queued account-info requests are not processed
        // after the screen is gone.
        requestQueue.stop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach with "en" before any resources are
        // resolved for this activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }

    void showPlayListExpiryDialog() {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Playlist Expired", "Please select another playlist.");
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog").commitAllowingStateLoss();
    }

    /**
     * Phone and website come from preferences, with built-in defaults when they are absent. Any
     * exception while building the dialog is swallowed, and no dialog appears.
     */
    void showAccountExpireDialog() {
        try {
            String phone = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl_Phone, "+00 0000000000");
            String website = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl_Website, "http://portal.example/v2/");
            disableFocusOFUI();
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + website + " or  What's APP " + phone);
            getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog").commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * The comparison is case-sensitive. With manufacturer "Maker", model "Maker Box" is returned
     * as it is, while model "Box" gives "Maker Box".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * The type argument is ignored. Every yes closes the current overlay, and only the exit
     * dialog's yes also calls finishAffinity to end every activity in this task.
     */
    @Override
    public void onClickYes(String type) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            if (isFinishCall) {
                isFinishCall = false;
                finishAffinity();
            }
        }
    }

    /**
     * Closes whichever overlay is shown and clears the exit flag, so a later yes on an expiry
     * dialog does not end the app.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            isFinishCall = false;
        }
    }

    /**
     * Makes all five buttons focusable again. Focus goes to the last clicked button, or to Live TV
     * when no button has been clicked yet.
     */
    void enableFocusOFUI() {
        binding.btnLiveTv.setFocusable(true);
        binding.btnFilms.setFocusable(true);
        binding.btnSeries.setFocusable(true);
        binding.btnPlaylist.setFocusable(true);
        binding.btnSettings.setFocusable(true);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
            lastFocusView.requestFocus();
        } else {
            binding.btnLiveTv.requestFocus();
        }
    }

    /**
     * Turns off focus on every menu button so D-pad focus stays on the overlay shown in
     * frameContainer.
     */
    void disableFocusOFUI() {
        binding.btnLiveTv.setFocusable(false);
        binding.btnFilms.setFocusable(false);
        binding.btnSeries.setFocusable(false);
        binding.btnPlaylist.setFocusable(false);
        binding.btnSettings.setFocusable(false);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

}
