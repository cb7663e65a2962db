/*
 * Lets the user annotate a loaded picture with rectangles, arrows or tag icons drawn by an
 * ImageMark overlay, then saves a snapshot of that overlay. initView loads the picture into
 * imageView and starts a first rectangle mark in TYPE mode. onClick is the single handler for
 * every button: it switches among three modes (TYPE rectangles, LINE arrows, TAG icons), picks
 * colours and tag kinds, and always ends by pushing selectType into the overlay. Submitting hides
 * the controls, captures the overlay's drawing cache and runs TaskPicSave, whose result comes back
 * through callResPonse and is handed on either as an event or as an activity result.
 */
package com.midebex.cjdg.displays;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopImgEdit;
import com.midebex.cjdg.cruiseshop.EventImgEdit;
import com.midebex.cjdg.displays.imagemark.ImageMark;
import com.midebex.cjdg.displays.imagemark.ImageMarkType;
import com.midebex.cjdg.displays.imagemark.Mark;
import com.midebex.cjdg.displays.imagemark.SelectBean;
import com.midebex.cjdg.displays.imagemark.TagType;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.lang.ref.WeakReference;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Receives line touches from the overlay through OnLineTouchListener and the save outcome through
 * IResponse; button clicks also land here, since every control registers this activity as its
 * listener.
 */
public class ActivityDisplaysImgMark extends BaseActivity implements ImageMark.OnLineTouchListener, IResponse {

    @ViewInject(id = R.id.imageView)
    ImageView imageView;

    @ViewInject(id = R.id.color_select)
    TextView color_select;
    @ViewInject(id = R.id.select_color_ray)
    LinearLayout select_color_ray;
    @ViewInject(id = R.id.btn_blue)
    TextView btn_blue;
    @ViewInject(id = R.id.btn_red)
    TextView btn_red;
    @ViewInject(id = R.id.btn_zise)
    TextView btn_zise;
    @ViewInject(id = R.id.btn_yellow)
    TextView btn_yellow;
    @ViewInject(id = R.id.btn_green)
    TextView btn_green;
    @ViewInject(id = R.id.btn_orange)
    TextView btn_orange;
    @ViewInject(id = R.id.btn_zongse)
    TextView btn_zongse;

    @ViewInject(id = R.id.btn_line_select)
    TextView btn_line_select;
    @ViewInject(id = R.id.btn_line_delete)
    LinearLayout btn_line_delete;

    @ViewInject(id = R.id.btn_tag_select)
    TextView btn_tag_select;

    @ViewInject(id = R.id.btn_select_type)
    TextView btn_select_type;
    @ViewInject(id = R.id.type_select_ray)
    LinearLayout type_select_ray;

    @ViewInject(id = R.id.tag_type_select_ray)
    LinearLayout tag_type_select_ray;
    @ViewInject(id = R.id.btn_question_unselect)
    TextView btn_question_unselect;
    @ViewInject(id = R.id.btn_wrong_unselect)
    TextView btn_wrong_unselect;
    @ViewInject(id = R.id.btn_serious_unselect)
    TextView btn_serious_unselect;
    @ViewInject(id = R.id.btn_right_unselect)
    TextView btn_right_unselect;

    /**
     * Drawing surface holding the marks; it is told which ImageView it covers each time a
     * rectangle or arrow is started.
     */
    @ViewInject(id = R.id.img_mark_view)
    ImageMark img_mark_view;

    /**
     * Colour for arrows, used by drawLine; it changes only when a swatch is pressed outside TYPE
     * mode.
     */
    private int color = Color.parseColor("#FF5651");
    /**
     * Colour for rectangles, used by drawRect; it starts at the same red as color, so the first
     * rectangle from initView is red.
     */
    private int rectColor = Color.parseColor("#FF5651");
    /**
     * Current drawing mode; each onClick ends by copying it into img_mark_view, so overlay and
     * activity stay in step.
     */
    private ImageMarkType selectType = ImageMarkType.TYPE;
    /**
     * Caller class name from the intent; callResPonse compares it with ActivityCruiseShopImgEdit
     * to choose how the saved result is delivered.
     */
    private String className;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_img_mark);
    }

    /**
     * Set true on every submit press, even when submit is refused, and sent back as the
     * "needRplaceImg" extra.
     */
    private boolean isEdit = false;

    @Override
    public void initView() {
        Intent intent = getIntent();
        setTitle(R.string.text_img_edit);
        // The overlay is configured only when an image URL is supplied; without one, no first mark
        // is made and the colour selector stays hidden, but listeners are still registered below.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("img_url"))) {
            String img_url = intent.getStringExtra("img_url");
            String save_img = intent.getStringExtra("save_img");
            className = intent.getStringExtra("classname");
            // A non-empty "save_img" takes priority over "img_url" as the picture to load.
            if (TextUtils.isEmpty(save_img))
                BitmapManager.loadListPic(this, img_url, imageView);
            else
                BitmapManager.loadListPic(this, save_img, imageView);
            img_mark_view.setOnLineTouchListener(this);
            img_mark_view.setType(selectType);
            // Starts the first rectangle in the default red so the user can draw right away in
            // TYPE mode.
            drawRect();
            color_select.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diplays_img_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_submit) {
            isEdit = true;
            // Saving is refused only when the overlay has exactly two children and no shape marks;
            // for example 2 children and 0 shape marks gives the toast, while 3 children or any
            // shape mark goes on to save.
            if (img_mark_view.getChildCount() != 2 || img_mark_view.getShapeMarks().size() != 0) {
                hideView();
                saveImg();
            } else {
                ToastUtil.toast(ActivityDisplaysImgMark.this, R.string.tv_text_submit_after_edit_img);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides icon marks on the overlay and the control panels before the snapshot; on a failed save
     * callResPonse turns icon marks back on and restores btn_select_type and, outside TAG mode,
     * color_select.
     */
    private void hideView() {
        img_mark_view.setCleanIconMark(true);
        color_select.setVisibility(View.GONE);
        select_color_ray.setVisibility(View.GONE);
        type_select_ray.setVisibility(View.GONE);
        btn_line_delete.setVisibility(View.GONE);

        btn_select_type.setVisibility(View.GONE);
        btn_select_type.setVisibility(View.GONE);
        tag_type_select_ray.setVisibility(View.GONE);
    }

    private void saveImg() {
        // The loading indicator started here is stopped in callResPonse whatever the outcome.
        loading_views.load(true);
        // The task gets the snapshot bitmap as a weak reference plus a float of 0 and reports to
        // this activity through setiResponse.
        TaskPicSave task = new TaskPicSave(getScreenShot(), 0.0F);
        task.setiResponse(this);
        task.execute();
    }

    private WeakReference<Bitmap> getScreenShot() {
        // Invalidates and enables the drawing cache first so that getDrawingCache returns a bitmap
        // of the overlay's current content.
        img_mark_view.invalidate();
        img_mark_view.setDrawingCacheEnabled(true);
        // Only a weak reference is passed on, so the task does not by itself keep the bitmap from
        // being collected.
        WeakReference<Bitmap> picBitmap = new WeakReference<Bitmap>(img_mark_view.getDrawingCache());
        return picBitmap;
    }

    /**
     * Every control routes to onClick, which tells them apart by comparing the clicked view with
     * each field.
     */
    private void initListener() {
        color_select.setOnClickListener(this);
        btn_blue.setOnClickListener(this);
        btn_red.setOnClickListener(this);
        btn_zise.setOnClickListener(this);
        btn_zongse.setOnClickListener(this);
        btn_yellow.setOnClickListener(this);
        btn_green.setOnClickListener(this);
        btn_orange.setOnClickListener(this);

        btn_question_unselect.setOnClickListener(this);
        btn_serious_unselect.setOnClickListener(this);
        btn_wrong_unselect.setOnClickListener(this);
        btn_right_unselect.setOnClickListener(this);

        btn_line_select.setOnClickListener(this);
        btn_tag_select.setOnClickListener(this);
        btn_select_type.setOnClickListener(this);
        btn_line_delete.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the focused view and the event are checked by ViewUtile, and the
        // soft keyboard is hidden when it says so; the event is always dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed for both key down and key up, so no view receives it; the keyboard is
        // hidden first if the input method manager reports it active.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void onClick(View v) {
        if (v == color_select) {
            // The colour selector toggles the palette; the slide-in animation plays only when
            // opening it.
            if (select_color_ray.getVisibility() == View.VISIBLE) {
                select_color_ray.setVisibility(View.GONE);
            } else {
                select_color_ray.setVisibility(View.VISIBLE);
                colorAnim();
            }
        } else if (v == btn_blue) {
            // Each of the seven swatches follows one pattern: in TYPE mode it sets rectColor and
            // starts a new rectangle, in any other mode it sets color and starts a new arrow. For
            // example, blue in LINE mode sets color to #0099FF, hides the palette and the blue
            // swatch, shows blue on color_select and adds a blue arrow.
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#0099FF");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_blue, R.drawable.btn_blue);
                drawRect();
            } else {
                color = Color.parseColor("#0099FF");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_blue, R.drawable.btn_blue);
                drawLine();
            }
        } else if (v == btn_red) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#FF5651");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_red, R.drawable.btn_red);
                drawRect();
            } else {
                color = Color.parseColor("#FF5651");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_red, R.drawable.btn_red);
                drawLine();
            }
        } else if (v == btn_zise) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#BD10E0");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_zise, R.drawable.btn_zise);
                drawRect();
            } else {
                color = Color.parseColor("#BD10E0");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_zise, R.drawable.btn_zise);
                drawLine();
            }
        } else if (v == btn_yellow) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#F8E71C");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_yellow, R.drawable.btn_yellow);
                drawRect();
            } else {
                color = Color.parseColor("#F8E71C");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_yellow, R.drawable.btn_yellow);
                drawLine();
            }
        } else if (v == btn_green) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#7ED321");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_green, R.drawable.btn_green);
                drawRect();
            } else {
                color = Color.parseColor("#7ED321");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_green, R.drawable.btn_green);
                drawLine();
            }
        } else if (v == btn_orange) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#F5A923");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_orange, R.drawable.btn_orange);
                drawRect();
            } else {
                color = Color.parseColor("#F5A923");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_orange, R.drawable.btn_orange);
                drawLine();
            }
        } else if (v == btn_zongse) {
            if (selectType == ImageMarkType.TYPE) {
                rectColor = Color.parseColor("#8B572A");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_zongse, R.drawable.btn_zongse);
                drawRect();
            } else {
                color = Color.parseColor("#8B572A");
                select_color_ray.setVisibility(View.GONE);
                colorSelect(btn_zongse, R.drawable.btn_zongse);
                drawLine();
            }
        } else if (v == btn_question_unselect) {
            // Each tag button resets all four to unselected, highlights itself, shows its icon on
            // btn_select_type, gives the overlay the tag kind and stops drawing on the mark it is
            // handling.
            initTagBtn();
            btn_question_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_question_select));
            btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_question_icon));
            img_mark_view.setTagType(TagType.QUESTION);
            shapeDraw(false);
        } else if (v == btn_wrong_unselect) {
            initTagBtn();
            btn_wrong_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_wrong_select));
            btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_wrong_icon));
            img_mark_view.setTagType(TagType.WRONG);
            shapeDraw(false);
        } else if (v == btn_right_unselect) {
            initTagBtn();
            btn_right_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_right_select));
            btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_right_icon1));
            img_mark_view.setTagType(TagType.RIGHT);
            shapeDraw(false);
        } else if (v == btn_serious_unselect) {
            // Here the tag kind is set before initTagBtn; the order does not matter because
            // initTagBtn only changes backgrounds.
            img_mark_view.setTagType(TagType.WARN);
            initTagBtn();
            btn_serious_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_serious_select));
            btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_serious_icon));
            shapeDraw(false);
        } else if (v == btn_select_type) {
            select_color_ray.setVisibility(View.GONE);
            // In TYPE mode this button swaps the shape panel with the colour selector; closing the
            // panel starts a fresh rectangle in rectColor.
            if (selectType == ImageMarkType.TYPE) {
                if (type_select_ray.getVisibility() == View.GONE) {
                    type_select_ray.setVisibility(View.VISIBLE);
                    color_select.setVisibility(View.GONE);
                    typeAnim();
                } else {
                    type_select_ray.setVisibility(View.GONE);
                    color_select.setVisibility(View.VISIBLE);
                    drawRect();
                }
            } else if (selectType == ImageMarkType.TAG) {
                // In TAG mode it shows or hides the tag panel together with the line and tag mode
                // buttons, and drawing on the current mark is switched off either way.
                if (tag_type_select_ray.getVisibility() == View.GONE) {
                    tag_type_select_ray.setVisibility(View.VISIBLE);
                    btn_line_select.setVisibility(View.VISIBLE);
                    btn_tag_select.setVisibility(View.VISIBLE);
                    tagAnim();
                } else {
                    tag_type_select_ray.setVisibility(View.GONE);
                    btn_line_select.setVisibility(View.GONE);
                    btn_tag_select.setVisibility(View.GONE);
                }
                shapeDraw(false);
            } else if (selectType == ImageMarkType.LINE) {
                // In LINE mode every press starts a new arrow; color_select ends up matching the
                // new visibility of btn_line_select, so the settings just before the if are
                // overwritten.
                tag_type_select_ray.setVisibility(View.GONE);
                color_select.setVisibility(View.VISIBLE);
                drawLine();
                if (btn_line_select.getVisibility() == View.VISIBLE) {
                    btn_line_select.setVisibility(View.GONE);
                    btn_tag_select.setVisibility(View.GONE);
                    color_select.setVisibility(View.GONE);
                } else {
                    btn_line_select.setVisibility(View.VISIBLE);
                    btn_tag_select.setVisibility(View.VISIBLE);
                    color_select.setVisibility(View.VISIBLE);
                }
            }
        } else if (v == btn_line_select) {
            select_color_ray.setVisibility(View.GONE);
            tag_type_select_ray.setVisibility(View.GONE);
            // Toggles between LINE and TYPE. Entering LINE adds an arrow in color before the mode
            // changes, which is fine because drawLine does not read selectType; leaving returns to
            // TYPE and starts a rectangle.
            if (selectType != ImageMarkType.LINE) {
                drawLine();
                selectType = ImageMarkType.LINE;
                btn_line_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_typeshape_unselect));
                btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_line_select));
                btn_tag_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tag_unselect));
                color_select.setVisibility(View.VISIBLE);
            } else {
                selectType = ImageMarkType.TYPE;
                btn_line_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_line_unselect));
                color_select.setVisibility(View.VISIBLE);
                type_select_ray.setVisibility(View.GONE);
                btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_typeshape_select));
                tag_type_select_ray.setVisibility(View.GONE);
                drawRect();
            }
        } else if (v == btn_tag_select) {
            select_color_ray.setVisibility(View.GONE);
            // Toggles between TAG and TYPE. Entering TAG hides the colour selector, stops drawing
            // on the current mark and slides in the tag panel; leaving returns to TYPE with a new
            // rectangle.
            if (selectType != ImageMarkType.TAG) {
                selectType = ImageMarkType.TAG;
                btn_tag_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_typeshape_unselect));
                btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tag_select));
                btn_line_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_line_unselect));
                color_select.setVisibility(View.GONE);
                tag_type_select_ray.setVisibility(View.VISIBLE);
                shapeDraw(false);
                tagAnim();
            } else {
                selectType = ImageMarkType.TYPE;
                btn_select_type.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_typeshape_select));
                tag_type_select_ray.setVisibility(View.GONE);
                btn_tag_select.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tag_unselect));
                type_select_ray.setVisibility(View.GONE);
                color_select.setVisibility(View.VISIBLE);
                drawRect();
            }
        } else if (v == btn_line_delete) {
            // Removes the mark chosen on the overlay; the delete button stays hidden until
            // onLineTouch shows it again.
            img_mark_view.deleteMark();
            btn_line_delete.setVisibility(View.GONE);
        }

        // Runs after every branch, including clicks that left the mode unchanged, so the overlay
        // always follows selectType.
        img_mark_view.setType(selectType);
    }

    /**
     * Resets all four tag buttons to unselected so that only the one the caller highlights next
     * looks chosen.
     */
    private void initTagBtn() {
        btn_question_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_question_unselect));
        btn_wrong_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_wrong_unselect));
        btn_right_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_right_unselect));
        btn_serious_unselect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_serious_unselect));
    }

    /**
     * Shows every palette child and then hides the chosen swatch, so the palette lists only the
     * other colours; each child must be a TextView or the cast fails. For example, choosing green
     * leaves the other six visible and puts the green drawable on color_select.
     */
    private void colorSelect(TextView btn, int resId) {
        for (int i = 0; i < select_color_ray.getChildCount(); i++) {
            TextView tv = (TextView) select_color_ray.getChildAt(i);
            tv.setVisibility(View.VISIBLE);
            if (btn == tv)
                btn.setVisibility(View.GONE);
        }
        color_select.setBackgroundDrawable(getResources().getDrawable(resId));

    }

    /**
     * Builds an arrow mark in color, links the overlay to imageView, adds the mark and turns
     * drawing on for whichever mark the overlay then reports as the one it is handling.
     */
    private void drawLine() {
        SelectBean mark = new SelectBean(0, Mark.Shape.ARROW);
        mark.setColor(color);

        img_mark_view.setImageview(imageView);
        img_mark_view.addMark(mark.getMark());
        shapeDraw(true);
    }

    /**
     * Same steps as drawLine, but with a rectangle shape and rectColor.
     */
    private void drawRect() {
        SelectBean mark = new SelectBean(0, Mark.Shape.RECT);
        mark.setColor(rectColor);

        img_mark_view.setImageview(imageView);
        img_mark_view.addMark(mark.getMark());
        shapeDraw(true);
    }

    @Override
    public void onLineTouch() {
        btn_line_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void callResPonse(Object result) {
        loading_views.stop();
        // A non-null result means success; its string form is what gets passed on as the image.
        if (result != null) {
            ToastUtil.toast(mcontext, R.string.photo_save_success);
            // Only when the caller named ActivityCruiseShopImgEdit is the result posted as an
            // EventImgEdit, tagged with this class name; every other caller receives result code
            // 20 with "needRplaceImg" and "pic_url".
            if (!TextUtils.isEmpty(className) && ActivityCruiseShopImgEdit.class.getName().equals(className)) {
                EventImgEdit event = new EventImgEdit();
                event.setImg(String.valueOf(result));
                EventUtil.sendMessage(event, this.getClass().getName());
                this.finish();
            } else {
                Intent resultIntent = new Intent(ActivityDisplaysImgMark.this, ActivityDisplaysWorkbench.class);
                resultIntent.putExtra("needRplaceImg", isEdit);
                resultIntent.putExtra("pic_url", result.toString());
                setResult(20, resultIntent);
                this.finish();
            }
        } else {
            ToastUtil.toast(mcontext, R.string.photo_save_failed);
            // On failure the editing state is restored so the user can retry; color_select returns
            // only outside TAG mode, matching the TAG branches that hide it.
            img_mark_view.setCleanIconMark(false);
            btn_select_type.setVisibility(View.VISIBLE);
            if (selectType != ImageMarkType.TAG)
                color_select.setVisibility(View.VISIBLE);
        }
    }

    private void colorAnim() {

        // Sets translationY from 100 to -20 over 100 ms; the property animator leaves the palette
        // shifted by -20 once it ends.
        ObjectAnimator oa = ObjectAnimator.ofFloat(select_color_ray, "translationY", 100, -20);
        oa.setDuration(100);
        oa.start();

        // Adds a 10-pixel downward nudge over 200 ms with an anticipate curve; with a repeat count
        // of 0 the reverse mode never takes effect.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 10);
        anim.setDuration(200);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new AnticipateInterpolator());
        select_color_ray.setAnimation(anim);
        anim.start();
    }

    private void tagAnim() {

        // Same two-step slide as colorAnim, but along X for the tag panel, ending with
        // translationX at -20.
        ObjectAnimator oa = ObjectAnimator.ofFloat(tag_type_select_ray, "translationX", 100, -20);
        oa.setDuration(100);
        oa.start();

        TranslateAnimation anim = new TranslateAnimation(0, 10, 0, 0);
        anim.setDuration(200);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new AnticipateInterpolator());
        tag_type_select_ray.setAnimation(anim);
        anim.start();
    }

    private void typeAnim() {

        // Same as colorAnim, applied to the shape-type panel.
        ObjectAnimator oa = ObjectAnimator.ofFloat(type_select_ray, "translationY", 100, -20);
        oa.setDuration(100);
        oa.start();

        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 10);
        anim.setDuration(200);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new AnticipateInterpolator());
        type_select_ray.setAnimation(anim);
        anim.start();
    }

    private void shapeDraw(boolean bool) {
        // Does nothing when the overlay is handling no mark, so callers can use it at any time
        // without a null check.
        Mark m = img_mark_view.getHandlingMark();
        if (m != null)
            m.setDraw(bool);
    }
}
