/*
 * Shows a paged, pull-to-refresh list of questions, ten per request, and opens a question's detail
 * screen when a row is tapped. initView wires the views and starts the first load. A header pull
 * resets page_num to 1 and reloads, and a footer pull increments it and appends. Each load runs
 * My_Task_anse, which fetches through HTTP_Q2A.getUserOutQA in the background and hands the page
 * to getCourseInfoList on the UI thread. getCourseInfoList fills the shared list that MyAdapter
 * renders and switches the empty view and load-more on or off.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.RoundView;

import java.util.ArrayList;
import java.util.List;

public class Activity_My_questions extends MyActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener,
		AdapterView.OnItemClickListener {
	Fragment_function_q2a_answer fragment;

	@Override
	public void setContent() {
		setContentView(R.layout.my_answer_activity);
	}

	private PullToRefreshView mPullToRefreshView;
	private TextView tv_name;
	private ListView lisy_myansw;
	private ImageView image_bareak;
	private LinearLayout no_content;
	/**
	 * 1-based page number sent with every request; onFooterRefresh raises it before loading, while
	 * header refreshes and clearing loads put it back to 1.
	 */
	int page_num = 1;
	MyAdapter adapter;
	/**
	 * Backing data for MyAdapter and for onItemClick; it changes only in getCourseInfoList, which
	 * runs from onPostExecute on the UI thread.
	 */
	private List<Question> list = new ArrayList<>();

	View_Loading loading_view;

	@Override
	public void initView() {
		no_content = (LinearLayout) this.findViewById(R.id.no_content);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		image_bareak = (ImageView) findViewById(R.id.title_back);
		image_bareak.setOnClickListener(this);

		tv_name = (TextView) findViewById(R.id.title_name);
		tv_name.setText("我的提问");

		lisy_myansw = (ListView) findViewById(R.id.lisy_myansw);
		lisy_myansw.setOnItemClickListener(this);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_my_answ);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until a page has brought the list to at least 10 rows, so a footer
		// pull cannot ask for page 2 before page 1 has arrived.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		adapter = new MyAdapter(this);
		lisy_myansw.setAdapter(adapter);

		loading_view.load();
		// Passing true makes the result replace the list rather than append to it.
		new My_Task_anse().execute(true);
	}

	class My_Task_anse extends AsyncTask<Object, Void, List<Question>> {
		// true when the list is reloaded from the first page
		boolean no;

		@Override
		protected List<Question> doInBackground(Object... params) {
			// params[0] must be a Boolean; it is kept so that onPostExecute knows whether to
			// replace or append.
			no = (Boolean) params[0];
			// page_num is read when the task runs, so an append uses the value already raised by
			// onFooterRefresh; 10 is the page size, which matches the threshold in
			// getCourseInfoList.
			return HTTP_Q2A.getUserOutQA(Activity_My_questions.this, page_num,
					10);

		}

		@Override
		protected void onPostExecute(List<Question> result) {
			super.onPostExecute(result);
			getCourseInfoList(result, no);
		}
	}

	/**
	 * Merges one fetched page into list. Example: the first load returns 10 items, so the size is
	 * 10 and load-more turns on. Page 2 returns 3, giving 13 rows. Page 3 returns nothing, so a
	 * toast appears and load-more turns off.
	 */
	public void getCourseInfoList(List<Question> cou, boolean needClear) {
		if (needClear) {
			list.clear();
			page_num = 1;
		}
		// Both spinners are completed whichever pull started the load, so a plain initial load
		// also finishes cleanly.
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (cou != null && cou.size() > 0) {
			list.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// The test uses the accumulated size, not the page size, so a short first page of,
			// say, 7 rows leaves load-more off.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// A replace load that returns null or empty still notifies the adapter, so rows
			// cleared above disappear and the empty view shows.
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
			} else {
				// An empty append means there are no further pages, so the user is told and footer
				// pulls stop.
				ToastUtil.toast(this, getResources().getString(
						R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	/**
	 * Reads the activity's list directly, so every change to list must be followed by
	 * notifyDataSetChanged.
	 */
	class MyAdapter extends BaseAdapter {
		LayoutInflater infater = null;
		Context context;

		public MyAdapter(Context context) {
			this.context = context;
			infater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Caches the row's child views so a recycled row skips findViewById; getView fills only
		 * some of them.
		 */
		class ViewHolder {

			MyGridView myq_context_pic;
			TextView tv_cont_my_ques;
			ImageView tv_imageview;
			TextView tv_my_ques_type;
			TextView tv_imageview_s;
			TextView tv_my_ques_goldset;
			TextView tv_huidashu;
			TextView tv_my_ques_time;
			View myq_context_audio;
			ImageView myq_context_audio_pic;
			TextView myq_context_audio_text;

			RelativeLayout myq_progress_rel;
			RoundView myq_progress;
			TextView myq_progress_text;

			public ViewHolder(View view) {
				super();
				tv_cont_my_ques = (TextView) view
						.findViewById(R.id.tv_cont_my_ques);
				tv_my_ques_type = (TextView) view
						.findViewById(R.id.tv_my_ques_type);
				tv_huidashu = (TextView) view.findViewById(R.id.tv_huidashu);
				tv_my_ques_time = (TextView) view
						.findViewById(R.id.tv_my_ques_time);
				tv_imageview = (ImageView) view.findViewById(R.id.tv_imageview);
				tv_imageview_s = (TextView) view
						.findViewById(R.id.tv_imageview_s);

				myq_progress = (RoundView) view.findViewById(R.id.myq_progress);
				myq_context_pic = (MyGridView) view
						.findViewById(R.id.myq_context_pic);
				myq_context_audio_text = (TextView) view
						.findViewById(R.id.myq_context_audio_text);
				myq_progress_text = (TextView) view
						.findViewById(R.id.myq_progress_text);
				myq_context_audio = view.findViewById(R.id.myq_context_audio);
				myq_context_audio_pic = (ImageView) view
						.findViewById(R.id.myq_context_audio_pic);
				myq_progress_rel = (RelativeLayout) view
						.findViewById(R.id.myq_progress_rel);
				tv_my_ques_goldset = (TextView) view
						.findViewById(R.id.tv_my_ques_goldset);
			}
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when there is no recycled view to reuse; otherwise its holder
			// comes back from the tag.
			if (convertview == null) {
				convertview = infater.inflate(R.layout.my_questions_item, null);
				holder = new ViewHolder(convertview);
				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			Question info = list.get(position);
			// Cleared on every bind so that a recycled row does not show text left over from
			// another question.
			holder.tv_imageview_s.setText("");
			holder.tv_cont_my_ques.setText(info.title);
			holder.tv_huidashu.setText("回答数 ：" + info.count);

			holder.tv_my_ques_time.setText(UtileUse.getFromNow(info.createTime
					.time));

			// Only qaStatus "2" counts as solved; any other value, including null, which equals()
			// tolerates, shows as unresolved.
			if ("2".equals(info.qaStatus)) {
				holder.tv_my_ques_type.setText("已解决");
				holder.tv_my_ques_type.setTextColor(getResources().getColor(
						R.color.common_text_color_green));

				holder.tv_imageview.setImageResource(R.drawable.solve);
			} else {
				holder.tv_my_ques_type.setText("未解决");
				holder.tv_my_ques_type.setTextColor(getResources().getColor(
						R.color.common_text_color_hongse));

				holder.tv_imageview.setImageResource(R.drawable.unresolved);
			}

			// The badge shows only for a positive goldSet, but its text is set either way so a
			// recycled row never shows a stale amount.
			if (info.goldSet > 0) {
				holder.tv_my_ques_goldset.setVisibility(View.VISIBLE);
			} else {
				holder.tv_my_ques_goldset.setVisibility(View.GONE);
			}

			holder.tv_my_ques_goldset.setText(info.goldSet + "");

			return convertview;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Raise the page first, then load with false so the new rows are appended.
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stops any footer spinner still running before the detail screen opens.
		mPullToRefreshView.onFooterRefreshComplete();

		Intent intent = new Intent(Activity_My_questions.this,
				Activity_function_q2a_question_detail.class);
		// The detail screen receives the question's id under the key "id".
		intent.putExtra("id", list.get(position).id);
		startActivity(intent);
	}

	/**
	 * Grid adapter over an array of picture paths; each cell shows the 200x200 public URL built by
	 * FileManager. Its constructor is private, so only this activity can create it.
	 */
	public class PicGridviewAdapter extends BaseAdapter {

		String[] pic;

		private PicGridviewAdapter(String[] pic) {
			super();
			this.pic = pic;
		}

		@Override
		public int getCount() {
			return pic.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the path; callers read pic directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_My_questions.this)
						.inflate(R.layout.item_pic_list, null);
				holder = new ViewHolder();
				holder.item_img = (ImageView) convertView
						.findViewById(R.id.item_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every bind requests the image for the cell's own path, so a recycled ImageView is
			// pointed at the new picture.
			BitmapManager.getFinalBitmap(Activity_My_questions.this).display(
					holder.item_img,
					FileManager.getPublicURL(pic[position],
							FileManager.Type.img_w200_h200));
			return convertView;
		}

		class ViewHolder {
			ImageView item_img;
		}
	}
}
