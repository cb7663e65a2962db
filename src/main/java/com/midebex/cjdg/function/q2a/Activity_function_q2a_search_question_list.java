/*
 * Lists questions matching a search text passed as the "content" extra and pages the results
 * through Task_searchQuestion and updateData. initView wires the adapter and pull-to-refresh, then
 * loads page 1, or shows a toast and leaves when no text arrived. The list field is shared with
 * the adapter, so updateData edits it in place and notifies, and page counts footer loads. A tap
 * opens the question detail by id, and the answer button opens the main screen with the same
 * search text.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_function_q2a_search_question_list extends MyActivity implements View.OnClickListener,
			AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener,
			PullToRefreshView.OnFooterRefreshListener {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_search_question_list);
		title = "搜索";
	}

	@ViewInject(id = R.id.pulltorefresh)
    PullToRefreshView mPullToRefreshView;

    @ViewInject(id = R.id.loading_view)
    View_Loading loading_view;
    
    @ViewInject(id = R.id.context_empty)
    View context_empty;

    @ViewInject(id = R.id.no_content)
    LinearLayout no_content;
    
    @ViewInject(id = R.id.listview)
    ListView listview;

    /**
     * The click attribute names the method that receives this button's clicks.
     */
    @ViewInject(click = "onClick", id = R.id.answer)
    Button answer;
	
	@ViewInject(id = R.id.toanswer)
    View toanswer;
	
	@Override
	public void initView() {
		adapter = new Adapter_search_question_list(this, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		
		mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        
        mPullToRefreshView.setEnablePullTorefresh(true);
        // Footer loading stays off until updateData has seen at least 10 questions.
        mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);

        boolean quit = true;
        Intent intent = getIntent();
        if (intent != null) {
        	content = intent.getStringExtra("content");
            if (content != null) {
            	loading_view.load();
            	// The arguments are this activity, the search text, page 1 and needClear true.
            	new Task_searchQuestion().execute(this, content, 1, true);
            	quit = false;
            }
        }
        if (quit) {
        	Toast.makeText(this, "没有获取到搜索数据, 退出问题列表界面!", Toast.LENGTH_LONG).show();
        	onBackPressed();
        }
	}

	String content;
	
	Adapter_search_question_list adapter;
	
	List<Question> list = new ArrayList<Question>();

	@Override
	public void onClick(View v) {
		if (v == answer) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_function_q2a_main.class);
			intent.putExtra("index", 2);
			intent.putExtra("content", content);
			// Clearing the task makes the main screen start anew with index 2 and the search text.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		super.onClick(v);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("id", list.get(position).id);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.setClass(this, Activity_function_q2a_question_detail.class);
		startActivity(intent);
	}

	public void updateData(List<Question> result, boolean needClear) {
		// A reload empties the list at once, before the result is checked, so an empty first page
		// shows no_content over an empty list.
		if (needClear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page = 1;
		}
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();

		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// Ten or more questions enable footer loading, matching a full page.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new Task_searchQuestion().execute(this, content, 1, true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// page advances before the request; e.g. the first footer pull asks for page 2 with
		// needClear false.
		page++;
		new Task_searchQuestion().execute(this, content, page, false);
	}

	int page = 1;
}
