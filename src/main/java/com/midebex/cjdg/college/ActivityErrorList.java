/*
 * Shows a fetched set of questions one at a time, with their answers, explanation and optional
 * picture. initView reads exam_id, name and scope from the intent, binds the answer adapter to
 * list_anser and starts TaskGetErrorItems, whose result comes back through onResultBack. That
 * callback fills list_question and draws question 0. After that, the Previous and Next buttons
 * call changeTopic, which redraws everything for one index and returns false when the index is out
 * of range. list_anser is shared with the adapter, so it is refilled in place and each refill is
 * followed by notifyDataSetChanged.
 */
package com.midebex.cjdg.college;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.info.QuestionInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityErrorList extends BaseActivity {

	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;

	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.exam_type)
	TextView exam_type;
	@ViewInject(id = R.id.im_item_list_timu)
	IconTextView im_item_list_timu;

	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;
	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;
	AdapterErrorList adapter;
	@ViewInject(id = R.id.explain)
	TextView explain;
	List<QuestionInfo> list_question = new ArrayList<>();
	List<AnserInfo> list_anser = new ArrayList<>();
	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;
	/**
	 * Index into list_question of the question on screen. onClick changes it only after
	 * changeTopic has accepted the new index, so it never points past the list.
	 */
	int check_pos = 0;
	String exam_id;
	String question_type;
	String scope ;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_error_list);
	}

	@Override
	public void initView() {
		exam_id = getIntent().getStringExtra("exam_id");
		String title = getIntent().getStringExtra("name");
		scope = getIntent().getStringExtra("scope");
		setTitle(title);
		adapter = new AdapterErrorList(this, list_anser);
		anser_list.setAdapter(adapter);
		loading_views.load(false);
		new TaskGetErrorItems(this, exam_id,scope).execute();
	}

	/**
	 * A null result hides only the scroll area. next_linear keeps its layout visibility. An empty
	 * non-null list still makes both views visible, but changeTopic(0) then returns false and
	 * nothing is drawn.
	 */
	public void onResultBack(List<QuestionInfo> result) {
		loading_views.stop();
		if (result != null) {
			scrollView.setVisibility(View.VISIBLE);
			next_linear.setVisibility(View.VISIBLE);
			list_question.clear();
			list_question.addAll(result);
			changeTopic(0);
			begintime = System.currentTimeMillis();
		} else {
			scrollView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previou:
			if (changeTopic(check_pos - 1)) {
				check_pos--;
			}
			break;
		case R.id.next:

			if (changeTopic(check_pos + 1)) {
				check_pos++;
			} else {
				// Next on the last question closes the screen. For example, with 5 questions and
				// check_pos 4, changeTopic(5) returns false, so onBackPressed runs instead of
				// moving on.
				onBackPressed();
			}

			break;
		case R.id.question_img:
			String[] url = { list_question.get(check_pos).getQuestion_pic() };
			TurnUtile.showPhotoList(mcontext, 0, url);
			break;
		}
	}

	long begintime, endtime;

	public boolean changeTopic(int pos) {
		// Previous is made unclickable at index 0, which keeps onClick from asking for index -1.
		if (list_question.size() > 0 && list_question.size() > pos) {
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(
						R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources()
						.getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			if (pos == list_question.size() - 1) {

				next.setText(getContent(R.string.stop));
			} else {
				next.setText(getContent(R.string.next_question));
			}
			QuestionInfo info = list_question.get(pos);
			course_name.setText(info.getQuestion_title());
			// Type codes: "1" is multiple choice, "0" is single choice and "2" is true/false. Any
			// other value leaves the label from the previous question.
			if ("1".equals(info.getQuestion_type())) {
				exam_type.setText(getContent(R.string.multiple_chose));
			} else if ("0".equals(info.getQuestion_type())) {
				exam_type.setText(getContent(R.string.radio));
			} else if ("2".equals(info.getQuestion_type())) {
				exam_type.setText(getContent(R.string.true_false));
			}

			adapter.setQuestion_type(info.getQuestion_type());
			adapter.setStringPic(info.getAnswerPic());
			explain.setText(info.getQuestion_des());

			question_type = info.getQuestion_type();

			list_anser.clear();

			list_anser.addAll(info.getAnswer_list());

			adapter.notifyDataSetChanged();

			if (info.getQuestion_pic() != null
					&& info.getQuestion_pic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, info.getQuestion_pic(),
						question_img);

			} else {
				question_img.setVisibility(View.GONE);

			}

			im_item_list_timu.setText(getResources().getString(
					R.string.exam_wrong));
			im_item_list_timu.setTextColor(Color.parseColor("#FFFF5651"));

			// The expression is evaluated left to right, so pos + 1 is added as a number before
			// the string join. For example, pos 2 of 5 questions shows "3/5".
			wrong_num.setText(pos + 1 + "/" + list_question.size());
			return true;
		} else {
			return false;
		}
	}
}
