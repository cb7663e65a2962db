/*
 * Shows a checkpoint's exam summary. A TaskCkExamInfoFind fetch starts on lazy load, on
 * pull-to-refresh or on a resume with needRefesh set, and it reports back through onInfoBack.
 * onInfoBack fills the counters, best rank, credit and rank list, and sets the start button's
 * color, lock icon and clickability from the begined state. infoLevel, taken from the hosting
 * ActivityCheckpointDetails in initView, supplies the path and checkpoint ids for every fetch, so
 * initView must run first. The eInfo stored by onInfoBack drives startExam, which opens
 * ActivityExamInfo or a reusable notice dialog, and drives the rank row, which opens
 * ActivityRanks.
 */
package com.midebex.cjdg.jourey;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoJouneyEaxm;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoRanks;
import com.midebex.cjdg.task.ActivityExamInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentJouneyExam extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	
	@ViewInject(id = R.id.ll_remaining)
	LinearLayout ll_remaining;
	@ViewInject(id = R.id.tv_reminging_descript_num)
	TextView tv_reminging_descript_num;

	@ViewInject(id = R.id.change_num)
	TextView change_num;
	@ViewInject(id = R.id.finish_count)
	TextView finish_count;
	@ViewInject(id = R.id.max_score)
	TextView max_score;
	@ViewInject(id = R.id.best_rank)
	TextView best_rank;
	@ViewInject(id = R.id.best_rank1)
	TextView best_rank1;

	@ViewInject(id = R.id.tv_reminging_num)
	TextView tv_reminging_num;
	@ViewInject(id = R.id.iv_jouney_lock)
	ImageView iv_jouney_lock;
	@ViewInject(id = R.id.ming)
	TextView ming;
	@ViewInject(id = R.id.star_level_num)
	TextView star_level_num;
	@ViewInject(click = "onClick", id = R.id.ll_start_exam)
	LinearLayout ll_start_exam;
	@ViewInject(id = R.id.start_exam)
	TextView start_exam;
	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;

	@ViewInject(id = R.id.course_img)
	ImageView course_img;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.nestedscrollview)
	MyNestedScrollView nestedscrollview;
	@ViewInject(id = R.id.score)
	TextView score;

	@ViewInject(click = "onClick", id = R.id.rank_rel)
	RelativeLayout rank_rel;

	AdapterRanks adapterRank;
	/**
	 * Same list instance the AdapterRanks is built with, so onInfoBack refills it in place instead
	 * of replacing it.
	 */
	List<InfoRanks> list = new ArrayList<>();
	/**
	 * Stays null until onInfoBack receives non-null data.
	 */
	InfoJouneyEaxm eInfo;
	public InfoLevel infoLevel;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_jouney_exam, null);
	}

	@Override
	protected void initView(View rootView) {
		swip_view.setOnRefreshListener(this);
		// Requires the host activity to be an ActivityCheckpointDetails; any other host fails this
		// cast.
		infoLevel = ((ActivityCheckpointDetails) getActivity()).infoLevel;
		recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycle_view.setNestedScrollingEnabled(false);
		recycle_view.setFocusable(false);
		adapterRank = new AdapterRanks(getActivity(), list, infoLevel.getPathId());
		recycle_view.setAdapter(adapterRank);
		// The content stays hidden and the loading view runs until the first result reaches
		// onInfoBack.
		nestedscrollview.setVisibility(View.GONE);
		loading_views.load(false);
	}

	@Override
	protected void lazyLoad() {
		// The empty-list test stops refetching on every visibility change once ranks are loaded;
		// an exam whose rank list comes back empty leaves list empty, so each later visible
		// lazyLoad fetches again.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			new TaskCkExamInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the injected fields.
		if (v == ll_start_exam) {
			startExam();
		} else if (v == rank_rel) {
			Intent intent = new Intent(getActivity(), ActivityRanks.class);
			intent.putExtra("InfoLevel", infoLevel);
			// eInfo is whatever onInfoBack last stored, or null if no data has arrived.
			intent.putExtra("InfoJouneyEaxm", eInfo);
			startActivity(intent);
		}
	}

	private void startExam() {
		// Only begined == 1 launches the exam directly, passing the exam id, submitType 4 and the
		// level's three ids; any other value shows the notice dialog.
		if(eInfo.getBegined() == 1){
			Intent intent = new Intent(getActivity(), ActivityExamInfo.class);
			intent.putExtra("examId", eInfo.getExamId());
			intent.putExtra("submitType", 4);
			intent.putExtra("checkpointId", infoLevel.getCheckpointId());
			intent.putExtra("pathId", infoLevel.getPathId());
			intent.putExtra("levelId", infoLevel.getGrowupLevelId());
			startActivity(intent);
		} else {
			// The dialog view and the Dialog are built on the first call only, cached in the
			// fields below, and reused on later calls.
			if (contentView == null) {
				contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_comment, null);
				final EditText comment_ed = (EditText) contentView.findViewById(R.id.comment_ed);
				final TextView cancle = (TextView) contentView.findViewById(R.id.cancle);
				final TextView sure = (TextView) contentView.findViewById(R.id.sure);
				final TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
				final TextView content = (TextView) contentView.findViewById(R.id.content);
				confirm.setText(R.string.tv_text_point);
				// The two message strings are joined by a newline, and the exam start time follows
				// the second one.
				content.setText(getContent(R.string.tv_text_example_unuse) + "\n" + getContent(R.string.tv_text_open_time) + eInfo.getStartTime());

				// Both buttons only cancel the dialog; neither starts the exam.
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Comment_dialog != null)
							Comment_dialog.cancel();
					}
				});

				cancle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Comment_dialog != null)
							Comment_dialog.cancel();
					}
				});

			}
			if (Comment_dialog == null) {
				Comment_dialog = new Dialog(getActivity(), R.style.MyDialog1);
				Comment_dialog.setCanceledOnTouchOutside(true);
				Comment_dialog.setContentView(contentView);
			}

			Comment_dialog.show();

		}
	}

	/**
	 * Lazily created by startExam and kept for the fragment's lifetime.
	 */
	Dialog Comment_dialog;
	View contentView;

	public void onInfoBack(InfoJouneyEaxm eInfo) {
		// The cover image loads on every callback, before the null check, so it shows even when no
		// exam info came back.
		String url = infoLevel.getImg_map().get("examImg");
		if (UtileUse.notEmpty(url))
			BitmapManager.loadPic(getActivity(), FileManager.getPublicURL(url, FileManager.Type.img_w1280), course_img);
		// The refresh spinner and loading view are stopped whether or not data arrived.
		swip_view.setRefreshing(false);
		loading_views.stop();
		if (eInfo != null) {
			this.eInfo = eInfo;
			nestedscrollview.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			// Appending an empty string turns the value into a String, so it is shown as text.
			change_num.setText(eInfo.getCountExam() + "");
			finish_count.setText(getContent(R.string.already_available) + eInfo.getFinishExam() + getContent(R.string.count_pass_exam));
			max_score.setText(eInfo.getHightScore() + "");
			if (eInfo.getCurrUserRank() != null) {
				// A null order keeps ming visible; an order containing 未 hides it, and both rank
				// views get the same order text either way.
				if (eInfo.getCurrUserRank().getOrder() != null && eInfo.getCurrUserRank().getOrder().contains("未")) {
					ming.setVisibility(View.GONE);
				} else {
					ming.setVisibility(View.VISIBLE);
				}
				best_rank.setText(eInfo.getCurrUserRank().getOrder());
				best_rank1.setText(eInfo.getCurrUserRank().getOrder());
			}

			tv_reminging_num.setText(eInfo.getAvailabNum() + getContent(R.string.times));
			// Only a flag of 1 shows the remaining-count block; any other value hides it.
			if (eInfo.getShowNumFlag() == 1) {
				ll_remaining.setVisibility(View.VISIBLE);
			} else {
				ll_remaining.setVisibility(View.GONE);
			}

			// For example, begined 1 with an empty start time takes the second branch, while
			// begined 1 with a non-empty start time, or a value such as 3, falls to the last
			// branch; both leave the button blue and clickable.
			if (eInfo.getBegined() == 0) {// 未开始 锁
				TextUtil.dynamicSetColor(Color.parseColor("#b9b9b9"), ll_start_exam);
				iv_jouney_lock.setVisibility(View.VISIBLE);
				ll_start_exam.setClickable(false);
			} else if (eInfo.getBegined() == 1&&!UtileUse.notEmpty(eInfo.getStartTime())) {// 进行中
				TextUtil.dynamicSetColor(Color.parseColor("#0099ff"), ll_start_exam);
				iv_jouney_lock.setVisibility(View.GONE);
				ll_start_exam.setClickable(true);
			} else if (eInfo.getBegined() == 2) {// 已结束 锁
				TextUtil.dynamicSetColor(Color.parseColor("#b9b9b9"), ll_start_exam);
				iv_jouney_lock.setVisibility(View.GONE);
				ll_start_exam.setClickable(false);
			} else {
				TextUtil.dynamicSetColor(Color.parseColor("#0099ff"), ll_start_exam);
				iv_jouney_lock.setVisibility(View.GONE);
				ll_start_exam.setClickable(true);
			}
			// Only types 1 and 2 change the label; any other type leaves its current text.
			if (eInfo.getRestrictionType() == 2) {
				// 当前阶段可考核次数
				tv_reminging_descript_num.setText(getContent(R.string.this_period_only_remining_exam_num));
			} else if (eInfo.getRestrictionType() == 1) {
				// 当天可考核次数
				tv_reminging_descript_num.setText(getContent(R.string.today_only_remining_exam_num));
			}

			star_level_num.setText("" + eInfo.getCredit());
			// passed is compared as a string: "0" gives the red score color, and anything else,
			// including null, gives blue.
			if ("0".equals(eInfo.getPassed())) {
				max_score.setTextColor(Color.parseColor("#ff5651"));
			} else {
				max_score.setTextColor(Color.parseColor("#0099ff"));
			}
			// Clearing first makes each result replace the previous rank list rather than add to
			// it.
			list.clear();
			if (eInfo.getExamRanks() != null) {
				list.addAll(eInfo.getExamRanks());
			}
			adapterRank.notifyDataSetChanged();
		} else {
			// A null result hides the content but keeps the previously stored eInfo.
			nestedscrollview.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		new TaskCkExamInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
	}

	boolean hasComplete = true;

	/**
	 * Static, so it is shared by every instance; here it is only read and reset in onResume.
	 */
	public static boolean needRefesh;

	@Override
	public void onResume() {
		super.onResume();
		if (needRefesh) {
			// Reset before the fetch, so each time the flag is set it triggers one reload.
			needRefesh = false;
			new TaskCkExamInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).execute();
		}
	}

	/**
	 * The Boolean has three outcomes: null only stops the loading view, false opens startExam, and
	 * true shows the teaching-plan-unfinished toast.
	 */
	public void checkIsOpenExamPreconditions(Boolean bool) {
		loading_views.stop();
		if (bool == null) {
			return;
		}
		if (!bool) {
			startExam();
		} else {
			ToastUtil.toast(getActivity(), R.string.tv_teaching_plan_unfinish);
		}
	}
}
