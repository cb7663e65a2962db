/*
 * Runs a course quiz one question at a time. initView starts TaskGetQuestionByCourseId with the
 * intent's courseId, and onListBack copies a delivered question list into list and list_show.
 * changeTopic draws the question at an index of list_show into the shared list_anser, which the
 * answer adapter displays. Previous and next move check_pos through changeTopic, and stepping past
 * the last question submits once, grades with isRight and opens a pass or fail dialog. After a
 * failed submit, the all and wrong tabs switch list_show between every question and only the
 * missed ones.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.college.ActivityCourseDetailsGroup;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.info.InfoExamination;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyListview;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityBreakThrough extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;
	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;
	@ViewInject(id = R.id.exam_type)
	TextView exam_type;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;
	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(id = R.id.explain)
	TextView explain;
	@ViewInject(id = R.id.explain_linear)
	RelativeLayout explain_linear;
	@ViewInject(id = R.id.im_item_list_timu)
	IconTextView im_item_list_timu;

	@ViewInject(click = "onClick", id = R.id.tv_all)
	TextView tv_all;
	@ViewInject(id = R.id.tab_line_all)
	View tab_line_all;

	@ViewInject(click = "onClick", id = R.id.tv_error)
	TextView tv_error;
	@ViewInject(id = R.id.tab_line_error)
	View tab_line_error;

	@ViewInject(id = R.id.error_linear)
	LinearLayout error_linear;

	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;

	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Every loaded question; list_show is the subset on screen, and list_anser holds the current
	 * question's answers and is reused as the adapter's backing list.
	 */
	List<InfoExamination> list = new ArrayList<InfoExamination>();
	List<AnserInfo> list_anser = new ArrayList<AnserInfo>();
	List<InfoExamination> list_show = new ArrayList<InfoExamination>();

	/**
	 * Index into list_show of the question on screen; it changes only after changeTopic accepts
	 * the new index.
	 */
	int check_pos = 0;

	AdapterBreakThrough adapter;

	String courseId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_error_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.break_through);
		courseId = getIntent().getStringExtra("courseId");

		adapter = new AdapterBreakThrough(this, list_anser);
		anser_list.setAdapter(adapter);
		explain_linear.setVisibility(View.GONE);
		// Taps are ignored once submitted. For types 0 and 2 with an earlier pick, both the tapped
		// and the last-picked answer flip so one choice stays checked; other types flip only the
		// tapped answer. The tapped index is stored so changeTopic can restore it in the adapter
		// later.
		adapter.onItemClick(new SingleChoseClick() {
			public void Click(int lastPos, int pos) {
				if (!hasSubmit) {
					InfoExamination exa = list_show.get(check_pos);
					AnserInfo anser = exa.getAnswers().get(pos);
					if ((exa.getQuestionType() == 0 || exa.getQuestionType() == 2) && lastPos != -1) {
						AnserInfo anser_old = exa.getAnswers().get(lastPos);
						anser.setCheck(!anser.isCheck());
						anser_old.setCheck(!anser_old.isCheck());
					} else
						anser.setCheck(!anser.isCheck());
					exa.setPostion(pos);
					adapter.notifyDataSetChanged();
				}
			}
		});
		loading_views.load(false);
		new TaskGetQuestionByCourseId(courseId, ActivityBreakThrough.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onClick(View v) {
		if (v == previou) {
			// changeTopic returns false for an index that is not below the list size, so check_pos
			// stays where it was.
			if (changeTopic(check_pos - 1))
				check_pos--;
		} else if (v == next) {
			if (changeTopic(check_pos + 1))
				check_pos++;
			else {
				if (!hasSubmit) {
					hasSubmit = true;
					if (isRight()) {
						// Pass: set the detail-screen flags and return result code 100 with tag 1;
						// the dialog's confirm button finishes.
						ActivityCourseDetails.hasBreakThrough = true;
						ActivityCourseDetailsGroup.hasBreakThrough = true;
						ActivityTaskCourseDetails.hasBreakThough = true;
						
						new ConfirmDialog(mcontext, getContent(R.string.through_break_through), false, new DialogClickImp() {
							
							@Override
							public void onBtClick(int id) {
								if(ConfirmDialog.BT_CLICK==id)
									finish();
							}
						});
						Intent i = new Intent();
						i.putExtra("tag", 1);
						setResult(100, i);
					} else {
						// Fail: clear two of the detail-screen flags;
						// ActivityTaskCourseDetails.hasBreakThough keeps its value.
						ActivityCourseDetails.hasBreakThrough = false;
						ActivityCourseDetailsGroup.hasBreakThrough = false;
						UserManager.getUser().getLimit_map();
						String quesionNumError="\""+getContent(R.string.view_the_wrong_title)+"\"";
							new ConfirmDialog(mcontext, getContent(R.string.break_through_wrong_title_not_pass), true, quesionNumError,getContent(R.string.study_again), new DialogClickImp() {

								// BT_CLICK: view the wrong answers, CANCLE_CLICK: study again
								@Override
								public void onBtClick(int id) {
									// BT_CLICK shows the tabs and explanations and returns to
									// question 1. Since hasSubmit is already true, explanations
									// appear and the last button reads stop.
									if(ConfirmDialog.BT_CLICK==id){
										error_linear.setVisibility(View.VISIBLE);
										explain_linear.setVisibility(View.VISIBLE);
										changeTopic(0);
										check_pos=0;
									}else if(ConfirmDialog.CANCLE_CLICK==id){
										finish();
									}
								}
							});
					}
					// When isDeppon holds, all three flags are set true whatever the grade,
					// overriding the fail branch above.
					if(UtileUse.isDeppon(mcontext)){
						ActivityTaskCourseDetails.hasBreakThough = true;
						ActivityCourseDetails.hasBreakThrough = true;
						ActivityCourseDetailsGroup.hasBreakThrough = true;
					}
				} else {
					finish();
				}
				
			}
		} else if (v == question_img) {
			TurnUtile.showPhotoList(mcontext, 0, new String[] { list_show.get(check_pos).getQuestionPic() });
		} else if (v == tv_all) {
			no_content_view.setVisibility(View.GONE);
			if (tab_line_all.getVisibility() == View.VISIBLE)
				return;
			else {
				tv_all.setTextColor(Color.parseColor("#333333"));
				tab_line_all.setVisibility(View.VISIBLE);
				tv_error.setTextColor(Color.parseColor("#9B9B9B"));
				tab_line_error.setVisibility(View.GONE);
				// Restore every question and restart at the first one.
				list_show.clear();
				list_show.addAll(list);
				check_pos = 0;
				changeTopic(check_pos);
			}
		} else if (v == tv_error) {
			if (tab_line_error.getVisibility() == View.VISIBLE)
				return;
			else {
				// Collect questions whose isRight flag is false; this local list shadows the
				// field, hence this.list. With none found, the tabs stay as they are and a toast
				// is shown.
				List<InfoExamination> list = new ArrayList<InfoExamination>();
				for (InfoExamination info : this.list) {
					if (!info.isRight())
						list.add(info);
				}
				if (list.size() > 0) {
					list_show.clear();
					list_show.addAll(list);
					tv_error.setTextColor(Color.parseColor("#333333"));
					tab_line_error.setVisibility(View.VISIBLE);
					tv_all.setTextColor(Color.parseColor("#9B9B9B"));
					tab_line_all.setVisibility(View.GONE);
					check_pos = 0;
					changeTopic(check_pos);
				} else
					ToastUtil.toast(ActivityBreakThrough.this, "没有错题");
			}
		}
	}

	/**
	 * Grades list_show, first resetting each question to right and then marking it wrong on any
	 * mismatch: an answer whose getRight is "1" must be unchecked, and one with "0" must be
	 * checked; other values never fail. Example: answers "0","1","1" with only the first checked
	 * pass; also checking the second fails that question and the overall result.
	 */
	public boolean isRight() {
		boolean isRight = true;
		for (int i = 0; i < list_show.size(); i++) {
			InfoExamination exa = list_show.get(i);
			exa.setRight(true);
			for (int j = 0; j < exa.getAnswers().size(); j++) {
				AnserInfo anser = exa.getAnswers().get(j);
				if (("1".equals(anser.getRight()) && anser.isCheck()) || ("0".equals(anser.getRight()) && !anser.isCheck())) {
					isRight = false;
					exa.setRight(false);
				}
			}
		}
		return isRight;
	}

	/**
	 * A null or empty list only stops the loader; next_linear and scrollView keep their
	 * visibility.
	 */
	public void onListBack(List<InfoExamination> list) {
		loading_views.stop();
		if (list != null && list.size() > 0) {
			next_linear.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			this.list.clear();
			this.list.addAll(list);
			list_show.clear();
			list_show.addAll(this.list);
			changeTopic(0);
		}

	}

	/**
	 * Set on the first press past the last question; afterwards answer taps are ignored,
	 * explanations show, and the last button reads stop.
	 */
	boolean hasSubmit = false;

	/**
	 * Draws list_show[pos] and returns true, or returns false without touching the screen when pos
	 * is not below the size, including for an empty list.
	 */
	public boolean changeTopic(int pos) {
		if (list_show.size() > 0 && list_show.size() > pos) {
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources().getColor(R.color.text_blue));
				previou.setClickable(true);
			}

			if (pos == list_show.size() - 1) {
				if (!hasSubmit)
					next.setText(getContent(R.string.submit));
				else
					next.setText(getContent(R.string.stop));
			} else
				next.setText(getContent(R.string.next_question));
			InfoExamination exami = list_show.get(pos);

			// Types 0 and 2 are labelled single choice and every other type multiple choice,
			// matching the tap handling in initView.
			if (exami.getQuestionType() == 0 || exami.getQuestionType() == 2)
				exam_type.setText("单选");
			else
				exam_type.setText("多选");

			course_name.setText((pos + 1) + "." + exami.getTitle());

			// Refill the shared answer list in place because the adapter holds this same list,
			// then restore the saved pick and the answer picture.
			list_anser.clear();
			list_anser.addAll(exami.getAnswers());
			adapter.setLastPostion(exami.getPostion());
			adapter.setStringPic(exami.getAnswerPic());
			adapter.notifyDataSetChanged();
			if (UtileUse.notEmpty(exami.getQuestionPic())) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, exami.getQuestionPic(), question_img);
			} else {
				question_img.setVisibility(View.GONE);
			}
			// The counter is 1-based: pos 2 of 5 questions shows 3/5.
			wrong_num.setText((pos + 1) + "/" + (list_show.size()));

			if (hasSubmit) {
				explain.setVisibility(View.VISIBLE);
				explain.setText(exami.getQuestionDescription());
			} else {
				explain.setVisibility(View.GONE);
			}

			// Reads the flag that isRight last set; before any grading, it reflects whatever value
			// the question was loaded with.
			if (exami.isRight()) {
				im_item_list_timu.setText(getResources().getString(R.string.exam_right));
				im_item_list_timu.setTextColor(Color.parseColor("#00ff00"));
			} else {
				im_item_list_timu.setText(getResources().getString(R.string.exam_wrong));
				im_item_list_timu.setTextColor(Color.parseColor("#FFFF5651"));
			}

			return true;
		} else
			return false;
	}
}
