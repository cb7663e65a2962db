/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and hands each
 * row to a callback. onCreateViewHolder wraps the inflated binding in a ViewHolder.
 * onBindViewHolder passes that binding and the row position to DataInit, then flushes the
 * bindings.
 */
package com.midebex.cjdg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 功能说明：RecyclerVIew数据绑定通用适配器
 */
class CommonAdapter<T> : RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    /**
     * When true, rows are inflated with no parent, so the layout's root layout_* params are not
     * resolved against the RecyclerView.
     */
    private var noDependParent = false //是否依赖父布局
    private var resource: Int = 0
    private var doDataInit: DataInit
    /**
     * Only its size is read here. The callback gets just the position and must index its own data.
     */
    var lists: List<*>

    constructor(lists: List<T>, resource: Int, doDataInit: DataInit) {
        this.lists = lists
        this.resource = resource
        this.doDataInit = doDataInit
    }


    constructor(lists: List<T>, resource: Int, noDependParent: Boolean, doDataInit: DataInit) {
        this.lists = lists
        this.resource = resource
        this.noDependParent = noDependParent
        this.doDataInit = doDataInit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = if (!noDependParent) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), resource, parent, false)
        } else {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), resource, null, false)
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the callback's changes at once rather than on the next
        // frame, so recycled rows do not briefly show old values.
        doDataInit.dataInit(holder.binding, position)
        holder.binding.executePendingBindings()
    }


    class ViewHolder constructor(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun interface DataInit {
        fun dataInit(viewDataBinding: ViewDataBinding, postion: Int)
    }
}
