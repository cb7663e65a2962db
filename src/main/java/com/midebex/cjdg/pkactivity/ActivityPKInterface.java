/*
 * Hosts the PK screen as one of two tab sets, chosen by the "whichView" string extra: "1" gives
 * four tabs and a float button, and any other value, including a missing extra, gives three tabs
 * and a floating actions menu. initTitleAndFragment fills both title lists and both fragment lists
 * up front, and each title is paired with the fragment at the same index. Each fragment is given
 * "type", "role" and "whichView" arguments before any adapter sees it. Taps launch the create,
 * ranking or term screens. When a tap comes while floatPopupwindow is showing, it also closes that
 * popup and restores full background alpha.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPKInterface extends BaseActivity {

    private FragmentTransaction ft;
    private FragmentManager fm;
    /**
     * Created lazily on the first showFloatPopupWindow call and reused afterwards, so it is null
     * until then; every dismiss path checks for null before calling isShowing.
     */
    private PopupWindow floatPopupwindow;
    @ViewInject(click = "onClick", id = R.id.iv_float_menu)
    ImageView iv_float_menu;
    private List<String> pk_fragmentString;
    /**
     * Tab titles for the "whichView" = "1" layout; index i labels pk_fragment entry i.
     */
    private List<String> pk_name = new ArrayList<String>();
    /**
     * Tab titles for every other layout; index i labels pk_custom_fragment entry i.
     */
    private List<String> pk_custom_name = new ArrayList<String>();
    @ViewInject(id = R.id.root_view)
    RelativeLayout root_view;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    @ViewInject(id = R.id.pk_viewpager)
    NotSlideViewpage pk_vp;
    /**
     * create_1v1, create_ranking and term_manager are handled in onClick together with closing the
     * float popup, and showFloatPopupWindow runs view injection against the popup's inflated
     * layout.
     */
    @ViewInject(click = "onClick", id = R.id.create_1v1)
    RelativeLayout create_1v1;
    @ViewInject(click = "onClick", id = R.id.create_ranking)
    RelativeLayout create_ranking;
    @ViewInject(click = "onClick", id = R.id.term_manager)
    RelativeLayout term_manager;
    /**
     * Four fragments for the "1" layout; the second is a PkFragmentAboutTeram and the rest are
     * PkFragment.
     */
    private List<BaseFragment> pk_fragment = new ArrayList<BaseFragment>();
    /**
     * Three PkFragment instances for the other layout, all created with role 2 and whichView 2.
     */
    private List<BaseFragment> pk_custom_fragment = new ArrayList<BaseFragment>();
    @ViewInject(click = "onClick", id = R.id.ib_float)
    ImageButton ib_floab;
    @ViewInject(click = "onClick", id = R.id.pk_fab)
    FloatingActionsMenu pk_fab;
    @ViewInject(click = "onClick", id = R.id.pk_tv1)
    FloatingActionButton pk_tv1;
    @ViewInject(click = "onClick", id = R.id.pk_tv2)
    FloatingActionButton pk_tv2;
    @ViewInject(click = "onClick", id = R.id.pk_tv3)
    FloatingActionButton pk_tv3;

    /**
     * Fragment带role的
     *
     * @param type  pk类型
     * @param role  角色
     * @param which 哪个界面
     */
    public BaseFragment fragentNewInstan(BaseFragment mFagment, String type, int role, int which) {
        // Fills a new Bundle and returns the same fragment instance it was given, so callers can
        // add it straight to a list. It must run while the fragment is still new, before it is
        // attached to a manager.
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putInt("role", role);
        b.putInt("whichView", which);
        mFagment.setArguments(b);
        return mFagment;
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_pk);
    }

    @Override
    public void initView() {
        setTitle(R.string.PK_activity);

        // The default title is replaced only when a non-empty "name" extra is present.
        String name = getIntent().getStringExtra("name");
        if (!TextUtil.isEmpty(name)){
            setTitle(name);
        }
        // Read as a string, so only the exact text "1" selects the first layout; null or any other
        // value falls to the else branch.
        String which = getIntent().getStringExtra("whichView");
        pk_vp.setVisibility(View.VISIBLE);
        pk_vp.setCanScroll(true);
        // Both list pairs must be filled before either adapter is built. Running this again would
        // append duplicate titles and fragments.
        initTitleAndFragment();
        TextUtil.setPadding(pk_table, -10, 15, 14);
        if ("1".equals(which)) {
            FragmentPagerAdapterUtil adapter = new FragmentPagerAdapterUtil(getSupportFragmentManager(), pk_name,
                    pk_fragment);
            adapter.init(pk_vp, pk_table);
            // The float button is shown only in this layout; its tap opens the popup through
            // onClick.
            ib_floab.setVisibility(View.VISIBLE);

            pk_table.addOnTabSelectedListener(new CustomWidthTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(CustomWidthTabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(CustomWidthTabLayout.Tab tab) {
                    // The tab position indexes pk_fragment directly, which relies on tabs
                    // following list order. At position 1 the PkFragmentAboutTeram fails the
                    // instanceof test and nothing happens. For a PkFragment whose held row is
                    // scrolled sideways (scrollX not 0), isReturn(true) is called on that row as
                    // the tab is left.
                    if (pk_fragment.get(tab.getPosition()) instanceof PkFragment) {
                        PkFragment pkFragment = (PkFragment) pk_fragment.get(tab.getPosition());
                        AdapterPkActivity.ViewHold viewHold = pkFragment.preViewHolder();
                        if (viewHold != null && viewHold.mhsv.getScrollX() != 0) {
                            viewHold.mhsv.isReturn(true);
                        }
                    }
                }

                @Override
                public void onTabReselected(CustomWidthTabLayout.Tab tab) {
                }
            });
        } else {
            FragmentPagerAdapterUtil adapter = new FragmentPagerAdapterUtil(getSupportFragmentManager(), pk_custom_name,
                    pk_custom_fragment);
            ib_floab.setVisibility(View.GONE);
            // This branch binds pager and tabs by hand instead of through adapter.init, and hides
            // the float button.
            pk_vp.setAdapter(adapter);
            pk_table.setupWithViewPager(pk_vp, true);
            // Keeps one page on each side of the current page alive.
            pk_vp.setOffscreenPageLimit(1);
            // The three action buttons are visible only while the menu is expanded and are set
            // back to GONE on collapse.
            pk_fab.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuExpanded() {
                    pk_tv2.setVisibility(View.VISIBLE);
                    pk_tv1.setVisibility(View.VISIBLE);
                    pk_tv3.setVisibility(View.VISIBLE);
                }

                @Override
                public void onMenuCollapsed() {
                    pk_tv1.setVisibility(View.GONE);
                    pk_tv2.setVisibility(View.GONE);
                    pk_tv3.setVisibility(View.GONE);
                }
            });

        }
    }

    private void initTitleAndFragment() {
        // Titles are added in the same order as the fragments below, four of each, so tab i shows
        // fragment i.
        pk_name.add(getContent(R.string.processing));
        pk_name.add(getContent(R.string.my_player));
        pk_name.add(getContent(R.string.drafit_box));
        pk_name.add(getContent(R.string.can_watch_th_war));

        PkFragment fragmentGoing = new PkFragment();
        PkFragmentAboutTeram fragmentGoing_team = new PkFragmentAboutTeram();
        PkFragment fragmentQuiz = new PkFragment();
        PkFragment fragmentCanWatch = new PkFragment();

        pk_fragment.add(fragentNewInstan(fragmentGoing, "proceed", 1, 1));
        // The team fragment shares the "proceed" type with the first tab but is a different
        // fragment class.
        pk_fragment.add(fragentNewInstan(fragmentGoing_team, "proceed", 1, 1));
        pk_fragment.add(fragentNewInstan(fragmentQuiz, "publish", 1, 1));
        pk_fragment.add(fragentNewInstan(fragmentCanWatch, "watch", 1, 1));

        // Three titles for three fragments, in matching order.
        pk_custom_name.add(getContent(R.string.already_participated));
        pk_custom_name.add(getContent(R.string.no_parcicipated));
        pk_custom_name.add(getContent(R.string.can_watch_th_war));

        PkFragment fragmentGoing_CUS = new PkFragment();
        PkFragment fragmentNoParcicipate_CUS = new PkFragment();
        PkFragment fragmentCanWatch_CUS = new PkFragment();

        pk_custom_fragment.add(fragentNewInstan(fragmentGoing_CUS, "joinin", 2, 2));
        pk_custom_fragment.add(fragentNewInstan(fragmentNoParcicipate_CUS, "nojoinin", 2, 2));
        pk_custom_fragment.add(fragentNewInstan(fragmentCanWatch_CUS, "watch", 2, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.task_title_about_pk, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps on create_1v1, create_ranking and term_manager open their screen. If the popup is
        // showing, they also close it and reset the background alpha to 1. The pk_tv buttons only
        // start their screen.
        switch (v.getId()) {
            case R.id.create_1v1:
                startActivity(new Intent(this, ActivityCreate1V1Pk.class));
                if (floatPopupwindow != null && floatPopupwindow.isShowing()) {
                    floatPopupwindow.dismiss();
                    TextUtil.setBackgroundAlpha(this, 1f);
                }
                break;

            case R.id.create_ranking:
                startActivity(new Intent(this, ActivityRanking.class));
                if (floatPopupwindow != null && floatPopupwindow.isShowing()) {
                    floatPopupwindow.dismiss();
                    TextUtil.setBackgroundAlpha(this, 1f);
                }
                break;
            case R.id.iv_float_menu:
                if (floatPopupwindow != null && floatPopupwindow.isShowing()) {
                    floatPopupwindow.dismiss();
                    TextUtil.setBackgroundAlpha(this, 1f);
                }
                break;
            case R.id.pk_tv1:
                startActivity(new Intent(this, ActivityCreate1V1Pk.class));
                break;
            case R.id.pk_tv2:
                startActivity(new Intent(this, ActivityRanking.class));
                break;
            case R.id.pk_tv3:
                // Opens the same term screen as term_manager, with "isShowMenu" false.
                Intent intent = new Intent(this, ActivityCreateDefaultTerm.class);
                intent.putExtra("isShowMenu", false);
                startActivity(intent);
                break;
            case R.id.term_manager:
                Intent intent2 = new Intent(this, ActivityCreateDefaultTerm.class);
                intent2.putExtra("isShowMenu", false);
                startActivity(intent2);
                if (floatPopupwindow != null && floatPopupwindow.isShowing()) {
                    floatPopupwindow.dismiss();
                    TextUtil.setBackgroundAlpha(this, 1f);
                }
                break;
            case R.id.ib_float:
            // The float button and the floating actions menu both open the same popup.
            case R.id.pk_fab:
                showFloatPopupWindow();
                break;

            default:
                break;
        }
    }

    private void showFloatPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_float_test, null);
        if (floatPopupwindow == null) {
            floatPopupwindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
            TextUtil.setBackgroundAlpha(this, 0.8f);
        }
        // Anchored to ib_floab's window at the bottom-right, shifted 10 pixels on the x axis.
        floatPopupwindow.showAtLocation(ib_floab, Gravity.BOTTOM | Gravity.RIGHT, -10, 0);
        FinalActivity.initInjectedView(this, view);
    }

    @Override
    protected void onStart() {
        // Collapses the menu before super.onStart, so each time the activity becomes visible, for
        // example after returning from a screen a menu button opened, the menu starts closed.
        pk_fab.collapseImmediately();
        super.onStart();
    }

    /**
     * Performs the same immediate collapse as onStart, for use from other code.
     */
    public void closeMenu() {
        pk_fab.collapseImmediately();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history item and the quiz item each open their own screen. Both paths still fall
        // through to super.
        if (item.getItemId() == R.id.task_menu) {
            startActivity(new Intent(ActivityPKInterface.this, ActivityPKHistory.class));

        } else if (item.getItemId() == R.id.me_guess) {
            startActivity(new Intent(ActivityPKInterface.this, ActivityMeQuiz.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate instead of the default AppCompat one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
