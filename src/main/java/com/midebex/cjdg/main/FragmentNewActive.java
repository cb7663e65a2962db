/*
 * Shows an activities screen that combines four independently loaded sections: an unread-message
 * banner, a horizontal row of themes, a horizontal row of upcoming previews grouped two per page,
 * and a paged vertical list of activities. lazyLoad starts all four loads the first time the
 * fragment is prepared and visible, and a swipe refresh starts them again. Each load finishes in
 * its own callback. Those callbacks share the isHasActive, isHasPreview and isHasTheme flags,
 * which decide whether the empty-content view is shown. Previews can carry a calendar reminder set
 * five minutes before their pubTime, after the calendar permissions are checked.
 */
package com.midebex.cjdg.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.activity.TaskGetActivityList;
import com.midebex.cjdg.activity.TaskGetPreviewList;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.ActivePreviewBeanForList;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.CalendarUtils;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Serves as the swipe-refresh listener and as the load-more listener that the nested scroll view
 * calls when the activity list reaches its footer.
 */
public class FragmentNewActive extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = 2131298705)
    MyNestedScrollView my_nestscroll;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.active_list_view)
    WrapRecyclerView active_list_view;
    WrapAdapter mActiveAdater;
    @ViewInject(id = R.id.preview_list_view)
    RecyclerView preview_list_view;
    @ViewInject(id = R.id.active_theme_page)
    RecyclerView active_theme_page;
    @ViewInject(click = "Onclick", id = R.id.new_message_layout)
    View new_message_layout;
    @ViewInject(id = R.id.message_num)
    TextView message_num;
    @ViewInject(id = R.id.view_preview)
    View view_preview;
    @ViewInject(id = R.id.theme_lay)
    View theme_lay;

    @ViewInject(id = cn.jzvd.R.id.title)
    Toolbar title;

    /**
     * Set after the first lazyLoad so that later visibility changes do not repeat the initial
     * load; pull-to-refresh reloads instead.
     */
    private boolean isLoad;

    List<InfoActivities> mActiveList = new ArrayList<>();
    /**
     * 1-based page number of the activity list; reset to 1 on refresh and increased by one for
     * each footer load.
     */
    private int page = 1;
    private List<HomeThemeBean> listTheme = new ArrayList<>();
    /**
     * These three flags record whether the last load of each section returned data; the empty view
     * is only shown when all three are false.
     */
    private boolean isHasActive;
    private boolean isHasPreview;
    private boolean isHasTheme;
    private AdapterNewActivePreview adapterNewActivePreview;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_active, null);
    }

    @Override
    public void onRefresh() {
        // Reloads every section, and loadActive(true) resets paging to the first page.
        loadMessage();
        loadActive(true);
        loadTheme();
        loadPreview();
    }

    @Override
    public void onFootViewRefresh() {
        // Loads the next page and appends it to the current list.
        loadActive(false);
    }

    @Override
    protected void initView(View view) {
        // The toolbar is hidden, so this fragment shows no title bar of its own.
        title.setVisibility(View.GONE);
        adapterActiveThemePager = new AdapterActiveThemePager(getContext(), listTheme);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        active_theme_page.setLayoutManager(linearLayoutManager);
        active_theme_page.setAdapter(adapterActiveThemePager);
        swipe_view.setOnRefreshListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        active_list_view.setLayoutManager(lm);

        AdapterNewActive adapterNewActive = new AdapterNewActive(mActiveList, getContext());
        active_list_view.setAdapter(adapterNewActive);

        RecyclerView.LayoutManager layout = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layout).setOrientation(RecyclerView.HORIZONTAL);
        preview_list_view.setLayoutManager(layout);
        // Nested scrolling is turned off so the outer scroll view does all the scrolling; paging
        // for this list is then driven from my_nestscroll.
        active_list_view.setNestedScrollingEnabled(false);
        // Keeps the adapter as returned by the wrapping recycler view, which may differ from
        // adapterNewActive, so later refreshes notify the adapter that is actually attached.
        mActiveAdater = active_list_view.getAdapter();
        my_nestscroll.setLoadMoreListener(active_list_view, this);

        adapterNewActive.setListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                InfoActivities infoActivities = mActiveList.get(postion);

                // An actType of 0 opens the native details screen by actId; any other type records
                // a browse entry and opens the material in a web view.
                if (infoActivities.getActType() == 0) {
                    Intent intent1 = new Intent(getActivity(), ActivityActivitiesDetails.class);
                    intent1.putExtra("actId", infoActivities.getActId());
                    startActivity(intent1);
                } else {
                    new TaskFindBrowsRecordAndSave(infoActivities.getActId(), "3", "2", (MyActivity) getActivity()).execute();
                    getPreviewURL(infoActivities.getIntro(), infoActivities.getActTitle(), infoActivities.getActLogo(), infoActivities.getIsShare(), infoActivities);
                }

                // Raises the shown read count by one locally and redraws the list, so the tap is
                // visible without a reload.
                infoActivities.setReadNum(infoActivities.getReadNum() + 1);
                mActiveAdater.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the web view for an activity; the two calls differ only in the last flag, which is
     * false when isShare is 0 and true for any other value.
     */
    private void getPreviewURL(String intro, String actTitle, String actLogo, int isShare, InfoActivities infoActivities) {
        if (isShare == 0) {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle, intro, infoActivities.getMaterialUrl(), infoActivities.getShareUrl(), actLogo, false);
        } else {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle, intro, infoActivities.getMaterialUrl(), infoActivities.getShareUrl(), actLogo, true);
        }
    }

    AdapterActiveThemePager adapterActiveThemePager;

    /**
     * Loads the theme row and replaces its contents when the result is not null; a null result
     * leaves both the row and isHasTheme as they were.
     */
    private void loadTheme() {
        TaskGetUnify taskGetUnify = new TaskGetUnify(1, 100);
        taskGetUnify.setiListCallback(new IListCallback<List<HomeThemeBean>>() {
            @Override
            public void onListDataCallback(int code, boolean isRefresh, List<HomeThemeBean> homeThemeBean) {
                if (homeThemeBean != null) {
                    listTheme.clear();
                    listTheme.addAll(homeThemeBean);
                    // An empty result hides the theme block; a non-empty one shows it and hides
                    // the empty view.
                    if (listTheme.size() == 0) {
                        theme_lay.setVisibility(View.GONE);
                        isHasTheme = false;
                    } else {
                        no_content_view.setVisibility(View.GONE);
                        isHasTheme = true;
                        theme_lay.setVisibility(View.VISIBLE);
                        // A single theme is sized to the screen width minus 20dp and given 10dp
                        // margins on each side, so it is centred; two or more themes fill the
                        // parent with no margins and scroll sideways.
                        if (listTheme.size() == 1) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) active_theme_page.getLayoutParams();
                            layoutParams.width = CommonUtils.getWidthPixels(getActivity()) - ViewUtile.dp2px(20, getContext());
                            layoutParams.leftMargin = ViewUtile.dp2px(10, getContext());
                            layoutParams.rightMargin = ViewUtile.dp2px(10, getContext());
                        }else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) active_theme_page.getLayoutParams();
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.leftMargin = ViewUtile.dp2px(0, getContext());
                            layoutParams.rightMargin = ViewUtile.dp2px(0, getContext());
                        }
                    }
                    adapterActiveThemePager.setmListData(listTheme);
                    adapterActiveThemePager.notifyDataSetChanged();
                }
            }
        });
        taskGetUnify.startTaskPool();
    }

    @Override
    protected void lazyLoad() {
        // Does nothing until the view is prepared and the fragment is visible; the first pass that
        // gets past this check shows the loading view and starts all four loads.
        if (!isPrepared || !isVisible) {
            return;
        }
        if(!isLoad){
            loading_views.load(true);
            loadPreview();
            loadMessage();
            loadTheme();
            loadActive(true);
            isLoad = true;
        }
    }

    private void loadMessage() {
        // Requests the unread count for the "act" module; the result comes back through
        // getSingleModuleUnReadNum.
        new TaskGetModeUnReadMessage(this, "act").execute();
    }

    /**
     * Loads the previews, marks the ones that already have a calendar reminder, groups them two
     * per page for the horizontal list and then updates the empty-content view.
     */
    private void loadPreview() {
        TaskGetPreviewList taskGetPreviewList = new TaskGetPreviewList();
        taskGetPreviewList.setiListCallback(new IListCallback() {
            @Override
            public void onListDataCallback(int code, boolean isRefresh, Object o) {
                // The loading view is stopped here, and again in onActivityListBack, so whichever
                // of the two loads finishes first ends the spinner.
                loading_views.stop();
                if (o == null && getContext() == null) {
                    return;
                }
                if (o instanceof List) {
                    final List<ActivityPreviewBean> tempList = (List<ActivityPreviewBean>) o;
                    if (tempList.size() == 0) {
                        isHasPreview = false;

                        view_preview.setVisibility(View.GONE);
                    } else {
                        isHasPreview = true;

                        view_preview.setVisibility(View.VISIBLE);
                        no_content_view.setVisibility(View.GONE);
                        // Runs before the beans are grouped into pages, so the adapter is given
                        // beans whose clock state is already set.
                        checkClock(tempList);

                        // group the previews into pages of two
                        List<ActivePreviewBeanForList> list = new ArrayList<>();
                        // index holds the position of the last item placed. Each inner loop starts
                        // at index + 1, which is always even, adds that item and the odd item
                        // after it, and then stops. For example, 5 previews give pages [0,1] and
                        // [2,3] from the loop and [4] from the tail step below.
                        int index = -1;
                        if (tempList.size() % 2 == 0) {
                            for (int j = 0; j < tempList.size() / 2; j++) {
                                ActivePreviewBeanForList bc = new ActivePreviewBeanForList();
                                List<ActivityPreviewBean> list1 = new ArrayList<>();
                                for (int i = index + 1; i < tempList.size(); i++) {
                                    if (i % 2 == 0) {
                                        list1.add(tempList.get(i));
                                        continue;
                                    } else {
                                        list1.add(tempList.get(i));
                                        bc.setmList(list1);
                                        index = i;
                                        break;
                                    }
                                }
                                list.add(bc);
                            }
                        } else if (tempList.size() % 2 > 0) {
                            index = -1;
                            for (int j = 0; j < (tempList.size() - 1) / 2; j++) {
                                ActivePreviewBeanForList bc = new ActivePreviewBeanForList();
                                List<ActivityPreviewBean> list1 = new ArrayList<>();
                                for (int i = index + 1; i < tempList.size(); i++) {
                                    if (i % 2 == 0) {
                                        list1.add(tempList.get(i));
                                        continue;
                                    } else {
                                        list1.add(tempList.get(i));
                                        bc.setmList(list1);
                                        index = i;
                                        break;
                                    }
                                }
                                list.add(bc);
                            }

                            // the last, unpaired preview gets a page of its own
                            ActivePreviewBeanForList bc = new ActivePreviewBeanForList();
                            List<ActivityPreviewBean> list1 = new ArrayList<>();
                            list1.add(tempList.get(tempList.size() - 1));
                            bc.setmList(list1);
                            list.add(bc);
                        }

                        // The adapter and its listeners are created only once; later loads just
                        // replace its data. Both branches require a context, so a result that
                        // arrives after the fragment has been detached does not touch the adapter.
                        if (adapterNewActivePreview == null && getContext() != null) {
                            adapterNewActivePreview = new AdapterNewActivePreview(list, getContext());
                            adapterNewActivePreview.setListData(list);
                            preview_list_view.setAdapter(adapterNewActivePreview);
                            preview_list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    // When a swipe through the preview pages comes to rest, the
                                    // whole adapter is redrawn.
                                    if(newState==RecyclerView.SCROLL_STATE_IDLE){
                                        adapterNewActivePreview.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });
                            adapterNewActivePreview.setOnPreviewTimeListener(new AdapterNewActivePreview.OnPreviewTimeListener() {
                                @Override
                                public void onClock(ActivityPreviewBean bean) {
                                    // A tap on a preview's clock button first checks the calendar
                                    // permissions and then opens the set-reminder or
                                    // remove-reminder dialog.
                                    fetchPermission(REQUEST_CALENDAR, bean);
                                }
                            });

                            adapterNewActivePreview.setOnPreviewTimeRemoveListener(new AdapterNewActivePreview.OnPreviewTimeRemoveListener() {
                                @Override
                                public void onTimeRemove(List listPreview) {
                                    // The adapter reports its remaining previews when one is
                                    // removed; once none are left the preview block is hidden.
                                    if (listPreview.size()==0){
                                        isHasPreview = false;
                                        view_preview.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else if (adapterNewActivePreview != null && getContext() != null) {
                            adapterNewActivePreview.setListData(list);
                            adapterNewActivePreview.notifyDataSetChanged();
                        }
                    }
                }

                // Runs after every preview callback, including an empty result, so the empty view
                // reflects the latest flags. The flags from the other sections may still hold
                // values from an earlier load.
                if (!isHasActive && !isHasPreview && !isHasTheme) {
                    no_content_view.setVisibility(View.VISIBLE);
                } else {
                    no_content_view.setVisibility(View.GONE);
                }
            }
        });
        taskGetPreviewList.startTaskPool();
    }

    private void loadActive(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Asks for pages of 10 items; the 10 passed to initRecyclerView in onActivityListBack has
        // to match this page size.
        TaskGetActivityList taskActList = new TaskGetActivityList(this, isRefresh, page + "", "10", 1);
        taskActList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Callback from TaskGetActivityList. It ends the refresh and loading indicators, passes the
     * page to the scroll view for its footer state, and then either replaces the list (on refresh)
     * or appends to it.
     */
    public void onActivityListBack(List<InfoActivities> mlist, boolean isRefresh) {

        swipe_view.setRefreshing(false);
        loading_views.stop();

        my_nestscroll.initRecyclerView(isRefresh, mlist, 10);

        // A null result stops here and leaves the current list as it is, even on a refresh.
        if (mlist == null) {
            return;
        }
        if (isRefresh) {
            mActiveList.clear();
        }

        if (mlist != null && mlist.size() > 0) {
            mActiveList.addAll(mlist);
            isHasActive = true;
            no_content_view.setVisibility(View.GONE);
        } else {
            // An empty page still counts as having activities if earlier pages are in the list;
            // for example, an empty page 3 after 20 loaded items keeps isHasActive true.
            isHasActive = !mActiveList.isEmpty();
        }

        mActiveAdater.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapterNewActivePreview != null) {
            // Stops the preview countdown timers so they do not keep running after the fragment is
            // gone.
            adapterNewActivePreview.cancelAllTimers();
        }
    }

    /**
     * Request code passed with the calendar permission request.
     */
    private static final int REQUEST_CALENDAR = 4353;

    /**
     * Chooses the dialog from the bean's current state: a bean with a reminder gets the remove
     * dialog, and any other bean gets the set dialog.
     */
    private void showClockDialog(ActivityPreviewBean bean) {
        if (bean.isClock()) {
            showDeleteClock(bean);
        } else {
            showDateTime(bean);
        }
    }

    /**
     * Opens the reminder dialog only when both WRITE_CALENDAR and READ_CALENDAR are granted. If
     * either is missing it requests both with requestCode and shows no dialog. A RuntimeException
     * from the check is printed, and the method then does nothing.
     */
    public void fetchPermission(int requestCode, ActivityPreviewBean bean) {
        if (getActivity() == null) return;
        int writePermission;
        int readPermission;
        try {
            writePermission = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_CALENDAR);
            readPermission = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCode);
        } else {
            showClockDialog(bean);
        }
    }

    /**
     * Callback from TaskGetModeUnReadMessage. Only the "act" entry is read, and its value has to
     * parse as an integer; the banner is shown when the count is above zero and hidden otherwise.
     */
    public void getSingleModuleUnReadNum(Map<String, Object> map) {
        if (map == null) return;
        if (map.containsKey("act")) {
            String act = map.get("act").toString();
            if (Integer.valueOf(act) > 0) {
                new_message_layout.setVisibility(View.VISIBLE);
                message_num.setText(getContent(R.string.you_have) + act + getContent(R.string.count_new_message));
            } else {
                new_message_layout.setVisibility(View.GONE);
                message_num.setText(getContent(R.string.you_have) + act + getContent(R.string.count_new_message));
            }
        }
    }

    /**
     * Asks the user to confirm a reminder, then adds a calendar event for the preview, marks it as
     * clocked and raises its participant count by one when the count is present. pubTime has to be
     * a number of milliseconds.
     */
    private void showDateTime(final ActivityPreviewBean mBean) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getContent(R.string.tv_text_before_5_min_clock), true, new DialogClickImp() {
            public void onBtClick(int flag) {
                switch (flag) {
                    case ConfirmDialog.BT_CLICK:
                        // The reminder starts 5 minutes (300000 ms) before pubTime and ends at
                        // pubTime. For example, a pubTime of 1000000 gives a start of 700000. Only
                        // BT_CLICK acts.
                        long time = Long.parseLong(mBean.getPubTime()) - 5 * 60 * 1000;
                        long endTime = Long.parseLong(mBean.getPubTime());
                        CalendarUtils.addCalendarEventRemind(getContext(), mBean.getActTitle(), mBean.getIntro(), time, endTime, 5, null);
                        mBean.setClock(true);
                        String partNumStr = mBean.getPartNum();
                        if (!TextUtils.isEmpty(partNumStr)) {
                            int partNum = Integer.parseInt(partNumStr);
                            mBean.setPartNum(String.valueOf(partNum + 1));
                        }
                        adapterNewActivePreview.notifyDataSetChanged();
                        break;
                    default:
                }
            }
        });
        dialog.show();
    }

    /**
     * Marks each preview whose calendar event already exists, matched by title, intro and the
     * start time pubTime minus 300000 ms. A bean whose pubTime does not parse, or whose check
     * throws, is skipped and left unchanged.
     */
    private void checkClock(List<ActivityPreviewBean> list) {
        if (getContext() == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ActivityPreviewBean bean = list.get(i);
            try {
                long targetTime = Long.parseLong(bean.getPubTime());
                targetTime = targetTime - 5 * 60 * 1000;
                String title = bean.getActTitle();
                String content = bean.getIntro();
                boolean isHasCalendarEvent = CalendarUtils.checkEventIs(getContext(), title, content, targetTime);
                if (isHasCalendarEvent) {
                    bean.setClock(true);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Reverses showDateTime: it deletes the event at pubTime minus 5 minutes, clears the clock
     * flag and lowers the participant count by one. It has to use the same title, intro and start
     * time that were used to create the event.
     */
    private void showDeleteClock(final ActivityPreviewBean mBean) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getContent(R.string.tv_text_not_clock), true, new DialogClickImp() {
            public void onBtClick(int flag) {
                switch (flag) {
                    case ConfirmDialog.BT_CLICK:
                        long time = Long.parseLong(mBean.getPubTime()) - 5 * 60 * 1000;
                        CalendarUtils.deleteCalendarEventRemind(getContext(), mBean.getActTitle(), mBean.getIntro(), time, null);
                        mBean.setClock(false);
                        String partNumStr = mBean.getPartNum();
                        if (!TextUtils.isEmpty(partNumStr)) {
                            int partNum = Integer.parseInt(partNumStr);
                            mBean.setPartNum(String.valueOf(partNum - 1));
                        }

                        adapterNewActivePreview.notifyDataSetChanged();
                        break;
                    default:
                }
            }
        });
        dialog.show();
    }

    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.new_message_layout:
                Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
                intent.putExtra("currentTime", System.currentTimeMillis());
                intent.putExtra("classname", getClass().getName());
                intent.putExtra("modulesId", "act");
                startActivity(intent);
                break;
        }
    }
}
