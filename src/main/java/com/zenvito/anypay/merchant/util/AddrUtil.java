/*
 * Matches free-text province and city strings against a province/city JSON table and returns the
 * matched pair, or null. The table comes from the application cache; on a miss it is read from the
 * bundled asset and saved back to the cache, so later calls skip parsing. findCityOrProvince picks
 * a province, then findCity searches only that province's city list.
 */
package com.zenvito.anypay.merchant.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.widget.SelItem;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

public class AddrUtil {
    public static SelItem[] findCityOrProvince(String strProvince, String strCity) {
        SelItem[] items = new SelItem[2];
        JSONObject jsonObject = ((JSONObject) AnyPayApplication.getAppContext().getCache("new_provs_citys.json"));
        if (jsonObject == null) {
            try (BufferedSource buffer = Okio.buffer(Okio.source(AnyPayApplication.getAppContext().getAssets().open("new_provs_citys.json")))) {
                jsonObject = JSON.parseObject(buffer.readString(Charset.forName("utf-8")));
                AnyPayApplication.getAppContext().saveCache("new_provs_citys.json", jsonObject);
            } catch (IOException e) {
                Logger.e(e, e.getMessage());
            }
        }
        JSONArray provinces = jsonObject.getJSONArray("provCitys");
        if (provinces != null) {
            for (int i = 0; i < provinces.size(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                SelItem item = new SelItem(province.getString("code"), province.getString("name"));
                // The match is a substring test: a province entry counts when its name appears
                // anywhere inside strProvince. Entries with an empty name are skipped.
                if (!TextUtils.isEmpty(item.getValue()) && strProvince.contains(item.getValue())) {
                    item.setJsonObject(province);
                    items[0] = item;
                    items[1] = findCity(province, strCity);
                    // The first matching province decides the outcome. If its city is not found,
                    // or either code is empty, null is returned without trying later provinces.
                    if (!TextUtils.isEmpty(items[0].getKey()) && items[1] != null && !TextUtils.isEmpty(items[1].getKey())) {
                        return items;
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    private static SelItem findCity(JSONObject province, String strCity) {
        JSONArray array = province.getJSONArray("citys");
        for (int i = 0; i < array.size(); i++) {
            JSONObject city = array.getJSONObject(i);
            SelItem item = new SelItem(city.getString("code"), city.getString("name"));
            // A null or empty strCity never matches, so findCity returns null and the caller
            // returns null.
            if (!TextUtils.isEmpty(strCity) && !TextUtils.isEmpty(item.getValue()) && strCity.contains(item.getValue())) {
                item.setJsonObject(city);
                return item;
            }
        }
        return null;
    }


}
