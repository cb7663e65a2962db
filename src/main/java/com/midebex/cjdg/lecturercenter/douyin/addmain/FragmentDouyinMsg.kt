/*
 * A message screen fragment that shows a five-cell grid of message categories with counts, a list
 * of topic tags and a paged list of recommended users to follow. initView builds the grid items
 * from two parallel arrays, attaches layout managers and adapters, and then calls onRefresh, which
 * starts three network tasks whose callbacks refill the shared lists and notify their adapters.
 * The summary callback stores the overall count in totalMessageNum and copies the per-category
 * counts onto the grid items, matched by item type. The recommendation list tracks page, which is
 * reset on refresh and advanced when the nested scroll view asks for more.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.LikeClick
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin
import com.midebex.cjdg.lecturercenter.douyin.parameters.RefreshParameters
import com.midebex.cjdg.lecturercenter.douyin.task.TaskFocusRecomment
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRedpointSummary
import com.midebex.cjdg.lecturercenter.douyin.task.TaskTopicTagList
import com.midebex.cjdg.view.MyNestedScrollView
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView

import skin.support.widget.SkinCompatToolbar

class FragmentDouyinMsg : BaseFragment() {


    var currentMessageNum = 0

    var totalMessageNum = 0

    /**
     * Parallel to tvList: entry i is the icon for cell i. The loop in initView runs over tvList,
     * so this array needs at least as many entries, in the same order.
     */
    private val resList = arrayOf(
        R.drawable.douyin_icon_fans,
        R.drawable.douyin_icon_like,
        R.drawable.douyin_icon_comments,
        R.drawable.douyin_icon_ait,
        R.drawable.douyin_icon_gold
    )

    /**
     * Labels for the grid cells (fans, likes, comments, mentions, coins received). Each label's
     * index becomes the item's type, and onRedListBack uses that type to pick a count.
     */
    private val tvList = arrayOf("粉丝", "赞", "评论", "@我的", "获赏金币")

    /**
     * Kept on the fragment instance, so initView fills it only while it is empty; otherwise a
     * rebuilt view would get duplicate cells.
     */
    private var headList = ArrayList<DouyinMsgHeadItem>()

    private lateinit var msgHeadAdapter: AdapterMsgHead

    private lateinit var tagListAdapter: AdapterDouyinTagList

    /**
     * The wrapping adapter read back from focuse_recycle after AdapterForceDouyinList is set;
     * onFouceListBack sends its change notifications through this one.
     */
    private lateinit var fouceListAdapter: WrapAdapter<*>

    private val taglist = ArrayList<TagBeanDouyin>()

    private val foucelist = ArrayList<FouceUserBean>()


    /**
     * Returns early when not prepared or not visible, and otherwise does nothing; loading starts
     * from initView instead.
     */
    override fun lazyLoad() {
        if (!isPrepared || !isVisible) {
            return
        }
    }

    override fun setView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_douyin_msg, null)
    }

    override fun initView(v: View?) {
        // Example: index 2 gives icon douyin_icon_comments, label 评论 and type 2, which
        // onRedListBack later fills with replyNum.
        if (headList.size <= 0) {
            tvList.forEachIndexed { index, s ->
                val item = DouyinMsgHeadItem().also {
                    it.setItemImg(resList[index])
                    it.setItemTv(tvList[index])
                    it.setItemType(index)
                }
                headList.add(item)
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
            .setOnRefreshListener { onRefresh() }

        requireView().findViewById<RecyclerView>(R.id.msg_head_recycler)
            .layoutManager = GridLayoutManager(requireContext(), 5)

        requireView().findViewById<RecyclerView>(R.id.tags_recycle)
            .layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<WrapRecyclerView<Any>>(R.id.focuse_recycle).layoutManager =
            LinearLayoutManager(requireContext())

        val defaultItemAnimator = DefaultItemAnimator()
        defaultItemAnimator.removeDuration = 200
        requireView().findViewById<WrapRecyclerView<Any>>(R.id.focuse_recycle)
            .itemAnimator = defaultItemAnimator
        requireView().findViewById<RecyclerView>(R.id.tags_recycle)
            .addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).also {

                    ContextCompat.getDrawable(requireContext(), R.drawable.shap_tag_diver)?.apply {
                        it.setDrawable(
                            this
                        )
                    }

                }
            )

        // Both lists have nested scrolling turned off, so the enclosing MyNestedScrollView scrolls
        // the whole page as one.
        requireView().findViewById<RecyclerView>(R.id.tags_recycle).isNestedScrollingEnabled = false

        requireView().findViewById<WrapRecyclerView<Any>>(R.id.focuse_recycle).isNestedScrollingEnabled =
            false


        msgHeadAdapter = AdapterMsgHead(headList).also {
            requireView().findViewById<RecyclerView>(R.id.msg_head_recycler).adapter = it
        }
        // With ActivityDouyinMain, the badge is set to the total minus that cell's count and the
        // total itself is left as is (total 12, cell 5 gives badge 7). With ActivityDouyinMessage,
        // the total drops by the cell's count and currentMessageNum follows it (12 becomes 7).
        msgHeadAdapter.likeClick = object : LikeClick {
            override fun onClickListener(position: Int) {
                if (activity is ActivityDouyinMain) {
                    (activity as ActivityDouyinMain).settvBadge(
                        totalMessageNum - headList[position].getItemMsgNum()
                    )
                } else if (activity is ActivityDouyinMessage) {
                    totalMessageNum -= headList[position].getItemMsgNum()
                    currentMessageNum = totalMessageNum
                }
            }

        }


        tagListAdapter = AdapterDouyinTagList(taglist).also {
            requireView().findViewById<RecyclerView>(R.id.tags_recycle).adapter = it
        }
        AdapterForceDouyinList(foucelist).also {
            requireView().findViewById<WrapRecyclerView<Any>>(R.id.focuse_recycle).kotAdapter = it
        }
        fouceListAdapter = requireView().findViewById<WrapRecyclerView<Any>>(R.id.focuse_recycle)
            .getKotAdapter() as WrapAdapter<*>


        // When the scroll view reports that the footer has been reached, the next page of
        // recommendations is requested.
        requireView().findViewById<MyNestedScrollView>(R.id.my_nestscroll).setLoadMoreListener(
            requireView().findViewById<WrapRecyclerView<Any>>(
                R.id.focuse_recycle
            ), object : OnFootViewRefresh {
                override fun onFootViewRefresh() {
                    loadTuijian(false)
                }

            })

        requireView().findViewById<SkinCompatToolbar>(R.id.title)
            .setNavigationOnClickListener(object : View.OnClickListener {
                // On the main activity, navigation returns the pager to page 0. On the message
                // activity it acts as back. With any other host, or no host, nothing happens.
                override fun onClick(v: View) {
                    //是不是自媒主页面
                    if (activity != null && activity is ActivityDouyinMain) {
                        (activity as ActivityDouyinMain).viewpager.currentItem = 0
                    } else if (activity != null && activity is ActivityDouyinMessage) {
                        (activity as ActivityDouyinMessage).onBackPressed()
                    }
                }

            })


        // Called last so that every adapter exists before a network callback writes to its list.
        onRefresh()

    }

    /**
     * 刷新
     */
    fun onRefresh() {
        // The three requests are independent and may return in any order. Only the tag and
        // recommendation callbacks stop the swipe indicator.
        TaskRedpointSummary(object : DataCallBackInterface<RedMsgBean> {
            override fun onNetBack(info: BaseDataBackInfo<RedMsgBean>) {
                onRedListBack(info)
            }

        }).start()

        TaskTopicTagList(object : DataCallBackInterface<List<TagBeanDouyin>> {
            override fun onNetBack(info: BaseDataBackInfo<List<TagBeanDouyin>>) {
                onTagListBack(info)
            }

        }).start()

        loadTuijian(true)

    }

    /**
     * page is 1-based. pageNum is passed with each result to initRecyclerView as the page size.
     */
    var page = 1
    private val pageNum = 10
    /**
     * A refresh resets page to 1. A load-more increments it before the request, so after page 1
     * the request asks for page 2. RefreshParameters carries the refresh flag, and onFouceListBack
     * reads it back from the response's parameter to choose between replacing and appending.
     */
    fun loadTuijian(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        TaskFocusRecomment(object : DataCallBackInterface<List<FouceUserBean>> {
            override fun onNetBack(info: BaseDataBackInfo<List<FouceUserBean>>) {
                onFouceListBack(info)
            }
        }, RefreshParameters(refresh), page).start()

    }


    /**
     * A null result leaves the current tags in place; otherwise the whole list is replaced.
     */
    private fun onTagListBack(backList: BaseDataBackInfo<List<TagBeanDouyin>>) {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
        }
        backList.result?.apply {
            taglist.clear()
            taglist.addAll(this)
            tagListAdapter.notifyDataSetChanged()
        }
    }


    private fun onFouceListBack(backList: BaseDataBackInfo<List<FouceUserBean>>?) {
        // The view is gone when the user left before the response arrived.
        if (view == null) return
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }

        // needRefresh is the flag that loadTuijian wrapped in RefreshParameters for this request.
        val parameters = backList?.parameter
        val needRefresh = (parameters as RefreshParameters).needRefresh


        if (requireView().findViewById<MyNestedScrollView>(R.id.my_nestscroll) == null) {
            return
        }
        requireView().findViewById<MyNestedScrollView>(R.id.my_nestscroll)
            .initRecyclerView(needRefresh, backList?.result, pageNum)
        // Clearing happens only on refresh. A load-more keeps the earlier rows and adds the new
        // page after them.
        if (needRefresh) {
            // On refresh the old rows are dropped. If nothing came back, the adapter is told now,
            // since the branch below does not notify on a null or empty result.
            foucelist.clear()

            if (backList?.result.isNullOrEmpty()) {
                fouceListAdapter.notifyDataSetChanged()
            }
        }
        // After a refresh the list was just cleared, so this replaces its contents; after a
        // load-more it appends. The guanzhu_tv visibility follows only this response, so an empty
        // page hides it even when earlier rows are still listed.
        if (backList?.result != null && backList.result.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.guanzhu_tv).visibility = View.VISIBLE
            foucelist.addAll(backList.result!!)
            fouceListAdapter.notifyDataSetChanged()
        } else {
            requireView().findViewById<TextView>(R.id.guanzhu_tv).visibility = View.GONE

        }


    }

    /**
     * A null result leaves the counters and the grid counts unchanged. Both counters are reset to
     * summaryNum, which discards any reductions made earlier through likeClick.
     */
    private fun onRedListBack(callBack: BaseDataBackInfo<RedMsgBean>) {
        callBack.result?.apply {
            if (activity is ActivityDouyinMain) {
                (activity as ActivityDouyinMain).settvBadge(summaryNum)
            }

            totalMessageNum = summaryNum
            currentMessageNum = totalMessageNum


            headList.forEach {


                // Type matches the label index from initView: 0 fans gets focusNum, 1 likes gets
                // likeNum, 2 comments gets replyNum, 3 mentions gets atNum, 4 coins gets
                // rewardNum. Any other type is left untouched.
                when (it.getItemType()) {
                    0 -> {
                        it.setItemMsgNum(this.focusNum)
                    }
                    1 -> {
                        it.setItemMsgNum(this.likeNum)
                    }
                    2 -> {
                        it.setItemMsgNum(this.replyNum)
                    }
                    3 -> {
                        it.setItemMsgNum(this.atNum)
                    }
                    4 -> {
                        it.setItemMsgNum(this.rewardNum)
                    }

                }

            }
        }
    }


}
