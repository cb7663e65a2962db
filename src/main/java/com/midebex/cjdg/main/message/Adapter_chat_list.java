package com.midebex.cjdg.main.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.message.MessageHeadManager;
import com.midebex.cjdg.message.RQMessage;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.feedback.ShowImgActivity;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.util.List;

/**
 * Own messages render on the right with a send-state icon. Others render on the left with the
 * sender name and a head picture looked up by user id. Content type 2 is a picture, 3 voice, 4 an
 * unsupported file, and anything else is text.
 */
public class Adapter_chat_list extends BaseAdapter implements View.OnClickListener {

	Context context;

	List<RQMessage> list;

	MediaPlayer mPlayer;

	public Adapter_chat_list(Context context, List<RQMessage> list) {
		this.context = context;
		this.list = list;
		// One player serves the whole list. Each new clip resets it, so only one clip plays at a
		// time.
		mPlayer = new MediaPlayer();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_check_list, null);
			holder = new ViewHolder();

			holder.feedback_time = (TextView) convertView.findViewById(R.id.feedback_time);

			holder.right = (RelativeLayout) convertView.findViewById(R.id.right);
			holder.left = (RelativeLayout) convertView.findViewById(R.id.left);

			holder.right_head = (MyCircleImageView) convertView.findViewById(R.id.right_head);
			holder.left_head = (MyCircleImageView) convertView.findViewById(R.id.left_head);

			holder.left_text = (TextView) convertView.findViewById(R.id.left_text);
			holder.left_img = (ImageView) convertView.findViewById(R.id.left_img);
			holder.left_voice = (ImageView) convertView.findViewById(R.id.left_voice);

			holder.right_text = (TextView) convertView.findViewById(R.id.right_text);
			holder.right_img = (ImageView) convertView.findViewById(R.id.right_img);
			holder.right_voice = (ImageView) convertView.findViewById(R.id.right_voice);

			holder.sending_msg = (ImageView) convertView.findViewById(R.id.sending_msg);

			holder.left_name = (TextView) convertView.findViewById(R.id.left_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RQMessage msg = list.get(position);
		holder.feedback_time.setText(UtileUse.toShortDateString(msg.getCreateTime()));

		System.out.println(msg.isMy() + "  " + msg.getType() + "  " + msg.getContextType() + " " + msg.getBody());
		// Every branch sets visibility for each view it touches, because a recycled row may still
		// carry another side's or type's state.
		if (msg.isMy()) {
			holder.right.setVisibility(View.VISIBLE);
			holder.left.setVisibility(View.GONE);

			BitmapManager.getFinalBitmap(context).display(holder.right_head, UserManager.getUser().getHeadPic());
			// A String tag makes the view open that path as a full-screen image in onClick.
			holder.right_head.setTag(UserManager.getUser().getHeadPic());
			holder.right_head.setOnClickListener(this);

			if (msg.getContextType() == 2) {
				// A picture with no body shows placeholder text instead of an empty image.
				if (msg.getBody() == null) {
					holder.right_text.setVisibility(View.VISIBLE);
					holder.right_img.setVisibility(View.GONE);
					holder.right_voice.setVisibility(View.GONE);
					holder.right_text.setText("该图片不存在!");
				} else {
					holder.right_text.setVisibility(View.GONE);
					holder.right_img.setVisibility(View.VISIBLE);
					holder.right_voice.setVisibility(View.GONE);
					BitmapManager.getFinalBitmap(context).display(holder.right_img, msg.getBody());
					holder.right_img.setOnClickListener(this);
					holder.right_img.setTag(msg.getBody());
				}
			} else if (msg.getContextType() == 3) {
				holder.right_img.setVisibility(View.GONE);
				holder.right_voice.setVisibility(View.VISIBLE);
				holder.right_text.setVisibility(View.GONE);
				holder.right_voice.setOnClickListener(this);
				// The message itself is the tag; onClick plays it because its type is 3.
				holder.right_voice.setTag(msg);
				// The background must be an AnimationDrawable. Stopped rows reset to frame 0 so
				// recycled rows never show a mid-animation frame.
				AnimationDrawable animattion = (AnimationDrawable) holder.right_voice.getBackground();
				if (msg.isPlay()) {
					animattion.start();
				} else {
					animattion.stop();
					animattion.selectDrawable(0);
				}
			} else if (msg.getContextType() == 4) {
				holder.right_text.setVisibility(View.VISIBLE);
				holder.right_img.setVisibility(View.GONE);
				holder.right_voice.setVisibility(View.GONE);
				holder.right_text.setText("文件传输功能暂时不支持");
			} else {
				holder.right_text.setVisibility(View.VISIBLE);
				holder.right_img.setVisibility(View.GONE);
				holder.right_voice.setVisibility(View.GONE);
				holder.right_text.setText(msg.getBody());
			}

			// State 1 shows the sending icon, 2 the failed icon, and anything else hides it.
			if (msg.getSendState() == 1) {
				holder.sending_msg.setVisibility(View.VISIBLE);
				holder.sending_msg.setBackgroundResource(R.drawable.sending_icon);
			} else if (msg.getSendState() == 2) {
				holder.sending_msg.setVisibility(View.VISIBLE);
				holder.sending_msg.setBackgroundResource(R.drawable.send_faild_icon);
			} else {
				holder.sending_msg.setVisibility(View.GONE);
			}

		} else {
			holder.right.setVisibility(View.GONE);
			holder.left.setVisibility(View.VISIBLE);

			// The callback receives the ImageView to fill and makes the head clickable through its
			// tag.
			MessageHeadManager.getHeadPic(holder.left_head, msg.getUserId(), new MessageHeadManager.HeadPicCallback() {
				@Override
				public void todo(ImageView img, String head) {
					BitmapManager.getFinalBitmap(context).display(img, head);
					img.setTag(head);
					img.setOnClickListener(Adapter_chat_list.this);
				}
			});

			holder.left_name.setText(msg.getFrom());

			if (msg.getContextType() == 2) {
				if (msg.getBody() == null) {
					holder.left_text.setVisibility(View.VISIBLE);
					holder.left_img.setVisibility(View.GONE);
					holder.left_voice.setVisibility(View.GONE);
					holder.left_text.setText("该图片不存在!");
				} else {
					holder.left_text.setVisibility(View.GONE);
					holder.left_img.setVisibility(View.VISIBLE);
					holder.left_voice.setVisibility(View.GONE);
					BitmapManager.getFinalBitmap(context).display(holder.left_img, msg.getBody());
					holder.left_img.setOnClickListener(this);
					holder.left_img.setTag(msg.getBody());
				}
			} else if (msg.getContextType() == 3) {
				holder.left_img.setVisibility(View.GONE);
				holder.left_voice.setVisibility(View.VISIBLE);
				holder.left_text.setVisibility(View.GONE);
				holder.left_voice.setOnClickListener(this);
				holder.left_voice.setTag(msg);
				AnimationDrawable animattion = (AnimationDrawable) holder.left_voice.getBackground();
				if (msg.isPlay()) {
					animattion.start();
				} else {
					animattion.stop();
					animattion.selectDrawable(0);
				}
			} else if (msg.getContextType() == 4) {
				holder.left_text.setVisibility(View.VISIBLE);
				holder.left_img.setVisibility(View.GONE);
				holder.left_voice.setVisibility(View.GONE);
				holder.left_text.setText("文件传输功能暂时不支持");
			} else {
				holder.left_text.setVisibility(View.VISIBLE);
				holder.left_img.setVisibility(View.GONE);
				holder.left_voice.setVisibility(View.GONE);
				holder.left_text.setText(msg.getBody());
			}
			holder.left.requestLayout();
		}
		return convertView;
	}

	class ViewHolder {

		MyCircleImageView right_head;
		MyCircleImageView left_head;

		RelativeLayout right;
		RelativeLayout left;

		TextView feedback_time;

		TextView left_text;
		ImageView left_img;
		ImageView left_voice;

		TextView right_text;
		ImageView right_img;
		ImageView right_voice;

		ImageView sending_msg;

		TextView left_name;

	}

	@Override
	public void onClick(View v) {
		// A null tag does nothing. A String opens an image, and an RQMessage of type 3 plays its
		// voice.
		Object obj = v.getTag();
		if (obj == null) {
			return;
		}
		if (obj instanceof String) {
			Intent intent = new Intent(context, ShowImgActivity.class);
			intent.putExtra("picPath", (String) obj);
			context.startActivity(intent);
		} else if (obj instanceof RQMessage) {
			final RQMessage msg = (RQMessage) obj;
			if (msg.getContextType() == 3) {
				playVoice(msg);
			}
		}
	}

	public void playVoice(final RQMessage msg) {
		try {
			// reset returns the player to idle so a new source can be set even while a clip is
			// playing.
			for (RQMessage m : list) {
				m.setPlay(false);
			}
			mPlayer.reset();
			mPlayer.setDataSource(msg.getBody());
			// Flagged before prepare so the row's animation starts on the next redraw. Playback
			// starts once the source is ready.
			msg.setPlay(true);
			notifyDataSetChanged();
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Toast.makeText(context, "播放失败, 资源失效", Toast.LENGTH_LONG).show();
					msg.setPlay(false);
					notifyDataSetChanged();
					return true;
				}
			});
			mPlayer.prepareAsync();
			// Completion clears the flag, and the redraw stops the animation.
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					msg.setPlay(false);
					notifyDataSetChanged();
				}
			});
		} catch (Exception e) {// 播放失败
			// Any failure, such as a bad path or unreadable source, clears the flag so the
			// animation stops.
			Toast.makeText(context, "播放失败, 资源失效", Toast.LENGTH_LONG).show();
			msg.setPlay(false);
			notifyDataSetChanged();
			e.printStackTrace();
		}
	}
}
