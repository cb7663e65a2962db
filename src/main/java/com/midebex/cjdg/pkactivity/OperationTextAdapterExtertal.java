/*
 * Gives both callbacks empty bodies, so a subclass overrides only the one it needs.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.TextView;

public abstract class OperationTextAdapterExtertal implements OperationTextAdapter{
    @Override
    public void textOperation(TextView tv, int pos) {

    }

    @Override
    public void backGround(View view, int pos) {

    }

}
