/*
 * Holds app-wide static state and helpers for the activities: fonts, screen size, device ID and
 * theme color set by the splash, server URLs and ad unit IDs. The ad helpers follow a
 * load-then-show pattern. loadInterstitialFB and loadNativeFB each keep one ad in a static field,
 * and the show methods display it only once it has loaded, then start loading a replacement.
 * isConnectingToInternet gates network and ad work across the app. The rest convert playback times
 * between milliseconds, a clock string and a percentage.
 */
package com.jalvitia.vratkathae;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;

public class Utils {

    public static String user_id = "";
    public static String jillo_id = "";
    public static String mobile_no = "";
    /**
     * Set only by SplashScreen.init after the phone-state permission is granted, and null
     * otherwise.
     */
    public static String IMEI_No;
    /**
     * Both fonts are null until SplashScreen.init loads them from assets.
     */
    public static Typeface fontCambria;
    public static Typeface fontHari;

    public static String mainURL =  "http://service.example/api/";

    public static String APIPath=  "http://apps.example/";
    /**
     * Built once when the class loads, so a later change to mainURL does not change this endpoint.
     */
    public static String updateAndMoreAppAPI = mainURL+"getapp";

    // font default size
    public static int font_size = 35;
    /**
     * Overwritten by getColor with the saved color or its default.
     */
    public static int colorCode = 500716;

    public static int screenHeight = 0;
    public static int screenWidth = 0;

    public static String name = "";
    public static String taluko_id = "";
    public static String gam_id = "";
    public static String USER_PREF = "user_detail";
    public static String COLOR_PREF = "color_code";

    private static final String FONT_PREF = "fonts";
    /**
     * Two slots indexed by currentPosition in ShowAds.
     */
    public static String[] ad_unit_id={"",""};
    public static String[] ad_interstitial_id={"",""};


    /**
     * Holds the native ad between loadNativeFB and showNativeFB, and each load replaces it.
     */
    static NativeBannerAd mNativeBannerAd;
    public static InterstitialAd interstitialAd;
    static int ad_counter,count;
    private int temp=0;


    /**
     * Uses the unit ID at currentPosition, or mArray's entry when mArray has exactly two. It then
     * adds a smart banner to the layout, loads it only for a non-empty ID, and shows or hides the
     * layout as the ad loads, fails or closes. A position outside 0 to 1 throws inside the try, so
     * the error is only logged.
     */
    public static void ShowAds(final LinearLayout adViewLayout, Context ctx, int currentPosition, JSONArray mArray)
    {
        String admob_adUnitID="";
        try {
            admob_adUnitID = ad_unit_id[currentPosition];

            if(mArray!=null && mArray.length()==2)
                admob_adUnitID = mArray.getString(currentPosition);

            AdRequest adRequest=new AdRequest.Builder().build();
            final AdListener adListener=new AdListener()
            {
                @Override
                public void onAdLoaded() {
                    adViewLayout.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    adViewLayout.setVisibility(View.GONE);
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adViewLayout.setVisibility(View.GONE);
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            };
            AdView googlead = new AdView(ctx);
            googlead.setAdSize(AdSize.SMART_BANNER);
            googlead.setAdUnitId(admob_adUnitID);
            adViewLayout.addView(googlead);
            if(!googlead.getAdUnitId().equals("")) {
                googlead.loadAd(adRequest);
            }
            googlead.setAdListener(adListener);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Check device is connected to internet or not
     *
     * @return Boolean true if internetis connected otherwise false
     */
    public static boolean isConnectingToInternet(Context ctx) {
        // Returns true as soon as any network reports CONNECTED, and false when the service or the
        // network list is unavailable.
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void saveColor(Context context, int color) {

        // Writes to the "color_code" preferences file under the key "colorCode", which getColor
        // reads; apply saves in the background.
        SharedPreferences pref = context.getSharedPreferences(Utils.COLOR_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putInt("colorCode", color);

        prefsEditor.apply();
    }

    /**
     * Load stored color from shared preferences into colorCode
     *
     * @param context
     */
    public static void getColor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Utils.COLOR_PREF, Context.MODE_PRIVATE);
        // Falls back to opaque argb(255, 7, 163, 236) when no color was saved.
        colorCode = prefs.getInt("colorCode", Color.argb(255,7,163,236));
    }

    public static void bannerAdLoadFacebook(Context context, final LinearLayout linearLayout) {

        // Reads the banner ID from string resources, and returns without touching the layout when
        // that ID is empty.
        String banner_id = context.getResources().getString(R.string.banner_ad);
        Log.d("FB", banner_id);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        if (banner_id.equalsIgnoreCase("") || banner_id == "") {
            return;
        } else {
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, banner_id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            if (Utils.isConnectingToInternet(context)) {
                linearLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated calls on the same layout from stacking banners.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("Failed", adError.getErrorMessage() + "");
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("Load", "Load");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                adView.loadAd();
            } else {
                // Offline, only the banner that was never added is hidden, so the layout stays as
                // it was.
                adView.setVisibility(View.GONE);
            }
        }
    }
    public static void loadInterstitialFB(final Context context)
    {
        // When offline, no new ad is created and the previous interstitialAd, if any, stays in
        // place.
        String interstitial=context.getResources().getString(R.string.interstitial_ad);

        if(Utils.isConnectingToInternet(context)) {
            // Replaces the shared ad on every online call, so showInterstitialFB always checks the
            // newest one.
            interstitialAd = new InterstitialAd(context,interstitial);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FbError",adError.getErrorMessage());

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("facebookInterstitial","load");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        }
    }
    public static void showInterstitialFB(Context context)
    {
        // Shows nothing if no ad was loaded yet, and always starts a fresh load for the next call,
        // since a shown ad cannot be shown again.
        if(interstitialAd !=null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

        }
        loadInterstitialFB(context);
    }

    /**
     * loading facebook native banner ad
     */
    public static void loadNativeFB(Context context) {
        if(Utils.isConnectingToInternet(context)) {
            String native_banner = context.getResources().getString(R.string.native_banner_ad);
            mNativeBannerAd = new NativeBannerAd(context, native_banner);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            mNativeBannerAd.loadAd();
        }
    }

    /**
     * Showing loaded facebook native banner ad
     */
    public static void showNativeFB(Context context, LinearLayout linearLayout) {
        // Renders the ad at the 120 dp height type only once it has loaded, replacing whatever the
        // layout held, then preloads the next one.
        if (mNativeBannerAd != null && mNativeBannerAd.isAdLoaded()) {
            linearLayout.removeAllViews();
            View adView = NativeBannerAdView.render(context, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
            linearLayout.addView(adView);
        }
        loadNativeFB(context);
    }
    /**
     * Function to convert milliseconds time to
     * Timer Format
     * Hours:Minutes:Seconds
     * */
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            // Minutes are zero-padded only when an hour part comes before them.
            finalTimerString = hours + ":" + (minutes < 10 ? "0" : "");
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public static int getProgressPercentage(long currentDuration, long totalDuration){
        // Both values are cut to whole seconds first: 30,500 of 120,900 ms gives 30/120*100 = 25.
        // A total under one second makes the divisor 0; 0/0 gives NaN, whose intValue is 0.
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // Whole seconds, then the percentage of them, truncated, then back to ms: progress 25 of
        // 120,900 ms gives 120 s, then 30 s, then 30,000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

}
