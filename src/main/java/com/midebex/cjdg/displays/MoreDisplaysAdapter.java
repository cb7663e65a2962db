/*
 * Lists the shops of one task in a RecyclerView, in one of two modes set by listDataType. In mode
 * 1 each row embeds an AdapterDisplaysArea grid of the shop's feedback areas; in mode 0 tapping
 * the shop name opens ActivityDisplaysWorkbench. The owning screen supplies the task id, task name
 * and search flag through setters, and these are read when rows are bound or clicked. Each row
 * also shows a chatted or not-chatted label chosen from the shop's finish count.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.MyGridView;

import java.util.List;

public class MoreDisplaysAdapter extends RecyclerView.Adapter<MoreDisplaysAdapter.ViewHolder> {

	/**
	 * Used to inflate rows and start the workbench, and supplies Width to the grid adapter.
	 */
	private BaseActivity context;

	private LayoutInflater layoutInflater;

	private List<DisplaysShopBean> listdata;

	private String taskName;
	private String taskid;
	private boolean isSearchActive;
	private int listDataType;// 1: rows show an area grid; 0: shop name opens the workbench
	/**
	 * Only read and written through getFinish/setFinish; binding uses each shop's own finish value
	 * instead.
	 */
	private int mFinish;

	public int getFinish() {
		return mFinish;
	}

	public void setFinish(int finish) {
		mFinish = finish;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setSearchActive(boolean isSearchActive) {
		this.isSearchActive = isSearchActive;
	}

	public void setListDataType(int listDataType) {
		this.listDataType = listDataType;
	}

	/**
	 * The list is kept by reference, so the caller's later changes show up after a notify call.
	 */
	public MoreDisplaysAdapter(List<DisplaysShopBean> listdata, BaseActivity context) {
		this.listdata = listdata;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public MoreDisplaysAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		// The layout is chosen once per holder from the current listDataType, and getItemViewType
		// is not overridden, so set the mode before the first layout pass; holders already created
		// keep the layout they were inflated with.
		if (listDataType == 1) {
			view = layoutInflater.inflate(R.layout.item_displays_child, null);
		} else {
			view = layoutInflater.inflate(R.layout.item_displays_child_shops, null);
		}

		MoreDisplaysAdapter.ViewHolder viewHolder = new MoreDisplaysAdapter.ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MoreDisplaysAdapter.ViewHolder viewHolder, final int position) {
		final DisplaysShopBean shopBean = listdata.get(position);
		TextView shop_name = viewHolder.shop_name;
		MyGridView list_view = viewHolder.list_view;

		final int finish = shopBean.getFinish();
		final String shopname = shopBean.getShopName();
		shop_name.setText(shopname);

		// que_type may be absent from the inflated layout, in which case findViewById returned
		// null and the label is skipped.
		if (viewHolder.que_type != null) {
			// finish 3 shows the green has_chat text; finish 0 or a negative value shows the red
			// has_un_chat text.
			if (finish > 0) {
				viewHolder.que_type.setTextColor(context.getResources().getColor(R.color.common_text_color_green));
				viewHolder.que_type.setText(TextUtil.getContent(context, R.string.has_chat));
			} else {
				viewHolder.que_type.setTextColor(context.getResources().getColor(R.color.title_name_red));
				viewHolder.que_type.setText(TextUtil.getContent(context, R.string.has_un_chat));
			}
		}

		if (listDataType == 1 && list_view != null) {
			// A recycled holder keeps its grid adapter, so only the shop-specific data is swapped
			// and the grid redrawn, while width and activity keep the values set at creation.
			if (list_view.getAdapter() == null) {
				AdapterDisplaysArea adapter = new AdapterDisplaysArea();
				adapter.setWidth(context.Width);
				adapter.setAct(context);
				adapter.setTaskName(taskName);
				adapter.setShopBean(shopBean);
				adapter.setAreaList(shopBean.getFeedbackareas());
				list_view.setAdapter(adapter);
			} else if (list_view.getAdapter() != null) {
				AdapterDisplaysArea adpt = (AdapterDisplaysArea) list_view.getAdapter();
				adpt.setAreaList(shopBean.getFeedbackareas());
				adpt.setTaskName(taskName);
				adpt.setShopBean(shopBean);
				adpt.notifyDataSetChanged();
			}
		}

		if (listDataType == 0) {
			// shopname and finish are captured for this row, while taskName, taskid and
			// isSearchActive are read from the adapter fields when the click happens; finish
			// travels as a string extra.
			shop_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent tIntent = new Intent(context, ActivityDisplaysWorkbench.class);
					tIntent.putExtra("taskName", taskName);
					tIntent.putExtra("shopname", shopname);
					tIntent.putExtra("taskId", taskid);
					tIntent.putExtra("shopId", shopBean.getShopId());
					tIntent.putExtra("isSearchActive", isSearchActive);
					tIntent.putExtra("finish", finish + "");
					context.startActivity(tIntent);
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return listdata == null ? 0 : listdata.size();
	}

	/**
	 * Looks up each child view once per holder, so binding does not search the view tree again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView shop_name = null;
		private MyGridView list_view = null;
		private RelativeLayout displays_child_shops_layout;
		private TextView que_type;

		public ViewHolder(View convertView) {
			super(convertView);
			this.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
			this.list_view = (MyGridView) convertView.findViewById(R.id.list_view);
			this.displays_child_shops_layout = (RelativeLayout) convertView.findViewById(R.id.displays_child_shops_layout);
			que_type = (TextView) convertView.findViewById(R.id.que_type);
		}
	}

}
