/*
 * Adapter in which each row shows an entry's key. When the entry's chege flag is set and its value
 * is non-empty, the row also shows either the image named by an embedded src attribute or the text
 * before the first <br />. The adapter is its own click listener. Tapping a row header toggles
 * chege, redraws and calls back into the owning Commodity_message_activity. Tapping the image
 * opens it in ActivityShowImgList.
 */
package com.midebex.cjdg.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;

import java.util.ArrayList;
import java.util.List;

public class Comm_list_2_cont_adapter  extends BaseAdapter  implements OnClickListener{
	LayoutInflater infater =null;
   /**
    * This empty initializer is always replaced by the constructor argument.
    */
   List<Commodiey_indetail_info> list  = new ArrayList<Commodiey_indetail_info>() ;
   Commodity_message_activity act;
 
 public Comm_list_2_cont_adapter(Commodity_message_activity act,List<Commodiey_indetail_info> list) {
  this.list = list;
  this.act = act;
  infater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
   view = infater.inflate(R.layout.item_comm_list_2_cont, null);
   holder = new ViewHolder(view);
   view.setTag(holder);
  } else {
   view = convertView;
   holder = (ViewHolder)convertView.getTag();
  }
  // The position is written to the tag on every bind, because a recycled header would otherwise
  // carry its old position into onClick.
  holder.re_zxing_bianhao.setOnClickListener(this);
  holder.re_zxing_bianhao.setTag(position);
  holder.tv_1_xiaoshou.setText(cont_info.getKey());
  // Content shows only when chege is true and the value is neither null nor empty.
  if(cont_info.isChege()&&cont_info.getValue()!=null&&!"".equals(cont_info.getValue())){
	  paserString(cont_info.getValue(), holder.pm_text, holder.pm_img);
  } else {
	  // Both views are hidden explicitly so a recycled row cannot show an earlier entry's content.
	  holder.pm_img.setVisibility(View.GONE);
	  holder.pm_text.setVisibility(View.GONE);
  }
  
  return view;
 }
 
 @Override
 public void onClick(View v) {
	 switch (v.getId()) {
	case R.id.re_zxing_bianhao:
		// Reads the Integer position stored on the header by getView.
		int inde = (Integer) v.getTag();
		// Flips chege on the shared list entry, so the next getView shows or hides its content.
		list.get(inde).setChege(!list.get(inde).isChege());
		notifyDataSetChanged();
		act.test(list.get(inde));
		// Schedules an empty message with what 0 on the activity's handler 2000 ms after the
		// toggle.
		act.handler.sendEmptyMessageDelayed(0, 2000);
		break;
	case R.id.pm_img:
		// The tag holds the URL set by paserString, wrapped as a one-element array and shown at
		// position 0.
		String[] arr2 = {(String) v.getTag()};
		Intent intent = new Intent(act,
				ActivityShowImgList.class);
		intent.putExtra("position", 0);
		intent.putExtra("fileUrl", arr2);
		act.startActivity(intent);
		break;
	default:
		break;
	}
	
}
 
 class ViewHolder {
	RelativeLayout re_zxing_bianhao;
	TextView tv_1_xiaoshou;
	ImageView pm_img;
	TextView pm_text;
  @SuppressLint("CutPasteId")
public ViewHolder(View view) {
	  re_zxing_bianhao = (RelativeLayout) view.findViewById(R.id.re_zxing_bianhao);
	  tv_1_xiaoshou = (TextView) view.findViewById(R.id.tv_1_xiaoshou);
	  pm_img = (ImageView) view.findViewById(R.id.pm_img);
	  pm_text = (TextView) view.findViewById(R.id.pm_text);
 }
 
}

// Shows the image from an embedded src="..." if present, otherwise the first text line
private void paserString(String value,TextView pm_text2, ImageView pm_img2){
	if (value!=null) {
		String str = null;
		if (value.contains("src=\"")) {
			// Takes the text between src=" and the next " alt= after it, or else the next quote.
			// The + 5 skips the five characters of src=". For example, <img src="a.jpg" alt="x">
			// yields a.jpg. Without a closing quote it runs to the end of the value.
			int start = value.indexOf("src=\"") + 5;
			// The search starts at start, so a quote earlier in the value cannot end the match.
			int end = value.indexOf("\" alt=", start);
			if (end < 0) end = value.indexOf('"', start);
			if (end < 0) end = value.length();
			str = value.substring(start, end);
			pm_text2.setVisibility(View.GONE);
			pm_img2.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(act).display(pm_img2, str);
			// Routes taps to the pm_img case of onClick, which reads the URL from the tag set
			// next.
			pm_img2.setOnClickListener(this);
			pm_img2.setTag(str);
		}else{
			// Text mode keeps only what precedes the first <br />, so a<br />b shows a.
			str = value.split("<br />")[0];
			pm_text2.setVisibility(View.VISIBLE);
			pm_img2.setVisibility(View.GONE);
			pm_text2.setText(str);
		}
	}
}
}
