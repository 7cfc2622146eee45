/*
 * Part of the backend stand-in (see Backend): the message centre (articles), push history and web pages.
 * The message types are "articleCategories" (type 1: articles of that category; any other type: the
 * push history of that type). Articles ("articles") are shared by every user; each keeps who read,
 * praised or deleted it (readBy, praisedBy, deletedBy: user ids). The push history ("pushHistory")
 * belongs to one user (uid), status 1 unread, 2 read. The article pages ("articlePages") are served
 * as /files/*.html with the other pages.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MessageRoutes {

    /** The message type of articles; push types are the others. */
    static final int ARTICLES = 1;
    static final int UNREAD = 1;
    static final int READ = 2;

    private MessageRoutes() {
    }

    static void register(Backend b) {
        for (Map.Entry<String, JsonElement> page : b.data.object("articlePages").entrySet()) {
            b.data.object("pages").add(page.getKey(), page.getValue());
        }

        b.route("GET", "/article/categories", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : b.data.list("articleCategories", null)) out.add(c);
            return out;
        });

        // Articles of a category, newest first, pages counted from 0: {more, articles}.
        b.route("GET", "/article/articles", call -> {
            long categoryId = call.needLong("categoryId");
            int page = (int) call.qLong("page", 0), size = (int) call.qLong("size", 10);
            List<JsonObject> found = articles(b, call, a -> Data.num(a, "categoryId") == categoryId);
            found.sort(Comparator.comparingLong((JsonObject a) -> Data.num(a, "ctime")).reversed());
            JsonObject paged = Backend.page(found, page, size, 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : paged.getAsJsonArray("data")) {
                JsonObject a = e.getAsJsonObject(), row = new JsonObject();
                row.add("id", a.get("id"));
                row.add("ctime", a.get("ctime"));
                row.add("desc", a.get("desc"));
                row.addProperty("readStatus", has(a, "readBy", uid(call)) ? READ : UNREAD);
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("more", page + 1 < paged.get("totalPage").getAsInt());
            out.add("articles", rows);
            return out;
        });

        b.route("GET", "/article/article", call -> {
            JsonObject a = article(b, call, call.needLong("id"));
            JsonObject out = new JsonObject();
            for (String field : new String[]{"id", "title", "desc", "url", "icon", "share", "praiseCount", "shareCount"}) {
                out.add(field, a.get(field));
            }
            out.addProperty("praise", has(a, "praisedBy", uid(call)) ? 1 : 0);
            return out;
        });

        b.route("GET", "/article/unread", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("count", articles(b, call, a -> !has(a, "readBy", uid(call))).size());
            return out;
        });

        b.route("POST", "/article/readAll", call -> {
            long categoryId = call.l("categoryId", 0);
            for (JsonObject a : articles(b, call, a -> Data.num(a, "categoryId") == categoryId)) mark(a, "readBy", uid(call));
            return null;
        });

        b.route("POST", "/article/praise", call -> {
            JsonObject a = article(b, call, call.l("id", 0));
            if (has(a, "praisedBy", uid(call))) throw new Backend.ApiError(300102, "您已点过赞了");
            mark(a, "praisedBy", uid(call));
            a.addProperty("praiseCount", Data.num(a, "praiseCount") + 1);
            return null;
        });

        // A share made on the device (channel 1: WeChat friends, 3: Moments) is counted.
        b.route("POST", "/article/share", call -> {
            JsonObject a = article(b, call, call.l("id", 0));
            if (Data.num(a, "share") != 1) throw new Backend.ApiError(300103, "此消息不能分享");
            JsonObject share = new JsonObject();
            share.addProperty("uid", uid(call));
            share.addProperty("channel", call.l("channel", 0));
            share.addProperty("ctime", System.currentTimeMillis());
            if (!a.has("shares")) a.add("shares", new JsonArray());
            a.getAsJsonArray("shares").add(share);
            a.addProperty("shareCount", Data.num(a, "shareCount") + 1);
            return null;
        });

        b.route("POST", "/article/del", call -> {
            mark(article(b, call, call.l("id", 0)), "deletedBy", uid(call));
            return null;
        });

        // The user's pushes of one type, newest first, pages counted from 0: {total, data}.
        b.route("GET", "/push/history", call -> {
            int type = (int) call.needLong("type");
            List<JsonObject> found = b.data.list("pushHistory", p -> Data.num(p, "uid") == uid(call) && Data.num(p, "type") == type);
            found.sort(Comparator.comparingLong((JsonObject p) -> Data.num(p, "ctime")).reversed());
            JsonObject paged = Backend.page(found, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : paged.getAsJsonArray("data")) {
                JsonObject p = e.getAsJsonObject(), row = new JsonObject();
                for (String field : new String[]{"id", "ctime", "content", "status", "href", "hrefType", "params"}) row.add(field, p.get(field));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("total", paged.get("total"));
            out.add("data", rows);
            return out;
        });

        // One message read: type 1 names an article, any other type a push of the user.
        b.route("POST", "/push/history/read", call -> {
            long id = call.l("id", 0);
            if (call.l("type", 0) == ARTICLES) {
                mark(article(b, call, id), "readBy", uid(call));
            } else {
                push(b, call, id).addProperty("status", READ);
            }
            return null;
        });

        b.route("POST", "/push/history/readAll", call -> {
            long type = call.l("type", 0);
            for (JsonObject p : b.data.list("pushHistory", p -> Data.num(p, "uid") == uid(call) && Data.num(p, "type") == type)) {
                p.addProperty("status", READ);
            }
            return null;
        });

        b.route("POST", "/push/history/del", call -> {
            b.data.remove("pushHistory", push(b, call, call.l("id", 0)));
            return null;
        });
    }

    private static long uid(Backend.Call call) {
        return Data.num(call.user, "uid");
    }

    /** The articles the user has not deleted that pass the filter. */
    private static List<JsonObject> articles(Backend b, Backend.Call call, java.util.function.Predicate<JsonObject> filter) {
        return b.data.list("articles", a -> !has(a, "deletedBy", uid(call)) && filter.test(a));
    }

    private static JsonObject article(Backend b, Backend.Call call, long id) throws Backend.ApiError {
        JsonObject a = b.data.find("articles", "id", id);
        if (a == null || has(a, "deletedBy", uid(call))) throw new Backend.ApiError(300101, "消息不存在");
        return a;
    }

    private static JsonObject push(Backend b, Backend.Call call, long id) throws Backend.ApiError {
        JsonObject p = b.data.find("pushHistory", "id", id);
        if (p == null || Data.num(p, "uid") != uid(call)) throw new Backend.ApiError(300101, "消息不存在");
        return p;
    }

    private static boolean has(JsonObject o, String field, long uid) {
        return o.has(field) && o.getAsJsonArray(field).contains(new JsonPrimitive(uid));
    }

    private static void mark(JsonObject o, String field, long uid) {
        synchronized (o) {
            if (!o.has(field)) o.add(field, new JsonArray());
            if (!has(o, field, uid)) o.getAsJsonArray(field).add(uid);
        }
    }
}
