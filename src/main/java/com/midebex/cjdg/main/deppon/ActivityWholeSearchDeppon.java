/*
 * Runs a global search screen that lays a results pager and a pre-search panel on top of each
 * other in one frame. At start it asks for any runtime permissions not yet granted, builds one
 * result fragment for each category the server config turns on, and loads the saved history for
 * type 5. Pressing Enter, tapping the search text or tapping a history tag calls searchContent.
 * That removes the panel, shows the tabs, passes the query to the current fragment and saves a
 * history row. fragments and show_pos are parallel lists shared by both adapters, and each
 * show_pos value picks an entry in icons and show_names.
 */
package com.midebex.cjdg.main.deppon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.midebex.cjdg.main.search.FragmentCommodity;
import com.midebex.cjdg.main.search.FragmentForm;
import com.midebex.cjdg.main.search.FragmentQa;
import com.midebex.cjdg.main.search.FragmentSearch;
import com.midebex.cjdg.main.search.FragmentSearchActivies;
import com.midebex.cjdg.main.search.VoiceRecorderView;
import com.midebex.cjdg.main.search.voicerecord.OnlineRecogParams;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyNightTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityWholeSearchDeppon extends BaseActivity implements ViewPager.OnPageChangeListener, GroupTagView.OnTagButtonSelectedListener {

    @ViewInject(id = R.id.history_search_linear)
    ConstraintLayout history_search_linear;
    @ViewInject(id = R.id.tabLayout)
    MyNightTabLayout tabLayout;
    /**
     * Not injected, because it lives in the separately inflated pager layout; initView looks it up
     * there.
     */
    ViewPager viewPager;
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;
    @ViewInject(click = "onClick", id = R.id.start_record_view)
    LinearLayout start_record_view;
    MyFragmentPagerAdapter pagerAdapter;
    /**
     * List order is tab order, and it runs parallel to show_pos, so index i of one matches index i
     * of the other.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    @ViewInject(click = "onClick", id = R.id.iv_video)
    ImageView iv_video;
    @ViewInject(id = R.id.history_search)
    GroupTagView history_search;
    @ViewInject(id = R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @ViewInject(click = "onClick", id = R.id.search_text)
    TextView search_text;
    @ViewInject(id = R.id.ed_search)
    EditText ed_search;
    @ViewInject(click = "onClick", id = R.id.del_tv)
    IconTextView del_tv;
    @ViewInject(click = "onClick", id = R.id.icons_del)
    IconTextView icons_del;
    @ViewInject(id = R.id.grid_view)
    RecyclerView grid_view;
    /**
     * Pre-search panel. It stays attached to frame_layout until a search runs, is removed then,
     * and is re-added by the clear and record actions.
     */
    View beforSearch;
    /**
     * Kept in the same order as the buttons in history_search, so the tag position given to
     * OnTagButtonSelected indexes straight into this list.
     */
    List<InfoSearchHistory> histories_list = new ArrayList<>();
    /**
     * Last query that was run; it is reset to "" when the user clears. onPageSelected hands it to
     * each newly shown fragment.
     */
    public String serach_content = "";
    /**
     * icons and show_names are parallel arrays indexed by category slot 0 to 6. initList only ever
     * adds slots 0 to 5. Example: show_pos [0, 3] gives a second tab and grid cell using
     * found_icon_search and R.string.activities.
     */
    int[] icons = new int[]{R.drawable.article_search_icon, R.drawable.course_search_icon, R.drawable.qa_search_icon, R.drawable.found_icon_search, R.drawable.form_search_icon, R.drawable.shop_icon, R.drawable.task_search_icon};
    int[] show_names = new int[]{R.string.article, R.string.course, R.string.q_a, R.string.activities, R.string.community1, R.string.commodity, R.string.task};
    /**
     * Category slot for each visible fragment, in the same order as fragments.
     */
    List<Integer> show_pos = new ArrayList<>();

    /**
     * History type key, used alike when loading, saving and deleting history so that only this
     * screen's rows are touched.
     */
    int serachTYPE = 5;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_whole_search_deppon);
    }

    @Override
    public void initView() {
        initPermission();
        View layoutViewPager = LayoutInflater.from(mcontext).inflate(R.layout.activity_qa_viewpager, null);
        beforSearch = LayoutInflater.from(mcontext).inflate(R.layout.activity_befor_search_deppon, null);
        // beforSearch is inflated apart from the content view, so its annotated views must be
        // bound against it explicitly.
        FinalActivity.initInjectedView(this, beforSearch);
        frame_layout.addView(layoutViewPager);
        // Added after the pager, so the FrameLayout draws the panel over the results until a
        // search removes it.
        frame_layout.addView(beforSearch);
        viewPager = (ViewPager) layoutViewPager.findViewById(R.id.view_pager);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.initTab();
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // 触摸结果页时隐藏键盘
        layoutViewPager.setOnTouchListener((v, event) -> {
            UtileUse.hideInputWindow((Activity) mcontext);
            return false;
        });

        // 初始化recyclerview
        grid_view.setLayoutManager(new GridLayoutManager(this, 3));
        AdapterSearch adapter = new AdapterSearch();
        grid_view.setAdapter(adapter);

        beforSearch.setOnClickListener(this);
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            // Checking ACTION_DOWN only means the matching key-up does not fire a second search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 监听回车
                searchContent();
                UtileUse.hideSoftKeyboard(mcontext, ed_search);
                return true;
            }
            return false;
        });
        // 触摸搜索历史页时隐藏键盘
        beforSearch.setOnTouchListener((v, event) -> {
            UtileUse.hideInputWindow((Activity) mcontext);
            return false;
        });
        // Must run after the adapter is attached, because initList calls notifyDataSetChanged on
        // it.
        initList();

        CountlyConfig.newInstance().setModuleType(201);
        history_search.setOnTagButtonSelectedListener(this);
        // The tag view is given the same history type used to read the rows below.
        history_search.setGroupTagType(GroupTagView.GroupTagType.InfoSearchHistory, serachTYPE);
        List<InfoSearchHistory> infoSearchHistoryList = InfoSearchHistory.getDb(this, serachTYPE);
        // With no saved rows the whole history section is hidden rather than left empty.
        if (infoSearchHistoryList != null && infoSearchHistoryList.size() > 0) {
            history_search_linear.setVisibility(View.VISIBLE);
            histories_list.clear();
            histories_list.addAll(infoSearchHistoryList);
            history_search.addButtons(histories_list);
        } else {
            history_search_linear.setVisibility(View.GONE);
        }
    }

    public void initList() {
        // A null config adds no fragments; searchContent then returns at once and the screen only
        // shows the panel.
        Map<String, Boolean> globalSearch = UserManager.getConfig().getGlobalSearch();
        if (globalSearch == null) {
            return;
        }

        tabLayout.addTab(tabLayout.newTab());
        // The order of these checks fixes the tab order: article, course, activity, qa,
        // bbsActivity, goods. Activity (slot 3) comes before qa (slot 2), so tab order does not
        // follow slot order.
        if (globalSearch.containsKey("isShowArticleGlobal") && globalSearch.get("isShowArticleGlobal")) {
            FragmentSearch fragmentSearch = new FragmentSearch();
            fragments.add(fragentNewInstan(fragmentSearch, "article"));
            show_pos.add(0);
        }
        if (globalSearch.containsKey("isShowCourseGlobal") && globalSearch.get("isShowCourseGlobal")) {
            FragmentSearch fragmentSearch = new FragmentSearch();
            fragments.add(fragentNewInstan(fragmentSearch, "course"));
            show_pos.add(1);
        }
        if (globalSearch.containsKey("isShowActivityGlobal") && globalSearch.get("isShowActivityGlobal")) {
            FragmentSearchActivies fragmentSearch = new FragmentSearchActivies();
            fragments.add(fragentNewInstan(fragmentSearch, "activity"));
            show_pos.add(3);
        }
        if (globalSearch.containsKey("isShowBbsQuestionGlobal") && globalSearch.get("isShowBbsQuestionGlobal")) {
            FragmentQa fragmentSearch = new FragmentQa();
            fragments.add(fragentNewInstan(fragmentSearch, "qa"));
            show_pos.add(2);
        }
        if (globalSearch.containsKey("isShowBbsActivityGlobal") && globalSearch.get("isShowBbsActivityGlobal")) {
            FragmentForm fragmentSearch = new FragmentForm();
            fragments.add(fragentNewInstan(fragmentSearch, "bbsActivity"));
            show_pos.add(4);
        }
        if (globalSearch.containsKey("isShowGoodsGlobal") && globalSearch.get("isShowGoodsGlobal")) {
            FragmentCommodity fragmentSearch = new FragmentCommodity();
            fragments.add(fragentNewInstan(fragmentSearch, "fab"));
            show_pos.add(5);
        }

        // Tabs stay hidden until the first search succeeds.
        tabLayout.setVisibility(View.GONE);
        pagerAdapter.notifyDataSetChanged();
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.setUpTabBadge(fragments.get(i).getContent(), i, false);
        }
    }

    /**
     * Stores the category key under "type" in the fragment's arguments and returns the same
     * instance for chaining.
     */
    public BaseFragment fragentNewInstan(BaseFragment fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void OnTagButtonSelected(int position, Object date) {
        // Moves the tapped entry to the front and redraws the tags. The time set below changes
        // only this in-memory object; searchContent then writes a fresh row with the same text.
        InfoSearchHistory infoSearchHistory = histories_list.get(position);
        histories_list.remove(infoSearchHistory);
        histories_list.add(0, infoSearchHistory);
        history_search.addButtons(histories_list);
        serach_content = infoSearchHistory.getSearchContent();
        //记录最新搜索时间
        infoSearchHistory.setCreatTime(System.currentTimeMillis());
        ed_search.setText(serach_content);
        ed_search.setSelection(serach_content.length());//光标移到末尾
        searchContent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the visible fragment gets onSearch, so the others receive the query here when they
        // are selected. Before any search this passes "".
        fragments.get(position).onTabSelect(serach_content);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Two separate if chains. The first handles searching and the record button; the second
        // handles clearing the query and deleting history.
        if (v == search_text) {
            searchContent();
            UtileUse.hideSoftKeyboard(this);
        } else if (v == iv_video) {
            ed_search.setText("");
            ViewUtile.hideSoftInput(ed_search.getWindowToken(), this);
            clickRecordView();
        }
        if (v == icons_del) {
            history_search_linear.setVisibility(View.VISIBLE);
            serach_content = "";
            ed_search.setText("");
            // addView would throw IllegalStateException if the panel were still attached, so it is
            // re-added only once it has been removed.
            if (beforSearch.getParent() == null) {
                frame_layout.addView(beforSearch);
            }
            tabLayout.setVisibility(View.GONE);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Clearing brings back the pre-search state and opens the keyboard for a new query.
            inputManager.showSoftInput(ed_search, InputMethodManager.SHOW_FORCED);
        } else if (v == del_tv) {
            // Empties the list, the buttons and the stored rows for this type, then hides the
            // section.
            histories_list.clear();
            history_search.removeAllViews();
            InfoSearchHistory.delData(this, serachTYPE);
            history_search_linear.setVisibility(View.GONE);
        }
    }

    public void searchContent() {
        if (fragments.size() <= 0) {
            return;
        }
        // The text is trimmed, so input made only of spaces counts as empty and shows the toast.
        String content = ed_search.getText().toString().trim();
        if (UtileUse.notEmpty(content)) {
            frame_layout.removeView(beforSearch);
            tabLayout.setVisibility(View.VISIBLE);
            serach_content = content;
            fragments.get(viewPager.getCurrentItem()).onSearch(content);
            //保存搜索历史
            InfoSearchHistory infoSearchHistory = new InfoSearchHistory();
            infoSearchHistory.setCreatTime(System.currentTimeMillis());
            infoSearchHistory.setType(serachTYPE);
            infoSearchHistory.setSearchContent(content);
            infoSearchHistory.setCreatUserId(UserManager.getUser().getSysUserId());
            // Inserted or replaced through the DAO session. The row carries the current user's id
            // and this screen's type.
            DbAccountUtil.getInstance().getDaoSession(mcontext).insertOrReplace(infoSearchHistory);
            UtileUse.hideSoftKeyboard(mcontext, ed_search);
            // The new row is added in memory only when the list is empty. Otherwise it appears
            // among the tags the next time initView loads history.
            if (histories_list.size() == 0) {
                histories_list.add(infoSearchHistory);
                history_search.addButtons(histories_list);
            }
        } else {
            ToastUtil.toast(this, getContent(R.string.please_enter_search_content));
        }
    }

    /**
     * Shows the panel again and hides the tabs, leaving the current query state unchanged.
     */
    public void clickRecordView() {
        if (beforSearch.getParent() == null) {
            frame_layout.addView(beforSearch);
        }
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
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
        voiceRecorderView.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 reads the first string of the "results" extra. If the result is not OK or
        // the list is empty, resultText stays "". searchContent then shows the please-enter toast
        // instead of searching.
        if (requestCode == 2) {
            String resultText = "";
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    resultText += results.get(0);
                }
            }
            if (resultText != null) {
                this.ed_search.setText(resultText);
                searchContent();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the online recognition parameters from the app's default SharedPreferences through
     * OnlineRecogParams.
     */
    protected Map<String, Object> fetchParams() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return new OnlineRecogParams().fetch(sp);
    }


    /**
     * Reads the activity's fragments and show_pos directly, so it reflects whatever initList has
     * filled in.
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
            // Maps the tab index to its category slot for the label. Example: tab 2 with show_pos
            // [0, 1, 3] gives R.string.activities.
            int pos = show_pos.get(position);
            return getText(show_names[pos]);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException raised while the pager finishes updating is caught and
            // printed, so the activity is not taken down.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt after initList fills the list.
            return POSITION_NONE;
        }
    }


    /**
     * Fills the category grid with one cell per visible fragment, showing the icon and name chosen
     * by that fragment's show_pos slot.
     */
    class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null root, so the cell's root layout params are not taken from the
            // RecyclerView.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.adapter_whosearch, null);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int pos = show_pos.get(position);
            holder.search_icon.setImageResource(icons[pos]);
            holder.search_text.setText(getText(show_names[pos]));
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
     * Only permissions not yet granted are gathered, and they are asked for in one call with
     * request code 123. If every permission is already held, nothing is requested.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.
            }
        }
        // The array is sized to match the list, so toArray fills it in place and returns it.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }
}
