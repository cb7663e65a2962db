/*
 * Configures a DanmakuView to scroll contribution messages from right to left, each drawn as a
 * round avatar followed by two-coloured text over a rounded background. A constructor converts
 * sizes to pixels and calls initDanmakuView, which builds the DanmakuContext and prepares the
 * view; its prepared() callback sets showDanmaku and starts playback. generateSomeDanmaku then
 * feeds list items to addDanmakusss on a background thread. addDanmakusss fetches the avatar
 * synchronously through Glide and assembles the text in createSpannable. BackgroundCacheStuffer
 * paints each background with the style and colour from setDanmuViewBack.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.ColorInt;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuViewSettting {

    private Context context;
    private DanmakuView danmakuView;
    private String pkTypeName;

    private static final int PINK_COLOR = Color.parseColor("#FF5651");
    private static final int BLUE_COLOR = Color.parseColor("#4CAAFF");
    /**
     * Edge length Glide decodes the avatar to in getDefaultBitmap; the drawable is then given a
     * smaller 20-unit square before it goes into the span.
     */
    private int BITMAP_WIDTH;
    private int BITMAP_WIDTH1;
    private int BITMAP_HEIGHT;
    private int BITMAP_HEIGHT1;
    private int DANMU_PADDING;
    /**
     * Inset of the background rectangle from each item's edges in drawBackground; it equals the
     * 10-unit padding addDanmakusss gives every item.
     */
    private int DANMU_PADDING_INNER;
    private int DANMU_RADIUS;
    private DanmuClick danmuClick;

    public DanmuViewSettting() {
    }

    /**
     * Registers no click listener, so setDanmuClickListern has no effect on a view set up through
     * this constructor; taps reach DanmuClick only with the three-argument one.
     */
    public DanmuViewSettting(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
        //弹幕头像大小，像素
        BITMAP_WIDTH = sp2px(context, 28);
        //送礼弹幕头像大小，像素
        BITMAP_WIDTH1 = sp2px(context, 28);
        //弹幕头像按钮大小，像素
        BITMAP_HEIGHT = sp2px(context, 30);
        //送礼弹幕头像按钮大小，像素
        BITMAP_HEIGHT1 = sp2px(context, 30);
        //弹幕填充
        DANMU_PADDING = sp2px(context, 8);
        //弹幕填充
        DANMU_PADDING_INNER = sp2px(context, 10);
        //弹幕角
        DANMU_RADIUS = sp2px(context, 20);
        initDanmakuView(context, danmakuView);
    }

    public DanmuViewSettting(final Context context, final DanmakuView danmakuView, String pkTypeName) {
        this.context = context;
        this.danmakuView = danmakuView;
        this.pkTypeName = pkTypeName;
        //弹幕头像大小，像素
        BITMAP_WIDTH = sp2px(context, 28);
        //送礼弹幕头像大小，像素
        BITMAP_WIDTH1 = sp2px(context, 28);
        //弹幕头像按钮大小，像素
        BITMAP_HEIGHT = sp2px(context, 30);
        //送礼弹幕头像按钮大小，像素
        BITMAP_HEIGHT1 = sp2px(context, 30);
        //弹幕填充
        DANMU_PADDING = sp2px(context, 8);
        //弹幕填充
        DANMU_PADDING_INNER = sp2px(context, 10);
        //弹幕角
        DANMU_RADIUS = sp2px(context, 20);

        initDanmakuView(context, danmakuView);
        danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // Of the items the view reports for a tap, only the last one is passed on.
                BaseDanmaku last = danmakus.last();
                if (DanmuViewSettting.this.danmuClick != null) {
                    DanmuViewSettting.this.danmuClick.click(last);
                }
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus IDanmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView iDanmakuView) {
                return false;
            }
        });
    }

    /**
     * Read each time an item is built, so a change applies only to items added afterwards; null is
     * treated as no suffix.
     */
    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    private int backColor = Color.parseColor("#EAEAEA");
    private Paint.Style danmmuBackStyle = Paint.Style.STROKE;

    /**
     * Read on every drawBackground call, so the new values apply to backgrounds drawn after this;
     * STROKE outlines the rectangle and FILL paints it solid.
     */
    public void setDanmuViewBack(Paint.Style danmmuBackStyle, @ColorInt int backColor) {
        this.danmmuBackStyle = danmmuBackStyle;
        this.backColor = backColor;
    }

    /**
     * Maximum line count per danmaku type, keyed by type number; only key 1 is written, always
     * with danLine.
     */
    HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
    /**
     * Double-brace initialiser: an anonymous HashMap subclass whose block turns on overlap
     * prevention for TYPE_SCROLL_RL and for type 5.
     */
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>() {
        {
            put(BaseDanmaku.TYPE_SCROLL_RL, true);
            put(5, true);
        }
    };
    //设置弹幕最大行数

    private int danLine = 3;

    /**
     * Stores the new cap under key 1 and pushes the map to the live context when it exists; e.g.
     * setDanLine(2) after construction limits those items to 2 lines.
     */
    public void setDanLine(int danLine) {
        maxLinesPair.put(1, danLine);
        this.danLine = danLine;
        if (danmakuContext != null) {
            danmakuContext.setMaximumLines(maxLinesPair);
        }

    }

    private DanmakuContext danmakuContext;

    /**
     * Creates a fresh DanmakuContext on each call, even when the view is null, and prepares the
     * view with a parser that yields an empty Danmakus, so nothing plays until items arrive
     * through addDanmaku.
     */
    private void initDanmakuView(Context context, DanmakuView danmakuView) {

        maxLinesPair.put(1, danLine);
        danmakuContext = DanmakuContext.create();
        // mCacheStufferAdapter is a field initialiser, which runs before any constructor body, so
        // it is already set when this chain executes.
        danmakuContext
                .setDanmakuStyle(1, 3) //弹幕样式
                .setDuplicateMergingEnabled(true) //重复弹幕过滤
                .setScrollSpeedFactor(1.2f)//弹幕移动速度
                .setScaleTextSize(0.8f) //弹幕文字大小
                .setMaximumLines(maxLinesPair) //文字弹幕最大行数
                .setFTDanmakuVisibility(true) //顶部静止弹幕显示功能
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter) // 绘制背景使用BackgroundCacheStuffer
                .preventOverlapping(overlappingEnablePair); //防止重叠

        if (danmakuView != null) {
            //解析器
            BaseDanmakuParser parser = new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Playback starts only here, after preparation finishes, and the flag lets the
                    // feeder loop in generateSomeDanmaku begin.
                    showDanmaku = true;
                    danmakuView.start();
                }
            });
            //弹幕配置
            danmakuView.prepare(parser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);

        }
    }

    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    public int sp2px(Context context, float spValue) {
        // Scales by display density rather than the user's font scale, and adds 0.5 so the int
        // cast rounds to nearest: 20 at density 2.625 gives 52.5 + 0.5 = 53.
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5f);
    }

    private boolean showDanmaku;

    /**
     * Starts a thread that adds one danmaku per second, cycling through the list; with 3 items and
     * index 7 it adds item 1. The loop exits at once if called before prepared() or with an empty
     * list, and ends once the screen releases the view. An interrupt is swallowed and the loop
     * continues. Each call starts another thread sharing danmakuIndex.
     */
    public void generateSomeDanmaku(List<InteractiveInfo> list_danmu) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (showDanmaku && danmakuView.isPrepared() && list_danmu.size() > 0) {
                    int i1 = danmakuIndex % list_danmu.size();
                    if (i1 < list_danmu.size()) {
                        addDanmakusss(list_danmu.get(i1), false);
                    }
                    danmakuIndex++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Shared cursor for every feeder thread; it is never reset, so a new list starts where the old
     * count left off, e.g. index 10 with a 4-item list shows item 2 first.
     */
    private int danmakuIndex = 0;


    /**
     * releaseResource runs when the view lets go of an item's cache; it replaces span-built text
     * with an empty string, dropping the reference to the avatar drawable inside it, and leaves
     * plain-string text alone.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };


    /**
     * 添加弹幕
     *
     * @param start 是否默认
     */
    private void addDanmakusss(InteractiveInfo danmaku, boolean start) {
        // A null result skips the item without error, but the feeder still advances danmakuIndex,
        // so that entry is missed this round.
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // amountStr must keep the two-character prefix and end with pkTypeName: createSpannable
        // colours it by position, e.g. amount 50 with pkTypeName "元" gives "贡献50元", black [0,2),
        // side colour [2,4), black [4,5).
        if (danmu != null && danmakuView != null) {
            //礼物送礼数量
            String amountStr = "贡献" + danmaku.getAmount() + (pkTypeName == null ? "" : pkTypeName);
            // Show order 1 marks the guest side, drawn in red; any other value takes the blue
            // colour in createSpannable.
            if (danmaku.getShowOrder() == 1) {
                danmu.isGuest = true;
            } else {
                danmu.isGuest = false;
            }

            // The two-character prefix matters: after prepending two spaces, createSpannable
            // colours the first four characters black.
            String content = "来自" + danmaku.getProviderShopName() + "的" + danmaku.getProviderName() + "为" + danmaku.getPlayerShowName();

            // Blocks until Glide returns the avatar, so this method runs on the feeder thread
            // rather than the main thread.
            danmu.text = getDefaultBitmap(danmaku.getHeadPic(), content, amountStr, danmu.isGuest);
            danmu.borderColor = 1;
            danmu.padding = sp2px(context, 10);
            danmu.textSize = sp2px(context, 15);
            danmu.priority = 0;
            danmu.textColor = Color.WHITE;
            danmu.textShadowColor = 0;
            //弹幕出现时间
            danmu.setTime(danmakuView.getCurrentTime());
            if (start) {
                danmu.borderColor = Color.parseColor("#EAEAEA");
            }
            danmakuView.addDanmaku(danmu);
        }
    }

    private SpannableStringBuilder getDefaultBitmap(String providerImg, String content, String amountStr, boolean isGuest) {
        Drawable drawable;
        try {
            // Circle-cropped, with the bundled head image as placeholder and error image; disk
            // caching is off, so repeated avatars come from Glide's memory cache or a new load.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.grzl_touxiang)
                    .circleCrop()
                    .error(R.drawable.grzl_touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            String url;
            // An empty or missing head path falls back to the user default image from the app
            // configuration.
            if (!TextUtil.isEmpty(providerImg)) {
                url = FileManager.getPublicURL(providerImg, FileManager.Type.img_head);
            } else {
                url = FileManager.getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_head);

            }
            // get() waits for the load; a failed load surfaces as ExecutionException and an
            // interrupted wait as InterruptedException, and both fall back to the bundled head
            // image.
            drawable = Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .into(BITMAP_WIDTH, BITMAP_WIDTH)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            drawable = context.getResources().getDrawable(R.drawable.grzl_touxiang);
        } catch (ExecutionException e) {
            e.printStackTrace();
            drawable = context.getResources().getDrawable(R.drawable.grzl_touxiang);
        }
        // Bounds fix the avatar at a 20-unit square; CustomImageSpan takes its advance width and
        // vertical placement from these bounds.
        drawable.setBounds(0, 0, sp2px(this.context, 20), sp2px(this.context, 20));
        return createSpannable(drawable, content, amountStr, isGuest);
    }

    /**
     * Renders a drawable at its intrinsic size, using RGB_565 for opaque drawables since they need
     * no alpha channel and ARGB_8888 otherwise; it resets the drawable's bounds as a side effect.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        //取drawable的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //取drawable的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        //建立对应bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        //把drawable内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * SpannedCacheStuffer lays out Spanned text, so the image and colour spans are honoured;
     * drawStroke is overridden empty so no text outline is drawn.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {

        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }

        /**
         * Example at density 3 for an item 600 wide and 150 high: inset 30, 3 units = 9, 1 unit =
         * 3, so the rectangle spans left+21 to left+570 and top+30 to top+123, corner radius 60.
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true); // 设置画笔的锯齿效果
            //STROKE描边效果   FILL形状中填充颜色
            paint.setStyle(danmmuBackStyle);
            paint.setColor(backColor);
            //绘制矩形
            canvas.drawRoundRect(new RectF(
                    left + DANMU_PADDING_INNER - sp2px(context, 3),
                    top + DANMU_PADDING_INNER,
                    left + danmaku.paintWidth - DANMU_PADDING_INNER,
                    top + danmaku.paintHeight - DANMU_PADDING_INNER + sp2px(context, 1)), DANMU_RADIUS, DANMU_RADIUS, paint);
        }
    }


    public class CustomImageSpan extends ImageSpan {

        /**
         * With the one-drawable constructor the alignment stays ImageSpan's default ALIGN_BOTTOM,
         * so draw keeps the first translateY.
         */
        private static final int ALIGN_FONTCENTER = 2;

        public CustomImageSpan(Drawable d) {
            super(d);
        }

        // 修改显示位置
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Default placement puts the image's bottom on the line bottom: line bottom 60 and
            // image bottom 53 give a shift of 7.
            int translateY = (bottom - d.getBounds().bottom);
            if (mVerticalAlignment == ALIGN_BASELINE) {
                translateY -= fm.descent;
            } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
                // Centres the image on the midpoint of ascent and descent: y 40, ascent -30,
                // descent 8 and image height 53 give (48 + 10) / 2 - 26 = 3.
                translateY =  (y + fm.descent + (y + fm.ascent) ) / 2 - d.getBounds().bottom / 2;
            }
            canvas.translate(x, translateY);
            d.draw(canvas);
            canvas.restore();

        }

        //修改bounds，使图片相对文字居中
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Advance width is the right bound; when metrics are requested, a band of half the
            // font height is centred on the image, e.g. image 53 and font 40 give ascent -36,
            // descent 16.
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        }
    }

    /**
     * Joins the avatar span, the message and the amount, colouring by position; text1 and text2
     * must be built as in addDanmakusss, with the same pkTypeName still set.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String text1, String text2, boolean isGuest) {

        String leftSpace = "  ";
        String text_1 = leftSpace + text1;
        String text_2 = text2;
        String pkTypeName = this.pkTypeName;
        if (pkTypeName == null) {
            pkTypeName = "";
        }
        int color;
        if (isGuest) {
            color = Color.parseColor("#FF5651");
        } else {
            color = Color.parseColor("#439DFF");
        }

        // The six characters of "bitmap" are never shown: the image span covers all of them and
        // draws the avatar in their place.
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder("bitmap");

        CustomImageSpan span = new CustomImageSpan(drawable);

        spannableString1.setSpan(span, 0, "bitmap".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(text_1);

        //前导空格和"来自"显示为黑色
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString2.setSpan(new ForegroundColorSpan(color), 4, text_1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableString3 = new SpannableStringBuilder(text_2);

        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Ending this span at the name's length keeps the suffix black; with an empty name the
        // next span is zero-length.
        spannableString3.setSpan(new ForegroundColorSpan(color), 2, text_2.length() - pkTypeName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), text_2.length() - pkTypeName.length(), text_2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString1.append(spannableString2);

        spannableString1.append(spannableString3);

        return spannableString1;
    }

    public void setDanmuClickListern(DanmuClick danmuClick) {
        this.danmuClick = danmuClick;
    }
}
