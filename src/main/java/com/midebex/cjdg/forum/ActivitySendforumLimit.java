/*
 * Lets the user pick who can see a new post and returns the choice as the activity result.
 * setContent builds a toolbar above a ListView in code, and initView starts
 * TaskGetUserInteractiontype with type 2. onClassifyListBack fills the field list and the
 * adapter's names from the same result in the same order. Because the two stay in step, a clicked
 * row's position indexes straight into list to get the type and name put in the result Intent.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ForumClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses who a new post is shown to: lists the user's post types (TaskGetUserInteractiontype, type 2)
 * and answers the chosen one's type as "interactionType" and its name as "name".
 */
public class ActivitySendforumLimit extends BaseActivity {

	/**
	 * Holds the loaded types in row order; onItemClick reads the type and name from it by
	 * position.
	 */
	private final List<ForumClassifyInfo> list = new ArrayList<>();
	private ArrayAdapter<String> adapter;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar bar = new Toolbar(this);
		bar.setId(R.id.title);
		root.addView(bar);
		ListView listView = new ListView(this);
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// The type is sent as a String, not a number, so the receiver must read it with
				// getStringExtra.
				data.putExtra("interactionType", String.valueOf(list.get(position).getType()));
				data.putExtra("name", list.get(position).getName());
				setResult(RESULT_OK, data);
				finish();
			}
		});
		root.addView(listView);
		setContentView(root);
	}

	@Override
	public void initView() {
		setTitle("谁可以看");
		new TaskGetUserInteractiontype(this, 2).execute();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Clears both first, so a second callback replaces rows rather than appending; a null result
	 * leaves an empty list. Filling list and adapter from one loop keeps their positions matching.
	 */
	public void onClassifyListBack(List<ForumClassifyInfo> result) {
		list.clear();
		adapter.clear();
		if (result != null) {
			list.addAll(result);
			for (ForumClassifyInfo info : result) {
				adapter.add(info.getName());
			}
		}
		adapter.notifyDataSetChanged();
	}
}
