/*
 * Binds shop inspection data into a RecyclerView in one of three modes fixed at construction:
 * report summaries, shop member cards or tracked issues. The ShopMainListType picks both the row
 * layout in onCreateViewHolder and which views ViewHolder looks up, so onBindViewHolder casts each
 * entry to that mode's bean type and touches only that mode's views. Report rows open a web report
 * on tap and offer delete through a long-press popup held in a field shared by all rows. Issue
 * rows open a detail screen carrying the status set by setStatus.
 */
package com.midebex.cjdg.cruiseshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.info.CruiseShopUserBean;
import com.midebex.cjdg.info.ShopCruiseItemInfo;
import com.midebex.cjdg.info.TtSceneTaskFeedback;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterShopMain extends RecyclerView.Adapter<AdapterShopMain.ViewHolder> {
    /**
     * Raw list whose element type must match dataType (CruiseShopReportItemBean,
     * CruiseShopUserBean or ShopCruiseItemInfo), otherwise the casts in onBindViewHolder throw
     * ClassCastException.
     */
    private List listData;
    private Context context;
    private LayoutInflater inflater;
    private ShopMainListType dataType;
    private LikeClick likeClick;
    /**
     * Passed on as the recordsType extra when an issue row is opened; it is "0" unless setStatus
     * changes it.
     */
    private String status = "0";

    /**
     * Receives the row position when delete is chosen from a report row's long-press popup. It is
     * called with no null check, so it must be set before that popup is used.
     */
    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public AdapterShopMain(List listData, Context context, ShopMainListType dataType) {
        this.listData = listData;
        this.context = context;
        this.dataType = dataType;
        inflater = LayoutInflater.from(context);
    }
    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public AdapterShopMain.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The operation type has no layout here, so an adapter built with it gets null from this
        // method.
        if (dataType == ShopMainListType.shopMembers) {
            return new ViewHolder(inflater.inflate(R.layout.item_cruise_shop_report_user, null));
        } else if (dataType == ShopMainListType.IssueTracking) {
            return new ViewHolder(inflater.inflate(R.layout.item_cruiseshop_report_que, null));
        } else if (dataType == ShopMainListType.shopReport) {
            return new ViewHolder(inflater.inflate(R.layout.item_cruiseshop_main_report, null));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataType == ShopMainListType.shopReport) {
            final CruiseShopReportItemBean bean = (CruiseShopReportItemBean) listData.get(position);
            holder.report_info.setText(bean.getSummary());
            holder.report_name.setText(bean.getCode());
            stringSetting(holder.report_score, "得分率：",bean.getScoreRate());
            holder.report_num.setText(bean.getIssueCount()+"个问题");
            // A tap while the delete popup is open only closes it and clears the field, so the
            // following tap opens the report.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop != null) {
                        pop.dismiss();
                        pop = null;
                    } else {
                        skipReport(bean);

                    }

                }

            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // The returned popup is kept in pop so the next tap on any report row
                    // dismisses it. Returning true consumes the long press, so no click is fired
                    // after it.
                    pop = TextUtil.showPopupwindow(holder.itemView, context, new TextUtil.ToDO() {
                        @Override
                        public void callBack() {
                            // position is the one captured when this row was bound.
                            likeClick.onClickListener(position);
                        }
                    }, TextUtil.getContent(context, R.string.delete));
                    return true;
                }


            });
            holder.report_shop_address.setText(bean.getShopName());
            holder.report_tem_name.setText(bean.getTemplateName());


        } else if (dataType == ShopMainListType.shopMembers) {
            final CruiseShopUserBean bean = (CruiseShopUserBean) listData.get(position);
            // A null or empty name falls back to the unnamed string resource.
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.user_name.setText(bean.getName());
            }else {
                holder.user_name.setText(TextUtil.getContent(context, R.string.unname));
            }
            holder.post_name.setText(bean.getUser_post_name());
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHead_pic());
            holder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(context, bean.getSys_user_id());

                }
            });
        } else if (dataType == ShopMainListType.IssueTracking) {
            final ShopCruiseItemInfo bean = (ShopCruiseItemInfo) listData.get(position);
            holder.question_name.setText(bean.getTaskDesc());
            // Shows the type name followed by "#", or an empty text when the type name is empty.
            holder.question_even.setText((UtileUse.notEmpty(bean.getTypeName()) ? bean.getTypeName() + "#" : ""));
            // A deadline of zero or less shows the no-deadline text; any positive value is shown
            // formatted as a short date.
            if (bean.getFeedbackDeadline() > 0) {
                holder.question_time.setText("截止日期：" + UtileUse.toShortDateString(bean.getFeedbackDeadline()));
            } else {
                holder.question_time.setText("无截止日期");
            }
            setTaskState(bean, holder.type_name);

            TtSceneTaskFeedback newFeedBack = bean.getNewFeedBack();
            // The latest feedback's author, avatar and age are shown only when that feedback
            // exists with a count above zero. For example, a count of 3 is placed between the wait
            // string and the people-comment string. Otherwise those views are hidden and the reply
            // line shows the no-answer text.
            if (newFeedBack != null && newFeedBack.getCount() > 0) {
                holder.user_head.setVisibility(View.VISIBLE);
                holder.user_name.setVisibility(View.VISIBLE);
                holder.replay_time.setVisibility(View.VISIBLE);
                ViewUtile.setHeadIcon(context, holder.user_head, newFeedBack.getCreaterHeadPic());
                holder.user_name.setText(newFeedBack.getCreaterName());
                holder.replay_num.setText(TextUtil.getContent(context, R.string.wait) + newFeedBack.getCount() + TextUtil.getContent(context, R.string.plople_comment));
                holder.replay_time.setText(UtileUse.getFromNow(newFeedBack.getCreateTime()));
            } else {
                holder.user_head.setVisibility(View.GONE);
                holder.user_name.setVisibility(View.GONE);
                holder.replay_time.setVisibility(View.GONE);
                holder.replay_num.setText(TextUtil.getContent(context, R.string.no_one_answered_yet));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the task id and this adapter's status as the
                    // recordsType extra.
                    Intent intent = new Intent(context, ActivityCruiseShopQUEDetail.class);
                    intent.putExtra("taskId", bean.getTaskId());
                    intent.putExtra("recordsType", status);
                    context.startActivity(intent);
                }
            });
            // Type "0" gets one logo background; every other value, null included, gets the other.
            if ("0".equals(bean.getType())) {
                holder.cruise_logo.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_cruise_shop_now));
            } else {
                holder.cruise_logo.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_cruise_shop_cruise));
            }


        }
    }

    private void skipReport(CruiseShopReportItemBean bean) {
        // Builds REPORTSERVER?<ACCESSTOKEN key>=<current user's token>&reportId=<id>, reading the
        // token from UserManager at tap time.
        StringBuffer url = new StringBuffer();
        url.append(CruiseCode.REPORTSERVER)
                .append("?")
                .append(CruiseCode.ACCESSTOKEN)
                .append("=")
                .append(UserManager.getUser().getAccessToken())
                .append("&")
                .append("reportId=")
                .append(bean.getId());
        // The context is cast to Activity, so a shopReport adapter must be built with an Activity
        // context. The same title is passed for both the page and the share content; the shared
        // link leaves the user's token out.
        TurnUtile.turnWebViewActAndShareContent((Activity) context, bean.getShopName() + TextUtil.getContent(context, R.string.report), bean.getShopName() + TextUtil.getContent(context, R.string.report), url.toString(), CruiseCode.REPORTSERVER + "?reportId=" + bean.getId(), "", true);
    }

    /**
     * Sets the status badge from isClose first, then from taskState. For an open task ("0"),
     * states 0, 2 and 3 show the no-feedback, to-be-rectified and complete labels, and state 1
     * hides the badge. A closed task ("1") shows the closed label in red. Any other isClose value
     * leaves the badge untouched.
     */
    private void setTaskState(ShopCruiseItemInfo data, TextView type_name) {
        String taskState = data.getTaskState();
        String isClose = data.getIsClose();
        if ("0".equals(isClose)) {
            if ("0"
                    .equals(taskState)) {
                type_name.setText(TextUtil.getContent(context, R.string.no_feedback));
                type_name.setTextColor(context.getResources().getColor(R.color.text_blue));
                type_name.setVisibility(View.VISIBLE);
            } else if ("1".equals(taskState)) {
                type_name.setVisibility(View.INVISIBLE);
            } else if ("2".equals(taskState)) {
                type_name.setText(TextUtil.getContent(context, R.string.to_be_rectified));
                type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
                type_name.setVisibility(View.VISIBLE);
            } else if ("3".equals(taskState)) {
                type_name.setText(TextUtil.getContent(context, R.string.already_complete));
                type_name.setTextColor(context.getResources().getColor(R.color.text_blue));
                type_name.setVisibility(View.VISIBLE);
            } else {
                // 预警
                if (TextUtils.equals("1", data.getIsOverdue()) && !TextUtils.equals("3", taskState)) {
                    // For any other task state the badge is set only when the task is overdue.
                    // Otherwise the badge keeps the text and visibility that the reused view
                    // already had.
                    type_name.setText(TextUtil.getContent(context, R.string.to_be_Overdue));
                    type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
                    type_name.setVisibility(View.VISIBLE);
                }
            }
        } else if ("1".equals(isClose)) {
            type_name.setText(TextUtil.getContent(context, R.string.already_close));
            type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
            type_name.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the fields for the adapter's dataType are looked up in the constructor; the rest
         * stay null for the life of the holder.
         */
        private TextView type_name, question_name, question_even, question_time, replay_num, user_name, replay_time, report_name, report_time, report_score, report_num, report_info, report_shop_address, report_tem_name;
        private CircleImageView user_head, head_icon;
        private ImageView cruise_logo;
        private TextView post_name;

        public ViewHolder(View view) {
            super(view);
            if (dataType == ShopMainListType.shopMembers) {
                user_name = (TextView) view.findViewById(R.id.user_name);
                post_name = (TextView) view.findViewById(R.id.post_name);
                head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            } else if (dataType == ShopMainListType.IssueTracking) {
                question_name = (TextView) view.findViewById(R.id.question_name);
                type_name = (TextView) view.findViewById(R.id.type_name);
                question_even = (TextView) view.findViewById(R.id.question_even);
                question_time = (TextView) view.findViewById(R.id.question_time);
                cruise_logo = (ImageView) view.findViewById(R.id.cruise_logo);
                user_head = (CircleImageView) view.findViewById(R.id.user_head);
                user_name = (TextView) view.findViewById(R.id.user_name);
                replay_num = (TextView) view.findViewById(R.id.replay_num);
                replay_time = (TextView) view.findViewById(R.id.replay_time);
            } else if (dataType == ShopMainListType.shopReport) {
                report_name = (TextView) view.findViewById(R.id.report_name);
                report_time = (TextView) view.findViewById(R.id.report_time);
                report_score = (TextView) view.findViewById(R.id.report_score);
                report_num = (TextView) view.findViewById(R.id.report_num);
                report_info = (TextView) view.findViewById(R.id.report_info);
                report_shop_address = (TextView) view.findViewById(R.id.report_shop_address);
                report_tem_name = (TextView) view.findViewById(R.id.report_tem_name);
            }

        }
    }

    private void stringSetting(TextView textView, String header, String name) {
        // If either part is empty, the view's text is cleared and the method returns early.
        if (TextUtils.isEmpty(header)|| TextUtils.isEmpty(name)){
            textView.setText("");
            return;
        }
        // Example: header "得分率：" and a rate of "85%" give "得分率：85%", with the four header
        // characters in grey and the score in the view's own color. With the exclusive span flags,
        // text inserted at either edge of the header does not take the grey.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(header);
        builder.append(name);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#B9B9B9"));
        builder.setSpan(textSpan, 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(new CircleMovementMethod(context));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return listData == null ? 0 : listData.size();
    }

    /**
     * Set by a report row's long press and cleared by the next tap on any report row.
     */
    private PopupWindow pop;

    /**
     * operation has neither a layout nor a binding branch in this adapter.
     */
    public enum ShopMainListType {
        operation,
        shopMembers,
        IssueTracking,
        shopReport
    }
}
