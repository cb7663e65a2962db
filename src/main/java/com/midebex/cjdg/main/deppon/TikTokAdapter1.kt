/*
 * Binds a list of InfoDouyinVideo items to full-page video rows in a RecyclerView. Each bind fills
 * the row's thumbnail, author, counters, tags and description, and wires its buttons. Binding
 * queues the item's video with PreloadManager, and detaching a row removes that task, so
 * preloading follows the rows near the screen. Like and follow taps change the bound
 * InfoDouyinVideo in place, refresh the row and start a background task. Comment, reward, record
 * and show-more taps go to FragmentComments, InterfaceGold or the LikeClick callbacks the owner
 * assigns.
 */
package com.midebex.cjdg.main.deppon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.LikeClick
import com.midebex.cjdg.info.LectureCenterTagBean
import com.midebex.cjdg.info.User
import com.midebex.cjdg.lecturercenter.TaskLectureDelLike
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinSearchContent
import com.midebex.cjdg.lecturercenter.douyin.addmain.InterfaceGold
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLectureFocus
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelLecturerFans
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureLike
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager
import com.midebex.cjdg.lecturercenter.douyin.wight.OnContinuityeClickListener
import com.midebex.cjdg.lecturercenter.douyin.wight.TikTokView
import com.midebex.cjdg.util.BaseAtAndTime
import com.midebex.cjdg.util.DataBindUtil
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.dbutil.Note
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.FileManager
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.CircleImageView
import com.midebex.cjdg.view.tagview.FlowLayout
import com.midebex.cjdg.view.tagview.TagAdapter
import com.midebex.cjdg.view.tagview.TagFlowLayout
import com.bumptech.glide.request.RequestOptions
import com.like.LikeButton
import com.like.OnLikeListener

import org.greenrobot.eventbus.EventBus

class TikTokAdapter1() : RecyclerView.Adapter<TikTokAdapter1.ViewHolder>() {
  /**
   * Called with the row index when the second avatar is tapped, before navigation. It is
   * dereferenced with !!, so it must be assigned before that tap.
   */
  var currentOperationPostion: LikeClick? = null
  /**
   * Called with the row index when con_show_more is tapped. It must be non-null by then, because
   * it is dereferenced with !!.
   */
  var openShowMore: LikeClick? = null
  /**
   * Called with the row index when start_record_view is tapped. It must be non-null by then,
   * because it is dereferenced with !!.
   */
  var addVideo: LikeClick? = null

  /**
   * Taken from the fragment in the secondary constructor. With the no-argument constructor it
   * stays null.
   */
  @JvmField
  var context: Context? = null
  /**
   * The list backing getItemCount and onBindViewHolder. Items are mutated in place by the like and
   * follow handlers, so the counts survive rebinding.
   */
  private var mVideoBeans: List<InfoDouyinVideo>? = null
  /**
   * The last path removed from preloading. It is kept across detaches, so it holds its old value
   * when a detached position is out of range.
   */
  private var preloadVideoPath: String? = null
  /**
   * When true, every handler in onBindViewHolder except record and show-more returns early. The
   * like and follow handlers first restore their button to its previous look.
   */
  @JvmField
  var effective = false
  var sharetime: Long = 0
  /**
   * Passed to each FragmentComments dialog this adapter creates.
   */
  private var Hight = 0
  /**
   * Optional. When it is null, reward taps do nothing.
   */
  private var interfaceGold: InterfaceGold? = null
  private var isVideo = false
  /**
   * Built from context in the secondary constructor and used only to inflate tag views. Tags
   * render nothing while it is null.
   */
  private var inflater: LayoutInflater? = null
  fun setVideo(video: Boolean) {
    this.isVideo = video
  }

  fun setInterfaceGold(interfaceGold: InterfaceGold?) {
    this.interfaceGold = interfaceGold
  }

  /**
   * The usual way to build the adapter. It captures the fragment's context and list and prepares
   * an inflater.
   */
  constructor(baseFragment: BaseFragment, mVideoBeans: List<InfoDouyinVideo>?, effective: Boolean, Hight: Int) : this() {
    context = baseFragment.context
    this.mVideoBeans = mVideoBeans
    this.effective = effective
    this.Hight = Hight
    inflater = LayoutInflater.from(context)
  }

  /**
   * Looks up all the row's views once per inflation. view.tag is set to the holder so the holder
   * can be found from its root view.
   */
  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
      view.tag = this
    }
    /**
     * The adapter position at the last bind. onViewDetachedFromWindow uses it to find which
     * video's preload to cancel.
     */
    var mPosition = 0
    var mTikTokView: TikTokView= view.findViewById(R.id.tiktok_View)
    var tag_list: TagFlowLayout = view.findViewById(R.id.tag_list)
    /**
     * Found inside mTikTokView, not the root, so the thumbnail must be a child of tiktok_View in
     * the layout.
     */
    var mThumb: ImageView =
      mTikTokView.findViewById(R.id.iv_thumb)!!
    var mPlayerContainer: FrameLayout =
      view.findViewById(R.id.container)!!
    var head_icon: CircleImageView =
      view.findViewById<CircleImageView>(R.id.head_icon)
    var head_icon1: CircleImageView =
      view.findViewById<CircleImageView>(R.id.head_icon1)
    var focus_tv: LikeButton = view.findViewById(R.id.focus_tv)
    var tv_focus: TextView = view.findViewById<TextView>(R.id.tv_focus)
    var star_button: Button = view.findViewById<Button>(R.id.star_button)
    var like_tv: TextView = view.findViewById<TextView>(R.id.like_tv)
    var comments_bt: Button =
      view.findViewById<Button>(R.id.comments_bt)
    var comments_num: TextView = view.findViewById<TextView>(R.id.comments_num)
    var reward_bt: Button = view.findViewById<Button>(R.id.reward_bt)
    var reward_num: TextView =
      view.findViewById<TextView>(R.id.reward_num)
    var des_ed: TextView = view.findViewById<TextView>(R.id.des_ed)
    var share_bt: Button = view.findViewById<Button>(R.id.share_bt)
    var user_name: TextView =
      view.findViewById<TextView>(R.id.user_name)
    var add_time: TextView = view.findViewById<TextView>(R.id.add_time)
    var douyin_title: TextView =
      view.findViewById<TextView>(R.id.douyin_title)
    var shared_num: TextView = view.findViewById<TextView>(R.id.shared_num)
    var ll_deppeon_name: LinearLayout =
      view.findViewById<LinearLayout>(R.id.ll_deppeon_name)
    var tv_deppon_name: TextView =
      view.findViewById<TextView>(R.id.tv_deppon_name)
    var rl_focus: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_focus)
    var start_record_view:Button = view.findViewById(R.id.start_record_view)
    var con_show_more:ConstraintLayout=view.findViewById(R.id.con_show_more)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.view_video_main_item1, parent, false)
    return ViewHolder(view)
  }

  @SuppressLint("CheckResult", "ClickableViewAccessibility", "WrongConstant")
  override fun onBindViewHolder(holder: ViewHolder, shId: Int) {
    // Throws if the list is null. The adapter only asks for positions below getItemCount, so a
    // non-null list is always in range.
    val infoDouyin = mVideoBeans!![shId]
    TextUtil.dynamicSetColor(Color.parseColor("#33ffffff"), holder.ll_deppeon_name)
    // Each bind while replyCommId is non-empty shows a comments dialog for the bound item, with
    // replyCommId in its arguments. Nothing here clears replyCommId afterwards.
    if (!TextUtil.isEmpty(replyCommId)) {
      val instance = FragmentComments(infoDouyin, Hight, holder.comments_num)
      val dialog = instance
      dialog.setStyle(R.style.dialog_douyin, R.style.FullScreen)
      val bundle = Bundle()
      bundle.putString("replyCommId", replyCommId)
      dialog.arguments = bundle
      if (context is BaseActivity) {
        dialog.show((context as BaseActivity?)!!.supportFragmentManager, "Dialog")
      }
    }
    //将视频的url添加到预加载队列
    PreloadManager.getInstance(context).addPreloadTask(MyConst.VIDEO_PATH + infoDouyin.video, shId)
    // Queues the video for preloading under its position, then loads the thumbnail scaled to fit
    // with black as the placeholder.
    val options = RequestOptions()
    options.fitCenter()
    options.placeholder(R.color.black)
    BitmapManager.loadPic(context, FileManager.getPublicURL(
        "http://video.cdn.example/" + infoDouyin.video, FileManager.Type.img_video_offset0),
        holder.mThumb, options)
    // Stored so a detach can map the holder back to its item.
    holder.mPosition = shId
    holder.user_name.text = "@" + infoDouyin.lecturerName
    if (isVideo) {
      holder.add_time.text = UtileUse.getFromNow(infoDouyin.createTime)
    } else {
      holder.add_time.text = UtileUse.getFromNow(infoDouyin.createTime)
    }
    val time = BaseAtAndTime()
    time.cont = infoDouyin.contentTitle
    DataBindUtil.setAtTextColor(holder.douyin_title, time)
    // head_icon1 falls back to the default drawable when icon is empty. head_icon is always passed
    // to setHeadIcon, empty or not.
    if (!TextUtil.isEmpty(infoDouyin.icon)) {
      ViewUtile.setHeadIcon(context, holder.head_icon1, infoDouyin.icon)
    } else {
      holder.head_icon1.setImageResource(R.drawable.debang_default_head)
    }
    ViewUtile.setHeadIcon(context, holder.head_icon, infoDouyin.icon)
    holder.tv_deppon_name.text = infoDouyin.lecturerName
    // The first avatar only navigates. The second also reports the index through
    // currentOperationPostion first.
    holder.head_icon.setOnClickListener {
      if (effective) {
        return@setOnClickListener
      }
      TurnUtile.turnDouyinUserInfo(context, infoDouyin.userId, infoDouyin.lectureId)
    }
    holder.head_icon1.setOnClickListener {
      if (effective) {
        return@setOnClickListener
      }
      currentOperationPostion!!.onClickListener(shId)
      TurnUtile.turnDouyinUserInfo(context, infoDouyin.userId, infoDouyin.lectureId)
    }
    // Opens a new FragmentComments each tap and hands it comments_num so the dialog can update the
    // count. commentLis, if set, hears the tap even when the context is not a BaseActivity and no
    // dialog was shown.
    holder.comments_bt.setOnClickListener { //显示评论弹框
      if (effective) {
        return@setOnClickListener
      }
      val instance = FragmentComments(infoDouyin, Hight, holder.comments_num)
      val dialog = instance
      dialog.setStyle(R.style.dialog_douyin, R.style.FullScreen)
      val bundle = Bundle()
      bundle.putString("replyCommId", replyCommId)
      dialog.arguments = bundle
      if (context is BaseActivity) {
        dialog.show((context as BaseActivity?)!!.supportFragmentManager, "Dialog")
      }
      if (commentLis != null) {
        commentLis!!.commentCallback(holder, shId)
      }
    }
    holder.reward_bt.setOnClickListener {
      if (effective) {
        return@setOnClickListener
      }
      if (interfaceGold != null) {
        // The owner of the video gets a preview dialog for the content. Anyone else is sent to the
        // author reward flow.
        if (TextUtils.equals(infoDouyin.userId, UserManager.getUser().sysUserId)) {
          interfaceGold!!.showPreviewDialog(infoDouyin.contentId)
        } else {
          interfaceGold!!.addAuthorGold()
        }
      }
    }
    holder.share_bt.setOnClickListener(ShareClickListener(this,infoDouyin,holder))

    // The row is always made visible here, and each branch below sets the focus state explicitly,
    // because a recycled holder keeps the previous item's values.
    holder.rl_focus.visibility = View.VISIBLE
    //关注视频的时候点红心
    if (infoDouyin.isfans == 1) {
      holder.focus_tv.isLiked = true
      holder.tv_focus.text = "已关注"
      holder.tv_focus.visibility = View.GONE
    } else {
      holder.focus_tv.isLiked = false
      holder.tv_focus.text = "关注"
      holder.tv_focus.visibility = View.VISIBLE
      holder.tv_focus.setTextColor(Color.parseColor("#ffffff"))
      TextUtil.dynamicSetColor(Color.parseColor("#4CAAFF"), holder.tv_focus)
    }
    val user: User = UserManager.getUser()
    // This runs after the branch above, so the viewer's own video always hides tv_focus.
    if (user.sysUserId == infoDouyin.userId) { //如果 为该用户本人则 则 关注看不见
      holder.tv_focus.visibility = View.GONE
    }
    if (infoDouyin.isLike == 1) {
      holder.star_button.setBackgroundResource(R.drawable.douyin_like_red1)
    } else {
      holder.star_button.setBackgroundResource(R.drawable.douyin_like1)
    }
    // Counters go through deleteNum, so values of 10000 or more show as whole ten-thousands.
    holder.like_tv.text = deleteNum(infoDouyin.likenum)
    holder.reward_num.text = deleteNum(infoDouyin.rewardNum)
    holder.comments_num.text = deleteNum(infoDouyin.commnetnum)
    //吧描述里大 h5 内容改变为font颜色 和大小
    holder.des_ed.movementMethod = ScrollingMovementMethod.getInstance()
    val time1 = BaseAtAndTime()
    time1.cont = if (TextUtil.isEmpty(infoDouyin.description)) "" else infoDouyin.description
    DataBindUtil.setAtTextColor(holder.des_ed, time1)
    // Repeats the avatar load from earlier in this bind with the same arguments.
    ViewUtile.setHeadIcon(context, holder.head_icon, infoDouyin.icon)
    holder.des_ed.setOnTouchListener(DesTouchListener)
    // A null or empty tagList hides the whole tag row. Recycled rows therefore never show the
    // previous item's tags.
    if (infoDouyin.tagList != null && infoDouyin.tagList.size > 0) {
      holder.tag_list.visibility = View.VISIBLE
      //标签
      val tagBeans: List<LectureCenterTagBean> = infoDouyin.tagList
      holder.tag_list.adapter = object : TagAdapter<LectureCenterTagBean>(tagBeans) {
        override fun getView(parent: FlowLayout?, position: Int, tagBean: LectureCenterTagBean): View {
          // Tag views are inflated without a parent, so layout params from the item file's root
          // are not applied.
          val tv = inflater?.inflate(R.layout.item_douyin_tags_view, null) as TextView
          // Only the first tag carries the leading icon. Its bounds are set explicitly because
          // setCompoundDrawables draws nothing without them. The else branch clears the icon on
          // later tags.
          if (position == 0) {
            val drawable = context!!.resources.getDrawable(R.drawable.douyin_tags)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
          } else {
            tv.setCompoundDrawables(null, null, null, null)
          }
          tv.text = tagBean.tagName
          return tv
        }
      }
      // A tapped tag opens the search screen, passing the tag's name under the key "keyStore". It
      // returns true to consume the tap.
      holder.tag_list
        .setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
          override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            val bean = tagBeans[position]
            val intent = Intent(context, ActivityDouyinSearchContent::class.java)
            intent.putExtra("keyStore", bean.tagName)
            context!!.startActivity(intent)
            return true
          }
        })
    } else {
      holder.tag_list.visibility = View.GONE
    }
    // Follow and unfollow update isfans before the server task starts, so a rebind shows the new
    // state. In effective mode the button is flipped back, because LikeButton has already toggled
    // itself before the callback runs.
    holder.focus_tv.setOnLikeListener(object : OnLikeListener {
      override fun liked(likeButton: LikeButton) {
        if (effective) {
          holder.focus_tv.isLiked = false
          return
        }
        infoDouyin.isfans = 1
        holder.focus_tv.isLiked = true
        TaskAddLectureFocus(infoDouyin.lectureId).start()
      }

      override fun unLiked(likeButton: LikeButton) {
        if (effective) {
          holder.focus_tv.isLiked = true
          return
        }
        infoDouyin.isfans = 0
        holder.focus_tv.isLiked = false
        TaskDelLecturerFans(infoDouyin.lectureId).start()
      }
    })
    // The focus label's handler receives the adapter, item, holder and index.
    holder.tv_focus.setOnClickListener(TvFocusClickListener(this,infoDouyin,holder,shId))

    // 判断视频的操作者和用户是否是统一一个人
    val userId = infoDouyin.userId
    // Hides focus_tv on the viewer's own video and restores it otherwise, so a recycled row does
    // not keep the wrong visibility.
    val user1: User = UserManager.getUser()
    if (TextUtils.equals(userId, user1.sysUserId)) {
      //视频是自己的不能关注
      holder.focus_tv.visibility = View.GONE
    } else {
      holder.focus_tv.visibility = View.VISIBLE
    }
    // The tap toggles the like by isLike. From 0 it turns red, adds one to likenum, starts a like
    // task and posts a Note event. From 1 it does the reverse but posts no event. For example,
    // likenum 9999 liked becomes 10000 and shows "1w+".
    holder.star_button.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        if (infoDouyin.isLike == 0) {
          if (effective) {
            holder.star_button.setBackgroundResource(R.drawable.douyin_like1)
            return
          }
          holder.star_button.setBackgroundResource(R.drawable.douyin_like_red1)
          infoDouyin.isLike = 1
          infoDouyin.likenum++
          holder.like_tv.text = deleteNum(infoDouyin.likenum)
          TaskLectureLike(infoDouyin.contentId).start()
          EventBus.getDefault().post(Note())
        } else {
          if (effective) {
            holder.star_button.setBackgroundResource(R.drawable.douyin_like_red1)
            return
          }
          holder.star_button
            .setBackgroundResource(R.drawable.douyin_like1)
          infoDouyin.isLike = 0
          infoDouyin.likenum--
          holder.like_tv.text = deleteNum(infoDouyin.likenum)
          TaskLectureDelLike(infoDouyin.contentId).start()
        }
      }
    })
    // Sharing and its count appear only when isShare is 1. The count is hidden while shareNum is 0
    // or below.
    if (infoDouyin.isShare == 1) {
      holder.share_bt.visibility = View.VISIBLE
      if (infoDouyin.shareNum > 0) {
        holder.shared_num.visibility = View.VISIBLE
        holder.shared_num.text = infoDouyin.shareNum.toString()
      } else {
        holder.shared_num.visibility = View.GONE
      }
    } else {
      holder.share_bt.visibility = View.GONE
      holder.shared_num.visibility = View.GONE
    }
    // A double tap only ever adds a like. It does nothing if isLike is already 1, and unlike the
    // button it posts no Note event.
    holder.mTikTokView.setClickContinuityeListener(object : OnContinuityeClickListener {
      override fun OnContinuityeClick(x: Float, y: Float) {
        if (effective) {
          return
        }
        if (1 != infoDouyin.isLike) {
          holder.star_button.setBackgroundResource(R.drawable.douyin_like_red1)
          infoDouyin.isLike = 1
          infoDouyin.likenum++
          holder.like_tv.text = deleteNum(infoDouyin.likenum)
          TaskLectureLike(infoDouyin.contentId).start()
        }
      }
    })
    // Neither this handler nor the show-more one checks effective.
    holder.start_record_view.setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View?) {
        //点击开始录制视频
        addVideo!!.onClickListener(shId)
      }
    })
    holder.con_show_more.setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View?) {
        //展开显示更多内容
        openShowMore!!.onClickListener(shId)
      }
    })
  }

  override fun onViewDetachedFromWindow(holder: ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // Rebuilds the path from the holder's position the same way the bind queued it. If the list
    // shrank below that position, the previously stored path is removed instead.
    if (mVideoBeans!!.size > holder.mPosition) {preloadVideoPath = MyConst.VIDEO_PATH + mVideoBeans!![holder.mPosition].video}
    if (preloadVideoPath != null) {
      PreloadManager.getInstance(holder.itemView.context).removePreloadTask(preloadVideoPath)
    }
  }

  /**
   * A null list reports zero rows, so no bind runs before a list is supplied.
   */
  override fun getItemCount(): Int {
    return mVideoBeans?.size ?: 0
  }

  /**
   * Integer division drops the remainder. For example, 25678 gives "2w+" and 9999 stays "9999".
   * Negative numbers are printed unchanged.
   */
  fun deleteNum(number: Int): String {
    return if (number >= 10000) (number / 10000).toString() + "w+" else "" + number.toString()
  }

  /**
   * Lets the owner react to a comment tap with the holder and position.
   */
  interface CommentListener {
    fun commentCallback(view: ViewHolder, position: Int)
  }

  /**
   * When non-empty, it is passed to every comments dialog this adapter creates, and it makes each
   * bind open one immediately.
   */
  var replyCommId: String? = null
  var commentLis: CommentListener? = null
}
