// Stand-in for the payment backend (see StandInServer): fee packs and rates, POS catalogue, POS applications, terminals, operator rights.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * HttpService sections "费率与 D0" (packs, rates), "POS, 终端与二维码" (catalogue, applications,
 * terminals, activation) and "店员" (rights). Seeded from seed_pos.json:
 * <ul>
 * <li>feePacks: packs on offer (from/to: turnover band in 万元, months: validity);</li>
 * <li>merchantPacks: packs bought {merchantNo, packId, startDate, endDate (yyyyMMdd), turnover (元, this period)};
 * a seed row may give startDaysAgo + months instead of the dates;</li>
 * <li>merchantRates: rate rows by mercId (feeLvlBasFlg "1" = the primary row);</li>
 * <li>posBrands, posTypes (by mfrNo), posModels (specs and deposit by modNo);</li>
 * <li>posApplications: {aplId, merchantNo, aplType "01" POS / "02" pack, goodsId, number, amount, status, createTime, payInfo};</li>
 * <li>terminals: {terminalNo, serialNo, merchantNo (absent: not yet bound), modNo, terminalState "Y" active / "N"};</li>
 * <li>operatorRights: the roles an operator can have.</li>
 * </ul>
 */
class PosApi implements Api {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(StandInServer.resource("/seed_pos.json"));
        for (String table : seed.keySet()) {
            server.db.putIfAbsent(table, seed.get(table));
        }
        for (Object item : server.table("merchantPacks")) {
            JSONObject bought = (JSONObject) item;
            if (bought.containsKey("startDaysAgo")) {
                LocalDate start = LocalDate.now().minusDays(bought.getIntValue("startDaysAgo"));
                bought.put("startDate", start.format(DAY));
                bought.put("endDate", start.plusMonths(bought.getIntValue("months")).minusDays(1).format(DAY));
            }
        }
        server.auth("getMercPack", this::getMercPack);
        server.auth("getBaseRateInformation", this::getBaseRateInformation);
        server.auth("getRateInformation", this::getRateInformation);
        server.auth("getPosBrands", call -> Reply.json(server.table("posBrands")));
        server.auth("getPosTypes", this::getPosTypes);
        server.auth("getPosModels", this::getPosModels);
        server.auth("getPosApplyRecords", this::getPosApplyRecords);
        server.auth("getPosList", this::getPosList);
        server.auth("getPostActivationState", this::getPostActivationState);
        server.auth("posActivation", this::posActivation);
        server.auth("getOperatorRights", call -> Reply.json(server.table("operatorRights")));
    }

    private static String merchantNo(Call call) {
        return call.operator == null ? null : call.operator.getString("merchantId");
    }

    private static Reply noMerchant() {
        return Reply.error(400, "商户尚未入网");
    }

    // ------------------------------------------------------------------ fee packs and rates

    /** The pack the merchant holds today, or null. */
    private JSONObject currentPack(String merchantNo) {
        String today = LocalDate.now().format(DAY);
        JSONObject current = null;
        for (Object item : server.table("merchantPacks")) {
            JSONObject bought = (JSONObject) item;
            if (bought.getString("merchantNo").equals(merchantNo) && bought.getString("startDate").compareTo(today) <= 0
                    && bought.getString("endDate").compareTo(today) >= 0) {
                current = bought;
            }
        }
        return current;
    }

    private Reply getMercPack(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        JSONObject bought = currentPack(merchantNo);
        // 新购套餐从当前套餐到期的次日 (没有时从今天) 起算
        LocalDate start = bought == null ? LocalDate.now() : LocalDate.parse(bought.getString("endDate"), DAY).plusDays(1);
        JSONArray packs = new JSONArray();
        for (Object item : server.table("feePacks")) {
            JSONObject pack = (JSONObject) ((JSONObject) item).clone();
            pack.put("estimateStartDate", start.format(DAY));
            pack.put("estimateEndDate", start.plusMonths(pack.getIntValue("months")).minusDays(1).format(DAY));
            packs.add(pack);
        }
        JSONObject answer = new JSONObject();
        answer.put("merchantNo", merchantNo);
        answer.put("packs", packs);
        answer.put("hasPack", bought != null);
        answer.put("remindRenew", false);
        answer.put("remindUpgrade", false);
        answer.put("warningLevel", 0);
        answer.put("decision", "None");
        if (bought != null) {
            JSONObject pack = (JSONObject) server.find(packs, "id", bought.getString("packId")).clone();
            pack.put("estimateStartDate", bought.getString("startDate"));
            pack.put("estimateEndDate", bought.getString("endDate"));
            BigDecimal quota = pack.getBigDecimal("to").multiply(BigDecimal.valueOf(10000));
            BigDecimal usage = bought.getBigDecimal("turnover");
            BigDecimal percent = usage.multiply(BigDecimal.valueOf(100)).divide(quota, 1, RoundingMode.HALF_UP);
            JSONObject currentPack = new JSONObject();
            currentPack.put("packId", pack.getString("id"));
            currentPack.put("pack", pack);
            currentPack.put("feeRate", pack);
            currentPack.put("packName", pack.getString("title"));
            currentPack.put("startDate", bought.getString("startDate"));
            currentPack.put("endDate", bought.getString("endDate"));
            currentPack.put("usage", usage.setScale(0, RoundingMode.DOWN).toPlainString());
            currentPack.put("remains", quota.subtract(usage).max(BigDecimal.ZERO).setScale(0, RoundingMode.DOWN).toPlainString());
            currentPack.put("usagePercent", percent);
            answer.put("currentPack", currentPack);
            long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(bought.getString("endDate"), DAY));
            boolean remindUpgrade = percent.compareTo(BigDecimal.valueOf(80)) >= 0;
            boolean remindRenew = daysLeft <= 30;
            answer.put("remindUpgrade", remindUpgrade);
            answer.put("remindRenew", remindRenew);
            if (remindUpgrade) {
                answer.put("warningLevel", percent.compareTo(BigDecimal.valueOf(100)) >= 0 ? 2 : 1);
                answer.put("decision", "Upgrade");
                answer.put("tips", "您的套餐额度已使用" + percent.toPlainString() + "%，建议升级套餐");
            } else if (remindRenew) {
                answer.put("warningLevel", 1);
                answer.put("decision", "Renew");
                answer.put("tips", "您的套餐将在" + daysLeft + "天后到期，请及时续费");
            }
        }
        return Reply.json(answer);
    }

    private JSONArray rates(String merchantNo) {
        JSONArray rows = new JSONArray();
        for (Object item : server.table("merchantRates")) {
            if (merchantNo.equals(((JSONObject) item).getString("mercId"))) {
                rows.add(item);
            }
        }
        return rows;
    }

    private Reply getBaseRateInformation(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        JSONArray rows = rates(merchantNo);
        return rows.isEmpty() ? Reply.empty() : Reply.json(rows);
    }

    private Reply getRateInformation(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        JSONObject primary = server.find(rates(merchantNo), "feeLvlBasFlg", "1");
        return primary == null ? Reply.error(404, "没有费率信息") : Reply.json(primary);
    }

    // ------------------------------------------------------------------ POS catalogue

    private Reply getPosTypes(Call call) {
        JSONArray types = new JSONArray();
        for (Object item : server.table("posTypes")) {
            JSONObject type = (JSONObject) item;
            if (type.getString("mfrNo").equals(call.param("brandCode"))) {
                types.add(type);
            }
        }
        return Reply.json(types);
    }

    /** A model's type row, with its brand's name as vendorName. */
    private JSONObject typeOf(String modNo) {
        JSONObject type = server.find("posTypes", "modNo", modNo);
        JSONObject brand = type == null ? null : server.find("posBrands", "mfrNo", type.getString("mfrNo"));
        if (brand == null) {
            return null;
        }
        JSONObject joined = (JSONObject) type.clone();
        joined.put("mfrNm", brand.getString("mfrNm"));
        return joined;
    }

    private Reply getPosModels(Call call) {
        JSONArray models = new JSONArray();
        for (Object item : server.table("posModels")) {
            JSONObject model = (JSONObject) ((JSONObject) item).clone();
            JSONObject type = typeOf(model.getString("code"));
            model.put("name", type.getString("modNm"));
            model.put("vendorName", type.getString("mfrNm"));
            model.put("type", type.getIntValue("epTyp"));
            models.add(model);
        }
        return Reply.json(models);
    }

    // ------------------------------------------------------------------ applications

    /** Nested objects go out as JSON strings, as the app expects (it unescapes them). */
    private Reply getPosApplyRecords(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        JSONArray records = new JSONArray();
        for (Object item : server.table("posApplications")) {
            JSONObject application = (JSONObject) item;
            if (!merchantNo.equals(application.getString("merchantNo"))) {
                continue;
            }
            JSONObject record = new JSONObject();
            for (String key : new String[]{"aplId", "number", "amount", "status", "createTime"}) {
                record.put(key, application.get(key));
            }
            if ("02".equals(application.getString("aplType"))) {
                record.put("goodsName", server.find("feePacks", "id", application.getString("goodsId")).getString("title"));
            } else {
                JSONObject type = typeOf(application.getString("goodsId"));
                record.put("goodsName", type.getString("mfrNm") + " " + type.getString("modNm"));
            }
            if (application.getJSONObject("payInfo") != null) {
                record.put("payInfo", application.getJSONObject("payInfo").toJSONString());
            }
            records.add(0, record);
        }
        return records.isEmpty() ? Reply.empty() : Reply.json(records);
    }

    // ------------------------------------------------------------------ terminals

    private JSONObject terminalRow(JSONObject terminal) {
        JSONObject type = typeOf(terminal.getString("modNo"));
        JSONObject row = (JSONObject) terminal.clone();
        row.remove("merchantNo");
        row.put("vendorNo", type.getString("mfrNo"));
        row.put("vendorName", type.getString("mfrNm"));
        row.put("modeNo", type.getString("modNo"));
        row.put("modeName", type.getString("modNm"));
        row.put("epTyp", type.getIntValue("epTyp"));
        row.put("terminalType", type.getString("epTyp"));
        return row;
    }

    private Reply getPosList(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        JSONArray rows = new JSONArray();
        for (Object item : server.table("terminals")) {
            JSONObject terminal = (JSONObject) item;
            if (merchantNo.equals(terminal.getString("merchantNo"))) {
                rows.add(terminalRow(terminal));
            }
        }
        return rows.isEmpty() ? Reply.empty() : Reply.json(rows);
    }

    /** {terminalNo, randomKey, merchantNo, qrCode, canRegister}; the qrCode is the merchant's collection code once active. */
    private JSONObject activationInfo(JSONObject terminal, String merchantNo) {
        boolean active = "Y".equals(terminal.getString("terminalState"));
        JSONObject merchant = server.find("merchants", "id", merchantNo);
        JSONObject info = new JSONObject();
        info.put("terminalNo", terminal.getString("terminalNo"));
        info.put("randomKey", StandInServer.randomHex(8));
        info.put("merchantNo", merchantNo);
        if (active && merchant != null && merchant.getJSONObject("basic") != null) {
            info.put("qrCode", merchant.getJSONObject("basic").getString("qr"));
        }
        info.put("canRegister", !active);
        return info;
    }

    private Reply getPostActivationState(Call call) {
        String merchantNo = merchantNo(call);
        JSONObject terminal = server.find("terminals", "terminalNo", call.param("terminalNo"));
        if (merchantNo == null || terminal == null || !merchantNo.equals(terminal.getString("merchantNo"))) {
            return Reply.error(404, "终端不存在");
        }
        return Reply.json(activationInfo(terminal, merchantNo));
    }

    /** Binds the terminal to the merchant and marks it active when its serial number and model match. */
    private Reply posActivation(Call call) {
        String merchantNo = merchantNo(call);
        if (merchantNo == null) {
            return noMerchant();
        }
        String terminalNo = call.param("terminalNo");
        if (terminalNo == null || terminalNo.isEmpty()) {
            return Reply.error(400, "请输入终端号");
        }
        JSONObject terminal = server.find("terminals", "terminalNo", terminalNo);
        if (terminal == null) {
            return Reply.error(404, "终端不存在");
        }
        String owner = terminal.getString("merchantNo");
        if (owner != null && !owner.equals(merchantNo)) {
            return Reply.error(409, "终端已绑定其他商户");
        }
        if (!terminal.getString("serialNo").equals(call.param("serialNo"))) {
            return Reply.error(400, "终端序列号不符");
        }
        JSONObject type = typeOf(terminal.getString("modNo"));
        if (!type.getString("mfrNo").equals(call.param("brandCode")) || !type.getString("modNo").equals(call.param("typeCode"))) {
            return Reply.error(400, "终端型号不符");
        }
        if ("Y".equals(terminal.getString("terminalState"))) {
            return Reply.error(409, "终端已激活");
        }
        terminal.put("merchantNo", merchantNo);
        terminal.put("terminalState", "Y");
        terminal.put("updateDate", LocalDate.now().format(DAY));
        return Reply.json(activationInfo(terminal, merchantNo));
    }
}
