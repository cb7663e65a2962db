package waterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Full-screen watermark layer: holds a WaterView filling it, which tiles the adapter's views.
 * It handles no touches, so the player below stays usable.
 */
public class WaterViewLayout extends FrameLayout {

    private final WaterView waterView;

    public WaterViewLayout(Context context) {
        this(context, null);
    }

    public WaterViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterView = new WaterView(context);
        addView(waterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T> void setAdapter(WaterTagAdapter<T> adapter) {
        waterView.setAdapter(adapter);
    }
}
