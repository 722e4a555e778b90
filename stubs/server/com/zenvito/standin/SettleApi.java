// Stand-in for the payment backend (see StandInServer): settlement-card change and D0.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * HttpService members queryChangeSettleStatus / updateSettleInfo (section "商户入网") and
 * management_d0_* (section "费率与 D0"), for the merchant of the caller's store. Seed data in
 * settle.json. A change request is stored in "settleChanges" with state "2" (under review); review
 * by the bank's staff is a state set in the data ("3" refused, "4" done), not a call. D0 per
 * merchant in "d0States": no row is not signed; applying signs it under review (auditing) until
 * the data says otherwise; a signed merchant out of review opens or closes it.
 */
class SettleApi implements Api {
    /** Statements field, the message when it is empty; photos by account type follow in required(). */
    private static final String[][] FIELDS = {
            {"bankAcc", "请输入银行帐号"}, {"bankAccName", "请输入开户名"}, {"bankName", "请选择开户银行"},
            {"provCode", "请选择开户行所在地"}, {"cityCode", "请选择开户行所在地"},
            {"subbranchNo", "请选择开户支行"}, {"legalPersonId", "请输入法人证件号"}};
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/settle.json"));
        server.db.put("d0States", data.getJSONArray("d0States"));
        server.db.put("settleChanges", data.getJSONArray("settleChanges"));
        server.auth("queryChangeSettleStatus", this::queryChangeSettleStatus);
        server.auth("updateSettleInfo", this::updateSettleInfo);
        server.auth("management_d0_getResult", this::d0GetResult);
        server.auth("management_d0_update", this::d0Update);
    }

    /** The merchant of the caller's store, or null (none, or an old merchant without its entry data). */
    private JSONObject merchant(Call call) {
        return call.operator == null ? null : server.find("merchants", "id", call.operator.getString("merchantId"));
    }

    private JSONObject lastChange(JSONObject merchant) {
        JSONObject last = null;
        for (Object item : server.table("settleChanges")) {
            if (merchant.getString("id").equals(((JSONObject) item).getString("merchantId"))) {
                last = (JSONObject) item;
            }
        }
        return last;
    }

    /** "0" no settlement data, "1" no change asked, else the state of the last change with its statement. */
    private Reply queryChangeSettleStatus(Call call) {
        JSONObject merchant = merchant(call);
        JSONObject answer = new JSONObject();
        if (merchant == null || merchant.getJSONObject("statements") == null) {
            answer.put("status", "0");
        } else {
            JSONObject change = lastChange(merchant);
            answer.put("status", change == null ? "1" : change.getString("state"));
            if (change != null) {
                answer.put("statement", change.getJSONObject("statement").toJSONString());
            }
        }
        return Reply.json(answer);
    }

    private Reply updateSettleInfo(Call call) {
        JSONObject merchant = merchant(call);
        if (merchant == null || merchant.getJSONObject("statements") == null) {
            return Reply.error(400, "老商户入网资料不齐全，请补充完成后再重新提交");
        }
        JSONObject change = lastChange(merchant);
        if (change != null && "2".equals(change.getString("state"))) {
            return Reply.error(409, "结算账户变更审核中，请勿重复提交");
        }
        JSONObject statement = call.params;
        if (!"0".equals(statement.getString("bankAccType")) && !"1".equals(statement.getString("bankAccType"))) {
            return Reply.error(400, "请选择帐户类型");
        }
        for (String[] field : FIELDS) {
            if (isEmpty(statement.getString(field[0]))) {
                return Reply.error(400, field[1]);
            }
        }
        for (String[] photo : required(merchant.getJSONObject("basic"), statement)) {
            if (!isPicture(call, merchant, photo[0], statement.getString(photo[0]))) {
                return Reply.error(400, photo[1]);
            }
        }
        change = new JSONObject();
        change.put("merchantId", merchant.getString("id"));
        change.put("state", "2");
        change.put("statement", statement);
        change.put("time", System.currentTimeMillis());
        server.table("settleChanges").add(change);
        return Reply.text("提交成功，请等待审核");
    }

    /** The photos the form asks for: public account, or private with card, holder ID when not the legal person, licence. */
    private static String[][] required(JSONObject basic, JSONObject statement) {
        boolean little = basic != null && "0".equals(basic.getString("littleMerchant"));
        if ("0".equals(statement.getString("bankAccType"))) {
            return new String[][]{{"principalImg", "请上传清算负责人身份证正面照"},
                    {"principalByHandImg", "请上传清算负责人身份证反面照"}, {"accOpeningImg", "请上传营业执照扫描件"}};
        }
        List<String[]> photos = new ArrayList<>();
        photos.add(new String[]{"settleCardFrontImg", "请上传银行借记卡正面照"});
        photos.add(new String[]{"settleCardOppositeImg", "请上传银行借记卡反面照"});
        if (little) {
            photos.add(new String[]{"crpAboveImg", "请上传个体经营者手持身份证照"});
        } else {
            if (basic == null || !String.valueOf(basic.getString("corporate")).equals(statement.getString("bankAccName"))) {
                photos.add(new String[]{"principalIdCardFrontImg", "请上传开户人身份证正面照"});
                photos.add(new String[]{"principalIdCardOppositeImg", "请上传开户人身份证反面照"});
            }
            photos.add(new String[]{"accOpeningImg", "请上传营业执照扫描件"});
        }
        return photos.toArray(new String[0][]);
    }

    /** A picture this account uploaded, or the one the merchant already has in that place. */
    private boolean isPicture(Call call, JSONObject merchant, String field, String id) {
        if (isEmpty(id)) {
            return false;
        }
        JSONObject picture = server.find("pictures", "id", id);
        return picture != null && call.account.getString("accountId").equals(picture.getString("accountId"))
                || id.equals(merchant.getJSONObject("statements").getString(field));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------------ D0

    private JSONObject d0State(Call call) {
        String merchantId = call.operator == null ? null : call.operator.getString("merchantId");
        JSONObject state = merchantId == null ? null : server.find("d0States", "merchantId", merchantId);
        if (state == null) {
            state = new JSONObject();
            state.put("merchantId", merchantId);
            state.put("signed", false);
            state.put("auditing", false);
            state.put("opened", false);
        }
        return state;
    }

    private Reply d0GetResult(Call call) {
        JSONObject state = d0State(call);
        JSONObject answer = new JSONObject();
        answer.put("signed", state.getBooleanValue("signed"));
        answer.put("auditing", state.getBooleanValue("auditing"));
        answer.put("opened", state.getBooleanValue("opened"));
        return Reply.json(answer);
    }

    private Reply d0Update(Call call) {
        JSONObject state = d0State(call);
        boolean open = Boolean.parseBoolean(call.param("open"));
        if (state.getString("merchantId") == null) {
            return Reply.error(400, "请先完成商户认证");
        }
        if (state.getBooleanValue("auditing")) {
            return Reply.error(409, "D0业务审核中，请稍后再试");
        }
        if (!state.getBooleanValue("signed")) {
            if (!open) {
                return Reply.error(400, "尚未开通D0业务");
            }
            state.put("signed", true);
            state.put("auditing", true);
            server.table("d0States").add(state);
        }
        state.put("opened", open);
        return Reply.text(open ? "D0已开通" : "D0已关闭");
    }
}
