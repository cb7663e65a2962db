/*
 * Screen that lists hot topics below a 16:9 header image. initView wires up the list, shows the
 * loading view and starts a fetch, and pull-to-refresh runs the same fetch. Every result comes
 * back through onListDataCallback, which replaces the contents of mList, the list the adapter
 * reads by reference.
 */
package com.midebex.cjdg.forum.square;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.ForumSquareTopicBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHotTopicList extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.hot_topic_list_view)
    WrapRecyclerView hot_topic_list_view;
    @ViewInject(id = R.id.head_view)
    ImageView head_view;
    @ViewInject(id = R.id.title)
    Toolbar title;

    /**
     * Passed by reference to AdapterHotTopicList, so changes made here show once the adapter is
     * notified.
     */
    private List<ForumSquareTopicBean> mList= new ArrayList<>();
    WrapAdapter mAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_hot_topic_list);
    }

    @Override
    public void initView() {
        swipe_view.setOnRefreshListener(this);
        AdapterHotTopicList hotTopicListAdapter = new AdapterHotTopicList(mList, this);
        hot_topic_list_view.setLayoutManager(new LinearLayoutManager(this));
        hot_topic_list_view.setAdapter(hotTopicListAdapter);
        View header = LayoutInflater.from(this).inflate(R.layout.view_head_topic_list, null);
        hot_topic_list_view.addHeaderView(header);
        // head_view lives in the inflated header, so it is bound from the header here, before its
        // height is set on the next line.
        FinalActivity.initInjectedView(this,header);
        // Height is 9/16 of the screen width; for example, a screen 1080 px wide gives 1080 * 9 /
        // 16 = 607 px.
        head_view.getLayoutParams().height = CommonUtils.getWidthPixels(this) * 9 / 16;
        // Taken back from the list rather than using the local adapter; this is the adapter that
        // is notified when data arrives.
        mAdapter = hot_topic_list_view.getAdapter();

        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loading_views.load(true);
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onListDataCallback(int tag, boolean isSuccess, Object result) {
        loading_views.stop();
        swipe_view.setRefreshing(false);
        // A null result only stops the loading indicators and keeps the current rows; tag and
        // isSuccess are not checked.
        if (result == null) {
            return;
        }
        // The whole list is replaced rather than appended to, so each refresh shows exactly one
        // fresh set.
        mList.clear();
        List<ForumSquareTopicBean> temp = (List<ForumSquareTopicBean>) result;
        mList.addAll(temp);
        mAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        TaskGetAllHotTopic taskGetAllHotTopic = new TaskGetAllHotTopic();
        taskGetAllHotTopic.setiListCallback(this);
        taskGetAllHotTopic.startTaskPool();
    }

}
