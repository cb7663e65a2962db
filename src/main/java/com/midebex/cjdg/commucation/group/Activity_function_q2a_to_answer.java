package com.midebex.cjdg.commucation.group;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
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
import com.midebex.cjdg.base.CommonVoiceActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.function.q2a.HTTP_Q2A;
import com.midebex.cjdg.function.q2a.Question;
import com.midebex.cjdg.task.ShowPhotoDialog;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.feedback.ShowImgActivity;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 圈子---回复问题的页面
 * 
 */
public class Activity_function_q2a_to_answer extends CommonVoiceActivity
		implements AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener,
		FileManager.FileManagerCallback {
	private static final String TAG = Activity_function_q2a_to_answer.class
			.getSimpleName();
	public static final int TAG_LINE_WIDTH = 320;
	public static String bucketName = "supershoper";
	/**
	 * Computed once when the class loads from bucketName's value at that time. bucketName is
	 * public and not final, so changing it later does not change domain.
	 */
	public static String domain = bucketName + ".qiniudn.com";

	Adatper_toanswer_list adapter;
	Question question;

	ImageView back;
	ShowPhotoDialog dialog;
	File pic_file;

	Button feedback_other, feedback_voice, feedback_send;
	View feedback_bottom;
	TextView feedback_text, title_name;
	EditText feedback_ed;
	ListView listview;
	PullToRefreshView mPullToRefreshView;
	View_Loading loading_view;

	long time;
	List<Question> list = new ArrayList<Question>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_toanswer);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		// Without an intent, nothing is looked up or wired, and the screen closes through
		// onBackPressed.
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
			feedback_text.setOnTouchListener(this);
			feedback_ed = (EditText) findViewById(R.id.feedback_ed);
			feedback_ed.addTextChangedListener(this);

			feedback_text = (TextView) findViewById(R.id.feedback_text);

			listview = (ListView) findViewById(R.id.listview);
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			listview.setOnItemClickListener(this);

			feedback_voice.setVisibility(View.VISIBLE);
			feedback_send.setVisibility(View.GONE);

			// The caller must put the question under the key "question". initData and every answer
			// method read it.
			question = (Question) intent.getExtras().getSerializable("question");

			adapter = new Adatper_toanswer_list(this);
			listview.setAdapter(adapter);

			// Created before the row listener that plays voice clips, and released and nulled in
			// onDestroy.
			mPlayer = new MediaPlayer();

			initData();

			// Registered after setOnItemClickListener(this), so this anonymous listener is the one
			// that taps reach.
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int postion, long id) {
					try {
						Question info = list.get(postion);
						// 102: 语音, 103: 图片
						if (Question.ANSWER_TYPE_VIOCE == info.type) {
							mPlayer.reset();
							mPlayer.setDataSource(info.localPath);
							mPlayer.prepare();
							mPlayer.start();

							// Runs when playback ends, by which time posion_old holds this tap's
							// position. For example, tapping row 3 sets posion_old to 3, and the
							// end of playback clears list.get(3).play.
							mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									list.get(posion_old).play = false;
									listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
									adapter.notifyDataSetChanged();
								}
							});

							// Clears the previously playing row so at most one row is flagged as
							// playing. A value of -1 means no row has been played yet.
							if (posion_old >= 0) {
								list.get(posion_old).play = false;
							}
							info.play = true;
							posion_old = postion;

							listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
							adapter.notifyDataSetChanged();

						} else if (Question.ANSWER_TYPE_PIC == info.type) {
							Intent intent = new Intent(mcontext,
									ShowImgActivity.class);
							intent.putExtra("picPath", info.localPath);
							startActivity(intent);
							overridePendingTransition(R.anim.zoomin,
									R.anim.zoomout);
						}

					} catch (IOException e) {
						// If prepare or setDataSource fails, the tapped row was never flagged,
						// because info.play is set only after start. Only the old row is cleared.
						if (posion_old >= 0) {
							list.get(posion_old).play = false;
						}
						adapter.notifyDataSetChanged();
						Log("语音文件无法播放");
					}
				}
			});
		} else {
			Toast.makeText(
					Activity_function_q2a_to_answer.this,
					"没有获取到搜索数据, 退出问题列表界面!",
					Toast.LENGTH_LONG).show();
			onBackPressed();
		}
	}

	MediaPlayer mPlayer;

	@Override
	protected void onDestroy() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// stop() leaves the player needing reset() and prepare() again, which the next tap already
		// does.
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	int posion_old = -1;

	@Override
	public ListView initListView() {
		return listview;
	}

	@Override
	public BaseAdapter initAdapter() {
		return adapter;
	}

	@Override
	public void getTextFeedback(String s) {
		// A whitespace-only input such as "   " trims to length 0 and is rejected with a toast.
		if (s.trim().length() == 0) {
			Log("不可以发布空内容");
		} else {
			Question.Answer a = new Question.Answer();
			a.createTime.time = System.currentTimeMillis();
			a.answer_context = s;
			a.userHeadPic = UserManager.getUser().getHeadPic();
			a.username = UserManager.getUser().getName();
			a.type = Question.ANSWER_TYPE_TEXT;
			a.question = question;
			a.sendState = Question.ANSWER_SENDING;
			// The same object goes into both collections, so a later sendState change shows in
			// both. For example, with the question and two answers already present, list has size
			// 3 after this add, and index 2 is passed to the task.
			list.add(a);
			question.answers.add(a);
			adapter.notifyDataSetChanged();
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

	private void Log(String string) {
		Toast.makeText(this, string, Toast.LENGTH_LONG).show();
	}

	// ListView item 的点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	// 下一页
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	/**
	 * Stops the loader in every case. A null or empty result keeps the current list and shows a
	 * toast, while any other result replaces list as a whole.
	 */
	public void init(List<Question> result) {
		loading_view.stop();
		if (result == null || result.size() == 0) {
			Toast.makeText(getApplicationContext(), "搜索问题列表----没有请求到数据, 请重试!",
					Toast.LENGTH_LONG).show();
		} else {
			list = result;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * params[0] must be the Answer and params[1] its Integer index in list. The index is kept in a
	 * field because onPostExecute runs later on the UI thread.
	 */
	class Task_add_Answer extends AsyncTask<Object, Void, Boolean> {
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
			// A null result leaves the row at ANSWER_SENDING.
			if (result != null) {
				// 106: 发送成功, 105: 发送失败
				if (result) {
					list.get(position).sendState = Question.ANSWER_SENDSUCCESS;
					adapter.notifyDataSetChanged();
				} else {
					list.get(position).sendState = Question.ANSWER_SENDFILED;
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		String key = FileManager.getKey();
		// params[0] must be the list index of the answer whose localPath is sent.
		int postion_add = (Integer) params[0];
		File file = new File(list.get(postion_add).localPath);
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onFailure(Exception e) {
				// An upload failure marks the row as failed and is not retried here, so
				// Task_add_Answer never runs for it.
				list.get(postion_add).sendState = Question.ANSWER_SENDFILED;
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onSuccess(JSONObject obj) {
				String redirect = "http://" + domain + "/" + key;
				list.get(postion_add).fileUrl = redirect;
				new Task_add_Answer()
						.execute(list.get(postion_add), postion_add);
			}
		});
	}

}
