/*
 * Lets the user pick or create a tag and hands the choice back through an EventTagAdd posted on
 * the event bus, then closes. On opening it requests history tags and system tags. Typing switches
 * to a paged keyword search list, with a header offering to add the typed text as a new tag. Four
 * request kinds share onListDataCallback and are told apart by service code: 1 history, 2 system,
 * 3 search, 4 add. Tapping a history tag, a system tag or a search result, and a successful add,
 * each post the event and finish.
 */
package com.midebex.cjdg.lecturercenter;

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
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureTagSearch extends BaseActivity implements TextWatcher, IListCallback, RecyclerViewItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

	@ViewInject(id = R.id.edtToolSearch)
	EditText                         edtToolSearch;
	@ViewInject(id = R.id.cancel)
	TextView                         cancel;
	@ViewInject(click = "onClick", id = R.id.add_new_tags)
	TextView                         add_new_tags;
	@ViewInject(id = R.id.history_tag)
	GroupTagView                     history_tag;
	@ViewInject(id = R.id.like_tag)
	GroupTagView                     like_tag;
	@ViewInject(id = R.id.scrollview)
	ScrollView                       scrollview;
	@ViewInject(id = R.id.recyc_view)
	WrapRecyclerView                 recyc_view;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout  swipe_view;
	@ViewInject(id = R.id.history_tag_ray)
	RelativeLayout history_tag_ray;
	@ViewInject(id = R.id.like_tag_ray)
	RelativeLayout like_tag_ray;
	private WrapAdapter              adapterSearch;
	private List<LectureSearchTagBean>        searchList = new ArrayList<>();
	private int page;
	private String addTagName;
	/**
	 * Used as a flag, not a count: 1 after a non-empty history reply, 0 after an empty one.
	 * afterTextChanged uses it to restore the history section when the box is cleared; it starts
	 * at 0, so the section stays hidden until a reply sets it.
	 */
	private int historyTagNum;
	/**
	 * The same flag for the system tag section, like_tag_ray.
	 */
	private int systemTagNum;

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
		recyc_view.setLayoutManager(new LinearLayoutManager(this));
		recyc_view.setAdapter(adapter);
		adapterSearch = recyc_view.getAdapter();
		//针对布局不一样的head要进行单独处理
		View view = LayoutInflater.from(this).inflate(R.layout.addtag_headview, null);
		// Binds annotated fields found in the inflated header view before the header is added to
		// the list.
		FinalActivity.initInjectedView(this, view);
		recyc_view.addHeaderView(view);
		recyc_view.setLoadMoreListener(recyc_view.getFootView(this), this);
		history_tag.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
			
			@Override
			public void OnTagButtonSelected(int position, Object object) {
				// History buttons carry LectureHistoryTagBean objects, so this event fills the
				// history field, while system-tag buttons fill the search-tag field.
				LectureHistoryTagBean tag = (LectureHistoryTagBean) object;
				EventTagAdd event = new EventTagAdd();
				event.setHistoryTagBean(tag);
				EventUtil.sendMessage(event, ActivityLectureTagSearch.class.getName());
				ActivityLectureTagSearch.this.finish();
			}
		});
		like_tag.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
			
			@Override
			public void OnTagButtonSelected(int position, Object object) {
				LectureSearchTagBean tag = (LectureSearchTagBean) object;
				EventTagAdd event = new EventTagAdd();
				event.setSearchTagBean(tag);
				EventUtil.sendMessage(event, ActivityLectureTagSearch.class.getName());
				ActivityLectureTagSearch.this.finish();
			}
		});
		loadHistoryTag();
		loadSystemTag();
	}

	@Override
	public void onClick(View v) {
		if (add_new_tags == v) {
			// The typed text is trimmed first, so "  sale " is added as "sale".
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
		// Whitespace-only text counts as empty: "   " shows the history and system sections again
		// instead of searching.
		if (s.toString().trim().length() > 0) {
			//搜索过程中不显示热门tag recommn_tag
			swipe_view.setVisibility(View.VISIBLE);
			// The header reads the new-tag label followed by the typed text in double quotes, and
			// characters 0 to 6 are drawn in red.
			SpannableStringBuilder style=new SpannableStringBuilder(getContent(R.string.tv_text_new_add_tag)+"\""+edtToolSearch.getText()+"\"");   
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_name_red)),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
			add_new_tags.setText(style);
			CircleMovementMethod clickMovement = new CircleMovementMethod(this);
			add_new_tags.setMovementMethod(clickMovement);
			page = 1;
			// Every edit starts a new search at page 1, which clears the earlier results.
			loadData(true,edtToolSearch.getText().toString().trim());
			like_tag_ray.setVisibility(View.GONE);
			history_tag_ray.setVisibility(View.GONE);
		}else{
			swipe_view.setVisibility(View.GONE);
			// The flags are only ever 0 or 1, so these branches cover every value they take.
			if (historyTagNum>0) {
				history_tag_ray.setVisibility(View.VISIBLE);
			}else if (historyTagNum == 0) {
				history_tag_ray.setVisibility(View.GONE);
			}
			if (systemTagNum>0) {
				like_tag_ray.setVisibility(View.VISIBLE);
			}else if (systemTagNum == 0){
				like_tag_ray.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * kw is captured so each reply can be checked against the search box when it arrives.
	 */
	private void loadData(boolean refresh,final String kw){
		if (refresh) {
			page = 1;
			// Clearing and notifying here empties the shown results while the new request runs.
			searchList.clear();
			adapterSearch.notifyDataSetChanged();
		}else {
			page++;
		}
		TaskGetTags task  = new TaskGetTags();
		task.setServiceCode(3);
		task.setiListCallback(new IListCallback() {
			@Override
			public void onListDataCallback(int servicecode, boolean isLoadMore, Object objData) {
				// A reply whose keyword no longer matches the trimmed box text is dropped, so
				// results for "sa" arriving after the user typed "sal" cannot overwrite the newer
				// search.
				if (!kw.equals(edtToolSearch.getText().toString().trim())) {
					return;
				}
				ActivityLectureTagSearch.this.onListDataCallback(servicecode, isLoadMore, objData);
			}
		});
		task.setKw(kw);
		task.setPage(page);
		task.setRows(10);
		task.setRefresh(refresh);
		task.startTaskPool();
	}
	
	@Override
	public void onListDataCallback(int servicecode, boolean isLoadMore, Object objData) {
		loading_views.stop();
		if (objData == null) {
			// A failed search also stops the refresh spinner.
			if (servicecode == 3) {
				swipe_view.setRefreshing(false);
			}
			return;
		}
		// The codes come from the tasks: loadHistoryTag sets 1, loadSystemTag 2, loadData 3 and
		// addTags 4.
		if (servicecode==1) {
			List<LectureHistoryTagBean> historyList = (List<LectureHistoryTagBean>) objData;
			if (historyList.size()>0) {
				history_tag_ray.setVisibility(View.VISIBLE);
				history_tag.addButtons(historyList);
				// A non-empty history reply sets the flag to 1, which afterTextChanged reads when
				// the box is cleared.
				historyTagNum = 1;
			}else{
				history_tag_ray.setVisibility(View.GONE);
				historyTagNum = 0;
			}
		}else if (servicecode == 2) {
			List<LectureSearchTagBean> tagList = (List<LectureSearchTagBean>) objData;
			if (tagList.size()>0) {
				like_tag_ray.setVisibility(View.VISIBLE);
				like_tag.addButtons(tagList);
				systemTagNum = 1;
			}else{
				like_tag_ray.setVisibility(View.GONE);
				systemTagNum = 0;
			}
		}else if (servicecode == 3) {
			List<LectureSearchTagBean> temp = (List<LectureSearchTagBean>) objData;
			recyc_view.initRecyclerView(isLoadMore, temp, 10);
			swipe_view.setRefreshing(false);
			// A true flag clears searchList before appending, so the page replaces the results;
			// false appends the next page.
			if (isLoadMore == true) {
				searchList.clear();
			}
			searchList.addAll(temp);
			adapterSearch.notifyDataSetChanged();
		}else if (servicecode == 4) {
			loading_views.stop();
			LectureAddTagResponseBean responseBean = (LectureAddTagResponseBean) objData;
			EventTagAdd event = new EventTagAdd();
			// The bean takes the id returned in the response's data object; the event then goes
			// out and the screen closes.
			LectureSearchTagBean bean = new LectureSearchTagBean();
			// The name is the one sent with the add request.
			bean.setTagName(addTagName);
			bean.setTagId(responseBean.getDataObject());
			event.setSearchTagBean(bean);
			EventUtil.sendMessage(event, ActivityLectureTagSearch.class.getName());
			finish();
		}
	}

	/*
	 * 获取系统标签列表
	 */
	private void loadSystemTag() {
		TaskGetSystemTag task = new TaskGetSystemTag();
		task.setServiceCode(2);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	/*
	 * 新增Tag
	 */
	private void addTags(String tagName) {
		// The loading view shown here stops when the code 4 reply or a null result comes back.
		loading_views.load(true);
		TaskAddTags task = new TaskAddTags();
		task.setServiceCode(4);
		task.setiListCallback(this);
		// Kept in a field because the code 4 reply handler reads the tag name from here.
		addTagName = tagName;
		task.setTagName(tagName);
		task.startTaskPool();
	}

	/*
	 * 获取历史Tag列表
	 */
	private void loadHistoryTag() {
		TaskGetHistoryTag task = new TaskGetHistoryTag();
		task.setServiceCode(1);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down, the keyboard is hidden when ViewUtile.isShouldHideInput returns true
		// for the focused view and this event; the event is then dispatched as usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (ViewUtile.isShouldHideInput(v, ev)) {
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void OnItemClickListener(int position) {
		// The position indexes searchList directly.
		LectureSearchTagBean tag = searchList.get(position);
		EventTagAdd event = new EventTagAdd();
		event.setSearchTagBean(tag);
		EventUtil.sendMessage(event, ActivityLectureTagSearch.class.getName());
		ActivityLectureTagSearch.this.finish();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the current trimmed keyword from page 1.
		loadData(true,edtToolSearch.getText().toString().trim());
	}

	@Override
	public void onFootViewRefresh() {
		// The footer loads the next page for the keyword now in the box; replies for an older
		// keyword are dropped in loadData.
		loadData(false,edtToolSearch.getText().toString().trim());
	}
}
