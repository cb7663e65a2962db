// Stand-in for the skin-support library (skin.support): keeps a view's background in step with the skin. With no skin
// loaded the view's own background stays, so there is nothing to do.
package skin.support.widget;

import android.util.AttributeSet;
import android.view.View;

public class SkinCompatBackgroundHelper {

	public SkinCompatBackgroundHelper(View view) {
	}

	public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
	}

	public void onSetBackgroundResource(int resId) {
	}

	public void applySkin() {
	}
}
