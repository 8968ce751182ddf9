// Stand-in for uCrop's crop screen (not served): crops the source image to the requested aspect ratio
// around its centre (a picture on the web is fetched first, as uCrop does), writes it as JPEG to the
// output Uri and returns uCrop's result extras. With more than one picture in the data source it crops
// each into the output folder, as the multiple-crop screen of PictureSelector's uCrop does, and returns
// their results as a JSON list in "output".
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ArrayList<String> sources = in.getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        try {
            if (sources != null && sources.size() > 1) {
                String dir = in.getStringExtra("com.yalantis.ucrop.OutputDir");
                JSONArray results = new JSONArray();
                for (String each : sources) {
                    Uri from = each.contains("://") ? Uri.parse(each) : Uri.fromFile(new File(each));
                    File to = new File(dir == null ? getCacheDir().getPath() : dir, "CROP_" + System.nanoTime() + ".jpg");
                    int[] cut = crop(from, Uri.fromFile(to));
                    results.put(new JSONObject().put("outPutPath", to.getPath()).put("imageWidth", cut[2])
                            .put("imageHeight", cut[3]).put("offsetX", cut[0]).put("offsetY", cut[1])
                            .put("aspectRatio", (double) cut[2] / cut[3]));
                }
                setResult(RESULT_OK, new Intent().putExtra("output", results.toString()));
            } else {
                int[] cut = crop(source, output);
                setResult(RESULT_OK, new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cut[2] / cut[3])
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cut[2])
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cut[3])
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, cut[0])
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, cut[1]));
            }
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Crops the picture to the aspect ratio around its centre and writes it; returns x, y, width, height. */
    private int[] crop(Uri source, Uri output) throws Exception {
        Intent in = getIntent();
        Bitmap bitmap;
        try (InputStream is = open(source)) {
            // EXIF orientation is not applied here, unlike uCrop, which turns the picture upright
            // before cropping.
            bitmap = BitmapFactory.decodeStream(is);
        }
        if (bitmap == null) throw new IllegalArgumentException("cannot decode " + source);
        float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = bitmap.getWidth(), h = bitmap.getHeight(), x = 0, y = 0;
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                int nw = Math.round(h * ax / ay);
                x = (w - nw) / 2;
                w = nw;
            } else {
                int nh = Math.round(w * ay / ax);
                y = (h - nh) / 2;
                h = nh;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
        try (OutputStream os = "file".equals(output.getScheme()) ? new java.io.FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return new int[]{x, y, w, h};
    }

    private InputStream open(Uri uri) throws java.io.IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getPath());
        }
        if (uri.getScheme().startsWith("http")) {
            return new java.net.URL(uri.toString()).openStream();
        }
        return getContentResolver().openInputStream(uri);
    }
}
