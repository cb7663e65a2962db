/*
 * Shows one task's share material, either a video player or a grid of pictures, with a preview of
 * who has already shared it, and walks the user through saving the material to the device and then
 * sharing it. setContent reads the intent extras and inflates the binding, then initView wires the
 * sharer request, both dialogs and every button. The save paths fill shareFile, successSize,
 * errrPosition and isDownFinish, and these decide whether the dialog button retries failed
 * downloads or opens the share dialog. A reported share sets shareSuccess, which onResume turns
 * into the reward dialog.
 */
package com.midebex.cjdg.task

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.JZVideoPlayer

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.DownloadCallBack
import com.midebex.cjdg.databinding.ActivityTaskMaterialShareBinding
import com.midebex.cjdg.databinding.AdapterTaskMaterialPicBinding
import com.midebex.cjdg.databinding.AdapterTaskMaterialSharePeopleBinding
import com.midebex.cjdg.info.InfoTask
import com.midebex.cjdg.util.CommonUtils
import com.midebex.cjdg.util.CustomResultReturn
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.DownloadManagers
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.dialog.ShareResultDialog
import com.midebex.cjdg.view.recyclerview.WrapAdapter

import download.DownloadUtil

import java.io.File

import kotlinx.coroutines.Job

import listener.DownloadListener

import net.tsz.afinal.FinalActivity
import net.tsz.afinal.annotation.view.ViewInject

import util.permission.KbPermission
import util.permission.KbPermissionListener
import util.permission.KbPermissionUtils

class ActivityTaskMaterialShare : BaseActivity() {
    override fun setContent() {
        // The intent must carry a serializable InfoTask under "info", because the non-null cast
        // throws otherwise. Both flags default to 3 when absent, so finishCome replaces the
        // field's 0 default here.
        info = intent.getSerializableExtra("info") as InfoTask;
        finishFlag = intent.getIntExtra("finishFlag", 3)
        finishCome = intent.getIntExtra("finish", 3)
        TextUtil.setStatusBar(Color.WHITE, this)
        databind =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_task_material_share
            ) as ActivityTaskMaterialShareBinding;
    }

    lateinit var databind: ActivityTaskMaterialShareBinding;

    override fun initView() {
        databind.setInfo(info);
        databind.setTitles("素材分享")
        info!!.let {
            // shareType 4 is the picture case throughout this class, and every other type sets up
            // the video player here. The height keeps 16:9 for the screen width minus 30dp, e.g.
            // 1080px wide at density 3 gives (1080 - 90) * 9 / 16 = 556px.
            if (it.shareType != 4) {
                val v = databind.videoView;
                v.setUp(it.shareUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "")
                val param = v.layoutParams
                param.height = (CommonUtils.getWidthPixels(
                    this
                )-ViewUtile.dp2px(30f, this)) * 9 / 16
                // The thumbnail comes from the last path segment of shareUrl, so a URL ending in
                // /clip.mp4 passes clip.mp4.
                BitmapManager.loadPic(
                    this, ViewUtile.getVideo1FrameImg(
                        it.shareUrl.split("/")[it.shareUrl.split("/").size-1]
                    ), databind.videoView.thumbImageView
                )
            }
            // shareUrl is split on commas for both types. A video URL without commas leaves one
            // entry, which the video save path reads as picString[0].
            picString.addAll((it.shareUrl.split(",")));

            // Column count follows the picture count: 1 picture gives 1 column, 2 to 4 give 2, and
            // 5 or more give 3. The grid adapter below captures the same co to size the cells and
            // pick which dividers to show.
            var co = 1;
            if (picString.size >= 5) {
                co = 3
            } else if (picString.size >= 2) {
                co = 2;
            }
            val spanCount = co;
            // Vertical scrolling is turned off so the grid does not scroll on its own.
            val layoutManager1 =
                object : GridLayoutManager(
                    this,
                    spanCount
                ) {
                    override fun canScrollVertically(): Boolean {
//不滚动
                        return false;
                    }
                }

            databind.wrMaterialPic.setLayoutManager(layoutManager1)
            loading_views.load(true)
            val taskId: String = it.taskId
            val finishFlagText = finishFlag.toString()
            // Runs when TaskMaterialSharePeopleCallback reports. A null result or an empty
            // userList shows the no-content view. Otherwise it appends the users and shows the
            // server's totalRows count, which can exceed the 5 rows requested. peopleAdapter is
            // set later in this method, which works because Retrofit delivers enqueue callbacks on
            // the Android main thread after initView returns.
            val result = object :
                    HttpRequestResult<TaskMaterialSideInfo>() {
                    @SuppressLint("SetTextI18n")
                    override fun resultBack(
                        result: TaskMaterialSideInfo?,
                        needClear: Boolean
                    ) {
                        loading_views.stop();
                        if (result!=null&&result.userList.size!=0 ){
                            databind.noContentIcon.visibility=View.GONE;
                            databind.groupSharePeople.visibility=View.VISIBLE
                            if (result.userList.isNotEmpty()) {
                                mutablePeople.addAll(result.userList)
                                peopleAdapter!!.notifyDataSetChanged()
                            }
                            databind.tvShareNum.text = "${result.page!!.totalRows}人已分享";
                        }else{
                            databind.conNoContent.visibility=View.VISIBLE;
                            databind.groupSharePeople.visibility=View.GONE
                        }
                    }
                }
            // The try only catches exceptions thrown while building or enqueueing the request;
            // network failures arrive through the callback's onFailure instead.
            try {
                val map: MutableMap<String, String> = LinkedHashMap()
                map["accessToken"] = UserManager.getUser().accessToken
                // Asks for only the first page of 5 sharers, because the full list lives on
                // ActivityMaterialShareList. The true passed to the callback is handed back to
                // resultBack as needClear.
                map["page"] = "1"
                map["rows"] = "5"
                map["finishFlag"] = finishFlagText
                map["taskId"] = taskId
                HttpUtilsRetrofit.init()
                HttpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.Task.TASKMEATERIALPEOPLE, map)
                    .enqueue(TaskMaterialSharePeopleCallback(result, true))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Opens the full sharer list with the task id, and passes finishFlag as a string.
            databind.tvShareNum.setOnClickListener {
                startActivity(Intent(this, ActivityMaterialShareList::class.java).also {
                    it.putExtra("taskId", info?.taskId)
                    it.putExtra("finishFlag", finishFlag.toString())
                })
            }
            // Builds the horizontal strip of sharer avatars from mutablePeople, the same list that
            // resultBack appends to. Tapping an avatar opens that user's profile by sysUserId.
            val adapter1: CommonAdapter<TaskMaterialInfo> =
                CommonAdapter(mutablePeople, R.layout.adapter_task_material_share_people) { obj, postion ->
                    ViewUtile.setHeadIcon(
                        this,
                        (obj as AdapterTaskMaterialSharePeopleBinding).headIcon,
                        mutablePeople[postion].headPic
                    );
                    obj.root.setOnClickListener { TurnUtile.turnUserInfo(this, mutablePeople[postion].sysUserId) }
                }
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            databind.wrShareIcon.setLayoutManager(manager)
            databind.wrShareIcon.setKotAdapter(adapter1)
            // Kept as the wrapper adapter so resultBack can notify it after appending people.
            peopleAdapter = databind.wrShareIcon.getKotAdapter() as WrapAdapter<*>?
            customresu = TextUtil.createCustomDialog(
                this, R.layout.dialog_material_share
                , ViewUtile.dp2px(300f, this),
                ViewUtile.dp2px(390f, this)
                , R.style.DailogBackCircle
            )
            FinalActivity.initInjectedView(this, customresu!!.view);
            // Closing the save dialog also cancels thread when one is set.
            iv_cancel!!.setOnClickListener {
                if (customresu?.dialog != null && customresu!!.dialog!!.isShowing)
                    customresu!!.dialog!!.dismiss()
                if (thread != null)
                    thread!!.cancel()
            }
            // Creates the reward dialog, where -1 and -2 are Android's MATCH_PARENT and
            // WRAP_CONTENT for width and height. It is pinned to the top, and dismissing it
            // restores full window alpha after onResume has dimmed it to 0.8.
            customresultreturn = TextUtil.setCustomDialogDoShow(
                this, R.layout.activity_dialog_share_success, -1, -2,
                R.style.DailogBackCircle
            )
            customresultreturn!!.window.setGravity(Gravity.TOP);
            customresultreturn!!.dialog.setOnDismissListener {
                TextUtil.setBackgroundAlpha(
                    this@ActivityTaskMaterialShare,
                    1.0f
                )
            };
            val window = customresultreturn!!.window!!
            val goToAddGame = window.findViewById<TextView>(R.id.tv_get_reward)!!;
            val btnDelete = window.findViewById<TextView>(R.id.btn_delete_dialog)!!
            btnDelete.setOnClickListener { customresultreturn!!.dialog.dismiss() }
            // Claiming the reward shows the loading view, closes the dialog and starts
            // TaskAddGameTaskAtricle for this task id.
            goToAddGame.setOnClickListener {
                loading_views.load(true)
                customresultreturn!!.dialog!!.dismiss();
                TaskAddGameTaskAtricle(
                    this@ActivityTaskMaterialShare,
                    info!!.taskId
                ).start()
            }
            TextUtil.dynamicSetColor(Color.parseColor("#ff5651"), tv_to_share)
            // The dialog labels switch between picture and video wording using the same shareType
            // 4 test.
            if (info!!.shareType == 4) {
                tv_save_photo!!.setText("保存图片")
                tv_sve!!.setText("图片将保存到本地相册")
            } else {
                tv_save_photo!!.setText("保存视频")
                tv_sve!!.setText("视频将保存到本地相册")
            }
            // This dialog button has two roles. While errrPosition holds failed items it retries
            // only those: each failed picture index, or the single video. Once errrPosition is
            // empty it closes the dialog and opens sharing. The save paths disable the button
            // while downloads run.
            tv_to_share!!.setOnClickListener {
                if (errrPosition.size > 0) {
                    if (info!!.shareType == 4) {
                        for (i in 0 until errrPosition.size) {
                            savePicToPoto(picString[errrPosition[i]], errrPosition[i])
                        }
                    } else {
                        saveVideo(picString[0]);
                    }
                } else {
                    customresu!!.dialog.dismiss()
                    shareOperation();
                }

            }
            // Builds each picture grid cell. The cell side is (Width - 60dp - 13dp * (co - 1)) /
            // co, so with Width 1080px at density 3 and co 3 it is (1080 - 180 - 78) / 3 = 274px.
            // The height equals the width.
            val adapter2: CommonAdapter<String> =
                CommonAdapter(picString, R.layout.adapter_task_material_pic) { obj, postion ->
                    val materialBinding = obj as AdapterTaskMaterialPicBinding;
                    materialBinding.picString = picString[postion];
                    val layoutParam = materialBinding.ivShow.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.width =
                        (Width - ViewUtile.dp2px(60f, this) - ViewUtile.dp2px(
                            13f,
                            this
                        ) * (co - 1)) / co

                    layoutParam.height = layoutParam.width;
                    // view1 and view2 are shown by grid position. With 2 columns, view1 shows on
                    // the left column (even positions) and view2 on the first row (positions 0 and
                    // 1). With 3 columns, view1 shows everywhere except the last column and view2
                    // on the first two rows (positions 0 to 5). With 1 column both are hidden.
                    when (co) {
                        2 -> {
                            if (postion % 2 == 0) {
                                materialBinding.view1.visibility = View.VISIBLE;
                            } else {
                                materialBinding.view1.visibility = View.GONE;
                            }

                            if (postion < 2) {
                                materialBinding.view2.visibility = View.VISIBLE;
                            } else {
                                materialBinding.view2.visibility = View.GONE;
                            }
                        }
                        3 -> {
                            if (postion % 3 != 2) {
                                materialBinding.view1.visibility = View.VISIBLE;
                            } else {
                                materialBinding.view1.visibility = View.GONE;
                            }
                            if (postion < 6) {
                                materialBinding.view2.visibility =
                                    View.VISIBLE;
                            } else {
                                materialBinding.view2.visibility =
                                    View.GONE;
                            }
                        }
                        else -> {
                            materialBinding.view2.visibility = View.GONE;
                            materialBinding.view1.visibility = View.GONE;
                        }
                    }
                    BitmapManager.loadRadiusImage(
                        this, picString[postion],
                        materialBinding.ivShow, 5
                    );
                    // Tapping a cell opens the photo viewer at that position over all URLs.
                    materialBinding.root.setOnClickListener {
                        TurnUtile.showPhotoList(
                            this@ActivityTaskMaterialShare,
                            postion, picString.toTypedArray()
                        );
                    }

                }
            databind.wrMaterialPic.kotAdapter = adapter2;
            // One-key save always copies the task description and shows the save dialog, but it
            // downloads only when the last save has not finished. For pictures it first resets
            // errrPosition, successSize and shareFile, so the counts restart from zero. For video
            // it saves picString[0].
            databind.tvOneKeySave.setOnClickListener {
                copyTextToClipboard()
                if (!isDownFinish) {
                    if (info!!.shareType == 4) {
                        errrPosition.clear();
                        successSize = 0;
                        shareFile.clear()
                        for (i in 0 until picString.size) {
                            savePicToPoto(picString[i], i);
                        }
                    } else {
                        saveVideo(picString[0]);
                    }

                }

                showShareDialog()
            };
            // Direct sharing is allowed only after a completed save has set isDownFinish.
            databind.goToShare.setOnClickListener {
                if (isDownFinish) {
                    copyTextToClipboard()
                    shareOperation()
                } else {
                    ToastUtil.toast(this, "素材保存后，才可分享");
                }
            }

        }
    }


    private var customresu: CustomResultReturn? = null

    ///拷贝到剪贴板
    fun copyTextToClipboard() {
        // Copies gameTaskDesc only on API 23 and above; on lower versions nothing is copied.
        if (Build.VERSION.SDK_INT >= 23) {
            //获取剪贴板管理器：
            val cm =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData =
                ClipData.newPlainText("Label", info!!.gameTaskDesc)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
        }
    }

    var peopleAdapter: WrapAdapter<*>? = null;
    var info: InfoTask? = null;
    //错误的条目
    val errrPosition = mutableListOf<Int>();

    /**
     * Holds the material URLs split from shareUrl. Indexes into this list are the positions stored
     * in errrPosition and passed to savePicToPoto.
     */
    var picString = mutableListOf<String>();
    /**
     * finishFlag is sent with the sharer requests. A finishCome of 0 is what lets onResume show
     * the reward dialog.
     */
    var finishFlag: Int? = 3
    var finishCome: Int? = 0

    /**
     * Downloads one picture, first dropping any ?imageMogr suffix so the full image is fetched;
     * postion is its index in picString. Each call disables the dialog button until the batch
     * settles.
     */
    fun savePicToPoto(url1: String, postion: Int) {
        var url = url1
        if (url.contains("?imageMogr")) {
            url = url.substring(0, url.indexOf("?imageMogr"));
        }
        tv_to_share!!.isClickable = false;
        DownloadManagers.downloadImg(this, url, object : DownloadCallBack {

            // Progress is an integer percent of picString.size. With 3 pictures, 2 successes give
            // 2 * 100 / 3 = 66 and show "2/3", and only the third gives 100 and swaps in the done
            // icon. A success also drops its index from errrPosition. When successSize reaches
            // picString.size the button becomes the share action and isDownFinish is set.
            override fun onDownSuccess(t: File) {
                shareFile.add(t);
                successSize += 1;
                val progress =
                    "${successSize}/${picString.size}"
                val saveProgress: String =
                    TextUtil.DoubleFormat((successSize * 100 / picString.size).toDouble(), 0);
                if ("100" == saveProgress) {
                    //下载完成
                    if (iv_save_pic_status!!.visibility == View.VISIBLE) {
                        iv_save_pic_status!!.visibility = View.GONE;
                    }
                    if (image_save_text_status!!.visibility == View.GONE) {
                        image_save_text_status!!.visibility = View.VISIBLE
                    }
                } else {
                    if (iv_save_pic_status!!.visibility == View.GONE) {
                        iv_save_pic_status!!.visibility = View.VISIBLE
                    }
                    if (image_save_text_status!!.visibility == View.VISIBLE) {
                        image_save_text_status!!.visibility = View.GONE;
                    }
                    iv_save_pic_status!!.text = progress;

                }
                if (errrPosition.contains(postion)) {
                    errrPosition.remove(postion)
                }
                if (successSize == picString.size) {
                    tv_to_share!!.text = "去分享";
                    tv_to_share!!.isClickable = true;
                    isDownFinish = true
                }

            }

            override fun onStart() {
                ToastUtil.toast(this@ActivityTaskMaterialShare, "开始下载")
            }

            override fun onLoad(progress: Int) {

            }

            // Records the index once, marks the save unfinished and shows the retry text. The
            // button becomes clickable again only after every picture has reported, e.g. 3
            // pictures with 2 successes and 1 failure.
            override fun onDownFailed() {
                if (!errrPosition.contains(postion)) {
                    errrPosition.add(postion);
                }
                isDownFinish = false;
                tv_to_share!!.text = "重新下载";
                iv_save_pic_status!!.text = "下载失败"
                if (successSize + errrPosition.size == picString.size) {
                    tv_to_share!!.isClickable = true;
                }
            }

        })
    }

    /**
     * This Job is cancelled by the save dialog's close button and by onDestroy when it is set.
     */
    var thread: Job? = null

    /**
     * 保存视频
     * 最好弄个进度条
     */

    fun saveVideo(url: String) {
        // Relative video paths get MyConst.VIDEO_PATH prepended; a URL that already contains it is
        // used as is.
        var url1 = url
        if (!url1.contains(MyConst.VIDEO_PATH)) {
            url1 = MyConst.VIDEO_PATH + url1;
        }
        tv_to_share!!.isClickable = false
        // When a runtime permission request is needed, the download waits for
        // WRITE_EXTERNAL_STORAGE. Refusing sends the user to the app settings instead of
        // downloading.
        if (KbPermissionUtils.needRequestPermission()) {
            KbPermission.with(this@ActivityTaskMaterialShare).requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callBack(object : KbPermissionListener {

                    override fun onPermit(requestCode: Int, vararg permission: String?) {
                        downloadVideoFile(url1);
                    }

                    override fun onCancel(requestCode: Int, vararg permission: String?) {
                        KbPermissionUtils.goSetting(this@ActivityTaskMaterialShare);
                    }


                }).send()
        } else {
            downloadVideoFile(url1)
        }
    }

    var downloadUtil: DownloadUtil? = null;

    /**
     * Each call creates a new DownloadUtil and replaces downloadUtil. Every listener callback
     * posts to runOnUiThread so that view and state changes run on the main thread. The video
     * counts as item 0 in errrPosition, so the dialog button's retry path saves picString[0]
     * again.
     */
    fun downloadVideoFile(url1: String) {

        downloadUtil = DownloadUtil(this@ActivityTaskMaterialShare, null)
        downloadUtil!!.downloadFileTwo(url1, object : DownloadListener {
            override fun onStart() {
                runOnUiThread {
                    ToastUtil.toast(mcontext, "正在缓存中");
                }
            }


            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {

                // Values above 100 are shown as 100. Below 100 the percent text is shown; at 100
                // errrPosition is cleared and the done icon replaces the text.
                var s = if (progress > 100) "100" else "$progress";
                runOnUiThread {
                    val saveProgress = "$s"
                    if ("100" != saveProgress) {
                        if (iv_save_pic_status!!.visibility == View.GONE) {
                            iv_save_pic_status!!.visibility = View.VISIBLE
                        }
                        if (image_save_text_status!!.visibility == View.VISIBLE) {
                            image_save_text_status!!.visibility = View.GONE;
                        }
                        iv_save_pic_status!!.text = s + "%";
                    } else {
                        errrPosition.clear();
                        //下载完成
                        if (iv_save_pic_status!!.visibility == View.VISIBLE) {
                            iv_save_pic_status!!.visibility = View.GONE;
                        }
                        if (image_save_text_status!!.visibility == View.GONE) {
                            image_save_text_status!!.visibility = View.VISIBLE
                        }
                    }
                }

            }

            // Completion clears the video's 0 entry, sets isDownFinish and turns the button into
            // the share action.
            override fun onFinish(localPath: String?) {
                runOnUiThread {
                    if (errrPosition.contains(0))
                        errrPosition.remove(0)
                    isDownFinish = true
                    tv_to_share!!.text = "去分享";
                    tv_to_share!!.isClickable = true;
                }

            }

            // Failure adds 0 so the next button press retries the video, and it re-enables the
            // button.
            override fun onFailure(erroInfo: String?) {
                runOnUiThread {
                    errrPosition.add(0);
                    tv_to_share!!.text = "重新下载";
                    iv_save_pic_status!!.text = "下载失败"
                    isDownFinish = false;
                    tv_to_share!!.isClickable = true;
                }

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (thread != null) {
            thread!!.cancel()
        }
    }

    ///分享成功和领取
    var customresultreturn: CustomResultReturn? = null
    ///判断分享成功与否
    var shareSuccess = false;

    /**
     * The reward dialog shows on return only when a share was reported and the screen was opened
     * with finish 0. The window stays dimmed to 0.8 until the dialog is dismissed.
     */
    override fun onResume() {
        super.onResume()
        if (shareSuccess) {
            if (finishCome != null && finishCome == 0) {
                customresultreturn!!.getDialog().show();
                TextUtil.setBackgroundAlpha(this@ActivityTaskMaterialShare, 0.8f)
            }
        }
    }


    ////是否下载完毕
    var isDownFinish = false;

    //保存视频/图片的成功个数
    var successSize = 0;
    /**
     * Created on the first share and reused after that.
     */
    var shareDialog: DialogShareAwaken? = null;

    ///是否分享成功
    var isSuccess = false;
    /**
     * Holds the sharers from the first page. resultBack appends to it and the avatar adapter reads
     * it by position.
     */
    val mutablePeople = mutableListOf<TaskMaterialInfo>();

    ///成功分享的文件
    val shareFile: MutableList<File> = mutableListOf();

    ///分享和和朋友分享
    private fun shareOperation() {
        // The share dialog is built once. Its result callback sets shareSuccess only for result 1,
        // which onResume reads.
        if (shareDialog == null) {
            shareDialog = DialogShareAwaken(this@ActivityTaskMaterialShare);
            shareDialog!!.shareResult = ShareResultDialog {
                if (it == 1) {
                    shareSuccess = true;
                }
            }
        }
        info!!.let {
            // Pictures are shared as the downloaded files in shareFile, in the order their
            // downloads completed. For the other types isShowMore is false only for shareType 5.
            if (it.shareType == 4) {
                shareDialog!!.setImgList(shareFile)
                shareDialog!!.show()
            } else {
                shareDialog!!.isShowMore = it.shareType != 5;
                shareDialog!!.show()
            }
        };
    }


    private fun showShareDialog() {
        // Shows the save dialog only if it exists and is not already showing.
        if (customresu?.dialog != null && !customresu!!.dialog!!.isShowing)
            customresu!!.dialog!!.show()
    }

    override fun onClick(v: View?) {

    }

    override fun onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return
        }
        // super.onBackPressed runs only when the player did not handle back.
        super.onBackPressed()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 33 marks a share as done whatever resultCode is, so that onResume can show
        // the reward dialog.
        when (requestCode) {
            33 -> {
                shareSuccess = true;
            }

        }
    }


    /**
     * Stops the loading view, flags the task list for refresh, confirms that the coins were
     * credited and closes this screen.
     */
    fun onSubmitBack(aBoolean: Boolean) {
        loading_views.stop();
        TextUtil.isNeedRefreshFragmentTask();
        ToastUtil.toast(this, "任务完成，金币已到账");
        finish()
    }


    /**
     * These dialog views are injected from customresu's view in initView, so they are null before
     * that call.
     */
    @field:ViewInject(id = R.id.iv_save_pic_status)
    var iv_save_pic_status: TextView? = null;

    @field:ViewInject(id = R.id.image_save_text_status)
    var image_save_text_status: ImageView? = null;
    @ViewInject(id = R.id.tv_save_photo)
    var tv_save_photo: TextView? = null
    @ViewInject(id = R.id.tv_sve)
    var tv_sve: TextView? = null
    @ViewInject(id = R.id.tv_to_share)
    var tv_to_share: TextView? = null
    @ViewInject(id = R.id.iv_cancel)
    var iv_cancel: ImageView? = null;
}
