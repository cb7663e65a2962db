/*
 * Shows a PK's ranking and interactive tabs plus floating buttons, in joined, history, not-joined
 * or watch modes. initView takes the PK from the intent (cloned) or builds a minimal one from an
 * id and type name, settles the mode from "topHistoryComStr", starts TaskRequestShow for that id
 * and sets up tabs at once with what it has. onresultBack then swaps pkBaseData for the server's
 * copy and rebuilds both fragments with it. The challenge and reward-list buttons act only once
 * the public isRequestFinish flag is true, and the description dialog is one shared instance
 * dismissed in onDestroy.
 */
package com.midebex.cjdg.pkactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShowRanking extends BaseActivity {

	@ViewInject(id = R.id.pk_viewpager)
	ViewPager pk_vp;
	@ViewInject(id = R.id.pk_table)
	CustomWidthTabLayout pk_table;
	@ViewInject(id = R.id.ll_other_tools, click = "onClick")
	LinearLayout ll_other_tools;
	@ViewInject(id = R.id.pk_tools, click = "onClick")
	ImageView pk_tools;
	@ViewInject(id = R.id.pk_show_tools, click = "onClick")
	ImageView pk_show_tools;
	@ViewInject(id = R.id.pk_honor, click = "onClick")
	ImageView pk_honor;
	@ViewInject(id = R.id.pk_gone_tools, click = "onClick")
	ImageView pk_gone_tools;
	@ViewInject(id = R.id.pk_float_reward, click = "onClick")
	ImageView pk_float_reward;
	@ViewInject(id = R.id.pk_honor_wall, click = "onClick")
	ImageView pk_honor_wall;

	private List<String> title_name;
	private List<BaseFragment> ranking_fragment;
	private String type;
	public PkBaseData pkBaseData;
	private PkBaseData pkMainData;
	private boolean isShowFab = false;
	private AlertDialog alertDialog;
	public boolean isRequestFinish = false;
	private int topHistoryComStr;
	private String pkTypeName;
	private String pkID;
	private boolean isOne = true;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_pk_ranking_show);
	}

	@Override
	public void initView() {
		PkBaseData data = getIntent().getParcelableExtra("data");
		type = getIntent().getStringExtra("type");
		// Works on a clone of the intent's data rather than on the parceled instance itself.
		if (data != null)
			pkBaseData = data.clone();
		// Mode code: 0 or any unknown value keeps the intent's "type"; 1, 2 and 3 replace it with
		// "history", "nojoinin" and "watch". E.g. 2 gives "nojoinin", which makes onresultBack
		// open the description dialog once.
		topHistoryComStr = getIntent().getIntExtra("topHistoryComStr", 0);
		switch (topHistoryComStr) {
			case 0:

				break;
			case 1:
				type = "history";
				break;
			case 2:
				type = "nojoinin";
				break;
			case 3:
				type = "watch";
				break;

			default:
				break;
		}
		// Watch mode hides the honor wall and show-tools buttons along with the tool panel and its
		// hide button.
		if ("watch".equals(type)) {
			setFloatButtonGoneAndVis(View.GONE);
		}


		if (data != null) {
			pkTypeName = pkBaseData.getPkTypeName();
			pkID = pkBaseData.getId();
		} else {
			pkTypeName = getIntent().getStringExtra("pkTypeName");
			pkID = getIntent().getStringExtra("id");
			// With no data and no id, setup stops here: no request is sent and no tabs or adapter
			// are created.
			if (pkID == null)
				return;
			pkBaseData = new PkBaseData();
			pkBaseData.setPkTypeName(pkTypeName);
			pkBaseData.setId(pkID);
		}

		loading_views.load(true);
		// Asks for page 1 with 10 rows for this id; onresultBack stops the loading view started
		// above and applies the answer.
		new TaskRequestShow(this, 1, 10, pkID, false).start();
		if (pkBaseData != null) setBusinessId(pkBaseData.getId());

		title_name = new ArrayList<String>() {
			{
				add(getContent(R.string.ranking));
				add(getContent(R.string.interactive_area));
			}
		};
		// A first pair of fragments uses the intent's data so the tabs exist before the request
		// answers; onresultBack later builds a fresh pair.
		ranking_fragment = new ArrayList<>();
		PkShowFragment pkShowFragment = new PkShowFragment();
		PkInteractiveFragment pkInteractiveFragment = new PkInteractiveFragment();
		ranking_fragment.add(fragentNewInstan(pkShowFragment, type, pkBaseData));
		ranking_fragment.add(fragentNewInstan(pkInteractiveFragment, type, pkBaseData));

		new FragmentPagerAdapterUtil(getSupportFragmentManager(), title_name, ranking_fragment).init(pk_vp, pk_table);
		TextUtil.setPadding(pk_table, -10, 15, 15);
	}

	@Override
	public void onClick(View v) {
		// These ids reach here through the click="onClick" entries on the injected views. pk_tools
		// only shows a toast.
		switch (v.getId()) {
			case R.id.pk_honor_wall:
				Intent intent = new Intent(this, ActivityRankingHonorWall.class);
				// The honor wall screen gets the id under the key "pkId", not "id".
				intent.putExtra("pkId", pkID);
				startActivity(intent);
				break;
			case R.id.pk_gone_tools:
				floatButtonShowAndGone(View.GONE);
				break;
			case R.id.pk_show_tools:
				floatButtonShowAndGone(View.VISIBLE);
				break;
			case R.id.pk_tools:
				ToastUtil.toast(this, "敬请期待");
				break;
			case R.id.pk_float_reward:
				// Until isRequestFinish is true, taps on the challenge and reward-list buttons do
				// nothing.
				if (isRequestFinish) {
					Intent intent1 = new Intent(this, Activity1v1Challenge.class);
					intent1.putExtra("id", pkBaseData.getId());
					intent1.putExtra("data", pkBaseData);
					startActivity(intent1);
				}
				break;
			case R.id.pk_honor:
				if (isRequestFinish) {
					Intent intent2 = new Intent(this, Activity1v1RewardList.class);
					intent2.putExtra("pkData", pkBaseData);
					startActivity(intent2);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Watch mode adds no menu of its own; other modes inflate the introduction and upload
		// menu.
		if (!"watch".equals(type)) {
			getMenuInflater().inflate(R.menu.activity_pk_introdution, menu);
			return true;
		} else return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.pk_introduction) {
			showCustomView();
		} else if (item.getItemId() == R.id.pk_me_upload) {
			// UtileUse.isStep() chooses which of the two upload screens opens; both receive the
			// current pkBaseData as "data".
			if (UtileUse.isStep()) {
				Intent intent = new Intent(this, ActivityMeUploadNew1.class);
				intent.putExtra("data", pkBaseData);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, ActivityMeUpload.class);
				intent.putExtra("data", pkBaseData);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Overflow menus hide item icons by default, so reflection calls
		// setOptionalIconsVisible(true) on a menu whose class is named MenuBuilder; on any
		// exception the trace is printed and the menu opens without icons.
		if (menu != null && menu.getClass().getSimpleName().equalsIgnoreCase(
			"MenuBuilder")) {
			try {
				Method m = menu.getClass().getDeclaredMethod(
					"setOptionalIconsVisible", Boolean.TYPE);
				m.setAccessible(true);
				m.invoke(menu, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	private void showCustomView() {
		// Cleared on every opening, so the automatic opening in onresultBack happens at most once
		// and not after the user has opened it.
		isOne = false;
		// A late request result can arrive after the activity is destroyed, when showing a dialog
		// would fail.
		if (isDestroyed())
			return;
		// The dialog is created once and reused; onDestroy dismisses it.
		if (alertDialog == null)
			alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCanceledOnTouchOutside(false);
		// The window's content is set after show(), because AlertDialog installs its own layout on
		// first show.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setContentView(R.layout.pk_reward_descript);
		TextView reward_descript = (TextView) window.findViewById(R.id.pk_reward_descript);
		reward_descript.setText(pkBaseData.getRewardDesc());
		TextView chose_btn = (TextView) window.findViewById(R.id.pk_chose);
		chose_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (alertDialog != null)
			alertDialog.dismiss();
	}

	/**
	 * Same bundle as the watch screens except "watch" is false and the PK data is passed in rather
	 * than read from the field; null data is left out.
	 */
	public BaseFragment fragentNewInstan(BaseFragment fragment, String type, PkBaseData data) {
		Bundle b = new Bundle();
		b.putString("type", type);
		b.putBoolean("watch", false);
		if (data != null)
			b.putParcelable("data", data);
		fragment.setArguments(b);
		return fragment;
	}

	/**
	 * A null result only shows the empty view; the existing tabs stay as they are.
	 */
	public void onresultBack(final PkBaseData list) {
		loading_views.stop();
		if (list != null) {
			setTitle(list.getTitle());

			pkMainData = list;
			// From here on the menu, dialog and buttons use the server's object instead of the
			// intent's clone.
			pkBaseData = list;
			no_content_view.setVisibility(View.GONE);
			// Only in "nojoinin" mode, and only if the dialog has not been opened yet.
			if (isOne && "nojoinin".equals(type)) showCustomView();
			setTitle(list.getTitle());
			// A new fragment pair carrying the server data and a new adapter replace the first
			// ones on the same ViewPager and tab strip.
			ranking_fragment = new ArrayList<BaseFragment>() {
				{
					PkShowFragment pkShowFragment = new PkShowFragment();
					PkInteractiveFragment pkInteractiveFragment = new PkInteractiveFragment();
					add(fragentNewInstan(pkShowFragment, type, list));
					add(fragentNewInstan(pkInteractiveFragment, type, list));

				}
			};
			new FragmentPagerAdapterUtil(getSupportFragmentManager(), title_name, ranking_fragment).init(pk_vp, pk_table);

		} else no_content_view.setVisibility(View.VISIBLE);

	}

	/**
	 * Applies the given visibility to the honor wall and show-tools buttons, but always hides the
	 * tool panel and the hide button.
	 */
	public void setFloatButtonGoneAndVis(int visibleGone) {
		pk_honor_wall.setVisibility(visibleGone);
		pk_show_tools.setVisibility(visibleGone);
		ll_other_tools.setVisibility(View.GONE);
		pk_gone_tools.setVisibility(View.GONE);
	}

	/**
	 * VISIBLE opens the tool panel and swaps the show button for the hide button; any other value
	 * closes the panel and swaps them back.
	 */
	public void floatButtonShowAndGone(int visibleGone) {
		if (visibleGone == View.VISIBLE) {
			ll_other_tools.setVisibility(visibleGone);
			pk_show_tools.setVisibility(View.GONE);
			pk_gone_tools.setVisibility(View.VISIBLE);
		} else {
			ll_other_tools.setVisibility(View.GONE);
			pk_show_tools.setVisibility(View.VISIBLE);
			pk_gone_tools.setVisibility(View.GONE);
		}
	}

}
