/*
 * Screen showing a paged, pull-to-refresh list of home-page recommended HeadJson items, where
 * tapping an item opens a different screen depending on its type. initView builds the adapter over
 * the shared lists field, wires load-more and swipe-refresh, and starts the first request.
 * requestData sets page, builds a GET query with the user's access token, and decodes the JSON
 * array in the Retrofit callback. Every outcome, success or failure, ends in resultBack, which
 * stops the refresh spinner, updates the recycler view's state, and on success replaces or appends
 * to lists before notifying the adapter. databinding is lateinit and assigned in setContent, so
 * setContent must run before initView or any request.
 */
package com.midebex.cjdg.main

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.activity.ActivityActivitiesDetails
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.ActivityHomeRecommentBinding
import com.midebex.cjdg.databinding.AdapterHomeRecommentBinding
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList
import com.midebex.cjdg.greendao.util.DynamicDbUtil
import com.midebex.cjdg.info.CourseInfo
import com.midebex.cjdg.info.ForumTopicResponseBean
import com.midebex.cjdg.info.HeadJson
import com.midebex.cjdg.task.ActivityTaskCourseDetails
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.UserManager

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityHomeRecomment : BaseActivity() {
    lateinit var databinding: ActivityHomeRecommentBinding
    override fun setContent() {
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_home_recomment)
    }

    /**
     * Backing list shared by the adapter and requestData. The adapter reads it by position, and it
     * is changed only inside resultBack, which then calls notifyDataSetChanged.
     */
    val lists = mutableListOf<HeadJson>()
    override fun initView() {
        databinding.titles = "首页主推"
        // Binds each row: sets the HeadJson, applies the two given colours to the type label,
        // loads mainImg with radius 4 into ivPic, and installs a click handler.
        val adapter = CommonAdapter(lists, R.layout.adapter_home_recomment, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding = viewDataBinding as AdapterHomeRecommentBinding
                binding.data = lists[postion]
                TextUtil.dynamicSetColor(intArrayOf(Color.parseColor("#FF7C1F"), Color.parseColor("#F9563E")), binding.tvTypeString)
                BitmapManager.loadRadiusImage(this@ActivityHomeRecomment, lists[postion].mainImg, binding.ivPic, 4)
                // The target is chosen by mainType: 2 opens an article, 3 opens an activity, 4
                // opens a web view on mainVideo, 5 opens a topic list, 6 opens a web view on
                // materialUrl, and any other value opens course details. The item is read from
                // lists by the bound position when the click happens, not when the row is bound.
                binding.root.setOnClickListener {
                    if (lists[postion].mainType == 2) {
                        val articleId = lists[postion].relId
                        DynamicDbUtil.isResh(articleId)
                        val intent = Intent(this@ActivityHomeRecomment, ActivityDynamicArticleBack::class.java)
                        // relId is passed as a String extra by concatenating it with an empty
                        // string.
                        intent.putExtra("articleId", "" + articleId)
                        intent.putExtra("name", getContent(R.string.article))
                        intent.putExtra("tag", 1)
                        startActivity(intent)
                    } else if (lists[postion].mainType == 3) {
                        // An activity type other than "0" opens a shareable web view built from
                        // the item's title, intro, material URL, share URL and logo. Type "0"
                        // opens the native ActivityActivitiesDetails with actId instead.
                        if ("0" != lists[postion].getActivityType()) {
                            TurnUtile.turnWebViewActAndShareContent(this@ActivityHomeRecomment, lists[postion].mainTitle, lists[postion].intro,
                                    lists[postion].materialUrl, lists[postion].shareUrl, lists[postion].actLogo, true)
                        } else {
                            val intent = Intent(this@ActivityHomeRecomment, ActivityActivitiesDetails::class.java)
                            intent.putExtra("actId", "" + lists[postion].relId)
                            startActivity(intent)
                        }
                    } else if (lists[postion].mainType == 4) {
                        TurnUtile.turnWebViewAct(this@ActivityHomeRecomment, lists[postion].mainTitle, lists[postion].mainVideo)
                    } else if (lists[postion].mainType == 5) {// 跳转话题
                        val intent = Intent(this@ActivityHomeRecomment, ActivityForumTopicDetailList::class.java)
                        // The topic screen gets a locally built ForumTopicResponseBean that
                        // carries only topicId and topicName.
                        val bean = ForumTopicResponseBean()
                        bean.topicId = "" + lists[postion].relId
                        bean.topicName = lists[postion].mainName
                        intent.putExtra("ForumTopicResponseBean", bean)
                        startActivity(intent)
                    } else if (lists[postion].mainType == 6) {
                        TurnUtile.turnWebViewAct(this@ActivityHomeRecomment, lists[postion].mainTitle, lists[postion].materialUrl)

                    } else {

                        // Fallback for mainType 1 and any value not handled above; it opens course
                        // details with submitType 2 and tag 1.
                        val info = CourseInfo()
                        info.courseId = "" + lists[postion].relId
                        info.courseName = lists[postion].picPath
                        info.courseName = lists[postion].mainTitle
                        info.contentType = lists[postion].contentType
                        val intent = Intent(this@ActivityHomeRecomment, ActivityTaskCourseDetails::class.java)
                        intent.putExtra("course", info)
                        intent.putExtra("submitType", 2)
                        intent.putExtra("tag", 1)
                        startActivity(intent)
                    }
                }
            }
        })
        databinding.recycleview.layoutManager = LinearLayoutManager(this)
        databinding.recycleview.kotAdapter = adapter
        // The first load passes false to load, while the load-more path passes true.
        loading_views.load(false)
        // Passing true resets page to 1, and resultBack then clears lists before adding the new
        // items.
        requestData(true)
        // Load-more passes false, so page is incremented and resultBack appends to lists.
        databinding.recycleview.setLoadMoreListener(object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                loading_views.load(true)
                requestData(false)
            }
        })
        // Swipe-refresh reloads page 1 and replaces the list contents.
        databinding.swipView.setOnRefreshListener {
            requestData(true)
        }
    }

    /**
     * page is 1-based and is updated before each request. For example, a refresh followed by two
     * load-mores requests pages 1, 2 and 3.
     */
    var page = 0
    /**
     * Page size, sent as rows and also passed to initRecyclerView along with each result.
     */
    val rows = 10
    private fun requestData(needle: Boolean) {
        if (needle) {
            page = 1
        } else {
            page++
        }

        val httpMainKotlinRequest = HttpMainKotlinRequest()
        // Called for every outcome. It stops the spinner and hands the possibly null result to
        // initRecyclerView before touching lists, so the footer and empty views update even on
        // failure. A null result leaves lists unchanged.
        val result = object : HttpRequestResult<MutableList<HeadJson>>() {
            override fun resultBack(result: MutableList<HeadJson>?, needClear: Boolean) {
                databinding.swipView.isRefreshing = false
                databinding.recycleview.initRecyclerView(needClear, result, rows, loading_views, no_content_view)
                if (result == null) return
                if (needClear) lists.clear()
                lists.addAll(result)
                with(databinding.recycleview) { kotAdapter.notifyDataSetChanged() }
            }
        }
        // Query parameters for the GET request. The first load sends the current user's
        // accessToken, page=1 and rows=10.
        val map = mutableMapOf<String, String>()
        val user = UserManager.getUser()
        val accessToken = user.accessToken
        map["accessToken"] = accessToken
        map["page"] = "$page"
        map["rows"] = "$rows"
        val url = MyConst.URI.Main.HEAD_PAGE
        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
                .enqueue(object : Callback<ResponseBody> {
                    // A non-null response whose decoded JSON reports success is mapped element by
                    // element to HeadJson. An unsuccessful decode or a null response reports null.
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val body = response.body()
                            val decode = JSonDecode(body?.string())
                            if (decode.isSuccess) {
                                val list = ArrayList<HeadJson>()
                                // Each index is visited once. Elements whose conversion returns
                                // null are skipped, so a page can hold fewer than rows items. An
                                // empty array delivers an empty list as a success.
                                for (i in 0..<decode.array.length()) {
                                    val requirement = HttpUtilsRetrofit.jsonFormatToClass(HeadJson::class.java, decode.array.getJSONObject(i).toString())
                                    if (requirement != null) {
                                        list.add(requirement)
                                    }
                                }
                                // needle is passed on as needClear, so a refresh replaces the list
                                // and a load-more appends to it.
                                result?.resultBack(list, needle)
                            } else {
                                result?.resultBack(null, needle)
                            }
                        } else {
                            result?.resultBack(null, needle)
                        }

                    }

                    // A transport failure is reported the same way as a failed decode, with a null
                    // result.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        result?.resultBack(null, needle)
                    }
                })
    }

    override fun onClick(v: View?) {
    }
}
