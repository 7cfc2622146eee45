// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), written for this project: the
// served viewer needs pdfium's native library, which does not run here. A plain View that opens the
// real file on load(): it reads the page count and renders pages with Android's PdfRenderer where
// the platform can (else the count comes from the file's /Type /Page objects and nothing is
// rendered), and draws the current page fitted to its width. A fling along the swipe direction
// (vertical unless swipeHorizontal) turns the page, when swiping is enabled. recycle() closes the
// file. A file that cannot be opened shows 无法打开文件.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library's PDFView, which lays all pages out in one zoomable scroll rendered by
 * pdfium, this view shows a single page at a time and has no zoom.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestures;
    private ParcelFileDescriptor fd;
    private PdfRenderer renderer;
    private Bitmap pageBitmap;
    private int pageCount;
    private int currentPage;
    private boolean failed;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A fling here moves by exactly one page, whereas the library scrolls through
                // pages continuously and snaps to a page only when pageSnap or pageFling is turned
                // on.
                if (!swipeEnabled) {
                    return false;
                }
                float v = swipeHorizontal ? vx : vy;
                if (Math.abs(v) < Math.abs(swipeHorizontal ? vy : vx)) {
                    return false;
                }
                return showPage(currentPage + (v < 0 ? 1 : -1));
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
                // already closed
            }
            fd = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        pageCount = 0;
        currentPage = 0;
    }

    /**
     * Opening, counting and rendering all run on the calling thread here, while the library
     * decodes in a background task and reports back through onLoad and onError listeners, which
     * this Configurator does not take.
     */
    private void load(Configurator c) {
        recycle();
        failed = false;
        swipeEnabled = c.enableSwipe;
        swipeHorizontal = c.swipeHorizontal;
        try {
            fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    renderer = new PdfRenderer(fd);
                    pageCount = renderer.getPageCount();
                } catch (IOException | RuntimeException | LinkageError e) {
                    Log.w(TAG, "PdfRenderer cannot open " + c.file + ": " + e);
                    renderer = null;
                }
            }
            if (pageCount <= 0) {
                pageCount = countPages(c.file);
            }
            failed = pageCount <= 0;
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + c.file, e);
            failed = true;
        }
        showPage(0);
        invalidate();
    }

    private boolean showPage(int index) {
        if (index < 0 || index >= pageCount) {
            return false;
        }
        currentPage = index;
        if (renderer != null) {
            PdfRenderer.Page page = null;
            try {
                page = renderer.openPage(index);
                int width = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
                int height = Math.max(1, Math.round(width * (float) page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                if (pageBitmap != null) {
                    pageBitmap.recycle();
                }
                pageBitmap = bitmap;
            } catch (RuntimeException | LinkageError e) {
                Log.w(TAG, "cannot render page " + index + ": " + e);
            } finally {
                if (page != null) {
                    page.close();
                }
            }
        }
        invalidate();
        return true;
    }

    /** Counts the page objects of the file: the page count when PdfRenderer is not available. */
    private static int countPages(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] head = new byte[5];
            if (in.read(head) != 5 || !"%PDF-".equals(new String(head, Charset.forName("ISO-8859-1")))) {
                return 0;
            }
            StringBuilder text = new StringBuilder();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                text.append(new String(buf, 0, n, Charset.forName("ISO-8859-1")));
            }
            int count = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                count++;
            }
            return count;
        } finally {
            in.close();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null && w != oldw) {
            showPage(currentPage);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (failed) {
            canvas.drawText("无法打开文件", getWidth() / 2f, getHeight() / 2f, paint);
        } else if (pageBitmap != null) {
            float scale = (float) getWidth() / pageBitmap.getWidth();
            int h = Math.round(pageBitmap.getHeight() * scale);
            canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), h), paint);
        } else if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    /** The settings of one load. Those for pdfium's renderer (double tap zoom, antialiasing, spacing, snapping, fling) have no counterpart in this single-page view. */
    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
