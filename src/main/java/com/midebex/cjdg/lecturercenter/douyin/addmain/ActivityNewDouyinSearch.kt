/*
 * Runs the search screen for Douyin hot topics: a search box, a list of past searches and two
 * tabbed ranking pages below it. The history list is stored in the database with type 1 and loaded
 * into `lists`, which the RecyclerView row binder reads. `searchHistoryInit` reloads it on start
 * and on every resume. Pressing Enter in the box or tapping a history row starts
 * `ActivityDouyinSearchContent` with the keyword under "keyStore" and writes a record with the
 * current time. The label of `tvAllSearchHistory` also holds the screen's state: it decides
 * whether a tap expands the list or asks to clear it.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityNewDouyinSearchBinding
import com.midebex.cjdg.databinding.DouyinSearchHistoryBinding
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.dbutil.DbAccountUtil
import com.midebex.cjdg.util.dbutil.InfoSearchHistory
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil
import com.midebex.cjdg.util.utilmanager.UserManager

/**
 *新抖音热点搜索
 * */
class ActivityNewDouyinSearch : BaseActivity() {
    lateinit var databind: ActivityNewDouyinSearchBinding
    /**
     * Rows handed to `CommonAdapter` and read by the row binder through `lists[postion]`. Each
     * change refills it in place and is followed by `notifyDataSetChanged`.
     */
    val lists = mutableListOf<InfoSearchHistory>()
    /**
     * Tab titles, appended in `initFragment` in the same order as `fragments`, so each index pairs
     * one title with its page.
     */
    val fragment_name = mutableListOf<String>()
    val fragments = mutableListOf<BaseFragment>()
    /**
     * These two labels are also the state of `tvAllSearchHistory`. The click handler compares the
     * shown text with `SHOWALLSEARCHHISTORY` to choose between expanding the list and clearing it.
     */
    val CLEARALLHISTROYRECORD = "清除全部搜索记录" //清除全部搜索记录
    val SHOWALLSEARCHHISTORY = "全部搜索记录"  //扩展全部按钮文字

    override fun setContent() {
        window.statusBarColor = resources.getColor(R.color.douyin_back_color)
        // 获取 DataBindingUtil 实现 View 和 数据的绑定
        this.databind = DataBindingUtil.setContentView(
            this,
            R.layout.activity_new_douyin_search
        )

        databind.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ActivityNewDouyinSearch.finish()
            }

        })
        val tablayout = databind.tablayout
        var px = ViewUtile.dp2px(15f, this@ActivityNewDouyinSearch)
        tablayout.setLeftRightPadding(px)
        databind.tablayout.setTabTextSelctAndUnSelectSize(
            ViewUtile.dp2px(16f, this@ActivityNewDouyinSearch),
            ViewUtile.dp2px(14f, this@ActivityNewDouyinSearch)
        )
        databind.tablayout.setSelectBold(true)
        databind.searchHistoryRecycler.layoutManager =
            LinearLayoutManager(this@ActivityNewDouyinSearch)
        // The binder captures `postion` when a row is bound. The click handlers then look up
        // `lists[postion]` when they are tapped.
        val adapter = CommonAdapter(
            lists,
            R.layout.douyin_search_history,
            object : CommonAdapter.DataInit {
                override fun dataInit(mbind: ViewDataBinding, postion: Int) {
                    val binding: DouyinSearchHistoryBinding = mbind as DouyinSearchHistoryBinding
                    binding.setData(lists[postion])
                    binding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(
                                this@ActivityNewDouyinSearch,
                                ActivityDouyinSearchContent::class.java
                            )
                            // The key and the value are both the `FragmentDouyinSearch` class
                            // name. The keyword itself travels under "keyStore".
                            intent.putExtra(
                                FragmentDouyinSearch::class.java.name,
                                FragmentDouyinSearch::class.java.name
                            )
                            intent.putExtra("keyStore", lists[postion].searchContent)
                            startActivity(intent)
                            //更新搜索的时间戳
                            val infoSearchHistory = InfoSearchHistory()
                            infoSearchHistory.creatTime = System.currentTimeMillis()
                            infoSearchHistory.type = 1
                            infoSearchHistory.searchContent = lists[postion].searchContent
                            infoSearchHistory.creatUserId = UserManager.getUser().sysUserId
                            DbAccountUtil.getInstance()
                                .getDaoSession(this@ActivityNewDouyinSearch)
                                .insertOrReplace(infoSearchHistory)
                        }
                    })
                    //点击取消
                    binding.clCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Deletes the stored type-1 records that match this row's content.
                            // `searchHistoryInit` then reloads from the database, so the row, the
                            // label and the section visibility all follow the new count.
                            InfoSearchHistory.delSpecifyData(
                                this@ActivityNewDouyinSearch,
                                1,
                                lists[postion].searchContent
                            )
                            searchHistoryInit()
                        }
                    })
                }
            }
        )
        // The adapter must be set before `searchHistoryInit` runs, because that method calls
        // `getKotAdapter()!!` and would throw on a null adapter.
        databind.searchHistoryRecycler.setKotAdapter(adapter)
        searchHistoryInit()

        //顶部搜索条目建
        databind.edInput.setOnKeyListener(object : View.OnKeyListener {
            // Only the Enter key-down is handled and consumed. Every other key returns false at
            // the end, so the text field still handles normal typing.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                //如果按下的是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val trim = databind.edInput.text.toString()
                    //是否为空
                    if (!UtileUse.notEmpty(trim)) {
                        ToastUtil.toast(this@ActivityNewDouyinSearch, R.string.search_not_be_empty)
                        // Returns true even for empty input, so the Enter press is consumed after
                        // the toast and no record or search is started.
                        return true
                    }
                    //数据存储至数据库
                    var searchHHistroy =
                        InfoSearchHistory.getDb(this@ActivityNewDouyinSearch, 1, 100)
                    //创建搜索记录
                    var infoSearchHistory = InfoSearchHistory()
                    infoSearchHistory.creatTime = System.currentTimeMillis()
                    infoSearchHistory.type = 1
                    infoSearchHistory.searchContent = trim
                    infoSearchHistory.creatUserId = UserManager.getUser().sysUserId
                    // Keeps the stored list bounded. For example, when 10 or more records come
                    // back, the entry at index 9 is deleted by its content before the new record
                    // is inserted.
                    if (searchHHistroy.size >= 10) {
                        //大于等于10条时删除第10条记录
                        InfoSearchHistory.delSpecifyData(
                            this@ActivityNewDouyinSearch,
                            1,
                            searchHHistroy[9].searchContent
                        )
                    }
                    DbAccountUtil.getInstance().getDaoSession(this@ActivityNewDouyinSearch)
                        .insertOrReplace(infoSearchHistory)
                    //隐藏键盘
                    UtileUse.hideSoftKeyboard(
                        this@ActivityNewDouyinSearch,
                        databind.edInput
                    )
                    val intent = Intent(
                        this@ActivityNewDouyinSearch,
                        ActivityDouyinSearchContent::class.java
                    )
                    intent.putExtra(
                        FragmentDouyinSearch::class.java.name,
                        FragmentDouyinSearch::class.java.name
                    )
                    intent.putExtra("keyStore", trim)
                    startActivity(intent)
                    // The box is cleared after the results screen starts. Returning to this screen
                    // runs `onResume`, which reloads the history with the new keyword.
                    databind.edInput.setText("")
                    return true
                }
                return false
            }
        })
        //扩展搜索记录
        databind.tvAllSearchHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SHOWALLSEARCHHISTORY == databind.tvAllSearchHistory.text) {
                    //扩展全部搜索记录
                    val db = InfoSearchHistory.getDb(this@ActivityNewDouyinSearch, 1, 10)
                    lists.clear()
                    lists.addAll(db)
                    databind.searchHistoryRecycler.getKotAdapter()?.notifyDataSetChanged()
                    databind.tvAllSearchHistory.setText(CLEARALLHISTROYRECORD)
                    databind.tvAllSearchHistory.setVisibility(View.VISIBLE)
                } else {
                    //清除搜索记录
                    val result = TextUtil.setCustomDialog(
                        this@ActivityNewDouyinSearch,
                        R.layout.dialog_clear_all_history,
                        -1,
                        UtileUse.dip2px(180f)
                    )
                    // The dialog is shown first. Its confirm and cancel buttons are then looked up
                    // in the custom layout's view and wired.
                    result.getDialog().show()
                    val btnSure =
                        result.getView().findViewById<View>(R.id.tv_sure) as TextView
                    val btnCancel =
                        result.getView().findViewById<View>(R.id.tv_cancel) as TextView
                    btnSure.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Deletes every type-1 record, empties `lists` and hides the label.
                            // `initSearchViewStatus` then hides the history section, because the
                            // list is now empty.
                            InfoSearchHistory.delData(this@ActivityNewDouyinSearch, 1)
                            lists.clear()
                            databind.searchHistoryRecycler.getKotAdapter()?.notifyDataSetChanged()
                            databind.tvAllSearchHistory.visibility = View.GONE
                            result.getDialog().dismiss()
                            initSearchViewStatus()
                        }
                    })
                    btnCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Closes the dialog without touching the database or the list.
                            result.getDialog().cancel()
                        }
                    })
                }
            }
        })
        initFragment()
    }

    /**
     * Reloads the history each time the screen returns, for example after a search that added a
     * record. This relies on `databind` and the adapter already being set in `setContent`.
     */
    override fun onResume() {
        super.onResume()
        searchHistoryInit()
    }

    //搜索记录的初始化
    fun searchHistoryInit() {
        lists.clear()
        val db = InfoSearchHistory.getDb(this, 1, 10)
        if (db.size > 3) {
            databind.tvAllSearchHistory.setVisibility(View.VISIBLE)
            databind.tvAllSearchHistory.setText(SHOWALLSEARCHHISTORY)
            for (i in 0..2) {
                lists.add(db[i])
            }
        } else {
            if (db.size == 0) {
                databind.tvAllSearchHistory.setVisibility(View.GONE)
            } else {
                databind.tvAllSearchHistory.setVisibility(View.VISIBLE)
                databind.tvAllSearchHistory.setText(CLEARALLHISTROYRECORD)
                lists.addAll(db)
            }
        }
        initSearchViewStatus()
        databind.searchHistoryRecycler.getKotAdapter()!!.notifyDataSetChanged()
    }

    //根据是否有搜索记录显示或隐藏历史视图
    fun initSearchViewStatus() {
        if (lists.size > 0) {
            //历史视图
            databind.view1.visibility = View.VISIBLE
            databind.view2.visibility = View.VISIBLE
        } else {
            //历史视图
            databind.view1.visibility = View.GONE
            databind.view2.visibility = View.GONE
        }
    }

    override fun initView() {

    }

    override fun onClick(v: View?) {

    }

    /**
     * Called once from `setContent`. A second call would append duplicate titles and pages,
     * because both lists only grow.
     */
    private fun initFragment() {
        fragment_name.add(" 热点榜 ")
        fragment_name.add(" 明星榜 ")
        val mFragment1 = FragmentHadttList()
        val mFragment2 = FragmentStartList()
        fragments.add(mFragment1)
        fragments.add(mFragment2)
        val util =
            FragmentPagerAdapterUtil(supportFragmentManager, fragment_name, fragments)
        //初始化viewpager的配置
        util.init(databind.viewpager, databind.tablayout)
    }

    /**
     * Returns the given fragment unchanged.
     */
    fun fragmentNewinstan(fragment: BaseFragment): BaseFragment {
        return fragment
    }
}
