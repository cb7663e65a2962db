/*
 * Shows the task home tab: counts of this week's and historical tasks and a list of task groups
 * fetched in the background. lazyLoad calls TaskGetData, which starts two tasks whose results come
 * back through onHomeDataReturn and onTaskListBack. The list field is shared with
 * AdapterNewTaskHomeList, so the callbacks change it and notify through the WrapAdapter taken from
 * the recycler view. Taps open the task subclass, all-task history or search screens.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentNewTaskHome extends BaseFragment {
    /**
     * Views are bound by afinal's ViewInject annotation; the two with click set route taps to
     * onClick.
     */
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.tv_this_week_task_num)
    TextView tv_this_week_task_num;
    @ViewInject(id = R.id.tv_this_history_task_num)
    TextView tv_this_history_task_num;
    @ViewInject(id = R.id.week_task)
    RelativeLayout week_task;
    @ViewInject(click = "onClick", id = R.id.all_task)
    RelativeLayout all_task;
    @ViewInject(click = "onClick", id = R.id.search_layout)
    RelativeLayout search_layout;

    WrapAdapter adapter;
    private boolean unReadNumChange;
    private List<NewTaskInfo> list = new ArrayList<>();
    private int index = 1;
    private int classify = -1;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_task_home, null);
    }

    @Override
    protected void initView(View view) {
        // Needed for onCreateOptionsMenu to be called and the task menu to appear.
        setHasOptionsMenu(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);
        AdapterNewTaskHomeList adapterTaskList = new AdapterNewTaskHomeList(getActivity(), list);
        recycleview.setAdapter(adapterTaskList);
        // Later notifications go through the adapter the view returns, a WrapAdapter, not through
        // adapterTaskList directly.
        adapter = recycleview.getAdapter();
        request_search_text.setHint("搜索任务");
        adapterTaskList.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                NewTaskInfo bean = list.get(position);
                // Only the first row's templateFlag is passed, so each group needs at least one
                // row or get(0) throws.
                NewTaskInfo.RowsBean rowsBean = bean.getRows().get(0);
                Intent intent = new Intent(getActivity(), ActivityNewTaskSubClass.class);
                intent.putExtra("title", bean.getName());
                intent.putExtra("templateFlag", rowsBean.getTemplateFlag());
                startActivity(intent);
            }
        });
    }

    /**
     * index is never changed in this class, so the list request always asks for page 1 with
     * classify -1; reflush goes only to the home data task.
     */
    public void TaskGetData(boolean reflush) {
        new TaskGetHomeTaskData(this, reflush).start();
        new TaskGetNewTaskList(this, index + "", true, classify).start();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_task: //全部任务
                startActivity(new Intent(getActivity(), ActivityNewTaskHistory.class));
                break;
            case R.id.search_layout:
                startActivity(new Intent(getActivity(), ActivityTaskSearch.class));
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        TaskGetData(true);
    }

    public void taskListRefresh() {
        unReadNumChange = true;
    }

    //-----------------异步回掉---------------------//
    public void onHomeDataReturn(TaskHomeDataInfo taskDataInfo, boolean isFrist) {
        // A null result leaves the previous counts on screen.
        if (taskDataInfo != null) {
            tv_this_week_task_num.setText(taskDataInfo.getTaskNum() + "");
            tv_this_history_task_num.setText(taskDataInfo.getHisTaskNum() + "");
        }
    }


    public void onTaskListBack(List<NewTaskInfo> list, boolean isFrist) {
        // Called before the null check, so the recycler view's loading or empty state is updated
        // on every callback, with 10 and the base fragment's loading and no-content views.
        recycleview.initRecyclerView(true, list, 10, loading_views, no_content_view);
        if (null != list) {
            // isFrist replaces the list; otherwise results are appended after the existing items.
            if (isFrist) {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
    //--------------end  回掉------------------------//


    //----------------------标题栏按钮加载---------------------//
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled without any action.
        item.getItemId();
        return true;
    }
    //---------------- end  标题栏按钮--------------------//


}
