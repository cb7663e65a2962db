/*
 * Binds a list of DouYinCommonListInfo entries into adapter_douyin_message rows for a
 * RecyclerView. Each bind gives the layout four things: the row position as text, the entry
 * itself, a BaseAtAndTime wrapper holding the entry's replyContent, and the context captured in
 * onCreateViewHolder. The bindings then run at once.
 */
package com.midebex.cjdg.lecturercenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterDouyinMessageBinding
import com.midebex.cjdg.util.BaseAtAndTime

class AdapterDouyinMessageKotlin(val lists: MutableList<DouYinCommonListInfo>) :
    RecyclerView.Adapter<AdapterDouyinMessageKotlin.ViewHolder>() {

    var context: Context? = null
    val TAG="douyinmsg"


    class ViewHolder(bindable: AdapterDouyinMessageBinding) : RecyclerView.ViewHolder(bindable.root) {
        val binding: AdapterDouyinMessageBinding

        init {
            binding = bindable
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val dataBinding: AdapterDouyinMessageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_douyin_message, parent, false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout gets the row index as a string, so the third row receives "2".
        holder.binding.setType(position.toString())
        holder.binding.setData(lists[position])
        // A fresh wrapper is built on every bind, and only its cont is set here, copied from
        // replyContent.
        val time= BaseAtAndTime()
        time.cont = lists[position].replyContent
        holder.binding.setAtData(time)
        holder.binding.context=context
        holder.binding.executePendingBindings()
    }
}
