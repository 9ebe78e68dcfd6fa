/*
 * Keeps the saved coin balance and sound switch in the private "mota" preferences, opened through
 * AppApplication.baseContext on every call; unset keys read as 0 coins and sound on.
 */
package com.melvomex.game.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvomex.magictower.AppApplication;

public class GameSharedPref {

    private static SharedPreferences getPreferences() {
        return AppApplication.baseContext.getSharedPreferences("mota", Context.MODE_PRIVATE);
    }

    public static int getUserBalance() {
        return getPreferences().getInt("userBalance", 0);
    }

    // A negative amount spends coins.
    public static void changeUserBalance(int amount) {
        // Read, add, then commit: 300 plus -200 stores 100.
        getPreferences().edit().putInt("userBalance", getUserBalance() + amount).commit();
    }

    public static boolean isPlayGameSound() {
        return getPreferences().getBoolean("playGameSound", true);
    }
}
