/*
 * Hosts FragmentNewTaskList in the id_content container, titled from the "name" intent extra.
 * initView sets the fragment's isPrepared and isVisible flags before adding it, so the fragment
 * treats itself as ready and visible at once. Task results are forwarded to the fragment, and the
 * menu opens ActivityNewTaskHistory.
 */
package com.midebex.cjdg.task;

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
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.main.ActivityNewTaskHistory;
import com.midebex.cjdg.main.FragmentNewTaskList;

import java.util.List;

public class ActivityTaskList extends BaseActivity {

    /**
     * Created in initView, so onTaskListBack must not be called before initView has run.
     */
    FragmentNewTaskList sl;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_task_list);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("name"));
        sl = new FragmentNewTaskList();
        FragmentManager fm0 = getSupportFragmentManager();
        FragmentTransaction ft0 = fm0.beginTransaction();
        sl.isPrepared = true;
        sl.isVisible = true;
        ft0.add(R.id.id_content, sl);
        ft0.commit();

        // Records a module type on a new CountlyConfig instance.
        CountlyConfig.newInstance().setModuleType(49);
    }

    /** A page of tasks from TaskGetList goes to the list fragment. */
    public void onTaskListBack(List<InfoTask> list, boolean needClear) {
        sl.onTaskListBack(list, needClear);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.task_title, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only task_menu does anything.
        if (item.getItemId() == R.id.task_menu) {
            startActivity(new Intent(mcontext, ActivityNewTaskHistory.class));
        }
        return true;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onClick(View v) {

    }

}
