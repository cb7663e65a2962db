/*
 * Lets the user pick one question tag from a pull-to-refresh list, then opens
 * Activity_ask_question with that tag. Tags are cached in the host activity's tag_list. lazyLoad
 * reuses that cache when it has entries; otherwise it starts a header refresh, which runs
 * Task_tagList with this fragment. onTagBack takes the tags, fills both the local list and the
 * cache, and redraws the list. selectItem marks the single chosen row, which AdapterTag draws with
 * a checked icon.
 */
package com.midebex.cjdg.function.q2a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Task_tagList;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_function_select_tag extends BaseFragment implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener {
	PullToRefreshView pulltorefresh;
	ListView listview;
	TextView next_text;
	AdapterTag adapter;
	/**
	 * Index of the chosen tag in list; it starts at the first row and is not reset when the list
	 * reloads.
	 */
	int selectItem = 0;
	List<Question.Tag> list = new ArrayList<Question.Tag>();
	Activity_function_q2a_main act;
	LinearLayout no_content;
	View_Loading loading_view;
	/**
	 * Blocks a second refresh started by lazyLoad until onTagBack runs.
	 */
	boolean hasComplete = true;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_q2a_add_tag, null);
	}

	@Override
	protected void initView(View v) {
		pulltorefresh = (PullToRefreshView) v.findViewById(R.id.pulltorefresh);
		pulltorefresh.setOnHeaderRefreshListener(this);
		pulltorefresh.setEnablePullTorefresh(true);
		pulltorefresh.setEnablePullLoadMoreDataStatus(false);
		listview = (ListView) v.findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem = position;
				adapter.notifyDataSetChanged();
			}
		});
		next_text = (TextView) v.findViewById(R.id.next_text);
		next_text.setOnClickListener(this);
		no_content = (LinearLayout) v.findViewById(R.id.no_content);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		adapter = new AdapterTag();
		listview.setAdapter(adapter);
		if (list.size() > 0)
			no_content.setVisibility(View.GONE);
	}

	protected void lazyLoad() {
		if (isPrepared && isVisible) {
			// Passing the cache itself is fine, because onTagBack copies it into list before
			// clearing the cache and refilling it from list.
			if (act.tag_list.size() > 0)
				onTagBack(act.tag_list);
			else if (hasComplete) {
				hasComplete = false;
				pulltorefresh.headerRefreshing();
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = (Activity_function_q2a_main) activity;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new Task_tagList().execute(this);
	}

	public void onTagBack(List<Question.Tag> result) {
		hasComplete = true;
		loading_view.stop();
		pulltorefresh.onHeaderRefreshComplete();
		// A null or empty result shows the empty view but keeps the old list and cache.
		if (result != null && result.size() != 0) {
			no_content.setVisibility(View.GONE);
			list.clear();
			list.addAll(result);
			act.tag_list.clear();
			act.tag_list.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			no_content.setVisibility(View.VISIBLE);
		}
	}

	class AdapterTag extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = View.inflate(getActivity(), R.layout.item_q2a_tag_list, null);
			Question.Tag t = list.get(position);
			TextView tag_name = (TextView) convertView.findViewById(R.id.tag_name);
			ImageView box = (ImageView) convertView.findViewById(R.id.img);
			tag_name.setText(t.name);
			// Every row not at selectItem is reset to the plain icon, so a recycled view never
			// keeps the selected icon.
			if (position == selectItem)
				box.setImageResource(R.drawable.exam_item_select);
			else
				box.setImageResource(R.drawable.exam_item);
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		if (v == next_text) {
			// Reads from the cache, which holds the same tags as list after onTagBack; with no
			// tags, the size is 0, the check fails, and a toast says a question cannot be asked.
			if (act.tag_list.size() > selectItem) {
				Intent intent = new Intent(act, Activity_ask_question.class);
				// Question.Tag must be Serializable or Parcelable for this putExtra call to
				// compile.
				intent.putExtra("selectTag", act.tag_list.get(selectItem));
				intent.putExtra("show_name", act.name);
				startActivity(intent);
			} else {
				ToastUtil.toast(act, "没有标签，无法提问");
			}
		}
	}

}
