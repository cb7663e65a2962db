/*
 * Shows a centered reward prompt dialog with a close button and a button that opens
 * ActivityLectureRewardDetail. The layout is inflated in onCreate, and the window is sized right
 * after setContentView. The DOUYIN extra carries whatever setDouYIN last stored, read at the
 * moment the button is tapped.
 */
package com.midebex.cjdg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityLectureRewardDetail;
import com.midebex.cjdg.util.ViewUtile;

/**
 *
 *  悬浮框打赏
 */
public class DialogLectureRewardGold extends Dialog {

    /**
     * Assigned only by the one-argument constructor; it is used to inflate the layout and start
     * the detail activity.
     */
    private Context context;

    /**
     * False until setDouYIN is called; because it is read at tap time, setting it after show()
     * still takes effect.
     */
    private boolean isDouYIN;

    public void setDouYIN(boolean DouYIN) {
        isDouYIN = DouYIN;
    }

    public DialogLectureRewardGold(@NonNull Context context) {
        this(context, R.style.comment_dialog);
        this.context = context;
    }

    public DialogLectureRewardGold(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is a fixed 208dp converted through ViewUtile.dp2px, while the height follows the
        // content.
        lp.width = ViewUtile.dp2px(208.0F, context);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = initView();

        // initDialogSize runs after the content view is set, so the window attributes apply to the
        // inflated layout.
        setContentView(layout);
        initDialogSize(context);

    }


    private View initView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_lecture_reward_gold, null);
        TextView mBtDeleteDialog = layout.findViewById(R.id.btn_delete_dialog);
        TextView mBtCommentSure = layout.findViewById(R.id.btn_scan_reward);
        mBtDeleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtCommentSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is launched first and the dialog is dismissed afterwards.
                Intent rewardGold = new Intent(context, ActivityLectureRewardDetail.class);
                rewardGold.putExtra("DOUYIN", isDouYIN);
                context.startActivity(rewardGold);
                dismiss();
            }
        });

        return layout;
    }
}
