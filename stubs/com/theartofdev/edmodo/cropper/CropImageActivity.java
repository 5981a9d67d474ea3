// Stand-in for the crop library's crop screen: with no UI, it crops the source image to the
// options' window at once, saves it as PNG in the cache dir and returns its Uri; 204 when the
// source can't be decoded or saved.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CropActivityResult;
import unnamed.CropSettings;

public class CropImageActivity extends Activity {
    public static final int RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        bundle.setClassLoader(getClassLoader());
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropSettings options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Can't decode " + source);
            }
            Rect window = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (options != null && options.window != null && !window.intersect(options.window)) {
                throw new IOException("Crop window outside the image: " + options.window);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent data = new Intent();
            data.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropActivityResult(Uri.fromFile(file)));
            setResult(RESULT_OK, data);
        } catch (IOException | SecurityException e) {
            // The library's crop activity puts the error in the result Intent, but here an error
            // result carries no data, so callers get a null Intent.
            setResult(RESULT_ERROR);
        }
        finish();
    }
}
