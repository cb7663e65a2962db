/*
 * Lets the user edit a group name passed in the "group_name" extra and returns the edited text to
 * the caller. The clear icon is shown or hidden by text length and empties the field when tapped.
 * The "完成" menu item, id 1, puts the text under "groupName", sets result code 22 and finishes.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityModifyGroupName extends BaseActivity {
	@ViewInject(id = R.id.tv_group_name)
	EditText tv_group_name;

	@ViewInject(click = "onClick", id = R.id.iv_delete)
	ImageView iv_delete;

	@Override
	public void setContent() {
		this.setContentView(R.layout.actiivty_modify_group_name);
	}

	@Override
	public void initView() {
		this.setTitle("修改名称");

		String groupName = getIntent().getStringExtra("group_name");
		tv_group_name.setText(groupName);
		// Puts the cursor at the end of the name. The watcher is attached after setText, so it
		// does not run for the initial name, and the icon keeps its layout visibility until the
		// first edit.
		tv_group_name.setSelection(groupName.length());
		tv_group_name.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				if (editable.length() == 0) {
					iv_delete.setVisibility(View.GONE);
				} else {
					iv_delete.setVisibility(View.VISIBLE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_delete) {
			tv_group_name.setText("");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem complete = menu.add(Menu.FLAG_PERFORM_NO_CLOSE, 1, 1, "完成");
		complete.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == 1) {
			Intent intent1 = new Intent();
			intent1.putExtra("groupName", tv_group_name.getText().toString());
			// The caller must check for result code 22 and the "groupName" extra to read the new
			// name.
			setResult(22, intent1);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
