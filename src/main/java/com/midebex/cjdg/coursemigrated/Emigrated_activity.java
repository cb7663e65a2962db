/*
 * Quiz screen that starts Task_Evaluate_info with the course id; getTaskdata takes the resulting
 * question list and shows the first question. The user then steps through the questions, ticks
 * options, submits each answer and sees the marks. listPoss indexes the current question in
 * list_ex_info, and daannum is its 1-based number on screen. Each submit folds the question's
 * correctness into isthrough. On the last question, next either sets the static canSubmit flags
 * and closes the screen, or shows a failure dialog.
 */
package com.midebex.cjdg.coursemigrated;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;
import com.midebex.cjdg.task.view.MyListview;

import java.util.ArrayList;
import java.util.List;

public class Emigrated_activity extends MyActivity {

	private Button but_onatopic, but_nextquestion, but_tijiao_next;

	private TextView tv_topic, tv_em_cont, textView_num;

	private LinearLayout lin_emig;

	private MyListview listView;

	private MyAdapter adapter;

	private ImageView exam_image;

	// 页面数据列表的下标
	private int listPoss = 0;

	// 答案数据
	private List<Examination_info> list_ex_info = new ArrayList<Examination_info>();

	// 第几道题
	private int daannum = 1;

	/**
	 * Set by ChangeBg when the current question is the last one, or the only one. While it is
	 * true, next ends the quiz instead of advancing. topic(1) clears it when moving back.
	 */
	private boolean control = false;

	// Label the next button starts with, shown again whenever it advances.
	private CharSequence nextLabel;

	/**
	 * Starts true and is ANDed with each submitted result, so one wrong answer leaves it false for
	 * the rest of the quiz. Resubmitting after going back can only lower it.
	 */
	private boolean isthrough = true;

	private LinearLayout no_cont, in_no_cont1, in_no_cont2;

	String image;

	private View_Loading loading_view_num;

	long courseId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_emigrated);
		title = "闯关";
	}

	@Override
	public void initView() {

		// Defaults to 0 when the launching intent has no courseId extra.
		courseId = getIntent().getLongExtra("courseId", 0);

		but_tijiao_next = (Button) findViewById(R.id.but_tijiao_next);
		but_tijiao_next.setOnClickListener(this);

		in_no_cont1 = (LinearLayout) findViewById(R.id.lin_no_cont1);
		in_no_cont2 = (LinearLayout) findViewById(R.id.lin_no_cont2);

		textView_num = (TextView) findViewById(R.id.textView_num);

		lin_emig = (LinearLayout) findViewById(R.id.lin_emig);

		loading_view_num = (View_Loading) findViewById(R.id.loading_view_num);

		no_cont = (LinearLayout) findViewById(R.id.no_cou_content);

		tv_topic = (TextView) findViewById(R.id.tv_topic);

		exam_image = (ImageView) findViewById(R.id.exam_image);

		tv_em_cont = (TextView) findViewById(R.id.tv_em_cont);

		listView = (MyListview) findViewById(R.id.listview_s);
		but_onatopic = (Button) findViewById(R.id.but_onatopic);
		but_onatopic.setOnClickListener(this);

		but_nextquestion = (Button) findViewById(R.id.but_nextquestion);
		but_nextquestion.setOnClickListener(this);
		nextLabel = but_nextquestion.getText();

		// The question panels stay hidden until getTaskdata receives a non-empty list. The marks
		// area lin_emig appears only after a submit.
		in_no_cont1.setVisibility(View.GONE);
		in_no_cont2.setVisibility(View.GONE);
		lin_emig.setVisibility(View.GONE);

		Task_stat();

	}

	@Override
	public void onClick(View v) {
		if (v == but_onatopic) {
			// topic(1) steps back unless already at the first question. ChangeBg then refreshes
			// the content text and the button state for whatever listPoss now is.
			topic(1);
			ChangeBg();
		} else if (v == but_nextquestion) {
			but_tijiao_next.setVisibility(View.VISIBLE);
			but_nextquestion.setVisibility(View.GONE);
			// Receive counts the ticked options, but both outcomes run the same steps. On the last
			// question, finish with the submit flags if every answer passed, else show the failure
			// dialog. Otherwise, hide the marks and advance.
			if (Receive() == 1) {
				if (control) {
					if (isthrough) {
						// Reached only when control is set and every submitted question was
						// correct.
						VideoTaskActivity.canSubmit = true;
						ActivityCourseArticle.canSubmit = true;
						finish();
					} else {
						showDialog("很遗憾— _—！闯关失败", "提示");
					}
				} else {
					lin_emig.setVisibility(View.GONE);
					topic(2);
					ChangeBg();
				}
			} else {
				if (control) {
					if (isthrough) {
						VideoTaskActivity.canSubmit = true;
						ActivityCourseArticle.canSubmit = true;
						finish();
					} else {
						showDialog("很遗憾— _—！闯关失败", "提示");
					}
				} else {
					lin_emig.setVisibility(View.GONE);
					topic(2);
					ChangeBg();
				}
			}

		} else if (v == but_tijiao_next) {
			// Reveals the marks: MyAdapter(2) shows each option's mark icon, and the submit button
			// is swapped for next.
			lin_emig.setVisibility(View.VISIBLE);

			// 更换答案
			adapter = new MyAdapter(2);
			listView.setAdapter(adapter);
			// 按钮显示与隐藏
			but_tijiao_next.setVisibility(View.GONE);
			but_nextquestion.setVisibility(View.VISIBLE);

			boolean istrue = IsCorrect();
			// Equivalent to isthrough = istrue && isthrough. For example, results true, false,
			// true over three questions leave it false.
			if (istrue && isthrough)
				isthrough = true;
			else
				isthrough = false;

		}
		super.onClick(v);

	}

	/**
	 * Counts the current question's options whose ischege flag is set; two ticks out of four
	 * returns 2. Requires list_ex_info to hold an entry at listPoss.
	 */
	public int Receive() {
		int ins = 0;
		for (int i = 0; i < list_ex_info.get(listPoss).getList().size(); i++) {
			if (list_ex_info.get(listPoss).getList().get(i).isIschege())
				ins++;
		}
		return ins;
	}

	public void Task_stat() {

		// The overlay is shown before the load starts; getTaskdata stops it whatever the result.
		loading_view_num.load();

		Task_Evaluate_info task_Evaluate_info = new Task_Evaluate_info();
		task_Evaluate_info.execute(Emigrated_activity.this, courseId);

	}

	/**
	 * On a non-empty list, replaces list_ex_info and renders question 0 with unmarked options. A
	 * null or empty list shows the no-content view and leaves the question panels hidden.
	 */
	public void getTaskdata(List<Examination_info> list) {

		loading_view_num.stop();

		if (list != null && list.size() > 0) {

			no_cont.setVisibility(View.GONE);

			// 重新赋值
			list_ex_info = list;

			adapter = new MyAdapter(1);
			listView.setAdapter(adapter);

			textView_num.setText("第" + daannum + "题");

			tv_topic.setText(list.get(0).getTm_title());

			// 设置图片
			image = list.get(0).get_forum_imag();
			// A value of length 0 to 2 counts as no image and hides the view. A longer one is
			// resolved through FileManager with type img_w200_h200 and loaded by BitmapManager.
			if (image == null || image.length() <= 2) {
				exam_image.setVisibility(View.GONE);
			} else {
				exam_image.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(this).display(
						exam_image,
						FileManager.getPublicURL(image, FileManager.Type.img_w200_h200));// 设置控件背景图片
				exam_image.setTag(image);
			}
			// 初始化按钮背景
			ChangeBg();

			in_no_cont1.setVisibility(View.VISIBLE);
			in_no_cont2.setVisibility(View.VISIBLE);

		} else {
			no_cont.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Moves listPoss by one step and keeps daannum in step: topicnum 1 goes back, 2 goes forward,
	 * and any other value does nothing. Out-of-range moves are clamped. At index 0, going back
	 * gives -1, which resets to 0 with a toast, and daannum is left unchanged.
	 */
	public void topic(int topicnum) {

		if (topicnum == 1) {// 上一题

			listPoss -= 1;
			if (listPoss >= 0) {

				daannum -= 1;
				// Leaving the last question means next must advance again rather than finish.
				control = false;
				showData(listPoss, 1);
			} else {
				listPoss = 0;
				ToastUtil.toast(getApplicationContext(), "已经是第一题了");
			}
		} else if (topicnum == 2) {// 下一题

			listPoss += 1;
			if (listPoss <= list_ex_info.size() - 1) {
				daannum += 1;
				showData(listPoss, 2);
			} else {
				// Past the end: with 3 questions, index 3 resets to 2 and nothing is redrawn.
				listPoss = list_ex_info.size() - 1;
			}
		}

	}

	/**
	 * 初始化按钮背景
	 */
	public void ChangeBg() {

		// Sets the content text for listPoss and decides both buttons' roles. A single-question
		// list, or listPoss at the last index, relabels next to 结束 and sets control; otherwise
		// next gets nextLabel back. The previous button uses the onatopic drawable on question 0
		// and the nextquestion drawable on later questions.
		tv_em_cont.setText(list_ex_info.get(listPoss).getTm_cont());
		if (list_ex_info.size() == 1) {
			but_nextquestion.setText("结束");
			control = true;
		} else {
			but_nextquestion.setText(nextLabel);
			if (listPoss == 0) {// 第一题
				but_onatopic.setBackgroundResource(R.drawable.onatopic);

			} else if (listPoss <= list_ex_info.size() - 1) {// 中间
				but_onatopic.setBackgroundResource(R.drawable.nextquestion);

				if (listPoss == list_ex_info.size() - 1) {// 最后一题
					but_nextquestion.setText("结束");
					control = true;
				}
			}
		}

	}

	/**
	 * 设置显示
	 */
	public void showData(int subscript, int control) {

		// Renders the question at subscript: its number, title, content, optional image and
		// options. Both values of the control parameter, which shadows the field, run the same
		// steps. The options are first shown unmarked; if isTm_boolean is set, the marks area
		// appears and a marked adapter replaces the plain one.
		Examination_info info = list_ex_info.get(subscript);
		textView_num.setText("第" + daannum + "题");
		if (control == 2) {// 下一题
			tv_topic.setText(list_ex_info.get(subscript).getTm_title());
			tv_em_cont.setText(list_ex_info.get(subscript).getTm_cont());

			// 设置图片
			image = list_ex_info.get(subscript).get_forum_imag();
			if (image == null || image.length() <= 2) {
				exam_image.setVisibility(View.GONE);
			} else {
				exam_image.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(this).display(
						exam_image,
						FileManager.getPublicURL(image, FileManager.Type.img_w200_h200));// 设置控件背景图片
				exam_image.setTag(image);
			}

			adapter = new MyAdapter(1);
			listView.setAdapter(adapter);
			// 是否选中
			if (list_ex_info.get(subscript).isTm_boolean()) {
				lin_emig.setVisibility(View.VISIBLE);

				adapter = new MyAdapter(2);
				listView.setAdapter(adapter);
			}

		} else {// 上一题
			tv_topic.setText(list_ex_info.get(subscript).getTm_title());
			tv_em_cont.setText(list_ex_info.get(subscript).getTm_cont());

			// 设置图片
			image = list_ex_info.get(subscript).get_forum_imag();
			if (image == null || image.length() <= 2) {
				exam_image.setVisibility(View.GONE);
			} else {
				exam_image.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(this).display(
						exam_image,
						FileManager.getPublicURL(image, FileManager.Type.img_w200_h200));// 设置控件背景图片
				exam_image.setTag(image);
			}

			adapter = new MyAdapter(1);
			listView.setAdapter(adapter);
			// 是否选中
			if (list_ex_info.get(subscript).isTm_boolean()) {
				lin_emig.setVisibility(View.VISIBLE);

				adapter = new MyAdapter(2);
				listView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Caches the two child views of an item_chuangguan row so that recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		CheckedTextView checkedTextView;
		ImageView im_item_ch;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			// 初始化控件
			checkedTextView = (CheckedTextView) view.findViewById(R.id.che_yes);
			im_item_ch = (ImageView) view.findViewById(R.id.im_item_ch);
		}
	}

	/**
	 * Reads the options of whichever question listPoss points at whenever it is asked, so a new
	 * adapter is set after each move. index 1 hides the mark icon; any other value shows it.
	 */
	class MyAdapter extends BaseAdapter {
		LayoutInflater infater = null;
		int index = 0;

		public MyAdapter(int index) {
			infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.index = index;
		}

		@Override
		public int getCount() {
			return list_ex_info.get(listPoss).getList().size();
		}

		@Override
		public Object getItem(int position) {
			return list_ex_info.get(listPoss).getList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertview, ViewGroup parent) {
			View view;
			ViewHolder viewholder;
			final Option_info info = list_ex_info.get(listPoss).getList().get(position);
			if (convertview == null) {
				// 获取view
				view = infater.inflate(R.layout.item_chuangguan, null);
				// 实例化ViewHolder
				viewholder = new ViewHolder(view);
				// 用setTag()方法将数据保存起来
				view.setTag(viewholder);
			} else {
				view = convertview;
				// 有直接获得ViewHolder
				viewholder = (ViewHolder) convertview.getTag();
			}
			viewholder.checkedTextView.setText(info.getOption_A());
			// The row position is stored as the tag so the click listener can find the tapped
			// option, even after the row view is recycled.
			viewholder.checkedTextView.setTag(position);

			if (index == 1) {
				viewholder.im_item_ch.setVisibility(View.GONE);
			} else {
				viewholder.im_item_ch.setVisibility(View.VISIBLE);
			}

			// A correct value of 1 gets chacha and anything else gets gougouq; IsCorrect also
			// treats 1 as an option that must stay unticked.
			if (info.getCorrect() == 1) {
				viewholder.im_item_ch.setBackgroundResource(R.drawable.chacha);
			} else {
				viewholder.im_item_ch.setBackgroundResource(R.drawable.gougouq);
			}

			if (info.isIschege())
				viewholder.checkedTextView.setChecked(true);
			else
				viewholder.checkedTextView.setChecked(false);

			viewholder.checkedTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Toggles the option's ischege flag in the data, then notifyDataSetChanged
					// redraws the rows. The check state lives in the model, not in the
					// CheckedTextView.
					int in = (Integer) v.getTag();

					if (list_ex_info.get(listPoss).getList().get(in).isIschege()) {
						list_ex_info.get(listPoss).getList().get(in).setIschege(false);
						adapter.notifyDataSetChanged(); // 更新view

					} else {
						list_ex_info.get(listPoss).getList().get(in).setIschege(true);
						adapter.notifyDataSetChanged(); // 更新view
					}

				}
			});

			return view;
		}

	}

	@Override
	public void onBackPressed() {
		// Result code 130 differs from the default RESULT_CANCELED that the other finish paths
		// leave.
		setResult(130);
		super.onBackPressed();
		finish();
	}

	/**
	 * Splits a comma-separated string into its parts; null or empty input gives null, not an empty
	 * list. For example, "a,,b" gives [a, , b], and split drops trailing empties, so "a,b," gives
	 * [a, b].
	 */
	private List<String> strList(String str) {
		List<String> list = null;
		if (str == null || "".equals(str)) {
			return null;
		} else {
			list = new ArrayList<String>();
			String[] arr = str.split(",");
			for (int i = 0; i < arr.length; i++)
				list.add(arr[i]);
		}
		return list;
	}

	// 是否全部正确
	private boolean IsCorrect() {
		// An option whose correct value is 1 must be left unticked, and every other option must be
		// ticked. For example, correct values 0,1,0 pass only with ticks yes,no,yes. An empty
		// option list returns true.
		for (int i = 0; i < list_ex_info.get(listPoss).getList().size(); i++) {
			boolean ischege = list_ex_info.get(listPoss).getList().get(i).isIschege();
			long correct = list_ex_info.get(listPoss).getList().get(i).getCorrect();
			// 选中了错误选项，或漏选了正确选项
			if ((ischege && correct == 1) || (!ischege && correct != 1)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Non-cancelable notice whose button_ok closes both the dialog and this activity, so a failed
	 * quiz ends the screen without setting the submit flags.
	 */
	public void showDialog(String str, String tit) {// 提醒对话框

		// 加载dialog的布局
		View view = LayoutInflater.from(Emigrated_activity.this).inflate(R.layout.diaog_main_sign, null);
		final Dialog dialog = new Dialog(Emigrated_activity.this, R.style.MyDialog); // 创建弹出框
		TextView dialog_title = (TextView) view.findViewById(R.id.tv_title);
		TextView dialog_conte = (TextView) view.findViewById(R.id.conten_tv);
		dialog_title.setText(tit); // 标题值
		dialog_conte.setText(str); // 内容值
		dialog.setContentView(view);
		dialog.setCancelable(false);// 这个坑比较大，后退不喽后退按钮取代默认事件
		TextView btn_no = (TextView) dialog.findViewById(R.id.button_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { // 按钮点击事件
				dialog.cancel();
				finish();

			}
		});
		dialog.show();
	}

}
