/*
 * Shows one checkpoint's course summary and its course list. `initView` takes `infoLevel` from the
 * hosting `ActivityCheckpointDetails`, so it has to run before `lazyLoad`, `onResume` or
 * `onRefresh` can use that level's path and checkpoint ids. Three things start
 * `TaskCheckpointUserCourseFind` for the current user: the first visible load with an empty list,
 * a set `needRefresh` flag on resume, and a swipe refresh. The task hands its result to
 * `onCourseBack`, which fills the header counters and refills `list`. The adapter and the
 * row-click handler both read `list`, and rows open `ActivityCourseDetailsGroup`.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityCourseDetailsGroup;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoJouneyCourse;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentCourse extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    AdapterJoureyCourse adapter;
    InfoJouneyCourse jInfo;
    public InfoLevel infoLevel;
    /**
     * When this is true, the next `onResume` clears it and refetches. A refetch therefore happens
     * once per time it is set.
     */
    public static boolean needRefresh;

    /**
     * The adapter is built on this same list, so `onCourseBack` clears and refills it in place
     * rather than replacing it. That keeps the adapter, the click handler and this field pointing
     * at one list.
     */
    List<CourseInfo> list = new ArrayList<CourseInfo>();
    @ViewInject(click = "onClick", id = R.id.all_course)
    TextView all_course;
    @ViewInject(id = R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.nestedscrollview)
    MyNestedScrollView nestedscrollview;

    @ViewInject(id = R.id.course_img)
    ImageView course_img;
    @ViewInject(id = R.id.course_num)
    TextView course_num;
    @ViewInject(id = R.id.pass_num)
    TextView pass_num;
    @ViewInject(id = R.id.pass_select_num)
    TextView pass_select_num;
    @ViewInject(id = R.id.finish_count)
    TextView finish_count;
    @ViewInject(id = R.id.star_level_num)
    TextView star_level_num;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_journey_course, null);
    }

    @Override
    protected void initView(View main) {
        swip_view.setOnRefreshListener(this);
        // This cast only succeeds when the host is `ActivityCheckpointDetails`. The level read
        // here supplies the ids for every fetch and the extras for every screen opened from here.
        infoLevel = ((ActivityCheckpointDetails) getActivity()).infoLevel;
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list scrolls along with the enclosing
        // `MyNestedScrollView` instead of scrolling on its own.
        recycle_view.setNestedScrollingEnabled(false);

        adapter = new AdapterJoureyCourse(list, getActivity());
        recycle_view.setAdapter(adapter);
        adapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // course type "1" can only be opened once an end time is set
                if ("1".equals(list.get(position).getCourseType())) {
                    if (list.get(position).getEndTime() > 0) {
                        Intent intent = new Intent(getActivity(), ActivityCourseDetailsGroup.class);
                        intent.putExtra("interface_type", "7");
                        intent.putExtra("leInfo", infoLevel);
                        intent.putExtra("course", list.get(position));
                        intent.putExtra("tag", 4);
                        startActivity(intent);
                    } else
                        ToastUtil.toast(getActivity(), R.string.no_set_end_time_ofteching);
                } else {
                    // Every other course type opens the same screen with the same extras, with no
                    // end-time check.
                    Intent intent = new Intent(getActivity(), ActivityCourseDetailsGroup.class);
                    intent.putExtra("interface_type", "7");
                    intent.putExtra("leInfo", infoLevel);
                    intent.putExtra("course", list.get(position));
                    intent.putExtra("tag", 4);
                    startActivity(intent);
                }
            }
        });
        // Content stays hidden until the first result arrives. Only a non-null result in
        // `onCourseBack` makes it visible again.
        nestedscrollview.setVisibility(View.GONE);
        loading_views.load(false);
    }

    boolean hasComplete = true;

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Fetching only while the list is empty means coming back to this tab after data has
        // loaded does not trigger a reload.
        if (list.size() <= 0 && hasComplete)
            new TaskCheckpointUserCourseFind(infoLevel.getPathId(), infoLevel.getCheckpointId(), UserManager.getUser().getSysUserId(), this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FragmentCourse.needRefresh) {
            FragmentCourse.needRefresh = false;
            new TaskCheckpointUserCourseFind(infoLevel.getPathId(), infoLevel.getCheckpointId(), UserManager.getUser().getSysUserId(), this).execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == all_course) {// 查看全部课程
            Intent intent = new Intent(getActivity(), ActivityMoreCourseList.class);
            intent.putExtra("infoLevel", infoLevel);
            intent.putExtra("InfoJouneyCourse", jInfo);
            startActivity(intent);
        }
    }

    public void onCourseBack(InfoJouneyCourse jInfo) {

        // `FragmentGroupJourey` attaches this image map to the level before the level reaches this
        // screen. The picture is loaded only when the path is non-empty, and this happens whether
        // or not `jInfo` is null.
        String path = infoLevel.getImg_map().get("courseImg");

        if (UtileUse.notEmpty(path)) {
            path = FileManager.getPublicURL(path, FileManager.Type.img_w1280);
            BitmapManager.loadPic(getActivity(), path, course_img);
        }

        // Both the swipe spinner and the loading indicator stop before the null check, so they end
        // on success and on an empty result alike.
        swip_view.setRefreshing(false);
        loading_views.stop();
        if (jInfo != null) {
            nestedscrollview.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
            this.jInfo = jInfo;
            all_course.setVisibility(View.VISIBLE);
            course_num.setText(jInfo.getRequiredTotal());
            pass_num.setText(jInfo.getFinishRequired());
            pass_select_num.setText(jInfo.getFinishElective());
            if (getActivity() != null) {
                String Finish = getActivity().getResources().getString(R.string.jourey_finish);
                // `getFinishTab` must hold a plain integer string, because a non-numeric value
                // throws `NumberFormatException`. For example, "3" is substituted into the
                // `jourey_finish` format as 3. The `getActivity()` check guards against a fragment
                // that is no longer attached when the result arrives.
                finish_count.setText(String.format(Finish, Integer.parseInt(jInfo.getFinishTab())));
            }
            star_level_num.setText(jInfo.getCredit() + "");
            // Clearing first makes each result replace the list rather than add to it. When
            // `getCourses` is null, the list ends up empty.
            list.clear();
            if (jInfo.getCourses() != null)
                list.addAll(jInfo.getCourses());
            adapter.notifyDataSetChanged();
        } else {
            // A null result leaves `list` and `jInfo` as they were and only swaps the scroll
            // content for the empty view.
            nestedscrollview.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `videoProgress` is a static collection on `ActivityCourseDetailsGroup`, so it outlives
        // the screens that fill it. It is emptied here when this fragment is destroyed.
        ActivityCourseDetailsGroup.videoProgress.clear();
    }

    @Override
    public void onRefresh() {
        new TaskCheckpointUserCourseFind(infoLevel.getPathId(), infoLevel.getCheckpointId(), UserManager.getUser().getSysUserId(), this).start();
    }
}
