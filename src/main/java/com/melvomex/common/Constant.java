/*
 * Shared static strings: account and ad identifiers, then parameter key names for role and order
 * data.
 */
package com.melvomex.common;

public class Constant {
    //媒体id
    public  static String MEDIA_ID = "YOUR_MEDIA_ID";

    //视频广告位ID
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";
    /**
     * HP, UM_KEY and VIVO_MUID are not final, so other code may reassign them at runtime. HP and
     * VIVO_MUID start empty.
     */
    public static String HP = "";
    public static String UM_KEY = "YOUR_UM_KEY";
    /**
     * Final string constants are inlined by javac into every class that reads them, so changing
     * one requires those classes to be recompiled.
     */
    public final static String VIVO_APPID = "YOUR_VIVO_APPID";
    public final static String VIVO_APPKEY = "YOUR_VIVO_APPKEY";

    public final static String VIVO_CPID = "YOUR_VIVO_CPID";
    public static String VIVO_MUID = "";


    // 角色基本信息
    public final static String VERSION = "version";
    /**
     * Each value is the key string itself, which can differ from the field name; for example,
     * APP_ID_PARAM holds appId.
     */
    public final static String APP_ID_PARAM = "appId";
    public final static String CP_ID_PARAM = "cpId";
    public final static String SERVER_NAME = "serverName"; // 区服名称
    public final static String ROLE_ID = "roleId"; // 角色ID
    public final static String ROLE_NAME = "roleName"; // 角色名

    // 订单信息
    public final static String PRODUCT_DESC = "productDesc";// 产品描述
    public final static String CP_ORDER_NUMBER = "cpOrderNumber";
    public final static String PARTY = "party";
    public final static String NOTIFY_URL = "notifyUrl";
    public final static String ORDER_NUMBER="orderNumber";
    public final static String PRODUCT_NAME = "productName";//商品名称
    public final static String EXT_INFO = "extInfo";
    public final static String ORDER_AMOUNT="orderAmount";//订单金额
    public final static String BALANCE = "balance";
    public final static String VIP = "vip"; // vip级别
    public final static String LEVEL = "level"; // 等级

}
