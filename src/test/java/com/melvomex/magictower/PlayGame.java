/*
 * A manual walk through the launcher and shop that asserts nothing and only prints each visible
 * text view's id and text, whether the shop has closed, and the latest toast.
 */
package com.melvomex.magictower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvomex.game.ext.ExtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the game on Robolectric's phone, outside the default test run:
 * mvn -q test -Dtest=PlayGame [-Dtaps=id,id,...]. It starts MainActivity, allows its permissions,
 * opens the shop it starts and prints the screen, then taps each given view and prints it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String[] permissions = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // One grant per requested permission, whatever the activity asked for, so every permission
        // reads as granted.
        int[] allowed = new int[permissions.length];
        java.util.Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(0, permissions, allowed);
        ExtActivity shop = Robolectric.buildActivity(ExtActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        print(shop, "shop");
        // Without the property, the empty default splits into one empty entry, which the isEmpty
        // check skips, as are entries from stray commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                // Names resolve as the app's id resources; an unknown name gives 0, and
                // findViewById finds no view.
                shop.findViewById(shop.getResources().getIdentifier(tap, "id", shop.getPackageName())).performClick();
                // Runs work the click posted to the main looper before the screen is printed.
                shadowOf(Looper.getMainLooper()).idle();
                print(shop, "after tapping " + tap);
            }
        }
    }

    private static void print(Activity activity, String title) {
        System.out.println("== " + title + (activity.isFinishing() ? " (closed)" : ""));
        print(activity.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        // A hidden view is skipped with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are text views, so their labels print; views that are neither text nor groups
        // print nothing.
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
