// Stand-in for the payment backend (see StandInServer): an answer to one request.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Status, content type and body. Errors carry {"error":"<ReqeustError name>","message":"<text>"},
 * whose message the app shows.
 */
public class Reply {
    final int status;
    final String type;
    final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply json(Object value) {
        return text(200, "application/json", JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect));
    }

    public static Reply text(String text) {
        return text(200, "text/plain", text);
    }

    /** 204: nothing (more) to give. */
    public static Reply empty() {
        return new Reply(204, null, null);
    }

    public static Reply error(int status, String message) {
        String error = status == 401 || status == 403 ? "InvalidAcc" : status == 404 ? "NotFound"
                : status == 409 ? "Conflict" : status >= 500 ? "OpenAPIInternalError" : "InvalidParameter";
        return error(status, error, message);
    }

    public static Reply error(int status, String error, String message) {
        JSONObject body = new JSONObject();
        body.put("error", error);
        body.put("message", message);
        return text(status, "application/json", body.toJSONString());
    }

    private static Reply text(int status, String type, String text) {
        return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange exchange) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }
}
