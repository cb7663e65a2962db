/*
 * Shows lecturer rankings in two pager pages, a monthly ("M") list at index 0 and an overall ("A")
 * list at index 1, with a horizontal tab strip kept in step with the pager in both directions.
 * Tapping a tab moves the pager, and a page change updates the tab state. An app bar offset
 * listener records in isExpande whether the bar has fully collapsed. The second back button and
 * the system back key read that flag to expand the bar instead of leaving.
 */
package com.midebex.cjdg.lecturercenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureRank extends BaseActivity implements RecyclerViewItemClickListener {

	@ViewInject(id = R.id.app_bar)
	AppBarLayout                          app_bar;
	@ViewInject(id = R.id.back_btn2)
	RelativeLayout                        back_btn2;
	@ViewInject(id = R.id.tab_layout)
	WrapRecyclerView                      tab_layout;
	@ViewInject(id = R.id.view_pager)
	ViewPager                             view_pager;
	private WrapAdapter                   typeAdapter;
	@ViewInject(id = R.id.back_btn)
	RelativeLayout                        back_btn;
	private List<FragmentLectureRank>     listData = new ArrayList<>();
	/**
	 * True after the app bar reaches full collapse, false once it is back at offset 0; offsets in
	 * between leave it unchanged.
	 */
	private boolean                       isExpande;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_rank);
	}

	@Override
	public void initView() {
		back_btn.setOnClickListener(this);
		back_btn2.setOnClickListener(this);
		
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tab_layout.setLayoutManager(manager);
		final AdapterLectureRankType adapter = new AdapterLectureRankType(this);
		adapter.setRecyclerViewItemClickListener(this);
		// This listener reads typeAdapter, which is assigned below before initPage gives the pager
		// its adapter; the listener relies on that order.
		view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				// Marks the tab at the selected page index as the current one.
				adapter.initTypeState(index);
				typeAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tab_layout.setAdapter(adapter);
		typeAdapter = tab_layout.getAdapter();
		initAppBar();
		initPage();
	}
	
	private void initPage(){
		// Page index and tab position match: 0 is the monthly list, 1 the overall list.
		FragmentLectureRank monthRank = new FragmentLectureRank();
		monthRank.setType("M");
		monthRank.setCurrentIndex(0);
		FragmentLectureRank allRank = new FragmentLectureRank();
		allRank.setType("A");
		allRank.setCurrentIndex(1);
		listData.add(monthRank);
		listData.add(allRank);
		AdapterLectureRankPage adapter = new AdapterLectureRankPage(getSupportFragmentManager());
		adapter.setListData(listData);
		view_pager.setAdapter(adapter);
	}

	private void initAppBar(){
		app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				// Offset 0 means fully expanded, so the second back button is hidden.
				if (i == 0){
					back_btn2.setVisibility(View.GONE);
					isExpande = false;
				}else if(Math.abs(i) >= appBarLayout.getTotalScrollRange()){
					isExpande = true;
					back_btn2.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		if (v == back_btn){
			finish();
		}else if(v == back_btn2){
			// When collapsed, a press re-expands the bar with animation; the activity closes only
			// when the flag is false.
			if (isExpande){
				app_bar.setExpanded(true,true);
			}else{
				finish();
			}
		}
	}

	@Override
	public void OnItemClickListener(int position) {
		// The tab position is used directly as the page index.
		view_pager.setCurrentItem(position);
		typeAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onBackPressed() {
		// Same rule as back_btn2: a collapsed bar is expanded first, and only otherwise does back
		// leave the screen.
		if (isExpande){
			app_bar.setExpanded(true, true);
		}else{
			super.onBackPressed();
		}
	}
}
