/*
 * Checks the order list reached from the main screen's order entry: its status tabs, load-more
 * paging, the right-hand filter drawer and the search screen. orderList() logs in and waits for a
 * seeded order. It then idles and settles the refresh layout, because the screen ignores a tab tap
 * that comes too soon after a result. Orders a test adds are removed after it.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.common.BaseSearchActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The order list with its status tabs, paging, filter drawer and search. */
public class OrderListTest extends AppTest {

    @After
    public void removeOrders() {
        OrderTestData.removeAdded();
    }

    private Activity orderList() {
        guideSeen();
        Host.click(login(), R.id.ll_order);
        Activity list = Host.follow(5000);
        assertTrue(String.valueOf(list), list instanceof OrderListActivity);
        // A seeded order's device label signals that the first page has loaded.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("数控车床[CK6150]")));
        // A tab tap within 500 ms of a result is dropped by the screen.
        Host.idleUntil(600, () -> false);
        Host.settle(list.findViewById(R.id.refreshLayout));
        return list;
    }

    @Test
    public void aStatusTabListsItsOrdersAndPagesOnLoadMore() {
        // Eleven cancelled orders, each with its own desc, so the cancelled tab fills more than
        // one page.
        for (int i = 0; i < 11; i++) OrderTestData.addOrder(290100 + i, 5).addProperty("desc", "已取消的测试工单" + i);
        Activity list = orderList();
        assertTrue(Host.visibleText(list).containsAll(Arrays.asList("全部", "待支付", "待接单", "服务中", "待确认", "已完成", "已取消")));

        // A tab whose list the server fails to send can be tapped again.
        Host.failAfter(0, "GET", "/order/orders2ent");
        OrderTestData.tap(list.findViewById(R.id.rcv_order_type), "已取消");
        // The failed tab load ends in the server-busy toast instead of a list.
        assertTrue(Host.idleUntil(5000, () -> "服务繁忙，请稍后再试".equals(Host.toast())));
        // The same wait as in orderList(), so the second tap on the tab is not dropped.
        Host.idleUntil(600, () -> false);
        Host.settle(list.findViewById(R.id.refreshLayout));
        OrderTestData.tap(list.findViewById(R.id.rcv_order_type), "已取消");
        RecyclerView rows = list.findViewById(R.id.rcv_order_data);
        // The first page holds 10 rows, and the highest-numbered added order is among them.
        assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 10));
        assertTrue(Host.visibleText(list).contains("已取消的测试工单10"));
        // A seeded order in another status drops out of the cancelled tab.
        assertFalse(Host.visibleText(list).contains("数控车床主轴异响，需上门检修"));

        // A failed load-more leaves its page to the next one.
        Host.failAfter(0, "GET", "/order/orders2ent");
        Host.pull(list.findViewById(R.id.refreshLayout), true);
        assertTrue(Host.idleUntil(5000, () -> "服务繁忙，请稍后再试".equals(Host.toast())));
        Host.pull(list.findViewById(R.id.refreshLayout), true);
        // 12 rows means 10 from the first page plus the 11th added order and the seeded cancelled
        // order 190005. The failed page was fetched again, not skipped.
        assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 12));
    }

    @Test
    public void theFilterDrawerNarrowsTheListToTheChosenDeviceType() {
        Activity list = orderList();
        Host.click(list, R.id.iv_filter);
        DrawerLayout drawerLayout = list.findViewById(R.id.dl_container);
        // Waits until the drawer reports open at the end edge.
        assertTrue(OrderTestData.frames(list, 5000, () -> drawerLayout.isDrawerOpen(Gravity.END)));
        View drawer = list.findViewById(R.id.ll_nav);
        assertTrue(Host.idleUntil(5000, () -> OrderTestData.find(drawer, "机加工设备") != null));
        // Every device type has its 维修: the drawer offers it once.
        assertEquals(1, Collections.frequency(Host.visibleText(list), "维修"));

        OrderTestData.tap(drawer, "机加工设备");
        // Picks the device type first, then a device within it; the service tags then follow the
        // chosen type.
        OrderTestData.tap(drawer, "激光切割机");
        // The services offered are those of the chosen device type.
        assertNotNull(OrderTestData.find(drawer, "校准"));
        // 检测 is offered by other device types but not by this one.
        assertTrue(OrderTestData.find(drawer, "检测") == null);
        // Confirming closes the drawer and reloads the list with the filter.
        Host.click(list, R.id.tv_ensure);

        assertTrue(OrderTestData.frames(list, 5000, () -> !drawerLayout.isDrawerOpen(Gravity.END)));
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("激光切割机[FL-3015]")
                && !Host.visibleText(list).contains("数控车床[CK6150]")));
    }

    @Test
    public void searchFindsAnOrderByItsAddressAndKeepsTheKeyword() {
        Activity list = orderList();
        Host.click(list, R.id.iv_search);
        Activity search = Host.follow(3000);
        assertTrue(String.valueOf(search), search instanceof BaseSearchActivity);
        // The keyword is part of an address, not a device name.
        Host.type(search, R.id.et_search, "阳澄湖");
        Host.click(search, R.id.ll_search);

        // The search screen closes at once and hands the keyword back to the list.
        assertTrue(search.isFinishing());
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("空压机[GA37]")
                && !Host.visibleText(list).contains("数控车床[CK6150]")));
        Host.click(list, R.id.iv_search);
        Activity again = Host.follow(3000);
        // The history tag list keeps the last keyword when search is opened again.
        assertNotNull(OrderTestData.find(again.findViewById(R.id.tfl_histroy), "阳澄湖"));
    }
}
