/*
 * Plain holder for one home-page function entry, filled and read through its accessors with no
 * checks. It is Serializable, so it can travel in intent or bundle extras.
 */
package com.zenvito.anypay.merchant.ui.bean.app;

import java.io.Serializable;

/**
 * 首页功能: id 为功能代码 (SETTLE, POS_APPLY ...), name 为显示名称, url 为协议下载地址
 */
public class Apps implements Serializable {
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
