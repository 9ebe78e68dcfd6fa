package com.melvomex.common;

import android.content.Context;

public class Utils {

    // Set by ExtActivity once the five-star review has been rewarded.
    public static boolean getVip(Context context) {
        return context.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("isVip", false);
    }
}
