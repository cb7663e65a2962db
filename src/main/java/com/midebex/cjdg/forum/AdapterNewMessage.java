/*
 * Turns forum notification messages into RecyclerView rows. Each row shows the sender's avatar and
 * name and how long ago the message arrived. Depending on bizType it also shows either a shortened
 * reply text or a like icon, plus the related topic's first image or its shortened description.
 * Before rows are tapped, the hosting screen calls setClassName (and setModuleId where relevant).
 * The row click handler compares those values to decide which detail screen to open, and it does
 * nothing while className is null. Tapping the avatar always opens the sender's user info screen.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.college.ActivityCollege;
import com.midebex.cjdg.college.ActivityCourseCommonDetails;
import com.midebex.cjdg.dynamic.ActivityCommonDetails;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.ForumMessageBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.main.deppon.qa.FragmentQaListDeppon;
import com.midebex.cjdg.qa.FragmentQaList;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

public class AdapterNewMessage extends RecyclerView.Adapter<AdapterNewMessage.ViewHolder> {

    private Context context;
    private List<ForumMessageBean> list;

    /**
     * Compared with the class names of ActivityForumList, FragmentQaList, FragmentQaListDeppon and
     * ActivityCollege to choose where a row tap leads.
     */
    private String className;           //类名
    /**
     * Only the value "act" is checked; it routes taps to activity details, but only after the
     * forum-list and Q&A branches have not matched.
     */
    private String moduleId = null;

    public AdapterNewMessage(Context context, List<ForumMessageBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_new_message, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ForumMessageBean info = list.get(position);
        // 头像
        ViewUtile.setHeadIcon(context,holder.head_icon_message, info.getHeadPic());
        // A missing create time clears the time text, so a recycled row never keeps the previous
        // message's time.
        CreateTime createTime = info.getCreateTime();
        long bizType = info.getBizType();
        if (createTime != null) {
            holder.message_time.setText(UtileUse.getFromNow(createTime.getTime())); // 时间
        } else {
            holder.message_time.setText("");
        }
        // Types 1 and 2 show the reply text, 0 and 9 show only the like icon, and 11 and 12 show
        // the reply text as well; any other bizType leaves both views as they were.
        if (bizType == 1 || bizType == 2) {//回复我的  回复评论
            holder.reply_content.setText(getMaxLimitContent(UtileUse.toDBC(info.getContext()))); //回复我的
            holder.reply_content.setVisibility(android.view.View.VISIBLE);
            holder.like_icon.setVisibility(android.view.View.GONE);
        } else if (bizType == 0 || bizType == 9) {//赞了我的
            holder.reply_content.setVisibility(android.view.View.GONE);
            holder.like_icon.setVisibility(android.view.View.VISIBLE);
        } else if (bizType == 12 || bizType == 11) {//关注话题之后

            holder.reply_content.setVisibility(android.view.View.VISIBLE);
            holder.reply_content.setText(getMaxLimitContent(UtileUse.toDBC(info.getContext())));
            holder.like_icon.setVisibility(android.view.View.GONE);

        }
        // Nickname wins when both names are present, the real name is used only when the nickname
        // is empty, and nothing is set when both are empty; a non-empty showName then overrides
        // all of these.
        if (TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getNickName())) {
            holder.user_name.setText(info.getNickName());
        } else if (TextUtils.isEmpty(info.getNickName()) && !TextUtils.isEmpty(info.getName())) {
            holder.user_name.setText(info.getName());
        } else if (!TextUtils.isEmpty(info.getNickName()) && !TextUtils.isEmpty(info.getName())) {
            holder.user_name.setText(info.getNickName());
        }
        if (!TextUtil.isEmpty(info.getShowName())) {
            holder.user_name.setText(info.getShowName());
        }
        // The description and image checks run in order, so the image check has the final say:
        // with both present, the image shows and the text is hidden; with neither, an empty text
        // view is shown.
        String forumDescription = info.getActivityDescription();
        String activityFirstImg = info.getActivityFirstImg(); // 返回的是话题图
        if (!TextUtils.isEmpty(forumDescription)) {
            holder.forum_content.setText(getMaxLimitContent(forumDescription));
            holder.forum_content.setVisibility(android.view.View.VISIBLE);
            holder.forum_icon.setVisibility(android.view.View.GONE);
        } else if (TextUtils.isEmpty(forumDescription)) {
            holder.forum_content.setText("");
            holder.forum_content.setVisibility(android.view.View.GONE); // 隐藏
        }
        if (!TextUtils.isEmpty(activityFirstImg)) {
            BitmapManager.loadPic(context, activityFirstImg, holder.forum_icon);
            holder.forum_content.setVisibility(android.view.View.GONE);
            holder.forum_icon.setVisibility(android.view.View.VISIBLE);
        } else if (TextUtils.isEmpty(activityFirstImg)) {
            holder.forum_icon.setVisibility(android.view.View.GONE);
            holder.forum_content.setVisibility(android.view.View.VISIBLE);
        }
        holder.message_layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Without a className from setClassName, a row tap is ignored.
                if (className == null) return;
                if (className.equals(ActivityForumList.class.getName())) {// 从话题列表跳转过来
                    // A targetId of "0" counts as having no topic, just like an empty one.
                    if (UtileUse.notEmpty(info.getTargetId()) && !"0".equals(info.getTargetId())) {

                        Intent intent = new Intent(context, ActivityForumDetail.class);
                        FourmInfo info1 = new FourmInfo();
                        info1.setActivityId(info.getTargetId());
                        intent.putExtra("info", info1);// 传到话题详情里进行查看详情
                        context.startActivity(intent);

                    } else {
                        //获取话题信息失败
                        ToastUtil.toast(context, TextUtil.getContent(context, R.string.get_topic_infomation_failed));
                    }
                } else if (FragmentQaList.class.getName().equals(className) || FragmentQaListDeppon.class.getName().equals(className)) {// 从问答跳转过来
                    // Fails only when both ids are empty; either one alone is enough to build the
                    // question.
                    if (!UtileUse.notEmpty(info.getTargetId()) && !UtileUse.notEmpty(info.getTargetParentId())) {
                        // 获取答案信息失败
                        ToastUtil.toast(context, TextUtil.getContent(context, R.string.get_answer_infomation_failed));
                        return;
                    }
                    InfoQustion info2 = new InfoQustion();
                    info2.setSysUserId(info.getSysUserId());
                    // For example, targetParentId "0" with targetId "57" gives question id 57,
                    // while targetParentId "12" gives question id 12 whatever targetId is.
                    if ("0".equals(info.getTargetParentId())) {// 没有父级时 targetId 即问题id
                        info2.setQId(info.getTargetId());
                    } else {// 否则问题id为 targetParentId
                        info2.setQId(info.getTargetParentId());
                    }
                    // This nickname from the message is overwritten below by the signed-in user's
                    // nickname.
                    info2.setNickName(info.getNickName());
                    // Reuses the topic description captured when the row was bound, not a value
                    // re-read at click time.
                    info2.setContext_text(forumDescription);
                    // The signed-in user from UserManager supplies the name fields, so a null user
                    // here would throw.
                    User user = UserManager.getUser();
                    info2.setUname(user.getName());// 用户名
                    info2.setNickName(user.getNickName());
                    if (info.getCreateTime() != null) {
                        info2.setCreateTime(info.getCreateTime().getTime());// 该条消息的创建时间
                    }

                    // The answer-list screen class is chosen by Deppon.getAnserListClass, and the
                    // question id is sent both inside the InfoQustion and as its own extra.
                    Intent intent = new Intent(context, Deppon.getAnserListClass());
                    intent.putExtra("InfoQustion", info2);
                    intent.putExtra("questionId", info2.getQId());
                    context.startActivity(intent);
                } else if (moduleId != null && moduleId.equals("act")) {
                    Intent intent = new Intent(context, ActivityActivitiesDetails.class);
                    intent.putExtra("actId", info.getTargetParentId());
                    context.startActivity(intent);
                } else if (className.equals(ActivityCollege.class.getName())) { // 我的课程跳过来
                    Intent intent = new Intent(context, ActivityCourseCommonDetails.class);

                    InfoCourseComment info3 = new InfoCourseComment();
                    info3.setCommentId(info.getTargetId());
                    intent.putExtra("fromData", info3);
                    intent.putExtra("articleId", info.getTargetParentId());
                    context.startActivity(intent);
                } else {

                    // Fallback for every other caller: opens the comment details with the comment
                    // id and the receiving user, and flags that the screen was opened from a new
                    // message.
                    Intent intent = new Intent(context, ActivityCommonDetails.class);
                    InfoDiscuss fromData = new InfoDiscuss();
                    fromData.setCommonId(info.getTargetId());
                    fromData.setUserId(info.getAcceptUser());
                    intent.putExtra("fromData", fromData);
                    intent.putExtra("articleId", info.getTargetParentId());
                    intent.putExtra("fromNewMessage", true);
                    context.startActivity(intent);
                }
            }
        });
        // 点击头像触发的事件
        holder.head_icon_message.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Intent intent = new Intent(context, ActivityUserInfo.class);
                intent.putExtra("sysUserId", info.getSysUserId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shortens text to 16 characters plus "...": a 20-character string becomes its first 16
     * characters followed by "..." (19 in total), a string of 16 or fewer characters is returned
     * unchanged, and null or empty input gives "".
     */
    private String getMaxLimitContent(String str) {
        // 超过16个字符时截取并加省略号

        String content;
        if(!TextUtils.isEmpty(str)){
            if (str.length() > 16) {
                content = str.substring(0, 16) + "...";
            } else {
                content = str;
            }
        }else{
            content = "";
        }
        return content;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_icon_message;
        TextView user_name;
        TextView message_time;
        TextView reply_content;
        TextView forum_content;
        ImageView forum_icon;
        IconTextView like_icon;
        RelativeLayout message_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon_message = (CircleImageView) itemView.findViewById(R.id.head_icon_message);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            message_time = (TextView) itemView.findViewById(R.id.message_time);
            reply_content = (TextView) itemView.findViewById(R.id.reply_content);
            forum_content = (TextView) itemView.findViewById(R.id.forum_content);
            forum_icon = (ImageView) itemView.findViewById(R.id.forum_icon);
            like_icon = (IconTextView) itemView.findViewById(R.id.like_icon);
            message_layout = (RelativeLayout) itemView.findViewById(R.id.message_layout);

        }
    }

}
