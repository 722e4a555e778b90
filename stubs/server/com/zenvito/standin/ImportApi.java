// Stand-in for the payment backend (see StandInServer): merchant certification (new merchant import).
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * HttpService calls checkQcCodeStatus, getMerchantCategory and postMerchants. Data from
 * import.json: "accounts" (added to the seed's), "merchantPictures" (the seed merchants' base-info pictures, files under img/), "certQrCodes" (the certification QR codes issued; one with a runningNo is used by
 * that application) and "merchantCategories". An application lives in the "merchants" table
 * (id, runningNo, state "1" base info posted, "2" submitted for review, basic, statements) and
 * is the account's store, so getMerchantByRunningNo reflects it. Review itself is a state in the
 * data.
 */
class ImportApi implements Api {
    private static final String[] BASIC_PICTURES = {"busLtcImg", "doorHeadImg", "inStoreImg", "cashierImg",
            "threePartsBillImg", "idCardFrontImg", "idCardOppositeImg"};
    private static final String[] STATEMENT_PICTURES = {"settleCardFrontImg", "settleCardOppositeImg",
            "principalIdCardFrontImg", "principalIdCardOppositeImg", "principalImg",
            "principalByHandImg", "accOpeningImg"};
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/import.json"));
        for (Object item : (JSONArray) data.remove("merchantPictures")) {
            JSONObject pictures = (JSONObject) item;
            JSONObject merchant = server.find("merchants", "id", pictures.getString("id"));
            merchant.getJSONObject("basic").putAll(pictures.getJSONObject("basic"));
        }
        for (String table : data.keySet()) {
            server.table(table).addAll(data.getJSONArray(table));
        }
        server.auth("checkQcCodeStatus", this::checkQcCodeStatus);
        server.auth("getMerchantCategory", this::getMerchantCategory);
        server.auth("postMerchants", this::postMerchants);
    }

    private Reply checkQcCodeStatus(Call call) {
        JSONObject code = server.find("certQrCodes", "code", call.param("qrCode"));
        JSONObject answer = new JSONObject();
        answer.put("result", code == null || code.getString("runningNo") != null ? "A" : "S");
        answer.put("returnMsg", code == null ? "无效的认证二维码" : code.getString("runningNo") != null ? "该二维码已被使用" : "二维码可用");
        return Reply.json(answer);
    }

    /** The list as one "[a, b, ...]" text, the way the app reads it. */
    private Reply getMerchantCategory(Call call) {
        JSONArray categories = new JSONArray();
        categories.add(server.table("merchantCategories").toString().replace("\"", "").replace(",", ", "));
        JSONObject answer = new JSONObject();
        answer.put("bussinesCategory", categories);
        return Reply.json(answer);
    }

    private Reply postMerchants(Call call) {
        JSONObject basic = call.params.getJSONObject("basic");
        JSONObject statements = call.params.getJSONObject("statements");
        JSONObject store = server.defaultStore(call.account);
        JSONObject merchant = store == null ? null : server.find("merchants", "id", store.getString("merchantId"));
        String runningNo = call.param("runningNo");
        if (runningNo != null && !runningNo.isEmpty() && (merchant == null || !runningNo.equals(merchant.getString("runningNo")))) {
            return Reply.error(404, "商户申请不存在");
        }
        if (merchant != null && "3".equals(merchant.getString("state"))) {
            return Reply.error(409, "商户已审核通过, 资料不可修改");
        }
        if (basic != null) {
            return postBasic(call, basic, merchant);
        }
        if (statements == null || merchant == null) {
            return Reply.error(400, "请先提交商户基本信息");
        }
        String missing = missing(statements, "bankAccType", "bankAcc", "bankAccName", "bankName", "subbranchNo")
                + pictures(call, statements, STATEMENT_PICTURES);
        if (!missing.isEmpty()) {
            return Reply.error(400, "结算信息不完整: " + missing);
        }
        merchant.put("statements", statements);
        setState(call, merchant, "2");
        JSONObject answer = new JSONObject();
        answer.put("runningNo", merchant.getString("runningNo"));
        answer.put("agreementUrl", call.baseUrl() + "agreement/scan.html");
        return Reply.json(answer);
    }

    private Reply postBasic(Call call, JSONObject basic, JSONObject merchant) {
        String missing = missing(basic, "name", "provCode", "cityCode", "bizAddr", "contactPhone", "doorHeadImg",
                "inStoreImg", "cashierImg") + pictures(call, basic, BASIC_PICTURES);
        JSONObject code = server.find("certQrCodes", "code", basic.getString("qr"));
        String owner = code == null ? null : code.getString("runningNo");
        if (code == null || owner != null && (merchant == null || !owner.equals(merchant.getString("runningNo")))) {
            return Reply.error(400, "认证二维码无效或已被使用");
        }
        if (!missing.isEmpty()) {
            return Reply.error(400, "基本信息不完整: " + missing);
        }
        if (merchant == null) {
            merchant = new JSONObject();
            merchant.put("id", "KY" + (1000000001L + server.table("merchants").size() * 7919L));
            merchant.put("runningNo", "R" + System.currentTimeMillis());
            server.table("merchants").add(merchant);
            // on the default store relation the account holds from its registration (or from the seed)
            server.defaultStore(call.account).put("merchantId", merchant.getString("id"));
        }
        JSONObject store = server.defaultStore(call.account);
        store.put("name", basic.getString("name"));
        store.put("shortName", basic.getString("shortName"));
        merchant.put("basic", basic);
        code.put("runningNo", merchant.getString("runningNo"));
        setState(call, merchant, "2".equals(merchant.getString("state")) ? "2" : "1");
        JSONObject answer = new JSONObject();
        answer.put("runningNo", merchant.getString("runningNo"));
        return Reply.json(answer);
    }

    private void setState(Call call, JSONObject merchant, String state) {
        merchant.put("state", state);
        server.defaultStore(call.account).put("state", state);
    }

    private static String missing(JSONObject bean, String... keys) {
        StringBuilder missing = new StringBuilder();
        for (String key : keys) {
            String value = bean.getString(key);
            if (value == null || value.trim().isEmpty()) {
                missing.append(key).append(' ');
            }
        }
        return missing.toString();
    }

    /** Picture ids given that this account did not upload. */
    private String pictures(Call call, JSONObject bean, String... keys) {
        StringBuilder unknown = new StringBuilder();
        for (String key : keys) {
            String id = bean.getString(key);
            JSONObject picture = id == null || id.isEmpty() ? null : server.find("pictures", "id", id);
            if (id != null && !id.isEmpty() && (picture == null
                    || !picture.getString("accountId").equals(call.account.getString("accountId")))) {
                unknown.append(key).append(' ');
            }
        }
        return unknown.toString();
    }
}
