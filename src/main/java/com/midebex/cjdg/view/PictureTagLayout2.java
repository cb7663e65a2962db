/*
 * A RelativeLayout that shows one picture as its first child and overlays PictureTagView children
 * placed by left and top margins. A touch-down hit-tests the visible tags; dragging moves the
 * chosen tag inside the layout and records its position both in pixels and as a fraction of mWidth
 * and mHeight; a short tap reports the tag through the touch callback. A touch-down on an empty
 * spot instead hands the point to the label callback, or finishes the hosting activity if no
 * callback is set. Tags can be added from pixel coordinates or rebuilt from stored fractions.
 * Anchors in the right half are shifted left by the tag width so the tag extends toward the
 * centre.
 */
package com.midebex.cjdg.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.ILabelTagCallback;
import com.midebex.cjdg.callback.ILabelTagTouchCallback;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.ILabelCallback;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 标签布局
 */
@SuppressLint("NewApi")
public class PictureTagLayout2 extends RelativeLayout implements View.OnTouchListener {
    private ImageView contentImage;

    /**
     * Touch-down point in layout coordinates; both the drag offset and the tap test measure from
     * it.
     */
    int startX = 0;

    int startY = 0;

    /**
     * Left and top of the grabbed tag at touch-down; moveView adds the finger displacement to
     * these.
     */
    int startTouchViewLeft = 0;
    int startTouchViewTop = 0;

    /**
     * If set, the next touch-down puts this tag back to Normal status and clears it.
     */
    private View clickView;
    /**
     * Tag picked by hasView on touch-down and cleared on touch-up; moveView does nothing while it
     * is null.
     */
    private View touchView;
    /**
     * Largest movement in pixels, exclusive, on each axis for a touch-up to count as a tap. For
     * example, down at (100,100) and up at (102,101) gives differences of 2 and 1, both under 3,
     * so it is a tap.
     */
    private static final int CLICKRANGE = 3;
    private ILabelTagCallback iLabelTagCallback;
    private ILabelTagTouchCallback iLabelTagTouchCallback;
    private String infor;
    /**
     * Reference size for the stored fractions; onLayout overwrites both values on every pass, so
     * setter values last only until the next layout.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Used for Glide, BitmapManager and new tag views; setImage and onTouch cast it to Activity.
     */
    private Context context;

    // 是否允许标签的滑动（拖动）
    private boolean tagScorllEnable = true;

    public void setiLabelTagTouchCallback(ILabelTagTouchCallback iLabelTagTouchCallback) {
        this.iLabelTagTouchCallback = iLabelTagTouchCallback;
    }

    public void setTagScorllEnable(boolean scorllable) {
        tagScorllEnable = scorllable;
    }

    public String getInfor() {
        return infor;
    }

    public int getmWidth() {
        return mWidth;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public void setiLabelTagCallback(ILabelTagCallback callback) {
        this.iLabelTagCallback = callback;
    }

    /**
     * Routes this layout's own touch events to onTouch.
     */
    private void init() {
        this.setOnTouchListener(this);
    }


    private void initView(Context context) {
        // The image is added first, so it is child 0 and every tag added later draws above it;
        // FIT_CENTER keeps its aspect ratio inside the full-size area.
        contentImage = new ImageView(context);
        LayoutParams contentImageParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT); // 层容器
        contentImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(contentImage, contentImageParams);

    }

    /**
     * Unlike the attribute constructor, this one does not call init, so no touch listener is set
     * here.
     */
    public PictureTagLayout2(Context context) {
        super(context, null);
        this.context = context;
        initView(context);
    }

    public PictureTagLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initView(context);
    }

    /**
     * 利用Glide设置 bitmap 加载图片
     */
    public void setImage(String path) {//如果不是自己的对象 传入context 要不就传入自己的 activity
        // Loading is skipped when there is no context or the activity is gone: isDestroyed is
        // checked on newer SDKs and isFinishing on older ones.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 18 && ((Activity) context).isDestroyed()) ||
                (Build.VERSION.SDK_INT <= 18 && ((Activity) context).isFinishing())) {
            return;
        }
        // SIZE_ORIGINAL keeps the bitmap's full pixel size so the layout can be sized to it; with
        // no disk cache, each call loads the picture again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_image_loading)      //加载成功之前占位图
                .error(R.drawable.common_image_load_faild)         //加载错误之后的错误图
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//指定图片的尺寸 SIZE_ORIGINAL 原始尺寸
                .diskCacheStrategy(DiskCacheStrategy.NONE)         //缓存策略
                ;

        Glide.with(context)//传入Activity
                .asBitmap() //加载bitmap
                .load(path.trim())//加载的路径
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Ignores a result that arrives once no image view exists.
                        if (contentImage == null) return;
                        final int height = bitmap.getHeight();
                        final int width = bitmap.getWidth();
                        // The layout's own params are set to the bitmap's pixel size in a posted
                        // runnable; once laid out at that size, onLayout copies it into mWidth and
                        // mHeight, so the fractions become relative to the picture.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                getLayoutParams().height = height;
                                getLayoutParams().width = width;
                            }
                        });
                        contentImage.setImageBitmap(bitmap);
                    }
                });


    }

    /**
     * Loads through BitmapManager with a progress bar and leaves the layout size unchanged.
     */
    public void setImage(String imageUrl, ProgressBar progressBar) {
        BitmapManager.loadPic(imageUrl, contentImage, progressBar,context);
    }

    public void setLabelCallback(ILabelCallback callback) {
        this.labelCallback = callback;
    }

    private ILabelCallback labelCallback;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当屏幕监测到第一个触点时调用
                touchView = null;
                if (clickView != null && clickView instanceof PictureTagView) {
                    PictureTagView pictureTagView = (PictureTagView) clickView;
                    pictureTagView.setStatus(PictureTagView.Status.Normal);
                    clickView = null;
                }
                startX = (int) event.getX();
                startY = (int) event.getY();
                // hasView sets touchView as a side effect; its current position is kept as the
                // base for dragging.
                if (hasView(startX, startY)) {
                    startTouchViewLeft = touchView.getLeft();
                    startTouchViewTop = touchView.getTop();
                } else {
                    // On an empty spot, the callback receives a new model holding the touch point
                    // so a tag can be added there.
                    if (iLabelTagCallback != null) {
                        LabelTagModel labelTagModel = new LabelTagModel();
                        labelTagModel.setStartX(startX);
                        labelTagModel.setStartY(startY);
                        iLabelTagCallback.LabelModelAddCallback(labelTagModel);
                    } else {
                        ((Activity)context).finish();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 当触点在屏幕上移动时调用
                if (tagScorllEnable) {
                    // A drag happens only when enabled; touchView is still recorded, so taps keep
                    // working when it is off.
                    moveView((int) event.getX(), (int) event.getY());
                }

                break;
            case MotionEvent.ACTION_UP:
                // 当最后一个触点关闭时调用
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // A tap needs a grabbed view and movement under CLICKRANGE on both axes; only
                // PictureTagView taps reach the touch callback.
                if (touchView != null && Math.abs(endX - startX) < CLICKRANGE
                        && Math.abs(endY - startY) < CLICKRANGE) {
                    if (touchView instanceof PictureTagView) {
                        if (iLabelTagTouchCallback != null) {
                            iLabelTagTouchCallback.LabelTouch((PictureTagView) touchView);
                        }
                    }

                } else if (touchView != null && Math.abs(endX - startX) > CLICKRANGE
                        && Math.abs(endY - startY) > CLICKRANGE) {
                    if (touchView instanceof PictureTagView) {
                        System.out.println();
                    }

                }
                // Cleared so that later move events without a new touch-down drag nothing.
                touchView = null;
                break;
        }
        return true;
    }

    /*
    隐藏标签
     */
    public void hidePictureTag() {
        // Tags are hidden with GONE but stay children, so they can be shown again; the image is
        // not touched.
        int childCount = getChildCount();
        View view;
        for (int i = 0; i < childCount; i++) {
            view = getChildAt(i);
            if (view instanceof PictureTagView) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * Loads the picture, hides every tag, then shows only the tags stored under this path; a null
     * map or a missing key leaves all tags hidden. Tags in the list appear only if they are
     * already children of this layout.
     */
    public void showCurrentPictureTag(String path, Map<String, LabelTagViewSumEntity> map) {
        setImage(path);
        hidePictureTag();
        if (map == null) {
            return;
        }
        LabelTagViewSumEntity labelTagViewSumEntity = map.get(path);
        if (labelTagViewSumEntity == null) {
            return;
        }
        int count = labelTagViewSumEntity.getListTag().size();
        List<PictureTagView> listTag = labelTagViewSumEntity.getListTag();
        for (int i = 0; i < count; i++) {
            listTag.get(i).setVisibility(VISIBLE);
        }
    }

    /**
     * Same as the map version, with the tags to show passed in directly.
     */
    public void showCurrentPictureTag(String path, List<PictureTagView> list) {
        setImage(path);
        hidePictureTag();
        if (list == null) {
            return;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            list.get(i).setVisibility(VISIBLE);
        }
    }

    /**
     * 从布局中移除列表里的标签视图，并清空该列表
     */
    public void removeCurrentIndexPictureTag(List<PictureTagView> list) {
        if (list == null) {
            return;
        }
        // Removing through the iterator empties the list during the loop without a
        // concurrent-modification error, and each view also leaves the layout.
        Iterator<PictureTagView> iterator = list.iterator();
        while (iterator.hasNext()) {
            removeView(iterator.next());
            iterator.remove();
        }
    }

    /**
     * @Title: addItem
     * @Description: 添加子元素
     */
    public void addItem(int left, int top, int lableLogo, Serializable labelObj,
            PictureTagView view, String describeInfor) {// 添加时候必须跟上描述
        // Anchors past half the width are shifted left by the tag width. For example, with width
        // 1000, left 700 and tag width 200, the margin is 500, while the stored fraction is 700 /
        // mWidth, 0.7 if mWidth is 1000. The description is set only for a LabelTagModel.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (left > getWidth() * 0.5) {
            params.leftMargin = left - PictureTagView.getViewWidth();
            if (labelObj instanceof LabelTagModel) {
                view.setDescribeInfor(labelObj, describeInfor);
            }
            view.setxPoint(left);
            view.setyPoint(top);
            view.setScalX((float) (left * 1.0 / mWidth * 1.0));
            view.setScalY((float) (top * 1.0 / mHeight * 1.0));
            view.setLableLogo(lableLogo);
        } else {
            params.leftMargin = left;
            if (labelObj instanceof LabelTagModel) {
                view.setDescribeInfor(labelObj, describeInfor);
            }
            view.setxPoint(left);
            view.setyPoint(top);
            view.setScalX((float) (left * 1.0 / mWidth * 1.0));
            view.setScalY((float) (top * 1.0 / mHeight * 1.0));
            view.setLableLogo(lableLogo);
        }
        params.topMargin = top;

        // Keeps the tag vertically inside the layout, with top between 0 and the height minus the
        // tag height.
        if (params.topMargin < 0) {
            params.topMargin = 0;
        } else if (params.topMargin + PictureTagView.getViewHeight() > getHeight()) {
            params.topMargin = getHeight() - PictureTagView.getViewHeight();
        }
        addView(view, params);
    }

    public void addItem(PictureTagView view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Rebuilds pixel positions from the stored fractions using the current mWidth and mHeight;
        // the half test and vertical clamp use the current layout size.
        float left = view.getScalX() * mWidth;
        float top = view.getScalY() * mHeight;
        if (left > getWidth() * 0.5) {
            params.leftMargin = (int) left - PictureTagView.getViewWidth();
        } else {
            params.leftMargin = (int) left;
        }
        params.topMargin = (int) top;

        if (params.topMargin < 0) {
            params.topMargin = 0;
        } else if (params.topMargin + PictureTagView.getViewHeight() > getHeight()) {
            params.topMargin = getHeight() - PictureTagView.getViewHeight();
        }
        addView(view, params);
    }

    public void addItem(PictureTagView view, int bitmapWidth, int bitmapHeight) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Uses the bitmap size both to scale the fractions and as the bound. For example, fraction
        // 0.8 with bitmapWidth 500 gives left 400, which is past 250, so the margin is 400 minus
        // the tag width.
        float left = view.getScalX() * bitmapWidth;
        float top = view.getScalY() * bitmapHeight;
        if (left > bitmapWidth * 0.5) {
            params.leftMargin = (int) left - PictureTagView.getViewWidth();
        } else {
            params.leftMargin = (int) left;
        }
        params.topMargin = (int) top;
        if (params.topMargin < 0) {
            params.topMargin = 0;
        } else if (params.topMargin + PictureTagView.getViewHeight() > bitmapHeight) {
            params.topMargin = bitmapHeight - PictureTagView.getViewHeight();
        }
        addView(view, params);
    }

    /**
     * @Title: addItem
     * @Description: (添加子视图)
     */
    public void addItem(SingleLabelTagEntity item, int bitmapWidth, int bitmapHeight, String desc) {
        // Creates a left-facing tag from the entity's fractional coordinates; the half test uses
        // the layout width while the vertical clamp uses bitmapHeight.
        PictureTagView view = new PictureTagView(context, PictureTagView.Direction.Left);
        view.setDescribeInfor(item, desc);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        float left = item.getCoordX() * bitmapWidth;
        float top = item.getCoordY() * bitmapHeight;

        if (left > this.getWidth() * 0.5) {
            params.leftMargin = (int) left - PictureTagView.getViewWidth();
        } else {
            params.leftMargin = (int) left;
        }
        params.topMargin = (int) top;

        if (params.topMargin < 0) {
            params.topMargin = 0;
        } else if (params.topMargin + PictureTagView.getViewHeight() > bitmapHeight) {
            params.topMargin = bitmapHeight - PictureTagView.getViewHeight();
        }
        addView(view, params);

    }

    /**
     * @Title: moveView
     * @Description: (移动子视图)
     */
    public void moveView(int x, int y) {
        if (touchView == null) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // New position is the start position plus the finger displacement. For example, startX
        // 100, startTouchViewLeft 300 and x 130 give a margin of 330.
        params.leftMargin = x - startX + startTouchViewLeft;
        params.topMargin = y - startY + startTouchViewTop;
        // An axis that would leave the layout keeps the tag's current position, while the other
        // axis still moves, so the tag slides along the edge.
        if (params.leftMargin < 0
                || params.leftMargin + touchView.getWidth() > getWidth()) {
            params.leftMargin = touchView.getLeft();
        }
        if (params.topMargin < 0
                || params.topMargin + touchView.getHeight() > getHeight()) {
            params.topMargin = touchView.getTop();
        }
        touchView.setLayoutParams(params);
        // Stores the new pixel position and the fractions of mWidth and mHeight, with fixed
        // offsets applied before dividing.
        if (touchView instanceof PictureTagView) {
            ((PictureTagView) touchView).setxPoint(params.leftMargin);
            ((PictureTagView) touchView).setyPoint(params.topMargin);
            ((PictureTagView) touchView)
                    .setScalX((float) ((params.leftMargin * 1.0 - 13) / mWidth));
            ((PictureTagView) touchView).setScalY((float) ((params.topMargin * 1.0 + 8) / mHeight));
        }

    }

    /**
     * @Title: hasView
     * @Description: (点击触碰视图检测)
     */
    public boolean hasView(int x, int y) {
        // Scans children in index order; the first visible PictureTagView whose bounds hold the
        // point wins, and other children such as the image are passed over. bringToFront moves it
        // to the end of the child list so it draws above the other tags.
        View view;
        Rect rect;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            // The rectangle starts at getX and getY, which include translation, and ends at
            // getRight and getBottom, which do not.
            rect = new Rect((int) view.getX(), (int) view.getY(),
                    view.getRight(), view.getBottom());
            if (rect.contains(x, y)) {
                if (view instanceof PictureTagView && view.getVisibility() == VISIBLE) {// 加个可见验证
                    touchView = view;
                    touchView.bringToFront();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mHeight = getHeight();
        mWidth = getWidth();
    }
}
