/*
 * Clickable text span that forwards clicks to an optional listener and draws itself in a fixed
 * color without underline, with a gray background while marked pressed. setPressed only stores the
 * flag, and updateDrawState reads it at the next redraw, so a change shows only once the text is
 * drawn again.
 */
package com.midebex.cjdg.main.deppon.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.midebex.cjdg.R;

public class ShowAllSpan extends ClickableSpan {

    private OnAllSpanClickListener clickListener;
    public ShowAllSpan( Context context, OnAllSpanClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    private Context context;
    public interface OnAllSpanClickListener{
        public void onClick(View widget);
    }
    @Override
    public void onClick(View widget) {
        // With a null listener, a click does nothing.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    private boolean isPressed = false;

    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed) {
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        // Text color is the same in both states; the underline that ClickableSpan draws by default
        // is turned off.
        ds.setColor(context.getResources().getColor(R.color.deppon_main_tv_select));
        ds.setUnderlineText(false);

    }
}
