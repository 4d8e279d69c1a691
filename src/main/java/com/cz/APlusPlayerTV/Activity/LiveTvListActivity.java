/*
 * A TV-style live channel browser: it loads categories and channels, shows them in two
 * RecyclerViews and plays the chosen channel in an ExoPlayer. In "general" mode the data comes
 * from the already parsed playlist in Constant.live_listCatChannel; otherwise it comes from Volley
 * requests to the server URL kept in SharedPrefs. Loads run in a chain: getLiveCategory fills
 * Constant.liveCategoryArrayList, then getLive fills Constant.liveArrayList, and each list is
 * shown through showDataLiveCategory and showLiveList. The fragment field holds the one overlay
 * (loading or search) in frameContainer; opening one turns off focus on the main controls, and
 * closing it turns focus back on. Favourites live in Room, keyed by the "playListId" pref, and the
 * selected channel's favourite button state is read from there.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.AdapterLiveTv;
import com.cz.APlusPlayerTV.Adapter.AdapterLiveTvCategory;
import com.cz.APlusPlayerTV.Dailog.LoadingFragment;
import com.cz.APlusPlayerTV.Dailog.SearchDialogsFragment;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.MDEpg;
import com.cz.APlusPlayerTV.Model.MDEpgArr;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.cz.APlusPlayerTV.databinding.ActivityLiveTvListBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DialogClickInteface so the loading and search overlays can report back through
 * onClickYes and onClickNo.
 */
public class LiveTvListActivity extends AppCompatActivity implements DialogClickInteface {

    AdapterLiveTv adapterLiveTv;
    AdapterLiveTvCategory adapterLiveTvCategory;
    ActivityLiveTvListBinding binding;
    SimpleExoPlayer simpleExoPlayer;
    RoomDB database;
    /**
     * Holds the favourites list last read from Room by the favourites row.
     */
    ArrayList<MDLIveTv> mdlIveTvArrayList;
    Context context;
    /**
     * Favourites for the current playlist, read again from Room on each channel click and each
     * favourite toggle, so it reflects the last insert or delete.
     */
    List<MDLIveTv> liveTvList;
    TinyDB tinydb;
    /**
     * Set true when the search dialog opens and cleared by most list changes; onClickYes filters
     * only while it is true.
     */
    boolean isFilterApplied=false;
    /**
     * Category names to hide, read from TinyDB key "liveList"; the entry "All" also hides the All
     * button in general mode.
     */
    ArrayList<String> liveHideList;
    /**
     * URL of the stream last started by playLive; a channel click compares it with the newly built
     * URL to detect a second click on the same channel.
     */
    String url="";
    /**
     * True while the lists and info panel are hidden; back and D-pad centre both use it to leave
     * full screen.
     */
    boolean isFullScreen=false;
    /**
     * Adapter position of the last played channel, or -1 if none has been played since the screen
     * opened.
     */
    int selectedPosition=-1;
    MDLIveTv selectedChannel;
    boolean isFavourite=false;
    private int currentApiVersion;
    /**
     * The overlay now in frameContainer, or null; back handling and the dialog callbacks act only
     * while it is non-null.
     */
    private Fragment fragment;
    private String app_logo="";
    private String app_bg="";
    private boolean isGeneralTypeCall = false; // for M3U Player
    private boolean isSellerLogin = false;
    /**
     * Stays null unless setupUI finds a homepage icon; onCreate uses it as the fallback for the
     * stored theme image.
     */
    private String defaultURL = null;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding is inflated before anything else because every later step reaches views
        // through it.
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        context = this;

        setContentView(binding.getRoot());
        // The queue must exist before init, since init may start getLiveCategory or getLive
        // straight away.
        requestQueue = Volley.newRequestQueue(this);

        try {
            // setupUI runs before init because init may call showLiveList in general mode, which
            // passes app_logo to the adapter.
            setupUI();
            init();
            // A saved theme image overrides the image setupUI loaded, because the later Glide
            // request into the same imgBg replaces the earlier one; with no saved theme,
            // defaultURL from setupUI is used.
            String currentBackgroundImage = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
            Glide.with(this).load(currentBackgroundImage)
                    .placeholder(R.drawable.main_bg)
                    .error(R.drawable.main_bg).into(binding.imgBg);
        }catch (Exception e){
            Log.d("TAG", "onCreate: "+e.getMessage());
        }

    }

    /**
     * Reads the cached base-URL JSON and uses its first homepage icon to build the background and
     * logo URLs. Each URL is the icon base joined to the file name with "/", so base b and logo l
     * give "b/l". Nothing changes unless every step down to a non-empty, non-null icon list holds.
     */
    private void setupUI() {
        String data = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);
        // Gson returns null here for a null or empty stored string, which the null check below
        // covers.
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(data,new TypeToken<CustomBaseUrlResponse>() {}.getType());
        if(customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null
                && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0){
            HomepageIcon homepageIcons = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if(homepageIcons != null){
                Glide.with(this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcons.getBgImg())
                        .placeholder(R.drawable.main_bg)
                        .error(R.drawable.main_bg).into(binding.imgBg);

                app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcons.getLogo();
                app_bg = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcons.getBgImg();
                defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcons.getBgImg();

            }
        }
    }

    @Override
    protected void onPause() {
        // Pausing the player on leaving the screen stops audio from running in the background.
        simpleExoPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // play() only sets play-when-ready, so with no media loaded yet nothing starts until a
        // channel is chosen.
        simpleExoPlayer.play();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Volley's dispatchers are stopped before the player is released.
        requestQueue.stop();
        simpleExoPlayer.release();
    }

    /**
     * Builds the player, loads or reuses the category and channel lists for the current mode, and
     * wires every button. The player must exist before any channel click can reach playLive.
     */
    void init(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Focus starts on the All button so D-pad navigation has a known starting point.
                binding.txtAll.requestFocus();
            }
        });
        database = RoomDB.getInstance(this);
        mdlIveTvArrayList = new ArrayList<>();
        liveTvList = new ArrayList<>();
        tinydb = new TinyDB(context);
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN,false);
        liveHideList = tinydb.getListString("liveList");

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        // Each setParameters call builds on the parameters set before, so both the 256x144 size
        // cap and forced lowest bitrate stay in force; the player always picks the smallest
        // variant.
        trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSize(256, 144));
        trackSelector.setParameters(
                trackSelector.buildUponParameters().setForceLowestBitrate(true));

        simpleExoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        // The list type defaults to "xc"; only the exact value "general" selects the playlist
        // path, and anything else uses the server.
        String playerTypeListMode = SharedPrefs.getString(context, "playerListType", "xc");
        if (!TextUtils.isEmpty(playerTypeListMode) && playerTypeListMode.equals("general")){
            isGeneralTypeCall = true;
            // With no playlist data, both static lists are left as they were and nothing is shown.
            if(Constant.live_listCatChannel == null || Constant.live_listCatChannel.size() == 0){

            }else{
                // Both static lists are rebuilt from the playlist each time, so hidden categories
                // are dropped from them while Constant.live_listCatChannel keeps every category.
                Constant.liveCategoryArrayList = new ArrayList<>();
                Constant.liveArrayList = new ArrayList<>();
                for(CombineModel_Live live: Constant.live_listCatChannel){

                    // Hiding here uses an exact, case-sensitive contains, unlike the server path,
                    // which ignores case: hidden "Sports" skips "Sports" but not "SPORTS".
                    if(liveHideList != null && liveHideList.size() != 0 && live != null
                            && live.getMdLiveCategory()!= null && !TextUtils.isEmpty(live.getMdLiveCategory().getCategory_name())) {
                        if (liveHideList.contains(live.getMdLiveCategory().getCategory_name())) {
                            continue;
                        }
                    }
                    Constant.liveCategoryArrayList.add(live.getMdLiveCategory());
                    Constant.liveArrayList.addAll(live.getMdlIveTv());
                }

                // Only the literal entry "All" hides the All button; this check runs in general
                // mode only.
                if (liveHideList.contains("All")){
                    binding.txtAll.setVisibility(View.GONE);
                }

                showDataLiveCategory(Constant.liveCategoryArrayList);
                // isFocus false leaves focus on the All button rather than the channel list.
                showLiveList(Constant.liveArrayList,false);

            }

        }else{
            // The server is called only if either cached list is empty; otherwise the cached
            // categories are reused and just the first category's channels are fetched.
            if(Constant.liveCategoryArrayList==null||Constant.liveCategoryArrayList.size()==0||Constant.liveArrayList==null||Constant.liveArrayList.size()==0){
                showLoadingDialog();
                getLiveCategory();
            }
            else {
            // The loading overlay is also shown on the cached path because getLive is asynchronous
            // and its callback is what dismisses it.
            showLoadingDialog();
            // Removing hidden categories here removes them from the shared global list. Names are
            // matched ignoring case.
            for (String hidden : liveHideList) {
                for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                    if(hidden.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).category_name)){
                        Constant.liveCategoryArrayList.remove(i);
                    }
                }
            }
            showDataLiveCategory(Constant.liveCategoryArrayList);

            // A fresh list means the clear() inside getLive acts on this new list, not on one an
            // earlier adapter may still hold.
            Constant.liveArrayList = new ArrayList<>();
            // Needs at least one category left after hiding; the first one's channels are loaded
            // without moving focus.
            getLive(Constant.liveCategoryArrayList.get(0).getCategory_id(),false);
            }
        }

        binding.imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stopping the player before finish keeps the stream from playing while the
                // activity shuts down.
                if(simpleExoPlayer!=null){
                    simpleExoPlayer.setPlayWhenReady(false);
                    simpleExoPlayer.stop();
                    binding.exoplayerView.hideController();
                }
                finish();
            }
        });

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Focus is requested before and after the list swap so the favourites row stays
                // focused once showLiveList replaces the adapter.
                binding.lyFavourite.requestFocus();
                // Favourites come from Room for the current "playListId". They also replace
                // Constant.liveArrayList.
                mdlIveTvArrayList = (ArrayList<MDLIveTv>) database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                Constant.liveArrayList = mdlIveTvArrayList;
                // isFocus true moves focus into the favourites list right away.
                showLiveList(mdlIveTvArrayList,true);

                binding.lyFavourite.requestFocus();
            }
        });

        // Clicking the player area toggles full screen: the first click hides the lists and shows
        // the short info bar, the second brings the lists back.
        binding.lyPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(!isFullScreen){
                    binding.lyLiveCategory.setVisibility(View.GONE);
                    binding.lyLiveList.setVisibility(View.GONE);
                    binding.lyChannelInfo.setVisibility(View.GONE);

                    binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);
                    // The basic info bar shows for 5000 ms, then hides itself; the runnable runs
                    // even if full screen has been left by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.lyChannelInfoBasic.setVisibility(View.GONE);
                        }
                    },5000);

                    isFullScreen=true;
                }
                else{

                    binding.lyLiveCategory.setVisibility(View.VISIBLE);
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    binding.lyChannelInfo.setVisibility(View.VISIBLE);

                    binding.lyChannelInfoBasic.setVisibility(View.GONE);
                    binding.exoplayerView.hideController();

                    isFullScreen=false;

                    // Scrolling first lets the holder for selectedPosition be laid out; if it is
                    // still null, the position is also passed to the adapter so it can focus that
                    // row itself.
                    binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                    RecyclerView.ViewHolder holder = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                    if(holder != null){
                        holder.itemView.requestFocus();
                    }
                    adapterLiveTv.requiredFOcus(selectedPosition);
                }
            }
        });

        binding.txtAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In playlist mode "All" joins the channels of every category from
                // Constant.live_listCatChannel, including categories hidden from the category
                // list.
                if(isGeneralTypeCall){
                    showLoadingDialog();
                    if(Constant.live_listCatChannel == null || Constant.live_listCatChannel.size() == 0){

                    }else {
                        ArrayList<MDLIveTv> channels = new ArrayList<>();
                        for(CombineModel_Live live: Constant.live_listCatChannel){
                            channels.addAll(live.getMdlIveTv());
                        }
                        // The joined list becomes the shared channel list so later searches and
                        // lookups see all channels.
                        Constant.liveArrayList = channels;
                        showLiveList(channels,true);
                        dismissDialogs();
                    }

                }else{
                    if(isFilterApplied){
                        isFilterApplied=false;
                    }
                    showLoadingDialog();
                    // In server mode, category id "0" is requested and the result gets focus.
                    getLive("0",true);

                }
                // Any active search is cleared because the list behind it has been replaced.
                isFilterApplied=false;
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search overlay's result comes back through onClickYes or onClickNo.
                showSearchDialog();
            }
        });

        binding.btnFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // -1 means no channel has been chosen since the screen opened. The channel chosen
                // last is looked up among stored favourites by stream_id. It is deleted if found and
                // inserted if not. isFavourite is recomputed on every click.
                if (selectedPosition != -1) {
                    // Favourites are read again from Room on each click, so the toggle follows
                    // what is stored, not the button's look.
                    liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                    isFavourite = false;

                    for(MDLIveTv mdlIveTv:liveTvList){
                        // stream_id is the only key used to match the selected channel with a
                        // stored favourite.
                        if(selectedChannel.stream_id==mdlIveTv.stream_id){
                            isFavourite=true;
                            break;
                        }
                    }
                    if(isFavourite){
                        // When the channel is removed, the button goes back to the plain yellow
                        // background and its pressed and selected states are cleared.
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);

                        database.mainDao().deleteLive(selectedChannel.stream_id);
                        isFavourite = false;

                    }
                    else{
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                        binding.btnFavourite.setPressed(true);
                        binding.btnFavourite.setSelected(true);


                        // The playlist id is stamped before the insert so getLive for this
                        // playlist returns the channel later.
                        selectedChannel.setPlayListId(SharedPrefs.getInt(context, "playListId"));

                        // The stored channel is the same object the adapter shows, so it now also
                        // carries the playlist id in memory.
                        database.mainDao().insertLive(selectedChannel);

                        isFilterApplied=false;

                        isFavourite = true;

                    }
                }else{
                    Toast.makeText(context,"Please select a channel",Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.btnFavourite.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                // Hover events are only logged; returning false leaves the default hover handling
                // in place.
                Log.d("TAG1", "onHover: "+v.isHovered()+" press: "+binding.btnFavourite.isPressed() +" isActive: "+binding.btnFavourite.isActivated());

                return false;
            }
        });
        binding.btnFavourite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes on the favourite button are only logged.
                Log.d("TAG1", "onFocusChange: "+hasFocus +" press: "+binding.btnFavourite.isPressed() +" isActive: "+binding.btnFavourite.isActivated());

            }
        });
    }

    /**
     * Fetches the category list with GET, hides the listed categories, shows them and then chains
     * into getLive for the first one. The loading overlay stays up across both requests, because
     * only getLive's success dismisses it.
     */
    void getLiveCategory(){
        try {
            String urlHere = SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories;


            // For seller login the URL is built by hand from the base "url" pref and the stored
            // user id and password as query parameters, then the category suffix is added.
            if (isSellerLogin){
                urlHere = SharedPrefs.getString(context, "url")
                        +  "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID)
                        +  "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD)
                        +  Constant.liveStreamsCategories;

            }
            Log.e("data", "getLiveCategory");
            StringRequest request = new StringRequest(Request.Method.GET, urlHere, response -> {
                        try {
                            // An empty body counts as a failure: a toast, the overlay is
                            // dismissed, and no list is changed.
                            if (TextUtils.isEmpty(response)){
                                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                                dismissDialogs();
                                return;
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MDLiveCategory>>() {
                            }.getType();

                            JsonReader reader = new JsonReader(new StringReader(response));
                            // Lenient parsing lets Gson accept slightly malformed JSON from the
                            // server.
                            reader.setLenient(true);

                            // The parsed list replaces the shared static category list outright.
                            Constant.liveCategoryArrayList = gson.fromJson(reader, type);

                        // Each hidden name is compared ignoring case against every category name,
                        // and matches are removed from the shared list.
                        for (String hidden : liveHideList) {
                            for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                                if(hidden.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).category_name)){
                                    Constant.liveCategoryArrayList.remove(i);
                                }
                            }
                        }

                        showDataLiveCategory(Constant.liveCategoryArrayList);
                        Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());

                        // Needs at least one category left after hiding; otherwise the get(0) call
                        // throws and the catch below reports "No response from server".
                        getLive(Constant.liveCategoryArrayList.get(0).getCategory_id(),false);

                    } catch (
                            Exception e) {
                        // Parse or display errors show the same toast as network errors, and the
                        // overlay is dismissed.
                        Log.d("TAG", "getLiveCategory: "+e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();
                    }
                }, volleyError -> {
                    // On network failure, after Volley's retry, only the toast and dismissal
                    // happen, and the lists keep their old contents.
                    Log.e("volleyError", "" + volleyError.getMessage());
                    Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();
            });

            // With a backoff multiplier of 1f, Volley adds 100% of the current timeout on each
            // retry, so the first attempt waits 5000 ms and the single default retry waits 10000
            // ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request runs on Volley's queue; the callbacks above are delivered on the main
            // thread.
            requestQueue.add(request);
        }
        catch (Exception e){
            Log.e("crash","----"+e);
        }
    }

    /**
     * Loads one category's channels with POST (all parameters are in the URL), swaps them into
     * Constant.liveArrayList and shows them. isFocus is passed on to showLiveList to decide where
     * focus lands.
     */
    void getLive(String liveStreamCategoryId,boolean isFocus){
        try {
            String urlHere = SharedPrefs.getString(context, "url") + Constant.liveStreams + Constant.liveStreamsCategoryId + liveStreamCategoryId;

            // Seller login rebuilds the URL with the user id and password as query parameters,
            // followed by the same stream and category suffix.
            if (isSellerLogin){
                urlHere = SharedPrefs.getString(context, "url")
                        +  "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID)
                        +  "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD)
                        + Constant.liveStreams + Constant.liveStreamsCategoryId + liveStreamCategoryId;

            }

            StringRequest request = new StringRequest(Request.Method.POST, urlHere, response -> {
                        try {
                            if (TextUtils.isEmpty(response)){
                                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                                dismissDialogs();
                                return;
                            }

                            Gson gson = new Gson();
                        Type type = new TypeToken<List<MDLIveTv>>() {
                        }.getType();
                        // Clearing empties the old list object in place, so any adapter still
                        // showing that list sees it empty until the new adapter is set.
                        Constant.liveArrayList.clear();
                        JsonReader reader = new JsonReader(new StringReader(response));
                        reader.setLenient(true);
                        // The parsed result replaces the shared reference, and the new list goes
                        // to a new adapter below.
                        Constant.liveArrayList = gson.fromJson(reader, type);

                        Log.e("liveTV", "" + Constant.liveArrayList.size());

                        // Dismissing first lets enableFocusOFUI put focus on the All button, and
                        // then showLiveList can move it into the list when isFocus is true.
                        dismissDialogs();
                        showLiveList(Constant.liveArrayList, isFocus);

                    } catch (
                            Exception e) {
                        Log.d("TAG", "getLive: "+e.getMessage());
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();

                    }
                }, volleyError -> {

                    // Failures leave the channel list empty if the clear above already ran.
                    Log.e("volleyError", "" + volleyError.getMessage());
                    Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();

            });

            // Same timeout and retry policy as the category request.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        }
        catch (Exception e){
            Log.e("crash","----"+e);
        }
    }

    /**
     * Builds a new category adapter for each call and decides what a category click loads for the
     * current mode.
     */
    void showDataLiveCategory(ArrayList<MDLiveCategory> liveCategoryArrayList){

                    adapterLiveTvCategory = new AdapterLiveTvCategory(context, liveCategoryArrayList, liveHideList);

                    binding.rvLiveCategory.setAdapter(adapterLiveTvCategory);
                    binding.rvLiveCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

                    adapterLiveTvCategory.setOnClickListener(new AdapterLiveTvCategory.OnClickListener() {
                        @Override
                        public void onClick(int pos, MDLiveCategory modelClass) {

                            if (isGeneralTypeCall){

                                // A position past the end of the playlist data, or no data at all,
                                // shows "No Data Found !" instead of loading.
                                if(Constant.live_listCatChannel == null || Constant.live_listCatChannel.size() == 0 || Constant.live_listCatChannel.size() <= pos){

                                    Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                                }else{
                                    // The channel list is made visible again in case full screen
                                    // had hidden it.
                                    binding.lyLiveList.setVisibility(View.VISIBLE);
                                    isFilterApplied = false;
                                    // pos counts shown rows only; hidden categories are skipped there.
                                    for (int i = 0; i < Constant.live_listCatChannel.size(); i++) if (Constant.live_listCatChannel.get(i).getMdLiveCategory() == modelClass) pos = i;
                                    // A copy, which a search filters.
                                    Constant.liveArrayList = new ArrayList<>(Constant.live_listCatChannel.get(pos).getMdlIveTv());
                                    showLiveList(Constant.liveArrayList,true);
                                }

                            }else{
                                // The server path shows no loading overlay here; getLive still
                                // calls dismissDialogs when it finishes.
                                binding.lyLiveList.setVisibility(View.VISIBLE);
                                getLive(modelClass.getCategory_id(),true);
                                isFilterApplied=false;

                            }

                            // Choosing a category always clears the full-screen flag.
                            isFullScreen = false;
                        }

                    });

    }

    /**
     * Fetches the short EPG for one stream and appends each listing to txtEpg as "start - end
     * title". The caller clears txtEpg first, so only this stream's listings build up.
     */
    void getEpg(String streamId){

        try {
            String urlHere = SharedPrefs.getString(context, "url") + Constant.get_short_epg  + Constant.stream_id + streamId;

            if (isSellerLogin){
                urlHere = SharedPrefs.getString(context, "url")
                        +  "/player_api.php?username=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID)
                        +  "&password=" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + Constant.get_short_epg
                        + Constant.stream_id + streamId;

            }

            StringRequest request = new StringRequest(Request.Method.POST, urlHere, response -> {
                try {
                    // An empty body shows a toast and dismisses any overlay, while leaving the EPG
                    // text empty.
                    if (TextUtils.isEmpty(response)){
                        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        dismissDialogs();
                        return;
                    }

                    Gson gson = new Gson();
                    // The whole body is parsed as one MDEpgArr; a null result skips the loop.
                    MDEpgArr modelEPGArr = gson.fromJson(response, MDEpgArr.class);
                    if(modelEPGArr!=null){
                        for (MDEpg mdEPG : modelEPGArr.epg_listings) {
                        // Each listing has its own try, so a bad title, date or encoding in one entry
                        // is only logged and the remaining entries are still appended.
                        try {
                            // EPG titles arrive Base64-encoded
                            byte[] data = Base64.decode(mdEPG.title, Base64.DEFAULT);
                            // Start and end are parsed as "yyyy-MM-dd HH:mm:ss" and shown as
                            // "h:mm", a 12-hour clock with no AM/PM, so an 18:30:00 start shows as
                            // "6:30".
                            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date start = dateTimeFormat.parse(mdEPG.start);
                            Date end = dateTimeFormat.parse(mdEPG.end);
                            String startTime, endTime;
                            SimpleDateFormat format = new SimpleDateFormat("h:mm");
                            startTime = format.format(start);
                            endTime = format.format(end);
                            // The decoded bytes are read as UTF-8 text.
                            String title = new String(data, "UTF-8");
                            // Each entry ends with two newlines, which leaves a blank line between
                            // listings.
                            binding.txtEpg.append(startTime+" - "+endTime +" "+title+"\n\n");
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                Log.e("epgError",""+e);
                            }catch (Exception ne){
                                ne.printStackTrace();
                            }

                        }
                    }
                    }

                } catch (
                        Exception e) {
                    // A parse failure of the whole response shows the generic toast.
                    Log.d("TAG", "getEpg: "+e.getMessage());
                    Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    dismissDialogs();

                }
            }, volleyError -> {

                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();

            });

            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        }
        catch (Exception e){
            Log.e("crash","----"+e);
        }

    }

    /**
     * Sets a new channel adapter on the list and wires channel clicks to playback, the info panel,
     * favourite state and the EPG. A click on the channel already playing goes to full screen
     * instead of restarting it.
     */
    void showLiveList(ArrayList<MDLIveTv> mdlIveTvArrayList,boolean isFocus){
        try {
            adapterLiveTv = new AdapterLiveTv(context, mdlIveTvArrayList, app_logo);

            adapterLiveTv.setOnClickListener(new AdapterLiveTv.OnClickListener() {
                @Override
                public void onClick(int pos, MDLIveTv modelClass) {
                    // The stream URL is the direct source when present; otherwise "base" +
                    // "/live//" + username + "/" + password + "/" + stream_id + ".ts" from the
                    // prefs, so stream 42 ends in "/42.ts".
                    String finalUrl = "";

                    if (modelClass.direct_source == null || modelClass.direct_source.equalsIgnoreCase("")){
                        finalUrl = SharedPrefs.getString(context,"base")+"/live//"+SharedPrefs.getString(context,"username")+"/"+SharedPrefs.getString(context,"password")+"/"+modelClass.stream_id+".ts";
                    }else{
                        finalUrl = modelClass.direct_source;
                    }

                    // Seller login overrides both cases above with the "url" pref, the stored user
                    // id and password, and stream_id plus ".ts".
                    if (isSellerLogin){
                        finalUrl =  SharedPrefs.getString(context, "url") + "/live/" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + modelClass.stream_id+".ts";
                    }


                    // Clicking the channel that is already playing switches to full screen
                    if(selectedPosition==pos && binding.exoplayerView.getPlayer().isPlaying() && url.equals(finalUrl)){
                        binding.lyLiveCategory.setVisibility(View.GONE);
                        binding.lyLiveList.setVisibility(View.GONE);
                        binding.lyChannelInfo.setVisibility(View.GONE);

                        binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.lyChannelInfoBasic.setVisibility(View.GONE);
                            }
                        },5000);

                        isFullScreen=true;
                    }
                    else{
                        // url is set before playLive because playLive reads the field, not a
                        // parameter.
                        url=finalUrl;
                        playLive();
                        binding.txtChannelName.setText(""+modelClass.name);
                        binding.txtChannelNameBasic.setText(""+modelClass.name);
                        binding.txtEpgBasic.setText(""+modelClass.epg_channel_id);
                        binding.txtStreamType.setText(""+modelClass.stream_type);
                        // An empty icon string shows the loading drawable instead of calling
                        // Glide.
                        if(modelClass.stream_icon.isEmpty()){
                            binding.imgChannelIcon.setImageResource(R.drawable.loading);
                        }else{
                            Glide.with(context)
                                    .load(""+modelClass.stream_icon)
                                    .placeholder(R.drawable.loading)
                                    .error(R.drawable.loading)
                                    .into(binding.imgChannelIcon);
                        }
                        // The selected row and channel are saved here; the favourite button and
                        // the full-screen restore both read them.
                        selectedPosition=pos;
                        selectedChannel=modelClass;
                        liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));

                        // The button is reset to "not favourite" first, then set to selected only
                        // if a stored favourite has the same stream_id.
                        binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);

                        for(MDLIveTv mdlIveTv:liveTvList){
                            if(modelClass.stream_id==mdlIveTv.stream_id){
                                binding.btnFavourite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                                binding.btnFavourite.setPressed(true);
                                binding.btnFavourite.setSelected(true);
                                break;
                            }
                        }

                        // The EPG text is cleared on each channel change; only server mode fetches
                        // a new EPG, so playlist mode leaves it blank.
                        binding.txtEpg.setText("");
                        if (!isGeneralTypeCall){
                            getEpg(""+modelClass.stream_id);
                        }


                        // Scrolling brings the clicked row into view; the holder may still be null
                        // if the row is not laid out, and then focus is not moved.
                        binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                        RecyclerView.ViewHolder holder = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                        if(holder != null){
                            holder.itemView.requestFocus();
                        }
                    }

                }

                @Override
                public void onDpadRightClick() {
                    // D-pad right from the channel list jumps to the search button.
                    binding.btnSearch.requestFocus();
                }
            });

            // Each call sets a new layout manager and adapter, so the scroll position starts again
            // from the top.
            binding.rvLiveTVList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            binding.rvLiveTVList.setAdapter(adapterLiveTv);

            // isFocus true moves focus into the channel list; otherwise it goes back to the All
            // button.
            if(isFocus)
                binding.rvLiveTVList.requestFocus();
            else
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.txtAll.requestFocus();
                    }
                });

        } catch (
                Exception e) {
            // Errors while building the list are only logged, so the old adapter may stay on
            // screen.
            Log.d("TAG", "showLiveList: "+e.getMessage());
        }

    }

    /**
     * Hides the status and navigation bars in sticky immersive mode and sets them again whenever
     * the fullscreen flag is cleared.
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
        // Hide the system bars again whenever they become visible
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // The flags are applied again only when the fullscreen bit is gone from
                        // the new visibility.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes only reach the superclass; nothing here depends on them.
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Shows the loading overlay. Focus is turned off first so D-pad input cannot reach the lists
     * behind it, and replace puts it in place of any overlay already there.
     */
    public void showLoadingDialog(){

        disableFocusOFUI();
        fragment = LoadingFragment.newInstance( "", "");
        // commitAllowingStateLoss lets this run even after the state has been saved, such as from
        // a late network callback.
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment,"showLoadingDialog").commitAllowingStateLoss();

    }

    /**
     * Makes the main controls focusable again and puts focus back on the All button; it runs after
     * every overlay is closed.
     */
    void enableFocusOFUI(){
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.btnSearch.setFocusable(true);
        binding.rvLiveCategory.setFocusable(true);
        binding.rvLiveTVList.setFocusable(true);
        binding.imgBack.setFocusable(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.txtAll.requestFocus();
            }
        });
    }

    /**
     * Must be paired with enableFocusOFUI; otherwise the controls stay unreachable by D-pad.
     */
    void disableFocusOFUI(){
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.btnSearch.setFocusable(false);
        binding.rvLiveCategory.setFocusable(false);
        binding.rvLiveTVList.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * Does nothing when no overlay is open, so the many failure paths that call it are safe to
     * repeat. It also closes the search overlay if that is the one open.
     */
    private void dismissDialogs(){

        if(fragment!=null){
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment=null;
            enableFocusOFUI();
        }
    }

    /**
     * Opens the search overlay and marks a filter as pending, so onClickYes will apply the query
     * to the current channel adapter.
     */
    void showSearchDialog(){

        disableFocusOFUI();
        fragment = SearchDialogsFragment.newInstance("showSearchDialog", "");
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment,"showSearchDialog").commitAllowingStateLoss();
        isFilterApplied=true;
    }


    /**
     * Stops the current stream, loads url as a new media item and starts it.
     * setPlayWhenReady(true) before prepare makes playback start as soon as enough is buffered.
     */
    void playLive(){
        Log.d("TAG", "playLive");
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.stop();
        binding.exoplayerView.hideController();

        MediaItem mediaItem = MediaItem.fromUri(url);
        simpleExoPlayer.setMediaItem(mediaItem);

        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();

        // The player is attached to the view each time, and the controller is hidden again after
        // the attach.
        binding.exoplayerView.setPlayer(simpleExoPlayer);
        binding.exoplayerView.hideController();
    }

    /**
     * Called by an overlay's yes action. With a search pending and a non-empty query, it filters
     * the current channel adapter; any other yes finishes every activity in this task's affinity.
     */
    @Override
    public void onClickYes(String queryText) {

        if(fragment!= null){
            // Plain commit is used here, unlike the show and dismiss paths, which allow state
            // loss.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment=null;
            enableFocusOFUI();
            if(isFilterApplied&& !TextUtils.isEmpty(queryText)){
                adapterLiveTv.getFilter().filter(queryText);
            }else
                finishAffinity();

            // The pending-search flag is cleared either way, so a second yes without reopening
            // search would not filter.
            isFilterApplied=false;
        }
    }

    @Override
    public void onClickNo() {
        // Closes the overlay without acting and clears any pending search.
        if(fragment!= null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment=null;
            enableFocusOFUI();
            isFilterApplied=false;
        }
    }

    /**
     * Back goes through three levels in order: leave full screen, then close an open overlay, then
     * stop the player and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if(isFullScreen){
            // Leaving full screen reuses the player-area click handler, so the list restore and
            // refocus logic stays in one place.
            binding.lyPlayer.performClick();
        }
        else if(fragment!= null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment=null;
            enableFocusOFUI();
        }
        else{
            if(simpleExoPlayer!=null){
                simpleExoPlayer.setPlayWhenReady(false);
                simpleExoPlayer.stop();
                binding.exoplayerView.hideController();
            }
            // finish and super.onBackPressed both end the activity; the player is stopped first.
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down events are only logged and then passed on unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "onKeyDown: " + event.getKeyCode());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Catches D-pad centre before any view sees it. In full screen, it leaves full screen and
     * consumes the event, so the focused view does not get a click as well.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "dispatchKeyEvent: " + event.getKeyCode());
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER){
            if (isFullScreen){
                binding.lyPlayer.performClick();
                return true;
            }
        }

        // All other keys, and centre outside full screen, follow normal dispatch.
        return super.dispatchKeyEvent(event);
    }

}
