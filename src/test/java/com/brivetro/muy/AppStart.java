/*
 * Runs one test that launches through AppTestBase.launchMain, prints the screen reached and its
 * count text, then draws the window's decor view into a bitmap and writes it as a PNG under
 * target. The NATIVE graphics mode lets the draw call render real pixels.
 */
package com.brivetro.muy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivetro.muy.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the app under its host (Robolectric) the way Android would, agrees in the
 * privacy dialog on a first run, and reports the screen reached. Run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = launchMain();
        System.out.println("Reached: " + main.getClass().getSimpleName());
        System.out.println("tvCount: " + main.binding.tvCount.getText());
        View root = main.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because createBitmap rejects a zero size, for
        // example when the root has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root when
        // run through mvn.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getPath());
    }
}
