/*
 * Hosts FragmentNewV6Active in id_content with skip mode on, and sets module type 50 on
 * CountlyConfig. Choosing any menu item opens the finished-activities list, using the V6 screen
 * when CjdgApplacation.isV6App() is true. The skin delegate handles inflation, as in
 * ActivityNewActivity.
 */
package com.midebex.cjdg.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.main.FragmentNewV6Active;
import com.midebex.cjdg.util.TextUtil;

public class ActivityNewSingleActive extends BaseActivity {


    @Override
    public void setContent() {
        setContentView(R.layout.activity_single_active);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("name");
        setTitle(title);
        FragmentNewV6Active fragment = new FragmentNewV6Active();
        // Skip mode is set before the fragment is added, alongside the prepared and visible flags.
        fragment.setModeSkip(true);
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment.isPrepared = true;
        fragment.isVisible = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.id_content, fragment);
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // add may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        CountlyConfig.newInstance().setModuleType(50);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TextUtil.setStatusBar(getResources().getColor(R.color.tool_bar_bg_night),this);
        getMenuInflater().inflate(R.menu.task_title, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item leads here; the build type alone picks the finished-list screen.
        if (CjdgApplacation.isV6App()) {
            startActivity(new Intent(mcontext, ActivityV6AppFinishActivity.class));
        } else {
            startActivity(new Intent(mcontext, ActivityFinishActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Replaces the default AppCompat delegate with the skin library's delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
