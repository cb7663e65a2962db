/*
 * Shows one category of message-centre messages in a paged list with pull-down refresh and footer
 * load-more, and opens a target screen when a row is tapped. initView builds the row adapter over
 * listData and reads the "sortType" extra, which both sets the screen title and filters the server
 * query. loadData fetches pages into listData, and the adapter reads that same list by position. A
 * tap splits the row's businessRoute on "/" and looks for the first FragmentMessage.Route.route
 * entry whose uri equals the first segment. Segments with taskId or pkId trigger a server lookup
 * that decides the next screen, and a non-empty className on the matched route opens that class
 * with extras built from the segments. An unread row is then marked read, reported through
 * updateNum, and the shared unread count is lowered and broadcast.
 */
package com.midebex.cjdg.msg

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.cruiseshop.CruiseCode
import com.midebex.cjdg.databinding.ActivityMessageListBinding
import com.midebex.cjdg.databinding.ItemMessageListBinding
import com.midebex.cjdg.exhibit.ActivityExhibitUpload
import com.midebex.cjdg.info.MessageDataBean
import com.midebex.cjdg.info.MessageDataResponse
import com.midebex.cjdg.info.MessageDisplayExhibitResponse
import com.midebex.cjdg.info.MessagePkInfoResponse
import com.midebex.cjdg.info.MessageTaskResponse
import com.midebex.cjdg.network.ApiUtilKotlin
import com.midebex.cjdg.network.IResponseCall
import com.midebex.cjdg.pkactivity.ActivityShow1V1
import com.midebex.cjdg.pkactivity.ActivityShowRanking
import com.midebex.cjdg.util.CommonUtils
import com.midebex.cjdg.util.EventUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.UserManager
import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Serves as its own pull-down listener (onRefresh) and footer load-more listener
 * (onFootViewRefresh), and both go through loadData.
 */
class ActivityMessageList : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

  /**
   * Assigned in setContent, and because it is lateinit, nothing here may read it before that call.
   */
  private lateinit var bindingUtil: ActivityMessageListBinding

  /**
   * Category key taken from the "sortType" intent extra in initView. Every page request sends it,
   * and it chooses the title. It stays empty until initView runs.
   */
  private var sortType: String = ""

  /**
   * One-based index of the last requested page. A refresh resets it to 1, a load-more increments
   * it before the request, and a failed load-more rolls it back.
   */
  private var nowPage = 1
  /**
   * Rows requested per page. The same value is passed to initRecyclerView together with each
   * returned page.
   */
  private val pageSize = 10
  /**
   * The four sortType values that the title switch in initView recognises. Any other value leaves
   * the activity title as it was.
   */
  private val array = arrayOf("work", "learning", "activity", "system")

  /**
   * Inflates the layout through data binding and keeps the generated binding for every later view
   * access.
   */
  override fun setContent() {
    bindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_message_list)
  }

  /**
   * Backing list shared by the adapter, which indexes it by row position, and loadData, which
   * clears it on refresh and appends each page. Tap handlers change the read flag of its items in
   * place.
   */
  val listData = ArrayList<MessageDataBean>()

  /**
   * Wires the empty-state view, list, refresh and adapter, then reads the category and starts the
   * first load. The adapter is installed before loadData so that the success callback's
   * notifyDataSetChanged has an adapter to notify.
   */
  override fun initView() {
    // Placeholder that loadData shows instead of the list whenever listData ends up empty.
    no_content_view.setImg(R.drawable.bg_no_message, -2, -2)
    no_content_view.setText("暂无消息")


    bindingUtil.listView.layoutManager = LinearLayoutManager(this)
    // The footer view supplied by the list calls onFootViewRefresh on this activity to fetch the
    // next page.
    bindingUtil.listView.setLoadMoreListener(bindingUtil.listView.getFootView(this), this)
    bindingUtil.swipeRefresh.setOnRefreshListener(this)

    // Binds one row per listData entry, and dataInit runs for each bound position.
    val adapter =
      CommonAdapter(listData, R.layout.item_message_list,
        object : CommonAdapter.DataInit {
          // Picks the row layout and text colours for the bean at this position, then installs the
          // tap handler that routes the message.
          override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {

            val binding = viewDataBinding as ItemMessageListBinding
            // The click closure below captures this bean, so the tap acts on the message bound at
            // this moment.
            val data = listData[postion]
            binding.setVariable(61, data)

            // A row with a cover image uses the second layout (itemView2) with a wide image.
            // Without a cover, the info layout and itemView are shown instead.
            if (!TextUtils.isEmpty(data.messageCover)) {

              BitmapManager.loadImage(mcontext, data.messageCover, binding.coverImg)

              val layoutParams = binding.coverImg.layoutParams as LinearLayout.LayoutParams
              // The image is the screen width minus 30dp, at a 16:9 ratio. Example: a 1080px
              // screen at density 3 gives 1080 - 90 = 990px wide and 990 * 9 / 16 = 556px high
              // after integer division.
              layoutParams.width =
                CommonUtils.getWidthPixels(mcontext as Activity) - ViewUtile.dp2px(30f, mcontext)
              layoutParams.height =
                (CommonUtils.getWidthPixels(mcontext as Activity) - ViewUtile.dp2px(
                  30f,
                  mcontext
                )) * 9 / 16

              binding.infoLayout.visibility = View.GONE
              binding.itemView.visibility = View.GONE
              binding.itemView2.visibility = View.VISIBLE
            } else {
              binding.infoLayout.visibility = View.VISIBLE
              binding.itemView.visibility = View.VISIBLE
              binding.itemView2.visibility = View.GONE
            }

            // read must be non-null when a row is bound. Unread rows show titles in the
            // first-level colour, read rows use the second-level colour, and descriptions always
            // use the second-level colour.
            if (!data.read!!) {
              binding.messageDesc.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))
              binding.messageTitle.setTextColor(mcontext.resources.getColor(R.color.tv_text_one_level_color))

              binding.messageDesc2.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))
              binding.messageTitle2.setTextColor(mcontext.resources.getColor(R.color.tv_text_one_level_color))
            } else {
              binding.messageDesc.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))
              binding.messageTitle.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))

              binding.messageDesc2.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))
              binding.messageTitle2.setTextColor(mcontext.resources.getColor(R.color.tv_text_second_level_color))
            }


            // Does nothing when FragmentMessage.Route.route is null or no route's uri matches the
            // first route segment.
            binding.contentView.setOnClickListener {

              if (FragmentMessage.Route.route != null) {
                for (route in FragmentMessage.Route.route!!) {

                  var id: String? = null
                  var currentTitle: String? = null
                  // Example: a businessRoute "x/id:5/title:News" splits into ["x", "id:5",
                  // "title:News"]. "x" is compared with route.uri, id becomes "5" and currentTitle
                  // becomes "News".
                  val messageTitles = data.businessRoute?.split("/")

                  if (messageTitles != null && messageTitles.isNotEmpty()) {
                    if (TextUtils.equals(messageTitles[0], route.uri)) {
                      // Scans every segment, including the first. A later match overwrites an
                      // earlier one, and both "id:" and "stId:" segments write the same id
                      // variable.
                      for (currentMessageTitle in messageTitles) {
                        if (currentMessageTitle.contains("id:")) {
                          id = currentMessageTitle.replace("id:", "")
                        }
                        if (currentMessageTitle.contains("stId:")) {
                          id = currentMessageTitle.replace("stId:", "")
                        }

                        if (currentMessageTitle.contains("title:")) {
                          currentTitle = currentMessageTitle.replace("title:", "")
                        }
                        if (currentMessageTitle.contains("title:")) {
                          currentTitle = currentMessageTitle.replace("title:", "")
                        }


                        // A taskId segment on a route not starting with "display_" fetches the
                        // task and lets ViewUtile.getMessageTaskView present it. On failure it
                        // shows a fixed toast, and continue skips the remaining checks for this
                        // segment.
                        if (currentMessageTitle.contains("taskId:") && data.businessRoute?.startsWith(
                            "display_"
                          ) != true
                        ) {
                          val taskId = currentMessageTitle.replace("taskId:", "")
                          // The loading view stays up until the request returns, and both
                          // callbacks stop it.
                          loading_views.load(true)
                          val params =
                            LinkedHashMap<String, String>()
                          params["accessToken"] = UserManager.getUser().accessToken
                          params["taskId"] = taskId

                          ApiUtilKotlin.getData(
                            MyConst.DOMAIN_API,
                            MyConst.URI.Task.INFO,
                            params,
                            mcontext,
                            MessageTaskResponse::class.java,
                            object : IResponseCall<MessageTaskResponse> {
                              override fun onSuccess(response: MessageTaskResponse?) {
                                loading_views.stop()
                                if (response?.dataObject != null) {
                                  ViewUtile.getMessageTaskView(mcontext, response.dataObject!!)
                                }
                              }

                              override fun onFail() {
                                loading_views.stop()
                                ToastUtil.toast(mcontext, "任务已结束")
                              }

                            })
                          continue
                        }

                        // A taskId segment on a "display_" route fetches the display task by id,
                        // and the response's status fields choose the next screen.
                        if (currentMessageTitle.contains("taskId:") && data.businessRoute?.startsWith(
                            "display_"
                          ) == true
                        ) {
                          val taskId = currentMessageTitle.replace("taskId:", "")
                          loading_views.load(true)
                          val params =
                            LinkedHashMap<String, String>()
                          params["accessToken"] = UserManager.getUser().accessToken
                          params["taskId"] = taskId

                          ApiUtilKotlin.getData(
                            MyConst.DOMAIN_API,
                            MyConst.URI.exhibit.GetTaskById,
                            params,
                            mcontext,
                            MessageDisplayExhibitResponse::class.java,
                            object : IResponseCall<MessageDisplayExhibitResponse> {
                              override fun onSuccess(response: MessageDisplayExhibitResponse?) {
                                loading_views.stop()
                                if (response?.data != null) {
                                  val displayExhibit = response.data!!

                                  // When shopTaskStatus is 0: taskStatus 3 or 2 opens
                                  // ActivityMessageEmpty with the task name and a different finish
                                  // text, and taskStatus 1 opens the upload screen only for the
                                  // display_start, display_repulse or display_wait_feedback
                                  // routes.
                                  if (displayExhibit.shopTaskStatus == 0) {
                                    if (displayExhibit.taskStatus == 3) {
                                      val intent = Intent(mcontext, ActivityMessageEmpty::class.java)
                                      intent.putExtra("taskName", displayExhibit.taskName)
                                      intent.putExtra("finishName", "任务已结束")
                                      startActivity(intent)
                                    } else if (displayExhibit.taskStatus == 2) {
                                      val intent = Intent(mcontext, ActivityMessageEmpty::class.java)
                                      intent.putExtra("taskName", displayExhibit.taskName)
                                      intent.putExtra("finishName", "任务已失效")
                                      startActivity(intent)
                                    } else if (displayExhibit.taskStatus == 1) {
                                      if (data.businessRoute!!.startsWith("display_start")
                                        || data.businessRoute!!.startsWith("display_repulse")
                                        || data.businessRoute!!.startsWith("display_wait_feedback")
                                      ) {
                                        val intent =
                                          Intent(mcontext, ActivityExhibitUpload::class.java)
                                        intent.putExtra("displayTaskId", displayExhibit.displayTaskId)
                                        intent.putExtra("shopId", displayExhibit.shopId)
                                        // isFirstLoad is true for display_start and
                                        // display_wait_feedback and false for display_repulse.
                                        if (data.businessRoute!!.startsWith("display_start")) {
                                          intent.putExtra("isFirstLoad", true)
                                        } else if (data.businessRoute!!.startsWith("display_wait_feedback")) {
                                          intent.putExtra("isFirstLoad", true)
                                        } else {
                                          intent.putExtra("isFirstLoad", false)
                                        }
                                        startActivity(intent)
                                      }
                                    }
                                  } else if (displayExhibit.shopTaskStatus == 1 || displayExhibit.shopTaskStatus == 3) {
                                    // Query carries the access token, shopId and displayTaskId.
                                    // currentTitle is captured by reference, so the page title is
                                    // whatever value that variable holds when the response
                                    // arrives.
                                    val url =
                                      MyConst.url_host + "/h5-mb-collections/qwChenLieFk/#/pages/CldpDetailPage/CldpDetailPage?" +
                                      "accessToken=" + UserManager.getUser().accessToken + "&shopId=" + displayExhibit.shopId + "&displayTaskId=" + displayExhibit.displayTaskId;
                                    TurnUtile.turnWebViewAct(mcontext, currentTitle, url)

                                  } else {
                                    if (data.businessRoute!!.startsWith("display_start")
                                      || data.businessRoute!!.startsWith("display_repulse")
                                      || data.businessRoute!!.startsWith("display_wait_feedback")
                                    ) {
                                      val intent =
                                        Intent(mcontext, ActivityExhibitUpload::class.java)
                                      intent.putExtra("displayTaskId", displayExhibit.displayTaskId)
                                      intent.putExtra("shopId", displayExhibit.shopId)
                                      if (data.businessRoute!!.startsWith("display_start")) {
                                        intent.putExtra("isFirstLoad", true)
                                      } else if (data.businessRoute!!.startsWith("display_wait_feedback")) {
                                        intent.putExtra("isFirstLoad", true)
                                      } else {
                                        intent.putExtra("isFirstLoad", false)
                                      }
                                      startActivity(intent)
                                    } else if (data.businessRoute!!.startsWith("display_feedback")) {
                                      val url =
                                        MyConst.url_host + "/h5-mb-collections/qwChenLieFk/#/pages/CldpDetailPage/CldpDetailPage?" +
                                        "accessToken=" + UserManager.getUser().accessToken + "&shopId=" + displayExhibit.shopId + "&displayTaskId=" + displayExhibit.displayTaskId;
                                      TurnUtile.turnWebViewAct(mcontext, currentTitle, url)
                                    }
                                  }

                                }
                              }

                              override fun onFail() {
                                loading_views.stop()
                                ToastUtil.toast(mcontext, "任务已结束")
                              }

                            })
                          continue
                        }

                        // Matches any segment containing "pkId", with or without a colon. The
                        // request asks for a single row of the PK chart list only to learn the
                        // PK's player count type and status.
                        if (currentMessageTitle.contains("pkId")) {

                          val params =
                            LinkedHashMap<String, String>()
                          params["accessToken"] = UserManager.getUser().accessToken

                          val pkId = currentMessageTitle.replace("pkId:", "")
                          params["pkId"] = pkId

                          // Fixed query values sent with every PK lookup, unrelated to the message
                          // itself.
                          params["playerId"] = "0"
                          params["pageIndex"] = "1"
                          params["indexType"] = "0"
                          params["dateType"] = "1"
                          params["ratel_return_value_formatte"] = "shopguide"
                          params["pageSize"] = "1"

                          loading_views.load(true)
                          ApiUtilKotlin.getData(
                            MyConst.DOMAIN_API,
                            MyConst.URI.PkAbout.LISTSOFCHARTS,
                            params,
                            mcontext,
                            MessagePkInfoResponse::class.java,
                            object : IResponseCall<MessagePkInfoResponse> {
                              override fun onSuccess(response: MessagePkInfoResponse?) {
                                loading_views.stop()
                                if (response?.data != null) {
                                  // This data shadows the message bean inside the callback and
                                  // refers to the PK response.
                                  val data = response.data!!
                                  val playerCountType = data.playerCountType
                                  // playerCountType 1 opens the one-versus-one screen, and any
                                  // other value, including null, opens the ranking screen. Both
                                  // receive the pkId and the pkStatus as a Serializable extra.
                                  if (playerCountType != null && playerCountType == 1) {
                                    val intent = Intent(mcontext, ActivityShow1V1::class.java)
                                    intent.putExtra("id", pkId)
                                    intent.putExtra(
                                      "topHistoryComStr",
                                      data.pkStatus as Serializable?
                                    )
                                    startActivity(intent)
                                  } else {
                                    val intent = Intent(mcontext, ActivityShowRanking::class.java)
                                    intent.putExtra("id", pkId)
                                    intent.putExtra(
                                      "topHistoryComStr",
                                      data.pkStatus as Serializable?
                                    )
                                    startActivity(intent)
                                  }
                                }
                              }

                              // A failed PK lookup only hides the loading view and shows no
                              // message.
                              override fun onFail() {
                                loading_views.stop()

                              }

                            })
                        }
                      }

                      // After the segment scan, a non-empty className on the matched route names
                      // the Activity to open, loaded by Class.forName. Every extra key below is
                      // read from route.parameter, so the route configuration decides both the
                      // target and the key names.
                      if (!TextUtils.isEmpty(route.className)) {
                        val className = route.className!!
                        val c = Class.forName(className)

                        val intent = Intent(mcontext, c)

                        // The title extra is added only when a "title:" segment was found.
                        if (!TextUtils.isEmpty(currentTitle)) {
                          intent.putExtra(route.parameter?.title, currentTitle)
                        }

                        // 文章详情
                        if (!TextUtils.isEmpty(route.parameter?.articleId)) {
                          intent.putExtra(route.parameter?.articleId, id)
                        }

                        // 展陈
                        if (!TextUtils.isEmpty(route.parameter?.displayTaskId)) {
                          intent.putExtra(route.parameter?.displayTaskId, id)
                        } else if (!TextUtils.isEmpty(route.parameter?.activityId)) {
                          intent.putExtra(route.parameter?.activityId, id)
                        } else if (!TextUtils.isEmpty(route.parameter?.questionId)) {
                          intent.putExtra(route.parameter?.questionId, id)
                        } else if (!TextUtils.isEmpty(route.parameter?.examId)) {
                          intent.putExtra(route.parameter?.examId, id)
                        } else if (!TextUtils.isEmpty(route.parameter?.stId)
                          && data.businessRoute?.contains("specialTopic") == true
                        ) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/unifyOperatePc/#/showcases/?&hide_title=1&accessToken=" +
                            UserManager.getUser().accessToken +
                            "&stId=" +
                            id
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("learnPath_detail") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=" +
                            messageTitles[0] +
                            "/id:" +
                            id
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("learnPath_job") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=" +
                            messageTitles[0] +
                            "/id:" +
                            id
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("learnPath_assess") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=" +
                            messageTitles[0] +
                            "/id:" +
                            id
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("learnPath_needJob") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=" +
                            messageTitles[0]
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("learnPath_needAssess") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=" +
                            messageTitles[0]
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("task_survey") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.url_host +
                            "/h5-mb-collections/learnPath/#/pages/index/index?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&stId=" +
                            id +
                            "&taskId=" +
                            messageTitles[0]
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("daily_train") == true) {

                          intent.putExtra(
                            "url",
                            MyConst.DOMAIN +
                            "h5-mb-collections/dailyTrain/?/?" +
                            "accessToken=" +
                            UserManager.getUser().accessToken +
                            "&state=home&hide_title=1"
                          )
                          intent.putExtra("name", currentTitle)

                        } else if (data.businessRoute?.contains("storeinsp_report_detail") == true) {

                          // When DOMAIN_API points at one particular host, the shared
                          // MyConst.DOMAIN_CRUISE_REPORT_API is overwritten, and that change
                          // outlives this screen.
                          if (MyConst.DOMAIN_API.contains("http://test.server.example/")) {
                            MyConst.DOMAIN_CRUISE_REPORT_API =
                              "http://test.server.example:8080/h5-mb-collections"
                          }

                          // Report URL built from CruiseCode.REPORTSERVER with the token and
                          // reportId=id. The same URL serves as the share link, and sharing is
                          // enabled.
                          val reportUrl =
                            StringBuffer().append(CruiseCode.REPORTSERVER)
                              .append("?").append(CruiseCode.ACCESSTOKEN)
                              .append("=").append(UserManager.getUser().accessToken).append("&")
                              .append("reportId=").append(id).toString()
                          intent.putExtra("name", "")
                          intent.putExtra("url", reportUrl)
                          intent.putExtra("myShareUrl", reportUrl)
                          intent.putExtra("sharePicUrl", "")
                          intent.putExtra("intro", "info")
                          intent.putExtra("iscanShare", true)
                        } else if (data.businessRoute?.contains("storeinsp_wait_feedback") != true) {
                          if (data.businessRoute?.contains("storeinsp_question_detail") == true) {
                            intent.putExtra("taskId", id)
                          }
                        }

                        // Starts the target even when none of the branches above added an id or
                        // URL.
                        startActivity(intent)
                      }

                      // An unread item is marked read locally before the server is told. The row
                      // recolours at once even if updateNum fails. A read item changes nothing.
                      if (data.read != true) {
                      data.read = true
                      // A full data-set refresh redraws every row, so this one switches to the
                      // read colours.
                      bindingUtil.listView.kotAdapter.notifyDataSetChanged()

                      data.messageId?.let { messageId ->
                        updateNum(messageId)
                      }

                      // A null count stays null. For example, a count of 3 becomes 2.
                      FragmentMessage.Route.messageNum = FragmentMessage.Route.messageNum?.minus(1)
                      val messageNum =
                        EventMessageNum()
                      messageNum.messageNum = FragmentMessage.Route.messageNum
                      // Two events go out: one carries the new count and one is a bare update
                      // signal. Both are tagged with this class name.
                      EventUtil.sendMessage(messageNum, javaClass.name)
                      EventUtil.sendMessage(
                        EventMessageUpdateNum(),
                        javaClass.name
                      )
                      }
                      // Ends the tap after the first route whose uri matched, so later routes are
                      // never checked.
                      return@setOnClickListener
                    }
                  }
                }
              }
            }
          }
        })

    bindingUtil.listView.kotAdapter = adapter

    val intent: Intent = intent

    // The launching screen must supply "sortType", because a missing extra throws here.
    sortType = intent.getStringExtra("sortType")!!

    // Stopped by whichever loadData callback runs first.
    loading_views.load(false)

    // Maps the four known sortType values to Chinese screen titles.
    when (sortType) {
      array[0] -> title = "工作事项"
      array[1] -> title = "学习提醒"
      array[2] -> title = "活动公告"
      array[3] -> title = "系统消息"
    }

    loadData(true)

  }

  /**
   * Reports one message as read to the message service. Neither callback does anything, because
   * the row, the count and the events were already updated by the tap handler.
   */
  fun updateNum(messageId: String) {

    val params =
      LinkedHashMap<String, String>()
    params["accessToken"] = UserManager.getUser().accessToken
    params["messageId"] = messageId

    ApiUtilKotlin.getData(
      MyConst.Message + "/",
      MyConst.URI.message.UPDATEREADSTATUS,
      params,
      mcontext,
      JsonObject::class.java,
      object : IResponseCall<JsonObject> {
        override fun onFail() {


        }

        override fun onSuccess(response: JsonObject?) {
        }

      })
  }


  /**
   * Requests one page of this category. isRefresh true restarts at page 1 and replaces the list,
   * and false appends the next page.
   */
  fun loadData(isRefresh: Boolean) {

    val params =
      LinkedHashMap<String, String>()
    // Requires a non-null access token on the current user.
    params["accessToken"] = UserManager.getUser().accessToken!!

    // Example: after pages 1 and 2 have loaded, nowPage is 2 and a load-more sends nowPage=3. If
    // that fails, onFail puts it back to 2, so the next load-more asks for 3 again.
    if (isRefresh) nowPage = 1 else nowPage++
    params["nowPage"] = "${nowPage}"
    params["pageSize"] = "${pageSize}"
    params["sortType"] = "${sortType}"

    ApiUtilKotlin.getData(
      MyConst.Message + "/",
      MyConst.URI.message.GETCENTERLIST,
      params,
      this,
      MessageDataResponse::class.java,
      object : IResponseCall<MessageDataResponse> {
        // Always ends the refresh spinner and the loading view, whether or not the response has
        // data.
        override fun onSuccess(response: MessageDataResponse?) {
          bindingUtil.swipeRefresh.isRefreshing = false
          loading_views.stop()

          // On refresh the list is cleared before anything is appended, so a null response or null
          // data leaves it empty.
          if (isRefresh) {
            listData.clear()
          }

          response?.let { it1 ->
            if (it1.data != null) {
              // Hands the page rows and the page size to the list before they are appended to
              // listData.
              bindingUtil.listView.initRecyclerView(
                isRefresh,
                it1.data.list,
                pageSize
              )

              response.data.list?.let {
                listData.addAll(it)
              }
            }
          }

          bindingUtil.listView.kotAdapter.notifyDataSetChanged()

          // An empty result shows the placeholder and hides the whole swipe layout. Any rows bring
          // the list back.
          if (listData.size != 0) {
            no_content_view.visibility = View.GONE
            bindingUtil.swipeRefresh.visibility = View.VISIBLE
          } else {
            no_content_view.visibility = View.VISIBLE
            bindingUtil.swipeRefresh.visibility = View.GONE
          }
        }

        // Leaves listData untouched and undoes the page increment of a failed load-more.
        override fun onFail() {
          bindingUtil.swipeRefresh.isRefreshing = false
          loading_views.stop()
          if (!isRefresh) nowPage--
        }

      })
  }

  /**
   * Required by BaseActivity, and this screen handles no clicks through it.
   */
  override fun onClick(v: View?) {

  }

  /**
   * Restarts at page 1 and replaces the list.
   */
  override fun onRefresh() {
    // 下拉刷新
    loadData(true)
  }

  /**
   * Appends the page after nowPage.
   */
  override fun onFootViewRefresh() {
    // 上拉刷新
    loadData(false)
  }
}
