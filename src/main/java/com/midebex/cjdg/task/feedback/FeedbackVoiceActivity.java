package com.midebex.cjdg.task.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

/**
 * The activity is its own text watcher, touch listener for the record button and upload callback,
 * so all of these share the fields below.
 */
public class FeedbackVoiceActivity extends MyActivity implements TextWatcher, View.OnTouchListener, FileManager.FileManagerCallback {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.feedback_list)
	ListView feedback_list;
	@ViewInject(id = R.id.feedback_text)
	TextView feedback_text;
	@ViewInject(id = R.id.feedback_ed)
	EditText feedback_ed;

	@ViewInject(id = R.id.feedback_bottom)
	LinearLayout feedback_bottom;

	private FeedbackVoiceAdapter adapter;
	/**
	 * One player serves every voice entry: it is reset before each clip, stopped in onPause and
	 * released in onDestroy.
	 */
	MediaPlayer mPlayer;
	/**
	 * Entries in display order, read directly by the adapter; types are 2 voice, 3 text, 4
	 * picture, and an entry's index is its row position minus one because of the header row.
	 */
	private List<FeedbackInfo> list = new ArrayList<FeedbackInfo>();
	/**
	 * Filled only when sending: list_text takes type 3 entries and list_media takes all others, in
	 * list order.
	 */
	private List<FeedbackInfo> list_text = new ArrayList<FeedbackInfo>();
	private List<FeedbackInfo> list_media = new ArrayList<FeedbackInfo>();

	@ViewInject(click = "onClick", id = R.id.feedback_send)
	Button feedback_send;
	@ViewInject(click = "onClick", id = R.id.feedback_voice)
	Button feedback_voice;
	@ViewInject(click = "onClick", id = R.id.feedback_other)
	Button feedback_other;

	/**
	 * Read from the intent; a missing extra gives 0, which finishes the activity in initView.
	 */
	long taskId;
	/**
	 * Not used on this screen except to pass through to TaskAddGameTaskFeedback.
	 */
	private int energy;

	@Override
	public void setContent() {
		title = "语音反馈";
		setContentView(R.layout.task_feedback_list);
	}

	TextView show_title;
	TextView show_time;
	TextView show_content;

	TextView show_des;
	BaseWebview show_img;
	ImageView voice_show_img;
	LinearLayout show_des_linear;

	@Override
	public void initView() {
		taskId = getIntent().getLongExtra("taskId", 0);
		energy = getIntent().getIntExtra("energy", 0);
		if (taskId > 0) {
			loading_view.load();
			// The fetch is asynchronous; its result arrives in updateView, which also stops the
			// loading view started above.
			new TaskGetVoiceGameTask().execute(this, taskId + "");
			showRight();
			View v = LayoutInflater.from(mcontext).inflate(R.layout.feed_back_title, null);
			show_des_linear = (LinearLayout) v.findViewById(R.id.show_des_linear);

			voice_show_img = (ImageView) v.findViewById(R.id.voice_show_img);
			show_des = (TextView) v.findViewById(R.id.show_des);
			show_img = (BaseWebview) v.findViewById(R.id.show_img);
			show_title = (TextView) v.findViewById(R.id.show_title);
			show_time = (TextView) v.findViewById(R.id.show_time);
			show_content = (TextView) v.findViewById(R.id.show_content);
			{
				show_img.setVisibility(View.GONE);
			}
			{
				show_des_linear.setVisibility(View.VISIBLE);
			}
			{
				show_content.setVisibility(View.GONE);
			}
			// Added before setAdapter below, so row 0 is this header and item rows start at 1.
			feedback_list.addHeaderView(v);

			feedback_ed.addTextChangedListener(this);
			feedback_text.setOnTouchListener(this);
			mPlayer = new MediaPlayer();
			adapter = new FeedbackVoiceAdapter(mcontext, list);
			feedback_list.setAdapter(adapter);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideSoftware();
				}
			});
			feedback_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try {
						// Position 0 is the header row, so only positions from 1 map to list
						// entries.
						if (position > 0) {
							hideSoftware();
							FeedbackInfo info = list.get(position - 1);
							if (2 == info.getType()) {
								mPlayer.reset();
								mPlayer.setDataSource(list.get(position - 1).getFilePath());
								mPlayer.prepare();
								mPlayer.start();
								// By the time playback ends, posion_old has been set below to this
								// clip's index, so the listener clears this clip's playing flag.
								mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										list.get(posion_old).setIsplay(false);
										feedback_list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
										adapter.notifyDataSetChanged();
									}
								});
								// -1 means nothing has played yet; otherwise the previous clip's
								// flag is cleared so only one entry is marked as playing.
								if (posion_old >= 0) {
									list.get(posion_old).setIsplay(false);
								}
								info.setIsplay(true);
								posion_old = position - 1;
								// Normal transcript mode stops the refresh from forcing a jump to
								// the bottom, which refreshView's always-scroll mode would do.
								feedback_list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
								adapter.notifyDataSetChanged();
							} else if (4 == info.getType()) {
								// The image viewer takes an array of paths plus a start index,
								// here a single path at index 0.
								String[] list_pic = { info.getFilePath() };
								Intent intent = new Intent(mcontext, ActivityShowImgList.class);
								intent.putExtra("position", 0);
								intent.putExtra("fileUrl", list_pic);
								startActivity(intent);
							}
						}
					} catch (IOException e) {

					}
				}
			});
		} else {
			finish();
		}
	}

	/**
	 * Receives the fetched task; null means the fetch failed, so the user is told and the screen
	 * closes.
	 */
	public void updateView(VoiceFeedbackInfo result) {
		loading_view.stop();
		if (result != null) {
			show_title.setText(result.getTaskTitle());
			if (result.getCreateTime() != null) {
				show_time.setText(result.getCreateTime().stime);
			} else {
				show_time.setText("无");
			}
			show_des.setText(result.getGameTaskDesc());
			// The picture is shown only for a non-empty path; the tag keeps the raw path so the
			// voice_show_img case in onClick can open it full size.
			if (result.getTaskPic() != null && result.getTaskPic().length() > 0) {
				voice_show_img.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(mcontext).display(voice_show_img, FileManager.getPublicURL(result.getTaskPic(), FileManager.Type.img_w500));
				voice_show_img.setOnClickListener(this);
				voice_show_img.setTag(result.getTaskPic());
			} else {
				voice_show_img.setVisibility(View.GONE);
			}
		} else {
			ToastUtil.toast(mcontext, "获取内容失败");
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback stops when the screen leaves the foreground; the player itself is released only
		// in onDestroy.
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only voice recordings (type 2) are deleted: a picture (type 4) may be the user's own
		// gallery file, and for text (type 3) the path is the message itself.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getType() != 2) {
				continue;
			}
			File file = new File(list.get(i).getFilePath());
			if (file.exists()) {
				file.delete();
			}
		}
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The lists are rebuilt and index_upload is reset on every press, so a repeated send does
		// not duplicate entries and the upload chain restarts at the first media entry.
		case R.id.title_other:// 发送
			if (list.size() > 0) {
				loading_view.load();
				list_text.clear();
				list_media.clear();
				index_upload = 0;
				for (FeedbackInfo info : list) {
					if (info.getType() == 3) {
						list_text.add(info);
					} else {
						list_media.add(info);
					}
				}
				if (list_media.size() > 0) {// 有媒体文件时
					FileManager.upLoad(this, this);
				} else {// 只有文字
					// With no media, the feedback is submitted at once with an empty media list.
					new TaskAddGameTaskFeedback(this, list_media, list_text, taskId + "", "2", energy).execute();
				}
			} else {
				ToastUtil.toast(mcontext, "请先反馈信息");
			}
			break;
		case R.id.feedback_send:// 发送
			addList();
			break;
		case R.id.feedback_voice:// 语音
			// isVoice switches the input row between the text field and the hold-to-talk button.
			if (isVoice) {
				hideVoice();
				isVoice = false;
			} else {
				showVoice();
				isVoice = true;
			}
			break;
		case R.id.feedback_other:// 图片
			// The camera writes to pic_file; onActivityResult later checks its size to tell
			// whether a photo was taken.
			pic_file = ToastUtil.getPicFile();
			// The bottom bar stays hidden while the photo dialog is open and reappears on dismiss.
			feedback_bottom.setVisibility(View.GONE);
			dialog = new ShowPhotoDialog(R.style.dialog, pic_file, this, 1);
			dialog.show();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (feedback_bottom != null)
						feedback_bottom.setVisibility(View.VISIBLE);
				}
			});
			break;
		case R.id.voice_show_img:// 查看大图
			// The tag holds the picture path set in updateView.
			String str = (String) v.getTag();
			String[] list_pic = { str };
			Intent intent = new Intent(this, ActivityShowImgList.class);
			intent.putExtra("position", 0);
			intent.putExtra("fileUrl", list_pic);
			startActivity(intent);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text is trimmed, so whitespace counts as empty and the send button appears only when
		// there is real text.
		if (feedback_ed.getText().toString().trim().length() > 0) {
			feedback_voice.setVisibility(View.GONE);
			feedback_send.setVisibility(View.VISIBLE);
		} else {
			feedback_voice.setVisibility(View.VISIBLE);
			feedback_send.setVisibility(View.GONE);
		}
	}

	/**
	 * false means the text field is shown and the record button is hidden.
	 */
	private boolean isVoice = false;

	// 隐藏语音设置
	public void hideVoice() {
		feedback_voice.setBackgroundResource(R.drawable.feedback_voice_selector);
		feedback_ed.setVisibility(View.VISIBLE);
		feedback_text.setVisibility(View.GONE);
		feedback_ed.setFocusable(true);
		feedback_ed.requestFocus();
	}

	// 显示语音设置
	public void showVoice() {
		feedback_voice.setBackgroundResource(R.drawable.feedback_voice_soft_selector);
		feedback_ed.setVisibility(View.GONE);
		feedback_text.setVisibility(View.VISIBLE);
		hideSoftware();
	}

	/**
	 * ACTION_DOWN sets CLICK_MODE and startRecord then sets OVER_MODE; stopVoice keeps the
	 * recording only in OVER_MODE and otherwise deletes the file.
	 */
	private int mode;
	private final int CLICK_MODE = 1;
	private final int OVER_MODE = 3;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true for every event keeps the rest of the gesture, including ACTION_UP,
		// coming to this view.
		switch (event.getAction()) {
		// The overlay is shown first, then the recorder is created and started.
		case MotionEvent.ACTION_DOWN:
			mode = CLICK_MODE;
			feedback_text.setBackgroundResource(R.drawable.feedback_voice_bt_select);
			showVoiceAnimat(mcontext);
			creatAudioRecord();
			startRecord();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// stopRecord runs first because close() joins the recording thread, which also writes
			// the WAV file, so the file is complete before stopVoice keeps or deletes it.
			stopRecord();
			stopVoice();
			break;
		}
		return true;
	}

	/**
	 * Shared timestamp: startRecord stores the recording's start time here, and text and picture
	 * entries also overwrite it with their own creation time.
	 */
	long time;

	// 添加文字反馈
	public void addList() {
		FeedbackInfo info = new FeedbackInfo();
		time = System.currentTimeMillis();
		info.setTime(time);
		// Text entries carry the message itself in filePath.
		info.setFilePath(feedback_ed.getText().toString().trim());
		info.setType(3);
		info.setIsplay(false);
		list.add(info);
		refreshView();
		feedback_ed.setText("");
	}

	// 关闭软键
	public void hideSoftware() {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		if (focus != null) {
			im.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	WindowManager wManagers;
	View layout_voice;
	AnimationDrawable animattion;

	// 显示正在说话动画
	public void showVoiceAnimat(Context context) {
		// The overlay is added straight to the window manager; stopVoice removes it after a
		// successful recording.
		wManagers = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
		Params.gravity = Gravity.CENTER;
		Params.format = PixelFormat.RGBA_8888;
		Params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layout_voice = LayoutInflater.from(context).inflate(R.layout.feedback_recording, null);
		TextView recording = (TextView) layout_voice.findViewById(R.id.recording);
		animattion = (AnimationDrawable) recording.getBackground();
		animattion.start();
		wManagers.addView(layout_voice, Params);
	}

	// 刷新列表
	public void refreshView() {
		adapter.notifyDataSetChanged();
		// Always-scroll mode brings the newly added entry into view.
		feedback_list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}

	// 停止录音并保存
	public void stopVoice() {
		feedback_text.setBackgroundResource(R.drawable.feedback_voice_bt);
		feedback_text.setText("按住说话");
		if (mode == OVER_MODE) {// 录音成功
			try {
				if (wManagers != null && layout_voice != null) {
					wManagers.removeView(layout_voice);
					if (animattion != null) {
						animattion.stop();
					}
				}
				// Recordings of 900 ms or less are dropped: a start at 10000 ms and release at
				// 10600 ms gives 600 ms, so the user gets a toast and the file is deleted; a
				// release at 11200 ms keeps the clip.
				if (System.currentTimeMillis() - time > 900) {
					FeedbackInfo info = new FeedbackInfo();
					info.setFilePath(myfile.getAbsolutePath());
					info.setTime(time);
					// The displayed length comes from UtileUse.foamatTime over the start and end
					// times.
					info.setFile_long(UtileUse.foamatTime(time, System.currentTimeMillis()));
					info.setType(2);
					list.add(info);
					refreshView();
				} else {
					ToastUtil.toast(mcontext, "录音时间过短");
					if (myfile != null && myfile.exists()) {// 删除
						myfile.delete();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {// 删除
			if (myfile != null && myfile.exists()) {// 删除
				myfile.delete();
			}
		}
	}

	ShowPhotoDialog dialog;
	File pic_file;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ShowPhotoDialog.TAKE_PHOTO) {
			// Only a file with a non-zero size counts as a photo taken by the camera.
			if (ToastUtil.getFileSizes(pic_file) > 0) { // 相机返回值
				getPicFeedback(pic_file.getAbsolutePath());
			}
		} else if (requestCode == ShowPhotoDialog.CHOOSE_PHOTO) {
			if (data != null) {
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					for (int i = 0; i < photos.size(); i++) {
						getPicFeedback(photos.get(i).getOriginalPath());
					}
				}
			}
		}
	}

	/**
	 * Adds a picture entry that points at the given path; it is used for both camera and chosen
	 * photos.
	 */
	public void getPicFeedback(String filePath) {
		FeedbackInfo info = new FeedbackInfo();
		time = System.currentTimeMillis();
		info.setType(4);
		info.setFilePath(filePath);
		info.setTime(time);
		info.setIsplay(false);
		list.add(info);
		refreshView();
	}

	@Override
	public void toDo(final String token, final PutExtra extra, Object... object) {
		uploadFile(token, extra);
	}

	/**
	 * posion_old is the list index of the clip marked as playing, or -1 for none; index_upload is
	 * the current position in list_media during a send.
	 */
	int posion_old = -1;
	int index_upload = 0;

	/**
	 * Uploads list_media[index_upload] under a fresh key, then calls itself on success for the
	 * next entry, so uploads run one after another; with three media files the toasts read 1/3,
	 * 2/3, 3/3 and then the feedback is submitted.
	 */
	public void uploadFile(final String token, final PutExtra extra) {
		final String key = FileManager.getKey();
		// An entry with a null or empty path starts no upload, so the chain ends at that entry.
		if (list_media.get(index_upload).getFilePath() != null && list_media.get(index_upload).getFilePath().length() > 0) {
			File file = new File(list_media.get(index_upload).getFilePath());
			boolean isPic = false;
			// Only type 4 entries are flagged as pictures for IO.putFile; voice clips pass false.
			if (list_media.get(index_upload).getType() == 4) {
				isPic = true;
			}
			IO.putFile(token, key, file, extra, new JSONObjectRet() {
				@Override
				public void onFailure(Exception e) {
					// A failure stops the chain here and clears the loading view; no later entries
					// are attempted.
					loading_view.stop();
					ToastUtil.toast(mcontext, "图片上传失败");
				}

				@Override
				public void onSuccess(JSONObject v) {
					ToastUtil.toast(mcontext, "上传" + (index_upload + 1) + "/" + list_media.size() + "个文件");
					// The stored URL is what TaskAddGameTaskFeedback receives for each media
					// entry.
					list_media.get(index_upload).setUrl("http://files.example/" + key);
					index_upload++;
					if (index_upload < list_media.size()) {
						uploadFile(token, extra);
					} else {
						new TaskAddGameTaskFeedback(FeedbackVoiceActivity.this, list_media, list_text, taskId + "", "2", energy).execute();
					}
				}
			}, isPic, mcontext);
		}

	}

	/**
	 * Recording runs at 8000 Hz, stereo, 16-bit PCM, which gives 8000 × 2 channels × 2 bytes =
	 * 32000 bytes per second.
	 */
	private static int sampleRateInHz = 8000;
	private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private int audioSource = MediaRecorder.AudioSource.MIC;
	private int bufferSizeInBytes = 0;

	private volatile boolean isRecord = false;
	private Thread recordThread;
	private AudioRecord audioRecord;
	private File AudioName;
	private File myfile;

	private void creatAudioRecord() {
		// The same minimum buffer size is used for the recorder, the read buffer and the copy
		// buffer.
		bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
		audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
	}

	private void startRecord() {
		audioRecord.startRecording();
		isRecord = true;
		mode = OVER_MODE;
		// This is the start time that stopVoice measures clip length against.
		time = System.currentTimeMillis();
		myfile = null;
		try {
			// AudioName receives the raw PCM and myfile receives the header plus data; both are
			// named after the start time under the app's root path.
			AudioName = File.createTempFile(time + "", ".wav", new File(CjdgApplacation.getRootPath()));
			myfile = File.createTempFile(time + "", ".mp3", new File(CjdgApplacation.getRootPath()));
			recordThread = new Thread(new AudioRecordThread());
			recordThread.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void stopRecord() {
		close();
	}

	private void close() {
		// isRecord is cleared before stop and release, so the write loop is told to finish.
		// The recording thread is awaited before the recorder is stopped and released.
		// audioRecord is nulled so a second call does nothing.
		if (audioRecord != null) {
			isRecord = false;
			if (recordThread != null) {
				try {
					recordThread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				recordThread = null;
			}
			audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
	}

	/**
	 * Runs on recordThread: the write loop lasts until close() clears isRecord, then the
	 * conversion runs on the same thread, so the join in close() covers both steps.
	 */
	class AudioRecordThread implements Runnable {
		@Override
		public void run() {
			writeDateTOFile();// 往文件中写入裸数据
			copyWaveFile(AudioName.getAbsolutePath(), myfile.getAbsolutePath());// 给裸数据加上头文件
			AudioName.delete();
		}
	}

	private void writeDateTOFile() {
		// One read fills at most the buffer size given to the recorder.
		byte[] audiodata = new byte[bufferSizeInBytes];
		FileOutputStream fos = null;
		try {
			if (AudioName.exists()) {
				AudioName.delete();
			}
			fos = new FileOutputStream(AudioName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int readsize = 0;
		// isRecord is volatile, so this loop sees the change made on the UI thread by close().
		while (isRecord) {
			readsize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
			// Only the bytes actually read are written; an error code or empty read writes nothing.
			if (readsize > 0) {
				try {
					fos.write(audiodata, 0, readsize);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The header is built from the raw file's length, then the raw bytes are appended; two seconds
	 * of audio gives 64000 data bytes and a RIFF size of 64036.
	 */
	private void copyWaveFile(String inFilename, String outFilename) {
		FileInputStream in = null;
		FileOutputStream out = null;
		long totalAudioLen = 0;
		long totalDataLen = totalAudioLen + 36;
		long longSampleRate = sampleRateInHz;
		// Two channels match the stereo input configuration.
		int channels = 2;
		// 16 bits × 8000 Hz × 2 channels / 8 = 32000 bytes per second.
		long byteRate = 16 * sampleRateInHz * channels / 8;
		byte[] data = new byte[bufferSizeInBytes];
		try {
			in = new FileInputStream(inFilename);
			out = new FileOutputStream(outFilename);
			totalAudioLen = in.getChannel().size();
			totalDataLen = totalAudioLen + 36;
			WriteWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
			int len;
			while ((len = in.read(data)) != -1) {
				out.write(data, 0, len);
			}
			in.close();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Multi-byte fields are written little-endian: a rate of 8000 = 0x1F40 gives header[24] =
	 * 0x40, header[25] = 0x1F and zero in the next two bytes.
	 */
	private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
		byte[] header = new byte[44];
		header[0] = 'R'; // RIFF
		header[1] = 'I';
		header[2] = 'F';
		header[3] = 'F';
		// The RIFF size is the file length minus the 8 bytes of "RIFF" and this field, that is 36
		// header bytes plus the audio.
		header[4] = (byte) (totalDataLen & 0xff);// 数据大小
		header[5] = (byte) ((totalDataLen >> 8) & 0xff);
		header[6] = (byte) ((totalDataLen >> 16) & 0xff);
		header[7] = (byte) ((totalDataLen >> 24) & 0xff);
		header[8] = 'W';// WAVE
		header[9] = 'A';
		header[10] = 'V';
		header[11] = 'E';
		// FMT Chunk
		header[12] = 'f'; // 'fmt '
		header[13] = 'm';
		header[14] = 't';
		header[15] = ' ';// 过渡字节
		// 数据大小
		header[16] = 16; // 4 bytes: size of 'fmt ' chunk
		header[17] = 0;
		header[18] = 0;
		header[19] = 0;
		// 编码方式 1为PCM编码格式
		header[20] = 1; // format = 1
		header[21] = 0;
		// 通道数
		header[22] = (byte) channels;
		header[23] = 0;
		// 采样率，每个通道的播放速度
		header[24] = (byte) (longSampleRate & 0xff);
		header[25] = (byte) ((longSampleRate >> 8) & 0xff);
		header[26] = (byte) ((longSampleRate >> 16) & 0xff);
		header[27] = (byte) ((longSampleRate >> 24) & 0xff);
		// 音频数据传送速率,采样率*通道数*采样深度/8
		header[28] = (byte) (byteRate & 0xff);
		header[29] = (byte) ((byteRate >> 8) & 0xff);
		header[30] = (byte) ((byteRate >> 16) & 0xff);
		header[31] = (byte) ((byteRate >> 24) & 0xff);
		// 确定系统一次要处理多少个这样字节的数据，确定缓冲区，通道数*采样位数
		header[32] = (byte) (2 * 16 / 8);
		header[33] = 0;
		// 每个样本的数据位数
		header[34] = 16;
		header[35] = 0;
		header[36] = 'd';// data
		header[37] = 'a';
		header[38] = 't';
		header[39] = 'a';
		// The data chunk size is the raw PCM length.
		header[40] = (byte) (totalAudioLen & 0xff);
		header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
		header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
		header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
		// The header occupies bytes 0 to 43, so the copy loop in copyWaveFile appends the audio
		// from byte 44.
		out.write(header, 0, 44);
	}
}
