// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// An image for a marker: a drawable resource id or a bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
