/*
 * Dialog showing a title, an info text and an image that BitmapManager loads from mType_img, plus
 * a button that dismisses it. Callers construct it, call the three setters, then show it. onCreate
 * builds the view from those fields and then sizes the window, so setter calls made after the
 * first show do not change what is displayed.
 */
package com.midebex.cjdg.main.deppon.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

public class QaDialogShowInfo extends Dialog {

    private Context context;

    /**
     * Use this constructor, because it is the only one that stores context, and initView and
     * initDialogSize both read that field.
     */
    public QaDialogShowInfo(@NonNull Context context) {
        this(context, R.style.comment_dialog);
        this.context = context;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    private String mTitle;

    public void setmType_img(String mType_img) {
        this.mType_img = mType_img;
    }

    private String mType_img;

    public void setmInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    private String mInfo;

    public QaDialogShowInfo(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sizes the window after content is set: height wraps the content, width is a fraction of the
     * screen width, and the window is centered.
     */
    private void initDialogSize(Context context) {
        Window dialogWindow = QaDialogShowInfo.this.getWindow(); // 得到对话框窗口．
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 窗口的属性

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口的高度
        // 60% of the screen width, e.g. 1080 px gives 648 px; context must be an Activity because
        // of the cast.
        lp.width = (int) (CommonUtils.getWidthPixels((Activity) context) * (0.6));
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    private View initView() {
        // Inflated with a null parent, so the dialog window supplies the root's layout params.
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_deppon_qa_dialog, null);
        TextView tv_info = (TextView) convertView.findViewById(R.id.info);
        TextView tv_title = (TextView) convertView.findViewById(R.id.title);
        ImageView iv_img = (ImageView) convertView.findViewById(R.id.type_img);
        tv_info.setText(mInfo);
        tv_title.setText(mTitle);
        BitmapManager.loadImage(context, mType_img, iv_img);
        TextView tv_btn = (TextView) convertView.findViewById(R.id.btn_quit);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return convertView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here rather than in the constructor so that values set between
        // construction and show are the ones displayed.
        setContentView(initView());
        initDialogSize(context);
    }

}
