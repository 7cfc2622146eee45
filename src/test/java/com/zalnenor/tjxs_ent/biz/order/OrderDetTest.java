/*
 * Checks the order detail screen and the screens it opens, against orders in OrderTestData. Each
 * test adds an order in a chosen status or uses a seeded one, opens it through detail(), taps an
 * operation by its label and checks the stored status and the screen. The statuses the tests use
 * are: 1 can be cancelled and goes to 5; 3 goes to 2 on reject and to 4 on pass; 4 can be
 * evaluated; 5 can be deleted or published again; 6 is unpaid. Login happens on the first detail()
 * call of a test, and later calls in the same test reuse that main screen.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order detail and its operations, progress with logistics, and the evaluation. */
public class OrderDetTest extends AppTest {

    /**
     * Null until the first detail() call or an explicit login in a test; it is the starting screen
     * for every detail opened afterwards.
     */
    private MainActivity main;

    @After
    public void restore() {
        OrderTestData.removeAdded();
        // The progress test reads secretNo from seed order 190002; removing it keeps that seed
        // order unchanged for other tests.
        OrderTestData.stored(190002).remove("secretNo");
    }

    /** The detail as the list opens it for the order. */
    private Activity detail(long orderNo) {
        if (main == null) {
            guideSeen();
            main = login();
        }
        // Opens the detail through the same static entry the order list uses, rather than building
        // the activity directly.
        OrderDetActivity.start(main, orderNo);
        Activity det = Host.follow(5000);
        assertTrue(String.valueOf(det), det instanceof OrderDetActivity);
        // Waiting for the order number to appear ensures the detail data has arrived, not just
        // that the activity exists.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(det).contains(String.valueOf(orderNo))));
        return det;
    }

    private static long status(long orderNo) {
        return Data.num(OrderTestData.stored(orderNo), "status");
    }

    @Test
    public void cancellingAsksForAReasonAndCancelsTheOrder() {
        OrderTestData.addOrder(290201, 1);
        Activity det = detail(290201);
        OrderTestData.tap(det.getWindow().getDecorView(), "取消订单");
        Activity tags = Host.follow(3000);
        assertTrue(String.valueOf(tags), tags instanceof OrderCancelTagsActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(tags).contains("预约时间不合适")));

        // Submitting with no reason is refused locally with a toast.
        Host.click(tags, R.id.tv_submit);
        assertEquals("请选择取消原因", Host.toast());
        // 其他 also needs a written reason; without one the submit is refused and the order stays at
        // 1.
        OrderTestData.tap(tags.findViewById(R.id.rcv_tags), "其他");
        Host.click(tags, R.id.tv_submit);
        assertEquals("请您填写取消工单的详细原因", Host.toast());
        assertEquals(1, status(290201));

        // A second tap on 其他 clears that choice, leaving only the preset reason.
        OrderTestData.tap(tags.findViewById(R.id.rcv_tags), "其他");
        OrderTestData.tap(tags.findViewById(R.id.rcv_tags), "预约时间不合适");
        Host.click(tags, R.id.tv_submit);
        OrderTestData.tapDialog("确定");

        // Cancelling moves status 1 to 5, and the chosen tag is stored first in
        // cancelReason.cancelTags.
        assertTrue(Host.idleUntil(5000, () -> status(290201) == 5));
        assertEquals("预约时间不合适", OrderTestData.stored(290201).getAsJsonObject("cancelReason")
                .getAsJsonArray("cancelTags").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(tags.isFinishing());
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(det).contains("已取消") && Host.visibleText(det).contains("重新发布")));
    }

    @Test
    public void rejectSendsTheOrderBackToServiceAndPassCompletesIt() {
        OrderTestData.addOrder(290202, 3);
        OrderTestData.addOrder(290203, 3);
        Activity rejected = detail(290202);
        OrderTestData.tap(rejected.getWindow().getDecorView(), "驳回");
        OrderTestData.tapDialog("确定");
        // Reject sends status 3 back to 2, which the detail shows as 服务中.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(rejected).contains("服务中")));
        assertEquals(2, status(290202));

        Activity passed = detail(290203);
        OrderTestData.tap(passed.getWindow().getDecorView(), "确认完成");
        OrderTestData.tapDialog("确定");
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(passed).contains("评价")));
        // Pass moves 3 to 4, and the detail then offers 评价.
        assertEquals(4, status(290203));
    }

    @Test
    public void anOperationTheOrderNoLongerOffersIsRefused() {
        OrderTestData.addOrder(290207, 3);
        Activity det = detail(290207);
        // Meanwhile the order was confirmed elsewhere.
        OrderTestData.stored(290207).addProperty("status", 4);
        OrderTestData.tap(det.getWindow().getDecorView(), "驳回");
        OrderTestData.tapDialog("确定");

        assertTrue(Host.idleUntil(5000, () -> "订单当前状态不能执行此操作".equals(Host.toast())));
        assertEquals(4, status(290207));
    }

    @Test
    public void anOrderDeletedFromTheListLeavesItWithoutAPull() {
        // Status 5 allows deletion; the unique desc makes the row easy to find in the list.
        OrderTestData.addOrder(290204, 5).addProperty("desc", "待删除的测试工单");
        guideSeen();
        main = login();
        Host.click(main, R.id.ll_order);
        Activity list = Host.follow(5000);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("待删除的测试工单")));
        // Waits past the list's short block after a result and lets the refresh close, so the tap
        // is not dropped.
        Host.idleUntil(600, () -> false);
        Host.settle(list.findViewById(R.id.refreshLayout));
        OrderTestData.tap(list.findViewById(R.id.rcv_order_data), "待删除的测试工单");
        Activity det = Host.follow(5000);
        assertTrue(String.valueOf(det), det instanceof OrderDetActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(det).contains("290204")));
        OrderTestData.tap(det.getWindow().getDecorView(), "删除订单");
        OrderTestData.tapDialog("确定");

        assertTrue(Host.idleUntil(5000, det::isFinishing));
        // Deletion marks the stored order with a deleted property instead of removing it.
        assertTrue(OrderTestData.stored(290204).has("deleted"));
        // The list drops the row without a pull while still showing a seed order.
        assertTrue(Host.idleUntil(5000, () -> !Host.visibleText(list).contains("待删除的测试工单")
                && Host.visibleText(list).contains("数控车床主轴异响，需上门检修")));
    }

    @Test
    public void anEvaluationIsPublishedAndShownAgainInPreview() {
        OrderTestData.addOrder(290205, 4);
        Activity det = detail(290205);
        OrderTestData.tap(det.getWindow().getDecorView(), "评价");
        Activity eva = Host.follow(3000);
        assertTrue(String.valueOf(eva), eva instanceof OrderEvaluationActivity);
        ((ViewGroup) eva.findViewById(R.id.rbv_level)).getChildAt(4).performClick();
        Host.type(eva, R.id.et_content, "工程师很专业");
        Host.click(eva, R.id.ll_top_right);

        assertTrue(Host.idleUntil(5000, eva::isFinishing));
        JsonObject comment = OrderTestData.stored(290205).getAsJsonObject("comment");
        assertEquals(5, comment.get("tech").getAsInt());
        assertEquals(3, comment.get("resp").getAsInt());
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(det).contains("查看评价")));
        OrderTestData.tap(det.getWindow().getDecorView(), "查看评价");
        Activity preview = Host.follow(3000);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(preview).contains("工程师很专业")));
        // The preview is read-only: no submit button.
        assertFalse(Host.visibleText(preview).contains("提交"));
        ViewGroup level = preview.findViewById(R.id.rbv_level);
        int filled = 0;
        for (int i = 0; i < level.getChildCount(); i++) {
            // A star counts as filled when its drawable was made from btn_star_big_on; all five
            // must be.
            if (Shadows.shadowOf(((ImageView) level.getChildAt(i)).getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on) filled++;
        }
        assertEquals(5, filled);
    }

    @Test
    public void progressShowsTheTracesTheShipmentAndCallsTheEngineersPrivateNumber() {
        Activity det = detail(190002);
        Host.click(det, R.id.ll_top_right);
        Activity progress = Host.follow(3000);
        assertTrue(String.valueOf(progress), progress instanceof OrderProgressActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(progress).contains("工程师已接单")));

        Host.click(progress, R.id.fl_contact_eng);
        Intent[] dial = new Intent[1];
        // The first activity started after the tap must be the dialler.
        assertTrue(Host.idleUntil(5000, () -> (dial[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        // The call goes to the order's secretNo, a number the server set on 190002.
        assertEquals("tel:" + OrderTestData.stored(190002).get("secretNo").getAsString(), dial[0].getDataString());

        RecyclerView traces = progress.findViewById(R.id.rcv_progress);
        // Brings the third trace into the laid-out rows before looking for its 查看物流 link.
        traces.scrollToPosition(2);
        Host.idleUntil(200, () -> false);
        OrderTestData.tap(traces, "查看物流");
        Activity logistics = Host.follow(3000);
        assertTrue(String.valueOf(logistics), logistics instanceof LogisticStatusActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(logistics).contains("【苏州市】快件交给派送员，正在派送途中")));
        assertTrue(Host.visibleText(logistics).contains("SF1402938475612"));
    }

    @Test
    public void anUnpaidOrderGoesOnToItsPayment() {
        // Status 6 is unpaid, so the detail offers 去支付.
        OrderTestData.addOrder(290206, 6);
        Activity det = detail(290206);
        OrderTestData.tap(det.getWindow().getDecorView(), "去支付");
        Activity pay = Host.follow(3000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayTypeActivity);
        assertTrue(Host.idleUntil(5000, () -> pay.findViewById(R.id.ll_pay_type_balance).isShown()));
        // The payment screen shows the order's amount of 360.00.
        assertTrue(Host.visibleText(pay).contains("360.00"));
    }

    @Test
    public void aCancelledOrderIsPublishedAgainFromItsOwnDetails() {
        // Seed order 190005 is cancelled, so its detail offers 重新发布.
        Activity det = detail(190005);
        OrderTestData.tap(det.getWindow().getDecorView(), "重新发布");
        Activity release = Host.follow(5000);
        assertTrue(String.valueOf(release), release instanceof ReleaseActivity);
        assertTrue(det.isFinishing());
        // The release screen comes filled in with the order's device and service.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(release).containsAll(Arrays.asList("注塑机[HTF200]", "维修 x1台"))));
    }

    @Test
    public void anOrderPublishedAgainWithoutTheServersVisitTimeAsksForOne() {
        Activity det = detail(190005);
        // Fails the visit-time request, so the release screen opens with a toast and no visit
        // time.
        Host.failAfter(0, "GET", "/order/startWorkTime/get");
        OrderTestData.tap(det.getWindow().getDecorView(), "重新发布");
        Activity release = Host.follow(5000);
        assertTrue(Host.idleUntil(5000, () -> "服务繁忙，请稍后再试".equals(Host.toast())));
        Host.click(release, R.id.tv_release);
        assertEquals("请选择上门时间", Host.toast());
    }
}
