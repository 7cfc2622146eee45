/*
 * Part of the backend stand-in (see Backend): releasing a requirement: categories, service types, addresses,
 * preview, build, publish and pay. The category tree ("categories", flat, linked by parentId) carries each
 * service's price (fen per unit) and attributes. A project is one of the company's contracts in force
 * ("contracts" / "agreements", the money area's): its granted devices limit the categories offered.
 * A built order joins "orders" as 6 待支付; paying with the company's credit publishes it (1 待接单),
 * while Alipay and WeChat get their app's pay data and the order waits for their payment.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class ReleaseRoutes {

    /** Codes of the release answers (the app reacts to 200209 on the start-work time). */
    static final int ENT_INFO_MISSING = 200209;
    static final int RELEASE_REFUSED = 200401;
    static final int CREDIT_NOT_ENOUGH = 200501;

    private static final Random RANDOM = new Random();

    private ReleaseRoutes() {
    }

    static void register(Backend b) {
        // The earliest visit the company may ask for: a lead time from now, on a half hour, within working hours.
        b.route("GET", "/order/startWorkTime/get", call -> {
            JsonObject ent = b.data.find("ents", "id", Data.num(call.user, "eid"));
            if (ent != null && !entInfoComplete(ent)) {
                throw new Backend.ApiError(ENT_INFO_MISSING, "请先完善企业信息后再发布需求");
            }
            JsonObject out = new JsonObject();
            out.addProperty("startWorkTime", earliestStartWork(b.data.object("release"), System.currentTimeMillis()));
            return out;
        });

        // The children of one node of the category tree: categories, their device types with models, a type's services.
        b.route("GET", "/category", call -> {
            long parentId = call.qLong("parentId", 0);
            long projectId = call.qLong("projectId", -1);
            JsonObject parent = b.data.find("categories", "id", parentId);
            // Services (under a device type) are not limited by the project, categories and device types are.
            boolean limited = projectId != -1 && (parentId == 0 || (parent != null && Data.num(parent, "parentId") == 0));
            Set<Long> granted = limited ? project(b, call, projectId).granted : null;
            JsonArray out = new JsonArray();
            for (JsonObject node : b.data.list("categories", c -> Data.num(c, "parentId") == parentId)) {
                if (granted == null || granted.isEmpty() || granted.contains(Data.num(node, "id"))) out.add(categoryView(node));
            }
            return out;
        });

        // The special order types that any of the given services makes (their visit time is agreed, not preset).
        b.route("GET", "/order/orderType/swt/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject type : b.data.list("specialOrderTypes", null)) {
                for (String id : call.qs("serviceIds")) {
                    if (type.getAsJsonArray("serviceIds").contains(new JsonPrimitive(Long.parseLong(id)))) {
                        JsonObject view = new JsonObject();
                        view.add("id", type.get("id"));
                        view.add("name", type.get("name"));
                        out.add(view);
                        break;
                    }
                }
            }
            return out;
        });

        b.route("GET", "/ent/engIdentity/list", call -> b.data.array("engIdentities"));

        registerAddresses(b);

        b.route("GET", "/order/part/logistic/brands", call -> b.data.array("logisticBrands"));

        // What the order would cost, as the preview screen shows it, with its two operations.
        b.route("POST", "/order/preview", call -> {
            JsonObject order = price(b, call);
            order.addProperty("orderNo", 0);
            JsonArray opers = new JsonArray();
            opers.add(oper(212, "返回修改", 0));
            opers.add(oper(213, "确认下单", 1));
            order.add("opers", opers);
            JsonObject out = new JsonObject();
            out.add("order", order);
            return out;
        });

        // The order is made and waits for its payment; a free order is published at once.
        b.route("POST", "/order/build", call -> {
            JsonObject order = price(b, call);
            JsonObject user = call.user;
            order.addProperty("status", 6);
            order.addProperty("eid", Data.num(user, "eid"));
            order.addProperty("uid", Data.num(user, "uid"));
            order.addProperty("ctime", System.currentTimeMillis());
            order.addProperty("timeout", false);
            order.addProperty("vcode", String.format("%04d", RANDOM.nextInt(10000)));
            order.addProperty("needCancelReason", true);
            order.addProperty("showContactEngineer", false);
            order.addProperty("orderServiceVisible", false);
            order.addProperty("traceVisible", true);
            order.add("orderAddress", orderAddress(b, order.getAsJsonObject("amapTip")));
            JsonObject userOrder = new JsonObject();
            userOrder.add("name", user.get("name"));
            order.add("userOrder", userOrder);
            JsonObject remark = new JsonObject();
            remark.addProperty("remark", "");
            remark.add("attach", new JsonArray());
            order.add("remark", remark);
            order.add("traces", new JsonArray());
            order.getAsJsonArray("traces").add(trace("订单已创建", "等待支付"));
            long orderNo;
            synchronized (b.data) {
                orderNo = b.data.nextId("orders", "orderNo");
                order.addProperty("orderNo", orderNo);
                b.data.add("orders", order);
            }
            JsonArray payways = new JsonArray();
            if (Data.num(order, "amount") > 0) {
                JsonObject ent = b.data.find("ents", "id", Data.num(user, "eid"));
                boolean credit = ent != null && ent.has("credit") && ent.get("credit").getAsBoolean();
                for (JsonObject way : b.data.list("payways", w -> credit || !"KXD_CREDIT".equals(Data.str(w, "payway")))) {
                    payways.add(way.deepCopy());
                }
            } else {
                publish(order);
            }
            rememberAddress(b, user, order.getAsJsonObject("amapTip"));
            JsonObject view = new JsonObject();
            view.addProperty("orderNo", orderNo);
            view.add("amount", order.get("amount"));
            view.add("payways", payways);
            JsonObject out = new JsonObject();
            out.add("order", view);
            return out;
        });

        // Publishing pays: credit draws on the company's credit at once; Alipay and WeChat get the
        // data their apps pay with, and the order waits until they report a payment.
        b.route("POST", "/order/publish", call -> {
            long orderNo = call.l("orderNo", 0);
            String payway = call.need("payway");
            long eid = Data.num(call.user, "eid");
            JsonObject order = b.data.find("orders", "orderNo", orderNo);
            if (order == null || Data.num(order, "eid") != eid || order.has("deleted")) {
                throw new Backend.ApiError(OrderRoutes.NO_ORDER, "订单不存在");
            }
            if (Data.num(order, "status") != 6) {
                throw new Backend.ApiError(OrderRoutes.ORDER_STATE, Data.num(order, "status") == 5 ? "订单已取消" : "订单已支付");
            }
            if (b.data.find("payways", "payway", payway) == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "不支持的支付方式");
            order.addProperty("payway", payway);
            JsonObject out = new JsonObject();
            out.addProperty("payway", payway);
            switch (payway) {
                case "KXD_CREDIT": {
                    JsonObject ent = b.data.find("ents", "id", eid);
                    if (ent == null || !ent.has("credit") || !ent.get("credit").getAsBoolean()) {
                        throw new Backend.ApiError(Backend.PARAMS_ERROR, "企业未开通授信");
                    }
                    JsonObject account = ent.getAsJsonObject("entCreditAccount");
                    synchronized (b.data) {
                        if (Data.num(order, "status") != 6) throw new Backend.ApiError(OrderRoutes.ORDER_STATE, "订单已支付");
                        long balance = Data.num(account, "amount");
                        if (balance < Data.num(order, "amount")) {
                            throw new Backend.ApiError(CREDIT_NOT_ENOUGH, "授信余额不足，请选择其他支付方式");
                        }
                        account.addProperty("amount", balance - Data.num(order, "amount"));
                        publish(order);
                    }
                    out.add("retData", JsonNull.INSTANCE);
                    break;
                }
                case "ALIPAY_APP": {
                    JsonObject release = b.data.object("release");
                    // Alipay's app payment takes an order string that also carries a sign and
                    // sign_type, with its values URL-encoded; the string built here has no sign
                    // and no encoding.
                    out.addProperty("retData", "app_id=" + Data.str(release, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8"
                            + "&biz_content=" + new JsonParser().parse("{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                            + String.format("%.2f", Data.num(order, "amount") / 100.0) + "\",\"subject\":\"订单" + orderNo + "\"}")
                            + "&timestamp=" + System.currentTimeMillis());
                    break;
                }
                default: {
                    JsonObject ret = new JsonObject();
                    ret.addProperty("appid", Data.str(b.data.object("release"), "wxAppId"));
                    ret.addProperty("partnerid", "1900000109");
                    ret.addProperty("prepayid", "wx" + orderNo + Long.toHexString(System.nanoTime()));
                    ret.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                    ret.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    ret.addProperty("package", "Sign=WXPay");
                    // This sign is only a hash of the order number. WeChat Pay checks a sign made
                    // over the other fields of this pay data with the merchant's key.
                    ret.addProperty("sign", Files.hash(String.valueOf(orderNo).getBytes()).toUpperCase());
                    out.add("retData", ret);
                    break;
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------------------------------
    // Addresses: the saved ones (HistoryAddressResponse) and those used in orders before (map picks).

    private static void registerAddresses(Backend b) {
        b.route("GET", "/address/main", call -> {
            List<JsonObject> main = b.data.list("addresses", a -> Data.num(a, "uid") == Data.num(call.user, "uid")
                    && a.get("main").getAsBoolean());
            return main.isEmpty() ? null : addressView(main.get(0));
        });

        // Newest first; the next page starts below the last id the app received.
        b.route("GET", "/address/addresses", call -> {
            String cursor = call.q("maxOrMinId");
            long below = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : call.qLong("maxOrMinId", Long.MAX_VALUE);
            int size = (int) Math.max(1, call.qLong("size", 10));
            List<JsonObject> mine = b.data.list("addresses", a -> Data.num(a, "uid") == Data.num(call.user, "uid") && Data.num(a, "id") < below);
            mine.sort(Comparator.comparingLong((JsonObject a) -> Data.num(a, "id")).reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(size, mine.size()); i++) list.add(addressView(mine.get(i)));
            JsonObject out = new JsonObject();
            out.addProperty("more", mine.size() > size);
            out.add("addressList", list);
            return out;
        });

        b.route("POST", "/address/save", call -> {
            String name = call.need("name");
            String phone = call.need("phone");
            String detail = call.need("detailAddress");
            JsonObject[] region = region(b, call.l("provinceId", 0), call.l("cityId", 0), call.l("countyId", 0));
            long uid = Data.num(call.user, "uid");
            long id = call.l("id", 0);
            JsonObject address;
            if (id == 0) {
                address = new JsonObject();
                address.addProperty("id", b.data.nextId("addresses", "id"));
                address.addProperty("uid", uid);
            } else {
                address = b.data.find("addresses", "id", id);
                if (address == null || Data.num(address, "uid") != uid) throw new Backend.ApiError(Backend.PARAMS_ERROR, "地址不存在");
            }
            address.addProperty("name", name.trim());
            address.addProperty("phone", phone.trim());
            String[] level = {"province", "city", "county"};
            for (int i = 0; i < 3; i++) {
                address.addProperty(level[i] + "Id", region[i] == null ? 0 : Data.num(region[i], "id"));
                address.addProperty(level[i] + "Name", region[i] == null ? "" : Data.str(region[i], "name"));
            }
            address.addProperty("detailAddress", detail.trim());
            boolean main = call.body.has("main") && call.body.get("main").getAsBoolean();
            if (main) setMain(b, uid, address);
            address.addProperty("main", main || (id == 0 && b.data.list("addresses", a -> Data.num(a, "uid") == uid).isEmpty()));
            if (id == 0) b.data.add("addresses", address);
            return addressView(address);
        });

        b.route("POST", "/address/main/set", call -> {
            JsonObject address = ownAddress(b, call);
            setMain(b, Data.num(call.user, "uid"), address);
            address.addProperty("main", true);
            return addressView(address);
        });

        b.route("POST", "/address/remove", call -> {
            JsonObject address = ownAddress(b, call);
            b.data.remove("addresses", address);
            return addressView(address);
        });

        // The places used in orders before, newest first, pages counted from 0, filtered by a keyword.
        b.route("GET", "/address/history", call -> {
            String keyword = call.q("keyword");
            List<JsonObject> used = b.data.list("addressHistory", a -> Data.num(a, "uid") == Data.num(call.user, "uid")
                    && (keyword == null || keyword.trim().isEmpty() || contains(a, keyword.trim(), "name", "address", "detailAddress", "contactName", "contactPhone")));
            used.sort(Comparator.comparingLong((JsonObject a) -> Data.num(a, "time")).reversed());
            return Backend.page(used, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });
    }

    private static JsonObject ownAddress(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject address = b.data.find("addresses", "id", call.need("id"));
        if (address == null || Data.num(address, "uid") != Data.num(call.user, "uid")) {
            throw new Backend.ApiError(Backend.PARAMS_ERROR, "地址不存在");
        }
        return address;
    }

    private static void setMain(Backend b, long uid, JsonObject address) {
        for (JsonObject other : b.data.list("addresses", a -> Data.num(a, "uid") == uid)) {
            if (other != address) other.addProperty("main", false);
        }
    }

    private static JsonObject addressView(JsonObject address) {
        JsonObject out = address.deepCopy();
        out.remove("uid");
        return out;
    }

    /** The province, city and county an address names, checked against the area tree. */
    private static JsonObject[] region(Backend b, long provinceId, long cityId, long countyId) throws Backend.ApiError {
        JsonObject[] found = new JsonObject[3];
        for (JsonElement p : b.data.array("areas")) {
            if (Data.num(p.getAsJsonObject(), "id") != provinceId) continue;
            found[0] = p.getAsJsonObject();
            for (JsonElement c : found[0].getAsJsonArray("children")) {
                if (Data.num(c.getAsJsonObject(), "id") != cityId) continue;
                found[1] = c.getAsJsonObject();
                for (JsonElement county : found[1].getAsJsonArray("children")) {
                    if (Data.num(county.getAsJsonObject(), "id") == countyId) found[2] = county.getAsJsonObject();
                }
            }
        }
        if (found[0] == null || found[1] == null || (countyId != 0 && found[2] == null)) {
            throw new Backend.ApiError(Backend.PARAMS_ERROR, "请选择省份、城市、区县");
        }
        return found;
    }

    private static boolean contains(JsonObject o, String keyword, String... fields) {
        for (String field : fields) {
            String v = Data.str(o, field);
            if (v != null && v.contains(keyword)) return true;
        }
        return false;
    }

    /** A place used in an order goes to the top of the user's history (the same place is kept once). */
    private static void rememberAddress(Backend b, JsonObject user, JsonObject tip) {
        long uid = Data.num(user, "uid");
        JsonObject entry = null;
        for (JsonObject a : b.data.list("addressHistory", a -> Data.num(a, "uid") == uid)) {
            if (String.valueOf(Data.str(a, "name")).equals(Data.str(tip, "name"))
                    && String.valueOf(Data.str(a, "address")).equals(Data.str(tip, "address"))) entry = a;
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("id", b.data.nextId("addressHistory", "id"));
            entry.addProperty("uid", uid);
            b.data.add("addressHistory", entry);
        }
        for (String field : new String[]{"lat", "lng", "name", "address", "adCode", "district", "detailAddress", "contactName", "contactPhone"}) {
            entry.add(field, tip.has(field) ? tip.get(field) : JsonNull.INSTANCE);
        }
        entry.addProperty("time", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------------------------------
    // Categories

    /** A project of the company's contracts in force, with the ids its agreements grant (categories, device types). */
    private static final class Project {
        String name;
        final Set<Long> granted = new HashSet<>();
    }

    private static Project project(Backend b, Backend.Call call, long projectId) throws Backend.ApiError {
        long now = System.currentTimeMillis();
        Project found = null;
        for (JsonObject a : b.data.list("agreements", null)) {
            JsonObject contract = b.data.find("contracts", "id", Data.num(a, "contractId"));
            if (contract == null || Data.num(contract, "eid") != Data.num(call.user, "eid") || Data.num(contract, "endTime") < now
                    || !a.has("projects")) continue;
            for (JsonElement p : a.getAsJsonArray("projects")) {
                if (Data.num(p.getAsJsonObject(), "id") != projectId) continue;
                if (found == null) found = new Project();
                found.name = Data.str(p.getAsJsonObject(), "name");
                if (a.has("grantDevices")) collectIds(a.getAsJsonArray("grantDevices"), found.granted);
            }
        }
        if (found == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "项目不存在");
        return found;
    }

    private static void collectIds(JsonArray tree, Set<Long> into) {
        for (JsonElement e : tree) {
            into.add(Data.num(e.getAsJsonObject(), "id"));
            if (e.getAsJsonObject().has("children")) collectIds(e.getAsJsonObject().getAsJsonArray("children"), into);
        }
    }

    /** A node as CategoryResponse reads it: the server's price stays here, lists are never missing. */
    private static JsonObject categoryView(JsonObject node) {
        JsonObject out = node.deepCopy();
        out.remove("price");
        if (node.has("deviceModels") || node.has("num")) {
            if (!out.has("deviceModels")) out.add("deviceModels", new JsonArray());
            if (!out.has("attrs")) out.add("attrs", new JsonArray());
        }
        fillAttrs(out.has("attrs") ? out.getAsJsonArray("attrs") : new JsonArray());
        return out;
    }

    private static void fillAttrs(JsonArray attrs) {
        for (JsonElement a : attrs) {
            JsonObject attr = a.getAsJsonObject();
            if (!attr.has("attrValues")) attr.add("attrValues", new JsonArray());
            for (JsonElement v : attr.getAsJsonArray("attrValues")) {
                JsonObject value = v.getAsJsonObject();
                if (!value.has("attrs")) value.add("attrs", new JsonArray());
                fillAttrs(value.getAsJsonArray("attrs"));
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Pricing and publishing

    /**
     * Checks a release (ReleaseParam) and prices it from the services' prices: one fee group per
     * device. The answer is the order as OrderBean reads it, without its number and operations.
     */
    private static JsonObject price(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject body = call.body;
        JsonObject ent = b.data.find("ents", "id", Data.num(call.user, "eid"));
        JsonObject tip = body.has("amapTip") && body.get("amapTip").isJsonObject() ? body.getAsJsonObject("amapTip") : null;
        if (tip == null || Data.str(tip, "name") == null) throw new Backend.ApiError(RELEASE_REFUSED, "请选择上门联系地址");
        if (Data.str(tip, "contactPhone") == null || Data.str(tip, "contactPhone").trim().isEmpty()) {
            throw new Backend.ApiError(RELEASE_REFUSED, "请输入正确上门联系电话");
        }
        if (call.l("startWorkTime", 0) < System.currentTimeMillis()) throw new Backend.ApiError(RELEASE_REFUSED, "上门时间已过，请重新选择上门时间");
        JsonArray devices = body.has("deviceTypeWrappers") && body.get("deviceTypeWrappers").isJsonArray()
                ? body.getAsJsonArray("deviceTypeWrappers") : new JsonArray();
        if (devices.size() == 0) throw new Backend.ApiError(RELEASE_REFUSED, "请添加报修设备");
        String identity = call.s("engIdentityName");
        if (identity == null || identity.trim().isEmpty()) throw new Backend.ApiError(RELEASE_REFUSED, "请选择上门身份");

        JsonObject order = new JsonObject();
        Long projectId = body.has("projectId") && !body.get("projectId").isJsonNull() ? body.get("projectId").getAsLong() : null;
        if (projectId == null && ent != null && ent.has("credit") && ent.get("credit").getAsBoolean()) {
            throw new Backend.ApiError(RELEASE_REFUSED, "请选择所属项目");
        }
        Project project = projectId == null ? null : project(b, call, projectId);
        order.add("projectId", projectId == null ? JsonNull.INSTANCE : new JsonPrimitive(projectId));
        order.addProperty("projectName", project == null ? "" : project.name);
        order.addProperty("startWorkTime", call.l("startWorkTime", 0));
        order.addProperty("customerOrderNo", call.s("customerOrderNo") == null ? "" : call.s("customerOrderNo"));
        order.addProperty("engIdentityName", identity.trim());
        order.add("amapTip", tip.deepCopy());
        order.add("attach", new JsonArray());

        JsonArray wrappers = new JsonArray();
        JsonArray allItems = new JsonArray();
        JsonArray groups = new JsonArray();
        long total = 0;
        for (JsonElement d : devices) {
            JsonObject device = d.getAsJsonObject();
            JsonObject type = b.data.find("categories", "id", Data.num(device, "deviceTypeId"));
            JsonObject category = type == null ? null : b.data.find("categories", "id", Data.num(type, "parentId"));
            if (type == null || category == null || Data.num(category, "parentId") != 0) {
                throw new Backend.ApiError(Backend.PARAMS_ERROR, "设备类型不存在");
            }
            if (project != null && !project.granted.isEmpty() && !project.granted.contains(Data.num(type, "id"))) {
                throw new Backend.ApiError(RELEASE_REFUSED, Data.str(type, "name") + "不在所选项目的服务范围内");
            }
            if (Data.str(device, "desc") == null || Data.str(device, "desc").trim().isEmpty()) {
                throw new Backend.ApiError(RELEASE_REFUSED, "请输入任务描述");
            }
            JsonArray items = device.has("items") && device.get("items").isJsonArray() ? device.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) throw new Backend.ApiError(RELEASE_REFUSED, "请选择服务事项");
            JsonObject group = new JsonObject();
            JsonArray fees = new JsonArray();
            long sum = 0;
            JsonArray orderItems = new JsonArray();
            for (JsonElement i : items) {
                JsonObject item = i.getAsJsonObject();
                JsonObject service = b.data.find("categories", "id", Data.num(item, "serviceId"));
                if (service == null || Data.num(service, "parentId") != Data.num(type, "id")) {
                    throw new Backend.ApiError(Backend.PARAMS_ERROR, "服务事项不存在");
                }
                long num = Data.num(item, "num");
                if (num < Data.num(service, "num")) {
                    throw new Backend.ApiError(RELEASE_REFUSED, Data.str(service, "name") + "最少" + Data.num(service, "num") + Data.str(service, "unit"));
                }
                long amount = num * Data.num(service, "price");
                JsonObject fee = new JsonObject();
                fee.addProperty("name", Data.str(service, "name") + " × " + num + Data.str(service, "unit"));
                fee.addProperty("amount", amount);
                fees.add(fee);
                sum += amount;
                JsonObject orderItem = new JsonObject();
                orderItem.add("deviceTypeId", type.get("id"));
                orderItem.addProperty("num", num);
                orderItem.add("serviceId", service.get("id"));
                orderItem.add("serviceName", service.get("name"));
                orderItem.add("unitName", service.get("unit"));
                orderItem.add("attrs", stored(call, item.has("attrs") && item.get("attrs").isJsonArray() ? item.getAsJsonArray("attrs") : new JsonArray()));
                orderItems.add(orderItem);
                allItems.add(orderItem);
            }
            String deviceName = Data.str(type, "name") + (Data.str(device, "deviceModelName") == null || Data.str(device, "deviceModelName").isEmpty()
                    ? "" : "[" + Data.str(device, "deviceModelName") + "]");
            group.addProperty("name", deviceName);
            group.addProperty("amount", sum);
            group.add("fees", fees);
            groups.add(group);
            total += sum;

            JsonObject wrapper = new JsonObject();
            wrapper.add("categoryId", category.get("id"));
            wrapper.add("categoryName", category.get("name"));
            wrapper.add("deviceTypeId", type.get("id"));
            wrapper.add("deviceTypeName", type.get("name"));
            wrapper.addProperty("deviceModelId", Data.num(device, "deviceModelId"));
            wrapper.addProperty("deviceModelName", Data.str(device, "deviceModelName") == null ? "" : Data.str(device, "deviceModelName"));
            wrapper.add("desc", device.get("desc"));
            for (String field : new String[]{"oemPhone", "customerOrderNo", "logisticBrandName", "logisticBrandCode", "logisticCode"}) {
                wrapper.addProperty(field, Data.str(device, field) == null ? "" : Data.str(device, field));
            }
            JsonArray attach = new JsonArray();
            if (device.has("attach") && device.get("attach").isJsonArray()) {
                for (JsonElement a : device.getAsJsonArray("attach")) attach.add(stored(a.getAsString()));
            }
            wrapper.add("attach", attach);
            wrapper.add("entDeviceModelImgs", new JsonArray());
            String audio = Data.str(device, "audio");
            wrapper.addProperty("audio", audio == null ? "" : stored(audio));
            wrapper.addProperty("audioDuration", Data.num(device, "audioDuration"));
            wrapper.add("items", new JsonArray());
            wrapper.add("orderItems", orderItems);
            wrappers.add(wrapper);
        }
        JsonObject first = wrappers.get(0).getAsJsonObject();
        order.add("parentId", first.get("categoryId"));
        order.add("deviceTypeId", first.get("deviceTypeId"));
        order.add("deviceTypeName", first.get("deviceTypeName"));
        order.add("deviceModelId", first.get("deviceModelId"));
        order.add("deviceModelName", first.get("deviceModelName"));
        order.add("desc", first.get("desc"));
        order.add("oemPhone", first.get("oemPhone"));
        order.addProperty("amount", total);
        order.add("deviceTypeWrappers", wrappers);
        order.add("orderItems", allItems);
        order.add("orderFeeGroups", groups);
        return order;
    }

    /**
     * An uploaded file is named by its storage key ("rq/uid/md5.jpg"): the order keeps it as this
     * server's file. A path on the phone (before upload, in the preview) stays as it is.
     */
    private static String stored(String path) {
        return path == null || path.isEmpty() || path.startsWith("/") || path.contains("://") ? path : "/files/" + path;
    }

    /** Picture attributes (type 41) hold a JSON list of keys: they become this server's URLs. */
    private static JsonArray stored(Backend.Call call, JsonArray attrs) {
        JsonArray out = attrs.deepCopy();
        for (JsonElement a : out) {
            JsonObject attr = a.getAsJsonObject();
            if (Data.num(attr, "type") == 41 && Data.str(attr, "value") != null) {
                JsonArray urls = new JsonArray();
                for (JsonElement key : new JsonParser().parse(Data.str(attr, "value")).getAsJsonArray()) {
                    String path = stored(key.getAsString());
                    urls.add(path.startsWith("/files/") ? call.fileUrl(path.substring("/files/".length())) : path);
                }
                attr.addProperty("value", urls.toString());
            }
        }
        return out;
    }

    /** A paid (or free) order is published: it waits for an engineer. */
    private static void publish(JsonObject order) {
        order.addProperty("status", 1);
        order.getAsJsonArray("traces").add(trace("订单已发布", "等待工程师接单"));
    }

    private static JsonObject trace(String title, String subTitle) {
        JsonObject t = new JsonObject();
        t.addProperty("ctime", System.currentTimeMillis());
        t.addProperty("title", title);
        t.addProperty("subTitle", subTitle);
        t.addProperty("reason", "");
        t.addProperty("desc", "");
        t.add("logistics", new JsonArray());
        return t;
    }

    /** The order's address as the order screens read it: the region found by the place's area code. */
    private static JsonObject orderAddress(Backend b, JsonObject tip) {
        JsonObject out = new JsonObject();
        out.add("name", tip.get("contactName"));
        out.add("phone", tip.get("contactPhone"));
        String[] names = {"", "", ""};
        for (JsonElement p : b.data.array("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement county : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (String.valueOf(Data.num(county.getAsJsonObject(), "id")).equals(Data.str(tip, "adCode"))) {
                        names = new String[]{Data.str(p.getAsJsonObject(), "name"), Data.str(c.getAsJsonObject(), "name"),
                                Data.str(county.getAsJsonObject(), "name")};
                    }
                }
            }
        }
        out.addProperty("provinceName", names[0]);
        out.addProperty("cityName", names[1]);
        out.addProperty("countyName", names[2]);
        out.addProperty("detailAddress", nz(Data.str(tip, "name")) + nz(Data.str(tip, "detailAddress")));
        out.addProperty("desc", names[0] + (names[1].equals(names[0]) ? "" : names[1]) + names[2] + out.get("detailAddress").getAsString());
        return out;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject oper(int oper, String name, int bg) {
        JsonObject o = new JsonObject();
        o.addProperty("oper", oper);
        o.addProperty("operName", name);
        o.addProperty("bg", bg);
        return o;
    }

    /** A company may release once its name, address and licence are on file. */
    private static boolean entInfoComplete(JsonObject ent) {
        JsonObject info = ent.has("ent") && ent.get("ent").isJsonObject() ? ent.getAsJsonObject("ent") : new JsonObject();
        JsonObject verify = ent.has("entVerify") && ent.get("entVerify").isJsonObject() ? ent.getAsJsonObject("entVerify") : new JsonObject();
        return notBlank(Data.str(info, "name")) && notBlank(Data.str(info, "detail")) && notBlank(Data.str(verify, "img"));
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** now + lead time, up to the next half hour, moved into the working hours [first, last]. */
    static long earliestStartWork(JsonObject config, long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now + Data.num(config, "startWorkLeadMinutes") * 60000L);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int minute = c.get(Calendar.MINUTE);
        if (minute != 0 && minute != 30) c.add(Calendar.MINUTE, minute < 30 ? 30 - minute : 60 - minute);
        int first = (int) Data.num(config, "startWorkFirstHour"), last = (int) Data.num(config, "startWorkLastHour");
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour > last || (hour == last && c.get(Calendar.MINUTE) > 0)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            hour = 0;
        }
        if (hour < first) {
            c.set(Calendar.HOUR_OF_DAY, first);
            c.set(Calendar.MINUTE, 0);
        }
        return c.getTimeInMillis();
    }
}
