/*
 * Runs a single Robolectric test that builds SplashActivity and lets the main looper run once. It
 * then prints every visible, non-empty text on the screen and renders the window into a bitmap
 * saved as PNG. If a dialog is showing at that point, its texts are printed as well, and it is
 * drawn centred over the screen after the screen is dimmed.
 */
package com.dalderia.brush;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderia.brush.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command of the README: the app from SplashActivity under Robolectric, its host, against
 * the question-bank server stand-in. Prints what the first screen shows and saves a picture of it
 * to target/start.png. (No "Test" in the name: the test run leaves it out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in on http://127.0.0.1:" + AppHarness.SERVER.port());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The condition holds at once, so this idles the main looper a single time; answers that
        // arrive later are not waited for.
        AppHarness.waitUntil(() -> true);
        View screen = splash.getWindow().getDecorView();
        Dialog popup = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        print(screen);
        // Native graphics mode makes the draw calls below render real pixels into this bitmap,
        // sized from the decor view after setup.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        if (popup != null && popup.isShowing()) {
            View window = popup.getWindow().getDecorView();
            System.out.println("Popup over it:");
            print(window);
            // Alpha 0x80 is 128 of 255, so black at about half strength darkens the screen drawn
            // so far.
            canvas.drawARGB(0x80, 0, 0, 0);
            // The canvas is shifted so the popup lands centred: a 1080×600 window over a 1080×1920
            // screen moves 0 across and 660 down.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/start.png");
        // Creates target when it does not exist yet, so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
