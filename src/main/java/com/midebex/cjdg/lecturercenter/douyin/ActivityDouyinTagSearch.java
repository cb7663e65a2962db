/*
 * Lets the user pick or create a tag and reports the choice to ActivityLectureTagSearch through
 * EventUtil before closing. On start it loads history tags and system tags into two GroupTagViews;
 * typing hides them and runs a paged keyword search into a list whose header offers to add the
 * typed text as a new tag. All four requests share one callback, onListDataCallback, told apart by
 * service code: 1 history, 2 system, 3 search, 4 add. Clearing the text brings back whichever tag
 * groups had content.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.LectureAddTagResponseBean;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.lecturercenter.ActivityLectureTagSearch;
import com.midebex.cjdg.lecturercenter.AdapterSearchTag;
import com.midebex.cjdg.lecturercenter.EventTagAdd;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddTags2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetHistoryTag2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetSystemTag2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetTags2;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 课程搜索标签
 */
public class ActivityDouyinTagSearch extends BaseActivity implements TextWatcher, IListCallback,RecyclerViewItemClickListener,SwipeRefreshLayout.OnRefreshListener,OnFootViewRefresh {

    @ViewInject(id = R.id.scrollview)
    ScrollView scrollview;

    @ViewInject(id = R.id.history_tag)
    GroupTagView history_tag;
    @ViewInject(id = R.id.like_tag)
    GroupTagView like_tag;
    @ViewInject(id = R.id.history_tag_ray)
    RelativeLayout history_tag_ray;
    @ViewInject(id = R.id.like_tag_ray)
    RelativeLayout like_tag_ray;

    @ViewInject(id = R.id.edtToolSearch)
    EditText edtToolSearch;
    @ViewInject(id = R.id.cancel)
    TextView cancel;
    @ViewInject(id = R.id.recyc_view)
    WrapRecyclerView recyc_view;
    /**
     * Wrapped adapter taken from recyc_view; it is the one notified after searchList changes.
     */
    private WrapAdapter adapterSearch;
    /**
     * Search results shared with AdapterSearchTag; item clicks index into this list directly.
     */
    private List<LectureSearchTagBean> searchList = new ArrayList<LectureSearchTagBean>();
    /**
     * Lives in the header layout inflated in initView, not in the activity layout, so it is bound
     * by the initInjectedView call there.
     */
    @ViewInject(click = "onClick", id = R.id.add_new_tags)
    TextView add_new_tags;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    /**
     * Set to 1 when history tags arrived non-empty and 0 when empty; it stays 0 until the first
     * result, so clearing the text before then keeps the history group hidden.
     */
    private int historyTagNum;
    /**
     * Same flag as historyTagNum, for the system tag group.
     */
    private int systemTagNum;

    /**
     * Search page number, reset to 1 for each new keyword or refresh and advanced by one on
     * load-more.
     */
    private int page;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_tag_search);
    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);

        edtToolSearch.addTextChangedListener(this);
        history_tag.setGroupTagType(GroupTagView.GroupTagType.LectureSearchTag);
        like_tag.setGroupTagType(GroupTagView.GroupTagType.LectureSearchTag);
        AdapterSearchTag adapter = new AdapterSearchTag(searchList, this);
        adapter.setItemClickListener(this);
        swipe_view.setOnRefreshListener(this);
        recyc_view.setLayoutManager(new LinearLayoutManager(ActivityDouyinTagSearch.this));
        recyc_view.setAdapter(adapter);
        adapterSearch = recyc_view.getAdapter();
        // Header row holding the add-new-tag button; injecting it binds add_new_tags and its click
        // to onClick, which the activity's own injection could not do because this view did not
        // exist yet.
        View view = LayoutInflater.from(this).inflate(R.layout.addtag_headview,null);
        FinalActivity.initInjectedView(this ,view);
        recyc_view.addHeaderView(view);
        recyc_view.setLoadMoreListener(recyc_view.getFootView(this), this);
        history_tag.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
            @Override
            public void OnTagButtonSelected(int position, Object tag) {
                LectureHistoryTagBean bean = (LectureHistoryTagBean) tag;
                EventTagAdd eventBean = new EventTagAdd();
                eventBean.setHistoryTagBean(bean);
                // The chosen history tag travels in the event's history slot, addressed by the tag
                // search activity's class name; the screen then closes.
                EventUtil.sendMessage(eventBean, ActivityLectureTagSearch.class.getName());
                finish();
            }
        });
        like_tag.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
            @Override
            public void OnTagButtonSelected(int position, Object tag) {
                LectureSearchTagBean bean = (LectureSearchTagBean) tag;
                EventTagAdd eventBean = new EventTagAdd();
                eventBean.setSearchTagBean(bean);
                EventUtil.sendMessage(eventBean, ActivityLectureTagSearch.class.getName());
                finish();
            }
        });
        // Both requests run independently; replies may arrive in either order since each carries
        // its own service code.
        loadHistoryTag();
        loadSystemTag();
    }

    @Override
    public void onClick(View v) {
        if (add_new_tags == v) {
            // Submits the typed text, trimmed, as a new tag; the reply arrives with service code
            // 4.
            addTags(edtToolSearch.getText().toString().trim());
        } else if (cancel == v) {
            finish();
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
        // Whitespace-only text counts as empty and takes the else branch.
        if (s.toString().trim().length() > 0) {
            swipe_view.setVisibility(View.VISIBLE);
            SpannableStringBuilder style = new SpannableStringBuilder(getContent(R.string.tv_text_new_add_tag) + "\"" + edtToolSearch.getText() + "\"");
            // Colours the first six characters of the label, which begins with the prompt resource
            // text, red.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_name_red)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            add_new_tags.setText(style);

            CircleMovementMethod circleMovementMethod = new CircleMovementMethod(ActivityDouyinTagSearch.this);
            add_new_tags.setMovementMethod(circleMovementMethod);
            // Each text change starts a fresh search from page 1 with the trimmed keyword.
            page = 1;
            loadData(true, edtToolSearch.getText().toString().trim());

            like_tag_ray.setVisibility(View.GONE);
            history_tag_ray.setVisibility(View.GONE);


        } else {
            // Hides the results and restores each tag group according to its flag; a flag still at
            // 0 keeps its group hidden.
            swipe_view.setVisibility(View.GONE);
            if (historyTagNum > 0) {
                history_tag_ray.setVisibility(View.VISIBLE);
            } else if (historyTagNum == 0) {
                history_tag_ray.setVisibility(View.GONE);
            }
            if (systemTagNum > 0) {
                like_tag_ray.setVisibility(View.VISIBLE);
            } else if (systemTagNum == 0) {
                like_tag_ray.setVisibility(View.GONE);
            }
        }
    }

    private void loadData(boolean isRefresh, String kw) {
        if (isRefresh) {
            page = 1;
            // Results are cleared and the view notified before the request, so rows for an old
            // keyword do not stay on screen while the new search runs.
            searchList.clear();
            adapterSearch.notifyDataSetChanged();
        } else {
            page = page + 1;
        }
        TaskGetTags2 task = new TaskGetTags2();
        task.setServiceCode(3);
        task.setiListCallback(this);
        task.setKw(kw);
        task.setPage(page);
        // Asks for 10 rows per page; the same 10 is passed to initRecyclerView in the code 3
        // callback.
        task.setRows(10);
        task.setRefresh(isRefresh);
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
        // Null data ends here for every code; for code 3 the swipe refresh indicator is stopped.
        loading_views.stop();
        if (data == null) {
            if (serviceCode == 3) {
                swipe_view.setRefreshing(false);
            }
            return;
        }
        if (serviceCode == 1) {
            // History tags: a non-empty list shows the group and sets historyTagNum, which
            // afterTextChanged reads later.
            List<LectureHistoryTagBean> list = (List<LectureHistoryTagBean>) data;
            if (list.size() > 0) {
                history_tag_ray.setVisibility(View.VISIBLE);
                history_tag.addButtons(list);
                historyTagNum = 1;
            } else {
                history_tag_ray.setVisibility(View.GONE);
                historyTagNum = 0;
            }

        } else if (serviceCode == 2) {
            // System tags follow the same pattern and set systemTagNum.
            List<LectureSearchTagBean> list = (List<LectureSearchTagBean>) data;
            if (list.size() > 0) {
                like_tag_ray.setVisibility(View.VISIBLE);
                like_tag.addButtons(list);
                systemTagNum = 1;
            } else {
                like_tag_ray.setVisibility(View.GONE);
                systemTagNum = 0;
            }

        } else if (serviceCode == 3) {
            List<LectureSearchTagBean> list = (List<LectureSearchTagBean>) data;
            // On refresh searchList is emptied again (loadData already did so) before the new rows
            // are appended; otherwise the page is added after earlier ones.
            recyc_view.initRecyclerView(isRefresh, list, 10);
            swipe_view.setRefreshing(false);
            if (isRefresh)
                searchList.clear();

            searchList.addAll(list);
            adapterSearch.notifyDataSetChanged();
        } else if (serviceCode == 4) {
            loading_views.stop();
            LectureAddTagResponseBean data1 = (LectureAddTagResponseBean) data;
            EventTagAdd eventBean = new EventTagAdd();
            LectureSearchTagBean bean = new LectureSearchTagBean();
            // The new tag's name is re-read from the edit box; only its id comes from the server
            // reply's getDataObject.
            bean.setTagName(edtToolSearch.getText().toString().trim());
            bean.setTagId(data1.getDataObject());
            eventBean.setSearchTagBean(bean);
            EventUtil.sendMessage(eventBean, ActivityLectureTagSearch.class.getName());
            finish();
        }

    }

    /**
     * Service code 2 routes the reply to the system-tag branch.
     */
    private void loadSystemTag() {

        TaskGetSystemTag2 taskGetTags = new TaskGetSystemTag2();
        taskGetTags.setServiceCode(2);
        taskGetTags.setiListCallback(this);
        taskGetTags.startTaskPool();
    }

    private void addTags(String tagName) {
        // This loading view is stopped at the top of onListDataCallback, also when the reply's
        // data is null.
        loading_views.load(true);

        TaskAddTags2 task = new TaskAddTags2();
        task.setServiceCode(4);
        task.setiListCallback(this);
        task.setTagName(tagName);
        task.startTaskPool();
    }

    /**
     * Service code 1 routes the reply to the history-tag branch.
     */
    private void loadHistoryTag() {
        TaskGetHistoryTag2 taskGetTags = new TaskGetHistoryTag2();
        taskGetTags.setServiceCode(1);
        taskGetTags.setiListCallback(this);
        taskGetTags.startTaskPool();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch start the keyboard is hidden when ViewUtile.isShouldHideInput decides so
        // for the focused view; the event is passed on in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void OnItemClickListener(int postion) {
        // The position is used directly as an index into searchList.
        LectureSearchTagBean bean = searchList.get(postion);
        EventTagAdd eventBean = new EventTagAdd();
        eventBean.setSearchTagBean(bean);
        EventUtil.sendMessage(eventBean, ActivityLectureTagSearch.class.getName());
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current trimmed keyword from page 1.
        loadData(true, edtToolSearch.getText().toString().trim());
    }

    @Override
    public void onFootViewRefresh() {
        // Footer load-more fetches the next page for the same keyword.
        loadData(false, edtToolSearch.getText().toString().trim());
    }
}
