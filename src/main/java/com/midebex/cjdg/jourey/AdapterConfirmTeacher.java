/*
 * Lists teachers for confirmation, and each row shows an avatar, a name and a post label. The
 * label does not come from the entry itself. It is looked up in the post_list array passed to the
 * constructor, with the entry's flag as the index. A row click reports the adapter position to an
 * optional listener set through setItemClickListener.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterConfirmTeacher extends RecyclerView.Adapter<AdapterConfirmTeacher.ViewHolder> {

	Context context;
	List<TeacherInfo> list;
	/**
	 * Post labels indexed by TeacherInfo.getFlag(); every flag in the list must lie between 0 and
	 * length minus one, or binding that row throws ArrayIndexOutOfBoundsException.
	 */
	String[] post_list;
	RecyclerViewItemClickListener clickListener;

	public AdapterConfirmTeacher(Context context, List<TeacherInfo> list, String[] post_list) {
		this.context = context;
		this.list = list;
		this.post_list = post_list;
	}

	public void setItemClickListener(RecyclerViewItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_confirm_teacher, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		TeacherInfo info = list.get(position);
		// When notEmpty rejects the name, the text is cleared explicitly, so a recycled row never
		// keeps the previous teacher's name.
		if (UtileUse.notEmpty(info.getName())) {
			holder.name.setText(info.getName());
		} else {
			holder.name.setText("");
		}

		ViewUtile.setHeadIcon(context, holder.head_icon, info.getIcon());
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.OnItemClickListener(position);
			}
		});

		holder.post_name.setText(post_list[info.getFlag()]);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		CircleImageView head_icon;
		TextView name, post_name;

		public ViewHolder(View view) {
			super(view);
			head_icon = (CircleImageView) view.findViewById(R.id.maintact_list_item_image);
			post_name = (TextView) view.findViewById(R.id.post_name);
			name = (TextView) view.findViewById(R.id.name);

		}
	}
}
