/*
 * Part of the backend stand-in (see Backend): an order's service records and their report.
 * The seed's "orderServices" hold, for an order (orderNo), one service and its record items; each
 * item keeps its record in the shape of its kind (serviceTemplateId: 11 default, 21-23 install,
 * 31 check, 41 survey, 51 testing, 61 support, 71-73 repair, 81 on-site, 1011/1021 steps; pageType 1
 * the repair record with its faults and parts). The detail answers that stored record, with the
 * ids it belongs to and the order's device; the report is a PDF made from the order and its records.
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class RecordRoutes {

    /** Lines of report text on one PDF page. */
    private static final int PAGE_LINES = 32;
    /** Characters on one line of the report. */
    private static final int LINE_CHARS = 30;

    private RecordRoutes() {
    }

    static void register(Backend b) {
        // RepairListWrapper: {viewOnly, groups: [{service: {serviceId, serviceName, deviceTypeName}, items: [{id, name, pageType, serviceTemplateId}]}]}
        b.route("GET", "/order/service/groups", call -> {
            JsonObject order = ownOrder(b, call);
            JsonArray groups = new JsonArray();
            for (JsonObject group : groupsOf(b, Data.num(order, "orderNo"))) {
                JsonObject out = new JsonObject();
                out.add("service", service(order, group));
                JsonArray items = new JsonArray();
                for (JsonElement e : group.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject(), view = new JsonObject();
                    for (String field : new String[]{"id", "name", "pageType", "serviceTemplateId"}) view.add(field, item.get(field));
                    items.add(view);
                }
                out.add("items", items);
                groups.add(out);
            }
            JsonObject wrapper = new JsonObject();
            // The company only reads the records; the engineers write them.
            wrapper.addProperty("viewOnly", true);
            wrapper.add("groups", groups);
            return wrapper;
        });

        // One record (id) of a service (serviceId) of an order, in its kind's shape: the app reads it
        // as raw JSON on the record pages (REPAIR_DETAIL) and as RepairStep on the steps page (REPAIR_STEP).
        b.route("GET", "/order/service/detail", call -> {
            JsonObject order = ownOrder(b, call);
            long serviceId = call.needLong("serviceId");
            long id = call.needLong("id");
            for (JsonObject group : groupsOf(b, Data.num(order, "orderNo"))) {
                if (Data.num(group.getAsJsonObject("service"), "serviceId") != serviceId) continue;
                for (JsonElement e : group.getAsJsonArray("items")) {
                    if (Data.num(e.getAsJsonObject(), "id") == id) return detail(order, group, e.getAsJsonObject());
                }
            }
            throw new Backend.ApiError(100302, "服务记录不存在");
        });

        // The service report of an order: a PDF, its file name in KXD-SR-FILE-NAME (URL-encoded).
        b.route("GET", "/admin/manage/sr/download", call -> {
            JsonObject order = ownOrder(b, call);
            List<JsonObject> groups = groupsOf(b, Data.num(order, "orderNo"));
            if (groups.isEmpty()) throw new Backend.ApiError(100303, "该订单暂无服务报告");
            String name = "服务报告_" + Data.num(order, "orderNo") + ".pdf";
            Backend.header(call, "KXD-SR-FILE-NAME", URLEncoder.encode(name, StandardCharsets.UTF_8));
            return new Backend.Raw("application/pdf", pdf(report(b, order, groups)));
        });
    }

    /** The order named by the orderNo parameter, when it is one of the user's company. */
    private static JsonObject ownOrder(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject order = b.data.find("orders", "orderNo", call.needLong("orderNo"));
        if (order == null || order.has("deleted") || Data.num(order, "eid") != Data.num(call.user, "eid")) {
            throw new Backend.ApiError(100301, "订单不存在");
        }
        return order;
    }

    static List<JsonObject> groupsOf(Backend b, long orderNo) {
        return b.data.list("orderServices", g -> Data.num(g, "orderNo") == orderNo);
    }

    private static JsonObject service(JsonObject order, JsonObject group) {
        JsonObject service = group.getAsJsonObject("service").deepCopy();
        service.addProperty("deviceTypeName", Data.str(order, "deviceTypeName"));
        service.addProperty("orderNo", Data.num(order, "orderNo"));
        return service;
    }

    private static String deviceName(JsonObject order) {
        String model = Data.str(order, "deviceModelName");
        return Data.str(order, "deviceTypeName") + (model == null || model.isEmpty() ? "" : "[" + model + "]");
    }

    /** The stored record with the ids it belongs to, and the device of the order. */
    private static JsonObject detail(JsonObject order, JsonObject group, JsonObject item) {
        JsonObject out = item.getAsJsonObject("record").deepCopy();
        out.add("id", item.get("id"));
        out.add("serviceId", group.getAsJsonObject("service").get("serviceId"));
        out.addProperty("orderNo", Data.num(order, "orderNo"));
        out.add("serviceTemplateId", item.get("serviceTemplateId"));
        out.addProperty("viewOnly", true);
        out.add("deviceTypeId", order.get("deviceTypeId"));
        if (!out.has("deviceName")) out.addProperty("deviceName", deviceName(order));
        if (!out.has("serviceTemplateName")) out.add("serviceTemplateName", item.get("name"));
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // The report: a page about the order, then a page (or more) for each record.

    private static List<List<String>> report(Backend b, JsonObject order, List<JsonObject> groups) {
        List<List<String>> sections = new ArrayList<>();
        List<String> head = new ArrayList<>();
        head.add("服务报告");
        head.add("订单编号：" + Data.num(order, "orderNo"));
        JsonObject config = b.data.find("orderStatuses", "value", Data.num(order, "status"));
        if (config != null) head.add("订单状态：" + Data.str(config, "name"));
        head.add("设备：" + deviceName(order));
        head.add("需求：" + Data.str(order, "desc"));
        if (order.has("orderAddress") && order.get("orderAddress").isJsonObject()) {
            JsonObject address = order.getAsJsonObject("orderAddress");
            head.add("联系人：" + Data.str(address, "name") + " " + Data.str(address, "phone"));
            head.add("地址：" + Data.str(address, "desc"));
        }
        head.add("服务记录：");
        for (JsonObject group : groups) {
            for (JsonElement e : group.getAsJsonArray("items")) {
                head.add("  " + Data.str(group.getAsJsonObject("service"), "serviceName") + " - " + Data.str(e.getAsJsonObject(), "name"));
            }
        }
        sections.add(head);
        for (JsonObject group : groups) {
            for (JsonElement e : group.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                List<String> lines = new ArrayList<>();
                lines.add(Data.str(group.getAsJsonObject("service"), "serviceName") + " - " + Data.str(item, "name"));
                recordLines(item.getAsJsonObject("record"), lines);
                sections.add(lines);
            }
        }
        return sections;
    }

    /** What a record says, in lines: device, faults and their remarks, parts, steps and their values. */
    private static void recordLines(JsonObject record, List<String> lines) {
        if (Data.str(record, "deviceNo") != null) lines.add("设备编号：" + Data.str(record, "deviceNo"));
        for (JsonElement f : array(record, "faults")) {
            JsonObject fault = f.getAsJsonObject();
            if (Data.str(fault, "faultName") != null) lines.add("故障：" + Data.str(fault, "faultName") + " " + Data.str(fault, "faultDescName"));
            for (JsonElement i : array(fault, "faultItems")) {
                lines.add("故障：" + Data.str(i.getAsJsonObject(), "faultName") + " " + Data.str(i.getAsJsonObject(), "faultDescName"));
            }
            if (Data.str(fault, "remark") != null && !Data.str(fault, "remark").isEmpty()) lines.add("说明：" + Data.str(fault, "remark"));
            if (Data.str(fault, "solution") != null && !Data.str(fault, "solution").isEmpty()) lines.add("处理：" + Data.str(fault, "solution"));
            int images = array(fault, "attach").size();
            for (JsonElement img : array(fault, "imgs")) images += array(img.getAsJsonObject(), "values").size();
            if (images > 0) lines.add("图片：" + images + "张");
        }
        for (JsonElement p : array(record, "parts")) {
            JsonObject part = p.getAsJsonObject();
            String name = Data.str(part, "partName") != null ? Data.str(part, "partName") + " x" + Data.num(part, "num") : Data.str(part, "desc");
            lines.add("配件：" + name);
        }
        for (JsonElement s : array(record, "steps")) {
            JsonObject step = s.getAsJsonObject();
            lines.add(Data.str(step, "stepTypeName") + "：" + Data.str(step, "stepName"));
            for (JsonElement i : array(step, "items")) {
                for (JsonElement l : array(i.getAsJsonObject(), "levels")) {
                    JsonObject level = l.getAsJsonObject();
                    StringBuilder values = new StringBuilder();
                    for (JsonElement v : array(level, "values")) {
                        JsonObject value = v.getAsJsonObject();
                        if (Data.str(value, "value") != null) {
                            values.append(" ").append(Data.str(value, "name")).append(" ").append(Data.str(value, "value"));
                        } else if (value.has("checked") && value.get("checked").getAsBoolean()) {
                            values.append(" ").append(Data.str(value, "name"));
                        } else if (Data.str(value, "src") != null) {
                            values.append(" [图片]");
                        }
                    }
                    lines.add("  " + Data.str(level, "name") + "：" + values.toString().trim());
                }
            }
        }
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    /** An A4 PDF: each section starts a page, long lines wrap, text in the Chinese base font STSong-Light. */
    static byte[] pdf(List<List<String>> sections) {
        List<List<String>> pages = new ArrayList<>();
        for (List<String> section : sections) {
            List<String> page = new ArrayList<>();
            for (String line : section) {
                for (int i = 0; i < Math.max(1, line.length()); i += LINE_CHARS) {
                    if (page.size() == PAGE_LINES) {
                        pages.add(page);
                        page = new ArrayList<>();
                    }
                    page.add(line.substring(i, Math.min(line.length(), i + LINE_CHARS)));
                }
            }
            pages.add(page);
        }
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(6 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 TL 50 790 Td");
            for (String line : pages.get(i)) text.append(" <").append(hex(line)).append("> Tj T*");
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (7 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** UTF-16BE in hex, as the UCS-2 encoding of the font reads a string. */
    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte c : text.getBytes(StandardCharsets.UTF_16BE)) out.append(String.format("%02X", c));
        return out.toString();
    }
}
