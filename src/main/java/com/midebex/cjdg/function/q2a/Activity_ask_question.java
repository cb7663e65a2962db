package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtilAudioRecord;
import com.midebex.cjdg.task.feedback.FeedbackInfo;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

/**
 * Also acts as the touch listener for add_voice, so holding that view down records and releasing
 * it stops.
 */
public class Activity_ask_question extends MyActivity implements FileManager.FileManagerCallback, View.OnTouchListener {

	@ViewInject(id = R.id.question_title)
	EditText question_title;// 标题
	@ViewInject(id = R.id.question_context)
	EditText question_context;// 内容

	@ViewInject(id = R.id.own_gold)
	TextView own_gold;// 可用金币
	@ViewInject(id = R.id.reward_linear, click = "onClick")
	LinearLayout reward_linear;// 悬赏

	@ViewInject(id = R.id.check_reward)
	LinearLayout check_reward;// 选择悬赏框

	@ViewInject(id = R.id.reward_bg)
	LinearLayout reward_bg;// 悬赏栏背景
	@ViewInject(id = R.id.reward_text)
	TextView reward_text;// 要不要设置悬赏
	@ViewInject(id = R.id.reward_img)
	TextView reward_img;// 想赏的那个图片
	@ViewInject(id = R.id.reward_num)
	TextView reward_num;// 悬赏多少数字显示框

	@ViewInject(id = R.id.camera_icon, click = "onClick")
	ImageView camera_icon;// 点击显示图片布局
	@ViewInject(id = R.id.voice_icon, click = "onClick")
	ImageView voice_icon;// 点击显示语音布局
	@ViewInject(id = R.id.add_pic_rel)
	RelativeLayout add_pic_rel;// 添加图片布局
	@ViewInject(id = R.id.pic_gridview)
	GridView pic_gridview;// 图片显示GridView

	@ViewInject(id = R.id.add_media_linear)
	LinearLayout add_media_linear;// 图片/语音添加区域

	@ViewInject(id = R.id.play_rel)
	RelativeLayout play_rel;// 添加语音布局
	@ViewInject(id = R.id.add_voice)
	ImageView add_voice;
	@ViewInject(id = R.id.play_voice_rel)
	RelativeLayout play_voice_rel;
	@ViewInject(id = R.id.record_bt, click = "onClick")
	TextView record_bt;
	@ViewInject(id = R.id.play_button, click = "onClick")
	TextView play_button;

	/**
	 * Recorder whose current file from getMyfile() is the one voice clip. It is deleted when the
	 * user records again and when the activity is destroyed.
	 */
	UtilAudioRecord audio;
	// 动画效果
	AnimationDrawable animattion;
	// 是否正在录音
	boolean isrecoreding = false;
	// 播放音频
	MediaPlayer mPlayer;
	// 图片列表
	List<FeedbackInfo> pic_list = new ArrayList<FeedbackInfo>();

	/**
	 * Created on the first call to initQuestion and reused on later submit attempts, so fields
	 * from an earlier attempt stay set unless they are overwritten.
	 */
	public Question qustion;

	/**
	 * These minimums are compared with String.length(). A three-character title fails and a
	 * four-character title passes.
	 */
	public static final int QUESTION_NAME_MIN_LENGTH = 4;
	public static final int QUESTION_NAME_MAX_LENGTH = 20;
	public static final int QUESTION_CONTEXT_MIN_LENGTH = 5;

	public static final int TAG_LINE_WIDTH = 320;

	/**
	 * Read from the launching intent. Its id becomes qustion.tag at submit time.
	 */
	Question.Tag selectTag;
	LinearLayout tagViewGroup;

	View next;
	CheckBox box;
	ImageView back;
	List<String> datalist;
	/**
	 * Passed back under the key "name" when the main Q&A screen is restarted after a successful
	 * submit.
	 */
	String show_name;

	/**
	 * Target file for a camera capture. onActivityResult reads it for request code 10002.
	 */
	File photoFile;
	ShowPhotoDialog dialog;

	@ViewInject(id = R.id.show_tag)
	TextView show_tag;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_ask);
		title = "提问";
	}

	@Override
	public void initView() {
		selectTag = (Question.Tag) getIntent().getSerializableExtra("selectTag");
		show_name = getIntent().getStringExtra("show_name");
		if (selectTag != null) {
			show_tag.setText(selectTag.name);
		} else {
			finish();
			ToastUtil.toast(mcontext, "没有选择标签");
		}
		showRight();

		add_voice.setOnTouchListener(this);
		reward_adapter = new RewardAdapter();
		reward_gridview.setAdapter(reward_adapter);
		reward_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A reward can be chosen only if it is strictly below the user's gold. With 20
				// gold, 0, 5 and 10 are accepted, but 20 shows the not-enough-gold toast.
				if (reward_list[position] < UserManager.getUser().getGold()) {
					check_pos_reward = position;
					reward_adapter.notifyDataSetChanged();
					reward_num.setText(reward_list[position] + "");
				} else {
					ToastUtil.toast(mcontext, "对不起，您的金币不足");
				}
			}
		});
		// Shows the user's current gold balance.
		own_gold.setText("您当前可以使用的金币：" + UserManager.getUser().getGold());

		pic_adapter = new PicGridAdapter();
		pic_gridview.setAdapter(pic_adapter);
		pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getCount is pic_list.size() + 1, so the cell at index size() is the add-picture
				// button and not a picture.
				if (position == pic_list.size()) {
					if (pic_list.size() < 5) {// 添加图片
						photoFile = ToastUtil.getPicFile();
						// Passes the number of free slots to the dialog. With 3 pictures already
						// added, the dialog gets 2.
						dialog = new ShowPhotoDialog(R.style.dialog, photoFile, Activity_ask_question.this,
								5 - pic_list.size());
						dialog.show();
					} else {
						ToastUtil.toast(mcontext, "最多添加5张图片");
					}

				} else {
					// Tapping an existing picture opens the viewer with every picture path and the
					// tapped index.
					String[] arr = new String[pic_list.size()];
					for (int i = 0; i < pic_list.size(); i++) {
						arr[i] = pic_list.get(i).getFilePath();
					}
					Intent intent = new Intent(Activity_ask_question.this, ActivityShowImgList.class);
					intent.putExtra("position", position);
					intent.putExtra("fileUrl", arr);
					startActivity(intent);
				}
			}
		});

		// A single player is reused for every playback and is released in onDestroy.
		mPlayer = new MediaPlayer();
		audio = new UtilAudioRecord();
	}

	PicGridAdapter pic_adapter;

	/**
	 * Shows the reward chooser and resets the picture and voice icons and panels to their
	 * unselected state.
	 */
	void showReward() {
		voice_icon.setBackgroundResource(R.drawable.ic_voice);
		camera_icon.setBackgroundResource(R.drawable.ic_camara);
		add_pic_rel.setVisibility(View.GONE);
		play_rel.setVisibility(View.GONE);

		setRewardView(true);
		initAnimate();

	}

	/**
	 * Shows the reward panel and colours it as active when true. When false it hides the panel and
	 * greys the labels.
	 */
	void setRewardView(boolean isShow) {
		if (isShow) {
			check_reward.setVisibility(View.VISIBLE);
			reward_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
			reward_img.setBackgroundResource(R.drawable.gold_green);
			reward_num.setTextColor(getResources().getColor(R.color.common_text_color_warring));
			reward_bg.setBackgroundResource(R.drawable.q2a_reward_bg_selct);
		} else {
			check_reward.setVisibility(View.GONE);
			reward_text.setTextColor(getResources().getColor(R.color.common_text_color_second));
			reward_img.setBackgroundResource(R.drawable.gold_gray);
			reward_num.setTextColor(getResources().getColor(R.color.common_text_color_second));
			reward_bg.setBackgroundResource(R.drawable.q2a_reward_bg);
		}
	}

	/**
	 * 拍照或相册选图后的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10002) {// 拍照
			// A picture is added only when photoFile is non-empty, so a capture that wrote nothing
			// adds no grid cell.
			if (ToastUtil.getFileSizes(photoFile) > 0)
				addPicItem(photoFile.getAbsolutePath());
		} else if (requestCode == 10003) {// 相册
			if (data != null) {
				try {
					// Each selected PhotoModel's original path becomes a picture item. Any
					// exception while reading the extras is printed and otherwise ignored.
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					if (photos != null && !photos.isEmpty()) {
						for (int i = 0; i < photos.size(); i++) {
							addPicItem(photos.get(i).getOriginalPath());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addPicItem(String path) {
		FeedbackInfo pic_feed = new FeedbackInfo();
		pic_feed.setFilePath(path);
		pic_feed.setType(1);
		pic_list.add(pic_feed);
		pic_adapter.notifyDataSetChanged();
	}

	/**
	 * Grid over pic_list with one extra trailing cell for the add button. Each picture cell has a
	 * delete icon tagged with its index.
	 */
	public class PicGridAdapter extends BaseAdapter implements View.OnClickListener {
		@Override
		public int getCount() {
			return pic_list.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_ask_piclist, null);
				holder = new ViewHolder();
				holder.upload_img = (ImageView) convertView.findViewById(R.id.upload_img);
				holder.delet_img = (ImageView) convertView.findViewById(R.id.delet_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position < pic_list.size()) {
				FeedbackInfo info = pic_list.get(position);
				BitmapManager.getFinalBitmap(mcontext).display(holder.upload_img, info.getFilePath());
				holder.delet_img.setVisibility(View.VISIBLE);
				// Stores the cell's index on the delete icon, so onClick knows which entry to
				// remove.
				holder.delet_img.setTag(position);
				holder.delet_img.setOnClickListener(this);
				holder.upload_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				// The trailing cell shows the add icon and hides the delete icon. Recycled views
				// need this reset.
				holder.upload_img.setImageResource(R.drawable.add_pic_icon);
				holder.upload_img.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.delet_img.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delet_img:
				// Unboxing to int makes remove use the index overload, so it drops the item at
				// that position and not a matching object.
				int click_pos = (Integer) v.getTag();
				pic_list.remove(click_pos);
				pic_adapter.notifyDataSetChanged();
				break;

			}
		}
	}

	class ViewHolder {
		ImageView upload_img, delet_img;
	}

	@Override
	public void onClick(View v) {
		// Dispatches clicks by comparing the view with each field. super.onClick runs after every
		// branch, including a validation failure that returns early.
		if (v == camera_icon) {
			showImageView();
		} else if (v == title_other) {
			v.setFocusable(true);
			boolean flag = initQuestion();
			if (!flag)
				return;
			// The reward comes from reward_list at check_pos_reward. With the default index 0,
			// that is a reward of 0.
			qustion.tag = selectTag.id;
			qustion.goldSet = reward_list[check_pos_reward];
			// Starts the loading view, which is stopped again in onFailure and onAddQuBack.
			loading_view.load();
			FileManager.upLoad(this, this);
		} else if (v == voice_icon) {
			showVoiceView();
		} else if (v == play_button) {
			play_voice();
		} else if (v == record_bt) {
			showRecord();
		} else if (v == reward_linear) {
			showReward();
		}
		super.onClick(v);
	}

	/**
	 * Plays the recorded clip. reset() is needed before setDataSource because the player is
	 * reused. On any error the idle play icon comes back.
	 */
	public void play_voice() {
		try {
			play_button.setBackgroundResource(R.drawable.play_voice_icon_select);
			mPlayer.reset();
			mPlayer.setDataSource(audio.getMyfile().getAbsolutePath());
			mPlayer.prepare();
			mPlayer.start();
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					play_button.setBackgroundResource(R.drawable.play_voice_icon);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			play_button.setBackgroundResource(R.drawable.play_voice_icon);
		}

	}

	/**
	 * Stops any playback and restores the idle play icon.
	 */
	public void stop_play() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
		play_button.setBackgroundResource(R.drawable.play_voice_icon);
	}

	/**
	 * Copies the title and description into qustion even when validation fails. Returns true only
	 * if the title, the description and the shown tag text all pass, and shows a toast for the
	 * first check that fails.
	 */
	private boolean initQuestion() {
		boolean flag = false;
		if (qustion == null) {
			qustion = new Question();
		}
		qustion.name = question_title.getText().toString();
		qustion.context_text = question_context.getText().toString();
		if (qustion.name == null || qustion.name.length() < QUESTION_NAME_MIN_LENGTH) {
			ToastUtil.toast(mcontext, "亲, 标题请最少输入4个字哦!");
		} else if (qustion.context_text == null || qustion.context_text.length() < QUESTION_CONTEXT_MIN_LENGTH) {
			ToastUtil.toast(mcontext, "亲, 问题描述请最少输入5个字哦!");
		} else if (show_tag.getText().toString().length() <= 0) {
			ToastUtil.toast(mcontext, "请先选择标签");
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Opens the picture panel, selects the camera icon, hides the voice and reward panels, and
	 * stops any recording animation.
	 */
	public void showImageView() {
		add_pic_rel.setVisibility(View.VISIBLE);
		voice_icon.setBackgroundResource(R.drawable.ic_voice);
		camera_icon.setBackgroundResource(R.drawable.ic_camara_select);
		play_rel.setVisibility(View.GONE);
		add_media_linear.setVisibility(View.VISIBLE);
		initAnimate();
		setRewardView(false);
	}

	/**
	 * Opens the voice panel, selects the voice icon, and hides the picture and reward panels.
	 */
	public void showVoiceView() {
		add_pic_rel.setVisibility(View.GONE);
		voice_icon.setBackgroundResource(R.drawable.ic_voice_select);
		camera_icon.setBackgroundResource(R.drawable.ic_camara);
		play_rel.setVisibility(View.VISIBLE);
		add_media_linear.setVisibility(View.VISIBLE);
		setRewardView(false);
		initAnimate();
	}

	/**
	 * Returns to the record button for a new take. It stops playback and deletes the previous clip
	 * so it is not uploaded.
	 */
	public void showRecord() {
		add_voice.setVisibility(View.VISIBLE);
		play_voice_rel.setVisibility(View.GONE);
		initAnimate();
		stop_play();
		if (audio.getMyfile() != null)
			audio.getMyfile().delete();
	}

	/**
	 * Does nothing until a recording has started. Otherwise it stops the animation, selects frame
	 * 5 and swaps in the static voice_in background.
	 */
	public void initAnimate() {
		if (animattion != null) {
			animattion.stop();
			animattion.selectDrawable(5);
			add_voice.setBackgroundResource(R.drawable.voice_in);
		}
	}

	/**
	 * Hides the record button and shows the playback row.
	 */
	public void showPlay() {
		add_voice.setVisibility(View.GONE);
		play_voice_rel.setVisibility(View.VISIBLE);
	}

	/**
	 * Releases the player and deletes the recorded clip file.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		if (audio.getMyfile() != null)
			audio.getMyfile().delete();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends a recording that is still running when the screen is paused, with the same steps as
		// lifting the finger.
		if (isrecoreding) {
			audio.stopRecord();
			stopVoice();
			stop_play();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true lets this listener go on receiving ACTION_UP and ACTION_CANCEL after
		// ACTION_DOWN. A release or cancel stops recording and shows the playback row.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isrecoreding = true;
			add_voice.setBackgroundResource(R.drawable.vocie_in_animate);
			// The background set just above is cast to AnimationDrawable. It is stopped first so
			// start() plays from the beginning.
			animattion = (AnimationDrawable) add_voice.getBackground();
			animattion.stop();
			animattion.start();
			audio.creatAudioRecord();
			audio.startRecord();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			audio.stopRecord();
			stopVoice();
			break;
		}
		return true;
	}

	// 停止录音
	public void stopVoice() {
		// Sets the play button's text to the clip length and clears the recording flag.
		initAnimate();
		showPlay();
		play_button.setText(audio.getTime_long());
		isrecoreding = false;
	}

	/**
	 * Files queued for one submit, and upload_position, the index of the file now uploading.
	 */
	List<FeedbackInfo> upload = new ArrayList<FeedbackInfo>();
	int upload_position = 0;

	@Override
	public void toDo(final String token, final PutExtra extra, Object... params) {
		// Rebuilds the queue from the current pictures and then the voice clip if its file exists.
		// The audio is always last.
		upload.clear();
		upload.addAll(pic_list);
		if (audio.getMyfile() != null) {// 添加音频文件
			File file = new File(audio.getMyfile().getAbsolutePath());
			if (file.exists()) {
				FeedbackInfo info = new FeedbackInfo();
				info.setFilePath(file.getAbsolutePath());
				info.setType(2);
				upload.add(info);
			}
		}
		upload_position = 0;
		// With no files, the question is submitted directly without any upload.
		if (upload.size() > 0) {
			uploadFile(token, extra);
		} else {
			new Task_add_question(this, qustion).execute();
		}
	}

	public void uploadFile(final String token, final PutExtra extra) {
		// Each file gets a new key from FileManager.getKey(). Its URL is later built from the key.
		final String key = FileManager.getKey();
		File file = new File(upload.get(upload_position).getFilePath());
		boolean isPic = false;
		if (upload.get(upload_position).getType() == 1) {
			isPic = true;
		}
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onFailure(Exception ex) {
				loading_view.stop();
				ToastUtil.toast(mcontext, "上传失败");
				upload_position = 0;
			}

			@Override
			public void onSuccess(JSONObject obj) {

				// Shows progress with the count of files sent so far, for example 2/3 after the
				// second of three.
				ToastUtil.toast(mcontext, "上传" + (upload_position + 1) + "/" + upload.size() + "个文件");

				String DEFAULT_DOWNLOAD_DOMAIN = "http://files.example/";
				String redirect = DEFAULT_DOWNLOAD_DOMAIN + key;
				// The file's public URL is a fixed download domain followed by its key.
				upload.get(upload_position).setUrl(redirect);
				upload_position++;
				if (upload_position >= upload.size()) {
					// For example, with two pictures and one clip, context_pic becomes url1,url2
					// and context_audio becomes url3.
					qustion.context_pic = "";
					for (int i = 0; i < upload.size(); i++) {
						FeedbackInfo info = upload.get(i);
						if (info.getType() == 1) {
							if (qustion.context_pic.length() > 0)
								qustion.context_pic = qustion.context_pic + "," + info.getUrl();
							else
								qustion.context_pic = info.getUrl();
						} else {
							// 音频
							qustion.context_audio = info.getUrl();
							// The clip length is stored with the audio URL.
							qustion.fileLong = audio.getTime_long();
						}
					}
					new Task_add_question(Activity_ask_question.this, qustion).execute();
				} else {
					// Uploads the next queued file with the same token and extra. Files go up one
					// after another, not in parallel.
					uploadFile(token, extra);
				}

			}
		}, isPic, mcontext);
	}

	/**
	 * Stops the loading view. Only on success does it go back to the main Q&A screen and deduct
	 * the reward from the user's gold.
	 */
	public void onAddQuBack(boolean result) {
		loading_view.stop();
		if (result) {
			Toast.makeText(mcontext, "添加问题成功", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.putExtra("name", show_name);
			// Clears the task and the activities above it, so the main screen opens fresh with the
			// show_name extra.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.setClass(mcontext, Activity_function_q2a_main.class);
			startActivity(intent);
			UserManager.subGolde(qustion.goldSet);
		}
	}

	/**
	 * Reward choices in gold. The chosen value is found by its index, check_pos_reward.
	 */
	int[] reward_list = new int[] { 0, 5, 10, 20, 30, 50, 70, 100 };
	RewardAdapter reward_adapter;
	@ViewInject(id = R.id.reward_gridview)
	MyGridView reward_gridview;

	int check_pos_reward = 0;

	/**
	 * Grid of reward values. Each cell is selected, selectable or greyed out, based on the user's
	 * gold and check_pos_reward.
	 */
	class RewardAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return reward_list.length;
		}

		@Override
		public Object getItem(int position) {
			return reward_list[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_q2a_reward, null);
			}
			int reward = reward_list[position];
			TextView reward_text = (TextView) convertView.findViewById(R.id.reward_text);
			reward_text.setText("" + reward);
			// Uses the same strict less-than rule as the click handler, so a value equal to the
			// balance is shown as not selectable.
			if (reward < UserManager.getUser().getGold()) {
				if (check_pos_reward == position) {
					reward_text.setTextColor(getResources().getColor(R.color.common_text_color_button));
					reward_text.setBackgroundResource(R.drawable.q2a_reward_check);
				} else {
					reward_text.setTextColor(getResources().getColor(R.color.common_text_color_black));
					reward_text.setBackgroundResource(R.drawable.q2a_reward_cancheck);
				}
			} else {
				reward_text.setTextColor(getResources().getColor(R.color.common_text_color_second));
				reward_text.setBackgroundResource(R.drawable.q2a_reward_dontcheck);
			}

			return convertView;
		}

	}
}
