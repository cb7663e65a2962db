/*
 * Displays the header entries of the message screen and routes each tap to a detail screen. Each
 * row is bound to a DouyinMsgHeadItem. On a tap the adapter first reports the position to the
 * LikeClick set through setItemClick, then clears the item's unread count, and then starts the
 * activity chosen by itemType. setItemClick must be called before any row is tapped, because
 * likeClick is lateinit and reading it while unset throws.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.LikeClick
import com.midebex.cjdg.databinding.AdapterMsgHeadBinding
import com.midebex.cjdg.lecturerc.ActivityDouYinFen
import com.midebex.cjdg.lecturercenter.ActivityDouyinGetGoldKotlin
import com.midebex.cjdg.lecturercenter.ActivityDouyinMessageKotlin
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinLike
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem

/**
 * 消息列表 head adpter
 */
class AdapterMsgHead(var data: List<DouyinMsgHeadItem>) : RecyclerView.Adapter<AdapterMsgHead.MsgHeadViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgHeadViewHolder {
        val binding = DataBindingUtil.inflate<AdapterMsgHeadBinding>(LayoutInflater.from(parent.context), R.layout.adapter_msg_head, parent, false).apply {

        }
        return MsgHeadViewHolder(binding)
    }


    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MsgHeadViewHolder, position: Int) {
        holder.bindData(data[position])
        // The listener is created again on each bind and captures the position passed to this bind
        // call.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // 点击了 头部的某一个item
                holder.binding.headItem?.let {
                    // Runs only when the row's binding holds an item; the callback receives the
                    // position before the count is reset.
                    this@AdapterMsgHead.likeClick.onClickListener(position)
                    // Resets the unread count on the shared bean, so a later bind of this row
                    // reads 0.
                    data[position].itemMsgNum = 0
                    // Type codes map 0 to fans, 1 to likes, 2 to comments and private messages, 3
                    // to mentions and 4 to points; any other value only reports the tap and clears
                    // the count.
                    when(data[position].itemType){
                        0 ->{
                            // 粉丝 跳转
                            holder.itemView.context.startActivity(Intent(holder.itemView.context, ActivityDouYinFen::class.java))
                        }
                        1 ->{
                            // 点赞 跳转
                            holder.itemView.context.startActivity(Intent(holder.itemView.context, ActivityDouyinLike::class.java))
                        }
                        3 ->{
                            // @我的 跳转
                            holder.itemView.context.startActivity(Intent(holder.itemView.context, ActivityDouYinAtMeList::class.java))
                        }
                        2 ->{
                            //评论,私信 列表跳转
                            holder.itemView.context.startActivity(Intent(holder.itemView.context,ActivityDouyinMessageKotlin::class.java))
                        }
                        4 ->{
                            //获取积分
                            holder.itemView.context.startActivity(Intent(holder.itemView.context,ActivityDouyinGetGoldKotlin::class.java))
                        }
                    }
                }
            }

        })
    }


    fun setItemClick(likeClick: LikeClick){
        this.likeClick = likeClick
    }
    /**
     * Has no default value and is assigned only through setItemClick.
     */
    lateinit var likeClick: LikeClick

    /**
     * 直接使用ViewDataBinding
     */
    class MsgHeadViewHolder(val binding: AdapterMsgHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: DouyinMsgHeadItem) {
            // executePendingBindings pushes the item into the views at once instead of waiting for
            // the next frame.
            binding.headItem = item
            binding.executePendingBindings()
        }
    }

}
