/*
 * Shows a paged ranking list in a RecyclerView. initView builds a CommonAdapter over the shared
 * list. initNetRequest sends a GET for the current page and hands the response to
 * ContentRankingCallback, which calls back into resultBack. Pull-to-refresh resets to page 1 and
 * clears the list, while reaching the footer moves to the next page and appends. resultBack is the
 * only place that changes list, and it notifies the adapter afterwards.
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
import com.midebex.cjdg.databinding.AdapterHotListBinding
import com.midebex.cjdg.databinding.BaseRecyclerviewKotlinBinding
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.ViewLoading
import java.util.LinkedHashMap

class ActivityDouYinHotComplete : BaseActivity() , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in setContent; it must be set before initView or any result touches it, or the
     * lateinit access throws.
     */
    lateinit var  databind:BaseRecyclerviewKotlinBinding;

    val list= mutableListOf<DouYinHotListBean>();
    /**
     * One-based page number sent as nowPage; load-more increments it and onRefresh resets it to 1.
     */
    private var pager=1

    override fun setContent() {
       val  window= getWindow();
        window.statusBarColor = resources.getColor(R.color.douyin_back_color);
       databind= DataBindingUtil.setContentView(this, R.layout.base_recyclerview_kotlin)as BaseRecyclerviewKotlinBinding;

        databind.titles="热点榜"
       databind.root.setBackgroundColor(resources.getColor(R.color.douyin_back_color));
    }

    override fun initView() {
        var  adapter= CommonAdapter(list, R.layout.adapter_hot_list, object : CommonAdapter.DataInit {
          override  fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
              var  binding=viewDataBinding as AdapterHotListBinding
              // Binds by index into the same list the adapter was built on, so changes to list
              // appear after the next notifyDataSetChanged.
              binding.data=list[postion]
                binding.postion=postion;
            }
        })
        databind.recycleview.layoutManager= LinearLayoutManager(this)
        databind.recycleview.kotAdapter= adapter;

        loading_views.load(false)
        // The first load asks for page 1 and clears the list.
        initNetRequest(true)

        databind.swipView.setOnRefreshListener(this)
        //添加上滑刷新
        databind.recycleview.setLoadMoreListener(databind.recycleview.getFootView(this), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                // Example: after the first page, pager goes from 1 to 2 and the request sends
                // nowPage=2 without clearing, so the new rows are appended.
                pager++
                initNetRequest(false)
            }
        })
    }
    override fun onClick(v: View?) {

    }
    private fun initNetRequest(needClear:Boolean){
        val requestResult = object:HttpRequestResult<List<DouYinHotListBean>>(){
            override fun resultBack(result: List<DouYinHotListBean>?, needClear:Boolean) {
                databind.swipView.isRefreshing=false
                (databind.loadingViews as ViewLoading).stop()
                // This needClear is the flag stored in the callback, the same one passed to
                // initNetRequest. On refresh the old rows are dropped first, and a null result
                // still notifies so the emptied list is shown.
                if(needClear){
                    list.clear()
                    if(result==null){
                        databind.recycleview.kotAdapter.notifyDataSetChanged()
                    }
                }
                databind.recycleview.initRecyclerView(needClear, result,10,loading_views, no_content_view)
                // A null or empty result adds nothing; a non-empty page is appended after the
                // cleared or existing rows.
                if(result!=null&&result.size>0){
                    list.addAll(result)
                }
                databind.recycleview.kotAdapter.notifyDataSetChanged()
            }
        }
        // content ranking query, ordered by type 2
        val map = LinkedHashMap<String, String>()
        // Requires a logged-in user: a null getUser() throws NullPointerException here.
        map["accessToken"] = UserManager.getUser()!!.accessToken
        map["pageSize"] = "15"
        map["order"] = 2.toString()
        map["nowPage"] = pager.toString()
        val url = MyConst.URI.DouYin().QUERYCONTENTRANKING
        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
                .enqueue(ContentRankingCallback(requestResult, needClear))
    }
    override fun onRefresh() {
        // Resets paging so the next load-more asks for page 2 again.
        pager=1
        initNetRequest(true)
    }


}
