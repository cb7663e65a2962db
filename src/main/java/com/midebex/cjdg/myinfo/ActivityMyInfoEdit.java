/*
 * Builds the edit form in setContent from the stored user; initView then locks the phone field and
 * asks TaskFieldlist for the field rules, which return through onLimitListBack. Submitting copies
 * the edited fields and the untouched parts of the stored user into a UserInfoEdit and starts
 * TaskUpdateUser. onEditBack re-enables the button and, on success, marks the profile screen for
 * refresh and closes.
 */
package com.midebex.cjdg.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the user's own information (nickname, name, phone, QQ, WeChat, e-mail), filled in from
 * the signed-in user. The phone is editable only where the field list allows it ("isOrEditTel"
 * "1"). A "taskId" extra (an information task) is reported done with the save.
 */
public class ActivityMyInfoEdit extends BaseActivity {

	EditText nick_name, name, phone, qq, wx, email;
	Button submit;
	/**
	 * Starts empty, so until the rules arrive the phone stays locked.
	 */
	Map<String, String> limit_map = new HashMap<>();

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		User user = UserManager.getUser();
		nick_name = field(root, user.getNickName());
		name = field(root, user.getName());
		phone = field(root, user.getPhoneNum());
		qq = field(root, user.getQq());
		wx = field(root, user.getWx());
		email = field(root, user.getEmail());
		submit = new Button(this);
		submit.setText(R.string.submit);
		submit.setOnClickListener(this);
		root.addView(submit);
		setContentView(root);
	}

	/**
	 * Adds each field to the layout in call order, so the fields appear in the order of the calls
	 * in setContent.
	 */
	private EditText field(LinearLayout root, String value) {
		EditText et = new EditText(this);
		et.setText(value);
		root.addView(et);
		return et;
	}

	@Override
	public void initView() {
		// Locked until the field rules answer, so the phone cannot be changed before the server
		// allows it.
		phone.setEnabled(false);
		new TaskFieldlist("0", this).start();
	}

	public void onLimitListBack(Map<String, String> map) {
		if (map != null) {
			limit_map = map;
		}
		// Only the exact value "1" enables the phone. A missing key or another value leaves it
		// disabled, and a null map keeps the previous rules.
		phone.setEnabled("1".equals(limit_map.get("isOrEditTel")));
	}

	@Override
	public void onClick(View v) {
		if (v != submit) {
			return;
		}
		User user = UserManager.getUser();
		UserInfoEdit info = new UserInfoEdit();
		// Fields not on the form are copied from the stored user so the update carries them
		// unchanged.
		info.setHeadPic(user.getHeadPic());
		info.setNikeName(nick_name.getText().toString().trim());
		info.setName(name.getText().toString().trim());
		info.setTel(phone.getText().toString().trim());
		info.setQq(qq.getText().toString().trim());
		info.setWx(wx.getText().toString().trim());
		info.setEmail(email.getText().toString().trim());
		info.setGender(user.getGender());
		info.setBirthday(user.getBirthday());
		info.setStoreName(user.getStoreName());
		info.setStoreId(user.getStoreId());
		info.setPostId(user.getPostId());
		info.setUserCode(user.getUserCode());
		info.setEntryOperationTime(user.getEntryOperationTime());
		info.setOrgType(user.getOrgType() + "");
		info.setBusinessTel(user.getBusinessTel());
		info.setTelType(user.getTelType());
		// Blocks a second submit until onEditBack answers.
		submit.setEnabled(false);
		// When the taskId extra is absent, null is passed.
		new TaskUpdateUser(this, info, getIntent().getStringExtra("taskId")).execute();
	}

	public void onEditBack(Boolean result) {
		submit.setEnabled(true);
		if (result != null && result) {
			// Tells ActivityMyinfo to reload the profile when it next shows.
			ActivityMyinfo.needRefesh = true;
			ToastUtil.toast(this, getContent(R.string.save_success));
			// Only a save started from a task also marks the task list for refresh.
			if (getIntent().hasExtra("taskId")) {
				TextUtil.isNeedRefreshFragmentTask();
			}
			finish();
		} else {
			ToastUtil.toast(this, getContent(R.string.submit_failed));
		}
	}
}
