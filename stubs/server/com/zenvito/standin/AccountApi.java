// Stand-in for the payment backend (see StandInServer): accounts, login passwords, version, feedback, messages.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * HttpService sections "账号" and the version check, feedback and message centre of "App 外壳".
 * Its data (app versions, messages sent to merchants) comes from seed_account.json; passwords are
 * stored as MD5(password), which is what the app sends here.
 */
class AccountApi implements Api {
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(StandInServer.resource("/seed_account.json"));
        for (String table : seed.keySet()) {
            server.table(table).addAll(seed.getJSONArray(table));
        }
        server.open("register", this::register);
        server.open("resetLoginPwd", this::resetLoginPwd);
        server.auth("modifyLoginPwd", this::modifyLoginPwd);
        server.open("CheckVerVnionPay", this::checkVersion);
        server.auth("submitAdvice", this::submitAdvice);
        server.auth("getAppMessages", this::getAppMessages);
    }

    /**
     * One account per phone; the SMS code must be the one issued to it. Not bound to a merchant yet,
     * it holds its default store relation (empty state) from the start.
     */
    private Reply register(Call call) {
        String mobile = call.param("mobile");
        if (server.find("accounts", "account", mobile) != null) {
            return Reply.error(409, "该手机号已注册");
        }
        if (!server.checkSmsCode(mobile, call.param("code"))) {
            return Reply.error(400, "短信验证码错误");
        }
        JSONObject account = new JSONObject();
        account.put("accountId", String.valueOf(10001 + server.table("accounts").size()));
        account.put("account", mobile);
        account.put("password", call.param("password"));
        account.put("hasBind", false);
        server.ownStore(account, "");
        server.table("accounts").add(account);
        return Reply.text("注册成功");
    }

    private Reply resetLoginPwd(Call call) {
        JSONObject account = server.find("accounts", "account", call.param("mobile"));
        if (account == null) {
            return Reply.error(404, "该手机号未注册");
        }
        if (!server.checkSmsCode(call.param("mobile"), call.param("code"))) {
            return Reply.error(400, "短信验证码错误");
        }
        account.put("password", call.param("password"));
        return Reply.text("密码重置成功");
    }

    private Reply modifyLoginPwd(Call call) {
        if (!call.account.getString("password").equals(call.param("originPwd"))) {
            return Reply.error(400, "原登录密码错误");
        }
        call.account.put("password", call.param("newPwd"));
        return Reply.text("密码修改成功");
    }

    /** The version with the highest build; new when its build is above the app's versionCode. */
    private Reply checkVersion(Call call) {
        JSONObject latest = null;
        for (Object item : server.table("appVersions")) {
            JSONObject version = (JSONObject) item;
            if (latest == null || version.getIntValue("build") > latest.getIntValue("build")) {
                latest = version;
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("findNew", latest != null && latest.getIntValue("build") > call.params.getIntValue("versionCode"));
        if (answer.getBooleanValue("findNew")) {
            JSONObject content = (JSONObject) latest.clone();
            content.put("url", call.baseUrl() + content.remove("file"));
            answer.put("content", content);
        }
        return Reply.json(answer);
    }

    private Reply submitAdvice(Call call) {
        String type = call.param("type");
        String content = call.param("content");
        if (!"ADVICE".equals(type) && !"COOPERATION".equals(type) || content == null || content.isEmpty()) {
            return Reply.error(400, "请填写反馈内容");
        }
        JSONObject advice = new JSONObject();
        advice.put("id", "FB" + (1001 + server.table("feedback").size()));
        advice.put("accountId", call.account.getString("accountId"));
        advice.put("type", type);
        advice.put("content", content);
        advice.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.table("feedback").add(advice);
        return Reply.text("感谢您的反馈，编号 " + advice.getString("id"));
    }

    /** The messages sent to the merchant of the caller's store, newest first; 204 when none. */
    private Reply getAppMessages(Call call) {
        String merchantId = call.operator == null ? null : call.operator.getString("merchantId");
        JSONArray messages = new JSONArray();
        for (Object item : server.table("messages")) {
            JSONObject message = (JSONObject) item;
            if (message.getString("merchantId").equals(merchantId)) {
                messages.add(0, message);
            }
        }
        return messages.isEmpty() ? Reply.empty() : Reply.json(messages);
    }
}
