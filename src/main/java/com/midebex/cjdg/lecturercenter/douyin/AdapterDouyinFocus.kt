/*
 * Binds a list of DouYinFenBean items to data-bound rows of item_layout_douyin_focus in a
 * RecyclerView. Each row receives its bean as model. When a context was supplied, it also receives
 * an EventListener as event that opens the user info page for that row's userId on a head click;
 * without a context, event is null. A null list gives an item count of zero.
 */
package com.midebex.cjdg.lecturercenter.douyin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midebex.cjdg.BR
import com.midebex.cjdg.R
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddFenFocus
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelFenFocus
import com.midebex.cjdg.util.TurnUtile

class AdapterDouyinFocus : RecyclerView.Adapter<AdapterDouyinFocus.BindingViewHolder<ViewDataBinding>> {

    var layoutInflater : LayoutInflater
    var mList: List<DouYinFenBean>?
    var context: Context?

    constructor(mList: List<DouYinFenBean>?, context: Context?) : super() {
        this.mList = mList
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // DataBindingUtil.bind returns null when the inflated layout is not a binding layout; that
        // case throws here instead of creating a holder without a binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(layoutInflater.inflate(R.layout.item_layout_douyin_focus,parent,false)) ?: throw NullPointerException()
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {

        val bean = mList!![position]
        val binding = holder.binding
        binding?.setVariable(BR.model, bean)
        // The listener keeps the position from bind time and looks the bean up in the same list
        // when clicked.
        binding?.setVariable(BR.event, if (context != null) EventListener(position, context!!, mList!!) else null)
        // Applies the variables at once so a recycled row does not briefly show the previous bean.
        binding?.executePendingBindings()


    }

    class EventListener{
        var position = 0
        var context: Context
        var list: List<DouYinFenBean>
        constructor(position: Int, context: Context, list: List<DouYinFenBean>) {
            this.position = position
            this.context = context
            this.list = list
        }


        public fun onHeadClick(view: View){
            val bean = list[position]
            TurnUtile.turnUserInfo(context, bean.userId)
        }
    }


    private fun addFocus(userId: String) {
        TaskAddFenFocus(null,userId).start()
    }
    private fun delFocus(userId: String){
        TaskDelFenFocus(null,userId).start()
    }


    override fun getItemCount(): Int {
        return mList?.size?:0
    }

     class BindingViewHolder<T : ViewDataBinding> : RecyclerView.ViewHolder {
        public val binding : T?
        constructor(binding: T?) : super(binding?.root!!){
            this.binding = binding
        }
    }

}
