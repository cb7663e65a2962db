/*
 * Lists the courses of a checkpoint and lets the user pick one. initView reads the "InfoLevel"
 * extra, sets up the list and starts TaskCkExerciseCourseList with an empty key. Its result
 * arrives at onListBack, which replaces the list contents. A tap either returns the course to the
 * caller, when the screen was opened for a result, or opens the course details screen. Searching
 * stores the key and reloads with it, while pull-to-refresh always reloads with an empty key.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 选择课程
 */
public class ActivityChooseCourse extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    WrapAdapter adapter;
    /**
     * The list shared by reference with AdapterChooseCourse; onListBack changes it in place so the
     * adapter sees the new rows.
     */
    List<CourseInfo> list = new ArrayList<>();
    public InfoLevel infoLevel;
    /**
     * Last search text, handed back to the search dialog so it opens with that text; onDelKey sets
     * it to "".
     */
    String keyStore;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_choose_course);
    }

    @Override
    public void initView() {
        setTitle(R.string.chose_course);

        infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        AdapterChooseCourse adapterPath = new AdapterChooseCourse(this, list);

        recycleview.setAdapter(adapterPath);
        adapterPath.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int clickPos) {
                // Opened for a result, the tapped course goes back as "CourseInfo".
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("CourseInfo", list.get(clickPos)));
                    finish();
                    return;
                }
                Intent intent = new Intent(mcontext,ActivityCourseDetails.class);
                // Passes the course together with "4" for both "interface_type" and "tag" to the
                // details screen.
                intent.putExtra("course",list.get(clickPos));
                intent.putExtra("interface_type","4");
                intent.putExtra("tag","4");

                startActivity(intent);
            }
        });

        // Keeps the adapter that recycleview returns after setAdapter, a WrapAdapter, so that
        // onListBack notifies that object.
        adapter = recycleview.getAdapter();
        swip_view.setOnRefreshListener(this);
        loading_views.load(false);
        new TaskCkExerciseCourseList(this, infoLevel.getCheckpointId(), "").start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_menu) {
            loadToolBarSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadToolBarSearch() {
        DialogBarSearch dialogBarSearch = new DialogBarSearch(ActivityChooseCourse.this, getContent(R.string.tv_text_input_course_name), keyStore, new BarSearchCallBack() {

            @Override
            public void onSearch(String key) {
                keyStore = key;
                // Shows the loading view the same way as initView, but with true instead of false.
                loading_views.load(true);
                new TaskCkExerciseCourseList(ActivityChooseCourse.this, infoLevel.getCheckpointId(), key).start();
            }

            @Override
            public void onDelKey() {
                keyStore = "";
            }
        });

        dialogBarSearch.show();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Reloads with an empty key, whatever keyStore holds.
        new TaskCkExerciseCourseList(this, infoLevel.getCheckpointId(), "").start();
    }

    public void onListBack(List<CourseInfo> listBack) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        // The list is always cleared first, so a null or empty result leaves no rows and shows
        // no_content_view.
        list.clear();

        if (listBack != null && listBack.size() > 0) {
            list.addAll(listBack);
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
