/*
 * Adds onCheckClick to the inherited holder-click callback; both events receive the clicked
 * holder.
 */
package com.midebex.cjdg.imgedit.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {
    void onCheckClick(RecyclerView.ViewHolder holder);
}
