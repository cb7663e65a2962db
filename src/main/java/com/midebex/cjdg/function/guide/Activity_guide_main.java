package com.midebex.cjdg.function.guide;

import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The guide (shop feedback) module opened from the home modules ("name"): two tabs, the feedback
 * statistics of the guide tasks (Fragment_guide_analysis) and the feedback to read (Fragment_guide_read).
 */
public class Activity_guide_main extends BaseActivity {

	@ViewInject(id = R.id.guide_tab_analysis, click = "onClick")
	TextView guide_tab_analysis;

	@ViewInject(id = R.id.guide_tab_read, click = "onClick")
	TextView guide_tab_read;

	Fragment_guide_analysis analysis;
	Fragment_guide_read read;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_guide_main);
	}

	@Override
	public void initView() {
		setTitle(getIntent().getStringExtra("name"));
		analysis = new Fragment_guide_analysis();
		read = new Fragment_guide_read();
		getSupportFragmentManager().beginTransaction().add(R.id.guide_content, analysis).add(R.id.guide_content, read)
				.hide(read).commitNow();
		// the fragments load lazily once they are told they are visible (as a pager would tell them)
		analysis.setUserVisibleHint(true);
	}

	@Override
	public void onClick(View v) {
		if (v == guide_tab_analysis || v == guide_tab_read) {
			boolean showRead = v == guide_tab_read;
			getSupportFragmentManager().beginTransaction().hide(showRead ? analysis : read)
					.show(showRead ? read : analysis).commit();
			(showRead ? analysis : read).setUserVisibleHint(false);
			(showRead ? read : analysis).setUserVisibleHint(true);
		}
	}
}
