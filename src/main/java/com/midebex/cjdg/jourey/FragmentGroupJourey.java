/*
 * Lists the checkpoint levels of one path, ten per page, through `TaskCheckpointFind`. `initView`
 * reads `pathId` from the hosting `ActivityGroupJourey` before loading starts. `onListBack` takes
 * each page, forwards it to the activity, and sets the activity title, `path_name` and `path_id`
 * from the first level. `onImagListBack` collects images into `img_map`, which is attached to a
 * level when it is tapped. The tap then routes by the level's checkpoint and teacher flags.
 * Reloads come from the first visible load, from swipe refresh, footer paging, and from
 * `needRefresh` on resume.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentGroupJourey extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * `initView` resets this flag. When it is set, the next `onResume` clears it and reloads from
     * page 1.
     */
    public static boolean needRefresh;
    WrapAdapter adapter;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.path_descript)
    BaseWebview path_descript;

    @ViewInject(id = R.id.me_konw)
    Button me_konw;
    private PopupWindow popupWindow;

    String pathId;

    List<InfoLevel> list = new ArrayList<InfoLevel>();
    InfoLevel lInfo;

    int page = 1;
    int back_code = 1001;
    public int showTime = 0;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_recycle_list_fragment_group_jourey, null);
    }

    @Override
    protected void initView(View main) {
        needRefresh = false;
        swip_view.setOnRefreshListener(this);
        recyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterGroupJourey journeyAdapter = new AdapterGroupJourey(getActivity(), list);
        recyleView.setAdapter(journeyAdapter);
        recyleView.setLoadMoreListener(recyleView.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page += 1;
                // Running on the thread-pool executor lets this page load run alongside other
                // `AsyncTask`s instead of queuing behind them on the default serial executor.
                new TaskCheckpointFind(FragmentGroupJourey.this, pathId, page, 10, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        adapter = recyleView.getAdapter();
        recyleView.setBackgroundColor(Color.parseColor("#efefef"));

        journeyAdapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoLevel lInfo = list.get(position);
                // The tapped level carries this fragment's image map onward. `FragmentCourse`
                // later reads its "courseImg" entry.
                lInfo.setImg_map(img_map);
                // The locked check ("0") comes first, so a locked level never reaches the teacher
                // screen. After it, `teacherFlag` 1 opens `ActivityConfirmTeacher` with the
                // current user as student. A flag of "1" opens `ActivityStartGroup`, and any other
                // flag opens `ActivityCheckpointDetails`.
                if ("0".equals(lInfo.getCheckpointFlag()))
                    ToastUtil.toast(getActivity(), TextUtil.getContent(getActivity(), R.string.level_is_not_unlocked));
                else if (lInfo.getTeacherFlag() == 1) {
                    lInfo.setStudentId(UserManager.getUser().getSysUserId());
                    Intent intent = new Intent(getActivity(), ActivityConfirmTeacher.class);
                    intent.putExtra("InfoLevel", lInfo);
                    intent.putExtra("title", getContent(R.string.tv_text_edit_teacher));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if ("1".equals(lInfo.getCheckpointFlag())) {
                    Intent intent = new Intent(getActivity(), ActivityStartGroup.class);
                    intent.putExtra("InfoLevel", lInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ActivityCheckpointDetails.class);
                    intent.putExtra("InfoLevel", lInfo);
                    startActivity(intent);
                }
            }
        });
        // This cast requires the host to be `ActivityGroupJourey`. `lazyLoad`, `onRefresh` and the
        // footer all send the `pathId` read here.
        pathId = ((ActivityGroupJourey) getActivity()).pathId;
        loading_views.load(false);
    }

    boolean hasComplete = true;

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // The first page is requested directly, and `page` is already 1 from its initial value.
        if (list.size() <= 0 && hasComplete)
            new TaskCheckpointFind(FragmentGroupJourey.this, pathId, 1, 10, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskCheckpointFind(FragmentGroupJourey.this, pathId, page, 10, true).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FragmentGroupJourey.needRefresh) {
            FragmentGroupJourey.needRefresh = false;
            onRefresh();
        }
    }

    public void onListBack(List<InfoLevel> listL, boolean isfirst) {
        swip_view.setRefreshing(false);
        // Unlike `FragmentFinished`, this fragment hands the loading and empty views to
        // `initRecyclerView` and does not toggle them itself.
        recyleView.initRecyclerView(isfirst, listL, 10, loading_views, no_content_view);
        if (isfirst)
            this.list.clear();

        // The activity receives every batch with true as the second argument, whatever `isfirst`
        // is, and before this list is updated.
        if (getActivity() != null && getActivity() instanceof ActivityGroupJourey)
            ((ActivityGroupJourey) getActivity()).onLevelListBack(listL, true);

        if (listL != null && listL.size() > 0) {
            list.addAll(listL);
            // On later pages `list.get(0)` is still the first level of page 1, so the title and
            // path fields are rewritten with the same values.
            if (list.get(0) != null && getActivity() != null) {
                ((ActivityGroupJourey) getActivity()).setTitle(list.get(0).getPathName());
                ((ActivityGroupJourey) getActivity()).path_name = list.get(0).getPathName();
                ((ActivityGroupJourey) getActivity()).path_id = list.get(0).getPathId();
            }
        }
        adapter.notifyDataSetChanged();
    }


    private Map<String, String> img_map = new HashMap();

    /**
     * A null map is ignored. `putAll` merges, so keys from an earlier call remain and a repeated
     * key takes the newest value.
     */
    public void onImagListBack(Map<String, String> map) {
        if (map == null)
            return;
        img_map.putAll(map);
    }

}
