/*
 * Pairs each request error with a message and an HTTP-style status code. Codes repeat (400 and 500
 * appear twice each), so a code alone cannot pick out one constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

/**
 * 网路请求提示
 */
public enum ReqeustError {
    InvalidParameter("参数错误", 400),
    InvalidAcc("非法的用户账号", 403),
    InvalidCryptData("开放接口系统内部错误", 500),
    OpenAPIInternalError("开放接口系统内部错误", 500),
    ServiceUnavailable("没有可调用的后端业务服务", 503),
    ServiceError("未识别的后台业务系统错误",400);
    private String msg;
    private int code;

    ReqeustError(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The setters change the one shared constant, so every later reader in the process sees the
     * new value.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
