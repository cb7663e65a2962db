/*
 * Shows a bottom-anchored sheet with up to three caller-labelled option rows and an optional
 * cancel row, and reports which option was tapped. Every constructor funnels into the theme-taking
 * one, which stores the callback and runs init. init builds the rows, hides any row whose label is
 * null or empty, and calls show() itself, so constructing the dialog is enough to display it.
 * onClick maps each option row's view id to POS_BT1, POS_BT2 or POS_BT3 for the DialogClickImp
 * callback and then cancels; the cancel row only cancels.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;

public class BottomDialog extends Dialog implements View.OnClickListener {

    Context context;

    DialogClickImp dialogClickImp;

    /**
     * Single-option form: the second and third labels are passed as null, so their rows are
     * hidden. For example, new BottomDialog(ctx, "A", true, cb) shows row A and the cancel row.
     */
    public BottomDialog(Context context, String one, boolean isCanle, DialogClickImp dialogClickImp) {
        this(context, R.style.dialog_choose, one, null, null, isCanle, dialogClickImp);
    }

    public BottomDialog(Context context, String one, String two, boolean isCanle, DialogClickImp dialogClickImp) {
        this(context, R.style.dialog_choose, one, two, null, isCanle, dialogClickImp);
    }

    public BottomDialog(Context context, String one, String two, String thr, boolean isCanle, DialogClickImp dialogClickImp) {
        this(context, R.style.dialog_choose, one, two, thr, isCanle, dialogClickImp);
    }

    /**
     * The callback is stored before init because init shows the dialog at once.
     */
    public BottomDialog(Context context, int theme, String one, String two, String thr, boolean isCanle, DialogClickImp dialogClickImp) {
        super(context, theme);
        this.context = context;
        this.dialogClickImp = dialogClickImp;
        init(one, two, thr, isCanle);
    }

    private void init(String one, String two, String thr, boolean isCanle) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.message_chose_send_forum1, null);
        setCancelable(true);
        // The window attributes are edited in place to anchor the sheet at the bottom edge with no
        // horizontal offset or margin.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.y = -500;
        p.horizontalMargin = 0f;
        p.gravity = Gravity.BOTTOM;
        // A minimum width far above any screen width makes the content stretch as wide as the
        // window allows.
        layout.setMinimumWidth(10000);
        this.setContentView(layout);
        layout.findViewById(R.id.diver1);
        View diver2 = layout.findViewById(R.id.diver2);
        layout.findViewById(R.id.diver3);
        View diver4 = layout.findViewById(R.id.diver4);
        TextView bt_s_ok = (TextView) layout.findViewById(R.id.take_picture);
        TextView bt_s_no = (TextView) layout.findViewById(R.id.take_video);
        TextView bt_s_delete = (TextView) layout.findViewById(R.id.chose_photo_album);
        TextView bt_s_look = (TextView) layout.findViewById(R.id.cancle);
        bt_s_no.setOnClickListener(this);
        bt_s_ok.setOnClickListener(this);
        bt_s_look.setOnClickListener(this);
        bt_s_delete.setOnClickListener(this);

        // When isCanle is false, the fourth divider is hidden together with the cancel row.
        if (isCanle) {
            bt_s_look.setVisibility(View.VISIBLE);
            bt_s_look.setText("取 消");
        } else {
            diver4.setVisibility(View.GONE);
            bt_s_look.setVisibility(View.GONE);
        }

        // A label counts as present only when it is non-null and non-empty. With one = "A" and two
        // = "", only row A remains, and diver2 is hidden along with the second row.
        if (one != null && one.length() > 0) {
            bt_s_ok.setVisibility(View.VISIBLE);
            bt_s_ok.setText(one);
        } else {
            bt_s_ok.setVisibility(View.GONE);
        }

        if (two != null && two.length() > 0) {
            bt_s_no.setVisibility(View.VISIBLE);
            bt_s_no.setText(two);
        } else {
            diver2.setVisibility(View.GONE);
            bt_s_no.setVisibility(View.GONE);
        }

        if (thr != null && thr.length() > 0) {
            bt_s_delete.setVisibility(View.VISIBLE);
            bt_s_delete.setText(thr);
        } else {
            bt_s_delete.setVisibility(View.GONE);
        }

        show();
    }

    /**
     * Codes passed to onBtClick: 1 for take_picture, 2 for take_video and 3 for chose_photo_album.
     */
    public static final int POS_BT1 = 1;
    public static final int POS_BT2 = 2;
    public static final int POS_BT3 = 3;

    @Override
    public void onClick(View v) {
        // Option rows call dialogClickImp without a null check, so those rows need a non-null
        // callback from the constructor.
        switch (v.getId()) {
            case R.id.take_picture:
                dialogClickImp.onBtClick(POS_BT1);
                cancel();
                break;
            case R.id.take_video:
                dialogClickImp.onBtClick(POS_BT2);
                cancel();
                break;
            case R.id.cancle:
                cancel();
                break;
            case R.id.chose_photo_album:
                dialogClickImp.onBtClick(POS_BT3);
                cancel();
                break;
        }
    }

}
