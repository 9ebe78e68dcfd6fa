/*
 * Static pass-throughs that forward each call unchanged to VivoUnionSdk: start-up, payment, and
 * reporting orders complete; MainActivity.enterGame calls initSdk on the first run.
 */
package com.melvomex.util;

import android.app.Activity;
import android.content.Context;

import com.melvomex.common.Constant;
import com.melvomex.magictower.BuildConfig;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSdk;

import java.util.List;

public class VivoUnionHelper {

    public static void initSdk(Context context) {
        // The app id comes from Constant.VIVO_APPID, and debug builds pass true as the SDK's debug
        // flag.
        VivoUnionSdk.initSdk(context, Constant.VIVO_APPID, BuildConfig.DEBUG);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSdk.payV2(activity, payInfo, callback);
    }

    public static void reportOrderComplete(List<String> transNos, boolean autoComplete) {
        VivoUnionSdk.reportOrderComplete(transNos, autoComplete);
    }
}
