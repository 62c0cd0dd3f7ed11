/*
 * Host stand-in for the start command: plays the Android device's part under Robolectric. It starts the
 * replacement backend (stubs/server) and points the app at it, creates the Application from the manifest,
 * starts the MAIN/LAUNCHER activity, lets the main looper run, prints the texts on screen and writes a
 * screenshot of the window (with any dialog on top) to a PNG file, then exits.
 */
package com.jalvinor.browser.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalvinor.browser.stubserver.StubServer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app once under Robolectric and reports what it shows. main binds a StubServer to a free
 * port, using the host.user credentials (demo:demo if unset), and sets browser.baseUrl before
 * JUnitCore runs launch, so the app sees that address; it then prints failure traces, stops the
 * server and exits 0 only on success. launch finds the launcher activity through the package
 * manager and idles the main looper 40 times, 50 ms apart. It prints the text, or else the hint,
 * of every shown TextView, and draws each showing dialog centred over a dimmed screen before
 * writing the PNG (host.screenshot, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class AppHost {

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(0, null, System.getProperty("host.user", "demo:demo"));
        server.start();
        System.setProperty("browser.baseUrl", server.baseUrl());
        System.out.println("backend (stubs/server): " + server.baseUrl());
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        for (int i = 0; i < 40; i++) { // lets the app's background work (config, nav tiles) land
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("started " + cls.getName() + " in " + app.getClass().getName());

        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen ==");
        printTexts(decor);
        Bitmap shot = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            System.out.println("== dialog " + dialog.getClass().getSimpleName() + " ==");
            printTexts(d);
            canvas.drawColor(Color.argb(90, 0, 0, 0));
            canvas.save();
            canvas.translate((shot.getWidth() - d.getWidth()) / 2f, (shot.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        String file = System.getProperty("host.screenshot", "target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  " + v.getClass().getSimpleName() + ": " + s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
