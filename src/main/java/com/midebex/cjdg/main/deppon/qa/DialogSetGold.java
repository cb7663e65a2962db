/*
 * Asks for a gold amount in a themed dialog and reports the outcome through DialogClickImplDeppon.
 * Confirm sends BT_CLICK with the parsed amount, and cancel sends CANCLE_CLICK with -1. The dialog
 * never dismisses itself; the receiver gets it so it can close it. Only the two-argument listener
 * constructor builds the content view and stores the context. onCreate later sizes the window from
 * that context.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.UtileUse;

public class DialogSetGold extends Dialog {

    /**
     * Button codes passed as btn, letting one callback tell confirm from cancel.
     */
    public final static int BT_CLICK = 6;
    public final static int CANCLE_CLICK = 8;
    DialogClickImplDeppon dialogClickImp;
    Context context;

    public DialogSetGold(@NonNull Context context, DialogClickImplDeppon dialogClickImp) {
        // The theme constructor runs first, so the fields are set after super returns.
        // initDialogView therefore uses the parameter rather than the field.
        this(context, R.style.dialog_douyin_gold);
        this.dialogClickImp = dialogClickImp;
        this.context = context;
        initDialogView(context);
    }

    public DialogSetGold(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogSetGold(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs when the dialog is first shown, after the constructor has stored context.
        initDialogSize(context);
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Casting to Activity means the dialog must be created with an Activity context. It takes
        // 25% of the screen height and 60% of its width.
        lp.height = (int) (CommonUtils.getHeightPixels((Activity) context)*0.25);
        lp.width = (int) (CommonUtils.getWidthPixels((Activity) context)*0.6); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initDialogView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qa_gold_deppon, null);

        TextView widget = (TextView) contentView.findViewById(R.id.widget);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        EditText gold_num = (EditText) contentView.findViewById(R.id.gold_num);
        widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogClickImp){
                    String numText = gold_num.getText().toString();
                    // -1 is the sentinel for empty input, which lets the receiver ignore a confirm
                    // with no amount.
                    int nums = -1;//防止不输入也触发
                    // Any text longer than six characters is capped at 1000000 before parsing. For
                    // example, "1234567" gives 1000000, while "123456" is parsed as 123456.
                    if (UtileUse.notEmpty(numText) && numText.length() > 6) {//防止金币超过最大设置
                            nums = 1000000;
                    } else if (UtileUse.notEmpty(numText)) {
                        nums = Integer.parseInt(numText);
                    }
                    dialogClickImp.onBtClick(DialogSetGold.this,BT_CLICK,nums);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogClickImp){
                    dialogClickImp.onBtClick(DialogSetGold.this,CANCLE_CLICK,-1);
                }
            }
        });
        // Hides the keyboard on every dismissal, whether it comes from a callback receiver or from
        // a back press.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UtileUse.hideSoftKeyboard(context,gold_num);
            }
        });

        setContentView(contentView);

    }

}
