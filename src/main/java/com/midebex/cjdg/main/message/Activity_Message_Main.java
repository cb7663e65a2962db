/*
 * Hosts the messaging screen: a ViewPager with two pages, the Rong conversation list at index 0
 * and Fragment_Addr_List at index 1, switched by tapping the two tab items or by swiping. checkMsg
 * and checkAddr style the tabs and are called both from onClick and from the page listener, so the
 * tabs match however the page changes. On init, if a logged-in user has no Rong token yet,
 * GetRongToken fetches one in the background and then connects to Rong through RongConsts.
 */
package com.midebex.cjdg.main.message;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyFragmentActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.login.HTTP_Login;
import com.midebex.cjdg.main.message.content.Activity_Find_Friend;
import com.midebex.cjdg.main.message.rong.RongConsts;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Message_Main extends MyFragmentActivity implements
		View.OnClickListener {

	@ViewInject(id = R.id.title_name)
	TextView title_name;

	@ViewInject(id = R.id.check_item)
	LinearLayout check_item;

	@ViewInject(id = R.id.reward_num)
	TextView reward_num;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.myviewpager)
	ViewPager myviewpager;

	@ViewInject(id = R.id.msg_item, click = "onClick")
	LinearLayout msg_item;

	@ViewInject(id = R.id.msg_img)
	ImageView msg_img;

	@ViewInject(id = R.id.msg_text)
	TextView msg_text;

	@ViewInject(id = R.id.msg_line)
	View msg_line;

	@ViewInject(id = R.id.addr_item, click = "onClick")
	LinearLayout addr_item;

	@ViewInject(id = R.id.addr_img)
	ImageView addr_img;

	@ViewInject(id = R.id.addr_text)
	TextView addr_text;

	@ViewInject(id = R.id.addr_line)
	View addr_line;

	@ViewInject(id = R.id.title_back, click = "onClick")
	View title_back;

	@ViewInject(id = R.id.title_other, click = "onClick")
	View title_other;

	@ViewInject(id = R.id.im_title_tijiao)
	ImageView im_title_tijiao;

	List<Fragment> fragmentsList = new ArrayList<Fragment>();

	Fragment_Addr_List add_Fragment;

	public int messageNum = 0;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_message_main);
	}

	@Override
	public void init() {

		im_title_tijiao.setImageResource(R.drawable.add_more_friend);
		// Hides the title-bar action button whose image was just set; onClick still routes its id
		// to Activity_Find_Friend if it is ever shown.
		title_other.setVisibility(View.GONE);
		title_name.setText("消息");

		ConversationListFragment listFragment = new ConversationListFragment();
		Uri uri = Uri
				.parse("rong://" + getApplicationInfo().packageName)
				.buildUpon()
				.appendPath("conversationlist")
				.appendQueryParameter(
						Conversation.ConversationType.PRIVATE.getName(), "false")
				.appendQueryParameter(
						Conversation.ConversationType.GROUP.getName(), "false")
				.appendQueryParameter(
						Conversation.ConversationType.DISCUSSION.getName(),
						"false")
				.appendQueryParameter(
						Conversation.ConversationType.APP_PUBLIC_SERVICE
								.getName(), "false")
				.appendQueryParameter(
						Conversation.ConversationType.PUBLIC_SERVICE.getName(),
						"false")
				.appendQueryParameter(
						Conversation.ConversationType.SYSTEM.getName(), "false")
				.build();
		listFragment.setUri(uri);

		add_Fragment = new Fragment_Addr_List();
		// The order here matters: onClick and onPageSelected select pages by the numbers 0 and 1,
		// which must stay the conversation list and the address list.
		fragmentsList.add(listFragment);
		fragmentsList.add(add_Fragment);

		MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentsList);
		myviewpager.setAdapter(pagerAdapter);
		myviewpager.setOnPageChangeListener(new MyOnPageChangeListener());

		// A token is fetched only when a user is logged in and has a null or empty Rong token;
		// with a stored token nothing is started here.
		if (UserManager.getUser() != null
				&& (UserManager.getUser().getRongToken() == null || UserManager
						.getUser().getRongToken().length() == 0)) {
			new GetRongToken().execute();
		}

	}

	/**
	 * Runs the token request off the main thread, then tries to connect on the main thread once
	 * the request returns.
	 */
	class GetRongToken extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			HTTP_Login.getToken(Activity_Message_Main.this);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The token is read back from UserManager rather than from a task result, so the
			// connection is made only if the fetch left a non-empty token on the user; otherwise
			// nothing happens and no error is shown.
			if (UserManager.getUser() != null
					&& UserManager.getUser().getRongToken() != null
					&& UserManager.getUser().getRongToken().length() > 0) {
				RongConsts.getInstance().connectRong(
						Activity_Message_Main.this,
						UserManager.getUser().getRongToken(), true);
			}

		}
	}

	/**
	 * Marks the message tab as selected and the contacts tab as unselected; checkAddr does the
	 * reverse.
	 */
	public void checkMsg() {
		msg_img.setBackgroundResource(R.drawable.message_icon_selsect);
		msg_text.setTextColor(getResources().getColor(
				R.color.common_text_color_green));
		msg_line.setBackgroundResource(R.drawable.q2a_item_select);
		addr_img.setBackgroundResource(R.drawable.friends_icon_normal);
		addr_text.setTextColor(getResources().getColor(
				R.color.tab_color_unselect));
		addr_line.setBackgroundResource(R.drawable.task_tab_bg);
	}

	public void checkAddr() {
		msg_img.setBackgroundResource(R.drawable.message_icon_normal);
		msg_text.setTextColor(getResources().getColor(
				R.color.tab_color_unselect));
		msg_line.setBackgroundResource(R.drawable.task_tab_bg);
		addr_img.setBackgroundResource(R.drawable.friends_icon_select);
		addr_text.setTextColor(getResources().getColor(
				R.color.common_text_color_green));
		addr_line.setBackgroundResource(R.drawable.q2a_item_select);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.msg_item:
			checkMsg();
			// setCurrentItem also fires onPageSelected when the page actually changes, which calls
			// checkMsg a second time; repeating the styling changes nothing.
			myviewpager.setCurrentItem(0, true);
			break;
		case R.id.addr_item:
			checkAddr();
			myviewpager.setCurrentItem(1, true);
			break;
		case R.id.title_other:
			Intent intent = new Intent(Activity_Message_Main.this,
					Activity_Find_Friend.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		/**
		 * Keeps the tab styling in step when the user swipes; positions other than 0 and 1 change
		 * nothing.
		 */
		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				checkMsg();
			} else if (position == 1) {
				checkAddr();
			}
		}
	}

	/**
	 * The adapter keeps the caller's fragment list by reference, so getItem and getCount follow
	 * later changes to that list.
	 */
	public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		FragmentManager fm;
		List<Fragment> fragments;

		public MyFragmentPagerAdapter(FragmentManager fragmentManager,
				List<Fragment> fragments) {
			super(fragmentManager);
			this.fm = fragmentManager;
			this.fragments = fragments;
		}

		/**
		 * Swaps in a new fragment list. The old fragments are first removed from the
		 * FragmentManager, and that removal runs at once, so notifyDataSetChanged does not rebuild
		 * pages from stale instances.
		 */
		public void setFragments(ArrayList<Fragment> fragments) {
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					ft.remove(f);
				}
				ft.commit();
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the ViewPager treat every page as gone on
			// notifyDataSetChanged, so all pages are recreated from the current list.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

}
