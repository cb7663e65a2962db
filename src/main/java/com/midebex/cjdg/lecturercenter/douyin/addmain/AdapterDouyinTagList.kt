/*
 * Shows at most the first two tag beans of a list in a RecyclerView, binding each row through data
 * binding. Tapping a row opens ActivityDouyinAdd with that tag's name and id. refresh replaces the
 * adapter's own list contents and redraws every row.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterDouyinTagListBinding
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin

class AdapterDouyinTagList(var data: ArrayList<TagBeanDouyin>) : RecyclerView.Adapter<AdapterDouyinTagList.TagViewHolder>() {
    /**
     * executePendingBindings applies the new tag at once, so a recycled row does not briefly show
     * its previous tag.
     */
    class TagViewHolder(private val binding: AdapterDouyinTagListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: TagBeanDouyin) {
            binding.tag = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterDouyinTagList.TagViewHolder {
        val binding = DataBindingUtil.inflate<AdapterDouyinTagListBinding>(
                LayoutInflater.from(parent.context), R.layout.adapter_douyin_tag_list, parent, false)
        return TagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count is capped at two. Five tags give 2 rows, one tag gives 1, and an empty
        // list gives 0, so positions past index 1 are never bound.
        return if (data.size > 2) 2 else data.size
    }

    override fun onBindViewHolder(holder: AdapterDouyinTagList.TagViewHolder, position: Int) {
        val item: TagBeanDouyin = data.get(position)
        holder.bindData(item)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val context = view.context
                var intent: Intent = Intent(context, ActivityDouyinAdd::class.java)
                // The listener reads the list at the position captured when the row was bound, so
                // it reflects the list contents at click time.
                intent.putExtra("tagName", data.get(position).tagName)
                // tagId is sent as a string, so the receiving activity has to read it as a string
                // extra.
                intent.putExtra("tagId", data.get(position).tagId.toString())
                view.context.startActivity(intent)
            }
        })
    }

    /**
     * Copies the incoming items into the existing list instead of replacing the reference, so the
     * adapter keeps ownership of this.data.
     */
    fun refresh(data: ArrayList<TagBeanDouyin>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()

    }
}
