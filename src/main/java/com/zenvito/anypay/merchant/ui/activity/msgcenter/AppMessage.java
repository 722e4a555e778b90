package com.zenvito.anypay.merchant.ui.activity.msgcenter;

/**
 * 消息
 */
public class AppMessage {
}
