// Stand-in for the payment backend (see StandInServer): POS and fee-pack orders with their payment, and the merchant's operators.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * HttpService sections "POS, 终端与二维码" (postPosApply, posApplyQuery) and "店员". Seeded from
 * seed_index.json (staff: {id, merchantNo, name, mobile, roleId}). An order makes an application
 * (posApplications, status "0" 待付款) and a pay order (payOrders, status "01" 未支付) whose fields go
 * to the payment plugin. Only the payment provider's notice (POST pay/notify, sent by the plugin when
 * a payment is made) marks the pay order paid: a POS application then waits for shipping (status
 * "1"), a fee pack is done (status "2") and becomes the merchant's current pack from today.
 */
class IndexApi implements Api {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(StandInServer.resource("/seed_index.json"));
        for (String table : seed.keySet()) {
            server.db.putIfAbsent(table, seed.get(table));
        }
        server.auth("postPosApply", this::postPosApply);
        server.auth("posApplyQuery", this::posApplyQuery);
        server.file("pay/notify", this::payNotify);
        server.auth("getOperators", this::getOperators);
        server.auth("newOperator", this::newOperator);
        server.auth("modifyOperaor", this::modifyOperator);
    }

    private static String merchantNo(Call call) {
        return call.operator == null ? null : call.operator.getString("merchantId");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Not accepted: key other than "0000", the reason as msg and as ext.retMsg (the app reads either). */
    private static Reply refused(String msg) {
        JSONObject ext = new JSONObject();
        ext.put("retMsg", msg);
        JSONObject answer = new JSONObject();
        answer.put("key", "0001");
        answer.put("msg", msg);
        answer.put("ext", ext.toJSONString());
        return Reply.json(answer);
    }

    private static String sign(JSONObject order) {
        return StandInServer.md5(order.getString("amount") + order.getString("merchOrderId") + order.getString("merchantId")
                + order.getString("orderId") + order.getString("tradeTime") + order.getString("version") + StandInServer.APP_SECRET);
    }

    // ------------------------------------------------------------------ orders and payment

    private Reply postPosApply(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return Reply.error(400, "商户尚未入网");
        }
        if (!call.operator.getString("id").equals(call.param("operatorId"))) {
            return refused("门店不符");
        }
        for (String key : new String[]{"phone", "name", "idNo", "cardNo"}) {
            if (empty(call.param(key))) {
                return refused("申请人信息不完整");
            }
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount"));
        } catch (RuntimeException e) {
            return refused("金额不正确");
        }
        String aplType = call.param("aplType");
        int number = 1;
        if ("01".equals(aplType)) {
            JSONObject model = server.find("posModels", "code", call.param("id"));
            if (model == null) {
                return refused("没有这个型号的POS机");
            }
            BigDecimal deposit = model.getBigDecimal("deposit");
            BigDecimal[] count = amount.divideAndRemainder(deposit);
            if (amount.signum() <= 0 || count[1].signum() != 0) {
                return refused("押金金额不正确");
            }
            number = count[0].intValue();
        } else if ("02".equals(aplType)) {
            JSONObject pack = server.find("feePacks", "id", call.param("id"));
            if (pack == null) {
                return refused("没有这个套餐");
            }
            if (pack.getBigDecimal("amount").compareTo(amount) != 0) {
                return refused("套餐金额不正确");
            }
        } else {
            return refused("申请类型不正确");
        }
        Date now = new Date();
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", server.table("payOrders").size() + 1);
        JSONObject applicant = new JSONObject();
        for (String key : new String[]{"name", "phone", "idNo", "cardNo"}) {
            applicant.put(key, call.param(key));
        }
        JSONObject application = new JSONObject();
        application.put("aplId", "APL" + no);
        application.put("merchantNo", merchantNo);
        application.put("aplType", aplType);
        application.put("goodsId", call.param("id"));
        application.put("number", number);
        application.put("amount", amount.setScale(2).toPlainString());
        application.put("status", "0");
        application.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        application.put("applicant", applicant);
        server.table("posApplications").add(application);

        JSONObject order = new JSONObject();
        order.put("orderId", "PO" + no);
        order.put("merchOrderId", "MO" + no);
        order.put("merchantId", merchantNo);
        order.put("amount", amount.setScale(2).toPlainString());
        order.put("tradeTime", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
        order.put("version", "2.0.0");
        order.put("aplId", application.getString("aplId"));
        order.put("status", "01");
        server.table("payOrders").add(order);

        JSONObject ext = new JSONObject();
        for (String key : new String[]{"amount", "merchOrderId", "merchantId", "orderId", "tradeTime", "version"}) {
            ext.put(key, order.getString(key));
        }
        ext.put("retSign", sign(order));
        ext.put("retMsg", "下单成功");
        JSONObject answer = new JSONObject();
        answer.put("key", "0000");
        answer.put("msg", "下单成功");
        // ext 以 JSON 字符串给出, 应用自己展开
        answer.put("ext", ext.toJSONString());
        return Reply.json(answer);
    }

    private Reply posApplyQuery(Call call) {
        JSONObject order = server.find("payOrders", "merchOrderId", call.param("merchOrderId"));
        if (order == null || !order.getString("merchantId").equals(merchantNo(call))) {
            return Reply.error(404, "订单不存在");
        }
        JSONObject answer = new JSONObject();
        for (String key : new String[]{"merchOrderId", "orderId", "aplId", "amount", "tradeTime", "status"}) {
            answer.put(key, order.getString(key));
        }
        return Reply.json(answer);
    }

    /** The payment provider's notice of a paid order (the fields the plugin was given, with respCode). */
    private Reply payNotify(Call call) {
        JSONObject notice = JSON.parseObject(new String(call.body, StandardCharsets.UTF_8));
        JSONObject order = notice == null ? null : server.find("payOrders", "merchOrderId", notice.getString("MerchOrderId"));
        if (order == null || !sign(order).equals(notice.getString("Sign")) || !"0000".equals(notice.getString("respCode"))) {
            return Reply.error(400, "通知无效");
        }
        if (!"00".equals(order.getString("status"))) {
            order.put("status", "00");
            JSONObject application = server.find("posApplications", "aplId", order.getString("aplId"));
            String cardNo = application.getJSONObject("applicant").getString("cardNo");
            JSONObject payInfo = new JSONObject();
            for (String key : new String[]{"orderId", "merchOrderId", "aplId", "amount", "tradeTime"}) {
                payInfo.put(key, order.getString(key));
            }
            payInfo.put("status", "00");
            payInfo.put("bankAccount", cardNo.length() > 8 ? cardNo.substring(0, 4) + "********" + cardNo.substring(cardNo.length() - 4) : cardNo);
            payInfo.put("payChannel", "payeco");
            payInfo.put("currency", "CNY");
            application.put("payInfo", payInfo);
            if ("02".equals(application.getString("aplType"))) {
                JSONObject pack = server.find("feePacks", "id", application.getString("goodsId"));
                LocalDate start = LocalDate.now();
                JSONObject bought = new JSONObject();
                bought.put("merchantNo", application.getString("merchantNo"));
                bought.put("packId", pack.getString("id"));
                bought.put("startDate", start.format(DAY));
                bought.put("endDate", start.plusMonths(pack.getIntValue("months")).minusDays(1).format(DAY));
                bought.put("turnover", 0);
                server.table("merchantPacks").add(bought);
                application.put("status", "2");
            } else {
                application.put("status", "1");
            }
        }
        return Reply.text("success");
    }

    // ------------------------------------------------------------------ operators

    private JSONObject shown(JSONObject staff) {
        JSONObject operator = new JSONObject();
        for (String key : new String[]{"id", "name", "mobile", "roleId"}) {
            operator.put(key, staff.getString(key));
        }
        JSONObject role = server.find("operatorRights", "id", staff.getString("roleId"));
        operator.put("roleName", role == null ? null : role.getString("name"));
        return operator;
    }

    private Reply getOperators(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return Reply.error(400, "商户尚未入网");
        }
        JSONArray operators = new JSONArray();
        for (Object item : server.table("staff")) {
            if (merchantNo.equals(((JSONObject) item).getString("merchantNo"))) {
                operators.add(shown((JSONObject) item));
            }
        }
        return operators.isEmpty() ? Reply.empty() : Reply.json(operators);
    }

    /** null when the fields are acceptable, else the reason. */
    private String checkOperator(Call call) {
        if (empty(call.param("name"))) {
            return "请填写操作员名称";
        }
        if (call.param("mobile") == null || !call.param("mobile").matches("1\\d{10}")) {
            return "请填写正确的操作员手机号";
        }
        if (server.find("operatorRights", "id", call.param("roleId")) == null) {
            return "请选择操作员角色";
        }
        return null;
    }

    /** A phone is used when an account or another operator has it. */
    private boolean mobileUsed(String mobile, String exceptId) {
        JSONObject staff = server.find("staff", "mobile", mobile);
        return server.find("accounts", "account", mobile) != null || (staff != null && !staff.getString("id").equals(exceptId));
    }

    private Reply newOperator(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return Reply.error(400, "商户尚未入网");
        }
        String reason = checkOperator(call);
        if (reason != null) {
            return Reply.error(400, reason);
        }
        if (mobileUsed(call.param("mobile"), null)) {
            return Reply.error(409, "该手机号已被使用");
        }
        JSONObject staff = new JSONObject();
        staff.put("id", "S" + String.format("%03d", server.table("staff").size() + 1));
        staff.put("merchantNo", merchantNo);
        staff.put("name", call.param("name").trim());
        staff.put("mobile", call.param("mobile"));
        staff.put("roleId", call.param("roleId"));
        staff.put("permissionIds", call.param("permissionIds"));
        server.table("staff").add(staff);
        return Reply.json(shown(staff));
    }

    private Reply modifyOperator(Call call) {
        JSONObject staff = server.find("staff", "id", call.param("id"));
        if (staff == null || !staff.getString("merchantNo").equals(merchantNo(call))) {
            return Reply.error(404, "操作员不存在");
        }
        String reason = checkOperator(call);
        if (reason != null) {
            return Reply.error(400, reason);
        }
        if (mobileUsed(call.param("mobile"), staff.getString("id"))) {
            return Reply.error(409, "该手机号已被使用");
        }
        staff.put("name", call.param("name").trim());
        staff.put("mobile", call.param("mobile"));
        staff.put("roleId", call.param("roleId"));
        staff.put("permissionIds", call.param("permissionIds"));
        return Reply.json(shown(staff));
    }
}
