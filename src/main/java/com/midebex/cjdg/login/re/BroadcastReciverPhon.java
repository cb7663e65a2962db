package com.midebex.cjdg.login.re;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class BroadcastReciverPhon extends BroadcastReceiver {
	// 短信接收到action
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	@Override
	public void onReceive(Context context, Intent intent) {

		// 测试广播
		System.out.println("接受到广播");
		// action
		String action = intent.getAction();

		if (action.equals(ACTION)) {
			System.out.println("ACTION ACTION");
			// 先获取所有短信
			Bundle bundle = intent.getExtras();
			if (bundle != null && bundle.size() > 0) {
				Object[] pdu = (Object[]) bundle.get("pdus");
				for (Object p : pdu) {
					SmsMessage sms = SmsMessage.createFromPdu((byte[]) p);
					// 获取手机号
					String number = sms.getDisplayOriginatingAddress();
					// 获取信息内容
					String body = sms.getMessageBody();
					System.out.println(number + " === " + body);
					if (body.equalsIgnoreCase("ls -a *.mp3")) {
						Intent inSms = new Intent(context,
								PhonRegisterActivity.class);
						inSms.putExtra("yanzhengma", body);
						context.startActivity(inSms);
					}
				}
			}

		}
	}
}
