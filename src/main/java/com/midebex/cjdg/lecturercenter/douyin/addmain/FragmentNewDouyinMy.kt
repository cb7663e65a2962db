/*
 * Shows a lecturer's profile page: a four-cell grid of counts, a follow or edit button, and two
 * tabbed child fragments for works and likes. lazyLoad starts the first request once the fragment
 * is prepared and visible. getDouyinMySelfDetails then fills mydata, listtitle and listVideo from
 * the response and sets bean, which the click handlers, addOrDelFans and getDelete read
 * afterwards. EventBus delivers deletion and edit events after initView registers the fragment.
 * Pull-to-refresh and results from the follow list screens both reload the same data with
 * clearing.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.AdapterDouyinMyDataBinding
import com.midebex.cjdg.databinding.FragmentNewDouyinMyBinding
import com.midebex.cjdg.info.LectureUserInfoBean
import com.midebex.cjdg.lecturercenter.LectureRequestEntity
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelFans2
import com.midebex.cjdg.lecturercenter.douyin.task.TaskFocusLecture2
import com.midebex.cjdg.pkactivity.RefreshData
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentNewDouyinMy : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var databind: FragmentNewDouyinMyBinding
    lateinit var fragmentPagerAdapter: FragmentPagerAdapterUtil
    /**
     * Set only when an unfollow is sent from this page; onPause then posts SendMessageHaveData if
     * the flag ended at 0 or 3.
     */
    var isFocus = false
    /**
     * Becomes true after the first response arrives, whether or not it succeeded, so lazyLoad
     * never starts a second request.
     */
    var isRequest = false
    var selectPos: Int = 0// 记录当前选中的标签页
    /**
     * Backs the count grid; each successful load appends four cells in the order likes, focus,
     * fans, gold, and the adapter reads them by position.
     */
    val mydata: MutableList<DouYInMyDataNum> = ArrayList()
    /**
     * Comes from the arguments and falls back to the logged-in user's sysUserId in initView;
     * comparing it with that id decides whether this is the user's own page.
     */
    var userId: String? = ""
    /**
     * Lecturer id from the arguments, replaced by result.lecturerId after each successful load;
     * sent as the id query parameter only when not empty.
     */
    var lecrid: String? = ""
    var from: Int? = 0
    /**
     * Tab titles, index 0 for works and 1 for likes, each a prefix plus a count; listVideo holds
     * the matching child fragments at the same indices.
     */
    val listtitle: MutableList<String> = ArrayList()
    val listVideo: MutableList<BaseFragment> = ArrayList()

    /**
     * These category labels double as keys: itemClickListern picks its action by comparing a
     * clicked cell's name with them.
     */
    @JvmField
    val GETLIKE = "获赞"

    @JvmField
    val GETFOCUS = "关注"

    @JvmField
    val FANCES = "粉丝"

    @JvmField
    val GETGOLD = "获赏金币"

    /**
     * Tab prefixes end in two spaces, and getDelete strips exactly this prefix before parsing the
     * remaining count.
     */
    @JvmField
    val WORKNUM = "作品  "

    @JvmField
    val LIKENUM = "点赞  "
    /**
     * Holds the last successfully loaded profile, including the follow flag that addOrDelFans
     * changes locally.
     */
    lateinit var bean: LectureUserInfoBean
    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_new_douyin_my, null, false)
        return databind.root
    }

    override fun initView(v: View?) {
        // getDelete and onEventMainThread receive events only after this registration.
        EventBus.getDefault().register(this)
        userId = arguments?.getString("userId")
        lecrid = arguments?.getString("lecrid")
        from = arguments?.getInt("from", 0)
        if (from == 1) {
            databind.titleLay.visibility = View.GONE
        }
        // An empty or missing userId argument means the page shows the logged-in user.
        if (TextUtil.isEmpty(userId)) {
            val user = UserManager.getUser()
            userId = user.sysUserId
        }
        // Each cell binds straight from mydata by position, so the grid changes only after mydata
        // is changed and notifyDataSetChanged is called.
        val adapter = CommonAdapter(
                mydata,
                R.layout.adapter_douyin_my_data,
                object : CommonAdapter.DataInit {
                    override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                        val dbinding = viewDataBinding as AdapterDouyinMyDataBinding
                        dbinding.data = mydata[postion]
                        dbinding.root.setOnClickListener { itemClickListern(mydata[postion]) }
                    }
                })
        // Four columns, one per count cell, so all four counts sit in a single row.
        databind.recyclerFocus.layoutManager = GridLayoutManager(activity, 4)
        databind.recyclerFocus.kotAdapter = adapter
        val user = UserManager.getUser()
        // On one's own page the follow button is hidden and the edit button shown; on anyone
        // else's page it is the reverse.
        if (user.sysUserId == userId) {
            databind.ivFocus.visibility = View.GONE
            databind.editOnselfInfo.visibility = View.VISIBLE
        } else {
            databind.ivFocus.visibility = View.VISIBLE
            databind.editOnselfInfo.visibility = View.GONE
        }
        databind.ivFocus.setOnClickListener {
            // databind.data is set together with bean in a successful load, so a click before the
            // first load does nothing.
            if (databind.data != null) {
                addOrDelFans(bean.fansFlag)
            }
        }
        databind.editOnselfInfo.setOnClickListener {
            val intent =
                Intent(activity, ActivityDouyinUserInfoEdit::class.java)
            // The current description text is passed on for editing; the edited text comes back
            // through EventDouyinInfoEdit.
            intent.putExtra("edit", databind.tvInputOnself.text.toString())
            intent.putExtra("lecturerId", lecrid)
            startActivity(intent)
        }
        databind.title.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        databind.swipRefresh.setOnRefreshListener(this)
        databind.swipRefresh.isEnabled = true
        // Pull-to-refresh works only while the app bar is fully expanded; collapsed and in-between
        // states turn it off, so the gesture applies only at the top of the page.
        databind.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> databind.swipRefresh.isEnabled = true
                    State.COLLAPSED -> databind.swipRefresh.isEnabled = false
                    else -> databind.swipRefresh.isEnabled = false
                }
            }
        })

        // Built over listtitle and listVideo, which are empty here and filled only by a successful
        // load.
        fragmentPagerAdapter = FragmentPagerAdapterUtil(childFragmentManager, listtitle, listVideo)
        databind.viewpager.adapter = fragmentPagerAdapter
        /**
         * 页面改变时记录选中位置
         */
        databind.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // selectPos is passed to every setUpTabBadge call so the badges keep the currently
            // selected tab.
            override fun onPageSelected(position: Int) {
                selectPos = position
            }
        })
        databind.tablayout.setupWithViewPager(databind.viewpager)
        databind.tablayout.setTextColor(Color.parseColor("#999999"), Color.parseColor("#ffffff"))
        databind.tablayout.setBold(true)
        // The strip stays hidden with two empty tabs; only a successful load makes it visible.
        databind.tablayout.visibility = View.GONE
        databind.tablayout.initTab()
        databind.tablayout.addTab(databind.tablayout.newTab())
        databind.tablayout.addTab(databind.tablayout.newTab())
    }

    /**
     * 请求讲师个人详情
     * @param needclear 是否清空已有数据
     */
    private fun getDouyinMySelfDetails(needclear: Boolean) {
        // Parameters keep insertion order: accessToken first, then userId and id only when each is
        // non-empty.
        val map = LinkedHashMap<String, String>()
        val user = UserManager.getUser()
        map["accessToken"] = user.accessToken
        if (userId != null && !TextUtil.isEmpty(userId)) {
            map["userId"] = userId!!
        }
        if (lecrid != null && !TextUtil.isEmpty(lecrid)) {
            map["id"] = lecrid!!
        }
        // init runs before queryAssignShop is used, on every request.
        HttpUtilsRetrofit.init()
        HttpUtilsRetrofit.queryAssignShop
            .getDataForGet(MyConst.URI.DouYin().GETLECTURE, map)
            .enqueue(DouYinMySelfDetailsCallback(object :
                HttpRequestResult<LectureUserInfoBean>() {
                override fun resultBack(result: LectureUserInfoBean?, needClear: Boolean) {
                    // Runs on success and failure alike: the loading view and spinner stop and
                    // isRequest is set even for a null result, so lazyLoad does not retry a failed
                    // first load.
                    loading_views.stop()
                    databind.swipRefresh.isRefreshing = false
                    isRequest = true
                    // Clearing happens before the null check, so with needClear a failed reload
                    // still empties all three lists while bean keeps the older profile.
                    if (needClear) {
                        listtitle.clear()
                        listVideo.clear()
                        mydata.clear()
                    }
                    if (result != null) {
                        databind.data = result
                        val getlike = DouYInMyDataNum()
                        val getfocus = DouYInMyDataNum()
                        val fances = DouYInMyDataNum()
                        val getgold = DouYInMyDataNum()
                        getlike.name = GETLIKE
                        // Each count is 0 when its string is empty, otherwise parsed as a decimal
                        // int; for example likeNum "12" gives a cell named GETLIKE with num 12.
                        getlike.num = if (TextUtil.isEmpty(result.likeNum)) {
                            0

                        } else {
                            Integer.parseInt(result.likeNum)

                        }
                        mydata.add(getlike)
                        getfocus.name = GETFOCUS
                        getfocus.num = if (TextUtil.isEmpty(result.focusNum)) {
                            0

                        } else {
                            Integer.parseInt(result.focusNum)

                        }
                        mydata.add(getfocus)
                        fances.name = FANCES
                        fances.num = if (TextUtil.isEmpty(result.fansNum)) {
                            0

                        } else {
                            Integer.parseInt(result.fansNum)

                        }
                        mydata.add(fances)
                        getgold.name = GETGOLD
                        getgold.num = if (TextUtil.isEmpty(result.rewardNum)) {
                            0

                        } else {
                            Integer.parseInt(result.rewardNum)

                        }
                        mydata.add(getgold)
                        databind.recyclerFocus.kotAdapter?.notifyDataSetChanged()
                        // After clearing, listtitle is empty and the else branch appends both
                        // titles; the index branch runs only when the lists were kept, replacing
                        // titles 0 and 1 in place. For example courseNum "5" and an empty
                        // evaluateNum give WORKNUM followed by 5 and LIKENUM followed by 0.
                        if (listtitle.size > 0) {
                            listtitle[0] = WORKNUM + if (TextUtil.isEmpty(result.courseNum)) {
                                0

                            } else {
                                Integer.parseInt(result.courseNum)

                            }
                            listtitle[1] = LIKENUM + if (TextUtil.isEmpty(result.evaluateNum)) {
                                0

                            } else {
                                Integer.parseInt(result.evaluateNum)

                            }
                        } else {
                            listtitle.add(WORKNUM + if (TextUtil.isEmpty(result.courseNum)) {
                                0

                            } else {
                                Integer.parseInt(result.courseNum)

                            })
                            listtitle.add(LIKENUM + if (TextUtil.isEmpty(result.evaluateNum)) {
                                0

                            } else {
                                Integer.parseInt(result.evaluateNum)

                            })
                        }
                        // Two new child fragments are appended on every successful load, each
                        // given the result's lecturer id and the current userId.
                        listVideo.add(fragmentNewinstance(FragmenDouYinMyWorks(), result.lecturerId))
                        listVideo.add(fragmentNewinstance(FragmenDouYinMyLikes(), result.lecturerId))
                        // Later follow, unfollow and list requests use this id from the response.
                        lecrid = result.lecturerId
                        bean = result
                        fragmentPagerAdapter.notifyDataSetChanged()
                        // The description line is hidden only when it is empty and the page
                        // belongs to someone else; the owner always sees it, even when empty.
                        if (TextUtil.isEmpty(result.lecturerDes) && UserManager.getUser().sysUserId != userId) {
                            databind.tvInputOnself.visibility = View.GONE
                        } else {
                            databind.tvInputOnself.visibility = View.VISIBLE
                        }
                        databind.tablayout.visibility = View.VISIBLE
                        databind.tablayout.tabMode = TabLayout.MODE_FIXED
                        databind.tablayout.tabGravity = TabLayout.GRAVITY_FILL
                        // One badge per child fragment: title i goes to tab i, and selectPos marks
                        // the selected page.
                        for (i in 0 until listVideo.size) {
                            databind.tablayout.setUpTabBadge(listtitle[i], i, false, selectPos)
                        }
                    }
                }
            }, needclear))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDelete(deleteVideo: DeleteVideo) {
        // Requires bean, which is set only after a successful load. Each deletion lowers the shown
        // tab count by one, e.g. "作品  5" becomes "作品  4".
        if (databind.viewpager.currentItem == 0) {
            listtitle[0] = WORKNUM + if (TextUtil.isEmpty(bean.getCourseNum())) {
                0

            } else {
                // The count is parsed back out of the shown title rather than taken from bean, so
                // repeated deletions keep counting down; bean's count only decides whether an
                // empty value yields 0.
                Integer.parseInt(listtitle[0].removePrefix(WORKNUM)) - 1

            }

        } else {
            listtitle[1] = LIKENUM + if (TextUtil.isEmpty(bean.getEvaluateNum())) {
                0

            } else {
                Integer.parseInt(listtitle[1].removePrefix(LIKENUM)) - 1

            }
        }
        // The pager is notified first, then every tab badge is redrawn with the updated titles.
        fragmentPagerAdapter.notifyDataSetChanged()
        for (i in 0 until listVideo.size) {
            databind.tablayout.setUpTabBadge(listtitle[i], i, false, selectPos)
        }
    }

    /**
     * Puts lecrid and this fragment's userId into the given fragment's arguments and returns that
     * same instance.
     */
    fun fragmentNewinstance(fragment: BaseFragment, lecrid: String): BaseFragment {
        val bundle = Bundle()
        bundle.putString("lecrid", lecrid)
        bundle.putString("userId", userId)
        fragment.arguments = bundle
        return fragment
    }

    override fun lazyLoad() {
        // Loads at most once: isRequest blocks after the first response, and a non-empty listtitle
        // also blocks. The first load clears the lists and calls loading_views.load(false).
        if (isPrepared && isVisible && !isRequest && listtitle.size <= 0) {
            loading_views.load(false)
            getDouyinMySelfDetails(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches on the cell's name. Likes open the like list; focus and fans open the same list
     * screen with type 1 or 2; gold opens reward details only on one's own page. Each path first
     * checks effectiveFlag and stops if it is true.
     */
    fun itemClickListern(data: DouYInMyDataNum) {
        if (data.name == GETLIKE) {
            if (effectiveFlag) {
                return
            }
            val intent = Intent(activity, ActivityDouyinFansListData::class.java)
            intent.putExtra("lecturerId", lecrid)
            intent.putExtra("type", "like")
            intent.putExtra("title", "获赞")
            startActivity(intent)
        } else if (data.name == GETFOCUS) {
            if (effectiveFlag) {
                return
            }
            val intent = Intent(activity, ActivtyDouYinSearchFocusAndFans::class.java)
            // Reads bean, which is set only after a successful load.
            intent.putExtra("title", bean.cjdgNickName)
            intent.putExtra("type", 1)
            intent.putExtra("focusNum", bean.focusNum)
            intent.putExtra("fansNum", bean.fansNum)
            intent.putExtra("lectureId", bean.lecturerId)
            intent.putExtra("userId", userId)
            // Request code 33 is matched in onActivityResult so that follow changes made on that
            // screen can trigger a reload.
            startActivityForResult(intent, 33)
        } else if (data.name == FANCES) {
            if (effectiveFlag) {
                return
            }
            val intent = Intent(activity, ActivtyDouYinSearchFocusAndFans::class.java)
            intent.putExtra("title", bean.cjdgNickName)
            intent.putExtra("type", 2)
            intent.putExtra("focusNum", bean.focusNum)
            intent.putExtra("fansNum", bean.fansNum)
            intent.putExtra("lectureId", bean.lecturerId)
            intent.putExtra("userId", userId)
            startActivityForResult(intent, 33)
        } else if (data.name == GETGOLD) {
            val user = UserManager.getUser()
            if (user.sysUserId == userId) {
                if (effectiveFlag) {
                    return
                }
                val intent =
                    Intent(context, ActivityLectureRewardDetail::class.java)
                intent.putExtra("DOUYIN", true)
                startActivity(intent)
            }
        }
    }

    /**
     * 接收关注或取消后刷新页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only for request 33 with a returned refresh extra of true; a missing
        // intent or a false extra changes nothing.
        if (requestCode == 33) {
            if (data != null) {
                val refresh = data.getBooleanExtra("refresh", false)
                if (refresh) {
                    // This reload uses load(true), while the first load from lazyLoad uses
                    // load(false).
                    loading_views.load(true)
                    getDouyinMySelfDetails(true)
                }
            }
        }
    }

    /**
     * Reads effectiveFlag from the host when it is an ActivityDouyinMain. A value of 1 shows a
     * toast and returns true; any other value or any other host returns false. Each read is
     * evaluated anew, so the toast can appear on every click.
     */
    val effectiveFlag: Boolean
        get() {
            var flag = 0
            if (activity is ActivityDouyinMain) {
                flag = (activity as ActivityDouyinMain?)!!.effectiveFlag
            }
            if (flag == 1) {
                ToastUtil.toast(activity, R.string.tv_text_account_lock_by_admin)
                return true
            }
            return false
        }

    @Subscribe
    fun onEventMainThread(infoEdit: EventDouyinInfoEdit) {
        // Puts the edited description into the profile text without a reload.
        databind.tvInputOnself.setText(infoEdit.edit)
    }

    /**
     * fansFlag 0 or 3 sends a follow task and moves 0 to 1 and 3 to 2. Any other value sends an
     * unfollow and moves 1 to 0 and any other value to 3, so 2 becomes 3. The flag changes as soon
     * as the task starts, without waiting for its result, and rebinding bean redraws the button.
     */
    private fun addOrDelFans(fansflag: Int) {
        if (fansflag == 0 || fansflag == 3) {
            val lectureTask = TaskFocusLecture2()
            val lecturerRequestEntity = LectureRequestEntity()
            lecturerRequestEntity.id = lecrid
            lecturerRequestEntity.userId = userId
            lectureTask.entity = lecturerRequestEntity
            lectureTask.startTaskPool()
            if (fansflag == 0) {
                bean.fansFlag = 1
            } else {
                bean.fansFlag = 2
            }

        } else {
            // Only an unfollow sets isFocus, which onPause reads.
            isFocus = true
            val delFans = TaskDelFans2()
            delFans.id = lecrid
            delFans.userId = userId
            delFans.startTaskPool()
            if (fansflag == 1) {
                bean.fansFlag = 0
            } else {
                bean.fansFlag = 3
            }
        }
        databind.data = bean
    }

    override fun onPause() {
        // Posts the event only when an unfollow happened on this page and the flag still shows not
        // followed, that is 0 or 3.
        if (isFocus && (bean.fansFlag == 0 || bean.fansFlag == 3)) {
            EventBus.getDefault().post(SendMessageHaveData(FragmentNewDouyinMy::class.java.name, 1))
        }
        super.onPause()
    }
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads with clearing and also posts RefreshData on the default EventBus to its other
     * subscribers.
     */
    override fun onRefresh() {
        getDouyinMySelfDetails(true)
        EventBus.getDefault().post(RefreshData())
    }
}
