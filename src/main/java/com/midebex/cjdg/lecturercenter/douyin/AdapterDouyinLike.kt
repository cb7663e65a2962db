/*
 * Shows a vertical list of like entries, each row bound through data binding and holding its own
 * horizontal RecyclerView of nested beans run by AdapterDouyinLikeSub. onBindViewHolder binds the
 * row bean and an EventListener into the layout. It then either builds the nested adapter on a
 * view's first bind or swaps in the new listdata and refreshes it. Tapping a row opens
 * ActivityDouyinPager2 with the row's lectureId, while the head click routed through EventListener
 * opens ActivityDouyinUserInfo.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.R
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo

/**
 * mList is read with !! when binding, so it must be non-null whenever getItemCount reports rows; a
 * null context binds no EventListener and makes the row click start nothing.
 */
class AdapterDouyinLike(var mList: List<ObservableDouyinLikeBean>?,
                        var context: Context?) : RecyclerView.Adapter<AdapterDouyinLike.BindingViewHolder<ViewDataBinding>>() {


    var layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // The !! requires item_douyin_like to be a data binding layout, since bind yields null for
        // a plain view.
        val itemBinding = DataBindingUtil.bind<ViewDataBinding>(layoutInflater.inflate(R.layout.item_douyin_like, parent, false))!!
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        var item = mList!![position]
        var mDataBinding = holder.binding
        mDataBinding?.setVariable(8, item)
        // The listener keeps the position and list as they were at bind time, and its click reads
        // the bean from that snapshot.
        mDataBinding?.setVariable(41, if (context != null) EventListener(position, context!!, mList!!) else null)

        var rc_list = holder.itemView.findViewById(R.id.sub_list_view) as RecyclerView

        // A recycled row keeps its nested adapter, so the adapter and its horizontal
        // LinearLayoutManager are built only on the view's first bind; later binds reuse the
        // adapter and only replace its list.
        if (rc_list.adapter == null) {
            var mAdapter = AdapterDouyinLikeSub(this.context)
            mAdapter.mList = item.listdata
            var linearlayoutManager = LinearLayoutManager(this.context)
            linearlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).layoutManager = linearlayoutManager
            holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).adapter = mAdapter

        } else {
            (holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).adapter as AdapterDouyinLikeSub).mList = item.listdata
            (holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).adapter as AdapterDouyinLikeSub).notifyDataSetChanged()

        }
        // Only an empty non-null listdata hides the strip; a null listdata leaves it visible, and
        // the sub adapter then reports zero items.
        if (item.listdata != null && item.listdata!!.size == 0) {

            holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).visibility = View.GONE

        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.sub_list_view).visibility = View.VISIBLE

        }
        // Set again on every bind so a recycled view opens the pager for its current item, not the
        // one it showed before.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, ActivityDouyinPager2::class.java)
                intent.putExtra("from", 1);
                intent.putExtra("targetId", item.lectureId);
                context?.startActivity(intent)
            }
        })

        var item_pnum = holder.itemView.findViewById<TextView>(R.id.like_info)
        // Written straight to the view, outside the data binding variables.
        item_pnum.text=item.likeNum


        // immediate bind
        mDataBinding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0;
    }


    /**
     * binding is nullable in the type, but its root is taken with !!, so a holder cannot be built
     * without a binding.
     */
    class BindingViewHolder<T : ViewDataBinding>(val binding: T?) : RecyclerView.ViewHolder(binding?.root!!)



    /**
     * Handler given to the layout through setVariable; the list must still hold index position
     * when the click happens.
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
