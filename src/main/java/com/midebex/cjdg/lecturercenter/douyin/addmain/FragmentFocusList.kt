/*
 * A fragment that shows a paged, searchable list of users followed under a given lecturer and user
 * id, and lets the viewer follow or unfollow each row. initView reads the arguments and wires
 * search edits, swipe refresh and the load-more footer to loadData. loadData sends the page and
 * search text, and its callback either replaces or appends rows in listData, which the adapter
 * reads by position. addOrDelFans flips a row's focusFlag locally, starts a background task and,
 * on the viewer's own list, reports a running net change to the host activity through deleNum and
 * addNum, which each load resets.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdadpterFocusUserBinding
import com.midebex.cjdg.databinding.FragmentDouyinFansListBinding
import com.midebex.cjdg.lecturercenter.LectureRequestEntity
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelFans2
import com.midebex.cjdg.lecturercenter.douyin.task.TaskFocusLecture2
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.NoContentView
import java.util.LinkedHashMap

class FragmentFocusList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in setView, which has to run before initView or any load uses it.
     */
    lateinit var databind: FragmentDouyinFansListBinding
    /**
     * Shared with the adapter, so each change is followed by notifyDataSetChanged.
     */
    val listData = mutableListOf<DouYInFocusListInfo.ListBean>()
    /**
     * One-based page sent as nowPage; a refresh resets it to 1 and a load-more increments it.
     */
    var page = 1
    /**
     * Current search text sent as lecrName; responses for an older text are dropped in resultBack.
     */
    var searchKey = ""
    val pageLimit = 10
    /**
     * Set true by the first accepted response, after which lazyLoad no longer starts the initial
     * load.
     */
    var isRequest = false

    lateinit var lectureId: String
    lateinit var userId: String
    /**
     * deleNum only goes down and addNum only goes up; their sum is the net change in follow count
     * passed to setFocusNum.
     */
    private var deleNum = 0
    private var addNum = 0
    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        databind = DataBindingUtil.inflate<FragmentDouyinFansListBinding>(inflater, R.layout.fragment_douyin_fans_list, null, false)
        return databind.root
    }


    override fun initView(v: View?) {
        // Throws if the fragment has no arguments; a missing key becomes an empty string.
        lectureId = arguments!!.getString("lectureId", "")
        userId = arguments!!.getString("userId", "")
        (databind.noContentView as NoContentView).setDepponDouyin(R.drawable.douyin_no_focus, "暂无关注~")
        // Every edit, including clearing the box, starts a refresh from page 1.
        databind.searchEd.addTextChangedListener(object : TextWatcherExteral() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s != null) {
                    searchKey = s!!.toString()
                    loadData(true)
                }
            }
        })
        databind.searchEd.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The query already ran on text change, so the search key only hides the keyboard
                // and consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtile.hideSoftInput(v!!.windowToken, activity)
                    return true
                }
                return false
            }
        })
        databind.backColor = Color.parseColor("#3a3a44")
        val adapter = CommonAdapter<DouYInFocusListInfo.ListBean>(listData, R.layout.adadpter_focus_user, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding: AdadpterFocusUserBinding = viewDataBinding as AdadpterFocusUserBinding
                binding.data = listData[postion]
                // The click re-reads listData at click time, so it acts on whatever row now sits
                // at that position.
                binding.ivFocus.setOnClickListener {
                    if (binding.data != null) {
                        addOrDelFans(listData[postion])
                    }
                }
            }

        })
        databind.recycleview.setKotAdapter(adapter)
        databind.recycleview.setLayoutManager(LinearLayoutManager(activity))
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity)) { loadData(false) }
        databind.swipView.setOnRefreshListener(this)
    }

    override fun lazyLoad() {
        // Loads only once the view is ready and visible, no response has been accepted yet, and
        // the list is empty.
        if (isPrepared && isVisible && !isRequest && listData.size <= 0) {
            loading_views.load(false)
            loadData(true)
        }
    }

    private fun loadData(needClear: Boolean) {
        // The page advances before the request. After a failed load-more the footer stays, so
        // the next request is a refresh from page 1.
        val requestKey = searchKey
        if (needClear) {
            page = 1
        } else
            page++
        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop.getDataForGet(
                MyConst.URI.DouYin().GETFOCUSLISTORSEARRESULT,
                LinkedHashMap<String, String>().apply {
                    this["pageSize"] = pageLimit.toString()
                    this["nowPage"] = page.toString()
                    this["accessToken"] = UserManager.getUser().accessToken
                    this["lecrId"] = lectureId //抖音Id
                    this["userId"] = userId //用户Id
                    this["lecrName"] = searchKey //搜索关键字
                }).enqueue(FragmentFocusListLoadDataGetFocusSearchList1(object : HttpRequestResult<DouYInFocusListInfo>() {
            // The needClear here is the flag the callback object was built with, matching the call
            // that made the request.
            override fun resultBack(result: DouYInFocusListInfo?, needClear: Boolean) {
                if (requestKey != searchKey) return
                loading_views.stop()
                databind.swipView.setRefreshing(false)
                isRequest = true
                deleNum = 0
                addNum = 0
                // On a refresh the old rows go first, so a failed refresh leaves an empty list.
                if (needClear) {
                    listData.clear()
                    if (result == null) {
                        databind.recycleview.kotAdapter.notifyDataSetChanged()
                        return
                    }
                }
                // A failed load-more leaves the rows as they are.
                if (result == null) return
                databind.recycleview.initRecyclerView(needClear, result.list, pageLimit, loading_views, no_content_view)
                if (needClear) listData.clear()
                if (result.list != null) {
                    listData.addAll(result.list!!)
                    databind.recycleview.kotAdapter.notifyDataSetChanged()
                }
                (activity as? ActivtyDouYinSearchFocusAndFans)?.focusNum = result.totalCount.toString()
                (activity as? ActivtyDouYinSearchFocusAndFans)?.setFocusNum(0)
            }
        }, needClear))
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(activity)) { loadData(false) }
    }

    var isOperation = false
    fun addOrDelFans(bean: DouYInFocusListInfo.ListBean) {
        isOperation = true
        // Flags 0 and 3 mean not followed: 0 becomes 1 and 3 becomes 2. In the other branch 1
        // becomes 0 and any other value becomes 3.
        if (bean.focusFlag == 0 || bean.focusFlag == 3) {
            //关注
            //自己不能关注自己
            if (UserManager.getUser().sysUserId == bean.userId.toString()) {
                ToastUtil.toast(activity, "请勿关注自己!")
                return
            }
            //查看自己的关注时对数字进行加减
            if (UserManager.getUser().sysUserId == userId) {
                // Example: two follows and one unfollow on the viewer's own list give addNum 2 and
                // deleNum -1, so setFocusNum gets 1.
                addNum++
                (activity as ActivtyDouYinSearchFocusAndFans).setFocusNum(deleNum + addNum)
            }
            // The row flag changes right after the task starts, without waiting for its result.
            TaskFocusLecture2().apply {
                entity = LectureRequestEntity().apply {
                    id = bean.lecturerId.toString()
                    userId = bean.userId.toString()
                }
            }.startTaskPool()
            if (bean.focusFlag == 0) {
                bean.focusFlag = 1
            } else bean.focusFlag = 2

        } else {
            //取消关注
            if (UserManager.getUser().sysUserId == userId) {
                // Decrementing keeps deleNum + addNum equal to the net change.
                deleNum--
                (activity as ActivtyDouYinSearchFocusAndFans).setFocusNum(deleNum + addNum)
            }
            TaskDelFans2().apply {
                id = bean.lecturerId.toString()
                userId = bean.userId.toString()
            }.startTaskPool()
            if (bean.focusFlag == 1) {
                bean.focusFlag = 0
            } else bean.focusFlag = 3

        }
        // Redraws every row so the changed flag shows.
        databind.recycleview.kotAdapter.notifyDataSetChanged()
    }


    /**
     * A swipe always reloads from page 1 with the current search text.
     */
    override fun onRefresh() {
        loadData(true)
    }


}
