/*
 * Seeds three orders of the current month for company 2001, opens the bill screen from the mine
 * screen, and checks the month's sums, the contract bill, its device types and the pay detail
 * against those orders. Each order that order() adds is kept in orders and removed after the test.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.invoice.MinePath;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Bills, from the mine screen's entry: the month's summary, a contract's bill, its device types, the pay detail. */
public class BillTest extends AppTest {

    private final List<JsonObject> orders = new ArrayList<>();

    /** An order of the seed company made now, added to the server's orders; project 3001 is contract HT-2026-001's. */
    private void order(long orderNo, int status, long amount, String project) {
        // project is pasted in as raw JSON, so "3001" gives a numeric projectId and "null" a JSON
        // null, meaning an order outside any contract. ctime is now, which places the order in
        // this month's bill.
        orders.add(Host.server().data.add("orders", new JsonParser().parse("{\"orderNo\":" + orderNo + ",\"eid\":2001,\"status\":" + status
                + ",\"ctime\":" + System.currentTimeMillis() + ",\"amount\":" + amount + ",\"projectId\":" + project
                + ",\"deviceTypeName\":\"数控车床\",\"orderAddress\":{\"cityName\":\"苏州市\"},\"orderItems\":[{\"serviceName\":\"主轴保养\"}]}").getAsJsonObject()));
    }

    @After
    public void restore() {
        for (JsonObject order : orders) Host.server().data.remove("orders", order);
    }

    @Test
    public void theMonthsBillSumsItsOrdersByContractAndTheRowsOpenTheirDetails() {
        // Amounts are in cents. The sum is 50000 + 8000 − 10000 = 48000, which shows as 480.00.
        // The two status-4 orders make the two services.
        order(991001, 4, 50000, "3001");
        order(991002, 5, 10000, "3001");
        order(991003, 4, 8000, "null");
        Activity bill = MinePath.openFromMine(login(), R.id.fl_mine_bill);

        // This month: 500.00 and 80.00 billed, 100.00 refunded; two services.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(bill).contains("账单金额 : 480.00")));
        assertTrue(Host.visibleText(bill).contains("服务次数 : 2"));
        assertTrue(Host.visibleText(bill).contains("苏州恒远精密机械有限公司"));

        MinePath.tap(MinePath.row(bill, R.id.rcv_bill_personal, "合同编号：HT-2026-001"), 0);
        Activity contract = Host.follow(3000);
        // Contract HT-2026-001 holds 991001 and 991002: 500.00 − 100.00 = 400.00.
        assertTrue(Host.visibleText(contract).contains("400.00"));
        MinePath.row(contract, R.id.rcv_bill_contract, "工单号：991001");
        MinePath.row(contract, R.id.rcv_bill_contract, "工单号：991002");
        Host.click(contract, R.id.tv_device_type);
        Activity devices = Host.follow(3000);
        MinePath.row(devices, R.id.rcv_device_type, "数控车床 | 激光切割机 | 注塑机");
        MinePath.row(devices, R.id.rcv_device_type, "电动叉车");

        MinePath.tap(MinePath.row(bill, R.id.rcv_bill_personal, "充值或回款"), 0);
        Activity pay = Host.follow(3000);
        // Only 991003 has no contract, so the pay detail shows one order, and its 80.00 appears as
        // a minus row.
        assertTrue(Host.visibleText(pay).contains("工单总数：1单"));
        MinePath.row(pay, R.id.rcv_bill_pay, "- 80.00");
    }
}
