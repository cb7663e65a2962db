/*
 * Lists the user's own answers, each with its adoption state, its relative time and content shown
 * as text, an image or a voice clip. Voice clips play through one shared MediaPlayer. Per-row
 * state lives on the Question objects (`isDowload`, `downProgress`, `play`). Click handlers,
 * download callbacks and the player change these flags and call notifyDataSetChanged, and getView
 * redraws every row from them. A voice tap downloads the clip, or uses a path handed back at once,
 * then playVoice plays it. playVoice clears the previously playing row through `posion_old`. An
 * image tap opens the image viewer with that one file URL.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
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
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;
import java.util.List;

public class Adapter_Myanser extends BaseAdapter implements View.OnClickListener{
	
	Context context;
	private List<Question> list;
	
	public Adapter_Myanser(Context context,List<Question> list){
		
		this.context = context;
		this.list = list;
		// One player is created per adapter and reused for every clip through reset() in
		// playVoice.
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
	public View getView(final int position, View convertview, ViewGroup parent) {

		final Question collect = list.get(position);
		ViewHolder holder;
		// A recycled view without a tag is also re-inflated, so the cast below always finds a
		// holder.
		if(convertview==null||convertview.getTag()==null){
			convertview = LayoutInflater.from(context).inflate(R.layout.my_answer_item,null);
			holder = new ViewHolder(convertview);
			convertview.setTag(holder);
			 
		}else{
			holder = (ViewHolder)convertview.getTag();
		}
		holder.content_text.setText(collect.context_text);
		
		// createTime is read without a null check, so each answer must carry one.
		holder.tv_my_an_time.setText(UtileUse.getFromNow(collect.createTime.time));
		// The gold label is hidden first, so a recycled row shows it only for an accepted answer
		// with a positive gold amount.
		holder.tv_my_answ_goldset.setVisibility(View.GONE);
		// An isBest value of 1 gives the green label and the solved icon; any other value gives
		// the red label and the unresolved icon.
		if(collect.isBest==1){
			holder.tv_my_answ_type.setText("已采纳");
			holder.tv_my_answ_type.setTextColor(context.getResources().getColor(R.color.common_text_color_green));
			holder.tv_imageview.setImageResource(R.drawable.solve);
			if (collect.goldSet>0) {
				holder.tv_my_answ_goldset.setVisibility(View.VISIBLE);
				holder.tv_my_answ_goldset.setText("+ "+collect.goldSet);
			}
		}else{
			holder.tv_my_answ_type.setText("未采纳");
			holder.tv_my_answ_type.setTextColor(context.getResources().getColor(R.color.common_text_color_hongse));
			holder.tv_imageview.setImageResource(R.drawable.unresolved);
		}
		// 103: image answer, 102: audio answer
		if(collect.type==Question.ANSWER_TYPE_PIC){
			holder.content_text.setVisibility(View.GONE);
			holder.context_audio.setVisibility(View.GONE);
			holder.content_img.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(context).display(holder.content_img,
					FileManager.getPublicURL(collect.fileUrl,FileManager.Type.img_w200_h200));
		}else if(collect.type==Question.ANSWER_TYPE_VIOCE){
			holder.content_text.setVisibility(View.GONE);
			holder.context_audio.setVisibility(View.VISIBLE);
			holder.content_img.setVisibility(View.GONE);
			holder.context_audio_text.setText(collect.answer_context);
			// While a download is running, a ring and a percentage show its progress.
			if(collect.isDowload){
				holder.progress_rel.setVisibility(View.VISIBLE);
				// The cast binds to downProgress before the arithmetic, so a percentage of 25
				// gives 25*360/100 = 90 degrees of sweep.
				holder.progress.setAngle((int)collect.downProgress * 360/100, false);
				holder.progress_text.setText(collect.downProgress+"%");
			}else{
				holder.progress_rel.setVisibility(View.GONE);
			}
			
		}else{
			holder.context_audio.setVisibility(View.GONE);
			holder.content_img.setVisibility(View.GONE);
			holder.content_text.setVisibility(View.VISIBLE);
			holder.content_text.setText(collect.answer_context);
		}
		
		// The animation follows the row's play flag. Stopping also selects frame 0, so an idle row
		// shows its first frame. The icon's background must be an AnimationDrawable for these
		// casts.
		if(collect.play){
			AnimationDrawable animattion = (AnimationDrawable) holder.context_audio_pic.getBackground();
			animattion.start();
		}else{
			AnimationDrawable animattion = (AnimationDrawable) holder.context_audio_pic.getBackground();
			animattion.stop();
			animattion.selectDrawable(0);
		}
		// Positions are stored as tags so that onClick can find the row's Question.
		holder.context_audio.setTag(position);
		holder.context_audio.setOnClickListener(this);
		holder.content_img.setTag(position);
		holder.content_img.setOnClickListener(this);
		return convertview;
	}
	
	class ViewHolder{
		TextView content_text;
		MyGridView myan_context_pic;
		TextView tv_my_an_time;
		TextView tv_my_answ_type;
		RoundView progress;
		RelativeLayout progress_rel;
		TextView progress_text;
		LinearLayout context_audio;
		ImageView context_audio_pic;
		ImageView tv_imageview;
		TextView context_audio_text;
		TextView tv_my_answ_goldset;
		ImageView content_img;
		
		/**
		 * Looks up every child view once, when the row is inflated.
		 */
		public ViewHolder(View view){
			this.content_text = (TextView)view.findViewById(R.id.content_text);
			this.content_img = (ImageView)view.findViewById(R.id.content_img);
			this.context_audio = (LinearLayout)view.findViewById(R.id.context_audio);
			this.context_audio_pic = (ImageView)view.findViewById(R.id.context_audio_pic);
			this.context_audio_text = (TextView)view.findViewById(R.id.context_audio_text);
			this.progress_rel = (RelativeLayout)view.findViewById(R.id.progress_rel);
			this.progress = (RoundView)view.findViewById(R.id.progress);
			this.progress_text = (TextView)view.findViewById(R.id.progress_text);
			this.tv_my_answ_type = (TextView)view.findViewById(R.id.tv_my_answ_type);
			this.tv_my_an_time = (TextView)view.findViewById(R.id.tv_my_an_time);
			this.myan_context_pic = (MyGridView)view.findViewById(R.id.myan_context_pic);
			this.tv_imageview = (ImageView)view.findViewById(R.id.tv_imageview);
			this.tv_my_answ_goldset = (TextView)view.findViewById(R.id.tv_my_answ_goldset);
		}
	}


	@Override
	public void onClick(View v) {
		// Dispatches on the view id. For audio and image views the tag holds a row position; for
		// the avatar it holds a URL string.
		switch (v.getId()) {
		case R.id.head_icon://用户扫头像查看大头像
			String icon = (String)v.getTag();
			if(icon!=null && icon.length()>0){
				String[] arr2 = {icon};
				Intent intent = new Intent(context, ActivityShowImgList.class);
				intent.putExtra("position", 0);
				intent.putExtra("fileUrl", arr2);
				context.startActivity(intent);
			}
			break;
		case R.id.context_audio://播放
			final int position = (Integer) v.getTag();
			final Question info = list.get(position);
			boolean isDownload = list.get(position).isDowload;
			// A row that is already downloading ignores further taps. Setting the flag before the
			// call shows the progress ring at once.
			if(!isDownload){
				list.get(position).isDowload = true;
				notifyDataSetChanged();
				// A non-empty return value is treated as a path that can be played now. Otherwise
				// the callbacks below drive progress, playback and cleanup.
				String playPath = DownloadManagers.downloadVoice(info.fileUrl, new DownloadCallBack() {
					
					@Override
					public void onStart() {
					}
					
					@Override
					public void onLoad(long total, long current) {
						// Integer percentage, e.g. 512 of 2048 bytes gives 100*512/2048 = 25.
						list.get(position).downProgress = 100*current/total;
						notifyDataSetChanged();
					}
					
					@Override
					public void onDownSuccess(File file) {
						// The clip is played first, then the row leaves the downloading state and
						// its progress is reset to 0 for the next download.
						playVoice(position,file.getAbsolutePath());
						list.get(position).isDowload = false;
						notifyDataSetChanged();
						list.get(position).downProgress = 0;
					}
					
					@Override
					public void onDownFailed() {
						// A failed download only hides the progress ring; the user gets no
						// message.
						list.get(position).isDowload = false;
						notifyDataSetChanged();
					}
				});
				
				// A path that is ready at once skips the callbacks: the flag is cleared and
				// playback starts straight away.
				if(playPath!=null && playPath.length()>0){
					list.get(position).isDowload = false;
					notifyDataSetChanged();
					playVoice(position,playPath);
				}
			}
			
			break;
			
			case R.id.content_img:
				// Wraps the answer's single file URL in an array and opens the viewer at index 0.
				int postion = (Integer)v.getTag();
				final Question question = list.get(postion);
				String[] list_pic = {question.fileUrl};
				Intent intent = new Intent(context, ActivityShowImgList.class);
				intent.putExtra("position", 0);
				intent.putExtra("fileUrl", list_pic);
				context.startActivity(intent);
				break;
		default:
			break;
		}
	}
	
	/**
	 * The shared player; playVoice resets it for each new clip.
	 */
	MediaPlayer mPlayer;
	
	/**
	 * Index of the row last marked as playing, or -1 when no row has been.
	 */
	int posion_old = -1;
	public void playVoice(final int position,String url){
		// The range check keeps a stale index from a shrunk list from being used.
		if(posion_old>=0 && posion_old<list.size()){
			list.get(posion_old).play = false;
		}
		try {
			// reset() returns the player to its idle state, so a new data source can be set even
			// while another clip is playing.
			mPlayer.reset();
			mPlayer.setDataSource(url);
			// prepare() blocks until ready. On any failure the exception is printed, the new row
			// is not marked as playing, posion_old keeps its old value, the list is redrawn and a
			// toast tells the user.
			mPlayer.prepare();
			mPlayer.start();
			// The completion listener holds this call's position and clears only that row's play
			// flag when the clip ends.
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					list.get(position).play = false;
					notifyDataSetChanged();
				}
			});
			// Marks the new row as playing and records it, so the next call can clear it.
			list.get(position).play = true;
			posion_old = position;
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			notifyDataSetChanged();
			Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
		}
	}
	
}
