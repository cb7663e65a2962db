package com.midebex.cjdg.shopercenter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.VoiceBaseActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.feedback.FeedbackInfo;
import com.midebex.cjdg.task.feedback.FeedbackVoiceAdapter;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class OpinionActivity extends VoiceBaseActivity implements FileManager.FileManagerCallback {

    @ViewInject(id = R.id.feedback_list)
    ListView feedback_list;

    @ViewInject(id = R.id.loading_view)
    View_Loading loading_view;

    private FeedbackVoiceAdapter adapter;

    @Override
    public ListView initListView() {
        return feedback_list;
    }

    @Override
    public BaseAdapter initAdapter() {
        adapter = new FeedbackVoiceAdapter(mcontext, list);
        return adapter;
    }

    private List<FeedbackInfo> list_text = new ArrayList<FeedbackInfo>();
    private List<FeedbackInfo> list_media = new ArrayList<FeedbackInfo>();

    @Override
    public void setContent() {
        setContentView(R.layout.task_feedback_list);
        title = "系统建议";
    }

    @Override
    public void initView() {
        feedback_list.setAdapter(adapter);
        showRight();
    }

    @Override
    public void toDo(String token, PutExtra extra, Object... params) {
        uploadFile(token, extra);
    }

    /**
     * Position in list_media of the file being uploaded; reset to 0 on every submit click and
     * advanced only after a successful upload.
     */
    int index_upload = 0;

    public void uploadFile(final String token, final PutExtra extra) {
        // A fresh key is taken for each file and stored as that item's url once its upload
        // succeeds.
        final String key = FileManager.getKey();
        // An item with a null or empty path ends the chain here: no further file is uploaded and
        // TaskOpinion is not started.
        if (list_media.get(index_upload).getFilePath() == null
                || list_media.get(index_upload).getFilePath().length() <= 0) {
            return;
        }
        File file = new File(list_media.get(index_upload).getFilePath());
        IO.putFile(token, key, file, extra, new JSONObjectRet() {

            @Override
            public void onFailure(Exception ex) {
                // A failed upload stops the spinner and leaves index_upload unchanged; no later
                // file is sent.
                loading_view.stop();
                ToastUtil.toast(mcontext, "图片上传失败");
            }

            @Override
            public void onSuccess(JSONObject obj) {
                list_media.get(index_upload).setUrl(key);
                index_upload++;
                // With two media items, success at 0 moves to 1 and uploads again; success at 1
                // makes the index 2, equal to the size, so the feedback is submitted.
                if (index_upload < list_media.size()) {
                    uploadFile(token, extra);
                } else {
                    TaskOpinion task = new TaskOpinion();
                    task.execute(mcontext, list_media, list_text, "2");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_other:
                if (list.size() <= 0) {
                    ToastUtil.toast(mcontext, "请先反馈信息");
                    return;
                }
                loading_view.load();
                list_text.clear();
                list_media.clear();
                index_upload = 0;
                // Type 3 goes to list_text and any other type is uploaded as a file; the objects
                // are the same ones held in list, so setUrl updates them in place.
                for (FeedbackInfo info : list) {
                    if (info.getType() == 3) {
                        list_text.add(info);
                    } else {
                        list_media.add(info);
                    }
                }
                if (list_media.size() > 0) {
                    FileManager.upLoad(this, this);
                } else {
                    TaskOpinion task = new TaskOpinion();
                    task.execute(mcontext, list_media, list_text, "1");
                }

                break;

            default:
                super.onClick(v);
                break;
        }
    }

}
