/*
 * Fills the growth screen with ten InfoGrowing entries and hands them to AdapterGrowing, which
 * draws them as rows of growing_list.
 */
package com.midebex.cjdg.shopercenter;

import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的成长
 */
public class ActivityGrowing extends MyActivity{
	
	@ViewInject(id=R.id.growing_list)
	ListView growing_list;
	
	List<InfoGrowing> list=new ArrayList<InfoGrowing>();
	
	AdapterGrowing adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_growding);
		title ="我的成长";
	}

	@Override
	public void initView() {
		for(int i=0;i<10;i++){
			InfoGrowing info=new InfoGrowing();
			// AdapterGrowing marks the row whose position equals myLeve, so with 3 here the fourth
			// of the ten rows gets the position icon.
			info.setMyLeve(3);
			list.add(info);
		}
		
		adapter=new AdapterGrowing(mcontext, list);
		
		growing_list.setAdapter(adapter);
	}
}
