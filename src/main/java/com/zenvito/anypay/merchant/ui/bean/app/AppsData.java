/*
 * Holds the home-screen function list as a Serializable bean: apps carries the entries and
 * appHashcode a companion string, each set and read through plain accessors with no checks.
 */
package com.zenvito.anypay.merchant.ui.bean.app;

import java.io.Serializable;
import java.util.List;

/**
 * 首页功能列表 (getApps), 缓存为 "App_funclist"
 */
public class AppsData implements Serializable {
    private List<Apps> apps;
    private String appHashcode;

    public List<Apps> getApps() {
        return apps;
    }

    public void setApps(List<Apps> apps) {
        this.apps = apps;
    }

    public String getAppHashcode() {
        return appHashcode;
    }

    public void setAppHashcode(String appHashcode) {
        this.appHashcode = appHashcode;
    }
}
