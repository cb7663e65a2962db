/*
 * Shows a two-tab watch screen for one PK: a ViewPager with a show page and an interactive page,
 * and a tab strip bound to it. initView must read the "data" parcelable first, because the title,
 * the pkType string and each fragment's argument bundle all come from it. Every fragment gets the
 * intent's "type", a "watch" flag of true and the PK data. The options menu adds one item that
 * opens a dialog with the PK's reward description, also taken from that data.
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

public class ActivityShowPk1V1Watch extends BaseActivity {

    @ViewInject(id = R.id.pk_viewpager)
    ViewPager pk_vp;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    private FragmentPagerAdapterUtil fpau;
    private List<String> title_name;
    private List<BaseFragment> ranking_fragment;
    private String type;
    public String pkType;
    private PkBaseData pkBaseData;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_pk_1v1_ranking_watch_show);
    }

    @Override
    public void initView() {
        // The "data" extra is required here: getTitle on the next line uses it with no null check.
        pkBaseData = getIntent().getParcelableExtra("data");
        setTitle(pkBaseData.getTitle());
        type = getIntent().getStringExtra("type");
        // Concatenating with "" turns the numeric PK type into a string, e.g. 2 becomes "2".
        pkType = pkBaseData.getPkType() + "";
        // Two titles for the two fragments built below, kept in the same order so each tab label
        // sits over its page.
        title_name = new ArrayList<String>() {
            {
                add(getContent(R.string.watch_area));
                add(getContent(R.string.interactive_area));
            }
        };
        ranking_fragment = new ArrayList<BaseFragment>() {
            {
                PkShow1v1Fragment pkShowFragment = new PkShow1v1Fragment();
                PkQuizFragment pkInteractiveFragment = new PkQuizFragment();
                PkInteractiveFragment pkInteractiveFragments = new PkInteractiveFragment();
                add(fragentNewInstan(pkShowFragment, type));
                add(fragentNewInstan(pkInteractiveFragments, type));
            }
        };
        fpau = new FragmentPagerAdapterUtil(getSupportFragmentManager(), title_name, ranking_fragment);
        pk_vp.setAdapter(fpau);
        pk_table.setupWithViewPager(pk_vp, true);
        // With two pages and a limit of one, the page not on screen stays loaded.
        pk_vp.setOffscreenPageLimit(1);
        TextUtil.setPadding(pk_table, 20);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's id is Menu.FIRST, which is the id onOptionsItemSelected checks for.
        menu.add(Menu.FIRST, Menu.FIRST, 1, getContent(R.string.activity_description)).setShowAsActionFlags(
                MenuItem.SHOW_AS_ACTION_IF_ROOM).setIcon(R.drawable.activity_descript_icon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            showCustomView();
        }
        // Every item still goes to the base class, including the description item after its dialog
        // is shown.
        return super.onOptionsItemSelected(item);
    }

    private void showCustomView() {
        // A new dialog is built on each tap of the menu item.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Touches outside do not close it; the pk_chose view cancels it.
        alertDialog.setCanceledOnTouchOutside(false);
        // show() must come before the window's content is replaced, because AlertDialog installs
        // its own layout when first shown and would overwrite one set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the custom layout's own background is
        // visible.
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

    /**
     * Fills and attaches the argument bundle, then returns the same fragment instance. "watch" is
     * always true here, and "data" is left out when pkBaseData is null.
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

    /**
     * The base class click hook; this screen routes no clicks to it.
     */
    @Override
    public void onClick(View v) {

    }

}
