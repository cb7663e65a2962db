/*
 * Gives every DialogEvent callback except isSure an empty body, so a subclass must implement only
 * confirm and overrides the rest as needed.
 */
package com.midebex.cjdg.main;

import android.widget.Button;
import android.widget.TextView;

public  abstract class ExtendDialogEvent implements DialogEvent {
    @Override
    public abstract void isSure();

    @Override
    public void isCancle() {

    }

    @Override
    public void setOneTitle(TextView tv_title) {

    }

    @Override
    public void setTwoTitle(TextView tv_title) {

    }

    @Override
    public void setSureName(Button btn) {

    }

    @Override
    public void setCancleName(Button btn) {

    }
}
