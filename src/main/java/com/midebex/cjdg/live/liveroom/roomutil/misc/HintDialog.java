/*
 * Wraps AlertDialog.Builder. Builder setters only store values, and show() builds and displays the
 * dialog in one step.
 */
package com.midebex.cjdg.live.liveroom.roomutil.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A notice with a title, a text and one button; the dismiss listener runs when it closes.
 */
public class HintDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String buttonText;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the dialog title.
         */
        public Builder setTittle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * The one button only dismisses the dialog. The dismiss listener therefore runs whether
         * the dialog closes by that button or any other way, such as the back key.
         */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(buttonText, (d, which) -> d.dismiss())
                    .setOnDismissListener(dismissListener)
                    .create();
            dialog.show();
            // Returns the shown dialog so the caller can dismiss it in code.
            return dialog;
        }
    }
}
