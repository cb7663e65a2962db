/*
 * Lists inspection reports as rows showing shop name, report code, score and issue count. A tap on
 * a row's content area opens the report in a web view whose URL carries the user's access token. A
 * long press shows a small delete popup above the row, and confirming it calls LikeClick with the
 * row position; the removal itself is left to that listener. setLikeClick must be called before a
 * popup can be confirmed.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class CruiseShopReportAdapter extends RecyclerView.Adapter<CruiseShopReportAdapter.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private List<CruiseShopReportItemBean> listData;
    private LikeClick likeClick;
    public CruiseShopReportAdapter(Context context, List<CruiseShopReportItemBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_cruiseshop_report,null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CruiseShopReportItemBean bean = listData.get(position);
        //店铺
        holder.shop_name.setText(bean.getShopName());
        //报告名称
        holder.report_name.setText(bean.getCode());
        //得分
        stringSetting(holder.report_score,bean.getScore()+ TextUtil.getContent(context, R.string.minute),"/"+bean.getSourceScore()+TextUtil.getContent(context, R.string.minute));
        //问题
        if (UtileUse.notEmpty(bean.getIssueCount())){
            stringSetting(holder.report_num,bean.getIssueCount()+"",TextUtil.getContent(context, R.string.count_question));
        }else {
            stringSetting(holder.report_num,"0",TextUtil.getContent(context, R.string.count_question));
        }
        //控制条目进行绑定监听
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipReport(bean);
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupwindow(holder.content,context,position);
                // Returning true consumes the long press, so on release the click listener does
                // not run.
                return true;
            }
        });
    }

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    /**
     * Builds a focusable popup 50 dp wide and 35 dp tall that holds the delete label. Tapping the
     * label reports the position to likeClick first and then dismisses the popup.
     */
    public void showPopupwindow(View view, Context context, final int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.message_chose_popup, null);
        LinearLayout itemCopyContent = contentView
                .findViewById(R.id.message_chose_copy);

        TextView popText = contentView.findViewById(R.id.tv_popup);
        popText.setText(TextUtil.getContent(context,R.string.delete));
        final PopupWindow pop = new PopupWindow(contentView,
                UtileUse.dip2px(50), UtileUse.dip2px(35), true);
        itemCopyContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                likeClick.onClickListener(position);
                pop.dismiss();
            }
        });

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A background is set together with outside touchability so that a touch outside the popup
        // closes it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // The x offset puts the popup's left edge at the middle of the anchor. The y offset starts
        // at the anchor's bottom, moves up by its height, then up one more popup height. For a 300
        // px anchor where 35 dp is 105 px, y is -405.
        pop.showAsDropDown(view, view.getWidth()/2,  -view.getHeight()-UtileUse.dip2px(35));
    }

    private void skipReport(CruiseShopReportItemBean bean) {
        if(MyConst.DOMAIN_API.contains("http://report-test.example/")){
            MyConst.DOMAIN_CRUISE_REPORT_API =  "http://report-test.example:8080/h5-mb-collections";
        }
        // Loads REPORTSERVER?accessToken=<token>&reportId=<id>, and passes a second URL with only
        // reportId beside it. The context is cast to Activity, so the adapter must be built with
        // an Activity.
        StringBuffer buffer = new StringBuffer();
        buffer.append(CruiseCode.REPORTSERVER);
        buffer.append("?" + CruiseCode.ACCESSTOKEN + "=" + UserManager.getUser().getAccessToken() + "&");
        buffer.append("reportId=" + bean.getId());
        TurnUtile.turnWebViewActAndShareContent((Activity)context, bean.getShopName()+ TextUtil.getContent(context, R.string.report ),bean.getShopName()+ TextUtil.getContent(context, R.string.report ),
                buffer.toString(), CruiseCode.REPORTSERVER + "?reportId=" + bean.getId(),"",true);
    }

    /**
     * Unlike the night adapter's version, this has no empty check and always writes, so pr must
     * not be null. pr is colored text_blue.
     */
    private void stringSetting(TextView textView, String pr,String su){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(pr);
        builder.append(su);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)),0,pr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(new CircleMovementMethod(context));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    /**
     * content is the clickable area that receives the tap and long-press listeners; the other four
     * views only show text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView shop_name;
        private TextView report_name;
        private TextView report_score;
        private TextView report_num;
        private RelativeLayout content;
        public ViewHolder(View itemView) {
            super(itemView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            report_name = (TextView) itemView.findViewById(R.id.report_name);
            report_score = (TextView) itemView.findViewById(R.id.report_score);
            report_num = (TextView) itemView.findViewById(R.id.report_num);
            content = (RelativeLayout) itemView.findViewById(R.id.content);
        }
    }
}
