/*
 * Steps through a list of QuestionInfo items fetched for one exam, one question at a time.
 * initView starts TaskGetErrorItems with the exam_id and scope extras, and onResultBack stores the
 * questions and shows the first one via changeTopic. changeTopic is the one place that renders a
 * question and its answers. check_pos tracks the shown index and moves only when changeTopic
 * accepts the new index.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.info.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Error_List extends MyActivity {

	String question_type;
	String exam_id;
	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.explain)
	TextView explain;

	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;

	Adapter_Error_List adapter;
	List<QuestionInfo> list_question = new ArrayList<QuestionInfo>();
	List<AnserInfo> list_anser = new ArrayList<AnserInfo>();
	long begintime, endtime;

	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;
	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;

	/**
	 * Index of the question on screen. The previous and next handlers change it only after
	 * changeTopic succeeds.
	 */
	int check_pos = 0;

	String scope;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_error_list);
	}

	@Override
	public void initView() {
		exam_id = getIntent().getStringExtra("exam_id");
		String name = getIntent().getStringExtra("name");
		scope = getIntent().getStringExtra("scope");
		setTitle(name);

		dismissRight();
		adapter = new Adapter_Error_List(this, list_anser);
		anser_list.setAdapter(adapter);

		loading_view.load();
		TaskGetErrorItems task = new TaskGetErrorItems(this, exam_id, scope);
		task.execute();
	}

	/**
	 * A null result hides the question area and shows the no-content view. Any non-null result,
	 * even an empty one, makes the question area visible, and for an empty list changeTopic(0)
	 * renders nothing.
	 */
	public void onResultBack(List<QuestionInfo> result) {
		loading_view.stop();
		if (result != null) {
			scrollView.setVisibility(View.VISIBLE);
			next_linear.setVisibility(View.VISIBLE);
			no_content.setVisibility(View.GONE);
			list_question.clear();
			list_question.addAll(result);
			changeTopic(0);
			begintime = System.currentTimeMillis();
		} else {
			scrollView.setVisibility(View.GONE);
			no_content.setVisibility(View.VISIBLE);
		}
	}

	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The previous button is gone at index 0, so this handler runs only from index 1 onward.
		case R.id.previou:
			if (changeTopic(check_pos - 1)) {
				check_pos--;
			}
			break;
		case R.id.next:
			// Past the last question, changeTopic returns false, so pressing the end-labelled
			// button on the final question leaves the screen.
			if (!changeTopic(check_pos + 1)) {
				onBackPressed();
			} else {
				check_pos++;

			}
			break;

		case R.id.question_img:
			// The current question's picture is passed as a one-element array opened at position
			// 0.
			String[] pics = new String[1];
			pics[0] = list_question.get(check_pos).getQuestion_pic();
			Intent intent2 = new Intent(mcontext, ActivityShowImgList.class);
			intent2.putExtra("position", 0);
			intent2.putExtra("fileUrl", pics);
			startActivity(intent2);
			break;
		}
		super.onClick(v);
	}

	/**
	 * Returns false without touching any view when the list is empty or pos is past the end.
	 * Otherwise it renders question pos and returns true. The counter reads pos plus one over the
	 * size: pos 2 of 5 shows "3/5".
	 */
	public boolean changeTopic(int pos) {
		boolean flage = false;
		if (list_question.size() > 0 && list_question.size() > pos) {
			if (pos == 0) {
				previou.setVisibility(View.GONE);
			} else {
				previou.setVisibility(View.VISIBLE);
			}
			if (pos == list_question.size() - 1) {
				next.setText("结 束");
			} else {
				next.setText("下一题");
			}

			QuestionInfo questionInfo = list_question.get(pos);
			course_name.setText(questionInfo.getQuestion_title());

			// Types "0" and "1" each append their own label to the title; any other value appends
			// a generic label.
			if ("0".equals(questionInfo.getQuestion_type())) {
				course_name.append("(单选题)");
			} else if ("1".equals(questionInfo.getQuestion_type())) {
				course_name.append("(多选题)");
			} else {
				course_name.append("(选择题)");
			}

			explain.setText(questionInfo.getQuestion_des());

			question_type = questionInfo.getQuestion_type();
			// The answer list is refilled in place because the adapter holds this same list
			// object.
			list_anser.clear();
			list_anser.addAll(questionInfo.getAnswer_list());
			adapter.notifyDataSetChanged();
			// Both a null and an empty picture string hide the image.
			if (questionInfo.getQuestion_pic() != null
					&& questionInfo.getQuestion_pic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(mcontext).display(
						question_img,
						questionInfo.getQuestion_pic());
			} else {
				question_img.setVisibility(View.GONE);
			}
			wrong_num.setText((pos + 1) + "/" + list_question.size());
			flage = true;
		}

		return flage;
	}

}
