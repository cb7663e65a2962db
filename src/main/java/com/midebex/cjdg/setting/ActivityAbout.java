/*
 * Shows the app name and version, then asks the server for the company contact. When that arrives
 * through OnInfoBack, the e-mail and phone are added below the name.
 */
package com.midebex.cjdg.setting;

import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoCompanyContact;
import com.midebex.cjdg.util.UtileUse;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * About: the app's name and version and the company's contact (e-mail and phone) from the server.
 */
public class ActivityAbout extends BaseActivity {
	@ViewInject(id = R.id.vision_text)
	TextView vision_text;
	@ViewInject(id = R.id.app_text)
	TextView app_text;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_about);
	}

	@Override
	public void initView() {
		vision_text.setText(UtileUse.getVersionName(this));
		app_text.setText(R.string.app_name);
		// The result arrives later through OnInfoBack; until then only the name and version are
		// shown.
		new TaskOrgGetContactByAppId(this).execute();
	}

	public void OnInfoBack(InfoCompanyContact info) {
		if (info != null) {
			// A null result leaves the name-only text in place.
			app_text.setText(getContent(R.string.app_name) + "\n" + info.getEmail() + "\n" + info.getTel());
		}
	}

	@Override
	public void onClick(View v) {
	}
}
