/*
 * Shows a paged list of fans for the lecturer and user ids passed in the fragment arguments, with
 * pull-to-refresh and load-more. initView reads the arguments and binds a CommonAdapter to
 * listData. lazyLoad starts the first page, and loadData builds the query map and enqueues a
 * FansSearchListCallback. The callback's resultBack then clears or appends listData and reports
 * the total count to the host activity. Tapping an item's focus icon runs addOrDelFans, which
 * starts a background task and flips the item's focusFlag locally at once.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.AdadpterFocusUserBinding
import com.midebex.cjdg.databinding.FragmentDouyinFansListBinding
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.lecturercenter.LectureRequestEntity
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelFans2
import com.midebex.cjdg.lecturercenter.douyin.task.TaskFocusLecture2
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.NoContentView

/**
 * 说明 粉丝item粉丝列表
 *
 */
class FragmentFansList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var databind: FragmentDouyinFansListBinding
    val listData: MutableList<DouYInFocusListInfo.ListBean> = mutableListOf()
    private var searchKey = ""         //搜索关键词
    /**
     * This is a 1-based page number. loadData sets it before each request.
     */
    var page = 1
    val pageLimit = 10                  //每页数量

    /**
     * This is set true after the first response, successful or not. From then on lazyLoad no
     * longer fires on later visibility changes.
     */
    var isRequest = false
    lateinit var lectureId: String
    lateinit var userId: String
    var isOperation = false

    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_douyin_fans_list, null, false)
        databind = inflate as FragmentDouyinFansListBinding
        return databind.root
    }

    override fun initView(v: View?) {
        // The !! throws if the fragment has no arguments. A missing key yields an empty string.
        lectureId = arguments!!.getString("lectureId", "")
        userId = arguments!!.getString("userId", "")
        databind.setBackColor(Color.parseColor("#3a3a44"))
        ((databind.noContentView) as NoContentView).setDepponDouyin(R.drawable.douyin_nno_fans, "暂无粉丝~")
        val adapter = CommonAdapter(listData, R.layout.adadpter_focus_user, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding = viewDataBinding as AdadpterFocusUserBinding
                binding.setData(listData[postion])
                // The click acts on the bean at the bound position, and only once binding.data has
                // been set.
                binding.ivFocus.setOnClickListener {
                    binding.data?.let {
                        addOrDelFans(listData[postion])
                    }
                }
            }
        })
        databind.bbbSearch.visibility = View.GONE
        databind.recycleview.setKotAdapter(adapter)

        databind.recycleview.setLayoutManager(LinearLayoutManager(activity))
        // Load-more fetches the next page and keeps the existing rows.
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                loadData(false)
            }
        })
        databind.swipView.setOnRefreshListener(this)
    }

    override fun lazyLoad() {
        // The first page loads only when the view is prepared and visible, no response has arrived
        // yet, and listData is empty.
        if (isPrepared && isVisible && !isRequest && listData.size <= 0) {
            loading_views.load(false)
            loadData(true)
        }
    }

    /**
     * 加载粉丝列表数据
     *
     * @param needClear 是否需要清空原数据 true 下载第一页 false 上啦加载下一页
     */
    private fun loadData(needClear: Boolean) {
        // A refresh resets page to 1, while load-more increments it before the request. For
        // example, page 3 becomes 4 on load-more. The increment happens whether or not the request
        // later succeeds.
        if (needClear)
            page = 1
        else
            page += 1

        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageLimit.toString()  //一页的条数
        map["nowPage"] = page.toString()
        map["accessToken"] = UserManager.getUser().accessToken
        map["lecrId"] = lectureId
        map["userId"] = userId
        map["lecrName"] = searchKey

        val result: HttpRequestResult<DouYInFocusListInfo> = object : HttpRequestResult<DouYInFocusListInfo>() {
            override fun resultBack(result: DouYInFocusListInfo?, needClear: Boolean) {
                loading_views.stop()
                databind.swipView.isRefreshing = false
                isRequest = true
                // Clearing happens before the null check, so a failed refresh also empties the
                // list.
                if (needClear)
                    listData.clear()
                if (result != null) {
                    databind.recycleview.initRecyclerView(needClear, result.list, pageLimit, loading_views, no_content_view)
                    if (needClear)
                        listData.clear()
                    // New rows are appended. On a refresh this follows the clear, so the list then
                    // holds only page 1.
                    listData.addAll(result.list)
                    // After the adapter refresh, the total count goes to the host activity only
                    // when it is an ActivtyDouYinSearchFocusAndFans.
                    databind.recycleview.getKotAdapter().notifyDataSetChanged()
                    (activity as? ActivtyDouYinSearchFocusAndFans)?.setFansNum(result.totalCount)
                } else {
                    databind.recycleview.getKotAdapter().notifyDataSetChanged()
                    // The no-content view appears when a failure leaves nothing to show.
                    if (listData.isEmpty())
                        no_content_view.visibility = View.VISIBLE
                }
            }
        }
        HttpDouYinRetrofitOperation()
        val retrofit = HttpUtilsRetrofit
        val url = MyConst.URI.DouYin().GETFANSLISTORSEARRESULT
        // init is called before queryAssignShop is used.
        retrofit.init()
        // needClear travels through the callback and comes back unchanged in resultBack, so the
        // handler knows whether to clear.
        retrofit.queryAssignShop.getDataForGet(url, map).enqueue(FansSearchListCallback(result, needClear))

        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                loadData(false)
            }
        })
    }

    /**
     * Swipe-to-refresh reloads page 1 and replaces the list.
     */
    override fun onRefresh() {
        loadData(true)
    }

    /**
     * A tap is ignored, with a toast, when the row is the current user. Otherwise the focusFlag is
     * changed right after the task starts, without waiting for its outcome.
     */
    fun addOrDelFans(bean: DouYInFocusListInfo.ListBean) {
        val user = UserManager.getUser()
        if (user.sysUserId == bean.userId.toString()) {
            ToastUtil.toast(activity, "请勿关注自己!")
            return
        }
        isOperation = true
        val focusFlag = bean.focusFlag
        // Flags 0 and 3 start a follow, and 0 becomes 1 while 3 becomes 2. Any other flag starts
        // an unfollow, where 1 becomes 0 and every other value, such as 2, becomes 3.
        if (focusFlag == 0 || focusFlag == 3) {      //加关注
            val task = TaskFocusLecture2()
            val entity = LectureRequestEntity()
            entity.id = bean.lecturerId.toString()
            entity.userId = bean.userId.toString()
            task.entity = entity
            task.startTaskPool()

            if (focusFlag == 0)
                bean.focusFlag = 1
            else
                bean.focusFlag = 2
        } else {                                    //删关注
            val task = TaskDelFans2()
            task.setId(bean.lecturerId.toString())
            task.userId = bean.userId.toString()
            task.startTaskPool()
            if (focusFlag == 1)
                bean.focusFlag = 0
            else
                bean.focusFlag = 3
        }
        // The whole list is rebound so the changed flag shows on the icon.
        databind.recycleview.getKotAdapter().notifyDataSetChanged()
    }
}
