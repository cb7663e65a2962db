/*
 * Shows the display entries prepared for a shop task and submits them when the user confirms.
 * Edited local photos are uploaded to Qiniu first, and each returned URL is written into the
 * matching submit bean. Only after the last upload succeeds are the beans merged, turned into JSON
 * and sent by SubmitDisplaysTask. A successful reply broadcasts a refresh event, closes the screen
 * and deletes this shop and task's saved draft from the current user's preferences.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.DisplaysBackBean;
import com.midebex.cjdg.info.DisplaysSubmitRequestEntity;
import com.midebex.cjdg.info.SingleDisplaysSubmitBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivityDisplaysBack extends BaseActivity implements IResponseCallback {

    @ViewInject(id = R.id.back_gridview)
    GridView back_gridview;

    @ViewInject(id = R.id.data_layout)
    RelativeLayout data_layout;

    @ViewInject(id = R.id.no_data_layout)
    LinearLayout no_data_layout;

    @ViewInject(id = R.id.shop_name)
    TextView shop_name;

    @ViewInject(id = R.id.ok)
    Button ok;
    /**
     * Static, so its entries are shared by every instance of this activity and stay until
     * onDestroy clears them; initView chooses between the grid and the empty layout by its size.
     */
    public static List<DisplaysBackBean> list = new ArrayList<DisplaysBackBean>();

    //商店ID
    private String shopId;
    /**
     * Read from the displayssubmit extra; stays null when that extra is missing, and onClick then
     * does nothing.
     */
    private List<SingleDisplaysSubmitBean> listsubmitData = null;

    //本地图片数组
    private List<SingleDisplaysSubmitBean.LocalPicModel> localPiclist = null;

    /**
     * Count of successful photo uploads in the current upload() run; reset to 0 at its start and
     * compared with localPiclist.size() to decide when to send the JSON.
     */
    private int index;
    private String taskID;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_back);
    }

    @Override
    public void initView() {
        ok.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            String shopName = intent.getStringExtra("shopname");

            String taskName = intent.getStringExtra("taskName");
            shopId = intent.getStringExtra("shopId");
            taskID = intent.getStringExtra("taskId");
            DisplaysSubmitRequestEntity submitRequestEntity = (DisplaysSubmitRequestEntity)
                    intent.getSerializableExtra("displayssubmit");
            if (!TextUtils.isEmpty(shopName)) {
                shop_name.setText(shopName);
            }

            if (!TextUtils.isEmpty(taskName)) {
                setTitle(taskName);
            }

            if (submitRequestEntity != null) {
                localPiclist = submitRequestEntity.getLocalPiclist();
                listsubmitData = submitRequestEntity.getListsubmitData();
            }

        }

        if (list.size() > 0) {
            BackListAdapter adapter = new BackListAdapter(list, this, Width);
            back_gridview.setAdapter(adapter);
        } else if (list.size() == 0) {
            data_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ok) {
            // Returning here also keeps the loading view from being started.
            if (listsubmitData == null || localPiclist == null) return;//没有陈列数据

            loading_views.load(true);
            upload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because list is static, it would otherwise keep its entries after this screen is
        // destroyed.
        if (list != null) {
            list.clear();
        }
    }


    private void upload() {
        if (localPiclist != null && localPiclist.size() > 0) {
            index = 0;
            for (int i = 0; i < localPiclist.size(); i++) {
                SingleDisplaysSubmitBean.LocalPicModel picModel = localPiclist.get(i);
                boolean isEdit = picModel.getIsEdit();
                String localPic = picModel.getLocalPic();
                // Captured as final so the completion handler can find the bean this upload
                // belongs to.
                final String detailid = picModel.getSysDetailId();
                final int pos_item = picModel.getPos();
                // Only entries flagged as edited with a non-empty local path are uploaded; other
                // beans keep whatever picUrl they already hold.
                if (isEdit && !TextUtils.isEmpty(localPic)) {
                    QiNiuUpload.getInstance().upLoadFile(this,
                            localPic, false,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String imgName, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        // index counts completions rather than loop positions, so
                                        // the toast number shows how many uploads have finished.
                                        index++;
                                        //上传成功
                                        String url = MyConst.QINIUREN_DOMIN + imgName;

                                        ToastUtil.toast(ActivityDisplaysBack.this, getContent(R.string.the) + index + getContent(R.string.photo_submit_success));
                                        //对象中添加图片
                                        setSubmitPic(url, detailid, pos_item);
                                        // The JSON is sent only when the success count equals the
                                        // whole size of localPiclist; after a failed upload the
                                        // count stops short and nothing is submitted.
                                        if (index == localPiclist.size()) {
                                            //所有图片上传成功
                                            uploadJsonData(getSubmitList());
                                        }
                                    } else {
                                        //上传失败
                                        ActivityDisplaysBack.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toast(mcontext, getContent(R.string.photo_submit_filed));
                                            }
                                        });

                                    }
                                }
                            });

                }
            }

        } else {
            // 没有陈列图片，只上传陈列数据
            uploadJsonData(getSubmitList());
        }
    }

    /**
     * 拼接图片数组
     */
    public List<SingleDisplaysSubmitBean> getSubmitList() {
        List<SingleDisplaysSubmitBean> submitList = new ArrayList<>();
        // Collects the URLs of a non-video item's earlier beans until that item's last bean is
        // reached.
        String picurls = "";
        for (int i = 0; i < listsubmitData.size(); i++) {

            SingleDisplaysSubmitBean bean = listsubmitData.get(i);
            // A bean with a video URL is submitted on its own with an empty picUrl.
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                bean.setPicUrl("");
                submitList.add(bean);
            } else {
                int totle_pic = bean.getTotle_pic();
                // Relies on an item's beans being consecutive and ordered by pos. The bean where
                // pos + 1 == totle_pic receives the comma-joined URLs and is the only bean of its
                // item added. E.g. pos 0, 1, 2 with totle_pic 3 and URLs a, b, c build "a", then
                // "a,b", then set "a,b,c" on the pos 2 bean.
                if (totle_pic == bean.getPos() + 1) {
                    if (UtileUse.notEmpty(picurls)) {
                        String pic = bean.getPicUrl();
                        picurls = picurls + "," + pic;
                        bean.setPicUrl(picurls);
                    } else {
                        bean.setPicUrl(bean.getPicUrl());
                    }

                    submitList.add(bean);
                    picurls = "";
                } else {
                    if (UtileUse.notEmpty(picurls)) {
                        String pic = bean.getPicUrl();
                        picurls = picurls + "," + pic;
                    } else {
                        picurls = bean.getPicUrl();
                    }
                }
            }
        }
        return submitList;
    }

    /**
     * Writes the uploaded URL into every bean whose sysDetailId and pos both match; totle_pic here
     * holds the bean's pos, not a total.
     */
    private void setSubmitPic(String url, String detailId, int pos) {
        for (int i = 0; i < listsubmitData.size(); i++) {
            SingleDisplaysSubmitBean bean = listsubmitData.get(i);
            String sysdetailId = bean.getSysDetailId();
            int totle_pic = bean.getPos();
            if (detailId.equals(sysdetailId) && pos == totle_pic) {
                bean.setPicUrl(url);
            }
        }
    }

    /**
     * Serializes the beans with Gson and sends them as the feedback array with service code 2; the
     * result comes back to responseCallback on this activity.
     */
    private void uploadJsonData(List<SingleDisplaysSubmitBean> submitDatas) {
        //提交
        Gson gson = new Gson();
        String feedDataStr = gson.toJson(submitDatas);

        SubmitDisplaysTask displaysTask = new SubmitDisplaysTask();
        displaysTask.setServiceCode(2);
        displaysTask.setiResponseCallback(this);
        displaysTask.setFeedbackArray(feedDataStr);
        displaysTask.execute();
    }

    @Override
    public void responseCallback(int servicecode, Object obj) {
        loading_views.stop();
        // A null result only stops the loader; a false result also leaves the screen open with no
        // message.
        if (obj == null) return;
        boolean ret = (Boolean) obj;
        if (ret) {
            ToastUtil.toast(this, getContent(R.string.submit_success));
            //通知陈列列表刷新列表
            EventUtil.sendMessage(new EventDisplaysRefresh(), this.getClass().getName());
            // finish() only schedules the close, so clearLocalData below still runs.
            finish();
            //清空本地数据
            clearLocalData();
        }
    }

    private void clearLocalData() {
        // Drafts sit in a preferences file named after the signed-in user's sysUserId, keyed by
        // shopId followed by taskID; e.g. shop "12" and task "7" give key "127".
        SharedPreferences preferences = getSharedPreferences(UserManager.getUser().getSysUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String key = shopId + taskID;
        if (preferences.contains(key)) {
            editor.remove(key);
            editor.apply();
        }
    }
}
