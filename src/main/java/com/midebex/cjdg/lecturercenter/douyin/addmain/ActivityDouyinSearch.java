/*
 * Shows a search screen titled "搜索" by adding a FragmentDouyinSearch into the id_content container
 * of the shared task-list layout; all search behaviour lives in that fragment.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

/**
 * 说明：抖音搜索
 */
public class ActivityDouyinSearch extends BaseActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_task_list);
    }


    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("name"));
        // Called after the title from the "name" extra, so the fixed "搜索" title is the one that
        // stays.
        setTitle("搜索");

        FragmentDouyinSearch mFragment = new FragmentDouyinSearch();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.id_content, mFragment);
        transaction.commit();

    }


    @Override
    public void onClick(View v) {

    }
}
