/*
 * Copy-and-delete menu that holds no comment of its own. It asks OnCommentEditListener for the
 * text to copy and leaves deletion entirely to the listener. It reuses the dialog_comment layout
 * and a centred window 65% of the display wide, both set up in onCreate. The delete row is always
 * shown.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.ViewLoading;

public class CommentEditDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnCommentEditListener onCommentEditListener;
    /**
     * Optional: startLoading and stopLoading do nothing when it is null.
     */
    private ViewLoading loading;

    public void setViewLoading(ViewLoading loading) {
        this.loading = loading;
    }

    private int pos;

    public void setOnCommentEditListener(OnCommentEditListener onCommentEditListener) {
        this.onCommentEditListener = onCommentEditListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private void stopLoading() {
        if (loading != null) loading.stop();
    }

    private void startLoading() {
        if (loading != null) loading.load(true);
    }

    public CommentEditDialog(@NonNull Context context) {
        super(context, R.style.comment_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window window = getWindow();
        Display mDisplay = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (mDisplay.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }

    private void initView() {
        TextView copyTv = findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView deleteTv = findViewById(R.id.deleteTv);
        deleteTv.setVisibility(View.VISIBLE);
        deleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyTv:
                ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Nothing is copied when there is no listener, no clipboard service, or onCopy
                // returns null or empty text. The dialog closes in each of these cases.
                if (onCommentEditListener != null && copy != null) {
                    String text = onCommentEditListener.onCopy();
                    if (!TextUtils.isEmpty(text)) {
                        copy.setText(text);
                    }
                }
                dismiss();
                break;
            case R.id.deleteTv:
                // The indicator is started here, but this class never calls stopLoading, so
                // stopping it is left to code outside the dialog.
                startLoading();
                if (onCommentEditListener != null) {
                    onCommentEditListener.onDel();
                }
                dismiss();
                break;
        }
    }

    /**
     * onCopy supplies the text for the clipboard; onDel carries out the deletion.
     */
    public interface OnCommentEditListener {

        String onCopy();

        void onDel();
    }
}
