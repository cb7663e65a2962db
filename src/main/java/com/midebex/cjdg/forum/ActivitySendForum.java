package com.midebex.cjdg.forum;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.topic.ActivityForumTopicAdd;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.common.FileManager;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a forum post: its text (starting with the topic, when opened from one) and, when opened
 * with a recorded video, that video; sending posts it through TaskAddBbsForum. Pictures given as
 * "imgList" (chosen with "图片": the album, then ActivitySendFormImgEdit2, which comes back here through
 * onNewIntent) go up to Qiniu first (FileManager token, IO.putFile), one after another, and are sent as
 * "imgs" in the form the post lists read them ([{"imgUrl": Qiniu domain + key, "tags": []}]); a shared item
 * (shareType, relationId, shareContent, sharePic) goes as shareJson. "#话题" picks a topic
 * (ActivityForumTopicAdd) into the text; the text's #topics# are sent as topicIds (HttpForum.getBatchTopic).
 * "谁可以看" picks the post type (ActivitySendforumLimit), sent as interactionType.
 */
public class ActivitySendForum extends BaseActivity implements FileManager.FileManagerCallback {

	/** Passed on as "classname" to the picture and video screens this one opens. */
	public static String classname = ActivitySendForum.class.getName();

	private EditText content;
	private TextView send;
	private TextView pics;
	private TextView topic;
	private TextView limit;
	/** Who may see the post (ActivitySendforumLimit), "" when not chosen. */
	private String interactionType = "";
	private static final int LIMIT_CODE = 22;
	/** The ids of the post's topics (getBatchTopic), "" for none. */
	private String topicIds = "";
	private static final int TOPIC_CODE = 21;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		content = new EditText(this);
		content.setId(R.id.ed_content);
		content.setGravity(Gravity.TOP);
		content.setMinLines(5);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		pics = new TextView(this);
		pics.setPadding(0, 20, 0, 20);
		root.addView(pics, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		topic = new TextView(this);
		topic.setText("#话题");
		topic.setPadding(0, 20, 0, 20);
		root.addView(topic, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		limit = new TextView(this);
		limit.setText("谁可以看");
		limit.setPadding(0, 20, 0, 20);
		root.addView(limit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		send = new TextView(this);
		send.setId(R.id.send_bt);
		send.setText("发表");
		root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name != null ? name : "发帖");
		String topicName = getIntent().getStringExtra("topicName");
		if (!TextUtils.isEmpty(topicName)) {
			content.setText("#" + topicName.replace("#", "") + "# ");
			content.setSelection(content.getText().length());
		}
		send.setOnClickListener(this);
		pics.setOnClickListener(this);
		topic.setOnClickListener(this);
		limit.setOnClickListener(this);
		showPicCount();
	}

	/** The pictures chosen (ActivitySendFormImgEdit2 opens this screen again with them). */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getSerializableExtra("imgList") != null) {
			getIntent().putExtra("imgList", intent.getSerializableExtra("imgList"));
			showPicCount();
		}
	}

	private void showPicCount() {
		List<?> chosen = (List<?>) getIntent().getSerializableExtra("imgList");
		pics.setText(chosen == null || chosen.isEmpty() ? "图片" : "图片 (" + chosen.size() + ")");
	}

	@Override
	public void onClick(android.view.View v) {
		if (v == pics) {
			TurnUtile.selectPic(this, 9);
		} else if (v == send) {
			String text = content.getText().toString().trim();
			if (text.length() == 0) {
				ToastUtil.toast(this, "请输入内容");
				return;
			}
			send.setEnabled(false);
			resolveTopics(text);
		} else if (v == topic) {
			startActivityForResult(new Intent(this, ActivityForumTopicAdd.class), TOPIC_CODE);
		} else if (v == limit) {
			startActivityForResult(new Intent(this, ActivitySendforumLimit.class), LIMIT_CODE);
		}
	}

	/** A topic chosen in ActivityForumTopicAdd (result 1) goes into the text, as "#name#", at the cursor. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TOPIC_CODE && resultCode == 1 && data != null) {
			ForumTopicResponseBean bean = (ForumTopicResponseBean) data.getSerializableExtra("ForumTopicResponseBean");
			if (bean != null && !TextUtils.isEmpty(bean.getTopicName())) {
				content.getText().insert(Math.max(0, content.getSelectionStart()), "#" + bean.getTopicName().replace("#", "") + "# ");
			}
		} else if (requestCode == LIMIT_CODE && resultCode == RESULT_OK && data != null) {
			interactionType = data.getStringExtra("interactionType");
			limit.setText("谁可以看：" + data.getStringExtra("name"));
		}
	}

	/**
	 * The #topics# of the text get their ids (HttpForum.getBatchTopic, which also creates new ones);
	 * then the pictures go up and the post is sent.
	 */
	private void resolveTopics(final String text) {
		final List<String> names = new ArrayList<>();
		Matcher m = Pattern.compile("#([^#\\s][^#]*)#").matcher(text);
		while (m.find()) {
			names.add(m.group(1));
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String ids = names.isEmpty() ? "" : HttpForum.getBatchTopic(names);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (ids == null) {
							send.setEnabled(true);
							ToastUtil.toast(ActivitySendForum.this, "发表失败");
							return;
						}
						topicIds = ids;
						List<LabelTagViewSumEntity> pics = (List<LabelTagViewSumEntity>) getIntent().getSerializableExtra("imgList");
						if (pics != null && !pics.isEmpty()) {
							uploadPics(text, pics);
						} else {
							sendPost(text, "");
						}
					}
				});
			}
		}).start();
	}

	private void sendPost(String text, String imgs) {
		new TaskAddBbsForum(this, text, imgs, interactionType, topicIds, shareJson(), 1, getIntent().getStringExtra("video_name")).execute();
	}

	/** The shared item this post carries, or "" when it shares nothing. */
	private String shareJson() {
		String shareType = getIntent().getStringExtra("shareType");
		if (TextUtils.isEmpty(shareType)) {
			return "";
		}
		try {
			return new JSONObject().put("shareType", shareType).put("relationId", getIntent().getStringExtra("relationId"))
					.put("title", getIntent().getStringExtra("shareContent")).put("img", getIntent().getStringExtra("sharePic"))
					.toString();
		} catch (JSONException e) {
			return "";
		}
	}

	/** Gets an upload token (FileManager.upLoad); toDo then uploads the pictures in turn. */
	private void uploadPics(final String text, final List<LabelTagViewSumEntity> pics) {
		FileManager.upLoad(this, this, text, pics);
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		if (token == null) {
			uploadFailed();
			return;
		}
		uploadNext((String) params[0], (List<LabelTagViewSumEntity>) params[1], 0, new JSONArray(), token, extra);
	}

	/** Uploads picture index; the post is sent when all are up, or not at all. */
	private void uploadNext(final String text, final List<LabelTagViewSumEntity> pics, final int index,
			final JSONArray imgs, final String token, final PutExtra extra) {
		if (index == pics.size()) {
			sendPost(text, imgs.toString());
			return;
		}
		final String key = FileManager.getKey();
		IO.putFile(token, key, new File(pics.get(index).getPath()), extra, new JSONObjectRet() {
			@Override
			public void onSuccess(JSONObject obj) {
				try {
					imgs.put(new JSONObject().put("imgUrl", MyConst.QINIUREN_DOMIN + key).put("tags", new JSONArray()));
				} catch (JSONException e) {
					uploadFailed();
					return;
				}
				uploadNext(text, pics, index + 1, imgs, token, extra);
			}

			@Override
			public void onFailure(Exception ex) {
				uploadFailed();
			}
		}, true, this);
	}

	private void uploadFailed() {
		send.setEnabled(true);
		ToastUtil.toast(this, "图片上传失败");
	}

	/** The answer to the post: "102" when it was published. */
	public void onResultback(String result) {
		send.setEnabled(true);
		if ("102".equals(result)) {
			ToastUtil.toast(this, "发表成功");
			ActivityForumList.needRefrash = true;
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, "发表失败");
		}
	}
}
