/*
 * Loads images into Android views for the app, mostly through Glide, with a FinalBitmap instance
 * for the local/external path. Nearly every loader first returns early when the context is null or
 * its Activity is destroyed (or finishing on API 17 and below). It then builds a Glide request
 * from the shared lazily built RequestOptions, from per-call options or from caller options, and
 * targets the view or a listener. Some loaders also resize the view from the bitmap's aspect
 * ratio, switch between a GIF view and a static view, or hand a downloaded file to LargeImageView.
 * Because they touch views and call Glide's into(view), callers must be on the main thread.
 */
package com.midebex.cjdg.util.utilmanager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.dialog.RoundedCornersTransform;
import com.midebex.cjdg.view.largimg.FileBitmapDecoderFactory;
import com.midebex.cjdg.view.largimg.LargeImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.util.DensityUtil;

import java.io.File;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;

/**
 * Static-only helper; callers go through the static loaders, which share the three lazily created
 * fields below.
 */
public class BitmapManager {
    /**
     * Shared FinalBitmap built once by getFinalBitmap; the context from the first call configures
     * it and later contexts are ignored.
     */
    private static FinalBitmap fb;

    /**
     * Default Glide options shared by most loaders; built on first use by getOptions and reused,
     * so code that needs extra settings must clone it first.
     */
    private static RequestOptions options;

    /**
     * Options that bypass both memory and disk cache, built on first use by getNoCacheOptions.
     */
    private static RequestOptions noCacheOptions;

    private static FinalDb messageCacheDb;

    private static final String LOCALDIR = "/storage/";

    /**
     * Private so the class is never instantiated.
     */
    private BitmapManager() {

    }



    /**
     * 获取 图片加载工具 FinalBitmap 对象
     *
     * @param context
     * @return FinalBitmap
     */

    public static FinalBitmap getFinalBitmap(Context context) {
        // Lazy init: only the first caller creates and configures the instance; every later call
        // returns it unchanged.
        if (fb == null) {
            fb = FinalBitmap.create(context);
            fb.configBitmapLoadThreadSize(5);
            fb.configDiskCachePath(CjdgApplacation.getPicCache());
            // 100 * 1024 * 1024 = 104,857,600 bytes of disk cache under the app's picture cache
            // directory.
            fb.configDiskCacheSize(100 * 1024 * 1024);
            // The same loading drawable is used both while loading and on failure.
            fb.configLoadfailImage(R.drawable.common_image_loading);
            fb.configLoadingImage(R.drawable.common_image_loading);
        }
        return fb;
    }

    public static RequestOptions getNoCacheOptions() {

        // Built once and then shared; HIGH priority, no transformation, skipMemoryCache and
        // DiskCacheStrategy.NONE, so each load fetches the source again.
        if (noCacheOptions == null) {
            noCacheOptions = new RequestOptions()
                    .placeholder(R.drawable.common_image_loading)
                    .error(R.drawable.common_image_loading)
                    .dontTransform().priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return noCacheOptions;
    }

    public static RequestOptions getOptions() {

        // Built once; DiskCacheStrategy.DATA keeps only the original source data on disk, so
        // transformations run again on each decode.
        if (options == null) {
            options = new RequestOptions()
                    .placeholder(R.drawable.common_image_loading)
                    .error(R.drawable.common_image_loading)
                    .dontTransform().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return options;
    }

    public static FinalBitmap getZoomFinalBitmap(Context context) {
        // Creates a new instance on each call and does not store it in fb, so its bitmap size caps
        // (1000 wide, 3000 high) never change the shared instance.
        FinalBitmap temp = FinalBitmap.create(context);
        temp.configBitmapLoadThreadSize(5);
        temp.configDiskCachePath(CjdgApplacation.getPicCache());
        temp.configDiskCacheSize(100 * 1024 * 1024);
        temp.configLoadfailImage(R.drawable.common_image_loading);
        temp.configLoadingImage(R.drawable.common_image_loading);
        temp.configBitmapMaxHeight(3000);
        temp.configBitmapMaxWidth(1000);
        return temp;
    }


    /**
     * Loads a URL with the shared default options; an empty or null URL still starts a request so
     * the view shows the loading drawable instead of an old image.
     */
    public static void loadPic(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        // Glide.with throws for a destroyed Activity, so the load is skipped once the Activity is
        // gone; on API 17 and below only isFinishing is checked. The context must be an Activity
        // because it is cast.
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // Shows the loading drawable right away so a recycled view never keeps its previous
        // picture while the request starts.
        imgView.setImageResource(R.drawable.common_image_loading);

        if (UtileUse.notEmpty(url)) {
            // Trimming keeps " url " and "url" on the same model and cache key.
            Glide.with(context).load(url.trim()).apply(getOptions()).into(imgView);
        } else {
            // Sending an empty model still replaces any earlier request Glide holds for this view,
            // so a late result from that request can't land here.
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }


    /**
     * 圆角矩形
     */
    public static void loadRoundedPic(Context context, String url, ImageView imgView) {
        // Same guard as loadPic: return on null context or a dead Activity.
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        // Built fresh each call. dontTransform comes before transform, so the RoundedCorners(200)
        // pixel radius is the only transformation applied.
        RequestOptions roundedOptions = new RequestOptions().placeholder(R.drawable.common_image_loading)
                .error(R.drawable.common_image_loading)

                .dontTransform().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(200));
        if (UtileUse.notEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(roundedOptions).into(imgView);
        } else {
            Glide.with(context).load("").apply(roundedOptions).into(imgView);
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        if (UtileUse.notEmpty(url)) {
            // The URL is not trimmed here, and bitmapTransform sets no placeholder or error
            // drawable, so the drawable set just above is what shows until the load completes.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }

    /**
     * 设置圆角角度
     */
    public static void loadRadiusImage(Context context, String url, ImageView imgView, int radius) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        if (UtileUse.notEmpty(url)) {
            RequestBuilder<Drawable> request = Glide.with(context).load(url);
            // CenterCrop runs first so the corners are rounded on the bitmap already cropped to
            // the view's shape; reversing the order would crop the rounded corners away.
            request.transform(new CenterCrop(), new RoundedCorners(UtileUse.dip2px(radius)))
                    .into(imgView);

        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }


    /**
     * Loads a drawable resource through Glide with the default options; there is no empty case
     * because an id is always passed.
     */
    public static void loadPic(Context context, @DrawableRes int resId, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        Glide.with(context).load(resId).apply(getOptions()).into(imgView);
    }

    /**
     * Non-empty URLs use the no-cache options; an empty URL falls back to the cached default
     * options, since there is nothing to fetch.
     */
    public static void loadNocachePic(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        if (UtileUse.notEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(getNoCacheOptions()).into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }

    /**
     * Caller options apply only to a real URL; an empty URL uses the shared defaults, so the
     * caller's placeholder is not shown in that case.
     */
    public static void loadPic(Context context, String url, ImageView imgView, RequestOptions options) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        imgView.setImageResource(R.drawable.common_image_loading);
        if (UtileUse.notEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(options).into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }


    /**
     * List variant: no loading drawable is set beforehand, so the placeholder comes only from the
     * caller's options, and those options are used for the empty case too.
     */
    public static void loadListPic(Context context, String url, ImageView imgView, RequestOptions options) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(options).into(imgView);
        } else {
            Glide.with(context).load("").apply(options).into(imgView);
        }
    }

    /**
     * Same as the previous loadListPic but with the shared default options.
     */
    public static void loadListPic(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(getOptions()).into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }

    /**
     * Loads as a Bitmap, so an animated source shows only its first frame; the URL is not trimmed.
     */
    public static void loadListBitmapPic(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The bitmap is set here and, because false is returned, Glide's
                            // ImageView target sets it again; returning true would leave only this
                            // call.
                            imgView.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }

    /**
     * Loads a bitmap and sizes the view from the image's aspect ratio, clamped by maxPicHeight and
     * minPicHeight; the optional radius is in dp and defaults to 2.
     */
    public static void loadIntoUseFitWidth(Context context, String path, ImageView imageView,
                                           int maxPicHeight,
                                           int minPicHeight,
                                           int... radius) {

        // This guard checks isFinishing on every API level and isDestroyed from API 17 on, so it
        // is stricter than the guard in the other loaders.
        if (context == null || ((Activity) context).isFinishing() || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }
        // Only the first vararg is read; extra values are ignored.
        int roundRadius = 2;
        if (radius.length > 0) {
            roundRadius = radius[0];
        }

        // clone() puts the transforms on a copy; adding them to getOptions() directly would change
        // the shared options used by every other loader.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(getOptions().clone().transform(new CenterCrop(),
                        new RoundedCorners(ViewUtile.dp2px(roundRadius, context))))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        if (imageView == null) {
                            return;
                        }
                        // The view must already have LayoutParams, since fields of this object are
                        // written below.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int imageMaxHeight = maxPicHeight;
                        int imageMinHeight = minPicHeight;
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        // Example: a 400x600 bitmap gives r = 400/600 ≈ 0.667.
                        float r = ((float) width) / ((float) height); //宽高比
                        // Portrait band 0.5 to 1.0: height is clamped into [min, max] and width
                        // follows the ratio. With min 200 and max 500, 400x600 gives height 500
                        // and width round(500 × 0.667) = 333. r = 1.0 always lands here.
                        if (1.0f >= r && r >= 0.5) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (height < imageMinHeight) {
                                params.height = imageMinHeight;
                                params.width = Math.round(params.height * r); //等比例缩放
                            } else if (height > imageMaxHeight) {
                                params.height = imageMaxHeight;
                                params.width = Math.round(params.height * r); //等比例缩放
                            } else {
                                params.height = height;
                                params.width = Math.round(params.height * r); //等比例缩放
                            }
                        } else if (1.0f <= r && r <= 1.8) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (width < imageMinHeight) {
                                params.width = imageMinHeight;
                                params.height = Math.round(params.width / r); //等比例缩放
                            } else if (width > imageMaxHeight) {
                                params.width = imageMaxHeight;
                                params.height = Math.round(params.width / r); //等比例缩放
                            } else {
                                params.width = width;
                                params.height = Math.round(params.width / r); //等比例缩放
                            }
                        } else if (r < 0.5) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (height < imageMinHeight) {
                                params.height = imageMinHeight;
                            } else if (height > imageMaxHeight) {
                                params.height = imageMaxHeight;
                            } else {
                                params.height = height;
                            }
                            params.width = (int) Math.round(params.height / 2d);
                        } else if (r > 1.8) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (width < imageMinHeight) {
                                params.width = imageMinHeight;
                            } else if (width > imageMaxHeight) {
                                params.width = imageMaxHeight;
                            } else {
                                params.width = width;
                            }
                            params.height = (int) Math.round(params.width / 2d);
                        }
                        // setLayoutParams triggers a new layout; changing the fields alone would
                        // not resize the view on screen.
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });


    }

    /**
     * Default-options load without the early loading drawable, guarded the same way as
     * loadIntoUseFitWidth.
     */
    public static void loadImage(Context context, String url, ImageView imgView) {
        if (context == null || ((Activity) context).isFinishing() || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(getOptions()).into(imgView);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(imgView);
        }
    }

    /**
     * Rounds only the chosen corners; radius is in dp and is converted to pixels with
     * DensityUtil.dip2px using the view's context. There is no Activity-state check, and url must
     * be non-null because it is trimmed.
     */
    public static void loadImageForRadius(String url, ImageView imgView, int radius, boolean... needCorner) {
        Context context = imgView.getContext();
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DensityUtil.dip2px(context, radius));
        // Every corner flag defaults to false; missing varargs leave their corners square.
        boolean[] corner = new boolean[]{false, false, false, false};
        int len = 4;
        // Copies at most four flags. For example, needCorner {true, true} gives {true, true,
        // false, false}, and a fifth or later flag is ignored.
        if (needCorner.length <= 4) {
            len = needCorner.length;
        }
        for (int i = 0; i < len; i++) {
            corner[i] = needCorner[i];
        }
        roundedCornersTransform.setNeedCorner(corner[0], corner[1], corner[2], corner[3]);
        // CenterCrop runs before the corner transform so rounding applies to the cropped bitmap;
        // dontTransform comes first, so only these two transforms apply.
        RequestOptions roundedOptions = new RequestOptions()
                .placeholder(R.drawable.common_image_loading)
                .error(R.drawable.common_image_loading)
                .dontTransform().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new CenterCrop(), roundedCornersTransform);

        Glide.with(context).load(url.trim()).apply(roundedOptions).into(imgView);


    }

    /**
     * Uses errorResId as both the placeholder and the error image, with source-data disk caching.
     */
    public static void loadImage(Context context, String url, ImageView imgView, @DrawableRes int errorResId) {
        RequestOptions roundedOptions = new RequestOptions().placeholder(errorResId)
                .error(errorResId)
                .dontTransform().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA);


        // The options are built before this guard, but nothing is loaded when the context is null
        // or the Activity is gone.
        if (context == null || ((Activity) context).isFinishing() || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }
        // An empty URL becomes "", so the view shows errorResId instead of keeping an old picture.
        if (TextUtils.isEmpty(url) || context == null) {
            url = "";
        } else {
            url = url.trim();
        }

        Glide.with(context).load(url).apply(roundedOptions).into(imgView);

    }

    /**
     * 读取 本地 图片
     *
     * @param context
     * @param url
     * @param imgView
     */
    public static void loadMediaPic(Context context, String url, ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // No options are applied, so no placeholder or error image is set for this load.
        Glide.with(context).load(Uri.fromFile(new File(url))).into(imgView);
    }


    /**
     * Shows a progress bar during the load. An empty URL returns before any view is touched, so
     * the progress bar and image keep their current state.
     */
    public static void loadPic(String url, @NonNull final ImageView img,
                               @NonNull final ProgressBar pb, Context context
    ) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        Glide.with(context).load(url.trim()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The progress bar is hidden on failure too; returning false lets Glide show its
                // normal failure result.
                pb.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                pb.setVisibility(View.GONE);
                // The image view is made visible only on success, so a view that starts hidden
                // stays hidden on failure.
                img.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(img);
    }


    /**
     * Zoom view loader: GIFs go to iv_gif_img and static images to img, with at most one of the
     * two left visible.
     */
    public static void loadZoomPic(final String url, final ImageView img, final ImageView iv_gif_img, final ProgressBar pb, MyActivity context) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (Build.VERSION.SDK_INT > 17) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }

            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }

            // fitCenter scales the image to fit inside the view with its aspect ratio kept.
            RequestOptions options = new RequestOptions().fitCenter();
            Glide.with(context).load(url.trim()).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                    // The decoded type decides which view is shown: a GifDrawable means the source
                    // was animated.
                    if (resource instanceof GifDrawable) {
                        iv_gif_img.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                        iv_gif_img.setImageDrawable(resource);
                    } else {
                        iv_gif_img.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        iv_gif_img.setVisibility(View.GONE);
                        img.setImageDrawable(resource);
                    }

                    // Returning false lets Glide also put the drawable into img; for GIFs img has
                    // just been hidden, so only iv_gif_img shows it.
                    return false;
                }
            }).into(img);
        }
    }

    /**
     * Downloads the image as a file and hands it to LargeImageView, which decodes it through
     * FileBitmapDecoderFactory instead of a whole-bitmap Drawable.
     */
    public static void loadZoomPic2(final String url, final LargeImageView large_imageview, final ProgressBar pb, MyActivity context) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (Build.VERSION.SDK_INT > 17) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions();
            // asFile yields the File in Glide's disk cache. submit() starts the load with no view
            // target, so only this listener updates the views.
            Glide.with(context).asFile().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // 下载失败时，本地路径直接按文件加载
                    if (url.startsWith("/storage")) {
                        // For example, "/storage/emulated/0/a.jpg" is read straight from the
                        // device after the Glide load fails.
                        large_imageview.setImage(new FileBitmapDecoderFactory(new File(url)));
                    } else if (pb != null) {
                        // submit calls this listener off the main thread
                        pb.post(() -> pb.setVisibility(View.GONE));
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    large_imageview.setImage(new FileBitmapDecoderFactory(resource));
                    // Returning true tells Glide the listener has handled the file.
                    return true;
                }
            }).submit();
        }
    }

    /**
     * Zoom loader with centerInside, which shrinks large images to fit but never enlarges small
     * ones; the progress bar is hidden on both success and failure.
     */
    public static void loadZoomPic(final String url, final ImageView imgView, final ProgressBar pb, MyActivity context, int with, int heigh) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (Build.VERSION.SDK_INT > 17) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions().centerInside();
            Glide.with(context).load(url.trim()).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                    return false;
                }
            }).into(imgView);


        }
    }

    /**
     * 读取 外放 图片
     *
     * @param context
     * @param url
     * @param imgView
     */

    public static void loadLocal(Context context, String url, ImageView imgView) {
        // Uses the shared FinalBitmap, so the disk cache, thread count and loading image from
        // getFinalBitmap apply here.
        FinalBitmap finalBitmap = getFinalBitmap(context);
        finalBitmap.display(imgView, url);
    }

    /**
     * Loads a URL with a drawable resource as the fallback; url must be non-null because it is
     * trimmed.
     */
    public static void loadPic(Context context, String url, ImageView imgView, @DrawableRes int loadResId) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // The error(...) request starts only if the main load fails, and it loads the drawable
        // instance given by loadResId.
        Glide.with(context).load(url.trim()).
                error(Glide.with(context).load(context.getResources().getDrawable(loadResId)))
                .into(imgView);

    }


    /**
     * 加载资源图，isGif 时按动图加载
     */
    public static void loadResourceImag(final Context context, @DrawableRes int resId, final ImageView imgView, boolean isGif) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (isGif) {
            Glide.with(context).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Failures are only logged; returning false lets Glide finish the failure as
                    // usual.
                    Log.e("onLoadFailed-Glide", "" + e);
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A loop count of 1 makes the animation play once and then stop.
                    if (null != resource) resource.setLoopCount(1);
                    return false;
                }
            }).into(imgView);
        } else {
            imgView.setImageResource(resId);
        }
    }


    //加载GIF图
    public static void loadGifImagForUrl(final Context context, final String url, final ImageView imgView) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }


        Glide.with(context).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (null != resource) resource.setLoopCount(1);
                return false;
            }
        }).into(imgView);

    }


    /**
     * Callback for the second loadResourceImag, fired when the GIF has been decoded.
     */
    public interface OnImgLoadFinish {
        void onLoadFinish();
    }

    /**
     * 动图加载，限定loopCount=1
     *
     * @param context
     * @param resId
     * @param imgView
     * @param isGif
     * @param l
     */
    public static void loadResourceImag(final Context context
            , @DrawableRes int resId, final ImageView imgView
            , boolean isGif, OnImgLoadFinish l) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (isGif) {
            // skipMemoryCache forces a fresh decode on each call instead of reusing a GifDrawable
            // from memory.
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            Glide.with(context).asGif().apply(options)
                    .load(resId)

                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (null != resource) resource.setLoopCount(1);
                            if (null != l) {
                                // Fires as soon as the drawable is ready, before it is shown, not
                                // when the single loop ends.
                                l.onLoadFinish();
                            }
                            return false;
                        }
                    }).into(imgView);
        } else {
            imgView.setImageResource(resId);
        }
    }


    /**
     * Rounded-corner loader whose radius is in dp and defaults to 5 when no vararg is given.
     */
    public static void loadroundBitmapByShader(final Context context
            , String path, ImageView img, int... roundRadius) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 17) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        int round = 5;
        if (roundRadius.length > 0) {
            round = roundRadius[0];
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(path);

        // CenterCrop runs before RoundedCorners; DiskCacheStrategy.ALL keeps both the source data
        // and the transformed result on disk.
        request.transform(new CenterCrop(), new RoundedCorners(ViewUtile.dp2px(round, context)))

                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the loading drawable goes to the view's background, not its
                        // image, so it shows behind whatever Glide sets.
                        img.setBackground(context.getDrawable(R.drawable.common_image_loading));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }

}
