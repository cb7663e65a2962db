package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.info.RedPointInfo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskColumnGetWatermarkAuth;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetLectureInfo2;
import com.midebex.cjdg.main.FragmentDepponNewV6Mine;
import com.midebex.cjdg.main.TaskBbsCheckRedPointByUserId;
import com.midebex.cjdg.main.TaskFindShortcutButton;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetApiNewsCount;
import com.midebex.cjdg.util.customized.Deppon;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen of the Deppon app (Deppon.turnMain opens it instead of MainActivity): tabs home,
 * course centre, questions and mine, a search in the title bar (ActivityWholeSearchDeppon), a
 * floating button that asks a question, and the answer box that the question list opens at the
 * bottom.
 */
public class MainActivityDeppon extends BaseActivity {

	public static MainActivityDeppon act;

	public ViewPager viewpager;
	public TabLayout main_tab;
	public View rl_fab;
	public View driver;
	public FrameLayout frame_shade;
	public LinearLayout edit_bottom;
	public EditText ed_content;

	/** The red points of the modules (key: module id or type, value "1" shows it). */
	public Map<String, String> red_map = new HashMap<>();
	public int needCheck = -1;
	/** The message page of the home page's message button (from the message count). */
	public String messageUrl;
	/** Whether the user may use watermarks (TaskColumnGetWatermarkAuth). */
	public Boolean watermarkAuth;
	/** The user's lecturer profile (null until loaded); effectiveFlag 1 means the account is locked for posting. */
	public LectureUserInfoBean lectureBean;
	/** Which users are "big V" (TaskIsWhellBigV). */
	public Map<String, BigVInfo> bigV, bigVSeeReNao;

	final BaseFragment[] fragments = { new FragmentHomePageDeppon61(), new FragmentCourseCenterDeppon(),
			new FragmentDepponQuestion(), new FragmentDepponNewV6Mine() };
	final String[] titles = { "首页", "课程", "问答", "我的" };

	@Override
	public void setContent() {
		setContentView(R.layout.activity_main_deppon);
	}

	@Override
	public void initView() {
		act = this;
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		main_tab = (TabLayout) findViewById(R.id.main_tab);
		rl_fab = findViewById(R.id.rl_fab);
		driver = findViewById(R.id.driver);
		frame_shade = (FrameLayout) findViewById(R.id.frame_shade);
		edit_bottom = (LinearLayout) findViewById(R.id.edit_bottom);
		ed_content = (EditText) findViewById(R.id.ed_content);
		viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
		viewpager.setOffscreenPageLimit(fragments.length);
		main_tab.setupWithViewPager(viewpager);
		rl_fab.setOnClickListener(v -> startActivity(Deppon.getAskIntent(this)));
		int pos = getIntent().getIntExtra("pos", 0);
		checkTab(pos >= 0 && pos < fragments.length ? pos : 0);
		new TaskFindShortcutButton(this).start();
		new TaskColumnGetWatermarkAuth(this).start();
		loadLecture();
		onReflash();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_serach, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			startActivity(new Intent(this, ActivityWholeSearchDeppon.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void loadLecture() {
		TaskGetLectureInfo2 task = new TaskGetLectureInfo2();
		task.setiListCallback((IListCallback) (flag, isDown, obj) -> {
			if (obj != null) {
				lectureBean = (LectureUserInfoBean) obj;
			}
		});
		task.startTaskPool();
	}

	public void checkTab(int position) {
		viewpager.setCurrentItem(position, false);
	}

	public BaseFragment getFragment_main() {
		return fragments[0];
	}

	/** Reloads the red points and the message count (the home page asks after a refresh). */
	public void onReflash() {
		new TaskBbsCheckRedPointByUserId(this).start();
		new TaskGetApiNewsCount(info -> {
			if (info != null && info.getResult() != null) {
				messageUrl = info.getResult().getUrl();
			}
		}).start();
	}

	/** The floating button moves aside while the home page scrolls, and back when it stops. */
	public void scrollFabLeft() {
		rl_fab.animate().translationX(0).start();
	}

	public void scrollFabRight() {
		rl_fab.animate().translationX(rl_fab.getWidth() / 2f).start();
	}

	public void onComIconBack() {
	}

	public void onRedPointback(RedPointInfo info) {
		if (info != null && info.getArtcileIsOrRead() != null) {
			red_map = info.getArtcileIsOrRead();
		} else {
			red_map.clear();
		}
	}

	public void onResultBack(Boolean result) {
		watermarkAuth = result;
	}

	public void userIsWhellBIgV(Map<String, BigVInfo> result) {
		bigV = result;
	}

	public void userIsWhellBIgVSeeReNao(Map<String, BigVInfo> result) {
		bigVSeeReNao = result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (act == this) {
			act = null;
		}
	}
}
