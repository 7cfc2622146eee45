/* Part of the backend stand-in (see Backend): account jobs: register, forgotten password, change password, change phone, logout, SMS codes. */
package com.zalnenor.stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {

    /** SMS code types as the app asks for them. */
    static final int SMS_REGISTER = 11;
    static final int SMS_RESET_PASSWORD = 12;
    static final int SMS_CHANGE_ACCOUNT = 15;

    static final int ACCOUNT_UNKNOWN = 100101;
    static final int ACCOUNT_TAKEN = 100102;
    static final int CODE_WRONG = 100103;
    static final int CODE_TOO_SOON = 100104;

    private AccountRoutes() {
    }

    static void register(Backend b) {
        // When each code was sent (ms), by the same "type:phone" key as b.smsCodes.
        Map<String, Long> sentAt = new ConcurrentHashMap<>();

        // Makes a code for the phone and type, keeps it and prints it to the log (the SMS the user reads).
        b.open("GET", "/user/sendSms", call -> {
            String account = call.q("account");
            int type = (int) call.qLong("type", 0);
            if (account == null || !account.matches("1\\d{10}")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "请输入正确的手机号");
            boolean known = b.data.find("users", "account", account) != null;
            if (type == SMS_REGISTER || type == SMS_CHANGE_ACCOUNT) {
                if (known) throw new Backend.ApiError(ACCOUNT_TAKEN, "该手机号已注册");
            } else if (type == SMS_RESET_PASSWORD) {
                if (!known) throw new Backend.ApiError(ACCOUNT_UNKNOWN, "账号不存在");
            } else {
                throw new Backend.ApiError(Backend.PARAMS_ERROR, "参数错误: type");
            }
            JsonObject sms = b.data.object("sms");
            long refresh = Data.num(sms, "timeRefresh");
            String key = type + ":" + account;
            Long last = sentAt.get(key);
            if (last != null && System.currentTimeMillis() < last + refresh * 1000) {
                throw new Backend.ApiError(CODE_TOO_SOON, "验证码发送过于频繁，请稍后再试");
            }
            String code = b.newSmsCode(key);
            sentAt.put(key, System.currentTimeMillis());
            Backend.log("SMS to " + account + " (type " + type + "): 验证码 " + code);
            JsonObject out = new JsonObject();
            out.addProperty("timeRefresh", refresh);
            out.addProperty("timeout", Data.num(sms, "timeout"));
            return out;
        });

        // The password comes RSA-encrypted and can't be read here: it is stored as it came.
        b.open("POST", "/ent/user/register", call -> {
            String account = call.need("account");
            String password = call.need("password");
            String entName = call.s("entName");
            if (entName == null || entName.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入企业名称");
            if (b.data.find("users", "account", account) != null) throw new Backend.ApiError(ACCOUNT_TAKEN, "该手机号已注册");
            checkCode(b, sentAt, SMS_REGISTER, account, call.s("verifyCode"));

            JsonObject ent = new JsonObject();
            long eid = b.data.nextId("ents", "id");
            ent.addProperty("id", eid);
            ent.addProperty("credit", false);
            ent.addProperty("showBill", false);
            ent.addProperty("viewInvoice", false);
            JsonObject info = new JsonObject();
            info.addProperty("name", entName.trim());
            info.addProperty("contactName", "");
            info.addProperty("phone", account);
            info.addProperty("provinceId", 0);
            info.addProperty("cityId", 0);
            info.addProperty("countyId", 0);
            info.addProperty("detail", "");
            ent.add("ent", info);
            JsonObject verify = new JsonObject();
            verify.addProperty("status", 0);
            verify.addProperty("img", "");
            ent.add("entVerify", verify);
            JsonObject credit = new JsonObject();
            credit.addProperty("amount", 0);
            ent.add("entCreditAccount", credit);
            b.data.add("ents", ent);

            JsonObject user = new JsonObject();
            long uid = b.data.nextId("users", "uid");
            user.addProperty("uid", uid);
            user.addProperty("eid", eid);
            user.addProperty("bid", 2);
            user.addProperty("role", 1);
            user.addProperty("name", call.s("name") == null ? entName.trim() : call.s("name").trim());
            user.addProperty("avatar", "");
            user.addProperty("account", account);
            user.addProperty("phone", account);
            user.addProperty("password", password);
            user.add("jwt", null);
            b.data.add("users", user);
            Backend.log("registered " + account + " (uid " + uid + ", eid " + eid + ")");

            JsonObject out = new JsonObject();
            out.addProperty("uid", uid);
            out.addProperty("eid", eid);
            return out;
        });

        b.open("POST", "/ent/user/password/reset", call -> {
            String account = call.need("account");
            String password = call.need("password");
            JsonObject user = b.data.find("users", "account", account);
            if (user == null) throw new Backend.ApiError(ACCOUNT_UNKNOWN, "账号不存在");
            checkCode(b, sentAt, SMS_RESET_PASSWORD, account, call.s("verifyCode"));
            user.addProperty("password", password);
            user.addProperty("passwordTime", System.currentTimeMillis());
            return null;
        });

        // The old password can't be checked (see above): it must be given, the new one is stored.
        b.route("POST", "/ent/user/password/update", call -> {
            String account = call.need("account");
            call.need("oldPassword");
            String password = call.need("newPassword");
            if (!account.equals(Data.str(call.user, "account"))) throw new Backend.ApiError(Backend.PARAMS_ERROR, "账号与当前登录账号不符");
            call.user.addProperty("password", password);
            call.user.addProperty("passwordTime", System.currentTimeMillis());
            return message("密码修改成功");
        });

        // The phone (the login account) changes; the token of the old account ends with it.
        b.route("POST", "/ent/user/changeAccount", call -> {
            String account = call.need("account");
            if (b.data.find("users", "account", account) != null) throw new Backend.ApiError(ACCOUNT_TAKEN, "该手机号已注册");
            checkCode(b, sentAt, SMS_CHANGE_ACCOUNT, account, call.s("verifyCode"));
            Backend.log("account " + Data.str(call.user, "account") + " -> " + account);
            call.user.addProperty("account", account);
            call.user.addProperty("phone", account);
            call.user.add("jwt", null);
            return message("手机号修改成功，请使用新手机号登录");
        });

        b.route("POST", "/ent/user/logout", call -> {
            call.user.add("jwt", null);
            call.user.remove("pushClientId");
            return null;
        });
    }

    /** The code must be the one made for this phone and type, within its time; a used code is gone. */
    private static void checkCode(Backend b, Map<String, Long> sentAt, int type, String account, String code) throws Backend.ApiError {
        if (code == null || code.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入验证码");
        String key = type + ":" + account;
        String expected = b.smsCodes.get(key);
        if (expected == null || !expected.equals(code.trim())) throw new Backend.ApiError(CODE_WRONG, "验证码错误");
        Long sent = sentAt.get(key);
        long timeout = Data.num(b.data.object("sms"), "timeout");
        if (sent != null && System.currentTimeMillis() > sent + timeout * 1000) {
            b.smsCodes.remove(key);
            throw new Backend.ApiError(CODE_WRONG, "验证码已过期，请重新获取");
        }
        b.smsCodes.remove(key);
    }

    /** A success whose message the app shows (the envelope's usual message is a plain "成功"). */
    static Backend.Raw message(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", Backend.OK);
        answer.addProperty("msg", msg);
        answer.add("data", null);
        return new Backend.Raw("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
