/*
 * Runs a home-screen fragment made of a banner carousel, a five-column module grid with unread
 * badges, a vertically auto-scrolling message ticker, three dashboard figures and a tabbed pager
 * of article columns. initView wires the views and listeners, builds the article tab pager and
 * then calls onRefresh, which starts the background loads. The results arrive through public
 * methods such as initMainTop, onModelBack, onComnBack and responseCallback, and through the
 * private onMessageBack. Most of these refill a list field that an adapter or click listener
 * already holds, then ask the view to redraw. Unread-count requests are throttled to one batch per
 * five seconds, and the isExpressman flag adds a leading tab that shifts every column's tab index
 * by one.
 */
package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.dynamic.TaskGetColumn;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.info.InfoColumn;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.AdapterMainLimit;
import com.midebex.cjdg.main.TaskGetModeUnReadMessage;
import com.midebex.cjdg.main.TaskGetNewModules;
import com.midebex.cjdg.main.TaskGlobally;
import com.midebex.cjdg.main.TaskMainInformation;
import com.midebex.cjdg.main.deppon.bean.DepponHomeDashBean;
import com.midebex.cjdg.main.deppon.bean.DepponHomeDashData;
import com.midebex.cjdg.main.deppon.bean.DepponHomeInfoBean;
import com.midebex.cjdg.main.deppon.bean.DepponHomeUserInfoData;
import com.midebex.cjdg.main.deppon.bean.DepponMessageBean;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetApiNewsList;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetRecomList;
import com.midebex.cjdg.main.deppon.view.HomeSignPayInfo;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.AppBarStateChangeListener;
import com.midebex.cjdg.view.MyNightTabLayout;
import com.midebex.cjdg.view.ShadowLayout;
import com.midebex.cjdg.view.ViewPicScroll;
import com.google.android.material.appbar.AppBarLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentHomePageDeppon61 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IResponseCallback, View.OnClickListener {

    @ViewInject(id = R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @ViewInject(id = R.id.model_grid_view)
    RecyclerView model_grid_view;
    @ViewInject(id = R.id.app_bar)
    AppBarLayout app_bar;
    @ViewInject(id = R.id.head_viewpager)
    ViewPicScroll head_viewpager;
    /**
     * Banner items. The banner click listener reads this list by page position, so initMainTop
     * refills this same list object instead of assigning a new one.
     */
    private List<HeadJson> mListHead = new ArrayList<>();
    /**
     * Cells shown in the module grid, possibly ending with a synthetic "all" entry added by
     * onModelBack.
     */
    private List<ModuleInfo> mListModels = new ArrayList<>();


    @ViewInject(id = R.id.view_pager)
    ViewPager viewPagerArticle;
    @ViewInject(id = R.id.tabLayout)
    MyNightTabLayout tabLayout;
    private FragmentPagerAdapterUtil fragmentPagerAdapterArticle;
    /**
     * Article page fragments, kept in step with titledepponString. When isExpressman is set, both
     * hold one more entry than the column list, because a leading extra tab comes first.
     */
    private List<FragmentDynamicDeppon> fragmentDepponArticle = new ArrayList<>();
    /**
     * Columns from the last non-empty onComnBack response, indexed from zero without the extra
     * leading tab.
     */
    private List<InfoColumn> list = new ArrayList<>();
    private List<String> titledepponString = new ArrayList<>();
    private AdapterHomePagerModelDeppon adapterModel;
    /**
     * Read when tabs are rebuilt and on every page change. Changing it after onComnBack leaves
     * page positions and column indexes out of step until the next rebuild.
     */
    private boolean isExpressman;
    @ViewInject(id = R.id.news_viewpager)
    UltraViewPager news_viewpager;
    /**
     * Ticker pages, each holding at most two messages. The ticker adapter is built on this list,
     * so onMessageBack clears and refills it in place.
     */
    private List<List<DepponMessageBean>> listMessage = new ArrayList<>();
    @ViewInject(id = R.id.no_news_view)
    View no_news_view;
    @ViewInject(id = R.id.ticheng_info)
    View ticheng_info;
    @ViewInject(id = R.id.tiCheng)
    TextView tiCheng;
    @ViewInject(id = R.id.sjCheng)
    TextView sjCheng;
    @ViewInject(id = R.id.xc_num)
    TextView xc_num;
    @ViewInject(id = R.id.dash_one)
    View dash_one;
    @ViewInject(id = R.id.dash_two)
    View dash_two;
    @ViewInject(id = R.id.dash_three)
    View dash_three;
    @ViewInject(id = R.id.shadow_dash)
    ShadowLayout shadow_dash;
    /**
     * Link opened by the third dashboard cell. It stays empty until a dashboard response supplies
     * one.
     */
    private String todayErrorHyperlink = "";

    /**
     * Needs to be set before column data arrives so that the extra leading tab is created and the
     * column indexes are offset.
     */
    public void setExpressman(boolean isExpressman) {
        this.isExpressman = isExpressman;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page_deppon61, null);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView(View view) {

        // Sizes the banner to half the screen width less margins. For example, with Width 1080 and
        // 30dp equal to 90px, the result is 495px minus 2.5dp converted to pixels.
        int height = (Width - UtileUse.dip2px(30)) / 2 - ViewUtile.dp2px(2.5f, getContext());

        head_viewpager.getLayoutParams().height = height;
        head_viewpager.init(getActivity());
        head_viewpager.setImgRound(true);
        refresh_layout.setOnRefreshListener(this);
        // Picks the destination from the banner's mainType: 2 opens an article, 3 opens an
        // activity, 4 opens a web page with the video URL, 5 opens a forum topic, and any other
        // value opens a course.
        head_viewpager.setItemClickListener(pos -> {
            HeadJson headJson = mListHead.get(pos);
            // Sets the analytics module type before every branch, so each banner tap is tagged the
            // same way whatever it opens.
            CountlyConfig.newInstance().setModuleType(66);
            if (headJson.getMainType() == 2) {
                Intent intent = new Intent(getActivity(), ActivityDynamicArticleBack.class);
                intent.putExtra("articleId", "" + headJson.getRelId());
                intent.putExtra("name", getContent(R.string.article));
                intent.putExtra("tag", 1);
                startActivity(intent);
            } else if (headJson.getMainType() == 3) {
            	
            	// Any activity type other than "0" opens as a shareable web page built from the
            	// banner's title, intro, material URL, share URL and logo. "0" opens the native
            	// activity details screen.
            	if(!"0".equals(headJson.getActivityType())){
            		TurnUtile.turnWebViewActAndShareContent(getActivity(),headJson.getMainTitle(),headJson.getIntro(), headJson.getMaterialUrl(),headJson.getShareUrl(),headJson.getActLogo(),true); 
            	}else{
            		Intent intent = new Intent(getActivity(), ActivityActivitiesDetails.class);
                    intent.putExtra("actId", "" + headJson.getRelId());
                    startActivity(intent);
            	}
            } else if (headJson.getMainType() == 4) {
                TurnUtile.turnWebViewAct(getContext(), headJson.getMainTitle(), headJson.getMainVideo());
            } else if (headJson.getMainType() == 5) {
                Intent intent = new Intent(getActivity(), ActivityForumTopicDetailList.class);
                ForumTopicResponseBean topic = new ForumTopicResponseBean();
                topic.setTopicId(headJson.getRelId() + "");
                topic.setTopicName(headJson.getMainName());
                intent.putExtra("ForumTopicResponseBean", topic);
                startActivity(intent);
			} else {
				CourseInfo courseinfo = new CourseInfo();
				courseinfo.setCourseId("" + headJson.getRelId());
				courseinfo.setCourseName(headJson.getPicPath());
				courseinfo.setCourseName(headJson.getMainTitle());
				courseinfo.setContentType(headJson.getContentType());
				Intent intent = new Intent(getActivity(),
						ActivityTaskCourseDetails.class);
				intent.putExtra("course", courseinfo);
				intent.putExtra("submitType", 2);
				intent.putExtra("tag", 1);
				startActivity(intent);
			}
        });
        news_viewpager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        // The adapter is given listMessage itself, which is why later updates mutate that list and
        // then call refresh on the pager.
        AdapterMessageDeppon2 adapterMessageDeppon2 = new AdapterMessageDeppon2(getActivity(), listMessage);
        news_viewpager.setAdapter(adapterMessageDeppon2);
        // Advances the ticker every 5000 ms, one page of up to two messages at a time.
        news_viewpager.setAutoScroll(5000);
        news_viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);


        refresh_layout.setEnabled(true);
        // Allows pull-to-refresh only while the app bar is fully expanded, so that a pull while it
        // is collapsed or moving scrolls the content instead of refreshing. IDLE and any other
        // state also move the host activity's floating button left or right.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    refresh_layout.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    refresh_layout.setEnabled(false);

                } else if (state == State.IDLE) {
                    if (getActivity() instanceof MainActivityDeppon) {
                        MainActivityDeppon activity = (MainActivityDeppon) getActivity();
                        activity.scrollFabLeft();
                    }
                } else {
                    if (getActivity() instanceof MainActivityDeppon) {
                        MainActivityDeppon activity = (MainActivityDeppon) getActivity();
                        activity.scrollFabRight();
                    }
                    refresh_layout.setEnabled(false);
                }

            }
        });


        // Creates the pager adapter before any load starts, because onComnBack refills the lists
        // given here and notifies fragmentPagerAdapterArticle. Column data arriving first would
        // find that adapter null.
        initDepponAritTab();


        // Performs the first load through the same path as a user's pull-to-refresh.
        onRefresh();

        no_news_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the fragment being detached or hosted by another activity, since
                // messageUrl belongs to MainActivityDeppon.
                if (getActivity() != null && getActivity() instanceof MainActivityDeppon) {
                    TurnUtile.turnWebViewAct(getActivity(), "消息", ((MainActivityDeppon) getActivity()).messageUrl);
                }
            }
        });
        // One shared click handler serves all four dashboard views and tells them apart by
        // identity.
        ticheng_info.setOnClickListener(this);
        dash_one.setOnClickListener(this);
        dash_two.setOnClickListener(this);
        dash_three.setOnClickListener(this);


        getRewardData();
        getUserInfo();
    }

    /**
     * Fetches the OA user info with no parameters. On success, it stores the returned CAS cookie
     * and session id on the current user for later requests. Failure is ignored, so the previously
     * stored values remain.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        String deppon_url = "http://nbms.example/";
        String deppon_token = "http://nbms.example/";
        ApiUtil.getDataNoCheck(deppon_token, deppon_url + "functionMove/getOaUserInfo", map, getActivity(), DepponHomeUserInfoData.class,
                new IResponseCall<DepponHomeUserInfoData>() {
                    @Override
                    public void onSuccess(DepponHomeUserInfoData info) {
                        if (info != null && info.getResult() != null) {
                            DepponHomeInfoBean dashBean = info.getResult();
                            UserManager.getUser().setCasCookie(dashBean.getCasCookie());
                            UserManager.getUser().setSessionId(dashBean.getSessionId());
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                }, true);

    }

    /**
     * Loads the dashboard figures: today's commission, today's bills and today's error count. It
     * also keeps the error-detail link for the third cell. Nothing on screen changes on failure or
     * on an empty result.
     */
    private void getRewardData() {
        HashMap<String, String> map = new HashMap<>();
        String deppon_url = "http://nbms.example/";
        String deppon_token = "http://nbms.example/";
        ApiUtil.getDataNoCheck(deppon_token, deppon_url + "home/dashboard", map, getActivity(), DepponHomeDashData.class,
                new IResponseCall<DepponHomeDashData>() {
                    @Override
                    public void onSuccess(DepponHomeDashData info) {
                        if (info != null && info.getResult() != null) {
                            DepponHomeDashBean dashBean = info.getResult();
                            // Saved before the texts are set so that a tap on dash_three after
                            // this response opens the latest link.
                            todayErrorHyperlink = dashBean.getTodayErrorHyperlink();
                            tiCheng.setText(String.valueOf(dashBean.getTodayCommission()));
                            sjCheng.setText(String.valueOf(dashBean.getTodayBill()));
                            xc_num.setText(String.valueOf(dashBean.getTodayError()));
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                }, true);
    }

    /**
     * Restarts every home-screen load at once: main information, modules, recommendations (pages
     * starting at 1, 10 per page), the message ticker and the dashboard. It then asks the host
     * activity to refresh too. The spinner is only cleared in initMainTop.
     */
    @Override
    public void onRefresh() {
        new TaskMainInformation(this).start();
        new TaskGetNewModules(this, 1).start();
        new TaskGetRecomList(1, 10).start();
        new TaskGetApiNewsList(info -> {
            onMessageBack(info);
        }).start();
        getRewardData();
        if (getActivity() instanceof MainActivityDeppon) {
            MainActivityDeppon mainActivityDeppon = (MainActivityDeppon) getActivity();
            mainActivityDeppon.onReflash();
        }
    }

    /**
     * Requests the article columns only when the config names a module for them. Otherwise no tabs
     * are built and the tab layout keeps its initial state.
     */
    public void getColumData() {
        if (UserManager.getConfig() != null && UserManager.getConfig().getDepponDepponNewInfo() != null) {
            new TaskGetColumn(this, UserManager.getConfig().getDepponDepponNewInfo().getModule_id() + "").start();
        }
    }


    /**
     * Binds the article pager to the tab layout through the shared title and fragment lists, which
     * start empty and are filled by onComnBack.
     */
    private void initDepponAritTab() {
        fragmentPagerAdapterArticle = new FragmentPagerAdapterUtil(getChildFragmentManager(), titledepponString,
                fragmentDepponArticle).init(viewPagerArticle, tabLayout);
        viewPagerArticle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts a page position into a column index by skipping the extra leading tab.
                // For example, with isExpressman set, page 3 maps to column 2, and page 0 maps to
                // -1, which the range check rejects.
                int index = isExpressman ? position - 1 : position;
                if (index >= 0 && index < list.size()) {
                    // Hides the red point for a column flagged "1" once its page has been viewed.
                    if ("1".equals(list.get(index).getIsOrRead())) {
                        tabLayout.getRedPointList().get(index).setVisibility(View.GONE);
                    }
                }
            }
        });


        tabLayout.initTab();
    }

    @Override
    protected void lazyLoad() {
        // Runs the global task on the shared thread pool, so it can run alongside other AsyncTasks
        // instead of waiting behind them on the serial executor.
        new TaskGlobally().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Takes the banner data. It returns without changes if the data is null or the fragment has no
     * view or activity, and in that case the refresh spinner is left running.
     */
    public void initMainTop(List<HeadJson> list) {
        if (list == null || getView() == null || getActivity() == null) {
            return;
        }
        // The only place the pull-to-refresh spinner is stopped.
        refresh_layout.setRefreshing(false);
        mListHead.clear();
        mListHead.addAll(list);

        // 头部广告轮播图
        head_viewpager.refeshHead(mListHead);
        // Hides the banner area entirely when there are no items, rather than leaving an empty
        // carousel.
        if (mListHead.size() == 0) {
            head_viewpager.setVisibility(View.GONE);
        } else {
            head_viewpager.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // The commission cell opens an info dialog. The first two cells switch the main activity
        // to tab 1 through its static instance, and the third cell opens the error-count page with
        // the last loaded link.
        if (v == ticheng_info) {
            new HomeSignPayInfo(getActivity()).show();
        } else if (v == dash_one || v == dash_two) {
            MainActivityDeppon.act.checkTab(1);
        } else if (v == dash_three) {
            TurnUtile.turnWebViewAct(getActivity(), "差错个数", todayErrorHyperlink);
        }
    }

    /**
     * 模块信息请求返回
     */
    public void onModelBack(List<ModuleInfo> list) {
        // Runs before the null checks, so every module response, even an empty one, may trigger an
        // unread-count refresh, subject to the throttle.
        requestUnReadMessageCount();
        if (list == null || getView() == null || getActivity() == null) {
            return;
        }

        mListModels.clear();
        boolean more = false;
        // Caps the grid at 10 cells. For example, 14 modules give the first 9 plus an "all" cell,
        // and more is set. With moreClassification on, 10 modules give 9 plus "all", and 6 give 7
        // cells. Otherwise the list is shown as received.
        if (list.size() > 10) {
            mListModels.addAll(list.subList(0, 9));
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.setModuleName(getContent(R.string.all));
            mListModels.add(moduleInfo);
            more = true;
        } else if (AdapterMainLimit.moreClassification) {
            if (list.size() == 10) {
                mListModels.addAll(list.subList(0, 9));
            } else {
                mListModels.addAll(list);
            }
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.setModuleName(getContent(R.string.all));
            mListModels.add(moduleInfo);
        } else {
            mListModels.addAll(list);
        }

        if (adapterModel == null) {
            // Five columns, so the capped 10 cells fill two rows. The adapter is created on the
            // first response only, and later responses update it in place.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            model_grid_view.setLayoutManager(layoutManager);
            adapterModel = new AdapterHomePagerModelDeppon(mListModels, getActivity());
            adapterModel.setMore(more);
            model_grid_view.setAdapter(adapterModel);
        } else {
            adapterModel.setListModel(mListModels);
            adapterModel.setMore(more);
            adapterModel.notifyDataSetChanged();
        }
    }

    /**
     * 同时请求消息数量
     */
    private void requestUnReadMessageCount() {
        // Throttles requests to one batch per five seconds. For example, calls at 0s and 3s fire
        // once, and a call at 6s fires again. startTime starting at zero makes the first call
        // always pass.
        long time = System.currentTimeMillis();
        if (startTime == 0 || time - startTime > 5 * 1000) {

            // Starts two unread-count tasks and the module unread task in one batch. Results come
            // back through responseCallback.
            getMessageCount(0);
            getMessageCount(5);
            new TaskGetModeUnReadMessage(this).execute();
            startTime = time;
        }
    }

    /**
     * 请求未读消息数量
     */
    private void getMessageCount(int tag) {
        TaskMessageCount taskMessageCount = new TaskMessageCount();
        // Maps the tag to a service code: 0 becomes 1 and 5 becomes 2. Any other tag leaves the
        // service code unset but still records the tag as the task type.
        if (tag == 0) {
            taskMessageCount.setServiceCode(1);
        } else if (tag == 5) {
            taskMessageCount.setServiceCode(2);
        }
        taskMessageCount.setiResponseCallback(this);
        taskMessageCount.setType(tag);
        taskMessageCount.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Time in milliseconds of the last accepted unread-count batch, or zero before the first one.
     */
    private long startTime;

    /**
     * Applies a returned count: tag 1 sets the forum count and tag 2 sets the Q&A count. Any
     * result that arrives before the first module response built the adapter is dropped.
     */
    public void responseCallback(int tag, Object obj) {
        if (adapterModel == null) {
            return;
        }

        if (tag == 1) {
            Integer num = (Integer) obj;
            // Clamps negative counts to zero, so -1 shows as 0.
            adapterModel.setForumMessageCount(Math.max(num, 0));
        } else if (tag == 2) {
            Integer num = (Integer) obj;
            adapterModel.setQaMessageCount(Math.max(num, 0));
        }
        adapterModel.notifyDataSetChanged();
    }

    /**
     * Refreshes counts on any visibility change, shown or hidden, but only once the grid adapter
     * exists and within the five-second throttle.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapterModel != null) {
            requestUnReadMessageCount();
        }
    }

    //继承BaseFragment“懒加载”：进来不显示，要跳转onResume重新刷新界面
    public void onResume() {
        super.onResume();
        // Only reloads after the base class reports the fragment as prepared and visible, which
        // keeps a hidden tab from loading on resume.
        if (isPrepared && isVisible) {
            if (adapterModel != null) {
                requestUnReadMessageCount();
            }
            new TaskGetApiNewsList(info -> {
                onMessageBack(info);
            }).start();
        }
    }

    public void onComnBack(List<InfoColumn> list) {
        if (tabLayout == null || getActivity() == null || getView() == null) {
            return;
        }
        // Captured before the tabs are cleared so that the earlier selection can be restored after
        // the rebuild.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // A null or empty response keeps the current tabs instead of clearing them.
        if (list == null || list.size() <= 0) {
            return;
        }

        tabLayout.removeAllTabs();
        this.list.clear();
        titledepponString.clear();
        fragmentDepponArticle.clear();
        this.list.addAll(list);
        // Adds a leading tab whose fragment uses column id "-2". Every real column then sits one
        // position later in the pager.
        if (isExpressman) {
            tabLayout.addTab(tabLayout.newTab());
            titledepponString.add("最热");
            fragmentDepponArticle.add(newInstance("最热", "-2"));
        }
        for (int i = 0; i < this.list.size(); i++) {
            InfoColumn bean = this.list.get(i);
            titledepponString.add(bean.getArticleName());
            fragmentDepponArticle.add(newInstance(bean.getArticleName(), bean.getArticleColumnId() + ""));
        }
        fragmentPagerAdapterArticle.notifyDataSetChanged();
        tabLayout.setVisibility(View.VISIBLE);
        // The first tab, whether the extra one or the first column, always gets a zero badge.
        tabLayout.setUpTabBadgeZero(titledepponString.get(0), 0);
        for (int i = 0; i < this.list.size(); i++) {
            InfoColumn bean = this.list.get(i);
            if (isExpressman) {
                // Offsets the badge position by one past the extra tab. For example, with 3
                // columns, column 0 gets tab 1 and column 2 gets tab 3.
                tabLayout.setUpTabBadge(fragmentDepponArticle.get(i + 1).getHead_title(), i + 1, "1".equals(bean.getIsOrRead()));
            } else {
                tabLayout.setUpTabBadge(fragmentDepponArticle.get(i).getHead_title(), i, "1".equals(bean.getIsOrRead()));
            }
        }

        // Returns to the first page when there was no selection, when the old position is past the
        // new column count, or when the title at that position has changed. Otherwise it keeps the
        // same tab.
        if (selectedTabPosition == -1 || selectedTabPosition >= this.list.size()
                || !titledepponString.get(selectedTabPosition).equals(tabLayout.getTabAt(selectedTabPosition).getText())) {
            viewPagerArticle.setCurrentItem(0);
        } else {
            if (selectedTabPosition != 0) {
                viewPagerArticle.setCurrentItem(tabLayout.getSelectedTabPosition());
                // Restoring a non-first tab this way does not trigger that fragment's load, so its
                // network request is started explicitly and both tab views are restyled.
                fragmentDepponArticle.get(tabLayout.getSelectedTabPosition()).initNetRequest();
                tabLayout.updateTabView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
                tabLayout.updateTabView(tabLayout.getTabAt(0), false);
            }
        }

    }

    /**
     * Builds one article page for a column. The title is kept on the fragment so that onComnBack
     * can read it back when setting badges.
     */
    public FragmentDynamicDeppon newInstance(String title, String columnId) {
        FragmentDynamicDeppon fragmentInfo = new FragmentDynamicDeppon();
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        // Every article page uses the same fixed module id and differs only by column id.
        args.putString("moduleId", "8767");
        fragmentInfo.setArguments(args);
        fragmentInfo.setHead_title(title);
        return fragmentInfo;
    }


    /**
     * Fills the ticker. A null or empty result shows the "no news" view. The ticker is shown only
     * when the first message carries an advise-count object.
     */
    private void onMessageBack(BaseDepponInfo<List<DepponMessageBean>> msginfo) {
        if (msginfo.getResult() == null || msginfo.getResult().size() <= 0) {
            no_news_view.setVisibility(View.VISIBLE);
            news_viewpager.setVisibility(View.GONE);
            return;
        } else {
            news_viewpager.setVisibility(View.VISIBLE);
            List<DepponMessageBean> depponMessageBeans = msginfo.getResult();
            // Cleared before the advise-count check, so a response without it leaves the ticker
            // empty as well as hidden.
            listMessage.clear();
            if (depponMessageBeans.get(0).getMessageAdviseCountVo() != null) {
                // 每两条消息组成一页
                for (int i = 0; i < depponMessageBeans.size(); i++) {
                    if (i % 2 == 0) {
                        List<DepponMessageBean> listBean = new ArrayList<>();
                        listMessage.add(listBean);
                    }
                }
                int xuhao = 0;
                for (int i = 0; i < depponMessageBeans.size(); i++) {
                    if (i % 2 == 0) {
                        listMessage.get(xuhao).add(depponMessageBeans.get(i));
                    } else {
                        listMessage.get(xuhao).add(depponMessageBeans.get(i));
                        xuhao++;
                    }

                }
                // xuhao counts only completed pairs. 5 messages give 2, so looping is off, while 6
                // or 7 messages give 3 and turn infinite looping on.
                if (xuhao > 2) {
                    news_viewpager.setInfiniteLoop(true);
                } else {
                    news_viewpager.setInfiniteLoop(false);
                }
                no_news_view.setVisibility(View.GONE);
                // Returns to the first page before refresh so that a shorter new list never leaves
                // the pager past its end.
                news_viewpager.setCurrentItem(0);
                news_viewpager.setVisibility(View.VISIBLE);
                news_viewpager.refresh();
            } else {
                no_news_view.setVisibility(View.VISIBLE);
                news_viewpager.setVisibility(View.GONE);
            }


        }
    }
}
