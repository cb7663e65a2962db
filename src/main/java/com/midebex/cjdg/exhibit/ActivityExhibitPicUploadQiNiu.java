/*
 * Keeps a grid of local photos that the user can add to (gallery or camera) or remove from, and
 * uploads them with QiNiuUpload when the finish button is tapped. Photos arrive through the
 * starting intent and onActivityResult and are all held in listUpload, which the adapter shows and
 * onDeletePic may replace. submitData starts one upload per photo that has no upload path yet.
 * Each successful completion stores the path, counts it in up_num and calls finishIfAllUploaded.
 * Once the count equals the list size, that method posts an EventPicUploadBack with the list and
 * closes the screen. isSubmit blocks a second submit while uploads run and is cleared on failure
 * or on an empty list.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.widget.MediaResAddDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivityExhibitPicUploadQiNiu extends BaseActivity implements AdapterUploadQiNiu.OnSelectPicListener<InfoUploadImg> {
    /**
     * Set true in initView and false in onDestroy, so other code can read whether this screen is
     * between those two calls; being static, it is shared by all instances.
     */
    public static boolean isActive = false;
    @ViewInject(id = R.id.pic_list_view)
    GridView pic_list_view;
    @ViewInject(id = R.id.finish)
    TextView finish;
    /**
     * True from the start of submitData until an upload fails or the list turns out empty; while
     * it is set, onClick ignores the finish button.
     */
    private boolean isSubmit;
    private AdapterUploadQiNiu mAdapter;
    /**
     * Limit on the number of photos, taken from the MAX_IMAGE extra with 9 as default; the adapter
     * gets it, and it bounds how many the gallery may add.
     */
    private int maxPic;
    /**
     * Stays 0 until a gallery result sets it; when it is 0, submitData passes true as the third
     * upLoadFile argument.
     */
    private int is_chose_original;
    /**
     * One entry per photo holding its local path, upload flag, progress and, after success, its
     * upload path; the adapter is handed this same list.
     */
    private List<InfoUploadImg> listUpload = new ArrayList<InfoUploadImg>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibit_pic_upload_qiniu);
    }

    @Override
    public void initView() {
        setTitle("陈列图片");
        Intent intent = getIntent();
        isActive = true;
        if (intent != null) {
            maxPic = getIntent().getIntExtra("MAX_IMAGE", 9);
            // The photos extra is expected to be present, since initData iterates it directly.
            List<PhotoModel> list = (List<PhotoModel>) intent.getSerializableExtra("photos");
            initData(list);
        }
    }

    /**
     * Wraps each PhotoModel's original path in a new InfoUploadImg, then builds the adapter over
     * listUpload and routes its callbacks and the finish button to this activity. It runs only
     * once, from initView; later additions come in through onActivityResult.
     */
    private void initData(List<PhotoModel> photos) {
        for (int i = 0; i < photos.size(); i++) {
            PhotoModel infoPhoto = photos.get(i);
            InfoUploadImg infoUploadImg = new InfoUploadImg();
            infoUploadImg.setLocal_path(infoPhoto.getOriginalPath());
            listUpload.add(infoUploadImg);
        }
        mAdapter = new AdapterUploadQiNiu(listUpload, this, maxPic);
        pic_list_view.setAdapter(mAdapter);
        mAdapter.setOnSelectPicListener(this);
        finish.setOnClickListener(this);
    }

    /**
     * Reset to 0 at the start of each submit, then raised once for each item that already has a
     * path and once for each successful completion.
     */
    int up_num = 0;
    /**
     * Increases with every submit. Callbacks from an earlier submit are ignored.
     */
    private int submitRound = 0;

    /**
     * Starts one upload for each item that has no upload path yet. Items uploaded in an earlier
     * try are only counted, so a second tap after a failure re-sends just the rest. Example: 5
     * items with 2 already done gives up_num 2, starts three uploads, and finishes at 5. With an
     * empty list the loading view stops again and no upload starts.
     */
    private void submitData() {
        isSubmit = true;
        loading_views.load(true);
        if (listUpload.size() > 0) {
            up_num = 0;
            // The callbacks capture this round number, and complete compares it with submitRound.
            final int round = ++submitRound;
            for (int i = 0; i < listUpload.size(); i++) {
                // The loop index is copied into a final local so the callbacks below update the
                // item this upload belongs to.
                final int index = i;
                if (UtileUse.notEmpty(listUpload.get(i).getUploadPath())) {
                    up_num++;
                    continue;
                }
                listUpload.get(i).setUploading(true);
                QiNiuUpload.getInstance().upLoadFile(mcontext, listUpload.get(i).getLocal_path(), is_chose_original == 0, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (round != submitRound) {
                            return;
                        }
                        if (info.isOK()) {
                            listUpload.get(index).setUploading(false);
                            // The key returned on success is appended to MyConst.QINIUREN_DOMIN to
                            // form the item's upload path, which also marks it as done for any
                            // later submit.
                            listUpload.get(index).setUploadPath(MyConst.QINIUREN_DOMIN + key);
                            up_num++;
                            // The toast shows the running count: for example, the third success in
                            // a round shows 3.
                            ToastUtil.toast(mcontext, getContent(R.string.the) + up_num + getContent(R.string.photo_upload_success));
                            finishIfAllUploaded();
                        } else {
                            // Failure handling is posted to the UI thread. It clears isSubmit so
                            // the next tap retries; items that already succeeded keep their paths
                            // and are only counted on that retry.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSubmit = false;
                                    ToastUtil.toast(mcontext, getContent(R.string.photo_upload_failed));
                                    loading_views.stop();
                                }
                            });
                        }
                    }

                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Each progress report stores the percent on its item and redraws the
                        // whole grid.
                        listUpload.get(index).setUpload_progress(percent);
                        mAdapter.notifyDataSetChanged();
                    }
                }, null));
            }
            // This call covers the case where every item already had a path: up_num then equals
            // the size here and the screen closes without uploading. Otherwise each completion
            // calls it again.
            finishIfAllUploaded();
        } else {
            isSubmit = false;
            loading_views.stop();
        }
    }

    /**
     * Once every item has an upload path, hands the list back and closes the screen.
     */
    private void finishIfAllUploaded() {
        // Example: with 3 items, the first two successes leave up_num at 1 and 2 and nothing
        // happens; the third makes it 3 and closes the screen.
        if (up_num == listUpload.size()) {
            loading_views.stop();
            EventPicUploadBack event = new EventPicUploadBack();
            event.setPic_list(listUpload);
            EventUtil.sendMessage(event, ActivityExhibitPicUploadQiNiu.class.getName());
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == finish) {
            if (!isSubmit) {
                submitData();
            }
        }
    }

    /**
     * Implements the OnSelectPicListener method from AdapterUploadQiNiu. It opens a dialog
     * offering camera or gallery, with its video option hidden, and the chosen photos come back
     * through onActivityResult.
     */
    @Override
    public void addImgListener() {
        MediaResAddDialog mediaResAddDialog = new MediaResAddDialog(this);
        mediaResAddDialog.setOnMediaResAddCallback(new MediaResAddDialog.OnMediaResAddCallback() {
            @Override
            public void takePicturesListener() {
                FileUtil.takePhoto(mcontext);
            }

            @Override
            public void addPicturesListener() {
                // The gallery is asked for at most maxPic minus the current count: with a limit of
                // 9 and 4 photos it may add 5.
                TurnUtile.selectPic(-1, maxPic - listUpload.size(), ActivityExhibitPicUploadQiNiu.this);
            }

            @Override
            public void addVideoListener() {

            }
        });
        mediaResAddDialog.show();
        mediaResAddDialog.hideVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10003 && data != null && data.getExtras() != null) {//相册选择
            // Each gallery result overwrites this flag, so the latest choice applies to every
            // upload in the next submit.
            is_chose_original = data.getIntExtra("is_chose_original", 0);
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < photos.size(); i++) {
                    InfoUploadImg imageItem = new InfoUploadImg();
                    imageItem.setLocal_path(photos.get(i).getOriginalPath());
                    listUpload.add(imageItem);
                }
                mAdapter.setImgList(listUpload);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {//拍照
            // Asks the media scanner to index the captured file, then adds an entry only if the
            // file exists at that path.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + FileUtil.getPhofile())));
            File file = new File(FileUtil.getPhofile());
            if (file.exists()) {
                InfoUploadImg infoUploadImg = new InfoUploadImg();
                infoUploadImg.setLocal_path(FileUtil.getPhofile());
                listUpload.add(infoUploadImg);
                mAdapter.setImgList(listUpload);
                mAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDeletePic(List<InfoUploadImg> img_list) {
        // The adapter's list becomes listUpload, so the counts in submitData and
        // finishIfAllUploaded use the list after the removal.
        this.listUpload = img_list;
        mAdapter.setImgList(this.listUpload);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the confirm dialog.
        showBackDialog();
    }

    private void showBackDialog(){
        new ConfirmDialog(this, getContent(R.string.tv_text_is_give_up_img), true, new DialogClickImp() {
            @Override
            public void onBtClick(int btnum) {
                // Only BT_CLICK leaves the screen. Any other button keeps it open.
                if (ConfirmDialog.BT_CLICK==btnum) {
                    finish();
                }
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }
}
