// Stand-in for the skin-support library (skin.support): keeps a TextView's text colours in step with the skin. With no
// skin loaded the view keeps its own colours, so there is nothing to do.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SkinCompatTextHelper {

	private SkinCompatTextHelper() {
	}

	public static SkinCompatTextHelper create(TextView view) {
		return new SkinCompatTextHelper();
	}

	public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
	}

	public void onSetTextAppearance(Context context, int resId) {
	}

	public void applySkin() {
	}
}
