/*
 * Robolectric tests of the main menu activity: how it asks for storage access, which depends on
 * the platform level and the all-files grant, and which screens or links its menu buttons start.
 * Each test sets the app-op through allFilesAccess before start() builds the activity, because the
 * first started intent is read right after setup.
 */
package com.belrerex.oneinch44;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Grants or denies the all-files access that Environment.isExternalStorageManager reads. */
    private static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager answers from this app-op for the app's own uid and
        // package, so denying sets MODE_ERRORED and granting sets MODE_ALLOWED.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static MainActivity start() {
        // Registers an external storage directory in the shadow environment before the activity's
        // setup runs.
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so any intent it starts is
        // recorded before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void storageAccessOpensTheAllFilesPageFromAndroid11OnAndAsksThePermissionBelow() {
        allFilesAccess(false);
        MainActivity activity = start();
        // With access denied at the default SDK level, the first started activity must be the
        // all-files settings page for this package, and no runtime permission may be requested.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        allFilesAccess(true);
        // getNextStartedActivity already consumed the settings intent, so a null here means this
        // second check with access granted started nothing new.
        activity.verifyPermissions();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Forcing SDK_INT to Q takes the branch below Android 11, where WRITE_EXTERNAL_STORAGE is
        // requested with request code 1 instead; the field stays changed for the rest of this
        // test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        activity.verifyPermissions();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void menuLinksOpenTheDeveloperPageTheGameplayVideoTheStoryAndTheGallery() {
        allFilesAccess(true);
        MainActivity activity = start();
        // Each click is matched against the next recorded intent in order; shabihsaz and gameplay
        // must open ACTION_VIEW links.
        activity.findViewById(AppResources.id.shabihsaz).performClick();
        assertView("https://store.example/developer/dev-00000", shadowOf(activity).getNextStartedActivity());
        activity.findViewById(AppResources.id.gameplay).performClick();
        assertView("https://video.example/v/sample", shadowOf(activity).getNextStartedActivity());
        activity.findViewById(AppResources.id.dasatn).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity5.class.getName(), story.getComponent().getClassName());
        // The story screen is built from the same intent dasatn started, to check that it inflates
        // a layout holding the main view.
        MainActivity5 storyScreen = Robolectric.buildActivity(MainActivity5.class, story).setup().get();
        assertNotNull(storyScreen.findViewById(AppResources.id.main));
        activity.findViewById(AppResources.id.gallery).performClick();
        assertEquals(gallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Matches both the action and the exact data string of a link intent.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
