/*
 * Part of the backend stand-in (see Backend): the company's orders. Each stored order is an OrderBean
 * as the app reads it, plus the server's own fields (eid, status, timeout); the answers add the status
 * text and colour and the operations that the order's status allows.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class OrderRoutes {

    /** The operations each status allows, as {oper, operName}. */
    private static final Object[][][] OPERS = {
            {},
            {{201, "取消订单"}},
            {{201, "取消订单"}},
            {{206, "驳回"}, {202, "确认完成"}},
            {{207, "评价"}},
            {{210, "删除订单"}},
    };

    private OrderRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/order/orders2ent", call -> {
            Long status = call.q("status") == null ? null : call.qLong("status", 0);
            String keyword = call.q("keyword");
            List<JsonObject> found = b.data.list("orders", o -> Data.num(o, "eid") == Data.num(call.user, "eid")
                    && !o.has("deleted")
                    && (status == null || Data.num(o, "status") == status)
                    && (keyword == null || keyword.isEmpty() || String.valueOf(Data.num(o, "orderNo")).contains(keyword)
                    || String.valueOf(Data.str(o, "desc")).contains(keyword) || String.valueOf(Data.str(o, "deviceTypeName")).contains(keyword)));
            found.sort(Comparator.comparingLong((JsonObject o) -> Data.num(o, "ctime")).reversed());
            JsonObject page = Backend.page(found, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) views.add(view(b, e.getAsJsonObject()));
            page.add("data", views);
            return page;
        });

        b.route("GET", "/order/countByTimeout", call -> b.data.list("orders", o -> Data.num(o, "eid") == Data.num(call.user, "eid")
                && o.has("timeout") && o.get("timeout").getAsBoolean() && !o.has("deleted")).size());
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
        for (Object[] oper : status >= 0 && status < OPERS.length ? OPERS[status] : new Object[0][]) {
            JsonObject o = new JsonObject();
            o.addProperty("oper", (Integer) oper[0]);
            o.addProperty("operName", (String) oper[1]);
            o.addProperty("bg", opers.size());
            opers.add(o);
        }
        out.add("opers", opers);
        return out;
    }
}
