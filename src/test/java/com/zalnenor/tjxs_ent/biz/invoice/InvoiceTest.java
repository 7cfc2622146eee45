/*
 * Covers the invoice screens reached from the mine screen. finishedOrder adds status-4 orders of
 * company 2001 at a chosen day. chooser opens the history and then its top-right entry. Tests tick
 * orders, watch the total, apply, and check the stored invoice through invoiceOf. restore removes
 * each added order and any invoice holding it, so the history and the chooser are as the seed left
 * them for the next test.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invoices, from the mine screen's entry: choose orders by month, apply, history, detail, orders. */
public class InvoiceTest extends AppTest {

    private final List<JsonObject> orders = new ArrayList<>();

    /** A finished order of the seed company, days before now, added to the server's orders. */
    private void finishedOrder(long orderNo, int daysAgo, long amount, String desc) {
        Calendar time = Calendar.getInstance();
        // daysAgo 0 keeps the order in the current month, which the month-header test relies on.
        time.add(Calendar.DAY_OF_MONTH, -daysAgo);
        JsonObject order = new JsonParser().parse("{\"orderNo\":" + orderNo + ",\"eid\":2001,\"status\":4,\"ctime\":" + time.getTimeInMillis()
                + ",\"amount\":" + amount + ",\"desc\":\"" + desc + "\",\"deviceTypeName\":\"数控车床\",\"deviceModelName\":\"CK6150\",\"payWay\":21}").getAsJsonObject();
        orders.add(Host.server().data.add("orders", order));
    }

    /** The stored invoice that holds the order, or null. */
    private static JsonObject invoiceOf(long orderNo) {
        for (JsonObject invoice : Host.server().data.list("invoices", null)) {
            for (JsonElement item : invoice.getAsJsonArray("items")) {
                // Returns the first invoice whose items include the order number.
                if (Data.num(item.getAsJsonObject(), "orderNo") == orderNo) return invoice;
            }
        }
        return null;
    }

    @After
    public void restore() {
        for (JsonObject order : orders) {
            // When two orders share one invoice, the first pass removes it and the second finds
            // none, so the invoice is removed only once.
            JsonObject invoice = invoiceOf(Data.num(order, "orderNo"));
            if (invoice != null) Host.server().data.remove("invoices", invoice);
            Host.server().data.remove("orders", order);
        }
    }

    private OrderChooseActivity chooser() {
        Activity history = MinePath.openFromMine(login(), R.id.fl_mine_invoice);
        Host.click(history, R.id.ll_top_right);
        return (OrderChooseActivity) Host.follow(3000);
    }

    private static String total(Activity chooser) {
        return ((TextView) chooser.findViewById(R.id.tv_total)).getText().toString();
    }

    @Test
    public void chosenOrdersAreAppliedForWithTheLatestDetailsAndShowInTheHistoryAndDetail() {
        finishedOrder(990001, 0, 12300, "主轴异响检修");
        finishedOrder(990002, 0, 4500, "刀塔润滑");
        OrderChooseActivity chooser = chooser();
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, "￥123.00"), R.id.cl_container);
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, "￥45.00"), R.id.cl_container);
        // Amounts are in cents: 12300 + 4500 = 16800, which shows as 168.00.
        assertEquals("开票金额：168.00（元）", total(chooser));

        Host.click(chooser, R.id.tv_next);
        Activity apply = Host.follow(3000);
        // The latest application's details are filled in.
        assertTrue(Host.idleUntil(5000, () -> "invoice@hengyuan.example".equals(((TextView) apply.findViewById(R.id.et_email)).getText().toString())));
        assertEquals("苏州恒远精密机械有限公司", ((TextView) apply.findViewById(R.id.et_name)).getText().toString());
        assertEquals("￥168.00", ((TextView) apply.findViewById(R.id.tv_amount)).getText().toString());

        // A required field left empty is refused.
        Host.type(apply, R.id.et_name, "");
        Host.click(apply, R.id.tv_submit);
        assertEquals("请输入公司或个人名称", Host.toast());
        // The refused submit must store nothing for the chosen orders.
        assertNull(invoiceOf(990001));

        Host.type(apply, R.id.et_name, "苏州恒远精密机械有限公司吴中分公司");
        Host.click(apply, R.id.tv_submit);
        Activity history = Host.follow(5000);
        JsonObject stored = invoiceOf(990001);
        assertEquals(16800, Data.num(stored, "amount"));
        assertEquals(2, stored.getAsJsonArray("items").size());
        assertEquals("苏州恒远精密机械有限公司吴中分公司", Data.str(stored.getAsJsonObject("info"), "title"));

        MinePath.tap(MinePath.row(history, R.id.mRecyclerView, "￥168.00"), 0);
        Activity detail = Host.follow(3000);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(detail).contains("苏州恒远精密机械有限公司吴中分公司")));
        assertTrue(Host.visibleText(detail).contains("开票中"));
        // An invoice still being issued has no QR code, so its group is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.group_qrcode).getVisibility());

        Host.click(detail, R.id.tv_orders);
        Activity invoiced = Host.follow(3000);
        MinePath.row(invoiced, R.id.mRecyclerView, "￥123.00");
        MinePath.row(invoiced, R.id.mRecyclerView, "￥45.00");
    }

    @Test
    public void aMonthHeaderChoosesEachOfItsOrdersOnceAndTheTotalFollowsEveryChoice() {
        finishedOrder(990003, 0, 10000, "导轨调整");
        finishedOrder(990004, 0, 2000, "更换保险");
        OrderChooseActivity chooser = chooser();
        // Calendar.MONTH runs from 0 to 11, so this picks the header label of the current month,
        // under which both new orders fall.
        String month = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"}[Calendar.getInstance().get(Calendar.MONTH)];

        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, "￥100.00"), R.id.cl_container);
        // With 100.00 already ticked, the header ticks the rest: 100.00 + 20.00 = 120.00, with
        // 100.00 counted once.
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, month), R.id.tv_month);
        assertEquals("开票金额：120.00（元）", total(chooser));
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, "￥20.00"), R.id.cl_container);
        assertEquals("开票金额：100.00（元）", total(chooser));
        // After 20.00 is unticked, the header ticks only what is missing, giving 120.00. A further
        // tap, with every order ticked, unticks them all and gives 0.00.
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, month), R.id.tv_month);
        assertEquals("开票金额：120.00（元）", total(chooser));
        MinePath.tap(MinePath.row(chooser, R.id.mRecyclerView, month), R.id.tv_month);
        assertEquals("开票金额：0.00（元）", total(chooser));
    }

    @Test
    public void anIssuedInvoiceOfTheHistoryShowsItsQrCode() {
        // Relies on the seed's issued invoice of 600.00, whose detail shows the QR group.
        Activity history = MinePath.openFromMine(login(), R.id.fl_mine_invoice);
        MinePath.tap(MinePath.row(history, R.id.mRecyclerView, "已开票"), 0);
        Activity detail = Host.follow(3000);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(detail).contains("￥600.00")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_qrcode).getVisibility());
        assertTrue(Host.visibleText(detail).contains("已开票"));
    }
}
