/*
 * Keeps the largest bottom edge seen in onLayout as the full height. A layout whose bottom is
 * above that edge means the keyboard is shown, and a return to exactly that edge means it is
 * hidden. The first layout reports INIT, and mHasKeyboard makes SHOW and HIDE each fire once per
 * change.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A root layout that tells its listener when the soft keyboard opens or closes, seen as the
 * layout's height shrinking or growing back (the window resizes for the keyboard).
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    /**
     * These states are negative byte values that reach the listener as ints.
     */
    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_INIT = -1;

    private boolean mHasInit;
    private boolean mHasKeyboard;
    /**
     * This is the largest bottom edge seen so far, not the current height.
     */
    private int mHeight;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mHasInit) {
            mHasInit = true;
            // b is the bottom coordinate within the parent, which equals the height when the top
            // is 0.
            mHeight = b;
            if (onKeyboardStateChangedListener != null) {
                // A listener set after the first layout never receives INIT.
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
            }
        } else {
            // The reference only grows: a later, taller layout raises it.
            mHeight = mHeight < b ? b : mHeight;
        }
        // Example: full height 1800 and a layout with b 1100 gives 1800 > 1100, so SHOW fires.
        if (mHasInit && !mHasKeyboard && mHeight > b) {
            mHasKeyboard = true;
            if (onKeyboardStateChangedListener != null) {
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
            }
        }
        // Only an exact match counts as hidden; after SHOW, a bottom of 1500 against 1800 keeps
        // the shown state.
        if (mHasInit && mHasKeyboard && mHeight == b) {
            mHasKeyboard = false;
            if (onKeyboardStateChangedListener != null) {
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
            }
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
