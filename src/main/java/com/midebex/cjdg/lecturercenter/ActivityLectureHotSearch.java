/*
 * Runs a keyword search over lecture content and keeps a short list of past keywords shown when no
 * results are on screen. Typing updates keyWord; the search key or a history tap calls loadData,
 * which sends page, type and keyword to TaskGetLectureContentList and gets rows back in
 * onListDataCallback. listData and historyList are shared with their adapters, so every change is
 * followed by notifyDataSetChanged on the wrapper adapters. Like, save and follow events arriving
 * through EventUtil update matching rows in place, and the history list is written back through
 * LectureHistoryData in onDestroy.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.PopLectureType;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityLectureHotSearch extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher, IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.back)
    LinearLayout back;
    @ViewInject(id = R.id.key_edit)
    EditText key_edit;
    @ViewInject(id = R.id.text_search_icon)
    TextView text_search_icon;
    @ViewInject(id = R.id.lecture_history_list_view)
    WrapRecyclerView lecture_history_list_view;
    @ViewInject(id = R.id.lecture_list_view)
    WrapRecyclerView lecture_list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.history_layout)
    RelativeLayout history_layout;
    @ViewInject(id = R.id.no_history_data)
    LinearLayout no_history_data;
    @ViewInject(id = R.id.pop_btn)
    RelativeLayout pop_btn;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
    @ViewInject(id = R.id.all_text)
    TextView all_text;
    /**
     * Created on the first showPop call and reused afterwards.
     */
    private PopLectureType popLectureType;
    private WrapAdapter mAdapter;
    /**
     * keyWord mirrors the non-empty edit text; type is the content filter sent with each request,
     * where an empty string is used for all types.
     */
    private String keyWord, type;
    /**
     * Wrapper adapter from lecture_history_list_view, used for refresh calls after historyList
     * changes.
     */
    private WrapAdapter historyAdpater;
    // 从后台加载
    private List<LectureCenterContentBean> listData = new ArrayList<LectureCenterContentBean>();
    /**
     * Current page of results; 1 after a refresh and increased by one for each footer load.
     */
    private int page;
    private List<String> historyList = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_hot_search);
    }

    @Override
    public void initView() {
        // Registers the @Subscribe handlers below; the matching unregister is in onDestroy.
        EventUtil.register(this);
        type = getIntent().getStringExtra("type");
        Drawable drawable = getResources().getDrawable(R.drawable.bg_search_logo_aten);
        // setCompoundDrawables draws using the drawable's own bounds, so a 36 by 36 px box is set
        // first.
        drawable.setBounds(0, 0, 36, 36);
        text_search_icon.setCompoundDrawables(drawable, null, null, null);
        text_search_icon.setCompoundDrawablePadding(15);
        initListener();
        // When the caller passes a type, the type picker is hidden so that filter stays fixed for
        // the whole screen.
        if (UtileUse.notEmpty(type)) {
            pop_btn.setVisibility(View.GONE);
        }
        // 内容
        lecture_list_view.setLayoutManager(new LinearLayoutManager(this));
        LectureCenterContentAdapter lectureCenterContentAdapter = new LectureCenterContentAdapter(listData, this);
        // 内容点击
        lectureCenterContentAdapter.setItemClickListener(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // The clicked position is used directly as an index into listData, so the adapter
                // rows must match listData one to one.
                LectureCenterContentBean bean = listData.get(position);
                Intent intent = new Intent(ActivityLectureHotSearch.this, ActivityLectureDetail.class);
                intent.putExtra("contId", bean.getContentId());
                intent.putExtra("lecrId", bean.getLecturerId());
                intent.putExtra("lectureBean", bean);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        lecture_list_view.setAdapter(lectureCenterContentAdapter);
        // The wrapper adapter returned here, not lectureCenterContentAdapter, is the one later
        // refreshed.
        mAdapter = lecture_list_view.getAdapter();
        // 历史
        historyList = LectureHistoryData.getLocalData();
        lecture_history_list_view.setLayoutManager(new LinearLayoutManager(this));
        LectureHistoryAdapter lectureHistoryAdapter = new LectureHistoryAdapter(this, historyList);
        lecture_history_list_view.setAdapter(lectureHistoryAdapter);
        historyAdpater = lecture_history_list_view.getAdapter();
        lectureHistoryAdapter.setItemClickListener(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                keyWord = historyList.get(position);
                // Setting the text fires afterTextChanged, which also stores keyWord; a history
                // tap searches again without adding a new history entry.
                key_edit.setText(keyWord);
                loading_views.load(true);
                loadData(true);
            }
        });
        lectureHistoryAdapter.setOnHistoryRemoveListerner(new LectureHistoryAdapter.OnHistoryRemoveListener() {

            @Override
            public void onRemoveListener(int index) {
                historyList.remove(index);
                historyAdpater.notifyDataSetChanged();
                // With no history and no results, the empty history hint takes the place of the
                // no-content view.
                if (historyList.size() == 0 && listData.size() == 0) {
                    no_history_data.setVisibility(View.VISIBLE);
                    no_content_view.setVisibility(View.GONE);
                }
            }
        });
        if (historyList.size() == 0) {
            no_history_data.setVisibility(View.VISIBLE);
        } else {
            no_history_data.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        key_edit.setOnEditorActionListener(this);
        key_edit.addTextChangedListener(this);
        back.setOnClickListener(this);
        swipe_view.setOnRefreshListener(this);
        pop_btn.setOnClickListener(this);
        search_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            ActivityLectureHotSearch.this.finish();
        } else if (v == pop_btn) {
            showPop();
        }
    }

    @Subscribe
    public void onEventMainThread(EventFansUpdate event) {
        // Only a row already in listData is changed; if the content id is not found, nothing is
        // updated.
        int index = searchClickBean(event.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            bean.setFansFlag(event.getFansFlag());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点赞时的响应
     **/
    @Subscribe
    public void onEventMainThread(EventLectureLike event) {
        // The stored like count is a string; a non-empty value must parse as a decimal integer,
        // else parseInt throws. For example "41" becomes "42", while null or "" becomes "1".
        int index = searchClickBean(event.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            if (!TextUtils.isEmpty(bean.getLikeNum())) {
                int i = Integer.parseInt(bean.getLikeNum()) + 1;
                bean.setLikeNum(String.valueOf(i));
            } else {
                bean.setLikeNum((1 + ""));
            }
            bean.setEvalFlag("1");
        }
        // Runs even when no row matched, which just redraws the list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏时的响应
     */
    @Subscribe
    public void onEventMainThread(EventLectureSave event) {
        int index = searchClickBean(event.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            bean.setFavFlag("1");
            // Same counting rule as likes: empty becomes "1", "9" becomes "10".
            if (TextUtils.isEmpty(bean.getFavoriteNum())) {
                bean.setFavoriteNum((1 + ""));
            } else {
                int i = Integer.parseInt(bean.getFavoriteNum()) + 1;
                bean.setFavoriteNum(String.valueOf(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查询当前的bean
     */
    private int searchClickBean(String contId) {
        // Returns the index of the first row whose content id equals contId, or -1 if none does;
        // TextUtils.equals treats two nulls as equal.
        int index = -1;
        for (int i = 0; i < listData.size(); i++) {
            if (TextUtils.equals(contId, listData.get(i).getContentId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /** 讲课类型 **/
    private void showPop() {
        // Each type choice sets type, updates the label and, only if the trimmed edit text is
        // non-empty, runs a fresh search from page 1.
        if (popLectureType == null) {
            popLectureType = new PopLectureType(this);
            popLectureType.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popLectureType.setOnLectureSearchTypeListener(new PopLectureType.OnLectureSearchTypeListener() {

                @Override
                public void onVideoType() {
                    type = "video";
                    all_text.setText(getContent(R.string.text_video));
                    if (!TextUtils.isEmpty(key_edit.getText().toString().trim())) {
                        loading_views.load(true);
                        loadData(true);
                    }
                }

                @Override
                public void onImgType() {
                    type = "text";
                    all_text.setText(getContent(R.string.text_img_text));
                    if (!TextUtils.isEmpty(key_edit.getText().toString().trim())) {
                        loading_views.load(true);
                        loadData(true);
                    }
                }

                @Override
                public void onAudioType() {
                    type = "audio";
                    all_text.setText("音频");
                    if (!TextUtils.isEmpty(key_edit.getText().toString().trim())) {
                        loading_views.load(true);
                        loadData(true);
                    }
                }

                @Override
                public void onAllType() {
                    type = "";
                    all_text.setText(getContent(R.string.text_all_text));
                    if (!TextUtils.isEmpty(key_edit.getText().toString().trim())) {
                        loading_views.load(true);
                        loadData(true);
                    }
                }
            });
        }
        // Drops the popup under the edit box, shifted right by half of Width plus 20 dp and 5 px
        // down.
        popLectureType.showAsDropDown(key_edit, Width / 2 + ViewUtile.dp2px(20, this), 5);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; a blank or whitespace-only entry shows a toast and
        // starts no request.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                ToastUtil.toast(this, R.string.input_conmot_empty);
            } else {
                CommonUtils.closeKeybord(key_edit, this);
                loading_views.load(true);
                // Runs before loadData and uses keyWord as last set by afterTextChanged.
                addHistoryData();
                loadData(true);
            }
        }
        // Returning false lets the edit box also run its default handling for the action.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            return;
        }
        super.onBackPressed();
    }

    private void addHistoryData() {
        // The keyword is skipped if LectureHistoryData reports it already in the list or if the
        // list holds exactly three entries.
        if (!LectureHistoryData.checkSameValue(historyList, keyWord) && historyList.size() != 3) {
            historyList.add(keyWord);
            historyAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text empties the results and hides the list; since listData was just
        // cleared, the hint that follows depends only on historyList.
        if (s.length() == 0) {
            text_search_icon.setVisibility(View.VISIBLE);
            listData.clear();
            mAdapter.notifyDataSetChanged();
            swipe_view.setVisibility(View.GONE);
            if (historyList.size() == 0 && listData.size() == 0) {
                no_history_data.setVisibility(View.VISIBLE);
            } else {
                no_history_data.setVisibility(View.GONE);
                no_content_view.setVisibility(View.GONE);
            }
        } else {
            text_search_icon.setVisibility(View.GONE);
            keyWord = s.toString();
        }
    }

    /** 加载数据 **/
    public void loadData(boolean isRefresh) {
        // A refresh restarts at page 1; otherwise, for example, page 2 becomes 3 before the
        // request is built.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // 加载内容
        TaskGetLectureContentList task = new TaskGetLectureContentList();
        LectureCenterRequestEntity entity = new LectureCenterRequestEntity();
        entity.setPage(page);
        entity.setType(type);
        entity.setKw(keyWord);
        task.setEntity(entity);
        task.setRefresh(isRefresh);
        task.setiListCallback(this);
        // The task reports back to onListDataCallback through the IListCallback set above,
        // carrying isRefresh unchanged.
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object result) {
        // Both spinners are stopped first so they also stop when the result is null and the method
        // returns early.
        swipe_view.setRefreshing(false);
        // 停止
        loading_views.stop();
        if (result == null) {
            return;
        }
        List<LectureCenterContentBean> listContent = (List<LectureCenterContentBean>) result;
        lecture_list_view.initRecyclerView(isRefresh, listContent, 10);
        // A refresh replaces the rows and a footer load appends them: 10 rows then 8 more leave 18
        // in listData.
        if (isRefresh) {
            listData.clear();
        }
        listData.addAll(listContent);
        mAdapter.notifyDataSetChanged();
        viewSetting();
    }

    private void viewSetting() {
        // Once any response arrives the history panel is hidden; an empty result shows the
        // no-content view without making the list visible.
        if (listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            swipe_view.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.GONE);
        }
        history_layout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the history list as edited during this screen, including removals and new
        // keywords.
        LectureHistoryData.saveData(historyList);
        JZVideoPlayer.releaseAllVideos();
        EventUtil.unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On each touch-down, the soft keyboard is hidden when ViewUtile says the touch
            // warrants it; the event is still dispatched normally.
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
