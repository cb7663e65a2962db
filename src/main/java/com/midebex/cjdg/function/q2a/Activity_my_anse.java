/*
 * Lists the questions the current user has answered, ten per page, with pull-to-refresh. initView
 * loads page 1 with a clear; a header pull resets page_num and reloads with a clear, and a footer
 * pull increments page_num and appends. Each My_Task_anse fetches its page through
 * HTTP_Q2A.getUserComeQA off the UI thread and hands the result to getCourseInfoList. That method
 * merges the rows into the list behind Adapter_Myanser and toggles the empty view and load-more.
 * Tapping a row opens the question detail screen for that row's question id.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Activity_my_anse extends MyActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, AdapterView.OnItemClickListener {

    private ImageView image_bareak;
    private TextView tv_name;

	private PullToRefreshView mPullToRefreshView;
	private ListView lisy_myansw;
	private LinearLayout no_content;

	Adapter_Myanser adapter;
	/**
	 * The adapter is built on this same list instance, so the screen changes it in place and then
	 * calls notifyDataSetChanged.
	 */
	private List<Question> list = new ArrayList<Question>();
	/**
	 * One-based page index that the task reads on its background thread when the request is built.
	 */
	int page_num = 1;

	Date startDate = new Date();
	Date nowDate = Calendar.getInstance().getTime();

	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.my_answer_activity);
	}

	@Override
	public void initView() {
		no_content = (LinearLayout) this.findViewById(R.id.no_content);
		loading_view = (View_Loading) this.findViewById(R.id.loading_view);
		image_bareak = (ImageView) findViewById(R.id.title_back);
		image_bareak.setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.title_name);
		tv_name.setText("我的回答");
		lisy_myansw = (ListView) findViewById(R.id.lisy_myansw);
		lisy_myansw.setOnItemClickListener(this);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_my_answ);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until a result brings the list to at least ten rows.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		adapter = new Adapter_Myanser(this, list);
		lisy_myansw.setAdapter(adapter);
		loading_view.load();
		new My_Task_anse().execute(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player held by the list adapter when the screen goes away.
		adapter.mPlayer.release();
	}

	@Override
	public void onFooterRefresh(final PullToRefreshView view) {
		page_num++;
		new My_Task_anse().execute(false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page_num = 1;
		new My_Task_anse().execute(true);
	}

	@Override
	public void onClick(View v) {
		if (v == image_bareak) {
			finish();
		}
	}

	class My_Task_anse extends AsyncTask<Object, Void, List<Question>> {
		boolean needClear;

		protected List<Question> doInBackground(Object... p) {
			// The Boolean passed to execute decides whether the result replaces the list (true) or
			// is appended to it (false).
			needClear = (Boolean) p[0];
			// page size 10
			return HTTP_Q2A.getUserComeQA(Activity_my_anse.this, page_num, 10);
		};

		protected void onPostExecute(final List<Question> result) {
			super.onPostExecute(result);
			getCourseInfoList(result, needClear);
		};
	};

	public void getCourseInfoList(final List<Question> cou, boolean needClear) {
		if (needClear) {
			list.clear();
			page_num = 1;
		}
		// Both refresh indicators are completed whichever pull started the load, as well as the
		// initial spinner.
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (cou != null && cou.size() > 0) {
			list.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// Checks the total list size, e.g. a first page of 10 rows enables load-more, while 7
			// rows leaves it off.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty first page shows the empty view, while an empty later page shows a "no
			// more" toast and turns load-more off.
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(Activity_my_anse.this, getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Passes the tapped row's question id as the "id" extra of the detail screen.
		intent.putExtra("id", list.get(position).id);
		intent.setClass(this, Activity_function_q2a_question_detail.class);
		startActivity(intent);
	}

	/**
	 * Thumbnail grid over a fixed array of picture names given at construction; each cell loads
	 * the 200x200 variant through getPublicURL.
	 */
	public class PicGridviewAdapter extends BaseAdapter {
		String[] pic;

		private PicGridviewAdapter(String[] pic) {
			this.pic = pic;
		}

		@Override
		public int getCount() {
			return pic.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (null == convertView) {
				convertView = LayoutInflater.from(Activity_my_anse.this).inflate(R.layout.item_pic_list, null);
				holder = new ViewHolder();
				holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BitmapManager.getFinalBitmap(Activity_my_anse.this).display(holder.item_img,
					FileManager.getPublicURL(pic[position], FileManager.Type.img_w200_h200));
			return convertView;
		}

		class ViewHolder {
			ImageView item_img;
		}
	}
}
