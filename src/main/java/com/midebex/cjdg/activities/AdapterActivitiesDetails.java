/*
 * Renders the floors of an activity's discussion, one InfoTopic per row, and also serves as the
 * click, grid-item and long-click listener for views inside those rows. Each row shows the
 * author's avatar and name, the relative reply time and the floor number. It also shows either the
 * text or a struck-through deletion notice, a grid of attached pictures, and a nested list of
 * second-level replies. Views carry their data in tags: the avatar holds the author id, the text
 * holds its content, the reply and show-more views hold the row position, and the grid holds its
 * picture array. This lets the listener methods act without looking up the row. Replying and
 * paging further replies go back to the owning ActivitiesDetailsActivity through its fields and a
 * reply-list task.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.activity.AdapterActivitiesItem;
import com.midebex.cjdg.info.InfoReplay;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.MyListview;

import java.util.List;

public class AdapterActivitiesDetails extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener {
	List<InfoTopic> list;
	Context context;
	ActivitiesDetailsActivity act;
	int old_pos = -1;

	public AdapterActivitiesDetails(List<InfoTopic> list, Context context,
			ActivitiesDetailsActivity act) {
		super();
		this.list = list;
		this.context = context;
		this.act = act;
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_detail_activities, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InfoTopic info = list.get(position);
		// An empty or missing avatar path falls back to the default drawable, so a recycled row
		// does not keep another author's picture.
		if (info.getAuthorHeadPic() != null
				&& info.getAuthorHeadPic().length() > 0) {
			BitmapManager.getFinalBitmap(context).display(
					holder.head_icon,
					FileManager.getPublicURL(info.getAuthorHeadPic(),
							FileManager.Type.img_head));
		} else {
			holder.head_icon.setImageResource(R.drawable.grzl_touxiang);
		}
		// The author id travels in the avatar's tag and becomes the "userid" extra when the avatar
		// is tapped.
		holder.head_icon.setOnClickListener(this);
		holder.head_icon.setTag(info.getAuthor());
		holder.user_name.setText(info.getAuthorName());
		if (info.getReplyTime() > 0) {
			holder.published_time.setText(UtileUse.getFromNow(info
					.getReplyTime()));
		} else {
			holder.published_time.setText("");
		}
		holder.published_floor.setText(info.getFloor() + "楼");
		// A deleted floor hides its pictures, replies and reply button, and drops the long-click
		// copy; OR-ing in the strike-through keeps the other paint flags.
		if (info.getDelFlag() == 1) {
			holder.contents.setText("该楼层已被删除");
			holder.contents.setTextColor(act.getResources().getColor(
					R.color.common_text_color_second));
			holder.contents.getPaint().setAntiAlias(true);// 抗锯齿
			holder.contents.getPaint().setFlags(
					holder.contents.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.contents.setOnLongClickListener(null);
			holder.comments_second.setVisibility(View.GONE);
			holder.hor_list.setVisibility(View.GONE);
			holder.second_linear.setVisibility(View.GONE);
		} else {
			// Clears the strike-through a recycled deleted row may carry, keeping the other paint
			// flags.
			holder.contents.getPaint().setFlags(
					holder.contents.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			holder.contents.setTextColor(act.getResources().getColor(
					R.color.common_text_color_black));
			holder.contents.setText(info.getCont());
			holder.comments_second.setVisibility(View.VISIBLE);
			// The img field is a comma-separated list; for example "a.jpg,b.jpg" gives a
			// two-picture grid, and the array is also stored in the grid's tag for onItemClick.
			if (info.getImg().trim().length() > 0) {
				holder.hor_list.setVisibility(View.VISIBLE);
				String[] list_pic = info.getImg().split(",");
				AdapterPicList picAdapter = new AdapterPicList(context, list_pic);
				holder.hor_list.setAdapter(picAdapter);
				holder.hor_list.setTag(list_pic);
			} else {
				holder.hor_list.setTag("");
				holder.hor_list.setVisibility(View.GONE);
			}

			// 评论第二条起
			List<InfoReplay> replayList = info.getReplayList();
			if (replayList.size() > 0) {
				holder.second_linear.setVisibility(View.VISIBLE);
				AdapterActivitiesItem adapter = new AdapterActivitiesItem(
						replayList, context);
				holder.second_list.setAdapter(adapter);
				// While a further page of replies is loading, the row shows a progress bar in
				// place of the show-more control.
				if (info.isLoadMore()) {
					holder.progress_bar.setVisibility(View.VISIBLE);
					holder.show_more.setVisibility(View.GONE);
				} else {
					holder.progress_bar.setVisibility(View.GONE);
					holder.show_more.setVisibility(View.VISIBLE);
				}
			} else {
				holder.second_linear.setVisibility(View.GONE);
			}
			// The label counts replies not yet loaded: 8 replies in total with 3 loaded reads as 5
			// more.
			if (info.getSubReplyCnt() > replayList.size()) {
				holder.show_mor_num.setText("更多"
						+ (info.getSubReplyCnt() - replayList.size()) + "条评论");
			} else {
				holder.show_more.setVisibility(View.GONE);
			}
			holder.hor_list.setOnItemClickListener(this);

			holder.show_more.setTag(position);
			holder.show_more.setOnClickListener(this);
			holder.contents.setTag(info.getCont());
			holder.contents.setOnLongClickListener(this);
			holder.comments_second.setTag(position);
			holder.comments_second.setOnClickListener(this);
		}
		// The spacer below a row is hidden only on the last row.
		if (position == (list.size() - 1)) {
			holder.space.setVisibility(View.GONE);
		} else {
			holder.space.setVisibility(View.VISIBLE);
		}
		return convertView;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_icon:
			String sysuerid = (String) v.getTag();
			Intent intent = new Intent(context,
					Froum_message_activity.class);
			intent.putExtra("userid", sysuerid);
			context.startActivity(intent);
			break;
		case R.id.comments_second:
			// The tapped row's position is stored on the activity before showComments(true) is
			// called; only a non-negative position opens the panel.
			act.comments_postion = (Integer) v.getTag();
			if (act.comments_postion >= 0) {
				act.isComment = true;
				act.showComments(true);
			}
			break;
		case R.id.show_more:
			int postion = (Integer) v.getTag();
			InfoTopic info = list.get(postion);
			// The page counter is advanced and loadMore is set before the task starts, and
			// notifyDataSetChanged redraws the row so its progress bar appears at once. The task
			// receives the new page, the floor's reply id and the row position.
			info.setSeconedPage(info.getSeconedPage() + 1);
			info.setLoadMore(true);
			notifyDataSetChanged();
			new TaskGetrReplyList(info.getSeconedPage() + "",
					info.getReplyId() + "", act, postion).execute();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tag was set to the row's picture array in getView. The tapped index and the whole
		// array open the image viewer; tapping the second of two pictures passes position 1.
		String[] list_pic = (String[]) parent.getTag();
		Intent intent = new Intent(context, ActivityShowImgList.class);
		intent.putExtra("position", position);
		intent.putExtra("fileUrl", list_pic);
		act.startActivity(intent);
	}

	@Override
	public boolean onLongClick(View v) {
		String text = (String) v.getTag();
		switch (v.getId()) {
		case R.id.contents:
			UtileUse.copyText(context, text);
			break;
		default:
			break;
		}
		// Returning true consumes the long press for every view, whether or not its id matched.
		return true;
	}

	class ViewHolder {
		MyListview second_list;
		MyCircleImageView head_icon;
		TextView user_name;
		TextView published_time;
		TextView published_floor;
		TextView contents;
		TextView comments_second;
		LinearLayout show_more;
		LinearLayout progress_bar;
		LinearLayout second_linear;
		View space;
		TextView show_mor_num;
		MyGridView hor_list;

		public ViewHolder(View convertView) {
			super();
			second_list = (MyListview) convertView
					.findViewById(R.id.second_list);
			head_icon = (MyCircleImageView) convertView
					.findViewById(R.id.head_icon);
			user_name = (TextView) convertView.findViewById(R.id.user_name);
			published_time = (TextView) convertView
					.findViewById(R.id.published_time);
			published_floor = (TextView) convertView
					.findViewById(R.id.published_floor);
			contents = (TextView) convertView.findViewById(R.id.contents);
			comments_second = (TextView) convertView
					.findViewById(R.id.comments_second);
			show_more = (LinearLayout) convertView
					.findViewById(R.id.show_more);
			progress_bar = (LinearLayout) convertView
					.findViewById(R.id.progress_bar);
			second_linear = (LinearLayout) convertView
					.findViewById(R.id.second_linear);
			show_mor_num = (TextView) convertView
					.findViewById(R.id.show_mor_num);
			hor_list = (MyGridView) convertView.findViewById(R.id.hor_list);
			space = (View) convertView.findViewById(R.id.space);
		}

	}

}
