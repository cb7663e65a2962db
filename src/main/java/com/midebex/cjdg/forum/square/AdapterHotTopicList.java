/*
 * Ranked list of hot topics. Each row shows its 1-based rank, the name, an optional introduction
 * and a new flag. Topics whose latest post time is recent get the flag, and the text gets a wider
 * right margin to make room for it. Tapping a row opens the topic's detail list with a bean built
 * from that topic.
 */
package com.midebex.cjdg.forum.square;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.ForumSquareTopicBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class AdapterHotTopicList extends
		RecyclerView.Adapter<AdapterHotTopicList.ViewHolder> {

	/**
	 * The list passed in is read directly, so changes made by its owner show after a notify.
	 */
	private List<ForumSquareTopicBean> listHotTopic = null;
	private Context context;
	private LayoutInflater inflater;

	public AdapterHotTopicList(List<ForumSquareTopicBean> listHotTopic, Context context) {
		this.listHotTopic = listHotTopic;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_hot_top_list, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull AdapterHotTopicList.ViewHolder holder, int position) {
		// Ranks count from 1, so position 0 shows "1"; the first three ranks use one color and all
		// later ranks another.
		holder.num_position.setText(String.valueOf(position + 1));
		if (position < 3) {
			holder.num_position.setTextColor(Color.parseColor("#FF5651"));
		} else {
			holder.num_position.setTextColor(Color.parseColor("#FCAB07"));
		}
		// topicBean is captured by the click listener below, so each row opens the topic currently
		// bound to it.
		ForumSquareTopicBean topicBean  = listHotTopic.get(position);
		// Visibility is set on both branches on every bind, because a recycled row may still carry
		// the previous topic's state.
		if (TextUtils.isEmpty(topicBean.getIntroduction())) {//简介为空不显示
			holder.topic_info.setVisibility(View.GONE);
		}else if (!TextUtils.isEmpty(topicBean.getIntroduction())) {
			holder.topic_info.setVisibility(View.VISIBLE);
			holder.topic_info.setText(topicBean.getIntroduction());
		}
		holder.topic_name.setText(topicBean.getTopicName());
		holder.num_position.setTypeface(null, Typeface.BOLD_ITALIC);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						ActivityForumTopicDetailList.class);
				ForumTopicResponseBean bean = new ForumTopicResponseBean();
				bean.setTopicId(topicBean.getTopicId());
				bean.setTopicName(topicBean.getTopicName());
				bean.setIntroduction(topicBean.getIntroduction());
				intent.putExtra("ForumTopicResponseBean", bean);
				context.startActivity(intent);
			}
		});
		//先创建CreateTime对象minTime，获取当前话题最新发贴时间，判断是否满足在3天内的条件 满足则显示new标识不满足则 不显示
		CreateTime minTime = topicBean.getMinTime();
		// A missing time hides the flag; otherwise isNewTime decides.
		if (minTime==null){
			holder.new_flag.setVisibility(View.GONE);
		}else if (isNewTime(minTime.getTime())) {
			holder.new_flag.setVisibility(View.VISIBLE);
		}else {
			holder.new_flag.setVisibility(View.GONE);
		}

		// The text's right margins follow the flag: 40 dp when it is shown and 15 dp when it is
		// hidden. Both branches set both views, so recycled rows stay consistent.
		if (holder.new_flag.getVisibility()==View.VISIBLE){
			((RelativeLayout.LayoutParams)holder.topic_name.getLayoutParams()).rightMargin = ViewUtile.dp2px(40,context);
			((RelativeLayout.LayoutParams)holder.topic_info.getLayoutParams()).rightMargin = ViewUtile.dp2px(40,context);
		}else {
			((RelativeLayout.LayoutParams)holder.topic_name.getLayoutParams()).rightMargin = ViewUtile.dp2px(15,context);
			((RelativeLayout.LayoutParams)holder.topic_info.getLayoutParams()).rightMargin = ViewUtile.dp2px(15,context);
		}
	}
	//判断时间是否在3天内
	private boolean isNewTime(long endTime){
		// Flags times less than four whole days ago. Any diff under a day passes at once, and
		// longer diffs pass while diff/86400000 is below 4. So 3 days 23 hours gives 3 and returns
		// true, while exactly 4 days gives 4 and returns false. A future time gives a negative
		// diff and also counts as new.
		long diff = System.currentTimeMillis() - endTime;
		if (diff < 60 * 1000) {
			return true;
		} else if (diff < 60 * 60 * 1000) {
			return true;
		} else if (diff < 24 * 60 * 60 * 1000) {
			return true;
		} else if (diff < 7 * 24 * 60 * 60 * 1000
				&& (diff/1000/60/60/24) < 4) {
			return true;
		}else {
			return false;
		}
	}
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return listHotTopic != null ? listHotTopic.size() : 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView topic_name;
		private TextView topic_info;
		private TextView new_flag;
		private TextView num_position;

		public ViewHolder(View view) {
			super(view);
			new_flag = (TextView) view.findViewById(R.id.new_flag);
			topic_name = (TextView) view.findViewById(R.id.topic_name);
			num_position = (TextView) view.findViewById(R.id.num_position);
			topic_info = (TextView) view.findViewById(R.id.topic_info);
		}
	}

}
