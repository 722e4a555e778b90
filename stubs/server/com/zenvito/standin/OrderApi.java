// Stand-in for the payment backend (see StandInServer): orders, refunds and the refund password.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HttpService section "订单与退款". Orders come from orders.json, dated relative to the day the
 * server starts, into the table "orders"; rowIndex grows with the trade time, and a page holds the
 * newest orders below the lastRowIndex the app sends. Refund passwords (the MD5 the app sends) are
 * kept per merchant in "refundPasswords"; a refund needs a password checked with the same token.
 */
class OrderApi implements Api {
    private static final long CHECK_LIFE = 10 * 60 * 1000L;
    private StandInServer server;
    private int pageSize;
    /** token -> when the refund password was last checked with it */
    private final Map<String, Long> checked = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        server.auth("getOrders", this::getOrders);
        server.auth("getOrderDetail", this::getOrderDetail);
        server.auth("orderRefund", this::orderRefund);
        server.auth("querySetRefund", this::querySetRefund);
        server.auth("setUpReFundPsd", this::setUpReFundPsd);
        server.auth("checkReFundPsd", this::checkReFundPsd);
        server.auth("modifyReFundPsd", this::modifyReFundPsd);
    }

    private void seed() {
        JSONObject data = JSON.parseObject(StandInServer.resource("/orders.json"));
        pageSize = data.getIntValue("pageSize");
        server.table("refundPasswords").addAll(data.getJSONArray("refundPasswords"));
        List<JSONObject> orders = new ArrayList<>();
        for (Object item : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -order.getIntValue("daysAgo"));
            String[] time = order.getString("time").split(":");
            day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            day.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            day.set(Calendar.SECOND, Integer.parseInt(time[2]));
            order.put("tradeDate", new SimpleDateFormat("yyyyMMddHHmmss").format(day.getTime()));
            orders.add(order);
        }
        orders.sort((a, b) -> a.getString("tradeDate").compareTo(b.getString("tradeDate")));
        JSONArray table = server.table("orders");
        for (JSONObject order : orders) {
            order.put("rowIndex", table.size() + 1);
            table.add(order);
        }
    }

    /** The merchant whose orders the caller sees: its store's merchant. */
    private String merchantId(Call call) {
        return call.operator == null ? null : call.operator.getString("merchantId");
    }

    /**
     * timeRange "开始,结束" (yyyyMMddHHmmss); category cups/wechat/alipay, or payType Alipay/WX;
     * orderStatus SUCCESS (state S) or FAIL (any other); 204 when the page is empty.
     */
    private Reply getOrders(Call call) {
        String merchantId = merchantId(call);
        String[] range = call.param("timeRange") == null ? new String[0] : call.param("timeRange").split(",");
        if (range.length != 2) {
            return Reply.error(400, "时间段格式错误");
        }
        String channel = call.param("category");
        if (call.param("payType") != null && !call.param("payType").isEmpty()) {
            channel = "WX".equalsIgnoreCase(call.param("payType")) ? "wechat" : call.param("payType").toLowerCase();
        }
        String status = call.param("orderStatus");
        int last = call.param("lastRowIndex") == null || call.param("lastRowIndex").isEmpty()
                ? Integer.MAX_VALUE : Integer.parseInt(call.param("lastRowIndex"));
        JSONArray page = new JSONArray();
        JSONArray table = server.table("orders");
        for (int i = table.size() - 1; i >= 0 && page.size() < pageSize; i--) {
            JSONObject order = table.getJSONObject(i);
            String date = order.getString("tradeDate");
            if (order.getString("merchantId").equals(merchantId) && order.getIntValue("rowIndex") < last
                    && date.compareTo(range[0].trim()) >= 0 && date.compareTo(range[1].trim()) <= 0
                    && (channel == null || channel.isEmpty() || channel.equals(order.getString("channel")))
                    && (status == null || status.isEmpty() || "SUCCESS".equals(status) == "S".equals(order.getString("tradeSts")))) {
                page.add(view(order, false));
            }
        }
        return page.isEmpty() ? Reply.empty() : Reply.json(page);
    }

    /** idType 1: orderId is the third party's tOrderId; 0: our orderId. */
    private Reply getOrderDetail(Call call) {
        JSONObject order = find(call, call.param("orderId"), "1".equals(call.param("idType")) ? "tOrderId" : "orderId");
        return order == null ? Reply.error(404, "订单不存在") : Reply.json(view(order, true));
    }

    private JSONObject find(Call call, String id, String key) {
        for (Object item : server.table("orders")) {
            JSONObject order = (JSONObject) item;
            if (id != null && id.equals(order.getString(key)) && order.getString("merchantId").equals(merchantId(call))) {
                return order;
            }
        }
        return null;
    }

    /** Card payments give the time as yyyyMMddHHmmss, scan payments as shown. */
    private JSONObject view(JSONObject order, boolean detail) {
        JSONObject shown = new JSONObject();
        for (String key : new String[]{"orderId", "tOrderId", "tradeSts", "tradeType", "orgNo"}) {
            shown.put(key, order.getString(key));
        }
        String date = order.getString("tradeDate");
        if (order.getString("bankCode") == null) {
            date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " "
                    + date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);
        }
        shown.put("tradeTime", date);
        if (detail) {
            shown.put("amount", order.getBigDecimal("amount"));
            for (String key : new String[]{"bankCardNo", "sn", "batchNo", "traceAuditNo"}) {
                shown.put(key, order.getString(key));
            }
        } else {
            shown.put("amount", order.getBigDecimal("amount").setScale(2).toPlainString());
            shown.put("bankCode", order.getString("bankCode"));
            shown.put("rowIndex", order.getString("rowIndex"));
        }
        return shown;
    }

    /** A paid order (state S) once, for at most its amount, after the password was checked. */
    private Reply orderRefund(Call call) {
        JSONObject order = find(call, call.param("orderId"), "orderId");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount"));
        } catch (Exception e) {
            amount = null;
        }
        Long at = checked.get(call.header("TOKEN"));
        if (order == null) {
            return result("A", "订单不存在");
        } else if ("E".equals(order.getString("tradeSts"))) {
            return result("A", "订单已退款");
        } else if (!"S".equals(order.getString("tradeSts"))) {
            return result("A", "订单未支付成功, 不能退款");
        } else if (amount == null || amount.signum() <= 0 || amount.compareTo(order.getBigDecimal("amount")) > 0) {
            return result("A", "退款金额不能超过订单金额");
        } else if (at == null || System.currentTimeMillis() - at > CHECK_LIFE) {
            return result("A", "请先验证退款密码");
        }
        order.put("tradeSts", "E");
        order.put("refundAmount", amount);
        return result("S", "退款成功");
    }

    private JSONObject password(Call call) {
        return server.find("refundPasswords", "merchantId", merchantId(call));
    }

    private Reply querySetRefund(Call call) {
        return password(call) == null ? result("A", "未设置退款密码") : result("S", "已设置退款密码");
    }

    private Reply setUpReFundPsd(Call call) {
        String pwd = call.param("refundPwd");
        if (merchantId(call) == null || pwd == null || pwd.isEmpty()) {
            return result("A", "退款密码不能为空");
        } else if (password(call) != null) {
            return result("A", "退款密码已设置");
        }
        JSONObject row = new JSONObject();
        row.put("merchantId", merchantId(call));
        row.put("refundPwd", pwd.toLowerCase());
        server.table("refundPasswords").add(row);
        return result("S", "设置成功");
    }

    private Reply checkReFundPsd(Call call) {
        JSONObject row = password(call);
        if (row == null) {
            return result("Z", "请先设置退款密码");
        } else if (!row.getString("refundPwd").equalsIgnoreCase(call.param("refundPwd"))) {
            return result("A", "退款密码错误");
        }
        checked.put(call.header("TOKEN"), System.currentTimeMillis());
        return result("S", "验证成功");
    }

    private Reply modifyReFundPsd(Call call) {
        JSONObject row = password(call);
        if (row == null) {
            return result("Z", "请先设置退款密码");
        } else if (!row.getString("refundPwd").equalsIgnoreCase(call.param("oldRefundPwd"))) {
            return result("A", "旧退款密码错误");
        } else if (call.param("refundPwd") == null || call.param("refundPwd").isEmpty()) {
            return result("A", "新退款密码不能为空");
        }
        row.put("refundPwd", call.param("refundPwd").toLowerCase());
        return result("S", "修改成功");
    }

    private static Reply result(String result, String returnMsg) {
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        answer.put("returnMsg", returnMsg);
        return Reply.json(answer);
    }
}
