/*
 * Binds TeachingInfo rows into list items and routes two kinds of click. A tap on the whole item
 * goes to the listener set through setItemClickListener, carrying the bound position. When
 * showElement is "1", a tap on the teaching section comes to this adapter's own onClick, which
 * reads the position from the view tag and opens a screen chosen by taskId. The list object is
 * shared with the activity and read live.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.TeachingInfo;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

class AdapterTrainManager extends RecyclerView.Adapter<AdapterTrainManager.ViewHolder> implements View.OnClickListener{

	RecyclerViewItemClickListener listener;
	Context context;
	List<TeachingInfo> list;

	public AdapterTrainManager(Context context, List<TeachingInfo> list) {
		this.context = context;
		this.list = list;
	}

	public void setItemClickListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.adapter_train_manager, null);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The handler calls listener without a check, so setItemClickListener has to run before
		// any row is bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});

		TeachingInfo info = list.get(position);
		ViewUtile.setHeadIcon(context, holder.head_icon, info.getIcon());
		holder.left_days.setText(info.getDays());//倒计时
		// The literal text "null" from the data is replaced with "未开始"; any other value is shown
		// as it is.
		if("null".equals(info.getOrder())){
			holder.level_tv.setText("未开始");//已达到级别
		}else{
			holder.level_tv.setText(info.getOrder());//已达到级别
		}
		holder.name_tv.setText(info.getStudent());//学员姓名
		if("null".equals(info.getTeaching())){
			holder.teaching_name.setText("暂无");//带教任务
		}else{
			holder.teaching_name.setText(info.getTeaching());//带教任务
		}
		holder.type_name.setText(info.getTaskName());//带教任务
		if("1".equals(info.getShowElement())){
			holder.teaching_linear.setVisibility(View.VISIBLE);
		}else{
			holder.teaching_linear.setVisibility(View.GONE);
		}
		// One listener instance serves every row, and the tag set next tells onClick which row was
		// tapped.
		holder.teaching_linear.setOnClickListener(this);
		holder.teaching_linear.setTag(position);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout teaching_linear;
		CircleImageView head_icon;
		TextView level_tv;
		TextView name_tv;
		TextView icon;
		TextView type_name;
		TextView left_days;
		TextView teaching_name;

		public ViewHolder(View v) {
			super(v);
			teaching_linear = (LinearLayout) v.findViewById(R.id.teaching_linear);
			head_icon = (CircleImageView) v.findViewById(R.id.head_icon);
			level_tv = (TextView) v.findViewById(R.id.level_tv);
			name_tv = (TextView) v.findViewById(R.id.name_tv);
			icon = (TextView) v.findViewById(R.id.icon);
			type_name = (TextView) v.findViewById(R.id.type_name);
			left_days = (TextView) v.findViewById(R.id.left_days);
			teaching_name = (TextView) v.findViewById(R.id.teaching_name);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.teaching_linear){
			// The tag holds the position at bind time, so it has to still index the same entry in
			// list.
			int pos = (Integer) v.getTag();
			TeachingInfo info = list.get(pos);
			// "1" opens the checklist and "2" opens the evaluation screen, and both receive the
			// row as the "TeachingInfo" extra; other values open nothing.
			if("1".equals(info.getTaskId())){
				Intent intent = new Intent(context, ActivityTrainTeaching.class);
				intent.putExtra("TeachingInfo", info);
				context.startActivity(intent);
			}else if("2".equals(info.getTaskId())){
				Intent intent = new Intent(context, ActivityEvaluation.class);
				intent.putExtra("TeachingInfo", info);
				context.startActivity(intent);
			}else if("3".equals(info.getTaskId())){
				
			}
		}
	}

}
