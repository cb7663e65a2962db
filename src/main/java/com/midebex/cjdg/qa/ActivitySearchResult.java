/*
 * Runs one search on start and shows the matches in a RecyclerView; the search text serves as the
 * title and as the adapter's key. TaskSearchQuestion gets this activity and returns its rows
 * through onListBack, which replaces or extends the list the adapter holds by reference.
 */
package com.midebex.cjdg.qa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoQustion;

import java.util.ArrayList;
import java.util.List;

/** The questions found for the text given as "content" (TaskSearchQuestion, first page of 10). */
public class ActivitySearchResult extends BaseActivity {

	private final List<InfoQustion> list = new ArrayList<>();
	private AdapterSearchAnswerList adapter;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new AdapterSearchAnswerList(this, list);
		recyclerView.setAdapter(adapter);
		root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		String content = getIntent().getStringExtra("content");
		setTitle(content != null ? content : "");
		// The adapter gets the same text that is searched, null when the extra is absent.
		adapter.setKey(content);
		// Page and size are passed as the strings "1" and "10".
		new TaskSearchQuestion(content, "1", "10", this, true).execute();
	}

	@Override
	public void onClick(View v) {
	}

	public void onListBack(List<InfoQustion> result, boolean needClear) {
		// With needClear the old rows go first, so the new result replaces them; a null result
		// then leaves the list empty, while without needClear it leaves the list unchanged.
		if (needClear) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		// Notified in every case, so a cleared list shows as empty even when result is null.
		adapter.notifyDataSetChanged();
	}
}
