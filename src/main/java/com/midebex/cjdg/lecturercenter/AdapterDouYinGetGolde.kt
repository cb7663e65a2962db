/*
 * Shows a list of DouYinGetGoldBean items in a RecyclerView, one data-bound
 * adapter_douyin_get_gold row per item. onCreateViewHolder inflates the binding and stores the
 * parent's context in a field shared by all rows, and onBindViewHolder hands each row its bean and
 * that context. The adapter reads the list it was given on every count and bind, so changes to
 * that list show only after the adapter is notified.
 */
package com.midebex.cjdg.lecturercenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterDouyinGetGoldBinding

class AdapterDouYinGetGolde(private val lists: MutableList<DouYinGetGoldBean>) :
    RecyclerView.Adapter<AdapterDouYinGetGolde.ViewHolder>() {

    /**
     * Null until the first row is created, because only onCreateViewHolder sets it.
     */
    var context: Context? = null

    class ViewHolder(bindable: AdapterDouyinGetGoldBinding) : RecyclerView.ViewHolder(bindable.root) {
        val binding: AdapterDouyinGetGoldBinding

        init {
            binding = bindable
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val dataBinding: AdapterDouyinGetGoldBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_douyin_get_gold, parent, false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setData(lists[position])
        holder.binding.context = context
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings()
    }
}
