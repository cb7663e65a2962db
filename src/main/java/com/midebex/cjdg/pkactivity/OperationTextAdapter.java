/*
 * Per-position callbacks to customise an item's TextView and its background view.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.TextView;

public interface OperationTextAdapter {

    void textOperation(TextView tv, int pos);

    void  backGround(View view,int pos);
}
