// Stand-in for the skin-support library (skin.support): SkinCompatLinearLayout is a plain LinearLayout (no skin is ever loaded).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class SkinCompatLinearLayout extends LinearLayout implements SkinCompatSupportable {

	public SkinCompatLinearLayout(Context context) {
		super(context);
	}

	public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void applySkin() {
	}
}
