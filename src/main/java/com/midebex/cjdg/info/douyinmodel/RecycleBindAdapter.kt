/*
 * Exposes a static data-binding adapter, so a layout's adapter attribute sets the given adapter on
 * a RecyclerView.
 */
package com.midebex.cjdg.info.douyinmodel

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

class RecycleBindAdapter {

    object Adapter {
        @BindingAdapter("adapter")
        @JvmStatic
        fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            recyclerView.adapter = adapter
        }
    }

}
