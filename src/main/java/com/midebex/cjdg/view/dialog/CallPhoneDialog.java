/*
 * Confirmation dialog for placing a phone call, also used as a base for other yes/no dialogs. The
 * constructor inflates the layout and sets this as click listener on all four buttons, so the text
 * setters work before show; onCreate then installs the view and sizes the window. Only the ok and
 * no buttons act here: ok dials tellPho, no dismisses; subclasses override initView and onClick to
 * change that.
 */
package com.midebex.cjdg.view.dialog;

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
import com.midebex.cjdg.util.CommonUtils;

/**
 * 拨打电话dialog
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    private String tellPho;
    protected Context context;
    protected TextView bt_s_no;
    protected TextView bt_s_ok;
    protected TextView bt_s_delete;
    protected TextView bt_s_look;
    protected TextView conten_tv;
    private View contentView;
    public CallPhoneDialog(Context context) {
        this(context, R.style.phone_dialog);

    }

    /**
     * The prompt is the fixed prefix plus the number, so 123 shows 确定要拨打123.
     */
    public void setTellPho(String tellPho) {
        this.tellPho = tellPho;
        StringBuffer sbf = new StringBuffer();
        sbf.append("确定要拨打");
        sbf.append(tellPho);
        conten_tv.setText(sbf.toString());
    }

    public void setTitle(int title) {
        conten_tv.setText(title);
    }

    public void setTitle(String title) {
        conten_tv.setText(title);
    }


    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // initView is called from this constructor, so an override in a subclass runs before that
        // subclass's own fields are assigned.
        initView(context);
        initListener();
    }

     private void initDialogSize(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The context must be an Activity or the cast throws; if CommonUtils reports 1080 x 1920,
        // the window is 756 x 345, centred and shifted 20 px on x.
        lp.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.18);
        lp.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.7);
        lp.gravity = Gravity.CENTER;
        lp.x = 20;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        initDialogSize(context);
    }

    protected void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.call_phone_dialog_view, null);
        setCanceledOnTouchOutside(true);

        bt_s_no = (TextView) contentView.findViewById(R.id.bt_s_no);
        bt_s_ok = (TextView) contentView.findViewById(R.id.bt_s_ok);
        conten_tv = (TextView) contentView.findViewById(R.id.conten_tv);
        bt_s_delete = (TextView) contentView.findViewById(R.id.bt_s_delete);
        bt_s_look = (TextView) contentView.findViewById(R.id.bt_s_look);

    }

    private void initListener() {
        bt_s_no.setOnClickListener(this);
        bt_s_ok.setOnClickListener(this);
        bt_s_delete.setOnClickListener(this);
        bt_s_look.setOnClickListener(this);
    }

    public void onClick(View v) {
        int key = v.getId();
        switch (key) {
            case R.id.bt_s_ok://拨打电话
                // The dialog stays open after dialing; delete and look clicks fall to default and
                // do nothing.
                CommonUtils.callPhone(context, tellPho);
                break;

            case R.id.bt_s_no:
                dismiss();
                break;

            default:
                break;
        }
    }
}
