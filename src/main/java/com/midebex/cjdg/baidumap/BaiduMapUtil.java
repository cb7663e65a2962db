package com.midebex.cjdg.baidumap;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.MapView;

/** Small adjustments of a Baidu map view. */
public class BaiduMapUtil {

	/** Hides the map's logo (and zoom buttons), children the map view adds itself. */
	public static void hideBaiduMapLogo(MapView mapView) {
		for (int i = 0; i < mapView.getChildCount(); i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ImageView || child instanceof ZoomControls) {
				child.setVisibility(View.GONE);
			}
		}
	}
}
