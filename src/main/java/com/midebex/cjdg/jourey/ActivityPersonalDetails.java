/*
 * Shows one learner's score details for a teaching task passed in the Intent. It fills the header
 * from that task, then starts three background tasks whose results come back through onInfoBack,
 * onExerciseListBack and onAssessListBack. The scroll content stays hidden behind the loading
 * indicator until onInfoBack runs. The checkpoint, training and assessment cards work as an
 * accordion: opening one collapses the other two. A public static flag, if set while this screen
 * is away, makes onResume rerun the result task.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAssesslist;
import com.midebex.cjdg.info.InfoExerciseList;
import com.midebex.cjdg.info.TeachingResulteInfo;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 成绩详情
 */
public class ActivityPersonalDetails extends BaseActivity {
	/**
	 * Static, so it is shared across instances; initView clears it, and onResume clears it again
	 * each time it triggers a reload.
	 */
	public static boolean needRefresh;
	@ViewInject(id = R.id.contect, click = "onClick")
	TextView contect;
	@ViewInject(id = R.id.big_head)
	ImageView big_head;
	@ViewInject(id = R.id.score)
	TextView score;
	@ViewInject(id = R.id.result_totle)
	TextView result_totle;
	@ViewInject(id = R.id.assessment_card, click = "onClick")
	CardView assessment_card;
	@ViewInject(id = R.id.checkpoint_card, click = "onClick")
	CardView checkpoint_card;
	@ViewInject(id = R.id.study_card, click = "onClick")
	CardView study_card;
	@ViewInject(id = R.id.train_card, click = "onClick")
	CardView train_card;
	@ViewInject(id = R.id.user_name)
	TextView user_name;
	@ViewInject(id = R.id.shop_name)
	TextView shop_name;
	@ViewInject(id = R.id.journey_name)
	TextView journey_name;
	@ViewInject(id = R.id.teacher, click = "onClick")
	TextView teacher;
	@ViewInject(id = R.id.head_icon)
	CircleImageView head_icon;

	@ViewInject(id = R.id.icon1)
	TextView icon1;

	@ViewInject(id = R.id.icon3)
	TextView icon3;
	@ViewInject(id = R.id.icon4)
	TextView icon4;
	@ViewInject(id = R.id.icon5)
	TextView icon5;
	@ViewInject(id = R.id.info_linear)
	LinearLayout info_linear;

	@ViewInject(id = R.id.results)
	TextView results;
	@ViewInject(id = R.id.assess_score)
	TextView assess_score;

	@ViewInject(id = R.id.assess_score_totle)
	TextView assess_score_totle;
	@ViewInject(id = R.id.totle_score)
	TextView totle_score;

	@ViewInject(id = R.id.recyc_view_assess)
	RecyclerView recyc_view_assess;
	@ViewInject(id = R.id.recyc_view_train)
	RecyclerView recyc_view_train;
	@ViewInject(id = R.id.assessment_linear, click = "onClick")
	LinearLayout assessment_linear;
	@ViewInject(id = R.id.teacher_rel)
	RelativeLayout teacher_rel;

	@ViewInject(id = R.id.rel_audit, click = "onClick")
	RelativeLayout rel_audit;

	@ViewInject(id = R.id.train_rel, click = "onClick")
	RelativeLayout train_rel;

	@ViewInject(id = R.id.scroll)
	MyNestedScrollView scroll;

	@ViewInject(id = R.id.teacher_tv)
	TextView teacher_tv;

	@ViewInject(id = R.id.train_teacher)
	TextView train_teacher;

	@ViewInject(id = R.id.audit_teacher)
	TextView audit_teacher;

	@ViewInject(id = R.id.pinggu)
	TextView pinggu;

	@ViewInject(id = R.id.start_time)
	TextView start_time;
	@ViewInject(id = R.id.checkpoint_name)
	TextView checkpoint_name;

	/**
	 * Filled from the result in onInfoBack and read by the contact link; it stays null until that
	 * result arrives.
	 */
	public String teachId;

	/**
	 * Read from the Intent in initView; every click handler and background task takes its ids and
	 * level info from it.
	 */
	TeachingTaskInfo tInfo;

	/**
	 * Both lists are handed to their adapters once, and the callbacks only change their contents
	 * in place, so each adapter keeps seeing the same list object.
	 */
	List<InfoExerciseList> list1 = new ArrayList<InfoExerciseList>();
	List<InfoAssesslist> list2 = new ArrayList<InfoAssesslist>();

	AdapterJoureyTrain adapter1;
	AdapterAssessment adapter2;

	TeachingResulteInfo.Assess[] arr;

	@Override
	public void setContent() {
		this.setContentView(R.layout.activity_personal_details);
	}

	@Override
	public void initView() {
		setTitle(R.string.personal_details);
		// The field is static and may still be set from an earlier instance, so it is cleared here
		// before any reload check.
		needRefresh = false;

		tInfo = (TeachingTaskInfo) getIntent().getSerializableExtra("TeachingTaskInfo");

		// Without the extra nothing is bound, no task starts, and the scroll view is never hidden
		// or shown here.
		if (tInfo == null) {
			return;
		}

		// Hidden while loading; onInfoBack makes it visible again.
		scroll.setVisibility(View.GONE);

		// Disabling nested scrolling lets the lists scroll with the outer scroll view rather than
		// on their own; making them non-focusable keeps them from taking focus and pulling the
		// page to them.
		recyc_view_train.setNestedScrollingEnabled(false);
		recyc_view_train.setLayoutManager(new LinearLayoutManager(this));
		recyc_view_assess.setNestedScrollingEnabled(false);
		recyc_view_assess.setFocusable(false);
		recyc_view_train.setFocusable(false);
		recyc_view_assess.setLayoutManager(new LinearLayoutManager(this));

		adapter1 = new AdapterJoureyTrain(this, list1);
		adapter1.setOnItemClick(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int postion) {
				// The position indexes list1, the same list the adapter draws, so the tapped row's
				// exercise id is sent along with type 3.
				Intent intent = new Intent(mcontext, ActivityPraphrasedList.class);
				intent.putExtra("ExerciseId", list1.get(postion).getExerciseId());
				intent.putExtra("InfoLevel", tInfo.getLevelInfo());
				intent.putExtra("type", 3);
				startActivity(intent);
			}
		});
		recyc_view_train.setAdapter(adapter1);
		adapter2 = new AdapterAssessment(this, list2);
		recyc_view_assess.setAdapter(adapter2);
		adapter2.setItemListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int position) {
				// Looked up in list2, which backs adapter2, so the row and its data match.
				InfoAssesslist mAssesslist = list2.get(position);
				Intent ints = new Intent(mcontext, ActivityEvaluationResult.class);
				ints.putExtra("InfoLevel", tInfo.getLevelInfo());
				// Concatenation sends the score as a string; for example a score of 85 is passed
				// as "85".
				ints.putExtra("totle_score", "" + mAssesslist.getTotalScore());
				ints.putExtra("taskDetailId", mAssesslist.getTaskDetailId());
				ints.putExtra("checkpointName", mAssesslist.getAssessName());
				startActivity(ints);
			}

		});
		BitmapManager.loadPic(this, tInfo.getIcon(), big_head);
		ViewUtile.setHeadIcon(this, head_icon, tInfo.getIcon());
		user_name.setText(tInfo.getUserName());
		shop_name.setText(tInfo.getShopName());
		journey_name.setText(tInfo.getPathName());

		// Only onInfoBack stops this indicator; the two list callbacks leave it running.
		loading_views.load(true);

		// The three tasks run independently and no order between their callbacks is relied on,
		// since each callback writes only its own views or list.
		new TaskCheckpontUserResult(this, tInfo.getUserId(), tInfo.getPathId(), tInfo.getCheckpointId(), tInfo.getLevelId()).start();

		new TaskTrainingTaskExercises(this, tInfo.getUserId(), tInfo.getCheckpointId(), tInfo.getPathId()).start();

		new TaskTrainingTaskActionAssessList(this, tInfo.getUserId(), tInfo.getCheckpointId()).start();
	}

	@Override
	public void onClick(View v) {
		// Toggles by the current visibility of the card's content, then collapses the other two
		// cards so only one is open.
		if (v == checkpoint_card) {
			if (info_linear.getVisibility() == View.VISIBLE) {
				openCard1(false);
			} else {
				openCard1(true);
			}
			openCard3(false);
			openCard4(false);
		} else if (v == study_card) {
			Intent intent = new Intent(ActivityPersonalDetails.this, ActivityStudyPlan.class);
			intent.putExtra("TeachingTaskInfo", tInfo);
			startActivity(intent);
		} else if (v == train_card) {
			if (recyc_view_train.getVisibility() == View.VISIBLE) {
				openCard3(false);
			} else {
				openCard3(true);
			}
			openCard1(false);
			openCard4(false);

		} else if (v == assessment_card) {
			if (recyc_view_assess.getVisibility() == View.VISIBLE) {
				openCard4(false);
			} else {
				openCard4(true);
			}

			openCard1(false);
			openCard3(false);
		} else if (v == teacher || v == rel_audit || v == train_rel) {
			Intent intent = new Intent(ActivityPersonalDetails.this, ActivityConfirmTeacher.class);
			intent.putExtra("type", 1);
			intent.putExtra("InfoLevel", tInfo.getLevelInfo());
			intent.putExtra("title", getContent(R.string.tv_text_Adjustment_teacher));
			startActivity(intent);

		} else if (v == assessment_linear) {
			Intent intent = new Intent(ActivityPersonalDetails.this, ActivityConfirmTeacher.class);
			intent.putExtra("InfoLevel", tInfo.getLevelInfo());
			intent.putExtra("type", 1);
			intent.putExtra("title", getContent(R.string.tv_text_Adjustment_teacher));
			startActivity(intent);

		} else if (v == contect) {
			// Uses the teacher id from the last result; before onInfoBack it is still null.
			TurnUtile.turnUserInfo(ActivityPersonalDetails.this, teachId);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the task starts, so one set flag gives exactly one reload.
		// Only the result task reruns; the two lists keep their data.
		if (needRefresh) {
			needRefresh = false;
			new TaskCheckpontUserResult(this, tInfo.getUserId(), tInfo.getPathId(), tInfo.getCheckpointId(), tInfo.getLevelId()).start();
		}
	}

	/**
	 * Expanding shows the content, switches to the up arrow, narrows the side margins from 15dp to
	 * 7dp and adds 4dp elevation. Collapsing reverses all of these. The top margin stays 20dp
	 * either way.
	 */
	public void openCard1(boolean is) {
		if (is) {
			info_linear.setVisibility(View.VISIBLE);
			icon1.setBackgroundResource(R.drawable.up_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(7), UtileUse.dip2px(20), UtileUse.dip2px(7), 0);
			checkpoint_card.setLayoutParams(paramss);
			checkpoint_card.setCardElevation(UtileUse.dip2px(4));
		} else {
			info_linear.setVisibility(View.GONE);
			icon1.setBackgroundResource(R.drawable.down_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(15), UtileUse.dip2px(20), UtileUse.dip2px(15), 0);
			checkpoint_card.setLayoutParams(paramss);
			checkpoint_card.setCardElevation(0);
		}
	}

	/**
	 * Same expand and collapse pattern as openCard1, applied to the training card and its list.
	 */
	public void openCard3(boolean is) {
		if (is) {
			recyc_view_train.setVisibility(View.VISIBLE);
			icon3.setBackgroundResource(R.drawable.up_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(7), UtileUse.dip2px(20), UtileUse.dip2px(7), 0);
			train_card.setLayoutParams(paramss);
			train_card.setCardElevation(UtileUse.dip2px(4));
		} else {
			recyc_view_train.setVisibility(View.GONE);
			icon3.setBackgroundResource(R.drawable.down_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(15), UtileUse.dip2px(20), UtileUse.dip2px(15), 0);
			train_card.setLayoutParams(paramss);
			train_card.setCardElevation(0);
		}
	}

	/**
	 * Same expand and collapse pattern again, applied to the assessment card and its list.
	 */
	public void openCard4(boolean is) {
		if (is) {
			recyc_view_assess.setVisibility(View.VISIBLE);
			icon4.setBackgroundResource(R.drawable.up_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(7), UtileUse.dip2px(20), UtileUse.dip2px(7), 0);
			assessment_card.setLayoutParams(paramss);
			assessment_card.setCardElevation(UtileUse.dip2px(4));
		} else {
			recyc_view_assess.setVisibility(View.GONE);
			icon4.setBackgroundResource(R.drawable.down_arrows);
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(checkpoint_card.getLayoutParams());
			paramss.setMargins(UtileUse.dip2px(15), UtileUse.dip2px(20), UtileUse.dip2px(15), 0);
			assessment_card.setLayoutParams(paramss);
			assessment_card.setCardElevation(0);
		}
	}

	public void onInfoBack(final TeachingResulteInfo result) {
		// Runs before the null check, so a failed load still removes the spinner and shows the
		// page with only the header filled.
		loading_views.stop();
		scroll.setVisibility(View.VISIBLE);

		if (result != null) {

			start_time.setText(UtileUse.toDateString(result.getStartTime()));

			// The teacher row and the contact icon and link (below) use the same non-empty test,
			// so they appear or hide together.
			if (UtileUse.notEmpty(result.getTeachName())) {
				teacher.setText(result.getTeachName());
				teacher_rel.setVisibility(View.VISIBLE);
			} else {
				teacher_rel.setVisibility(View.GONE);
			}

			teachId = result.getTeachId();

			if (UtileUse.notEmpty(result.getTeachName())) {
				icon5.setVisibility(View.VISIBLE);
				contect.setVisibility(View.VISIBLE);
			} else {
				icon5.setVisibility(View.GONE);
				contect.setVisibility(View.GONE);
			}

			if (result.getAssessTeachers() != null && result.getAssessTeachers().length > 0) {

				// Rows are rebuilt from scratch, so a reload from onResume replaces the old rows
				// instead of appending duplicates.
				assessment_linear.removeAllViews();
				assessment_linear.setVisibility(View.VISIBLE);
				pinggu.setVisibility(View.VISIBLE);
				for (int i = 0; i < result.getAssessTeachers().length; i++) {
					// Inflates one row per assessing teacher; the row opens the teacher screen,
					// and its contact label opens that teacher's profile.
					RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teacher_name_linear_tv, null);
					TextView cotect = (TextView) view.findViewById(R.id.cotect);
					TextView teach_names = (TextView) view.findViewById(R.id.teach_names);
					// Unlike the top-level teacher rows, this click sends only the level info,
					// with no type or title extras.
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mcontext, ActivityConfirmTeacher.class);
							intent.putExtra("InfoLevel", tInfo.getLevelInfo());
							startActivity(intent);

						}
					});

					// Copied into a final local so each listener keeps its own index; the loop
					// variable cannot be captured by the anonymous class.
					final int count = i;

					cotect.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// A null entry still gets a row, but its name stays blank and its
							// contact tap does nothing.
							if (result.getAssessTeachers()[count] != null) {
								TurnUtile.turnUserInfo(mcontext, result.getAssessTeachers()[count].getUserId());
							}
						}
					});
					assessment_linear.addView(view);
					if (result.getAssessTeachers()[i] != null) {
						teach_names.setText(result.getAssessTeachers()[i].getUserName());
					}
				}
			} else {
				assessment_linear.setVisibility(View.GONE);
				pinggu.setVisibility(View.GONE);
			}

			// The audit and training teacher rows are each shown only when their name is
			// non-empty.
			if (UtileUse.notEmpty(result.getExerciseUser1Name())) {
				audit_teacher.setText(result.getExerciseUser1Name());
				rel_audit.setVisibility(View.VISIBLE);
			} else {
				rel_audit.setVisibility(View.GONE);
			}

			if (UtileUse.notEmpty(result.getExerciseUser2Name())) {
				train_teacher.setText(result.getExerciseUser2Name());
				train_rel.setVisibility(View.VISIBLE);
			} else {
				train_rel.setVisibility(View.GONE);
			}

			checkpoint_name.setText(result.getCkName());
			// Each score is split across two views. For example, exam 80 of 100 shows "80 / "
			// followed by "  100".
			score.setText(result.getExamScore() + " / ");
			totle_score.setText("  " + result.getExamTotal());

			results.setText(result.getScore() + " / ");
			result_totle.setText("  " + result.getTotal());

			assess_score.setText(result.getAssessScore() + " / ");
			assess_score_totle.setText("  " + result.getAssessTotal());

		}
	}

	/**
	 * Null data keeps the previous list. A non-null list, even an empty one, replaces the contents
	 * before the adapter is told to redraw.
	 */
	public void onExerciseListBack(List<InfoExerciseList> data) {
		if (data != null) {
			list1.clear();
			list1.addAll(data);
			adapter1.notifyDataSetChanged();
		}

	}

	/**
	 * Same replace-and-notify rule as the exercise list, applied to the assessment list.
	 */
	public void onAssessListBack(List<InfoAssesslist> data) {
		if (data != null) {
			list2.clear();
			list2.addAll(data);
			adapter2.notifyDataSetChanged();
		}

	}

}
