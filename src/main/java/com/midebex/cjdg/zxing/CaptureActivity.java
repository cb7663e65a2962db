package com.midebex.cjdg.zxing;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.ViewLoading;

import java.util.List;

/**
 * The app's "scan" screen: reads a QR code or bar code with the camera, or from a picture chosen
 * in the album (PhotoSelectorActivity decodes it and hands the text back as "qrcode"). A web
 * address opens in the web screen; any other text is looked up as a product bar code, and the
 * product found opens in the product detail screen.
 */
public class CaptureActivity extends BaseScanActivity {

    /** The result code PhotoSelectorActivity answers with the decoded text. */
    private static final int IDENTIFY_CODE = 4;
    private static final int REQUEST_ALBUM = 1;

    private String barCode;

    @Override
    public void setContent() {
        FrameLayout root = new FrameLayout(this);
        Toolbar bar = new Toolbar(this);
        bar.setId(R.id.title);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button album = new Button(this);
        album.setText("相册");
        album.setTextColor(Color.WHITE);
        album.setBackgroundColor(Color.parseColor("#802FBD6C"));
        album.setOnClickListener(this);
        album.setTag("album");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(album, lp);
        ViewLoading loading = new ViewLoading(this, null);
        loading.setId(R.id.loading_views);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            setTitle(name);
        }
        initAll();
    }

    @Override
    public void onClick(View v) {
        if ("album".equals(v.getTag())) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("comeFrom", CaptureActivity.class.getName());
            intent.putExtra(PhotoSelectorActivity.KEY_MAX, 1);
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == IDENTIFY_CODE && data != null) {
            onCode(data.getStringExtra("qrcode"));
        }
    }

    @Override
    public void handleDecode(Result result) {
        super.handleDecode(result);
        onCode(result_String);
    }

    private void onCode(String text) {
        if (text == null || text.trim().isEmpty()) {
            ToastUtil.toast(this, "无法识别");
            restartLater();
            return;
        }
        text = text.trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            TurnUtile.turnWebViewAct(this, getActTitle(), text);
            finish();
            return;
        }
        barCode = text;
        loading_views.load(true);
        new TaskGetGoodsByBarCode(text, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The product of the scanned bar code, or null when there is none. */
    public void onInfoback(InfoCommodity info) {
        loading_views.stop();
        if (info == null) {
            ToastUtil.toast(this, "没有找到该商品");
            restartLater();
            return;
        }
        Intent intent = new Intent(this, ActivityScanCommodityDetail2.class);
        intent.putExtra("goodsId", info.getProdId());
        intent.putExtra("barCode", barCode);
        startActivity(intent);
        finish();
    }

    /** The products of a bar code search: one opens its detail, several open the list. */
    public void deleteGetByBarCode(List<ProductBean> result) {
        loading_views.stop();
        if (result == null || result.isEmpty()) {
            ToastUtil.toast(this, "没有找到该商品");
            restartLater();
            return;
        }
        Intent intent;
        if (result.size() == 1) {
            intent = new Intent(this, ActivityScanCommodityDetail2.class);
            intent.putExtra("goodsId", result.get(0).getGoodsId());
        } else {
            intent = new Intent(this, ActivityCommodityList.class);
        }
        intent.putExtra("barCode", barCode);
        startActivity(intent);
        finish();
    }

    /** The address that opens for what was scanned, or null when the server gives none. */
    public void onUrlBack(String url, int inputType) {
        loading_views.stop();
        if (url == null || url.isEmpty()) {
            ToastUtil.toast(this, "无法识别");
            restartLater();
            return;
        }
        TurnUtile.turnWebViewAct(this, getActTitle(), url);
        finish();
    }

    private void restartLater() {
        new Handler().postDelayed(() -> {
            if (handler != null) {
                handler.restartPreviewAndDecode();
            }
        }, 2000);
    }
}
