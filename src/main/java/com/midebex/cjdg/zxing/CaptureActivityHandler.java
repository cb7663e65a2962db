/*
 * Scanning is split across two threads. The camera's one-shot preview callback posts each frame to
 * decodeHandler, which decodes it on the "decode" HandlerThread. The outcome comes back to this
 * handler on the main looper. A new frame is requested only after a failed decode or through
 * restartPreviewAndDecode. The running flag gates both result delivery and frame requests, so once
 * quitSynchronously clears it nothing further reaches the activity.
 */
package com.midebex.cjdg.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.midebex.cjdg.zxing.camera.CameraManager;

/**
 * Runs the scan loop of a scan screen: asks the camera for a preview frame, decodes it on a
 * worker thread, and either gives the result to the screen (handleDecode) or asks for the next
 * frame. After a result the loop waits until restartPreviewAndDecode is called.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final BaseScanActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by quitSynchronously; while it is false, queued results are dropped and requestFrame
     * asks for nothing.
     */
    private boolean running = true;

    CaptureActivityHandler(BaseScanActivity activity) {
        // Bound to the main looper, so handleDecode and the camera calls in requestFrame run on
        // the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is the luminance source, with no crop and no horizontal mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // The reader is reset after every frame, found or not, so no decoding state carries
            // over to the next frame.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == DECODE_SUCCEEDED) {
            // No frame is requested here, so scanning pauses until the screen calls
            // restartPreviewAndDecode.
            activity.handleDecode((Result) msg.obj);
        } else if (msg.what == DECODE_FAILED) {
            requestFrame();
        }
    }

    /**
     * startPreview does nothing when the preview already runs, so this method also serves as the
     * first start of the loop.
     */
    public void restartPreviewAndDecode() {
        CameraManager manager = CameraManager.get();
        if (manager != null) {
            manager.startPreview();
        }
        requestFrame();
    }

    private void requestFrame() {
        CameraManager manager = CameraManager.get();
        if (running && manager != null) {
            manager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        // Cleared first, so a result already on its way to the main thread is ignored.
        running = false;
        CameraManager manager = CameraManager.get();
        if (manager != null) {
            manager.stopPreview();
        }
        // Quitting the looper drops any frame still waiting on the decode thread; the
        // removeMessages calls then drop results already queued on this handler.
        decodeThread.quit();
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
