/*
 * Runs once at launch: it checks the connection, then posts a config request for this device's
 * ANDROID_ID along with the stored user id, password and seller id. Non-empty answer fields are
 * copied into shared prefs. Every path (no network, HTTP error, empty body or failure) ends in one
 * call to openHome, which picks the screens to start and finishes the splash.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.API.APIInterface;
import com.cz.APlusPlayerTV.Model.request.CustomBaseUrlRequest;
import com.cz.APlusPlayerTV.Model.request.RequestData;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It fetches the app config for this device, stores it under the
 * STR_DynamicBaseUrl* prefs the other screens read, then opens the home screen. Without a
 * connection or an answer it says so and opens the home screen with what is stored. With no
 * playlist stored yet but a playlist server known, the playlist screen opens over the home, which
 * loads the playlist picked.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Offline, no request is made, and the prefs keep whatever the last successful config
        // stored.
        if (!Utils.checkConnection(this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            openHome();
            return;
        }
        // Built as SettingsActivity builds its theme request.
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        RequestData requestData = new RequestData("", android_id, "android");
        // The user id and password this callback stores on success are sent back with the next
        // launch's request.
        CustomBaseUrlRequest request = new CustomBaseUrlRequest("YOUR_APP_KEY", "YOUR_APP_KEY", "YOUR_APP_ID", requestData,
                SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID),
                SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD),
                SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_SELLER_ID));
        APIInterface apiInterface = APIClient.getBaseClient().create(APIInterface.class);
        // enqueue runs the call off the main thread. APIClient's callback executor posts both
        // callbacks back to the main thread, where Toasts and startActivity are allowed.
        apiInterface.getCustomBaseUrl(request).enqueue(new Callback<CustomBaseUrlResponse>() {
            @Override
            public void onResponse(Call<CustomBaseUrlResponse> call, Response<CustomBaseUrlResponse> response) {
                CustomBaseUrlResponse body = response.body();
                // A non-2xx status or a null body counts as failure: stored values stay, a Toast
                // shows, and the home screen still opens.
                if (response.isSuccessful() && body != null) {
                    saveIfSet(Constant.STR_DynamicBaseUrl, body.getBaseUrl());
                    SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, new Gson().toJson(body));
                    saveIfSet(Constant.STR_DynamicBaseUrl_Website, body.getWebsiteUrl());
                    saveIfSet(Constant.STR_DynamicBaseUrl_Phone, body.getPhone());
                    saveIfSet(Constant.STR_DynamicBaseUrl_USER_ID, body.getUserId());
                    saveIfSet(Constant.STR_DynamicBaseUrl_PASSOWRD, body.getUser_password());
                } else {
                    Toast.makeText(SplashActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
                openHome();
            }

            @Override
            public void onFailure(Call<CustomBaseUrlResponse> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                openHome();
            }
        });
    }

    /** Only values the response carries overwrite what is stored. */
    private void saveIfSet(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so a field missing from the answer and
        // one sent blank both leave the old pref; e.g. a stored phone survives an answer with
        // phone "".
        if (!TextUtils.isEmpty(value)) {
            SharedPrefs.save(this, key, value);
        }
    }

    private void openHome() {
        // With no playlist under "url" but a dynamic base URL stored, MainActivity and
        // ChangeServerActivity start as one stack with the chooser on top, so back from it lands
        // on home. E.g. a first run after a config has url "" and a base URL, so the chooser
        // opens.
        if (SharedPrefs.getString(this, "url", "").isEmpty() && !SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl, "").isEmpty()) {
            startActivities(new Intent[]{new Intent(this, MainActivity.class), new Intent(this, ChangeServerActivity.class)});
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish drops the splash from the back stack, so back from home does not return to it.
        finish();
    }
}
