/*
 * Edits a list of challenge tasks for a PK and returns it to the caller. The list starts from the
 * intent's "data" extra. Rows can be deleted, one task can be added through
 * ActivityAddOwnChallengeTask (request code 32), and a JSON array from the clipboard can be
 * appended. Save returns the whole list with result code 33.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 挑战任务配置
 */


public class ActivityOwnTaskConfiguration extends BaseActivity {

    @ViewInject(click = "onClick", id = R.id.get_config_file)
    TextView get_config_file;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;

    @ViewInject(click = "onClick", id = R.id.add_new_challeng_task)
    TextView add_new_challeng_task;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.view1)
    View view1;

    /**
     * Working list shown by the adapter; the incoming tasks are copied into it.
     */
    List<OwnChallengeTaskBean> list = new ArrayList<>(); //挑战项数组

    private WrapAdapter adapter;

    private List<OwnChallengeTaskBean> pkTaskList;

    private long startTime;

    private long endTime;

    /**
     * Starts false, which keeps the clipboard import button and its divider hidden.
     */
    private boolean isCanReadConfigFile = false;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_own_challenge_config_list);
    }

    @Override
    public void initView() {

        setTitle(R.string.tv_own_challenge_configuration);

        list_view.setLayoutManager(new LinearLayoutManager(this));

        // Missing or empty input leaves the list empty.
        pkTaskList = getIntent().getParcelableArrayListExtra("data");

        if (null != pkTaskList && pkTaskList.size() > 0) {
            list.addAll(pkTaskList);
        }


        if (isCanReadConfigFile) {
            get_config_file.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            get_config_file.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }

        AdapterOwnTaskConfigList adapterOwnTaskConfigList = new AdapterOwnTaskConfigList(list, this);

        //挑战时间段
        startTime = getIntent().getLongExtra("startTime", -1);
        endTime = getIntent().getLongExtra("endTIme", -1);

        list_view.setAdapter(adapterOwnTaskConfigList);

        adapter = list_view.getAdapter();

        TextUtil.setPadding(this, list_view, 15, 0, 15, 15);

        adapterOwnTaskConfigList.setItemDelete(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                // Removes by adapter-reported position and then refreshes through the wrapper
                // adapter.
                list.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_challeng_task:
                Intent intent = new Intent(this, ActivityAddOwnChallengeTask.class);
                intent.putExtra("startTIme", startTime);
                intent.putExtra("endTime", endTime);
                startActivityForResult(intent, 32);
                break;
            case R.id.get_config_file:
                // Parses the clipboard text as a JSON array of tasks and appends them only when at
                // least one task is parsed.
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<OwnChallengeTaskBean>>() {}.getType();
                List<OwnChallengeTaskBean> fposList = gson.fromJson(TextUtil.ReadClipboardManagerContext(ActivityOwnTaskConfiguration.this), listType);

                if (null != fposList && fposList.size() > 0) {
                    list.addAll(fposList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    //创建返回（保存键）
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the one onOptionsItemSelected treats as Save.
        menu.add(1, 1, 1, getContent(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            Intent intent = new Intent();
            // The cast holds because list is an ArrayList of Parcelable tasks.
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
            setResult(33, intent);
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    //添加挑战项返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as the add screen being backed out of, is ignored.
        if (null == data) {
            return;
        }

        if (requestCode == 32) {
            OwnChallengeTaskBean taskBean = data.getParcelableExtra("task");

            PkOwnChallengeTaskInfo pkOwnChallengeTaskInfo = new PkOwnChallengeTaskInfo();

            PkOwnChallengeTaskInfo.PkChallenge challenge = pkOwnChallengeTaskInfo.getPkChallenge(taskBean.getTaskDateType());

            // The display name joins the challenge category text, the task name and the amount.
            // The task name is taken at taskType - 1, so taskType 1 picks the first name.
            taskBean.setName(challenge.getTaskType() + challenge.getTaskName().get(taskBean.getTaskType() - 1) + " " + taskBean.getAmount());

            list.add(taskBean);

            adapter.notifyDataSetChanged();
        }

    }
}
