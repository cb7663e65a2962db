/*
 * Lecturer space home screen: a horizontal lecturer strip, three tab-linked pages of content
 * sorted different ways, recommended tags, and a floating button that lets lecturers add material.
 * Every network request is a task tagged with a service code, and all of their results come back
 * through responseCallback, which switches on that code. The profile result (code 2) sets isStar
 * and then starts the config request (code 3), which sets isApplayStar; these two flags decide
 * what user_btn and fab do. initView must build listPage through initPage before initAppBar,
 * because the app bar offset listener indexes listPage by the ViewPager's current item.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.info.LectureCenterLectureBean;
import com.midebex.cjdg.info.LectureCenterTypeBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.DialogLectureRewardGold;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 讲师空间首页
 * */
public class ActivityLectureCenterHomePage extends BaseActivity implements IResponseCallback, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.titles)
    TextView titles; //标题
    @ViewInject(id = R.id.title_bar)
    RelativeLayout title_bar;
    @ViewInject(id = R.id.head_view)
    RelativeLayout head_view;
    @ViewInject(id = R.id.search_btn)
    RelativeLayout search_btn;
    @ViewInject(id = R.id.lecture_center_refresh)
    SwipeRefreshLayout lecture_center_refresh;
    @ViewInject(id = R.id.tk_list_view)
    WrapRecyclerView tk_list_view;
    @ViewInject(id = R.id.fab)
    Button fab;
    @ViewInject(id = R.id.user_btn)
    RelativeLayout user_btn;
    @ViewInject(id = R.id.search_btn2)
    RelativeLayout search_btn2;
    @ViewInject(id = R.id.app_bar)
    AppBarLayout app_bar;
    @ViewInject(id = R.id.frame_shade)
    FrameLayout frame_shade;
    @ViewInject(id = R.id.back2)
    LinearLayout back2;
    @ViewInject(id = R.id.back2_icon)
    TextView back2_icon;
    @ViewInject(id = R.id.search_btn2_icon)
    IconTextView search_btn2_icon;
    @ViewInject(id = R.id.edit_bottom)
    LinearLayout edit_bottom;
    @ViewInject(id = R.id.tool_bar1)
    Toolbar tool_bar1;
    @ViewInject(id = R.id.tabLayout)
    WrapRecyclerView tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    //内容分类
    @ViewInject(id = R.id.content_type_list_view)
    WrapRecyclerView content_type_list_view;
    //添加资源
    @ViewInject(id = R.id.img_add_btn)
    RelativeLayout img_add_btn;
    //视频添加
    @ViewInject(id = R.id.video_add_btn)
    RelativeLayout video_add_btn;
    // 音频资源
    @ViewInject(id = R.id.audio_add_btn)
    RelativeLayout audio_add_btn;
    //添加资源
    @ViewInject(id = R.id.add_source_lay)
    FrameLayout add_source_lay;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.content_view)
    CoordinatorLayout content_view;
    /**
     * Taken from tk_list_view.getAdapter() after setAdapter, and this is the object notified when
     * code 1 replaces listLecture.
     */
    private WrapAdapter adapterListcenter;
    /**
     * Filled with three pages in initPage; index i matches tab i in type_list and ViewPager item
     * i.
     */
    private List<FragmentLectureCenterMainPage> listPage = new ArrayList<>();
    /**
     * Set true once the bar is scrolled fully up (offset magnitude reaching the total scroll
     * range) and false at offset 0. While true, back2 and back press re-expand the bar instead of
     * leaving.
     */
    protected boolean appBarExpand; // 是否展开
    /**
     * One entry per page; onPageSelected keeps exactly the entry at the current position flagged
     * as selected.
     */
    private List<LectureCenterTypeBean> type_list = new ArrayList<>();
    private List<LectureCenterLectureBean> listLecture = new ArrayList<>(); // 讲师列表
    /**
     * True only when the profile response carries a lecturer user id that is neither empty nor
     * "0".
     */
    boolean isStar = false;
    private String lectureId;
    /**
     * Lecturer id from the profile response, passed as an extra to the apply and add screens; null
     * until code 2 arrives.
     */
    private String lecid;

    // 推荐标签
    @ViewInject(id = R.id.recommend_lay)
    View recommend_lay;
    @ViewInject(id = R.id.recommend_tag_list)
    WrapRecyclerView recommend_tag_list;
    private WrapAdapter mTagAdapter;
    /**
     * Replaced wholesale on each code 5 response; the tag grid adapter reads this same list.
     */
    private List<LectureSearchTagBean> mList = new ArrayList<LectureSearchTagBean>(); // 推荐列表

    /**
     * Tab grid adapter, null until initTabLayout runs, which is why onPageSelected checks it
     * before notifying.
     */
    private WrapAdapter contentTypeAdatper;
    /**
     * True only when the config map has key 8 with value 1; lets non-lecturers reach the apply
     * screen.
     */
    boolean isApplayStar;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_center_main);
    }

    /**
     * Hands AppCompat the skin-aware delegate from SkinAppCompatDelegateImpl in place of the
     * default one.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * The lecturer adapter is attached before loadLectureList starts, so the code 1 handler finds
     * adapterListcenter set.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // The title comes from the "titleName" extra, falling back to the lecture space string
        // when that extra is null or empty; with no intent the title is left as is.
        if (intent != null){
            String titleName = intent.getStringExtra("titleName");
            if (!TextUtil.isEmpty(titleName)){
                setTitle(titleName);
            }else {
                setTitle(getContent(R.string.text_lecture_space));
            }
        }
        user_btn.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        back2.setOnClickListener(this);
        search_btn2.setOnClickListener(this);
        lecture_center_refresh.setOnRefreshListener(this);
        fab.setOnClickListener(this);
        video_add_btn.setOnClickListener(this);
        img_add_btn.setOnClickListener(this);
        audio_add_btn.setOnClickListener(this);
        head_view.setOnClickListener(this);
        add_source_lay.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tk_list_view.setLayoutManager(layoutManager);
        LectureListAdapter adapter = new LectureListAdapter(this, listLecture);
        // Passing false lets the coordinator layout go back to intercepting touch events.
        content_view.requestDisallowInterceptTouchEvent(false);
        tk_list_view.setAdapter(adapter);
        adapterListcenter = tk_list_view.getAdapter();
        ed_content.setFocusableInTouchMode(true);
        loadLectureList();
        loadOwnData();
        loadSystemTag();
        initPage();
        initAppBar();
        showRewardDialog();
    }

    /**
     * TaskIsReward reports a Boolean through IResponse, and the reward dialog is shown only when
     * that value is true.
     */
    private void showRewardDialog(){
        TaskIsReward taskIsReward = new TaskIsReward(false);
        taskIsReward.setiResponse(new IResponse<Boolean>() {
            @Override
            public void callResPonse(Boolean cb) {
                if(cb){
                    DialogLectureRewardGold dialog = new DialogLectureRewardGold(mcontext);
                    dialog.show();
                }
            }
        });
        taskIsReward.startTaskPool();
    }

    /**
     * Only the two extremes change state: offset 0 (fully expanded) and an offset whose magnitude
     * reaches the total range (fully collapsed). For example, with a range of 300, an offset of
     * -300 collapses and -150 changes nothing, so the last extreme reached stays in force.
     */
    private void initAppBar() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Expanded: restore the full title bar, allow pull-to-refresh, hide the compact
                // back and search buttons, and let the current page scroll.
                if (i == 0) {
                    title_bar.setVisibility(View.VISIBLE);
                    lecture_center_refresh.setEnabled(true);
                    search_btn2.setVisibility(View.GONE);
                    back2.setVisibility(View.GONE);
                    appBarExpand = false;
                    FragmentLectureCenterMainPage fragment = listPage.get(view_pager.getCurrentItem());
                    fragment.setScroll(true);
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    title_bar.setVisibility(View.INVISIBLE);
                    search_btn2.setVisibility(View.VISIBLE);
                    lecture_center_refresh.setEnabled(false);
                    back2.setVisibility(View.VISIBLE);
                    // On a dark skin the compact back icon gets the back_title_icon drawable.
                    if (ViewUtile.isDeepColor()){
                        back2_icon.setBackground(getResources().getDrawable(R.drawable.back_title_icon));
                    }
                    FragmentLectureCenterMainPage fragment = listPage.get(view_pager.getCurrentItem());
                    fragment.setScroll(false);
                    appBarExpand = true;
                }
            }
        });
        // Recommended tags are laid out two per row.
        GridLayoutManager mTagLayoutManager = new GridLayoutManager(this, 2);
        recommend_tag_list.setLayoutManager(mTagLayoutManager);
        AdapterLectureRecommendTag mTagAdapter = new AdapterLectureRecommendTag(this, mList);
        recommend_tag_list.setAdapter(mTagAdapter);
        this.mTagAdapter = recommend_tag_list.getAdapter();
    }

    /**
     * All clickable views share this handler, and the view is matched by identity.
     */
    @Override
    public void onClick(View v) {
        if (v == user_btn) {
            // Lecturers open their own info screen; otherwise, if applying is enabled, the apply
            // screen opens with the lecturer id and the current user's name. With neither flag
            // set, nothing happens.
            if (isStar) {
                Intent intent = new Intent(this, ActivityLectureUserInfo.class);
                startActivity(intent);
            } else if (isApplayStar) {
                Intent intent = new Intent(this, ActivityLectureApply.class);
                intent.putExtra("lecturerId", lecid);
                intent.putExtra("lecturerName",UserManager.getUser().getName());
                startActivity(intent);
            }
        } else if (v == search_btn) {
            Intent intent = new Intent(this, ActivityLectureHotSearch.class);
            startActivity(intent);
        } else if (v == back2) {
            if (appBarExpand) {
                app_bar.setExpanded(true, true);
            } else {
                finish();
            }
        } else if (v == search_btn2) {
            Intent intent = new Intent(this, ActivityLectureHotSearch.class);
            startActivity(intent);
        } else if (v == fab) {
            // For lecturers the add menu is toggled, using img_add_btn's visibility as the current
            // state; non-lecturers go to the apply screen only when applying is enabled.
            if (isStar) {
                if (img_add_btn.getVisibility() == View.VISIBLE) {
                    img_add_btn.setVisibility(View.GONE);
                    video_add_btn.setVisibility(View.GONE);
                    add_source_lay.setVisibility(View.GONE);
                } else {
                    img_add_btn.setVisibility(View.VISIBLE);
                    video_add_btn.setVisibility(View.VISIBLE);
                    add_source_lay.setVisibility(View.VISIBLE);
                }
            } else if (isApplayStar) {
                Intent intent = new Intent(this, ActivityLectureApply.class);
                startActivity(intent);
            }
        } else if (v == img_add_btn) {
            // The add menu is hidden before leaving, so it is closed when the user comes back.
            img_add_btn.setVisibility(View.GONE);
            video_add_btn.setVisibility(View.GONE);
            add_source_lay.setVisibility(View.GONE);
            Intent intent = new Intent(this, ActivityLectureAdd.class);
            intent.putExtra("titleName", getContent(R.string.text_add_img));
            intent.putExtra("lecrId", lecid);
            startActivity(intent);
        } else if (v == video_add_btn) {
            img_add_btn.setVisibility(View.GONE);
            video_add_btn.setVisibility(View.GONE);
            add_source_lay.setVisibility(View.GONE);
            // Opens video recording through TurnUtile, passing this activity's class name as the
            // "className" pair.
            TurnUtile.turnVideoRecord(this, 1, 1, 104
                    , new NameValuePair("className", ActivityLectureCenterHomePage.class.getName()));
        } else if (v == audio_add_btn) {

        } else if (v == head_view) {
            Intent intent = new Intent(this, ActivityLectureRank.class);
            startActivity(intent);
        } else if (v == add_source_lay) {
            if (add_source_lay.getVisibility() == View.VISIBLE) {
                add_source_lay.setVisibility(View.GONE);
                img_add_btn.setVisibility(View.GONE);
                audio_add_btn.setVisibility(View.GONE);
                video_add_btn.setVisibility(View.GONE);
                add_source_lay.setVisibility(View.GONE);
            } else {
                add_source_lay.setVisibility(View.VISIBLE);
                img_add_btn.setVisibility(View.VISIBLE);
                audio_add_btn.setVisibility(View.VISIBLE);
                video_add_btn.setVisibility(View.VISIBLE);
                add_source_lay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When pages exist, back is handed to the current page's onBack and the activity does not
     * finish here; otherwise a collapsed bar is re-expanded before falling back to the default
     * behavior.
     */
    @Override
    public void onBackPressed() {
        if (listPage.size() > 0) {
            FragmentLectureCenterMainPage mainPage = listPage.get(view_pager.getCurrentItem());
            mainPage.onBack();
        } else if (appBarExpand) {
            app_bar.setExpanded(true, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same routing as onBackPressed but with no default fallback, so with no pages and an expanded
     * bar it does nothing.
     */
    @Override
    public void executeActivityBack() {
        if (listPage.size() > 0) {
            FragmentLectureCenterMainPage mainPage = listPage.get(view_pager.getCurrentItem());
            mainPage.onBack();
        } else if (appBarExpand) {
            app_bar.setExpanded(true, true);
        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }


    /**
     * initTabLayout must run after the three pages are added, because it writes each page's order
     * type through listPage.get(i).
     */
    private void initPage(){
        listPage.add(new FragmentLectureCenterMainPage());
        listPage.add(new FragmentLectureCenterMainPage());
        listPage.add(new FragmentLectureCenterMainPage());
        initTabLayout();
        LectureCenterOneLevelTypeAdapter adapter = new LectureCenterOneLevelTypeAdapter(getSupportFragmentManager());
        adapter.setListData(listPage);
        view_pager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive from any position, so switching tabs does not
        // recreate them.
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every flag and then sets only the one at position; for example, swiping
                // to page 1 leaves tabs 0 and 2 unselected.
                for (int i = 0; i < type_list.size(); i++) {
                    LectureCenterTypeBean typeBean = type_list.get(i);
                    typeBean.setSelect(false);
                    if (position == i) {
                        typeBean.setSelect(true);
                    }
                }

                if (contentTypeAdatper != null){
                    contentTypeAdatper.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Builds the all/video/text filter grid; choosing a filter applies type "", "video" or "text"
     * to the current page only.
     */
    private void initType() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        content_type_list_view.setLayoutManager(layoutManager);
        List<String> lists = new ArrayList<>();
        lists.add(getContent(R.string.all));
        lists.add(getContent(R.string.text_video));
        lists.add(getContent(R.string.text_img_text));
        LectureCenterListDataTypeAdapter adapter = new LectureCenterListDataTypeAdapter(lists,this);

        content_type_list_view.setAdapter(adapter);
        final WrapAdapter Adapter = content_type_list_view.getAdapter();
        adapter.setOnLectureCenterContentTypeListener(new LectureCenterListDataTypeAdapter.OnLectureCenterContentTypeListener() {
            @Override
            public void onContentTypeCallback(int position) {
                Adapter.notifyDataSetChanged();

                // Guards the listPage lookup when no pages have been created.
                if (listPage.size() == 0) {
                    return;
                }
                if (position == 0) {
                    FragmentLectureCenterMainPage mainPage = listPage.get(view_pager.getCurrentItem());
                    mainPage.setType("");
                } else if (position == 1) {
                    FragmentLectureCenterMainPage mainPage = listPage.get(view_pager.getCurrentItem());
                    mainPage.setType("video");
                } else if (position == 2) {
                    FragmentLectureCenterMainPage mainPage = listPage.get(view_pager.getCurrentItem());
                    mainPage.setType("text");
                }
            }
        });
    }

    /**
     * 顶部选择TAB
     * */
    private void initTabLayout() {
        // Tab i is paired with page i, with order types "0", "8" and "3" for latest, popular and
        // fans. Tab 0 starts selected to match the ViewPager's initial item 0.
        for (int i = 0; i < 3; i++) {
            LectureCenterTypeBean typeBean = new LectureCenterTypeBean();
            if (i == 0) {
                typeBean.setTypeName(getContent(R.string.tv_latest));
                listPage.get(i).setOderType(String.valueOf(0));
                typeBean.setSelect(true);
            } else if (i == 1) {
                typeBean.setTypeName(getContent(R.string.tv_text_popular));
                listPage.get(i).setOderType(String.valueOf(8));
                typeBean.setSelect(false);
            } else {
                typeBean.setTypeName(getContent(R.string.text_lecture_center_fans));
                listPage.get(i).setOderType(String.valueOf(3));
                typeBean.setSelect(false);
            }
            type_list.add(typeBean);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tabLayout.setLayoutManager(layoutManager);
        LectureCenterMainTypeAdapter adapter = new LectureCenterMainTypeAdapter(type_list, this);
        tabLayout.setAdapter(adapter);
        contentTypeAdatper = tabLayout.getAdapter();
        adapter.setOnMainTypeListener(new LectureCenterMainTypeAdapter.OnMainTypeListener() {
            @Override
            public void mainTypeCallback(int position) {
                // setCurrentItem fires onPageSelected when the page actually changes, and that
                // rewrites the select flags shown by the tab grid.
                contentTypeAdatper.notifyDataSetChanged();
                view_pager.setCurrentItem(position);
            }
        });
    }
    /**
     * Stops any playing video, then reloads the lecturer strip and forces every page to reload;
     * the profile and the tags are not requested again. The spinner is cleared by the first
     * responseCallback that arrives.
     */
    @Override
    public void onRefresh() {
        JZVideoPlayer.releaseAllVideos();
        loadLectureList();
        loadListData();
    }

    private void loadListData() {
        for (int i = 0; i < listPage.size(); i++) {
            FragmentLectureCenterMainPage mainPage = listPage.get(i);
            mainPage.loadData(true);
        }
    }

    /**
     * The refresh spinner is stopped for every response, including those that bring null data and
     * return early.
     */
    @Override
    public void responseCallback(int serviceCode, Object data) {
        lecture_center_refresh.setRefreshing(false);
        if (data == null) {
            return;
        }
        if (serviceCode == 1) { // 讲师列表
            // The cast relies on the code 1 task delivering a list of LectureCenterLectureBean.
            List<LectureCenterLectureBean> list = (List<LectureCenterLectureBean>) data;
            listLecture.clear();
            listLecture.addAll(list);
            adapterListcenter.notifyDataSetChanged();
        }else if (serviceCode == 2){    // 个人信息
            // Both buttons are shown first; a non-lecturer then loses fab below, and user_btn is
            // decided again by the code 3 branch.
            user_btn.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            LectureUserInfoBean infoBean = (LectureUserInfoBean) data;
            lectureId = infoBean.getLecturerUserId();
            lecid = infoBean.getLecturerId();
            // An empty or "0" lecturer user id means not a lecturer: for example, "0" gives isStar
            // false and hides fab, while "12" gives isStar true and leaves fab visible.
            if (TextUtils.isEmpty(infoBean.getLecturerUserId()) || "0".equals(infoBean.getLecturerUserId())) {
                isStar = false;
                fab.setBackgroundResource(R.drawable.bg_lecture_edit);
                fab.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(infoBean.getLecturerUserId()) && !"0".equals(infoBean.getLecturerUserId())) {
                    isStar = true;
                }
            }
            // The config request is started only from here, so it always follows a profile load
            // and its branch sees this profile's isStar.
            getLectureConfig();
        }else if (serviceCode == 3){    // 请求开关
            // Data that is not a Map leaves isApplayStar unchanged, but the visibility of user_btn
            // is still recomputed.
            if(data instanceof Map){
                Map<Integer, InfoLectureConfig> maps = (Map<Integer, InfoLectureConfig>) data;
                // Key 8 with value 1 enables applying; any other value, or a missing key, disables
                // it.
                if (maps.containsKey(8)) {
                    int result = maps.get(8).getConfigValue() ;
                    if (1 == result) {
                        isApplayStar = true;
                    } else {
                        isApplayStar = false;
                    }
                }else {
                    isApplayStar = false;
                }
            }
            // user_btn stays visible only if the user is a lecturer or applying is enabled, which
            // can hide the button that the code 2 branch showed.
            if (isStar) {
                user_btn.setVisibility(View.VISIBLE);
            } else if(isApplayStar){
                user_btn.setVisibility(View.VISIBLE);
            }else {
                user_btn.setVisibility(View.GONE);
            }
        }else if (serviceCode == 5){    // 推荐标签
            List<LectureSearchTagBean> typeStarList = (List<LectureSearchTagBean>) data;
            mList.clear();
            mList.addAll(typeStarList);
            mTagAdapter.notifyDataSetChanged();
            // The recommended section is shown only when at least one tag came back.
            if (typeStarList.size() > 0) {
                recommend_lay.setVisibility(View.VISIBLE);
            } else {
                recommend_lay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @describe 讲师列表
     */
    private void loadLectureList() {
        // Its result is handled by the code 1 branch of responseCallback.
        TaskLectureList taskLectureList = new TaskLectureList();
        taskLectureList.setServiceCode(1);
        taskLectureList.setiResponseCallback(this);
        taskLectureList.execute();
    }

    // 个人信息
    private void loadOwnData() {
        // Its result is handled by the code 2 branch, which then starts getLectureConfig.
        TaskGetLectureInfo taskGetLectureInfo = new TaskGetLectureInfo();
        taskGetLectureInfo.setServiceCode(2);
        taskGetLectureInfo.setiResponseCallback(this);
        taskGetLectureInfo.execute();
    }

    // 请求开关
    private void getLectureConfig(){
        // Called only from the profile branch of responseCallback, so a config check follows each
        // profile load.
        TaskGetLectureConfig config = new TaskGetLectureConfig();
        config.setiResponseCallback(this);
        config.startTaskPool();
        config.setServiceCode(3);
    }

    private void loadSystemTag() {
        // Its tag list is handled by the code 5 branch of responseCallback.
        TaskGetSystemTag taskGetSystemTag = new TaskGetSystemTag();
        taskGetSystemTag.setServiceCode(5);
        taskGetSystemTag.setiResponseCallback(this);
        taskGetSystemTag.startTaskPool();
    }
}
