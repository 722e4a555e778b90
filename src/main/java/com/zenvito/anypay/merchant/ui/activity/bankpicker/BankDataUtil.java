/*
 * Converts bank or branch JSON grouped by initial letter into flat lists of BankInfo and keeps
 * them in the application cache. Banks and branches use separate cache keys. The cached lists are
 * read back, cleared and searched by keyword through paired public methods for each kind. One
 * private parser and one private search serve both kinds, with only the cache key or the source
 * list changing.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import java.util.ArrayList;
import java.util.List;

public class BankDataUtil {

    private static final String BANKINFO_LIST_DATA = "bankinfo_list_data";
    private static final String BANKBRANCHINFO_LIST_DATA = "bankbranch_info_list_data";
    /**
     * Letters read, in this order, as top-level keys of the JSON; the output order follows it, and
     * keys outside A–Z are ignored.
     */
    private static final String[] dataKeys = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public static List<BankInfo> handlerBankInfo(JSONObject jsonObject) {
        return handlerBankInfo(jsonObject, BANKINFO_LIST_DATA);
    }

    public static List<BankInfo> handlerBankBranchInfo(JSONObject jsonObject) {
        return handlerBankInfo(jsonObject, BANKBRANCHINFO_LIST_DATA);
    }

    /**
     * For {"B":[b1], "A":[a1,a2]} the result is [a1, a2, b1], because letters are read A to Z;
     * absent or empty letters are skipped.
     */
    private static List<BankInfo> handlerBankInfo(JSONObject jsonObject, String cacheKey) {
        List<BankInfo> bankInfos = new ArrayList<>();
        for (String dataKey : dataKeys) {
            JSONArray jsonArray = jsonObject.getJSONArray(dataKey);
            if (jsonArray == null || jsonArray.size() == 0) {
                continue;
            }
            for (int k = 0; k < jsonArray.size(); k++) {
                JSONObject bankInfoJson = jsonArray.getJSONObject(k);
                String fullPinyin = bankInfoJson.getString("fullPinyin");
                String name = bankInfoJson.getString("name");
                String shortPinyin = bankInfoJson.getString("shortPinyin");
                String code = bankInfoJson.getString("code");
                BankInfo bankInfo = new BankInfo(fullPinyin, name, shortPinyin, code);
                bankInfos.add(bankInfo);
            }
        }
        // The list is cached even when empty, and it replaces whatever was stored under the same
        // key.
        getApp().saveCache(cacheKey, bankInfos);
        return bankInfos;
    }

    public static List<BankInfo> getAllBankInfos() {
        return getApp().getArrays(BANKINFO_LIST_DATA, BankInfo.class);
    }

    public static void clearAllBankInfos() {
        getApp().getCacheClear(BANKINFO_LIST_DATA);
    }

    public static List<BankInfo> getAllBankBranchInfos() {
        return getApp().getArrays(BANKBRANCHINFO_LIST_DATA, BankInfo.class);
    }

    public static void clearAllBankBranchInfos() {
        getApp().getCacheClear(BANKBRANCHINFO_LIST_DATA);
    }

    public static List<BankInfo> searchBankInfos(String keyword) {
        return searchBankInfos(keyword, getAllBankInfos());
    }

    public static List<BankInfo> searchBankBranchInfos(String keyword) {
        return searchBankInfos(keyword, getAllBankBranchInfos());
    }

    /**
     * The keyword is lower-cased, then each entry whose name, full pinyin or short pinyin contains
     * it as a substring is kept in source order; "AB" becomes "ab", and an empty keyword matches
     * every entry.
     */
    private static List<BankInfo> searchBankInfos(String keyword, List<BankInfo> bankInfoSource) {
        List<BankInfo> results = new ArrayList<>();
        String s = keyword.toLowerCase();
        for (BankInfo bankInfo : bankInfoSource) {
            if (bankInfo.getName().contains(s) || bankInfo.getFullPinyin().contains(s)
                    || bankInfo.getShortPinyin().contains(s)) {
                results.add(bankInfo);
            }
        }
        return results;
    }

    /**
     * Every cache read and write in this class goes through the single application instance.
     */
    private static AnyPayApplication getApp() {
        return AnyPayApplication.getAppContext();
    }
}
