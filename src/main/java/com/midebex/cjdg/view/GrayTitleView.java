/*
 * Shows a light gray header bar with one left-indented, vertically centered TextView. The XML
 * constructor reads title, size and color from GrayTitleView attributes, builds the child, then
 * applies them; the code-only constructor builds the child without applying any of them. onLayout
 * writes a 44dp height and full width into the view's own layout params after each layout pass.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

public class GrayTitleView extends RelativeLayout {

    private TextView titleView;
    private String title;
    private float titleSize;
    private int titleColor;

    public GrayTitleView(Context context) {
        super(context);
        initView();
    }

    public GrayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context, attrs);
    }

    private void configView(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GrayTitleView);
        title = mTypedArray.getString(R.styleable.GrayTitleView_gray_title);
        // getDimension returns pixels, so the 11dp default is converted to pixels to match.
        titleSize = mTypedArray.getDimension(R.styleable.GrayTitleView_gray_title_size, ViewUtile.dp2px(11, context));
        titleColor = mTypedArray.getColor(R.styleable.GrayTitleView_gray_title_color, getResources().getColor(R.color.common_content_text_color));
        mTypedArray.recycle();

        // The child must exist before the setters below, since each of them dereferences
        // titleView.
        initView();
        setTitleSize();
        setTitleColor();
        setViewTitle();
    }

    private void initView() {

        setBackgroundColor(Color.parseColor("#F7F7F7"));

        titleView  = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_LEFT);
        params.leftMargin = ViewUtile.dp2px(15, getContext());
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(titleView ,params);

    }


    /**
     * 设置标题大小
     */
    private void setTitleSize() {
        // setTextSize takes sp, so the stored pixel size is converted back.
        titleView.setTextSize(ViewUtile.px2sp(titleSize,getContext()));
    }

    private void setTitleColor(){
        titleView.setTextColor(titleColor);
    }

    /**
     * Reapplies the stored title, which stays null when the view is built from code.
     */
    public void setViewTitle(){
        titleView.setText(title);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        getLayoutParams().height = ViewUtile.dp2px(44, getContext());
        getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }

    public void setViewTitle(String titleStr){
        // Sets text without changing the stored title, so a later setViewTitle() restores the
        // attribute value.
        if(titleView !=null) titleView.setText(titleStr);
    }


}
