/*
 * Walks from an order's service records, reached through ServiceRecordsTest.recordsOf, into each
 * record page and checks the page against the record stored on the server side. open, row and
 * texts find a list row by any text in its subtree, tap it and follow the screen it starts. stored
 * fetches the record a page should render, so most expectations come from the data rather than
 * being restated. The tests cover the read-only page of each record kind, the step records and a
 * step's detail, the repair record with its image viewer, and a record removed on the server
 * before its page opens.
 */
package com.zalnenor.tjxs_ent.biz.order.repair;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepDetActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.TestingRecodeVOActivity;

import org.junit.Test;

import java.util.List;

import static com.zalnenor.tjxs_ent.biz.order.records.ServiceRecordsTest.recordsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Each kind of service record read-only, the steps, the repair record and the images. */
public class RecordPagesTest extends AppTest {

    /** Taps the row of a list that shows the text, and returns the screen it opens. */
    private static Activity open(Activity activity, int list, String text) {
        // Waits up to five seconds for a row showing the text, clicks it and follows the next
        // activity; a null next screen fails with the text in the message.
        RecyclerView rv = activity.findViewById(list);
        assertTrue(Host.idleUntil(5000, () -> row(rv, text) != null));
        // The row is looked up again because the wait only reports whether it exists.
        row(rv, text).performClick();
        Activity next = Host.follow(3000);
        assertTrue("nothing opened for " + text, next != null);
        return next;
    }

    /**
     * Only the children currently laid out are searched, so the row must already be on screen; the
     * first clickable child whose subtree holds the exact text wins, and null means none.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.isClickable() && texts(child).contains(text)) return child;
        }
        return null;
    }

    /**
     * Collects the text of every TextView depth first, hidden ones included, since no visibility
     * is checked.
     */
    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The stored record of an order's record item, as the backend keeps it. */
    private static JsonObject stored(long orderNo, String name) {
        // Finds the orderServices groups of the order, then the item with the given name, and
        // returns its nested record object; a missing item fails with the name.
        for (JsonObject group : Host.server().data.list("orderServices", g -> Data.num(g, "orderNo") == orderNo)) {
            for (JsonElement item : group.getAsJsonArray("items")) {
                if (name.equals(Data.str(item.getAsJsonObject(), "name"))) return item.getAsJsonObject().getAsJsonObject("record");
            }
        }
        throw new AssertionError(name);
    }

    private static void shows(Activity page, String text) {
        // The failure message carries the page's visible text, so a miss shows what was there
        // instead.
        assertTrue(page + " lacks " + text + ": " + Host.visibleText(page), Host.idleUntil(5000, () -> Host.visibleText(page).contains(text)));
    }

    @Test
    public void eachKindOfRecordOpensItsOwnReadOnlyPage() {
        // Each row holds the order number, the item's name in the records list, the page class it
        // must open, and a text only that kind shows, or null when only the fault remark is
        // checked.
        Object[][] kinds = {
                {190002L, "设备点检", CheckRecodeVOActivity.class, "异常"},
                {190002L, "驻场服务", PlaceRecodeVOActivity.class, null},
                {190003L, "维修记录", RepairRecodeVOActivity.class, "【更换】保护镜片 D30"},
                {190003L, "调测记录", TestingRecodeVOActivity.class, "硬件检测、软件检测"},
                {190003L, "安装记录", InstallRecodeVOActivity.class, "192.168.1.120"},
                {190004L, "充电区勘察", SurveyRecodeVOActivity.class, "室内"},
                {190004L, "技术支持", SupportRecodeVOActivity.class, "巡检发现、其他"},
                {190004L, "电瓶检测记录", DefaultRecodeVOActivity.class, "电动叉车[CPD20]"},
        };
        guideSeen();
        MainActivity main = login();
        Activity records = null;
        for (Object[] kind : kinds) {
            // The records list is opened again only when the order number changes; the rows are
            // grouped by order, so each of the three orders opens once. The current order is read
            // back from the records screen's "orderNo" extra.
            if (records == null || (Long) kind[0] != records.getIntent().getLongExtra("orderNo", 0)) records = recordsOf(main, (Long) kind[0]);
            Activity page = open(records, R.id.rcv_repair_list, (String) kind[1]);
            assertEquals(kind[2], page.getClass());
            // The remark of the record's first stored fault must appear on every kind of page, so
            // this check follows the data rather than a fixed text.
            JsonObject fault = stored((Long) kind[0], (String) kind[1]).getAsJsonArray("faults").get(0).getAsJsonObject();
            shows(page, Data.str(fault, "remark"));
            if (kind[3] != null) shows(page, (String) kind[3]);
            if (page instanceof PlaceRecodeVOActivity) {
                // The on-site record marks its chosen service item (2) among the four.
                assertTrue(page.findViewById(R.id.tv_child_2).isSelected());
                assertFalse(page.findViewById(R.id.tv_child_1).isSelected());
            }
            if (page instanceof CheckRecodeVOActivity) {
                // Of the two picture slots, the one without pictures is left out of the grid.
                assertEquals(2, ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void stepsListEachStepAndItsDetailShowsItsItemsAndLevels() {
        guideSeen();
        Activity records = recordsOf(login(), 190002);

        Activity steps = open(records, R.id.rcv_repair_list, "分步保养记录");
        assertTrue(steps instanceof StepRecodeActivity);
        shows(steps, "空压机保养步骤");
        Activity detail = open(steps, R.id.mRecyclerView, "更换耗材");
        assertTrue(detail instanceof StepDetActivity);
        shows(detail, "保养：更换耗材");
        List<String> seen = Host.visibleText(detail);
        RecyclerView levels = detail.findViewById(R.id.mRecyclerView);
        // The levels list is scrolled to its last item so the bottom rows get laid out; the texts
        // seen before and after the scroll are combined because rows scrolled away may be
        // recycled.
        levels.scrollToPosition(levels.getAdapter().getItemCount() - 1);
        // The condition never holds, so this always idles the full 100 ms, letting the list lay
        // out after the scroll.
        Host.idleUntil(100, () -> false);
        seen.addAll(Host.visibleText(detail));
        for (String text : new String[]{"耗材更换", "更换项目", "空气滤芯", "机油滤芯", "运行参数", "排气压力(bar)", "7.5", "运行小时", "12850", "保养照片"}) {
            assertTrue(text + " in " + seen, seen.contains(text));
        }
    }

    @Test
    public void theRepairRecordShowsItsFaultAndPartRowsAndTheirImagesOpenInTheViewer() {
        guideSeen();
        Activity records = recordsOf(login(), 190003);

        Activity recode = open(records, R.id.rcv_repair_list, "维修单");
        assertTrue(recode instanceof RepairRecodeActivity);
        shows(recode, "保护镜片 D30 两片");
        List<String> seen = Host.visibleText(recode);
        for (String text : new String[]{"FL3015-22-107", "光路系统", "保护镜片污损", "镜片表面烧蚀，切割断续", "配件1"}) {
            assertTrue(text + " in " + seen, seen.contains(text));
        }

        // The image list handed to the viewer is built from the server's base address and the
        // /files/ path; index 1 is the second image, and the counter "1/2" shows the first of two.
        recode.findViewById(R.id.iv_up).performClick();
        Activity pager = Host.follow(3000);
        assertTrue(String.valueOf(pager), pager instanceof ImagePagerActivity);
        List<String> urls = pager.getIntent().getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS);
        assertEquals(Host.server().base() + "/files/rec-61005-fault-2.jpg", urls.get(1));
        shows(pager, "1/2");
    }

    @Test
    public void aRecordTheServerNoLongerHasShowsTheServersMessageOnItsPage() {
        guideSeen();
        Activity records = recordsOf(login(), 190004);
        Host.idleUntil(5000, () -> Host.visibleText(records).contains("电瓶检测记录"));
        JsonObject group = Host.server().data.find("orderServices", "orderNo", 190004);
        // Item 2 is taken out of the stored group after the list has loaded, so the row still
        // shows while the server no longer has its record.
        JsonElement item = group.getAsJsonArray("items").remove(2);
        try {
            Activity page = open(records, R.id.rcv_repair_list, "电瓶检测记录");

            assertTrue(Host.idleUntil(5000, () -> "服务记录不存在".equals(Host.toast())));
            assertFalse(Host.visibleText(page).contains("CPD20-21-033"));
        } finally {
            // The item goes back at the end of the items array, not at index 2, so the stored
            // order of items changes after this test.
            group.getAsJsonArray("items").add(item);
        }
    }
}
