/*
 * Shows a paged, pull-to-refresh list of gold reward entries inside a titled screen. `setContent`
 * binds the layout before `initView` wires the recycler, empty view and listeners and loads page
 * 1. Refresh and load-more both go through `requestData`, which fetches ten items for a page. Its
 * callback clears or appends to the shared `lists` and hands the page to `initRecyclerView`, which
 * decides the footer or empty state. Clearing depends on `needClear`: true for the first load and
 * for refresh, false for load-more.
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
import com.midebex.cjdg.databinding.BaseRecyclerviewKotlinBinding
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

class ActivityDouyinGetGoldKotlin: BaseActivity(), SwipeRefreshLayout.OnRefreshListener{

    lateinit var databind: BaseRecyclerviewKotlinBinding

    /**
     * Wrapper adapter read back from the recycler after `setKotAdapter`; the request callback
     * notifies this one, not the inner adapter.
     */
    lateinit var adapter: WrapAdapter<*>
    /**
     * One-based page counter: load-more increments it and `onRefresh` resets it to 1.
     */
    var nowPage = 1
    /**
     * Same list instance given to the adapter, so the callback's clear and addAll change what the
     * adapter shows.
     */
    var lists : MutableList<DouYinGetGoldBean> = mutableListOf()


    override fun onClick(v: View?) {
    }

    override fun setContent() {
        TextUtil.setStatusBar(Color.parseColor("#000000"),this)
        databind = DataBindingUtil.setContentView<BaseRecyclerviewKotlinBinding>(this, R.layout.base_recyclerview_kotlin)
    }

    override fun initView() {
        val golde = AdapterDouYinGetGolde(lists)
        databind.recycleview.setLayoutManager(LinearLayoutManager(this))
        databind.recycleview.setKotAdapter(golde)
        adapter = databind.recycleview.getKotAdapter() as WrapAdapter<*>
        TextUtil.setPadding(this, databind.recycleview, 0, ViewUtile.dp2px(13f, this), 0, 0)
        databind.swipView.setOnRefreshListener(this)
        databind.setTitles("获取金币")
        loading_views.load(false)
        // Starts page 1 with clearing, after the adapter and refresh listener are in place.
        requestData(nowPage,true)

        no_content_view.setDepponDouyin(R.drawable.no_content_gold,"暂无金币~")

        databind.recycleview.setLoadMoreListener(object : OnFootViewRefresh{
            override fun onFootViewRefresh() {
                // Advances the field before requesting, so after pages 1 and 2 the next footer
                // event asks for page 3 and appends it.
                nowPage ++
                requestData(nowPage,false)
            }

        })
    }

    /**
     * The `nowPage` parameter shadows the field; the page size of 10 is used both for the request
     * and for `initRecyclerView`.
     */
    private fun requestData(nowPage: Int, needClear: Boolean) {

        HttpDouYinRetrofitOperation().getRewardList(10,nowPage,object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                databind.swipView.setRefreshing(false)
                // On failure a null list goes to the recycler so it can settle its footer or empty
                // view; `lists` is left unchanged.
                databind.recycleview.initRecyclerView(
                    needClear,
                    null,
                    10,
                    loading_views,
                    no_content_view
                )
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                databind.swipView.setRefreshing(false)
                // Clears before parsing, so on refresh the old rows are dropped even if the new
                // page parses to null.
                if (needClear)lists.clear()
                // A null body makes the safe-call chain yield the text "null", which is what
                // `JSonDecode` then receives.
                val list: List<DouYinGetGoldBean>? =
                    HttpUtilsRetrofit.jsonFormatToList(
                        object :
                            TypeToken<MutableList<DouYinGetGoldBean>>() {

                        }, JSonDecode(response?.body()?.string().toString()).data
                    )
                databind.recycleview.initRecyclerView(
                    needClear,
                    list,
                    10,
                    loading_views,
                    no_content_view
                )

                // Appends only a non-null result; a null parse leaves `lists` as it is.
                list?.let {
                    val toMutableList = it.toMutableList()
                    lists.addAll(toMutableList)
                }

                adapter.notifyDataSetChanged()

            }

        })
    }

    override fun onRefresh() {
        nowPage = 1
        requestData(nowPage,true)
    }

}
