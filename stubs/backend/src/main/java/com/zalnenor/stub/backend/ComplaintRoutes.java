/*
 * Part of the backend stand-in (see Backend): complaints and their traces. A stored complaint keeps
 * its order, the chosen contents, the text and images of the company and its traces (newest last);
 * the answers give it in the shapes the app reads (ComplainOrderResponse, ComplainsBean,
 * AppealDtlResponse, ComplainProgressResponse). The order a complaint is about carries its latest
 * complaint in its "complain" field, as the order detail and the lists show it.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ComplaintRoutes {

    /** A complaint being handled; a closed one lets the order take a new complaint. */
    static final int OPEN = 1;
    static final int CLOSED = 2;

    private ComplaintRoutes() {
    }

    static void register(Backend b) {
        // The seeded complaints mark their orders.
        for (JsonElement e : b.data.array("complaints")) {
            JsonObject order = b.data.find("orders", "orderNo", Data.num(e.getAsJsonObject(), "orderNo"));
            if (order != null) markOrder(b, order);
        }

        // What a complaint about the order can name: the order and the contents to choose from.
        b.route("GET", "/complain/order", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            noOpenComplaint(b, order);
            JsonObject out = new JsonObject();
            out.add("order", OrderRoutes.view(b, order));
            out.add("contents", b.data.array("complainContents").deepCopy());
            return out;
        });

        b.route("POST", "/complain/submit", call -> {
            JsonObject order = order(b, call, call.l("orderNo", 0));
            noOpenComplaint(b, order);
            String content = call.need("content").trim();
            JsonArray chosen = new JsonArray();
            JsonElement ids = call.body.get("contents");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject known = id.isJsonObject() && id.getAsJsonObject().has("id")
                            ? b.data.find("complainContents", "id", id.getAsJsonObject().get("id").getAsLong()) : null;
                    if (known == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "投诉内容不存在");
                    if (!chosen.contains(known)) chosen.add(known.deepCopy());
                }
            }
            if (chosen.size() == 0) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请选择投诉内容");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("complainNo", Math.max(b.data.nextId("complaints", "complainNo"), 5001));
            complaint.addProperty("orderNo", Data.num(order, "orderNo"));
            complaint.addProperty("eid", Data.num(call.user, "eid"));
            String first = Data.str(chosen.get(0).getAsJsonObject(), "content");
            complaint.addProperty("complainName", chosen.size() == 1 ? first : first + "等" + chosen.size() + "项");
            complaint.addProperty("status", OPEN);
            complaint.addProperty("ctime", System.currentTimeMillis());
            complaint.addProperty("content", content);
            complaint.add("contents", chosen);
            complaint.add("attach", files(call.body.get("attach")));
            complaint.add("traces", new JsonArray());
            b.data.add("complaints", complaint);
            markOrder(b, order);
            JsonObject out = new JsonObject();
            out.add("complainNo", complaint.get("complainNo"));
            return out;
        });

        b.route("GET", "/complain/order/complains", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            JsonArray out = new JsonArray();
            for (JsonObject c : complaints(b, Data.num(order, "orderNo"))) out.add(summary(b, c));
            return out;
        });

        b.route("GET", "/complain/detail", call -> {
            JsonObject c = complaint(b, call, call.needLong("complainNo"));
            JsonObject out = new JsonObject();
            for (String field : new String[]{"complainNo", "complainName", "content", "ctime", "attach", "contents"}) {
                out.add(field, c.get(field).deepCopy());
            }
            out.add("statusObj", statusObj(b, c));
            return out;
        });

        // One entry: the complaint with its traces, newest first.
        b.route("GET", "/complain/trace/traces", call -> {
            JsonObject c = complaint(b, call, call.needLong("complainNo"));
            JsonArray traces = new JsonArray();
            JsonArray stored = c.getAsJsonArray("traces");
            for (int i = stored.size() - 1; i >= 0; i--) traces.add(stored.get(i).deepCopy());
            JsonObject entry = new JsonObject();
            entry.add("name", c.get("complainName"));
            entry.add("traces", traces);
            JsonArray out = new JsonArray();
            out.add(entry);
            return out;
        });

        b.route("POST", "/complain/trace/save", call -> {
            long no;
            try {
                no = Long.parseLong(call.need("complainNo").trim());
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(Backend.PARAMS_ERROR, "参数错误: complainNo");
            }
            JsonObject c = complaint(b, call, no);
            JsonObject trace = new JsonObject();
            long id = 0;
            for (JsonElement e : b.data.array("complaints")) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("traces")) id = Math.max(id, Data.num(t.getAsJsonObject(), "id"));
            }
            trace.addProperty("id", id + 1);
            trace.addProperty("content", call.need("content").trim());
            trace.addProperty("ctime", System.currentTimeMillis());
            trace.add("attach", files(call.body.get("attach")));
            JsonObject user = new JsonObject();
            user.add("id", call.user.get("uid"));
            user.add("name", call.user.get("name"));
            user.add("avatar", call.user.get("avatar"));
            trace.add("user", user);
            synchronized (b.data) {
                c.getAsJsonArray("traces").add(trace);
            }
            JsonObject order = b.data.find("orders", "orderNo", Data.num(c, "orderNo"));
            if (order != null) markOrder(b, order);
            return new JsonObject();
        });
    }

    /** The company's order, or the app's error answer. */
    private static JsonObject order(Backend b, Backend.Call call, long orderNo) throws Backend.ApiError {
        JsonObject order = b.data.find("orders", "orderNo", orderNo);
        if (order == null || order.has("deleted") || Data.num(order, "eid") != Data.num(call.user, "eid")) {
            throw new Backend.ApiError(Backend.PARAMS_ERROR, "订单不存在");
        }
        return order;
    }

    /** An order takes a new complaint only when its earlier ones are closed. */
    private static void noOpenComplaint(Backend b, JsonObject order) throws Backend.ApiError {
        for (JsonObject c : complaints(b, Data.num(order, "orderNo"))) {
            if (Data.num(c, "status") != CLOSED) throw new Backend.ApiError(Backend.PARAMS_ERROR, "该订单的投诉正在处理中");
        }
    }

    private static JsonObject complaint(Backend b, Backend.Call call, long complainNo) throws Backend.ApiError {
        JsonObject c = b.data.find("complaints", "complainNo", complainNo);
        if (c == null || Data.num(c, "eid") != Data.num(call.user, "eid")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "投诉不存在");
        return c;
    }

    /** The order's complaints, newest first. */
    private static List<JsonObject> complaints(Backend b, long orderNo) {
        List<JsonObject> found = b.data.list("complaints", c -> Data.num(c, "orderNo") == orderNo);
        found.sort(Comparator.comparingLong((JsonObject c) -> Data.num(c, "ctime")).reversed());
        return found;
    }

    /** A complaint as the lists read it (ComplainsBean): its latest trace, and whether a new complaint may follow. */
    private static JsonObject summary(Backend b, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("complainNo", c.get("complainNo"));
        out.add("complainName", c.get("complainName"));
        out.add("status", c.get("status"));
        out.addProperty("isSubmitComlain", Data.num(c, "status") == CLOSED ? 1 : 0);
        out.add("statusObj", statusObj(b, c));
        JsonArray traces = c.getAsJsonArray("traces");
        out.add("trace", traces.size() == 0 ? null : traces.get(traces.size() - 1).deepCopy());
        return out;
    }

    private static JsonObject statusObj(Backend b, JsonObject c) {
        JsonObject config = b.data.find("complainStatuses", "value", Data.num(c, "status"));
        JsonObject out = new JsonObject();
        out.addProperty("value", Data.num(c, "status"));
        out.addProperty("text", config == null ? "" : Data.str(config, "text"));
        out.addProperty("color", config == null ? "#999999" : Data.str(config, "color"));
        return out;
    }

    /** Sets the order's "complain" to its latest complaint. */
    private static void markOrder(Backend b, JsonObject order) {
        List<JsonObject> all = complaints(b, Data.num(order, "orderNo"));
        synchronized (b.data) {
            if (all.isEmpty()) {
                order.remove("complain");
            } else {
                order.add("complain", summary(b, all.get(0)));
            }
        }
    }

    /** Uploaded keys ("complain/...jpg") as this server's files; full URLs stay as they are. */
    private static JsonArray files(JsonElement attach) {
        JsonArray out = new JsonArray();
        if (attach == null || !attach.isJsonArray()) return out;
        for (JsonElement e : attach.getAsJsonArray()) {
            if (e.isJsonNull() || e.getAsString().trim().isEmpty()) continue;
            String key = e.getAsString().trim();
            out.add(key.startsWith("http://") || key.startsWith("https://") || key.startsWith("/files/") ? key : "/files/" + key);
        }
        return out;
    }
}
