/*
 * Part of the backend stand-in (see Backend): invoices, bills and contracts. Sums and lists are
 * computed from the stored orders ("orders", and this area's earlier finished orders "pastOrders"),
 * the stored invoices and the contracts with their agreements (seed/money.json):
 * - an order is invoiceable when it is finished (status 4) with an amount and no invoice of its
 *   company holds it; applying stores an invoice (status 11 开票中, 21 once issued);
 * - an order belongs to the contract whose agreement holds the order's project; a month's bill has a
 *   row (type 11) per contract with orders that month and one row (type 21, 充值或回款) for the
 *   orders that no contract covers; finished orders count, a cancelled order with an amount is a
 *   refund (amountType 2) and is taken off the sums.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class MoneyRoutes {

    static final int INVOICE_DEALING = 11;
    static final int INVOICE_DONE = 21;
    static final int ROW_CONTRACT = 11;
    static final int ROW_PAY = 21;
    /** A contract is in use (2) or expired (1): the contract list's expireStatus. */
    static final int IN_USE = 2;
    static final int EXPIRED = 1;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final String[] INFO_FIELDS = {"title", "taxNo", "bank", "bankNo", "address", "phone", "email"};

    private MoneyRoutes() {
    }

    static void register(Backend b) {
        registerInvoices(b);
        registerBills(b);
        registerContracts(b);
    }

    // ---------------------------------------------------------------------------------------
    // Invoices

    private static void registerInvoices(Backend b) {
        b.route("GET", "/user/invoice/orders", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject order : invoiceable(b, eid(call))) out.add(invoiceItem(order));
            return out;
        });

        // The details of the company's latest application; an empty object before the first one.
        b.route("GET", "/user/invoice/info/latest", call -> {
            List<JsonObject> invoices = invoices(b, eid(call));
            return invoices.isEmpty() ? new JsonObject() : invoices.get(0).getAsJsonObject("info").deepCopy();
        });

        b.route("POST", "/user/invoice/apply", call -> {
            JsonObject info = call.body.has("info") && call.body.get("info").isJsonObject() ? call.body.getAsJsonObject("info") : null;
            if (info == null || blank(info, "title")) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请输入公司或个人名称");
            if (blank(info, "email") || !EMAIL.matcher(Data.str(info, "email").trim()).matches()) {
                throw new Backend.ApiError(Backend.PARAMS_ERROR, "请输入正确的电子邮箱");
            }
            JsonArray items = call.body.has("items") && call.body.get("items").isJsonArray() ? call.body.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) throw new Backend.ApiError(Backend.MISSING_PARAMS, "请选择需要开票的工单");
            Map<Long, JsonObject> open = new LinkedHashMap<>();
            for (JsonObject order : invoiceable(b, eid(call))) open.put(Data.num(order, "orderNo"), order);
            JsonArray chosen = new JsonArray();
            long amount = 0;
            for (JsonElement e : items) {
                long orderNo = Data.num(e.getAsJsonObject(), "orderNo");
                JsonObject order = open.remove(orderNo);
                if (order == null) throw new Backend.ApiError(Backend.PARAMS_ERROR, "工单" + orderNo + "不可开票或已开票");
                chosen.add(invoiceItem(order));
                amount += Data.num(order, "amount");
            }
            JsonObject kept = new JsonObject();
            for (String field : INFO_FIELDS) kept.addProperty(field, Data.str(info, field) == null ? "" : Data.str(info, field).trim());
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", b.data.nextId("invoices", "id"));
            invoice.addProperty("eid", eid(call));
            invoice.addProperty("uid", Data.num(call.user, "uid"));
            invoice.addProperty("status", INVOICE_DEALING);
            invoice.addProperty("ctime", System.currentTimeMillis());
            invoice.addProperty("amount", amount);
            invoice.add("qrCodeUrl", null);
            invoice.add("info", kept);
            invoice.add("items", chosen);
            b.data.add("invoices", invoice);
            JsonObject out = new JsonObject();
            out.addProperty("id", Data.num(invoice, "id"));
            return out;
        });

        b.route("GET", "/user/invoice/history", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invoice : invoices(b, eid(call))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "amount", "ctime", "status"}) row.add(field, invoice.get(field));
                rows.add(row);
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });

        b.route("GET", "/user/invoice/detail", call -> {
            JsonObject invoice = b.data.find("invoices", "id", call.needLong("id"));
            if (invoice == null || Data.num(invoice, "eid") != eid(call)) throw new Backend.ApiError(Backend.PARAMS_ERROR, "发票不存在");
            JsonObject out = new JsonObject();
            for (String field : new String[]{"id", "status", "qrCodeUrl", "amount", "ctime", "info", "items"}) out.add(field, invoice.get(field));
            return out;
        });
    }

    /** The company's applications, newest first. */
    private static List<JsonObject> invoices(Backend b, long eid) {
        List<JsonObject> found = b.data.list("invoices", i -> Data.num(i, "eid") == eid);
        found.sort(Comparator.comparingLong((JsonObject i) -> Data.num(i, "ctime")).thenComparingLong(i -> Data.num(i, "id")).reversed());
        return found;
    }

    /** Finished orders with an amount that none of the company's invoices holds. */
    private static List<JsonObject> invoiceable(Backend b, long eid) {
        java.util.Set<Long> invoiced = new java.util.HashSet<>();
        for (JsonObject invoice : invoices(b, eid)) {
            for (JsonElement item : invoice.getAsJsonArray("items")) invoiced.add(Data.num(item.getAsJsonObject(), "orderNo"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders(b, eid)) {
            if (Data.num(order, "status") == 4 && Data.num(order, "amount") > 0 && !invoiced.contains(Data.num(order, "orderNo"))) out.add(order);
        }
        return out;
    }

    /** An order as the invoice screens read it (InvoiceOrderChooseBean); the rows cut the name at '#'. */
    private static JsonObject invoiceItem(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", Data.num(order, "orderNo"));
        String model = Data.str(order, "deviceModelName");
        out.addProperty("orderName", Data.str(order, "deviceTypeName") + (model == null || model.isEmpty() ? "" : "[" + model + "]")
                + "#" + (Data.str(order, "desc") == null ? "" : Data.str(order, "desc")));
        out.addProperty("orderTime", Data.num(order, "ctime"));
        out.addProperty("orderMonth", month(Data.num(order, "ctime")));
        out.addProperty("amount", Data.num(order, "amount"));
        out.addProperty("payWay", Data.num(order, "payWay"));
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // Bills

    private static void registerBills(Backend b) {
        b.route("GET", "/bill/ent/detail", call -> {
            long eid = eid(call);
            JsonObject ent = b.data.find("ents", "id", eid);
            JsonObject account = b.data.find("billAccounts", "eid", eid);
            long orderNum = 0, total = 0;
            for (JsonObject order : orders(b, eid)) {
                int type = amountType(order);
                if (type == 1) {
                    orderNum++;
                    total += Data.num(order, "amount");
                } else if (type == 2) {
                    total -= Data.num(order, "amount");
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("account", Data.str(call.user, "account"));
            out.addProperty("eid", eid);
            out.addProperty("entName", ent == null ? "" : Data.str(ent.getAsJsonObject("ent"), "name"));
            out.addProperty("entTypeName", account == null ? "" : Data.str(account, "entTypeName"));
            out.add("entUserAvatar", call.user.get("avatar"));
            out.add("entUserName", call.user.get("name"));
            out.addProperty("orderNum", orderNum);
            out.addProperty("totalAmount", total);
            out.addProperty("unpaidTotalAmount", Math.max(0, total - (account == null ? 0 : Data.num(account, "paidAmount"))));
            return out;
        });

        // A month's bill (dateStr yyyyMM): one row per contract with orders, one for the rest.
        b.route("GET", "/bill/ent/contract/list", call -> {
            long eid = eid(call);
            String monthStr = call.q("dateStr");
            if (monthStr == null || !monthStr.matches("\\d{6}")) throw new Backend.ApiError(Backend.PARAMS_ERROR, "参数错误: dateStr");
            Map<Long, List<JsonObject>> byContract = new LinkedHashMap<>();
            for (JsonObject order : monthOrders(b, eid, monthStr)) {
                JsonObject contract = contractOf(b, eid, order);
                byContract.computeIfAbsent(contract == null ? 0L : Data.num(contract, "id"), k -> new ArrayList<>()).add(order);
            }
            List<JsonObject> rows = new ArrayList<>();
            long monthTotal = 0, monthOrders = 0;
            for (Map.Entry<Long, List<JsonObject>> e : byContract.entrySet()) {
                JsonObject row = billRow(b, eid, monthStr, e.getKey(), e.getValue());
                monthTotal += Data.num(row, "totalAmount");
                monthOrders += Data.num(row, "orderNormalNum");
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> Data.num(r, "type")).thenComparingLong(r -> Data.num(r, "contractId")));
            JsonObject page = Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
            page.addProperty("totalAmount", monthTotal);
            page.addProperty("orderNum", monthOrders);
            return page;
        });

        // The orders of one bill row.
        b.route("GET", "/admin/bill/ent/order/list", call -> {
            long billEntId = call.needLong("billEntId");
            long eid = billEntId / 1000000;
            String monthStr = String.valueOf(billEntId % 1000000);
            if (eid != eid(call)) throw new Backend.ApiError(Backend.PARAMS_ERROR, "账单不存在");
            long contractId = call.qLong("contractId", 0);
            long type = call.qLong("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : monthOrders(b, eid, monthStr)) {
                JsonObject contract = contractOf(b, eid, order);
                boolean inRow = type == ROW_CONTRACT ? contract != null && Data.num(contract, "id") == contractId : contract == null;
                if (inRow) rows.add(billOrder(order));
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });
    }

    /** 1 a billed finished order, 2 a refund (cancelled with an amount), 0 not billed. */
    private static int amountType(JsonObject order) {
        long status = Data.num(order, "status");
        if (Data.num(order, "amount") <= 0) return 0;
        return status == 4 ? 1 : status == 5 ? 2 : 0;
    }

    /** The company's billed orders of a month (yyyyMM), oldest first. */
    private static List<JsonObject> monthOrders(Backend b, long eid, String monthStr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders(b, eid)) {
            if (amountType(order) != 0 && monthStr.equals(month(Data.num(order, "ctime")))) out.add(order);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> Data.num(o, "ctime")));
        return out;
    }

    private static JsonObject billRow(Backend b, long eid, String monthStr, long contractId, List<JsonObject> orders) {
        long total = 0, normal = 0, refund = 0;
        for (JsonObject order : orders) {
            if (amountType(order) == 1) {
                normal++;
                total += Data.num(order, "amount");
            } else {
                refund++;
                total -= Data.num(order, "amount");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("billEntId", eid * 1000000 + Long.parseLong(monthStr));
        row.addProperty("contractId", contractId);
        int type = contractId == 0 ? ROW_PAY : ROW_CONTRACT;
        row.addProperty("type", type);
        JsonObject typeObj = new JsonObject();
        typeObj.addProperty("value", type);
        typeObj.addProperty("text", type == ROW_CONTRACT ? "合同" : "充值或回款");
        row.add("typeObj", typeObj);
        row.addProperty("totalAmount", total);
        row.addProperty("orderNum", orders.size());
        row.addProperty("orderNormalNum", normal);
        row.addProperty("orderRefundNum", refund);
        JsonArray agreements = new JsonArray();
        if (contractId != 0) {
            JsonObject contract = b.data.find("contracts", "id", contractId);
            row.add("contractNo", contract.get("no"));
            row.add("startTime", contract.get("startTime"));
            row.add("endTime", contract.get("endTime"));
            for (JsonObject agreement : b.data.list("agreements", a -> Data.num(a, "contractId") == contractId)) {
                JsonObject a = new JsonObject();
                a.add("grantAreas", agreement.get("grantAreas"));
                a.add("grantDevices", agreement.get("grantDevices"));
                agreements.add(a);
            }
        }
        row.add("contractAgreements", agreements);
        return row;
    }

    /** An order as the bill's order rows read it (BillEntOrderListResponse.DataBean). */
    private static JsonObject billOrder(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", Data.num(order, "orderNo"));
        JsonObject address = order.has("orderAddress") && order.get("orderAddress").isJsonObject() ? order.getAsJsonObject("orderAddress") : null;
        out.addProperty("cityName", address == null ? "" : Data.str(address, "cityName"));
        out.addProperty("amountType", amountType(order));
        out.addProperty("totalAmount", Data.num(order, "amount"));
        out.addProperty("deviceTypeName", Data.str(order, "deviceTypeName"));
        JsonArray items = new JsonArray();
        if (order.has("orderItems") && order.get("orderItems").isJsonArray()) {
            for (JsonElement e : order.getAsJsonArray("orderItems")) items.add(serviceItem(Data.str(e.getAsJsonObject(), "serviceName")));
        }
        if (items.size() == 0 && order.has("orderFeeGroups") && order.get("orderFeeGroups").isJsonArray()) {
            for (JsonElement group : order.getAsJsonArray("orderFeeGroups")) {
                for (JsonElement fee : group.getAsJsonObject().getAsJsonArray("fees")) items.add(serviceItem(Data.str(fee.getAsJsonObject(), "name")));
            }
        }
        out.add("orderItems", items);
        return out;
    }

    private static JsonObject serviceItem(String name) {
        JsonObject item = new JsonObject();
        item.addProperty("serviceName", name);
        return item;
    }

    /** The company's contract whose agreement holds the order's project, or null. */
    private static JsonObject contractOf(Backend b, long eid, JsonObject order) {
        long projectId = Data.num(order, "projectId");
        if (projectId == 0) return null;
        for (JsonObject agreement : b.data.list("agreements", null)) {
            for (JsonElement p : agreement.getAsJsonArray("projects")) {
                if (Data.num(p.getAsJsonObject(), "id") != projectId) continue;
                JsonObject contract = b.data.find("contracts", "id", Data.num(agreement, "contractId"));
                if (contract != null && Data.num(contract, "eid") == eid) return contract;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Contracts

    private static void registerContracts(Backend b) {
        b.route("GET", "/ent/contract/list", call -> {
            long status = call.needLong("expireStatus");
            if (status != IN_USE && status != EXPIRED) throw new Backend.ApiError(Backend.PARAMS_ERROR, "参数错误: expireStatus");
            long now = System.currentTimeMillis();
            List<JsonObject> found = b.data.list("contracts", c -> Data.num(c, "eid") == eid(call)
                    && (Data.num(c, "endTime") >= now) == (status == IN_USE));
            found.sort(Comparator.comparingLong((JsonObject c) -> Data.num(c, "startTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : found) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "no", "name", "startTime", "endTime"}) row.add(field, c.get(field));
                rows.add(row);
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });

        b.route("GET", "/admin/ent/contract/agreement/list", call -> {
            long contractId = call.needLong("entContractId");
            JsonObject contract = b.data.find("contracts", "id", contractId);
            if (contract == null || Data.num(contract, "eid") != eid(call)) throw new Backend.ApiError(Backend.PARAMS_ERROR, "合同不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : b.data.list("agreements", a -> Data.num(a, "contractId") == contractId)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "settleTypeName", "settleValueName", "custName", "grantAreas"}) row.add(field, a.get(field));
                rows.add(row);
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });

        b.route("GET", "/ent/contract/agreement/device/list", call -> {
            long agreementId = call.needLong("entContractAgreementId");
            JsonObject agreement = b.data.find("agreements", "id", agreementId);
            JsonObject contract = agreement == null ? null : b.data.find("contracts", "id", Data.num(agreement, "contractId"));
            if (contract == null || Data.num(contract, "eid") != eid(call)) throw new Backend.ApiError(Backend.PARAMS_ERROR, "协议不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : b.data.list("agreementDevices", d -> Data.num(d, "agreementId") == agreementId)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"deviceTypeName", "serviceName", "fees"}) row.add(field, d.get(field));
                rows.add(row);
            }
            return Backend.page(rows, (int) call.qLong("page", 0), (int) call.qLong("size", 10), 0);
        });

        // The projects of the company's contracts in use (EntProjectsResponse: id, name), for the release screens.
        b.route("GET", "/ent/contract/agreement/projects", call -> {
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            java.util.Set<Long> seen = new java.util.HashSet<>();
            for (JsonObject c : b.data.list("contracts", c -> Data.num(c, "eid") == eid(call) && Data.num(c, "endTime") >= now)) {
                for (JsonObject a : b.data.list("agreements", a -> Data.num(a, "contractId") == Data.num(c, "id"))) {
                    for (JsonElement p : a.getAsJsonArray("projects")) {
                        if (!seen.add(Data.num(p.getAsJsonObject(), "id"))) continue;
                        JsonObject project = new JsonObject();
                        project.add("id", p.getAsJsonObject().get("id"));
                        project.add("name", p.getAsJsonObject().get("name"));
                        out.add(project);
                    }
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------------------------------

    private static long eid(Backend.Call call) {
        return Data.num(call.user, "eid");
    }

    /** The company's orders: the shared "orders" and this area's earlier ones, deleted ones left out. */
    private static List<JsonObject> orders(Backend b, long eid) {
        List<JsonObject> out = new ArrayList<>();
        for (String name : new String[]{"orders", "pastOrders"}) {
            out.addAll(b.data.list(name, o -> Data.num(o, "eid") == eid && !o.has("deleted")));
        }
        return out;
    }

    /** yyyyMM of a time, in this server's time zone (the app's, when both run in one JVM). */
    private static String month(long time) {
        return new SimpleDateFormat("yyyyMM").format(new Date(time));
    }

    private static boolean blank(JsonObject o, String field) {
        String v = Data.str(o, field);
        return v == null || v.trim().isEmpty();
    }
}
