/*
 * Shows one lecturer's videos in a three-column grid and loads them nine per page. lazyLoad, a
 * RefreshData event and the footer load-more all go through loadVideo with the current page. A
 * refresh resets the page to 1, and load-more increments it first. onListBack receives a page of
 * results together with a clear flag, then updates listVideo, which is shared with the adapter,
 * and the list's footer state. Deleting asks for confirmation, removes the item locally on success
 * and posts DeleteVideo. The fragment registers with EventBus in setView and unregisters in
 * onDestroy.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.DialogClickImp
import com.midebex.cjdg.callback.IResponseCallback
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.AdapterMyDouyinVideoBinding
import com.midebex.cjdg.databinding.BaseRecyclerviewNotswipKotlinBinding
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDeleteDouYin
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo
import com.midebex.cjdg.pkactivity.RefreshData
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmenDouYinMyWorks : BaseFragment() {

    /**
     * Read from the arguments in initView. It is passed to TaskGetVideo as the owner of the listed
     * videos.
     */
    var lecrid: String? = ""//课程顾问ID
    /**
     * Compared with the signed-in user's sysUserId to decide whether the delete button shows.
     */
    var userId: String? = ""//用户ID

    lateinit var databind: BaseRecyclerviewNotswipKotlinBinding
    val listVideo = mutableListOf<InfoDouyinVideo>()//视频列表数据
    var page=1//页码默认为1
    /**
     * Set only once a refresh result arrives, so later lazyLoad calls on becoming visible do not
     * reload.
     */
    var isRequest=false//标识是否发起过数据请求

    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        databind = DataBindingUtil.inflate<BaseRecyclerviewNotswipKotlinBinding>(inflater, R.layout.base_recyclerview_notswip_kotlin, null, false)
        return   databind.getRoot()
    }

    override fun initView(v: View?) {
        lecrid = arguments?.getString("lecrid")
        userId = arguments?.getString("userId")
        val adapterVideo=CommonAdapter(listVideo,R.layout.adapter_my_douyin_video,object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val bind = viewDataBinding as AdapterMyDouyinVideoBinding
                bind.data=listVideo[postion]
                // When the URL is empty, bind.screenShot is left unassigned for this row.
                if (!TextUtil.isEmpty(listVideo[postion].screenShot)) {//防止数据中没有图片地址链接的情况
                    // Any value without "http" is treated as a relative path and prefixed with a
                    // fixed host.
                    if (listVideo[postion].screenShot.contains("http")) {
                        bind.screenShot = listVideo[postion].screenShot
                    } else {
                        bind.screenShot= "http://video.cdn.example/" + listVideo[postion].screenShot
                    }
                }
                bind.context=activity

                // The column is position % 3. Columns 0 and 1 get a 0.5dp right gap and column 2
                // gets none, so each row has 1dp of gaps in total. For example, position 5 gives
                // 2, so no gap.
                when(postion%3){
                    0,1->{//显示右边距
                        val set = ConstraintSet()
                        set.clone(bind.rlRoot)
                        set.connect(bind.ivPic.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, UtileUse.dip2px(0.5f))
                        set.applyTo(bind.rlRoot)
                    }
                    else ->{//不显示右边距
                        val set = ConstraintSet()
                        set.clone(bind.rlRoot)
                        set.connect(bind.ivPic.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0)
                        set.applyTo(bind.rlRoot)
                    }
                }
                bind.ivPic.layoutParams=(bind.ivPic.layoutParams as ConstraintLayout.LayoutParams).run {
                    // The image height is Width minus the 1dp of gaps, divided by 3, which matches
                    // one column's share.
                    height = (Width- UtileUse.dip2px(1.0f))/3
                    this
                }

                //删除抖音
                bind.btnDeleteDouyin.setOnClickListener {
                    // Uses the position captured when this row was bound.
                    deleteDouYin(postion)
                }
                bind.userId=userId
                //当前用户只有查看自己的时候才显示删除按钮
                bind.btnDeleteDouyin.visibility=
                        when(!UserManager.getUser().sysUserId.equals(userId)){
                            true->View.GONE
                            else -> View.VISIBLE
                        }
            }
        })

        //初始化recycleview
        databind.recycleview.layoutManager = GridLayoutManager(activity,3)
        databind.recycleview.kotAdapter = adapterVideo

        // page is bumped before loading, and isRefresh is false so the new results are appended.
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity), OnFootViewRefresh {
            page++
            loadVideo(false)
        })
    }

    /**
     * 数据懒加载
     */
    override fun lazyLoad() {
        // The !isRequest check stops a reload each time the fragment becomes visible after the
        // first refresh result.
        if (isPrepared && isVisible && !isRequest) {
            page=1
            loadVideo(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(refreshData: RefreshData){
        page=1
        loadVideo(true)
    }

    /**
     * 获取视频数据
     */
    private fun loadVideo(isRefresh:Boolean) {
        // 9 is the page size. It must match the 9 given to initRecyclerView in onListBack.
        TaskGetVideo(this, lecrid,"","",page,9,0,isRefresh).start()
    }

    /**
     * 列表数据返回
     * @param infos:List<InfoDouyinVideo>:访问返回的视频列表
     * @param needClear:Boolean:是否需要刷新列表
     */
    fun onListBack(infos: List<InfoDouyinVideo>?,needClear:Boolean) {
        //如果是刷新列表刷新列表数据
        if (needClear) {
            // The list is cleared only on refresh. An empty refresh result needs its own notify
            // here, because the addAll branch below is skipped.
            listVideo.clear()
            isRequest=true
            if (infos==null||infos.size==0) {
                databind.recycleview.kotAdapter.notifyDataSetChanged()
            }
        }
        //根据返回数据集合状态切换RecycleView状态
        databind.recycleview.initRecyclerView(needClear,infos,9)

        if (infos != null&&infos.size>0) {
            listVideo.addAll(infos)
            databind.recycleview.kotAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除抖音
     */
    fun deleteDouYin(position: Int) {
        // getEffectiveFlag shows its own toast, so returning early is enough.
        if(getEffectiveFlag()){
            return
        }
        ConfirmDialog(context, getContent(R.string.tv_text_want_to_delete_this_vibrato), true, object : DialogClickImp {
            override fun onBtClick(index: Int) {
                when(index){
                    // Only BT_CLICK triggers the delete. Any other index does nothing here.
                    ConfirmDialog.BT_CLICK -> {
                        // The item is fetched at confirm time and later removed by object rather
                        // than by index.
                        val video = listVideo.get(position)
                        loading_views.load(true)
                        val taskDeleteLecturer= TaskDeleteDouYin(video.contentId)
                        taskDeleteLecturer.setiResponseCallback(IResponseCallback<String> { state, content ->
                            loading_views.stop()
                            // A non-empty content string is shown as a message and the item is
                            // kept. Empty content means success.
                            if (!TextUtils.isEmpty(content)) {
                                ToastUtil.toast(context, content)
                            }else{
                                listVideo.remove(video)
                                databind.recycleview.kotAdapter.notifyDataSetChanged()
                                //发送删除视频通知
                                EventBus.getDefault().post(DeleteVideo())
                            }
                        })
                        taskDeleteLecturer.startTaskPool()
                    }
                }
            }
        }).show()

    }

    // 是否被关闭或删除
    fun getEffectiveFlag(): Boolean {
        var is_delete = false
        // Outside ActivityDouyinMain the flag is always false.
        if (activity is ActivityDouyinMain) {
            val activity = activity as ActivityDouyinMain
            // Only an effectiveFlag of 1 counts as closed or deleted.
            is_delete = activity.effectiveFlag == 1
        }
        if (is_delete) {
            ToastUtil.toast(activity, R.string.tv_text_account_lock_by_admin)
        }
        return is_delete
    }
    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in setView.
        EventBus.getDefault().unregister(this)
    }

}
