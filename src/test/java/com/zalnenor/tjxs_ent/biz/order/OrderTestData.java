package com.zalnenor.tjxs_ent.biz.order;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.Host;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the order tests share: orders of their own in the backend stand-in (removed again after each
 * test, so the seed stays as the other areas' tests expect it), and taps on what a person sees.
 */
public final class OrderTestData {

    private static final List<JsonObject> added = new ArrayList<>();

    private OrderTestData() {
    }

    /** A copy of seed order 190001 under a new number and status, the company's newest order. */
    public static JsonObject addOrder(long orderNo, int status) {
        Data data = Host.server().data;
        JsonObject order = data.find("orders", "orderNo", 190001).deepCopy();
        order.addProperty("orderNo", orderNo);
        order.addProperty("status", status);
        order.addProperty("timeout", false);
        order.addProperty("ctime", System.currentTimeMillis() + orderNo % 1000);
        order.add("traces", new JsonArray());
        data.add("orders", order);
        added.add(order);
        return order;
    }

    public static JsonObject stored(long orderNo) {
        return Host.server().data.find("orders", "orderNo", orderNo);
    }

    public static void removeAdded() {
        for (JsonObject order : added) Host.server().data.remove("orders", order);
        added.clear();
    }

    /** Taps the visible text as a person does: the nearest view around it that takes the tap. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no visible \"" + text + "\"");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        Host.idleUntil(50, () -> false);
        view.performClick();
        Host.idleUntil(50, () -> false);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a button of the dialog on top. */
    public static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog");
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Lets the screen draw its frames, as the display does (sliding drawers move on them), until the condition holds. */
    public static boolean frames(android.app.Activity activity, long millis, java.util.concurrent.Callable<Boolean> condition) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        return Host.idleUntil(millis, () -> {
            root.draw(canvas);
            return condition.call();
        });
    }
}
