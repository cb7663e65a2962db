/*
 * Single-method callback through which a list row reports a click, passing its RecyclerView
 * holder.
 */
package com.midebex.cjdg.imgedit.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGViewHolderCallback {

    void onViewHolderClick(RecyclerView.ViewHolder holder);
}
