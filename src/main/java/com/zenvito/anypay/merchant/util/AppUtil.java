/*
 * Reports whether the active connection is a 2G mobile network, and translates between province
 * and city codes and names using a JSON array of provinces that each hold a citys array. Both
 * lookup helpers share findCityArea, which matches on either the code or the name field and
 * returns the province and city objects together.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 网络状态与省市编码查询 (省市表为 provs_citys_1.json 的 provCitys)
 */
public class AppUtil {

    /**
     * 当前是否为 2G 移动网络
     */
    public static boolean is2GNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network, or a non-mobile type such as Wi-Fi all count as
        // not 2G.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Only the five listed subtypes count as 2G; any other subtype returns false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * 按省, 市编码查名称, 返回 [省名, 市名]; 查不到时为 null
     */
    public static String[] findCityAreaName(JSONArray provCitys, String provCode, String cityCode) {
        JSONObject[] area = findCityArea(provCitys, "code", provCode, cityCode);
        // area[0] is the matched province and area[1] is the city found inside it.
        return area == null ? null : new String[]{area[0].getString("name"), area[1].getString("name")};
    }

    /**
     * 按省, 市名称 (如定位结果 "广东省", "广州市") 查编码, 返回 [省编码, 市编码]; 查不到时为 null
     */
    public static String[] findCityAreaCode(JSONArray provCitys, String provName, String cityName) {
        JSONObject[] area = findCityArea(provCitys, "name", provName, cityName);
        return area == null ? null : new String[]{area[0].getString("code"), area[1].getString("code")};
    }

    private static JSONObject[] findCityArea(JSONArray provCitys, String key, String prov, String city) {
        if (provCitys == null || TextUtils.isEmpty(prov) || TextUtils.isEmpty(city)) {
            return null;
        }
        for (int i = 0; i < provCitys.size(); i++) {
            JSONObject province = provCitys.getJSONObject(i);
            // Cities are searched only inside a province whose key field equals prov, so a city
            // name shared by two provinces resolves to the one in the given province.
            if (!prov.equals(province.getString(key))) {
                continue;
            }
            JSONArray citys = province.getJSONArray("citys");
            // A province without a citys array is skipped instead of failing, and the outer loop
            // goes on to later provinces.
            for (int j = 0; citys != null && j < citys.size(); j++) {
                if (city.equals(citys.getJSONObject(j).getString(key))) {
                    // Returns on the first match, so any later duplicate entries are ignored.
                    return new JSONObject[]{province, citys.getJSONObject(j)};
                }
            }
        }
        return null;
    }
}
