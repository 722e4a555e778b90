// Stand-in for the payment backend (see StandInServer): banks, branches, picture storage, agreements.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HttpService section "银行, 图片与协议". Banks and branches come from pickers.json. Uploaded
 * pictures are kept by id (db table "pictures" holds who sent what, the bytes live in
 * {@link #files}) and served under img/{id}; a merchant's pictures by their fixed names under
 * img/old/{merchantNo}/{name}; agreement pages under agreement/{name}.html.
 */
class PickersApi implements Api {
    /** The fixed picture names of a merchant and the Basic/Statements field holding each. */
    private static final String[][] OLD_NAMES = {
            {"billboard.png", "doorHeadImg"}, {"cashier.png", "cashierImg"}, {"instore.png", "inStoreImg"},
            {"bizLicense.png", "busLtcImg"}, {"idCardFront.png", "idCardFrontImg"},
            {"idCardOpposite.png", "idCardOppositeImg"}, {"accOpeningLicense.png", "accOpeningImg"},
            {"settleCardFront.png", "settleCardFrontImg"}, {"settleCardOppositeImg.png", "settleCardOppositeImg"},
            {"crpAboveImg.png", "crpAboveImg"}, {"principalImg.png", "principalImg"},
            {"principalByHandImg.png", "principalByHandImg"}};
    private StandInServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        JSONObject data = JSON.parseObject(StandInServer.resource("/pickers.json"));
        server.db.put("banks", data.getJSONArray("banks"));
        server.db.put("subbranches", data.getJSONArray("subbranches"));
        server.auth("getBanks", this::getBanks);
        server.auth("getSubbranches", this::getSubbranches);
        server.auth("uploadMerchantPic", this::uploadMerchantPic);
        server.auth("uploadFile", this::uploadFile);
        server.file("img/", this::image);
        server.file("img/old/", this::oldImage);
        server.file("agreement/", call -> {
            byte[] page = StandInServer.resourceBytes("/" + call.path);
            return page == null ? Reply.error(404, "文件不存在") : new Reply(200, "text/html; charset=utf-8", page);
        });
    }

    private Reply getBanks(Call call) {
        String name = call.param("bankName");
        JSONArray banks = new JSONArray();
        for (Object bank : server.table("banks")) {
            if (matches((JSONObject) bank, name)) {
                banks.add(bank);
            }
        }
        return byLetter(banks);
    }

    private Reply getSubbranches(Call call) {
        JSONArray branches = new JSONArray();
        for (Object item : server.table("subbranches")) {
            JSONObject branch = (JSONObject) item;
            if (branch.getString("bankCode").equals(call.param("bankCode"))
                    && branch.getString("cityCode").equals(call.param("cityCode"))
                    && (call.param("provinceCode") == null || branch.getString("provCode").equals(call.param("provinceCode")))) {
                branches.add(branch);
            }
        }
        return byLetter(branches);
    }

    private static boolean matches(JSONObject row, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String key = keyword.toLowerCase();
        return row.getString("name").contains(keyword) || row.getString("fullPinyin").contains(key)
                || row.getString("shortPinyin").contains(key);
    }

    /** {"A":[...],...} by the first letter of the full pinyin; 204 when nothing is left. */
    private static Reply byLetter(JSONArray rows) {
        if (rows.isEmpty()) {
            return Reply.empty();
        }
        JSONObject answer = new JSONObject(true);
        for (Object item : rows) {
            JSONObject row = (JSONObject) item;
            JSONObject shown = new JSONObject();
            for (String key : new String[]{"code", "name", "fullPinyin", "shortPinyin"}) {
                shown.put(key, row.getString(key));
            }
            String letter = row.getString("fullPinyin").substring(0, 1).toUpperCase();
            if (answer.getJSONArray(letter) == null) {
                answer.put(letter, new JSONArray());
            }
            answer.getJSONArray(letter).add(shown);
        }
        return Reply.json(answer);
    }

    /** Every file part is stored; the answer gives each part's id under the part's own name. */
    private Reply uploadMerchantPic(Call call) {
        Map<String, byte[]> parts = parts(call);
        if (parts.isEmpty()) {
            return Reply.error(400, "请选择要上传的图片");
        }
        JSONObject ids = new JSONObject(true);
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!isImage(part.getValue())) {
                return Reply.error(400, "图片格式不正确");
            }
            ids.put(part.getKey(), store(call, part.getKey(), part.getValue()));
        }
        JSONObject answer = new JSONObject();
        answer.put("result", ids);
        return Reply.json(answer);
    }

    private Reply uploadFile(Call call) {
        Map<String, byte[]> parts = parts(call);
        if (parts.size() != 1 || !isImage(parts.values().iterator().next())) {
            return Reply.error(400, "请上传图片文件");
        }
        Map.Entry<String, byte[]> part = parts.entrySet().iterator().next();
        return Reply.text(store(call, part.getKey(), part.getValue()));
    }

    private String store(Call call, String key, byte[] data) {
        String id = StandInServer.randomHex(12);
        files.put(id, data);
        JSONObject picture = new JSONObject();
        picture.put("id", id);
        picture.put("accountId", call.account.getString("accountId"));
        picture.put("paramKey", key);
        server.table("pictures").add(picture);
        return id;
    }

    /** img/{id}, the same picture with or without ?size=big; a legacy merchant's pictures by their names too. */
    private Reply image(Call call) {
        String name = call.path.substring("img/".length());
        byte[] data = files.get(name);
        for (Object legacy : server.table("legacyMerchants")) {
            if (data == null && ((JSONObject) legacy).containsValue(name)) {
                data = StandInServer.resourceBytes("/img/legacy_photo.png");
            }
        }
        return data == null ? Reply.error(404, "文件不存在") : new Reply(200, imageType(data), data);
    }

    /**
     * img/old/{merchantNo}/{name}: for a merchant of the "merchants" table the picture its
     * application uploaded; for a legacy merchant the catalogue's picture of that name.
     */
    private Reply oldImage(Call call) {
        String[] path = call.path.substring("img/old/".length()).split("/");
        if (path.length != 2) {
            return Reply.error(404, "文件不存在");
        }
        JSONObject merchant = server.find("merchants", "id", path[0]);
        if (merchant != null) {
            Map<String, String> fields = new HashMap<>();
            for (String[] name : OLD_NAMES) {
                fields.put(name[0], name[1]);
            }
            String field = fields.get(path[1]);
            String id = null;
            for (String part : new String[]{"basic", "statements"}) {
                if (field != null && id == null && merchant.getJSONObject(part) != null) {
                    id = merchant.getJSONObject(part).getString(field);
                }
            }
            // 种子数据中的商户图片是 img/ 下的资源文件
            byte[] data = id == null ? null : files.containsKey(id) ? files.get(id) : StandInServer.resourceBytes("/img/" + id);
            return data == null ? Reply.error(404, "文件不存在") : new Reply(200, imageType(data), data);
        }
        JSONObject legacy = server.find("legacyMerchants", "id", path[0]);
        if (legacy != null && legacy.containsValue(path[1])) {
            return new Reply(200, "image/png", StandInServer.resourceBytes("/img/legacy_photo.png"));
        }
        return Reply.error(404, "文件不存在");
    }

    private static boolean isImage(byte[] data) {
        return data.length > 3 && ((data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G'
                || (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8);
    }

    private static String imageType(byte[] data) {
        return (data[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg";
    }

    /** The file parts of a multipart/form-data body: part name -> bytes. */
    private static Map<String, byte[]> parts(Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (name >= 0 && head.contains("filename=")) {
                String key = head.substring(name + 6, head.indexOf('"', name + 6));
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                parts.put(key, data);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
