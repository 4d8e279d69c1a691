/*
 * Shows this device's Android ID and the playlists linked to it, and turns a chosen playlist into
 * shared live, movie and series lists. On each resume, unless a seller login flag is set, the id
 * is registered with the server. An active account leads to a playlist fetch that fills the grid,
 * while an inactive or soon-expiring account opens a notice overlay. Picking a grid item downloads
 * its file into the cache, parses it on a worker thread, writes the grouped results into static
 * lists on Constant and closes the screen. All overlays share one container and one fragment
 * field, and focus on the rest of the screen is switched off while one is shown.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.API.APIInterface;
import com.cz.APlusPlayerTV.API.DataResponse;
import com.cz.APlusPlayerTV.API.JsonResponse;
import com.cz.APlusPlayerTV.API.UserJsonResponse;
import com.cz.APlusPlayerTV.Adapter.AdapterPlayList;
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
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.Model.MDUserData;
import com.cz.APlusPlayerTV.Model.response.AllowPlaylistDetail;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.Model.response.ReSellerPlaylistDetail;
import com.cz.APlusPlayerTV.Model.response.UserAddedPlay;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.cz.APlusPlayerTV.databinding.ActivityChangeServerBinding;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog callbacks so the notice overlays can hand back yes and no clicks.
 */
public class ChangeServerActivity extends AppCompatActivity implements DialogClickInteface {
    /**
     * Columns in the playlist grid; the focus code derives rows and column edges from it, so
     * changing it changes both the layout and the scroll math.
     */
    private static final int COLMUN_COUNT = 4;
    ActivityChangeServerBinding binding;
    Context context;
    /**
     * Reply to the device registration; getUserList reads its is_allowed flag and showData its
     * status and remaining days, so both depend on addID having set it first.
     */
    JsonResponse respUser;
    /**
     * Holds the Settings.Secure.ANDROID_ID value, not a hardware address; it is sent to both
     * server calls and shown on screen for copying.
     */
    String macAddress;
    APIInterface apiInterface;
    /**
     * Replaced with a fresh list by each successful playlist fetch; the grid adapter and the focus
     * code both read it.
     */
    ArrayList<MDUserData> userDataArrayList;
    /**
     * Logo URL handed to the grid adapter; stays empty when the cached response has no homepage
     * icon.
     */
    private String app_logo = "", phone;
    AdapterPlayList adapterPlayList;
    /**
     * The overlay currently in the frame container, or null when none is shown; every dismiss path
     * checks it.
     */
    private Fragment fragment;
    private boolean isExpireCall;

    /**
     * isLoggedIn picks which playlist sources getUserList uses; isSellerLogin, reread on each
     * resume, skips device registration entirely.
     */
    private boolean isLoggedIn = false, isSearchApplied = false, isSellerLogin = false;
    private CustomBaseUrlResponse customBaseUrlResponse;
    /**
     * Background image URL from the cached response, used as the fallback for the saved theme;
     * null if no icon was found.
     */
    private String defaultURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeServerBinding.inflate(getLayoutInflater());
        context = this;
        setContentView(binding.getRoot());
        init();
        // setupUI is what fills defaultURL, so it has to run before the theme read below that uses
        // it as the fallback.
        setupUI();
        String backGround = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        // Glide shows the bundled background while loading and when the saved theme or fallback
        // image fails to load.
        Glide.with(this).load(backGround).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(this.binding.imgBg);
    }

    /**
     * Reads the cached server response to decide login state and the logo and background URLs; it
     * runs once, from onCreate.
     */
    private void setupUI() {
        // The base-URL response is cached as JSON in preferences; if nothing is cached Gson
        // returns null and all defaults stay in place.
        String str = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        customBaseUrlResponse = gson.fromJson(str, type);

        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null) {
            // Counts as logged in only when both the user id and the password are non-empty.
            if (!TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {
                isLoggedIn = true;
            }

            if (customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                // Only the first homepage icon entry is used; logo and background URLs are built
                // by joining the response's base URL, a slash and the icon's file names.
                HomepageIcon icons = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                if (icons != null) {
                    app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icons.getLogo();
                    defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icons.getBgImg();

                }
            }
        }
    }

    /**
     * Creates the API client and wires the back button, the id copy, the external page card and
     * the search box; it runs before any fetch.
     */
    void init() {
        userDataArrayList = new ArrayList<>();
        // The client is built from the base URL saved in preferences, so every call made by this
        // screen goes to that server.
        apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        // The secure Android ID is the device identifier used for registration and for the
        // playlist lookup.
        macAddress = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + macAddress);

        binding.txtMacAddress.setText(macAddress);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        // Tapping the shown id copies it to the clipboard as plain text labelled device_id.
        binding.txtMacAddress.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard.
            ClipData clip = ClipData.newPlainText("device_id", macAddress);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied to Clip board", Toast.LENGTH_SHORT).show();

        });
        // Opens an external page in whatever app handles a view intent for that address.
        binding.cvOpenPlayList.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://playlist-portal.example"));
            startActivity(intent);
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter exists only after the first playlist fetch, so typing before then
                // filters nothing.
                if (adapterPlayList != null) {
                    adapterPlayList.getFilter().filter(editable);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Without a connection only a toast is shown and nothing is fetched.
        if (Utils.checkConnection(context) == false) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else {
            // When the seller flag is set, neither the device key nor the playlists are loaded
            // here.
            isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
            if (!isSellerLogin) {

                binding.txtDeviceKey.setText(macAddress);
                // Registration runs on every resume, so returning to the screen refetches the
                // account state and the playlist list.
                addID(macAddress);
            }
        }
    }

    /**
     * Sends the device id and passes control on to getUserList only when the account is active.
     */
    void addID(String macAddress) {
        // Registers the device id with a fixed platform and app name; the status in the reply
        // decides what happens next.
        Call<JsonResponse> call = apiInterface.addID(macAddress, "android", "APlusAndroidTv");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                respUser = response.body();
                if (response.isSuccessful()) {
                    // Status is compared without case; only an active account saves the device key
                    // and goes on to load playlists.
                    if (respUser.status.equalsIgnoreCase("Active")) {
                        Log.e("responese", "" + response.body());
                        // The key is saved under the device_key preference and replaces the device
                        // id shown in onResume.
                        SharedPrefs.save(context, "device_key", respUser.data.device_key);
                        binding.txtDeviceKey.setText(respUser.data.device_key);
                        getUserList(isLoggedIn);
                    } else {
                        // Inactive accounts get the expiry overlay; when remaining_days is also at
                        // most 7, the countdown overlay replaces it in the same container and
                        // fragment then points at the countdown.
                        if (!respUser.status.equalsIgnoreCase("Active"))
                            showAccountExpiryDialog();
                        if (respUser.remaining_days <= 7) {
                            try {

                                showAccountExpiryDateDialog(respUser.remaining_days);
                            } catch (Exception e) {
                                Log.e("dialogError", "------" + e);
                            }
                        }
                    }
                } else {
                    // A reply outside the 2xx range only shows a toast; the grid is left as it
                    // was.
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            // A failed call only shows a toast and logs the message; nothing is retried.
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Hides the navigation bar with the sticky immersive flag, so a swipe brings the bars back
     * only for a moment.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    /**
     * Rebuilds the grid over userDataArrayList after each successful playlist fetch, then decides
     * whether a notice or the grid gets focus.
     */
    void showData() {
        int playListPosition = SharedPrefs.getInt(context, "playListPosition", 0);
        // A new adapter is built on every call; its click callback saves the playlist name and
        // starts the download.
        adapterPlayList = new AdapterPlayList(context, userDataArrayList, app_logo, (url, fileName, id) -> {
            SharedPrefs.save(context, "playerListTypeName", fileName);
            String filenameWithExt = fileName;
            // Only URLs ending in .m3u keep that extension; anything else is saved as .m3u8. For
            // name Sports, a URL ending in list.m3u gives Sports.m3u, one ending in a query string
            // gives Sports.m3u8.
            if (url.endsWith(".m3u")) {
                filenameWithExt = filenameWithExt + ".m3u";
            } else {
                filenameWithExt = filenameWithExt + ".m3u8";
            }
            getGeneralPlaylist(url, filenameWithExt, id);
        });

        // Scrolls the list when D-pad focus crosses a row edge and keeps focus inside the grid
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLMUN_COUNT) {
            // Row bookkeeping lives in the manager and carries over between key presses, but
            // restarts at zero whenever showData builds a new manager.
            int rowCount = 0, rowPresent = 0;
            boolean isFIrst = false;
            private int lastKnownPosition;

            // Runs before each D-pad focus search in the grid: it updates the row tracking and
            // scroll position, then picks the next view for left and right presses.
            @Override
            public View onInterceptFocusSearch(View focused, int direction) {
                // Adapter position of the focused item, which all the row and column math below
                // uses.
                int focusedId = getPosition(focused);

                int size = (userDataArrayList.size());
                lastKnownPosition = focusedId;
                // Number of full rows, used as the upper bound for rowPresent: 10 items give 2.
                rowCount = size / COLMUN_COUNT;
                if (rowCount >= 0) {
                    int forward = 0;
                    if (direction == View.FOCUS_LEFT) {
                        // Moving left from a first-column item (e.g. from 4 to 3) counts as
                        // changing row and scrolls up by 150px.
                        if (focusedId % COLMUN_COUNT == 0) {
                            forward = -150;
                            rowPresent--;
                        } else {
                            // Moving left inside a row scrolls up only for positions 1 through
                            // rowCount; with 10 items that means focus on 1 or 2.
                            if ((focusedId - 1) >= 0 && (focusedId - 1) < rowCount) {
                                forward = -150;
                            }
                        }
                    } else if (direction == View.FOCUS_RIGHT) {
                        // Moving right from the last column, positions 3, 7, 11 and so on, counts
                        // as going down one row and scrolls by 150px.
                        if ((focusedId + 1) % COLMUN_COUNT == 0) {
                            forward = 150;
                            rowPresent++;
                        }
                    }
                    // rowPresent is held between 0 and rowCount so repeated presses at either edge
                    // cannot drift it.
                    if (rowPresent < 0) {
                        rowPresent = 0;
                    } else if (rowPresent > rowCount) {
                        rowPresent = rowCount;
                    }

                    if (forward != 0) {
                        // A scroll is applied only when rowPresent is 0 or odd: a right press from
                        // 3 makes rowPresent 1, so 1 + 1 is even and the list scrolls; from 7 it
                        // becomes 2 and no scroll happens.
                        if ((rowPresent + 1) % 2 == 0) {
                            binding.rvPlayList.smoothScrollBy(0, forward);
                        } else {
                            if ((rowPresent + 1) == 1) {
                                binding.rvPlayList.smoothScrollBy(0, forward);
                            }
                        }
                    }
                    Log.d("TAG", "onInterceptFocusSearch: " + focusedId + " count:" + size + " rowCount:" + rowCount + " rowPresent" + rowPresent);

                }

                // Right on the last item returns the item itself, so focus cannot leave the grid
                // past its end.
                if (focusedId == size - 1 && direction == View.FOCUS_RIGHT) {
                    return findViewByPosition(focusedId);
                } else {
                    if (direction == View.FOCUS_RIGHT) {

                        if (focusedId == size - 1 || lastKnownPosition != focusedId) {
                            return super.onInterceptFocusSearch(focused, direction);
                        }
                        // Right goes to the next position, which after the last column is the
                        // first item of the next row, e.g. 3 to 4.
                        int nextPosition = focusedId + 1;
                        View view = findViewByPosition(nextPosition);
                        // If that position is not laid out yet, the list is scrolled to the
                        // focused item and focus stays where it is for this press.
                        if (view == null) {
                            binding.rvPlayList.scrollToPosition(focusedId);
                            view = findViewByPosition(focusedId);
                        }
                        return view;
                    } else if (direction == View.FOCUS_LEFT) {
                        if (focusedId == size - 1 || lastKnownPosition != focusedId) {
                            return super.onInterceptFocusSearch(focused, direction);
                        }
                        // Left from the first column moves to the previous row's last item, e.g. 4
                        // to 3; from position 0 there is no view at -1, so focus stays on 0.
                        int nextPosition = focusedId - 1;
                        View view = findViewByPosition(nextPosition);
                        if (view == null) {
                            binding.rvPlayList.scrollToPosition(focusedId);
                            view = findViewByPosition(focusedId);
                        }
                        return view;
                    }

                    // Up and down use the default grid search.
                    return super.onInterceptFocusSearch(focused, direction);
                }
            }
        };

        binding.rvPlayList.setLayoutManager(gridLayoutManager);
        binding.rvPlayList.setAdapter(adapterPlayList);
        adapterPlayList.notifyDataSetChanged();
        // Notices take priority over the grid: an inactive account shows the expiry overlay, then
        // an account with 7 or fewer days shows the countdown, and only otherwise does the grid
        // take focus.
        if (respUser != null && !respUser.status.equalsIgnoreCase("Active")) {
            showAccountExpiryDialog();
        } else if (respUser != null && respUser.remaining_days <= 7) {
            try {
                showAccountExpiryDateDialog(respUser.remaining_days);
            } catch (Exception e) {
                Log.e("dialogError", "------" + e);
            }
        } else {
            binding.rvPlayList.requestFocus();

        }
    }


    /**
     * Downloads one playlist and hands the file to filterGeneralFile, with the loading overlay
     * shown until parsing ends or the download pauses, is cancelled or fails.
     */
    private void getGeneralPlaylist(String playlistUrl, String fileName, Integer playlistId) {
        showLoadingDialog();
        // The file is written into the app cache directory under the name built from the playlist
        // name and extension.
        PRDownloader.download(playlistUrl, getCacheDir().getPath(), fileName)
                .build()
                .setOnStartOrResumeListener(() -> {
                })
                .setOnPauseListener(() -> dismissDialogs())
                .setOnCancelListener(() -> dismissDialogs())

                //The returned progress notifies the progress of the download in progress.
                .setOnProgressListener(progress -> {

                })

                //start the download task
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Reads back the path the download wrote to; parsing starts only if the
                        // file is there.
                        File inputFile = new File(getCacheDir().getPath() + "/" + fileName);
                        if (inputFile.exists()) {
                            filterGeneralFile(inputFile, playlistId);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Pause, cancel and error all just remove the loading overlay; no message
                        // is shown.
                        dismissDialogs();
                    }
                });

    }

    // Splits the downloaded playlist into live, movie and series categories
    private void filterGeneralFile(File inputFile, Integer playlistId) {
        // Parsing and grouping run on a new thread; UI work is posted back through runOnUiThread
        // in the finally block.
        new Thread(() -> {
            try {
                M3UParser m3uParser = new M3UParser();
                Log.d("TAG", "filterGeneralFile: Started");
                M3UPlaylist inputPlaylist = m3uParser.parseFile(new FileInputStream(inputFile));
                Log.d("TAG", "filterGeneralFile: parsed");
                // An empty or unreadable playlist returns early, leaving the shared lists as they
                // were; the finally block still removes the loading overlay.
                if (inputPlaylist == null || inputPlaylist.getPlaylistItems() == null || inputPlaylist.getPlaylistItems().size() == 0) {
                    return;
                }
                // The three shared lists on Constant are replaced before filling, so each pick
                // discards the previous playlist's groups.
                Constant.live_listCatChannel = new ArrayList<>();
                Constant.movies_listCatChannel = new ArrayList<>();
                Constant.series_listCatChannel = new ArrayList<>();
                Constant.live_listCatChannel.clear();
                Constant.movies_listCatChannel.clear();
                Constant.series_listCatChannel.clear();
                List<String> listCat = new ArrayList<>();
                List<MDLiveCategory> finalListCat = new ArrayList<>();
                List<MDLIveTv> mainChannelList = new ArrayList<>();
                // First pass collects distinct category names in first-seen order, each taking the
                // stream type of the first item found in it. Items A News live, B Films movie, C
                // News live give News as live and Films as movie.
                for (M3UItem m3UItem : inputPlaylist.getPlaylistItems()) {
                    if (!listCat.contains(m3UItem.getCategory())) {
                        finalListCat.add(new MDLiveCategory(m3UItem.getCategory(), m3UItem.getStreamType()));
                        listCat.add(m3UItem.getCategory());
                    }
                }
                Log.d("TAG", "filterGeneralFile: cat list "+finalListCat.size());

                int liveCount = 0, movieCount = 0, seriesCount = 0;

                // Second pass scans every item once per category, so the work grows with items
                // times categories.
                for (MDLiveCategory listCatChannel : finalListCat) {
                    MDLiveCategory mdLiveCategory = new MDLiveCategory();
                    mdLiveCategory.setCategory_name(listCatChannel.getCategory_name());
                    List<MDLIveTv> channelList = new ArrayList<>();
                    List<MDMovies> movieList = new ArrayList<>();
                    List<MDSeries> seriesList = new ArrayList<>();
                    for (M3UItem m3UItem : inputPlaylist.getPlaylistItems()) {
                        if (m3UItem.getCategory().equals(listCatChannel.category_name)) {
                            // The id joins digits as text, so playlistId 3 and liveCount 12 give
                            // "312", parsed as 312. The counter runs across all categories, not
                            // per category. A join beyond the int range is parsed as a long and
                            // keeps its low 32 bits.
                            int id = (int) Long.parseLong(playlistId + "" + liveCount);
                            mainChannelList.add(new MDLIveTv(m3UItem.getItemName(), m3UItem.getStreamType(), m3UItem.getItemIcon(), m3UItem.getItemUrl(), id));
                            // The live test reads the item's own stream type, while the movie and
                            // series tests read the category's type.
                            if (m3UItem.getStreamType().equals("live")) {
                                channelList.add(new MDLIveTv(m3UItem.getItemName(), m3UItem.getStreamType(), m3UItem.getItemIcon(), m3UItem.getItemUrl(), id));
                                liveCount++;
                            } else if (listCatChannel.getStream_type().equals("movie")) {
                                // Movie and series ids are built the same way from their own
                                // counters, so with playlistId 3 the first live item and the first
                                // movie both get 30.
                                int itemId = (int) Long.parseLong(playlistId + "" + movieCount);
                                movieList.add(new MDMovies(m3UItem.getItemName(), m3UItem.getStreamType(), m3UItem.getItemIcon(), m3UItem.getItemUrl(), itemId));
                                movieCount++;
                            } else if (listCatChannel.getStream_type().equals("series")) {
                                int seriesId = (int) Long.parseLong(playlistId + "" + seriesCount);
                                seriesList.add(new MDSeries(m3UItem.getItemName(), m3UItem.getStreamType(), m3UItem.getItemIcon(), m3UItem.getItemUrl(), seriesId, m3UItem.getSeasonName(), m3UItem.getSeriesEpisodeCount(), m3UItem.getSeriesEpisodesList()));
                                seriesCount++;
                            }
                        }
                    }
                    // Each group joins the shared list matching its category's stream type; a
                    // category of any other type is not stored.
                    if (listCatChannel.getStream_type().equals("live"))
                        Constant.live_listCatChannel.add(new CombineModel_Live(mdLiveCategory, channelList));
                    else if (listCatChannel.getStream_type().equals("movie")) {
                        Constant.movies_listCatChannel.add(new CombineModel_Movies(new MDFilmCategory(mdLiveCategory.getCategory_name(), mdLiveCategory.getStream_type()), movieList));
                    } else if (listCatChannel.getStream_type().equals("series")) {
                        Constant.series_listCatChannel.add(new CombineModel_Series(new MDFilmCategory(mdLiveCategory.getCategory_name(), mdLiveCategory.getStream_type()), seriesList));
                    }
                }
                Log.d("TAG", "filterGeneralFile: " + finalListCat.size() + " channel" + mainChannelList.size());
                Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" + Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());
                // Once the lists are filled the screen closes; the finally block below still runs.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG", "filterGeneralFile: " + e.getMessage());
            } finally {
                // Runs whether parsing succeeded, returned early or threw, so the loading overlay
                // is removed and the grid redrawn in each of these cases.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialogs();
                        adapterPlayList.notifyDataSetChanged();
                    }
                });
            }
        }).start();
        // deleteOnExit only marks the cached file for removal when the VM exits; it is called
        // right after the thread starts, not after parsing.
        inputFile.deleteOnExit();
    }


    public void showLoadingDialog() {
        disableFocusOFUI();
        // The loading fragment replaces whatever overlay is in the container and becomes the one
        // the dismiss paths remove.
        fragment = LoadingFragment.newInstance("", "");
        // commitAllowingStateLoss keeps the transaction from throwing if it runs after the
        // activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showLoadingDialog").commitAllowingStateLoss();
    }

    /**
     * Reverses disableFocusOFUI: focus returns to the controls and grid children and is taken off
     * the overlay container.
     */
    void enableFocusOFUI() {
        binding.edtSearch.setFocusable(true);
        binding.cvOpenPlayList.setFocusable(true);
        binding.txtMacAddress.setFocusable(true);
        binding.rvPlayList.setFocusable(true);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.imgBack.setFocusable(true);
        binding.frameContainer.setFocusable(false);
        binding.frameContainer.setFocusableInTouchMode(false);
    }

    /**
     * Blocks focus on every control and on the grid's children and makes the overlay container
     * focusable, so D-pad presses stay with the overlay.
     */
    void disableFocusOFUI() {
        binding.edtSearch.setFocusable(false);
        binding.cvOpenPlayList.setFocusable(false);
        binding.txtMacAddress.setFocusable(false);
        binding.rvPlayList.setFocusable(false);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.imgBack.setFocusable(false);
        binding.frameContainer.setFocusable(true);
        binding.frameContainer.setFocusableInTouchMode(true);
    }

    /**
     * Removes the current overlay, restores focus and puts it on the grid; the null check makes
     * repeated calls from pause, cancel, error and the parse thread harmless.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }

    /**
     * Back closes an open overlay first and only finishes the screen when none is shown.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        } else {
            finish();
        }
    }


    /**
     * isAdminIDLoggedIn picks the sources: a device that is not logged in merges admin-allowed
     * URLs with its own entries, a logged-in one merges allowed, user-added and reseller
     * playlists.
     */
    void getUserList(boolean isAdminIDLoggedIn) {
        Call<UserJsonResponse> call = apiInterface.userList(macAddress, "APlusAndroidTv");
        call.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                UserJsonResponse userListResponse = response.body();
                if (response.isSuccessful()) {
                    // A new list is built on each success, so the old adapter keeps the previous
                    // list until showData builds a new one.
                    userDataArrayList = new ArrayList<>();
                    binding.rvPlayList.setVisibility(View.VISIBLE);
                    binding.lyInstructions.setVisibility(View.GONE);
                    if (!isAdminIDLoggedIn) {
                        if (userListResponse.getAdminAllowUrl() != null && userListResponse.getAdminAllowUrl().size() != 0) {
                            userDataArrayList.addAll(userListResponse.getAdminAllowUrl());
                        }
                        // Unless the registration reply has is_allowed equal to 1, entries whose
                        // macId is admin, ignoring case, are dropped; removeIf needs API level 24,
                        // so on older systems they stay.
                        if (respUser.is_allowed != 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                userDataArrayList.removeIf(data -> data.macId.equalsIgnoreCase("admin"));
                        }
                        // The device's own entries are copied into MDUserData and appended after
                        // the admin ones, keeping that order in the grid.
                        if (userListResponse.getData() != null && userListResponse.getData().size() != 0) {
                            ArrayList<MDUserData> list = new ArrayList<>();
                            for (DataResponse object : userListResponse.getData()) {
                                list.add(new MDUserData(object.getId(), object.getPlaylistName(), object.getPlaylistUrl(), object.getMacId(), object.getCreatedAt(), object.getUpdatedAt(), object.getPlaylist_type()));
                            }
                            userDataArrayList.addAll(list);
                        }
                    } else {
                        // Each of the three sources is added only when getData() is non-null and
                        // its own list is non-empty; the date and mac fields are left as empty
                        // strings.
                        if (userListResponse != null && userListResponse.getData() != null && userListResponse.getAllowPlaylistDetails() != null && userListResponse.getAllowPlaylistDetails().size() != 0) {
                            ArrayList<MDUserData> list = new ArrayList<>();
                            for (AllowPlaylistDetail object : userListResponse.getAllowPlaylistDetails()) {
                                list.add(new MDUserData(object.getId(), object.getPlaylistName(), object.getPlaylistUrl(), "", "", "", object.getPlaylist_type()));
                            }
                            userDataArrayList.addAll(list);
                        }
                        if (userListResponse != null && userListResponse.getData() != null && userListResponse.getUserAddedPlaylist() != null && userListResponse.getUserAddedPlaylist().size() != 0) {
                            ArrayList<MDUserData> list = new ArrayList<>();
                            for (UserAddedPlay object : userListResponse.getUserAddedPlaylist()) {
                                list.add(new MDUserData(object.getId(), object.getPlaylistName(), object.getPlaylistUrl(), "", "", "", object.getPlaylist_type()));
                            }
                            userDataArrayList.addAll(list);
                        }
                        if (userListResponse != null && userListResponse.getData() != null && userListResponse.getResaller_added_playlist() != null && userListResponse.getResaller_added_playlist().size() != 0) {
                            ArrayList<MDUserData> list = new ArrayList<>();
                            for (ReSellerPlaylistDetail object : userListResponse.getResaller_added_playlist()) {
                                list.add(new MDUserData(object.getId(), object.getPlaylistName(), object.getPlaylistUrl(), "", "", "", object.getPlaylist_type()));
                            }
                            userDataArrayList.addAll(list);
                        }
                    }
                    // showData runs even when no source added anything, which gives an empty grid.
                    showData();
                } else {
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Shows the expired or inactive notice with support contact details.
     */
    void showAccountExpiryDialog() {
        // Contact phone and website come from preferences, with fixed defaults when missing, and
        // are written into the message.
        phone = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Phone, "+00 0000000000");
        String webSite = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_Website, "http://playlist-portal.example/v2/");
        disableFocusOFUI();
        isExpireCall = true;
        // Replaces any current overlay in the container, so only one notice is shown at a time.
        fragment =  ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n"+ webSite + " or  What's APP " + phone);
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog").commitAllowingStateLoss();
    }

    /**
     * Shows the countdown notice built from the given day count; 0 or negative values are shown as
     * they are.
     */
    void showAccountExpiryDateDialog(int remaining_days) {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in " + remaining_days + " days.");
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog").commitAllowingStateLoss();
    }

    /**
     * Yes does the same as no: it closes the overlay and returns focus to the grid, whatever value
     * is passed.
     */
    @Override
    public void onClickYes(String value) {

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(this.fragment).commit();
            this.fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(this.fragment).commit();
            this.fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }

}
