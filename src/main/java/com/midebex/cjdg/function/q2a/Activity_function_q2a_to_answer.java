package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.CommonVoiceActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Activity_function_q2a_to_answer extends CommonVoiceActivity
		implements AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener,
		FileManager.FileManagerCallback {

	Adatper_toanswer_list adapter;

	ImageView back;

	ListView listview;

	PullToRefreshView mPullToRefreshView;

	List<Question> list = new ArrayList<Question>();

	Question question;

	View_Loading loading_view;

	ShowPhotoDialog dialog;
	File pic_file;

	MediaPlayer mPlayer;

	Button feedback_other, feedback_voice, feedback_send;

	TextView feedback_text;
	EditText feedback_ed;
	View feedback_bottom;
	TextView title_name;

	long time;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_toanswer);
	}

	@Override
	public void initView() {

		Intent intent = getIntent();
		if (intent != null) {

			back = (ImageView) findViewById(R.id.title_back);
			back.setOnClickListener(this);
			feedback_other = (Button) findViewById(R.id.feedback_other);
			feedback_other.setOnClickListener(this);
			feedback_voice = (Button) findViewById(R.id.feedback_voice);
			feedback_voice.setOnClickListener(this);
			feedback_send = (Button) findViewById(R.id.feedback_send);
			feedback_send.setOnClickListener(this);
			feedback_bottom = findViewById(R.id.feedback_bottom);

			title_name = (TextView) findViewById(R.id.title_name);

			feedback_text = (TextView) findViewById(R.id.feedback_text);
			// The activity itself handles touches on the text view and edits in the input field.
			feedback_text.setOnTouchListener(this);
			feedback_ed = (EditText) findViewById(R.id.feedback_ed);
			feedback_ed.addTextChangedListener(this);
			feedback_text = (TextView) findViewById(R.id.feedback_text);

			listview = (ListView) findViewById(R.id.listview);
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			listview.setOnItemClickListener(this);

			// The screen starts with the voice button showing and the send button hidden.
			feedback_voice.setVisibility(View.VISIBLE);
			feedback_send.setVisibility(View.GONE);

			Bundle b = intent.getExtras();
			// The question must be in the extras under "question"; initData and every answer
			// depend on it.
			question = (Question) b.getSerializable("question");

			// One player is shared by the adapter and the row click handler; it is stopped in
			// onPause and released in onDestroy.
			mPlayer = new MediaPlayer();
			adapter = new Adatper_toanswer_list(this, mPlayer);
			listview.setAdapter(adapter);

			// initData puts the question at index 0, so answers added later start at index 1.
			initData();

			// This listener replaces the one set above, so the activity's own empty onItemClick
			// does not receive row taps.
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					try {
						Question info = list.get(position);
						// 102: voice answer
						if (Question.ANSWER_TYPE_VIOCE == info.type) {
							mPlayer.reset();// 如果只播放一个声音文件，则每次播放前都要恢复初始化状态，否则无法播放
							mPlayer.setDataSource(info.localPath);
							mPlayer.prepare();
							mPlayer.start();
							// At completion the listener clears the play flag of whichever row
							// posion_old points to at that moment.
							mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									list.get(posion_old).play = false;
									listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
									adapter.notifyDataSetChanged();
								}
							});
							// Clears the previously playing row before marking this one, so only
							// one row shows as playing.
							if (posion_old >= 0) {
								list.get(posion_old).play = false;
							}
							info.play = true;
							posion_old = position;
							listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
							adapter.notifyDataSetChanged();

						} else if (Question.ANSWER_TYPE_PIC == info.type) {
							// 103: picture answer

							String[] list_pic = { info.localPath };
							Intent intent = new Intent(mcontext,
									ActivityShowImgList.class);
							intent.putExtra("position", 0);
							intent.putExtra("fileUrl", list_pic);
							startActivity(intent);
						}
					} catch (IOException e) {
						// setDataSource or prepare failed, so the previous row's flag is cleared
						// and a toast is shown.
						if (posion_old >= 0) {
							list.get(posion_old).play = false;
						}
						adapter.notifyDataSetChanged();
						Log("语音文件无法播放");
					}
				}
			});

		} else {
			Toast.makeText(this, "没有获取到搜索数据, 退出问题列表界面!", Toast.LENGTH_LONG)
					.show();
			onBackPressed();
			return;
		}

	}

	@Override
	protected void onDestroy() {
		if (mPlayer != null) {
			mPlayer.release();
			// Setting the field to null keeps onPause and later code from touching a released
			// player.
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mPlayer != null)
			mPlayer.stop();
	}

	/**
	 * 初始化并设置语音listview
	 */
	@Override
	public ListView initListView() {
		return listview;
	}

	/**
	 * 初始化并设置语音adapter
	 */
	@Override
	public BaseAdapter initAdapter() {
		return adapter;
	}

	@Override
	public void getTextFeedback(String text) {
		// Whitespace-only input is rejected: "  " trims to length 0 and only shows a toast.
		if (text.trim().length() == 0)
			Log("不可以发布空内容");
		else {
			Question.Answer a = new Question.Answer();
			a.createTime.time = System.currentTimeMillis();
			a.answer_context = text;
			a.userHeadPic = UserManager.getUser().getHeadPic();
			a.username = UserManager.getUser().getName();
			a.type = Question.ANSWER_TYPE_TEXT;
			a.question = question;
			// 104: sending
			a.sendState = Question.ANSWER_SENDING;
			list.add(a);
			question.answers.add(a);
			adapter.notifyDataSetChanged();

			// The index passed lets the task update this row. For example, with the question at 0
			// and two earlier answers at 1 and 2, this answer lands at index 3 and size() - 1 is
			// 3.
			new Task_add_Answer().execute(a, list.size() - 1);
			feedback_ed.setText("");
		}
	}

	@Override
	public void getPicFeedback(String filePath) {
		Question.Answer a = new Question.Answer();
		a.type = Question.ANSWER_TYPE_PIC;
		a.createTime.time = System.currentTimeMillis();
		a.userHeadPic = UserManager.getUser().getHeadPic();
		a.username = UserManager.getUser().getName();
		a.localPath = filePath;
		a.question = question;
		a.sendState = Question.ANSWER_SENDING;

		list.add(a);
		question.answers.add(a);
		adapter.notifyDataSetChanged();
		FileManager.upLoad(this, this, list.size() - 1);

	}

	@Override
	public void getVoiceFeedback(String filePath, long time) {
		Question.Answer a = new Question.Answer();
		a.type = Question.ANSWER_TYPE_VIOCE;
		a.createTime.time = System.currentTimeMillis();
		a.userHeadPic = UserManager.getUser().getHeadPic();
		a.username = UserManager.getUser().getName();
		// For voice answers, the text field holds what UtileUse.foamatTime builds from the
		// recording time and the current time.
		a.answer_context = UtileUse.foamatTime(time, System.currentTimeMillis());
		a.question = question;
		a.localPath = filePath;
		a.sendState = Question.ANSWER_SENDING;

		list.add(a);
		question.answers.add(a);
		adapter.notifyDataSetChanged();
		FileManager.upLoad(this, this, list.size() - 1);
	}

	private void initData() {
		list.add(question);
		title_name.setText(question.name);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	/**
	 * Stops the loading view, then assigns a non-empty result to list; a null or empty result only
	 * shows a retry toast.
	 */
	public void init(List<Question> result) {
		loading_view.stop();
		if (result != null && result.size() != 0) {
			list = result;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this.getApplicationContext(),
					"搜索问题列表----没有请求到数据, 请重试!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Index of the row last started playing; -1 means nothing has played yet.
	 */
	int posion_old = -1;

	/**
	 * Shows the message as a long toast rather than writing to a log.
	 */
	private void Log(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		// The same key names the uploaded file and forms the fileUrl stored on success.
		final String key = FileManager.getKey();
		final int postion_add = (Integer) params[0];
		File file = new File(list.get(postion_add).localPath);
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onProcess(long current, long total) {
				// Multiplying before dividing keeps the percentage from truncating to 0: 512 of
				// 2048 bytes gives 100*512/2048 = 25, shown as "25%".
				list.get(postion_add).progress = (100 * current / total) + "%";
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Exception ex) {
				// 105: send failed
				list.get(postion_add).sendState = Question.ANSWER_SENDFILED;
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onSuccess(JSONObject obj) {
				final String redirect = "http://files.example/" + key;
				list.get(postion_add).fileUrl = redirect;
				// The answer is submitted only after the upload succeeds, so it always carries
				// fileUrl.
				new Task_add_Answer().execute(list.get(postion_add),
						postion_add);
			}
		}, false, mcontext);
	}

	/**
	 * 提交回答
	 */
	class Task_add_Answer extends AsyncTask<Object, Void, Boolean> {
		/**
		 * Row index of the answer, set from params[1] so onPostExecute updates the right row.
		 */
		int position;

		@Override
		protected Boolean doInBackground(Object... params) {
			Question.Answer anser = (Question.Answer) params[0];
			position = (Integer) params[1];
			return HTTP_Q2A.addAnswerByQuestionId(
					Activity_function_q2a_to_answer.this, anser);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// A null result leaves the row in the sending state; any non-null result, success or
			// failure, sets the global refresh flag.
			if (result != null) {
				CjdgApplacation.isAnserRefresh = true;
				if (result) {
					// 106: sent
					list.get(position).sendState = Question.ANSWER_SENDSUCCESS;
					adapter.notifyDataSetChanged();
				} else {
					list.get(position).sendState = Question.ANSWER_SENDFILED;
					adapter.notifyDataSetChanged();
				}
			}
		}

	}

}
