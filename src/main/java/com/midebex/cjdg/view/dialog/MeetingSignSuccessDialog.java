/*
 * Shows a fixed confirmation dialog whose content is inflated in the constructor and attached in
 * onCreate, then sized to 48% of the screen height and 80% of its width. Both the close area and
 * the confirm button simply dismiss it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;

public class MeetingSignSuccessDialog extends Dialog {
    private Context context;
    private View view;

    public MeetingSignSuccessDialog(Context context) {
        this(context, R.style.dialog_meeting_style);
    }

    /**
     * The view is inflated and wired here, before onCreate, so the listeners exist by the time
     * setContentView attaches the view.
     */
    public MeetingSignSuccessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Height is truncated from a double and width uses integer math; e.g. a 1080x1920 screen
        // gives a 921-pixel height (921.6 cut down) and an 864-pixel width.
        lp.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.48);
        lp.width = CommonUtils.getWidthPixels((Activity) context) * 8 / 10;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_meeting_sign_dialog, null);
        LinearLayout dialog_close = view.findViewById(R.id.dialog_close);
        TextView sure = view.findViewById(R.id.sure);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        initDialogSize(context);
    }
}
