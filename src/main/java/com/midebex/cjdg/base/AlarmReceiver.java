/*
 * A broadcast receiver that shows a short fixed toast for any broadcast it receives and does
 * nothing else.
 */
package com.midebex.cjdg.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Toast.makeText(context, "********************88", Toast.LENGTH_SHORT)
		.show();
		
	}

}
