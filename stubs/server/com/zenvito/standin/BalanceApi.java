// Stand-in for the payment backend (see StandInServer): the merchant's balance ledger and settlement bills.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * HttpService getPayments (section "资产, 余额与理财") and getSettlementBills (section "结算账单"),
 * for the merchant of the caller's store. Data from balance.json, dated relative to today:
 * "ledgers" (incomes C and expenses D of the settlement balance; a withdrawal without a remark goes
 * to the merchant's settlement card) and "settlementBills" (per day, each row paid or failed with a
 * reason). They are stored as "payments" (each with its running number and the balance after it,
 * counted back from the settlement balance that getAssets reports) and "bills" (each with the
 * merchant's name and settlement account, settled at 10:00 of its day).
 */
class BalanceApi implements Api {
    private static final int PAGE_SIZE = 10;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/balance.json"));
        for (Object item : data.getJSONArray("ledgers")) {
            addLedger((JSONObject) item);
        }
        for (Object item : data.getJSONArray("settlementBills")) {
            addBills((JSONObject) item);
        }
        server.auth("getPayments", this::getPayments);
        server.auth("getSettlementBills", this::getSettlementBills);
    }

    private static Calendar day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return day;
    }

    private JSONObject statements(String merchantId) {
        JSONObject merchant = server.find("merchants", "id", merchantId);
        JSONObject statements = merchant == null ? null : merchant.getJSONObject("statements");
        return statements == null ? new JSONObject() : statements;
    }

    private void addLedger(JSONObject ledger) {
        String merchantId = ledger.getString("merchantId");
        JSONObject statements = statements(merchantId);
        List<JSONObject> payments = new ArrayList<>();
        JSONArray entries = ledger.getJSONArray("entries");
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            String tradeTime = new SimpleDateFormat("yyyyMMdd").format(day(entry.getIntValue("daysAgo")).getTime())
                    + entry.getString("time");
            JSONObject payment = new JSONObject(true);
            payment.put("merchantId", merchantId);
            payment.put("runningNo", tradeTime + String.format("%04d", server.table("payments").size() + i));
            payment.put("type", entry.getString("type"));
            payment.put("tradeDesc", entry.getString("tradeDesc"));
            payment.put("tradeAmount", entry.getBigDecimal("tradeAmount"));
            payment.put("tradeTime", tradeTime);
            payment.put("remark", entry.getString("remark"));
            if ("D".equals(entry.getString("type")) && entry.getString("remark").isEmpty()) {
                payment.put("bnkNM", statements.getString("bankName"));
                payment.put("cardNo", statements.getString("bankAcc"));
            }
            payments.add(payment);
        }
        // Newest first; the newest balance is the settlement balance now
        payments.sort(Comparator.comparing((JSONObject p) -> p.getString("runningNo")).reversed());
        JSONObject assets = server.find("assets", "merchantId", merchantId);
        BigDecimal balance = assets == null ? BigDecimal.ZERO : assets.getJSONObject("available").getBigDecimal("settleAcc");
        for (JSONObject payment : payments) {
            payment.put("balance", balance);
            BigDecimal amount = payment.getBigDecimal("tradeAmount");
            balance = "C".equals(payment.getString("type")) ? balance.subtract(amount) : balance.add(amount);
        }
        server.table("payments").addAll(payments);
    }

    private void addBills(JSONObject day) {
        String merchantId = day.getString("merchantId");
        JSONObject merchant = server.find("merchants", "id", merchantId);
        JSONObject statements = statements(merchantId);
        Calendar settled = day(day.getIntValue("daysAgo"));
        settled.set(Calendar.HOUR_OF_DAY, 10);
        settled.set(Calendar.MINUTE, 0);
        settled.set(Calendar.SECOND, 0);
        settled.set(Calendar.MILLISECOND, 0);
        for (Object item : day.getJSONArray("rows")) {
            JSONObject row = (JSONObject) item;
            JSONObject bill = new JSONObject(true);
            bill.put("merchantName", merchant == null ? null : merchant.getJSONObject("basic").getString("name"));
            bill.put("merchantNo", merchantId);
            bill.put("accountName", statements.getString("bankAccName"));
            bill.put("accountNo", statements.getString("bankAcc"));
            bill.put("amount", row.getBigDecimal("amount"));
            bill.put("status", row.getString("status"));
            bill.put("reason", row.getString("reason") == null ? "" : row.getString("reason"));
            bill.put("settlementDate", settled.getTimeInMillis());
            server.table("bills").add(bill);
        }
    }

    private static String merchantId(Call call) {
        return call.operator == null ? null : call.operator.getString("merchantId");
    }

    /** "YYYYMMDDhhmmss,YYYYMMDDhhmmss"; a bound given as a day alone covers the whole day. */
    private Reply getPayments(Call call) {
        String merchantId = merchantId(call);
        String[] range = String.valueOf(call.param("timeRange")).split(",");
        if (merchantId == null) {
            return Reply.error(400, "当前账号还没有商户");
        }
        if (range.length != 2) {
            return Reply.error(400, "请选择查询时间");
        }
        String start = pad(range[0], "000000");
        String end = pad(range[1], "235959");
        String type = call.param("type") == null ? "" : call.param("type");
        String after = call.param("lastRunningNo");
        JSONArray page = new JSONArray();
        boolean past = after == null || after.isEmpty();
        for (Object item : server.table("payments")) {
            JSONObject payment = (JSONObject) item;
            String time = payment.getString("tradeTime");
            if (!merchantId.equals(payment.getString("merchantId")) || time.compareTo(start) < 0 || time.compareTo(end) > 0
                    || !type.isEmpty() && !type.equals(payment.getString("type"))) {
                continue;
            }
            if (past && page.size() < PAGE_SIZE) {
                JSONObject shown = (JSONObject) payment.clone();
                shown.remove("merchantId");
                shown.remove("type");
                page.add(shown);
            }
            past = past || payment.getString("runningNo").equals(after);
        }
        return page.isEmpty() ? Reply.empty() : Reply.json(page);
    }

    private static String pad(String time, String dayPart) {
        String digits = time.trim();
        return digits.length() >= 14 ? digits.substring(0, 14) : digits.substring(0, Math.min(8, digits.length())) + dayPart;
    }

    /** start / end "yyyy-MM-dd HH:mm:ss" (anything after the seconds is ignored) or "yyyy-MM-dd". */
    private Reply getSettlementBills(Call call) throws ParseException {
        String merchantId = merchantId(call);
        if (merchantId == null) {
            return Reply.error(400, "当前账号还没有商户");
        }
        if (call.param("start") == null || call.param("end") == null) {
            return Reply.error(400, "请选择查询时间");
        }
        long start = time(call.param("start"), "00:00:00");
        long end = time(call.param("end"), "23:59:59");
        JSONArray bills = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal success = BigDecimal.ZERO;
        for (Object item : server.table("bills")) {
            JSONObject bill = (JSONObject) item;
            long date = bill.getLongValue("settlementDate");
            if (merchantId.equals(bill.getString("merchantNo")) && date >= start && date <= end) {
                bills.add(bill);
                total = total.add(bill.getBigDecimal("amount"));
                if ("成功".equals(bill.getString("status"))) {
                    success = success.add(bill.getBigDecimal("amount"));
                }
            }
        }
        if (bills.isEmpty()) {
            return Reply.empty();
        }
        JSONObject answer = new JSONObject(true);
        answer.put("resultList", bills);
        answer.put("totalAmount", money(total));
        answer.put("successAmount", money(success));
        answer.put("failAmount", money(total.subtract(success)));
        return Reply.json(answer);
    }

    private static long time(String value, String dayPart) throws ParseException {
        String text = value.trim();
        text = text.length() >= 19 ? text.substring(0, 19) : text.substring(0, Math.min(10, text.length())) + " " + dayPart;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
