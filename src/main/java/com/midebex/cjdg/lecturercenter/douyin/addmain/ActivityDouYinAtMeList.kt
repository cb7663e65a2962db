/*
 * Shows the current user's "@我的" entries as a paged list with pull-to-refresh and load-more.
 * initView binds a CommonAdapter to the shared `list`, wires both gestures and starts the first
 * load. Refresh resets `page` to 1 and asks for clearing; load-more bumps `page` and appends.
 * request sends accessToken, pageSize 10 and nowPage as a GET and hands the parsed page to
 * resultBack through AtMeListCallback. resultBack then updates the recycler state, changes `list`
 * in place and notifies the wrapped adapter.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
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
import com.midebex.cjdg.databinding.AdapterDouyinAtListBinding
import com.midebex.cjdg.databinding.BaseRecyclerviewKotlinBinding
import com.midebex.cjdg.lecturercenter.DouYinCommonListInfo
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.util.BaseAtAndTime
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.recyclerview.WrapAdapter

/**
 * 类的描述：抖音@我的
 */

class ActivityDouYinAtMeList : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var databinding: BaseRecyclerviewKotlinBinding
    /**
     * Backing data for the adapter, which reads it by position, so it is changed only in place
     * through clear and addAll, never reassigned.
     */
    val list: MutableList<DouYinCommonListInfo> = ArrayList()
    /**
     * Set in initView before the first request, which is why resultBack can dereference it with
     * !!.
     */
    var adapter: WrapAdapter<*>? = null
    override fun setContent() {
        TextUtil.setStatusBar(Color.parseColor("#000000"),this)
        databinding = DataBindingUtil.setContentView(this, R.layout.base_recyclerview_kotlin)
    }

    override fun onClick(v: View?) {

    }

    override fun initView() {
        databinding.titles = " @我的"
        val adapter:CommonAdapter<*> = CommonAdapter(list,R.layout.adapter_douyin_at_list, object :CommonAdapter.DataInit{
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                var info = list.get(postion)
                // For entries whose atType is "comment", replyId is overwritten with atObjId on
                // each bind, before the item reaches the layout.
                if ("comment" == info.atType) {
                    info.replyId = info.atObjId
                }
                var binding: AdapterDouyinAtListBinding = viewDataBinding as AdapterDouyinAtListBinding
                binding.data = info
                var baseAt: BaseAtAndTime = BaseAtAndTime()
                baseAt.cont = list.get(postion).atContent
                // The time handed to the layout is always 0; only the @ content comes from the
                // item.
                baseAt.createTimeMilli = 0L
                binding.atData = baseAt

            }
        })
        databinding.recycleview.setLayoutManager(LinearLayoutManager(this))
        databinding.recycleview.setKotAdapter(adapter)
        TextUtil.setPadding(this, databinding.recycleview, 0, ViewUtile.dp2px(13f, this), 0, 0)
        // Keeps the adapter read back from the recycler view, not the local CommonAdapter; the
        // cast throws if it is not a WrapAdapter.
        this.adapter = databinding.recycleview.kotAdapter as WrapAdapter<*>
        databinding.swipView.setOnRefreshListener(this)
        databinding.recycleview.setLoadMoreListener(databinding.recycleview.getFootView(this), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                // Incremented before the call so request sends the next page, e.g. nowPage=2 after
                // the first load; needClear false keeps the earlier items.
                page++
                request(false)
            }
        })
        no_content_view.setDepponDouyin(R.drawable.no_content_at, "暂无@我的~")
        loading_views.load(false)
        request(true)
    }


    /**
     * Shared by load-more (increment) and onRefresh (reset to 1); request reads it when building
     * the query.
     */
    private var page: Int = 1
    fun request(needClear: Boolean) {
        val request = HttpDouYinRetrofitOperation()
        val httpResult = object : HttpRequestResult<List<DouYinCommonListInfo>>() {
            override fun resultBack(result: List<DouYinCommonListInfo>?, needClear: Boolean) {
                databinding.swipView.isRefreshing = false
                // The 10 matches the pageSize sent in request.
                databinding.recycleview.initRecyclerView(needClear, result, 10, loading_views, no_content_view)
                // Clearing waits for the response, so old items stay visible during a refresh, and
                // a failed refresh (null result) still empties the list.
                if (needClear) list.clear()
                if (result != null && result.size > 0) {
                    list.addAll(result)
                }
                adapter!!.notifyDataSetChanged()
            }
        }
        var map: MutableMap<String, String> = LinkedHashMap()
        var accessToken = UserManager.getUser().accessToken
        map.put("accessToken", accessToken)
        map.put("pageSize", 10.toString())
        map.put("nowPage", page.toString())
        var url = MyConst.URI.DouYin().GETATMELIST
        HttpUtilsRetrofit.init()
        val call = HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
        // needClear travels with the callback and comes back as resultBack's own parameter, so
        // each response is applied with the mode of the call that made it.
        call.enqueue(AtMeListCallback(httpResult,needClear))
    }

    override fun onRefresh() {
        page = 1
        request(true)
    }
}
