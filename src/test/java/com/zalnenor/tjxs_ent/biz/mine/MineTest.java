/*
 * Tests the mine screen and the screens behind it from a logged-in start, against the server that
 * Host runs. Each test opens mine with the helper mine, then acts on one entry and reads the
 * server's live records through Host.server().data. Every record a test changes is restored in
 * finally, so the seed data stays as other tests expect. started reads the next started intent
 * without launching it, which keeps mine in front for repeated taps. The tests cover the entry
 * targets and name edit, company info with map address and licence upload, credit and its warning,
 * feedback, report download and the update download.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.bill.BillActivity;
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractListActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceHistoryActivity;
import com.zalnenor.tjxs_ent.biz.main.MainTest;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectMapActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The "mine" screen and its entries, from a logged-in main screen, against the backend stand-in. */
public class MineTest extends AppTest {

    /**
     * Fails unless the mine entry on the main screen opens MineActivity within 3 seconds.
     */
    private static Activity mine(Activity main) {
        Host.click(main, R.id.fl_mine);
        Activity mine = Host.follow(3000);
        assertTrue(String.valueOf(mine), mine instanceof MineActivity);
        return mine;
    }

    /**
     * Same as MainTest.started: each call takes the next queued start from Robolectric, so
     * consecutive calls see consecutive starts.
     */
    private static Intent started(long millis) {
        final Intent[] next = new Intent[1];
        Host.idleUntil(millis, () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

    @Test
    public void mineShowsTheCompanyAndEachEntryOpensItsScreenAndTheNameIsSaved() {
        JsonObject user = Host.server().data.find("users", "account", ACCOUNT);
        JsonElement name = user.get("name");
        try {
            Activity mine = mine(login());
            // The seed credit figure shows once the company data loaded.
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(mine).contains("￥50000.00")));
            assertTrue(Host.visibleText(mine).contains(mine.getString(R.string.main_status_passed)));

            // Each pair maps an entry's view id to the activity it must start. Because started
            // only reads the intent, mine stays in front and every click goes to the same screen.
            Object[][] entries = {
                    {R.id.fl_mine_changepwd, UpdatePwdActivity.class}, {R.id.fl_mine_changeact, ChangeAccountActivity.class},
                    {R.id.fl_mine_law, WebViewActivity.class}, {R.id.fl_mine_about, WebViewActivity.class},
                    {R.id.fl_service_report, ServiceReportsActivity.class}, {R.id.fl_mine_contract, ContractListActivity.class},
                    {R.id.ll_credit, ApplyCreditActivity.class}, {R.id.fl_mine_feedback, FeedBackActivity.class},
                    {R.id.fl_mine_version, UpdateActivity.class}, {R.id.fl_mine_msg, MsgListActivity.class},
                    {R.id.fl_mine_company_info, EntInfoActivity.class}, {R.id.fl_mine_bill, BillActivity.class},
                    {R.id.fl_mine_invoice, InvoiceHistoryActivity.class}};
            for (Object[] entry : entries) {
                Host.click(mine, (Integer) entry[0]);
                assertEquals(((Class<?>) entry[1]).getName(), started(2000).getComponent().getClassName());
            }

            // The first tap opens the name for editing; the second, after typing, saves it.
            Host.click(mine, R.id.ll_edit);
            Host.type(mine, R.id.et_mine_name, "张建华");
            Host.click(mine, R.id.ll_edit);
            assertTrue(Host.idleUntil(5000, () -> "修改成功".equals(Host.toast())));
            assertEquals("张建华", user.get("name").getAsString());
            // The local user object takes the new name as well as the server's record.
            assertEquals("张建华", EntUserMgr.getInstance().getEntUser().getName());
        } finally {
            user.add("name", name);
        }
    }

    @Test
    public void companyInfoTakesAMapAddressAndANewLicenceUploadAndIsSaved() throws Exception {
        JsonObject ent = Host.server().data.find("ents", "id", 2001);
        JsonObject before = ent.deepCopy();
        try {
            // Status 3 is set before the edit; after saving with a new licence the record must
            // read 2.
            ent.getAsJsonObject("entVerify").addProperty("status", 3);
            // From the start, which loads the area tree that the map's pick is looked up in.
            Activity mine = mine(MainTest.mainFromStart());
            Host.click(mine, R.id.fl_mine_company_info);
            Activity info = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> "苏州恒远精密机械有限公司".equals(
                    ((TextView) info.findViewById(R.id.et_company_name)).getText().toString())));

            // The address is picked on the map screen by a search.
            Host.click(info, R.id.tv_address);
            Activity map = Host.follow(3000);
            assertTrue(String.valueOf(map), map instanceof SelectMapActivity);
            Host.type(map, R.id.et_selectmap, "新街口");
            RecyclerView results = map.findViewById(R.id.rcv_search);
            // The first result must be bound as well as counted, since
            // findViewHolderForAdapterPosition returns null until the row is laid out.
            assertTrue(Host.idleUntil(3000, () -> results.getAdapter().getItemCount() > 0 && results.findViewHolderForAdapterPosition(0) != null));
            results.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The picked place fills the area label and the street detail separately.
            assertTrue(Host.idleUntil(2000, () -> "江苏省南京市玄武区".equals(((TextView) info.findViewById(R.id.tv_address)).getText().toString())));
            assertEquals("玄武区中山路新街口", ((TextView) info.findViewById(R.id.et_dtl_address)).getText().toString());

            // A new licence picture from the gallery.
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence-new.png");
            // A 64 by 48 PNG written to the cache dir serves as the picture the gallery returns.
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Host.click(info, R.id.iv_licence);
            ShadowActivity shadow = Shadows.shadowOf(info);
            ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
            // The licence tap starts an ACTION_GET_CONTENT picker for a result, polled because it
            // may follow other starts.
            assertTrue("no picker started", Host.idleUntil(3000, () -> (pick[0] = shadow.getNextStartedActivityForResult()) != null
                    && Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction())));
            // Hands the picture's file URI back as the picker's result, as a gallery would.
            shadow.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            Host.click(info, R.id.ll_top_right);
            assertTrue(Host.idleUntil(10000, info::isFinishing));
            JsonObject verify = ent.getAsJsonObject("entVerify");
            // img is "/files/" followed by the key in the server's fileStore, so the prefix is cut
            // to look up the uploaded bytes.
            String key = verify.get("img").getAsString().substring("/files/".length());
            // The uploaded bytes must equal the file written above.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Host.server().fileStore.get(key));
            assertEquals(2, verify.get("status").getAsInt());
            // 320102 is the county id the app found for the picked area in the area tree loaded at
            // start.
            assertEquals(320102, ent.getAsJsonObject("ent").get("countyId").getAsLong());
            assertEquals("玄武区中山路新街口", ent.getAsJsonObject("ent").get("detail").getAsString());
        } finally {
            // Restores both sub-objects from the deep copy, undoing the address, licence and
            // status changes.
            for (String field : new String[]{"ent", "entVerify"}) ent.add(field, before.get(field));
        }
    }

    @Test
    public void creditIsAppliedForAndTheBalanceWarningIsSaved() {
        JsonObject ent = Host.server().data.find("ents", "id", 2001);
        try {
            // Turning credit off lets the screen offer an application; finally turns it back on.
            ent.addProperty("credit", false);
            Activity mine = mine(login());
            Host.idleUntil(5000, () -> Host.visibleText(mine).contains(mine.getString(R.string.main_status_passed)));
            Host.click(mine, R.id.ll_credit);
            Activity credit = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> "50000.00".equals(((TextView) credit.findViewById(R.id.tv_money)).getText().toString())));

            Host.click(credit, R.id.tv_apply_credit);
            assertTrue(Host.idleUntil(5000, () -> "授信申请已提交，请等待审核".equals(Host.toast())));
            assertFalse(credit.findViewById(R.id.tv_apply_credit).isEnabled());
            // Exactly one application for company 2001 must exist after the tap.
            assertEquals(1, Host.server().data.list("creditApplies", a -> a.get("eid").getAsLong() == 2001).size());

            // Opened again while the application waits, the warning is off until it is ticked.
            credit.finish();
            Host.click(mine, R.id.ll_credit);
            Activity pending = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> !pending.findViewById(R.id.tv_apply_credit).isEnabled()));
            // Ticking the warning reveals the hint section and the threshold input.
            Host.click(pending, R.id.cb_warning);
            assertEquals(View.VISIBLE, pending.findViewById(R.id.ll_hint).getVisibility());
            Host.click(pending, R.id.tv_submit);
            // Saving with the warning on and no threshold is refused on the screen.
            assertEquals("请输入阈值", Host.toast());
            Host.type(pending, R.id.et_threshold, "500");
            // With the SMS box ticked as well, the stored notice is expected as 1,2.
            Host.click(pending, R.id.cb_sms);
            Host.click(pending, R.id.tv_submit);
            assertTrue(Host.idleUntil(5000, () -> "保存成功".equals(Host.toast())));
            JsonObject warn = Host.server().data.find("creditWarns", "eid", 2001);
            assertTrue(warn.get("open").getAsBoolean());
            assertEquals("1,2", warn.get("notice").getAsString());
            // limit holds the credit amount of 50000, while the typed threshold was 500.
            assertEquals(50000, warn.get("limit").getAsLong());
        } finally {
            ent.addProperty("credit", true);
            // Removes every application and the warning made by the test, so a repeat starts from
            // the seed state.
            for (JsonObject a : Host.server().data.list("creditApplies", a -> a.get("eid").getAsLong() == 2001)) Host.server().data.remove("creditApplies", a);
            JsonObject warn = Host.server().data.find("creditWarns", "eid", 2001);
            if (warn != null) Host.server().data.remove("creditWarns", warn);
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheTrimmedText() {
        Activity mine = mine(login());
        Host.click(mine, R.id.fl_mine_feedback);
        Activity feedback = Host.follow(3000);
        // Text of spaces only counts as empty.
        Host.type(feedback, R.id.et_content, "   ");
        Host.click(feedback, R.id.ll_top_right);
        assertEquals("请填写反馈信息", Host.toast());

        Host.type(feedback, R.id.et_content, "  希望增加夜间上门服务  ");
        Host.click(feedback, R.id.ll_top_right);
        assertTrue(Host.idleUntil(5000, () -> "感谢您的反馈".equals(Host.toast())));
        assertTrue(feedback.isFinishing());
        // The server must hold the text without its leading and trailing spaces.
        JsonObject stored = Host.server().data.find("feedbacks", "content", "希望增加夜间上门服务");
        assertNotNull(stored);
        Host.server().data.remove("feedbacks", stored);
    }

    @Test
    public void serviceReportsAreListedAndOneIsDownloaded() throws Exception {
        Activity mine = mine(login());
        Host.click(mine, R.id.fl_service_report);
        Activity reports = Host.follow(3000);
        // The report's file name comes from a string resource filled with order 190003.
        String name = reports.getString(R.string.srs_pdf, 190003L);
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(reports).contains(name)));

        RecyclerView list = reports.findViewById(R.id.mRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preview = Host.follow(3000);
        assertTrue(String.valueOf(preview), preview instanceof PreviewPDFReportActivity);
        // The preview's title shows the name once the download finished.
        assertTrue(Host.idleUntil(8000, () -> name.equals(((TextView) preview.findViewById(R.id.tv_top_title)).getText().toString())));
        File file = new File(com.zalnenor.entlib.utils.FileUtil.getPath("/download/"), name);
        // ISO-8859-1 maps each byte to one char, so the PDF header can be checked as text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void theUpdatePackageIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        JsonObject upd = Host.server().data.object("config").getAsJsonObject("upd");
        JsonObject before = upd.deepCopy();
        try {
            upd.addProperty("verCode", 44);
            upd.addProperty("verName", "1.3.9");
            // A server-relative path; the app downloads it from the server's base address.
            upd.addProperty("downloadUrl", "/files/tjxs_ent-1.3.9.apk");
            Activity mine = mine(MainTest.mainFromStart());
            Host.click(mine, R.id.fl_mine_version);
            Activity update = Host.follow(3000);
            assertEquals(update.getString(R.string.update_new_version_code, "1.3.9"),
                    ((TextView) update.findViewById(R.id.tv_update_btn)).getText().toString());

            Host.click(update, R.id.tv_update_btn);
            // Gives the dialog half a second to appear before it is looked up by its tag.
            Host.idleUntil(500, () -> false);
            ProDialogFragment dialog = (ProDialogFragment) ((FragmentActivity) update).getSupportFragmentManager().findFragmentByTag("update");
            // Before the download the button says what it does, and no empty progress shows.
            assertEquals(update.getString(R.string.update_app_now), ((TextView) dialog.getView().findViewById(R.id.tv_update)).getText().toString());
            // Before the download the progress row is hidden, so no empty bar shows.
            assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_progress).getVisibility());
            dialog.getView().findViewById(R.id.tv_update).performClick();
            // The progress text must reach 100% within 5 seconds.
            assertTrue(Host.idleUntil(5000, () -> "100%".equals(((TextView) dialog.getView().findViewById(R.id.tv_progress)).getText().toString())));
            Intent install = started(3000);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The install intent carries the APK MIME type that the package installer handles.
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(com.zalnenor.entlib.utils.FileUtil.getDownLoadApkPath()
                    + com.zalnenor.entlib.utils.FileUtil.getApkName("1.3.9"));
            // The saved package must hold exactly the bytes the server serves for this path.
            assertArrayEquals(("package tjxs_ent-1.3.9.apk").getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
        } finally {
            // Restores the three version fields from the copy.
            for (String field : new String[]{"verCode", "verName", "downloadUrl"}) upd.add(field, before.get(field));
        }
    }
}
