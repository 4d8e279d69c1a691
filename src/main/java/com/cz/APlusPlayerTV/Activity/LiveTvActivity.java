/*
 * Plays one live channel: init reads an MDLIveTv from the "data" intent extra, builds a ".ts"
 * stream URL from the stored playlist values and hands it to the player view. setupUI then loads
 * the background from the cached dynamic base URL response. The player is released on the back
 * icon, on system back and in onDestroy.
 */
package com.cz.APlusPlayerTV.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.databinding.ActivityLiveTvBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LiveTvActivity extends AppCompatActivity {

    ActivityLiveTvBinding binding;

    MDLIveTv mdlIveTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityLiveTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init starts playback before setupUI loads the background.
        init();
        setupUI();
    }

    /**
     * Parses the cached dynamic base URL JSON and uses only the first homepage icon. The
     * background is base + "/" + bgImg, with main_bg as placeholder and error image; missing data
     * leaves the layout's default.
     */
    private void setupUI() {
        String responseString = SharedPrefs.getString(LiveTvActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(responseString,
                new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if(response!=null && response.getUserdetails()!=null &&
                response.getUserdetails().getHomepageIcons()!=null &&
                response.getUserdetails().getHomepageIcons().size()!=0){
            HomepageIcon iconData = response.getUserdetails().getHomepageIcons().get(0);
            if(iconData!=null){
                String bgImgURL = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + iconData.getBgImg();
                Glide.with(LiveTvActivity.this)
                        .load(bgImgURL)
                        .placeholder(R.drawable.main_bg)
                        .error(R.drawable.main_bg)
                        .into(binding.imgBg);
            }
        }
    }

    void init()
    {
        binding.imgBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Releases the player before finishing, so the stream stops right away.
                binding.andExoPlayerView.releasePlayer();
                finish();
            }
        });


        mdlIveTv = getIntent().getParcelableExtra("data");
        // The stream URL is built from the stored playlist's base, username and password, plus the
        // stream id and ".ts". For example, stream_id 42 ends in "/42.ts".
        String url = SharedPrefs.getString(this, "base") + "live/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + mdlIveTv.stream_id + ".ts";

        // No extra request headers are sent with the stream.
        HashMap<String, String> headers = new HashMap<>();
        binding.andExoPlayerView.setSource(url, headers);
    }

    @Override
    public void onBackPressed() {
        // Releases the player before default back handling closes the activity.
        binding.andExoPlayerView.releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.andExoPlayerView.releasePlayer();
    }

    /**
     * Sets immersive sticky with hidden navigation on the decor view.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
