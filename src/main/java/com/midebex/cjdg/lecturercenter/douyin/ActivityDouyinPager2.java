/*
 * Full-screen host for the video player: it copies the launching intent's extras into a Bundle
 * under the same keys and attaches one FragmentPlayDouyin to R.id.id_content. setContent draws
 * behind a transparent status bar on Lollipop and later, and getDelegate swaps in the skin-aware
 * AppCompat delegate.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentPlayDouyin;

import java.io.Serializable;
import java.util.List;

/**
 * 抖音Pager
 */
public class ActivityDouyinPager2 extends BaseActivity {

    @Override
    public void setContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Layout-fullscreen plus stable lets content extend under the status bar while insets
            // stay fixed; the transparent colour set next makes the content visible behind it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_play_douyin);

    }

    @Override
    public void initView() {
        String videoId = getIntent().getStringExtra("lecrid");
        String keyStore = getIntent().getStringExtra("keyStore");
        String targetId = getIntent().getStringExtra("targetId");
        String replyCommId = getIntent().getStringExtra("replyCommId");
        // Defaults to -1 when the caller passes no selected position, and that -1 is forwarded to
        // the fragment unchanged.
        int postition = getIntent().getIntExtra("slectPos", -1);
        List<InfoDouyinVideo> list = (List<InfoDouyinVideo>) getIntent().getSerializableExtra("videoLists");

        Bundle bundle = new Bundle();
        bundle.putString("keyStore", keyStore);
        bundle.putInt("slectPos", postition);
        bundle.putString("lecrid", videoId);
        bundle.putString("targetId", targetId);
        bundle.putString("replyCommId", replyCommId);
        // The video list is optional; without it the fragment gets no "videoLists" entry at all
        // rather than a null one.
        if (list != null)
            bundle.putSerializable("videoLists", (Serializable) list);
        FragmentPlayDouyin fragmentPlayDouyin = new FragmentPlayDouyin();
        FragmentManager fm = getSupportFragmentManager();
        fragmentPlayDouyin.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.id_content, fragmentPlayDouyin);
        // The fragment is added once from initView; the activity itself holds no other content.
        ft.commit();
    }

    @Override
    public void onClick(View v) {
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // The returned delegate replaces the default AppCompat delegate for this activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
