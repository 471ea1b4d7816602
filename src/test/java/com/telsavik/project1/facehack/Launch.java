/*
 * Runs as a JUnit test that reuses FaceHackTest's helpers to open the launcher screen. It then
 * draws the laid-out decor view into a bitmap and saves it as PNG.
 */
package com.telsavik.project1.facehack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Dtest=Launch): opens the launcher activity as the launcher does
 * and writes a picture of its screen to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // registerSound is a @Before of FaceHackTest, and JUnit does not run it for this class, so
        // it is called by hand.
        new FaceHackTest().registerSound();
        Activity activity = FaceHackTest.launch();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the view has not been laid out to a
        // nonzero size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File file = new File("target/launch.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file);
    }
}
