// Stand-in for the payment backend (see StandInServer): the app shell (advert, home grid, push).
package com.zenvito.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * HttpService section "App 外壳". The home grid lists the functions whose "roles" hold the role of
 * the caller's store (an account without a store sees the owner's (经营者) grid).
 */
class AppApi implements Api {
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.auth("getdvertisingLink", this::getdvertisingLink);
        server.auth("getApps", this::getApps);
        server.auth("management_push_bind", this::pushBind);
    }

    private Reply getdvertisingLink(Call call) {
        JSONObject advert = server.db.getJSONObject("advert");
        JSONObject answer = new JSONObject();
        answer.put("advertisingLink", call.baseUrl() + advert.getString("link"));
        answer.put("picLink", call.baseUrl() + advert.getString("picture"));
        return Reply.json(answer);
    }

    /** 204 when the app's appHashcode is that of the list it would get. */
    private Reply getApps(Call call) {
        String role = call.operator == null ? "1474424723719" : call.operator.getString("userRoleId");
        JSONArray apps = new JSONArray();
        for (Object item : server.table("apps")) {
            JSONObject app = (JSONObject) item;
            if (app.getJSONArray("roles").contains(role)) {
                JSONObject shown = new JSONObject();
                shown.put("id", app.getString("id"));
                shown.put("name", app.getString("name"));
                if (app.getString("url") != null) {
                    shown.put("url", call.baseUrl() + app.getString("url"));
                }
                apps.add(shown);
            }
        }
        String hashcode = StandInServer.md5(apps.toJSONString());
        if (hashcode.equals(call.param("appHashcode"))) {
            return Reply.empty();
        }
        JSONObject answer = new JSONObject();
        answer.put("apps", apps);
        answer.put("appHashcode", hashcode);
        return Reply.json(answer);
    }

    private Reply pushBind(Call call) {
        String deviceToken = call.param("deviceToken");
        JSONObject answer = new JSONObject();
        if (deviceToken == null || deviceToken.isEmpty()) {
            answer.put("result", "A");
            answer.put("returnMsg", "设备号为空");
        } else {
            JSONObject binding = server.find("pushTokens", "accountId", call.account.getString("accountId"));
            if (binding == null) {
                binding = new JSONObject();
                binding.put("accountId", call.account.getString("accountId"));
                server.table("pushTokens").add(binding);
            }
            binding.put("deviceToken", deviceToken);
            answer.put("result", "S");
            answer.put("returnMsg", "绑定成功");
        }
        return Reply.json(answer);
    }
}
