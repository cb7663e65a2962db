/*
 * Binds a list of ProfessionalBean rows into a RecyclerView, showing each task's title and how
 * long ago it was created. Rows of task type "48" also get a logo, a status label and a tap that
 * opens ActivityCruiseShopQueFeedback for that task. The list is held by reference, so the owner
 * changes it in place and then notifies the adapter. The last row can show a load-more button,
 * controlled by showLoadBtn. Tapping that button reveals a loading view and calls the registered
 * OnLoadMoreProfessionalListener.
 */
package com.midebex.cjdg.professionals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopQueFeedback;
import com.midebex.cjdg.info.ProfessionalBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

//质检列表Adapter
public class AdapterQUEProfessionalSearch extends
		RecyclerView.Adapter<AdapterQUEProfessionalSearch.ViewHolder> {

	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, and a
	 * null list gives zero items.
	 */
	private List<ProfessionalBean> list;
	private Context context;
	private boolean isLoadBtn;//是否展示加载更多按钮
	private OnLoadMoreProfessionalListener onLoadMoreProfessional;//加载更多监听接口

	/**
	 * Only the last row's bind reads this flag, so an already visible last row changes only after
	 * it is rebound.
	 */
	public void showLoadBtn(boolean isNoContent) {
		this.isLoadBtn = isNoContent;
	}

	/**
	 * 加载更多回调接口
	 */
	public void setOnLoadMoreProfessional(OnLoadMoreProfessionalListener onLoadMoreWrightListener) {
		this.onLoadMoreProfessional = onLoadMoreWrightListener;
	}

	/**
	 * The inflater is built once here. context is also used later to read resources and start
	 * activities from row taps.
	 */
	public AdapterQUEProfessionalSearch(List<ProfessionalBean> list, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView question_name;
		private TextView type_name;
		private TextView question_even;
		private TextView question_time;
		private ImageView cruise_logo;
		private LinearLayout load_more_view;
		private RelativeLayout load_more_rel;

		public ViewHolder(View itemView) {
			super(itemView);
			question_name = (TextView) itemView.findViewById(R.id.question_name);
			type_name = (TextView) itemView.findViewById(R.id.type_name);
			question_even = (TextView) itemView.findViewById(R.id.question_even);
			question_time = (TextView) itemView.findViewById(R.id.question_time);
			cruise_logo = (ImageView) itemView.findViewById(R.id.cruise_logo);
			load_more_rel = (RelativeLayout) itemView.findViewById(R.id.load_more_rel);
			load_more_view = (LinearLayout) itemView.findViewById(R.id.load_more_view);
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		// Inflates with no parent view, unlike AdapterReportSearch, which passes viewGroup with
		// attachToRoot false.
		return new ViewHolder(inflater.inflate(
				R.layout.item_professional_search, null));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ProfessionalBean bean = list.get(position);
		holder.question_name.setText(bean.getTaskTitle());
		// A null create time clears the text, so a reused view does not show another row's time.
		// Otherwise the epoch milliseconds from getTime() are formatted by UtileUse.getFromNow.
		if (bean.getCreateTime() != null) {
			holder.question_time.setText(UtileUse.getFromNow(bean.getCreateTime().getTime()));
		}else if (bean.getCreateTime() == null) {
			holder.question_time.setText("");
		}
		final String currentTaskType = bean.getTaskType();
		// The finish flag is captured as final because both the click listener's isComplate extra
		// and the status label read it.
		final String flag=bean.getFinishFlag();
		//判断当前的质检类型是否是48闪电通质检类型
		if(!TextUtils.isEmpty(currentTaskType) && "48".equals(currentTaskType)){
			//显示icon图标
			holder.cruise_logo.setVisibility(View.VISIBLE);
			// Only type 48 rows get the logo and the click listener.
			holder.itemView.setClickable(true);
			holder.cruise_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_cruise_backgroud));
			//点击可以进入对应的质检详情
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// taskId carries getRelElementIds. istaskskip is always true, while isComplate
					// is added only for flag "5", so for other flags the receiver finds it absent.
					Intent intent=new Intent(context, ActivityCruiseShopQueFeedback.class);
					intent.putExtra("taskId", bean.getRelElementIds());
					if(!TextUtils.isEmpty(flag) && "5".equals(flag)){
						//表示返回值不为空~并且当前的状态为待验收~那么此时是查看
						intent.putExtra("isComplate",true);
					}
					intent.putExtra("istaskskip", true);
					context.startActivity(intent);
				}
			});
			//设置对应的状态
			setTaskState(flag,holder.type_name);
		}

		// Rows other than the last hide both load views, which resets a reused view that was
		// last-row before. For example, with 10 rows and isLoadBtn true, only position 9 shows the
		// button, and its loading view stays hidden until tapped.
		if (position == list.size() - 1 && !isLoadBtn) {
			holder.load_more_rel.setVisibility(View.GONE);
			holder.load_more_view.setVisibility(View.GONE);
		}else if (position == list.size() - 1 && isLoadBtn){
			//最后一项且需要加载更多时显示加载按钮
			holder.load_more_rel.setVisibility(View.VISIBLE);
			holder.load_more_view.setVisibility(View.GONE);
		}else if (position != list.size() - 1){
			holder.load_more_view.setVisibility(View.GONE);
			holder.load_more_rel.setVisibility(View.GONE);
		}
		//点击加载更多时显示加载中视图
		holder.load_more_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered the tap does nothing. Once shown, the loading view
				// stays visible until this row is bound again.
				if (onLoadMoreProfessional != null) {
					holder.load_more_view.setVisibility(View.VISIBLE);
					//加载更多按钮点击之后触发对应的回调接口~进行对应的页面加载
					onLoadMoreProfessional.onLoadMore();
				}
			}
		});
		// Only rows with a non-empty type other than "48" hide the logo and turn off clicks here.
		if(!TextUtils.isEmpty(currentTaskType) && !"48".equals(currentTaskType)){
			holder.cruise_logo.setVisibility(View.GONE);
			holder.itemView.setClickable(false);
		}
	}

	/***
	 * 设置对应的状态
	 * @param holder_status  状态码
	 * @param tvTaskState_text 对应要设置状态的控件
	 */
	private void setTaskState(String holder_status, TextView tvTaskState_text) {
		// Flags "2" and "3" both show the complete text, and "5" shows the pending review text,
		// each with its own fixed color. Any other flag, empty or null, leaves the label
		// untouched.
		if (!TextUtils.isEmpty(holder_status) && ("2".equals(holder_status)|| "3".equals(holder_status))) {
			tvTaskState_text.setText(TextUtil.getContent(context,R.string.complete));
			tvTaskState_text.setTextColor(Color.parseColor("#707070"));
		}else if(!TextUtils.isEmpty(holder_status) && "5".equals(holder_status)){
			//表示处于待验收阶段
			tvTaskState_text.setText(TextUtil.getContent(context,R.string.pending_review));
			tvTaskState_text.setTextColor(Color.parseColor("#0099FF"));
		}

	}

	@Override
	public int getItemCount() {
		// A null list reports zero items, so onBindViewHolder is never reached for it.
		if (list != null) {
			return list.size();
		} else {
			return 0;
		}
	}

	/**
	 * 加载更多按钮
	 */
	public interface OnLoadMoreProfessionalListener {
		/**
		 * Runs from the load-more button's click listener, on the thread that handles view clicks.
		 */
		void onLoadMore();
	}
}
