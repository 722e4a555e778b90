// Stand-in for the payment backend (see StandInServer): the finance (second) account.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * HttpService finance members (FIN001_00031 open, FIN001_0020 set pay password, FIN001_0021 reset
 * it, FIN001_05031 ledger, FIN002_0050 withdrawal). Their params are a signed finance bean: "sign"
 * is MD5 of the values named in {@link #SIGN_FIELDS} (null as "null") plus the app secret. Answers
 * are 200 with {retCode "0000" or an error code, retMsg, funCode, seq, ...}; an empty ledger page is 204.
 * <p>
 * Data from finance.json: an extra account with its merchant and assets, "financeProduct" (yields of
 * the last seven days) and "financeAccounts" keyed by accountId, each with its pay password (the
 * PassGuard ciphertext, compared as stored) and ledger. A seed ledger entry with "daily" repeats
 * every day from daysAgo to yesterday; income entries earn balance x seven-day yield / 365.
 * Every change is written into the merchant's "assets" row, which getAssets reports.
 */
class FinanceApi implements Api {
    private static final String[][] SIGN_FIELDS = {
            {"FIN001_00031", "seq", "funCode", "userId", "userName", "certCode", "mobileNo", "randNum", "bankAccount"},
            {"FIN001_0020", "seq", "funCode", "userId", "pwdType", "pwd", "pwdKey", "pwdConfirm", "pwdConfirmKey"},
            {"FIN001_0021", "seq", "funCode", "userId", "mobileNo", "randNum", "newPwd", "newPwdKey"},
            {"FIN001_05031", "seq", "funCode", "type", "pageNum", "pageSize"},
            {"FIN002_0050", "seq", "funCode", "userId", "payAmt", "payPwd", "payPwdKey"},
    };
    private StandInServer server;
    private JSONObject product;

    private interface FinHandler {
        Reply handle(Call call, JSONObject account) throws Exception;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/finance.json"));
        for (String table : new String[]{"accounts", "merchants", "assets", "financeAccounts"}) {
            server.table(table).addAll(data.getJSONArray(table));
        }
        product = data.getJSONObject("financeProduct");
        JSONArray days = product.getJSONArray("sevenDays");
        for (int i = 0; i < days.size(); i++) {
            days.getJSONObject(i).put("createDt", new SimpleDateFormat("MMdd").format(daysAgo(days.size() - i)));
        }
        for (Object item : server.table("financeAccounts")) {
            expandLedger((JSONObject) item);
        }
        for (Object item : server.table("accounts")) {
            syncAssets((JSONObject) item);
        }
        for (String[] fields : SIGN_FIELDS) {
            server.auth(fields[0], call -> finance(call, fields));
        }
    }

    private FinHandler handler(String funCode) {
        switch (funCode) {
            case "FIN001_00031":
                return this::openAccount;
            case "FIN001_0020":
                return this::setPassword;
            case "FIN001_0021":
                return this::resetPassword;
            case "FIN001_05031":
                return this::ledger;
            default:
                return this::withdraw;
        }
    }

    private Reply finance(Call call, String[] fields) throws Exception {
        StringBuilder content = new StringBuilder();
        for (int i = 1; i < fields.length; i++) {
            content.append(call.param(fields[i]));
        }
        if (!StandInServer.md5(content.toString().replace("\n", "") + StandInServer.APP_SECRET).equals(call.param("sign"))) {
            return fail(call, "9001", "报文签名错误");
        }
        if (call.param("userId") != null && !call.param("userId").equals(call.account.getString("account"))) {
            return fail(call, "1001", "用户不符");
        }
        return handler(fields[0]).handle(call, server.find("financeAccounts", "accountId", call.account.getString("accountId")));
    }

    // ------------------------------------------------------------------ calls

    private Reply openAccount(Call call, JSONObject account) {
        if (account != null) {
            return fail(call, "2001", "已开通理财账户");
        }
        for (String key : new String[]{"userName", "certCode", "mobileNo", "bankAccount"}) {
            if (isEmpty(call.param(key))) {
                return fail(call, "1002", "开户信息不完整");
            }
        }
        if (!server.checkSmsCode(call.param("mobileNo"), call.param("randNum"))) {
            return fail(call, "1003", "短信验证码错误");
        }
        account = new JSONObject();
        account.put("accountId", call.account.getString("accountId"));
        account.put("vaccountNo", "6236" + String.valueOf(System.nanoTime()).substring(0, 12));
        for (String key : new String[]{"mobileNo", "userName", "certCode", "bankAccount", "bankNm", "wcLbnkNo",
                "opnBnkDesc", "opnBnkProv", "opnBnkCity"}) {
            account.put(key, call.param(key));
        }
        account.put("bankName", call.param("openBnk"));
        account.put("ledger", new JSONArray());
        server.table("financeAccounts").add(account);
        syncAssets(call.account);
        JSONObject answer = answer(call);
        for (String key : new String[]{"vaccountNo", "opnBnkCity", "opnBnkProv", "opnBnkDesc", "bankNm", "wcLbnkNo", "bankName"}) {
            answer.put(key, account.getString(key));
        }
        return Reply.json(answer);
    }

    private Reply setPassword(Call call, JSONObject account) {
        if (account == null) {
            return fail(call, "2002", "未开通理财账户");
        }
        if (account.getString("pwd") != null && !account.getString("pwd").equals(call.param("payPwd"))) {
            return fail(call, "2003", "支付密码已设置");
        }
        return storePassword(call, account, call.param("pwd"), call.param("pwdKey"));
    }

    private Reply resetPassword(Call call, JSONObject account) {
        if (account == null) {
            return fail(call, "2002", "未开通理财账户");
        }
        if (!account.getString("mobileNo").equals(call.param("mobileNo"))
                || !server.checkSmsCode(call.param("mobileNo"), call.param("randNum"))) {
            return fail(call, "1003", "短信验证码错误");
        }
        return storePassword(call, account, call.param("newPwd"), call.param("newPwdKey"));
    }

    private Reply storePassword(Call call, JSONObject account, String pwd, String pwdKey) {
        if (isEmpty(pwd) || !pwd.equals(call.param("pwdConfirm")) || isEmpty(pwdKey)) {
            return fail(call, "1004", "两次输入的密码不一致");
        }
        account.put("pwd", pwd);
        account.put("pwdKey", pwdKey);
        return Reply.json(answer(call));
    }

    /** Newest first, filtered by type, one page of pageSize. */
    private Reply ledger(Call call, JSONObject account) {
        if (account == null) {
            return fail(call, "2002", "未开通理财账户");
        }
        String type = call.param("type");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray ledger = account.getJSONArray("ledger");
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (isEmpty(type) || type.equals(ledger.getJSONObject(i).getString("type"))) {
                rows.add(ledger.getJSONObject(i));
            }
        }
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        int from = (pageNum - 1) * pageSize;
        if (pageNum < 1 || pageSize < 1 || from >= rows.size()) {
            return Reply.empty();
        }
        JSONObject answer = answer(call);
        answer.put("pageCount", rows.size());
        answer.put("accountList", rows.subList(from, Math.min(rows.size(), from + pageSize)));
        return Reply.json(answer);
    }

    private Reply withdraw(Call call, JSONObject account) {
        if (account == null) {
            return fail(call, "2002", "未开通理财账户");
        }
        if (account.getString("pwd") == null) {
            return fail(call, "2004", "请先设置支付密码");
        }
        if (!account.getString("pwd").equals(call.param("payPwd")) || !account.getString("pwdKey").equals(call.param("payPwdKey"))) {
            return fail(call, "3001", "支付密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("payAmt")).setScale(2, RoundingMode.HALF_UP);
        } catch (Exception e) {
            return fail(call, "1005", "转出金额错误");
        }
        BigDecimal balance = balance(account);
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return fail(call, "3002", "转出金额超过可用余额");
        }
        Date now = new Date();
        Calendar arrive = Calendar.getInstance();
        arrive.add(Calendar.DAY_OF_MONTH, 1);
        JSONObject entry = new JSONObject();
        entry.put("type", "101");
        entry.put("AMT", amount);
        entry.put("memo", "转出到银行卡");
        entry.put("state", "0");
        entry.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        entry.put("startDayStr", new SimpleDateFormat("yyyy-MM-dd").format(now));
        entry.put("expectArriveDayStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(arrive.getTime()));
        post(account, entry);
        syncAssets(call.account);
        JSONObject answer = answer(call);
        for (String key : new String[]{"torderId", "orderTime", "expectArriveDayStr", "balance"}) {
            answer.put(key, entry.get(key));
        }
        return Reply.json(answer);
    }

    // ------------------------------------------------------------------ ledger and assets

    /** Seed entries (with daysAgo, time, "daily") become dated ledger rows with running balances. */
    private void expandLedger(JSONObject account) {
        List<JSONObject> entries = new ArrayList<>();
        for (Object item : account.getJSONArray("ledger")) {
            JSONObject seed = (JSONObject) item;
            int last = seed.getBooleanValue("daily") ? 1 : seed.getIntValue("daysAgo");
            for (int days = seed.getIntValue("daysAgo"); days >= last; days--) {
                JSONObject entry = new JSONObject();
                entry.put("type", seed.getString("type"));
                entry.put("AMT", seed.get("AMT"));
                entry.put("memo", seed.getString("memo"));
                entry.put("orderTime", new SimpleDateFormat("yyyy-MM-dd ").format(daysAgo(days)) + seed.getString("time"));
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing(entry -> entry.getString("orderTime")));
        account.put("ledger", new JSONArray());
        for (JSONObject entry : entries) {
            String day = entry.getString("orderTime").substring(0, 10);
            if ("102".equals(entry.getString("type"))) {
                entry.put("AMT", balance(account).multiply(product.getBigDecimal("sevenAnnualIncome"))
                        .divide(new BigDecimal(365), 2, RoundingMode.HALF_UP));
            }
            entry.put("state", "101".equals(entry.getString("type")) ? "1" : "2");
            entry.put("startDayStr", day);
            entry.put("expectArriveDayStr", "101".equals(entry.getString("type")) ? day + " 23:59" : day);
            post(account, entry);
        }
    }

    private void post(JSONObject account, JSONObject entry) {
        BigDecimal old = balance(account);
        BigDecimal amount = entry.getBigDecimal("AMT");
        entry.put("torderId", "T" + StandInServer.randomHex(6));
        entry.put("oldBalance", old);
        entry.put("balance", "101".equals(entry.getString("type")) ? old.subtract(amount) : old.add(amount));
        entry.put("bankAct", account.getString("bankAccount"));
        entry.put("bankName", account.getString("bankName"));
        entry.put("bankNm", account.getString("bankNm"));
        account.getJSONArray("ledger").add(entry);
    }

    private static BigDecimal balance(JSONObject account) {
        JSONArray ledger = account.getJSONArray("ledger");
        return ledger.isEmpty() ? BigDecimal.ZERO.setScale(2) : ledger.getJSONObject(ledger.size() - 1).getBigDecimal("balance");
    }

    /** Writes the product's yields and the account's finance figures into the assets of its default store. */
    private void syncAssets(JSONObject user) {
        JSONObject store = server.defaultStore(user);
        JSONObject assets = store == null ? null : server.find("assets", "merchantId", store.getString("merchantId"));
        if (assets == null) {
            return;
        }
        JSONObject overview = assets.getJSONObject("financeOverview");
        if (overview == null) {
            overview = new JSONObject();
            assets.put("financeOverview", overview);
        }
        overview.put("sevenAnnualIncome", product.get("sevenAnnualIncome"));
        overview.put("millionCopiesIncome", product.get("millionCopiesIncome"));
        overview.put("sevenAnnualIncomeList", product.getJSONArray("sevenDays"));
        JSONObject account = server.find("financeAccounts", "accountId", user.getString("accountId"));
        if (account == null) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(1));
        for (Object item : account.getJSONArray("ledger")) {
            JSONObject entry = (JSONObject) item;
            if ("102".equals(entry.getString("type"))) {
                total = total.add(entry.getBigDecimal("AMT"));
                if (entry.getString("orderTime").startsWith(day)) {
                    yesterday = yesterday.add(entry.getBigDecimal("AMT"));
                }
            }
        }
        overview.put("secondAccState", "1");
        overview.put("balance", balance(account));
        overview.put("gainsTotal", total);
        overview.put("gainsYesterday", yesterday);
        assets.put("gainsTotal", total);
        assets.put("gainsYesterday", yesterday);
        assets.getJSONObject("available").put("financialAcc", balance(account));
    }

    // ------------------------------------------------------------------ helpers

    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JSONObject answer(Call call) {
        JSONObject answer = new JSONObject();
        answer.put("retCode", "0000");
        answer.put("retMsg", "交易成功");
        answer.put("funCode", call.param("funCode"));
        answer.put("seq", call.param("seq"));
        return answer;
    }

    private static Reply fail(Call call, String retCode, String retMsg) {
        JSONObject answer = answer(call);
        answer.put("retCode", retCode);
        answer.put("retMsg", retMsg);
        return Reply.json(answer);
    }
}
