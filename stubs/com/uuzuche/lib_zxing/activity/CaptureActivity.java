// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing), the camera QR scanner, which
// can't be had here. What the camera sees is the image file named in `imagePath` (set by a test).
// The screen decodes it with zxing core and answers as the scanner does: RESULT_OK with extras
// result_type 1 (success) and result_string (the code's text); result_type 2 when the image holds
// no readable code; no image: finishes with RESULT_CANCELED and no data, as when the user backs out.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {
    /** Path of the image in front of the camera; null: nothing to scan. */
    public static volatile String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap image = null;
        try {
            // Read as bytes: decodeFile's file descriptor can't be closed by Robolectric on Java 17.
            byte[] bytes = imagePath == null ? null : Files.readAllBytes(new File(imagePath).toPath());
            image = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            // An unreadable file: nothing to scan.
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        String text = decode(image);
        if (text != null) {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
        } else {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the QR code in the image, or null if none can be read. */
    static String decode(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
