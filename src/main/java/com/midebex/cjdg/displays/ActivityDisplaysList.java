/*
 * Hosts three list fragments in one container and rotates through them each time the swap control
 * is tapped, changing the title and the swap icon to match. mCurrentIndex holds which fragment the
 * next selectFragment call will show. Each fragment is created and added the first time it is
 * reached, and after that it is only shown again while the other two are hidden. The activity
 * registers on the event bus in initView and unregisters in onDestroy. A refresh event makes every
 * fragment created so far reload from its first page.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDisplaysList extends BaseActivity {

    @ViewInject(id = R.id.search_linear)
    LinearLayout search_linear;

    /**
     * Stays null until selectFragment first reaches index 0; onEventMainThread checks for null
     * before asking it to reload.
     */
    private FragmentDisplayType mFragmentDisplayType;
    private FragmentDisplaysShop mFragmentDisplaysShop;
    private FragmentShopList mFragmentShopList;

    @ViewInject(id = R.id.task_swap)
    RelativeLayout task_swap;
    @ViewInject(id = R.id.task_switch)
    ImageView task_switch;
    /**
     * Index of the fragment the next selectFragment call will show, not the one on screen. It runs
     * 0, 1, 2 and then wraps to 0. Example: it starts at 0, so initView's call shows the type
     * fragment and leaves 1; the first tap shows the shop fragment and leaves 2; the second tap
     * shows the shop list and resets it to 0.
     */
    private int mCurrentIndex;// 表示切换页面

    /**
     * Replaced by the intent's "name" extra, which may be absent; selectFragment uses a fixed
     * title whenever TextUtil.isEmpty reports it empty.
     */
    private String taskName = "";

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_layout);
    }

    @Override
    public void initView() {
        // The activity is the listener for both controls, and onClick dispatches on the view id.
        task_swap.setOnClickListener(this);
        search_linear.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            taskName = intent.getStringExtra("name");
        }
        // With mCurrentIndex still at its default of 0, this shows the first fragment and advances
        // the index to 1.
        selectFragment();//默认加载第一个Fragment
        EventUtil.register(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_linear://搜索
                Intent intent = new Intent(this, ActivityDisplaysTaskSearch.class);
                startActivity(intent);
                break;
            case R.id.task_swap://分类切换
                selectFragment();
                break;
        }
    }

    private void selectFragment() {


        if (mCurrentIndex == 0) {//第一个fragment
            if (!TextUtil.isEmpty(taskName)) {
                setTitle(taskName);
            } else if (TextUtil.isEmpty(taskName)) {
                setTitle(getContent(R.string.display_feedback));
            }

            if (mFragmentDisplayType == null) {
                mFragmentDisplayType = new FragmentDisplayType();
                ViewUtile.addFragment(this, mFragmentDisplayType, R.id.contentView);
            } else {
                ViewUtile.showFragment(this, mFragmentDisplayType);
            }
            task_switch.setBackgroundResource(R.drawable.bg_display_task1);
            // Advanced here so the next tap moves to the second fragment.
            mCurrentIndex++;
            // Hides the other two fragments; on the first pass they have not been created yet and
            // are still null.
            ViewUtile.hideFragment(this, mFragmentDisplaysShop);
            ViewUtile.hideFragment(this, mFragmentShopList);

        } else if (mCurrentIndex == 1) {//第二个fragment
            setTitle(R.string.task_list);
            if (mFragmentDisplaysShop == null) {
                mFragmentDisplaysShop = new FragmentDisplaysShop();
                ViewUtile.addFragment(this, mFragmentDisplaysShop, R.id.contentView);
            } else {
                ViewUtile.showFragment(this, mFragmentDisplaysShop);
            }
            mCurrentIndex++;
            task_switch.setBackgroundResource(R.drawable.bg_display_task2);
            ViewUtile.hideFragment(this, mFragmentDisplayType);
            ViewUtile.hideFragment(this, mFragmentShopList);


        } else if (mCurrentIndex == 2) {//第三个fragment
            setTitle(R.string.tv_text_store_list);
            if (mFragmentShopList == null) {
                mFragmentShopList = new FragmentShopList();
                ViewUtile.addFragment(this, mFragmentShopList, R.id.contentView);
            } else {
                ViewUtile.showFragment(this, mFragmentShopList);
            }
            // Reset rather than incremented, so the cycle wraps back to the first fragment.
            mCurrentIndex = 0;
            task_switch.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_display_task3));
            ViewUtile.hideFragment(this, mFragmentDisplayType);
            ViewUtile.hideFragment(this, mFragmentDisplaysShop);

        }
    }


    /**
     * 刷新列表
     *
     * @param refresh
     */

    @Subscribe
    public void onEventMainThread(EventDisplaysRefresh refresh) {
        // Each fragment that has already been created reloads from its first page
        // (loadData(true)); any fragment not yet reached is skipped.
        if (mFragmentShopList != null) {
            mFragmentShopList.loadData(true);
        }
        if (mFragmentDisplaysShop != null) {
            mFragmentDisplaysShop.loadData(true);
        }
        if (mFragmentDisplayType != null) {
            mFragmentDisplayType.loadData(true);
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Swaps in SkinAppCompatDelegateImpl in place of the default AppCompat delegate for this
        // activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering refresh events to
        // this destroyed activity.
        EventUtil.unregister(this);
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
