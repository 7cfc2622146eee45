package com.zalnenor.tjxs_ent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): Android's part under Robolectric. The backend stand-in starts
 * (unless -Dtjxs.api.host points elsewhere), the launcher activity of the manifest starts, and each
 * activity the app starts is followed until a screen waits for the user. Each screen is printed
 * with its visible text; the last one is saved as target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Host.backend());
        Host.grantPermissions();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkg, launcher.activityInfo.name);
        Activity screen = Host.launch(intent);
        for (Activity next = screen; next != null; next = Host.follow(8000)) {
            screen = next;
            Host.idleUntil(1500, () -> false);
            System.out.println("screen: " + screen.getClass().getSimpleName() + " " + Host.visibleText(screen));
        }
        File png = new File("target/start.png");
        Host.screenshot(screen, png);
        System.out.println("last screen saved to " + png.getAbsolutePath());
    }
}
