/*
 * Signs request content by appending the fixed APP_SECRET and taking the MD5 of the result as
 * lowercase hex, through one instance that is created eagerly.
 */
package com.zenvito.anypay.merchant.net.sign;

import com.zenvito.component.utils.MD5;

/**
 * Description: 请求签名 (接口与理财报文): 待签内容加上与服务器共享的密钥, 取 MD5 (小写十六进制)
 */
public class EncryptManager {
    private static final String APP_SECRET = "zenvito-anypay-merchant";

    private static EncryptManager instance = new EncryptManager();

    private EncryptManager() {
    }

    public static EncryptManager getInstance() {
        return instance;
    }

    public String generateSignature(String content) {
        // A null content turns into the text "null" by string concatenation before hashing;
        // toLowerCase makes the digest lowercase whatever case MD5.encryptMD5 returns.
        return MD5.encryptMD5(content + APP_SECRET).toLowerCase();
    }
}
