/*
 * Binds a list of DepponMainDataListBean to rows. Each bind fills in the title, the read count as
 * text and the picture through BitmapManager. It also sets a click that reports the bean and its
 * current adapter position to an optional listener.
 */
package com.midebex.cjdg.main.deppon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemListener;
import com.midebex.cjdg.info.DepponMainDataListBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The more-articles list of the Deppon home page: each article's picture, title and read count.
 * A tap hands the article to the screen, which opens it.
 */
public class AdapterMainDataListMore extends RecyclerView.Adapter<AdapterMainDataListMore.ViewHolder> {
	private final List<DepponMainDataListBean> list;
	private final Context context;
	/**
	 * May stay null; clicks are then ignored.
	 */
	private RecyclerViewItemListener<DepponMainDataListBean> itemClickListener;

	public AdapterMainDataListMore(List<DepponMainDataListBean> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setItemClickListener(RecyclerViewItemListener<DepponMainDataListBean> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_main_data_list_more, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		DepponMainDataListBean bean = list.get(position);
		holder.tv_title.setText(bean.getRelTitle());
		// String.valueOf gives the count as text, so 25 becomes "25".
		holder.tv_read_num.setText(String.valueOf(bean.getRelReadNum()));
		BitmapManager.loadPic(context, bean.getRelImg(), holder.iv_img);
		holder.itemView.setOnClickListener(v -> {
			if (itemClickListener != null) {
				// getAdapterPosition is read when the click happens, so the index is still right
				// after rows above it are added or removed; the bean is the one captured at bind
				// time.
				itemClickListener.OnItemClickListener(bean, holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		// A list passed in as null shows no rows instead of throwing, so onBindViewHolder is then
		// never called.
		return list == null ? 0 : list.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView iv_img;
		TextView tv_title;
		TextView tv_read_num;

		ViewHolder(View view) {
			super(view);
			// The row layout must contain these three ids for binding to find its views.
			iv_img = (ImageView) view.findViewById(R.id.iv_img);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_read_num = (TextView) view.findViewById(R.id.tv_read_num);
		}
	}
}
