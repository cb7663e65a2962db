package com.midebex.cjdg.zxing;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.zxing.camera.CameraManager;
import com.midebex.cjdg.zxing.view.ScanBoxView;

import java.io.IOException;

/**
 * The base of the scan screens: initAll puts the camera preview and the scan frame under the
 * screen's own layout; while the screen is in front the camera runs and frames are decoded
 * (handler); a decoded code comes to handleDecode, which keeps its text in result_String. Where
 * no camera can be opened the screen says so and shows no preview.
 */
public abstract class BaseScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    protected CaptureActivityHandler handler;
    protected String result_String;
    private SurfaceView surfaceView;
    private boolean hasSurface;

    /** Adds the preview and the scan frame behind the layout set in setContent. */
    public void initAll() {
        CameraManager.init(getApplication());
        FrameLayout content = findViewById(android.R.id.content);
        surfaceView = new SurfaceView(this);
        content.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(new ScanBoxView(this), 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface && surfaceView != null) {
            initCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager manager = CameraManager.get();
        if (manager != null) {
            manager.closeDriver();
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            ToastUtil.toast(this, "相机不可用");
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
        handler.restartPreviewAndDecode();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** A code was read: its text is kept in result_String (null for none). */
    public void handleDecode(Result result) {
        result_String = result == null ? null : result.getText();
    }
}
