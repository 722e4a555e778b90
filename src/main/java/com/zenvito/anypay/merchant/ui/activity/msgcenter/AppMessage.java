/*
 * Plain holder for one message: a title, body text and creation time, all kept as strings and set
 * or read through getters and setters, with no checks or parsing of the values.
 */
package com.zenvito.anypay.merchant.ui.activity.msgcenter;

/**
 * 消息
 */
public class AppMessage {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
