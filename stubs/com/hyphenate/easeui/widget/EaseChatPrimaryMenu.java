// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is the chat stand-in: a sent message reaches its chat manager and fails there.
// The input row of the chat screen: the text box and its send button, which hands the typed text on.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText mEditText;
    private final Button mSendButton;

    /** Hears the send button with the typed text. */
    public interface SendListener {
        void onSend(String content);
    }

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        mEditText = new EditText(context);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        addView(mSendButton);
    }

    /** Typed text goes to the listener on send, and the box is emptied. */
    public void setSendListener(final SendListener listener) {
        mSendButton.setOnClickListener(v -> {
            String content = mEditText.getText().toString();
            if (content.length() > 0) {
                mEditText.setText("");
                listener.onSend(content);
            }
        });
    }

    public Button getSendButton() {
        return mSendButton;
    }

    public EditText getEditText() {
        return mEditText;
    }
}
