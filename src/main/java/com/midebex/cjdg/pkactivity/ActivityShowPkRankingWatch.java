/*
 * Shows a two-tab watch screen for a ranking-style PK: a ViewPager holding PkShowFragmentWatch and
 * PkInteractiveFragment under "watch area" and "interactive area" tabs. initView reads the PK data
 * from the intent before anything else, since the title, the public pkType string and the fragment
 * arguments depend on it. Each fragment is given the intent's "type", a "watch" flag of true and
 * the PK data. One menu item opens a transparent dialog showing the PK's reward description.
 */
package com.midebex.cjdg.pkactivity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShowPkRankingWatch extends BaseActivity {

    @ViewInject(id = R.id.pk_viewpager)
    ViewPager pk_vp;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    private FragmentPagerAdapterUtil fpau;
    private List<String> title_name;
    private List<BaseFragment> ranking_fragment;
    private String type;
    private PkBaseData pkBaseData;
    public String pkType;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_pk_ranking_show_watch);
    }

    @Override
    public void initView() {
        // The title call on the next line needs this extra to be present; a missing "data" extra
        // fails there.
        pkBaseData = getIntent().getParcelableExtra("data");
        setTitle(pkBaseData.getTitle());
        type = getIntent().getStringExtra("type");
        // pkType holds the numeric PK type as text, e.g. 3 becomes "3".
        pkType = pkBaseData.getPkType() + "";
        // Tab labels, in the same order as the fragments added below.
        title_name = new ArrayList<String>() {
            {
                add(getContent(R.string.watch_area));
                add(getContent(R.string.interactive_area));

            }

        };
        ranking_fragment = new ArrayList<BaseFragment>() {
            {
                PkShowFragmentWatch pkShowFragment = new PkShowFragmentWatch();
                PkInteractiveFragment pkInteractiveFragment = new PkInteractiveFragment();
                // Each fragment receives its own bundle, but all carry the same type and PK data.
                add(fragentNewInstan(pkShowFragment, type));
                add(fragentNewInstan(pkInteractiveFragment, type));

            }
        };
        // The adapter takes both lists; setupWithViewPager then builds the tabs from it.
        fpau = new FragmentPagerAdapterUtil(getSupportFragmentManager(), title_name, ranking_fragment);
        pk_vp.setAdapter(fpau);
        pk_table.setupWithViewPager(pk_vp, true);
        // With two pages, a limit of one keeps the hidden page alive when switching tabs.
        pk_vp.setOffscreenPageLimit(1);
        TextUtil.setPadding(pk_table, 20);
    }


    /**
     * Sets "type", sets "watch" to true and adds "data" only when pkBaseData is non-null; the
     * fragment passed in is returned.
     */
    public BaseFragment fragentNewInstan(BaseFragment fragment, String type) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putBoolean("watch", true);
        if (pkBaseData != null) {
            b.putParcelable("data", pkBaseData);
        }
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 创建菜单项
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id Menu.FIRST, shown with its icon in the action bar when there is room.
        menu.add(Menu.FIRST, Menu.FIRST, 1, getContent(R.string.activity_description)).setShowAsActionFlags(
                MenuItem.SHOW_AS_ACTION_IF_ROOM).setIcon(R.drawable.activity_descript_icon);

        return true;
    }

    /**
     * 菜单项监听
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the description item opens the dialog; all items are then passed to the base class.
        if (item.getItemId() == Menu.FIRST) {
            showCustomView();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showCustomView() {
        // Built fresh on each tap, with no reference kept after this method.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is set, since AlertDialog puts its own
        // layout in place on first show.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Color 0 is transparent, leaving just the custom layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(R.layout.pk_reward_descript);
        TextView reward_descript = (TextView) window.findViewById(R.id.pk_reward_descript);
        reward_descript.setText(pkBaseData.getRewardDesc());
        TextView chose_btn = (TextView) window.findViewById(R.id.pk_chose);
        chose_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the dialog; touching outside it does nothing.
                alertDialog.cancel();

            }
        });
    }

}
