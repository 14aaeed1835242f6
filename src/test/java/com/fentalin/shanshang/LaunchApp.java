package com.fentalin.shanshang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the backend stand-in on a free loopback port (the app's http
 * requests go to it through the JVM's proxy settings), resolves the LAUNCHER activity from the
 * manifest, runs it under Robolectric, prints its view tree and writes target/screenshots/launch.png.
 * Not matched by surefire's default includes, so plain `mvn test` skips it.
 *   mvn -B test -Dtest=LaunchApp -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        System.out.println("backend stand-in on 127.0.0.1:" + BackendServer.startAndProxy());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.isEmpty() ? MainActivity.class.getName() : found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // let the first requests come back and their rows lay out
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launch.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
