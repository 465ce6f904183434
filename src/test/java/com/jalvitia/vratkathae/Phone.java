package com.jalvitia.vratkathae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.jalvitia.vratkathae.Activity.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Runs the app as a phone would under Robolectric. */
final class Phone {

    /** Starts SplashScreen from the launcher intent and grants the permission that it asks for. */
    static SplashScreen launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the launcher intent makes the manifest's launcher activity the one that starts.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // setup() ran onCreate, where the splash asked for the permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the permission dialog's own activity
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array holds zeros, and 0 is PERMISSION_GRANTED, so every permission counts as
        // granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        return splash;
    }

    /**
     * Lets the service's answer arrive and posted delays pass until the app starts an activity or
     * shows a dialog (bounded); returns the intent of the activity that it asked for, if any.
     */
    static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // There are at most 200 rounds of 500 ms of posted time, 100 s in all. The real 50 ms
        // sleep lets the service's thread answer. peek leaves the intent in place for the caller.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // This is null when the loop stopped on a dialog or at its bound.
        return shadowOf(app).peekNextStartedActivity();
    }

    /** Takes the phone off every network. */
    static void dropNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network disconnected, Utils.isConnectingToInternet reports false.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }
}
