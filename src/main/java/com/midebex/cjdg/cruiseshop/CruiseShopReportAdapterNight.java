/*
 * Binds cruise-shop inspection report rows into a RecyclerView using the night item layout:
 * summary, code, score rate, issue count, shop name and template name. Tapping a row builds a
 * report page address from CruiseCode.REPORTSERVER, the user's access token and the report id,
 * then opens it through TurnUtile in a web view with share text. Long-pressing a row shows a small
 * popup with a delete entry, and tapping it hands that row's position to the LikeClick set through
 * setLikeClick.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

public class CruiseShopReportAdapterNight extends RecyclerView.Adapter<CruiseShopReportAdapterNight.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference as given, not copied, so the owner's changes appear after a notify call;
     * null is allowed and gives zero rows.
     */
    private List<CruiseShopReportItemBean> listData;
    /**
     * Receives the row position when the popup's delete entry is tapped; it must be set before
     * such a tap, because the click handler calls it with no null check.
     */
    private LikeClick likeClick;

    public CruiseShopReportAdapterNight(Context context1, List<CruiseShopReportItemBean> listData1) {
        this.context = context1;
        this.listData = listData1;
        this.inflater = LayoutInflater.from(context1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout content;
        private TextView report_info;
        private TextView report_name;
        private TextView report_num;
        private TextView report_score;
        private TextView shop_name;
        private TextView report_shop_address;
        private TextView report_tem_name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            this.report_name = (TextView) itemView.findViewById(R.id.report_name);
            this.report_score = (TextView) itemView.findViewById(R.id.report_score);
            this.report_num = (TextView) itemView.findViewById(R.id.report_num);
            this.content = (RelativeLayout) itemView.findViewById(R.id.content);
            this.report_info = (TextView) itemView.findViewById(R.id.report_info);
            report_shop_address = itemView.findViewById(R.id.report_shop_address);
            report_tem_name = itemView.findViewById(R.id.report_tem_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflated root gets no layout params from the RecyclerView, so
        // layout attributes on the item layout's root that need a parent are not applied.
        return new ViewHolder(this.inflater.inflate(R.layout.item_cruiseshop_report_night, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CruiseShopReportItemBean bean = this.listData.get(position);
        holder.report_info.setText(bean.getSummary());
        holder.report_name.setText(bean.getCode());
        // The label is drawn gray and the rate follows it. If the rate is empty, the view is
        // cleared.
        stringSetting(holder.report_score, "得分率：", bean.getScoreRate());
        // The count is joined to a fixed suffix, so a count of 3 shows as 3 followed by that
        // suffix.
        holder.report_num.setText(bean.getIssueCount() + "个问题");
        holder.content.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CruiseShopReportAdapterNight.this.skipReport(bean);
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                // The position is the one captured when the row was bound, and it is what
                // LikeClick receives on delete.
                showPopupwindow(holder.content, context, position);

                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                return true;
            }
        });
        holder.report_shop_address.setText(bean.getShopName());
        holder.report_tem_name.setText(bean.getTemplateName());
    }

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public void showPopupwindow(View parent, Context context, int position) {
        View viewPopu = LayoutInflater.from(context).inflate(R.layout.message_chose_popup, null);
        LinearLayout lin_Copy = viewPopu.findViewById(R.id.message_chose_copy);
        TextView tv_copy = viewPopu.findViewById(R.id.tv_popup);
        tv_copy.setText(TextUtil.getContent(context, R.string.delete));
        // The popup is 50 by 35 dp and focusable, so it takes key input such as back while shown.
        final PopupWindow pop = new PopupWindow(viewPopu, UtileUse.dip2px(50.0f), UtileUse.dip2px(35.0f), true);
        lin_Copy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                likeClick.onClickListener(position);
                pop.dismiss();
            }
        });

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // A background drawable is set so that the outside-touchable flag below takes effect and
        // taps outside the popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setOutsideTouchable(true);
        // The x offset starts the popup at the row's horizontal middle, and the y offset moves it
        // from below the row to just above its top. Example: for a 1080 by 200 px row at density
        // 3, 35 dp is 105 px, so x = 540 and y = -200 - 105 = -305.
        pop.showAsDropDown(parent, parent.getWidth() / 2, -parent.getHeight() - UtileUse.dip2px(35.0f));

    }

    private void skipReport(CruiseShopReportItemBean bean) {
        // When the API domain contains this host, the shared report API domain in MyConst is
        // overwritten, which changes it for all code that reads it afterwards.
        if (MyConst.DOMAIN_API.contains("http://it.demo.example/")) {
            MyConst.DOMAIN_CRUISE_REPORT_API = "http://it.demo.example:8080/h5-mb-collections";
        }
        // The result has the form REPORTSERVER?<token key>=<token>&reportId=<id>.
        StringBuffer sbHttp = new StringBuffer();
        sbHttp.append(CruiseCode.REPORTSERVER);
        sbHttp.append("?");
        sbHttp.append(CruiseCode.ACCESSTOKEN);
        sbHttp.append("=");
        sbHttp.append(UserManager.getUser().getAccessToken());
        sbHttp.append("&");
        sbHttp.append("reportId=");
        sbHttp.append(bean.getId());
        String http = sbHttp.toString();
        // The adapter's context must be an Activity or this cast throws. The share link is the
        // page's URL without the user's token.
        TurnUtile.turnWebViewActAndShareContent((Activity) this.context, bean.getShopName() + TextUtil.getContent(context, R.string.report), bean.getShopName() + TextUtil.getContent(context, R.string.report), http, CruiseCode.REPORTSERVER + "?reportId=" + bean.getId(), "", true);
    }

    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        if (this.listData != null) {
            return this.listData.size();
        }
        return 0;
    }

    private void stringSetting(TextView view, String s1, String s2) {
        // Both label and value must be non-empty; a null or empty rate clears the view instead.
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s1);
            builder.append(s2);
            // Only the label's characters, from 0 to its length, are grayed. For the 4-character
            // label and a rate of 85%, characters 0 to 3 are gray and the rate keeps the view's
            // own color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
            view.setMovementMethod(new CircleMovementMethod(this.context));
        } else {
            view.setText("");
        }
    }
}
