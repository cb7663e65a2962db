package com.midebex.cjdg.main.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.message.MutilRoom;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.util.List;

/**
 * Position 0 is always drawn as the system message entry. Every later position is drawn as a group
 * chat titled with its room name.
 */
public class Adapter_Message_List extends BaseAdapter {

	Context context;

	List<MutilRoom> list;

	public Adapter_Message_List(Context context, List<MutilRoom> list) {
		this.context = context;
		this.list = list;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, null);
			holder = new ViewHolder();
			holder.head_icon = (MyCircleImageView) convertView.findViewById(R.id.head_icon);
			holder.message_title = (TextView) convertView.findViewById(R.id.message_title);
			holder.message_intr = (TextView) convertView.findViewById(R.id.message_intr);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// The intro line is hidden on every row, recycled ones included.
		holder.message_intr.setVisibility(View.GONE);
		if(position==0){
			holder.message_title.setText("系统消息");
			holder.head_icon.setImageResource(R.drawable.sys_message_icon);
		}else{
			// Only positions above 0 read the room, so the placeholder at index 0 needs no fields.
			MutilRoom room=list.get(position);
			holder.message_title.setText(room.roomName);
			holder.head_icon.setImageResource(R.drawable.group_chat);
		}
		return convertView;
	}

	class ViewHolder {

		MyCircleImageView head_icon;

		TextView message_title;

		TextView message_intr;

	}

}
