/*
 * Shows a bottom-anchored dialog with a grid of share targets, and sends a tapped entry either to
 * an installed app or to a system chooser carrying the stored image files. Construction inflates
 * the layout and captures the hosting activity. onCreate then attaches that view, sizes the window
 * and fills the grid from initData. A tap dismisses the dialog and passes the grid position to
 * shareListener, which reads the label from the same itemModels list that fed the grid. Callers
 * supply files through setImgList and must assign shareResult before a tap reaches an app branch.
 */
package com.midebex.cjdg.task

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.util.CommonUtils
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.view.MyIconModel
import com.midebex.cjdg.view.PageGridView
import com.midebex.cjdg.view.dialog.ShareResultDialog
import java.io.File
import java.util.ArrayList

class DialogShareAwaken : Dialog {

    var shareResult: ShareResultDialog? = null
    var img_list: MutableList<File> = mutableListOf()
    var share_pager: PageGridView<PageGridView.ItemModel>? = null
    val share_logo = intArrayOf(R.drawable.btn_weixin_share, R.drawable.btn_qq_share, R.drawable.bg_share_qiwei, R.drawable.dingding_logo, R.drawable.share_showmore_icon)
    val share_name = arrayOf("微信", "QQ", "企业微信", "钉钉", "更多")
    /**
     * Read only inside initData, so it must be set before onCreate runs; when false the entry
     * labelled "更多" is left out of the grid.
     */
    var isShowMore = true
    /**
     * Shared by the grid data and the click lookup, so a grid position indexes straight into this
     * list.
     */
    val itemModels: MutableList<PageGridView.ItemModel> = mutableListOf()
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    lateinit var mContentView: View

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        // The cast throws ClassCastException when the context is not a BaseActivity.
        mActivity = mContext as BaseActivity
        // 1. 得到LayoutInflater对象
        val inflater = LayoutInflater.from(mContext)
        // 2. 调用inflate方法加载指定的布局文件,得到相应的View对象
        mContentView = inflater.inflate(R.layout.dialog_share_layout, null)
    }

    /**
     * This constructor sets the same fields as the themed constructor, so it has the same
     * BaseActivity requirement.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
        mActivity = mContext as BaseActivity
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_layout, null)
    }
    /**
     * Falls back to the R.style.phone_dialog theme.
     */
    constructor(context: Context) : this(context, R.style.phone_dialog)

    fun setImgList(imps: List<File>) {

        // Appends without clearing, so repeated calls accumulate files, and all of them are sent
        // by moreShare.
        img_list.addAll(imps)

    }

    fun initDialogSize() {
        val window = window!!
        val attributes = window.attributes
        // Height is a fifth of the larger reported dimension. With height 2000 and width 1000 the
        // dialog is 400 high and 1000 wide; with height 1000 and width 2000 it is 400 high and
        // 2000 wide.
        if (CommonUtils.getHeightPixels(mActivity) > CommonUtils.getWidthPixels(mActivity)) {
            attributes.height = (CommonUtils.getHeightPixels(mActivity) * 0.2).toInt()
            attributes.width = CommonUtils.getWidthPixels(mActivity)
        } else {
            attributes.height = (CommonUtils.getWidthPixels(mActivity) * 0.2).toInt()
            attributes.width = CommonUtils.getWidthPixels(mActivity)
        }
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be attached before the window is sized and before the grid listener is
        // wired.
        setContentView(mContentView)
        initDialogSize()
        initListener()
    }

    fun initListener() {
        share_pager = mContentView.findViewById<PageGridView<PageGridView.ItemModel>>(R.id.share_pager)
        share_pager!!.setData(initData(), 4)
        // The dialog is dismissed before the action runs, so it closes even when the app is
        // missing and only a toast appears.
        share_pager!!.setOnItemClickListener { it ->
            this.dismiss()
            shareListener(it)
        }
    }

    fun initData(): List<PageGridView.ItemModel>? {
        var model: PageGridView.ItemModel
        for (i in 0..share_logo.size - 1) {
            model = MyIconModel(share_name[i], share_logo[i])
            // With isShowMore false, the four app entries are added and the "更多" one is skipped.
            // With true, all five are added in share_logo order.
            if (!isShowMore && !TextUtils.equals("更多", share_name[i])) {
                itemModels.add(model)
            } else if (isShowMore) {
                itemModels.add(model)
            }
        }
        return itemModels
    }

    /**
     * 分享单击效果
     *
     * @param i
     */
    fun shareListener(i: Int) {
        // Throws if the position is outside itemModels. A null name or an unmatched label does
        // nothing.
        val itemName = itemModels.get(i).getItemName()
        if (itemName != null) {
            when (itemName) {
                "QQ" -> {
                    val packageManager_qq = mActivity.getPackageManager()
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // which selects the toast branch. Otherwise the app's launch screen opens with
                    // no content attached.
                    val intent_qq = packageManager_qq.getLaunchIntentForPackage("com.tencent.mobileqq")
                    if (intent_qq != null) {
                        mActivity.startActivity(intent_qq)
                        // Reports success as soon as the app is launched, and the !! throws if
                        // shareResult was never assigned.
                        shareResult!!.shareSuccess(1)
                    } else {
                        ToastUtil.toast(context, "您尚未安装按该应用")
                    }
                }
                "微信" -> {
                    val packageManager = mActivity.getPackageManager()
                    val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    if (intent != null) {
                        mActivity.startActivity(intent)
                        shareResult!!.shareSuccess(1)
                    } else {
                        ToastUtil.toast(context, "您尚未安装按该应用")
                    }
                }
                "更多" -> moreShare()
                "钉钉" -> {
                    val packageManager_dingding = mActivity.getPackageManager()
                    val intent_dingding = packageManager_dingding.getLaunchIntentForPackage("com.alibaba.android.rimet")
                    if (intent_dingding != null) {
                        mActivity.startActivity(intent_dingding)
                        shareResult!!.shareSuccess(1)
                    } else {
                        ToastUtil.toast(context, "您尚未安装按该应用")
                    }
                }
                "企业微信" -> {
                    val packageManager_qiwei = mActivity.getPackageManager()
                    val intent_qiwei = packageManager_qiwei.getLaunchIntentForPackage("com.tencent.wework")
                    if (intent_qiwei != null) {
                        mActivity.startActivity(intent_qiwei)
                        shareResult!!.shareSuccess(1)
                    } else {
                        ToastUtil.toast(mActivity, "您尚未安装按该应用")
                    }
                }
            }
        }

    }

    /**
     * 更多分享
     */
    fun moreShare() {
        // Builds file Uris from img_list. An empty list still opens the chooser with no streams.
        val list = ArrayList<Uri>()
        for (file in img_list) {
            list.add(Uri.fromFile(file))
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.type = "image/*"

        // Whatever the chooser returns is delivered to mActivity's onActivityResult with request
        // code 33.
        mActivity.startActivityForResult(Intent.createChooser(intent, "分享到"), 33)
    }


}
