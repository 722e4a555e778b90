package com.zenvito.anypay.merchant.ui.bean.net;

/**
 * The message carried by Ext. Nothing reads its content yet.
 */
public class ExtMessage {
}
