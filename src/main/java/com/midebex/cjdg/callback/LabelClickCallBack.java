package com.midebex.cjdg.callback;

import android.view.View;

import com.midebex.cjdg.labbean.LabelTagModel;

public interface LabelClickCallBack {
    public void onLabelClick(View view, LabelTagModel model);
}
