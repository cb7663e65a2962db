/*
 * Opens a Douyin-style personal page by hosting a FragmentNewDouyinMy in id_content. The "userId"
 * and "lecrid" extras are passed to it as arguments, with from set to 1. On API 21 and later, the
 * window is drawn edge to edge behind a transparent status bar before the layout is set.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.TextUtil;

/**
 * 说明：用户信息
 */
public class ActivityDouyinUserInfo extends BaseActivity {

    @Override
    public void setContent() {
        // Status and navigation bar colour calls need API 21, so older devices keep the default
        // window styling.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
            TextUtil.setStatusBar(getResources().getColor(R.color.douyin_back_color), this);
        }

        setContentView(R.layout.activity_douyin_userinfo);
    }

    @Override
    public void initView() {

        getIntent().getStringExtra("name");
        setTitle("个人主页");

        String userId = getIntent().getStringExtra("userId");
        String lecrid = getIntent().getStringExtra("lecrid");
        LogUtile.LogE("---------", "userId=" + userId + "      lecrid=" + lecrid);

        FragmentNewDouyinMy mFragmentDouyinMy = new FragmentNewDouyinMy();

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("lecrid", lecrid);
        bundle.putInt("from", 1);
        mFragmentDouyinMy.setArguments(bundle);


        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment's isPrepared and isVisible flags are set directly before it is committed,
        // not left for the fragment to set itself.
        mFragmentDouyinMy.isPrepared = true;
        mFragmentDouyinMy.isVisible = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        transaction.add(R.id.id_content, mFragmentDouyinMy);
        transaction.commit();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling.
        finish();
    }
}
