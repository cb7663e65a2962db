// Stand-in for the skin-support library (skin.support): SkinCompatToolbar is a plain Toolbar (no skin is ever loaded).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SkinCompatToolbar extends Toolbar implements SkinCompatSupportable {

	public SkinCompatToolbar(Context context) {
		super(context);
	}

	public SkinCompatToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SkinCompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void applySkin() {
	}
}
