/*
 * Shows a paged ranking list in a RecyclerView, where pull-to-refresh reloads page 1 and the
 * footer's load-more fetches the next page. Each request is a GET whose response
 * StartRankingCallback parses into beans and hands back through resultBack, along with the
 * needClear flag the request was made with. That flag decides whether the result replaces the
 * shared list or is appended to it, and the adapter bound to that same list is then notified.
 * initView uses databind, so setContent has to have run first.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.AdapterStartListBinding
import com.midebex.cjdg.databinding.BaseRecyclerviewKotlinBinding
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.ViewLoading

class ActivityDouYinStartComplete(): BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var databind: BaseRecyclerviewKotlinBinding
    /**
     * This is the one list that both the adapter rows and the network callback use; the adapter
     * reads list[postion] directly, so rows change only through this list plus a notify call.
     */
    val list: MutableList<DouYinStartListBean> = ArrayList()
    /**
     * Holds the 1-based page index sent as nowPage. It is reset to 1 on refresh and incremented
     * before each load-more; for example, after two footer loads the request asks for page 3.
     */
    private var nowPager = 1
    override fun setContent() {
        window.statusBarColor = resources.getColor(com.midebex.cjdg.R.color.douyin_back_color)
        databind = DataBindingUtil.setContentView(this, R.layout.base_recyclerview_kotlin)
        databind.titles = "明星榜"
        databind.root.setBackgroundColor(resources.getColor(com.midebex.cjdg.R.color.douyin_back_color))

    }

    override fun initView() {
        val adapter = CommonAdapter(list, R.layout.adapter_start_list, object : CommonAdapter.DataInit {
            // Each row binding gets its index and the bean at that same index of list.
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val adapter = viewDataBinding as AdapterStartListBinding
                adapter.postion = postion
                adapter.data = list[postion]
            }
        })
        databind.recycleview.layoutManager = LinearLayoutManager(this@ActivityDouYinStartComplete)
        databind.recycleview.setKotAdapter(adapter)
        // Shows the loading view, then makes the first request with needClear true, so page 1
        // replaces anything already in list.
        loading_views.load(false)
        initNetRequest(true)
        databind.swipView.setOnRefreshListener(this@ActivityDouYinStartComplete)
        databind.recycleview.setLoadMoreListener(
            databind.recycleview.getFootView(this@ActivityDouYinStartComplete),
            object : OnFootViewRefresh {
                override fun onFootViewRefresh() {
                    // The increment must come before initNetRequest, because the page number is
                    // read when the query map is built.
                    nowPager++
                    initNetRequest(false)
                }
            }
        )
    }

    fun initNetRequest(needClear: Boolean){
        HttpDouYinRetrofitOperation()
        val retrofitCallBack = StartRankingCallback(
            object : HttpRequestResult<List<DouYinStartListBean>>() {
                // This needClear is the flag StartRankingCallback was built with, so a refresh
                // response clears the list and a load-more response appends, whichever finishes
                // first.
                override fun resultBack(result: List<DouYinStartListBean>?, needClear: Boolean) {
                    databind.swipView.isRefreshing = false
                    (databind.loadingViews as ViewLoading).stop()
                    // On refresh the old rows are dropped. If the result is null or empty, the adapter is
                    // notified here, because the addAll branch below will not run.
                    if (needClear) {
                        list.clear()
                        if (result == null || result.isEmpty()) {
                            databind.recycleview.kotAdapter.notifyDataSetChanged()
                        }
                    }
                    databind.recycleview.initRecyclerView(
                        needClear,
                        result as MutableList<Any>?,10, loading_views, no_content_view as View?)
                    // A null or empty result leaves list as it is, so a load-more that returns
                    // nothing keeps the rows already shown.
                    if (null != result && result.size > 0) {
                        list.addAll(result)
                        databind.recycleview.kotAdapter!!.notifyDataSetChanged()
                    }
                }
            }, needClear
        )
        // Each request asks for 15 items per page. nowPage is taken from nowPager at this moment.
        val map = LinkedHashMap<String, String>()
        map["accessToken"] = UserManager.getUser().getAccessToken()
        map["pageSize"] = "15"
        map["order"] = 1.toString()
        map["nowPage"] = nowPager.toString()
        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().QEUERYSTATRANKING, map)
            .enqueue(retrofitCallBack)
    }

    /**
     * A refresh starts again at page 1 and replaces the rows instead of appending.
     */
    override fun onRefresh() {
        nowPager = 1
        initNetRequest(true)
    }

    override fun onClick(v: View?) {
    }
}
