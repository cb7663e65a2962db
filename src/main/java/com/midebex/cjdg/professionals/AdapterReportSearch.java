/*
 * Shows CruiseShopReportItemBean reports in a RecyclerView with code, creation time, issue count
 * and score. In the issue count and the score, only the leading value is drawn in the highlight
 * color. Tapping a row builds a report URL holding the user's access token and the report id, then
 * opens it in a web view with share content through TurnUtile. A share link without the token is
 * passed along as well. The last row can show a load-more button, controlled by setLoadBtn; a tap
 * reveals a loading view and calls OnLoadMoreReportListener.
 */
package com.midebex.cjdg.professionals;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.CruiseCode;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

/**
 * 闪电通报告列表adapter
 */
public class AdapterReportSearch extends RecyclerView.Adapter<AdapterReportSearch.ViewHolder> {

	/**
	 * Held by reference; the owner changes it and notifies the adapter. A null list gives zero
	 * items.
	 */
	private List<CruiseShopReportItemBean> list;
	private Context context;
	private LayoutInflater inflater;
	private boolean isLoadBtn;
	private OnLoadMoreReportListener onLoadMoreReportListener;

	/**
	 * 加载更多回调接口
	 */
	public interface OnLoadMoreReportListener{
		/**
		 * Called when the last row's load-more button is tapped, after its loading view is made
		 * visible.
		 */
		void onLoadMoreReport();
	}


	/**
	 * 设置加载更多回调接口
	 */
	public void setOnLoadMoreReportListener(OnLoadMoreReportListener onLoadMoreReportListener) {
		this.onLoadMoreReportListener = onLoadMoreReportListener;
	}


    /**
     * context is kept both for resources and for the Activity cast in skipReport.
     */
    public AdapterReportSearch(List<CruiseShopReportItemBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

	/***
	 * 暴露给外部调用是否设置加载按钮是否显示
	 */
	public void setLoadBtn(boolean loading) {
		// Read only while the last row binds, so a change appears once that row is rebound.
		this.isLoadBtn = loading;
	}

	@Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing viewGroup with attachToRoot false applies the item root's layout parameters and
        // leaves attaching to RecyclerView.
        return new ViewHolder(inflater.inflate(
                R.layout.item_professional_report, viewGroup, false));
    }

	@Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    	final CruiseShopReportItemBean bean = list.get(position);
		// The report code is used as the title, and the create time is shown as the string the
		// bean holds.
		holder.report_name.setText(bean.getCode());
		holder.report_time.setText(bean.getCreateTime());
			 // When UtileUse.notEmpty rejects the count, "0" is shown. Either way the number is
			 // the highlighted part and the count_question text follows it.
			 if (UtileUse.notEmpty(bean.getIssueCount())) {
				stringSetting(holder.report_num, bean.getIssueCount()+"", TextUtil.getContent(context, R.string.count_question));
			}else {
				stringSetting(holder.report_num, "0", TextUtil.getContent(context, R.string.count_question));
			}
		// The score plus its unit is the highlighted head, and "/" plus the source score and unit
		// is the plain tail. For example, a score of 85 out of 100 reads "85" and the unit in the
		// highlight color, then "/100" and the unit in plain text.
		stringSetting(holder.report_score, bean.getScore()+TextUtil.getContent(context, R.string.minute), "/"+bean.getSourceScore()+TextUtil.getContent(context, R.string.minute));
		// Same last-row rule as the list's other adapter: only the last row shows the button, and
		// only when isLoadBtn is true. All other rows hide both views to reset reused holders.
		if (position == list.size() - 1 && !isLoadBtn) {
			holder.load_more_rel.setVisibility(View.GONE);
			holder.load_more_view.setVisibility(View.GONE);
		}else if (position == list.size() - 1 && isLoadBtn){
			//最后一项且需要加载更多时显示加载按钮
			holder.load_more_rel.setVisibility(View.VISIBLE);
			holder.load_more_view.setVisibility(View.GONE);
		}else if (position != list.size() - 1){
			holder.load_more_rel.setVisibility(View.GONE);
			holder.load_more_view.setVisibility(View.GONE);
		}
		//点击加载更多时显示加载中视图
		holder.load_more_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a registered listener the tap is ignored. The loading view stays visible
				// until this row binds again.
				if (onLoadMoreReportListener != null) {
					holder.load_more_view.setVisibility(View.VISIBLE);
					//加载更多按钮点击之后触发对应的回调接口~进行对应的页面加载
					onLoadMoreReportListener.onLoadMoreReport();
				}
			}
		});
		// Each bind replaces the row listener, so a tap always opens the report of the bean bound
		// last.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipReport(bean);
			}
		});


	}

	/***
	 * 跳转到h5报告页面
	 * @param bean  bean对象
	 */
	private void skipReport(CruiseShopReportItemBean bean) {
		// Produces REPORTSERVER, then "?", the ACCESSTOKEN key, "=", the user's token,
		// "&reportId=" and the bean id. For example, id 7 gives a URL ending in "&reportId=7".
		StringBuffer buffer = new StringBuffer();
		buffer.append(CruiseCode.REPORTSERVER);
		buffer.append("?");
		buffer.append(CruiseCode.ACCESSTOKEN);
		buffer.append("=");
		buffer.append(UserManager.getUser().getAccessToken());
		buffer.append("&");
		buffer.append("reportId=");
		buffer.append(bean.getId());

		String content = buffer.toString();
		// context must be an Activity or this cast throws. The shop name plus report text is
		// passed twice; the shared link is the URL without the user's token.
		TurnUtile.turnWebViewActAndShareContent((Activity)context,
				bean.getShopName()+
						TextUtil.getContent(context, R.string.report),
				bean.getShopName()+
						TextUtil.getContent(context, R.string.report),
				content, CruiseCode.REPORTSERVER + "?reportId=" + bean.getId(), ""  , true);
	}


	/**
	 * Appends both strings and colors only the first, from index 0 to string.length(), with
	 * R.color.text_blue. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking
	 * the color. For example, "3" plus the count label colors just "3". A CircleMovementMethod is
	 * also set on the view.
	 */
	private void stringSetting(TextView textView,String string,String string2){
		SpannableStringBuilder style=new SpannableStringBuilder();
		style.append(string);
		style.append(string2);
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText( style);
		textView.setMovementMethod(new CircleMovementMethod(context));
	}
	
	@Override
	public int getItemCount() {
		// A null list reports zero items.
		if (list != null) {
			return list.size();
		} else
			return 0;
	}


	/**
	 * Looks up each child view once, when the holder is created, so binds only set values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView report_name;
		private TextView report_time;
		private TextView report_score;
		private TextView report_num;
		private LinearLayout load_more_view;
		private RelativeLayout load_more_rel;

		public ViewHolder(View itemView) {
			super(itemView);
			report_name=(TextView)itemView.findViewById(R.id.report_name);
			report_time=(TextView)itemView.findViewById(R.id.report_time);
			report_score=(TextView)itemView.findViewById(R.id.report_score);
			report_num=(TextView)itemView.findViewById(R.id.report_num);
			load_more_rel = (RelativeLayout) itemView.findViewById(R.id.load_more_rel);
			load_more_view = (LinearLayout) itemView.findViewById(R.id.load_more_view);
		}

	}

}
