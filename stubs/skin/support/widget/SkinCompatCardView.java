// Stand-in for the skin-support library (skin.support): SkinCompatCardView is a plain CardView (no skin is ever loaded).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SkinCompatCardView extends CardView implements SkinCompatSupportable {

	public SkinCompatCardView(Context context) {
		super(context);
	}

	public SkinCompatCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SkinCompatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void applySkin() {
	}
}
