/*
 * Full-screen host that places one FragmentPlayDouyin into the content container. The intent's
 * "keyStore", "slectPos" and optional "videoLists" extras become the fragment's arguments. The
 * title comes from keyStore when it is non-empty. getDelegate supplies the skin-aware AppCompat
 * delegate.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;

import java.io.Serializable;
import java.util.List;

public class ActivityDouyinPagerSearch extends BaseActivity   {
    @Override
    public void setContent() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_play_douyin);
    }

    @Override
    public void initView() {
        String keyStore = getIntent().getStringExtra("keyStore");

        if (!TextUtils.isEmpty(keyStore)) {
            setTitle(keyStore);
        }
        // Defaults to -1 when the extra is missing, and that value is still passed to the
        // fragment.
        int slectPOs = getIntent().getIntExtra("slectPos",-1);
        List<InfoDouyinVideo> lists = (List<InfoDouyinVideo>) getIntent().getSerializableExtra("videoLists");
        FragmentPlayDouyin fragment = new FragmentPlayDouyin();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bd = new Bundle();
        bd.putString("keyStore", keyStore);
        bd.putInt("slectPos",slectPOs);
        // The list goes into the arguments only when the extra was present. It can be stored as
        // Serializable because InfoDouyinVideo implements Serializable.
        if(lists!=null)
        bd.putSerializable("videoLists", (Serializable) lists);
        fragment.setArguments(bd);

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.id_content, fragment);
        ft.commit();

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate for this activity instead of the default AppCompat
        // delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onClick(View view) {

    }
}
