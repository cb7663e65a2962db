/*
 * Loads the article with TaskGetArticleInfo. onArticleBack fills the title, info line and web
 * content, and when the article has an id it starts TaskFindBrowsRecordAndSave and
 * TaskGetCommentById. The read count arrives in onReadNumBack and rebuilds the info line, and
 * comment pages arrive in onCommentListBack. Sending a comment keeps its text in commentText, and
 * onCommentBack adds it locally using the returned id. The finish button sends
 * TaskAddGameTaskAtricle, answered in onSubmitBack.
 */
package com.midebex.cjdg.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.AdapterArticleCommentListForDynamic;
import com.midebex.cjdg.dynamic.TaskDddComment;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.info.TaskArticleInfo;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * An article task (template 10): the article, its read count and comments. With submitType 1 the
 * user marks the article as read ("完成"), which completes the task.
 */
public class ActivityTaskArticle extends BaseActivity {

	@ViewInject(id = R.id.article_title)
	TextView article_title;

	@ViewInject(id = R.id.article_info)
	TextView article_info;

	@ViewInject(id = R.id.article_content)
	BaseWebview article_content;

	@ViewInject(id = R.id.comment_list)
	RecyclerView comment_list;

	@ViewInject(id = R.id.comment_edit)
	EditText comment_edit;

	@ViewInject(id = R.id.comment_send, click = "onClick")
	TextView comment_send;

	@ViewInject(id = R.id.article_finish, click = "onClick")
	TextView article_finish;

	String taskId;
	int submitType;
	TaskArticleInfo article;
	/**
	 * Empty until the count arrives, so the info line first shows without it.
	 */
	String readNum = "";
	final List<InfoDiscuss> comments = new ArrayList<InfoDiscuss>();
	AdapterArticleCommentListForDynamic adapter;
	/**
	 * The text of the comment being sent. onCommentBack needs it because the answer carries only
	 * the id.
	 */
	String commentText;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_article);
	}

	@Override
	public void initView() {
		setTitle("文章");
		taskId = getIntent().getStringExtra("taskId");
		submitType = getIntent().getIntExtra("submitType", 1);
		article_finish.setVisibility(submitType == 1 ? View.VISIBLE : View.GONE);
		adapter = new AdapterArticleCommentListForDynamic(mcontext, comments);
		comment_list.setLayoutManager(new LinearLayoutManager(this));
		comment_list.setAdapter(adapter);
		loading_views.load(false);
		new TaskGetArticleInfo(this, taskId).start();
	}

	public void onArticleBack(TaskArticleInfo result) {
		loading_views.stop();
		article = result;
		// With no article, the finish button is hidden and article stays null, so both buttons do
		// nothing.
		if (result == null) {
			no_content_view.setVisibility(View.VISIBLE);
			article_finish.setVisibility(View.GONE);
			return;
		}
		no_content_view.setVisibility(View.GONE);
		article_title.setText(result.getTitle());
		showInfo();
		if (UtileUse.notEmpty(result.getCont())) {
			article_content.loadText(result.getCont());
		}
		if (UtileUse.notEmpty(result.getArticleId())) {
			new TaskFindBrowsRecordAndSave(result.getArticleId(), "1", this).start();
			new TaskGetCommentById(this, result.getArticleId(), 1, 10, true).start();
		}
	}

	/**
	 * Joins the author, time and count, each followed by two spaces and skipping empty parts; trim
	 * drops the trailing spaces. For example, author "A" and time "t" with no count give "A  t".
	 */
	private void showInfo() {
		StringBuilder info = new StringBuilder();
		if (UtileUse.notEmpty(article.getAuthorName())) {
			info.append(article.getAuthorName()).append("  ");
		}
		if (UtileUse.notEmpty(article.getCreateTime())) {
			info.append(article.getCreateTime()).append("  ");
		}
		if (UtileUse.notEmpty(readNum)) {
			info.append(readNum).append("次阅读");
		}
		article_info.setText(info.toString().trim());
	}

	public void onReadNumBack(InfoReadNum result) {
		// Ignored until the article has loaded, because showInfo reads article.
		if (result != null && article != null) {
			readNum = result.getBrowsNum();
			showInfo();
		}
	}

	public void onCommentListBack(List<InfoDiscuss> result, boolean needClear) {
		// With needClear the result replaces the list; without it the result is appended after the
		// earlier pages.
		if (needClear) {
			comments.clear();
		}
		if (result != null) {
			comments.addAll(result);
		}
		adapter.notifyDataSetChanged();
	}

	/** The comment was taken (result is its id): it goes first in the list. */
	public void onCommentBack(String result) {
		loading_views.stop();
		// A null id adds nothing and keeps the typed text, though loading stops either way.
		if (result != null) {
			InfoDiscuss discuss = new InfoDiscuss();
			discuss.setCommonId(result);
			discuss.setCont(commentText);
			// The device's clock stamps the local entry.
			discuss.setCommentTime(System.currentTimeMillis());
			// Inserted at the top so the new comment shows without fetching the list again.
			comments.add(0, discuss);
			adapter.notifyDataSetChanged();
			comment_edit.setText("");
			ToastUtil.toast(mcontext, "评论成功");
		}
	}

	public void onSubmitBack(Boolean result) {
		loading_views.stop();
		if (result != null && result) {
			ToastUtil.toast(mcontext, "任务完成");
			TextUtil.isNeedRefreshFragmentTask();
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(mcontext, "提交失败");
		}
	}

	@Override
	public void onClick(View v) {
		// Both actions require a loaded article.
		if (v == comment_send && article != null) {
			commentText = comment_edit.getText().toString().trim();
			// Text that is blank after trimming is refused.
			if (commentText.length() == 0) {
				ToastUtil.toast(mcontext, "请输入评论内容");
				return;
			}
			loading_views.load(true);
			new TaskDddComment(this, article.getArticleId(), commentText).start();
		} else if (v == article_finish && article != null) {
			loading_views.load(true);
			new TaskAddGameTaskAtricle(this, taskId).start();
		}
	}
}
