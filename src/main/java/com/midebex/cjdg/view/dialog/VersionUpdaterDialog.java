/*
 * Builds a two-button message dialog and shows it as soon as it is constructed. Every constructor
 * ends in one of the two theme-taking constructors. These store the context and callback, then
 * call init. init inflates the layout, sets the message and button labels, hides the cancel button
 * when cancelTag is false, routes both buttons to onClick, and calls show() itself, so callers
 * never need to. A button click reports a code to the callback and then cancels the dialog.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.util.TextUtil;

public class VersionUpdaterDialog extends Dialog implements View.OnClickListener {
    Context context;
    DialogClickImp dialogClickImp;
    private TextView update, cancle;

    public VersionUpdaterDialog(Context context, String text, DialogClickImp dialogClickImp) {
        // Shows the cancel button (cancelTag true) and uses fixed literal labels for both buttons.
        this(context, R.style.MyDialog1, text, true, "更新", "跳过", dialogClickImp);
    }

    public VersionUpdaterDialog(Context context, String text, boolean cancelTag, DialogClickImp dialogClickImp) {
        // Here the labels come from the string resources R.string.sure and R.string.cancel,
        // through the constructor that takes no label arguments.
        this(context, R.style.MyDialog1, text, cancelTag, dialogClickImp);
    }

    public VersionUpdaterDialog(Context context, String text, boolean cancelTag, String updateStr, String cancleStr, DialogClickImp dialogClickImp) {
        this(context, R.style.MyDialog1, text, cancelTag, updateStr, cancleStr, dialogClickImp);
    }

    /**
     * Codes passed to DialogClickImp.onBtClick: BT_CLICK for the update button and CANCLE_CLICK
     * for the cancel button.
     */
    public static final int BT_CLICK = 6;
    public static final int LINEAR_CLICK = 7;
    public static final int CANCLE_CLICK = 8;


    public VersionUpdaterDialog(Context context, int theme, String text, boolean cancelTag,
                                DialogClickImp dialogClickImp) {
        super(context, theme);
        this.context = context;
        this.dialogClickImp = dialogClickImp;
        init(text, cancelTag, TextUtil.getContent(context, R.string.sure),
                TextUtil.getContent(context, R.string.cancel));

    }

    public VersionUpdaterDialog(Context context, int theme, String text, boolean cancelTag, String updateStr, String cancleStr,
                                DialogClickImp dialogClickImp) {
        super(context, theme);
        this.context = context;
        this.dialogClickImp = dialogClickImp;
        init(text, cancelTag, updateStr, cancleStr);

    }


    private void init(String text, boolean cancelTag, String updateStr, String cancleStr) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.version_updater_dialog, null);
        TextView conten_tv = (TextView) view.findViewById(R.id.conten_tv);
        cancle = ((TextView) view.findViewById(R.id.cancle));
        update = ((TextView) view.findViewById(R.id.update));
        // A touch outside the dialog cancels it without going through onClick, so the callback
        // gets no code in that case.
        setCanceledOnTouchOutside(true);
        update.setText(updateStr);
        cancle.setText(cancleStr);
        conten_tv.setText(text);
        // When cancelTag is false the cancel button is GONE rather than invisible, so it takes no
        // layout space and update is the only button.
        if (!cancelTag) {
            cancle.setVisibility(View.GONE);
        }
        update.setOnClickListener(this);
        cancle.setOnClickListener(this);
        setContentView(view);
        if (context != null) {
            try {
                show();
            } catch (Exception e) {
                // showing may fail if the host window is no longer valid
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other view falls to default and is ignored.
        switch (v.getId()) {
            case R.id.update:
                if (null != dialogClickImp) {
                    dialogClickImp.onBtClick(BT_CLICK);
                }
                // The callback runs before cancel(), so it is invoked while the dialog is still
                // showing.
                cancel();
                break;
            case R.id.cancle:
                if (null != dialogClickImp) {
                    dialogClickImp.onBtClick(CANCLE_CLICK);
                }
                cancel();
                break;

            default:
                break;
        }
    }

}
