package com.midebex.cjdg.exchange;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Adds a delivery address, or edits the one passed as the Parcelable extra "address": receiver name, phone,
 * address and whether it is the default; saving sends TaskUpdateAddress and closes on success. The views are
 * built in code (the screen has no layout file).
 */
public class ActivityNewAddDeliveryAddress extends BaseActivity {

	private EditText name, phone, address;
	private CheckBox isDefault;
	private Button save;
	private DeliveryAddInfo info;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		name = new EditText(this);
		name.setHint("收货人");
		phone = new EditText(this);
		phone.setHint("手机号");
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		address = new EditText(this);
		address.setHint("详细地址");
		isDefault = new CheckBox(this);
		isDefault.setText("设为默认地址");
		save = new Button(this);
		save.setText(android.R.string.ok);
		save.setOnClickListener(this);
		for (View v : new View[] { name, phone, address, isDefault, save }) {
			root.addView(v);
		}
		setContentView(root);
	}

	@Override
	public void initView() {
		info = getIntent().getParcelableExtra("address");
		if (info != null) {
			name.setText(info.getName());
			phone.setText(info.getPhoneNum());
			address.setText(info.getAddString());
			isDefault.setChecked(info.getState() == 1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == save) {
			String n = name.getText().toString().trim(), p = phone.getText().toString().trim(),
					a = address.getText().toString().trim();
			if (TextUtils.isEmpty(n) || TextUtils.isEmpty(p) || TextUtils.isEmpty(a)) {
				ToastUtil.toast(this, "请填写完整");
				return;
			}
			save.setEnabled(false);
			new TaskUpdateAddress(this, info == null ? 0 : info.getId(), n, p, a, isDefault.isChecked() ? 1 : 0).execute();
		}
	}

	/** TaskUpdateAddress's answer. */
	public void updateAddressSubmit(Boolean ok) {
		save.setEnabled(true);
		if (ok != null && ok) {
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, "保存失败");
		}
	}
}
