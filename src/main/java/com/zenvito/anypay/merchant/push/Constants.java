/*
 * Shared push constants: integer codes for local-notification actions, the EventBus tag for
 * collection messages, and mutable static pay-type and order-status fields.
 */
package com.zenvito.anypay.merchant.push;

public class Constants {
    public static final int UPDATE_LOCAL_NOTIFICATION = 1;
    public static final int CREATE_LOCAL_NOTIFICATION = 2;   // 创建本地通知
    public static final int ADD_LOCAL_NOTIFICATION = 3;
    public static final int CLEAR_LOCAL_NOTIFICATION = 4;   // 清除本地通知
    public static final int DELETE_LOCAL_NOTIFICATION = 5;

    public static final String COLLECTION_MESSAGE = "COLLECTION_MESSAGE";
    public static boolean isFirstIn = true;
    public static String payType1, orderStatus1, payType2, orderStatus2;

}
