/*
 * A modal password prompt: onCreate inflates the layout, sizes the window from the screen and
 * wires the two buttons to this dialog's onClick. On confirm, the trimmed non-empty text goes to
 * the registered IDialogDataCallback before the dialog closes; cancel just closes it.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IDialogDataCallback;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;

public class PassWordCheckDialog extends Dialog implements View.OnClickListener {
    private TextView ok;
    private TextView cancel;
    /**
     * Optional; if it is null, confirm closes the dialog without reading or checking the password.
     */
    private IDialogDataCallback iRightBtnListener;
    private Context context;
    private EditText password;

    public PassWordCheckDialog(Context context) {
        this(context, R.style.phone_dialog);
        this.context = context;
    }

    public void setiRightBtnListener(IDialogDataCallback iRightBtnListener) {
        this.iRightBtnListener = iRightBtnListener;
    }

    public PassWordCheckDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because it fills the ok and cancel fields that
        // initListener relies on.
        setContentView(initView(context));
        initDialogSize(context);
        initListener();
    }

    /**
     * The context must be an Activity, or the casts below throw ClassCastException.
     */
    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Example: if CommonUtils reports 1920 high and 1080 wide, the window is 422 pixels tall
        // (1920 × 0.22 = 422.4, truncated) and 756 wide.
        layoutParams.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.22);
        layoutParams.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.7);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(layoutParams);
    }

    private View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_password_check, null);
        ok = (TextView) view.findViewById(R.id.ok);
        cancel = (TextView) view.findViewById(R.id.cancel);
        password = (EditText) view.findViewById(R.id.password);
        return view;
    }

    private void initListener() {
        if (ok != null) {
            ok.setOnClickListener(this);
        }
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // An empty or whitespace-only entry shows a toast and returns early, so the dialog stays
        // open for another try.
        if ((view == ok) && iRightBtnListener != null) {
            String passwordStr = password.getText().toString().trim();
            if (TextUtils.isEmpty(passwordStr)) {
                ToastUtil.toast(context, "密码不能为空");
                return;
            }
            iRightBtnListener.onDataCallback(passwordStr);
        }
        // Reached for cancel, for a valid confirm, and for confirm when no callback is set.
        dismiss();
    }
}
