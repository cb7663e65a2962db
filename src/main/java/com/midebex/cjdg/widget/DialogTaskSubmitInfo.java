/*
 * Two-button confirmation dialog that cannot be dismissed by back or outside touches. Cancel
 * reports CANCLE_POS to the optional DialogClickImp and closes. OK closes, reports OK_POS, then
 * finishes the host Activity. The content is built in onCreate and the window is sized to
 * 280x180dp, centered.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.util.ViewUtile;

/**
 *
 * 是否提交作业的提示框，点击 确认 后关闭当前页面
 */
public class DialogTaskSubmitInfo extends Dialog {

    /**
     * Assigned only by the constructors that do not take a theme id.
     */
    private Context context;
    /**
     * Optional; when null, the buttons only close the dialog, and OK still finishes the Activity.
     */
    DialogClickImp  callback;
    public DialogTaskSubmitInfo(Context context, int themeResId ) {
        super(context, themeResId);
    }
    /**
     * Codes passed to callback.onBtClick: 1 for cancel, 2 for ok.
     */
    public final int CANCLE_POS=1;
    public final int OK_POS =2;

    public DialogTaskSubmitInfo(Context context) {
        this(context, R.style.sign_dialog);
        this.context=context;
    }

    public DialogTaskSubmitInfo(Context context, DialogClickImp imp){
        this(context, R.style.sign_dialog);
        this.context=context;
        this.callback = imp;
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewUtile.dp2px(180.0F,context);
        lp.width = ViewUtile.dp2px(280.0F,context);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private View initView(final Context context) {
        // Neither the back key nor an outside touch closes the dialog; only the two buttons do.
        setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_task_cancel_info, null);
        TextView cancel =layout.findViewById(R.id.cancel);
        TextView ok =layout.findViewById(R.id.ok);
        cancel .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the callback before dismissing, the reverse of the OK order
                // below.
                if(callback!=null)
                    callback.onBtClick(CANCLE_POS);
                dismiss();
            }
        });
        ok .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK dismisses, then notifies the callback, then casts context to Activity and
                // finishes it, so the dialog must be created with an Activity.
                dismiss();
                if(callback!=null)
                    callback.onBtClick(OK_POS);
                ((Activity)context).finish();

            }
        });
        return layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(initView(context));
        // Sizing runs after setContentView, using the context stored by the constructor.
        initDialogSize(context);
    }
}
