package com.midebex.cjdg.jourey;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoLevel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * One growth path (extra "pathId"): its levels (FragmentGroupJourey), and, when the bottom menu
 * limit is 1, a second page with the training tasks (FragmentManagerJoureyInto) behind a bottom
 * tab bar. The title is the path's name once its levels arrive.
 */
public class ActivityGroupJourey extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.jourey_group)
	LinearLayout jourey_group;
	@ViewInject(click = "onClick", id = R.id.manager_linear)
	LinearLayout manager_linear;
	@ViewInject(id = R.id.group_icon)
	TextView group_icon;
	@ViewInject(id = R.id.manager_icon)
	TextView manager_icon;
	@ViewInject(id = R.id.group_tv)
	TextView group_tv;
	@ViewInject(id = R.id.manager_tv)
	TextView manager_tv;
	@ViewInject(id = R.id.view_pager)
	ViewPager view_pager;
	@ViewInject(id = R.id.diver)
	View diver;
	@ViewInject(id = R.id.bootom)
	LinearLayout bootom;

	public String pathId;
	public String path_name;
	public String path_id;
	/** The levels of the path loaded so far. */
	List<InfoLevel> levels = new ArrayList<>();
	List<Fragment> fragments = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_has_finish2);
	}

	@Override
	public void initView() {
		pathId = getIntent().getStringExtra("pathId");
		setTitle(R.string.growth_path);
		bootom.setVisibility(View.GONE);
		diver.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskUserBottomMenuFind(this).start();
	}

	public void onLimitBack(Integer limit) {
		loading_views.stop();
		fragments.add(new FragmentGroupJourey());
		if (limit != null && limit == 1) {
			fragments.add(new FragmentManagerJoureyInto());
			bootom.setVisibility(View.VISIBLE);
			diver.setVisibility(View.VISIBLE);
		}
		view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				checkPos(position);
			}
		});
		checkPos(0);
	}

	/** Levels arrive page by page; needClear starts the list again. */
	public void onLevelListBack(List<InfoLevel> list, boolean needClear) {
		if (needClear) {
			levels.clear();
		}
		if (list != null) {
			levels.addAll(list);
		}
	}

	void checkPos(int pos) {
		boolean group = pos == 0;
		group_icon.setBackgroundResource(group ? R.drawable.jourey_group_icon_select : R.drawable.jourey_group_icon);
		group_tv.setTextColor(Color.parseColor(group ? "#0099ff" : "#707070"));
		manager_icon.setBackgroundResource(group ? R.drawable.jourey_train_icon : R.drawable.jourey_train_icon_select);
		manager_tv.setTextColor(Color.parseColor(group ? "#707070" : "#0099ff"));
		if (view_pager.getCurrentItem() != pos) {
			view_pager.setCurrentItem(pos);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == jourey_group) {
			checkPos(0);
		} else if (v == manager_linear && fragments.size() > 1) {
			checkPos(1);
		}
	}
}
