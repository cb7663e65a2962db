/*
 * Lists the current user's uploaded receipts for one PK entry and lets the user inspect or
 * resubmit one of them. Pages come from TaskGETMeUploadNew and land in onResult, which fills the
 * list shared with the main adapter. Tapping a receipt records clickPosition and runs
 * TaskQueryStepData1, whose result queryStepDataResult turns into SubIndicatorInfo rows before
 * opening ActivityUploadResultStep. Submitting uploads that receipt's images to Qiniu, then sends
 * the JSON from initUploadData through TaskPkDataUploadStep, which answers in uploadDataReturn.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.CustomResultReturn;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class FragmentAlreadyUploadNumber extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Comma-joined full URLs of the images uploaded by the current submit; null means no upload
     * has succeeded yet, so the first key is stored without a leading comma.
     */
    String img_url;
    @ViewInject(id = R.id.tv_card_numer)
    TextView tv_card_numer;
    @ViewInject(id = R.id.tv_vip_phone)
    TextView tv_vip_phone;
    @ViewInject(id = R.id.tv_vip_phone_num)
    TextView tv_vip_phone_num;
    @ViewInject(id = R.id.submit, click = "onClick")
    TextView submit;
    private CustomResultReturn customResultReturn;
    @ViewInject(id = R.id.recycler)
    WrapRecyclerView recycler_me_upload;
    private PkBaseData pkBaseData;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    private String id;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<PkMeUploadInfoNew> list = new ArrayList<>();
    RecyclerView.Adapter adapter;
    private int page = 1;

    /**
     * Lets lazyLoad run its first load only once; it is cleared on that load and the shown code
     * never sets it back, so later reloads come from onRefresh.
     */
    private boolean hasComplete = true;
    @ViewInject(id = R.id.drive)
    View drive;
    /**
     * Indicator rows of the last queried receipt, shared by the dialog's adapter, the upload JSON
     * and the result activity, so it is cleared and refilled in place.
     */
    List<SubIndicatorInfo> subIndicatorInfos = new ArrayList<>();
    /**
     * Index into list of the receipt last tapped, -1 before any tap; submitData and
     * queryStepDataResult both read it, so a tap has to come first.
     */
    private int clickPosition = -1;
    private WrapAdapter subIndicatorAdapter;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_recycle_list_fragment, null);
    }

    @Override
    protected void initView(View view) {
        pkBaseData = getArguments().getParcelable("data");
        // 如果数据不为空的话，就可以做相关操作
        if (pkBaseData != null) {
            id = pkBaseData.getId();
        }
        //一行显示一个
        final AdapterMeUploadNumber number = new AdapterMeUploadNumber(getActivity(), list);
        adapter = TextUtil.recyclerViewInitLinear(recyclerView, number, getActivity());
        swip_view.setOnRefreshListener(this);
        // 设置Recycler中的控件的位置
        TextUtil.setPadding(getActivity(), recyclerView, 10, 0, 15, 15);
        showResultDialog();
        number.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                PkMeUploadInfoNew pmuin = list.get(position);
                // clickPosition is assigned right after the query task starts and is read again
                // when queryStepDataResult builds the intent.
                queryData(pmuin.getReceiptNo(), id);
                clickPosition = position;
            }
        });
    }

    public void queryData(String recepidNo, String pkId) {
        loading_views.load(true);
        new TaskQueryStepData1(this, recepidNo, pkId).start();
    }
    /**
     * Copies name, index id, index type and amount from each bean into a SubIndicatorInfo, then
     * opens ActivityUploadResultStep with the rows, the PK entry and the tapped receipt number. A
     * null or empty body only shows the failure toast, leaving subIndicatorInfos empty since it
     * was cleared first.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void queryStepDataResult(List<PkStepUPloadDataInfo.ReceiptIndexVOListBean> body) {
        loading_views.stop();
        subIndicatorInfos.clear();
        if (body != null&&body.size()>0) {
            for (int i=0;i<body.size();i++){
                    PkStepUPloadDataInfo.ReceiptIndexVOListBean receiptIndexVOListBean = body.get(i);
                    SubIndicatorInfo subIndicatorInfo = new SubIndicatorInfo();
                    subIndicatorInfo.setName(receiptIndexVOListBean.getGoodsName());
                    subIndicatorInfo.setIndexId(receiptIndexVOListBean.getIndexId());
                    subIndicatorInfo.setIndexType(receiptIndexVOListBean.getIndexType());
                    subIndicatorInfo.setAmount(receiptIndexVOListBean.getAmount());
                    subIndicatorInfos.add(subIndicatorInfo);
                }
//          跳转到查询结果页面
            Intent intent = new Intent(getActivity(), ActivityUploadResultStep.class);
            intent.putParcelableArrayListExtra("queryData",(ArrayList<? extends Parcelable>) subIndicatorInfos);
            intent.putExtra("data", pkBaseData);
            intent.putExtra("recepidNo",list.get(clickPosition).getReceiptNo());
            getActivity().startActivity(intent);
        } else {
            ToastUtil.toast(getActivity(), "查询失败");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitData();
                break;
        }
    }
    //初始化网络图片相关数据
    void initUpData() {
        up_num = 0;
        img_url = "";
    }

    int up_num = 0;

    /**
     * 提交信息的方法
     */
    private void submitData() {
        if (customResultReturn != null) {
            customResultReturn.getDialog().dismiss();
        }
        loading_views.load(true);
        PkMeUploadInfoNew pmuin = list.get(clickPosition);
        // 提交数据，图片上传时七牛上传
        up_num = 0;
        img_url = null;
        loading_views.load(true);
        QiNiuUpload.getInstance().upLoadFile(getActivity(), pmuin.getImages(), true, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // 如果图片全部上传成功的话，则递进行数据的保存
                if (info.isOK()) {
                    if (img_url == null) {
                        // With keys "a" then "b", img_url becomes QINIUREN_DOMIN + "a", then
                        // QINIUREN_DOMIN + "a" + "," + QINIUREN_DOMIN + "b".
                        img_url = MyConst.QINIUREN_DOMIN + key;
                    } else {
                        img_url += "," + MyConst.QINIUREN_DOMIN + key;
                    }
                    up_num++;
                    ToastUtil.toast(getActivity(), getContent(R.string.the) + up_num + getContent(R.string.count_photo_upload_success));
                    // images is one path, uploaded once, so its one completion sends the data.
                    if (up_num == 1) {
                        new TaskPkDataUploadStep(FragmentAlreadyUploadNumber.this,initUploadData()).execute();
                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_views.stop();
                            initUpData();
                            ToastUtil.toast(getActivity(), getContent(R.string.upload_failed));
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts the Gson form of UpdataDate under the single key "json": PK id and type as a string,
     * the user's name, the tapped receipt number when clickPosition lies inside list, the joined
     * image URLs and a copy of subIndicatorInfos. Without a PK entry or a valid tap those fields
     * stay unset.
     */
    private Map<String, Object> initUploadData() {
        Map<String, Object> data = new HashMap<>();
        UpdataDate updataDate = new UpdataDate();
        if (pkBaseData != null) {
            updataDate.setPkId(pkBaseData.getId());
            updataDate.setPkType(pkBaseData.getPkType() + "");
        }
        updataDate.setProviderName(UserManager.getUser().getName());
        if (clickPosition != -1) {
            if (list.size() > clickPosition) {
                updataDate.setReceiptNO(list.get(clickPosition).getReceiptNo());
            }
        }
        updataDate.setImgs(img_url);
        List<SubIndicatorInfo> subIndicatorInfos1 = new ArrayList<>();
        for (int i = 0; i < subIndicatorInfos.size(); i++) {
            subIndicatorInfos1.add(subIndicatorInfos.get(i));
        }
        updataDate.setIndexDetails(subIndicatorInfos1);
        data.put("json", new Gson().toJson(updataDate));
        return data;
    }

    /**
     * The first call builds the dialog from dialog_me_upload_result at 430dp and injects the
     * annotated fields from the dialog's view, so recycler_me_upload binds to a view inside it and
     * gets an adapter over subIndicatorInfos. Later calls only show the existing dialog.
     */
    public void showResultDialog() {
        // 弹出自定义的Dialog
        if (customResultReturn == null) {
            customResultReturn = TextUtil.setCustomDialog(getActivity(), R.layout.dialog_me_upload_result, ViewUtile.dp2px(430, getActivity()));
            // 设置Dialog中控件的相关操作
            FinalActivity.initInjectedView(this, customResultReturn.getView());

            AdapterUploadSubIndicatorStep adapterUploadSubIndicator = new AdapterUploadSubIndicatorStep(getActivity(), subIndicatorInfos);
            recycler_me_upload.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler_me_upload.setAdapter(adapterUploadSubIndicator);
            subIndicatorAdapter=recycler_me_upload.getAdapter();
        } else {
            customResultReturn.getDialog().show();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 0) {
                hasComplete = false;
                loading_views.load(false);
                initNetRequest(true);
            }
        }
    }

    public void initNetRequest(boolean isReset) {
        // Asks for the current page with page size 10; isReset is handed on so onResult knows
        // whether to replace or append.
        new TaskGETMeUploadNew(this, id, false, page, 10, isReset);
    }

    /**
     * Stops both progress indicators, then replaces the list when isReset is true or appends
     * otherwise; a null or empty page adds nothing, so a reset with no data leaves the list empty.
     */
    public void onResult(List<PkMeUploadInfoNew> datas, boolean isReset) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        recyclerView.initRecyclerView(true, datas, 10, loading_views, no_content_view);
        // 判断是否重新刷新列表数据
        if (isReset) {
            list.clear();
        }
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        initNetRequest(true);
    }

    //上传数据返回
    public void uploadDataReturn(Boolean callBack) {
        loading_views.stop();
        if (callBack) {
            ToastUtil.toast(getActivity(), getContent(R.string.upload_success));
        }
    }
}
