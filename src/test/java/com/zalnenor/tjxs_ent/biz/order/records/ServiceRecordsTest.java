/*
 * Drives the app from the logged-in main screen into an order's detail and then its service
 * records list, through the public recordsOf helper that other tests reuse. One test reads order
 * 190002's list of services and records. The other opens order 190003's report from the records
 * screen's top-right action and waits for the PDF to load. It then taps the report's own top-right
 * action and follows the share through the chooser to the file saved on the device.
 */
package com.zalnenor.tjxs_ent.biz.order.records;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's service records from its detail, and the service report PDF with its share. */
public class ServiceRecordsTest extends AppTest {

    /** Opens the order's detail from the main screen as its order list does, and taps the service records entry. */
    public static Activity recordsOf(Activity main, long orderNo) {
        OrderDetActivity.start(main, orderNo);
        Activity detail = Host.follow(5000);
        // The records entry may start hidden, so the click waits up to five seconds for it to
        // become visible, and the assertion fails the test if it never does.
        assertTrue(Host.idleUntil(5000, () -> detail.findViewById(R.id.fl_repairlist).getVisibility() == View.VISIBLE));
        Host.click(detail, R.id.fl_repairlist);
        Activity records = Host.follow(3000);
        // The activity's string form is the failure message, so a null or wrong screen is named
        // when this fails.
        assertTrue(String.valueOf(records), records instanceof RepairListActivity);
        return records;
    }

    @Test
    public void anOrderInServiceListsEachServiceWithItsRecordsButNoReport() {
        guideSeen();
        Activity records = recordsOf(login(), 190002);

        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(records).contains("驻场服务")));
        // The whole visible text is compared in order: the title bar, then each service followed
        // by its records, each record with its "查看" action; any extra entry would change the list.
        assertEquals("[返回, 服务记录, 保养服务, 设备点检, 查看, 分步保养记录, 查看, 驻场服务, 查看]", Host.visibleText(records).toString());
    }

    @Test
    public void theReportOfAnOrderWaitingForConfirmationIsDownloadedShownAndShared() throws IOException {
        guideSeen();
        Activity records = recordsOf(login(), 190003);
        // This wait's result is not asserted; if the list never loads, the screen check after the
        // click fails instead.
        Host.idleUntil(5000, () -> Host.visibleText(records).contains("安装记录"));

        Host.click(records, R.id.ll_top_right);
        Activity report = Host.follow(3000);
        assertTrue(String.valueOf(report), report instanceof PreviewPDFReportActivity);
        assertTrue(Host.idleUntil(8000, () -> Host.visibleText(report).contains("服务报告_190003.pdf")));
        PDFView pdf = report.findViewById(R.id.pdfView);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        // A page about the order, then one for each of its four records.
        assertEquals(5, pdf.getPageCount());

        Host.click(report, R.id.ll_top_right);
        // The report's top-right action starts a chooser, so the application's next started
        // activity is that chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI ends in the percent-encoded file name, because the Chinese characters of
        // the name are encoded in a URI path.
        assertTrue(String.valueOf(stream), stream.toString().endsWith("/" + Uri.encode("服务报告_190003.pdf")));
        File file = new File(com.zalnenor.entlib.utils.FileUtil.getPath("/download/"), "服务报告_190003.pdf");
        byte[] head = new byte[5];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(5, in.read(head));
        }
        // The first five bytes must be the PDF signature "%PDF-"; ISO-8859-1 maps each byte to
        // exactly one character, so the comparison is byte for byte.
        assertEquals("%PDF-", new String(head, "ISO-8859-1"));
    }
}
