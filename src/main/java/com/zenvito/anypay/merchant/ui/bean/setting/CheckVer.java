/*
 * Holds a version check reply: findNew says whether a newer version exists and content carries its
 * details as a VerContent; findNew stays false until it is set.
 */
package com.zenvito.anypay.merchant.ui.bean.setting;

/**
 * 版本检查结果
 */
public class CheckVer {

    private boolean findNew;
    private VerContent content;

    public boolean isFindNew() {
        return findNew;
    }

    public void setFindNew(boolean findNew) {
        this.findNew = findNew;
    }

    public VerContent getContent() {
        return content;
    }

    public void setContent(VerContent content) {
        this.content = content;
    }
}
