/*
 * Shows a question and its answers as chat bubbles, reading rows directly from the owning
 * activity's list field, so the activity must call notifyDataSetChanged after it changes that
 * list. getView draws the first row as the question in a left bubble and every later row as an
 * answer in a right bubble. Each row reuses one inflated layout through ViewHolder. For each row
 * the adapter picks text, picture or voice content by type, starts or resets the voice animation
 * from the play flag, and loads avatars through BitmapManager. Answer rows also show a send-state
 * icon.
 */
package com.midebex.cjdg.commucation.group;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.function.q2a.Question;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.text.SimpleDateFormat;

/************
 * 抢答
 */
public class Adatper_toanswer_list extends BaseAdapter {

    /**
     * Owner of the data: getCount and getView read activity.list on every call, so the adapter
     * keeps no copy of its own.
     */
    Activity_function_q2a_to_answer activity;


    public Adatper_toanswer_list(Activity_function_q2a_to_answer activity) {
        super();
        this.activity = activity;
    }

    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return activity.list != null ? activity.list.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The views are inflated and looked up only for a new row. A recycled row brings its
        // ViewHolder back through the tag, which avoids repeating findViewById on each scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_q2a_toanswer_list_right, null);
            holder = new ViewHolder();
            holder.right = (RelativeLayout) convertView.findViewById(R.id.right);
            holder.left = (RelativeLayout) convertView.findViewById(R.id.left);
            holder.feedback_time = (TextView) convertView.findViewById(R.id.feedback_time);
            holder.right_head = (MyCircleImageView) convertView.findViewById(R.id.right_head);
            holder.left_head = (MyCircleImageView) convertView.findViewById(R.id.left_head);
            holder.right_item = (LinearLayout) convertView.findViewById(R.id.right_item);
            holder.left_item = (LinearLayout) convertView.findViewById(R.id.left_item);
            // 左边布局控件
            holder.left_text = (TextView) convertView.findViewById(R.id.left_text);
            holder.left_img = (ImageView) convertView.findViewById(R.id.left_img);
            holder.left_voice = (ImageView) convertView.findViewById(R.id.left_voice);
            // 右边布局控件
            holder.right_text = (TextView) convertView.findViewById(R.id.right_text);
            holder.right_img = (ImageView) convertView.findViewById(R.id.right_img);
            holder.right_voice = (ImageView) convertView.findViewById(R.id.right_voice);
            // 发送状态图标
            holder.sending_msg = (ImageView) convertView.findViewById(R.id.sending_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Question question = activity.list.get(position);
        // Row 0 is the question, drawn on the left; every other position is an answer, drawn on
        // the right. Each branch hides the other side because a recycled row may have last been
        // used for the opposite side.
        if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);
            // Each type branch sets the visibility of all three content views (text, image and
            // voice), so nothing from the row previously bound to this view stays visible. A voice
            // question still shows context_text beside its voice icon.
            if (question.type == Question.ANSWER_TYPE_VIOCE) {
                holder.left_text.setVisibility(View.VISIBLE);
                holder.left_text.setText(question.context_text);
                holder.left_voice.setVisibility(View.VISIBLE);
                holder.left_img.setVisibility(View.GONE);
            } else if (question.type == Question.ANSWER_TYPE_PIC) {
                holder.left_img.setVisibility(View.VISIBLE);
                // A picture question takes its image source from answer_context.
                BitmapManager.getFinalBitmap(activity).display(holder.left_img,
                        question.answer_context);
                holder.left_text.setVisibility(View.GONE);
                holder.left_voice.setVisibility(View.GONE);
            } else {
                holder.left_text.setVisibility(View.VISIBLE);
                holder.left_text.setText(question.context_text);
                holder.left_voice.setVisibility(View.GONE);
                holder.left_img.setVisibility(View.GONE);
            }
            // The voice icon's background must be an AnimationDrawable, or this cast fails.
            // Stopping alone would leave it on whatever frame it reached; selectDrawable(0) puts
            // it back on the first frame, so an idle row looks the same each time it is bound.
            if (question.play) {
                AnimationDrawable animattion = (AnimationDrawable) holder.left_voice
                        .getBackground();
                animattion.start();
            } else {
                AnimationDrawable animattion = (AnimationDrawable) holder.left_voice
                        .getBackground();
                animattion.stop();
                animattion.selectDrawable(0);
            }
            BitmapManager.getFinalBitmap(activity).display(holder.left_head,
                    question.userHeadPic);
            // The question shows the ready-made stime string, while answers format the raw time
            // value through toShortDateString.
            holder.feedback_time.setText(question.createTime.stime);
        } else {
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
            if (question.type == Question.ANSWER_TYPE_VIOCE) {
                holder.right_text.setVisibility(View.VISIBLE);
                holder.right_text.setText(question.answer_context + "");
                holder.right_voice.setVisibility(View.VISIBLE);
                holder.right_img.setVisibility(View.GONE);
            } else if (question.type == Question.ANSWER_TYPE_PIC) {
                holder.right_img.setVisibility(View.VISIBLE);
                // An answer picture is loaded from localPath rather than from answer_context.
                BitmapManager.getFinalBitmap(activity).display(holder.right_img,
                        question.localPath);
                holder.right_text.setVisibility(View.GONE);
                holder.right_voice.setVisibility(View.GONE);
            } else {
                holder.right_text.setVisibility(View.VISIBLE);
                holder.right_text.setText(question.answer_context);
                holder.right_voice.setVisibility(View.GONE);
                holder.right_img.setVisibility(View.GONE);
            }
            if (question.play) {
                AnimationDrawable animattion = (AnimationDrawable) holder.right_voice
                        .getBackground();
                animattion.start();
            } else {
                AnimationDrawable animattion = (AnimationDrawable) holder.right_voice
                        .getBackground();
                animattion.stop();
                animattion.selectDrawable(0);
            }
            BitmapManager.getFinalBitmap(activity).display(holder.right_head,
                    question.userHeadPic);
            // Only answers show a send state: ANSWER_SENDING and ANSWER_SENDFILED each get their
            // own icon, and any other state hides it.
            if (question.sendState == Question.ANSWER_SENDING) {
                holder.sending_msg.setVisibility(View.VISIBLE);
                holder.sending_msg.setBackgroundResource(R.drawable.sending_icon);
            } else if (question.sendState == Question.ANSWER_SENDFILED) {
                holder.sending_msg.setVisibility(View.VISIBLE);
                holder.sending_msg
                        .setBackgroundResource(R.drawable.send_faild_icon);
            } else {
                holder.sending_msg.setVisibility(View.GONE);
            }
            holder.feedback_time.setText(toShortDateString(question.createTime.time));
        }
        return convertView;
    }

    /**
     * Caches the views of one row. It is stored as the row view's tag so getView can rebind the
     * row without searching the layout again.
     */
    class ViewHolder {
        LinearLayout right_item;
        LinearLayout left_item;
        MyCircleImageView right_head; // 右边头像
        MyCircleImageView left_head; // 左边头像
        TextView left_text; // 左边文字内容
        ImageView left_img; // 左边图片内容
        ImageView left_voice; // 左边语音图
        TextView right_text; // 右边文字内容
        ImageView right_img; // 右边图片内容
        ImageView right_voice; // 右边语音图
        TextView feedback_time; // 时间显示
        ImageView sending_msg; // 发送状态图标
        RelativeLayout right;
        RelativeLayout left;
    }

    /**
     * Formats a millisecond timestamp with the pattern yyyy-MM-dd HH:mm in the default time zone,
     * which gives a 16-character string. A new SimpleDateFormat is built on each call, so no
     * formatter is shared between calls.
     */
    public static String toShortDateString(long dt) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return myFmt.format(dt);
    }
}
