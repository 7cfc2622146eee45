/*
 * Part of the backend stand-in (see Backend): the main screen and "mine": company info, credit, feedback,
 * the list of service reports, the user's own name and avatar.
 * The companies are "ents" (seed start.json); this area keeps its own collections: "creditApplies",
 * "creditWarns" (one per company), "feedbacks" and "serviceReports" (the report of a finished order, whose PDF RecordRoutes makes).
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class HomeRoutes {

    /** Codes the app turns into its own screens. */
    static final int ENT_NOT_VERIFIED = 111201;
    static final int CREDIT_PENDING = 111202;
    static final int CREDIT_ALREADY = 111203;

    static final int VERIFY_NONE = 0;
    static final int VERIFY_PASSED = 1;
    static final int VERIFY_CHECKING = 2;
    static final int VERIFY_REFUSED = 3;

    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/ent/info", call -> {
            String id = call.q("id");
            if (id != null && !id.equals(String.valueOf(Data.num(call.user, "eid")))) throw new Backend.ApiError(Backend.PARAMS_ERROR, "无权查看该企业");
            return ent(b, call);
        });

        // Company info; a licence sent while unverified or refused (an upload's key) goes to review.
        b.route("POST", "/ent/update", call -> {
            JsonObject ent = ent(b, call);
            if (call.l("id", 0) != Data.num(ent, "id")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "无权修改该企业");
            String name = call.s("name"), contact = call.s("contactName"), phone = call.s("phone");
            if (name == null || name.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入公司名称");
            if (contact == null || contact.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入联系人");
            if (phone == null || !phone.trim().matches("[0-9-]{7,12}")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "请输入正确的联系电话");
            JsonObject verify = ent.getAsJsonObject("entVerify");
            String img = call.s("img");
            String licence = null;
            if (img != null && !img.isEmpty()) {
                licence = storedFile(b, img);
                if (licence == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "营业执照上传失败，请重新上传");
            }
            int status = (int) Data.num(verify, "status");
            if (licence != null && (status == VERIFY_NONE || status == VERIFY_REFUSED)) {
                verify.addProperty("img", licence);
                verify.addProperty("status", VERIFY_CHECKING);
            }
            JsonObject info = ent.getAsJsonObject("ent");
            info.addProperty("name", name.trim());
            info.addProperty("contactName", contact.trim());
            info.addProperty("phone", phone.trim());
            info.addProperty("provinceId", call.l("provinceId", 0));
            info.addProperty("cityId", call.l("cityId", 0));
            info.addProperty("countyId", call.l("countyId", 0));
            info.addProperty("detail", call.s("detail") == null ? "" : call.s("detail").trim());
            info.addProperty("desc", call.s("desc"));
            return ent;
        });

        // A verified company may apply for credit once; the application waits for review.
        b.route("POST", "/ent/apply/credit", call -> {
            JsonObject ent = ent(b, call);
            if (Data.num(ent.getAsJsonObject("entVerify"), "status") != VERIFY_PASSED) {
                throw new Backend.ApiError(ENT_NOT_VERIFIED, "企业认证通过后才能申请授信，请先完善企业信息");
            }
            if (ent.get("credit").getAsBoolean()) throw new Backend.ApiError(CREDIT_ALREADY, "企业已开通授信");
            if (pendingApply(b, ent) != null) throw new Backend.ApiError(CREDIT_PENDING, "授信申请审核中，请耐心等待");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", b.data.nextId("creditApplies", "id"));
            apply.add("eid", ent.get("id"));
            apply.add("uid", call.user.get("uid"));
            apply.addProperty("status", 1);
            apply.addProperty("ctime", System.currentTimeMillis());
            b.data.add("creditApplies", apply);
            return AccountRoutes.message("授信申请已提交，请等待审核");
        });

        b.route("GET", "/ent/credit/warn/balance/info", call -> {
            JsonObject ent = ent(b, call);
            JsonObject inner = new JsonObject();
            inner.addProperty("balance", Data.num(ent.getAsJsonObject("entCreditAccount"), "amount"));
            inner.add("creditPass", ent.get("credit"));
            inner.addProperty("creditPending", pendingApply(b, ent) != null);
            inner.add("entCreditBalanceWarn", b.data.find("creditWarns", "eid", Data.num(ent, "id")));
            JsonObject out = new JsonObject();
            out.add("entCreditBalanceWarn", inner);
            return out;
        });

        // The warning: on or off, the threshold (fen) and the channels ("1" message, "2" SMS).
        b.route("POST", "/ent/credit/warn/balance/save", call -> {
            JsonObject ent = ent(b, call);
            boolean open = call.body.has("open") && call.body.get("open").getAsBoolean();
            String notice = call.s("notice") == null ? "" : call.s("notice");
            long limit = call.l("limit", 0);
            if (!notice.matches("(1|2|1,2)?")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "参数错误: notice");
            if (open && notice.isEmpty()) throw new Backend.ApiError(Backend.PARAMS_ERROR, "请选择提醒方式");
            if (open && limit <= 0) throw new Backend.ApiError(Backend.PARAMS_ERROR, "阈值不能为0");
            JsonObject warn = b.data.find("creditWarns", "eid", Data.num(ent, "id"));
            long now = System.currentTimeMillis();
            if (warn == null) {
                warn = new JsonObject();
                warn.add("eid", ent.get("id"));
                warn.addProperty("ctime", now);
                b.data.add("creditWarns", warn);
            }
            warn.addProperty("open", open);
            warn.addProperty("notice", notice);
            warn.addProperty("limit", limit);
            warn.add("uid", call.user.get("uid"));
            warn.addProperty("utime", now);
            return AccountRoutes.message("保存成功");
        });

        b.route("POST", "/user/feedback/submit", call -> {
            String content = call.s("content");
            if (content == null || content.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请填写反馈信息");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", b.data.nextId("feedbacks", "id"));
            feedback.add("uid", call.user.get("uid"));
            feedback.add("eid", call.user.get("eid"));
            feedback.addProperty("content", content);
            feedback.addProperty("ctime", System.currentTimeMillis());
            b.data.add("feedbacks", feedback);
            return AccountRoutes.message("感谢您的反馈");
        });

        // The user's own name and avatar (the key of an upload).
        b.route("POST", "/ent/user/update/self", call -> {
            if (call.l("uid", 0) != Data.num(call.user, "uid")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "无权修改该用户");
            String name = call.s("name");
            if (name == null || name.trim().isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入姓名");
            String avatar = call.s("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                String stored = storedFile(b, avatar);
                if (stored == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "头像上传失败，请重新上传");
                call.user.addProperty("avatar", stored);
            }
            call.user.addProperty("name", name.trim());
            JsonObject out = new JsonObject();
            out.add("entUser", StartRoutes.userView(call.user));
            return out;
        });

        // The company's service reports, newest first, pages counted from 0; the keyword matches the
        // order number, the device type or a service item.
        b.route("POST", "/order/sr/search2ent", call -> {
            String keyword = call.s("keyword") == null ? "" : call.s("keyword").trim();
            List<JsonObject> found = b.data.list("serviceReports", r -> Data.num(r, "eid") == Data.num(call.user, "eid")
                    && (keyword.isEmpty() || String.valueOf(Data.num(r, "orderNo")).contains(keyword)
                    || String.valueOf(Data.str(r, "deviceTypeName")).contains(keyword)
                    || r.getAsJsonArray("itemNames").toString().contains(keyword)));
            found.sort(Comparator.comparingLong((JsonObject r) -> Data.num(r, "finishTime")).reversed());
            JsonObject page = Backend.page(found, (int) call.l("page", 0), (int) call.l("size", 10), 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject r = e.getAsJsonObject(), row = new JsonObject();
                for (String field : new String[]{"orderNo", "finishTime", "deviceTypeName", "itemNames"}) row.add(field, r.get(field));
                rows.add(row);
            }
            page.add("data", rows);
            return page;
        });
    }

    /** The company of the logged-in user. */
    private static JsonObject ent(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject ent = b.data.find("ents", "id", Data.num(call.user, "eid"));
        if (ent == null) throw new Backend.ApiError(300301, "企业不存在");
        return ent;
    }

    private static JsonObject pendingApply(Backend b, JsonObject ent) {
        for (JsonObject a : b.data.list("creditApplies", a -> Data.num(a, "eid") == Data.num(ent, "id") && Data.num(a, "status") == 1)) {
            return a;
        }
        return null;
    }

    /**
     * A file as the stored data names it ("/files/..."): an upload's key (which must have arrived), or
     * a URL this server handed out before.
     */
    private static String storedFile(Backend b, String value) {
        int at = value.indexOf("/files/");
        if (value.startsWith("http") && at >= 0) return value.substring(at);
        if (value.startsWith("/files/")) return value;
        return b.fileStore.containsKey(value) ? "/files/" + value : null;
    }
}
