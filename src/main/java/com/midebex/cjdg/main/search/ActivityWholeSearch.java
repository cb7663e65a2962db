/*
 * Runs a whole-app search screen: a query box, a pre-search panel with history tags and a grid of
 * the enabled search categories, and a ViewPager of result fragments under a tab strip. initView
 * stacks the pager view and the pre-search panel inside frame_layout, then initList fills
 * fragments and show_pos in step from the global search config, so page i, grid cell i and tab
 * title i describe the same category. The keyboard, the search button, a history tag and both
 * voice paths all run searchContent. It hides the panel, stores the query, saves it to history and
 * hands it to the visible fragment. A page selected later gets the stored query through
 * onTabSelect.
 */
package com.midebex.cjdg.main.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.main.search.voicerecord.OnlineRecogParams;
import com.midebex.cjdg.util.StatusBarUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.WholeSearchHistoryEntity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyNightTabLayout;
import com.midebex.cjdg.view.tagview.FlowLayout;
import com.midebex.cjdg.view.tagview.TagAdapter;
import com.midebex.cjdg.view.tagview.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the page-change callbacks, only onPageSelected does work; the other two are empty.
 */
public class ActivityWholeSearch extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(id = R.id.tabLayout)
    MyNightTabLayout tabLayout;
    @ViewInject(id = R.id.ed_search)
    EditText ed_search;
    @ViewInject(click = "onClick", id = R.id.search_text)
    TextView search_text;
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;
    @ViewInject(click = "onClick", id = R.id.iv_video)
    ImageView iv_video;
    //历史记录
    @ViewInject(id = R.id.history_View)
    View history_View; // 整个历史记录视图
    @ViewInject(id = R.id.history_tab_search)
    TagFlowLayout history_tab_search; // 历史记录
    @ViewInject(id = R.id.search_mode_tag)
    View search_mode_tag;
    @ViewInject(id = R.id.history_delete_btn)
    View history_delete_btn; // 删除历史

    /**
     * Pre-search panel placed over the pager in frame_layout. searchContent removes it and
     * clickRecordView puts it back, so whether it has a parent tells which state the screen is in.
     */
    View beforSearch;
    MyFragmentPagerAdapter pagerAdapter;
    ViewPager viewPager;
    @ViewInject(id = R.id.grid_view)
    RecyclerView grid_view;
    @ViewInject(click = "onClick", id = R.id.start_record_view)
    LinearLayout start_record_view;
    @ViewInject(id = R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    /**
     * Backing list of the history TagAdapter, loaded once in initHistory. addHistory writes only
     * to the database, so a new query shows up as a tag the next time the screen is built.
     */
    protected List<WholeSearchHistoryEntity> mHistoryEntityList = new ArrayList<WholeSearchHistoryEntity>();
    /**
     * fragments and show_pos are appended together in initList. The pager, the tab titles and the
     * grid all index both by the same position, so they must stay the same length and order.
     */
    List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Last submitted query. It stays "" until the first search and is handed to each page selected
     * afterwards.
     */
    public String serach_content = "";

    /**
     * Parallel to show_names: index k in both arrays belongs to the k-th category checked in
     * initList, from 0 for articles to 6 for models.
     */
    int icons[] = {R.drawable.article_search_icon,
            R.drawable.course_search_icon,
            R.drawable.qa_search_icon,
            R.drawable.found_icon_search,
            R.drawable.form_search_icon,
            R.drawable.shop_icon,
            R.drawable.bg_whole_search_model};
    int show_names[] = {R.string.article, R.string.course, R.string.q_a, R.string.activities,
            R.string.community1, R.string.commodity, R.string.model};
    /**
     * One ModelImg per enabled category, in page order; read by the grid and by getPageTitle.
     */
    List<ModelImg> show_pos = new ArrayList<>(); // 显示哪些

    @Override
    public void setContent() {
        ViewUtile.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarTheme(this, true);
        setContentView(R.layout.activity_whole_search);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // Asks for any missing permissions before the views are built. The request is
        // asynchronous, and initView carries on without waiting.
        initPermission();
        // Two layouts are inflated with no parent and then added by hand. beforSearch is added
        // second, so it draws above the pager until it is removed.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_qa_viewpager, null);
        beforSearch = LayoutInflater.from(mcontext).inflate(R.layout.activity_befor_search, null);
        FinalActivity.initInjectedView(this, beforSearch);
        frame_layout.addView(view);
        frame_layout.addView(beforSearch);
        // The pager lives in the inflated view, not in the activity layout, so it is looked up
        // there.
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Tab titles come from MyFragmentPagerAdapter.getPageTitle, which reads show_pos.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(1);

        // Returning false hides the keyboard without consuming the touch, so the pager still
        // scrolls.
        view.setOnTouchListener((v, event) -> {
            UtileUse.hideInputWindow((Activity) mcontext);
            return false;
        });
        // Three columns, so seven enabled categories give three rows of 3, 3 and 1.
        grid_view.setLayoutManager(new GridLayoutManager(this, 3));
        AdapterSearch adapterSearch = new AdapterSearch();
        grid_view.setAdapter(adapterSearch);
        beforSearch.setOnClickListener(this);
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN of ENTER starts a search, so the matching key-up cannot start a
            // second one; returning true stops the key from reaching the EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchContent();
                UtileUse.hideSoftKeyboard(mcontext, ed_search);
                return true;
            } else {
                return false;
            }
        });
        beforSearch.setOnTouchListener((v, event) -> {
            UtileUse.hideInputWindow((Activity) mcontext);
            return false;
        });
        // initList must run after the pager adapter exists, because it ends with
        // notifyDataSetChanged. If the config map is null it returns early, fragments stays empty,
        // and searchContent does nothing.
        initList();
        CountlyConfig.newInstance().setModuleType(201);
        // Returns false, so the box keeps its normal touch handling.
        ed_search.setOnTouchListener((v, event) -> {
            return false;
        });
        initHistory();
    }

    /**
     * Display-only grid of the enabled categories. No item click handling is set up here.
     */
    class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {
        @NonNull
        @Override
        public AdapterSearch.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.adapter_whosearch, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterSearch.ViewHolder holder, int position) {
            // The position indexes show_pos, which holds only enabled categories, so grid cells
            // line up with the pager pages.
            ModelImg model = show_pos.get(position);
            holder.search_icon.setImageResource(model.img);
            holder.search_text.setText(getText(model.name));
        }

        @Override
        public int getItemCount() {
            return show_pos.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView search_icon;
            TextView search_text;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                search_icon = itemView.findViewById(R.id.search_icon);
                search_text = itemView.findViewById(R.id.search_text);
            }
        }
    }

    /**
     * Saves serach_content as the newest history row. Every existing row with the same text is
     * deleted first, and then one row is inserted, so repeating a query leaves a single entry. The
     * entity's key is set from the current user id, and its sysUserid from the current time in
     * milliseconds.
     */
    private void addHistory() {
        DbAccountUtil dbutil = DbAccountUtil.getInstance();
        WholeSearchHistoryEntity dbhis = new WholeSearchHistoryEntity();
        dbhis.setKey(UserManager.getUser().getSysUserId());
        dbhis.setSearchContent(serach_content);
        dbhis.setSysUserid(String.valueOf(System.currentTimeMillis()));
        List<WholeSearchHistoryEntity> HistoryEntityList = dbutil.scanWholeSearchLocalData(this);
        if (HistoryEntityList != null) {
            for (int i = 0; i < HistoryEntityList.size(); i++) {
                WholeSearchHistoryEntity itemDbhis = HistoryEntityList.get(i);
                // TextUtils.equals treats two nulls as equal and does not throw on null.
                if (TextUtils.equals(itemDbhis.getSearchContent(), serach_content)) {
                    dbutil.deleteDataWholeSearchData(mcontext, itemDbhis);
                }
            }
        }

        dbutil.insertOrReplaceDataWholeSearchData(mcontext, dbhis);
    }

    /**
     * Pairs a drawable id with a string id for one category; filled from icons and show_names.
     */
    class ModelImg {
        int img;
        int name;
    }

    /**
     * With saved rows, the history block is shown and the category tag gets a 35dp top margin.
     * With none, the block is hidden. The delete button clears both the database and the in-memory
     * list, then hides the block and sets the margin to 70dp, so the categories move down into the
     * freed space.
     */
    private void initHistory() {
        final DbAccountUtil dbutil = DbAccountUtil.getInstance();
        List<WholeSearchHistoryEntity> HistoryEntityList = dbutil.scanWholeSearchLocalData(this);
        if (HistoryEntityList != null && HistoryEntityList.size() != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) search_mode_tag.getLayoutParams();
            layoutParams.topMargin = ViewUtile.dp2px(35, mcontext);
            search_mode_tag.setLayoutParams(layoutParams);
            mHistoryEntityList.addAll(HistoryEntityList);
            history_View.setVisibility(View.VISIBLE);
        } else {
            history_View.setVisibility(View.GONE);
        }
        history_delete_btn.setOnClickListener(v -> {
            dbutil.deleteWhoSearchLocalData(mcontext);
            mHistoryEntityList.clear();
            history_View.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) search_mode_tag.getLayoutParams();
            layoutParams.topMargin = ViewUtile.dp2px(70, mcontext);
            search_mode_tag.setLayoutParams(layoutParams);
        });
        // The tag position indexes mHistoryEntityList directly. getCount shows only the first ten
        // entries, so positions 0 to 9 map to the same list indices.
        history_tab_search.setOnTagClickListener((view, position, parent) -> {
            String content = mHistoryEntityList.get(position).getSearchContent();
            ed_search.setText(content);
            // Fills the box first, because searchContent reads its query from ed_search, not from
            // the tag.
            searchContent();
            UtileUse.hideSoftKeyboard(mcontext, ed_search);
            return false;
        });
        history_tab_search.setAdapter(getTagHistAdapter());
    }

    private TagAdapter<WholeSearchHistoryEntity> getTagHistAdapter() {
        return new TagAdapter<WholeSearchHistoryEntity>(mHistoryEntityList) {
            @Override
            public int getCount() {
                // Caps the tags at ten: 14 saved rows show 10 tags, while 6 rows show all 6. Which
                // ten appear depends on the order the database scan returns.
                int count = 0;
                if (mHistoryEntityList != null && mHistoryEntityList.size() > 10) {
                    // >10显示10个
                    count = 10;
                } else if (mHistoryEntityList != null) {
                    count = mHistoryEntityList.size();
                    count = mHistoryEntityList.size();
                }
                return count;
            }

            @Override
            public View getView(FlowLayout parent, int position, WholeSearchHistoryEntity wholeSearchHistoryEntity) {
                // Each tag is a TextView built in code. The padding values are raw pixels, and the
                // text goes through TextUtil.checkTextLength with a limit of 22.
                TextView tv = new TextView(mcontext);
                tv.setPadding(20, 10, 20, 10);
                tv.setTextSize(14);
                tv.setTextColor(mcontext.getResources().getColor(R.color.cruise_shop_name_text));
                tv.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_tag_whole_search_history));
                tv.setText(TextUtil.checkTextLength(wholeSearchHistoryEntity.getSearchContent(), 22));
                tv.setSingleLine(true);
                return tv;
            }

        };
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initList() {

        // Each boolean flag in the global search config enables one category. For an enabled one,
        // the block adds a fragment tagged with a type string, plus the matching icon and name
        // from the same array index.
        Map<String, Boolean> global = UserManager.getConfig().getGlobalSearch();
        if (global == null) {
            return;
        }
        tabLayout.addTab(tabLayout.newTab());
        if (global.containsKey("isShowArticleGlobal") && global.get("isShowArticleGlobal")) {
            FragmentSearch articleFragment = new FragmentSearch();
            fragments.add(fragentNewInstan(articleFragment, "article"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[0];
            icons.name = this.show_names[0];
            show_pos.add(icons);
        }
        if (global.containsKey("isShowCourseGlobal") && global.get("isShowCourseGlobal")) {
            FragmentSearch courseFragment = new FragmentSearch();
            fragments.add(fragentNewInstan(courseFragment, "course"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[1];
            icons.name = this.show_names[1];
            show_pos.add(icons);
        }
        if (global.containsKey("isShowBbsQuestionGlobal") && global.get("isShowBbsQuestionGlobal")) {
            FragmentQa fragmentQa = new FragmentQa();
            fragments.add(fragentNewInstan(fragmentQa, "qa"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[2];
            icons.name = this.show_names[2];
            show_pos.add(icons);
        }

        if (global.containsKey("isShowActivityGlobal") && global.get("isShowActivityGlobal")) {
            FragmentSearchActivies fragmentSearchActivies = new FragmentSearchActivies();
            fragments.add(fragentNewInstan(fragmentSearchActivies, "activity"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[3];
            icons.name = this.show_names[3];
            show_pos.add(icons);
        }
        if (global.containsKey("isShowBbsActivityGlobal") && global.get("isShowBbsActivityGlobal")) {
            FragmentForm fragmentForm = new FragmentForm();
            fragments.add(fragentNewInstan(fragmentForm, "bbsActivity"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[4];
            icons.name = this.show_names[4];
            show_pos.add(icons);
        }
        if (global.containsKey("isShowGoodsGlobal") && global.get("isShowGoodsGlobal")) {
            FragmentCommodity fragmentCommodity = new FragmentCommodity();
            fragments.add(fragentNewInstan(fragmentCommodity, "fab"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[5];
            icons.name = this.show_names[5];
            show_pos.add(icons);
        }
        if (global.containsKey("isShowModuleGlobal") && global.get("isShowModuleGlobal")) {
            FragmentModelSearch fragmentModelSearch = new FragmentModelSearch();
            fragments.add(fragentNewInstan(fragmentModelSearch, "fab"));
            ModelImg icons = new ModelImg();
            icons.img = this.icons[6];
            icons.name = this.show_names[6];
            show_pos.add(icons);
        }
        // The tab strip stays hidden until the first non-empty search makes it visible.
        tabLayout.setVisibility(View.GONE);
        // With four or more pages, the tab layout keeps its default mode and gravity.
        if (fragments.size() <= 3) {
            // fixed tab mode, fill gravity
            tabLayout.setTabMode(1);
            tabLayout.setTabGravity(0);
        }
        tabLayout.initTab();
        // The adapter was attached in initView while fragments was empty; this call makes the
        // pager pick up the pages just added.
        pagerAdapter.notifyDataSetChanged();
        /**
         * 语音识别录音
         */
        start_record_view.setOnTouchListener((v, event) -> {
            voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.RecordViewReturn() {
                @Override
                public void recordReturnResult(String result) {
                    if (!TextUtil.isEmpty(result)) {
                        ed_search.setText(result);
                        ed_search.setSelection(result.length());
                        searchContent();
                    }
                }

                @Override
                public void recordCancel() {
                    start_record_view.setVisibility(View.VISIBLE);
                }

                @Override
                public void recordStop() {
                    start_record_view.setVisibility(View.GONE);
                }
            });
            return false;
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Puts the type string under the "type" argument key. It has to run before the fragment is
     * attached, because arguments can only be set on an unattached fragment.
     */
    public BaseFragment fragentNewInstan(BaseFragment basefragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        basefragment.setArguments(bundle);
        return basefragment;
    }

    @Override
    public void onPageSelected(int pos) {
        // Gives the newly shown page the current query, or "" before any search, so each page
        // searches for itself when reached.
        fragments.get(pos).onTabSelect(serach_content);
    }

    @Override
    public void onClick(View v) {
        if (v == search_text) {
            searchContent();
            UtileUse.hideSoftKeyboard(this);
        } else if (v == iv_video) { // 语音搜索
            start_record_view.setVisibility(View.VISIBLE);
            ed_search.setText("");
            ViewUtile.hideSoftInput(ed_search.getWindowToken(), this);
            clickRecordView();
        }
    }

    /**
     * Serves the pages straight from the activity's fragments list, with titles from show_pos at
     * the same index.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getText(show_pos.get(position).name);
        }

        /**
         * A NullPointerException thrown while the base class finishes a pager update is caught and
         * printed, so it does not crash the screen.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void searchContent() {
        // No enabled categories means there is nothing to search.
        if (fragments.size() <= 0) {
            return;
        }
        // The text is trimmed, so "  shoes " is searched and stored as "shoes", and input of only
        // spaces counts as empty and shows the toast.
        String content = ed_search.getText().toString().trim();
        if (UtileUse.notEmpty(content)) {
            frame_layout.removeView(beforSearch);
            tabLayout.setVisibility(View.VISIBLE);
            // The query is stored before addHistory runs, because addHistory reads the field
            // rather than taking a parameter.
            serach_content = content;
            this.addHistory();
            // Only the visible page searches now; the others receive serach_content through
            // onPageSelected when they are shown.
            fragments.get(viewPager.getCurrentItem()).onSearch(content);
        } else {
            ToastUtil.toast(this, getContent(R.string.please_enter_search_content));
        }
    }

    public void clickRecordView() {
        // A view can be added only while it has no parent, so the panel is re-added just when a
        // search has removed it.
        if (beforSearch.getParent() == null) {
            frame_layout.addView(beforSearch);
        }
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // If JZVideoPlayer handles the back press, the activity stays open; otherwise normal back
        // handling closes it.
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Frees the voice recorder when the screen is destroyed.
        voiceRecorderView.release();
    }

    /**
     * 语音识别成功后回调执行
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //语音识别录音
        if (requestCode == 2) {
            // Handles request code 2. result starts as "", so a cancelled request or an empty list
            // writes "" into the box, and searchContent then shows the empty-query toast. On
            // RESULT_OK, the first entry of the "results" list becomes the query.
            String result = "";
            if (resultCode == Activity.RESULT_OK) {
                // 获取列表
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    result = "" + results.get(0);
                }
            }
            if (result != null) {
                ed_search.setText(result);
                searchContent();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the recognition parameter map from the app's default SharedPreferences through
     * OnlineRecogParams.
     */
    protected Map<String, Object> fetchParams() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return new OnlineRecogParams().fetch(sp);
    }

    /**
     * Checks each listed permission and gathers the ones not yet granted. It sends one request
     * with code 123 only when at least one is missing, so a fully granted app sees no prompt.
     */
    private void initPermission() {
        String[] permissions = {
                android.Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }
}
