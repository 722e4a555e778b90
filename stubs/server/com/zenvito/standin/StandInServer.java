/*
 * Stand-in for the merchant app's payment backend, which can't be had: a small HTTP server on the
 * JDK's com.sun.net.httpserver answering every call of net.HttpService from data it keeps in memory,
 * seeded from seed.json. It checks passwords, SMS codes it issued (it sends no SMS), tokens and
 * request signatures. Started in-process by the tests and by the start command.
 */
package com.zenvito.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wire protocol (shared with net.HttpService and net.sign.EncryptManager):
 * <ul>
 * <li>{@code GET  {base}api/{serverCode}?{params}&timestamp=&nonce=&sign=} (values URL-encoded), or
 * {@code POST {base}api/{serverCode}?timestamp=&nonce=&sign=} with the body {"params":{...}};</li>
 * <li>headers AID, TOKEN, APP_TYPE, OID once logged in; calls registered with {@link #auth} answer
 * 401 without a live token;</li>
 * <li>failures: 4xx with {"error":"...","message":"..."}; 204 for no data;</li>
 * <li>other paths ({@link #file}) are plain GETs without checks (images, pages).</li>
 * </ul>
 */
public class StandInServer {
    static final String APP_SECRET = "zenvito-anypay-merchant";
    private static final long TOKEN_LIFE = 2 * 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The stored data: seed.json, then changed by the calls. */
    public final JSONObject db;
    private final Map<String, Api.Handler> openCalls = new HashMap<>();
    private final Map<String, Api.Handler> authCalls = new HashMap<>();
    private final Map<String, Api.Handler> files = new HashMap<>();
    /** token -> {accountId, expiry} */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** mobile -> the last SMS code issued */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer() {
        db = JSON.parseObject(resource("/seed.json"));
        // 各业务区域, 一行一个
        Api[] areas = {
                new LoginApi(),
                new AppApi(),
                new AccountApi(),
                new PosApi(),
                new CollectApi(),
                new IndexApi(),
                new PickersApi(),
                new ImportApi(),
                new SettleApi(),
                new OrderApi(),
                new FinanceApi(),
                new BalanceApi(),
        };
        for (Api area : areas) {
            area.register(this);
        }
        file("files/", call -> {
            byte[] data = resourceBytes("/" + call.path);
            return data == null ? Reply.error(404, "文件不存在") : new Reply(200, contentType(call.path), data);
        });
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** A call that needs no login. */
    public void open(String serverCode, Api.Handler handler) {
        openCalls.put(serverCode, handler);
    }

    /** A call that needs a live token. */
    public void auth(String serverCode, Api.Handler handler) {
        authCalls.put(serverCode, handler);
    }

    /** Plain GETs under a path prefix, e.g. "img/". */
    public void file(String prefix, Api.Handler handler) {
        files.put(prefix, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, exchange);
            reply = call.path.startsWith("api/") ? api(call.path.substring(4), call) : file(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "开放接口系统内部错误");
        }
        reply.send(exchange);
    }

    private Reply api(String serverCode, Call call) throws Exception {
        Api.Handler handler = openCalls.get(serverCode);
        Api.Handler authHandler = authCalls.get(serverCode);
        if (handler == null && authHandler == null) {
            return Reply.error(404, "ServiceUnavailable", "没有可调用的后端业务服务");
        }
        if (!call.signed(serverCode)) {
            return Reply.error(400, "InvalidCryptData", "签名错误");
        }
        if (authHandler != null) {
            if (!call.authorize()) {
                return Reply.error(401, "登录超时，请重新登录");
            }
            handler = authHandler;
        }
        return handler.handle(call);
    }

    private Reply file(Call call) throws Exception {
        String best = null;
        for (String prefix : files.keySet()) {
            if (call.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? Reply.error(404, "文件不存在") : files.get(best).handle(call);
    }

    // ------------------------------------------------------------------ tokens and SMS codes

    /** Opens a session for the account; returns {accessToken, createTime, expiryTime}. */
    public JSONObject newSession(JSONObject account) {
        long now = System.currentTimeMillis();
        String token = randomHex(16);
        JSONObject session = new JSONObject();
        session.put("accountId", account.getString("accountId"));
        session.put("expiry", now + TOKEN_LIFE);
        sessions.put(token, session);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject answer = new JSONObject();
        answer.put("accessToken", token);
        answer.put("createTime", format.format(new Date(now)));
        answer.put("expiryTime", format.format(new Date(now + TOKEN_LIFE)));
        return answer;
    }

    /** The live session of a token, or null. */
    JSONObject session(String token) {
        JSONObject session = token == null ? null : sessions.get(token);
        return session != null && session.getLongValue("expiry") > System.currentTimeMillis() ? session : null;
    }

    /** Ends the sessions of an account (phone) as their expiry would. */
    public void expireSessions(String account) {
        String accountId = find("accounts", "account", account).getString("accountId");
        for (JSONObject session : sessions.values()) {
            if (accountId.equals(session.getString("accountId"))) {
                session.put("expiry", 0L);
            }
        }
    }

    public String issueSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to the mobile (what the user would read on the phone). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True once for the code last issued to the mobile. */
    public boolean checkSmsCode(String mobile, String code) {
        return code != null && smsCodes.remove(mobile, code);
    }

    // ------------------------------------------------------------------ data helpers

    public JSONArray table(String name) {
        if (db.getJSONArray(name) == null) {
            db.put(name, new JSONArray());
        }
        return db.getJSONArray(name);
    }

    public JSONObject find(String table, String key, Object value) {
        return find(table(table), key, value);
    }

    public JSONObject find(JSONArray rows, String key, Object value) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (String.valueOf(value).equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** The account's store in state "3" (approved), else its first one, else null. */
    public JSONObject defaultStore(JSONObject account) {
        JSONArray stores = account.getJSONArray("operators");
        JSONObject store = find(stores, "state", "3");
        return store != null || stores == null || stores.isEmpty() ? store : stores.getJSONObject(0);
    }

    /**
     * The account's default store relation, put in the state given. Its operatorId is the app's OID
     * header for good; one with the owner's (经营者) role is made only where the account has none.
     */
    public JSONObject ownStore(JSONObject account, String state) {
        JSONObject store = defaultStore(account);
        if (store == null) {
            store = new JSONObject();
            store.put("id", randomHex(4));
            store.put("operatorId", "OP" + randomHex(4));
            store.put("userRoleId", "1474424723719");
            JSONArray stores = new JSONArray();
            stores.add(store);
            account.put("operators", stores);
        }
        store.put("state", state);
        return store;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return hex.toString();
    }

    static String resource(String name) {
        byte[] data = resourceBytes(name);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    static byte[] resourceBytes(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return in == null ? null : Call.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String contentType(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }
}
