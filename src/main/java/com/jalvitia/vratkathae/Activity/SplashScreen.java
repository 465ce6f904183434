/*
 * Runs the launch screen: it asks for the phone-state permission, posts the app's package name to
 * the update endpoint and routes the reply. When the permission is granted, init fills shared
 * Utils values (fonts, saved color, screen size, device ID), independently of the network call. A
 * reply may refresh StartActivity's static more-app list and ad JSON. It then shows an update
 * dialog if the server's version code is higher than the installed one, or calls NextScreen.
 * NextScreen waits two seconds, opens StartActivity when online or the offline vrat list
 * otherwise, and finishes the splash.
 */
package com.jalvitia.vratkathae.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jalvitia.vratkathae.AppSingleton;
import com.jalvitia.vratkathae.Model.ModelMoreApp;
import com.jalvitia.vratkathae.R;
import com.jalvitia.vratkathae.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {


    private TextView txtAppName;
    private TextView txtCompanyName;
    private ImageView imageView;
    Context ctx;
    private String OLD_DB, NEW_DB, DB_PATH;

    /**
     * POST request to the update endpoint whose handler follows the same flag, version and banner
     * rules as the one built in callUpdateAppAPI, but it does not read the "moreapp" list.
     */
    StringRequest updateRequest = new StringRequest(Request.Method.POST, Utils.updateAndMoreAppAPI, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            if (response != null && response != "") {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String flag = jsonObject.getString("flag");
                    String message = jsonObject.getString("message");
                    // A "false" flag (in any letter case) means the server has no update data for
                    // this package, so the splash moves straight on.
                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                        NextScreen();
                    } else {
                        JSONObject mainObj = jsonObject.getJSONObject("data");

                        String versionCode = mainObj.getString("version_code");
                        String hardUpdate = mainObj.getString("hard_update");
                        final String url = mainObj.getString("url");
                        int appCode = 0;
                        try {
                            // Reads the installed version code; if the lookup fails it stays 0,
                            // and any positive server version then triggers the update dialog.
                            appCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // getJSONArray throws JSONException if "bannerads" is absent, and the
                        // catch below then moves on with NextScreen.
                        JSONArray bannerArray = mainObj.getJSONArray("bannerads");
                        if (bannerArray != null && bannerArray.length() > 0) {
                            StartActivity.jsonAds = mainObj.toString();
                        }

                        // Compares the installed int code with the server string parsed as a
                        // double: installed 5 with "6" shows the dialog, while "5" or "4" goes on.
                        if (appCode < Double.valueOf(versionCode)) {
                            DisplayAlertMessage(hardUpdate, url);
                        } else {
                            NextScreen();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    NextScreen();
                }
            }
        }
    }, new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e("TAG", "AppList Error: " + error.getMessage());
            NextScreen();
        }
    }) {

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<String, String>();
            return headers;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            HashMap<String, String> param = new HashMap<String, String>();
            // The package name is the only form field sent, and it is what the server uses to
            // choose which app record to return.
            param.put("package", getPackageName());
            return param;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        ctx = this;
        // The permission dialog is asynchronous, so the update call and ad preloads below start
        // without waiting for the user's answer.
        marshmallowPermission();
        callUpdateAppAPI(getApplicationContext());
        Utils.loadNativeFB(getApplicationContext());
        Utils.loadInterstitialFB(ctx);
    }

    /**
     * Sets process-wide values read by other screens, and runs only from the permission-granted
     * path in onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private void init() {

        Utils.fontCambria = Typeface.createFromAsset(getAssets(), "font/cambria.ttf");
        Utils.fontHari = Typeface.createFromAsset(getAssets(), "font/HARI.TTF");

        // Loads the saved theme color into Utils.colorCode, or its default if none was saved.
        Utils.getColor(SplashScreen.this);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Utils.screenWidth = displaymetrics.widthPixels;
        Utils.screenHeight = displaymetrics.heightPixels;
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // getDeviceId needs READ_PHONE_STATE, which is why init is reached only after that
        // permission is granted; the annotation silences the lint check.
        Utils.IMEI_No = telephonyManager.getDeviceId();
    }

    /**
     * When offline it skips the request and calls NextScreen at once. When online it queues the
     * request with AppSingleton under the tag "AsyncCallUpdate", and each reply or error path
     * below ends in NextScreen or the update dialog.
     */
    private void callUpdateAppAPI(final Context ctx) {
        if (Utils.isConnectingToInternet(ctx)) {
            StringRequest request = new StringRequest(Request.Method.POST, Utils.updateAndMoreAppAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && response != "") {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                NextScreen();
                            } else {
                                JSONObject mainObj = jsonObject.getJSONObject("data");

                                String versionCode = mainObj.getString("version_code");
                                String hardUpdate = mainObj.getString("hard_update");
                                final String url = mainObj.getString("url");
                                int appCode = 0;
                                try {
                                    // Uses the ctx parameter, which onCreate passes as the
                                    // application context, not the activity field of the same
                                    // name.
                                    appCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                JSONArray moreArray = mainObj.getJSONArray("moreapp");
                                if (moreArray != null && moreArray.length() > 0) {
                                    // The static list is replaced only when the server sends at
                                    // least one entry; each entry must have all five keys, or
                                    // JSONException skips to NextScreen.
                                    StartActivity.arrayList = new ArrayList<>();
                                    for (int i = 0; i < moreArray.length(); i++) {
                                        JSONObject moreObj = moreArray.getJSONObject(i);
                                        StartActivity.arrayList.add(new ModelMoreApp(moreObj.getString("id"), moreObj.getString("name"), moreObj.getString("package_name"), moreObj.getString("logo"), moreObj.getString("description")));
                                    }
                                }

                                JSONArray bannerArray = mainObj.getJSONArray("bannerads");
                                if (bannerArray != null && bannerArray.length() > 0) {
                                    // Stores the whole "data" object as a string, not just the
                                    // banner array, for StartActivity to parse.
                                    StartActivity.jsonAds = mainObj.toString();
                                }

                                if (appCode < Double.valueOf(versionCode)) {
                                    DisplayAlertMessage(hardUpdate, url);
                                } else {
                                    NextScreen();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            NextScreen();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error still lets the user into the app.
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    NextScreen();
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("package", getPackageName());
                    return param;
                }
            };

            AppSingleton.getInstance(ctx).addToRequestQueue(request, "AsyncCallUpdate");
        } else {
            NextScreen();
        }
    }

    /**
     * Shows the update prompt. setCancelable(false) blocks back and outside taps, so the user must
     * press a button; a hard update ("1") also disables Cancel, leaving only Update.
     */
    private void DisplayAlertMessage(final String isHardUpdate, final String url) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);

        if (isHardUpdate.equals("1")) {
            btnCancel.setEnabled(false);
        } else {
            btnCancel.setEnabled(true);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isHardUpdate.equals("1")) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                    NextScreen();
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Opens the server-supplied URL with any app that handles ACTION_VIEW; if none
                    // exists the error is only logged and the splash still closes.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
                dialog.dismiss();
                // Finishes without calling NextScreen, so after choosing Update the app leaves for
                // the store page instead of opening a content screen.
                finish();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (isHardUpdate.equals("1")) {
                }
            }
        });
        dialog.show();
    }


    /**
     * Connectivity is checked when the delayed task runs, not when NextScreen is called, so the
     * route reflects the network state two seconds later.
     */
    private void NextScreen() {

        // new Handler() binds to the calling thread's looper; callers here run on the main thread,
        // where Volley also delivers its callbacks.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    Intent mainIntent = new Intent(SplashScreen.this,StartActivity.class);
                    SplashScreen.this.startActivity(mainIntent);
                }
                else {
                    Intent mainIntent = new Intent(SplashScreen.this,vrat.class);
                    SplashScreen.this.startActivity(mainIntent);
                }
                // Finishing removes the splash from the back stack, so back from the next screen
                // exits instead of returning here.
                SplashScreen.this.finish();
            }
        }, 2000);
    }

    public void marshmallowPermission() {
        // Request code 100 is the value matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                100);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 100:

                // Granted leads to init. If denied but a rationale may still be shown, the request
                // is repeated. If denied with "don't ask again", nothing happens and the Utils
                // fonts, screen size and IMEI stay unset.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            100);
                }
                break;


        }
    }

}
