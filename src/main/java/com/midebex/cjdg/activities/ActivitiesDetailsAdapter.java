/*
 * Binds the posts of one activity into rows. Row 0 is the opening post rendered in a web view.
 * Later rows are numbered floors showing plain text, an optional picture grid, a nested reply list
 * and an optional voice clip. Per-item flags on InfoTopic (play, download, progress, show-comment)
 * hold the UI state. The click handlers change those flags and call notifyDataSetChanged, so
 * getView redraws from them. Voice clips come through DownloadManagers and play on the MediaPlayer
 * passed in by the owning ActivitiesDetailsActivity. Reply loading and comment input are handed to
 * that activity.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoReplay;
import android.content.Context;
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
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;
import java.util.List;

public class ActivitiesDetailsAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	List<InfoTopic> list;
	Context context;
	ActivitiesDetailsActivity act;
	MediaPlayer mPlayer;
	/**
	 * Index of the item last marked as playing, or -1 before anything has played. playVoice clears
	 * that item's play flag before marking a new one, so the animation moves to the new row.
	 */
	int old_pos = -1;

	public ActivitiesDetailsAdapter(List<InfoTopic> list, Context context,
			ActivitiesDetailsActivity act, MediaPlayer mPlayer) {
		this.list = list;
		this.context = context;
		this.act = act;
		this.mPlayer = mPlayer;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_detail_activities, null);
			holder = new ViewHolder();
			holder.second_list = (MyListview) convertView
					.findViewById(R.id.second_list);
			holder.head_icon = (MyCircleImageView) convertView
					.findViewById(R.id.head_icon);
			holder.user_name = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.published_time = (TextView) convertView
					.findViewById(R.id.published_time);
			holder.published_floor = (TextView) convertView
					.findViewById(R.id.published_floor);
			holder.contents = (TextView) convertView.findViewById(R.id.contents);
			holder.comments_second = (TextView) convertView
					.findViewById(R.id.comments_second);
			holder.show_more = (LinearLayout) convertView
					.findViewById(R.id.show_more);
			holder.progress_bar = (LinearLayout) convertView
					.findViewById(R.id.progress_bar);
			holder.second_linear = (LinearLayout) convertView
					.findViewById(R.id.second_linear);
			holder.show_mor_num = (TextView) convertView
					.findViewById(R.id.show_mor_num);
			holder.my_webview = (BaseWebview) convertView
					.findViewById(R.id.my_webview);
			holder.hor_list = (MyGridView) convertView
					.findViewById(R.id.hor_list);
			holder.context_audio = (LinearLayout) convertView
					.findViewById(R.id.context_audio);
			holder.context_audio_text = (TextView) convertView
					.findViewById(R.id.context_audio_text);
			holder.context_audio_pic = (ImageView) convertView
					.findViewById(R.id.context_audio_pic);
			holder.progress = (RoundView) convertView
					.findViewById(R.id.progress);
			holder.progress_rel = (RelativeLayout) convertView
					.findViewById(R.id.progress_rel);
			holder.progress_text = (TextView) convertView
					.findViewById(R.id.progress_text);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		InfoTopic info = list.get(position);

		BitmapManager.getFinalBitmap(context).display(holder.head_icon,
				info.getHeadPic());
		holder.user_name.setText(info.getUname());

		// Position 0 is always treated as the opening post. It gets the web view and no comment
		// button or picture grid. Every other position shows its floor number.
		if (position == 0) {// 楼主
			holder.published_floor.setText("楼主");
			holder.published_floor.setBackgroundColor(context.getResources()
					.getColor(R.color.act_main_bg));
			holder.my_webview.setVisibility(View.INVISIBLE);
			holder.contents.setVisibility(View.GONE);
			holder.my_webview.loadText(info.getContext());
			holder.my_webview.setVisibility(View.VISIBLE);
			holder.comments_second.setVisibility(View.GONE);
			holder.hor_list.setVisibility(View.GONE);
		} else {
			holder.published_floor.setText(position + "楼");
			holder.published_floor.setBackgroundResource(R.drawable.comments_item_bg);
			holder.my_webview.setVisibility(View.GONE);
			holder.contents.setVisibility(View.VISIBLE);
			holder.contents.setText(info.getContext());
			holder.comments_second.setVisibility(View.VISIBLE);
			// 处理图片列表
			if (info.getTopicPic().trim().length() > 0) {
				holder.hor_list.setVisibility(View.VISIBLE);
				String[] list_pic = info.getTopicPic().split(",");
				AdapterPicList picAdapter = new AdapterPicList(context,
						list_pic);
				holder.hor_list.setAdapter(picAdapter);
				holder.hor_list.setOnItemClickListener(this);
				holder.hor_list.setTag(list_pic);
			} else
				holder.hor_list.setVisibility(View.GONE);
		}
		// onClick reads this tag and ignores position 0, so only floors open the comment input.
		holder.comments_second.setTag(position);
		holder.comments_second.setOnClickListener(this);
		holder.published_time.setText(info.getLastReplayTime().stime);

		// 处理语音
		if (info.getTopicVoice() != null && info.getTopicVoice().length() > 0
				&& info.getTopicVoice().contains(",")) {
			holder.context_audio.setVisibility(View.VISIBLE);
			String[] arr = info.getTopicVoice().split(",");
			holder.context_audio_text.setText(arr[0]);
			holder.context_audio.setTag(position);
			holder.context_audio.setOnClickListener(this);
			// The icon's background is used as a frame animation. Rows that are not playing stop
			// it and reset to frame 0, so a recycled row never keeps animating.
			AnimationDrawable animattion = (AnimationDrawable) holder.context_audio_pic
					.getBackground();
			if (info.isPlay()) {
				animattion.start();
			} else {
				animattion.stop();
				animattion.selectDrawable(0);
			}
			if (info.isDownLoad()) {
				holder.progress_rel.setVisibility(View.VISIBLE);
				// Download percent is mapped to degrees for the ring: 25 gives 90 degrees and 100
				// gives 360.
				holder.progress.setAngle((int) (info.getDownProgress() * 360 / 100), false);
				holder.progress_text.setText(info.getDownProgress() + "%");
			} else {
				holder.progress_rel.setVisibility(View.GONE);
			}
		} else {
			holder.context_audio.setVisibility(View.GONE);
		}

		List<InfoReplay> replies = info.getReplay();
		if (replies.size() > 0) {
			holder.second_linear.setVisibility(View.VISIBLE);
			ActivitiesItemAdapter adapter = new ActivitiesItemAdapter(replies,
					context);
			holder.second_list.setAdapter(adapter);

			// The show-more click sets this flag while replies are loading, so the spinner
			// replaces the link for that row.
			if (info.isShowComment()) {// 显示加载圈
				holder.progress_bar.setVisibility(View.VISIBLE);
				holder.show_more.setVisibility(View.GONE);
			} else {
				holder.progress_bar.setVisibility(View.GONE);
				holder.show_more.setVisibility(View.VISIBLE);
			}

		} else
			holder.second_linear.setVisibility(View.GONE);

		// This runs after the block above so it can hide the link. The count shown is replyCount
		// minus the replies already shown, so 12 with 2 shown gives "更多10条评论".
		if (info.getReplyCount() > replies.size()) {
			holder.show_mor_num.setText("更多"
					+ (info.getReplyCount() - replies.size()) + "条评论");
		} else {
			holder.show_more.setVisibility(View.GONE);
		}
		// The position tag lets onClick find the topic whose replies should be loaded.
		holder.show_more.setTag(position);
		holder.show_more.setOnClickListener(this);

		return convertView;
	}

	class ViewHolder {
		TextView comments_second;
		TextView contents;
		TextView published_floor;
		TextView published_time;
		TextView user_name;
		MyCircleImageView head_icon;
		MyListview second_list;
		LinearLayout progress_bar;
		LinearLayout second_linear;
		TextView show_mor_num;
		LinearLayout show_more;
		BaseWebview my_webview;
		MyGridView hor_list;
		LinearLayout context_audio;
		TextView context_audio_text;
		ImageView context_audio_pic;
		RoundView progress;
		RelativeLayout progress_rel;
		TextView progress_text;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_more:// 更多评论
			// The isShowComment check keeps repeated taps from starting duplicate requests. The
			// flag is set and the list redrawn before the task starts, so the spinner appears at
			// once. The task receives "1", "50", the topic id, the activity and this row position.
			int postion = (Integer) v.getTag();
			InfoTopic info = list.get(postion);
			if (!info.isShowComment()) {
				info.setShowComment(true);
				notifyDataSetChanged();
				new TaskGetrReplyList().execute("1",
						String.valueOf(50) + "",
						String.valueOf(info.getTopicId()) + "", act,
						postion);
			}
			break;
		case R.id.context_audio:// 语音
			final int pos = (Integer) v.getTag();
			String[] arr = list.get(pos).getTopicVoice().split(",");
			// isDownLoad stays true until the clip is ready or the download fails, so repeated
			// taps do not start a second download.
			if (!list.get(pos).isDownLoad()) {
				list.get(pos).setDownLoad(true);
				notifyDataSetChanged();
				// If downloadVoice returns a non-empty string, that string is played at once and
				// the downloading flag is cleared. Otherwise playback waits for onDownSuccess.
				String url = DownloadManagers.downloadVoice(arr[1],
						new DownloadCallBack() {
							
							@Override
							public void onStart() {
							}
							
							@Override
							public void onLoad(long countSize, long loadSize) {
								// Progress is computed in long arithmetic as a whole percent: 300
								// of 1200 bytes gives 25.
								list.get(pos).setDownProgress(loadSize*100 /countSize);
								notifyDataSetChanged();
							}
							
							@Override
							public void onDownSuccess(File t) {
								// The file is played first, then the downloading flag is cleared
								// so the ring disappears on the next redraw.
								playVoice(pos,t.getAbsolutePath());
								
								list.get(pos).setDownLoad(false);
								notifyDataSetChanged();
								
								list.get(pos).setDownProgress(0);
							}
							
							@Override
							public void onDownFailed() {
								list.get(pos).setDownLoad(false);
								list.get(pos).setDownProgress(0);
								notifyDataSetChanged();
							}
						});
				if(url!=null&&url.length()>0){
					list.get(pos).setDownLoad(false);
					notifyDataSetChanged();
					playVoice(pos,url);
				}
			}
			break;
		case R.id.comments_second:// 点击评论
			// The tapped position is stored on the activity before the input is opened, so the
			// activity knows which floor the comment belongs to.
			act.comments_postion = (Integer) v.getTag();
			if (act.comments_postion > 0) {// 评论功能
				act.isComment = true;
				act.showComments(true);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid's tag holds the picture array set in getView. The whole array goes to
		// ActivityShowImgList along with the tapped index.
		String[] list_pic = (String[]) parent.getTag();
		Intent intent = new Intent(context, ActivityShowImgList.class);
		intent.putExtra("position", position);
		intent.putExtra("fileUrl", list_pic);
		act.startActivity(intent);
	}
	
	/**
	 * The previous item's play flag is cleared and the new one is set before playback, so the row
	 * animations switch together. The player is reset before a new source is set. prepare runs
	 * synchronously, and then playback starts. The completion listener clears the flag when the
	 * clip ends. Any exception from these steps also clears it, so a failed clip never stays
	 * animated.
	 */
	public void playVoice(final int pos,String url){
		if(old_pos>=0){
			list.get(old_pos).setPlay(false);
		}
		try {
			 
			 list.get(pos).setPlay(true);
			 old_pos = pos;
			 notifyDataSetChanged();
			 
			 mPlayer.reset();
			 mPlayer.setDataSource(url);
			 mPlayer.prepare();
			 mPlayer.start();
			 mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						 list.get(pos).setPlay(false);
						 notifyDataSetChanged();
					}
				});
		 } catch (Exception e) {
			 list.get(pos).setPlay(false);
			 notifyDataSetChanged();
		 }
	}

}
