/*
 * Shows per-question answer statistics for one survey, identified by the "researchId" intent
 * extra. initView binds the title bar and list, then initTask shows the loading view and starts
 * ColumnChart_Task. That task's result comes back on the UI thread through getData, which either
 * fills column_list with a Chart_adapter over the returned questions or shows the empty
 * placeholder.
 */
package com.midebex.cjdg.research;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;

import java.util.List;

public class ActivityColumnChart extends MyActivity implements View.OnClickListener{
	ImageView title_back;
	TextView title_name;
	LinearLayout title_other;
	TextView title_other_text; 
	ListView column_list;
	private View_Loading loading_ev_view_colum;
 private	LinearLayout no_content_forum;
	long  researchId=0;	
	Chart_adapter adapter;
	List<ColumnInfo> list;
	ImageView im_title_tijiao;
	@Override
	public void setContent() {
		setContentView(R.layout.columnchart);
	}
	
	@Override
	public void initView() {
		// Defaults to 0 when the caller passed no "researchId"; the request is still sent with
		// that value.
		researchId=getIntent().getLongExtra("researchId", 0);
		title_name=(TextView)findViewById(R.id.title_name);
		title_name.setText("数据分析");
		title_back=(ImageView)findViewById(R.id.title_back);
		title_back.setOnClickListener(this);
		loading_ev_view_colum=(View_Loading)findViewById(R.id.loading_ev_view_colum);
		im_title_tijiao=(ImageView)findViewById(R.id.im_title_tijiao);
		im_title_tijiao.setVisibility(View.GONE);
		title_other = (LinearLayout) findViewById(R.id.title_other);
		title_other.setVisibility(View.VISIBLE);
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		title_other_text.setText("确定");
		title_other_text.setTextSize(15);
		title_other_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
		no_content_forum=(LinearLayout)findViewById(R.id.no_content_forum);
		no_content_forum.setVisibility(View.GONE);
		column_list=(ListView)findViewById(R.id.column_list);	
		adapter=new Chart_adapter(ActivityColumnChart.this ,list);
		initTask();
	}

	/**
	 * Called from ColumnChart_Task.onPostExecute. result is null when the request failed or the
	 * server did not report success, and that case shows the same placeholder as an empty list.
	 * The loading view is stopped first so it is dismissed on either outcome.
	 */
	public void getData(List<ColumnInfo> result){
		loading_ev_view_colum.stop();
		if (result != null && result.size() > 0) {
			this.list = result;
			// A fresh adapter is built here because the one from initView was created before any
			// data arrived.
			adapter=new Chart_adapter(ActivityColumnChart.this ,list);
			column_list.setAdapter(adapter);
			no_content_forum.setVisibility(View.GONE);
		} else {
			no_content_forum.setVisibility(View.VISIBLE);
		}
		
	}
	void initTask() {
		// The loading view is started before the task so it is already visible when getData stops
		// it.
		loading_ev_view_colum.load();
			new ColumnChart_Task(ActivityColumnChart.this,researchId).execute();	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back: // 返回
			finish();
			break;
		default:
			break;
		}

	}


}
