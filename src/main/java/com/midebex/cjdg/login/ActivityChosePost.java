/*
 * Shows post names in a plain ListView with a "more" footer. load records the page and starts
 * TaskGetUserPost, and onPostBack either replaces the list (page 1) or appends to it, then
 * rebuilds the adapter's names. Tapping a post returns it to the caller.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskGetUserPost;
import com.midebex.cjdg.info.PostInfo;
import com.midebex.cjdg.info.UserInfoEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the user's post from the posts the server lists (10 a page). The choice goes back with
 * result code 11 and a "bundle" extra holding "UserInfoEdit" (post name and id).
 */
public class ActivityChosePost extends MyActivity {

	/**
	 * Holds the PostInfo objects; the adapter shows only their names, in the same order.
	 */
	List<PostInfo> list = new ArrayList<>();
	ArrayAdapter<String> adapter;
	Button more;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getContent(R.string.post));
		ListView list_view = new ListView(this);
		more = new Button(this);
		more.setText(R.string.more);
		// Asks for the page after the last one requested.
		more.setOnClickListener(v -> load(page + 1));
		list_view.addFooterView(more);
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener((parent, view, position, id) -> {
			// The "more" footer sits at position list.size(), so this check keeps taps on it from
			// being read as a post.
			if (position >= list.size()) {
				return;
			}
			UserInfoEdit userInfo = new UserInfoEdit();
			userInfo.setPostName(list.get(position).getPostName());
			userInfo.setPostId(list.get(position).getPostId());
			Bundle bundle = new Bundle();
			bundle.putSerializable("UserInfoEdit", userInfo);
			Intent intent = new Intent();
			intent.putExtra("bundle", bundle);
			// The caller must look for result code 11 and read "UserInfoEdit" from the "bundle"
			// extra.
			setResult(11, intent);
			finish();
		});
		setContentView(list_view);
		load(1);
	}

	void load(int page) {
		// The page is stored before the request so onPostBack can tell a first load from a later
		// one.
		this.page = page;
		TaskGetUserPost task = new TaskGetUserPost(this);
		task.setPage(page);
		task.execute();
	}

	public void onPostBack(List<PostInfo> result) {
		// Page 1 replaces the list; any later page appends to it.
		if (page == 1) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		// More is enabled only after a full page of 10 or more. For example, 7 results or a null
		// result disable it.
		more.setEnabled(result != null && result.size() >= 10);
		// Rebuilt from the whole list each time, so adapter rows and list indices stay aligned for
		// the click check.
		adapter.clear();
		for (PostInfo info : list) {
			adapter.add(info.getPostName());
		}
	}
}
