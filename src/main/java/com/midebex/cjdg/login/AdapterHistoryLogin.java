/*
 * Shows a list of past logins, one row per InfoLoginHistory, with the device name, the login time
 * and a status marker. The list is kept by reference and not copied, so the caller changes it and
 * notifies the adapter itself; getItemCount reads its current size on each call.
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
import com.midebex.cjdg.login.info.InfoLoginHistory;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

public class AdapterHistoryLogin extends RecyclerView.Adapter<AdapterHistoryLogin.ViewHolder> {
	Context context;
	List<InfoLoginHistory> list;

	public AdapterHistoryLogin(Context context, List<InfoLoginHistory> list){
		this.context=context;
		this.list=list;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_login_history, null);
		ViewHolder viewHolder=new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		InfoLoginHistory info=list.get(position);
		// When no phone version is recorded, the name falls back on the system type: "0" shows
		// "iPhone", and any other value, null included, shows the Android label.
		if (UtileUse.notEmpty(info.getPhoneVersion())){
			holder.phone_model.setText(info.getPhoneVersion());
		}else {
			if ("0".equals(info.getSystemType())){
				holder.phone_model.setText("iPhone");
			}else {
				holder.phone_model.setText("Android手机");
			}
		}
		holder.login_time.setText(info.getCreateTime());

		// Every branch sets lock_tv's visibility because holders are recycled; a holder that
		// showed status 1 and is reused for status 2 would otherwise keep its lock label. Statuses
		// 0 and 1 both get the abnormal label and icon, only 1 adds the lock label, and any other
		// value counts as normal.
		if (info.getDeviceStatus()==0){
			holder.abnormal_tv.setText("异常切换");
			holder.abnormal_point.setBackgroundResource(R.drawable.shap_abnormal_icon);
			holder.lock_tv.setVisibility(View.GONE);
		}else if (info.getDeviceStatus()==1){
			holder.lock_tv.setText("账号锁定");
			holder.lock_tv.setVisibility(View.VISIBLE);
			holder.abnormal_tv.setText("异常切换");
			holder.abnormal_point.setBackgroundResource(R.drawable.shap_abnormal_icon);
		} else {
			holder.lock_tv.setVisibility(View.GONE);
			holder.abnormal_tv.setText("正常");
			holder.abnormal_point.setBackgroundResource(R.drawable.shap_normal_icon);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * abnormal_point is a TextView used only for its background drawable.
		 */
		TextView phone_model,abnormal_tv,login_time,lock_tv,abnormal_point;
		public ViewHolder(@NonNull View view) {
			super(view);
			phone_model=view.findViewById(R.id.phone_model);
			login_time=view.findViewById(R.id.login_time);
			abnormal_point=view.findViewById(R.id.abnormal_point);
			abnormal_tv=view.findViewById(R.id.abnormal_tv);
			lock_tv=view.findViewById(R.id.lock_tv);
		}
	}
}
