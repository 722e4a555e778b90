package com.zenvito.anypay.merchant.widget;

import com.alibaba.fastjson.JSONObject;

/**
 * One choice of a SelDialog: a key (code), the text shown, and optionally the province/city JSON
 * node it came from, whose children are the next level's choices.
 */
public class SelItem {
    private String key;
    private String value;
    private JSONObject jsonObject;

    public SelItem() {
    }

    public SelItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
