/*
 * Declares the Retrofit calls of the app's own API. Config and themes post a CustomBaseUrlRequest
 * as the JSON body, and logout posts a LogoutRequest. Device registration and the playlist list
 * post form fields keyed by mac_id and app.
 */
package com.cz.APlusPlayerTV.API;

import com.cz.APlusPlayerTV.Model.ThemeResponse;
import com.cz.APlusPlayerTV.Model.request.CustomBaseUrlRequest;
import com.cz.APlusPlayerTV.Model.request.LogoutRequest;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's own API. The paths are shared with the stub server.
 */
public interface APIInterface {

    String PATH_CONFIG = "api/config";
    String PATH_ADD_ID = "api/add_id";
    String PATH_USER_LIST = "api/user_list";
    String PATH_THEMES = "api/themes";
    String PATH_LOGOUT = "api/logout";

    @POST(PATH_CONFIG)
    Call<CustomBaseUrlResponse> getCustomBaseUrl(@Body CustomBaseUrlRequest request);

    @FormUrlEncoded
    @POST(PATH_ADD_ID)
    Call<JsonResponse> addID(@Field("mac_id") String mac, @Field("platform") String platform, @Field("app") String app);

    @FormUrlEncoded
    @POST(PATH_USER_LIST)
    Call<UserJsonResponse> userList(@Field("mac_id") String mac, @Field("app") String app);

    @POST(PATH_THEMES)
    Call<ThemeResponse> getThemes(@Body CustomBaseUrlRequest request);

    @POST(PATH_LOGOUT)
    Call<LogoutResponse> logoutUser(@Body LogoutRequest request);
}
