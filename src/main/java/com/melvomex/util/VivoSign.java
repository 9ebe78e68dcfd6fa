/*
 * Builds signed payment requests for the union SDK. createPayInfo first gets a signature over the
 * order and role data, then copies the same values into a VivoPayInfo builder together with that
 * signature and the caller's user id.
 */
package com.melvomex.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {

    /**
     * Collects order and role fields under fixed key names and passes them with the app key to
     * VivoSignUtils.getVivoSign. A null order or role bean throws NullPointerException.
     */
    public static String getSignature(OrderBean orderBean) {
        HashMap<String, String> signatureParams = new HashMap<>();
        String appKey = "YOUR_APP_KEY";
        signatureParams.put("appId", "YOUR_APP_ID");
        signatureParams.put("cpOrderNumber", orderBean.getCpOrderNumber());
        signatureParams.put("extInfo", orderBean.getExtInfo());
        signatureParams.put("notifyUrl", orderBean.getNotifyUrl());
        signatureParams.put("orderAmount", orderBean.getOrderAmount());
        signatureParams.put("productDesc", orderBean.getProductDesc());
        signatureParams.put("productName", orderBean.getProductName());
        // Role fields come from the nested bean and are stored under the map's own key names, such
        // as vip and level, which differ from the builder setter names.
        RoleInfoBean roleInfoBean = orderBean.getRoleInfoBean();
        signatureParams.put("balance", roleInfoBean.getBalance());
        signatureParams.put("vip", roleInfoBean.getVip());
        signatureParams.put("level", roleInfoBean.getLevel());
        signatureParams.put("party", roleInfoBean.getParty());
        signatureParams.put("roleId", roleInfoBean.getRoleId());
        signatureParams.put("roleName", roleInfoBean.getRoleName());
        signatureParams.put("serverName", roleInfoBean.getServerName());
        return VivoSignUtils.getVivoSign(signatureParams, appKey);
    }

    /**
     * Sets the same order and role values that getSignature signed. A field added or changed here
     * needs the same change there, or the signature will not cover it.
     */
    public static VivoPayInfo createPayInfo(String extUid, OrderBean orderBean) {
        String signature = getSignature(orderBean);
        return new VivoPayInfo.Builder().setAppId("YOUR_APP_ID")
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(signature)
                .setExtUid(extUid)
                .build();
    }
}
