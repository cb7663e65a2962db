/*
 * Builds an image-editing screen in code. A full-screen IMGView sits at the bottom layer; over it
 * are a colour bar, a mode bar and a clip bar, and a loading view lies on top. setContent has to
 * build the views before initView, updateModeUI and setOpDisplay use them. initView picks the
 * picture (the subclass's bitmap first, else the IMAGE_URI extra loaded through Glide), and once
 * it is loaded, onImageReady puts back the strokes and texts stored under pathKey in
 * LocalCanvasData. setOpDisplay switches between the mode bar and the clip bar, and updateModeUI
 * marks the current mode. The subclass supplies every button action through the abstract
 * callbacks.
 */
package com.midebex.cjdg.imgedit;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.imgedit.core.IMGMode;
import com.midebex.cjdg.imgedit.core.IMGPath;
import com.midebex.cjdg.imgedit.core.IMGText;
import com.midebex.cjdg.imgedit.view.IMGView;
import com.midebex.cjdg.view.ViewLoading;

import java.util.List;

/**
 * The picture editor's screen: the editing surface over the whole screen, with a bar of modes
 * (doodle, mosaic, text, clip), pen colours, undo, cancel and done; in clip mode a bar of
 * cancel, reset, rotate and done. The picture is the one getImgUrl gives, else the one at the
 * IMAGE_URI extra; strokes and texts kept under the picture's key (LocalCanvasData) are put back.
 * What the buttons do is left to the subclass (on...Click).
 */
public abstract class IMGEditBaseActivity extends BaseActivity {

    /**
     * The colour bar gets one button per entry, in this order.
     */
    private static final int[] PEN_COLORS = {Color.RED, Color.WHITE, Color.BLACK, Color.YELLOW, Color.GREEN, Color.BLUE};

    /**
     * Assigned in setContent. initView, updateModeUI and setOpDisplay dereference it, so they need
     * setContent to have run first.
     */
    protected IMGView mImgView;
    /** The key the edits of this picture are kept under in LocalCanvasData. */
    protected String pathKey = "";
    private LinearLayout modeBar;
    private LinearLayout colorBar;
    private LinearLayout clipBar;
    private Button doodleButton;
    private Button mosaicButton;

    @Override
    public void setContent() {
        // Views added later draw on top, so the order of addView is image, then bars, then the
        // loading overlay.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mImgView = new IMGView(this);
        root.addView(mImgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        colorBar = bar();
        for (final int color : PEN_COLORS) {
            Button b = new Button(this);
            b.setBackgroundColor(color);
            // Each lambda captures its own colour, so the button reports the colour it shows.
            b.setOnClickListener(v -> onColorChanged(color));
            // A width of 0 with weight 1 splits the bar equally; six colours each get one sixth.
            colorBar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        modeBar = bar();
        addButton(modeBar, R.string.cancel, v -> onCancelClick());
        doodleButton = addButton(modeBar, "涂鸦", v -> onModeClick(IMGMode.DOODLE));
        mosaicButton = addButton(modeBar, "马赛克", v -> onModeClick(IMGMode.MOSAIC));
        addButton(modeBar, "文字", v -> showTextDialog());
        addButton(modeBar, "裁剪", v -> onModeClick(IMGMode.CLIP));
        addButton(modeBar, "撤销", v -> onUndoClick());
        addButton(modeBar, "完成", v -> onDoneClick());
        clipBar = bar();
        addButton(clipBar, R.string.cancel, v -> onCancelClipClick());
        addButton(clipBar, "还原", v -> onResetClipClick());
        addButton(clipBar, "旋转", v -> onRotateClipClick());
        addButton(clipBar, "完成", v -> onDoneClipClick());
        // The bars stack in this order; setOpDisplay decides which ones are visible.
        bottom.addView(colorBar);
        bottom.addView(modeBar);
        bottom.addView(clipBar);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewLoading loading = new ViewLoading(this, null);
        // Given this id so that code looking up loading_views finds the overlay, which covers the
        // whole screen.
        loading.setId(R.id.loading_views);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    private LinearLayout bar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // The colour is ARGB: alpha CC makes a dark grey that is mostly opaque, so the picture
        // shows faintly through the bar.
        bar.setBackgroundColor(Color.parseColor("#CC222222"));
        return bar;
    }

    private Button addButton(LinearLayout bar, int textRes, View.OnClickListener l) {
        // Resolves the string resource and then builds the button the same way as the text version
        // below.
        return addButton(bar, getString(textRes), l);
    }

    /**
     * Each button has weight 1, so the buttons of a bar share its width equally.
     */
    private Button addButton(LinearLayout bar, String text, View.OnClickListener l) {
        Button b = new Button(this);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setOnClickListener(l);
        bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }

    @Override
    public void initView() {
        String key = getIntent().getStringExtra(LocalCanvasData.key);
        // A missing extra gives the key "", so the edits are looked up and kept under "".
        pathKey = key == null ? "" : key;
        // A bitmap from the subclass wins, and the URI is used only when it returns null. When
        // both are absent, no picture is set.
        Bitmap bitmap = getImgUrl();
        if (bitmap != null) {
            onImageReady(bitmap);
        } else {
            String uri = getIntent().getStringExtra("IMAGE_URI");
            if (uri != null) {
                // Loading is asynchronous, so onImageReady runs after initView has returned and
                // after onCreated.
                Glide.with(this).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Takes a mutable ARGB_8888 copy, so the editing happens on a bitmap this
                        // screen owns rather than on the one Glide delivered.
                        onImageReady(resource.copy(Bitmap.Config.ARGB_8888, true));
                    }

                    // Nothing to release here, because only the copy is kept.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
        // Starts on the mode bar with the clip bar hidden.
        setOpDisplay(0);
        updateModeUI();
        onCreated();
    }

    private void onImageReady(Bitmap bitmap) {
        // The picture is set before the paths and texts are added, so they are laid over it.
        mImgView.setImageBitmap(bitmap);
        List<IMGPath> paths = LocalCanvasData.pathListMap.get(pathKey);
        if (paths != null) {
            // These are the strokes stored under this picture's key from an earlier edit.
            mImgView.addPaths(paths);
        }
        List<IMGText> texts = LocalCanvasData.textListMap.get(pathKey);
        if (texts != null) {
            for (IMGText text : texts) {
                // Each text goes into the view's list and is also placed as a sticker, so both
                // hold it.
                mImgView.mListIMGText.add(text);
                mImgView.addStickerText(text);
            }
        }
    }

    private void showTextDialog() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Trimmed, so text that is only blank creates no sticker.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        // New text is always red, whatever pen colour is chosen.
                        onText(new IMGText(text, Color.RED));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Marks the active mode's button. */
    public void updateModeUI() {
        IMGMode mode = mImgView.getMode();
        // Example: in DOODLE mode the doodle button is selected and green, the mosaic button is
        // white, and the colour bar is shown.
        doodleButton.setSelected(mode == IMGMode.DOODLE);
        doodleButton.setTextColor(mode == IMGMode.DOODLE ? Color.GREEN : Color.WHITE);
        mosaicButton.setSelected(mode == IMGMode.MOSAIC);
        mosaicButton.setTextColor(mode == IMGMode.MOSAIC ? Color.GREEN : Color.WHITE);
        // Pen colours only apply to doodling, so the bar is hidden in every other mode.
        colorBar.setVisibility(mode == IMGMode.DOODLE ? View.VISIBLE : View.GONE);
    }

    /** 0 shows the mode bar, 1 the clip bar. */
    public void setOpDisplay(int op) {
        // Any op other than 0 or 1 hides both bars.
        modeBar.setVisibility(op == 0 ? View.VISIBLE : View.GONE);
        // The colour bar also needs DOODLE mode, the same condition updateModeUI applies.
        colorBar.setVisibility(op == 0 && mImgView.getMode() == IMGMode.DOODLE ? View.VISIBLE : View.GONE);
        clipBar.setVisibility(op == 1 ? View.VISIBLE : View.GONE);
    }

    /** The bars' buttons have their own listeners. */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    /**
     * Receives the trimmed, non-empty text from the text dialog, already set to red.
     */
    public abstract void onText(IMGText text);

    /**
     * Receives DOODLE, MOSAIC or CLIP from the mode bar.
     */
    public abstract void onModeClick(IMGMode mode);

    public abstract void onUndoClick();

    public abstract void onCancelClick();

    public abstract void onDoneClick();

    public abstract void onCancelClipClick();

    public abstract void onDoneClipClick();

    public abstract void onResetClipClick();

    public abstract void onRotateClipClick();

    /**
     * Receives one of PEN_COLORS.
     */
    public abstract void onColorChanged(int checkedColor);

    /** A picture to edit instead of the one at IMAGE_URI, or null. */
    public abstract Bitmap getImgUrl();

    /**
     * Called last in initView, after the bars are set up, possibly before a URI picture has
     * finished loading.
     */
    public abstract void onCreated();
}
