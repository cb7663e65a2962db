/*
 * Shows a seven-day sign-in panel and runs the daily sign-in with a short animation. show launches
 * Task_initSing, which fetches the reward list and today's status into the shared data in the
 * background. init then labels the buttons, picks today's button and passes every button to
 * signed, which for an unsigned today starts HTTP_Sign.signin. On success toMove places an
 * enlarged copy of today's button in the centre, and handler messages drive move frame by frame
 * back to the button, after which the title, a one-time dialog and the main header are updated.
 * show must have set fragment before any click or task result, since those paths use it.
 */
package com.midebex.cjdg.function.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.main.Fragment_main;
import com.midebex.cjdg.task.ToastUtil;

import java.util.List;

public class View_Dialog_sign extends RelativeLayout implements View.OnClickListener {

	/**
	 * The copy starts at SCALE times the button size and shrinks back over about STEP frames
	 * spaced DURATION ms apart.
	 */
	private static final int SCALE = 2;
	private static final int STEP = 10;
	private static final long DURATION = 50;

	Fragment_main fragment;
	Context context;
	RelativeLayout shower;
	View click;
	LayoutInflater inflater;

	TextView title;

	View_button_sign[] signs;

	View_button_sign today;

	/**
	 * old* hold today's button position and size inside shower, now* the copy's current frame, and
	 * value* the change per frame; toMove sets them and move steps them.
	 */
	int oldY, nowY, valueY;
	int oldX, nowX, valueX;
	int oldW, nowW, valueW;
	int oldH, nowH, valueH;

	Sign2Day todayData;

	/**
	 * Set once the success dialog has shown; show resets it, so at most one success dialog appears
	 * per show.
	 */
	private boolean boo = false;

	/**
	 * Written by Task_initSing's background work and read by init on the UI thread.
	 */
	SignData data = new SignData();

	private AsyncTask<Void, Void, Data_Sign> task;
	
	private TextView dialog_title;

	private TextView dialog_conte;
	
    /**
     * 驱动签到动画的每一帧
     */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			move();
		}
	};
	 private View myself=this;
	public View_Dialog_sign(Context context1, AttributeSet attrs) {
		super(context1, attrs);
		context = context1;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.view_dialog_sign, null);
		addView(root);

		shower = (RelativeLayout) root.findViewById(R.id.shower);
		shower.setOnClickListener(this);

		click = root.findViewById(R.id.click);
		click.setOnClickListener(this);

		title = (TextView) root.findViewById(R.id.msg);

		signs = new View_button_sign[7];
		signs[0] = (View_button_sign) root.findViewById(R.id.sign_button_1);
		signs[1] = (View_button_sign) root.findViewById(R.id.sign_button_2);
		signs[2] = (View_button_sign) root.findViewById(R.id.sign_button_3);
		signs[3] = (View_button_sign) root.findViewById(R.id.sign_button_4);
		signs[4] = (View_button_sign) root.findViewById(R.id.sign_button_5);
		signs[5] = (View_button_sign) root.findViewById(R.id.sign_button_6);
		signs[6] = (View_button_sign) root.findViewById(R.id.sign_button_7);

		signs[0].setOnClickListener(this);
		signs[1].setOnClickListener(this);
		signs[2].setOnClickListener(this);
		signs[3].setOnClickListener(this);
		signs[4].setOnClickListener(this);
		signs[5].setOnClickListener(this);
		signs[6].setOnClickListener(this);
	}

	/**
	 * A null fragment hides the panel again; otherwise the spinner starts and the data task runs,
	 * ending in init.
	 */
	public void show(Fragment_main fragment1) {
		setVisibility(View.VISIBLE);
		fragment = fragment1;
		if (fragment != null) {
			new Task_initSing().execute();
			fragment.loading_view.load();
			boo = false;
		}
		else {
			setVisibility(View.GONE);
		}
	}

	public void init() {
		// now is the 1-based number of today. Example: days 3, seven rules, not signed: buttons 1
		// and 2 get the check mark, and button 3 becomes today.
		int now = data.days;
		if (now > 0 && data.lists != null && data.lists.size() != 0) {
			for (int i = 0; i < signs.length; i++) {
				if (data.lists.size() <= i) {
					signs[i].setDays(" ");
					signs[i].setGold(" ");
					signs[i].setToday(false);
					signs[i].signed(false);
				}
				else {
					signs[i].setDays("第" + (i + 1) + "天");
					signs[i].setGold(data.lists.get(i).gold + "");
					signs[i].setToday(false);
					signs[i].signed(false);
				}
				if (i < now - 1) {
					signs[i].signed(true);
				}
			}
			// A day past the last rule has no reward, so this stops before indexing lists.
			if (now > data.lists.size()) {
				Toast.makeText(context, "不好意思，没有设置当天奖励规则，请联系管理员", Toast.LENGTH_SHORT).show();
				fragment.loading_view.stop();
				return;
			}
			today = signs[now - 1];
			todayData = data.lists.get(now - 1);
			today.setToday(true);
			if (data.isSign) {
				today.signed(true);
				title.setText("您已经签到, 获取金币" + today.getGold() + ", 获取能量" + todayData.energy + ", 获取经验"
						+ todayData.exp);
			}
			else {
				today.signed(false);
				title.setText("欢迎您领取奖励, 连续签到的天数越多, 获取奖励越丰富!");
			}
			// Signed buttons only stop the spinner, while an unsigned today starts the sign-in
			// request. Opening the panel therefore signs in without a tap once today's button is
			// on screen.
			for (int i = 0; i < signs.length; i++) {
				signed(signs[i]);
			}
		}
		else {
			Toast.makeText(context, "签到失败，管理员是否设置奖励", Toast.LENGTH_SHORT).show();
			fragment.loading_view.stop();
			return;
		}
	}

	/**
	 * Only click and the day buttons have branches, so a click on shower does nothing. Every day
	 * button goes to signed, which acts only on today's unsigned button.
	 */
	@Override
	public void onClick(View v) {
		if (v == click) {
			// Closing during loading stops the spinner and, once today's data is known, sets the
			// signed text before the panel hides.
			if (fragment.loading_view.isShown()) {
				fragment.loading_view.stop();
				if (today != null && todayData != null) {
					title.setText("您已经签到, 获取金币" + today.getGold() + ", 获取能量" + todayData.energy + ", 获取经验"
							+ todayData.exp);
				}
			}
			setVisibility(View.INVISIBLE);
		}
		else if (v == signs[0]) {
			signed(signs[0]);
		}
		else if (v == signs[1]) {
			signed(signs[1]);
		}
		else if (v == signs[2]) {
			signed(signs[2]);
		}
		else if (v == signs[3]) {
			signed(signs[3]);
		}
		else if (v == signs[4]) {
			signed(signs[4]);
		}
		else if (v == signs[5]) {
			signed(signs[5]);
		}
		else if (v == signs[6]) {
			signed(signs[6]);
		}
	}

	/**
	 * A signed button only stops the spinner. Today's unsigned button starts signin in the
	 * background, but only while it is on screen and no earlier sign-in task is running, so
	 * repeated taps send one request.
	 */
	private void signed(View_button_sign v) {
		if (v.isSigned) {
			fragment.loading_view.stop();
		}
		else if (v.isToday && today.isShown() && (task == null || task.getStatus() != AsyncTask.Status.RUNNING)) {
			fragment.loading_view.load();
			task = new AsyncTask<Void, Void, Data_Sign>() {

				@Override
				protected Data_Sign doInBackground(Void... params) {
					return HTTP_Sign.signin(fragment.getActivity());
				}

				@Override
				protected void onPostExecute(Data_Sign result) {
					fragment.loading_view.stop();
					// Null covers both a failed reply and a parse error; the button stays
					// unsigned, so a later tap retries.
					if (result == null) {
						ToastUtil.toast(fragment.getActivity(), "签到失败");
						return;
					}
					else {
						toMove();
					}
				}

			}.execute();

		}
	}

	View_button_sign newToday;

	/**
	 * The copy is created once and reused; only the day and gold texts are copied, and toMove
	 * marks it as today.
	 */
	private void copyInfo() {
		if (newToday == null) {
			newToday = new View_button_sign(context);
		}
		newToday.setDays(today.getDays());
		newToday.setGold(today.getGold());
	}

	/**
	 * Hides today's button and places an enlarged copy in the centre of shower, then starts the
	 * frames. oldX and oldY add the parent's margin, position and padding to the button's offset;
	 * the parent's layout parameters must be RelativeLayout ones, or the cast throws.
	 */
	private void toMove() {
		today.signed(true);
		today.setVisibility(View.INVISIBLE);
		View v_temp = (View) today.getParent();
		oldH = today.getHeight();
		oldW = today.getWidth();

		int left = today.getLeft();
		oldX = ((LayoutParams) v_temp.getLayoutParams()).leftMargin + left + v_temp.getLeft()
				+ v_temp.getPaddingLeft();

		int top = today.getTop();
		oldY = ((LayoutParams) v_temp.getLayoutParams()).topMargin + top + v_temp.getTop() + v_temp.getPaddingTop();

		nowW = oldW * SCALE;
		nowH = oldH * SCALE;

		nowX = (shower.getWidth() - shower.getPaddingLeft() - shower.getPaddingRight() - nowW) / 2;
		nowY = (shower.getHeight() - nowH) / 2;

		// Steps per frame, rounded toward zero. Example: oldH 80 gives nowH 160 and valueH
		// (160-80)/10 = 8.
		valueX = (nowX - oldX) / STEP;
		valueY = (nowY - oldY) / STEP;

		valueW = (nowW - oldW) / STEP;
		valueH = (nowH - oldH) / STEP;

		copyInfo();
		LayoutParams lp = new LayoutParams(nowW, nowH);
		lp.leftMargin = nowX;
		lp.topMargin = nowY;
		newToday.setLayoutParams(lp);

		newToday.setToday(true);
		// move removes the copy at the end, so it is added again on each sign-in but never twice
		// at once.
		if (newToday.getParent() == null) {
			shower.addView(newToday);
		}
		handler.sendEmptyMessage(0);
	}

	/**
	 * Applies the current frame, then steps toward the button. With oldH 80 and valueH 8, the
	 * heights drawn are 160, 152 and so on down to 88; on the tenth call nowH reaches 80, the copy
	 * is removed and the real button is shown.
	 */
	protected void move() {
		LayoutParams lp = (LayoutParams) newToday.getLayoutParams();
		lp.leftMargin = nowX;
		lp.topMargin = nowY;
		lp.width = nowW;
		lp.height = nowH;
		newToday.requestLayout();

		nowX -= valueX;
		nowY -= valueY;

		nowH -= valueH;
		nowW -= valueW;
		if (nowH <= oldH) {

			nowH = oldH;
			nowW = oldW;
			nowY = oldY;
			nowX = oldX;
			// Finishing also needs the hosting activity to be MainActivity, since the header
			// refresh casts to it.
			today.setVisibility(View.VISIBLE);
			shower.removeView(newToday);
			title.setText("您已经签到, 获取金币" + today.getGold() + ", 获取能量" + todayData.energy + ", 获取经验"
					+ todayData.exp);
			if(!boo){
				boo=true;
				showDialog("获取金币" + today.getGold() + ", 获取能量" + todayData.energy + ", 获取经验"
						+ todayData.exp, "签到成功");
			}
			
			((MainActivity) fragment.getActivity()).view_head.refreshHead();
		}
		else {
			handler.sendEmptyMessageDelayed(0, DURATION);
		}
	}

	/**
	 * lists is null when the reward-list request threw; days and isSign come from getSingin.
	 */
	class SignData {
		boolean isSign;
		int days;
		List<Sign2Day> lists;
	}

	class Task_initSing extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The list is fetched first, then the status; both write data before init runs on the
			// UI thread.
			data.lists = HTTP_Sign.singinList(fragment.getActivity());
			HTTP_Sign.getSingin(fragment.getActivity(), data);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			init();
		}

	}
	/**
	 * A non-cancelable dialog that only its OK button closes. dialog_title and dialog_conte are
	 * reassigned on each call, and button_ok is found through the dialog after setContentView.
	 */
	public void showDialog(String num,String title) {
		final View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.diaog_main_sign, null);
		

		final Dialog dialog = new Dialog(fragment.getActivity(), R.style.MyDialog);
		dialog_title = (TextView) view.findViewById(R.id.tv_title);
		dialog_conte = (TextView) view.findViewById(R.id.conten_tv);
		dialog_title.setText(title);
		dialog_conte.setText(num);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		final TextView btn_no = (TextView) dialog.findViewById(R.id.button_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.cancel();

			}
		});

		dialog.show();

	}
}
