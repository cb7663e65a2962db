/*
 * Runs a feedback screen that passes typed text, chosen pictures and press-and-hold voice clips to
 * subclass hooks, while subclasses supply the list and adapter that refreshView redraws. initCall
 * must run first, because every handler uses the views it binds. A touch down on feedback_text
 * shows a window overlay, builds an AudioRecord and starts a worker thread that streams raw PCM
 * into a temporary file. On release, close clears isRecord and joins that thread, which by then
 * has put a 44-byte WAV header and the PCM into myfile. The fields audioRecord, recordThread,
 * isRecord, mode and myfile describe only the current recording.
 */
package com.midebex.cjdg.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public abstract class CommonVoiceActivity extends MyActivity implements TextWatcher, View.OnTouchListener {

	LinearLayout feedback_bottom;
	TextView feedback_text;
	Button feedback_voice, feedback_other, feedback_send;
	EditText feedback_ed;

	public File pic_file;
	ShowPhotoDialog dialog;
	BaseAdapter adapter;
	ListView listview;

	@Override
	public void initCall() {
		// Binds the bottom bar views and registers this activity as their text, touch and click
		// listener; the abstract list and adapter are fetched last, after these views are bound.
		feedback_other = (Button) findViewById(R.id.feedback_other);
		feedback_send = (Button) findViewById(R.id.feedback_send);
		feedback_voice = (Button) findViewById(R.id.feedback_voice);
		feedback_text = (TextView) findViewById(R.id.feedback_text);
		feedback_ed = (EditText) findViewById(R.id.feedback_ed);
		feedback_bottom = (LinearLayout) findViewById(R.id.feedback_bottom);
		feedback_ed.addTextChangedListener(this);
		feedback_text.setOnTouchListener(this);

		feedback_other.setOnClickListener(this);
		feedback_send.setOnClickListener(this);
		feedback_voice.setOnClickListener(this);

		listview = initListView();
		adapter = initAdapter();
	}

	public abstract ListView initListView();

	public abstract BaseAdapter initAdapter();

	public abstract void getPicFeedback(String pic_name);

	public abstract void getTextFeedback(String string);

	public abstract void getVoiceFeedback(String audioName, long time);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_other:
			// Creates a new picture file, hides the bottom bar and shows the photo dialog; the
			// dismiss listener shows the bar again. pic_file is kept so onActivityResult can read
			// it later.
			pic_file = ToastUtil.getPicFile();
			feedback_bottom.setVisibility(View.GONE);
			dialog = new ShowPhotoDialog(R.style.dialog, pic_file,
					CommonVoiceActivity.this, 1);
			dialog.show();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (feedback_bottom != null)
						feedback_bottom.setVisibility(View.VISIBLE);
				}
			});
			break;
		case R.id.feedback_send:
			// Clearing the field fires afterTextChanged, which swaps the send button back to the
			// voice button.
			getTextFeedback(feedback_ed.getText().toString());
			feedback_ed.setText("");
			break;
		case R.id.feedback_voice:
			// Toggles between typing and hold-to-talk; isVoice tracks which of the two the bar
			// currently shows.
			if (isVoice) {
				hideVoice();
				isVoice = false;
			} else {
				showVoice();
				isVoice = true;
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Send is shown only when the text has non-whitespace content; e.g. "  " trims to length
		// 0, so the voice button stays visible.
		if (feedback_ed.getText().toString().trim().length() > 0) {
			feedback_voice.setVisibility(View.GONE);
			feedback_send.setVisibility(View.VISIBLE);
		} else {
			feedback_voice.setVisibility(View.VISIBLE);
			feedback_send.setVisibility(View.GONE);
		}
	}

	/**
	 * True while the hold-to-talk label replaces the text field.
	 */
	private boolean isVoice = false;

	public void hideVoice() {
		feedback_voice.setBackgroundResource(R.drawable.feedback_voice_selector);
		feedback_ed.setVisibility(View.VISIBLE);
		feedback_text.setVisibility(View.GONE);
		feedback_ed.setFocusable(true);
		feedback_ed.requestFocus();
	}

	public void showVoice() {
		feedback_voice.setBackgroundResource(R.drawable.feedback_voice_soft_selector);
		feedback_ed.setVisibility(View.GONE);
		feedback_text.setVisibility(View.VISIBLE);
		hideSoftware(feedback_ed);
	}

	public void hideSoftware(View v) {
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (im != null) {
			im.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 录音
	private int audioSource = MediaRecorder.AudioSource.MIC;
	/**
	 * These settings are 8000 Hz, stereo, 16-bit PCM; copyWaveFile and WriteWaveFileHeader
	 * hard-code 2 channels and 16 bits, so all of them must change together.
	 */
	private static int sampleRateInHz = 8000;
	private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private AudioRecord audioRecord;
	private int bufferSizeInBytes = 0;
	/**
	 * Written on the UI thread by close and polled by the worker loop in writeDateTOFile, which is
	 * why it is volatile.
	 */
	private volatile boolean isRecord = false;
	private Thread recordThread;


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Sets CLICK_MODE, shows the overlay, then creates and starts the recorder; startRecord
		// moves mode to OVER_MODE.
		case MotionEvent.ACTION_DOWN:
			mode = CLICK_MODE;
			feedback_text
					.setBackgroundResource(R.drawable.feedback_voice_bt_select);
			feedback_text.setText("\u677e\u5f00\u7ed3\u675f");
			showVoiceAnimat(mcontext);
			creatAudioRecord();
			startRecord();
			break;
		case MotionEvent.ACTION_UP:// 手指松开，录音停止
			// stopRecord joins the writer thread first, so myfile holds the finished WAV data
			// before stopVoice passes it on.
			stopRecord();
			stopVoice();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_CANCEL:
			// Stops the recorder in the same way as on release, but cancleVoice discards the file
			// instead of reporting it.
			stopRecord();
			cancleVoice();
			break;
		}
		// Returning true consumes the gesture, so the later UP and CANCEL events also reach this
		// listener.
		return true;
	}

	/**
	 * CLICK_MODE marks a press whose recording has not started yet; OVER_MODE is set once
	 * startRecord runs, and it decides whether the overlay is removed and the file is kept.
	 */
	private final int CLICK_MODE = 1;
	private final int OVER_MODE = 3;
	private int mode;
	// 动画条动画
	View layout_voice;
	AnimationDrawable animattion;
	WindowManager wManagers;

	/**
	 * Inflates the recording layout, starts the AnimationDrawable behind its TextView and adds the
	 * layout as a centred wrap-content window. stopVoice or cancleVoice must later remove it
	 * through wManagers.
	 */
	public void showVoiceAnimat(Context context) {
		wManagers = (WindowManager) context.getSystemService("window");

		WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
		Params.gravity = Gravity.CENTER;
		Params.format = PixelFormat.RGBA_8888;
		Params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		Params.height = WindowManager.LayoutParams.WRAP_CONTENT;

		LayoutInflater inflate = LayoutInflater.from(context);
		layout_voice = inflate.inflate(R.layout.feedback_recording, null);
		TextView recording = (TextView) layout_voice
				.findViewById(R.id.recording);
		animattion = (AnimationDrawable) recording.getBackground();

		// start animation
		animattion.start();
		wManagers.addView(layout_voice, Params);
	}

	public void stopVoice() {
		feedback_text.setBackgroundResource(R.drawable.feedback_voice_bt);
		feedback_text.setText("\u6309\u4f4f\u8bf4\u8bdd");
		// Only in OVER_MODE is the overlay removed and the file reported, together with the start
		// time taken in startRecord; otherwise any file is deleted.
		if (mode == OVER_MODE) {
			try {
				if (wManagers != null && layout_voice != null) {
					wManagers.removeView(layout_voice);
					// end animattion ;
					if (animattion != null)
						animattion.stop();
				}
				if (myfile != null)
					getVoiceFeedback(myfile.getAbsolutePath(), time);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 不保存录音文件
			if (myfile != null && myfile.exists()) {
				myfile.delete();
			}
		}
	}

	public void cancleVoice() {
		feedback_text.setBackgroundResource(R.drawable.feedback_voice_bt);
		feedback_text.setText("\u6309\u4f4f\u8bf4\u8bdd");
		// Same teardown as stopVoice, except that in OVER_MODE the recorded file is deleted rather
		// than passed to getVoiceFeedback.
		if (mode == OVER_MODE) {
			try {
				if (wManagers != null && layout_voice != null) {
					wManagers.removeView(layout_voice);
					// end animattion ;
					if (animattion != null)
						animattion.stop();
				}
				myfile.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 不保存录音文件
			if (myfile != null && myfile.exists()) {
				myfile.delete();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For code 10002, the file given to the photo dialog is reported only if
		// ToastUtil.getFileSizes returns more than zero. For 10003, each PhotoModel in the
		// "photos" extra is reported by its original path, and any exception while reading the
		// extras is printed and dropped.
		if (requestCode == 10002) {
			if (ToastUtil.getFileSizes(pic_file) > 0)
				getPicFeedback(pic_file.getAbsolutePath());
		} else if (requestCode == 10003) {
			try {
				if (data != null) {
					@SuppressWarnings("unchecked")
					List<PhotoModel> photos = (List<PhotoModel>) data
							.getExtras().getSerializable("photos");
					if (photos != null && !photos.isEmpty()) {
						for (int i = 0; i < photos.size(); i++) {
							getPicFeedback(photos.get(i).getOriginalPath());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subclasses call this after changing adapter data; ALWAYS_SCROLL keeps the list scrolled to
	 * its newest row.
	 */
	public void refreshView() {
		adapter.notifyDataSetChanged();
		listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}

	// /////////录音begin
	private File AudioName;
	/**
	 * The WAV output of one recording: despite its .mp3 suffix, copyWaveFile writes a WAV header
	 * plus PCM into it. AudioName holds the raw PCM and is deleted once it has been copied.
	 */
	private File myfile;
	long time;

	/**
	 * The minimum buffer size returned here is also the chunk size for every read and copy that
	 * follows.
	 */
	private void creatAudioRecord() {
		// 获得缓冲区字节大小
		bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
				channelConfig, audioFormat);
		// 创建AudioRecord对象
		audioRecord = new AudioRecord(audioSource, sampleRateInHz,
				channelConfig, audioFormat, bufferSizeInBytes);
	}

	/**
	 * 开始录音.
	 */
	private void startRecord() {
		audioRecord.startRecording();
		// 让录制状态为true
		isRecord = true;
		// OVER_MODE is set only after startRecording has returned.
		mode = OVER_MODE;
		time = System.currentTimeMillis();
		// myfile is reset before the files are created; if either createTempFile throws, it stays
		// null, no writer thread starts and stopVoice reports nothing.
		myfile = null;
		try {
			AudioName = File.createTempFile("" + time, ".wav", new File(
					CjdgApplacation.getRootPath()));
			myfile = File.createTempFile("" + time, ".mp3",
					new File(CjdgApplacation.getRootPath()));
			// 开启音频文件写入线程
			recordThread = new Thread(new AudioRecordThread());
			recordThread.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止录音.
	 */
	private void stopRecord() {
		close();
	}

	/**
	 * 关闭录音.
	 */
	private void close() {
		// Clearing isRecord ends the write loop, and join waits until the thread has also built
		// the WAV file and removed the raw one. Only then is the recorder stopped and released, so
		// the worker never reads from a released AudioRecord. An interrupted join restores the
		// interrupt flag and the teardown continues.
		if (audioRecord != null) {
			isRecord = false;// 停止文件写入
			if (recordThread != null) {
				try {
					recordThread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				recordThread = null;
			}
			audioRecord.stop();
			audioRecord.release();// 释放资源
			audioRecord = null;
		}
	}

	/**
	 * 这里将数据写入文件，但是并不能播放，因为AudioRecord获得的音频是原始的裸音频
	 * 如果需要播放就必须加入一些格式或者编码的头信息。但是这样的好处就是你可以对音频的 裸数据进行处理，比如你要做一个爱说话的TOM
	 * 猫在这里就进行音频的处理，然后重新封装 所以说这样得到的音频比较容易做一些音频的处理。
	 */
	private void writeDateTOFile() {
		// new一个byte数组用来存一些字节数据，大小为缓冲区大小
		byte[] audiodata = new byte[bufferSizeInBytes];
		FileOutputStream fos = null;
		try {
			if (AudioName.exists()) {
				AudioName.delete();
			}
			fos = new FileOutputStream(AudioName);// 建立一个可存取字节的文件
		} catch (Exception e) {
			e.printStackTrace();
		}
		int readsize = 0;
		// Each pass writes the bytes just read to the raw file until close clears isRecord.
		while (isRecord == true) {
			// Only positive counts are written, so negative error codes from read are skipped.
			readsize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
			if (readsize > 0) {
				try {
					fos.write(audiodata, 0, readsize);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			fos.close();// 关闭写入流
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void copyWaveFile(String inFilename, String outFilename) {
		FileInputStream in = null;
		FileOutputStream out = null;
		long totalAudioLen = 0;
		// The RIFF size counts everything after its first 8 bytes: the 36 remaining header bytes
		// plus the audio. For example, 32000 audio bytes give 32036.
		long totalDataLen = totalAudioLen + 36;
		long longSampleRate = sampleRateInHz;
		int channels = 2;
		// 16 bits × 8000 Hz × 2 channels / 8 = 32000 bytes per second.
		long byteRate = 16 * sampleRateInHz * channels / 8;
		byte[] data = new byte[bufferSizeInBytes];
		try {
			in = new FileInputStream(inFilename);
			out = new FileOutputStream(outFilename);
			// The header sizes come from the finished raw file, which is why the copy can only
			// start after the write loop has ended.
			totalAudioLen = in.getChannel().size();
			totalDataLen = totalAudioLen + 36;
			WriteWaveFileHeader(out, totalAudioLen, totalDataLen,
					longSampleRate, channels, byteRate);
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
	 * 加入wav文件头
	 */
	private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen,
			long totalDataLen, long longSampleRate, int channels, long byteRate)
			throws IOException {
		// Each multi-byte field is stored low byte first; e.g. the rate 8000 is 0x1F40, so
		// header[24] is 0x40 and header[25] is 0x1F.
		byte[] header = new byte[44];
		header[0] = 'R'; // RIFF
		header[1] = 'I';
		header[2] = 'F';
		header[3] = 'F';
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
		// Data chunk
		header[36] = 'd';// data
		header[37] = 'a';
		header[38] = 't';
		header[39] = 'a';
		// The data chunk size is the raw audio length alone, with no header bytes included.
		header[40] = (byte) (totalAudioLen & 0xff);
		header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
		header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
		header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
		out.write(header, 0, 44);
	}

	// /////////录音结束

	class AudioRecordThread implements Runnable {
		@Override
		public void run() {
			// Runs on recordThread; the steps run in order, so close's join returns only after the
			// raw file has been wrapped and deleted.
			writeDateTOFile();// 往文件中写入裸数据
			copyWaveFile(AudioName.getAbsolutePath(),
					myfile.getAbsolutePath());// 给裸数据加上头文件
			AudioName.delete();// 删除裸数据
		}
	}

}
