/*
 * Handles each gesture from down to up itself. Down records the time. A move 500 ms or more after
 * down fires the long-click once. On up, nothing more runs if the long-click already fired. An up
 * that comes 500 ms or more after down fires the long-click there. Any other up is hit-tested by
 * spanAt, which runs the span under the finger or else the click listener. Because a still finger
 * produces no move events, a long press on it fires only when the finger lifts.
 */
package com.midebex.cjdg.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch handling for a text view with clickable spans (topics, links) that also has its own
 * click and long-click: a tap on a span runs the span, a tap elsewhere runs the click listener,
 * and a long press runs the long-click listener.
 */
public class CustomTextViewTouchListener implements View.OnTouchListener {

    private final View.OnClickListener clickListener;
    private final View.OnLongClickListener longClickListener;
    /**
     * downTime is the event time of the gesture's down. longHandled stops a second long-click
     * within the same gesture and is reset on each down.
     */
    private long downTime;
    private boolean longHandled;

    public CustomTextViewTouchListener(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On a view that is not a TextView the event is left to the view itself.
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView widget = (TextView) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                longHandled = false;
                // Returning true on down is what makes the rest of the gesture's move and up
                // events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!longHandled && event.getEventTime() - downTime >= 500 && longClickListener != null) {
                    longHandled = true;
                    longClickListener.onLongClick(v);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (longHandled) {
                    return true;
                }
                // Example: down at 1000 ms and up at 1600 ms with no long-click fired during a
                // move gives 600 ≥ 500, so the long-click runs instead of a click.
                if (event.getEventTime() - downTime >= 500 && longClickListener != null) {
                    longClickListener.onLongClick(v);
                    return true;
                }
                ClickableSpan span = spanAt(widget, event);
                if (span != null) {
                    span.onClick(widget);
                } else if (clickListener != null) {
                    clickListener.onClick(v);
                }
                return true;
            default:
                // Cancel and any other action return false, so a cancelled gesture runs no
                // listener.
                return false;
        }
    }

    private static ClickableSpan spanAt(TextView widget, MotionEvent event) {
        CharSequence text = widget.getText();
        Layout layout = widget.getLayout();
        if (!(text instanceof Spannable) || layout == null) {
            return null;
        }
        // Turns the touch point into layout coordinates. Example: x 120 with 20 px left padding
        // and no scroll gives 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spannable) text).getSpans(off, off, ClickableSpan.class);
        // Where spans overlap at the offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
