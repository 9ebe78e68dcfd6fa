// Stand-in for the vivo union (billing) SDK: the order that a payment result names.
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
