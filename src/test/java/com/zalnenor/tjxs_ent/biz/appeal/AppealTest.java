/*
 * Drives the complaint screens of an order in Robolectric and checks both what the screens show
 * and the JSON records the server holds, read and changed through Host.server().data. Each test
 * logs in, opens a screen by intent the way the app does, and follows each activity the app starts
 * with Host.follow. Tests that change data register inverse actions in undo. restore runs those
 * actions after each test, so the seed's order 190002 and its complaints 5001 and 5002 stay as the
 * other tests expect.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderTestData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints of an order: create, list, detail, progress, add a trace. */
public class AppealTest extends AppTest {

    /** The seed's order in service with a closed (5001) and an open (5002) complaint. */
    private static final long COMPLAINED_ORDER = 190002;

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. It holds
     * only the restore actions that the running test added.
     */
    private final List<Runnable> undo = new ArrayList<>();

    @After
    public void restore() {
        // Runs the actions newest first, undoing changes in the reverse order they were made. In
        // the first test this removes the new complaints before the order they point to.
        for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
    }

    /**
     * Gives the tests direct access to the collections that the app's requests read and write, so
     * a test can seed them before a screen loads and inspect them after a submit.
     */
    private static Data data() {
        return Host.server().data;
    }

    /** An order's detail, opened as the order lists open it. */
    private static Activity orderDetail(long orderNo, String oper) {
        // Passes only the order number, as the lists do. The wait for the operation text oper
        // shows that the order has loaded and offers that button.
        Activity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetActivity.class)
                .putExtra("extra_order_no", orderNo));
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(detail).contains(oper)));
        return detail;
    }

    /** Taps the visible text as a person does (the order tests' helper). */
    private static void tap(Activity activity, String text) {
        // Taps by visible text, so a test names the button as a person sees it instead of by view
        // id.
        OrderTestData.tap(activity.getWindow().getDecorView(), text);
    }

    /** A complaint's detail, opened as the list opens it. */
    private static Activity detail(long complainNo) {
        // ll_content is shown only after the complaint has loaded. Waiting for it keeps later text
        // checks from running against an empty layout.
        Activity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AppealDtlActivity.class)
                .putExtra("extra_complain_no", complainNo));
        assertTrue(Host.idleUntil(5000, () -> detail.findViewById(R.id.ll_content).isShown()));
        return detail;
    }

    private static void clickRow(Activity activity, int list, int position, int id) {
        // Waits briefly for the row to be bound. If it is still unbound, the next line has no
        // holder to click and the test fails there.
        Host.idleUntil(300, () -> ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // The condition is never true, so this just lets the click's queued work run for 50 ms.
        Host.idleUntil(50, () -> false);
    }

    @Test
    public void aComplaintWithAChosenContentAndAPictureIsSubmittedAndMarksItsOrder() throws Exception {
        // Copies order 190002 under a fresh number and drops its complain field, so the seed's
        // open complaint cannot block a new one. The new order then offers the complaint button
        // instead of the view button.
        login();
        // An order of this test's own, without complaints.
        JsonObject order = data().find("orders", "orderNo", COMPLAINED_ORDER).deepCopy();
        long orderNo = data().nextId("orders", "orderNo");
        order.addProperty("orderNo", orderNo);
        order.remove("complain");
        data().add("orders", order);
        undo.add(() -> data().remove("orders", order));
        // The new complaint's number is unknown beforehand, so this action removes every complaint
        // whose orderNo is the copy's. Because undo runs in reverse, this action runs before the
        // order itself is removed.
        undo.add(() -> data().list("complaints", c -> Data.num(c, "orderNo") == orderNo).forEach(c -> data().remove("complaints", c)));

        Activity orderDetail = orderDetail(orderNo, "投诉");
        tap(orderDetail, "投诉");
        Activity create = Host.follow(5000);
        assertTrue(String.valueOf(create), create instanceof CreateAppealActivity);

        // Without a chosen content the submit is refused on the screen.
        Host.type(create, R.id.et_record, "工程师迟到两个小时");
        Host.click(create, R.id.tv_submit);
        // The record text alone is not enough: submitting without a chosen content only raises a
        // toast.
        assertEquals("请选择投诉内容", Host.toast());

        Host.click(create, R.id.fl_content_select);
        Activity contents = Host.follow(2000);
        assertTrue(String.valueOf(contents), contents instanceof AppealContentActivity);
        // Chooses the first content row. Its id is checked as 1 in the stored complaint below.
        clickRow(contents, R.id.rcv_content, 0, R.id.ll_sum);
        Host.click(contents, R.id.tv_confirm);
        assertTrue(Host.visibleText(create).contains("工程师未按约定时间上门"));

        // The picker asks Android's gallery; the person picks a picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene.png");
        // Writes a real 64x48 PNG, so the Uri handed back points to a file the app can read and
        // upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        Host.click(create, R.id.iv_select_img);
        ShadowActivity shadow = shadowOf(create);
        // This is a one-element array so the lambda can pass out the intent it finds.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // (the screens started before are on this list too)
        assertTrue(Host.idleUntil(3000, () -> {
            // Drains the started-for-result intents, which still include the content picker, until
            // the gallery request (ACTION_GET_CONTENT) turns up.
            while ((pick[0] = shadow.getNextStartedActivityForResult()) != null) {
                if (Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction())) return true;
            }
            return false;
        }));
        // The gallery request is also the application's next started activity. Taking it here
        // checks that, and keeps it from coming ahead of the screen the submit starts.
        assertEquals(pick[0].intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadow.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture counter now reads one of nine, which shows the result was accepted.
        assertTrue(Host.visibleText(create).contains("1/9"));

        Host.click(create, R.id.tv_submit);
        Activity detail = Host.follow(10000);
        assertTrue(String.valueOf(detail), detail instanceof AppealDtlActivity);

        // Exactly one complaint must exist on the new order. A second submit or a lost one would
        // fail here.
        List<JsonObject> stored = data().list("complaints", c -> Data.num(c, "orderNo") == orderNo);
        assertEquals(1, stored.size());
        JsonObject complaint = stored.get(0);
        assertEquals("工程师迟到两个小时", Data.str(complaint, "content"));
        assertEquals(1, Data.num(complaint.getAsJsonArray("contents").get(0).getAsJsonObject(), "id"));
        String image = complaint.getAsJsonArray("attach").get(0).getAsString();
        // The stored path begins with /files/. The rest is the key in the file store, so a
        // non-null entry shows that the picture reached the server.
        assertNotNull(Host.server().fileStore.get(image.substring("/files/".length())));
        // Links the order to the complaint: the number under the order's complain field must be
        // the new complaint's.
        assertEquals(Data.num(complaint, "complainNo"), Data.num(order.getAsJsonObject("complain"), "complainNo"));
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(detail).contains("工程师迟到两个小时")));
        // The order's detail, told of the new complaint, now offers to view it.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(orderDetail).contains("查看投诉")));
    }

    @Test
    public void anOrdersComplaintsAreListedNewestFirstAndOpenTheirDetail() {
        login();
        tap(orderDetail(COMPLAINED_ORDER, "查看投诉"), "查看投诉");
        Activity list = Host.follow(5000);
        assertTrue(String.valueOf(list), list instanceof MultiAppealListActivity);
        List<String> seen = Host.visibleText(list);
        assertTrue(seen.toString(), seen.indexOf("维修后故障未排除等2项") >= 0
                && seen.indexOf("维修后故障未排除等2项") < seen.indexOf("工程师未按约定时间上门"));
        assertTrue(seen.contains("已补偿本单交通费，投诉处理完结。"));
        // The open complaint keeps a new one from being made.
        assertFalse(list.findViewById(R.id.ll_top_right).isEnabled());

        clickRow(list, R.id.rcv_appeal_multi_list, 0, R.id.fl_sum);
        Activity detail = Host.follow(2000);
        assertTrue(String.valueOf(detail), detail instanceof AppealDtlActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(detail).contains("保养后第二天空压机仍频繁停机，且收费比报价多了一百元。")));
        seen = Host.visibleText(detail);
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("维修后故障未排除等2项", "处理中", "5002",
                "维修后故障未排除", "收费与报价不符", "共2张")));
    }

    /**
     * Uses the closed complaint 5001. Its final trace must come above the earlier one, and the
     * handler's name must be shown.
     */
    @Test
    public void aComplaintsProgressShowsItsTracesNewestFirst() {
        login();
        Activity detail = detail(5001);
        Host.click(detail, R.id.tv_progress);
        Activity progress = Host.follow(2000);
        assertTrue(String.valueOf(progress), progress instanceof AppealProgressActivity);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(progress).contains("已补偿本单交通费，投诉处理完结。")));
        List<String> seen = Host.visibleText(progress);
        assertTrue(seen.toString(), seen.indexOf("已补偿本单交通费，投诉处理完结。")
                < seen.indexOf("已联系工程师核实情况，迟到属实，已对工程师进行处罚。"));
        assertTrue(seen.contains("客服小天"));
    }

    @Test
    public void aTraceAddedToAComplaintIsStoredAndShownInItsList() {
        login();
        // traces is read from the stored complaint 5002, and the checks below expect the server's
        // append to show in it. before - 1 in the undo needs the seed to have at least one trace.
        JsonArray traces = data().find("complaints", "complainNo", 5002).getAsJsonArray("traces");
        int before = traces.size();
        undo.add(() -> {
            while (traces.size() > before) traces.remove(traces.size() - 1);
            // Adding a trace also changes the order's complain.trace, which the complaint list
            // shows. The undo therefore puts back a copy of the trace that was last before the
            // test.
            data().find("orders", "orderNo", COMPLAINED_ORDER).getAsJsonObject("complain")
                    .add("trace", traces.get(before - 1).deepCopy());
        });

        Activity detail = detail(5002);
        Host.click(detail, R.id.tv_add_trace);
        Activity add = Host.follow(2000);
        assertTrue(String.valueOf(add), add instanceof AddAppealActivity);
        Host.type(add, R.id.et_record, "复查后仍未修好，请尽快处理");
        Host.click(add, R.id.tv_submit);

        // The add screen finishes only once the submit has succeeded, so this wait stands in for
        // the server's reply.
        assertTrue(Host.idleUntil(5000, add::isFinishing));
        assertEquals(before + 1, traces.size());
        JsonElement added = traces.get(before);
        assertEquals("复查后仍未修好，请尽快处理", Data.str(added.getAsJsonObject(), "content"));
        assertEquals("张建国", Data.str(added.getAsJsonObject().getAsJsonObject("user"), "name"));
        // The detail loads again; the order's complaint list shows it as the complaint's latest trace.
        assertTrue(Host.idleUntil(5000, () -> detail.findViewById(R.id.ll_content).isShown()));
        tap(orderDetail(COMPLAINED_ORDER, "查看投诉"), "查看投诉");
        Activity list = Host.follow(5000);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("复查后仍未修好，请尽快处理")));
    }
}
