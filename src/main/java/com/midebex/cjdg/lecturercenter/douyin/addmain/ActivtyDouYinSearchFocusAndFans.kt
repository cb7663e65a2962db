/*
 * Shows a lecturer's follow list and fans list as two tabs of a view pager, with each tab title
 * carrying its count. setContent inflates the binding that every later step reads, so it must run
 * before initView. initView takes the ids and starting counts from the intent, then builds both
 * fragments with the same lectureId and userId arguments. After that, setFocusNum and setFansNum
 * rewrite the tab titles. On back press, the activity returns a refresh result if either fragment
 * reports an operation.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityDouyinFocusFansBinding
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil
import com.google.android.material.tabs.TabLayout

import kotlin.jvm.JvmField

class ActivtyDouYinSearchFocusAndFans : BaseActivity() {

    lateinit var databind: ActivityDouyinFocusFansBinding
    lateinit var fragmentPagerAdapter: FragmentPagerAdapterUtil
    private lateinit var framentFocus: FragmentFocusList
    private lateinit var framentfans: FragmentFansList
    var isFirstRequest: Boolean = false
    var selectItem: Int = 0
    var type: Int = 0 //type 为 1 时显示关注页，否则显示粉丝页
    private val listtitle = ArrayList<String>()
    private val listFragments = ArrayList<BaseFragment>()
    var lectureId: String = ""
    var userId: String = ""
    /**
     * Starting counts arrive as strings. setFocusNum parses focusNum with toInt, so a non-numeric
     * value would throw there.
     */
    var focusNum: String = "0"
    var fansNum: String = "0"
    @JvmField
    val GETFOCUS: String = "关注"
    @JvmField
    val FANCES: String = "粉丝"
    override fun setContent() {
        var window: Window = this.window
        window.statusBarColor = resources.getColor(R.color.douyin_back_color)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_douyin_focus_fans)
    }

    override fun onClick(v: View?) {

    }

    override fun initView() {
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        var title: String? = intent.getStringExtra("title")
        type = intent.getIntExtra("type", 0)
        focusNum = intent.getStringExtra("focusNum")
        fansNum = intent.getStringExtra("fansNum")
        this.lectureId = intent.getStringExtra("lectureId")
        this.userId = intent.getStringExtra("userId")
        if (!TextUtil.isEmpty(title)) {
            databind.titles = title
        }
        this.isFirstRequest=true
        databind.backColor = resources.getColor(R.color.douyin_back_color)
        // Each title is the label, two spaces and the count, so focusNum "12" gives "关注  12".
        // Index 0 is always focus and index 1 is fans, matching the fragment order below.
        listtitle.add(GETFOCUS + "  $focusNum")
        listtitle.add(FANCES + "  $fansNum")
        this.framentFocus = FragmentFocusList()
        this.framentfans = FragmentFansList()
        listFragments.add(fragmentNewinstance(framentFocus, this.lectureId, this.userId) as BaseFragment)
        listFragments.add(fragmentNewinstance(framentfans, this.lectureId, this.userId) as BaseFragment)
        // The adapter gets the same title and fragment lists, so title i labels fragment i.
        // setFocusNum and setFansNum depend on that pairing when they edit listtitle by index.
        fragmentPagerAdapter = FragmentPagerAdapterUtil(supportFragmentManager, listtitle, listFragments).init(this.databind.viewpager, this.databind.tablayout)
        initTabLayout()


    }

    private fun initTabLayout() {
        this.databind.tablayout.addTab(databind.tablayout.newTab())
        this.databind.tablayout.addTab(databind.tablayout.newTab())
        //设置tab模式为固定模式 MODE_FIXED
        this.databind.tablayout.tabMode = TabLayout.MODE_FIXED
        //tab 填满整个宽度
        this.databind.tablayout.tabGravity = TabLayout.GRAVITY_FILL
        this.databind.tablayout.setTextColor(Color.parseColor("#999999"), Color.parseColor("#ffffff"))
        databind.viewpager.adapter = this.fragmentPagerAdapter
        this.databind.tablayout.setupWithViewPager(databind.viewpager)
        databind.viewpager.offscreenPageLimit = 1
        this.databind.tablayout.setBold(true)
        this.databind.tablayout.initTab()
        // Badges are drawn from listtitle by fragment index, so the labels match the pager pages.
        for (i in 0 until this.listFragments.size) {
            this.databind.tablayout.setUpTabBadge(listtitle.get(i), i, false)
        }
        // Only type 1 opens the focus page (page 0). Any other value, including the default 0 when
        // the extra is missing, opens the fans page (page 1).
        if (type == 1) {
            databind.viewpager.currentItem = 0
        } else {
            databind.viewpager.currentItem = 1
        }
    }

    //关注数在初始值上加上 size
    fun setFocusNum(size: Int) {
        // The size is added to the initial count from the intent, not to the current title. With
        // focusNum "12", calls with 3 and then 5 show 15 and then 17, not 20.
        listtitle.set(0, GETFOCUS + "  ${focusNum.toInt() + size}")
        fragmentPagerAdapter.notifyDataSetChanged()
        // Both badges are redrawn after the adapter refresh, so each tab shows the current title
        // text.
        databind.tablayout.setUpTabBadge(listtitle.get(0), 0, false, 0)
        databind.tablayout.setUpTabBadge(listtitle.get(1), 1, false, 0)

    }

    fun setFansNum(size: Int) {
        // Unlike setFocusNum, the fans title takes size as the whole count, and fansNum is
        // ignored. For example, size 7 shows "粉丝  7".
        listtitle.set(1, FANCES + "  $size")
        fragmentPagerAdapter.notifyDataSetChanged()
        databind.tablayout.setUpTabBadge(listtitle.get(0), 0, false, 1)
        databind.tablayout.setUpTabBadge(listtitle.get(1), 1, false, 1)

    }

    /**
     * Puts lectureId and userId into the fragment's arguments under those keys and returns the
     * same instance. It has to run before the fragment is handed to the pager.
     */
    fun fragmentNewinstance(fragment: BaseFragment, lecrid: String, userId: String): BaseFragment {
        val bundle = Bundle()
        bundle.putString("lectureId", lecrid)
        bundle.putString("userId", userId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * If either fragment flags isOperation, the activity finishes with result code 22 and
     * refresh=true so the caller can reload. Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if(this.framentFocus.isOperation||this.framentfans.isOperation){
            var intent:Intent= Intent()
            intent.putExtra("refresh",true)
            setResult(22,intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }
}
