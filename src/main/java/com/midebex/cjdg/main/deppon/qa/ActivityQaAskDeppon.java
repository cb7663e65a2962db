/*
 * Lets the user write a question, pick a tag for it and submit it. initView wires the views,
 * starts TaskGetTagList with the intent's "typeId" and starts TaskSearchQuestion on each non-blank
 * edit. onClick checks the text and starts TaskAddQuestion. onTagsBack, onListBack and
 * onSubmitBack are the public entry points that take the tag list, the similar questions and the
 * submit outcome. onSubmitBack stops the loader, then either finishes with RESULT_OK or stays on
 * the screen.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.main.BaseStringAdapter;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.qa.TaskAddQuestion;
import com.midebex.cjdg.qa.TaskGetTagList;
import com.midebex.cjdg.qa.TaskSearchQuestion;
import com.midebex.cjdg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a question (Deppon): its text and one of the question tags ("typeId" names the tag kind).
 * While the user types, questions already asked that match are looked up.
 */
public class ActivityQaAskDeppon extends BaseActivity {

	EditText ed_content;
	RecyclerView recycleview;
	TextView tv_submit;
	/**
	 * tags and tagNames stay index-aligned: the adapter shows tagNames, and a click at position i
	 * picks tags.get(i), so both lists must be refilled together, as onTagsBack does.
	 */
	final List<InfoTags> tags = new ArrayList<>();
	final List<String> tagNames = new ArrayList<>();
	/** Questions like the one being typed. */
	final List<InfoQustion> similar = new ArrayList<>();
	/**
	 * Null until a tag is tapped; a question submitted before that is sent with an empty tag id.
	 */
	InfoTags chosenTag;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qa_ask_deppon);
	}

	@Override
	public void initView() {
		setTitle("提问");
		ed_content = (EditText) findViewById(R.id.ed_content);
		recycleview = (RecyclerView) findViewById(R.id.recycleview);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		BaseStringAdapter adapter = new BaseStringAdapter(this, tagNames);
		adapter.setItemClickListener(position -> {
			chosenTag = tags.get(position);
			ToastUtil.toast(this, tagNames.get(position));
		});
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);
		ed_content.addTextChangedListener(new TextWatcherExteral() {
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString().trim();
				if (!text.isEmpty()) {
					// Passes the trimmed text with "1" and "10" as given and starts one task per
					// change, so every keystroke can start a search; blank text starts none.
					new TaskSearchQuestion(text, "1", "10", ActivityQaAskDeppon.this, true).start();
				}
			}
		});
		tv_submit.setOnClickListener(this);
		new TaskGetTagList(this, getIntent().getStringExtra("typeId")).start();
	}

	@Override
	public void onClick(View v) {
		if (v == tv_submit) {
			String text = ed_content.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				ToastUtil.toast(this, "请输入问题");
				return;
			}
			InfoQustion q = new InfoQustion();
			q.setQContext(text);
			q.setQRelTag(chosenTag == null ? "" : chosenTag.getRelTypeId());
			q.setGoldSet(0);
			// loading_views may be null, so the loader is shown only when it exists; onSubmitBack
			// stops it under the same check.
			if (loading_views != null) {
				loading_views.load(true);
			}
			new TaskAddQuestion(this, q).start();
		}
	}

	public void onTagsBack(List<InfoTags> result) {
		tags.clear();
		tagNames.clear();
		if (result != null) {
			tags.addAll(result);
			for (InfoTags tag : result) {
				tagNames.add(tag.getTypeName());
			}
		}
		// Notifies the adapter that initView built over tagNames, so the refilled names are drawn.
		recycleview.getAdapter().notifyDataSetChanged();
	}

	public void onListBack(List<InfoQustion> result, boolean needClear) {
		// needClear replaces the list, otherwise results are appended; a null result with
		// needClear just empties it. Nothing here redraws a view from similar.
		if (needClear) {
			similar.clear();
		}
		if (result != null) {
			similar.addAll(result);
		}
	}

	public void onSubmitBack(Boolean result, InfoQustion q) {
		if (loading_views != null) {
			loading_views.stop();
		}
		// A null Boolean counts as failure, so only an explicit true finishes the screen.
		if (result != null && result) {
			ToastUtil.toast(this, "提问成功");
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, "提问失败");
		}
	}
}
