/*
 * Renders the horizontal strip of beans inside each row of AdapterDouyinLike, which assigns mList
 * and calls notifyDataSetChanged when a recycled row is rebound. Each item gets its bean and an
 * EventListener through data binding, and the listener's head click opens ActivityDouyinUserInfo.
 * The head icon's left margin spaces the items: the first gets none and each later one gets 5dp.
 */
package com.midebex.cjdg.lecturercenter.douyin

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.R
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.view.CircleImageView

class AdapterDouyinLikeSub(var context: Context?) : RecyclerView.Adapter<AdapterDouyinLikeSub.BindingViewHolder<ViewDataBinding>>() {


    /**
     * Stays null until the outer adapter assigns it; while null, getItemCount reports 0 so
     * onBindViewHolder is not reached.
     */
    var mList: List<ObservableDouyinLikeBean>? = null
    var layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val itemBinding = DataBindingUtil.bind<ViewDataBinding>(layoutInflater.inflate(R.layout.item_douyin_second_like, parent, false))!!
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        var item = mList!!.get(position)
        var mDataBinding = holder.binding
        mDataBinding?.setVariable(8, item)
        // Without a context no listener is bound, so the head click does nothing.
        mDataBinding?.setVariable(41, if (context != null) EventListener(position, context!!, mList!!) else null)


        var icon_head = holder.itemView.findViewById<CircleImageView>(R.id.head_icon)
        // The cast requires head_icon to sit directly in a RelativeLayout.
        var lp = icon_head.layoutParams as RelativeLayout.LayoutParams
        // Example: position 0 gets a margin of 0, positions 1, 2 and on get 5dp converted to
        // pixels; the else branch resets the margin so a recycled view that held 5dp does not keep
        // it at position 0.
        if(position>0){

            lp.leftMargin= ViewUtile.dp2px(5f,context)

        }else{

            lp.leftMargin= ViewUtile.dp2px(0f,context)

        }



        // immediate bind
        mDataBinding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0;
    }


    /**
     * The root is taken with !!, so every holder needs a non-null binding.
     */
    class BindingViewHolder<T : ViewDataBinding>(val binding: T?) : RecyclerView.ViewHolder(binding?.root!!)


    /**
     * The clicked bean's userId and lectureId go to ActivityDouyinUserInfo as the extras userId
     * and lecrid.
     */
    class EventListener(var position: Int, var context: Context, var list: List<ObservableDouyinLikeBean>) {

        fun onHeadClick(view: View) {
            var bean = list[position];
            val intent = Intent(context, ActivityDouyinUserInfo::class.java);
            intent.putExtra("userId", bean.userId);
            intent.putExtra("lecrid", bean.lectureId);
            context.startActivity(intent);
        }
    }

}
