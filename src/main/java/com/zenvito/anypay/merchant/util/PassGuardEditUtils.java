package com.zenvito.anypay.merchant.util;

import cn.passguard.PassGuardEdit;

/**
 * Description: 支付密码安全键盘 (PassGuardEdit) 的初始化
 */
public class PassGuardEditUtils {

    /**
     * 支付密码最长 16 位
     */
    private static final int MAX_LENGTH = 16;

    /**
     * 设置加密密钥与最大长度, 返回随密文一起上送的 pinKey (即加密所用的密钥)
     */
    public static String initPwd(PassGuardEdit edit, String key) {
        edit.setCipherKey(key);
        edit.setMaxLength(MAX_LENGTH);
        return key;
    }
}
