/*
 * Shows one question beside one of its answers and lets the user confirm that answer as the best
 * one. initView reads the question id and answer id from the launching intent, finds the question
 * through QuestionManager and the matching answer in its list, and then initData fills the
 * question side (text, avatar, picture grid, voice) and the answer side according to the answer
 * type. All taps go through onClick: the answer bubble opens its picture or downloads and plays
 * its voice, the question's audio block does the same for the question voice, and the title-bar
 * button runs Task_to_select_best. The two voice clips share one MediaPlayer, and playVoice
 * switches which speaker animation runs. The player is stopped in onPause and released in
 * onDestroy.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;

public class Activity_function_q2a_to_best extends MyActivity implements
		PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
	private static final String TAG = Activity_function_q2a_to_best.class
			.getSimpleName();

	View_Loading loading_view;
	ImageView back;
	TextView title_name;
	TextView title_other_text;

	/**
	 * Comes from QuestionManager using the intent's "id" extra; initData and every onClick branch
	 * dereference it, so they run only after initView has found it.
	 */
	Question question;
	/**
	 * The element of question.answers whose id equals the intent's "aid" extra; it stays null when
	 * no id matches, which sends the screen back with an error toast.
	 */
	Question.Answer answer;

	View question_item;
	TextView question_time;
	ImageView question_head_icon;
	TextView question_context;

	LinearLayout context_audio;
	ImageView context_audio_pic;
	TextView context_audio_text;

	GridView context_pic;
	PicGridAdapter pic_adapter;
	/**
	 * Starts empty so the grid reports zero cells until initData replaces the array with the split
	 * picture list.
	 */
	String[] pic_list = new String[] {};

	View answer_item;
	ImageView answer_head_icon;
	TextView answer_time;
	ImageView answer_audio;
	TextView answer_context;
	ImageView answer_pic;

	Task_to_select_best task_to_best;

	/**
	 * A single player serves both the question voice and the answer voice, so starting one clip
	 * cuts off the other.
	 */
	MediaPlayer mPlayer;
	int posion_old = -1;

	long time;

	public static final int TAG_LINE_WIDTH = 320;

	RelativeLayout progress_rel_left;
	RoundView progress_left;
	TextView progress_text_left;

	RelativeLayout progress_rel_right;
	RoundView progress_right;
	TextView progress_text_right;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_tobest);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		// Views are wired only when an intent is present; otherwise the screen shows a toast and
		// backs out without touching any view.
		if (null != intent) {
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			back = (ImageView) findViewById(R.id.title_back);
			back.setOnClickListener(this);
			title_name = (TextView) findViewById(R.id.title_name);
			title_name.setText("选择最佳答案");
			title_other = findViewById(R.id.title_other);
			title_other.setVisibility(View.VISIBLE);
			title_other_text = (TextView) findViewById(R.id.title_other_text);
			title_other_text.setText("确定");
			title_other.setOnClickListener(this);

			context_audio = (LinearLayout) findViewById(R.id.context_audio);
			question_context = (TextView) findViewById(R.id.question_context);

			context_audio_pic = (ImageView) findViewById(R.id.context_audio_pic);
			context_audio_text = (TextView) findViewById(R.id.context_audio_text);

			context_pic = (GridView) findViewById(R.id.context_pic);

			progress_rel_left = (RelativeLayout) findViewById(R.id.progress_rel_left);
			progress_left = (RoundView) findViewById(R.id.progress_left);
			progress_text_left = (TextView) findViewById(R.id.progress_text_left);

			progress_rel_right = (RelativeLayout) findViewById(R.id.progress_rel_right);
			progress_right = (RoundView) findViewById(R.id.progress_right);
			progress_text_right = (TextView) findViewById(R.id.progress_text_right);

			pic_adapter = new PicGridAdapter();
			context_pic.setAdapter(pic_adapter);

			// A tapped thumbnail opens the image viewer with the whole pic_list and the tapped
			// index, so the viewer can page through every question picture.
			context_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(mcontext,
							ActivityShowImgList.class);
					intent.putExtra("position", position);
					intent.putExtra("fileUrl", pic_list);
					startActivity(intent);
				}
			});
			context_audio.setOnClickListener(this);
			// Both extras default to -1 when absent; the answer is found by a linear search that
			// stops at the first id match.
			int id = intent.getIntExtra("id", -1);
			question = QuestionManager.getQuestion(id);
			int aid = intent.getIntExtra("aid", -1);
			if (question != null) {
				for (int i = 0; i < question.answers.size(); i++) {
					if (aid == question.answers.get(i).id) {
						answer = question.answers.get(i);
						break;
					}
				}
			}

			// The player and the bubble views are set up only when both the question and the
			// answer were resolved, because initData and onClick assume both are non-null.
			if (question != null && answer != null) {
				mPlayer = new MediaPlayer();
				question_item = findViewById(R.id.left_item);
				question_time = (TextView) findViewById(R.id.question_time);
				question_head_icon = (ImageView) findViewById(R.id.left_head);

				answer_item = findViewById(R.id.right_item);
				answer_time = (TextView) findViewById(R.id.answer_time);
				answer_head_icon = (ImageView) findViewById(R.id.right_head);
				answer_context = (TextView) findViewById(R.id.right_text);
				answer_pic = (ImageView) findViewById(R.id.right_img);
				answer_audio = (ImageView) findViewById(R.id.right_voice);

				// onClick identifies this bubble by reference, so the listener must be set on the
				// same view that the field holds.
				answer_item.setOnClickListener(this);
				initData();
			} else {
				Toast.makeText(this, "数据错误!", Toast.LENGTH_LONG).show();
				onBackPressed();
			}
		} else {
			Toast.makeText(this, "没有获取到搜索数据, 退出问题列表界面!",
					Toast.LENGTH_LONG).show();
			onBackPressed();
		}
	}

	private void initData() {
		question_time.setText(question.createTime.stime);
		question_context.setText(question.context_text);
		question_context.setVisibility(View.VISIBLE);
		if (question.userHeadPic != null && !"".equals(question.userHeadPic)) {
			BitmapManager.getFinalBitmap(this).display(question_head_icon,
					FileManager.getPublicURL(question.userHeadPic, FileManager.Type.img_head));
		}
		// 问题有图片
		if (question.context_pic != null
				&& !"".equals(question.context_pic)) {
			context_pic.setVisibility(View.VISIBLE);
			// The picture field is a comma-separated list, e.g. "a.jpg,b.jpg" becomes two entries
			// and the grid shows two thumbnails.
			pic_list = question.context_pic.split(",");
			pic_adapter.notifyDataSetChanged();
		}
		// 问题有语音
		if (question.context_audio != null
				&& !"".equals(question.context_audio)) {
			context_audio.setVisibility(View.VISIBLE);
			// The label beside the question's speaker icon shows question.fileLong as it is
			// stored.
			context_audio_text.setText(question.fileLong);
		}
		question_item.requestLayout();

		// The question shows its stored stime string, while the answer's raw time is formatted
		// through UtileUse.toShortDateString.
		answer_time.setText(UtileUse.toShortDateString(answer.createTime.time));
		if (answer.userHeadPic != null && !"".equals(answer.userHeadPic)) {
			BitmapManager.getFinalBitmap(this).display(answer_head_icon,
					FileManager.getPublicURL(answer.userHeadPic, FileManager.Type.img_head));
		}

		// 101: text, 103: image, 102: voice
		if (answer.type == Question.ANSWER_TYPE_TEXT) {
			answer_context.setText(answer.answer_context);
			answer_context.setVisibility(View.VISIBLE);
		} else if (answer.type == Question.ANSWER_TYPE_PIC) {
			// A picture answer loads the 200x200 variant into the bubble; a tap opens the full
			// image in onClick.
			answer_pic.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(this).display(answer_pic,
					FileManager.getPublicURL(answer.fileUrl, FileManager.Type.img_w200_h200));
			System.out.println("回答有图片");
		} else if (answer.type == Question.ANSWER_TYPE_VIOCE) {
			System.out.println("回答有语音");
			// A voice answer shows both the speaker icon and its text.
			answer_audio.setVisibility(View.VISIBLE);
			answer_context.setText(answer.answer_context);
			answer_context.setVisibility(View.VISIBLE);
		}
		answer_item.requestLayout();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The player is only stopped here, not released; playVoice calls reset before reuse, so a
		// stopped player can play again after the screen resumes.
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	@Override
	protected void onDestroy() {
		if (mPlayer != null) {
			// Setting the field to null after release makes playVoice create a new player if it is
			// ever called later.
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == answer_item) {
			if (answer.type == Question.ANSWER_TYPE_PIC) {
				String[] list_pic = new String[] { answer.fileUrl };
				Intent intent = new Intent(mcontext, ActivityShowImgList.class);
				intent.putExtra("position", 0);
				intent.putExtra("fileUrl", list_pic);
				startActivity(intent);
			} else if (answer.type == Question.ANSWER_TYPE_VIOCE) {
				// isDowload is set before the download starts, so repeated taps do nothing until a
				// callback or the immediate-path branch clears it.
				if (!answer.isDowload) {
					answer.isDowload = true;
					// When downloadVoice returns a path, the clip plays straight away and the flag
					// is cleared below; when it returns null, playback and the flag reset are left
					// to the callbacks.
					String path = DownloadManagers.downloadVoice(
							answer.fileUrl, new DownloadCallBack() {

								@Override
								public void onStart() {
									progress_rel_right.setVisibility(View.VISIBLE);
								}

								@Override
								public void onLoad(long total, long current) {
									// Long arithmetic keeps 360 × current from overflowing an int
									// on large files; e.g. current 512 and total 1024 give a
									// 180-degree arc and "50%".
									progress_right
											.setAngle(
													(int) (360L * current / total),
													false);
									progress_text_right
											.setText((100L * current / total)
													+ "%");
								}

								@Override
								public void onDownFailed() {
									progress_rel_right.setVisibility(View.GONE);
									answer.isDowload = false;
								}

								@Override
								public void onDownSuccess(File file) {
									playVoice(file.getAbsolutePath(),
											answer_audio);
									answer.isDowload = false;
									progress_rel_right.setVisibility(View.GONE);
								}
							});
					if (path != null) {
						playVoice(path, answer_audio);
						answer.downProgress = 0l;
						answer.isDowload = false;
					}
				}
			}
		} else if (v == title_other) {
			// The spinner is shown on every tap, but a new task starts only when none is running,
			// so a quick double tap sends one request.
			loading_view.load();
			if (task_to_best == null
					|| task_to_best.getStatus() != AsyncTask.Status.RUNNING) {
				task_to_best = new Task_to_select_best();
				task_to_best.execute();
			}
		} else if (v == context_audio) {
			// Same download-or-play flow as the answer voice, but on the question's flag and on
			// the left progress ring.
			if (!question.isDowload) {
				question.isDowload = true;
				String path = DownloadManagers.downloadVoice(
						question.context_audio, new DownloadCallBack() {

							@Override
							public void onStart() {
								progress_rel_left.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoad(long total, long current) {
								progress_left.setAngle(
										(int) (360L * current / total),
										false);
								progress_text_left.setText((100L * current
										/ total)
										+ "%");
							}

							@Override
							public void onDownFailed() {
								progress_rel_left.setVisibility(View.GONE);
								question.isDowload = false;
							}

							@Override
							public void onDownSuccess(File file) {
								playVoice(file.getAbsolutePath(),
										context_audio_pic);
								question.isDowload = false;
								progress_rel_left.setVisibility(View.GONE);
							}
						});
				if (path != null) {
					playVoice(path, context_audio_pic);
					question.downProgress = 0l;
					question.isDowload = false;
				}
			}
		}
	}

	/**
	 * Reads pic_list on every call, so replacing the array and calling notifyDataSetChanged
	 * refreshes the grid. Entries go to display through getPublicURL.
	 */
	public class PicGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return pic_list.length;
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
			// Recycled cells keep their ImageView in a ViewHolder tag, so findViewById runs only
			// when a cell is first inflated.
			ViewHolder holder;
			if (null == convertView) {
				convertView = LayoutInflater.from(mcontext).inflate(
						R.layout.item_anser_list, null);
				holder = new ViewHolder();
				holder.item_img = (ImageView) convertView
						.findViewById(R.id.item_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BitmapManager.getFinalBitmap(mcontext).display(holder.item_img,
					FileManager.getPublicURL(pic_list[position], FileManager.Type.img_w200_h200));
			return convertView;
		}

		class ViewHolder {
			ImageView item_img;
		}

	}

	/**
	 * Works only for context_audio_pic or answer_audio, because both backgrounds are cast to
	 * AnimationDrawable. The other speaker is stopped and this one started before playback begins.
	 * reset, setDataSource and the synchronous prepare must run in that order. When the clip ends,
	 * or any step throws, the animation goes back to its first frame.
	 */
	public void playVoice(String path, View drawableView) {
		if (drawableView == context_audio_pic) {
			stopAndStartAnimat(answer_audio, context_audio_pic);
		} else if (drawableView == answer_audio) {
			stopAndStartAnimat(context_audio_pic, answer_audio);
		}
		// Recreates the player if onDestroy has already released it and set the field to null.
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}
		try {
			// reset returns the player to the idle state from whatever state the previous clip
			// left it in; setDataSource is accepted only in that state.
			mPlayer.reset();
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					AnimationDrawable animattion = (AnimationDrawable) drawableView
							.getBackground();
					animattion.stop();
					animattion.selectDrawable(0);
				}
			});
		} catch (Exception e) {
			AnimationDrawable animattion = (AnimationDrawable) drawableView
					.getBackground();
			animattion.stop();
			animattion.selectDrawable(0);
		}
	}

	/**
	 * selectDrawable(0) after stop puts the stopped icon back on its first frame, so it looks idle
	 * rather than frozen mid-animation.
	 */
	public void stopAndStartAnimat(View stopView, View startView) {
		AnimationDrawable animattion = (AnimationDrawable) stopView
				.getBackground();
		animattion.stop();
		animattion.selectDrawable(0);

		AnimationDrawable animattion2 = (AnimationDrawable) startView
				.getBackground();
		animattion2.start();
	}

	/**
	 * Sends the best-answer choice off the UI thread, then updates the UI in onPostExecute, which
	 * runs on the main thread.
	 */
	class Task_to_select_best extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			// Passes the chosen answer together with the question's goldSet value, and returns the
			// call's success flag.
			return HTTP_Q2A.selectToBestAnswer(Activity_function_q2a_to_best.this,
					answer, question.goldSet);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The spinner is hidden whatever the result, so a failed request leaves the screen
			// usable for another try.
			loading_view.stop();
			if (result) {
				Toast.makeText(Activity_function_q2a_to_best.this, "选择为最佳答案",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				// Opens the main Q2A screen with CLEAR_TOP, so if an instance is already on the
				// back stack, the activities above it, this one included, are removed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setClass(Activity_function_q2a_to_best.this, Activity_function_q2a_main.class);
				startActivity(intent);
			} else {
				Toast.makeText(Activity_function_q2a_to_best.this, "选择为最佳答案失败",
						Toast.LENGTH_LONG).show();
			}
		}

	}
}
