/*
 * Binds CourseInfo entries to rows with a cover image, name, description, lock overlay, red dot
 * and new flag, all driven by status strings. Row taps are forwarded to an optional listener with
 * the position. When the context is ActivityCourseDetailNew1, the row whose position equals that
 * activity's click_pos gets the selected background and the others get white. So the activity
 * changes click_pos and refreshes the adapter to move the highlight.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterFragmentCourseList extends
		RecyclerView.Adapter<AdapterFragmentCourseList.ViewHolder> {
	Context context;
	List<CourseInfo> list;
	RecyclerViewItemClickListener listener;
	public AdapterFragmentCourseList(List<CourseInfo> list,Context context) {
		this.list=list;
		this.context=context;
	}
	
	public void setOnItemClick(RecyclerViewItemClickListener  listener){
		this.listener = listener;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_fragment_course_list, null,false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		CourseInfo courseInfo = list.get(position);
		// The cover URL is built from courseImg at the img_w300_h320 size type through
		// FileManager, then loaded by BitmapManager.
		BitmapManager.loadPic(context, FileManager.getPublicURL(courseInfo.getCourseImg(), FileManager.Type.img_w300_h320), holder.course_img);
		holder.course_intro.setText(courseInfo.getCourse_desc());
		holder.course_name.setText(courseInfo.getCourseName());
		// Status "1" draws name and description in the hint colour; any other status uses the
		// normal colours.
		if("1".equals(courseInfo.getStatus())){
			holder.course_name.setTextColor(context.getResources().getColor(R.color.content_hint));
			holder.course_intro.setTextColor(context.getResources().getColor(R.color.content_hint));
		}else{
			holder.course_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.course_intro.setTextColor(context.getResources().getColor(R.color.title_time_black));
		}
		
		// Each indicator is set both ways on every bind because holders are recycled: "4" shows
		// the lock and "2" the red dot.
		if("4".equals(courseInfo.getStatus()))
			holder.lock_linear.setVisibility(View.VISIBLE);
		else
			holder.lock_linear.setVisibility(View.GONE);
		if("2".equals(courseInfo.getStatus()))
			holder.red_point_tv.setVisibility(View.VISIBLE);
		else
			holder.red_point_tv.setVisibility(View.GONE);
		if ("1".equals(courseInfo.getNewFlag())) {
			holder.course_new_flag.setVisibility(View.VISIBLE);
		}else if(!"1".equals(courseInfo.getNewFlag())){
			holder.course_new_flag.setVisibility(View.GONE);
		}
		holder.itemView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.OnItemClickListener(position);
				}
			}
		});
		// Any other context leaves item_rel's background unchanged.
		if (context instanceof ActivityCourseDetailNew1) {
			if(position==((ActivityCourseDetailNew1) context).click_pos){
				holder.item_rel.setBackgroundResource(R.drawable.shap_course_select_bg);
			}else {
		    holder.item_rel.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
	public class ViewHolder extends RecyclerView.ViewHolder{
		ImageView course_img;
		TextView course_name,course_intro,red_point_tv,course_new_flag;
		LinearLayout lock_linear;
		RelativeLayout item_rel;
		public ViewHolder(View itemView) {
			super(itemView);
			course_img =(ImageView) itemView.findViewById(R.id.course_img);
			course_name =(TextView) itemView.findViewById(R.id.course_name);
			course_intro =(TextView) itemView.findViewById(R.id.course_intro);
			red_point_tv =(TextView) itemView.findViewById(R.id.red_point_tv);
			lock_linear =(LinearLayout) itemView.findViewById(R.id.lock_linear);
			course_new_flag = (TextView) itemView.findViewById(R.id.course_new_flag);
			item_rel= (RelativeLayout) itemView.findViewById(R.id.item_rel);
		}
		
	}
}
