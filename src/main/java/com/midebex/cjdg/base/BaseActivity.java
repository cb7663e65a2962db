/*
 * A common activity base that tracks how long the screen stays in the foreground. Against one
 * fixed domain, it also forwards pause, resume and touch events to Bugtags.
 */
package com.midebex.cjdg.base;

import android.os.Bundle;
import android.view.MotionEvent;

import com.midebex.cjdg.common.MyConst;
import com.bugtags.library.Bugtags;

import net.tsz.afinal.FinalActivity;

public class BaseActivity extends FinalActivity {

	public long start_time, stay_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start_time = System.currentTimeMillis();
	}

	// Bugtags is only reported to when running against the test server
	@Override
	protected void onPause() {
		super.onPause();
		// stay_time adds up across pause and resume cycles. For example, resuming at 1000 ms and
		// pausing at 4000 ms adds 3000 ms.
		stay_time += System.currentTimeMillis() - start_time;
		if (MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/")) {
			Bugtags.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		start_time = System.currentTimeMillis();
		if (MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/")) {
			Bugtags.onResume(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (MyConst.URIO.DOMAIN.equals("http://192.168.0.200:8080/")) {
			Bugtags.onDispatchTouchEvent(this, ev);
		}
		// Touch dispatch continues as normal whether or not Bugtags received the event.
		return super.dispatchTouchEvent(ev);
	}

	/** Hook for the favourite state after TaskActivityFavour answers. */
	public void refreshTwoView(boolean favoured) {
	}

}
