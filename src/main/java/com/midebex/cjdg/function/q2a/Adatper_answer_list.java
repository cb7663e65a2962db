/*
 * Binds the answers of the question held by the detail activity to list rows. Each row shows a
 * picture, voice or text layout, and the adapter handles taps on avatars, pictures and voice
 * bubbles. Row state (download flag, progress, play flag) lives on the Answer objects in
 * activity.question.answers. Click handlers and download callbacks change those fields and call
 * notifyDataSetChanged, and getView redraws from them. Voice answers are fetched through
 * DownloadManagers and then played by playVoice on the single MediaPlayer this adapter creates.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;

public class Adatper_answer_list extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    Activity_function_q2a_question_detail activity;

    /**
     * Index of the row whose voice was last started successfully, -1 until then; playVoice uses it
     * to clear that row's play flag.
     */
    int posion_old = -1;

    /**
     * One player shared by all rows, created in the constructor, so starting another voice goes
     * through reset() on the same instance.
     */
    MediaPlayer mPlayer;

    public Adatper_answer_list(Activity_function_q2a_question_detail activity) {
        this.activity = activity;
        mPlayer = new MediaPlayer();
    }

    @Override
    public int getCount() {
        // Row count follows the answer list; it is zero while the question or its answer list is
        // still null.
        return activity.question != null && activity.question.answers != null ? activity.question.answers.size()
                : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; rows read answers straight from
        // activity.question by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The answer is read by position before binding, so the position must be inside
        // activity.question.answers as counted by getCount.
        Question.Answer a = activity.question.answers.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_q2a_answer_list, null);
            holder = new ViewHolder();
            holder.head_icon = (ImageView) convertView.findViewById(R.id.head_icon);
            holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            holder.content_text = (TextView) convertView.findViewById(R.id.content_text);
            holder.best_icon = (ImageView) convertView.findViewById(R.id.best_icon);
            holder.content_img = (ImageView) convertView.findViewById(R.id.content_img);
            holder.context_audio = (LinearLayout) convertView.findViewById(R.id.context_audio);
            holder.context_audio_text = (TextView) convertView.findViewById(R.id.context_audio_text);
            holder.context_audio_pic = (ImageView) convertView.findViewById(R.id.context_audio_pic);
            holder.progress_rel = (RelativeLayout) convertView.findViewById(R.id.progress_rel);
            holder.progress_text = (TextView) convertView.findViewById(R.id.progress_text);
            holder.progress = (RoundView) convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        } else {
            // For a recycled row the holder supplies the view references, so every visibility, tag
            // and listener below is set again on each call to overwrite the previous answer's
            // state.
            holder = (ViewHolder) convertView.getTag();
        }
        // Gives each answer a back reference to its question every time it is bound.
        a.question = activity.question;
        String headPic = a.userHeadPic;
        // The literal string "null" is treated like a missing avatar, so the default head drawable
        // is shown instead.
        if (!"null".equals(headPic) && headPic != null && headPic.length() > 0) {
            BitmapManager.getFinalBitmap(activity).display(holder.head_icon,
                    FileManager.getPublicURL(a.userHeadPic, FileManager.Type.img_head));
        } else {
            holder.head_icon.setImageDrawable(null);
            holder.head_icon.setBackgroundResource(R.drawable.grzl_touxiang);
        }
        holder.head_icon.setOnClickListener(this);
        // The tag carries the user id that onClick reads for the head_icon case.
        holder.head_icon.setTag(a.userid);
        if (a.username != null && a.username.length() != 0) {
            holder.user_name.setText(a.username);
        } else {
            // A fixed placeholder name is shown when the answer has no user name.
            holder.user_name.setText("这个人没留下名字");
        }
        if (a.createTime != null) {
            // Appends the relative creation time after a separator, formatted by
            // UtileUse.getFromNow.
            holder.user_name.append("  |  " + UtileUse.getFromNow(a.createTime.time));
        }

        // Exactly one of text, image or audio content is made visible; any type that is neither
        // picture nor voice falls back to text.
        if (a.type == Question.ANSWER_TYPE_PIC) {
            holder.content_text.setVisibility(View.GONE);
            holder.context_audio.setVisibility(View.GONE);
            holder.content_img.setVisibility(View.VISIBLE);
            BitmapManager.getFinalBitmap(activity).display(holder.content_img,
                    FileManager.getPublicURL(a.fileUrl, FileManager.Type.img_w200_h200));
        } else if (a.type == Question.ANSWER_TYPE_VIOCE) {
            holder.content_text.setVisibility(View.GONE);
            holder.context_audio.setVisibility(View.VISIBLE);
            holder.content_img.setVisibility(View.GONE);
            holder.context_audio_text.setText(a.answer_context);
            // While a download runs, a ring shows progress: a downProgress of 50 gives an angle of
            // 180 and the label "50%".
            if (a.isDowload) {
                holder.progress_rel.setVisibility(View.VISIBLE);
                holder.progress.setAngle((int) a.downProgress * 360 / 100, false);
                holder.progress_text.setText(a.downProgress + "%");
            } else {
                holder.progress_rel.setVisibility(View.GONE);
            }
        } else {
            holder.context_audio.setVisibility(View.GONE);
            holder.content_img.setVisibility(View.GONE);
            holder.content_text.setVisibility(View.VISIBLE);
            holder.content_text.setText(a.answer_context);
            // Only text rows get the long-click listener; the tag holds the text that onLongClick
            // copies.
            holder.content_text.setOnLongClickListener(this);
            holder.content_text.setTag(a.answer_context);
        }
        // An isTrue value of "1" marks the best answer; INVISIBLE keeps the icon's space reserved
        // so row layouts stay aligned.
        if ("1".equals(a.isTrue)) {
            holder.best_icon.setVisibility(View.VISIBLE);
        } else {
            holder.best_icon.setVisibility(View.INVISIBLE);
        }

        if (a.play) {
            // The audio icon's background must be an AnimationDrawable. It runs while the answer's
            // play flag is set; otherwise it is stopped and rewound to frame 0. This happens for
            // every row type.
            AnimationDrawable animattion = (AnimationDrawable) holder.context_audio_pic.getBackground();
            animattion.start();
        } else {
            AnimationDrawable animattion = (AnimationDrawable) holder.context_audio_pic.getBackground();
            animattion.stop();
            animattion.selectDrawable(0);
        }

        // Position tags let onClick find the answer behind audio and image taps.
        holder.context_audio.setTag(position);
        holder.context_audio.setOnClickListener(this);

        holder.content_img.setTag(position);
        holder.content_img.setOnClickListener(this);
        return convertView;
    }

    class ViewHolder {
        ImageView head_icon;
        TextView user_name;
        TextView content_text;
        LinearLayout context_audio;
        TextView context_audio_text;
        ImageView context_audio_pic;
        RelativeLayout progress_rel;
        RoundView progress;
        TextView progress_text;
        public ImageView best_icon;
        ImageView content_img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.head_icon:
            // A head tap opens the forum message screen for the user id stored in the tag by
            // getView.
            String userid = (String) v.getTag();
            Intent intent1 = new Intent(activity, Froum_message_activity.class);
            intent1.putExtra("userid", userid);
            activity.startActivity(intent1);
            break;
        case R.id.context_audio:
            final int position = (Integer) v.getTag();
            final Question.Answer info = activity.question.answers.get(position);
            // Taps are ignored while this row's download is running. The flag is set and the list
            // redrawn first, so the progress ring appears at once.
            if (!activity.question.answers.get(position).isDowload) {
                activity.question.answers.get(position).isDowload = true;
                notifyDataSetChanged();
                // returns a non-empty path when the voice file is already available locally
                String url = DownloadManagers.downloadVoice(info.fileUrl, new DownloadCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoad(long count, long current) {
                        // Percent from byte counts: a count of 2000 and current of 500 give 25.
                        activity.question.answers.get(position).downProgress = (100 * current / count);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onDownSuccess(File t) {
                        // Plays the fetched file, then clears the download state so the ring hides
                        // on the next redraw.
                        playVoice(position, t.getAbsolutePath());
                        activity.question.answers.get(position).isDowload = false;
                        notifyDataSetChanged();
                        activity.question.answers.get(position).downProgress = 0;
                    }

                    @Override
                    public void onDownFailed() {
                        activity.question.answers.get(position).isDowload = false;
                        notifyDataSetChanged();
                    }
                });
                // A non-empty path means the file is available now, so the ring is hidden and
                // playback starts immediately.
                if (url != null && url.length() > 0) {
                    activity.question.answers.get(position).isDowload = false;
                    notifyDataSetChanged();
                    playVoice(position, url);
                }
            }
            break;
        case R.id.content_img:
            // An image tap opens the viewer with a one-element array holding this answer's file
            // URL, starting at index 0.
            final int postion = (Integer) v.getTag();
            Question.Answer a = activity.question.answers.get(postion);
            String[] list_pic = { a.fileUrl };
            Intent intent = new Intent(activity, ActivityShowImgList.class);
            intent.putExtra("position", 0);
            intent.putExtra("fileUrl", list_pic);
            activity.startActivity(intent);
            break;
        default:
            break;
        }
    }

    /**
     * Clears the previous row's play flag, then reuses the shared player. prepare() runs
     * synchronously. The new row's flag and posion_old change only after start() succeeds; on an
     * exception the stack trace is printed, a short message is shown and the list is redrawn.
     */
    public void playVoice(final int position, String url) {

        if (posion_old >= 0) {
            activity.question.answers.get(posion_old).play = false;
        }

        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();
            // The completion listener captures this call's position, so finishing playback clears
            // only that row's flag and redraws.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    activity.question.answers.get(position).play = false;
                    notifyDataSetChanged();
                }
            });
            activity.question.answers.get(position).play = true;
            posion_old = position;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "语音播放失败", Toast.LENGTH_SHORT).show();
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
        case R.id.content_text:
            String str = (String) v.getTag();
            // Copies the text stored in the tag by getView; returning true consumes the long
            // press.
            UtileUse.copyText(activity, str);
            break;
        default:
            break;
        }

        return true;
    }
}
