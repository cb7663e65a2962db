/*
 * Shows a list of followed users in a RecyclerView through data binding and handles taps on each
 * row. Each row's binding gets a reference to this adapter, so the layout can call itemClick with
 * the tapped view and its bean. Taps on the avatar or the name open the user page. A tap on the
 * follow control flips focusFlag locally and starts the matching add or delete network task.
 * refresh replaces the backing list while addData appends to it, and both redraw every row.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterDouyinForceListBinding
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLectureFocusNew
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelLecturerFansNew
import com.midebex.cjdg.util.TurnUtile

class AdapterForceDouyinList(var data: ArrayList<FouceUserBean>) : RecyclerView.Adapter<AdapterForceDouyinList.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = DataBindingUtil.inflate<AdapterDouyinForceListBinding>(LayoutInflater.from(parent.context), R.layout.adapter_douyin_force_list, parent, false).apply {
            // Handing the adapter to the binding lets the row layout route its click events back
            // to itemClick.
            adapter = this@AdapterForceDouyinList
        }
        return ViewHolder(mInflater)
    }


    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bindData(item)

    }


    fun itemClick(view: View, item: FouceUserBean) {
        // indexOf matches by equals, so a bean that is no longer in data gives -1 and the tap is
        // ignored.
        val position = data.indexOf(item)
        val context = view.context
        if (position < 0) return
        when (view.id) {
            R.id.head_pic,
            R.id.username,
            -> {
                // 用户页
                TurnUtile.turnDouyinUserInfo(context, item.userId.toString(), item.lecturerId)
            }

            R.id.force -> {
                //设置关注
                if (item.focusFlag == 0) {
                    // The flag flips before the request is sent and both callbacks are empty, so
                    // the local state never depends on the server reply; any non-zero flag takes
                    // the unfollow branch.
                    item.focusFlag = 1
                    TaskAddLectureFocusNew(object : DataCallBackInterface<Boolean> {
                        override fun onNetBack(info: BaseDataBackInfo<Boolean>?) {

                        }

                    }, item.lecturerId).start()
                } else {
                    item.focusFlag = 0
                    TaskDelLecturerFansNew(object : DataCallBackInterface<Boolean> {
                        override fun onNetBack(info: BaseDataBackInfo<Boolean>?) {


                        }
                    }, item.lecturerId).start()
                }
            }
        }
    }


    /**
     * A null argument leaves the list unchanged; otherwise the contents are replaced in place, so
     * the list passed to the constructor is the one that changes.
     */
    fun refresh(data: ArrayList<FouceUserBean>?) {
        if (data == null) return
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }

    fun addData(data: ArrayList<FouceUserBean>?){
        if (data == null) return
        // Appends after the existing items, then redraws every row rather than only the inserted
        // range.
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }


    /**
     * 直接使用ViewDataBinding
     */
    class ViewHolder(private val binding: AdapterDouyinForceListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: FouceUserBean) {
            // executePendingBindings applies the new bean at once, so a recycled row does not show
            // its previous item for a frame.
            binding.fouce = item
            binding.executePendingBindings()
        }
    }

}
