package com.midebex.cjdg.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Switch;

import androidx.core.app.NotificationManagerCompat;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;

/**
 * Message switch: shows whether the app's notifications are on; a tap opens the system's
 * notification settings of the app, where they are switched.
 */
public class ActivityMsgSwitch extends MyActivity {

	Switch msg_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		msg_switch = new Switch(this);
		msg_switch.setText(R.string.app_name);
		msg_switch.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
				.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));
		setContentView(msg_switch);
	}

	@Override
	protected void onResume() {
		super.onResume();
		msg_switch.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
	}
}
