/*
 * Lists survey questions, each row showing a numbered question title above a nested list of that
 * question's answers. getView reuses recycled rows through a ViewHolder stored in the view tag. On
 * each bind it builds a new Chart_adapter_other over the question's answer entries, or hides the
 * nested list when there are none.
 */
package com.midebex.cjdg.research;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.view.MyListview;

import java.util.List;

public class Chart_adapter extends BaseAdapter{
	Context context;
	List<ColumnInfo> list;
	Chart_adapter(Context context,List<ColumnInfo> list) {
		this.list=list;
		this.context=context;
		 infater= LayoutInflater.from(context);
	}
	LayoutInflater infater=null;
	@Override
	public int getCount() {
		// Expects a non-null list; ActivityColumnChart only attaches this adapter to the list view
		// after receiving a non-empty result.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		ColumnInfo data = list.get(position); //拿出数据
		if(convertView == null)
		{
			view = infater.inflate(R.layout.chart_adapter, null);
			holder = new ViewHolder(view);
			view.setTag(holder);	//view.setTag(obj);把一个自定义的Obj与view绑定
		}
		else
		{
			view = convertView;
			holder = (ViewHolder) convertView.getTag();  //这里其实就是把原Obj拿出来
		}
		if(data.getList()!=null&&data.getList().size()>0){
			Chart_adapter_other  adapter=new Chart_adapter_other(context,data.getList());
			holder.chart_listview.setVisibility(View.VISIBLE);
			holder.chart_listview.setAdapter(adapter);
		}else{
			// Hiding matters on recycled rows, which may still show the previous question's
			// answers.
			holder.chart_listview.setVisibility(View.GONE);
		}
		// Numbering is 1-based: position 0 with title "Colour" shows "1.Colour".
		holder.chart_textview.setText((position+1)+"."+data.getTitle());
		return view;
	}
	class ViewHolder {
		TextView chart_textview;
		MyListview chart_listview;
		public ViewHolder(View view) {
			this.chart_textview=(TextView)view.findViewById(R.id.chart_textview);
			this.chart_listview=(MyListview)view.findViewById(R.id.chart_listview);		}
	}
}
