/*
 * Shows a two-button dialog with a title and a second title, added as a fixed 280x180 dp content
 * view. Each button calls its optional listener and then dismisses the dialog. Callers can set
 * listeners at any time after construction, because the click handlers read the fields only when
 * clicked. setTitle and setBtnColor change the text and the button colors after the views are
 * built.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.ILeftBtnListener;
import com.midebex.cjdg.callback.IRightBtnListener;
import com.midebex.cjdg.util.ViewUtile;

public class MultiTitleDialog extends Dialog{
    private Context context;
    private Button interactive_community_cancle;
    private Button interactive_community_sure;
    /**
     * The handlers read these fields when a button is clicked, so a null listener just means that
     * button only dismisses.
     */
    private IRightBtnListener iRightBtnListener;
    private ILeftBtnListener iLeftBtnListener;
    private View contentView;
    private TextView mTitle;
    private TextView mSecondTitle;
    public void setIRightBtnListener(IRightBtnListener iRightBtnListener) {
        this.iRightBtnListener = iRightBtnListener;
    }

    public void setILeftBtnListener(ILeftBtnListener iLeftBtnListener) {
        this.iLeftBtnListener = iLeftBtnListener;
    }

    /**
     * Builds the views and wires the buttons in the constructor, so setTitle and setBtnColor work
     * right away, even before show.
     */
    public MultiTitleDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView(context);
        initListener();
    }

    public MultiTitleDialog(Context context) {
        this(context, R.style.phone_dialog);
        this.context = context;
    }

    /**
     * The 280x180 dp size is applied through addContentView, so the inflated root's own size is
     * replaced by these parameters.
     */
    private View initView(Context context){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewUtile.dp2px(280, context),
                ViewUtile.dp2px(180, context));
        contentView =
                LayoutInflater.from(context).inflate(R.layout.go_interactive_community, null);
        interactive_community_cancle = contentView.findViewById(R.id.interactive_community_cancle);
        interactive_community_sure = contentView.findViewById(R.id.interactive_community_sure);
        // If the layout has no title view, mTitle stays null and setData leaves it untouched.
        mTitle = contentView.findViewById(R.id.title);
        mSecondTitle = contentView.findViewById(R.id.secondTitle);
        addContentView(contentView, layoutParams);
        return contentView;
    }

    private void initListener(){
        interactive_community_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog while it is still
                // showing.
                if (iLeftBtnListener != null){
                    iLeftBtnListener.onLeftClick();
                }
                dismiss();
            }
        });
        interactive_community_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iRightBtnListener != null){
                    iRightBtnListener.onRightClick();
                }
                dismiss();
            }
        });
    }


    /**
     * 设置标题和按钮文字
     * @param title
     * @param secondTitle
     */
    public void setTitle(String title, String secondTitle, String cancelText, String sureText){
        // A null or empty argument leaves that view's current text, so callers can change only
        // some labels, e.g. setTitle(null, "x", null, null).
        setData(mTitle,title);
        setData(mSecondTitle,secondTitle);
        setData(interactive_community_cancle,cancelText);
        setData(interactive_community_sure,sureText);
    }

    /**
     * 修改按钮文字颜色
     * @param buttonType
     */
    public void setBtnColor(BUTTONTYPE buttonType,int colorId){
        // colorId is a color resource id, resolved through the context's resources, not a raw ARGB
        // value.
        if (buttonType == BUTTONTYPE.LEFTBUTTON){
            if (interactive_community_cancle != null){
                interactive_community_cancle.setTextColor(context.getResources().getColor(colorId));
            }
        } else if (buttonType == BUTTONTYPE.RIGHTBUTTON) {
            if (interactive_community_sure != null){
                interactive_community_sure.setTextColor(context.getResources().getColor(colorId));
            }
        }
    }

    /**
     * TextView赋值
     * @param view
     * @param content
     */
    private void setData(View view,String content){
        // Only TextViews and their subclasses, such as the two Buttons, are updated; null views
        // and empty content are skipped without error.
        if (view != null && !TextUtils.isEmpty(content)) {
            if (view instanceof TextView){
                ((TextView) view).setText(content);
            }
        }
    }

    public enum BUTTONTYPE{
        LEFTBUTTON, RIGHTBUTTON
    }
}
