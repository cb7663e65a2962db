/*
 * Bottom-anchored rating dialog with four options, each calling one OnEvaluateListener method and
 * then closing. Unlike the other dialogs here, the layout is inflated and set as content in the
 * constructor, through initDialog, initDialogView and initListener. onCreate only sizes the
 * window, so building and sizing happen at different times. Sizing casts the context to Activity.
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
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;

/**
 *
 * 讲课作（响应）
 */
public class EvaluateDialog extends Dialog implements View.OnClickListener {


    /**
     * May be null, in which case the options do nothing and the dialog stays open.
     */
    private OnEvaluateListener onEvaluateListener;
    private Context context;


    public EvaluateDialog(Context context, OnEvaluateListener onEvaluateListener) {
        this(context, R.style.phone_dialog);
        this.context = context;
        this.onEvaluateListener = onEvaluateListener;
        initDialog(context);
    }

    private void initDialog(Context context) {

        // With a null context no content or listeners are set up.
        if (context == null) return;
        initDialogView(context);
    }


    /**
     * Used directly, this constructor builds no content and stores no listener or context.
     */
    public EvaluateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    private void initDialogView(final Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_pop_booth_display,
                null);
        initListener(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the window size is set here because the content was already attached in the
        // constructor.
        initDialogSize(context);
    }

    /**
     * context must be an Activity. The height is 20% of the screen height (for example 1920px
     * gives 384px), and the width is the full screen width.
     */
    private void initDialogSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.2);
        lp.width = CommonUtils.getWidthPixels((Activity) context);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
    }

    private void initListener(View layout) {
        // The ids excellent, good, pass and unpass decide which callback runs.
        LinearLayout excellentLayout = layout.findViewById(R.id.excellent);
        LinearLayout goodLayout = layout.findViewById(R.id.good);
        LinearLayout passLayout = layout.findViewById(R.id.pass);
        LinearLayout unpassLayout = layout.findViewById(R.id.unpass);
        excellentLayout.setOnClickListener(this);
        goodLayout.setOnClickListener(this);
        passLayout.setOnClickListener(this);
        unpassLayout.setOnClickListener(this);
        Window window = getWindow();
        // With this flag and no FLAG_NOT_FOCUSABLE, Android treats the window as not needing the
        // input method.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        // Returning early also skips dismiss, so without a listener the four options cannot close
        // the dialog.
        if (onEvaluateListener == null) return;
        // excellent calls OnExcellenceListener, good calls OnGoodListener, pass calls
        // OnWellListener and unpass calls onBadListener; any other id calls nothing but still
        // reaches dismiss.
        switch (v.getId()) {
            case R.id.excellent:
                onEvaluateListener.OnExcellenceListener();
                break;
            case R.id.good:
                onEvaluateListener.OnGoodListener();
                break;
            case R.id.pass:
                onEvaluateListener.OnWellListener();
                break;
            case R.id.unpass:
                onEvaluateListener.onBadListener();
                break;
            default:
                break;
        }
        // Runs after the callback for every click once a listener is set.
        dismiss();
    }


    public interface OnEvaluateListener {

        /**
         * 优秀
         */
        void OnExcellenceListener();

        /**
         * 良好
         */
        void OnGoodListener();

        /**
         * 合格
         */
        void OnWellListener();

        /**
         * 不合格
         */
        void onBadListener();

    }

}
