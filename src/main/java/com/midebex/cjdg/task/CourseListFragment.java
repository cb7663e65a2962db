/*
 * Shows the course list inside MainActivity in pages of ten, with pull-down to reload and pull-up
 * to load more. onHeaderRefresh asks TaskReadableCourse for page 1 with a flag of true, and
 * onFooterRefresh asks for the next page with false. updateData takes a page and a clear flag,
 * resets or appends taskList, ends the refresh animations, and sets load-more, the empty
 * placeholder and MainActivity.isCourseListNull. hasComplete is false from a header request until
 * updateData runs, which keeps lazyLoad from starting a second one. Tapping a row opens the video
 * or article screen once the activation and energy checks pass.
 */
package com.midebex.cjdg.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Host activity, set in onAttach; used as the Context for the adapter, intents and toasts, and
     * to call showAndHide.
     */
    public MainActivity act;

    PullToRefreshView mPullToRefreshView;
    ListView task_list;
    View_Loading loading_view;
    LinearLayout no_content;

    LayoutInflater inflater;

    /**
     * Rows shown by the list view; this same list object is handed to CourseAdapter, and the
     * changes made in updateData are followed by notifyDataSetChanged.
     */
    List<CourseInfo> taskList = new ArrayList<CourseInfo>();
    CourseAdapter adapter;
    CourseInfo info;

    /**
     * Last page requested; onFooterRefresh increments it before asking, and a cleared update sets
     * it back to 1, so after the first page a pull-up asks for page 2.
     */
    int page_num = 1;

    boolean hasIntent = false;
    /**
     * True when no header refresh is pending: onHeaderRefresh sets it false and updateData sets it
     * true. It starts true so the first lazyLoad may refresh.
     */
    boolean hasComplete = true;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_task_list, null);
    }

    @Override
    protected void initView(View v) {
        page_num = 1;
        loading_view = (View_Loading) v.findViewById(R.id.loading_view);
        task_list = (ListView) v.findViewById(R.id.task_list);
        no_content = (LinearLayout) v.findViewById(R.id.no_content);

        mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Load-more stays off until a page brings the list to at least ten rows.
        mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
        mPullToRefreshView.setEnablePullTorefresh(true);

        task_list.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        adapter = new CourseAdapter(act, taskList);

        task_list.setAdapter(adapter);
        task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing happens unless UtileUse.hasActivate passes; the row then opens only if
                // the user's max energy covers the course's energy cost, e.g. max 5 against a cost
                // of 8 gives the low-energy toast.
                if (UtileUse.hasActivate(getActivity())) {
                    info = taskList.get(position);
                    if (UserManager.getUser().getMaxEnergy() >= info.getExpendEnergy()) {
                        // Content type "0" opens VideoTaskActivity and any other value opens
                        // ActivityCourseArticle; both receive the CourseInfo as "info" with
                        // notOther set to true.
                        if ("0".equals(info.getContentType())) {
                            Intent intent = new Intent(act, VideoTaskActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);
                            intent.putExtras(bundle);
                            intent.putExtra("notOther", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(act, ActivityCourseArticle.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);
                            intent.putExtras(bundle);
                            intent.putExtra("notOther", true);
                            startActivity(intent);

                        }
                    } else {
                        ToastUtil.toast(act, "对不起，您能量不足！");

                    }
                }
            }
        });
        // When the view is rebuilt while taskList still holds rows, the empty placeholder is
        // hidden at once.
        if (taskList.size() > 0) {
            no_content.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Works only once the view is prepared and visible. A list that already has rows is left
        // as is, and an empty one starts a header refresh only if none is pending.
        if (!isPrepared || !isVisible) {
            return;
        } else if (taskList.size() > 0) {

        } else {
            if (hasComplete) {
                mPullToRefreshView.headerRefreshing();

            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Assigned before super.onAttach; the cast throws ClassCastException if the host activity
        // is not a MainActivity.
        act = (MainActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {

    }

    public void updateData(List<CourseInfo> list, boolean needClear) {
        // Any reply ends the pending state set by onHeaderRefresh, whatever the flag.
        hasComplete = true;

        // A clear flag empties the rows and turns load-more off before the new page is added, so a
        // reload replaces the rows instead of appending to them.
        if (needClear) {
            taskList.clear();
            adapter.notifyDataSetChanged();
            mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
            page_num = 1;
        }
        loading_view.stop();
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();

        if (list != null && list.size() > 0) {
            // A one-item page whose first course id is not above zero adds nothing and changes no
            // view state. Two or more items, or a positive first id, are appended.
            if (list.get(0).getCourseId() > 0 || list.size() > 1) {
                if (act != null) {
                    MainActivity.isCourseListNull = false;
                    act.showAndHide();
                }
                taskList.addAll(list);
                adapter.notifyDataSetChanged();
                no_content.setVisibility(View.GONE);
                // 10 is the page size
                if (taskList.size() >= 10) {
                    // For example, two pages of 10 give 20 rows and keep load-more on, while a
                    // first page of 6 leaves it off.
                    mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
                }
            }

        } else {
            // A null or empty result marks the course list empty in MainActivity only when no
            // items remain in the list.
            if (taskList.isEmpty()) {
                MainActivity.isCourseListNull = true;
                act.showAndHide();
            }
            // After a clear, an empty reply shows the placeholder; on a load-more it instead
            // toasts that there is nothing more and turns load-more off.
            if (needClear) {
                no_content.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.toast(act, getContent(R.string.comont_no_more));
                mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // While the application-wide flag is set, a resume shows the spinner and forces a reload;
        // the flag is cleared right after, so the reload runs once.
        if (CjdgApplacation.isCourseNeedRefesh) {
            loading_view.load();
            mPullToRefreshView.headerRefreshing();
            CjdgApplacation.isCourseNeedRefesh = false;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        page_num++;
        // Arguments are this fragment, the page number, page size 10, a fixed 0, and false as the
        // clear flag.
        new TaskReadableCourse().execute(this, "" + page_num, "" + 10, "" + 0, false);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        hasComplete = false;
        // Always requests page 1 with the clear flag true; hasComplete is lowered first so
        // lazyLoad will not start a second request in the meantime.
        new TaskReadableCourse().execute(this, "" + 1, "" + 10, "" + 0, true);

    }

    /**
     * Acts only when both the request code and the result code are 210 and data is present. It
     * copies the "whether" extra into the row at click_pos and ignores a position past the end,
     * e.g. click_pos 12 with 10 rows.
     */
    public void setColection(int requestCode, int resultCode, Intent data) {
        if (210 == resultCode && requestCode == 210) {
            if (data != null) {
                int click_pos = data.getIntExtra("click_pos", 0);
                int booksale = data.getIntExtra("whether", 0);

                if (taskList.size() > click_pos) {
                    taskList.get(click_pos).setWhether(booksale);
                }
            }
        }
    }
}
