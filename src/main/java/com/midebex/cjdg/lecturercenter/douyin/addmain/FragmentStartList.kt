/*
 * Shows a short preview of a ranking list fetched over HTTP, plus a button that opens the full
 * ranking screen. setView inflates the binding. initView attaches a CommonAdapter over the shared
 * list field, and lazyLoad fills that same list. lazyLoad sends a request only when the fragment
 * is prepared, visible, hasComplete is true and the list is empty. Its callback then keeps at most
 * five rows and shows or hides the see-all group. setView must run before initView and lazyLoad,
 * because both use databind.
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
import com.midebex.cjdg.databinding.AdapterStartListBinding
import com.midebex.cjdg.databinding.FragmentStartListBinding
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.utilmanager.UserManager

class FragmentStartList : BaseFragment() {
    lateinit var databind: FragmentStartListBinding
    val list: MutableList<DouYinStartListBean> = mutableListOf()
    /**
     * Checked by lazyLoad together with isPrepared and isVisible; while it is false, no request is
     * made.
     */
    var hasComplete = true

    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_start_list, null, false)
        return databind.root
    }

    override fun initView(v: View?) {
        val adapter = CommonAdapter<DouYinStartListBean>(list, R.layout.adapter_start_list, object: CommonAdapter.DataInit {
            override fun dataInit(binding: ViewDataBinding, postion: Int) {
                val viewDataBinding = binding as AdapterStartListBinding
                viewDataBinding.postion = postion
                // Rows read from the same list that lazyLoad changes, so they show new data after
                // notifyDataSetChanged.
                viewDataBinding.data = list[postion]
            }

        })
        databind.recycleview.layoutManager = LinearLayoutManager(activity)
        databind.recycleview.kotAdapter = adapter

        //查看总榜单
        databind.tvSeeTotalHotRank.setOnClickListener {
            startActivity(Intent(activity, ActivityDouYinStartComplete::class.java))
        }

    }



    override fun lazyLoad() {
        if (isPrepared && isVisible && hasComplete) {
            // Requests only when nothing is loaded yet, so becoming visible again does not send
            // the request again.
            if (list.size <= 0) {
                loading_views.load(false)
                HttpDouYinRetrofitOperation()
                val user = UserManager.getUser()

                val httpRequestResult: HttpRequestResult<List<DouYinStartListBean>> = object : HttpRequestResult<List<DouYinStartListBean>>() {
                    override fun resultBack(result: List<DouYinStartListBean>?, needClear: Boolean) {
                        loading_views.stop()
                        // Clearing first stops a reload from adding the same rows twice.
                        if (needClear) list.clear()
                        // A null or empty result only stops the loading view; the list and the
                        // see-all group stay as they were.
                        if (result != null && result.isNotEmpty()) {
                            // Keeps at most five rows: 8 results add indices 0..4 and show the
                            // see-all group, while 3 results add all three and hide it.
                            if (result.size > 5) {
                                for (x in 0..4) {
                                    val item = result.get(x)
                                    list.add(item)
                                }
                                //显示查看总榜单
                                databind.groupSeeTotal.visibility = View.VISIBLE
                            } else {
                                list.addAll(result)
                                //不显示查看总榜单
                                databind.groupSeeTotal.visibility = View.GONE
                            }
                            databind.recycleview.kotAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

                // Asks for the first page of 15 entries with order 1, using the current user's
                // access token.
                val arg: MutableMap<String,String> = mutableMapOf()
                arg.put("accessToken", user.accessToken)
                arg.put("pageSize", "15")
                arg.put("order", 1.toString())
                arg.put("nowPage", 1.toString())
                val url = MyConst.URI.DouYin().QEUERYSTATRANKING
                HttpUtilsRetrofit.init()
                HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, arg)
                        .enqueue(StartRankingCallback(httpRequestResult, true))
            }
        }
    }
}
