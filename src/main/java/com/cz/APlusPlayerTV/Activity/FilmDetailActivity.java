/*
 * Shows the details of one movie, passed in as the "data" intent extra, on a TV-style screen. It
 * lets the user add the movie to or remove it from a Room favourites list for the playlist id kept
 * in shared prefs, and starts VideoPlayActivity to play it. onCreate builds the view and a Volley
 * queue, then calls init(), then setupUI(). init() reads the extras and the database and wires the
 * buttons. Unless the "playerListType" flag is set, it also posts a request for the film's info,
 * shows a loading overlay with the buttons unfocusable, and fills the text views and the Play
 * action when the reply comes. setupUI() reads the cached base-URL response for the logo and
 * background image addresses.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Model.MDMovieDetails;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.cz.APlusPlayerTV.databinding.ActivityFilmDetailBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmDetailActivity extends AppCompatActivity {
    /**
     * View binding set in onCreate before init() and setupUI() run, since both touch its views.
     */
    ActivityFilmDetailBinding binding;
    RoomDB database;
    int currentApiVersion;
    MDMovieDetails mdMovieDetails;
    List<MDMovies> mdMoviesList;
    MDMovies movies;
    String responseString = "";
    Utils utils = new Utils();
    /**
     * Hold the most recent parsed reply; the Play listener made in the response callback reads
     * movie_data when clicked, so it stays an empty object if parsing fails.
     */
    JSONObject info = new JSONObject(), movie_data = new JSONObject(), jsonObject = new JSONObject();
    /**
     * Mirrors whether the current stream_id is in the favourites list; the favourite button
     * toggles on this flag, not on a fresh lookup.
     */
    boolean isAdded = false;
    /**
     * Non-null only while the loading overlay is attached; dismissDialogs and onBackPressed use
     * this to know whether there is an overlay to remove.
     */
    private Fragment fragment;
    private String app_logo = "";
    private boolean isSellerLogin = false;
    /**
     * Stays null until setupUI finds a homepage icon, and then becomes the fallback for the saved
     * theme in onCreate.
     */
    private String defaultURL = null;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestQueue = Volley.newRequestQueue(this);
        init();
        setupUI();
        // Reads the theme after setupUI so that defaultURL is already set; Glide shows main_bg
        // while loading and if the load fails.
        String theme = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(theme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(binding.imgBg);
    }

    /**
     * Gets image addresses from the base-URL response cached as JSON in prefs. It uses only the
     * first homepage icon, and joins the base with "/", so base "B" and logo "L" give "B/L".
     */
    private void setupUI() {
        String baseUrlResponseString = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(baseUrlResponseString, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
            // Play gets focus here only when at least one homepage icon exists; init has already
            // requested it.
            binding.txtPlay.requestFocus();
        }
    }


    /**
     * Reads the movie and flags from the intent and marks the favourite state. It then picks one
     * of two Play behaviours: direct play from the parcel, or play after fetching details from the
     * server.
     */
    void init() {
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        database = RoomDB.getInstance(this);
        binding.txtPlay.requestFocus();
        mdMovieDetails = new MDMovieDetails();
        mdMoviesList = new ArrayList<>();
        movies = getIntent().getParcelableExtra("data");
        // The flag defaults to false when absent, which selects the server-fetch branch below.
        boolean isPlayListType = getIntent().getBooleanExtra("playerListType", false);

        //get favrouite movies
        movies.setPlayListId(SharedPrefs.getInt(this, "playListId"));
        // The movie is tagged with the current playlist id first, so a later insert files it under
        // the same list that is loaded here.
        mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(this, "playListId"));

        // Resets the button to the unselected look before the loop, so it shows selected only if a
        // match is found.
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        // Matches by stream_id alone; several matching entries just apply the same selected state
        // again.
        for (MDMovies favourite : mdMoviesList) {
            if (favourite.stream_id == movies.stream_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }
        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));
                // Adds the whole parcel, including its playlist id, but removes by stream_id only.
                // Background, pressed and selected are kept in step with isAdded.
                if (!isAdded) {
                    database.mainDao().insert(movies);
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);

                    isAdded = true;
                } else {
                    binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    database.mainDao().delete(movies.stream_id);
                    isAdded = false;
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Concatenating "" turns a null name into the text "null" rather than throwing.
        binding.txtName.setText(movies.getName() + "");
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this)
                .load(app_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Falls back in order: the stream icon, then the app logo (with thumbnailRequest as its
        // thumbnail), then the app_banner drawable.
        Glide.with(binding.imgMovie.getContext()).
                load(movies.stream_icon).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                error(Glide.with(binding.imgMovie.getContext()).load(app_logo).
                        thumbnail(thumbnailRequest).error(R.drawable.app_banner)).
                into(binding.imgMovie);


        // For playlist entries the detail layout is hidden, and Play passes the parcel's
        // direct_source and stream_id as strings with no extension extra.
        if (isPlayListType) {
            binding.layPlayListType.setVisibility(View.GONE);
            binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                        intent.putExtra("direct_source", movies.direct_source + "");
                        intent.putExtra("stream_id", movies.stream_id + "");
                        intent.putExtra("videoType", "movie");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            binding.layPlayListType.setVisibility(View.VISIBLE);
            //get data detail
            showLoadingDialog();
            // The address is the saved "url", then filmInfo, filmId and the stream id. Seller
            // login puts player_api.php with the stored username and password in front of the film
            // part.
            String url = SharedPrefs.getString(this, "url") + Constant.filmInfo + Constant.filmId + movies.stream_id;
            if (isSellerLogin) {
                url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "&password=" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.filmInfo + Constant.filmId + movies.stream_id;
            }

            // the seller URL carries the password, so it is not logged
            if (!isSellerLogin)
                Log.e("data", "" + url);
            // Volley delivers this callback on the main thread, so the views can be updated
            // directly.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseString -> {

                this.responseString = responseString;

                try {
                    // A missing "info" or "movie_data" key throws here and skips every later
                    // field. The Play listener and the dismiss below still run after the catch.
                    jsonObject = new JSONObject(this.responseString);
                    info = jsonObject.getJSONObject("info");
                    movie_data = jsonObject.getJSONObject("movie_data");
                    Log.e("image", "" + info.getString("movie_image"));
                    binding.txtName.setText(utils.nullChecker(movie_data.getString("name")));
                    binding.txtCast.setText(utils.nullChecker(info.getString("cast")));
                    binding.txtDirector.setText(utils.nullChecker(info.getString("director")));
                    binding.txtDuration.setText(utils.nullChecker(info.getString("duration")));
                    binding.txtReleaseDate.setText(utils.nullChecker(info.getString("releasedate")));
                    binding.txtPlot.setText(info.getString("plot"));
                    // An empty or non-numeric rating skips the rating bar, but the text view still
                    // receives the raw value.
                    if (!info.getString("rating").equalsIgnoreCase(null) && info.getString("rating").matches("\\d+(\\.\\d+)?"))
                        binding.ratingBar.setRating(Float.parseFloat(info.getString("rating")));
                    Log.e("rating", "" + info.getString("rating"));
                    binding.txtRating.setText(info.getString("rating"));
                    binding.txtAge.setText(utils.nullChecker(info.getString("mpaa")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Expection", "" + e);

                }

                // This replaces any earlier Play listener and uses the fetched movie_data rather
                // than the parcel. If parsing failed, getString throws inside the click and
                // nothing starts.
                binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                        try {
                            // The container extension gets a leading dot, so "mkv" is passed as
                            // ".mkv".
                            intent.putExtra("extension", "." + utils.nullChecker(movie_data.getString("container_extension")));
                            // A direct source that is blank after trimming is passed as an empty
                            // string.
                            if (!movie_data.getString("direct_source").trim().equalsIgnoreCase("")) {
                                intent.putExtra("direct_source", "" + utils.nullChecker(movie_data.getString("direct_source")));
                            } else
                                intent.putExtra("direct_source", "");
                            // Here stream_id goes out as an int, while the playlist branch puts it
                            // as a string.
                            intent.putExtra("stream_id", movie_data.getInt("stream_id"));
                            intent.putExtra("videoType", "movie");
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The overlay is removed only after the Play listener exists, so focus returns to
                // a working button.
                dismissDialogs();
            }, volleyError -> {
                //handle your VolleyError for response

                Log.e("volleyError", "" + volleyError.getMessage());
                // On failure the toast appears and the overlay closes; Play keeps no listener from
                // this branch.
                Toast.makeText(FilmDetailActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            });

            //set retry policy
            // The first attempt waits 5000 ms. With one retry and the default backoff multiplier
            // of 1, the retry waits 5000 + 5000×1 = 10000 ms, so the worst case is about 15 s
            // before the error toast.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the per-activity queue that onDestroy stops.
            requestQueue.add(stringRequest);
        }


    }

    /**
     * Applies immersive full-screen flags, stores the SDK level, and re-applies the same flags
     * whenever the fullscreen bit is cleared, for example when the user swipes the bars into view.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(flags);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Disables focus first, so the D-pad cannot reach buttons behind the overlay.
     * commitAllowingStateLoss avoids throwing if state was already saved.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showLoadingDialog").commitAllowingStateLoss();
    }

    /**
     * Also moves focus back to Play after the overlay closes.
     */
    void enableFocusOFUI() {
        binding.txtFavourite.setFocusable(true);
        binding.txtPlay.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.txtPlay.requestFocus();
    }

    void disableFocusOFUI() {
        binding.txtFavourite.setFocusable(false);
        binding.txtPlay.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * The null check makes repeated calls harmless; a late response after Back closed the overlay
     * skips this block but still fills the fields.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    /**
     * While the overlay is showing, Back only removes it and re-enables focus; the request keeps
     * running. A second Back finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
            enableFocusOFUI();
            return;
        }
        finish();
    }

    /**
     * Stops the dispatcher threads of the queue created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
