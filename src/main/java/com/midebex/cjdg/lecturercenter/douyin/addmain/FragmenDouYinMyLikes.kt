/*
 * Shows one user's liked short videos in a three-column grid, fetched from the server nine at a
 * time. initView builds the adapter over listVideo and wires the grid's load-more footer. lazyLoad
 * and a RefreshData event start a fresh load from page 1, while the footer moves to the next page
 * and appends. loadVideo sends the GET request, decodes each array element into InfoDouyinVideo,
 * and hands the list to a HttpRequestResult that clears or appends listVideo and refreshes the
 * adapter. The fragment registers with EventBus when its view is created and unregisters in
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
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.DialogClickImp
import com.midebex.cjdg.callback.IResponseCallback
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.AdapterMyDouyinLikeBinding
import com.midebex.cjdg.databinding.BaseRecyclerviewNotswipKotlinBinding
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDeleteDouYin
import com.midebex.cjdg.pkactivity.RefreshData
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.dialog.ConfirmDialog
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmenDouYinMyLikes : BaseFragment() {
    /**
     * Inflated in setView; initView and every load callback use it, so setView must run first.
     */
    lateinit var databind: BaseRecyclerviewNotswipKotlinBinding
    /**
     * Set when a clearing load returns, whether it succeeded or not; after that lazyLoad skips, so
     * later loads come only from RefreshData or the footer.
     */
    var isRequest = false
    /**
     * Whose likes are listed; it is also handed to each row binding.
     */
    var userId: String = ""
    var lecrid: String? = ""
    /**
     * Shared by the adapter and the load and delete callbacks; each change to it is followed by
     * notifyDataSetChanged.
     */
    val listVideo: MutableList<InfoDouyinVideo> = ArrayList()
    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        // Paired with the unregister in onDestroy, so RefreshData events reach refreshData while
        // the fragment lives.
        EventBus.getDefault().register(this)
        databind = DataBindingUtil.inflate(inflater, R.layout.base_recyclerview_notswip_kotlin, null, false)
        return databind.root
    }

    override fun initView(v: View?) {
        lecrid = arguments?.getString("lecrid")
        // A missing or empty "userId" argument means the logged-in user's own likes are shown.
        if (TextUtils.isEmpty(arguments?.getString("userId")))
            userId = UserManager.getUser().sysUserId
        else
            userId = arguments?.getString("userId")!!
        val adapter = CommonAdapter(listVideo, R.layout.adapter_my_douyin_like, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding = viewDataBinding as AdapterMyDouyinLikeBinding
                binding.data = listVideo[postion]
                binding.context = activity
                var url = ""
                // A screenshot without "http" is treated as a relative path and gets the media
                // host prefix, while a full URL is used as is. An empty screenshot leaves url
                // empty and screenShot unset.
                if (!TextUtil.isEmpty(listVideo[postion].screenShot) && !listVideo[postion].screenShot.contains("http")) {
                    binding.screenShot = "http://media.example/" + listVideo[postion].screenShot
                    url = "http://media.example/" + listVideo[postion].screenShot
                } else if (!TextUtil.isEmpty(listVideo[postion].screenShot) && listVideo[postion].screenShot.contains("http")) {
                    binding.screenShot = listVideo[postion].screenShot
                    url = listVideo[postion].screenShot
                }
                // Rows with delFlag 1 show a placeholder drawable instead of loading the picture.
                if (1 != listVideo[postion].delFlag)
                    BitmapManager.loadPic(activity, url, binding.ivPic)
                else
                    binding.ivPic.setImageResource(R.drawable.bg_button_black2)
                // Columns 0 and 1 get a 0.5dp right margin as the gap between cells, and the third
                // column reaches the parent's right edge. For example, position 4 gives 4 % 3 = 1
                // and gets the gap, while position 5 gives 2 and gets none. Both branches run on
                // every bind because recycled views keep the old constraint.
                when {
                    (postion % 3 == 0 || postion % 3 == 1) -> {
                        val set = ConstraintSet()
                        set.clone(binding.rlRoot)
                        set.connect(binding.ivPic.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, UtileUse.dip2px(0.5f))
                        set.applyTo(binding.rlRoot)
                    }
                    else -> {
                        val set = ConstraintSet()
                        set.clone(binding.rlRoot)
                        set.connect(binding.ivPic.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                        set.applyTo(binding.rlRoot)
                    }
                }
                // Height is a third of Width less the 1dp taken by the two 0.5dp gaps. For
                // example, with Width 1083 and dip2px(1f) returning 3, the height is (1083 - 3) /
                // 3 = 360.
                val layoutParams = binding.ivPic.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ((Width - UtileUse.dip2px(1f)) / 3)
                binding.ivPic.layoutParams = layoutParams
                // The delete button is hidden in every row of this list.
                binding.btnDeleteDouyin.visibility = View.GONE
                binding.userId = userId
            }

        })
        databind.recycleview.layoutManager = (GridLayoutManager(activity, 3))
        databind.recycleview.kotAdapter = adapter
        // The footer raises page before loading, so loadVideo(false) asks for the next nine and
        // appends them.
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                page++
                loadVideo(false)
            }
        })
    }

    override fun lazyLoad() {
        // Loads only when the view is prepared and visible, and only until a first clearing load
        // has returned.
        if (!isPrepared || !isVisible || isRequest)
            return
        loadVideo(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(refreshData: RefreshData) {
        // Reset so the request asks for the first page again and the old rows are cleared.
        page = 1
        loadVideo(true)
    }

    /**
     * Sent as "nowPage". It starts at 1, is raised by the footer and is reset by refreshData.
     */
    var page = 1
    private fun loadVideo(needclear: Boolean) {
        HttpDouYinRetrofitOperation()
        // Receives null for a failed or undecodable response, and otherwise a list that may be
        // empty.
        val result = object : HttpRequestResult<List<InfoDouyinVideo>>() {
            override fun resultBack(result: List<InfoDouyinVideo>?, needClear: Boolean) {
                // A clearing load empties listVideo even when it fails, so a failed refresh leaves
                // the grid empty.
                if (needClear) {
                    listVideo.clear()
                    isRequest = true
                    if (result == null || result.size == 0) {
                        databind.recycleview.kotAdapter.notifyDataSetChanged()
                    }
                }
                // The 9 matches the pageSize sent with the request.
                databind.recycleview.initRecyclerView(needClear, result, 9)
                if (result != null && result.size > 0) {
                    listVideo.addAll(result)
                }
                databind.recycleview.kotAdapter.notifyDataSetChanged()
            }
        }

        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop
                .getDataForGet(MyConst.URI.DouYin().GETDOUYINLIKESVIDEO,
                        LinkedHashMap<String, String>().apply {
                            put("accessToken", UserManager.getUser().accessToken)
                            put("userId", userId)
                            put("pageSize", "" + 9)
                            put("nowPage", "" + page)
                        })
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            // A missing body passes null to JSonDecode.
                            val decode = JSonDecode(response.body()?.string())
                            if (decode.isSuccess) {
                                val list: MutableList<InfoDouyinVideo> = ArrayList()
                                val length = decode.array.length()
                                // Elements that don't convert are dropped, so a page can hold
                                // fewer than nine items. An empty array makes 0..-1, which runs
                                // zero times.
                                for (i in 0..length - 1) {
                                    val lecturerFromServer = HttpUtilsRetrofit.jsonFormatToClass(InfoDouyinVideo::class.java, decode.array.getJSONObject(i).toString())
                                    if (lecturerFromServer != null) {
                                        list.add(lecturerFromServer);
                                    }
                                }
                                if (null != result) {
                                    result.resultBack(list, needclear)
                                }
                            } else {
                                if (null != result) {
                                    result.resultBack(null, needclear)
                                }
                            }
                        } else {
                            if (null != result) {
                                result.resultBack(null, needclear)
                            }
                        }
                    }

                    // A network failure reports null, which a clearing load treats as an empty
                    // page.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        if (null != result) {
                            result.resultBack(null, needclear)
                        }
                    }

                })
    }


    private fun deleteDouYin(position: Int) {
        // A locked account stops deletion before any dialog appears.
        if (getEffectiveFlag()) {
            return
        }
        ConfirmDialog(context, getContent(R.string.tv_text_want_to_delete_this_vibrato),true,object :DialogClickImp{
            override fun onBtClick(which: Int) {
                if (which == ConfirmDialog.BT_CLICK){
                    // The video is looked up by position when the user confirms. Removal later
                    // goes by object, so it removes that video even if positions have shifted in
                    // the meantime.
                    val video: InfoDouyinVideo = listVideo.get(position)
                    loading_views.load(true)
                    val taskDeleteDouYin = TaskDeleteDouYin(video.contentId)
                    taskDeleteDouYin.setiResponseCallback(object : IResponseCallback<String> {
                        override fun responseCallback(state: Int, s: String?) {
                            loading_views.stop()
                            // A non-empty reply is an error message shown as a toast. An empty one
                            // means success: the row is removed and DeleteVideo is posted so other
                            // subscribers can react.
                            if (!TextUtils.isEmpty(s)) {
                                ToastUtil.toast(context, s)
                            } else {
                                listVideo.remove(video)
                                databind.recycleview.kotAdapter.notifyDataSetChanged()
                                EventBus.getDefault().post(DeleteVideo())
                            }
                        }
                    })
                    taskDeleteDouYin.startTaskPool()
                }
            }
        }).show()
    }

    /**
     * 获取权限信息
     */
    fun getEffectiveFlag(): Boolean {
        // Returns true, and shows a toast, only when the host is ActivityDouyinMain with
        // effectiveFlag 1. Any other host counts as unlocked.
        var arg = false
        var effectiveFlag = 0
        val activity = activity
        if (activity is ActivityDouyinMain) {
            effectiveFlag = activity.effectiveFlag
        }
        if (effectiveFlag == 1) { // 账号被锁的时候
            arg = true
            ToastUtil.toast(activity, R.string.tv_text_account_lock_by_admin)
        }
        return arg
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
