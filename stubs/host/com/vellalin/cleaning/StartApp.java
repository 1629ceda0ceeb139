/*
 * Host stand-in: starts the app the way a phone's launcher would, with Robolectric as the Android
 * host. It starts the stand-in server (stubs/server), launches the activity that the manifest names
 * as launcher, agrees to the privacy dialog when it shows, prints the texts on each screen and saves
 * a PNG of each screen (and of a dialog the home screen opens) under target/screens/.
 */
package com.vellalin.cleaning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        new File("target").mkdirs();
        Process server = new ProcessBuilder("java", "stubs/server/StandInServer.java").redirectErrorStream(true)
                .redirectOutput(new File("target/stand-in-server.log")).start();
        try {
            waitForPort(8090);
            BorrowApp app = BorrowApp.borrowApp;
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            Dialog consent = null;
            for (int i = 0; i < 100 && (consent = ShadowDialog.getLatestDialog()) == null
                    && shadowOf(splash).getNextStartedActivity() == null; i++) {
                settle();
            }
            show("splash", splash.getWindow().getDecorView());
            if (consent == null) {
                System.out.println("remote config sent the app elsewhere; see the stand-in server's data");
                return;
            }
            show("consent", consent.getWindow().getDecorView());
            consent.findViewById(R.id.tv_agree).performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            show("main", main.getWindow().getDecorView());
            Dialog guide = ShadowDialog.getLatestDialog();
            if (guide != consent && guide != null && guide.isShowing()) {
                show("main-dialog", guide.getWindow().getDecorView());
            }
        } finally {
            server.destroy();
        }
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForPort(int port) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                TimeUnit.MILLISECONDS.sleep(100);
            }
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== screen: " + name);
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        int height = Math.max(1, root.getMeasuredHeight());
        root.layout(0, 0, 1080, height);
        Bitmap bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/screens/" + name + ".png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
