/*
 * Shows a paged list of people who shared a task's material, fetched from the server 20 rows at a
 * time. initView reads taskId and finishFlag from the intent, starts the first request, and
 * connects the list adapter, load-more and pull-to-refresh to netRequest. All three paths share
 * the page counter and mutablePeople. netRequest sends the current page, and its result callback
 * may clear mutablePeople before appending the returned users and notifying the wrapped adapter.
 */
package com.midebex.cjdg.task

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.ActivityActivityMaterialShareListBinding
import com.midebex.cjdg.databinding.AdapterTaskMaterialSharePeopleListBinding
import com.midebex.cjdg.info.User
import com.midebex.cjdg.main.HttpMainKotlinRequest
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.recyclerview.WrapAdapter

class ActivityMaterialShareList : BaseActivity() {
    lateinit var databind: ActivityActivityMaterialShareListBinding
    var peopleAdapter: WrapAdapter<*>? = null
    /**
     * Backing list for the adapter; rows are bound by index into it, and each change to it is
     * followed by a notifyDataSetChanged on peopleAdapter.
     */
    val mutablePeople: MutableList<TaskMaterialInfo> = mutableListOf()
    /**
     * Page sent with the next request; it starts at 1, goes up by one before each load-more and is
     * reset to 1 on pull-to-refresh.
     */
    var page: Int = 1

    override fun setContent(): Unit {
        TextUtil.setStatusBar(Color.WHITE, this)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_activity_material_share_list)
    }

    override fun initView(): Unit {
        databind.titles = "分享列表"
        // Missing extras fall back to an empty string, which is sent to the server as is.
        val taskId = intent.getStringExtra("taskId") ?: ""
        val finishFlag = intent.getStringExtra("finishFlag") ?: ""

        //加载中
        loading_views.load(true)
        //第一次数据请求
        netRequest(taskId, finishFlag, true)

        //初始化设置列表的适配器
        val adapter = CommonAdapter(mutablePeople, R.layout.adapter_task_material_share_people_list
                , object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding = viewDataBinding as AdapterTaskMaterialSharePeopleListBinding
                binding.data = mutablePeople[postion]
                ViewUtile.setHeadIcon(this@ActivityMaterialShareList, binding.headIcon, mutablePeople[postion].headPic)
                binding.root.setOnClickListener {
                    TurnUtile.turnUserInfo(this@ActivityMaterialShareList, mutablePeople.get(postion).sysUserId)
                }
            }
        })
        //设置显示格式
        databind.recycleview.setLayoutManager(LinearLayoutManager(this))
        //设置适配器
        databind.recycleview.setKotAdapter(adapter)
        // The recycler view wraps the CommonAdapter, so change notifications go through the
        // WrapAdapter read back here rather than through adapter itself.
        peopleAdapter = databind.recycleview.getKotAdapter() as WrapAdapter<*>
        //上拉加载更多
        databind.recycleview.setLoadMoreListener(object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                // Advance before requesting so the call asks for the next page; needClear false
                // makes the new rows append to the existing ones.
                page++
                loading_views.load(true)
                netRequest(taskId, finishFlag, false)
            }

        })
        //手动刷新
        databind.swipView.setOnRefreshListener {
            // Restart from the first page; needClear true makes the callback empty the list before
            // adding the fresh rows.
            page = 1
            netRequest(taskId, finishFlag, true)
        }

    }

    //请求数据
    fun netRequest(taskId: String, finishFlag: String, needClear: Boolean): Unit {
        HttpMainKotlinRequest()
        val httpRequestResult = object : HttpRequestResult<TaskMaterialSideInfo>() {
            // This needClear is the value MaterialSharePeopleCallback was built with in
            // netRequest, so it matches the request that produced this result.
            override fun resultBack(result: TaskMaterialSideInfo?, needClear: Boolean) {
                loading_views.stop()
                //手动刷新结束
                databind.swipView.isRefreshing = false
                // Clearing happens before the null check, so a refresh that returns no result
                // leaves the list empty.
                if (needClear) {
                    mutablePeople.clear()
                    peopleAdapter?.notifyDataSetChanged()
                }

                if (result != null) {
                    //初始化页面
                    databind.recycleview.initRecyclerView(needClear, result.userList, 20)
                    if (result.userList.size > 0) {
                        mutablePeople.addAll(result.userList)
                        //更新数据
                        peopleAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        try {
            val map: MutableMap<String, String> = LinkedHashMap()
            val user: User = UserManager.getUser()
            map["accessToken"] = user.accessToken
            map["page"] = "" + page
            // Rows per page; kept equal to the 20 passed to initRecyclerView in resultBack.
            map["rows"] = "" + 20
            map["finishFlag"] = finishFlag
            map["taskId"] = taskId
            HttpUtilsRetrofit.init()
            HttpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.Task.TASKMEATERIALPEOPLE, map)
                    .enqueue(MaterialSharePeopleCallback(httpRequestResult, needClear))
        } catch (e: Exception) {
            // Exceptions while reading the user or building the call are only printed, and no
            // resultBack is delivered for this request.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?): Unit {

    }
}
