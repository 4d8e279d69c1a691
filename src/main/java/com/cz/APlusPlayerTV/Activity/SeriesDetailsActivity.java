/*
 * Shows one series' details on a TV screen and lets the user mark it as a favourite in the Room
 * database for the current playlist. The series comes in the intent. A web series takes its
 * episodes from a JSON list stored on the series itself. Any other series is loaded with a Volley
 * request, after which setData fills the text and the season spinner. Picking a season in
 * setSpinnerSeason decodes that season's episodes into the RecyclerView. While the loading
 * fragment is shown, focus on the main controls is turned off, and dismissDialogs or the back key
 * turns it back on.
 */
package com.cz.APlusPlayerTV.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.APlusPlayerTV.Adapter.AdapterEpisode;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Model.MDEpisode;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.Model.MDSeriesInfo;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.databinding.ActivitySeriesDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends AppCompatActivity {
    /**
     * Spinner entries. Each entry is also the key that onItemSelected looks up in the episodes
     * JSON, so the two must stay in the same order.
     */
    ArrayList<String> seasonEpisodeArray;
    /**
     * Episodes on screen. For a web series it is built once in init; otherwise it is replaced each
     * time a season is picked.
     */
    ArrayList<MDEpisode> episodeArrayList;
    /**
     * Raw body of the series-info response. setData parses it a second time with org.json to read
     * the keys of "episodes".
     */
    String responseString = "";
    MDSeries mdSeries;
    MDSeriesInfo mdSeriesInfo;
    RoomDB database;
    List<MDSeries> mdSeriesArrayList;
    AdapterEpisode adapterEpisode;

    ActivitySeriesDetailsBinding binding;
    /**
     * Tracks whether the series is already a favourite. The database scan in init sets it, and
     * each click on the favourite button flips it, so the click handler knows whether to insert or
     * delete.
     */
    boolean isAdded = false;
    /**
     * Stays empty until setupUI finds a homepage icon. It is used as the thumbnail and fallback
     * image for the cover.
     */
    private String app_logo = "";
    private boolean isSellerLogin = false;
    private int currentApiVersion;
    /**
     * Null until setupUI builds the background-image URL. onCreate passes it as the default for
     * the saved theme.
     */
    private String defaultURL = null;
    /**
     * Created in onCreate and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Order matters here. The binding must exist before init, which touches its views. setupUI
     * must run before the theme lookup so that defaultURL holds the background URL when one was
     * found. With no saved theme and no icon, Glide is given null and shows main_bg, since
     * placeholder and error are both that drawable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySeriesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        requestQueue = Volley.newRequestQueue(this);
        init();
        setupUI();
        String currentTheme = SharedPrefs.getString(SeriesDetailsActivity.this, "CURRENT_THEME", defaultURL);

        Glide.with(this)
                .load(currentTheme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    /**
     * Parses the JSON saved under STR_DynamicBaseUrl_RESPONSE and uses only the first homepage
     * icon. Each URL is the icon base plus "/" plus a file name, so base B and logo L give "B/L".
     */
    private void setupUI() {

        String baseUrlResponseString = SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);

        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(baseUrlResponseString, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null
                && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null
                && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

            if (homepageIcon != null) {
                app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();

            }

            // Focus moves to the spinner only when at least one homepage icon exists.
            binding.spSessions.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs once from onCreate. The loading fragment goes up first, and each branch must end in
     * dismissDialogs to get focus back: the web path calls it at once, and the network path calls
     * it in both callbacks.
     */
    void init() {
        database = RoomDB.getInstance(SeriesDetailsActivity.this);
        seasonEpisodeArray = new ArrayList<>();
        episodeArrayList = new ArrayList<>();

        showLoadingDialog();
        mdSeriesInfo = new MDSeriesInfo();
        // The intent must carry the series under "data", because the next line uses it straight
        // away.
        mdSeries = getIntent().getParcelableExtra("data");
        // Stamps the current playlist id on the series, so an insert into favourites belongs to
        // this playlist. The same id selects the favourites list scanned below.
        mdSeries.setPlayListId(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        mdSeriesArrayList = database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);

        // A true "playerListType" means a web series. It gets a single spinner entry, the series
        // name, and no episodes JSON, so choosing it only changes the label.
        boolean isWebSeries = getIntent().getBooleanExtra("playerListType", false);
        if (isWebSeries) {
            seasonEpisodeArray.add(mdSeries.getSeriesName());
            setSpinnerSeason(seasonEpisodeArray, null);
        }

        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        // Matches favourites by series_id. A duplicate match just sets the same selected state
        // again.
        for (MDSeries item : mdSeriesArrayList) {
            if (item.series_id == mdSeries.series_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }

        // Inserts the series when it is not a favourite and deletes it by series_id otherwise. The
        // button's background, pressed and selected states are kept in step with isAdded.
        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded) {
                    database.mainDao().insertSeries(mdSeries);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    database.mainDao().deleteSeries(mdSeries.series_id);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    isAdded = false;
                }
            }
        });

        binding.rvEpisode.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // thumbnail request
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.NONE);
        // full request
        Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover).thumbnail(thumbnailRequest)
                .error(Glide.with(binding.imgSeries.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.app_banner))
                .into(binding.imgSeries);

        // String concatenation turns a null name into the text "null" instead of throwing.
        binding.txtSeriesName.setText("" + mdSeries.getName());

        if (isWebSeries) {
            binding.layDesc.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mdSeries.getSeriesEpisodesList())) {
                // The stored value is a JSON array of strings. Gson with the raw List type decodes
                // it into a list whose elements are read back as Strings.
                List<String> episodesArray = new Gson().fromJson(mdSeries.getSeriesEpisodesList(), List.class);

                episodeArrayList.clear();

                for (int i = 0; i < episodesArray.size(); i++) {
                    String item = episodesArray.get(i);
                    // For series 42 with two entries, the first arguments are "42_0" and "42_1"
                    // and the labels are "Episode 1" and "Episode 2".
                    episodeArrayList.add(new MDEpisode(mdSeries.series_id + "_" + i, i, "Episode " + (i + 1), 0, item));
                }

                // The adapter is set only for a non-empty list. An empty list leaves the
                // RecyclerView's visibility as it was.
                if (episodeArrayList.size() != 0) {
                    binding.rvEpisode.setVisibility(View.VISIBLE);
                    adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                    binding.rvEpisode.setAdapter(adapterEpisode);
                }
            }
            // The web path has no network wait, so the loader is removed here.
            dismissDialogs();
        } else {
            binding.layDesc.setVisibility(View.VISIBLE);
            // The URL is the stored "url", then Constant.seriesInfo, then Constant.seriesId, then
            // the series id. A seller login puts the player_api.php path with username and
            // password between the base and that suffix.
            String url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;

            if (isSellerLogin) {
                url = SharedPrefs.getString(SeriesDetailsActivity.this, "url") + "/player_api.php?username=" + SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;
            }
            // Mask the password before logging the request URL
            Log.e("data", "" + url.replaceAll("password=[^&]*", "password=***"));

            // Sends a POST with no body. Volley delivers both callbacks on the main thread, so
            // they can update views directly.
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    response -> {
                        // Any failure while parsing or in setData is logged, and the loader is
                        // still removed so focus comes back. The screen may be left only partly
                        // filled.
                        try {
                            responseString = response;
                            Gson gson = new Gson();
                            Type type = new TypeToken<MDSeriesInfo>() {
                            }.getType();

                            mdSeriesInfo = gson.fromJson(responseString, type);
                            setData();
                            dismissDialogs();
                        } catch (Exception e) {
                            Log.e("crash", "" + e);
                            dismissDialogs();
                        }
                    },
                    error -> {
                        Log.e("volleyError", "" + error.getMessage());
                        // On a network failure the user sees a toast, and the screen keeps its
                        // hidden content area.
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();
                    }
            );

            // Sets a 5000 ms first timeout, with Volley's default retry count and backoff
            // multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(postRequest);
        }

    }

    /**
     * Called only from the success callback, after mdSeriesInfo is parsed. The keys of the
     * "episodes" object are added to seasonEpisodeArray in the order the object iterates them. If
     * "episodes" is missing, the exception is caught, episodeJSONObj stays null and selecting a
     * season does nothing.
     */
    void setData() {
        JSONObject episodeJSONObj = null;
        try {
            JSONObject reader = new JSONObject(responseString.toString());
            episodeJSONObj = reader.getJSONObject("episodes");
            Iterator<String> episodes = episodeJSONObj.keys();
            for (; episodes.hasNext(); ) {
                String key = episodes.next();
                Log.i("TAG", "\n" + "key:" + key);
                seasonEpisodeArray.add(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errorKeys", "" + e);
        }

        ArrayList<String> seasons = new ArrayList<>();

        for (MDSeriesInfo.Season item : mdSeriesInfo.seasons) {
            seasons.add(item.name);
        }

        // Binds the season keys and their episodes JSON to the spinner.
        setSpinnerSeason(seasonEpisodeArray, episodeJSONObj);

        // The content area appears only once the data has arrived.
        binding.lyContent.setVisibility(View.VISIBLE);
        // A name containing "2020" shows the app logo instead of the series cover.
        if (mdSeries.name.contains("2020")) {
            Glide.with(binding.imgSeries.getContext())
                    .load(app_logo)
                    .placeholder(R.drawable.app_banner)
                    .error(R.drawable.app_banner)
                    .into(binding.imgSeries);
        } else {

            // thumbnail request
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
            // full request

            Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover).thumbnail(thumbnailRequest)
                    .error(Glide.with(binding.imgSeries.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.app_banner))
                    .into(binding.imgSeries);
        }

        // Overwrites the name set in init, this time without the empty-string prefix.
        binding.txtSeriesName.setText(mdSeries.name);
        binding.txtPlot.setText(mdSeries.plot);
        binding.txtRating.setText("" + mdSeries.rating);
        // The rating is out of ten in steps of 0.1, as on the film screen: "7.5" fills seven and a
        // half of ten stars. An empty string throws here, after the rest of the screen is filled.
        binding.ratingBar.setNumStars(10);
        binding.ratingBar.setStepSize(0.1f);
        binding.ratingBar.setRating(Float.parseFloat(mdSeries.rating));
    }

    /**
     * episodeJSONObj maps each key in seasonEpisodeArray to its JSON array of episodes. When
     * it is null, selection only changes the label.
     */
    private void setSpinnerSeason(ArrayList<String> seasonEpisodeArray, JSONObject episodeJSONObj) {
        // Both overrides build their row with super.getView and put "Season " before the item
        // text. Key "1" shows "Season 1", and a web series shows "Season " followed by its name.
        // The text is drawn in white.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, seasonEpisodeArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The dropdown row uses getView rather than getDropDownView, so it comes from the
                // layout passed to the constructor.
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);
                return v;
            }


        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spSessions.setAdapter(dataAdapter);
        // After a new adapter is set, focus returns to the spinner so D-pad navigation starts
        // there.
        binding.spSessions.requestFocus();

        // The spinner reports its first selection after the adapter is set, so the first season's
        // episodes load without any user action.
        binding.spSessions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (episodeJSONObj != null) {
                        // getJSONArray throws JSONException when the key's value is missing or not
                        // an array, and the outer catch handles it.
                        JSONArray episodeArray = episodeJSONObj.getJSONArray(seasonEpisodeArray.get(position));
                        Log.e("position", seasonEpisodeArray.get(position));
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MDEpisode>>() {
                        }.getType();

                        try {
                            // Replaces the list rather than clearing it. An empty season hides the
                            // previous season's episodes.
                            episodeArrayList = gson.fromJson(episodeArray.toString(), type);
                            Log.e("episodesSize", "" + episodeArrayList.size());
                            Log.e("episodeArray", "" + episodeArray.length());

                            // Each selection creates a new adapter over the freshly decoded list.
                            if (episodeArrayList.size() != 0) {
                                binding.rvEpisode.setVisibility(View.VISIBLE);
                                adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                                binding.rvEpisode.setAdapter(adapterEpisode);
                            } else {
                                binding.rvEpisode.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A decode failure is only logged, and the previous season's list
                            // stays on screen.
                            Log.e("TAG", "onItemSelected: " + e.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Records the SDK level and applies the sticky immersive flags. These hide the status and
     * navigation bars while the layout is sized as if the bars were shown.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // Re-apply the immersive flags whenever the system bars become visible again
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The flags are re-applied only when the fullscreen bit has been cleared, so other
                // visibility changes are ignored.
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

    private LoadingFragment fragment;

    /**
     * Focus is turned off before the fragment goes into frameContainer, so the D-pad cannot reach
     * the controls behind it. replace keeps at most one loader in the container, and
     * commitAllowingStateLoss lets the commit run even after the state has been saved.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.frameContainer.getId(), fragment, "showLoadingDialog")
                .commitAllowingStateLoss();
    }

    /**
     * Reverses disableFocusOFUI for the same four views and moves focus to the spinner.
     */
    void enableFocusOFUI() {
        binding.lyFavourite.setFocusable(true);
        binding.rvEpisode.setFocusable(true);
        binding.spSessions.setFocusable(true);
        binding.imgBack.setFocusable(true);

        binding.spSessions.requestFocus();
    }

    void disableFocusOFUI() {
        binding.lyFavourite.setFocusable(false);
        binding.rvEpisode.setFocusable(false);
        binding.spSessions.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * The null check makes a second call do nothing. Clearing the field tells onBackPressed that
     * no loader is showing.
     */
    private void dismissDialogs() {

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    @Override
    public void onBackPressed() {
        // If the loader is up, the first back press removes it and restores focus while staying on
        // the screen. A later press closes the activity.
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
        // Stops the queue's dispatchers when the activity is destroyed, so requests still waiting
        // are not processed.
        requestQueue.stop();
    }
}
