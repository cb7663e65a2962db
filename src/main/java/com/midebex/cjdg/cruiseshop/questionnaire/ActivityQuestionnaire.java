/*
 * Hosts two questionnaire lists as tabs over a swipeable pager, each list loaded by its own
 * fragment from a separate endpoint. initView fills two parallel lists (tab titles from string
 * resources and the matching fragments), hands both to a pager adapter, and binds the tab bar to
 * the pager so tabs follow pages. The public isRefreshData flag is state shared between the two
 * fragments: FragmentQuestionNotInvolve sets it after a web page returns a result, and
 * FragmentQuestionInvolved reads it each time it becomes visible to decide whether to reload.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityQuestionnaire extends BaseActivity {

	@ViewInject(id = R.id.tabLayout)
	TabLayout gujia_tab;
	@ViewInject(id = R.id.vp)
	ViewPager viewPager;
	/**
	 * Index-aligned with fragmentNames: entry i of fragmentNames is the tab title for entry i
	 * here, so both must be appended together and in the same order.
	 */
	List<BaseFragment> fragmentLists = new ArrayList<>();
	List<String> fragmentNames = new ArrayList<>();

	private FragmentQuestionNotInvolve fragmentGuJiaSalePromotion;
	private FragmentQuestionInvolved fragmentGuJiaMyOrder;
	/**
	 * Starts false; set to true by FragmentQuestionNotInvolve after a questionnaire page reports a
	 * result, and read by FragmentQuestionInvolved.onVisible to trigger a reload.
	 */
	public boolean isRefreshData = false;

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.base_table_and_viewpager);
	}

	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		// Returns the skin library's delegate instead of the default AppCompat one, so views
		// inflated for this activity go through it.
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void initView() {
		setTitle(R.string.tv_text_questionnaire);
		// Must run before the adapter is built, since the adapter takes the two lists as they
		// stand at construction.
		initFragmentAndTitle();

		FragmentPagerAdapterUtil AP = new FragmentPagerAdapterUtil(getSupportFragmentManager(), fragmentNames, fragmentLists);
		viewPager.setAdapter(AP);
		// Tab labels come from the adapter's titles, which is why fragmentNames must match
		// fragmentLists.
		gujia_tab.setupWithViewPager(viewPager);
	}

	private void initFragmentAndTitle() {
		fragmentGuJiaSalePromotion = new FragmentQuestionNotInvolve();
		fragmentGuJiaMyOrder = new FragmentQuestionInvolved();

		fragmentNames.add(getContent(R.string.tv_text_pending_participation));
		fragmentLists.add(fragmentGuJiaSalePromotion);
		fragmentNames.add(getContent(R.string.tv_text_already_involved));
		fragmentLists.add(fragmentGuJiaMyOrder);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		fragmentGuJiaMyOrder.onDestroy();
		fragmentGuJiaSalePromotion.onDestroy();
	}

	@Override
	public boolean isChangeBackground() {
		return true;
	}

}
