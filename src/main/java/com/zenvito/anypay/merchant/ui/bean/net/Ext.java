/*
 * Holds one ExtMessage under the name property, read and replaced through a getter and setter.
 */
package com.zenvito.anypay.merchant.ui.bean.net;

public class Ext {
    private ExtMessage name;
    public ExtMessage getName() {
        return name;
    }
    public void setName(ExtMessage name) {
        this.name = name;
    }
}
