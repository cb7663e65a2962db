/*
 * Hosts a tabbed question-and-answer screen whose pages are FragmentQaListDeppon instances held in
 * the shared fragments list, which the inner pager adapter reads directly. loadData starts
 * TaskGetTagList with this fragment, and onTagsBack builds the pages from a tag list in a fixed
 * order: an optional home page, then an "all" page, then one page per tag. The companion flags
 * needRefresh and replayId are read and cleared in onResume to refresh the first page and flag the
 * matching tag page. The fragment registers on the event bus in initView and unregisters in
 * onDestroy; medal events trigger a request whose result shows a dialog.
 */
package com.midebex.cjdg.main.deppon

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.IResponseCallback
import com.midebex.cjdg.info.InfoTags
import com.midebex.cjdg.info.ModuleInfo
import com.midebex.cjdg.info.QaUserPriviRangeBean
import com.midebex.cjdg.main.deppon.bean.EventDialogShowCircleNew
import com.midebex.cjdg.main.deppon.bean.ShowQaDialogInfo
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo
import com.midebex.cjdg.main.deppon.qa.FragmentQaListDeppon
import com.midebex.cjdg.main.deppon.tasknet.TaskGetQaShowDialog
import com.midebex.cjdg.main.deppon.view.QaDialogShowInfo
import com.midebex.cjdg.main.search.ActivityWholeSearch
import com.midebex.cjdg.qa.TaskGetTagList
import com.midebex.cjdg.util.EventUtil
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.CircleImageView
import com.midebex.cjdg.view.IconTextView
import com.midebex.cjdg.view.MyNightTabLayout
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import kotlin.jvm.JvmField

import net.tsz.afinal.annotation.view.ViewInject

import org.greenrobot.eventbus.Subscribe

/*
 * 问答页fragment
 */
class FragmentDepponQuestion : BaseFragment(), View.OnClickListener {
    /**
     * The ViewInject fields are bound to the views with these ids; initView dereferences them with
     * !!, so each id must exist in the inflated layout.
     */
    @ViewInject(id = R.id.itv_back)
    var itv_back: IconTextView? = null

    @ViewInject(id = R.id.head_icon, click = "onClick")
    val head_icon: CircleImageView? = null

    @ViewInject(id = R.id.tabLayout)
    val tabLayout: MyNightTabLayout? = null

    @ViewInject(id = R.id.frame_layout)
    val frame_layout: FrameLayout? = null

    @ViewInject(id = R.id.parent_view)
    val parent_view: CoordinatorLayout? = null

    @ViewInject(id = R.id.bbb_search)
    var bbb_search: RelativeLayout? = null

    var pagerAdapter: MyFragmentPagerAdapter? = null
    var viewPager: ViewPager? = null // 持有的viewpager
    /**
     * lazyLoad only starts a reload while this list is empty.
     */
    val list: MutableList<ModuleInfo> = ArrayList()
    /**
     * Index 0 is the home page when one was built, otherwise the "all" page; the adapter's
     * positions are these indices.
     */
    val fragments: MutableList<FragmentQaListDeppon> = ArrayList<FragmentQaListDeppon>() // fragmnets
    /**
     * Updated by the page listener in initView and used by onPause to pick the visible page.
     */
    var currentPage = 0 // 当前处于哪一页
    /**
     * Cleared by lazyLoad before it loads, so a second lazyLoad cannot start another load while
     * this stays false.
     */
    var hasComplete = true

    val listQaType: MutableList<QaUserPriviRangeBean> = ArrayList<QaUserPriviRangeBean>()
    /**
     * onTagsBack appends to this list, so a tag's index here is used to find its page in onResume.
     */
    val infoTagses: MutableList<InfoTags> = ArrayList()

    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deppon_question, null)
    }

    override fun initView(childView: View?) {
        // The ViewPager comes from a separate layout and is placed inside frame_layout, not from
        // the fragment's own layout.
        val extera = LayoutInflater.from(activity).inflate(R.layout.activity_qa_viewpager, null)
        viewPager = extera.findViewById(R.id.view_pager) as ViewPager?
        ViewUtile.setHeadIcon(activity, head_icon, UserManager.getUser().headPic)
        frame_layout!!.addView(extera)
        // childFragmentManager is used because the pages are nested inside this fragment.
        pagerAdapter = MyFragmentPagerAdapter(childFragmentManager)
        viewPager!!.adapter = pagerAdapter
        tabLayout!!.setupWithViewPager(viewPager)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        tabLayout.initTab()
        bbb_search!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(getActivity(), ActivityWholeSearch::class.java)
                startActivity(intent)
            }
        })
        itv_back!!.setOnClickListener(this)
        head_icon!!.setOnClickListener(this)
        // Registration is needed for onEventMainThread to receive medal events.
        EventUtil.register(this)
        // The tag list is requested at once, so lazyLoad only loads again while list is empty.
        loadData()
    }

    override fun lazyLoad() {
        // All four must hold: views ready, fragment visible, no load in progress, and nothing
        // loaded yet.
        if (isPrepared && isVisible && hasComplete && list.size <= 0) {
            hasComplete = false
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is static, so any screen can request a refresh; it is cleared first so that
        // one request is handled once.
        if (needRefresh) {
            needRefresh = false
            if (fragments.size > 0) {
                if (viewPager != null) {
                    // The first page is refreshed 400 ms after resuming, through the ViewPager's
                    // message queue.
                    viewPager!!.postDelayed(object : Runnable {
                        override fun run() {
                            fragments[0].onRefresh()
                        }
                    }, 400)
                }
            }
            if (!TextUtil.isEmpty(replayId)) {
                var i = 0
                val l = infoTagses.size
                while (i < l) {
                    val tag = infoTagses[i]
                    // The page for tag i follows the "all" page and any leading home page; the
                    // bound check skips tags with no page at that slot.
                    if (replayId == tag.relTypeId) {
                        // Example: with a home page at index 0, tag 0 maps to page 2; without one,
                        // it maps to page 1.
                        val j = i + if (fragments.firstOrNull()?.arguments?.getString("homeType") == "1") 2 else 1
                        if (j < fragments.size) {
                            val qa = fragments[j]
                            qa.needRefresh = true
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * 获取标签列表
     */
    fun loadData() {
        TaskGetTagList(this, "1").start()
    }

    /**
     * 刷新操作
     */
    fun refresh() {
        // The pager returns to page 0 before that page is refreshed, so the user sees the reloaded
        // list.
        viewPager!!.currentItem = 0
        if (fragments.size > 0) {
            fragments[0].mainrefresh()
        }
    }

    /**
     * 加载模块的二级分类
     *
     * @param infoTagses
     */
    fun onTagsBack(infoTagses: List<InfoTags>?) {
        // The loading view is stopped even when the tag list is null, so a failed load still ends
        // the spinner.
        loading_views!!.stop()
        if (infoTagses != null) {
            this.infoTagses.addAll(infoTagses)
            // Tabs and pages are cleared before rebuilding, so repeated callbacks do not stack
            // pages.
            tabLayout!!.removeAllTabs()
            fragments.clear()
            var i = 0
            val l = infoTagses.size
            while (i < l) {
                val t = infoTagses[i]
                // A home page is added only when a tag's dutyUser contains the current user's
                // sysUserId; the break limits it to one page, using the first matching tag's id.
                if (!TextUtils.isEmpty(t.dutyUser) && !TextUtils.isEmpty(UserManager.getUser().sysUserId) && t.dutyUser.contains(UserManager.getUser().sysUserId)) {
                    tabLayout!!.addTab(tabLayout.newTab())
                    val huizhong = newInstance(resources.getString(R.string.tv_text_home_page), t.relTypeId, "1")
                    fragments.add(huizhong)
                    break
                }
                i++
            }
            tabLayout!!.addTab(tabLayout.newTab())
            // The "all" page uses tagId "0" and no homeType.
            val allF = newInstance(getContent(R.string.all), "0", null)
            fragments.add(allF)
            var j = 0
            val k = infoTagses.size
            while (j < k) {
                val tag = infoTagses[j]
                fragments.add(newInstance(tag.typeName, tag.relTypeId, null))
                j++
            }
            // Since getItemPosition returns POSITION_NONE, this recreates every page from the new
            // list.
            pagerAdapter!!.notifyDataSetChanged()
            var m = 0
            val n = fragments.size
            while (m < n) {
                val qa = fragments[m]
                // Each tab's badge is set up from its page title at the same index.
                tabLayout!!.setUpTabBadge(qa.head_title, m, false)
                m++
            }
            viewPager!!.currentItem = 0

            tabLayout!!.getTabAt(0)!!.select()
            tabLayout!!.visibility = View.VISIBLE
            // Example: home, all and three tags make 5 pages and scroll; all plus three tags make
            // 4 and fill the width.
            if (fragments.size > 4) {
                tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout!!.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                tabLayout!!.tabMode = TabLayout.MODE_FIXED
                tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // j is always 1, so the check needs at least one page and a currentPage inside the list
        // before the visible page is paused.
        val j = 0.coerceAtLeast(1)
        val k = fragments.size
        if (j <= k && currentPage < k) {
            fragments[currentPage].onPause()
        }
    }

    /**
     * Every method reads the outer fragments list, so the adapter always reflects its current
     * contents.
     */
    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragments.get(position).head_title
        }

        // 返回POSITION_NONE，notifyDataSetChanged时重新创建各页
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * The arguments carry the tag id and homeType; homeType "1" marks the home page, which
     * onResume checks to compute page offsets.
     */
    fun newInstance(title: String?, tagId: String?, homeType: String?): FragmentQaListDeppon {
        val fragment = FragmentQaListDeppon()
        val bundle = Bundle()
        bundle.putString("tagId", tagId)
        bundle.putString("homeType", homeType)
        fragment.arguments = bundle
        fragment?.head_title = title
        return fragment
    }

    /**
     * Both itv_back and head_icon use this listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.head_icon -> {
                val in_my = Intent(activity, ActivityDepponMy::class.java)
                in_my.putExtra("name", "我的")
                startActivity(in_my)
            }
            // Back is handled only when the host is ActivityDouyinQuestion; in any other host the
            // tap does nothing.
            R.id.itv_back -> if (activity is ActivityDouyinQuestion) {
                (activity as ActivityDouyinQuestion).onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, mIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, mIntent)
        if (mIntent != null) {
            // Only result code 104 with a non-null tagId refreshes page 0 and switches to it; the
            // tagId value is not used otherwise.
            if(104 == resultCode){
                // 刷新第一页的fragment
                val tagId = mIntent.getStringExtra("tagId")
                if(tagId != null ){
                    if(fragments[0] != null){
                        fragments[0].onRefresh()
                    }
                    viewPager!!.currentItem = 0
                }
            }
        }
    }

    companion object {
        @JvmField
        var needRefresh = false

        @JvmField
        var replayId = ""
    }

    /**
     * 接收事件后请求勋章弹窗信息
     *
     * @param circleNew
     */
    @Subscribe
    fun onEventMainThread(circleNew: EventDialogShowCircleNew) {
        // The event's medal type selects which dialog information is requested.
        val task = TaskGetQaShowDialog(circleNew.medal_type)
        task.setiResponseCallback(object :IResponseCallback<BaseDepponInfo<MutableList<ShowQaDialogInfo>?>>{
            override fun responseCallback(what: Int, info: BaseDepponInfo<MutableList<ShowQaDialogInfo>?>?) {
                onQaShowDialogBack(info)
            }
        })
        task.startTaskPool()
    }

    /**
     * 弹出勋章信息对话框
     */
    private fun onQaShowDialogBack(dataBean: BaseDepponInfo<MutableList<ShowQaDialogInfo>?>?) {
        // Only the first entry is shown; a failed, null or empty result shows nothing.
        if (dataBean != null && dataBean.isSuccess) {
            val list = dataBean.result
            if (list != null) {
                if (list.size > 0) {
                    val info: ShowQaDialogInfo = list[0]
                    // activity!! throws if the fragment is detached when the response arrives.
                    val qaDialogShowInfo = QaDialogShowInfo(activity!!)
                    qaDialogShowInfo.setmTitle(info.name)
                    qaDialogShowInfo.setmInfo(info.medal_desc)
                    qaDialogShowInfo.setmType_img(info.medal_url)
                    qaDialogShowInfo.show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the event-bus subscription made in initView.
        EventUtil.unregister(this)
    }
}
