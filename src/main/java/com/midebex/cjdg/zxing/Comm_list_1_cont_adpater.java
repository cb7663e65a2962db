/*
 * Adapter that renders each Commodiey_indetail_info as one "key : value" text row, recycling rows
 * through a ViewHolder stored in the view tag. The key 价格 is drawn in a highlight color, and the
 * keys 月份 and 年份编号 get 月 and 年 suffixes. An empty value shows 暂无 instead.
 */
package com.midebex.cjdg.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;

import java.util.List;

public class Comm_list_1_cont_adpater  extends BaseAdapter {
 
	LayoutInflater infater =null;
   /**
    * Held by reference, so getCount and getView always read the list's current contents.
    */
   List<Commodiey_indetail_info> list ;
   Context context;
 
 
 public Comm_list_1_cont_adpater(Context context,List<Commodiey_indetail_info> list) {
  this.list = list;
  this.context = context;
  infater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	 Commodiey_indetail_info cont_info = list.get(position);
  View view;
  ViewHolder holder;
  if (convertView == null) {
   view = infater.inflate(R.layout.item_comm_list_1_cont, null);
   holder = new ViewHolder(view);
   view.setTag(holder);
  } else {
   view = convertView;
   holder = (ViewHolder)convertView.getTag();
  }
  // The color is set on both branches because a recycled row would otherwise keep the highlight of
  // an earlier 价格 row.
  if("价格".equals(cont_info.getKey())){
	  holder.tv_huohao.setTextColor(context.getResources().getColor(R.color.common_text_color_hongse));
  } else {
	  holder.tv_huohao.setTextColor(holder.defaultTextColors);
  }
  // Only the empty string counts as missing here; any other value is printed after the key.
  if (!"".equals(cont_info.getValue())) {
	  if("月份".equals(cont_info.getKey())){
		  // For example, key 月份 with value 3 renders as "月份 : 3月".
		  holder.tv_huohao.setText(cont_info.getKey()+" : "+cont_info.getValue()+"月");
		  }else if("年份编号".equals(cont_info.getKey())) {
		  holder.tv_huohao.setText(cont_info.getKey() + " : " +cont_info.getValue()+"年");
	  }else{
		  holder.tv_huohao.setText(cont_info.getKey() + " : " +cont_info.getValue() );
	  }
	  } else {
   holder.tv_huohao.setText(cont_info.getKey()+" : "+"暂无" );
  }
  
  return view;
 }
 
 class ViewHolder {
  TextView tv_huohao;
  ColorStateList defaultTextColors;
  @SuppressLint("CutPasteId")
public ViewHolder(View view) {
	  tv_huohao = (TextView) view.findViewById(R.id.tv_huohao);
	  // Captures the inflated default colors once, so rows that are not price rows can be reset to
	  // them.
	  defaultTextColors = tv_huohao.getTextColors();
 
 }
 
}
}
