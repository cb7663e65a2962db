package com.midebex.cjdg.function.q2a;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.feedback.FeedbackInfo;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.tool.NetWorkHelper;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Activity_function_q2a_ask_add_tag extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener,
		FileManager.FileManagerCallback {
	
	private static final String TAG = Activity_function_q2a_ask_add_tag.class
			.getSimpleName();
	
	public static final int TAG_LINE_WIDTH = 320;

	ImageView back;
	TextView title_name, title_other_text;

	ListView listview;
	AdapterTag adapter;

	View title_other;

	View_Loading loading_view;
	public PullToRefreshView mPullToRefreshView;
	String picFile, voiceFile, tagId, time_long;

	/**
	 * The list starts empty so the adapter can count it before the tags arrive; init replaces it
	 * with the fetched list.
	 */
	List<Question.Tag> list = new ArrayList<Question.Tag>();

	private Question question;

	List<FeedbackInfo> upload = new ArrayList<FeedbackInfo>();

	int upload_position = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_q2a_add_tag);
		back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("添加标签");
		listview = (ListView) findViewById(R.id.listview);

		title_other = findViewById(R.id.title_other);
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		title_other.setVisibility(View.VISIBLE);
		title_other_text.setVisibility(View.VISIBLE);
		title_other_text.setText("提交");
		title_other_text.setTextSize(20);
		title_other_text.setTextColor(getResources().getColor(
				R.color.common_text_color_green));
		title_other_text.setOnClickListener(this);

		loading_view = (View_Loading) findViewById(R.id.loading_view);
		adapter = new AdapterTag();
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		Intent intent = getIntent();
		if (intent != null) {
			picFile = intent.getStringExtra("picFile");
			voiceFile = intent.getStringExtra("voiceFile");
			time_long = intent.getStringExtra("time_long");
			loading_view.load();
			// The question extra is required: its toString is logged at once, and the same object
			// is later filled in and posted.
			question = (Question) intent.getExtras().getSerializable(
					"question");
			log(question.toString());
			new Task_tagList().execute();
		} else {
			loading_view.stop();
			Toast.makeText(this, "没有获取到问题数据, 退出添加标签!", Toast.LENGTH_LONG)
					.show();
			onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			onBackPressed();
		} else if (v == title_other_text) {
			// Builds a comma list of the selected tag ids. For example, ids 3 and 7 give "3,7,"
			// and the trailing comma is then cut to give "3,7". If nothing is selected, flag stays
			// false and only the toast appears.
			String tagIds = "";
			boolean flag = false;
			for(int i=0; i<list.size(); i++) {
				Question.Tag t = list.get(i);
				if (t.isSelect) {
					flag = true;
					tagIds += t.id+",";
				}
			}
			if (tagIds.endsWith(",")) {
				tagIds = tagIds.substring(0, tagIds.length() - 1);
			}
			question.tag = tagIds;
			if (flag) {
				if (NetWorkHelper.detectNetWork(this)) {
					loading_view.load();
					FileManager.upLoad(Activity_function_q2a_ask_add_tag.this,
							Activity_function_q2a_ask_add_tag.this);
				} else {
					Activity_function_q2a_main.badNet(Activity_function_q2a_ask_add_tag.this);
				}
			} else {
				Toast.makeText(this, "请最少选择一个标签", Toast.LENGTH_LONG).show();
			}
		}

	}

	void log(String str) {
		Log.d(TAG, str);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The checkbox on the tapped view is updated directly instead of refreshing the whole
		// list. getView redraws it from isSelect whenever the row is bound again.
		ImageView box = (ImageView) view.findViewById(R.id.img);
		Question.Tag t = list.get(position);
		t.isSelect = !t.isSelect;
		if (t.isSelect) {
			box.setImageResource(R.drawable.exam_more_select);
		} else {
			box.setImageResource(R.drawable.exam_more_item);
		}
	}

	public void init(List<Question.Tag> result) {
		loading_view.stop();
		// An empty or failed fetch keeps the current list and only shows a message.
		if (result == null || result.size() == 0) {
				Toast.makeText(getApplicationContext(),
						"根据tagId搜索问题列表----没有请求到数据, 请重试!", Toast.LENGTH_LONG)
						.show();
		} else {
			list = result;
			adapter.notifyDataSetChanged();
		}
	}

	class AdapterTag extends BaseAdapter {

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			Question.Tag t = list.get(position);
			if (convertView == null) {
				convertView = View.inflate(Activity_function_q2a_ask_add_tag.this,
						R.layout.item_q2a_tag_list, null);
			}

			TextView content_text = (TextView) convertView
					.findViewById(R.id.content_text);
			content_text.setText(t.name);
			ImageView box = (ImageView) convertView.findViewById(R.id.img);
			box.setImageResource(t.isSelect ? R.drawable.exam_more_select
					: R.drawable.exam_more_item);
			return convertView;
		}
	}

	public class Task_tagList extends AsyncTask<Object, Void, List<Question.Tag>> {

		protected List<Question.Tag> doInBackground(Object... params) {
			// The request runs off the main thread; onPostExecute hands its result to init on the
			// main thread.
			return HTTP_Q2A
					.getTagList(Activity_function_q2a_ask_add_tag.this);
		}

		protected void onPostExecute(List<Question.Tag> result) {
			super.onPostExecute(result);
			init(result);
		}
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		// The queue and cursor are reset so a repeated submit does not resend files from an
		// earlier attempt.
		upload.clear();
		upload_position = 0;
		// Pictures are queued first as type 1, then the voice file as type 2 if it exists on disk.
		// For example, picFile "a.jpg,b.jpg" plus a recorded voice gives the queue a.jpg, b.jpg,
		// voice.
		if (picFile.length() > 0) {
			String[] arr = picFile.split(",");
			for (int i = 0; i < arr.length; i++) {
				FeedbackInfo info = new FeedbackInfo();
				info.setFilePath(arr[i]);
				info.setType(1);
				upload.add(info);
			}
		}
		File file = new File(voiceFile);
		if (file.exists()) {
			FeedbackInfo info = new FeedbackInfo();
			info.setFilePath(voiceFile);
			info.setType(2);
			upload.add(info);
		}

		// With no files to upload, the question is posted at once.
		if (upload.size() > 0) {
			uploadFile(token, extra);
		} else {
			new Task_add_question().execute();
		}
	}

	public void uploadFile(final String token, final PutExtra extra) {
		// Each file gets a fresh key from FileManager.getKey, and after a successful upload its
		// URL is built from that key.
		final String key = FileManager.getKey();
		File file = new File(upload.get(upload_position).getFilePath());
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onFailure(Exception ex) {
				// A failure stops the chain at the current file: the loading view is hidden, and
				// the later files are not sent.
				loading_view.stop();
				ToastUtil.toast(Activity_function_q2a_ask_add_tag.this, "上传失败");
			}

			@Override
			public void onSuccess(JSONObject obj) {
				String redirect;
				redirect = "http://upload-bucket.example/" + key;
				upload.get(upload_position).setUrl(redirect);
				// The cursor moves only after a success, so the next uploadFile call picks the
				// following file. Because the chain continues from inside this callback, the
				// uploads run strictly one after another.
				upload_position++;
				if (upload_position >= upload.size()) {
					// 所有文件上传完毕
					question.context_pic = "";

					for (int i = 0; i < upload.size(); i++) {
						FeedbackInfo info = upload.get(i);
						if (info.getType() == 1) {
							if (question.context_pic.length() > 0)
								question.context_pic += ","
										+ info.getUrl();
							else
								question.context_pic = info.getUrl();
						} else {
							question.context_audio = info
									.getUrl();
							question.fileLong = time_long;
						}
					}
					new Task_add_question().execute();
				} else {
					// 递归上传
					uploadFile(token, extra);
				}
			}
		});
	}

	class Task_add_question extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			// Posts the question with its tags and any uploaded URLs; a false or null result means
			// it was not added.
			return HTTP_Q2A.addQuestion(Activity_function_q2a_ask_add_tag.this, question);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The toast and the return to Activity_function_q2a_main run only for a true result.
			if (result == null || !result) {
				loading_view.stop();
				Toast.makeText(Activity_function_q2a_ask_add_tag.this, "添加问题失败", Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(Activity_function_q2a_ask_add_tag.this, "添加问题成功", Toast.LENGTH_LONG).show();
			// On success the activity returns to the main question screen, with flags that clear
			// the activities above it so this tag screen is not left in the back stack.
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(Activity_function_q2a_ask_add_tag.this,
					Activity_function_q2a_main.class);
			startActivity(intent);
			loading_view.stop();
		}

	}
}
