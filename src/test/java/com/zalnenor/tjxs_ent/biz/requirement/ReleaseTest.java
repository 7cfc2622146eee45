/*
 * Drives the requirement release screen end to end: project, address, devices with their service
 * and attributes, preview, payment and the result screen, checking the order the server side then
 * stores. Before each test the arrays the flow can change are deep-copied and the highest existing
 * order number is noted; after it the live arrays are emptied and refilled from those copies.
 * newOrder finds the single order numbered above that mark. The private helpers find and tap
 * RecyclerView rows, answer the picture picker through the intent the app started for a result,
 * and read the company's credit balance.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPayTypeActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPreviewActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPublishResultActivity;
import com.zalnenor.tjxs_ent.dao.impl.LogisticsDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Releasing a requirement, from the main screen's release entry to the published, paid order. */
public class ReleaseTest extends AppTest {

    /**
     * restoreData pairs these names with the saved copies by position, so the two lists must stay
     * in the same order.
     */
    private static final String[] TOUCHED = {"orders", "addresses", "addressHistory", "ents", "categories"};
    /**
     * JUnit makes a new instance for each test method, so this list starts empty every time
     * keepData runs.
     */
    private final List<JsonArray> saved = new ArrayList<>();
    /**
     * Static because the static helper newOrder reads it; keepData sets it before each test.
     */
    private static long lastOrderNo;

    @Before
    public void keepData() {
        for (String name : TOUCHED) saved.add(Host.server().data.array(name).deepCopy());
        // nextId gives the number the next order will get, so one less marks the newest existing
        // order; for example, a next id of 190010 gives 190009, and any order above it was made
        // during the test.
        lastOrderNo = Host.server().data.nextId("orders", "orderNo") - 1;
    }

    @After
    public void restoreData() {
        // Each live array is emptied and refilled in place, so anything still holding that same
        // JsonArray sees the restored content.
        for (int i = 0; i < TOUCHED.length; i++) {
            JsonArray live = Host.server().data.array(TOUCHED[i]);
            while (live.size() > 0) live.remove(0);
            live.addAll(saved.get(i));
        }
    }

    @Test
    public void aRequirementWithEveryDetailIsPricedPaidOnCreditAndPublished() {
        Activity release = openRelease();
        chooseProject(release);
        Host.click(release, R.id.tv_address);
        Activity map = Host.follow(3000);
        Host.type(map, R.id.et_selectmap, "新街口");
        // A child id of 0 taps the search result row itself.
        tapRow(map, R.id.rcv_search, "新街口", 0);
        Host.type(release, R.id.ev_contact, "王工");
        Host.type(release, R.id.ev_tel, "13700137000");

        Activity device = addDevice(release, "数控车床", "CK6150", "维修");
        // 故障类型 (single choice) opens its sub-attribute 异响天数; 需带配件 (multiple); 故障照片 (pictures)
        tapRow(device, R.id.mRecyclerView, "故障类型", R.id.tv_right);
        // Choosing this value of the single-choice attribute makes its sub-attribute row appear in
        // the device list.
        tapRow(Host.follow(3000), R.id.mRecyclerView, "主轴异响", 0);
        ((EditText) row(device, R.id.mRecyclerView, "异响天数").findViewById(R.id.ev_right)).setText("3");
        tapRow(device, R.id.mRecyclerView, "需带配件", R.id.tv_right);
        Activity multi = Host.follow(3000);
        ((CheckBox) row(multi, R.id.mRecyclerView, "主轴轴承").findViewById(R.id.cb_content)).setChecked(true);
        ((CheckBox) row(multi, R.id.mRecyclerView, "润滑油").findViewById(R.id.cb_content)).setChecked(true);
        // The top-right action confirms the two checked values.
        Host.click(multi, R.id.ll_top_right);
        tapRow(device, R.id.mRecyclerView, "故障照片", R.id.iv_up_new);
        // The picture button started the system picker for a result, which pick answers with this
        // file.
        pick(device, picture("fault.png"));
        Host.type(device, R.id.ev_mission_desc, "主轴异响三天，精度下降");
        // the logistics number by the scan stand-in, its company from the list (kept in the history)
        tapItem(device, R.id.rcv_logistics_no, 0, R.id.iv_scan);
        Activity scan = Host.follow(3000);
        Host.type(scan, R.id.et_code, "SF1234-5678");
        Host.click(scan, R.id.tv_sure);
        Host.click(device, R.id.tv_logistics_company);
        tapRow(Host.follow(3000), R.id.mRecyclerView, "顺丰速运", 0);
        Host.click(device, R.id.iv_upload);
        pick(device, picture("device.png"));
        Host.click(device, R.id.releaseMicLl);
        View voice = device.findViewById(R.id.tv_voice);
        // A press held about a second and then released records a voice note; obtain takes down
        // time, event time, action, x, y and meta state.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.idleUntil(1000, () -> false);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.click(device, R.id.tv_btn);
        // The device appears in the release list as type followed by the model in brackets.
        assertTrue(Host.visibleText(release).contains("数控车床[CK6150]"));

        // 其他 (id 0) asks for the identity in words
        Host.click(release, R.id.tv_identity_name);
        tapRow(Host.follow(3000), R.id.rcv_identity, "其他", 0);
        Host.type(release, R.id.et_identity_name, "设备厂家工程师");
        Host.click(release, R.id.tv_release);
        Activity preview = Host.follow(5000);
        assertTrue(String.valueOf(preview), preview instanceof OrderPreviewActivity);
        // The preview's 300.00 matches the 30000 amount stored in fen below.
        assertTrue(Host.visibleText(preview).contains("￥300.00"));
        assertTrue(Host.visibleText(preview).contains("设备厂家工程师"));

        Host.click(preview, R.id.tv_right_click);
        Activity pay = Host.follow(8000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayTypeActivity);
        JsonObject order = newOrder();
        // The order exists with status 6 once the pay screen opens; paying from credit turns it to
        // 1.
        assertEquals(6, Data.num(order, "status"));
        long balance = credit();
        Host.click(pay, R.id.ll_pay_type_balance);
        Host.click(pay, R.id.ll_pay);
        Activity result = Host.follow(8000);

        assertTrue(String.valueOf(result), result instanceof OrderPublishResultActivity);
        assertTrue(Host.visibleText(result).contains("工单号：" + Data.num(order, "orderNo")));
        assertEquals(1, Data.num(order, "status"));
        assertEquals(30000, Data.num(order, "amount"));
        // Paying from credit takes the order's 30000 fen off the company's balance.
        assertEquals(balance - 30000, credit());
        assertEquals("设备厂家工程师", Data.str(order, "engIdentityName"));
        assertEquals("吴中厂区设备维保", Data.str(order, "projectName"));
        JsonObject wrapper = order.getAsJsonArray("deviceTypeWrappers").get(0).getAsJsonObject();
        assertEquals("SF1234-5678", Data.str(wrapper, "logisticCode"));
        assertEquals("SF", Data.str(wrapper, "logisticBrandCode"));
        // pictures and voice went to the storage server, and the order names them
        assertTrue(uploaded(wrapper.getAsJsonArray("attach").get(0).getAsString()));
        assertTrue(uploaded(Data.str(wrapper, "audio")));
        JsonArray attrs = wrapper.getAsJsonArray("orderItems").get(0).getAsJsonObject().getAsJsonArray("attrs");
        // The attributes run in the order entered: index 1 is the sub-attribute with the typed 3,
        // index 2 holds the two chosen values, and index 3 keeps its picture URLs as a JSON array
        // inside a string.
        assertEquals("3", Data.str(attrs.get(1).getAsJsonObject(), "value"));
        assertEquals(2, attrs.get(2).getAsJsonObject().getAsJsonArray("attrValues").size());
        JsonObject photos = attrs.get(3).getAsJsonObject();
        assertTrue(uploaded(new JsonParser().parse(Data.str(photos, "value")).getAsJsonArray().get(0).getAsString()));
        assertEquals("SF", LogisticsDao.getInstance().getAllHistoryLogistics().get(0).getCode());

        Host.click(result, R.id.tv_show_order);
        assertTrue(Host.follow(3000) instanceof OrderDetActivity);
    }

    @Test
    public void anInputClearedOrSteppedBackToZeroIsOrderedAsTheScreenShowsIt() {
        // 主轴异响 also asks how many bearings were changed, on a stepper of one
        JsonObject changed = new JsonParser().parse("{\"id\":5105,\"name\":\"更换次数\",\"type\":33,\"valueType\":1,\"valueAdd\":1,\"valueMax\":9}").getAsJsonObject();
        Host.server().data.find("categories", "id", 1101).getAsJsonArray("attrs").get(0).getAsJsonObject()
                .getAsJsonArray("attrValues").get(0).getAsJsonObject().getAsJsonArray("attrs").add(changed);
        Activity release = openRelease();
        chooseProject(release);
        historyAddress(release);
        Activity device = addDevice(release, "数控车床", "CK6150", "维修");
        tapRow(device, R.id.mRecyclerView, "故障类型", R.id.tv_right);
        tapRow(Host.follow(3000), R.id.mRecyclerView, "主轴异响", 0);
        EditText days = row(device, R.id.mRecyclerView, "异响天数").findViewById(R.id.ev_right);
        days.setText("3");
        // The days field is cleared after being filled, while the stepper goes from 0 to 1 and
        // back to 0; the stored order keeps only two attributes, with the stepper's "0" and no
        // cleared days.
        days.setText("");
        View stepper = row(device, R.id.mRecyclerView, "更换次数");
        stepper.findViewById(R.id.tv_plus).performClick();
        stepper.findViewById(R.id.tv_minus).performClick();
        assertEquals("0", ((TextView) stepper.findViewById(R.id.tv_value)).getText().toString());
        Host.type(device, R.id.ev_mission_desc, "主轴异响");
        Host.click(device, R.id.tv_btn);
        Host.click(release, R.id.tv_release);
        Host.click(Host.follow(5000), R.id.tv_right_click);
        assertTrue(Host.follow(8000) instanceof OrderPayTypeActivity);

        JsonArray attrs = newOrder().getAsJsonArray("deviceTypeWrappers").get(0).getAsJsonObject()
                .getAsJsonArray("orderItems").get(0).getAsJsonObject().getAsJsonArray("attrs");
        assertEquals(2, attrs.size());
        assertEquals("更换次数", Data.str(attrs.get(1).getAsJsonObject(), "attrName"));
        assertEquals("0", Data.str(attrs.get(1).getAsJsonObject(), "value"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedWithTheScreensMessage() {
        Activity release = openRelease();
        Host.click(release, R.id.tv_release);
        // With nothing filled in, the phone number is the first field refused.
        assertEquals("请输入正确上门联系电话", Host.toast());
        // a company on credit releases for one of its projects
        tapItem(release, R.id.rcv_device, 0, R.id.ll_add);
        assertEquals("请选择所属项目", Host.toast());
        chooseProject(release);
        tapItem(release, R.id.rcv_device, 0, R.id.ll_add);
        Activity device = Host.follow(3000);
        Host.click(device, R.id.tv_btn);
        assertEquals("请选择设备类型", Host.toast());

        historyAddress(release);
        Host.click(release, R.id.tv_release);
        // The toast is awaited, and no new screen may open within half a second, so the refusal
        // keeps the release screen.
        assertTrue(Host.idleUntil(5000, () -> "请添加报修设备".equals(Host.toast())));
        assertNull(Host.follow(500));
    }

    @Test
    public void aSpecialServiceLeavesTheVisitTimeToThePicker() {
        Activity release = openRelease();
        chooseProject(release);
        historyAddress(release);
        Activity device = addDevice(release, "注塑机", "HTF200", "安装");
        Host.type(device, R.id.ev_mission_desc, "新机安装调试");
        Host.click(device, R.id.tv_btn);
        TextView time = release.findViewById(R.id.tv_appointment_time);
        // After an installation device is added the visit time is empty, and releasing stays
        // refused until a time is picked.
        assertTrue(Host.idleUntil(3000, () -> time.getText().length() == 0));
        Host.click(release, R.id.tv_release);
        assertEquals("请选择上门时间", Host.toast());

        Host.click(release, R.id.tv_appointment_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects every view whose text contains the word; the first of them is
        // clicked.
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertFalse(time.getText().toString().isEmpty());
        Host.click(release, R.id.tv_release);
        assertTrue(Host.follow(5000) instanceof OrderPreviewActivity);
    }

    @Test
    public void alipayAndWeChatAnswerUnpaidAndShortCreditIsRefused() {
        Activity pay = payScreen();
        long balance = credit();

        Host.click(pay, R.id.ll_pay_type_wx);
        Host.click(pay, R.id.ll_pay);
        // Choosing WeChat is refused on the spot with the app's own message.
        assertTrue(Host.idleUntil(5000, () -> pay.getString(R.string.wx_not_exist).equals(Host.toast())));
        Host.click(pay, R.id.ll_pay_type_alipay);
        Host.click(pay, R.id.ll_pay);
        Activity unpaid = Host.follow(8000);
        assertTrue(String.valueOf(unpaid), unpaid instanceof OrderPublishResultActivity);
        // The Alipay attempt leaves the order unpaid: the result screen shows the failure tips,
        // the status stays 6 and the credit is unchanged.
        assertTrue(Host.visibleText(unpaid).contains(pay.getString(R.string.order_pub_failed_tips)));
        assertEquals(6, Data.num(newOrder(), "status"));
        assertEquals(balance, credit());

        // The company's credit is set to 100 fen, so the balance payment that follows is refused.
        Host.server().data.find("ents", "id", 2001).getAsJsonObject("entCreditAccount").addProperty("amount", 100);
        Host.click(pay, R.id.ll_pay_type_balance);
        Host.click(pay, R.id.ll_pay);
        Activity result = Host.follow(5000);
        assertTrue(String.valueOf(result), result instanceof OrderPublishResultActivity);
        assertTrue(Host.visibleText(result).contains("授信余额不足，请选择其他支付方式"));
        assertEquals(6, Data.num(newOrder(), "status"));
        Host.click(result, R.id.tv_back_main);
        assertTrue(Host.follow(3000) instanceof MainActivity);
    }

    @Test
    public void savedAddressesAreAddedFromTheMapEditedChosenAndRemoved() {
        guideSeen();
        // the start reads the area tree the map's places are looked up in
        Host.launch(Host.launcherIntent());
        Host.follow(8000);
        login();
        Activity manager = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class));
        // Waiting for an existing address row makes sure the list has loaded before a new one is
        // added.
        row(manager, R.id.mRecyclerView, "李敏");
        Host.click(manager, R.id.tv_add);
        Activity edit = Host.follow(3000);
        Host.click(edit, R.id.ll_top_right);
        // Saving before a place is chosen is refused with the region message.
        assertEquals("请选择省份、城市、区县", Host.toast());
        Host.click(edit, R.id.tv_address);
        Activity map = Host.follow(3000);
        Host.type(map, R.id.et_selectmap, "新街口");
        tapRow(map, R.id.rcv_search, "新街口", 0);
        Host.type(edit, R.id.et_contact_name, "王工");
        Host.type(edit, R.id.et_tel, "13700137000");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(true);
        Host.click(edit, R.id.ll_top_right);

        row(manager, R.id.mRecyclerView, "王工").findViewById(R.id.iv_edit).performClick();
        Activity change = Host.follow(3000);
        Host.type(change, R.id.et_contact_name, "王建新");
        Host.click(change, R.id.ll_top_right);
        row(manager, R.id.mRecyclerView, "王建新");
        JsonObject saved = Host.server().data.find("addresses", "name", "王建新");
        // City and county come from the place picked on the map.
        assertEquals("南京市", Data.str(saved, "cityName"));
        assertEquals("玄武区", Data.str(saved, "countyName"));
        assertTrue(saved.get("main").getAsBoolean());
        // Saving the new address as default clears the default mark of address 4001.
        assertFalse(Host.server().data.find("addresses", "id", 4001).get("main").getAsBoolean());

        Activity chosen = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChosenAddressActivity.class));
        tapRow(chosen, R.id.mRecyclerView, "王建新", R.id.rl_item);
        // Tapping an address in the chooser closes that screen.
        assertTrue(chosen.isFinishing());

        row(manager, R.id.mRecyclerView, "王建新").findViewById(R.id.rl_item).performLongClick();
        // A long press opens a popup whose delete action removes the address.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        assertTrue(Host.idleUntil(3000, () -> !Host.visibleText(manager).contains("王建新")));
        assertNull(Host.server().data.find("addresses", "name", "王建新"));
    }

    // ---------------------------------------------------------------------------------------

    private static Activity openRelease() {
        guideSeen();
        MainActivity main = login();
        Host.click(main, R.id.iv_needs);
        Activity release = Host.follow(5000);
        assertTrue(String.valueOf(release), release instanceof ReleaseActivity);
        // Waits up to three seconds for this text to show; the result is not asserted.
        Host.idleUntil(3000, () -> Host.visibleText(release).contains("机修工程师"));
        return release;
    }

    private static void chooseProject(Activity release) {
        Host.click(release, R.id.tv_project);
        tapRow(Host.follow(3000), R.id.rcv_project, "吴中厂区设备维保", 0);
    }

    /** A place used before, from the history, and the contact typed in. */
    private static void historyAddress(Activity release) {
        Host.click(release, R.id.tv_history_address);
        // The tap goes to the row's ll_sum child.
        tapRow(Host.follow(3000), R.id.rcv_address, "苏州恒远精密机械有限公司", R.id.ll_sum);
        Host.type(release, R.id.ev_contact, "张建国");
        // The login account doubles as the contact phone number.
        Host.type(release, R.id.ev_tel, ACCOUNT);
    }

    /** Opens the device screen and chooses the device type, model and one service. */
    private static Activity addDevice(Activity release, String type, String model, String service) {
        tapItem(release, R.id.rcv_device, 0, R.id.ll_add);
        Activity device = Host.follow(3000);
        Host.click(device, R.id.tv_device_type);
        Activity types = Host.follow(3000);
        // Type and model are chosen one after the other from the same list.
        tapRow(types, R.id.rv_right, type, 0);
        tapRow(types, R.id.rv_right, model, 0);
        Host.click(device, R.id.tv_service);
        Activity services = Host.follow(3000);
        // The service's radio button is chosen, then the top-right action confirms it.
        tapRow(services, R.id.mRecyclerView, service, R.id.rb_chosen);
        Host.click(services, R.id.tv_top_right);
        return device;
    }

    /** A plain order (a lathe's upkeep) up to the pay screen. */
    private static Activity payScreen() {
        Activity release = openRelease();
        chooseProject(release);
        historyAddress(release);
        Activity device = addDevice(release, "数控车床", "CK6150", "保养");
        Host.type(device, R.id.ev_mission_desc, "季度保养");
        Host.click(device, R.id.tv_btn);
        Host.click(release, R.id.tv_release);
        Activity preview = Host.follow(5000);
        Host.click(preview, R.id.tv_right_click);
        Activity pay = Host.follow(5000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayTypeActivity);
        return pay;
    }

    /** The order this test made. */
    private static JsonObject newOrder() {
        // Exactly one order above the mark is expected; none or several fail the test.
        List<JsonObject> made = Host.server().data.list("orders", o -> Data.num(o, "orderNo") > lastOrderNo);
        assertEquals(1, made.size());
        return made.get(0);
    }

    /** The company's credit balance (fen). */
    private static long credit() {
        // The amount is kept in fen, so 30000 stands for 300.00.
        return Data.num(Host.server().data.find("ents", "id", 2001).getAsJsonObject("entCreditAccount"), "amount");
    }

    private static boolean uploaded(String url) {
        // Only the part after "/files/" is looked up in the file store, so a URL ending
        // "/files/a.jpg" checks the key "a.jpg".
        return Host.server().fileStore.containsKey(url.substring(url.indexOf("/files/") + "/files/".length()));
    }

    /** The row of a list that shows the text, scrolled to (waiting for the list to show it). */
    private static View row(Activity a, int list, String text) {
        // Only bound view holders can be read, so each position is scrolled to and waited for, up
        // to two seconds each. The outer wait repeats the whole pass for up to five seconds until
        // a row holds the exact text; a null adapter counts as nothing found yet.
        RecyclerView rv = a.findViewById(list);
        View[] found = new View[1];
        Host.idleUntil(5000, () -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount() && found[0] == null; i++) {
                rv.scrollToPosition(i);
                final int pos = i;
                Host.idleUntil(2000, () -> rv.findViewHolderForAdapterPosition(pos) != null);
                List<String> texts = new ArrayList<>();
                texts(rv.findViewHolderForAdapterPosition(i).itemView, texts);
                if (texts.contains(text)) found[0] = rv.findViewHolderForAdapterPosition(i).itemView;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError("no row " + text + " in " + Host.visibleText(a));
        return found[0];
    }

    /** Taps the row that shows the text, or its child view. */
    private static void tapRow(Activity a, int list, String text, int child) {
        // A child id of 0 taps the row itself; the 100 ms idle lets the click's work run.
        View row = row(a, list, text);
        (child == 0 ? row : row.findViewById(child)).performClick();
        Host.idleUntil(100, () -> false);
    }

    private static void tapItem(Activity a, int list, int position, int child) {
        RecyclerView rv = a.findViewById(list);
        // Waits up to five seconds for the holder at that position to be bound before tapping its
        // child view.
        Host.idleUntil(5000, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
        Host.idleUntil(100, () -> false);
    }

    /**
     * Collects the text of every TextView depth first, hidden ones included.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The colour comes from the name's hash with the alpha byte forced to ff, so the picture
        // is fully opaque.
        bitmap.eraseColor(name.hashCode() | 0xff000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is rethrown unchecked so the helper needs no throws clause.
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The person picks the picture in the system's picker that the app opened. */
    private static void pick(Activity a, File file) {
        // Idles so the app starts the picker, takes that start for a result from the activity, and
        // also takes the same start from the application's queue, so a later read of that queue
        // does not return the picker.
        ShadowActivity shadow = Shadows.shadowOf(a);
        Host.idleUntil(300, () -> false);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers the picker with RESULT_OK and the file's URI as the intent data, as a picked
        // picture arrives.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.idleUntil(300, () -> false);
    }
}
