/*
 * Shared helpers for tests that scan or show QR codes. qrImage renders text into a 300x300
 * black-and-white bitmap for a scanner view, and readQr draws a drawable into a bitmap and decodes
 * it with zxing. findText lays a view tree out and searches it depth first for a text view, and
 * dialogText runs that search on the latest showing dialog. base() gives the server URL that
 * scanned codes are built on. Native graphics mode makes bitmaps and canvas drawing hold real
 * pixels for the encoding and decoding.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Collection-area tests: QR images made and read with zxing core, texts found on screens and dialogs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CollectTestBase extends ServerTestBase {

    protected static String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url);
    }

    /** A printed QR code, as the camera would see it. */
    protected static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // The index is read in row-major order: column i % 300, row i / 300. For example, i =
            // 601 is column 1 of row 2, which matches createBitmap reading the array with a row
            // stride of 300.
            pixels[i] = matrix.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }

    protected static String readQr(Drawable drawable) throws Exception {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // decode throws NotFoundException when no code is found in the pixels, so an image without
        // a readable QR code fails the calling test with that exception.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** The first text view under root whose text contains the given text, after laying root out. */
    protected static TextView findText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    private static TextView find(View view, String text) {
        // Matching uses contains, so searching for 绑定成功 also finds 绑定成功，是否继续绑定. A view is checked
        // before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        // Depth first in child order. For a view that is not a ViewGroup the loop never runs, and
        // null comes back when nothing in the subtree matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text in the dialog shown last, or null. */
    protected static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing is checked to keep text
        // from a closed dialog from matching.
        return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
    }
}
