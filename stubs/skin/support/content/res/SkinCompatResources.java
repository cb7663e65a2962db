// Stand-in for the skin-support library (skin.support): resource lookup. No skin is loaded, so it answers the app's own
// resources.
package skin.support.content.res;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

	private static final SkinCompatResources INSTANCE = new SkinCompatResources();

	public static SkinCompatResources getInstance() {
		return INSTANCE;
	}

	public int getColor(int resId) {
		return ContextCompat.getColor(SkinCompatManager.getInstance().getContext(), resId);
	}
}
