package com.midebex.cjdg.main.deppon;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.RedPointInfo;
import com.midebex.cjdg.main.NewMessageNotice;
import com.midebex.cjdg.main.TaskBbsCheckRedPointByUserId;
import com.midebex.cjdg.main.TaskGetALLMoveModules;
import com.midebex.cjdg.main.TaskGetModeUnReadMessage;
import com.midebex.cjdg.util.customized.Deppon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All-modules grid. Modules come from TaskGetALLMoveModules, and unread counts and red points are
 * then fetched on top of them.
 */
public class ActivityMoreLimitDeppon extends BaseActivity implements IResponseCallback, RecyclerView.OnItemTouchListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    RecyclerView recycleview;
    private List<ModuleInfo> list = new ArrayList<>();

    AdapterMoreLimitDeppon adapter;

    private final PointF dragTouchPoint = new PointF();

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    RecyclerView.Adapter mWrapAdapter;
    private boolean isFirstRedCheck = true;

    /**
     * Type 1 carries the forum unread count and type 2 the Q&A count, and for both arg must be a
     * non-null Integer. Negative counts are stored as 0. Any other type only redraws the grid.
     */
    @Override
    public void responseCallback(int type, Object arg) {
        if (type == 1) {//请求社区未读消息数
            int qty = (Integer) arg;
            if (qty > 0) {
                adapter.setForumMessageCount(qty);
            } else {
                adapter.setForumMessageCount(0);
            }
        } else if (type == 2) {//请求答疑未读消息数
            int qty = (Integer) arg;
            if (qty > 0) {
                adapter.setQaMessageCount(qty);
            } else {
                adapter.setQaMessageCount(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_more_limit_v6);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        setTitle(R.string.all_modules);
        swip_view.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy. New-message events refetch the unread
        // counts.
        EventBus.getDefault().register(this);

        // Five columns: group headers span all five, and every other module takes one cell.
        GridLayoutManager gl = new GridLayoutManager(mcontext, 5);
        gl.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // position indexes list directly, so the adapter's item order must match list with
                // no header offset.
                if (list.get(position).getViewType() == ModuleInfo.group) {
                    return 5;// 占据一行
                } else {
                    return 1;// 占据一列
                }
            }
        });
        recycleview.setLayoutManager(gl);
        adapter = new AdapterMoreLimitDeppon(list, this);
        recycleview.setAdapter(adapter);
        mWrapAdapter = recycleview.getAdapter();
        loading_views.load(false);

        new TaskGetALLMoveModules(this).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageNotifice(NewMessageNotice notice) {
        new TaskGetModeUnReadMessage(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread counts are refetched on every resume. The red point check runs here only after
        // the first load has already done it.
        if (list != null) {
            getMessageCount(0);
            getMessageCount(5);
            if (list.size() > 0) {
                // onListBack performs the first check, so resume skips it until then to avoid
                // running it twice.
                if (!isFirstRedCheck) {
                    checkRed();
                }
            }
        }
    }

    private void checkRed() {
        new TaskBbsCheckRedPointByUserId(this).start();
    }

    private void getMessageCount(int type) {
        TaskMessageCount taskMessageCount = new TaskMessageCount();
        // Type 0 uses service code 1 and type 5 uses code 2. Any other type leaves the service
        // code unset.
        if (type == 0) {
            taskMessageCount.setServiceCode(1);
        } else if (type == 5) {
            taskMessageCount.setServiceCode(2);
        }
        taskMessageCount.setType(type);
        taskMessageCount.setiResponseCallback(this);
        taskMessageCount.startTaskPool();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String event) {
        if (adapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // Only records the latest touch point. Returning false leaves the event to the list's
        // normal handling.
        dragTouchPoint.set(event.getX(), event.getY());
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onClick(View v) {
    }

    Map<String, Object> map_unread = null;

    //获取所有模块未读消息
    public void getAllModuleUnReadNum(Map<String, Object> map_unread) {
        // A null map resets every module's count to 0.
        boolean isMapNull = false;
        if (map_unread == null) {
            isMapNull = true;
        }
        for (ModuleInfo moduleInfo : list) {
            if (isMapNull) {
                moduleInfo.setUnReadMessageNum(0);
                continue;
            }
            if (map_unread.containsKey(String.valueOf(moduleInfo.getAppModuleId()))) {
                // The value's text must be an integer such as "3". Text like "3.0" throws
                // NumberFormatException. Modules missing from the map get 0.
                moduleInfo.setUnReadMessageNum(Integer.valueOf(map_unread.get(String.valueOf(moduleInfo.getAppModuleId())).toString()));
            } else {
                moduleInfo.setUnReadMessageNum(0);
            }
        }
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        new TaskGetALLMoveModules(this).start();
    }

    public void onListBack(List<ModuleInfo> objs) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        // A null or empty result keeps the previous modules and only shows the empty view.
        if (objs == null || objs.size() <= 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
            list.clear();
            list.addAll(objs);
            new TaskGetModeUnReadMessage(this).execute();
            // The red point check runs here only on the first successful load. Later checks come
            // from onResume.
            if (isFirstRedCheck) {
                isFirstRedCheck = false;
                checkRed();
            }
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void onRedPointback(RedPointInfo redPointInfo) {

        if (redPointInfo != null) {
            // A null info is ignored. Otherwise the read map goes to Deppon and the grid is
            // redrawn.
            Deppon.setRedMap(redPointInfo.getArtcileIsOrRead());
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
