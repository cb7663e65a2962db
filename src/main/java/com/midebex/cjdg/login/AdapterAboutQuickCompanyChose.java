/*
 * RecyclerView adapter that shows one company name per row for the quick-login company choice. It
 * keeps the list it was given by reference, so the activity and adapter share the same entries. A
 * listener set through setItemClick gets the position of the tapped row.
 */
package com.midebex.cjdg.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterAboutQuickCompanyChose extends RecyclerView.Adapter<AdapterAboutQuickCompanyChose.ViewHolder> {

	private Context context;
	private List<QuickLoginCompanyInfo.CompanyInfo> list;

	//公司选中接口
	private LikeClick itemClick;

	public void setItemClick(LikeClick itemClick) {
		this.itemClick = itemClick;
	}

	public AdapterAboutQuickCompanyChose(Context context, List<QuickLoginCompanyInfo.CompanyInfo> list) {
		this.context = context;
		this.list = list;
	}


	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflating against the parent without attaching keeps the row root's layout params;
		// RecyclerView attaches the view itself.
		View v = LayoutInflater.from(context).inflate(R.layout.adapter_quick_login_company_chose, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		QuickLoginCompanyInfo.CompanyInfo companyInfo = list.get(position);
		holder.tv_company_name.setText(companyInfo.getName());


		// Each bind replaces the recycled row's listener with one that captures this bind's
		// position, so a tap reports the index last bound to that row.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before setItemClick is called are ignored.
				if (itemClick != null) {
					itemClick.onClickListener(position);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_company_name;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tv_company_name = itemView.findViewById(R.id.tv_company_name);
		}

	}
}
