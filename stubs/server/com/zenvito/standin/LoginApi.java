// Stand-in for the payment backend (see StandInServer): login, session and merchant binding.
package com.zenvito.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HttpService section "登录, 会话与商户绑定". Passwords are stored as MD5(password); the app logs in
 * with MD5(MD5(password) + challenge) against the challenge it fetched just before.
 */
class LoginApi implements Api {
    private StandInServer server;
    /** account -> the challenge issued last */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.open("getChallenge", this::getChallenge);
        server.open("postSessions", this::postSessions);
        server.open("getSmsCode", this::getSmsCode);
        server.auth("ChangeMerchantType", this::changeMerchantType);
        server.auth("getMerchantByRunningNo", this::getMerchantByRunningNo);
        server.auth("getMerchantInfo", this::getMerchantInfo);
        server.auth("bindOringinMerchant", this::bindOringinMerchant);
    }

    private Reply getChallenge(Call call) {
        if (server.find("accounts", "account", call.param("account")) == null) {
            return Reply.error(404, "账号不存在");
        }
        String challenge = StandInServer.randomHex(8);
        challenges.put(call.param("account"), challenge);
        JSONObject answer = new JSONObject();
        answer.put("challenge", challenge);
        return Reply.json(answer);
    }

    private Reply postSessions(Call call) {
        JSONObject account = server.find("accounts", "account", call.param("account"));
        String challenge = challenges.remove(String.valueOf(call.param("account")));
        if (account == null || challenge == null
                || !StandInServer.md5(account.getString("password") + challenge).equals(call.param("password"))) {
            return Reply.error(400, "InvalidAcc", "账号或密码错误");
        }
        JSONObject session = merchantView(account);
        session.putAll(server.newSession(account));
        session.put("accountId", account.getString("accountId"));
        session.put("account", account.getString("account"));
        return Reply.json(session);
    }

    private Reply getSmsCode(Call call) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.error(400, "请输入正确的手机号码");
        }
        server.issueSmsCode(mobile);
        return Reply.text("验证码已发送");
    }

    /**
     * "0" new merchant: bound from now on; the default store relation it holds since registration stays
     * in an empty state (it certifies itself); "1" old merchant: bound by bindOringinMerchant.
     */
    private Reply changeMerchantType(Call call) {
        String type = call.param("type");
        if (!call.account.getString("account").equals(call.param("account")) || !"0".equals(type) && !"1".equals(type)) {
            return Reply.error(400, "参数错误");
        }
        if (call.account.getBooleanValue("hasBind")) {
            return Reply.error(409, "商户类型已选择");
        }
        call.account.put("merchantType", type);
        if ("0".equals(type)) {
            call.account.put("hasBind", true);
            call.account.put("originalMerchant", "0");
            server.ownStore(call.account, "");
        }
        return Reply.text("设置成功");
    }

    /** 204 while a bound new merchant has no merchant yet. Old merchants also get its fields flat. */
    private Reply getMerchantByRunningNo(Call call) {
        JSONObject view = merchantView(call.account);
        if (call.account.getBooleanValue("hasBind")) {
            JSONObject legacy = server.find("legacyMerchants", "id", call.account.getString("originalMerchantNo"));
            if (legacy != null) {
                JSONObject flat = new JSONObject();
                flat.putAll(legacy);
                flat.putAll(view);
                return Reply.json(flat);
            }
            if (view.get("merchantReq") == null) {
                return Reply.empty();
            }
        }
        return Reply.json(view);
    }

    private Reply getMerchantInfo(Call call) {
        JSONObject legacy = server.find("legacyMerchants", "id", call.param("merchantNo"));
        if (legacy == null) {
            return Reply.error(404, "商户号不存在");
        }
        JSONObject owner = server.find("accounts", "originalMerchantNo", legacy.getString("id"));
        if (owner != null && owner != call.account) {
            return Reply.error(409, "该商户已被其他账号绑定");
        }
        return Reply.json(legacy);
    }

    private Reply bindOringinMerchant(Call call) {
        Reply refused = getMerchantInfo(call);
        if (refused.status != 200) {
            return refused;
        }
        JSONObject legacy = server.find("legacyMerchants", "id", call.param("merchantNo"));
        if (!legacy.getString("name").equals(call.param("name")) || !legacy.getString("contactPhone").equals(call.param("contactPhone"))) {
            return Reply.error(400, "商户名称或联系电话不符");
        }
        JSONObject store = server.ownStore(call.account, "3");
        store.put("name", legacy.getString("name"));
        store.put("shortName", legacy.getString("shortName"));
        store.put("merchantId", legacy.getString("id"));
        call.account.put("hasBind", true);
        call.account.put("originalMerchant", "1");
        call.account.put("originalMerchantNo", legacy.getString("id"));
        return Reply.text("绑定成功");
    }

    /** What the app keeps of an account: bind state, stores and the merchant of the default store. */
    private JSONObject merchantView(JSONObject account) {
        JSONObject view = new JSONObject();
        view.put("hasBind", account.getBooleanValue("hasBind"));
        view.put("originalMerchant", account.getString("originalMerchant"));
        JSONObject legacy = server.find("legacyMerchants", "id", account.getString("originalMerchantNo"));
        if (legacy != null) {
            view.put("originalMerchantInfo", legacy.toJSONString());
        }
        JSONArray stores = account.getJSONArray("operators");
        view.put("operatorRelaList", stores);
        view.put("operatorRelas", stores);
        JSONObject store = server.defaultStore(account);
        JSONObject merchant = store == null ? null : server.find("merchants", "id", store.getString("merchantId"));
        view.put("settle", merchant);
        view.put("merchantInfo", merchant);
        view.put("merchantReq", merchant);
        return view;
    }
}
