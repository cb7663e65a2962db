/*
 * Builds its whole layout in code in the constructor. Both the send button and the keyboard's send
 * action lead to send(), which trims the text, passes it on with the barrage state, then clears
 * the line and closes the dialog.
 */
package com.midebex.cjdg.live.liveroom.roomutil.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The text input of a live room: a line to type in, a "barrage" switch and a send button. Send
 * hands the text (not empty) to the OnTextSendListener, clears the line and closes the dialog.
 */
public class TextMsgInputDialog extends Dialog {

    public interface OnTextSendListener {
        /**
         * tanmuOpen is the barrage checkbox state at the moment of sending.
         */
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private final EditText messageText;
    private final CheckBox barrage;
    private OnTextSendListener mOnTextSendListener;

    /**
     * theme is passed straight to Dialog; the content is the horizontal row built below.
     */
    public TextMsgInputDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        barrage = new CheckBox(context);
        barrage.setText("弹幕");
        messageText = new EditText(context);
        messageText.setSingleLine(true);
        // Makes the keyboard offer a send action, which the editor listener below handles.
        messageText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        Button send = new Button(context);
        send.setText("发送");
        layout.addView(barrage);
        // Zero width with weight 1 lets the input take all the space left between the checkbox and
        // the button.
        layout.addView(messageText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(send);
        setContentView(layout);
        send.setOnClickListener(v -> send());
        messageText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is consumed; any other action returns false and gets the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    /**
     * Optional; without a listener, send still clears the line and closes the dialog.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // Trimmed first, so "  hi " is sent as "hi". Input made only of spaces becomes empty and
        // returns early, leaving the dialog open and its text as typed.
        String msg = messageText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, barrage.isChecked());
        }
        // Cleared before dismissing, so the next time the dialog opens the line is empty.
        messageText.setText("");
        dismiss();
    }
}
