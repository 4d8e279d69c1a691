/*
 * Shows the TV app's account screen in one of two modes, chosen by a stored flag. Device mode
 * registers the device's ANDROID_ID with the server and shows the returned key, status and expiry.
 * Credential mode shows the stored user id, password, status and expiry date from SharedPrefs.
 * Both modes load a background from the stored theme URL, or else from the first homepage icon of
 * the cached base-URL response. Logout clears stored account and playlist preferences and finishes
 * with RESULT_OK. Status dialogs are fragments in the frame container: other controls lose focus
 * while one is open, and regain it when back, yes or no closes it.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.API.APIInterface;
import com.cz.APlusPlayerTV.API.JsonResponse;
import com.cz.APlusPlayerTV.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.APlusPlayerTV.Model.request.LogoutRequest;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.Model.response.HomepageIcon;
import com.cz.APlusPlayerTV.Model.response.LogoutResponse;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.Utils;
import com.cz.APlusPlayerTV.databinding.ActivityUserAccountBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DialogClickInteface callbacks onClickYes and onClickNo close whichever dialog fragment is
 * currently held in fragment.
 */
public class UserAccount extends AppCompatActivity implements DialogClickInteface {
  ActivityUserAccountBinding binding;
  /**
   * Built in init from the stored dynamic base URL; it must exist before addID or logoutUser is
   * called.
   */
  APIInterface apiInterface;
  /**
   * Holds the Settings.Secure ANDROID_ID; it is sent to addID and copied by the copy button.
   */
  String macAddress;
  /**
   * The open dialog, or null; onBackPressed uses it to choose between closing the dialog and
   * finishing the activity.
   */
  private Fragment fragment;
  /**
   * True only after showAccountExpiryDialog opens; onClickYes opens the chat link only while it is
   * set.
   */
  private boolean isExpireCall = false;
  private int currentApiVersion;
  /**
   * Filled by showAccountExpiryDialog before the dialog appears, so onClickYes can build its link
   * from it.
   */
  private String phone;
  private boolean isDeviceLogin=false;
  /**
   * Set once credentials are shown; decides which control takes focus after a dialog closes.
   */
  private boolean isLogin=false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityUserAccountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Must run before addID, because it creates apiInterface and reads macAddress.
    init();
    // isDeviceLogin is true when the SELLER_ID_LOGIN flag is false or unset. Then the device is
    // registered by ANDROID_ID. Otherwise the stored credentials and status are shown.
    isDeviceLogin = !SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);

    if(isDeviceLogin)
    {
      // addID only enqueues the request, so setupUI runs before the server's reply arrives.
      addID(macAddress);
      setupUI();
    }
    else {


      String json = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_RESPONSE);
      Gson gson = new Gson();
      Type type = new TypeToken<CustomBaseUrlResponse>() {
      }.getType();

      // A null result, or one lacking details or icons, leaves defaultURL null.
      CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(json, type);

      if(customBaseUrlResponse!=null && customBaseUrlResponse.getUserdetails()!=null && customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0)
      {
        // Only the first icon is used; the URL is base plus "/" plus bgImg, so base "H" and bgImg
        // "bg.png" give "H/bg.png".
        HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

        if(homepageIcon!=null)
          defaultURL=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();

      }

      binding.tvUserId.setVisibility(View.VISIBLE);
      binding.tvPassword.setVisibility(View.VISIBLE);
      binding.btnLogout.setVisibility(View.VISIBLE);
      binding.tvUnlogin.setVisibility(View.VISIBLE);
      binding.tvUnlogin.setVisibility(View.GONE);

      binding.tvUserId.setText("UserId: " + SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_USER_ID));
      binding.tvPassword.setText("Password: " + SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_PASSOWRD));

      binding.txtAppStatus.setText("App Status: " + SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS));


      // The stored expiry is whole seconds as text; it is converted to milliseconds for Date, so
      // the text must parse as a long.
      String date = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE);
      if (!TextUtils.isEmpty(date)) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // append keeps the label already in the layout and puts the formatted date after a space.
        binding.txtExpireDate.append(" " + dateFormat.format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(date)))));
      }

      binding.btnLogout.requestFocus();

      isLogin = true;

    }


    // A stored CURRENT_THEME takes priority; defaultURL is only the fallback, and with neither
    // Glide shows main_bg.
    String url = SharedPrefs.getString(this,"CURRENT_THEME",defaultURL);

    Glide.with(this).load(url)

            .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);


  }

  /**
   * This initializer runs at construction, before onCreate, so it does not undo values assigned in
   * onCreate or setupUI.
   */
  private String defaultURL=null;
  /**
   * Device-mode layout: either shows the not-logged-in text or fills credentials from the cached
   * response, and loads its background.
   */
  private void setupUI() {


    String json = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_RESPONSE);
    Gson gson = new Gson();
    Type type = new TypeToken<CustomBaseUrlResponse>() {
    }.getType();

    binding.cvOpenPlayList.requestFocus();

    CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(json, type);

    if(customBaseUrlResponse==null || customBaseUrlResponse.getUserdetails()==null)
    {
      binding.tvUserId.setVisibility(View.GONE);
      binding.tvPassword.setVisibility(View.GONE);
      binding.btnLogout.setVisibility(View.GONE);
      binding.tvUnlogin.setVisibility(View.VISIBLE);
      return;
    }

    // When exactly one of userid and password is empty, the else branch still fills the texts, but
    // the final block needs both, so it neither shows them nor sets isLogin.
    if( TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) && TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword()))
    {
      binding.tvUserId.setVisibility(View.GONE);
      binding.tvPassword.setVisibility(View.GONE);
      binding.btnLogout.setVisibility(View.GONE);
      binding.tvUnlogin.setVisibility(View.VISIBLE);
    }else {

      if(customBaseUrlResponse!=null)
      {
        binding.tvUserId.setText("UserId: " + customBaseUrlResponse.getUserId());
        binding.tvPassword.setText("Password: " + customBaseUrlResponse.getUser_password());
      }



      if(customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0)
      {
        HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

        if(homepageIcon!=null) {
          Glide.with(this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg())
                  .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
          defaultURL=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
        }

      }


    }

    // Both values must be non-empty here; only then are the credential rows shown and logout
    // focused.
    if (customBaseUrlResponse!=null && customBaseUrlResponse.getUserdetails()!=null && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid())
            && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {

      binding.tvUserId.setVisibility(View.VISIBLE);
      binding.tvPassword.setVisibility(View.VISIBLE);
      binding.tvUnlogin.setVisibility(View.GONE);

      binding.btnLogout.requestFocus();

      isLogin = true;
    }
  }

  @Override
  protected void onResume() {
    // The toast is only a warning; resuming continues without a connection.
    if(!Utils.checkConnection(this)) Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();

    super.onResume();
  }

  void init() {


    // Each opening of the screen builds the Retrofit service from whatever base URL is stored at
    // that moment.
    apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
    macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    Log.e("macAddress", "" + macAddress);

    String website = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_Website,"http://portal.example/v2/");
    binding.tvWebsite.setText(website);

    binding.txtMacAddress.setText(macAddress);
    // exp_date is seconds, multiplied by 1000 for milliseconds; any exception, such as missing
    // playlist info or non-numeric text, is logged and leaves the label unset.
    try {
      if (Constant.mdPlaylistInfo.user_info != null) {
        binding.txtPlaylistExpiry.setText(getText(R.string.playlist_expiry) + " : " + MainActivity.getDate(Long.parseLong(Constant.mdPlaylistInfo.user_info.exp_date) * 1000, "yyyy/MM/dd"));
      }
    } catch (Exception e) {
      Log.d("TAG", "init: " + e.getMessage());
    }

    binding.imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    binding.btnLogout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        logoutUser();
        // Disabling the button for 500 ms ignores a second press in that window, so one press
        // sends one logout request.
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
          @Override
          public void run() {
            v.setEnabled(true);
          }
        }, 500);
      }
    });

    binding.imgCopyMac.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClipboardManager clipboard =  (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("device_id", macAddress);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
          @Override
          public void run() {
            v.setEnabled(true);
          }
        }, 500);
      }
    });
    binding.imgCopyKey.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClipboardManager clipboard =  (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the key view shows, which stays empty until addID succeeds.
        ClipData clip = ClipData.newPlainText("device_key", binding.txtDeviceKey.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
      }
    });
    binding.cvOpenPlayList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String url = SharedPrefs.getString(UserAccount.this,Constant.STR_DynamicBaseUrl_Website,"http://portal.example/v2/");

        if (!url.startsWith("http://") && !url.startsWith("https://"))
          url = Uri.parse("http://" + url).toString();

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
      }
    });

  }

  void addID(String macAddress) {

    // Sends the device id, the platform "android" and the fixed app name.
    Call<JsonResponse> jsonCall = apiInterface.addID(macAddress, "android", "APlusAndroidTv");
    jsonCall.enqueue(new Callback<JsonResponse>() {
      @Override
      public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
        // The body is read only in the success branch, where the fields below are taken from it.
        JsonResponse jsonResponse = response.body();
        if (response.isSuccessful()) {
          binding.txtDeviceKey.setText(jsonResponse.data.device_key);
          binding.txtAppStatus.append(jsonResponse.status);
          binding.txtExpireDate.append(jsonResponse.message);
          // Any status other than "Active", in any letter case, opens the expired dialog.
          if (!jsonResponse.status.equalsIgnoreCase("Active")) {
            showAccountExpiryDialog();
          }
          // Both dialogs can open: status "Inactive" with remaining_days 3 runs both, and the
          // second replace leaves the countdown dialog showing while isExpireCall stays true, so
          // its Yes opens the chat link.
          if(jsonResponse.remaining_days <= 7) {
            showAccountExpiryDateDialog(jsonResponse.remaining_days);
          }
        } else {
          Toast.makeText(UserAccount.this, "Failed", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onFailure(Call<JsonResponse> call, Throwable t) {
        // Failure only informs the user; the key, status and expiry labels stay as they were.
        call.cancel();
        Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + t.getMessage());
      }
    });

  }

  void logoutUser() {


    // The logout request uses the credentials saved at login, not the cached response.
    String userId = SharedPrefs.getString(UserAccount.this,Constant.STR_DynamicBaseUrl_USER_ID);
    String password = SharedPrefs.getString(UserAccount.this,Constant.STR_DynamicBaseUrl_PASSOWRD);

    Call<LogoutResponse> jsonCall = apiInterface.logoutUser(new LogoutRequest(userId, password, "android"));
    jsonCall.enqueue(new Callback<LogoutResponse>() {
      @Override
      public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
       LogoutResponse jsonResponse = response.body();
        if (response.isSuccessful()) {

          Toast.makeText(UserAccount.this, "" + jsonResponse.getMsg(), Toast.LENGTH_SHORT).show();
          // The server message is always shown; local data is cleared only when the status is
          // true.
          if(jsonResponse.getStatus())
            clearUserData();
        } else {
          Toast.makeText(UserAccount.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onFailure(Call<LogoutResponse> call, Throwable t) {
        call.cancel();
        Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + t.getMessage());
      }
    });

  }

  /**
   * Resets every account and playlist key; SELLER_ID_LOGIN false makes the next opening use device
   * mode, and -1 marks no selected playlist.
   */
  private void clearUserData() {



    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_USER_ID,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_PASSOWRD,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_RESPONSE,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_Phone,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_Website,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS,"");
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN,false);

    SharedPrefs.save(UserAccount.this,"url","");
    SharedPrefs.save(UserAccount.this,"playListPosition",-1);
    SharedPrefs.save(UserAccount.this,"playListId",-1);
    SharedPrefs.save(UserAccount.this,"playerListTypeName","");
    SharedPrefs.save(UserAccount.this,"playerListType","");
    SharedPrefs.save(UserAccount.this,"username","");
    SharedPrefs.save(UserAccount.this,"password","");
    SharedPrefs.save(UserAccount.this,"base","");

    Constant.clearConstantData();
    // RESULT_OK tells the caller that logout completed before this screen closes.
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Hides status and navigation bars in sticky immersive mode and reapplies the same flags
   * whenever the system shows the bars again.
   */
  private void hideSystemBars() {
    currentApiVersion = Build.VERSION.SDK_INT;
    final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    getWindow().getDecorView()
            .setSystemUiVisibility(flags);

    final View decorView = getWindow().getDecorView();
    decorView
            .setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {

                      @Override
                      public void onSystemUiVisibilityChange(int visibility) {
                        // A cleared FULLSCREEN bit means the bars became visible, for example
                        // after a swipe, so the full flag set is applied again.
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


  void showAccountExpiryDialog() {
    // The default number is used when no phone is stored; it also becomes part of the chat link.
    phone = SharedPrefs.getString(UserAccount.this,Constant.STR_DynamicBaseUrl_Phone,"+00 0000000000");
    String website = SharedPrefs.getString(this,Constant.STR_DynamicBaseUrl_Website,"http://portal.example/v2/");

    disableFocusOFUI();
    isExpireCall = true;
    fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + website + " or  What's APP " + phone);
    // commitAllowingStateLoss does not throw if the network callback arrives after the activity
    // saved its state, as a plain commit would.
    getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showAccountExpireDialog").commitAllowingStateLoss();
  }

  /**
   * Leaves isExpireCall unchanged, so a Yes here opens the chat link only if the expired dialog
   * was opened first.
   */
  void showAccountExpiryDateDialog(int remaining_days) {
    disableFocusOFUI();
    fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in "+remaining_days+" days.");
    getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog").commitAllowingStateLoss();
  }


  @Override
  public void onBackPressed() {
    // Back first closes an open dialog and restores focus; only with no dialog open does it finish
    // the activity.
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();
      fragment = null;
      isExpireCall = false;
      enableFocusOFUI();
      // The logout button takes focus after a login, when it is shown. Otherwise the
      // open-playlist card does.
      if(isDeviceLogin && isLogin)
      {
        binding.btnLogout.requestFocus();
      }
      else if(isLogin)
        binding.btnLogout.requestFocus();
      else
        binding.cvOpenPlayList.requestFocus();
    } else {
      finish();
    }
  }

  @Override
  public void onClickYes(String from) {
    // Yes also opens a chat link built from phone, but only when the expired dialog was open.
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();
      fragment = null;
      if (isExpireCall) {
        Uri uri = Uri.parse("https://wa.me/" + phone);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      }
      isExpireCall = false;
      enableFocusOFUI();
    }
  }

  @Override
  public void onClickNo() {
    // No just closes the dialog and restores focus, with no other action.
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();
      fragment = null;
      isExpireCall = false;
      enableFocusOFUI();
    }
  }

  /**
   * Lists the same five controls as disableFocusOFUI; a new focusable control must be added to
   * both.
   */
  void enableFocusOFUI() {
    binding.btnLogout.setFocusable(true);
    binding.imgBack.setFocusable(true);
    binding.imgCopyMac.setFocusable(true);
    binding.imgCopyKey.setFocusable(true);
    binding.cvOpenPlayList.setFocusable(true);
  }

  void disableFocusOFUI() {
    binding.btnLogout.setFocusable(false);
    binding.imgBack.setFocusable(false);
    binding.imgCopyMac.setFocusable(false);
    binding.imgCopyKey.setFocusable(false);
    binding.cvOpenPlayList.setFocusable(false);
  }
}
