/*
 * Builds a 50dp bottom bar for comments that holds an input field plus comment, like, share and
 * collection controls, and turns taps and keyboard events into calls on listener fields the caller
 * sets. initView inflates and binds the layout once, during construction. After that, the setters
 * write counts, hints, icons and colors into the bound views. Taps reach SendEvent through the
 * binding and are forwarded to the matching listener, and the editor's send action goes to
 * onEditActionDownListener. The send button and the like section only swap when the keyboard opens
 * and closes after setKeyBoardListener has been called with a root view.
 */
package com.midebex.cjdg.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.midebex.cjdg.R
import com.midebex.cjdg.callback.IKeyboardStateChangedListener
import com.midebex.cjdg.databinding.ViewCommentBottomBinding
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ViewUtile

class CommentBottomView : LinearLayout {

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Each color array holds two entries and is passed whole to TextUtil.setDyncTextColor:
     * collectionColor for the saved state, likeColor for the liked state, and
     * collectionDefaultColor for both the unsaved and the unliked state.
     */
    var collectionColor = intArrayOf(
            Color.parseColor("#FFDF8B"),
            Color.parseColor("#FFB847"))
    var collectionDefaultColor = intArrayOf(
            Color.parseColor("#333333"),
            Color.parseColor("#333333"))
    var likeColor = intArrayOf(
            Color.parseColor("#FF8F89"),
            Color.parseColor("#FF5651"))
    /**
     * Property initializers run before a secondary constructor's body, so this null is assigned
     * before initView fills the field, not afterwards.
     */
    private var viewCommand: ViewCommentBottomBinding? = null

    fun initView() {
        // The view is inflated with no parent and then added with explicit params whose height is
        // 50dp, converted to pixels by ViewUtile.dp2px.
        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_bottom, null)
        addView(view, RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ViewUtile.dp2px(50f, context)))
        tag = "layout/view_comment_bottom"
        viewCommand = DataBindingUtil.bind<ViewCommentBottomBinding>(view)
        // Binding the SendEvent instance lets the layout's handlers reach the listener fields
        // through its methods.
        viewCommand?.event = SendEvent()
        viewCommand?.edContent?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action reaches the listener, and returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    onEditActionDownListener?.onEditAction(v)
                }
                return false
            }

        })
    }

    var onEditActionDownListener: OnEditActionDownListener?=null
    interface OnEditActionDownListener {
        fun onEditAction(textView: TextView)
    }

    /**
     * All four counters go through TextUtil.deleNumText instead of setting the text directly.
     */
    fun setCommentNum(num: Int) {
        TextUtil.deleNumText(viewCommand?.commentNum, num)
    }

    fun setLikeNum(num: Int) {
        TextUtil.deleNumText(viewCommand?.likeBt1Num, num)
    }

    fun setShareNum(num: Int) {
        TextUtil.deleNumText(viewCommand?.shareNum, num)
    }

    fun setCollectionNum(num: Int) {
        TextUtil.deleNumText(viewCommand?.collectionNum, num)
    }

    fun setEdit(text: String) {
        viewCommand?.edContent?.setText(text)
    }

    fun setEditHint(text: String) {
        viewCommand?.edContent?.setHint(text)
    }

    /**
     * While the keyboard is shown, the like section is replaced by the send button, and hiding the
     * keyboard reverses the swap.
     */
    fun setKeyBoardListener(viewRoot: View) {
        ViewUtile.controlKeyboardLayout(viewRoot, object : IKeyboardStateChangedListener {
            override fun onKeyboardShow() {
                //软键盘弹出
                viewCommand?.likeLinear1?.visibility = View.GONE
                viewCommand?.sendBt?.visibility = View.VISIBLE
            }

            override fun onKeyboardHide() {
                //软键盘隐藏
                viewCommand?.likeLinear1?.visibility = View.VISIBLE
                viewCommand?.sendBt?.visibility = View.GONE
            }
        })
    }

    fun showShareBtn(isShow: Boolean) {
        if (isShow) {
            viewCommand?.shareBtn?.visibility= View.VISIBLE
        } else {
            viewCommand?.shareBtn?.visibility= View.GONE
        }
    }

    fun getText(): String {
        return viewCommand?.edContent?.text.toString()
    }

    /**
     * Liked shows the icon__no_stroke_heart glyph with the likeColor pair, and not liked shows the
     * icon_dianzan glyph with the default pair.
     */
    fun setLikeBtnBackGround(isLike: Boolean) {//判断是否喜欢
        if (isLike) {
            viewCommand?.likeBt1?.setText(resources.getString(R.string.icon__no_stroke_heart))
            TextUtil.setDyncTextColor(viewCommand?.likeBt1, likeColor)
        } else {
            viewCommand?.likeBt1?.setText(resources.getString(R.string.icon_dianzan))
            TextUtil.setDyncTextColor(viewCommand?.likeBt1, collectionDefaultColor)
        }
    }

    /**
     * Follows the same pattern as the like button, but the view is looked up by id instead of
     * through the binding, and the saved state uses collectionColor.
     */
    fun setSaveBtnBackGround(isSave: Boolean) {//判断是否收藏
        if (isSave) {
            findViewById<IconTextView>(R.id.collection1)?.setText(resources.getString(R.string.icon_no_stroke_sport))
            TextUtil.setDyncTextColor(findViewById<IconTextView>(R.id.collection1), collectionColor)
        } else {
            findViewById<IconTextView>(R.id.collection1)?.setText(resources.getString(R.string.icon_shoucang))
            TextUtil.setDyncTextColor(findViewById<IconTextView>(R.id.collection1), collectionDefaultColor)
        }
    }

    /**
     * res must be a color resource id, because it is resolved with getColor. An empty icon keeps
     * the current glyph, but the color is still applied.
     */
    fun setCommentBtnBackGround(res: Int, icon: String) {
        val srcId: Int = res
        if (!TextUtils.isEmpty(icon)) {
            viewCommand?.commentIcon?.setText(icon)
        }
        viewCommand?.commentIcon?.setTextColor(resources.getColor(srcId))
    }

    /**
     * Applies the same rule as setCommentBtnBackGround to the share icon.
     */
    fun setShareBtnBackGround(res: Int, icon: String) {
        val srcId:Int = res
        if (!TextUtils.isEmpty(icon)) {
            viewCommand?.share1?.setText(icon)
        }
        viewCommand?.share1?.setTextColor(resources.getColor(srcId))
    }

    var keyListener: IKeyBoardListener? = null

    interface IKeyBoardListener {
        fun onShowKeyBoard()
        fun onHideKeyBoard()
    }

    /**
     * Each handler ignores its view argument and forwards to its listener only when one is set.
     */
    inner class SendEvent {
        fun onSend(view: View) {
            if (onSendListener != null) {
                onSendListener?.onSend()
            }
        }

        fun onLike(view: View) {
            if (onLikeListener != null) {
                // ViewUtile.annimateSuofang runs only when a like listener exists, so with no
                // listener a tap does nothing at all.
                ViewUtile.annimateSuofang(findViewById<IconTextView>(R.id.like_bt1))
                onLikeListener?.onLike()
            }
        }

        fun onSave(view: View) {
            if (onSaveListener != null) {
                ViewUtile.annimateSuofang(findViewById<IconTextView>(R.id.collection1))
                onSaveListener?.onSave()
            }
        }

        fun onShare(view: View) {
            if (onShareListener != null) {
                onShareListener?.onShare()
            }
        }

        fun onComment(view: View) {
            if (onCommentListener != null) {
                onCommentListener?.onComment()
            }
        }
    }

    var onSendListener: OnSendListener? = null

    interface OnSendListener {
        fun onSend()
    }

    var onLikeListener: OnLikeListener? = null

    interface OnLikeListener {
        fun onLike()
    }

    var onCommentListener: OnCommentListener? = null

    interface OnCommentListener {
        fun onComment()
    }

    var onShareListener: OnShareListener? = null

    interface OnShareListener {
        fun onShare()
    }

    var onSaveListener: OnSaveListener? = null

    interface OnSaveListener {
        fun onSave()
    }

}
