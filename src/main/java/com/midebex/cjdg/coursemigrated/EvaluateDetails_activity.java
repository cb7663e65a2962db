/*
 * Shows a course's rating summary and a paged list of individual ratings. Setup starts two
 * background loads: Task_commentlist for the first page of ratings and Task_title for per-grade
 * counts. getTask_title turns a list of per-grade counts into five progress bars, count labels and
 * a half-star average, and getTask puts a page of ratings into the list that the inner adapter
 * renders. Pulling the footer requests the next page, and the static needRefreshList flag, when
 * set, makes onResume reload both parts. Tapping an avatar opens a user page for the id stored as
 * that avatar's tag.
 */
package com.midebex.cjdg.coursemigrated;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetails_activity extends MyActivity implements
		View.OnClickListener, PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Static, so it is shared across instances and outlives this screen; onResume reloads when it
	 * is true and then clears it.
	 */
	public static boolean needRefreshList = false;

	/**
	 * Taken from the launching intent's "courseId" extra, or 0 when absent, and passed to every
	 * load and to the Evaluate_activity intent.
	 */
	long courseId;

	private TextView tv_num;
	listadapter adapter;
	private ProgressBar pr_1, pr_2, pr_3, pr_4, pr_5;
	private TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5;
	/**
	 * Backing data for the adapter; getTask appends pages to it, or empties it first when asked to
	 * clear.
	 */
	private List<Course_Emigrated_info> list = new ArrayList<Course_Emigrated_info>();
	private List<Integra_infol> in_list = new ArrayList<Integra_infol>();
	/**
	 * totle_peple is the sum of all grade counts and totle_score the grade-weighted sum; both are
	 * rebuilt on each getTask_title call.
	 */
	private int totle_peple = 0, totle_score, totle_sc;
	/**
	 * Last page requested; onFooterRefresh increments it before each request, and a clearing
	 * getTask resets it to 1.
	 */
	int page_num = 1;
	private PullToRefreshView main_pull_refresh_view;
	private MyListview list_commentl;
	private ImageView im_comment_1, im_comment_2, im_comment_3, im_comment_4,
			im_comment_5, im_comment_break;
	private View_Loading loading_cous_view;
	private LinearLayout lin_forum_title_other;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_commentparticular);
	}

	@Override
	public void initView() {

		courseId = this.getIntent().getLongExtra("courseId", 0);

		loading_cous_view = (View_Loading) findViewById(R.id.loading_cous_view);

		tv_num = (TextView) findViewById(R.id.tv_num);
		main_pull_refresh_view = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		// Only footer load-more is enabled; header pull-to-refresh is switched off on the next
		// lines.
		main_pull_refresh_view.setOnFooterRefreshListener(this);
		main_pull_refresh_view.setEnablePullLoadMoreDataStatus(true);
		main_pull_refresh_view.setEnablePullTorefresh(false);
		tv_num1 = (TextView) findViewById(R.id.tv_num1);
		tv_num2 = (TextView) findViewById(R.id.tv_num2);
		tv_num3 = (TextView) findViewById(R.id.tv_num3);
		tv_num4 = (TextView) findViewById(R.id.tv_num4);
		tv_num5 = (TextView) findViewById(R.id.tv_num5);
		pr_1 = (ProgressBar) findViewById(R.id.pr_comment_1);
		pr_2 = (ProgressBar) findViewById(R.id.pr_comment_2);
		pr_3 = (ProgressBar) findViewById(R.id.pr_comment_3);
		pr_4 = (ProgressBar) findViewById(R.id.pr_comment_4);
		pr_5 = (ProgressBar) findViewById(R.id.pr_comment_5);
		im_comment_1 = (ImageView) findViewById(R.id.im_comment_1);
		im_comment_1.setOnClickListener(this);
		im_comment_2 = (ImageView) findViewById(R.id.im_comment_2);
		im_comment_2.setOnClickListener(this);
		im_comment_3 = (ImageView) findViewById(R.id.im_comment_3);
		im_comment_3.setOnClickListener(this);
		im_comment_4 = (ImageView) findViewById(R.id.im_comment_4);
		im_comment_4.setOnClickListener(this);
		im_comment_5 = (ImageView) findViewById(R.id.im_comment_5);
		im_comment_5.setOnClickListener(this);
		im_comment_break = (ImageView) findViewById(R.id.im_details_fanhui);
		im_comment_break.setOnClickListener(this);

		list_commentl = (MyListview) findViewById(R.id.list_comment);
		lin_forum_title_other = (LinearLayout) findViewById(R.id.lin_forum_title_other);
		lin_forum_title_other.setOnClickListener(this);
		adapter = new listadapter();
		list_commentl.setAdapter(adapter);
		// Both loads start after the adapter is attached, so results arriving later have a list to
		// fill.
		Task_statc();
		Task_title_statc();
	}

	@Override
	public void onClick(View v) {
		// The header and back button are matched by identity, but avatars by id, because every
		// list row has its own avatar view.
		if (v == lin_forum_title_other) {
			Intent intent = new Intent(this, Evaluate_activity.class);
			intent.putExtra("int", 2);
			intent.putExtra("courseId", courseId);
			startActivity(intent);
		} else if (v == im_comment_break) {
			onBackPressed();
		} else if (v.getId() == R.id.im_comment_photo) {
			// The tag is set in getView as a Long; this unboxing cast needs it to be a non-null
			// Long.
			long sysuerid = (Long) v.getTag();
			Intent intent1 = new Intent(this, Froum_message_activity.class);
			intent1.putExtra("userid", "" + sysuerid);
			startActivity(intent1);
		}
	}

	private void Task_statc() {
		loading_cous_view.load();
		// Page 1 with clearing on, so getTask replaces whatever the list already holds.
		Task_commentlist headAsynctask = new Task_commentlist(this, courseId, 1, true);
		headAsynctask.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefreshList) {
			loading_cous_view.load();
			Task_statc();
			Task_title_statc();
			// Cleared only after the reloads start, so a later resume reloads again only if
			// something sets the flag anew.
			needRefreshList = false;
		}
	}

	private void Task_title_statc() {
		Task_title headAsynctask = new Task_title();
		headAsynctask.execute(this, courseId);
	}

	public void getTask_title(List<Integra_infol> info) {
		// The spinner stops even on an empty result, in which case the bars, labels and average
		// keep their previous values.
		loading_cous_view.stop();
		if (info == null || info.size() <= 0) {
			return;
		}
		in_list.clear();
		// Totals are zeroed before summing so that repeated loads do not accumulate.
		totle_peple = 0;
		totle_score = 0;
		in_list.addAll(info);
		for (int i = 0; i < in_list.size(); i++) {
			totle_peple += in_list.get(i).getNumber();
			// Grade 0 is weighted as 1, the same as grade 1. For example, counts of 3 at grade 5,
			// 1 at grade 4 and 1 at grade 0 give 5 people and a score of 15 + 4 + 1 = 20.
			if (in_list.get(i).getGrade() == 0) {
				totle_score += in_list.get(i).getNumber();
			} else {
				totle_score += in_list.get(i).getNumber() * in_list.get(i).getGrade();
			}
		}
		// Skipping this when nobody rated avoids dividing by zero in showHead.
		if (totle_peple > 0) {
			for (int j = 0; j < in_list.size(); j++) {
				showHead(j);
			}
		}
		if (totle_peple != 0) {
			// totle_sc keeps the whole-number average, while showImage receives the exact one: a
			// score of 23 from 5 raters gives 4.6. When no one has rated, totle_sc keeps its
			// previous value (0 on first load).
			totle_sc = totle_score / totle_peple;
			showImage((float) totle_score / totle_peple);
		}
	}

	// Grades 0 and 1 share the bottom bar (pr_5); grade 5 fills the top one (pr_1).
	void showHead(int scor) {
		Integra_infol tes = in_list.get(scor);
		// Integer share in percent, truncated: 2 of 3 raters gives 200 / 3 = 66. A grade missing
		// from the list leaves its bar and label as they were.
		int num_x = (tes.getNumber() * 100) / totle_peple;
		if (tes.getGrade() == 0 || tes.getGrade() == 1) {
			pr_5.setProgress(num_x);
			tv_num5.setText("" + tes.getNumber() + "人");
		} else if (tes.getGrade() == 2) {
			pr_4.setProgress(num_x);
			tv_num4.setText("" + tes.getNumber() + "人");
		} else if (tes.getGrade() == 3) {
			pr_3.setProgress(num_x);
			tv_num3.setText("" + tes.getNumber() + "人");
		} else if (tes.getGrade() == 4) {
			pr_2.setProgress(num_x);
			tv_num2.setText("" + tes.getNumber() + "人");
		} else if (tes.getGrade() == 5) {
			pr_1.setProgress(num_x);
			tv_num1.setText("" + tes.getNumber() + "人");
		}
	}

	public void getTask(List<Course_Emigrated_info> coinfo, boolean need_clear) {
		// The spinner and footer animation are ended first, so they stop even when the page is
		// empty.
		loading_cous_view.stop();
		main_pull_refresh_view.onFooterRefreshComplete();

		// A clearing load also turns load-more back on, since an earlier empty page may have
		// switched it off.
		if (need_clear) {
			page_num = 1;
			list.clear();
			adapter.notifyDataSetChanged();
			main_pull_refresh_view.setEnablePullLoadMoreDataStatus(true);
		}

		if (coinfo != null && coinfo.size() > 0) {
			list.addAll(coinfo);
			adapter.notifyDataSetChanged();
		} else if (!need_clear) {
			ToastUtil.toast(this,
					EvaluateDetails_activity.this.getResources().getString(R.string.comont_no_more));
			main_pull_refresh_view.setEnablePullLoadMoreDataStatus(false);
		}

	}

	/**
	 * Caches a row's child views; it is stored as the row's tag so recycled rows skip the lookups.
	 */
	class ViewHolder {
		MyCircleImageView imageView;
		TextView name, cont, data;
		ImageView im_1, im_2, im_3, im_4, im_5;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			imageView = (MyCircleImageView) view.findViewById(R.id.im_comment_photo);
			name = (TextView) view.findViewById(R.id.user_comment_name);
			cont = (TextView) view.findViewById(R.id.tv_comm_cont);
			data = (TextView) view.findViewById(R.id.tv_comm_data);
			im_1 = (ImageView) view.findViewById(R.id.im_item_comment_1);
			im_2 = (ImageView) view.findViewById(R.id.im_item_comment_2);
			im_3 = (ImageView) view.findViewById(R.id.im_item_comment_3);
			im_4 = (ImageView) view.findViewById(R.id.im_item_comment_4);
			im_5 = (ImageView) view.findViewById(R.id.im_item_comment_5);
		}
	}

	public class listadapter extends BaseAdapter {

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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Course_Emigrated_info info = list.get(position);
			View view = convertView;
			ViewHolder holder;
			// A fresh row is inflated only when there is no view to recycle; otherwise the holder
			// comes back from the tag.
			if (convertView == null) {
				view = LayoutInflater.from(EvaluateDetails_activity.this).inflate(
						R.layout.item_comment, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Star counts from 1 to 5 show that many stars; any other count hides them all.
			if (info.get_xing_num() == 1) {
				image_show(1, holder);
			} else if (info.get_xing_num() == 2) {
				image_show(2, holder);
			} else if (info.get_xing_num() == 3) {
				image_show(3, holder);
			} else if (info.get_xing_num() == 4) {
				image_show(4, holder);
			} else if (info.get_xing_num() == 5) {
				image_show(5, holder);
			} else {
				holder.im_1.setVisibility(View.GONE);
				holder.im_2.setVisibility(View.GONE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			holder.cont.setText(info.get_cont());
			// Concatenation turns the creation value into text whatever its type.
			holder.data.setText(info.getCreateData() + "");
			holder.name.setText(info.get_name());
			// A null or empty URL sets the default picture, which also replaces any image left on
			// a recycled row.
			if (info.get_imUrl() != null && info.get_imUrl().length() > 0) {
				BitmapManager.getFinalBitmap(EvaluateDetails_activity.this).display(
						holder.imageView,
						FileManager.getPublicURL(info.get_imUrl(), FileManager.Type.img_head));
			} else {
				holder.imageView.setImageResource(R.drawable.grzl_touxiang);
			}
			// Every avatar sends its clicks to the activity's onClick, which reads the Long tag
			// set on the next line.
			holder.imageView.setOnClickListener(EvaluateDetails_activity.this);
			holder.imageView.setTag(Long.valueOf(info.getUserId()));
			return view;
		}

		/**
		 * Each branch sets all five stars, so a recycled row never keeps visibility from its
		 * previous item; a num outside 1 to 5 changes nothing.
		 */
		public void image_show(int num, ViewHolder holder) {
			if (num == 1) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.GONE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (num == 2) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}

			if (num == 3) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (num == 4) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.VISIBLE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (num == 5) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.VISIBLE);
				holder.im_5.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Rounds the average down to the nearest half star and shows it as text and star images. For
	 * example, 4.6 falls in the band from 4.5 up to 5, so it shows "4.5" with four full stars and
	 * a half fifth. Values below 0.5 leave the previous display untouched.
	 */
	private void showImage(float xingNum) {
		if (xingNum < 1) {
			if (xingNum >= 0.5) {
				tv_num.setText("0.5");
				im_comment_1.setBackgroundResource(R.drawable.bange);
				im_comment_2.setBackgroundResource(R.drawable.huixing);
				im_comment_3.setBackgroundResource(R.drawable.huixing);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 1.5) {
			if (xingNum >= 1) {
				tv_num.setText("1");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.huixing);
				im_comment_3.setBackgroundResource(R.drawable.huixing);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 2) {
			if (xingNum >= 1.5) {
				tv_num.setText("1.5");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.bange);
				im_comment_3.setBackgroundResource(R.drawable.huixing);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 2.5) {
			if (xingNum >= 2) {
				tv_num.setText("2");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.huixing);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 3) {
			if (xingNum >= 2.5) {
				tv_num.setText("2.5");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.bange);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 3.5) {
			if (xingNum >= 3) {
				tv_num.setText("3");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.wujiao);
				im_comment_4.setBackgroundResource(R.drawable.huixing);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 4) {
			if (xingNum >= 3.5) {
				tv_num.setText("3.5");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.wujiao);
				im_comment_4.setBackgroundResource(R.drawable.bange);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 4.5) {
			if (xingNum >= 4) {
				tv_num.setText("4");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.wujiao);
				im_comment_4.setBackgroundResource(R.drawable.wujiao);
				im_comment_5.setBackgroundResource(R.drawable.huixing);
			}
		} else if (xingNum < 5) {
			if (xingNum >= 4.5) {
				tv_num.setText("4.5");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.wujiao);
				im_comment_4.setBackgroundResource(R.drawable.wujiao);
				im_comment_5.setBackgroundResource(R.drawable.bange);
			}
		} else {
			if (xingNum >= 5) {
				tv_num.setText("5");
				im_comment_1.setBackgroundResource(R.drawable.wujiao);
				im_comment_2.setBackgroundResource(R.drawable.wujiao);
				im_comment_3.setBackgroundResource(R.drawable.wujiao);
				im_comment_4.setBackgroundResource(R.drawable.wujiao);
				im_comment_5.setBackgroundResource(R.drawable.wujiao);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		page_num++;
		Task_commentlist headAsynctask = new Task_commentlist(this, courseId, page_num, false);
		headAsynctask.execute();
	}
}
