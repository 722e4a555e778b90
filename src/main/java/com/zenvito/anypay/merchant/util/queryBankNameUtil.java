/*
 * Looks up a bank code and name from a card number's leading digits in a BIN table. The table is
 * taken from the cache under "bankNames.json"; on a miss it is parsed from the "cardbin_2.json"
 * asset and cached under that key. An empty cardNo returns null at once.
 */
package com.zenvito.anypay.merchant.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.common.Bank;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

public class queryBankNameUtil {


    public static Bank getBankName(String cardNo) {

        Bank bankBean = null;
        if (!TextUtils.isEmpty(cardNo)) {
            JSONObject jsonObject = (JSONObject) AnyPayApplication.getAppContext().getCache("bankNames.json");
            if (jsonObject == null) {
                try (BufferedSource buffer = Okio.buffer(Okio.source(AnyPayApplication.getAppContext().getAssets().open("cardbin_2.json")))) {
                    jsonObject = JSON.parseObject(buffer.readString(Charset.forName("utf-8")));
                    AnyPayApplication.getAppContext().saveCache("bankNames.json", jsonObject);
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                }

            }
            // The length check is strict, so a number of exactly 6 characters is never looked up
            // and yields null.
            if (cardNo.length() > 6) {
                JSONObject obj = jsonObject.getJSONObject(cardNo.substring(0, 6));
                if (obj != null) {
                    bankBean = new Bank();
                    bankBean.setCode(obj.getString("code"));
                    bankBean.setName(obj.getString("name"));
                }
            }
            // Longer prefixes are tried only after the 6-character prefix matched, and a hit
            // replaces the earlier result. For a 16-digit number, the keys are its first 6, then
            // 8, then 9 characters. If the 6-character key misses, the result is null even when a
            // longer key exists.
            if (bankBean != null && cardNo.length() > 8) {
                JSONObject obj = jsonObject.getJSONObject(cardNo.substring(0, 8));
                if (obj != null) {
                    bankBean = new Bank();
                    bankBean.setCode(obj.getString("code"));
                    bankBean.setName(obj.getString("name"));
                }
            }
            if (bankBean != null && cardNo.length() > 9) {
                JSONObject obj = jsonObject.getJSONObject(cardNo.substring(0, 9));
                if (obj != null) {
                    bankBean = new Bank();
                    bankBean.setCode(obj.getString("code"));
                    bankBean.setName(obj.getString("name"));
                }
            }

        }
        // A result missing either its code or its name is dropped, so callers get either both
        // fields or null.
        if (bankBean != null && (TextUtils.isEmpty(bankBean.getCode()) || TextUtils.isEmpty(bankBean.getName()))) {
            bankBean = null;
        }
        return bankBean;

    }
}
