/*
 * Part of the backend stand-in (see Backend): the company's orders. Each stored order is an OrderBean
 * as the app reads it, plus the server's own fields (eid, status, timeout, traces, engineer, comment,
 * cancelReason, secretNo, deleted); the answers add the status text and colour and the operations that
 * the order's status allows. The operations check that the order's status offers them and change it:
 *   6 待支付  -> 201 取消订单 (-> 5), 205 去支付 (the pay screen: /order/continue)
 *   1 待接单  -> 201 取消订单 (-> 5)
 *   2 服务中  -> 203 投诉 (216 查看投诉 once the order has a complaint), 201 取消订单 (-> 5)
 *   3 待确认  -> 206 驳回 (-> 2), 202 确认完成 (-> 4)
 *   4 已完成  -> 207 评价; once rated 210 删除订单, 211 查看评价
 *   5 已取消  -> 210 删除订单, 215 重新发布 (the release screens, filled in from the order)
 * The category tree ("categories", flat, linked by parentId, seeded with the release screens in release.json)
 * is what the order filter offers too.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrderRoutes {

    /** The answer for an operation the order's status does not offer, or an order that isn't there. */
    static final int ORDER_STATE = 200301;
    static final int NO_ORDER = 200304;

    /** How far (m) an earlier order may lie from the chosen address to count in its history. */
    private static final double HISTORY_RADIUS = 1000;

    private OrderRoutes() {
    }

    static void register(Backend b) {
        // The list's tabs: "all" (status 0) first, then the statuses in their order.
        b.route("GET", "/order/status/config", call -> {
            JsonArray out = new JsonArray();
            out.add(statusTab("全部", 0, 0));
            List<JsonObject> statuses = b.data.list("orderStatuses", null);
            statuses.sort(Comparator.comparingLong(s -> Data.num(s, "sort")));
            for (JsonObject s : statuses) out.add(statusTab(Data.str(s, "name"), Data.num(s, "value"), Data.num(s, "sort")));
            return out;
        });

        // The statuses an order can time out in, each with its default sort (1 oldest first, 0 newest first).
        b.route("GET", "/order/status/config/timeout", call -> b.data.array("timeoutStatuses"));

        // The company's orders, newest first: by status (none or 0: all), keyword (order number, address,
        // description, device), category, device type and service name. With "sort" (the timeout screen)
        // only the timed-out orders of that status, by their expected start time (1 oldest first).
        b.route("GET", "/order/orders2ent", call -> {
            long eid = Data.num(call.user, "eid");
            long status = call.qLong("status", 0);
            String keyword = call.q("keyword");
            boolean timeoutList = call.q("sort") != null && !call.q("sort").isEmpty();
            long sort = call.qLong("sort", 0);
            List<String> categoryIds = call.qs("categoryIds");
            List<String> deviceTypeIds = call.qs("deviceTypeIds");
            List<String> serviceNames = call.qs("serviceNames");
            List<String> timeoutStatuses = timeoutStatuses(b);
            List<JsonObject> found = b.data.list("orders", o -> mine(o, eid)
                    && (status == 0 || Data.num(o, "status") == status)
                    && (!timeoutList || isTimeout(o, timeoutStatuses))
                    && matches(o, keyword)
                    && (categoryIds.isEmpty() || categoryIds.contains(String.valueOf(Data.num(o, "parentId"))))
                    && (deviceTypeIds.isEmpty() || deviceTypeIds.contains(String.valueOf(Data.num(o, "deviceTypeId"))))
                    && (serviceNames.isEmpty() || hasService(o, serviceNames)));
            if (timeoutList) {
                Comparator<JsonObject> byStart = Comparator.comparingLong(o -> Data.num(o, "startWorkTime"));
                found.sort(sort == 1 ? byStart : byStart.reversed());
            } else {
                found.sort(Comparator.comparingLong((JsonObject o) -> Data.num(o, "ctime")).reversed());
            }
            JsonObject page = Backend.page(found, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) views.add(view(b, e.getAsJsonObject()));
            page.add("data", views);
            return page;
        });

        b.route("GET", "/order/countByTimeout", call -> {
            long eid = Data.num(call.user, "eid");
            List<String> timeoutStatuses = timeoutStatuses(b);
            return b.data.list("orders", o -> mine(o, eid) && isTimeout(o, timeoutStatuses)).size();
        });

        // The category tree the order filter offers: categories, their device types, their services.
        b.route("GET", "/category/config", call -> categoryTree(b, 0));

        b.route("GET", "/order/detail", call -> {
            JsonObject out = new JsonObject();
            out.add("order", view(b, order(b, call, call.needLong("orderNo"))));
            return out;
        });

        b.route("GET", "/order/cancel/tips", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            JsonObject status = b.data.find("orderStatuses", "value", Data.num(order, "status"));
            JsonObject out = new JsonObject();
            out.addProperty("tips", status == null || Data.str(status, "cancelTips") == null ? "" : Data.str(status, "cancelTips"));
            out.add("tags", b.data.array("cancelTags").deepCopy());
            return out;
        });

        // {orderNo, cancelReason: {desc, cancelTags: [{id, name}]}}; an order that needs a reason needs a tag,
        // and the tag "其他" needs the reason written out.
        b.route("POST", "/order/cancel", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.l("orderNo", 0));
                offers(order, 201);
                JsonObject reason = call.body.has("cancelReason") && call.body.get("cancelReason").isJsonObject()
                        ? call.body.getAsJsonObject("cancelReason") : null;
                List<String> tags = new ArrayList<>();
                if (reason != null && reason.has("cancelTags") && reason.get("cancelTags").isJsonArray()) {
                    for (JsonElement t : reason.getAsJsonArray("cancelTags")) tags.add(Data.str(t.getAsJsonObject(), "name"));
                }
                String desc = reason == null || Data.str(reason, "desc") == null ? "" : Data.str(reason, "desc").trim();
                if (order.has("needCancelReason") && order.get("needCancelReason").getAsBoolean() && tags.isEmpty()) {
                    throw new Backend.ApiError(Backend.MISSING_PARAMS, "请选择取消原因");
                }
                if (tags.contains("其他") && desc.isEmpty()) {
                    throw new Backend.ApiError(Backend.MISSING_PARAMS, "请您填写取消工单的详细原因");
                }
                order.addProperty("status", 5);
                if (reason != null) order.add("cancelReason", reason.deepCopy());
                String text = String.join("、", tags) + (desc.isEmpty() ? "" : (tags.isEmpty() ? "" : "，") + desc);
                trace(order, "订单已取消", "", text.isEmpty() ? "" : "取消原因：" + text);
                return null;
            }
        });

        b.route("POST", "/order/pass", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.l("orderNo", 0));
                offers(order, 202);
                order.addProperty("status", 4);
                trace(order, "企业已确认完成", "", "");
                return null;
            }
        });

        b.route("POST", "/order/reject", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.l("orderNo", 0));
                offers(order, 206);
                order.addProperty("status", 2);
                trace(order, "企业驳回完工申请", "工程师将继续服务", "");
                return null;
            }
        });

        b.route("POST", "/order/delete", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.l("orderNo", 0));
                offers(order, 210);
                order.addProperty("deleted", true);
                return null;
            }
        });

        // The pay ways of an unpaid order (the pay screen asks with src 2); credit only for a company that has it.
        b.route("GET", "/order/continue", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            offers(order, 205);
            JsonObject ent = b.data.find("ents", "id", Data.num(call.user, "eid"));
            boolean credit = ent != null && ent.has("credit") && ent.get("credit").getAsBoolean();
            JsonArray payways = new JsonArray();
            for (JsonObject way : b.data.list("payways", w -> credit || !"KXD_CREDIT".equals(Data.str(w, "payway")))) {
                payways.add(way.deepCopy());
            }
            JsonObject pay = new JsonObject();
            pay.add("orderNo", order.get("orderNo"));
            pay.addProperty("amount", Data.num(order, "amount"));
            pay.add("payways", payways);
            JsonObject out = new JsonObject();
            out.add("order", pay);
            return out;
        });

        // {orderNo, resp, tech, atti, desc}: each rating 1 to 5.
        b.route("POST", "/order/comment", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.l("orderNo", 0));
                offers(order, 207);
                JsonObject comment = new JsonObject();
                for (String star : new String[]{"resp", "tech", "atti"}) {
                    long value = call.l(star, 0);
                    if (value < 1 || value > 5) throw new Backend.ApiError(Backend.PARAMS_ERROR, "请为每一项评分");
                    comment.addProperty(star, value);
                }
                comment.addProperty("desc", call.s("desc") == null ? "" : call.s("desc").trim());
                comment.addProperty("ctime", System.currentTimeMillis());
                comment.add("orderNo", order.get("orderNo"));
                comment.addProperty("engrUid", order.has("engineer") ? Data.num(order.getAsJsonObject("engineer"), "uid") : 0);
                order.add("comment", comment);
                trace(order, "企业已评价", "", "");
                return null;
            }
        });

        b.route("GET", "/order/comment/view", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            if (!order.has("comment")) throw new Backend.ApiError(ORDER_STATE, "该订单暂无评价");
            return order.get("comment");
        });

        // The order's progress, oldest first (the screen marks the last one as the latest).
        b.route("GET", "/order/traces", call -> {
            JsonObject order = order(b, call, call.needLong("orderNo"));
            List<JsonObject> traces = new ArrayList<>();
            if (order.has("traces")) for (JsonElement t : order.getAsJsonArray("traces")) traces.add(t.getAsJsonObject());
            traces.sort(Comparator.comparingLong(t -> Data.num(t, "ctime")));
            JsonArray out = new JsonArray();
            for (JsonObject t : traces) out.add(t);
            return out;
        });

        // One shipment's traces; a number the carrier doesn't know yet has none.
        b.route("GET", "/order/part/logistic/traces", call -> {
            String shipper = call.q("shipperCode");
            String code = call.q("logisticCode");
            if (code == null || code.isEmpty()) throw new Backend.ApiError(Backend.MISSING_PARAMS, "缺少参数: logisticCode");
            for (JsonObject t : b.data.list("logisticTraces", t -> code.equals(Data.str(t, "logisticCode"))
                    && (shipper == null || shipper.isEmpty() || shipper.equals(Data.str(t, "shipperCode"))))) {
                return t;
            }
            JsonObject none = new JsonObject();
            none.addProperty("shipperCode", shipper);
            none.addProperty("logisticCode", code);
            none.addProperty("state", "0");
            none.add("traces", new JsonArray());
            return none;
        });

        // The private number that reaches the order's engineer: bound to the order once, from the pool 171xxxxxxxx.
        b.route("GET", "/order/dypls/secretNo/get", call -> {
            synchronized (b.data) {
                JsonObject order = order(b, call, call.needLong("orderNo"));
                long status = Data.num(order, "status");
                if (!order.has("engineer") || (status != 2 && status != 3)) {
                    throw new Backend.ApiError(ORDER_STATE, "暂无可联系的工程师");
                }
                if (Data.str(order, "secretNo") == null) {
                    int bound = b.data.list("orders", o -> o.has("secretNo")).size();
                    order.addProperty("secretNo", String.valueOf(17100000000L + bound + 1));
                }
                return Data.str(order, "secretNo");
            }
        });

        // The company's earlier orders at (about) the chosen address, newest first; the user is the engineer.
        b.route("GET", "/order/history", call -> {
            long eid = Data.num(call.user, "eid");
            double lng = Double.parseDouble(call.q("lng") == null ? "0" : call.q("lng"));
            double lat = Double.parseDouble(call.q("lat") == null ? "0" : call.q("lat"));
            List<JsonObject> found = b.data.list("orders", o -> mine(o, eid) && o.has("amapTip")
                    && distance(lat, lng, o.getAsJsonObject("amapTip")) <= HISTORY_RADIUS);
            found.sort(Comparator.comparingLong((JsonObject o) -> Data.num(o, "ctime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : found) {
                JsonObject row = new JsonObject();
                row.add("orderNo", o.get("orderNo"));
                row.add("desc", o.get("desc"));
                row.add("ctime", o.get("ctime"));
                JsonArray names = new JsonArray();
                if (o.has("deviceTypeWrappers")) {
                    for (JsonElement w : o.getAsJsonArray("deviceTypeWrappers")) names.add(Data.str(w.getAsJsonObject(), "deviceTypeName"));
                }
                if (names.size() == 0) names.add(Data.str(o, "deviceTypeName"));
                row.add("deviceTypeNames", names);
                if (o.has("engineer")) {
                    JsonObject engineer = new JsonObject();
                    engineer.add("name", o.getAsJsonObject("engineer").get("name"));
                    row.add("userOrder", engineer);
                }
                rows.add(row);
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });

        b.route("GET", "/order/history/config", call -> {
            JsonObject out = new JsonObject();
            out.add("categories", categoryTree(b, 0));
            return out;
        });
    }

    /** An order as the app reads it: the stored OrderBean with its status object and operations. */
    static JsonObject view(Backend b, JsonObject order) {
        JsonObject out = order.deepCopy();
        int status = (int) Data.num(order, "status");
        JsonObject config = b.data.find("orderStatuses", "value", status);
        JsonObject statusObj = new JsonObject();
        statusObj.addProperty("value", status);
        statusObj.addProperty("text", config == null ? "" : Data.str(config, "name"));
        statusObj.addProperty("color", config == null ? "#999999" : Data.str(config, "color"));
        out.add("statusObj", statusObj);
        JsonArray opers = new JsonArray();
        for (Object[] oper : opers(order)) {
            JsonObject o = new JsonObject();
            o.addProperty("oper", (Integer) oper[0]);
            o.addProperty("operName", (String) oper[1]);
            o.addProperty("bg", (Integer) oper[2]);
            opers.add(o);
        }
        out.add("opers", opers);
        return out;
    }

    /** The operations the order's status offers, as {oper, operName, bg} (bg 0 white, 1 red). */
    private static Object[][] opers(JsonObject order) {
        boolean complained = order.has("complain") && order.get("complain").isJsonObject();
        switch ((int) Data.num(order, "status")) {
            case 6:
                return new Object[][]{{201, "取消订单", 0}, {205, "去支付", 1}};
            case 1:
                return new Object[][]{{201, "取消订单", 0}};
            case 2:
                return new Object[][]{complained ? new Object[]{216, "查看投诉", 0} : new Object[]{203, "投诉", 0}, {201, "取消订单", 1}};
            case 3:
                return new Object[][]{{206, "驳回", 0}, {202, "确认完成", 1}};
            case 4:
                return order.has("comment") ? new Object[][]{{210, "删除订单", 0}, {211, "查看评价", 1}}
                        : new Object[][]{{207, "评价", 1}};
            case 5:
                return new Object[][]{{210, "删除订单", 0}, {215, "重新发布", 1}};
            default:
                return new Object[0][];
        }
    }

    private static void offers(JsonObject order, int oper) throws Backend.ApiError {
        for (Object[] o : opers(order)) if ((Integer) o[0] == oper) return;
        throw new Backend.ApiError(ORDER_STATE, "订单当前状态不能执行此操作");
    }

    /** The caller's company's order, or the app's error answer. */
    private static JsonObject order(Backend b, Backend.Call call, long orderNo) throws Backend.ApiError {
        JsonObject order = b.data.find("orders", "orderNo", orderNo);
        if (order == null || !mine(order, Data.num(call.user, "eid"))) throw new Backend.ApiError(NO_ORDER, "订单不存在");
        return order;
    }

    private static boolean mine(JsonObject order, long eid) {
        return Data.num(order, "eid") == eid && !order.has("deleted");
    }

    private static List<String> timeoutStatuses(Backend b) {
        List<String> out = new ArrayList<>();
        for (JsonObject s : b.data.list("timeoutStatuses", null)) out.add(String.valueOf(Data.num(s, "value")));
        return out;
    }

    private static boolean isTimeout(JsonObject order, List<String> timeoutStatuses) {
        return order.has("timeout") && order.get("timeout").getAsBoolean()
                && timeoutStatuses.contains(String.valueOf(Data.num(order, "status")));
    }

    private static boolean matches(JsonObject order, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        JsonObject address = order.has("orderAddress") && order.get("orderAddress").isJsonObject() ? order.getAsJsonObject("orderAddress") : null;
        return String.valueOf(Data.num(order, "orderNo")).contains(k)
                || contains(Data.str(order, "desc"), k) || contains(Data.str(order, "deviceTypeName"), k)
                || (address != null && (contains(Data.str(address, "desc"), k) || contains(Data.str(address, "detailAddress"), k)));
    }

    private static boolean contains(String text, String k) {
        return text != null && text.contains(k);
    }

    private static boolean hasService(JsonObject order, List<String> names) {
        if (!order.has("orderItems")) return false;
        for (JsonElement item : order.getAsJsonArray("orderItems")) {
            if (names.contains(Data.str(item.getAsJsonObject(), "serviceName"))) return true;
        }
        return false;
    }

    private static void trace(JsonObject order, String title, String subTitle, String reason) {
        if (!order.has("traces")) order.add("traces", new JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("ctime", System.currentTimeMillis());
        t.addProperty("title", title);
        t.addProperty("subTitle", subTitle);
        t.addProperty("reason", reason);
        t.addProperty("desc", "");
        t.add("logistics", new JsonArray());
        order.getAsJsonArray("traces").add(t);
    }

    private static JsonObject statusTab(String name, long value, long sort) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("value", value);
        tab.addProperty("sort", sort);
        return tab;
    }

    /** The children of parentId in the flat category list, each with its own children, as {id, name, children}. */
    private static JsonArray categoryTree(Backend b, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.data.list("categories", c -> Data.num(c, "parentId") == parentId)) {
            JsonObject node = new JsonObject();
            node.add("id", c.get("id"));
            node.add("name", c.get("name"));
            node.add("children", categoryTree(b, Data.num(c, "id")));
            out.add(node);
        }
        return out;
    }

    /** Metres between (lat, lng) and a stored map tip. */
    private static double distance(double lat, double lng, JsonObject tip) {
        double lat2 = tip.get("lat").getAsDouble(), lng2 = tip.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
