package com.midebex.cjdg.selectphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code or bar code from a picture file off the main thread and gives the result
 * (null when the picture holds none) back on the main thread: to the photo picker, or to the
 * preview with the page it was read for and the kind of request (0 scan on showing the page,
 * 1 the user's "identify" tap).
 */
public class TaskIdentifyQrcode extends Thread {

    private static final int MAX_SIDE = 1024;

    private final Activity activity;
    private final String path;
    private final int position;
    private final int type;

    public TaskIdentifyQrcode(Activity activity, String path, int position) {
        this(activity, path, position, 0);
    }

    public TaskIdentifyQrcode(Activity activity, String path, int position, int type) {
        this.activity = activity;
        this.path = path;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        final Result result = decode(path);
        activity.runOnUiThread(() -> {
            if (activity instanceof BasePhotoPreviewActivity) {
                ((BasePhotoPreviewActivity) activity).onScanBack(result, position, type);
            } else if (activity instanceof PhotoSelectorActivity) {
                ((PhotoSelectorActivity) activity).onScanBack(result);
            }
        });
    }

    /** The code in the picture, or null. */
    public static Result decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
