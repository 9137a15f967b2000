/*
 * Starts the app the way a launcher does, under Robolectric with native graphics. It then lets the
 * main looper run, draws the whole window into a bitmap and writes it as target/start-screen.png.
 * launch finds the activity by resolving a MAIN/LAUNCHER intent in the app's own package, so the
 * test follows the manifest rather than naming a class.
 */
package com.cynevex.logicalreasoning;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric (the app's host here), and saves a PNG of
 * its first screen: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the activity that the manifest names MAIN/LAUNCHER. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If no activity in the package answers MAIN/LAUNCHER, this gives null and the next line
        // throws.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        String name = launcher.activityInfo.name;
        // The resolved class is set on the same intent, so the activity receives the launcher's
        // action and category.
        main.setComponent(new ComponentName(context, name));
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
                .setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Queued main-looper work runs first, so the decor view has its size before it is read.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // A window that has not been laid out has zero size, and createBitmap throws for zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory the test runs in.
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen saved to " + file);
    }
}
