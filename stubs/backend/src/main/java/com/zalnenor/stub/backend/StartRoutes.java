/*
 * Part of the backend stand-in (see Backend): what the app's start calls: the static config, login,
 * the upload token, banners and ads, and the push binding.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Backend b) {
        b.open("GET", "/base/static/config", call -> b.data.object("config"));

        // The password comes RSA-encrypted with the app's public key, whose private half nobody has:
        // it can't be checked here. An unknown account or an empty password is refused.
        b.open("POST", "/ent/user/login", call -> {
            String account = call.s("account");
            String password = call.s("password");
            if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
                throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入账号和密码");
            }
            JsonObject user = b.data.find("users", "account", account.trim());
            if (user == null) throw new Backend.ApiError(100101, "账号不存在");
            String jwt = b.issueToken(user);
            user.addProperty("jwt", jwt);
            Backend.header(call, "JWT-TOKEN", jwt);
            return userView(user);
        });

        b.route("GET", "/base/upToken", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("upToken", Files.uploadToken(System.currentTimeMillis() / 1000 + 3600));
            return out;
        });

        // This endpoint answers in its own envelope: {code, msg, data: [{id, title, image, href, hrefType}]}.
        b.route("GET", "/base/ads", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.data.object("config").getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject(), out = new JsonObject();
                out.add("id", ad.get("id"));
                out.add("title", ad.get("title"));
                out.add("image", ad.getAsJsonObject("images").get("default"));
                out.add("href", ad.get("href"));
                out.add("hrefType", ad.get("hrefType"));
                list.add(out);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", Backend.OK);
            answer.addProperty("msg", "成功");
            answer.add("data", list);
            return new Backend.Raw("application/json", b.absolute(answer).toString().getBytes(StandardCharsets.UTF_8));
        });

        // Binds the push service's account (the user id) to this user.
        b.route("POST", "/push/bind", call -> {
            call.user.addProperty("pushClientId", call.l("clientId", 0));
            JsonObject out = new JsonObject();
            out.addProperty("account", String.valueOf(Data.num(call.user, "uid")));
            return out;
        });
    }

    /** The user as the login answers it (EntUserInfo); the password and token stay here. */
    static JsonObject userView(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"uid", "eid", "bid", "role", "name", "avatar", "account"}) out.add(field, user.get(field));
        return out;
    }
}
