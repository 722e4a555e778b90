/*
 * Runs the start command in-process with System.out captured, then checks the printed screen name,
 * the login screen's hints and button in order, and that the saved PNG has enough pixels of one
 * exact colour.
 */
package com.zenvito.anypay.merchant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvito.anypay.merchant.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertTrue;

/** The README's start command prints the login screen with its texts and saves its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommandTest {

    @Test
    public void printsTheLoginScreenAndSavesItsPicture() throws Exception {
        // Removes a picture left from an earlier run, so only this run's file can pass.
        new File("target/start.png").delete();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Restored in the finally block, so a failing start does not leave later output captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new Start().start();
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("Screen: " + LoginActivity.class.getName() + "\n"));
        // Empty fields print their hint in brackets, so these three consecutive lines are the
        // phone field, the password field and the 登录 button.
        assertTrue(text, text.contains("[请输入11位手机号码]\n  [请输入登录密码]\n  登录\n"));
        byte[] file = Files.readAllBytes(Paths.get("target/start.png"));
        Bitmap png = BitmapFactory.decodeByteArray(file, 0, file.length);
        int blue = 0;   // the logo and the 登录 button
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                // Counts only pixels exactly equal to this ARGB value; anti-aliased edges do not
                // count.
                blue += png.getPixel(x, y) == 0xFF1E88E5 ? 1 : 0;
            }
        }
        assertTrue("blue pixels " + blue, blue > 5000);
    }
}
