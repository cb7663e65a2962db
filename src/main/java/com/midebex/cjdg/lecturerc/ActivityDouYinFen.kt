/*
 * Shows two lists on one screen, the user's fans in fin_list and recommended accounts to follow in
 * focus_list, inside a nested scroll view with swipe-to-refresh. loadData and loadFocus each keep
 * their own page counter, which is reset to 1 on refresh and advanced otherwise, and pass a
 * DataRequestParameter to a task; each callback reads that parameter back to tell a refresh from a
 * next page. A fan refresh keeps the whole first page but shows only three entries, and more_data
 * first reveals the held-back rest before it asks for further pages. onListBack sets the divider,
 * the recommend header and the empty view from the sizes of both lists. initView writes
 * douyinFineBinding.data, so it depends on setContent having set the lateinit binding first.
 */
package com.midebex.cjdg.lecturerc

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.ActivityDouyinFineBinding
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen
import com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DataRequestParameter
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean
import com.midebex.cjdg.lecturercenter.douyin.task.TaskFocusRecommendPage
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetFenList
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.view.MyNestedScrollView
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView

import net.tsz.afinal.annotation.view.ViewInject

class ActivityDouYinFen : BaseActivity() {

    /**
     * Backs AdapterForceDouyinList; onListBack clears it on a refresh and appends every non-null
     * page.
     */
    var listFocus: ArrayList<FouceUserBean>? = null
    var adapter: AdapterForceDouyinList? = null

    /**
     * The fan list that AdapterDouyinfen displays; right after a refresh it holds at most three
     * entries.
     */
    var listFen: ArrayList<DouYinFenBean>? = null
    var mWradapter: AdapterDouyinfen? = null

    @ViewInject(id = R.id.more_data)
    var more_data: TextView? = null

    @ViewInject(id = R.id.line_center)
    var line_center: View? = null

    @ViewInject(id = R.id.fin_list)
    var fin_list: RecyclerView? = null

    @ViewInject(id = R.id.nested_scroll_view)
    var nested_scroll_view: MyNestedScrollView? = null

    @ViewInject(id = R.id.focus_list)
    var focus_list: WrapRecyclerView<Any>? = null

    @ViewInject(id = R.id.swipe_refresh)
    var swipe_refresh: SwipeRefreshLayout? = null

    @ViewInject(id = R.id.recommend_text)
    var recommend_text: TextView? = null

    var mWradapterFocus: WrapAdapter<*>? = null

    /**
     * Separate page counters for the focus and fan requests, where 1 means the first page.
     */
    var pageFocus: Int = 1
    var page: Int = 1
    /**
     * Holds the full first page of fans only when it had more than three, so onClick can show the
     * rest without a request; it stays empty when the page had three or fewer.
     */
    var listCurrentFen: ArrayList<DouYinFenBean> = ArrayList()

    var douYinFocusResponseBean = DouYinFocusResponseBean()
    override fun initView() {
        listFen = ArrayList()
        listFocus = ArrayList()

        fin_list?.layoutManager = LinearLayoutManager(this)
        mWradapter = AdapterDouyinfen(listFen, this)
        fin_list?.adapter = mWradapter
        swipe_refresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(true)
                loadFocus(true)
            }
        })
        more_data?.setOnClickListener(this)
        douyinFineBinding.data = douYinFocusResponseBean
        focus_list?.layoutManager = LinearLayoutManager(this)
        val animator = DefaultItemAnimator()
        //设置item删除的动画时长
        animator.removeDuration = 200
        //设置item添加和删除的动画效果
        focus_list?.itemAnimator = animator
        // listFocus was assigned at the top of initView, so the non-null assertion holds here.
        adapter = AdapterForceDouyinList(listFocus!!)
        focus_list?.setKotAdapter(adapter)
        // onListBack sends its change notice through the adapter the WrapRecyclerView reports
        // after setKotAdapter, not through adapter.
        mWradapterFocus = focus_list?.adapter

        // Reaching the footer of focus_list requests the next focus page.
        nested_scroll_view?.setLoadMoreListener(focus_list, object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                loadFocus(false)
            }
        })
        focus_list?.isNestedScrollingEnabled = false
        fin_list?.isNestedScrollingEnabled = false
        loading_views.load(true)
        loadData(true)
        loadFocus(true)
        no_content_view.setDepponDouyin(R.drawable.no_content_fans, "暂无粉丝~")
    }

    private fun loadData(isRefresh: Boolean) {
        val bean = DataRequestParameter()
        bean.pageSize = 10
        // The counter moves before the request is sent, so a failed next-page request has to move
        // it back, as done below.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        bean.page = page
        bean.refresh = isRefresh
        TaskGetFenList(object : DataCallBackInterface<List<DouYinFenBean>> {
            override fun onNetBack(requestResult: BaseDataBackInfo<List<DouYinFenBean>>) {
                loading_views.stop()
                swipe_refresh?.isRefreshing = false
                // The parameter comes back with the result, which is how the callback tells a
                // refresh from a next page.
                val parameter = requestResult.getParameter() as DataRequestParameter
                requestResult.getResult()?.run {
                    if (parameter.refresh) {
                        listCurrentFen.clear()
                        listFen?.clear()
                        // only the first three fans are shown until "load more" is tapped
                        if ((requestResult.getResult() as List<*>).size > 3) {
                            listFen?.addAll((requestResult.getResult() as List<DouYinFenBean>).subList(0, 3))
                            listCurrentFen.addAll(requestResult.getResult() as List<DouYinFenBean>)
                        } else {
                            listFen?.addAll(requestResult.getResult() as List<DouYinFenBean>)
                        }
                    } else {
                        listFen?.addAll(requestResult.getResult() as List<DouYinFenBean>)
                    }
                    mWradapter?.notifyDataSetChanged()
                    val fenSize = listFen!!.size
                    // An empty next page gives the end label; otherwise the label follows the last
                    // refresh, so 10 held fans give the load-more label and a held list that is
                    // empty gives the end label.
                    if (fenSize > 0 &&
                            (requestResult.getResult() as List<*>).isEmpty()) {
                        more_data?.text = "没有更多了"
                    } else {
                        if (listCurrentFen.size < 3) {
                            more_data?.text = "没有更多了"
                        } else {
                            more_data?.text = "加载更多"
                        }
                    }
                }
                // A null result on a next page rolls the counter back so the next tap asks for the
                // same page; the page check skips this if the counter has moved since the request.
                if (requestResult.getResult() == null && !parameter.refresh && page == parameter.page) {
                    page--
                }
                // The empty view is only hidden here; only onListBack can show it again.
                if (listFen!!.size > 0) {
                    no_content_view.visibility = View.GONE
                }
                // With fewer than three fans shown there is nothing to expand, so the button is
                // hidden.
                if (listFen!!.size < 3) {
                    more_data?.visibility = View.GONE
                } else {
                    more_data?.visibility = View.VISIBLE
                }
            }
        }, bean).execute()
    }

    override fun setContent() {
        TextUtil.setStatusBar(Color.parseColor("#000000"), this)
        douyinFineBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_douyin_fine) as ActivityDouyinFineBinding
    }

    override fun onClick(v: View) {
        if (v == more_data) {
            val fensize = listFen!!.size
            // Fewer than four shown means the held-back fans are not added yet; with 3 shown and
            // 10 held, items 3 to 9 are added and listFen becomes 10, so the next tap loads page
            // 2.
            if (fensize < 4) {
                // expand the remaining fans of the first page that were held back
                if (listCurrentFen.size >= 3) {
                    listFen?.addAll(listCurrentFen.subList(3, listCurrentFen.size))
                    mWradapter?.notifyDataSetChanged()
                }
            } else {
                loading_views.load(true)
                loadData(false)
            }
        }
    }

    lateinit var douyinFineBinding: ActivityDouyinFineBinding
    private fun loadFocus(refresh: Boolean) {
        val parameter = DataRequestParameter()
        parameter.pageSize = 10
        if (refresh) {
            pageFocus = 1
            parameter.page = pageFocus
        } else {
            pageFocus++
            parameter.page = pageFocus
        }
        parameter.refresh = refresh
        TaskFocusRecommendPage(object : DataCallBackInterface<List<FouceUserBean>> {
            override fun onNetBack(requestResult: BaseDataBackInfo<List<FouceUserBean>>) {
                onListBack(requestResult as BaseDataBackInfo<List<FouceUserBean>>)
            }
        }, parameter).execute()
    }


    private fun onListBack(it: BaseDataBackInfo<List<FouceUserBean>>) {
        val parameter: DataRequestParameter = it.parameter as DataRequestParameter
        val result: List<FouceUserBean>? = it.result
        // Receives the refresh flag, the raw result (possibly null) and the page size 10 used in
        // loadFocus.
        focus_list?.initRecyclerViewNoting(parameter.refresh, result, 10)
        // A null result leaves listFocus unchanged; a refresh clears it before the new page is
        // appended.
        it.result?.run {
            if (parameter.refresh) {
                listFocus?.clear()
            }
            listFocus?.addAll(this)
            mWradapterFocus?.notifyDataSetChanged()
        }
        // The divider is shown only when both lists have items.
        if (listFocus?.size == 0 || listFen?.size == 0) {
            line_center?.visibility = View.GONE
        } else {
            line_center?.visibility = View.VISIBLE
        }
        if (
                listFocus!!.size > 0) {
            recommend_text?.visibility = View.VISIBLE
        } else {
            recommend_text?.visibility = View.GONE
        }
        // The fan and focus requests run on their own, so this check sees listFen as filled by the
        // last fan callback, which may not have arrived yet.
        if (listFocus!!.size == 0 && listFen!!.size == 0) {
            no_content_view.visibility = View.VISIBLE
        } else {
            no_content_view.visibility = View.GONE
        }
    }

}
