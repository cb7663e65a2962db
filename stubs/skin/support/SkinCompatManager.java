// Stand-in for the skin-support library (skin.support): the skin manager. No skin package can be loaded here, so
// loadSkin and restoreDefaultTheme change nothing and the app keeps its own resources.
package skin.support;

import android.app.Application;
import android.content.Context;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {

	private static SkinCompatManager instance;

	private final Context context;

	private SkinCompatManager(Context context) {
		this.context = context;
	}

	public static synchronized SkinCompatManager withoutActivity(Application application) {
		instance = new SkinCompatManager(application);
		return instance;
	}

	public static synchronized SkinCompatManager getInstance() {
		return instance;
	}

	/** The application context given to withoutActivity. */
	public Context getContext() {
		return context;
	}

	public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
		return this;
	}

	public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
		return this;
	}

	public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
		return this;
	}

	/** No skin package is available: nothing is loaded. */
	public void loadSkin(String skinName, int strategy) {
	}

	public void restoreDefaultTheme() {
	}
}
