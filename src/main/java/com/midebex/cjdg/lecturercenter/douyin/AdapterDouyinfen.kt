/*
 * Binds DouYinFenBean items into RecyclerView rows with data binding, showing each row's date and
 * a follow button. Tapping the button flips the bean's focusFlag between 0 and 1, restyles the
 * button and starts TaskAddFenFocus or TaskDelFenFocus for the row's userId. Every bind reads the
 * flag again, so recycled rows show the current state. The nested EventListener, set on each row's
 * binding, opens ActivityDouyinUserInfo for the tapped avatar.
 */
package com.midebex.cjdg.lecturercenter.douyin

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midebex.cjdg.R
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddFenFocus
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelFenFocus
import com.midebex.cjdg.util.UtileUse

class AdapterDouyinfen(
    var mList: MutableList<DouYinFenBean>?,
    var context: Context?
) :
    RecyclerView.Adapter<AdapterDouyinfen.BindingViewHolder<ViewDataBinding>>() {

    /**
     * Created once, from context, when the adapter is constructed.
     */
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * 定义内部类
     */
    class BindingViewHolder<T : ViewDataBinding>(val binding: T?) :
        RecyclerView.ViewHolder(binding?.root ?: throw NullPointerException())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val layout = R.layout.item_layout_douyin_fen
        val view: View = layoutInflater.inflate(layout, parent, false)
        // DataBindingUtil.bind returns null for a layout without data binding; the !! then throws
        // instead of building a holder with no binding.
        val bingding: ViewDataBinding = DataBindingUtil.bind(view)!!
        return BindingViewHolder<ViewDataBinding>(bingding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val bean: DouYinFenBean = mList!![position]
        val data = holder.binding
        // The bean and an avatar listener are set under raw variable ids; the listener is null
        // when context is null.
        data?.run {
            setVariable(8, bean)
            setVariable(
                41,
                context?.let { EventListener(position = position, context = it, list = mList!!) })
        }
        holder.itemView.findViewById<TextView>(R.id.fin_date).text =
            UtileUse.getFromNow2(bean.timestamp)
        //关注按钮
        holder.itemView.findViewById<TextView>(R.id.btn_focus)
            .setOnClickListener { view ->
                //0 关注  1 已互关
                if (bean.focusFlag == 0) {
                    // Example: a tap at flag 0 shows 互相关注 on gray, stores 1 and follows; the next
                    // tap shows 回关 on blue, stores 0 and unfollows. The button changes without
                    // waiting for the task.
                    holder.itemView.findViewById<TextView>(R.id.btn_focus)
                        .setText("互相关注")
                    holder.itemView.findViewById<TextView>(R.id.btn_focus)
                        .setBackgroundResource(R.drawable.bg_button_gray_cir3)
                    bean.focusFlag = 1
                    //关注该用户
                    addFocus(bean.userId)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.btn_focus)
                        .setText("回关")
                    holder.itemView.findViewById<TextView>(R.id.btn_focus)
                        .setBackgroundResource(R.drawable.bg_button_blue_cir3)
                    bean.focusFlag = 0
                    //取消关注该用户
                    delFocus(bean.userId)
                }
            }
        //判断是否已经关注，已经关注换其他样式
        if (1 == bean.focusFlag) {
            // Rows are recycled, so each bind restyles the button from focusFlag; otherwise it
            // would keep the previous item's look.
            holder.itemView.findViewById<TextView>(R.id.btn_focus).setText("互相关注")
            holder.itemView.findViewById<TextView>(R.id.btn_focus)
                .setBackgroundResource(R.drawable.bg_button_gray_cir3)
        } else {
            holder.itemView.findViewById<TextView>(R.id.btn_focus)
                .setText("回关")
            holder.itemView.findViewById<TextView>(R.id.btn_focus)
                .setBackgroundResource(R.drawable.bg_button_blue_cir3)
        }
        // Applies the variables set above now, not on the next frame.
        data?.executePendingBindings()
    }

    private fun addFocus(userId: String) {
        // 关注
        TaskAddFenFocus(null, userId).start()
    }

    private fun delFocus(userId: String) {
        // 取消关注
        TaskDelFenFocus(null, userId).start()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return mList?.size ?: 0
    }

    /**
     * 头像点击事件
     */
    class EventListener(
        var position: Int,
        var context: Context,
        var list: MutableList<DouYinFenBean>
    ) {
        /**
         * position and list are captured at bind time; userId and lecturerId are sent as the
         * userId and lecrid extras.
         */
        fun onHeadClick(view: View) {
            //头像的点击事件
            val bean = list[position]
            //跳转到用户信息界面
            val intent = Intent(context, ActivityDouyinUserInfo::class.java)
            intent.putExtra("userId", bean.userId)
            intent.putExtra("lecrid", bean.lecturerId)
            context.startActivity(intent)
        }
    }
}
