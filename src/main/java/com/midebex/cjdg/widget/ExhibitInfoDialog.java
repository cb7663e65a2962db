/*
 * Shows a centred dialog with a title and a plain-text description, both passed in through setters
 * before the dialog is first shown. onCreate inflates the layout, copies the stored strings into
 * it, and then sizes the window from the host's screen dimensions. Sizing casts the context to
 * Activity, so the context passed in must be an Activity.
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

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;

public class ExhibitInfoDialog extends Dialog {
    /**
     * Assigned only by the one-argument constructor, after it delegates. onCreate uses it for both
     * inflation and sizing.
     */
    private Context context;
    private String  info, mTitle;

    public ExhibitInfoDialog(@NonNull Context context) {
        this(context, R.style.comment_dialog);
        this.context = context;

    }

    public ExhibitInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);


    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence). The value
     * reaches the title view only when onCreate runs, so calls made after the dialog is created
     * change nothing visible.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * The height is half the screen height and the width is 80% of the screen width. For example,
     * a 1080x1920 screen gives a centred window of 864x960.
     */
    private void initDialogSize(Context ctx) {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        int widthPixels = CommonUtils.getHeightPixels((Activity) ctx);
        lp.height = (int) (widthPixels * 0.5);
        lp.width = (int) (CommonUtils.getWidthPixels((Activity) ctx) * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        initDialogSize(context);
    }

    private View initView() {

        View v = LayoutInflater.from(context).inflate(R.layout.view_exhibit_info, null);




        View bt_cancel = v.findViewById(R.id.btn_delete_dialog);

        TextView exhibit_info = (TextView) v.findViewById(R.id.exhibit_info);
        TextView title = (TextView) v.findViewById(R.id.title);



        exhibit_info.setText(info);
        title.setText(mTitle);

        // The close view dismisses the dialog, and setCanceledOnTouchOutside below also lets a tap
        // outside it close the dialog.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitInfoDialog.this.dismiss();

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitInfoDialog.this.dismiss();

            }
        });

        setCanceledOnTouchOutside(true);
        return v;
    }
}
