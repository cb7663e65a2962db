/*
 * Fetches a content ranking over HTTP and shows at most five of its entries in a list, with a link
 * to a full-ranking activity. When the fragment is prepared and visible and its list is empty,
 * lazyLoad builds a QueryContentRanking and calls execute. That call sends a GET request with
 * itself as the callback, parses each JSON array element into a DouYinHotListBean and passes the
 * result to the HttpRequestResult the fragment supplied. The fragment then fills the list that its
 * adapter reads, and shows the "see total" group only when more than five entries arrived.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterHotListBinding
import com.midebex.cjdg.databinding.FragmentHostListBinding
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.util.utilmanager.UserManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentHadttList:BaseFragment(){//抖音热门列表
    
    /**
     * Shared with the adapter, which reads entries by position, so every change here must be
     * followed by notifyDataSetChanged.
     */
    val list: MutableList<DouYinHotListBean> = ArrayList()
    
    var hasComplete = true

    lateinit var databind : FragmentHostListBinding
    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_host_list, null, false)
        return databind.root
    }

    override fun initView(v: View?) {
        // Each row gets both its bean and its index through data binding.
        var adapter = CommonAdapter<DouYinHotListBean>(list, R.layout.adapter_hot_list, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val bindind = viewDataBinding as AdapterHotListBinding
                bindind.data = list[postion]
                bindind.postion = postion
            }
        })
        val layout = LinearLayoutManager(activity)
        databind.recycleview.setLayoutManager(layout)
        databind.recycleview.setKotAdapter(adapter)

        databind.tvSeeTotalHotRank.setOnClickListener {
            val intent = Intent(activity, ActivityDouYinHotComplete::class.java)
            startActivity(intent)
        }
    }

    override fun lazyLoad() {
        if (isPrepared && isVisible) {
            // Loading only when the list is empty stops a reload on later visits after a success,
            // while a failed or empty response leaves it empty so the next lazyLoad tries again.
            if (hasComplete && list.size <= 0) {
                loading_views.load(false)
                QueryContentRanking(2, object : HttpRequestResult<List<DouYinHotListBean>>() {
                    override fun resultBack(result: List<DouYinHotListBean>?, needClear: Boolean) {
                        loading_views.stop()
                        // Every shown caller passes true, so a response replaces the list rather
                        // than appending to it.
                        if (needClear) {
                            list.clear()
                        }

                        // A null or empty result leaves the list, the adapter and the group's
                        // visibility untouched.
                        if (result!=null&&result.size > 0) {
                            // With 15 results, indices 0 to 4 are copied and the group is shown;
                            // with 3 results, all three are copied and the group is hidden.
                            if (result.size > 5) {
                                for (i in 0..4) {
                                    list.add(result[i])
                                }
                                databind.groupSeeTotal.visibility = View.VISIBLE
                            } else {
                                list.addAll(result)
                                databind.groupSeeTotal.visibility = View.GONE
                            }
                            databind.recycleview.kotAdapter!!.notifyDataSetChanged()
                        }

                    }
                }).execute()
            }
        }
    }
    /**
     * 抖音上的内容爆款排行
     * @param order 排序类型
     */
    inner class QueryContentRanking(private val order : Int, private val httpRequestResult : HttpRequestResult<List<DouYinHotListBean>>) : Callback<ResponseBody> {

        /**
         * A transport failure is reported in the same way as a bad response: a null result with
         * clear set.
         */
        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
            httpRequestResult.resultBack(null,true)
        }

        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
            if (response != null) {
                // The body can be read only once, and a missing body is passed on as null.
                val jsondecode = JSonDecode(response.body()?.string())
                if (jsondecode.isSuccess()) {
                    var list = ArrayList<DouYinHotListBean>()
                    for (i in 0 until jsondecode.array.length()) {
                        // An element that converts to null is skipped, so the result can be
                        // shorter than the JSON array.
                        val typeobj = HttpUtilsRetrofit.jsonFormatToClass(DouYinHotListBean::class.java, jsondecode.array.getJSONObject(i).toString()) as DouYinHotListBean? ?: continue
                        list.add(typeobj)
                    }
                    httpRequestResult.resultBack(list,true)
                } else {
                    httpRequestResult.resultBack(null,true)
                }
            } else {
                httpRequestResult.resultBack(null,true)
            }
        }

        /**
         * Nothing is sent until this runs, and the response comes back through onResponse or
         * onFailure on this same object.
         */
        fun execute() {
            val user = UserManager.getUser()

            val conditions = LinkedHashMap<String, String>()
            conditions.put("accessToken", user.accessToken)
            // Only the first page of 15 entries is requested, and the caller picks the sort order,
            // 2 in lazyLoad.
            conditions.put("pageSize", 15.toString())
            conditions.put("order", order.toString())//排序类型
            conditions.put("nowPage", 1.toString())//当前页

            val operation = HttpUtilsRetrofit
            operation.init()
            // enqueue sends the request asynchronously, so execute returns before any result
            // arrives.
            operation.queryAssignShop.getDataForGet(MyConst.URI.DouYin().QUERYCONTENTRANKING, conditions).enqueue(this)
        }
    }
}
