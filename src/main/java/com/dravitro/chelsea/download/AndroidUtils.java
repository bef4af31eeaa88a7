package com.dravitro.chelsea.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class AndroidUtils {
    /**
     * Height in dp is pixels divided by density, e.g. 1920 px at density 3.0 gives 640 dp.
     */
    public static float getScreenHeightDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        return heightPixels / density;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        return widthPixels / density;
    }


    /**
     * Height comes before width here. Scales the source to cover the whole target and trims the
     * overflow equally from both sides.
     */
    public static Bitmap centerCropBitmap(Bitmap srcBitmap, int dstHeight, int dstWidth) {
        // Dimensions of the source bitmap
        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();

        // Calculate the scale factor and offset to center the source bitmap
        float scaleFactor = Math.max(dstWidth / srcWidth, dstHeight / srcHeight);
        // Negative on the overflowing axis: source 400x200 into 100x100 gives scale 0.5, scaled
        // size 200x100, xOffset -50 and yOffset 0.
        float xOffset = (dstWidth - srcWidth * scaleFactor) / 2f;
        float yOffset = (dstHeight - srcHeight * scaleFactor) / 2f;

        // Create a destination bitmap with the desired dimensions
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, srcBitmap.getConfig());

        // Create a canvas to draw on the destination bitmap
        Canvas canvas = new Canvas(dstBitmap);

        // Calculate the destination rectangle based on the offset and scale factor
        RectF destRect = new RectF(xOffset, yOffset, xOffset + srcWidth * scaleFactor, yOffset + srcHeight * scaleFactor);

        // Draw the source bitmap onto the destination bitmap using the destination rectangle
        canvas.drawBitmap(srcBitmap, null, destRect, null);

        // Return the center-cropped bitmap
        return dstBitmap;
    }

    public static void shareFile(Activity activityContext, String mimeType, String subDirectory, String postFix) {
        // No separator is added between subDirectory and postFix, so the caller must include it.
        Uri path = Uri.parse( activityContext.getFilesDir().getAbsolutePath() + File.separator + subDirectory + postFix);

        // The authority must match the FileProvider declared for this package, and the file must
        // lie under its configured paths, or this throws.
        Uri fileUri = FileProvider.getUriForFile(
                activityContext,
                activityContext.getPackageName() + ".fileProvider",
                new File(path.toString())
        );

        Intent intent = ShareCompat.IntentBuilder.from(activityContext)
                .setType(mimeType)
                .setStream(fileUri)
                .createChooserIntent();

        // The persistable flag lets a receiver that is granted the shared content URI keep that
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activityContext.startActivity(intent);
    }

}
