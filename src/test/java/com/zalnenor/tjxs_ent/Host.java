package com.zalnenor.tjxs_ent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnenor.stub.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The host's part that Android would play, for the launcher and the tests: the backend stand-in on a
 * free loopback port (the app reads its address from the tjxs.api.host setting), activities started
 * as the system starts them, the main looper run while the app's background work answers.
 */
public final class Host {

    public static final String HOST_SETTING = "tjxs.api.host";
    private static Backend backend;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private Host() {
    }

    /** Starts the backend stand-in once per JVM, unless the setting already points somewhere. */
    public static synchronized String backend() {
        if (System.getProperty(HOST_SETTING) == null) {
            try {
                backend = new Backend(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(HOST_SETTING, backend.base());
        }
        return System.getProperty(HOST_SETTING);
    }

    public static Backend server() {
        backend();
        return backend;
    }

    /** The backend serves a route's next calls as it does, then answers one with a busy error, as a server under load does. */
    @SuppressWarnings("unchecked")
    public static void failAfter(int served, String method, String path) {
        try {
            java.lang.reflect.Field field = Backend.class.getDeclaredField("routes");
            field.setAccessible(true);
            java.util.Map<String, Backend.Route> routes = (java.util.Map<String, Backend.Route>) field.get(server());
            String key = method + " " + path;
            Backend.Route route = routes.get(key);
            int[] left = {served};
            routes.put(key, call -> {
                if (left[0]-- > 0) return route.handle(call);
                routes.put(key, route);
                throw new Backend.ApiError(100500, "服务繁忙，请稍后再试");
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The person grants every permission the manifest asks for, as the system's dialog would let them. */
    public static void grantPermissions() {
        try {
            String[] wanted = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the activities the last test left, as the system does when the app's process goes: they
     * unregister from the event bus, so the next test's events don't reach them.
     */
    public static void finishAll() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get().isDestroyed()) continue;
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyPaused) {
                controller.destroy();
            }
        }
        controllers.clear();
    }

    /** The launcher intent of the manifest, as the home screen sends it. */
    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        android.content.pm.ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), 0);
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkg, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Types into a text field as a person does, key by key through its watchers. */
    public static void type(Activity activity, int id, String text) {
        android.widget.EditText field = activity.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Taps a view and lets the main looper run (the bound click listeners drop a second tap in one frame). */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        idleUntil(50, () -> false);
        view.performClick();
        idleUntil(50, () -> false);
    }

    /** Waits until a list's refresh layout has settled: one still opening or closing takes no new pull. */
    public static void settle(View refreshLayout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        idleUntil(5000, () -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** Pulls a list as a person does once it has settled: down to refresh, or up for more. */
    public static void pull(View refreshLayout, boolean more) {
        settle(refreshLayout);
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        if (more) layout.autoLoadMore(); else layout.autoRefresh();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Creates, starts and resumes an activity the way the system does for an Intent. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, with real time passing, until the condition holds or the time is up. */
    public static boolean idleUntil(long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        try {
            while (true) {
                main.idle();
                if (condition.call()) return true;
                if (System.currentTimeMillis() > end) return false;
                Thread.sleep(20);
                main.idleFor(java.time.Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, launched, or null when it started none in that time. */
    public static Activity follow(long millis) {
        final ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] next = new Intent[1];
        idleUntil(millis, () -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0] == null ? null : launch(next[0]);
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> visibleText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
