/*
 * Renders the answer-a-question conversation. Row 0 of activity.list is the question, shown on the
 * left with its text, avatar, optional voice and picture grid. Every later row is one of the
 * user's answers, shown on the right with its send state. Row flags such as play, isDowload,
 * downProgress and sendState are read from the Question objects in activity.list, and the click
 * handlers and download callbacks update them and call notifyDataSetChanged. The MediaPlayer is
 * supplied by the activity, and the last played index is kept in activity.posion_old.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;
import java.text.SimpleDateFormat;

public class Adatper_toanswer_list extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {

    Activity_function_q2a_to_answer activity;

    /**
     * The player comes from the activity's constructor argument rather than being created here, so
     * the activity and this adapter use the same instance.
     */
    MediaPlayer mPlayer;

    public Adatper_toanswer_list(Activity_function_q2a_to_answer activity, MediaPlayer mPlayer) {
        this.activity = activity;
        this.mPlayer = mPlayer;
    }

    @Override
    public int getCount() {
        // Zero while activity.list is null; otherwise one row per entry, with entry 0 being the
        // question.
        return activity.list != null ? activity.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // One layout holds both the left and right halves; getView shows one and hides the
            // other depending on the position.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_q2a_toanswer_list_right, null);
            holder = new ViewHolder();
            holder.right = (RelativeLayout) convertView.findViewById(R.id.right);
            holder.left = (RelativeLayout) convertView.findViewById(R.id.left);
            holder.feedback_time = (TextView) convertView.findViewById(R.id.feedback_time);

            holder.right_head = (MyCircleImageView) convertView.findViewById(R.id.right_head);
            holder.left_head = (MyCircleImageView) convertView.findViewById(R.id.left_head);

            holder.right_item = (LinearLayout) convertView.findViewById(R.id.right_item);
            holder.left_item = (LinearLayout) convertView.findViewById(R.id.left_item);
            holder.left_text = (TextView) convertView.findViewById(R.id.left_text);
            holder.left_img = (MyGridView) convertView.findViewById(R.id.left_img);
            holder.left_voice = (ImageView) convertView.findViewById(R.id.left_voice);

            holder.right_text = (TextView) convertView.findViewById(R.id.right_text);
            holder.right_img = (ImageView) convertView.findViewById(R.id.right_img);
            holder.right_voice = (ImageView) convertView.findViewById(R.id.right_voice);

            holder.sending_msg = (ImageView) convertView.findViewById(R.id.sending_msg);
            holder.left_audio = (LinearLayout) convertView.findViewById(R.id.left_audio);
            holder.left_audio_text = (TextView) convertView.findViewById(R.id.left_audio_text);
            holder.msg_state = (LinearLayout) convertView.findViewById(R.id.msg_state);
            holder.msg_progress = (TextView) convertView.findViewById(R.id.msg_progress);
            holder.progress = (RoundView) convertView.findViewById(R.id.progress);
            holder.progress_rel = (RelativeLayout) convertView.findViewById(R.id.progress_rel);
            holder.progress_text = (TextView) convertView.findViewById(R.id.progress_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Answer rows are also Question objects, read through type, answer_context, localPath and
        // sendState.
        Question question = activity.list.get(position);
        // the first row is the question itself, the following rows are the user's answers
        if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);

            holder.left_text.setText(question.context_text);

            // The question row shows createTime.stime as given, while answer rows format
            // createTime.time with toShortDateString.
            holder.feedback_time.setText(question.createTime.stime);

            if (question.userHeadPic != null && question.userHeadPic.length() > 0) {
                BitmapManager.getFinalBitmap(activity).display(holder.left_head,
                        FileManager.getPublicURL(question.userHeadPic, FileManager.Type.img_head));
            } else {
                holder.left_head.setImageResource(R.drawable.grzl_touxiang);
            }
            // The raw avatar path is kept as the tag so a tap can open it in the image viewer;
            // with an empty path the tap does nothing.
            holder.left_head.setTag(question.userHeadPic);
            holder.left_head.setOnClickListener(this);

            // The audio bubble is shown only when the question has an audio path, labelled with
            // fileLong.
            if (question.context_audio != null && question.context_audio.length() > 0) {
                holder.left_audio.setVisibility(View.VISIBLE);
                holder.left_audio_text.setText(question.fileLong);
                holder.left_audio.setOnClickListener(this);
            }

            if (question.context_pic != null && question.context_pic.length() > 0) {
                // context_pic holds comma-separated paths, so "a.jpg,b.jpg" becomes two grid
                // cells. The same array is the grid's tag, so onItemClick can pass every path to
                // the viewer.
                String[] arr = question.context_pic.split(",");
                holder.left_img.setVisibility(View.VISIBLE);
                AdapterPicItemList adapter = new AdapterPicItemList(activity, arr);
                holder.left_img.setAdapter(adapter);
                holder.left_img.setTag(arr);
                holder.left_img.setOnItemClickListener(this);
            } else {
                holder.left_img.setVisibility(View.GONE);
            }

            // The left voice icon's background must be an AnimationDrawable. It animates while
            // play is set and rests on frame 0 otherwise.
            AnimationDrawable animattion = (AnimationDrawable) holder.left_voice.getBackground();
            if (question.play) {
                animattion.start();
            } else {

                animattion.stop();
                animattion.selectDrawable(0);

            }

            // The download ring for the question's voice: a downProgress of 75 gives an angle of
            // 270 and the label "75%".
            if (question.isDowload) {
                holder.progress_rel.setVisibility(View.VISIBLE);
                holder.progress.setAngle((int) (question.downProgress * 360 / 100), false);
                holder.progress_text.setText(question.downProgress + "%");
            } else {
                holder.progress_rel.setVisibility(View.GONE);
            }
        } else {
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);

            // Voice answers show their text label plus the voice icon, picture answers load an
            // image, and any other type is shown as plain text.
            if (question.type == Question.ANSWER_TYPE_VIOCE) {
                holder.right_text.setVisibility(View.VISIBLE);
                holder.right_text.setText(question.answer_context + "");
                holder.right_voice.setVisibility(View.VISIBLE);
                holder.right_img.setVisibility(View.GONE);
            } else if (question.type == Question.ANSWER_TYPE_PIC) {
                holder.right_img.setVisibility(View.VISIBLE);
                // Picture answers display question.localPath directly rather than a public URL
                // built by FileManager.
                BitmapManager.getFinalBitmap(activity).display(holder.right_img, question.localPath);
                holder.right_text.setVisibility(View.GONE);
                holder.right_voice.setVisibility(View.GONE);
            } else {
                holder.right_text.setVisibility(View.VISIBLE);
                holder.right_text.setText(question.answer_context);
                holder.right_voice.setVisibility(View.GONE);
                holder.right_img.setVisibility(View.GONE);
            }

            // The right voice icon's background must also be an AnimationDrawable, animated or
            // rewound by the same play flag.
            AnimationDrawable animattion = (AnimationDrawable) holder.right_voice.getBackground();
            if (question.play) {
                animattion.start();
            } else {

                animattion.stop();
                animattion.selectDrawable(0);

            }

            if (question.userHeadPic != null && question.userHeadPic.length() > 0) {
                BitmapManager.getFinalBitmap(activity).display(holder.right_head,
                        FileManager.getPublicURL(question.userHeadPic, FileManager.Type.img_head));
            } else {
                holder.right_head.setImageResource(R.drawable.grzl_touxiang);
            }

            // A sending answer shows the sending icon with its progress text. A failed send shows
            // the failure icon with the progress hidden. Any other state hides the whole status
            // area.
            if (question.sendState == Question.ANSWER_SENDING) {
                holder.msg_state.setVisibility(View.VISIBLE);
                holder.sending_msg.setBackgroundResource(R.drawable.sending_icon);
                holder.msg_progress.setText(question.progress);
                holder.msg_progress.setVisibility(View.VISIBLE);

            } else if (question.sendState == Question.ANSWER_SENDFILED) {
                holder.msg_state.setVisibility(View.VISIBLE);
                holder.sending_msg.setBackgroundResource(R.drawable.send_faild_icon);
                holder.msg_progress.setVisibility(View.GONE);
            } else {
                holder.msg_state.setVisibility(View.GONE);
            }

            // Answer rows show an absolute time in the yyyy-MM-dd HH:mm pattern.
            holder.feedback_time.setText(toShortDateString(question.createTime.time));
        }

        return convertView;
    }

    class ViewHolder {
        RelativeLayout left, right;
        TextView feedback_time;

        LinearLayout left_item;
        TextView left_text;
        MyGridView left_img;
        ImageView left_voice;
        MyCircleImageView left_head;

        LinearLayout right_item;
        TextView right_text;
        ImageView right_img;
        ImageView right_voice;
        MyCircleImageView right_head;
        ImageView sending_msg;
        LinearLayout msg_state;
        TextView msg_progress;
        RoundView progress;
        RelativeLayout progress_rel;
        TextView progress_text;
        LinearLayout left_audio;
        TextView left_audio_text;
    }

    /**
     * SimpleDateFormat.format takes the boxed long as milliseconds since the epoch and formats it
     * in the default time zone; a new formatter is built on each call.
     */
    public String toShortDateString(long dt) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return myFmt.format(dt);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For grid taps, the tag set in getView holds every picture path, and position picks which
        // one the viewer opens first.
        String[] arr = (String[]) parent.getTag();
        Intent intent = new Intent(activity, ActivityShowImgList.class);
        intent.putExtra("position", position);
        intent.putExtra("fileUrl", arr);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_head:
            String icon = (String) v.getTag();
            // An avatar tap opens the viewer on a one-element array only when the question has an
            // avatar path.
            if (icon != null && icon.length() > 0) {
                String[] arr2 = { icon };
                Intent intent = new Intent(activity, ActivityShowImgList.class);
                intent.putExtra("position", 0);
                intent.putExtra("fileUrl", arr2);
                activity.startActivity(intent);
            }
            break;
        case R.id.left_audio:
            // Only row 0, the question, has a voice handler. A tap during a running download is
            // ignored, and the flag is set first so the ring shows immediately.
            if (!activity.list.get(0).isDowload) {
                activity.list.get(0).isDowload = true;
                notifyDataSetChanged();
                // returns a non-empty path when the voice file is already available locally
                String url = DownloadManagers.downloadVoice(activity.list.get(0).context_audio, new DownloadCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoad(long count, long current) {
                        // Percent from byte counts: a count of 4000 and current of 1000 give 25.
                        activity.list.get(0).downProgress = (100 * current / count);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onDownSuccess(File t) {
                        // Plays the fetched file, then clears the download state so the ring hides
                        // on the next redraw.
                        playVoice(t.getAbsolutePath());
                        activity.list.get(0).isDowload = false;
                        notifyDataSetChanged();
                        activity.list.get(0).downProgress = 0;
                    }

                    @Override
                    public void onDownFailed() {
                        activity.list.get(0).isDowload = false;
                        notifyDataSetChanged();
                    }
                });
                // A non-empty path means the file is available now, so the ring is hidden and
                // playback starts immediately.
                if (url != null && url.length() > 0) {
                    activity.list.get(0).isDowload = false;
                    notifyDataSetChanged();
                    playVoice(url);
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Plays a local voice file for the question row. It clears the flag at activity.posion_old,
     * then sets row 0's play flag and redraws before prepare(), which runs synchronously. The
     * animation therefore starts before playback begins. On any exception the stack trace is
     * printed, row 0's flag is cleared again and the list redrawn.
     */
    public void playVoice(String url) {
        try {
            if (activity.posion_old >= 0) {
                activity.list.get(activity.posion_old).play = false;
            }
            activity.list.get(0).play = true;
            notifyDataSetChanged();
            mPlayer.reset();
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();
            // Recorded only after start() returns; the value is 0 because only the question row
            // plays through this method.
            activity.posion_old = 0;

            // When playback completes, row 0's flag is cleared so its animation rewinds on the
            // next redraw.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    activity.list.get(0).play = false;
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.list.get(0).play = false;
            notifyDataSetChanged();
        }
    }

}
