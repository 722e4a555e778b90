// Stand-in for the payment backend (see StandInServer): the limit-raise photo uploads.
package com.zenvito.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

/**
 * HttpService section "提额". uploadFile keeps each photo (a JPEG or PNG body) for the caller's
 * account in the table "uploads".
 */
class MoneyApi implements Api {
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.auth("uploadFile", this::uploadFile);
    }

    private Reply uploadFile(Call call) {
        String type = call.header("Content-Type");
        byte[] data = call.body;
        boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = data.length > 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        if (type == null || !type.startsWith("image/") || !(jpeg || png)) {
            return Reply.error(400, "请上传图片");
        }
        JSONObject upload = new JSONObject();
        upload.put("id", StandInServer.randomHex(8));
        upload.put("accountId", call.account.getString("accountId"));
        upload.put("contentType", type);
        upload.put("data", Base64.getEncoder().encodeToString(data));
        server.table("uploads").add(upload);
        JSONObject answer = new JSONObject();
        answer.put("id", upload.getString("id"));
        return Reply.json(answer);
    }
}
