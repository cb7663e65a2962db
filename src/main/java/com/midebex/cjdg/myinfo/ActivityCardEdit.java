/*
 * Shows one card's fields for editing, with save and delete buttons built in code. Save starts
 * TaskUpdateUserBankInfo with the trimmed fields and the card's id, and delete starts
 * TaskDelUserBankInfo. Both answer through onBack, which closes the screen on success.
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
 * Edits or deletes one bank card, the "cardInfo" extra: card number, holder's name and ID number.
 */
public class ActivityCardEdit extends MyActivity {

	EditText bank_card, id_card_name, id_card;
	Button save, delete;
	BankCardInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		info = (BankCardInfo) getIntent().getSerializableExtra("cardInfo");
		// Without the extra an empty card is used, so the fields start blank instead of the screen
		// failing.
		if (info == null) {
			info = new BankCardInfo();
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		bank_card = new EditText(this);
		bank_card.setText(info.getBankCard());
		id_card_name = new EditText(this);
		id_card_name.setText(info.getIdCardName());
		id_card = new EditText(this);
		id_card.setText(info.getIdCard());
		save = new Button(this);
		save.setText(R.string.submit);
		delete = new Button(this);
		delete.setText(R.string.delete);
		root.addView(bank_card);
		root.addView(id_card_name);
		root.addView(id_card);
		root.addView(save);
		root.addView(delete);
		setContentView(root);
		// Sends the three fields as typed, trimmed, together with the id of the card the screen
		// opened with.
		save.setOnClickListener(v -> new TaskUpdateUserBankInfo(this, bank_card.getText().toString().trim(),
				id_card_name.getText().toString().trim(), id_card.getText().toString().trim(), info.getId()).execute());
		// Deletes by the card number the screen opened with, not by what is typed in the field.
		delete.setOnClickListener(v -> new TaskDelUserBankInfo(this, info.getBankCard()).execute());
	}

	public void onUpdateBack(Boolean result) {
		onBack(result, R.string.save_success);
	}

	public void onDelBack(Boolean result) {
		onBack(result, R.string.delete_success);
	}

	/**
	 * Shared by both answers: only a non-null true counts as success, which shows the given
	 * message and finishes; anything else shows the failure message and keeps the screen open.
	 */
	private void onBack(Boolean result, int success) {
		if (result != null && result) {
			ToastUtil.toast(this, getContent(success));
			finish();
		} else {
			ToastUtil.toast(this, getContent(R.string.submit_failed));
		}
	}
}
