/*
 * Reuses the call dialog as a delete-all-labels prompt: the initView override relabels and hides
 * buttons, and every click just dismisses.
 */
package com.midebex.cjdg.view.dialog;

import android.content.Context;
import android.view.View;

import com.midebex.cjdg.view.PictureTagLayout;
import com.midebex.cjdg.view.PictureTagView;

/**
 * 用于编辑时候的拖动进入删除过程
 */
public class EditLabelDialog extends CallPhoneDialog {
    private PictureTagView pictureTagView;
    private PictureTagLayout pictureTagLayout;

    public EditLabelDialog(Context context) {
        super(context);

    }

    public void setPictureTagView(PictureTagView pictureTagView) {
        this.pictureTagView = pictureTagView;
    }

    public void setPictureTagLayout(PictureTagLayout pictureTagLayout) {
        this.pictureTagLayout = pictureTagLayout;
    }


    @Override
    public void onClick(View v) {
        // Ignores which button was pressed.
        dismiss();
    }

    @Override
    protected void initView(Context context) {
        // Runs from the base constructor after the base has found all four buttons, so the fields
        // used here are already set.
        super.initView(context);
        bt_s_delete.setVisibility(View.VISIBLE);
        bt_s_look.setVisibility(View.GONE);
        bt_s_ok.setText("取消");
        bt_s_no.setVisibility(View.GONE);
        conten_tv.setText("确定要删除所有标签");

    }
}
