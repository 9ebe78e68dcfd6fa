/*
 * Drives MainActivity's permission request to each answer: every answer opens ExtActivity and
 * finishes the launcher, a refusal also shows a toast chosen by the rationale flag, and only a
 * completed start clears "isFirst".
 */
package com.melvomex.magictower;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvomex.game.ext.ExtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The exact permissions, in order, that MainActivity is expected to request.
     */
    private static final String[] PERMISSIONS =
            {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    /** Starts the game, answers its permission request and returns the activity it opens. */
    private static Intent answer(int result, boolean rationale) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertArrayEquals(PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        for (String permission : PERMISSIONS) {
            // Set before the answer arrives: with a refusal, rationale true leads to multiDenied's
            // toast and false to multiNeverAsk's.
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        main.onRequestPermissionsResult(0, PERMISSIONS, new int[] {result, result});
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void allowedOpensTheShopAndStoresTheFirstRun() {
        // Robolectric gives each test fresh preferences, so the first-run flag starts unset and
        // reads as true.
        assertTrue(AppApplication.baseContext.getSharedPreferences("mota", 0).getBoolean("isFirst", true));
        Intent started = answer(PERMISSION_GRANTED, false);
        assertEquals(ExtActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(AppApplication.baseContext.getSharedPreferences("mota", 0).getBoolean("isFirst", true));

        // Once granted, a later start asks nothing and goes straight in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Granted up front, nothing is asked, so no request is recorded and the shop opens at
        // once; isFirst is now false, so enterGame skips the SDK start.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
        assertEquals(ExtActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedShowsItsToastAndStillOpensTheShop() {
        // Rationale on: the plain-refusal toast from multiDenied.
        Intent denied = answer(PERMISSION_DENIED, true);
        assertEquals("权限被拒绝，部分功能可能无法使用", ShadowToast.getTextOfLatestToast());
        assertEquals(ExtActivity.class.getName(), denied.getComponent().getClassName());

        // Rationale off with a refusal: the never-ask toast from multiNeverAsk; each answer call
        // builds a fresh MainActivity.
        Intent neverAsk = answer(PERMISSION_DENIED, false);
        assertEquals("权限已被禁止，请在设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals(ExtActivity.class.getName(), neverAsk.getComponent().getClassName());
    }
}
