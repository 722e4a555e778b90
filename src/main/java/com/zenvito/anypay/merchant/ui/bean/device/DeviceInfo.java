/*
 * A plain holder for a bound device's display name and serial number, read and written through
 * accessors with no checks.
 */
package com.zenvito.anypay.merchant.ui.bean.device;

/**
 * 绑定的设备: 名称 (厂商 + 型号) 和序列号
 */
public class DeviceInfo {

    private String deviceName;
    private String sn;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
