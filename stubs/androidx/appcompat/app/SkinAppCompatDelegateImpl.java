// Stand-in for the skin-support library's AppCompat delegate (androidx.appcompat.app, part of skin.support):
// no skin is ever loaded, so it hands out AppCompat's own delegate, one per activity.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class SkinAppCompatDelegateImpl {

	private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();

	private SkinAppCompatDelegateImpl() {
	}

	public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
		// A delegate holds its activity, so entries of destroyed activities are dropped here.
		DELEGATES.keySet().removeIf(Activity::isDestroyed);
		AppCompatDelegate delegate = DELEGATES.get(activity);
		if (delegate == null) {
			delegate = AppCompatDelegate.create(activity, callback);
			DELEGATES.put(activity, delegate);
		}
		return delegate;
	}
}
