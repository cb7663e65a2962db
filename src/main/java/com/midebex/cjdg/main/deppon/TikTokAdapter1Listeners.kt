package com.midebex.cjdg.main.deppon

import android.view.MotionEvent
import android.view.View
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLectureFocus
import com.midebex.cjdg.lecturercenter.douyin.task.TaskDelLecturerFans
import com.midebex.cjdg.lecturercenter.douyin.task.TaskShareContent
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.utilmanager.FileManager
import com.midebex.cjdg.view.dialog.ShareDialog
import com.midebex.cjdg.view.dialog.ShareResultDialog

/**
 * The share button of a video page: the share dialog (no forum; for Deppon no DingDing, chat group
 * or several users). A share counts once in 200 ms; the count shows 1.5 s later and goes to the
 * server at once.
 */
class ShareClickListener(
  private val adapter: TikTokAdapter1,
  private val video: InfoDouyinVideo,
  private val holder: TikTokAdapter1.ViewHolder
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val sharedialog = ShareDialog(adapter.context)
    val url = FileManager.getPublicURL("http://media.example/" + video.video, FileManager.Type.img_video_offset0)
    sharedialog.shareDataConfig(video.contentTitle, video.description, url, video.shareUrl,
      object : ShareResultDialog.ShareResultListener {
        override fun shareSucceed(channel: String?) {
          if (System.currentTimeMillis() - adapter.sharetime > 200) {
            holder.share_bt.postDelayed({
              holder.shared_num.visibility = View.VISIBLE
              video.shareNum = video.shareNum + 1
              holder.shared_num.text = video.shareNum.toString()
            }, 1500)
            TaskShareContent(video.contentId).start()
            adapter.sharetime = System.currentTimeMillis()
          }
        }
      })
    sharedialog.setCanShareForum(false)
    if (UtileUse.isDeppon()) {
      sharedialog.setCanShareDingDing(false)
      sharedialog.setCanShareChatGroup(false)
      sharedialog.setCanShareMoreUser(false)
    }
    sharedialog.show()
  }
}

/**
 * While a finger is on the description, the pager may not take the gesture, so the text scrolls
 * instead of the feed; lifting the finger gives it back.
 */
object DesTouchListener : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)
      MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
    }
    return false
  }
}

/**
 * The "follow" text of a video page: follows the author (or stops following) like the heart
 * button, unless the account is locked (effective), and reports the page to the fragment.
 */
class TvFocusClickListener(
  private val adapter: TikTokAdapter1,
  private val video: InfoDouyinVideo,
  private val holder: TikTokAdapter1.ViewHolder,
  private val position: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    if (adapter.effective) {
      return
    }
    adapter.currentOperationPostion?.onClickListener(position)
    if (video.isfans == 1) {
      video.isfans = 0
      holder.focus_tv.isLiked = false
      TaskDelLecturerFans(video.lectureId).start()
    } else {
      video.isfans = 1
      holder.focus_tv.isLiked = true
      TaskAddLectureFocus(video.lectureId).start()
    }
  }
}
