/*
 * Turns a list of InfoGrowing into timeline rows for a ListView. Each row shows the item's grade
 * name and instructions. It draws up and down connector lines, except at the two ends of the list.
 * It also marks, with a distinct left icon, the row whose position equals that item's myLeve. The
 * list is the caller's own reference, read on every call.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;

import java.util.List;

/**
 * 我的成长 ListView Adapter
 */
public class AdapterGrowing extends BaseAdapter{
	
	Context context;
	
	List<InfoGrowing> list;

	public AdapterGrowing(Context context, List<InfoGrowing> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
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
		ViewHolder holder=null;
		
		// Rows are inflated once and their child views kept in a ViewHolder tag, so recycled rows
		// skip findViewById.
		if(convertView==null){
			
			convertView=LayoutInflater.from(context).inflate(R.layout.item_growing_list, null);
			holder=new ViewHolder();
			holder.line_up=convertView.findViewById(R.id.line_up);
			holder.left_icon=(ImageView) convertView.findViewById(R.id.left_icon);
			holder.line_down=convertView.findViewById(R.id.line_down);
			holder.right_icon=(ImageView) convertView.findViewById(R.id.right_icon);
			holder.leve_text=(TextView) convertView.findViewById(R.id.leve_text);
			holder.leve_content=(TextView) convertView.findViewById(R.id.leve_content);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		InfoGrowing info=list.get(position);
		holder.leve_text.setText(info.getJobGradeName());
		holder.leve_content.setText(info.getJobGradeInstr());
		
		// Both branches set visibility because a recycled row keeps the state of the row it last
		// showed; with 10 items, row 0 hides line_up and row 9 hides line_down.
		if(position==0){
			holder.line_up.setVisibility(View.INVISIBLE);
		}else{
			holder.line_up.setVisibility(View.VISIBLE);
		}
		
		if(position==list.size()-1){
			holder.line_down.setVisibility(View.INVISIBLE);
		}else{
			holder.line_down.setVisibility(View.VISIBLE);
		}
		
		// Each row compares against its own item, so when every myLeve is 3 only position 3 gets
		// my_growing_position.
		if(position==info.getMyLeve()){    // 我的成长等级
			holder.left_icon.setBackgroundResource(R.drawable.my_growing_position);
		}else{
			holder.left_icon.setBackgroundResource(R.drawable.my_growing_letf_green);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		View line_up;
		ImageView left_icon;
		View line_down;
		ImageView right_icon;
		TextView leve_text;
		TextView leve_content;
	}
}
