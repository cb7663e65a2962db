/*
 * Abstract fragment base that inflates its view once and keeps it, looks up optional loading and
 * no-content views, and runs subclass setup once followed by lazyLoad. Visibility changes from
 * setUserVisibleHint call lazyLoad again and drive Countly analytics. On becoming visible,
 * sendModuleType maps the concrete class to a module type and records an ENTER. A matching EXIT is
 * sent only when the fragment is later hidden after such an ENTER. Subclasses supply setView,
 * initView and lazyLoad. A weak reference to the host activity, set in onViewCreated, backs
 * getContent and the forward transition played after starting activities.
 */
package com.midebex.cjdg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midebex.cjdg.college.FragmentCollege;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.main.FragmentActivitys;
import com.midebex.cjdg.main.FragmentHomePage;
import com.midebex.cjdg.main.FragmentMainJmw;
import com.midebex.cjdg.main.FragmentMy;
import com.midebex.cjdg.main.FragmentNewActive;
import com.midebex.cjdg.main.FragmentNewMy;
import com.midebex.cjdg.main.FragmentNewTaskList;
import com.midebex.cjdg.main.FragmentNewV6Active;
import com.midebex.cjdg.main.FragmentNewV6Mine;
import com.midebex.cjdg.main.FragmentTaskList;
import com.midebex.cjdg.main.deppon.FragmentCourseCenterDeppon;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew1;
import com.midebex.cjdg.main.deppon.FragmentHomePageDeppon61;
import com.midebex.cjdg.main.deppon.FragmentHomePageDepponNew;
import com.midebex.cjdg.main.deppon.FragmentMainDymicDeppon;
import com.midebex.cjdg.main.deppon.FragmentThirdPage;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.NoContentView;
import com.midebex.cjdg.view.ViewLoading;

import java.lang.ref.WeakReference;
import java.util.Random;

import ly.count.android.sdk.Countly;

import net.tsz.afinal.FinalActivity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment extends Fragment {
	/**
	 * Cached root view; once non-null it is returned by every later onCreateView call, so setView
	 * and the lookups below run only until a view exists.
	 */
	private View v;
	public ViewLoading loading_views;

	public NoContentView no_content_view;
	/**
	 * Screen size in pixels, filled from the display metrics on the first onCreateView that builds
	 * a view.
	 */
	public int Width;
	public int Hight;
	/**
	 * Null until onViewCreated, so getContent returns "" and the start methods skip the transition
	 * before then; weak so the fragment does not keep a finished activity alive.
	 */
	protected WeakReference<Activity> weakContext;

	/**
	 * 是否对用户可见
	 */
	public boolean isVisible;
	/**
	 * 标志位，标志已经初始化完成。
	 */
	public boolean isPrepared;
	/**
	 * True from a recorded ENTER analytics event until the EXIT that setUserVisibleHint sends on
	 * hide.
	 */
	private boolean isSendData = false;
	/**
	 * Keeps initView and the first lazyLoad to once per instance, even when onViewCreated runs
	 * again with the cached view.
	 */
	private boolean hasCreated = false;

	@Nullable
	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
 Bundle savedInstanceState) {
		if (v != null) {
			return v;
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		Width = dm.widthPixels;
		Hight = dm.heightPixels;
		// setView may return null; the null check below then leaves both optional views unset.
		v = setView(inflater, savedInstanceState);
		FinalActivity.initInjectedView(this, v);

		if (v != null) {
			// Both ids are optional in a subclass layout; when absent the fields stay null and
			// users must check them.
			no_content_view = (NoContentView) v.findViewById(R.id.no_content_view);
			loading_views = (ViewLoading) v.findViewById(R.id.loading_views);
		}
		if (no_content_view != null) {
			no_content_view.setVisibility(View.GONE);
		}

		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Refreshed on every view creation, so it follows the current host activity.
		weakContext = new WeakReference<Activity>(getActivity());

		if (!hasCreated) {
			hasCreated = true;
			initView(view);
			// lazyLoad can be reached both here and through onVisible, which may run first;
			// isPrepared tells it whether initView has already run.
			isPrepared = true;
			lazyLoad();
		}
	}

	//如果是与ViewPager一起使用，调用的是setUserVisibleHint
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
			// Passes the runtime class name, so the lookup in sendModuleType matches the concrete
			// subclass.
			sendModuleType(getClass().getName());
		} else {
			isVisible = false;
			onInvisible();

			// An EXIT goes out only after an ENTER for this visible period, so hiding a fragment
			// whose class has no mapping sends nothing.
			if (isSendData) {
				isSendData = false;
				CountlyUtils.sendArticleEvent(CountlyUtils.EVENTNAME.EXIT, getClass().getName());
			}
		}
	}

	/**
	 * Returns at once if Countly is not initialised. With a non-empty user id, it stores an event
	 * id for this class. It then tests className against known fragment classes in order; the
	 * first match sets a module type and isSendData. For example, FragmentTaskList gives
	 * setModuleType(49), and an ENTER event follows.
	 */
	public void sendModuleType(String className) {
		if (!Countly.sharedInstance().isInitialized()) {
			return;
		}

		if (!TextUtil.isEmpty(UserManager.getUser().getSysUserId())) {
			Random random = new Random();
			// i is 0 to 999; the id is plain string concatenation, e.g. user "u1", time T and 42
			// give "u1" + T + "42".
			int i = random.nextInt(1000);
			String nextInt = UserManager.getUser().getSysUserId() + CountlyConfig.newInstance().getCurrentTime() + i;
			CountlyConfig.newInstance().setEventId(getClass().getName(), nextInt);
		}

		if (className.equals(FragmentHomePage.class.getName())) {
			CountlyConfig.newInstance().setModuleType(48);
			isSendData = true;
		} else if (className.equals(FragmentMainJmw.class.getName())) {
			CountlyConfig.newInstance().setModuleType(48);
			isSendData = true;
		} else if (className.equals(FragmentTaskList.class.getName())) {
			CountlyConfig.newInstance().setModuleType(49);
			isSendData = true;
		} else if (className.equals(FragmentNewTaskList.class.getName())) {
			isSendData = true;
			CountlyConfig.newInstance().setCountlyModuleType(49);
		} else if (className.equals(FragmentCollege.class.getName())) {
			isSendData = true;
			CountlyConfig.newInstance().setCountlyModuleType(49);
		} else if (className.equals(FragmentNewActive.class.getName())) {
			isSendData = true;
			CountlyConfig.newInstance().setCountlyModuleType(202);
		} else if (className.equals(FragmentNewV6Active.class.getName())) {
			isSendData = true;
			CountlyConfig.newInstance().setCountlyModuleType(202);
		} else if (className.equals(FragmentMainDymicDeppon.class.getName())) {
			isSendData = true;
			CountlyConfig.newInstance().setCountlyModuleType(1018);
		} else if (className.equals(FragmentActivitys.class.getName())) {
			CountlyConfig.newInstance().setModuleType(3);
			isSendData = true;
		} else if (className.equals(FragmentMy.class.getName())) {
			CountlyConfig.newInstance().setModuleType(6);
			isSendData = true;
		} else if (className.equals(FragmentNewV6Mine.class.getName())) {
			CountlyConfig.newInstance().setModuleType(6);
			isSendData = true;
		} else if (className.equals(FragmentNewMy.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(203);
			isSendData = true;
		} else if (className.equals(FragmentHomePageDepponNew.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1016);
			isSendData = true;
		} else if (className.equals(FragmentCourseCenterDeppon.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1017);
			isSendData = true;
		} else if (className.equals(FragmentMainDymicDeppon.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1018);
			isSendData = true;
		} else if (className.equals(FragmentDepponCircleNew.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1019);
			isSendData = true;
		} else if (className.equals(FragmentDepponCircleNew1.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1019);
			isSendData = true;
		} else if (className.equals(FragmentHomePageDeppon61.class.getName())) {
			CountlyConfig.newInstance().setCountlyModuleType(1020);
			isSendData = true;
		} else if (className.equals(FragmentThirdPage.class.getName())) {

			CountlyConfig.newInstance().setCountlyModuleType(1021);
			isSendData = true;
		}
		// The ENTER event uses getClass().getName(), not the className argument.
		if (isSendData) {
			CountlyUtils.sendArticleEvent(CountlyUtils.EVENTNAME.ENTER, getClass().getName());
		}
	}

	/**
	 * 实现Fragment数据的缓加载.
	 */
	protected void onVisible() {
		// The default only calls lazyLoad; an override that skips super loses the reload on
		// becoming visible.
		lazyLoad();
	}

	/**
	 * 实现Fragment数据的缓加载.
	 */
	protected abstract void lazyLoad();

	protected void onInvisible() {

	}

	/**
	 * Called once per instance with the cached root view, before isPrepared is set.
	 */
	protected abstract void initView(View view);

	/**
	 * Builds the root view; called on each onCreateView until it returns a non-null view.
	 */
	protected abstract View setView(LayoutInflater inflater, Bundle savedInstanceState);

	/**
	 * Concatenates the string resources in argument order through the host activity. An id whose
	 * lookup throws NullPointerException or IllegalStateException is logged and skipped. No ids,
	 * or no live activity, gives "".
	 */
	public String getContent(int... ids) {
		if (weakContext != null && weakContext.get() != null) {
			StringBuilder sb = new StringBuilder();
			for (int id : ids) {
				try {
					sb.append(weakContext.get().getResources().getString(id));
				} catch (NullPointerException e) {
					LogUtile.LogE("BaseFragment", e.toString());
				} catch (IllegalStateException i) {
					LogUtile.LogE("BaseFragment", i.toString());
				}

			}
			return sb.toString();
		} else {
			return "";
		}

	}

	/**
	 * After the normal start, plays the forward enter and exit animations on the host activity if
	 * it is still referenced.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (weakContext != null && weakContext.get() != null) {
			weakContext.get().overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
		}
	}

	/**
	 * Same transition for this options overload of startActivityForResult.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		if (weakContext != null && weakContext.get() != null) {
			weakContext.get().overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
		}
	}

	/**
	 * Empty hook for subclasses that react to a tab being chosen.
	 */
	public void onTabSelect(String tabTag) {

	}

	/**
	 * Empty hook for subclasses that react to a search keyword.
	 */
	public void onSearch(String keysword) {

	}

}
