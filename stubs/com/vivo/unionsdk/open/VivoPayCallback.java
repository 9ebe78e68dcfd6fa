// Stand-in for the vivo union (billing) SDK: the payment result callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int resultCode, OrderResultInfo resultInfo);
}
