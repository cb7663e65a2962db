/*
 * Binds one of three night-themed shop lists in a RecyclerView: shop members, issue tracking
 * entries or inspection reports. The list kind is chosen once by the ShopMainListType passed to
 * the constructor. That type picks the row layout in onCreateViewHolder, the views the ViewHolder
 * looks up, and the bean class onBindViewHolder casts each element to, so the list must hold only
 * beans of the matching class. Report rows open a web report on tap and show a delete popup on
 * long press, which reports the row through LikeClick. Issue rows open the issue detail screen
 * with the status set by setStatus, and member avatars open that member's profile.
 */
package com.midebex.cjdg.cruiseshop;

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

public class AdapterShopMainNight extends RecyclerView.Adapter<AdapterShopMainNight.ViewHolder> {
    /**
     * Untyped so one adapter can hold any of the three bean classes; each element's class must
     * match dataType or the casts in onBindViewHolder throw ClassCastException.
     */
    private List listData;
    private Context context;
    private LayoutInflater inflater;
    private ShopMainListType dataType;
    /**
     * Sent as the recordsType extra when an issue row opens its detail screen; stays "0" until
     * setStatus is called.
     */
    private String status = "0";
    private LikeClick likeClick;
    /**
     * Last delete popup opened by a long press on a report row. It is shared by every row, so
     * while it is non-null the next tap on any report row only dismisses it instead of opening a
     * report.
     */
    private PopupWindow pop;
    public AdapterShopMainNight(List listData, Context context, ShopMainListType dataType) {
        this.listData = listData;
        this.context = context;
        this.dataType = dataType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before a report row's delete popup is confirmed, because the popup callback
     * calls likeClick directly.
     */
    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows dataType rather than viewType, since every row in one adapter is the
        // same kind.
        if (dataType == ShopMainListType.shopMembers) {
            //店铺人员列表
            return new ViewHolder(inflater.inflate(R.layout.item_cruise_shop_report_user, null));
        } else if (dataType == ShopMainListType.IssueTracking) {
            //问题跟踪列表
            return new ViewHolder(inflater.inflate(R.layout.item_cruiseshop_report_que_night, null));
        } else if (dataType == ShopMainListType.shopReport) {
            //店铺巡检报告列表
            return new ViewHolder(inflater.inflate(R.layout.item_cruiseshop_main_report_night, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataType == ShopMainListType.shopReport) {
            //店铺巡检报告
            final CruiseShopReportItemBean bean = (CruiseShopReportItemBean) listData.get(position);
            //设置内容摘要
            holder.report_info.setText(bean.getSummary());
            //报告名称
            holder.report_name.setText(bean.getCode());
            //报告得分率
            holder.report_score.setText("");
            // The view is cleared first because stringSetting changes nothing when the score rate
            // is empty, so a recycled row would otherwise keep the previous item's score.
            stringSetting(holder.report_score, "得分率：", bean.getScoreRate());
            //问题数
            holder.report_num.setText(bean.getIssueCount() + "个问题");
            //控制条目进行绑定监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that arrives while a delete popup is tracked closes it and clears the
                    // field, and does nothing else; only a tap with no popup tracked opens the
                    // report.
                    if(pop!=null){
                        pop.dismiss();
                        pop = null;
                    }else {
                        skipReport(bean);
                    }
                }
            });
            //统一显示店铺地址
            holder.report_shop_address.setText(bean.getShopName());
            //显示巡检模板名称
            holder.report_tem_name.setText(bean.getTemplateName());
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The callback hands likeClick the position captured when this row was bound.
                    // The returned popup is kept in pop so that the next tap dismisses it.
                    pop = TextUtil.showPopupwindow(holder.itemView, context, new TextUtil.ToDO() {
                        @Override
                        public void callBack() {
                            likeClick.onClickListener(position);
                        }
                    }, TextUtil.getContent(context, R.string.delete));
                    return true;
                }
            });
        } else if (dataType == ShopMainListType.shopMembers) {
            //店铺人员
            final CruiseShopUserBean bean = (CruiseShopUserBean) listData.get(position);
            // An empty or null name shows the unnamed-user string, so the text is always rewritten
            // on a recycled row.
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.user_name.setText(bean.getName());
            } else {
                holder.user_name.setText(TextUtil.getContent(context, R.string.unname));
            }
            holder.post_name.setText(bean.getUser_post_name());
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHead_pic());
            holder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the avatar is clickable; it opens the profile for the member's system
                    // user id.
                    TurnUtile.turnUserInfo(context, bean.getSys_user_id());
                }
            });
        } else if (dataType == ShopMainListType.IssueTracking) {
            //待反馈
            final ShopCruiseItemInfo bean = (ShopCruiseItemInfo) listData.get(position);
            //任务描述
            holder.question_name.setText(bean.getTaskDesc());
            //问题类别名称
            holder.question_even.setText("#" + bean.getTypeName());
            holder.question_time.setText(UtileUse.getFromNow(bean.getCreateTime()));
            //问题状态显示
            setTaskState(bean, holder.type_name);
            // With a positive count the row shows the latest replier's avatar, name and relative
            // time, plus a count line: for a count of 3 that is the wait string, then "3", then
            // the comment string. With null feedback or a count of 0, those three views are hidden
            // and the count line shows the no-answer text instead.
            final TtSceneTaskFeedback newFeedBack = bean.getNewFeedBack();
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
            // status is read when the row is tapped, not when it is bound, so a later setStatus
            // also applies to rows already on screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转问题详情
                    Intent intent = new Intent(context, ActivityCruiseShopQUEDetail.class);
                    intent.putExtra(CruiseCode.TASKID, bean.getTaskId());
                    intent.putExtra("recordsType", status);
                    context.startActivity(intent);
                }
            });
            // Any type other than "0", including null, gets the free-inspection background,
            // because the comparison is "0".equals(type).
            if ("0".equals(bean.getType())) {
                //即时巡店
                holder.cruise_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_cruise_shop_now));
            } else {
                //自由巡店
                holder.cruise_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_cruise_shop_cruise));
            }
        }
    }

    /**
     * Loads REPORTSERVER?accessToken=<token>&reportId=<id>, and passes a second URL with only
     * reportId beside it. The title and the share title are both the shop name followed by the
     * report string. The context is cast to Activity, so the adapter must be built with an
     * Activity.
     */
    private void skipReport(CruiseShopReportItemBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(CruiseCode.REPORTSERVER);
        buffer.append("?" + CruiseCode.ACCESSTOKEN + "=" + UserManager.getUser().getAccessToken() + "&");
        buffer.append("reportId=" + bean.getId());
        TurnUtile.turnWebViewActAndShareContent((Activity) context, bean.getShopName() + TextUtil.getContent(context, R.string.report), bean.getShopName() + TextUtil.getContent(context, R.string.report),
                buffer.toString(), CruiseCode.REPORTSERVER + "?reportId=" + bean.getId(), "", true);
    }

    /**
     * 设置问题状态
     *
     * @param bean     传入item数据
     * @param textView 需要设置状态的view
     */
    private void setTaskState(ShopCruiseItemInfo bean, TextView textView) {
        String state = bean.getTaskState();
        //是否关闭
        String close = bean.getIsClose();
        // The label is made visible first because a recycled view may still be INVISIBLE from an
        // earlier row in state "1".
        textView.setVisibility(View.VISIBLE);
        // For an open task (isClose "0"): state "0" gets the no-feedback label in blue, "2" the
        // to-be-rectified label in red, and "3" the completed label in blue. A closed task
        // (isClose "1") gets the closed label in red, whatever its state.
        if ("0".equals(close)) {
            if ("0".equals(state)) {
                textView.setText(TextUtil.getContent(context, R.string.no_feedback));
                textView.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else if ("1".equals(state)) {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift.
                textView.setVisibility(View.INVISIBLE);
            } else if ("2".equals(state)) {
                textView.setText(TextUtil.getContent(context, R.string.to_be_rectified));
                textView.setTextColor(context.getResources().getColor(R.color.title_name_red));
            } else if ("3".equals(state)) {
                textView.setText(TextUtil.getContent(context, R.string.already_complete));
                textView.setTextColor(context.getResources().getColor(R.color.text_blue));
            }
        } else if ("1".equals(close)) {
            textView.setText(TextUtil.getContent(context, R.string.already_close));
            textView.setTextColor(context.getResources().getColor(R.color.title_name_red));
        }
    }

    /**
     * Writes pr followed by su, with pr colored light gray. For example, the four-character score
     * prefix plus "85%" gives a gray span over indexes 0 to 4. If either part is null or empty the
     * view is left unchanged.
     */
    private void stringSetting(TextView textView, String pr, String su) {
        if (!TextUtils.isEmpty(pr) && !TextUtils.isEmpty(su)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(pr);
            builder.append(su);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), 0, pr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            textView.setMovementMethod(new CircleMovementMethod(context));
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (listData == null) {
            return 0;
        }
        return listData.size();
    }

    /**
     * onCreateViewHolder, onBindViewHolder and ViewHolder each branch on shopMembers,
     * IssueTracking and shopReport.
     */
    public enum ShopMainListType {
        operation, shopMembers, IssueTracking, shopReport
    }

    /**
     * Looks up only the views of the current dataType's layout; fields for the other kinds stay
     * null, so each bind branch must touch only its own fields. user_name is filled for both
     * member and issue rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user_name;
        private TextView post_name;
        private CircleImageView head_icon;
        private TextView question_name;
        private TextView question_even;
        private TextView type_name;
        private TextView question_time;
        private ImageView cruise_logo;
        private CircleImageView user_head;
        private TextView replay_num;
        private TextView replay_time;
        private TextView report_name;
        private TextView report_time;
        private TextView report_score;
        private TextView report_num;
        private TextView report_info;
        private TextView report_shop_address;
        private TextView report_tem_name;

        public ViewHolder(View itemView) {
            super(itemView);
            if (dataType == ShopMainListType.shopMembers) {
                user_name = (TextView) itemView.findViewById(R.id.user_name);
                post_name = (TextView) itemView.findViewById(R.id.post_name);
                // In member rows the view with id user_head goes into head_icon; in issue rows the
                // same id goes into user_head.
                head_icon = (CircleImageView) itemView.findViewById(R.id.user_head);
            } else if (dataType == ShopMainListType.IssueTracking) {
                question_name = (TextView) itemView.findViewById(R.id.question_name);
                type_name = (TextView) itemView.findViewById(R.id.type_name);
                question_even = (TextView) itemView.findViewById(R.id.question_even);
                question_time = (TextView) itemView.findViewById(R.id.question_time);
                cruise_logo = (ImageView) itemView.findViewById(R.id.cruise_logo);
                user_head = (CircleImageView) itemView.findViewById(R.id.user_head);
                user_name = (TextView) itemView.findViewById(R.id.user_name);
                replay_num = (TextView) itemView.findViewById(R.id.replay_num);
                replay_time = (TextView) itemView.findViewById(R.id.replay_time);
            } else if (dataType == ShopMainListType.shopReport) {
                report_name = (TextView) itemView.findViewById(R.id.report_name);
                report_time = (TextView) itemView.findViewById(R.id.report_time);
                report_score = (TextView) itemView.findViewById(R.id.report_score);
                report_num = (TextView) itemView.findViewById(R.id.report_num);
                report_info = (TextView) itemView.findViewById(R.id.report_info);
                report_shop_address = (TextView) itemView.findViewById(R.id.report_shop_address);
                report_tem_name = (TextView) itemView.findViewById(R.id.report_tem_name);
            }
        }
    }
}
