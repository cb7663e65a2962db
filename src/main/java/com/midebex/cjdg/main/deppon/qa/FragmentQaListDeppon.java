package com.midebex.cjdg.main.deppon.qa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaQuestionTypeRequestEntity;
import com.midebex.cjdg.main.deppon.ActivityDouyinQuestion;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.callbaks.CallbackActivityFra;
import com.midebex.cjdg.pkactivity.RefreshData;
import com.midebex.cjdg.qa.ActivityAddAnser;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.qa.BbsAnswerInfo;
import com.midebex.cjdg.qa.EventMessageRefresh;
import com.midebex.cjdg.qa.EventQaListRefresh;
import com.midebex.cjdg.qa.EventQaRefreshList;
import com.midebex.cjdg.qa.TaskAddBbsAnswer;
import com.midebex.cjdg.qa.TaskGetQuestion;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.SoftShowHideOperation;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentQaListDeppon extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IListCallback, IResponseCallback {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.message_num)
    TextView message_num;
    @ViewInject(id = R.id.new_message_layout)
    LinearLayout new_message_layout;
    private List<InfoQustion> list = new ArrayList<>();
    private String head_title;
    private WrapAdapter adapter;
    private String tagId;
    private String filterType;
    private int page = 1;
    private boolean hasComplete = true;
    List<String> ids = new ArrayList<>();


    CallbackActivityFra callback;
    private String homeType;

    private String otherUserId;
    public boolean needRefresh = false;

    public void setCallback(CallbackActivityFra callback) {
        this.callback = callback;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        tagId = getArguments().getString("tagId");
        filterType = getArguments().getString("filterType");
        homeType = getArguments().getString("homeType");
        otherUserId = getArguments().getString("otherUserId");
        return inflater.inflate(R.layout.activity_qa_list, null);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        if ("-1".equals(filterType)) {
            no_content_view.setText("暂无提问~", 14);
        } else {
            no_content_view.setText("暂无回答~", 14);
        }
        no_content_view.setImg(R.drawable.no_content_qa, 113.0F, 113.0F);
        no_content_view.setTextColor(Color.parseColor("#999999"));
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        AdapterQaListNightDeppon adapterQaList = new AdapterQaListNightDeppon(list, getActivity(), dm.widthPixels, "");
        list_view.setAdapter(adapterQaList);
        adapter = list_view.getAdapter();
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.search_head, null);
        list_view.addHeaderView(view1);
        list_view.setLoadMoreListener(() -> {
            loadData(false);
        });
        FinalActivity.initInjectedView(this, view1);
        adapterQaList.setItemClick(position -> {
            currPostion = position;
            if (getActivity() instanceof ActivityDepponMyQa) {
                ActivityDepponMyQa.isMyShowDeppon = false;
            }
            InfoQustion infoQustion = list.get(position);
            openedQustion = infoQustion;
            Intent intent = new Intent(getActivity(), Deppon.getAnserListClass());
            intent.putExtra("InfoQustion", infoQustion);
            intent.putExtra("homeType", homeType);
            intent.putExtra("filterType", filterType);
            intent.putExtra("tagId", tagId);
            startActivityForResult(intent, 102);
        });

        adapterQaList.setAnswer(position -> {
            if (getActivity() instanceof ActivityDepponMyQa) {
                ActivityDepponMyQa.isMyShowDeppon = true;
                Intent intent = new Intent(getActivity(), ActivityAddAnser.class);
                intent.putExtra("qId", list.get(position).getQId());
                startActivity(intent);
            } else if (getActivity() instanceof MainActivityDeppon) {
                currPostion = position;
                currentQId = list.get(currPostion).getQId();
                operationList = list.get(currPostion);
                ((MainActivityDeppon) getActivity()).ed_content.setText("");
                TextUtil.showsoftKeyboard(getActivity(), ((MainActivityDeppon) getActivity()).ed_content);
                ((MainActivityDeppon) getActivity()).edit_bottom.setVisibility(View.VISIBLE);
            } else if (getActivity() instanceof ActivityDouyinQuestion) {
                currPostion = position;
                currentQId = list.get(currPostion).getQId();
                operationList = list.get(currPostion);
                ((ActivityDouyinQuestion) getActivity()).getEd_content().setText("");
                TextUtil.showsoftKeyboard(getActivity(), ((ActivityDouyinQuestion) getActivity()).getEd_content());
                ((ActivityDouyinQuestion) getActivity()).getEdit_bottom().setVisibility(View.VISIBLE);
            }
        });
        if(getActivity() instanceof MainActivityDeppon) {
            adapterQaList.setEdit_bottom(((MainActivityDeppon) getActivity()).edit_bottom);
            adapterQaList.setAddCommone((infoAnswer, position) -> {
                this.infoAnswer = infoAnswer;
                addAnswert(infoAnswer);
            });
            TextUtil.setSoftListern(getActivity(), new SoftShowHideOperation() {
                @Override
                public void softShow(int slideOffset) {
                    ((MainActivityDeppon) getActivity()).main_tab.setVisibility(View.INVISIBLE);
                    ((MainActivityDeppon) getActivity()).rl_fab.setVisibility(View.INVISIBLE);
                    ((MainActivityDeppon) getActivity()).driver.setVisibility(View.INVISIBLE);
                    ((MainActivityDeppon) getActivity()).frame_shade.setVisibility(View.VISIBLE);
                    TextUtil.setStatusBar(Color.parseColor("#22000000"), getActivity());
                }

                @Override
                public void softHide(int slideHeight) {
                    ((MainActivityDeppon) getActivity()).main_tab.setVisibility(View.VISIBLE);
                    ((MainActivityDeppon) getActivity()).rl_fab.setVisibility(View.VISIBLE);
                    ((MainActivityDeppon) getActivity()).edit_bottom.setVisibility(View.INVISIBLE);
                    ((MainActivityDeppon) getActivity()).driver.setVisibility(View.VISIBLE);
                    ((MainActivityDeppon) getActivity()).frame_shade.setVisibility(View.GONE);
                    TextUtil.setStatusBar(Color.parseColor("#ffffff"), getActivity());
                }
            });
        }else if(getActivity() instanceof ActivityDouyinQuestion) {
            adapterQaList.setEdit_bottom(((ActivityDouyinQuestion) getActivity()).getEdit_bottom());
            adapterQaList.setAddCommone((infoAnswer, position) -> {
                this.infoAnswer = infoAnswer;
                addAnswert(infoAnswer);
            });
            TextUtil.setSoftListern(getActivity(), new SoftShowHideOperation() {
                @Override
                public void softShow(int slideOffset) {
                    ((ActivityDouyinQuestion) getActivity()).getEdit_bottom().setVisibility(View.VISIBLE);
                    ((ActivityDouyinQuestion) getActivity()).getFab_bt().setVisibility(View.INVISIBLE);
                }

                @Override
                public void softHide(int slideHeight) {
                    ((ActivityDouyinQuestion) getActivity()).getEdit_bottom().setVisibility(View.INVISIBLE);
                    ((ActivityDouyinQuestion) getActivity()).getFab_bt().setVisibility(View.VISIBLE);
                }
            });
        }
        new_message_layout.setOnClickListener(this);
        list_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    View item = view.findViewById(R.id.linear_qa);
                    if (item != null && ((ViewGroup) item).indexOfChild(jzVideoPlayer) != -1) {
                        if (jzVideoPlayer.currentState == 3) {
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });
        if (CommonUtils.isEnglish(getActivity())) {
            adapterQaList.setAdd_answer_size(11.0F);
        } else {
            adapterQaList.setAdd_answer_size(14.0F);
        }
        list_view.setHasFixedSize(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
        if (jzvd != null) {
            if (jzvd.currentState == 3) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            if (needRefresh) {
                loading_views.load(false);
                loadData(true);
                needRefresh = false;
            }
            if (list.size() <= 0 && hasComplete) {
                loading_views.load(false);
                loadData(true);
            }
        }
    }

    public void setQuestionType(String filterType, String filterCode) {
        if (loading_views != null) {
            loading_views.load(true);
            entity.setFilterType(filterType);
            entity.setFilterCode(filterCode);
            this.filterType = filterType;
            loadData(true);
        }
    }



    @Override
    protected void onInvisible() {
        super.onInvisible();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        JZVideoPlayer.releaseAllVideos();
    }

    private static String currentQId;
    private static InfoAnswer infoAnswer;
    private static InfoQustion operationList;
    private int currPostion;
    private InfoQustion openedQustion;

    @Subscribe
    public void onEventMainThread(EventQaListRefresh eventQaListRefresh) {
        InfoAnswer infoAnswer = eventQaListRefresh.infoAnswer;
        boolean sameItem = currPostion < list.size() && list.get(currPostion) == openedQustion;
        if (infoAnswer != null && sameItem) {
            QALatestAnswerBean atestAnswerBean = new QALatestAnswerBean();
            String comFromWhere = infoAnswer.getComFromWhere();
            if ("2".equals(comFromWhere)) {
                list.remove(currPostion);
            } else {
                if ("1".equals(comFromWhere)) {
                    int count = list.get(currPostion).getCount();
                    list.get(currPostion).setCount(++count);
                } else if ("3".equals(comFromWhere)) {
                    int count = list.get(currPostion).getCount();
                    list.get(currPostion).setCount(--count);
                }
                atestAnswerBean.setAnswerCont(infoAnswer.getAnswerCont());
                CreateTime createTime = new CreateTime();
                createTime.setTime(infoAnswer.getCreateTime());
                atestAnswerBean.setCreateTime(createTime);
                atestAnswerBean.setHeadPic(deleteString(infoAnswer.getHeadPic()));
                atestAnswerBean.setName(deleteString(infoAnswer.getName()));
                atestAnswerBean.setUname(deleteString(infoAnswer.getName()));
                atestAnswerBean.setNickName(deleteString(infoAnswer.getNickName()));
                atestAnswerBean.setFileUrl(deleteString(infoAnswer.getFileImage()));
                atestAnswerBean.setShowName(deleteString(infoAnswer.getShowName()));
                list.get(currPostion).setLatestBean(atestAnswerBean);
            }
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(homeType)) {

            if ("1".equals(homeType)) {
                loadData(true);
            }
        }
    }

    public void addAnswert(InfoAnswer infoAnswer) {
        new TaskAddBbsAnswer(currentQId, infoAnswer.getAnswerCont(), "",
                this).execute();
    }

    private String deleteString(String string) {
        if (string != null && !"null".equals(string)) {
            return string;
        } else {
            return "";
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessageRefresh event) {
        setSearChViewHeight(event.getMessageCount());
    }

    private void setSearChViewHeight(int messageCout) {
        if (messageCout > 0) {
            new_message_layout.setVisibility(View.VISIBLE);
            message_num.setText(getContent(R.string.you_have) + messageCout
                    + getContent(R.string.count_unread_message));
        } else {
            new_message_layout.setVisibility(View.GONE);
        }
    }

    private QaQuestionTypeRequestEntity entity = new QaQuestionTypeRequestEntity();

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        entity.setTagTypeId(tagId);
        entity.setPage(page);
        entity.setFilterType(filterType);
        entity.setHomeType(homeType);
        entity.setOtherUserId(otherUserId);
        TaskGetQuestion taskGetQuestion = new TaskGetQuestion();
        taskGetQuestion.setEntity(entity);
        taskGetQuestion.setRefresh(isRefresh);
        taskGetQuestion.setiListCallback(this);
        taskGetQuestion.startTaskPool();
    }


    public void loadBigVData() {
        ids.clear();
        for (int index = 0; index < list.size(); index++) {
            InfoQustion infoQustion = list.get(index);
            ids.add(infoQustion.getSysUserId());
        }
        if (UtileUse.isDeppon()) {
            new TaskGetBigVData(this, ids, BigVInfo.SEE_RENAO).start();
        }
    }


    public void bigVDataReturn(Map<String, BigVInfo> data) {
        if (data != null) {
            for (int index = 0; index < list.size(); index++) {
                InfoQustion infoQustion = list.get(index);
                if (data.containsKey(infoQustion.getSysUserId())) {
                    infoQustion.setBigVInfo(data.get(infoQustion.getSysUserId()));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 102) {
            String qid = data.getStringExtra("QId");
            if (qid != null) {
                for (InfoQustion info : list) {
                    if (qid.equals(info.getQId())) {
                        info.setQStatus("2");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (data != null && requestCode == 104) {
            String tag = data.getStringExtra("tagId");
            if (tagId.equals(tag) || "0".equals(tagId)) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (getActivity() != null && getActivity() instanceof ActivityQaList) {
            ((ActivityQaList) getActivity()).getMessageCount();
        }
        if (callback != null) {
            callback.onNeedRefresh();
        }
        loadData(true);
        getMessage();
    }

    public void mainrefresh() {
        swip_view.setRefreshing(true);
        onRefresh();
    }

    public void getMessage() {
        TaskMessageCount taskMessage = new TaskMessageCount();
        taskMessage.setServiceCode(2);
        taskMessage.setType(5);
        taskMessage.setiResponseCallback(this);
        taskMessage.startTaskPool();
    }

    public String getHead_title() {
        return head_title;
    }

    public void setHead_title(String head_title) {
        this.head_title = head_title;
    }

    @Override
    public void onClick(View v) {
        if (v == new_message_layout) {
            Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
            intent.putExtra("currentTime", System.currentTimeMillis());
            intent.putExtra("classname", getClass().getName());
            startActivity(intent);
        }
    }


    @Override
    public void onListDataCallback(int type, boolean refresh, Object data) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (data == null) {
            return;
        }
        hasComplete = false;
        List<? extends Object> result = (List<?>) data;
        list_view.initRecyclerView(refresh, result, 10, loading_views, no_content_view);
        if (refresh) {
            list.clear();
        }
        list.addAll((List<InfoQustion>) result);
        adapter.notifyDataSetChanged();
        //添加大v
        loadBigVData();
    }

    @Subscribe
    public void onEventMainThread(EventQaRefreshList eventQaListRefresh) {
        loadData(true);
    }

    @Override
    public void responseCallback(int type, Object data) {
        int throngwore = ((Integer) data).intValue();
        EventMessageRefresh event = new EventMessageRefresh();
        event.setMessageCount(throngwore);
        EventUtil.sendMessage(event, getClass().getName());
    }

    public void onAddAnserBack(BbsAnswerInfo netInfo) {
        if (netInfo != null && netInfo.isReturnResult()) {
            if(infoAnswer == null){
                return;
            }
            EventBus.getDefault().post(new RefreshData());
        }
    }

    @Subscribe
    public void onRefreShData(RefreshData refreshData) {
        if (currPostion < list.size() && list.get(currPostion) == operationList) {
            QALatestAnswerBean atestAnswerBean = new QALatestAnswerBean();
            atestAnswerBean.setAnswerCont(infoAnswer.getAnswerCont());
            CreateTime createTime = new CreateTime();
            createTime.setTime(infoAnswer.getCreateTime());
            atestAnswerBean.setCreateTime(createTime);
            atestAnswerBean.setHeadPic(deleteString(infoAnswer.getHeadPic()));
            atestAnswerBean.setName(deleteString(infoAnswer.getName()));
            atestAnswerBean.setUname(deleteString(infoAnswer.getName()));
            atestAnswerBean.setNickName(deleteString(infoAnswer.getNickName()));
            atestAnswerBean.setFileUrl(deleteString(infoAnswer.getFileImage()));
            atestAnswerBean.setShowName(deleteString(infoAnswer.getShowName()));
            int count = list.get(currPostion).getCount();
            list.get(currPostion).setCount(++count);
            list.get(currPostion).setLatestBean(atestAnswerBean);
            adapter.notifyDataSetChanged();
        }
    }
}
