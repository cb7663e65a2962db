/*
 * An activity whose content setup, view setup and click handler are all empty, so it sets no
 * layout.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

import com.midebex.cjdg.BaseActivity;

/**
 * 工具箱
 */
public class ActivityPkTools extends BaseActivity {

    @Override
    public void setContent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
