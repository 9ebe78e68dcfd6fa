// Stand-in for the vivo union (billing) SDK, which is not rebuilt here: no payment is ever made.
// payV2 always answers unpaid, with PAY_FAILED; a real payment needs the vendor's SDK and device.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class VivoUnionSdk {

    public static final int PAY_FAILED = -2;

    private static final String TAG = "VivoUnionSdk";

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId + " (stand-in: no payment service)");
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        callback.onVivoPayResult(PAY_FAILED, new OrderResultInfo(null));
    }

    public static void reportOrderComplete(List<String> transNos, boolean autoComplete) {
        Log.i(TAG, "reportOrderComplete " + transNos);
    }
}
