// Stand-in for the payment backend (see StandInServer): one request as a handler sees it.
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of an api call come from the query (GET) or from the JSON body {"params":{...}}
 * (POST); other bodies (uploads) stay in {@link #body}. After the token check {@link #account} is
 * the caller's account and {@link #operator} the store chosen by the OID header (or the default
 * one), null when the account has none.
 */
public class Call {
    public final StandInServer server;
    public final HttpExchange exchange;
    /** path without the leading "/", e.g. "api/getApps" or "files/advert.png" */
    public final String path;
    public final byte[] body;
    public final JSONObject params = new JSONObject();
    public JSONObject account;
    public JSONObject operator;
    private final Map<String, String> query = new HashMap<>();

    Call(StandInServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath().substring(1);
        this.body = read(exchange.getRequestBody());
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        params.putAll(query);
        params.remove("timestamp");
        params.remove("nonce");
        params.remove("sign");
        String type = header("Content-Type");
        if (body.length > 0 && type != null && type.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (json.getJSONObject("params") != null) {
                params.putAll(json.getJSONObject("params"));
            }
        }
    }

    public String param(String key) {
        return params.getString(key);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The address the app reached this server under, ending with "/". */
    public String baseUrl() {
        return "http://" + header("Host") + "/";
    }

    /**
     * sign = lowercase hex MD5(serverCode + timestamp + nonce + canonical params + TOKEN + secret),
     * canonical params being their JSON with keys sorted.
     */
    boolean signed(String serverCode) {
        String token = header("TOKEN") == null ? "" : header("TOKEN");
        String content = serverCode + query.get("timestamp") + query.get("nonce")
                + JSON.toJSONString(params, SerializerFeature.MapSortField) + token;
        return StandInServer.md5(content + StandInServer.APP_SECRET).equals(query.get("sign"));
    }

    /** A live token of the account named by AID; OID must be one of its stores. */
    boolean authorize() {
        JSONObject session = server.session(header("TOKEN"));
        if (session == null || !session.getString("accountId").equals(header("AID"))) {
            return false;
        }
        account = server.find("accounts", "accountId", header("AID"));
        String oid = header("OID");
        operator = oid == null ? server.defaultStore(account) : server.find(account.getJSONArray("operators"), "operatorId", oid);
        return oid == null || operator != null;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
