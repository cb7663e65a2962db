/*
 * Builds a header view in code: a grey title at top left, a tag group below it, and a small delete
 * button at top right that starts hidden. Tag selections from GroupTagView and clicks on the
 * button are passed on to the listeners set through the two setters. This forwarding is wired once
 * during construction and reads the listener fields at click time, so listeners can be set at any
 * later point. Callers fill the tags with addDataList and show or hide the parts with showTag and
 * showRightBtn.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class TitleTagView extends RelativeLayout {
    private Context context;

    private TextView titleView;
    private GroupTagView tagView;
    private TextView rightButton;

    private TitleViewTagListener titleViewTagListener;
    private TitleViewTagRightBtnListener titleViewTagRightBtnListener;

    public TitleTagView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TitleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The title gets a generated id first, because the tag group's BELOW rule refers to it.
        int titleId = ViewUtile.generateViewId();

        titleView = new TextView(context);
        titleView.setTextSize(13);
        titleView.setTextColor(Color.parseColor("#909090"));
        titleView.setId(titleId);
        // Fixed height of 18.5dp with a 15dp left and top inset; the tag group below uses the same
        // 15dp left inset so the two line up.
        LayoutParams titleLayoutParamsParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, ViewUtile.dp2px(18.5f, context));
        titleLayoutParamsParams.leftMargin = ViewUtile.dp2px(15.0f, context);
        titleLayoutParamsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLayoutParamsParams.topMargin = ViewUtile.dp2px(15.0f, context);
        titleView.setLayoutParams(titleLayoutParamsParams);

        tagView = new GroupTagView(context);
        tagView.setGroupTagType(GroupTagView.GroupTagType.TitleTagView);
        tagView.setHorizontalSpacing(ViewUtile.dp2px(10.0f, context));
        LayoutParams tagLayoutParamsParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagLayoutParamsParams.addRule(RelativeLayout.BELOW,titleId);
        tagLayoutParamsParams.topMargin = ViewUtile.dp2px(10.0f, context);
        tagLayoutParamsParams.leftMargin = ViewUtile.dp2px(15.0f, context);
        tagView.setLayoutParams(tagLayoutParamsParams);

        // The button is a TextView used only for its 15dp square delete drawable and its click.
        rightButton = new TextView(context);
        rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_delete_history_tag));
        LayoutParams rightParams = new LayoutParams(ViewUtile.dp2px(15.0f, context),
                ViewUtile.dp2px(15.0f, context));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.rightMargin = ViewUtile.dp2px(12.5f, context);
        rightParams.topMargin = ViewUtile.dp2px(15.0f, context);
        rightButton.setLayoutParams(rightParams);
        // Starts hidden; only showRightBtn(true) shows it.
        rightButton.setVisibility(GONE);

        addView(titleView);
        addView(rightButton);
        addView(tagView);

        initListener();
    }

    private void initListener() {
        if(tagView != null){
            tagView.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
                @Override
                public void OnTagButtonSelected(int position, Object obj) {
                    if(titleViewTagListener != null){
                        titleViewTagListener.tagViewListener(obj);
                    }
                }
            });
        }

        if(rightButton != null){
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(titleViewTagRightBtnListener != null){
                        titleViewTagRightBtnListener.rightBtnListener();
                    }
                }
            });
        }
    }

    public void resetTagSelect(){
        // tagView is created in every constructor, so this call needs no null check.
        tagView.resetSelectTag();
    }

    public void addDataList(List<?> dataList){
        if(tagView != null){
            // Hands the list to GroupTagView unchanged; how the items become buttons is decided
            // there.
            tagView.addButtons(dataList);
        }
    }

    public void setTitle(String title){
        if(titleView != null){
            titleView.setText(title);
        }
    }

    public void showRightBtn(boolean isShow){
        if(rightButton != null){
            if(isShow){
                rightButton.setVisibility(VISIBLE);
            }else{
                rightButton.setVisibility(GONE);
            }
        }
    }

    public void showTag(boolean isShow){
        if(tagView != null){
            if(isShow){
                tagView.setVisibility(VISIBLE);
            }else{
                tagView.setVisibility(GONE);
            }
        }
    }

    public void setTitleViewTagListener(TitleViewTagListener titleViewTagListener) {
        this.titleViewTagListener = titleViewTagListener;
    }

    public void setTitleViewTagRightBtnListener(TitleViewTagRightBtnListener titleViewTagRightBtnListener) {
        this.titleViewTagRightBtnListener = titleViewTagRightBtnListener;
    }

    public interface TitleViewTagRightBtnListener{
        void rightBtnListener();
    }

    public interface TitleViewTagListener{
        void tagViewListener(Object obj);
    }
}
