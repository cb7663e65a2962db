/*
 * Collects the data-binding adapters and static helpers that layouts reach through "bind:"
 * attributes or call directly from click handlers. Image attributes go to BitmapManager or
 * ViewUtile. Time values are rendered through UtileUse.depponFormatTime, and tab pages are wired
 * through FragmentPagerAdapterUtil. Comment text carrying <m userId=...>@name</m> markup is parsed
 * into plain text with clickable name spans. Each span's tap calls turnDouyinUserInfo, which, like
 * the other navigation helpers, starts an activity from the view's context with Intent extras.
 * Several overloads share one attribute name, and data binding tells them apart by the view and
 * value types.
 */
package com.midebex.cjdg.util

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.info.LectureCommentBean
import com.midebex.cjdg.lecturercenter.DouYinCommonListInfo
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinPager2
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil
import com.midebex.cjdg.view.CircleImageView
import com.midebex.cjdg.view.IconTextView
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

/**
 * databing 一些共通属性
 */
object DataBindUtil {

    /**
     * Log tag, used only by bindViewpageTabs.
     */
    const val TAG = "DataBindUtil"

    /**
     * @param view TabLayout对象
     * @param fragments fragment集合
     * @param titiles   标题集合
     * @param baseActivity  当前页面
     * @param viewpage  词条view
     */
    @BindingAdapter("bind:fragments", "bind:titles", "bind:activity", "bind:viewpage")
    @JvmStatic fun bindViewpageTabs(view: TabLayout, fragments: List<BaseFragment>, titiles: List<String>, baseActivity: BaseActivity, viewpage: ViewPager) {
        // Fragments and titles are paired by index, so unequal sizes (for example three fragments
        // and two titles) log and return without touching the pager or the tabs.
        if (fragments.size != titiles.size) {
            Log.i(TAG, "bindViewpageTabs: 数据出错")
            return
        }
        // Uses the activity's supportFragmentManager, so the pages are managed by the activity's
        // fragment manager.
        FragmentPagerAdapterUtil(baseActivity.supportFragmentManager, titiles, fragments).init(viewpage, view)
    }


    /**
     * 为RecycleView 赋值adapter
     *
     * @param view    RecycleView 自定义的
     * @param adapter BaseAdapter 自定义的
     */
    @BindingAdapter("bind:Adapter")
    @JvmStatic fun setAdapter(view: WrapRecyclerView<Any>, adapter: WrapAdapter<*>) {
        // The WrapAdapter is cast to RecyclerView.Adapter before being handed to
        // WrapRecyclerView.setAdapter; a value of another type fails with ClassCastException.
        view.setAdapter(adapter as (RecyclerView.Adapter<*>))
    }


    /**
     * 此方法为了文本与时间格式化
     *
     * @param view view
     * @param time time
     */
    @BindingAdapter("bind:time", "bind:frontStr")
    @JvmStatic @SuppressLint("SetTextI18n")
    fun timeDelete(view: TextView?, time: Long?, frontStr: String?) {
        // A null view or a null time leaves the text untouched instead of clearing it.
        if (view == null) {
            return
        }
        if (time == null) {
            return
        }
        // A non-empty frontStr is joined to the formatted time with one space, e.g. "Liked" gives
        // "Liked " followed by the time; otherwise the fixed prefix below is used.
        if (!TextUtil.isEmpty(frontStr)) {
            view.text = frontStr + " " + UtileUse.depponFormatTime(time)
        } else {
            view.text = "评论了你的作品 " + UtileUse.depponFormatTime(time)
        }
    }

    /**
     * 此方法为了文本与时间格式化
     *
     * @param view view
     * @param time time
     */
    @BindingAdapter("bind:time")
    @JvmStatic
    fun deppontimeDelete(view: TextView?, time: String?) {
        if (view == null)
            return
        if (time == null)
            return
        // The string must be a decimal millisecond count, since toLong throws
        // NumberFormatException on values such as "" or "12a".
        view.text = UtileUse.depponFormatTime(time.toLong())
    }


    /**
     * 此方法为了ImageView 加载图片
     *
     * @param view view
     * @param url  url
     */
    @BindingAdapter("bind:image")
    @JvmStatic
    fun loadImageView(view: ImageView, url: String) {
        BitmapManager.loadImage(view.getContext(), url, view)
    }

    /**
     * 加载头像
     * @param view      view
     * @param url       url
     */
    @BindingAdapter("bind:headPic")
    @JvmStatic fun setHeadImage(view: CircleImageView, url: String?) {
        // An empty url returns early and leaves the previous avatar in place.
        if (TextUtil.isEmpty(url)) {
            return
        }
        ViewUtile.setHeadIcon(view.getContext(), view, url)
    }


    /**
     * 此方法为了ImageView 加载圆角图片
     *
     * @param view   view
     * @param url    url
     * @param radius radius
     */
    @BindingAdapter("bind:image", "bind:radius")
    @JvmStatic
    fun loadImageView(view: ImageView, url: String, radius: Int) {
        // The Int radius is passed unchanged to BitmapManager.loadRadiusImage.
        BitmapManager.loadRadiusImage(view.context, url, view, radius)
    }

    @BindingAdapter("bind:image", "bind:radius")
    @JvmStatic
    fun loadImageView(view: ImageView, url: String, radius: Float) {
        // Float radii are truncated toward zero by toInt, so 4.7f becomes 4 before reaching the
        // same loader.
        BitmapManager.loadRadiusImage(view.context, url, view, radius.toInt())
    }

    /**
     * 此方法为了ImageView 加载图片
     *
     * @param view   view
     * @param url    url
     */
    @BindingAdapter("bind:image")
    @JvmStatic
    fun loadImageView(view: CircleImageView, url: String) {
        // Same loading path as the ImageView overload, declared separately for CircleImageView
        // views.
        BitmapManager.loadImage(view.context, url, view)
    }

    /**
     * 跳转到 抖音用户信息界面
     * @param userId 用户id
     */
    @BindingAdapter("bind:userId")
    @JvmStatic
    fun gotoDouyinOnself(view: View, userId: Long) {
        // Binding only installs the listener, and navigation happens on tap; each rebind replaces
        // the previous listener with one holding the new userId.
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                var intent = Intent(view.context, ActivityDouyinUserInfo::class.java)
                // The id travels as a String extra under "userId", the same key and type the other
                // navigation helpers use.
                intent.putExtra("userId", userId.toString())
                view.context.startActivity(intent)
            }

        })
    }


    /**
     * Starts the activity at once instead of on tap; the Long id is converted with toString, so
     * the extra is a String like in the other overloads.
     */
    @JvmStatic
    fun turnDouyinUserInfo(view: View, userId: Long) {
        var mContext = view.context
        var intent = Intent(mContext, ActivityDouyinUserInfo::class.java)
        intent.putExtra("userId", userId.toString())
        mContext.startActivity(intent)
    }

    /**
     * Called from the mention spans in setAtTextColor with the digits extracted from the markup.
     */
    @JvmStatic
    fun turnDouyinUserInfo(view: View, userId: String) {
        var mContext = view.context
        var intent = Intent(mContext, ActivityDouyinUserInfo::class.java)
        intent.putExtra("userId", userId)
        mContext.startActivity(intent)
    }

    /**
     * Opens ActivityDouyinPager2 with "from" set to the Int 1 and the target id as a String; no
     * reply id is sent.
     */
    @JvmStatic
    fun goToDouyinDetails(view: View, lectureId: String) {
        var mContext = view.context
        var intent = Intent(mContext, ActivityDouyinPager2::class.java)
        intent.putExtra("from", 1)
        intent.putExtra("targetId", lectureId)
        mContext.startActivity(intent)
    }

    /**
     * 跳转详情
     */
    @JvmStatic
    fun goToDouyinDetails(view: View, data: DouYinCommonListInfo) {
        var mContext = view.context
        var intent = Intent(mContext, ActivityDouyinPager2::class.java)
        intent.putExtra("from", 1)
        intent.putExtra("targetId", data.targetId)
        // Adds the reply id under "replyCommId" on top of the extras the String overload sends,
        // both taken from the list item.
        intent.putExtra("replyCommId", data.replyId)
        mContext.startActivity(intent)
    }


    /**
     * 动态对内容进行分割
     *
     * @param data data
     */
    @BindingAdapter("bind:atData")
    @JvmStatic
    fun setAtTextColor(view: TextView, data: LectureCommentBean) {
        //以下为对带有@用户字符串的处理
        if (data.cont != null) {
            // Each mention is a whole tag with no "<" between its opening and "</m>", e.g. "<m
            // userId='12'>@Tom</m>".
            val p = Pattern.compile("<m userId=[^<]+</m>")
            // The matcher walks the tags while split supplies the text around them, so tag k is
            // preceded by ss[k].
            val m = p.matcher(data.cont)
            // Java's split drops trailing empty strings but keeps a leading empty string when the
            // text starts with a tag, which keeps ss[k] aligned with tag k.
            val ss = p.split(data.cont)
            var userinfo: LectureCommentBean.AtUserInfo
            var list: MutableList<LectureCommentBean.AtUserInfo> = ArrayList<LectureCommentBean.AtUserInfo>()

            // Builds the visible text, made of the plain pieces plus "@name", so that span offsets
            // can be measured against it.
            var content: StringBuffer = StringBuffer("")
            var i = 0
            while (m.find()) {
                val group = m.group()
                // Guards against split returning fewer pieces than there are tags, as with
                // back-to-back tags at the end, whose empty pieces split drops.
                if (ss != null && ss.size > i) {
                    content.append(ss[i])
                }
                userinfo = LectureCommentBean().AtUserInfo()
                // The mention starts where the visible text currently ends, before the name is
                // appended.
                userinfo.startIndex = content.length

                var pt: Pattern = Pattern.compile("@.+?<")
                // The id is the digits between single quotes, and the quotes are stripped below,
                // so '12' gives "12".
                var pt_id: Pattern = Pattern.compile("'[\\d]+'")

                val matcher = pt!!.matcher(group)
                val matcher_id = pt_id!!.matcher(group)

                // If several quoted numbers appear in one tag, the last one wins.
                while (matcher_id.find()) {
                    var str = matcher_id.group()
                    str = str.substring(1, str.length - 1)
                    userinfo.userId = str
                }

                // Matches from "@" up to the next "<" and drops the "<", so "@Tom</m>" yields
                // "@Tom", which is both stored and appended to the visible text.
                while (matcher.find()) {
                    var str = matcher.group()
                    str = str.substring(0, str.length - 1)
                    userinfo.userName = str
                    content.append(str)
                }
                // i counts the tags seen and so points at the next split piece.
                i++
                list.add(userinfo)
            }
            // Appends the text after the last tag: with "hi <m userId='12'>@Tom</m> ok", ss is
            // ["hi ", " ok"] and i ends at 1, so " ok" is added and the content becomes "hi @Tom
            // ok".
            if (ss.size == (i + 1)) {
                content.append(ss[i])
            }
            // Empty content, for instance from an empty cont, falls back to showing cont as it is.
            if (!TextUtil.isEmpty(content!!.toString())) {
                var atContentInfo = SpannableStringBuilder(content!!.toString())
                for (atUserInfo in list) {
                    //开始位置
                    val firstIndex = atUserInfo.startIndex
                    if (atUserInfo.userName != null) {
                        // In the example, "@Tom" starts at 3 and the span covers offsets 3 to 7,
                        // the "@" included.
                        val lastIndex = atUserInfo.startIndex + atUserInfo.userName.length

                        val builder = atContentInfo

                        // LinkMovementMethod is required for the TextView to deliver taps to
                        // ClickableSpan objects.
                        view.movementMethod = LinkMovementMethod.getInstance()
                        builder!!.setSpan(object : ClickableSpan() {

                            override fun onClick(view: View) {
                                // Tapping only navigates when an id was set for this mention.
                                if (atUserInfo.userId != null) {
                                    turnDouyinUserInfo(view, atUserInfo.userId)
                                }
                            }

                            // Replaces the default link styling: the name takes the fixed colour
                            // and loses the underline.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.parseColor("#f6cb01")
                                ds.isUnderlineText = false
                            }

                        }, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Sets the span-bearing builder so the mentions keep their styling and click
                // handling.
                view.text = atContentInfo
            } else {
                view.text = data.cont
            }
        } else
            view.text = ""
    }

    @BindingAdapter("bind:setTime")
    @JvmStatic fun setCreatTime(view: TextView, time: String) {
        // The string "0" leaves the text unchanged; any other value must parse as a Long.
        if (time.toString() != "0"){
            view.text = UtileUse.depponFormatTime(time!!.toLong())
        }

    }

    /**
     * Same parsing and mention spans as the LectureCommentBean overload, then the formatted
     * creation time is appended after the comment in a separate colour.
     */
    @BindingAdapter("bind:atData")
    @JvmStatic fun setAtTextColor(view: TextView, data: BaseAtAndTime) {
        //以下为对带有@用户字符串的处理
        if (data.cont != null) {
            val p = Pattern.compile("<m userId=[^<]+</m>")
            val m = p.matcher(data.cont)
            val ss = p.split(data.cont)
            var userinfo: LectureCommentBean.AtUserInfo
            var list: MutableList<LectureCommentBean.AtUserInfo> = ArrayList<LectureCommentBean.AtUserInfo>()

            var content: StringBuffer = StringBuffer("")
            var i = 0
            while (m.find()) {
                val group = m.group()
                if (ss != null && ss.size > i) {
                    content.append(ss[i])
                }
                userinfo = LectureCommentBean().AtUserInfo()
                userinfo.startIndex = content.length

                var pt: Pattern = Pattern.compile("@.+?<")
                var pt_id: Pattern = Pattern.compile("'[\\d]+'")

                val matcher = pt!!.matcher(group)
                val matcher_id = pt_id!!.matcher(group)

                while (matcher_id.find()) {
                    var str = matcher_id.group()
                    str = str.substring(1, str.length - 1)
                    userinfo.userId = str
                }

                while (matcher.find()) {
                    var str = matcher.group()
                    str = str.substring(0, str.length - 1)
                    userinfo.userName = str
                    content.append(str)
                }
                i++
                list.add(userinfo)
            }
            if (ss.size == (i + 1)) {
                content.append(ss[i])
            }
            if (!TextUtil.isEmpty(content!!.toString())) {
                var atContentInfo = SpannableStringBuilder(content!!.toString())
                for (atUserInfo in list) {
                    //开始位置
                    val firstIndex = atUserInfo.startIndex
                    if (atUserInfo.userName != null) {
                        val lastIndex = atUserInfo.startIndex + atUserInfo.userName.length

                        val builder = atContentInfo


                        view.movementMethod = LinkMovementMethod.getInstance()
                        builder!!.setSpan(object : ClickableSpan() {

                            override fun onClick(view: View) {
                                if (atUserInfo.userId != null) {
                                    turnDouyinUserInfo(view, atUserInfo.userId)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.parseColor("#f6cb01")
                                ds.isUnderlineText = false
                            }

                        }, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // The length is taken before the time is appended, so the colour span starts right
                // after the comment text and covers the leading space and the time.
                var frontLenght = atContentInfo.length
                // A zero createTimeMilli adds no time text.
                if (data.createTimeMilli != 0L)
                    atContentInfo.append(" " + UtileUse.depponFormatTime(data.createTimeMilli))
                atContentInfo.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), frontLenght, atContentInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                view.text = atContentInfo
            } else {
                view.text = data.cont
            }
        } else
            view.text = ""
    }



    /**
     * Toggles the like state on the bean only and recolours the icon; likeNum must be a decimal
     * string, because Integer.valueOf throws NumberFormatException otherwise.
     */
    @JvmStatic
    fun likeOrCancel(view: IconTextView, data: LectureCommentBean) {
        Log.i("tester", "likeOrCancel: 点赞操作")
        // Only 0 counts as not liked; any other flag value is treated as liked and reset to 0.
        if (data.likeFlag == 0) {
            data.likeFlag = 1
            // The count is stored back as a string, e.g. "7" becomes "8".
            data.likeNum = "" + (Integer.valueOf(data.likeNum) + 1).toString()
            view.setTextColor(Color.parseColor("#f14a58"))
        } else {
            view.setTextColor(Color.parseColor("#999999"))
            data.likeFlag = 0

            // A count already at "0" stays at zero instead of going to "-1".
            if ("0" == data.likeNum) {
                data.likeNum = "0"
            } else {
                data.likeNum = "" + (Integer.valueOf(data.likeNum) - 1).toString()
            }
        }
    }


    @BindingAdapter("bind:setColor")
    @JvmStatic fun setBackGrounColor(view: View, color: Int) {
        // Delegates to TextUtil.dynamicSetColor with the colour Int taken straight from the
        // binding.
        TextUtil.dynamicSetColor(color, view)
    }


    @BindingAdapter("bind:setradius")
    @JvmStatic fun setBackGrounRaid(view: View, radius: Int) {
        // Delegates corner rounding to TextUtil.dynamicSetCornerRadius with the bound radius.
        TextUtil.dynamicSetCornerRadius(radius, view)
    }



}
