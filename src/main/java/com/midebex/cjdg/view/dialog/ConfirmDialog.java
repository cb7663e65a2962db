/*
 * Message dialog with a confirm button and an optional left button. Clicks are reported through
 * DialogClickImp as BT_CLICK or CANCLE_CLICK, and the dialog then cancels itself. All constructors
 * end in init, which inflates the layout, applies labels, visibility and colour, installs a show
 * listener that forwards to showListern, and shows the dialog if the context is still reachable.
 * The context is held only through a WeakReference. The name and colour setters therefore act on a
 * dialog that is already showing.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.util.TextUtil;

import java.lang.ref.WeakReference;

public class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {

    WeakReference<Context> weakContext;

    DialogClickImp dialogClickImp;
    /**
     * Read each time onShow fires, not captured at construction.
     */
    public dialogShowListern showListern;

    public void setShowListern(dialogShowListern showListern) {
        this.showListern = showListern;
    }

    /**
     * The short forms use R.string.sure for the right label and R.string.cancel for the left, with
     * the dark-left-text flag off.
     */
    public ConfirmDialog(Context context, String content, boolean isShowLeftBt,
            DialogClickImp dialogClickImp) {
        this(context, R.style.MyDialog, content, isShowLeftBt, dialogClickImp);
    }

    public ConfirmDialog(Context context, String content, boolean isShowLeftBt, String rightBtName,
      String leftBtName, DialogClickImp dialogClickImp) {
        this(context, R.style.MyDialog, content, isShowLeftBt, false, rightBtName, leftBtName, dialogClickImp);
    }

    public ConfirmDialog(Context context, String content, boolean isShowLeftBt, boolean leftTextColotBlack, String rightBtName,
                         String leftBtName, DialogClickImp dialogClickImp) {
        this(context, R.style.MyDialog, content, isShowLeftBt, leftTextColotBlack, rightBtName, leftBtName, dialogClickImp);
    }

    public ConfirmDialog(Context context, int theme, String content, boolean isShowLeftBt,
            DialogClickImp dialogClickImp) {
        super(context, theme);
        weakContext = new WeakReference<>(context);
        this.dialogClickImp = dialogClickImp;
        init(content, isShowLeftBt, TextUtil.getContent(context, R.string.sure),
                TextUtil.getContent(context, R.string.cancel), false);
    }

    public ConfirmDialog(Context context, int theme, String content, boolean isShowLeftBt,
                         boolean leftTextColotBlack,String rightBtName, String leftBtName, DialogClickImp dialogClickImp) {
        super(context, theme);
        weakContext = new WeakReference<>(context);
        this.dialogClickImp = dialogClickImp;
        init(content, isShowLeftBt, rightBtName, leftBtName, leftTextColotBlack);
    }

    private TextView bt_s_no;
    private TextView bt_s_ok;

    private void init(String content, boolean isShowLeftBt, String rightBtName, String leftBtName,boolean leftTextColotBlack) {
        LayoutInflater inflater = LayoutInflater.from(weakContext.get());
        View confirmLayout = inflater.inflate(R.layout.confirm_dialog_view, null);
        TextView title_tv = (TextView) confirmLayout.findViewById(R.id.conten_tv);
        this.bt_s_ok = (TextView) confirmLayout.findViewById(R.id.bt_s_ok);
        this.bt_s_no = (TextView) confirmLayout.findViewById(R.id.bt_s_no);
        this.setCanceledOnTouchOutside(true);
        // A null right label hides the confirm button. The left label is set even when null, and
        // the left button is hidden only through isShowLeftBt.
        if (rightBtName == null) {//如果传了null,则不显示
            this.bt_s_ok.setVisibility(View.GONE);
        } else {
            this.bt_s_ok.setText(rightBtName);
            this.bt_s_ok.setVisibility(View.VISIBLE);
        }
        this.bt_s_no.setText(leftBtName);
        title_tv.setText(content);
        if (!isShowLeftBt) {
            this.bt_s_no.setVisibility(View.GONE);
        }
        if (leftTextColotBlack){
            // Gives the left label a fixed dark colour; otherwise its colour comes from the
            // layout.
            bt_s_no.setTextColor(Color.parseColor("#2d2d2d"));
        }
        this.bt_s_ok.setOnClickListener(this);
        this.bt_s_no.setOnClickListener(this);
        this.setContentView(confirmLayout);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showListern != null) {
                    showListern.showDo(dialog);
                }
            }
        });
        // Shows only while the context has not been collected; otherwise the dialog is built but
        // stays hidden.
        if (weakContext.get() != null) {
            this.show();
        }
    }

    /**
     * 设置左边按钮的文字
     * @param name
     */
    public void setLeftBtnName(String name) {
        if (bt_s_no != null) {
            bt_s_no.setText(name);
        }
    }

    public void setLeftTextColor(int color){
        if (bt_s_no != null) {
            // color is a colour resource id resolved through the context's resources, not a packed
            // ARGB value.
            bt_s_no.setTextColor(weakContext.get().getResources().getColor(color));
        }
    }

    public void setRightBtnName(String name) {
        if (bt_s_ok != null) {
            bt_s_ok.setText(name);
        }
    }
    public void setRightTextColor(int color){
        if (bt_s_ok != null) {
            bt_s_ok.setTextColor(weakContext.get().getResources().getColor(color));
        }
    }
    /**
     * Click codes passed to onBtClick: 6 for the confirm button, 7 for click_linear and 8 for the
     * left button.
     */
    public final static int BT_CLICK = 6; // 确定
    public final static int LINEAR_CLICK = 7;
    public final static int CANCLE_CLICK = 8; // 取消

    @Override
    public void onClick(View v) {
        // Each case notifies the callback only when one is set, then calls cancel, so any cancel
        // listener also runs.
        switch (v.getId()) {
            case R.id.bt_s_ok:
                if (dialogClickImp != null) {
                    dialogClickImp.onBtClick(BT_CLICK);
                }
                cancel();
                break;
            case R.id.click_linear:
                if (dialogClickImp != null) {
                    dialogClickImp.onBtClick(LINEAR_CLICK);
                }
                cancel();
                break;
            case R.id.bt_s_no:
                if (dialogClickImp != null) {
                    dialogClickImp.onBtClick(CANCLE_CLICK);
                }
                cancel();
                break;

        }
    }


    public interface dialogShowListern {
        void showDo(DialogInterface dialog);
    }
}
