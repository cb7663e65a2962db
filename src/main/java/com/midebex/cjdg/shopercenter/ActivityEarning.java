/*
 * Shows the earnings screen, titled from the intent's name extra. A text label starts at 01 and
 * then shows, as a two-digit string, each position the clock view reports to its point-change
 * callback.
 */
package com.midebex.cjdg.shopercenter;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.task.view.ClockView;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEarning extends MyActivity {

	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;

	@ViewInject(id = R.id.clock_rel)
	RelativeLayout clock_rel;

	@ViewInject(id = R.id.clock_view)
	ClockView clock_view;

	@ViewInject(id = R.id.show_pos_text)
	TextView show_pos_text;

	int mode = 0;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_earning);
		title = "我的收益";
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name);
		show_pos_text.setText("01");
		clock_view.setOnPointChangeLiserner(new IntefacePointChangeCallback() {
			@Override
			public void onPointChangeLiserner(int pos) {
				show_pos_text.setText(getFormatNum(pos));
			}
		});
	}
	
	/**
	 * Pads values below ten with one leading zero, so 7 becomes 07 while 12 stays 12.
	 */
	public String getFormatNum(int pos){
		String num = "";
		if(pos<10){
			num="0"+pos;
		}else {
			num = pos+"";
		}
		return num;
	}

}
