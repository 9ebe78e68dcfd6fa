/*
 * Holds one shared short Toast with empty text, which initToast rebuilds on the application
 * context.
 */
package com.melvomex.game.widget;

import android.widget.Toast;

import com.melvomex.magictower.AppApplication;

public class FightResultToast {

    private static Toast toast;

    public static void initToast() {
        toast = Toast.makeText(AppApplication.baseContext, "", Toast.LENGTH_SHORT);
    }
}
