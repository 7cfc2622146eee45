/*
 * Seeds four orders through OrderTestData, then walks the timed-out orders screen opened from the
 * main screen. It checks the first tab, a status tab, a second tap on that tab that reverses the
 * list, and a search by order number. removeOrders runs after the test and takes the added orders
 * back out of the server data, so later tests see it unchanged.
 */
package com.zalnenor.tjxs_ent.biz.timeout;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderTestData;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The timed-out orders, by status tab, sorted by their expected start, and searched. */
public class TimeOutOrderTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000. It is a long, so now - 2 * DAY is computed in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void removeOrders() {
        OrderTestData.removeAdded();
    }

    /**
     * Adds an order with the given number and status, then sets the description the screen shows,
     * the timeout flag and the expected start time.
     */
    private static void late(long orderNo, int status, String desc, boolean timeout, long startWorkTime) {
        JsonObject order = OrderTestData.addOrder(orderNo, status);
        order.addProperty("desc", desc);
        order.addProperty("timeout", timeout);
        order.addProperty("startWorkTime", startWorkTime);
    }

    /**
     * Gives false while either text is missing, so a poll on it keeps waiting until both rows are
     * shown and in the asked order.
     */
    private static boolean before(List<String> texts, String first, String second) {
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void aStatusTabListsItsTimedOutOrdersAndATapFlipsTheirOrder() {
        long now = System.currentTimeMillis();
        // A and B differ only in start time: A starts two days back and B one day back. That makes
        // their order on screen show the sort direction.
        late(290401, 2, "上门超时的测试工单A", true, now - 2 * DAY);
        late(290402, 2, "上门超时的测试工单B", true, now - DAY);
        // C has the same status but no timeout, so the status tab must leave it out.
        late(290403, 2, "按时服务的测试工单C", false, now - DAY);
        // D has another status and is reached only by the search below.
        late(290404, 1, "接单超时的测试工单D", true, now - DAY);
        guideSeen();
        MainActivity main = login();
        Host.click(main, R.id.fl_timeout);
        Activity timeout = Host.follow(5000);
        assertTrue(String.valueOf(timeout), timeout instanceof TimeOutOrderActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(timeout).contains("数控车床主轴异响，需上门检修")));
        // A is not in the first tab's list, only in the status tab's list.
        assertFalse(Host.visibleText(timeout).contains("上门超时的测试工单A"));

        Host.settle(timeout.findViewById(R.id.refresh_data));
        OrderTestData.tap(timeout.findViewById(R.id.rcv_status), "服务中");
        // A, with the earlier start, comes first after the first tap.
        assertTrue(Host.idleUntil(5000, () -> before(Host.visibleText(timeout), "上门超时的测试工单A", "上门超时的测试工单B")));
        assertFalse(Host.visibleText(timeout).contains("按时服务的测试工单C"));
        assertFalse(Host.visibleText(timeout).contains("数控车床主轴异响，需上门检修"));
        // A person taps again once the list has settled: a refresh still closing takes no new one.
        Host.settle(timeout.findViewById(R.id.refresh_data));
        OrderTestData.tap(timeout.findViewById(R.id.rcv_status), "服务中");
        // The second tap on the same tab reverses this, and B, the later start, comes first.
        assertTrue(Host.idleUntil(5000, () -> before(Host.visibleText(timeout), "上门超时的测试工单B", "上门超时的测试工单A")));

        Host.click(timeout, R.id.ll_top_right);
        Activity search = Host.follow(3000);
        assertTrue(String.valueOf(search), search instanceof BaseSearchActivity);
        // Searching D's order number opens a fresh TimeOutOrderActivity. It shows D and not the
        // order of the first tab.
        Host.type(search, R.id.et_search, "290404");
        Host.click(search, R.id.ll_search);
        Activity found = Host.follow(3000);
        assertTrue(String.valueOf(found), found instanceof TimeOutOrderActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(found).contains("接单超时的测试工单D")));
        assertFalse(Host.visibleText(found).contains("数控车床主轴异响，需上门检修"));
    }
}
