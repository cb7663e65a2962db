/*
 * Shows FormworkInfo entries in a vertical WrapRecyclerView. initView wraps an AdapterCompete
 * around the list field, keeps the adapter that the view returns, and starts TaskGetAttributeList.
 * onListBack appends a delivered list and refreshes that adapter.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.FormworkInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCompete extends BaseActivity {

	@ViewInject(id = R.id.listview)
	WrapRecyclerView listview;

	List<FormworkInfo> list = new ArrayList<FormworkInfo>();

	WrapAdapter adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_compete);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.sales_feedback));
		listview.setLayoutManager(new LinearLayoutManager(this));
		AdapterCompete adapterCompete=new AdapterCompete(this, list);
		listview.setAdapter(adapterCompete);
		// Notifications go through the WrapAdapter the view returns, not the AdapterCompete passed
		// in.
		adapter=listview.getAdapter();
		new TaskGetAttributeList(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
	}

	public void onListBack(List<FormworkInfo> list){
		// Entries are appended rather than replaced; a null list is ignored.
		if(list!=null){
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {

	}
}
