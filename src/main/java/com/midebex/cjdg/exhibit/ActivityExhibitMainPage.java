/*
 * Shows the exhibit upload lists in a ViewPager with three FragmentExhibitUploadList pages, each
 * created with its own taskStatus argument. The three header labels switch pages through onClick,
 * and swipes come back through onPageSelected. Both routes call select, which highlights one label
 * in red and greys the other two, with currentIndex preventing repeat work. The title comes from
 * the intent's "name" extra, and a search menu item opens the search screen.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExhibitMainPage extends BaseActivity implements ViewPager.OnPageChangeListener {

    @ViewInject(id=R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id=R.id.wait_des)
    TextView wait_des;
    @ViewInject(id=R.id.wait_update)
    TextView wait_update;
    @ViewInject(id=R.id.is_success)
    TextView is_success;
    /**
     * Filled in initView before the adapter is set, since ViewAdapter reads its pages from this
     * list.
     */
    private List<BaseFragment> fragmentList=new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibit_main_page);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        if(intent!=null){
            String taskName=intent.getStringExtra("name");
            if(!TextUtils.isEmpty(taskName)){
                setTitle(taskName);
            }else{
                setTitle(R.string.display_feedback);
            }
        }
        wait_des.setOnClickListener(this);
        wait_update.setOnClickListener(this);
        is_success.setOnClickListener(this);
        view_pager.addOnPageChangeListener(this);
        // Page index i-1 gets taskStatus i: page 0 gets 1, page 1 gets 2, page 2 gets 3.
        for(int i=1;i<4;i++){
            fragmentList.add(newInstance(i));
        }
        view_pager.setAdapter(new ViewAdapter(getSupportFragmentManager()));
        // Called after the adapter is set; because currentIndex starts at -1, this always colors
        // the first label.
        select(0);
    }
    private FragmentExhibitUploadList newInstance(int taskStatus){
        FragmentExhibitUploadList fragmentExhibitUploadList=new FragmentExhibitUploadList();
        Bundle bundle=new Bundle();
        // The status is passed in the arguments bundle under the key "taskStatus".
        bundle.putInt("taskStatus",taskStatus);
        fragmentExhibitUploadList.setArguments(bundle);
        return fragmentExhibitUploadList;
    }

    @Override
    public void onClick(View v) {
        if(wait_des==v){
            select(0);
            view_pager.setCurrentItem(0);
        }else if(wait_update==v){
            select(1);
            view_pager.setCurrentItem(1);
        }else if(is_success==v){
            select(2);
            view_pager.setCurrentItem(2);
        }
    }
    /**
     * -1 guarantees that the initial select(0) recolors the labels.
     */
    private int currentIndex=-1;
    private void select(int position){
        if(position==currentIndex){
            return;
        }
        if(position==0){
            wait_des.setTextColor(getResources().getColor(R.color.title_name_red));
            wait_update.setTextColor(getResources().getColor(R.color.color_text_info));
            is_success.setTextColor(getResources().getColor(R.color.color_text_info));
        }else if(position==1){
            wait_update.setTextColor(getResources().getColor(R.color.title_name_red));
            wait_des.setTextColor(getResources().getColor(R.color.color_text_info));
            is_success.setTextColor(getResources().getColor(R.color.color_text_info));
        }else{
            is_success.setTextColor(getResources().getColor(R.color.title_name_red));
            wait_des.setTextColor(getResources().getColor(R.color.color_text_info));
            wait_update.setTextColor(getResources().getColor(R.color.color_text_info));
        }
        currentIndex=position;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ViewAdapter extends FragmentPagerAdapter{

        public ViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu,menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so super is never called from this method.
        if(item.getItemId()==R.id.search_menu){
            Intent intent=new Intent(this,ActivityDisplayNewSearchc.class);
            startActivity(intent);
        }

        return true;
    }
}
