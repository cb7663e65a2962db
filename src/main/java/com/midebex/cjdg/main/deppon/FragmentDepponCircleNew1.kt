/*
 * Drives a vertical, full-screen short-video feed in which a ViewPager2 backed by TikTokAdapter1
 * shows the pages of videoLists, and one shared VideoView is moved into whichever page is selected
 * and started there. Data enters through loadData, which starts TaskGetVideo; onListBack either
 * replaces the list (refresh, page 1) or appends a page, while onHeadListBack supplies the column
 * tabs and the typeIds that later loads send. The tabs change column_type and trigger a refresh,
 * and dragging near the end of the list requests the next page. A timer that is restarted for each
 * played video counts views into logMapVideotime, which onBackPressed (also run from onPause)
 * uploads as JSON. Rewarding an author runs addAuthorGold, getGoldConfig, showLectureDialog,
 * addGold, a confirm dialog and then TaskRewardLecture2, and EventBus messages refresh the comment
 * count and follow button on the affected page.
 */
package com.midebex.cjdg.main.deppon

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.DialogClickImp
import com.midebex.cjdg.callback.IListCallback
import com.midebex.cjdg.callback.LikeClick
import com.midebex.cjdg.databinding.AdapterMoreContentBinding
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.info.InfoDounyinLog
import com.midebex.cjdg.info.ModuleInfo
import com.midebex.cjdg.lecturercenter.LectureRequestEntity
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd
import com.midebex.cjdg.lecturercenter.douyin.DialogDouyinGoldDS
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments
import com.midebex.cjdg.lecturercenter.douyin.InfoColumns
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.lecturercenter.douyin.MessageSend
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMessage
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityNewDouyinSearch
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentNewDouyinMy
import com.midebex.cjdg.lecturercenter.douyin.addmain.InterfaceGold
import com.midebex.cjdg.lecturercenter.douyin.addmain.SendMessageHaveData
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean
import com.midebex.cjdg.lecturercenter.douyin.render.TikTokRenderViewFactory
import com.midebex.cjdg.lecturercenter.douyin.task.TaskColumnGetColumn
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureBatchUpdateContentClick
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRedpointSummary
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRewardLecture2
import com.midebex.cjdg.lecturercenter.douyin.util.Utils
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager
import com.midebex.cjdg.lecturercenter.douyin.wight.TikTokController
import com.midebex.cjdg.main.TaskGetModulesButton
import com.midebex.cjdg.socket.TimerTaskUtil
import com.midebex.cjdg.task.LogUtile
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.CircleImageView
import com.midebex.cjdg.view.dialog.ConfirmDialog
import com.midebex.cjdg.view.dialog.DialogLectureLike
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory
import com.dueeeke.videoplayer.player.PlayerFactory
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.render.RenderViewFactory
import com.google.gson.Gson

import net.tsz.afinal.annotation.view.ViewInject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The type parameter T is only used for the result object of onListDataCallback, which is cast to
 * Boolean there.
 */
class FragmentDepponCircleNew1<T> : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, IListCallback<T>, View.OnClickListener, InterfaceGold {

    @ViewInject(id = R.id.viewpager)
    val viewpager: ViewPager2? = null

    /**
     * bottom1, bottom3 and bottom4 are the underline markers of the three tabs; they are collected
     * in listBottom, and bottomVisOrGone shows exactly the one passed in.
     */
    @ViewInject(id = R.id.bottom1)
    val bottom1: View? = null

    @ViewInject(id = R.id.bottom3)
    val bottom3: View? = null

    @ViewInject(id = R.id.bottom4)
    val bottom4: View? = null

    /**
     * Tapping it opens the message screen with request code 33, whose result sets the badge in
     * onActivityResult.
     */
    @ViewInject(click = "onClick", id = R.id.con_message)
    val con_message: ConstraintLayout? = null

    @ViewInject(click = "onClick", id = R.id.back_bt)
    val backBt: CircleImageView? = null

    @ViewInject(click = "onClick", id = R.id.searche_bt)
    val searche_bt: ImageView? = null

    @ViewInject(click = "onClick", id = R.id.hot_tv)
    val hot_tv: TextView? = null

    @ViewInject(click = "onClick", id = R.id.custom_tags)
    val custom_tags: TextView? = null

    @ViewInject(click = "onClick", id = R.id.last_update)
    val last_update: TextView? = null

    @ViewInject(id = R.id.swip_view)
    val swip_view: SwipeRefreshLayout? = null

    /**
     * Unread-count badge, written by onRedListBack at start and by settvBadge after returning from
     * the message screen.
     */
    @ViewInject(id = R.id.tv_badge)
    val tv_badge: TextView? = null

    @ViewInject(id = R.id.start_record_view)
    val start_record_view: Button? = null

    /**
     * Hidden when a load returns items and shown when a load returns none.
     */
    @ViewInject(id = R.id.group_main_show)
    val group_main_show: Group? = null

    @ViewInject(id = R.id.title_head)
    val title_head: ConstraintLayout? = null

    @ViewInject(id = R.id.con_start_record_video)
    val con_start_record_video: ConstraintLayout? = null

    @ViewInject(id = R.id.con_show_more)
    val con_show_more: ConstraintLayout? = null

    @ViewInject(id = R.id.recycler_more_content)
    val recycler_more_content: WrapRecyclerView<*>? = null

    /**
     * Overlay listing the module shortcuts; it is shown by con_show_more or the adapter's
     * openShowMore callback and hidden again by tapping it.
     */
    @ViewInject(id = R.id.popupwind_more_content)
    val popupwind_more_content: ConstraintLayout? = null

    @ViewInject(id = R.id.iv_show_other_chose)
    val iv_show_other_chose: ImageView? = null

    @ViewInject(id = R.id.root_view)
    val root_view: RelativeLayout? = null

    var act: BaseActivity? = null

    var adapterVideo: TikTokAdapter1? = null

    var adapterMoreContent: WrapAdapter<*>? = null

    /**
     * Filled in initView in the order bottom1, bottom3, bottom4 and scanned by bottomVisOrGone.
     */
    val listBottom = mutableListOf<View?>()
    /**
     * One-based page index sent to TaskGetVideo: reset to 1 on refresh and incremented before each
     * load-more request.
     */
    var page = 1
    val videoLists: MutableList<InfoDouyinVideo> = mutableListOf()
    /**
     * A returned page with fewer items than this turns canLoadMore off in onListBack.
     */
    val pageSize = 10//每页10条
    var canLoadMore = true
    /**
     * Sent to TaskGetVideo; seletType ignores a request for the type already set, so the starting
     * value 1 means choosing a type-1 column causes no reload until the type has changed.
     */
    var column_type = 1//获取的哪类数据1热推 0最新
        private set
    /**
     * Sent to TaskGetVideo and cleared to an empty string by every refresh and type change.
     */
    var keyStore: String? = null
    val list_columns: MutableList<InfoColumns> = mutableListOf()
    val listMoreContent: MutableList<ModuleInfo> = mutableListOf()
    /**
     * Keyed by contentId; each entry's count is raised by one each time the per-video timer fires
     * for that video.
     */
    val logMapVideotime = mutableMapOf<String, InfoDounyinLog>()//记录视频观看时长，预留上传

    /**
     * Set by the adapter's follow click and read by the SendMessageHaveData handler to find the
     * page to update.
     */
    var currentPostion: Int = 0
    /**
     * currentView and currentVideo are set together by the comment click and read by the
     * MessageSend handler to refresh that page's comment count.
     */
    var currentView: TikTokAdapter1.ViewHolder? = null;
    var currentVideo: Int = 0//评论增加修改对应评论数量

    /**
     * onResume only resumes playback or refreshes when this is 0.
     */
    private var main_select_pos = 0

    fun setMainSelectPos(main_select_pos: Int) {
        this.main_select_pos = main_select_pos
    }

    override fun setView(inflater: LayoutInflater, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; BaseFragment attaches the returned view.
        return inflater.inflate(R.layout.fragment_douyin_main1, null)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(v: View?) {

        // Registration here is paired with unregister in onDestroy; without it neither @Subscribe
        // handler below receives messages.
        EventBus.getDefault().register(this)

        act = activity as BaseActivity?

        initViewPager()
        // Must run before any startPlay, which dereferences mVideoView and mController.
        initVideoView()
        listBottom.add(bottom1)
        listBottom.add(bottom3)
        listBottom.add(bottom4)

        // Assigned after initViewPager; the page callback only uses it on scroll-state changes,
        // which cannot come before this line has run.
        mPreloadManager = PreloadManager.getInstance(activity)//预加载

        // The refresh spinner settles 400 px below its start, without scaling.
        swip_view!!.setProgressViewEndTarget(false, 400)
        swip_view.setOnRefreshListener(this)

        searche_bt!!.visibility = View.VISIBLE

        // Asks for the unread summary once at start-up; the result sets the badge through
        // onRedListBack.
        TaskRedpointSummary(object : DataCallBackInterface<RedMsgBean> {
            override fun onNetBack(info: BaseDataBackInfo<RedMsgBean>?) {
                onRedListBack(info!!)
            }
        }).start()

        // Opens the recording screen unless the account is locked, passing the user's watermark
        // flag along.
        start_record_view!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (getEffectiveFlag()) {
                    return
                }
                val intent = Intent(context, ActivityDouyinAdd::class.java)
                val user = UserManager.getUser()
                intent.putExtra("warterMark", user.isWarterMark)
                context?.startActivity(intent)
            }
        })

        con_show_more!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                popupwind_more_content!!.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Set by onVisible and onSee and cleared by onGone; onResume only resumes the player while it
     * is true.
     */
    var isSee = false
    override fun onVisible() {
        super.onVisible()
        isSee = true
    }

    fun initViewPager() {
        //缓存页面数量，滑动更流畅
        viewpager!!.offscreenPageLimit = 4
        // getEffectiveFlag is evaluated once here, so the adapter gets the lock state as it stood
        // at setup, and a locked account also sees the lock toast at this point.
        adapterVideo = TikTokAdapter1(this, videoLists,getEffectiveFlag(), Hight)

        adapterVideo!!.setInterfaceGold(this)

        // Remembers which page opened comments so the MessageSend handler can update its count
        // later.
        adapterVideo!!.commentLis = (object : TikTokAdapter1.CommentListener {
            override fun commentCallback(view: TikTokAdapter1.ViewHolder, position: Int) {
                currentVideo = position;
                currentView = view;
            }
        })

        // Rows of the module overlay; the click handler reads listMoreContent[postion] when
        // tapped, and type 4 opens the question screen while every other type goes through
        // ViewUtile.getModleView.
        var adapter1 = CommonAdapter<ModuleInfo>(listMoreContent, R.layout.adapter_more_content, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val info = listMoreContent[postion]
                val binding = viewDataBinding as AdapterMoreContentBinding
                binding.setName(info.moduleName)
                binding.setHeadPic(info.img)
                binding.root.setOnClickListener {
                    if (listMoreContent[postion].type != 4) {
                        ViewUtile.getModleView(act, listMoreContent[postion])
                    } else {//问答功能模块
                            val intent = Intent(act, ActivityDouyinQuestion::class.java)
                            startActivity(intent);
                    }
                }
            }
        })

        adapterVideo!!.currentOperationPostion = (object : LikeClick {//关注点击用的
            override fun onClickListener(i: Int) {
                // Later read by refreshAdapter(SendMessageHaveData) to locate the page whose
                // follow button must be restored.
                currentPostion = i;
            }
        })



        // Same path as the record button: blocked while the account is locked, and otherwise opens
        // the recording screen with the watermark flag.
        adapterVideo!!.addVideo = (object : LikeClick {
            override fun onClickListener(i: Int) {
                if (getEffectiveFlag()) {//账号被锁定时不可发布
                    return
                }
                val intent = Intent(getContext(), ActivityDouyinAdd::class.java)
                val user = UserManager.getUser()
                intent.putExtra("warterMark", user.isWarterMark)
                context?.startActivity(intent)
            }
        })

        adapterVideo!!.openShowMore = (object : LikeClick {
            override fun onClickListener(i: Int) {
                popupwind_more_content!!.visibility = View.VISIBLE
            }
        })

        // adapterMoreContent is read back from the recycler view as a WrapAdapter instead of
        // keeping adapter1, and onShortcutBack notifies through it.
        recycler_more_content!!.kotAdapter = adapter1
        recycler_more_content!!.layoutManager = LinearLayoutManager(act)
        adapterMoreContent = recycler_more_content!!.kotAdapter as WrapAdapter<*>?

        viewpager!!.adapter = adapterVideo
        viewpager!!.overScrollMode = ViewPager2.OVER_SCROLL_NEVER

        // mCurItem holds the page where the last drag began, and mIsReverseScroll tells the
        // preload manager which way the user is moving.
        viewpager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            //上一次滑动到的下标
            private var mCurItem = 0

            //是否反向滑动
            private var mIsReverseScroll = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the page at the leading edge of the scroll; for example, a drag
                // started on page 5 that reports 4 sets mIsReverseScroll to true.
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {//滑动到某个位置
                super.onPageSelected(position)
                // Skipping the page that already holds the player keeps it from restarting, for
                // example after a refresh, where onListBack posts its own startPlay(0).
                if (position == mCurPos) {
                    return
                }
                // Posted so that layout has run and the selected page's item view is among the
                // RecyclerView children that startPlay searches.
                viewpager!!.post { startPlay(position) }
            }

            override fun onPageScrollStateChanged(state: Int) {//状态切换滑动中，停止等状态
                super.onPageScrollStateChanged(state)


                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//滑动中
                    mCurItem = viewpager!!.currentItem
                    LogUtile.LogE("-------------SCROLL_STATE_DRAGGING", "" + mCurItem)
                    // Only the exact index size - 5 triggers the next page: with 10 items, a drag
                    // starting on index 5 loads page 2, and isLoading stops a second request while
                    // one is pending.
                    if ((!isLoading) && mCurItem == videoLists.size - 5 && canLoadMore) {
                        loadData(false);
                    } else if (mCurPos == videoLists.size - 1 && !canLoadMore) {
                        ToastUtil.toast(act, "已经到底了！")
                    }
                }
                //启动停止预加载
                if (state == ViewPager2.SCROLL_STATE_IDLE) {//等待
                    // Preloading runs only while the pager is idle and is paused while it is
                    // dragging or settling, both around the playing position mCurPos.
                    mPreloadManager!!.resumePreload(mCurPos, mIsReverseScroll)
                    LogUtile.LogE("-------------缓存", "" + mCurItem)
                } else {
                    mPreloadManager!!.pausePreload(mCurPos, mIsReverseScroll)
                    LogUtile.LogE("取消-------------", "" + mCurItem)
                }
            }

        })

        popupwind_more_content!!.setOnClickListener {
            popupwind_more_content!!.visibility = View.GONE
        }

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; startPlay and the
        // reward and follow handlers look up item views through it.
        mViewPagerImpl = viewpager!!.getChildAt(0) as RecyclerView

    }

    /**
     * Shows the spinner itself, because calling onRefresh directly does not start the
     * SwipeRefreshLayout animation.
     */
    fun refresh() {
        swip_view!!.isRefreshing = true
        onRefresh()
    }
    var mPreloadManager: PreloadManager? = null
    var mVideoView: VideoView<AndroidMediaPlayer>? = null
    var mController: TikTokController? = null
    /**
     * Index in videoLists of the page that currently holds the player.
     */
    var mCurPos: Int = 0

    private fun initVideoView() {
        // A single looping player is created once and moved between pages by startPlay, so at most
        // one video plays at a time.
        mVideoView = VideoView<AndroidMediaPlayer>(activity!!)
        mVideoView!!.setPlayerFactory(AndroidMediaPlayerFactory.create() as PlayerFactory<AndroidMediaPlayer>)
        mVideoView!!.setLooping(true)

        mVideoView!!.setRenderViewFactory(TikTokRenderViewFactory.create() as RenderViewFactory?)
        mController = TikTokController(activity!!)
        mVideoView!!.setVideoController(mController)
    }

    var startTime :Long = 0
    var mViewPagerImpl: RecyclerView? = null

    /**
     * Only attached item views are searched, so if the holder for position is not attached,
     * nothing plays and mCurPos keeps its old value; each item view's tag is expected to be its
     * TikTokAdapter1.ViewHolder.
     */
    fun startPlay(position: Int) {
        val count = mViewPagerImpl!!.childCount
        for (i in 0 until count) {
            val itemView = mViewPagerImpl!!.getChildAt(i)
            val viewHolder = itemView.tag as TikTokAdapter1.ViewHolder

            val mPosition = viewHolder.mPosition
            if (mPosition == position) {
                // Stops the previous video and detaches the player from its old page before it is
                // reused for this page.
                mVideoView!!.release()
                Utils.removeViewFormParent(mVideoView)

                val infoTemp = videoLists?.get(position)

                // The stored video path is prefixed with MyConst.VIDEO_PATH, and the preload
                // manager maps that to the URL actually played.
                val playUrl = mPreloadManager?.getPlayUrl(MyConst.VIDEO_PATH+infoTemp!!.video)
                mVideoView!!.setUrl(playUrl)
                mController!!.addControlComponent(viewHolder.mTikTokView as IControlComponent, true)
                // Index 0 places the player beneath the container's other children, so the page's
                // overlay views stay on top.
                viewHolder.mPlayerContainer.addView(mVideoView!!, 0)
                mVideoView!!.start()
                mCurPos = position
                startTime = System.currentTimeMillis()

                // Restarts view counting for the new position, which replaces any timer still
                // running for the previous video.
                timerTask(position);

                break
            }
        }
    }

    var timerUtil :TimerTaskUtil?= null

    /**
     * One TimerTaskUtil is reused: the running timer is closed first, then the counter is reset to
     * 0 with a target of 5 before task() starts it again.
     */
    private fun timerTask(position :Int ) {
        if(timerUtil==null)timerUtil = TimerTaskUtil();
        timerUtil!!.activity = activity;
        timerUtil!!.closeTimer();
        timerUtil!!.seconds = 0;
        timerUtil!!.targetTimer = 5;
        timerUtil!!.onTaskTimerCallback = object : TimerTaskUtil.OnTaskTimerResultCallback {
            override fun timerCallback() {
                // position is captured when the timer is set up, so the count goes to the video
                // that started playing; its first firing creates a log with count 1, and later
                // firings raise it to 2, 3 and so on.
                val contentId = videoLists[position].contentId
                if(logMapVideotime.containsKey(contentId)){
                    var log = logMapVideotime[contentId]
                    if (log != null) {
                        log!!.count = log!!.count+1
                    }
                }else{
                    var log = InfoDounyinLog();
                    log.count = log.count+1
                    log.setVideo_id(contentId);
                    logMapVideotime[contentId] = log;
                }
            }
        }
        timerUtil!!.task();
    }

    private fun closeTimer() {
       timerUtil?.closeTimer();
    }

    /**
     * Set by loadData and cleared at the end of onListBack; it gates the load-more check in the
     * drag handler.
     */
    var isLoading = false //是否正在加载中
    override fun lazyLoad() {
        // Runs only while the list is empty, which in practice means once: it requests the column
        // tabs, the module shortcuts and page 1 of videos.
        if (isPrepared && isVisible && videoLists.size == 0) {
            loading_views.load(false)
            TaskColumnGetColumn(this).start()
            TaskGetModulesButton(this).start()
            loadData(true)
        }
    }

    /**
     * A null or empty result keeps the entries already shown.
     */
    fun onShortcutBack(moduleInfos: MutableList<out ModuleInfo>?) {
        loading_views.stop()
        if (moduleInfos != null) {
            if (!moduleInfos.isEmpty()) {
                listMoreContent.clear();
                listMoreContent.addAll(moduleInfos);
                adapterMoreContent!!.notifyDataSetChanged();
            }
        }
    }

    /**
     * con_message is tested outside the else-if chain, so it is handled independently of the tab
     * and button branches.
     */
    override fun onClick(v: View) {
        if (v == backBt) {
            if (getEffectiveFlag()) {//账号被锁定时不可查看
                return
            }
            TurnUtile.turnDouyinUserInfo(context,"","")
        } else if (v == searche_bt) {
           startActivity(Intent(activity, ActivityNewDouyinSearch::class.java))
        } else if (v == hot_tv) {
            onclickFirst();
        } else if (v == custom_tags) {
            custom_tags!!.setTextColor(Color.parseColor("#ffffff"))
            custom_tags.textSize = 18f
            hot_tv!!.setTextColor(Color.parseColor("#ffffff"))
            hot_tv.textSize = 16f
            bottomVisOrGone(bottom3)

            // Uses list_columns[1]; onHeadListBack only makes custom_tags visible when at least
            // two columns were kept.
            seletType(list_columns[1].column_type)
        } else if (v == last_update) {
            last_update!!.textSize = 18f
            bottomVisOrGone(bottom4)
            last_update.setTextColor(Color.parseColor("#ffffff"))

            // Type 0 is the "latest" feed; seletType restyles the other two tabs for it.
            seletType(0)
        }
        if (v == con_message) {
            startActivityForResult(Intent(act, ActivityDouyinMessage::class.java), 33)
        }
    }

    /**
     * Request 33 is the message screen; a result without message_num reads as 0 and hides the
     * badge.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 33) {
                val message_num = data!!.getIntExtra("message_num", 0)
                settvBadge(message_num);
            }
        }
    }

    /**
     * Does nothing until the columns have arrived; otherwise it styles the first tab as selected
     * and switches to its column type.
     */
    fun onclickFirst() {
        if (list_columns.size == 0) {
            return
        }
        hot_tv!!.setTextColor(Color.parseColor("#ffffff"))
        hot_tv.textSize = 18f
        custom_tags!!.setTextColor(Color.parseColor("#ffffff"))
        custom_tags.textSize = 16f
        last_update!!.textSize = 16f;
        last_update.setTextColor(Color.parseColor("#ffffff"))
        bottomVisOrGone(bottom1)
        seletType(list_columns[0].column_type)
    }

    /**
     * Changing the type clears keyStore and reloads from page 1 through onRefresh; a repeated type
     * returns before any styling or loading.
     */
    fun seletType(type: Int) {
        if (column_type == type) return
        if (type == 0) { //更新最新字体样式
            hot_tv!!.setTextColor(Color.parseColor("#ffffff"))
            hot_tv.textSize = 16f;
            custom_tags!!.setTextColor(Color.parseColor("#ffffff"))
            custom_tags.textSize = 16f;
        }
        column_type = type
        keyStore = ""
        loading_views.load(true)
        onRefresh()
    }

    /**
     * needClear is true for refresh loads: the list is replaced and playback restarts at item 0;
     * otherwise the page is appended. An empty page leaves the list and canLoadMore as they were.
     */
    fun onListBack(list: List<InfoDouyinVideo>?, needClear: Boolean) {
        loading_views.stop()
        swip_view!!.isRefreshing = false
        con_start_record_video!!.visibility = View.VISIBLE;
        title_head!!.visibility = View.VISIBLE;
        if (list != null && list.size > 0) {
            no_content_view.visibility = View.GONE
            viewpager!!.visibility = View.VISIBLE
            if (needClear) {
                videoLists.clear()
                mCurPos = 0
                canLoadMore = true
            }

            // Taken before addAll so the insert range is correct: with 10 items and 10 more
            // returned, items 10 to 19 are announced.
            val positionStart = videoLists.size;
            videoLists.addAll(list);
            group_main_show!!.visibility = View.GONE
            if (needClear) {
                // Jumps without animation, and playback is posted so that it runs after
                // notifyDataSetChanged has rebound the visible pages.
                viewpager.setCurrentItem(0, false);//刷新时回到第一个
                adapterVideo!!.notifyDataSetChanged()
                viewpager.post(Runnable {
                    startPlay(0);
                })
            } else {
                adapterVideo!!.notifyItemRangeInserted(positionStart, list.size)
            }



            // For example, 7 items against a pageSize of 10 gives false, which ends further
            // load-more requests.
            canLoadMore = list!!.size >= pageSize //判断是否显示加载更多
        } else {
            group_main_show!!.visibility = View.VISIBLE
            if (needClear) {
                if (videoLists.size == 0) {
                    no_content_view.visibility = View.VISIBLE
                    viewpager!!.visibility = View.INVISIBLE
                }
            }
        }
        isLoading = false
    }

    /**
     * Returns true only when the host is MainActivityDeppon and its lectureBean has effectiveFlag
     * 1, and in that case it also shows the lock toast.
     */
    fun getEffectiveFlag():Boolean {//账号被管理员锁定时提示并返回true
        if (act is MainActivityDeppon) {
            val act: MainActivityDeppon = act as MainActivityDeppon
            if (act.lectureBean != null) {

                if (act.lectureBean!!.effectiveFlag ==1) {
                    ToastUtil.toast(this.act, R.string.tv_text_account_lock_by_admin)
                    return true
                }
            }
        }
        return false
    }

    //listener下拉刷新
    override fun onRefresh() {
        // Pull-to-refresh always reloads page 1 for the current column type.
        loadData(true)
    }

    /**
     * A refresh resets keyStore and page to 1, while a load-more advances page, for example from 1
     * to 2; column_type and typeIds are taken as they stand when the call is made.
     */
    fun loadData(needRefresh: Boolean) {
        isLoading = true
        if (needRefresh) {
            keyStore = ""
            page = 1
        } else {
            ++page
        }
        TaskGetVideo(this, keyStore, typeIds, page, pageSize, column_type, needRefresh).start()
    }

    /**
     * Taken from the column with type 4; if several are present, the last one wins, and it stays
     * null until the columns arrive.
     */
    private var typeIds: String? = null//抖音类型列表id
    /**
     * Only columns of type 4 and 1 are kept, in the order received; list_columns[0] labels hot_tv
     * and list_columns[1], if present, labels custom_tags. If none are kept, the tabs keep their
     * previous text.
     */
    fun onHeadListBack(infoColumns: List<InfoColumns>?) {
        list_columns.clear()
        if (infoColumns != null && infoColumns.size > 0) {
            val N = infoColumns.size
            for (i in 0 until N) {
                val columns = infoColumns[i]
                if (columns.column_type == 4) {//订阅的专题
                    typeIds = columns.type_ids
                    list_columns.add(columns)
                } else if (columns.column_type == 1) {
                    list_columns.add(columns);
                }
            }
        }
        if (list_columns.size > 0) {
            var columns = list_columns[0]
            hot_tv!!.text = columns.column_name
            bottomVisOrGone(bottom1)

            if (list_columns.size > 1) {
                var column = list_columns[1]
                custom_tags!!.visibility = View.VISIBLE
                custom_tags.text = column.column_name
            } else {
                custom_tags!!.visibility = View.GONE
            }
        }

        // For this host the first tab is selected automatically, which can change column_type and
        // reload.
        if (UtileUse.isDeppon(activity)) {
            onclickFirst()
        }
    }

    /**
     * Passing null, or a view not in listBottom, hides every marker.
     */
    fun bottomVisOrGone(view: View?) {
        val N = listBottom.size
        for (i in 0 until N) {
            if (view == listBottom[i]) {
                listBottom[i]!!.visibility = View.VISIBLE
            } else {
                listBottom[i]!!.visibility = View.GONE
            }
        }
    }

    /**
     * Reward levels shown in the reward dialog; getGoldConfig fills it only while it is empty.
     */
    val mGoldList: MutableList<DialogLectureLike.GoldBean> = mutableListOf()
    /**
     * Service code 4 is a reward result; on success the count of the playing video goes up and, if
     * that page is attached, its label is updated.
     */
    override fun onListDataCallback(serviceCode: Int, isRefresh: Boolean, `object`: T) {
        loading_views.stop()
        if (serviceCode == 4) {
            var isOrg = `object` as Boolean
            if (isOrg) {
                ++videoLists[mCurPos].rewardNum
                var childAt = mViewPagerImpl!!.layoutManager?.findViewByPosition(mCurPos)
                var holder: TikTokAdapter1.ViewHolder?=null;
                if(childAt!=null) holder = childAt.tag as TikTokAdapter1.ViewHolder

                val reward_num = holder?.reward_num
                if (reward_num != null) {
                    reward_num.text = deleteNum(videoLists.get(mCurPos).rewardNum)
                }
                ToastUtil.toast(act, R.string.tv_text_successful_reward)
            }
        }
    }

    /**
     * Sends every logged video as one JSON array; it also runs from onPause, so leaving the screen
     * uploads the counts as well.
     */
    fun onBackPressed() {
        if (!logMapVideotime.isEmpty()) {//批量上传观看记录
            var loglist: MutableList<InfoDounyinLog> = mutableListOf()
            for (key:String in logMapVideotime.keys) {
                var infoDounyinLog = logMapVideotime.get(key);
                loglist.add(infoDounyinLog!!);
            }
            val gson=Gson();
            val json:String=gson.toJson(loglist)//批量上传
            TaskLectureBatchUpdateContentClick(json).start()
            loglist.clear();
        }

         if (mVideoView != null) {
            mVideoView!!.onBackPressed()
        }

    }

    /**
     * Acts only while main_select_pos is 0; the view timer restarts only if mCurPos is still
     * inside the list, and needRefresh is consumed once.
     */
    override fun onResume() {
        super.onResume();

        if(main_select_pos==0){
            if (mVideoView != null&&isSee) {
                mVideoView!!.resume()
                if (mCurPos < videoLists.size) timerTask(mCurPos)
            }
            if (needRefresh) {
                needRefresh = false
                swip_view?.isRefreshing = true
                onRefresh()
            }
        }
    }

    /**
     * Stops pending preloads, frees the player and ends the EventBus registration made in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mPreloadManager != null && mPreloadManager != null) {
            mPreloadManager!!.removeAllPreloadTask()
        }
        if( mVideoView!=null )mVideoView!!.release()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the gold dialog for the given content id.
     */
    override fun showPreviewDialog(lecId : String?) {
        val ds = DialogDouyinGoldDS(act!!)
        ds.setContentId(lecId)
        ds.show()
    }


    /**
     * 用来躬喜老师支持
     */
    fun showLectureDialog() {
        // Each confirmation in the dialog is passed to addGold along with the dialog, so addGold
        // can close it.
        val dialog = DialogLectureLike(act)
        dialog.setGold_num(mGoldList)
        dialog.setLectureLikeListener(object : DialogLectureLike.LectureLikeListener {
            override fun onLikeSureListener(gold_num: String) {
                addGold(gold_num, dialog)
            }
        })
        dialog.show()
    }

    /**
     * 打赏老师，金币档位未加载时先读取配置
     */
    override fun addAuthorGold() {
        // Reward levels are read from the config only on first use and reused afterwards.
        if (mGoldList.size == 0) {
            getGoldConfig()
        } else {
            showLectureDialog()
        }
    }

    /**
     * 获取支持老师的各种级别
     */
    fun getGoldConfig() {
        // Uses the first config entry of type 15 that has fields: a value of "10,20,50" gives
        // three levels plus the custom-amount label; an empty value stops the search. The dialog
        // is shown even if no levels were found.
        val config = UserManager.getConfig()
        val appConfigList = config.appConfigList
        if (appConfigList != null) {
            val N = appConfigList.size
            for (i in 0 until N) {
                val allFieldDataObjBean = appConfigList!![i]
                if (allFieldDataObjBean.type != 15) {
                    continue
                }
                if (allFieldDataObjBean.fields == null || allFieldDataObjBean.fields.size <= 0) {
                    continue
                }
                val AllFieldDataBean = allFieldDataObjBean.fields[0]
                if (TextUtils.isEmpty(AllFieldDataBean.value)) {
                    break
                }
                val value = AllFieldDataBean.value
                val split = value.split(",".toRegex()).toTypedArray()
                for (i1 in split.indices) {
                    val goldBean = DialogLectureLike.GoldBean()
                    goldBean.num = split[i1]
                    mGoldList.add(goldBean)
                }
                val goldBean = DialogLectureLike.GoldBean()
                goldBean.num = act!!.resources.getString(R.string.tv_text_customer)
                mGoldList.add(goldBean)
                break
            }
        }
        showLectureDialog()
    }






    /**
     * 躬喜老师
     * @param gold_num
     * @param dialog1
     */
    fun addGold(gold_num: String, dialog1: Dialog) {
        // The amount is parsed with toLong; checks run in this order: more than the user's gold,
        // zero or less, more than 100. For example, a balance of 30 and an input of 50 gives the
        // shortage toast.
        val long = gold_num.toLong()

        val user = UserManager.getUser()
        if (long > user.gold) {
            ToastUtil.toast(act, R.string.tv_text_short_of_gold_coins)
            return
        }
        if (long < 0 ||long == 0L) {
            ToastUtil.toast(act, R.string.tv_text_coins_not_0_or_less)
            return
        }
        if (long > 100) {
            ToastUtil.toast(act, R.string.tv_text_coins_top)
            return
        }
        dialog1.dismiss()
        val title =
                act!!.resources.getString(R.string.tv_text_determined_to_be_rewarded) + gold_num + act!!.resources.getString(R.string.tv_text_gold)
        val imp = object : DialogClickImp {
            override fun onBtClick(tag: Int) {
                // Any tag other than BT_CLICK closes the confirmation without rewarding.
                if (tag != ConfirmDialog.BT_CLICK) {
                    return
                }
                // The reward targets the video at mCurPos at the moment the user confirms.
                if (videoLists?.get(mCurPos) == null) {
                    return
                }
                loading_views.load(true)

                val lecture = TaskRewardLecture2()
                val entity=LectureRequestEntity()
                entity.contId =videoLists[mCurPos].contentId;
                entity.lecturerId=videoLists[mCurPos].lectureId;
                entity.cont=gold_num;
                lecture.setEntity(entity);
                // Code 4 is what the callback below tests for before treating the result as a
                // reward outcome.
                lecture.setServiceCode(4)
                lecture.setiListCallback(object : IListCallback<Any>{
                    override fun onListDataCallback(serviceCode: Int, isRefresh: Boolean, `object`: Any?) {
                        loading_views.stop()
                        if (serviceCode == 4) {
                            var isOrg = `object` as Boolean
                            if (isOrg) {
                                try {
                                    // Deducts the reward from the locally held balance, for
                                    // example 80 - 20 leaves 60; a parse failure leaves the
                                    // balance unchanged.
                                    val gold_num2 = gold_num.toLong()
                                    val gold = UserManager.getUser().gold - gold_num2
                                    UserManager.getUser().gold = gold
                                } catch (e: Exception) {
                                }

                                // Same update as onListDataCallback: raises the reward count and
                                // refreshes the label if that page is attached.
                                ++videoLists[mCurPos].rewardNum
                                var childAt = mViewPagerImpl!!.layoutManager?.findViewByPosition(mCurPos)
                                var holder: TikTokAdapter1.ViewHolder?=null;
                                if(childAt!=null) holder = childAt.tag as TikTokAdapter1.ViewHolder
                                val reward_num=holder?.reward_num
                                if (reward_num != null) {
                                    reward_num.text = deleteNum(videoLists.get(mCurPos).rewardNum)
                                }
                                ToastUtil.toast(act, R.string.tv_text_successful_reward)
                            }
                        }
                    }
                })
                lecture.startTaskPool()
            }
        }
        val dialog = ConfirmDialog(act, title, true, imp)
        dialog.setLeftBtnName(getContent(R.string.tv_text_not_rewarding))
        dialog.show()
    }

    /**
     * Stops view counting and playback, then uploads the view logs through onBackPressed.
     */
    override fun onPause() {
        super.onPause()
        closeTimer();
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
        onBackPressed()
    }

    /**
     * Called when the fragment is hidden from outside; clearing isSee keeps onResume from resuming
     * playback.
     */
    fun onGone() {
        try {
            closeTimer();
            if (mVideoView != null) {
                mVideoView!!.pause()
            }
            isSee = false
        } catch (e: Exception) {
        }
    }

    fun onSee() {
            isSee = true
    }

    /**
     * Set from outside; onResume consumes it by refreshing once while main_select_pos is 0.
     */
    var needRefresh=false

    /**
     * A null result leaves the badge as it is; counts above 99 show " 99+ ", and smaller counts
     * are padded with spaces, for example 7 becomes "  7  ".
     */
    private fun onRedListBack(callBack: BaseDataBackInfo<RedMsgBean>) {
        if (callBack.result != null) {
            val redMsgBean = callBack.result
            val num = redMsgBean.summaryNum
            if (num > 0) {
                tv_badge!!.setVisibility(View.VISIBLE)
                val numStr = StringBuilder()
                if (num > 99) {
                    numStr.append(" 99+ ")
                } else {
                    numStr.append("  ")
                    numStr.append(num)
                    numStr.append("  ")
                }
                tv_badge.text = numStr.toString()
            } else {
                tv_badge!!.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Unlike onRedListBack, counts up to 99 are shown without padding; 0 or less hides the badge.
     */
    fun settvBadge(num: Int) {
        if (num > 0) {
            tv_badge!!.setVisibility(View.VISIBLE)
            val numStr = StringBuilder()
            if (num > 99) {
                numStr.append(" 99+ ")
            } else {
                numStr.append(num)
            }
            tv_badge.text = numStr.toString()
        } else {
            tv_badge!!.setVisibility(View.GONE)
        }
    }


    /**
     * A comment change sent from FragmentComments updates the count on the page saved by the
     * comment click, reading the count from videoLists[currentVideo].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapter(messagesend: MessageSend) {

        if (FragmentComments::class.java.name.equals(messagesend.className)) {
            if(currentView!=null){
                var infoDouyinVideo: InfoDouyinVideo = videoLists.get(currentVideo)
                currentView!!.comments_num.text = deleteNum(infoDouyinVideo.commnetnum)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapter(messagesend: SendMessageHaveData) {
        if (FragmentNewDouyinMy::class.java.name.equals(messagesend.getClassName())) {
            // data 1 means unfollow. The fans flag is reset on the item at currentPostion, set by
            // the follow click, and the button is restored on that item's view.
            val focusView = mViewPagerImpl!!.layoutManager?.findViewByPosition(currentPostion)
            val focusHolder = focusView?.tag as TikTokAdapter1.ViewHolder?
            if(messagesend.data ==1 && focusHolder != null){//取消关注
                videoLists.get(currentPostion).isfans = 0;

                focusHolder.tv_focus.text = "关注"
                focusHolder.tv_focus.visibility = View.VISIBLE
                focusHolder.tv_focus.setTextColor(Color.parseColor("#ffffff"))

                val textColor: Int = Color.parseColor("#4CAAFF")
                TextUtil.dynamicSetColor(textColor, focusHolder.tv_focus)
            }
        }
    }

    /**
     * Integer division floors the value: 25000 gives "2w+", and 9999 is shown as "9999".
     */
    fun deleteNum(num: Int): String {
        return if (num >= 10000) {
            "${num.div(10000)}w+"
        } else {
            "$num"
        }
    }


}
