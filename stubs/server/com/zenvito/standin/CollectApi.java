// Stand-in for the payment backend (see StandInServer): collection code, desk codes, devices, channel upgrade, small-merchant signing.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

/**
 * HttpService sections "商户升级" (upgrade, signing), getAssets and the desk-code calls of "POS,
 * 终端与二维码". Data from collect.json: "assets" per merchant, "deskCodes" (a code with a
 * merchantId is bound to it; the merchant's first code is its collection code, shown as
 * {base}app/qr/{codeNo}), "devices", "tinySigns" (stage "1" in review, "2" signing QR ready, "3"
 * failed with a reason) and "upgrades" (per merchant and channel LZ/LH: status "1" first review,
 * "2" final review, "3" passed on upstream, "4" rejected; upstreamStatus "2"/"3"/"4").
 * Review steps are states in the data. Upgrade pictures are kept by upload id and served under
 * upgrade/{id}/{name}; the signing QR under sign/{merchantId}.png, its page sign/{merchantId}.html.
 */
class CollectApi implements Api {
    /** The pictures an upgrade application needs: all seven for WeChat (LZ), the first five for Alipay (LH). */
    private static final String[] PICTURES = {"doorImage.png", "storeImage.png", "o2oImage.png", "licenseImage.png",
            "cashierImage.png", "doorHeadGroupPhoto.png", "materialGroupPhoto.png"};
    private static final String[] PICTURE_NAMES = {"门头照", "店内环境照", "经营场所照", "营业执照", "收银台照",
            "门头全景照", "物料和员工合影"};
    private StandInServer server;
    /** upload id -> file name -> bytes */
    private final Map<String, Map<String, byte[]>> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/collect.json"));
        for (String table : data.keySet()) {
            server.db.put(table, data.getJSONArray(table));
        }
        server.auth("getAssets", this::getAssets);
        server.auth("getdeviceInfo", this::getdeviceInfo);
        server.auth("getQrList", this::getQrList);
        server.auth("bindQrCodeByScan", this::bindQrCodeByScan);
        server.auth("queryDeskCodeStatus", this::queryDeskCodeStatus);
        server.auth("upLoadMerchantUpgradePic", this::upLoadMerchantUpgradePic);
        server.auth("upgradeMerchantInfo", this::upgradeMerchantInfo);
        server.auth("queryUpgradeStatus", this::queryUpgradeStatus);
        server.auth("queryWISRESTUpstreamStatus", this::queryWISRESTUpstreamStatus);
        server.auth("queryQcodeSignStatus", this::queryQcodeSignStatus);
        server.file("upgrade/", this::upgradePicture);
        server.file("sign/", this::signPage);
    }

    private static String merchantId(Call call) {
        return call.operator == null ? null : call.operator.getString("merchantId");
    }

    private static Reply noMerchant() {
        return Reply.error(400, "当前账号还没有商户");
    }

    // ------------------------------------------------------------------ assets and collection code

    private Reply getAssets(Call call) {
        String account = call.param("account");
        if (account != null && !account.equals(call.account.getString("account"))) {
            return Reply.error(400, "账号不符");
        }
        String merchantId = merchantId(call);
        if (merchantId == null) {
            return noMerchant();
        }
        JSONObject stored = server.find("assets", "merchantId", merchantId);
        JSONObject answer = stored == null ? new JSONObject() : (JSONObject) stored.clone();
        answer.remove("merchantId");
        JSONObject code = server.find("deskCodes", "merchantId", merchantId);
        if (code != null) {
            answer.put("scanpayUrl", call.baseUrl() + "app/qr/" + code.getString("codeNo"));
        }
        return Reply.json(answer);
    }

    // ------------------------------------------------------------------ desk codes and devices

    private Reply getdeviceInfo(Call call) {
        JSONArray devices = new JSONArray();
        for (Object item : server.table("devices")) {
            JSONObject device = (JSONObject) item;
            if (device.getString("merchantId").equals(merchantId(call))) {
                JSONObject shown = new JSONObject(true);
                shown.put("ma", device.getString("ma"));
                shown.put("dm", device.getString("dm"));
                shown.put("sn", device.getString("sn"));
                devices.add(shown);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("qrList", base64(devices.toJSONString()));
        return Reply.json(answer);
    }

    /** The whole body is the Base64 of [{status, codeNo}], empty when the merchant has none. */
    private Reply getQrList(Call call) {
        JSONArray codes = new JSONArray();
        for (Object item : server.table("deskCodes")) {
            JSONObject code = (JSONObject) item;
            if (merchantId(call) != null && merchantId(call).equals(code.getString("merchantId"))) {
                JSONObject shown = new JSONObject(true);
                shown.put("status", "已绑定");
                shown.put("codeNo", code.getString("codeNo"));
                codes.add(shown);
            }
        }
        return Reply.text(codes.isEmpty() ? "" : base64(codes.toJSONString()));
    }

    /** A blank code (空码) becomes the merchant's; the answer is plain text. */
    private Reply bindQrCodeByScan(Call call) {
        JSONObject code = scannedCode(call);
        if (merchantId(call) == null) {
            return noMerchant();
        }
        if (code == null) {
            return Reply.error(404, "无效的二维码");
        }
        if (code.getString("merchantId") != null) {
            return Reply.error(400, "该二维码已被绑定");
        }
        code.put("merchantId", merchantId(call));
        return Reply.text("绑定成功");
    }

    /** A desk code (实码): bound when free, otherwise resultMsg says to whom it belongs. */
    private Reply queryDeskCodeStatus(Call call) {
        JSONObject code = scannedCode(call);
        if (merchantId(call) == null) {
            return noMerchant();
        }
        if (code == null) {
            return Reply.error(404, "无效的桌台码");
        }
        String owner = code.getString("merchantId");
        JSONObject answer = new JSONObject();
        if (owner == null) {
            code.put("merchantId", merchantId(call));
            answer.put("resultMsg", "绑定成功");
        } else if (owner.equals(merchantId(call))) {
            answer.put("resultMsg", "该桌台码已绑定本商户");
        } else {
            answer.put("resultMsg", "该桌台码已被其他商户绑定");
        }
        return Reply.json(answer);
    }

    /** The parameter codeB64 is the Base64 of the scanned text; the code is what follows its last "/". */
    private JSONObject scannedCode(Call call) {
        String encoded = call.param("codeB64");
        if (encoded == null) {
            return null;
        }
        String text;
        try {
            text = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return server.find("deskCodes", "codeNo", text.substring(text.lastIndexOf('/') + 1));
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ channel upgrade

    /** The body is a zip of the picture folder; answers {ext:{result:<upload id>}}. */
    private Reply upLoadMerchantUpgradePic(Call call) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(call.body))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                byte[] data = Call.read(zip);
                if (!entry.isDirectory() && !isImage(data)) {
                    return Reply.error(400, "图片格式不正确");
                }
                if (!entry.isDirectory()) {
                    files.put(name, data);
                }
            }
        }
        if (files.isEmpty()) {
            return Reply.error(400, "请选择要上传的图片");
        }
        String id = StandInServer.randomHex(12);
        uploads.put(id, files);
        JSONObject upload = new JSONObject();
        upload.put("id", id);
        upload.put("accountId", call.account.getString("accountId"));
        server.table("upgradeUploads").add(upload);
        JSONObject ext = new JSONObject();
        ext.put("result", id);
        JSONObject answer = new JSONObject();
        answer.put("ext", ext);
        return Reply.json(answer);
    }

    /** channel "LZ", "LH" or "LH|LZ": a new application (status "1") per channel, unless one is under way. */
    private Reply upgradeMerchantInfo(Call call) {
        String merchantId = merchantId(call);
        if (merchantId == null) {
            return noMerchant();
        }
        String uploadId = call.param("uploadId");
        JSONObject upload = server.find("upgradeUploads", "id", uploadId);
        if (upload == null || !upload.getString("accountId").equals(call.account.getString("accountId"))) {
            return Reply.error(400, "图片不存在, 请重新上传");
        }
        String channelParam = call.param("channel") == null ? "" : call.param("channel");
        String[] channels = channelParam.split("\\|");
        for (String channel : channels) {
            if (!"LZ".equals(channel) && !"LH".equals(channel)) {
                return Reply.error(400, "通道不正确");
            }
            int needed = "LZ".equals(channel) ? PICTURES.length : 5;
            for (int i = 0; i < needed; i++) {
                if (!uploads.get(uploadId).containsKey(PICTURES[i])) {
                    return Reply.error(400, "请上传" + PICTURE_NAMES[i]);
                }
            }
            JSONObject application = application(merchantId, channel);
            if (application != null && !"4".equals(application.getString("status"))) {
                return Reply.error(400, "已有审核中的升级申请");
            }
        }
        for (String channel : channels) {
            JSONObject application = application(merchantId, channel);
            if (application == null) {
                application = new JSONObject();
                application.put("merchantId", merchantId);
                application.put("channel", channel);
                server.table("upgrades").add(application);
            }
            application.put("status", "1");
            application.put("upstreamStatus", "2");
            application.put("uploadId", uploadId);
        }
        return Reply.text("提交成功");
    }

    private Reply queryUpgradeStatus(Call call) {
        JSONObject application = application(merchantId(call), call.param("channel"));
        JSONObject answer = new JSONObject();
        answer.put("merchantStatus", application == null ? "0" : application.getString("status"));
        if (application != null) {
            answer.put("pictureUrl", call.baseUrl() + "upgrade/" + application.getString("uploadId") + "/");
        }
        return Reply.json(answer);
    }

    private Reply queryWISRESTUpstreamStatus(Call call) {
        JSONObject application = application(merchantId(call), call.param("channel"));
        if (application == null) {
            return Reply.error(404, "没有升级申请");
        }
        JSONObject answer = new JSONObject();
        answer.put("merchantStatus", application.getString("upstreamStatus"));
        return Reply.json(answer);
    }

    private JSONObject application(String merchantId, String channel) {
        for (Object item : server.table("upgrades")) {
            JSONObject application = (JSONObject) item;
            if (application.getString("merchantId").equals(merchantId) && application.getString("channel").equals(channel)) {
                return application;
            }
        }
        return null;
    }

    /** upgrade/{uploadId}/{name} */
    private Reply upgradePicture(Call call) {
        String[] path = call.path.substring("upgrade/".length()).split("/");
        Map<String, byte[]> files = path.length == 2 ? uploads.get(path[0]) : null;
        byte[] data = files == null ? null : files.get(path[1]);
        return data == null ? Reply.error(404, "文件不存在") : new Reply(200, "image/png", data);
    }

    private static boolean isImage(byte[] data) {
        return data.length > 3 && ((data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G'
                || (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8);
    }

    // ------------------------------------------------------------------ small-merchant signing

    /** {url, resultMsg}: url (the signing QR image) once the stage is "2". */
    private Reply queryQcodeSignStatus(Call call) {
        String merchantId = merchantId(call);
        JSONObject sign = merchantId == null ? null : server.find("tinySigns", "merchantId", merchantId);
        String stage = sign == null ? "1" : sign.getString("stage");
        JSONObject answer = new JSONObject();
        if ("2".equals(stage)) {
            answer.put("url", call.baseUrl() + "sign/" + merchantId + ".png");
            answer.put("resultMsg", "审核通过, 请扫码签约");
        } else if ("3".equals(stage)) {
            answer.put("resultMsg", "签约申请失败: " + sign.getString("reason"));
        } else {
            answer.put("resultMsg", "审核中");
        }
        return Reply.json(answer);
    }

    /** sign/{merchantId}.png: a QR of the signing page sign/{merchantId}.html. */
    private Reply signPage(Call call) throws Exception {
        String name = call.path.substring("sign/".length());
        String merchantId = name.replaceAll("\\.(png|html)$", "");
        JSONObject sign = server.find("tinySigns", "merchantId", merchantId);
        if (sign == null || !"2".equals(sign.getString("stage"))) {
            return Reply.error(404, "文件不存在");
        }
        if (name.endsWith(".html")) {
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>小微商户签约</h3><p>商户号 "
                    + merchantId + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        BitMatrix matrix = new QRCodeWriter().encode(call.baseUrl() + "sign/" + merchantId + ".html",
                BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }
}
