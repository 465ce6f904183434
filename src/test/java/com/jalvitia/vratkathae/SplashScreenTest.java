/*
 * Drives SplashScreen through Phone against a local AppService whose "apps" list the tests edit.
 * The cases are up to date, soft update, hard update, another package, no service and no network.
 * Each asserts which activity comes next, what the update dialog allows, or what StartActivity's
 * static list and ads hold.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalvitia.vratkathae.Activity.SplashScreen;
import com.jalvitia.vratkathae.Activity.StartActivity;
import com.jalvitia.vratkathae.Activity.vrat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import appservice.AppService;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private AppService service;

    @Before
    public void startService() throws Exception {
        service = new AppService();
        Utils.updateAndMoreAppAPI = service.url();
        // These statics outlive a test, so they are cleared; the unknown-package and
        // stopped-service cases then prove that the splash left them null.
        StartActivity.arrayList = null;
        StartActivity.jsonAds = null;
    }

    @After
    public void stopService() {
        service.stop();
    }

    private void setOwnVersion(String versionCode, String hardUpdate) {
        // Edits the first entry of the service's apps list. Here version_code 2 or 5 brings up the
        // update dialog; hard_update "1" disables Cancel and "0" leaves it enabled.
        service.apps.get(0).getAsJsonObject().addProperty("version_code", versionCode);
        service.apps.get(0).getAsJsonObject().addProperty("hard_update", hardUpdate);
    }

    private static void assertStarts(Class<?> activity, Intent intent) {
        assertNotNull(intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launchLoadsFontsAndScreenSizeOnceThePermissionIsGranted() {
        // Cleared first so the asserts prove that launch itself loaded them once the permission
        // was granted.
        Utils.fontCambria = null;
        Utils.fontHari = null;
        Utils.screenWidth = 0;
        Phone.launch();
        assertNotNull(Utils.fontCambria);
        assertNotNull(Utils.fontHari);
        assertTrue(Utils.screenWidth > 0 && Utils.screenHeight > 0);
    }

    @Test
    public void upToDateGoesOnToStartActivityWithTheOtherApps() throws Exception {
        Phone.launch();
        assertStarts(StartActivity.class, Phone.next());
        // The service lists two other apps; the second one's logo URL must point at the local
        // server.
        assertEquals(2, StartActivity.arrayList.size());
        assertEquals("आरती संग्रह", StartActivity.arrayList.get(0).getName());
        assertTrue(StartActivity.arrayList.get(1).getLogo().startsWith("http://127.0.0.1:"));
        // The ads answer is kept as raw JSON text and must carry the service's banner unit.
        assertTrue(StartActivity.jsonAds.contains("banner-unit-1"));
    }

    @Test
    public void softUpdateShowsTheDialogAndCancelGoesOn() throws Exception {
        setOwnVersion("2", "0");
        Phone.launch();
        // next returns null because a showing dialog, not an activity start, ended its wait.
        assertNull(Phone.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.btnCancel).isEnabled());
        // With a soft update, clicking Cancel dismisses the dialog and lets the splash go on to
        // StartActivity.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertStarts(StartActivity.class, Phone.next());
    }

    @Test
    public void hardUpdateDisablesCancelAndUpdateOpensTheUrl() throws Exception {
        setOwnVersion("5", "1");
        SplashScreen splash = Phone.launch();
        assertNull(Phone.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a hard update Cancel is disabled, so Update is the only way out: it opens this
        // app's store page and finishes the splash.
        assertFalse(dialog.findViewById(R.id.btnCancel).isEnabled());
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=com.jalvitia.vratkathae", update.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateWithNoAppForTheLinkClosesWithoutACrash() throws Exception {
        setOwnVersion("5", "1");
        SplashScreen splash = Phone.launch();
        Phone.next();
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException; the splash must still finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionDeniedForGoodIsNotAskedAgain() {
        // Built directly rather than through Phone.launch, so the permission request stays
        // unanswered.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        splash.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void unknownPackageGoesOn() throws Exception {
        // With another package name in the first entry, the splash still goes on but leaves the
        // static list null.
        service.apps.get(0).getAsJsonObject().addProperty("package_name", "com.example.other");
        Phone.launch();
        assertStarts(StartActivity.class, Phone.next());
        assertNull(StartActivity.arrayList);
    }

    @Test
    public void serviceStoppedGoesOn() throws Exception {
        // Stopped before launch so the request fails; the failure also leads to StartActivity
        // without the list.
        service.stop();
        Phone.launch();
        assertStarts(StartActivity.class, Phone.next());
        assertNull(StartActivity.arrayList);
    }

    @Test
    public void noNetworkGoesStraightToTheVratList() throws Exception {
        // The network is dropped before launch, and the splash then skips StartActivity.
        Phone.dropNetwork();
        Phone.launch();
        assertStarts(vrat.class, Phone.next());
    }
}
