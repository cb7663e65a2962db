/*
 * Shows a paged, pull-to-refresh list of comments in a titled screen. It works the same way as the
 * gold list screen: `initView` loads page 1, load-more appends the next page, and refresh restarts
 * from page 1. Each page of ten comes from `getCommentList`. The callback parses the response into
 * `lists`, which the adapter shares, then calls `initRecyclerView` to set the footer and empty
 * view and notifies the wrapper adapter.
 */
package com.midebex.cjdg.lecturercenter

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.FragmentDouyinMessageKotlinBinding
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityDouyinMessageKotlin : BaseActivity(), SwipeRefreshLayout.OnRefreshListener{
    val hasComplete = true

    lateinit var  databind : FragmentDouyinMessageKotlinBinding
    /**
     * Wrapper adapter returned by `kotAdapter`; it is a `lateinit` field used in the callback, so
     * it has to be assigned before any response is handled.
     */
    lateinit var adapterForData: WrapAdapter<*>
    /**
     * Page counter: it starts at 1, footer events increment it and refresh resets it.
     */
    var nowPage = 1
    var lists : MutableList<DouYinCommonListInfo> = mutableListOf()


    override fun onClick(v: View?) {

    }

    override fun setContent() {
        TextUtil.setStatusBar(Color.parseColor("#000000"),this)
        databind = DataBindingUtil.setContentView(this, R.layout.fragment_douyin_message_kotlin)
    }

    override fun initView() {
        databind.recycler.layoutManager = LinearLayoutManager(this)
        databind.setTitles("评论")

        val kotlin = AdapterDouyinMessageKotlin(lists)

        databind.refresh.setOnRefreshListener(this)
        loading_views.load(false)
        // The request goes out before the adapter is attached at the next steps.
        requestData(nowPage ,true)

        databind.recycler.kotAdapter =  kotlin

        // Reads back the adapter the recycler wraps around `kotlin`, so notifications reach the
        // wrapper.
        adapterForData = databind.recycler.kotAdapter as WrapAdapter<*>
        TextUtil.setPadding(this, databind.recycler,0, ViewUtile.dp2px(13f, this), 0, 0)

        databind.recycler.setLoadMoreListener(object : OnFootViewRefresh{
            override fun onFootViewRefresh() {
                // Increments the field first, so each footer event requests the page after the
                // last one asked for.
                nowPage ++
                requestData( nowPage ,false)

            }

        })

        // Also hands the same adapter to the data-binding variable.
        databind.adapter = kotlin


        no_content_view.setDepponDouyin(R.drawable.no_content_comment,"暂无评论~")
    }

    /**
     * The parameter shadows the `nowPage` field, and ten is the page size for both the call and
     * `initRecyclerView`.
     */
    private fun requestData( nowPage: Int, needClear: Boolean) {

        HttpDouYinRetrofitOperation().getCommentList(10,nowPage,object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                databind.refresh.setRefreshing(false)
                // A null list tells the recycler that nothing arrived; `lists` is kept. Here
                // `loading_views.stop()` is not called, unlike on success.
                databind.recycler.initRecyclerView(needClear, null,
                    10, loading_views, no_content_view)
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                databind.refresh.setRefreshing(false)
                loading_views.stop()
                // Drops old rows before parsing when refreshing or loading the first page.
                if (needClear)lists.clear()

                var list: List<DouYinCommonListInfo>? = null
                list =  HttpUtilsRetrofit.jsonFormatToList(object : TypeToken<MutableList<DouYinCommonListInfo>>() {

                }, JSonDecode(response?.body()?.string().toString()).data)

                databind.recycler.initRecyclerView(needClear, list,
                    10, loading_views, no_content_view)

                // Only a non-null parse result is appended, so a failed parse on load-more keeps
                // the earlier pages.
                list?.let {
                    val toMutableList = it.toMutableList()
                    lists.addAll(
                        elements = toMutableList
                    )
                }

                adapterForData.notifyDataSetChanged()



            }

        })

    }



    override fun onRefresh() {
        // Resets paging so the next load-more asks for page 2.
        nowPage = 1
        requestData( nowPage,true)

    }
}
