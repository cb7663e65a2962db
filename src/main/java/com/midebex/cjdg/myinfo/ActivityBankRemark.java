/*
 * Builds the new-card form in code and sends it. The submit handler trims the four fields and
 * refuses an empty card number, holder's name or ID number. It then starts TaskAddUserBankInfo,
 * which answers through onAddBack.
 */
package com.midebex.cjdg.myinfo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.BankCardInfo;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Adds a bank card: the bank's name, the card number, the holder's name and ID number.
 */
public class ActivityBankRemark extends MyActivity {

	EditText desc, bank_card, id_card_name, id_card;
	Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		desc = new EditText(this);
		bank_card = new EditText(this);
		id_card_name = new EditText(this);
		id_card = new EditText(this);
		id_card.setHint(R.string.ID_number);
		submit = new Button(this);
		submit.setText(R.string.submit);
		root.addView(desc);
		root.addView(bank_card);
		root.addView(id_card_name);
		root.addView(id_card);
		root.addView(submit);
		setContentView(root);
		submit.setOnClickListener(v -> {
			BankCardInfo info = new BankCardInfo();
			info.setDesc(desc.getText().toString().trim());
			info.setBankCard(bank_card.getText().toString().trim());
			info.setIdCardName(id_card_name.getText().toString().trim());
			info.setIdCard(id_card.getText().toString().trim());
			// The bank's name in desc may be empty; any other empty field stops here with a toast
			// and no request.
			if (info.getBankCard().isEmpty() || info.getIdCardName().isEmpty() || info.getIdCard().isEmpty()) {
				ToastUtil.toast(this, "输入不能为空");
				return;
			}
			// Disabled so a second tap cannot send the card twice while the request runs;
			// onAddBack enables it again.
			submit.setEnabled(false);
			new TaskAddUserBankInfo(this, info).execute();
		});
	}

	public void onAddBack(Boolean result) {
		submit.setEnabled(true);
		// A null result counts as failure; on success the screen closes and ActivityBankCardList
		// reloads on resume.
		if (result != null && result) {
			ToastUtil.toast(this, getContent(R.string.save_success));
			finish();
		} else {
			ToastUtil.toast(this, getContent(R.string.submit_failed));
		}
	}
}
