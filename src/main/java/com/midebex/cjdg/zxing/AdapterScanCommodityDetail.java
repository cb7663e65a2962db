/*
 * Shows a product's attribute list in a RecyclerView, inflating one adapter_commodity_detail row
 * for each InfoAttribute in the list it is given. onBindViewHolder picks the row style from the
 * attribute's type. The adapter keeps the caller's list and reads it on every bind, so the caller
 * must notify the adapter after changing that list.
 */
package com.midebex.cjdg.zxing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoAttribute;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.webview.BaseWebview;

import java.util.List;

public class AdapterScanCommodityDetail extends RecyclerView.Adapter<AdapterScanCommodityDetail.ViewHolder>
		implements View.OnClickListener {

	Context context;
	List<InfoAttribute> list;

	public AdapterScanCommodityDetail(Context context, List<InfoAttribute> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_commodity_detail, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		InfoAttribute info = list.get(position);
		// Type 1 gets a single text line such as "Color:Red". Every other type shows the name in
		// its own view and loads the value as text into the web view.
		if (info.getAttrType() == 1) {
			holder.commodity_content.setVisibility(View.VISIBLE);
			holder.linear.setVisibility(View.GONE);
			holder.commodity_content.setText(info.getAttrName() + ":" + info.getAttrValue());
		} else {
			holder.commodity_content.setVisibility(View.GONE);
			holder.linear.setVisibility(View.VISIBLE);
			holder.commodity_name.setText(info.getAttrName());
			// An empty value hides the web view, so a stale value from a recycled row is never
			// left showing.
			if (UtileUse.notEmpty(info.getAttrValue())) {
				holder.commodity_web.setVisibility(View.VISIBLE);
				holder.commodity_web.loadText(info.getAttrValue());
			} else {
				holder.commodity_web.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Registered as a click listener, but clicks are ignored.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Looks up each row's views once, so binding does no findViewById calls.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView commodity_content, commodity_name;
		BaseWebview commodity_web;
		LinearLayout linear;

		public ViewHolder(View itemView) {
			super(itemView);
			commodity_content = (TextView) itemView.findViewById(R.id.commodity_content);
			commodity_name = (TextView) itemView.findViewById(R.id.commodity_name);
			commodity_web = (BaseWebview) itemView.findViewById(R.id.commodity_web);
			linear = (LinearLayout) itemView.findViewById(R.id.linear);
		}

	}

}
