/*
 * Two-tab message screen: page 0 is the IM conversation list and page 1 the address-book fragment,
 * both shown in a ViewPager. Clicks on the tab row and swipes of the pager both go through
 * setCheck. setCheck sets the title, moves the highlight from the old tab to the new one, and
 * moves the pager, using oldCheck as the record of the current tab. initView must run before
 * setCheck, because it fills the view arrays that setCheck indexes.
 */
package com.midebex.cjdg.msg;

import android.graphics.Color;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.TaskGetRongToken;
import com.midebex.cjdg.util.utilmanager.UserManager;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMsgMain extends BaseActivity {

    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;
    LinearLayout msg_linear, notify_linear, addr_linear;
    /**
     * These arrays copy the field values at construction time, when the fields are still null, so
     * initView fills the slots by index rather than through the fields.
     */
    LinearLayout[] linear = new LinearLayout[]{msg_linear, addr_linear};

    TextView msg_bg, addr_bg;
    TextView msg_tv, addr_tv;
    TextView[] tv_bg = new TextView[]{msg_bg, addr_bg};
    TextView[] tv_text = new TextView[]{msg_tv, addr_tv};

    /**
     * Index 0 is the conversation tab and index 1 the address tab, matching the view arrays and
     * the order of the pager pages.
     */
    int[] img_bg = new int[]{R.drawable.msg_msg_bg, R.drawable.msg_addr_bg};
    int[] img_bg_select = new int[]{R.drawable.msg_msg_bg_select, R.drawable.msg_addr_bg_select};
    List<Fragment> fragmentsList = new ArrayList<Fragment>();
    FragmentAddrList add_Fragment;
    /**
     * -1 means no tab is highlighted yet, so the first setCheck has no previous tab to reset.
     */
    int oldCheck = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_msg_main);
    }

    @Override
    public void initView() {
        setTitle("消息");
        linear[0] = (LinearLayout) findViewById(R.id.msg_linear);
        linear[1] = (LinearLayout) findViewById(R.id.addr_linear);

        tv_bg[0] = (TextView) findViewById(R.id.msg_bg);
        tv_bg[1] = (TextView) findViewById(R.id.addr_bg);
        tv_text[0] = (TextView) findViewById(R.id.msg_tv);
        tv_text[1] = (TextView) findViewById(R.id.addr_tv);
        for (int i = 0; i < linear.length; i++)
            linear[i].setOnClickListener(this);

        ConversationListFragment conversationListFragment = new ConversationListFragment();
        // The conversation list fragment reads its setup from this URI; each of the six
        // conversation types is passed with the value false.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        conversationListFragment.setUri(uri);

        add_Fragment = new FragmentAddrList();
        fragmentsList.add(conversationListFragment);
        fragmentsList.add(add_Fragment);
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

        // A fetch starts only for an existing user whose token is null or empty; it skips a user
        // who has a token, or no user at all.
        if (UserManager.getUser() != null && (UserManager.getUser().getRongToken() == null || UserManager.getUser().getRongToken().length() == 0))
            new TaskGetRongToken(this).execute();

        setCheck(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.msg_linear) {
            setCheck(0);
        } else if (view.getId() == R.id.notify_linear) {
            setCheck(1);
        } else if (view.getId() == R.id.addr_linear) {
            setCheck(1);
        }
    }

    /**
     * pos must be 0 or 1, the size of the tab arrays. The title is set on every call, but the
     * highlight and the page change only when pos differs from oldCheck. For example, going from 0
     * to 1 gives tab 1 its selected background and red text, restores tab 0's normal background
     * and grey text, then moves the pager to page 1.
     */
    public void setCheck(int pos) {
        if (pos == 0) {
            setTitle("会话");
        } else if (pos == 1) {
            setTitle("通讯录");
        }
        if (pos != oldCheck) {
            tv_bg[pos].setBackgroundResource(img_bg_select[pos]);
            tv_text[pos].setTextColor(Color.parseColor("#ff5651"));
            if (oldCheck != -1) {
                tv_bg[oldCheck].setBackgroundResource(img_bg[oldCheck]);
                tv_text[oldCheck].setTextColor(Color.parseColor("#7a7e87"));
            }
            viewpager.setCurrentItem(pos);
            oldCheck = pos;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Swipes reach setCheck here, which keeps the tab row in step with the pager.
         */
        @Override
        public void onPageSelected(int position) {
            setCheck(position);
        }
    }

    /**
     * Serves the given fragment list to the pager; fm is kept so setFragments can remove the old
     * fragments.
     */
    public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        List<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        public void setFragments(ArrayList<Fragment> fragments) {

            // The old fragments are removed in one transaction and run at once, so they are gone
            // before the new list is installed and the pager refreshes.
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

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
         * rebuilds the pages from the current list.
         */
        @Override
        public int getItemPosition(Object object) {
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
