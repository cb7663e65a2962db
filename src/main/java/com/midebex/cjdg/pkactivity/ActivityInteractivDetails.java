/*
 * Shows the detail screen for one item passed in the "data" extra: a picture carousel and a
 * summary header sit above a paged list of comments, with a reply bar at the bottom. initView
 * loads page 1 through TaskInteractiveDetails. Pull-to-refresh resets the page to 1, and the
 * footer load-more moves to the next page. Each page arrives in onDataResult, which fills the
 * header and the shared list. A sent reply goes through TaskRequestChat, and its outcome arrives
 * in ondataResult. On leaving, the list and its size go back to the caller with result code 11.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.ViewPicScroll;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityInteractivDetails extends BaseActivity implements HeadPicItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout     swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView       list_view;
    WrapAdapter            adapter;
    private ViewPicScroll  head_s;
    InteractiveInfo        info;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;
    @ViewInject(click = "onClick",id = R.id.praise_img)
    Button         praise_img;
    @ViewInject(click = "onClick",id = R.id.add_img)
    Button         add_img;
    @ViewInject(click = "onClick",id = R.id.replay_ed)
    EditText       replay_ed;
    @ViewInject(click = "onClick",id = R.id.send_bt)
    TextView         send_bt;
    @ViewInject(click = "onClick",id = R.id.tv_leaving_message)
    TextView       tv_leaving_message;
    /**
     * Image paths from the last loaded page; the carousel is built from them, and the same array
     * is handed to the photo viewer when a carousel item is tapped.
     */
    private String[]       pic_list;
    private TextView       tv_belong_term;
    private TextView       tv_single_num;
    private TextView       tv_performmance;
    private String         pkType;
    private String         pkTypeName;
    private TextView                  tv_name;
    List<ChatsListBean> list   = new ArrayList<ChatsListBean>();
    /**
     * Page number sent to TaskInteractiveDetails, with a page size of 10; it is set back to 1 for
     * the first load and for every refresh.
     */
    private int index =1;
    private Gson gson = new Gson();
    /**
     * Reply prefix set when a comment is tapped and put before the typed text on send; it is
     * cleared once the send result arrives.
     */
    private String addString="";

    @Override
    public void setContent() {
        // Keeps the keyboard closed when the screen opens, even though the reply EditText is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_interactive_details);
    }

    @Override
    public void initView() {
        list_view.setLayoutManager(new LinearLayoutManager(this));
        info = getIntent().getParcelableExtra("data");
        AdapterPkInteractiveCommon common =
                new AdapterPkInteractiveCommon(this, list);
        list_view.setAdapter(common);
        // List changes are reported through the WrapAdapter returned by the list, not through the
        // inner adapter built above.
        adapter = list_view.getAdapter();
        pkType = getIntent().getStringExtra("type");
        pkTypeName = getIntent().getStringExtra("typeName");
        swip_view.setOnRefreshListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.head_adloopview,null);
        head_s = (ViewPicScroll)view.findViewById(R.id.head_s);
        View view1 = LayoutInflater.from(this).inflate(R.layout.num_view,null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        FinalActivity.initInjectedView(this,view1);
        head_s.init(this, 3);
        head_s.setImgSizeSetting(true);
        list_view.addHeaderView(view);
        list_view.addHeaderView(view1);
        // The carousel is 16:9, but the integer division runs first: a Width of 1080 gives 1080 /
        // 16 = 67, and 67 * 9 = 603 rather than 607.
        head_s.setLayoutParams(new LinearLayout.LayoutParams(Width,  (Width / 16 * 9)));
        head_s.setItemClickListener(this);
        tv_belong_term = (TextView)view1.findViewById(R.id.tv_belong_term);
        tv_single_num = (TextView)view1.findViewById(R.id.tv_single_num);
        tv_performmance = (TextView)view1.findViewById(R.id.tv_performmance);
        tv_name = (TextView)view1.findViewById(R.id.tv_name);
        tv_leaving_message.setText(TextUtil.isEmpty(info.getMessage())?"":info.getMessage());
        tv_name.setText(TextUtils.isEmpty(info.getProviderName())?"名称未设置":info.getProviderName());
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Asks for the next page of 10; false marks it as no refresh, so onDataResult
                // appends instead of clearing.
                index++;
                new TaskInteractiveDetails(ActivityInteractivDetails.this, gson.toJson(info),index + "", "10", false).execute();
            }
        });


        /**
         * 点击评论进行回复
         */
        common.setOnItemClickListener(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // Tapping a comment opens the keyboard and addresses the reply: the hint shows
                // "@name:", and addString holds the reply text plus the name and a colon, which
                // onClick puts in front of the message.
                CommonUtils.openKeybord(replay_ed);
                replay_ed.setHint("@"+list.get(position).getChaterName()+":");
                addString = getContent(R.string.replay)+list.get(position).getChaterName()+":";
            }
        });
        // First load: page 1 with the refresh flag true, so onDataResult clears the list before
        // filling it, while the loading view is shown.
        index = 1;
        loading_views.load(true);
        new TaskInteractiveDetails(ActivityInteractivDetails.this, gson.toJson(info),index + "", "10", true).execute();
        if (info != null) {
            setBusinessId(info.getId());
        }
    }
private String messge;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_bt:
                String pkId = info.getPkId();
                String pkObjectId = info.getPlayerId()+"";
                String pkObjectChaterId = info.getId();
                // The sent text is the reply prefix plus what was typed; it is kept in messge so
                // ondataResult can show it without reloading.
                messge = addString+replay_ed.getText().toString();
                Date date = new Date(System.currentTimeMillis());
                // The request carries only the day (yyyy-MM-dd), while the locally added entry in
                // ondataResult uses a full timestamp.
                String createTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                CommonUtils.closeKeybord(replay_ed,this);
                loading_views.load(true);
                new TaskRequestChat(this,pkId,pkObjectId,pkObjectChaterId,messge,UserManager.getUser().getAppId(),createTime).execute();
                break;
        }
    }

    @Override
    public void onHeadItemclick(int pos) {
        TurnUtile.showPhotoList(this, pos, pic_list);
    }

    /**
     * Handles the result of sending a comment; the input, the hint, the prefix and the keyboard
     * are reset whether it worked or not. On success, a new entry built from the current user's
     * avatar and name is put at index 0, so it shows above the loaded comments without a reload.
     */
    public void ondataResult(Boolean isSuccess){
        loading_views.stop();
        replay_ed.setText("");
        replay_ed.setHint(getContent(R.string.say_some));
        addString = "";
        UtileUse.hideSoftKeyboard(this);
        if(isSuccess){
            ToastUtil.toast(this,"评论成功");
            ChatsListBean bean = new ChatsListBean();
            bean.setChatMessage(messge);
            bean.setChaterHeadImg(UserManager.getUser().getHeadPic());
            bean.setChaterName(TextUtils.isEmpty(UserManager.getUser().getName())?"名称未设置":UserManager.getUser().getName());
            Date date = new Date(System.currentTimeMillis());
            bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            list.add(0,bean);
            adapter.notifyDataSetChanged();
        }else {
            ToastUtil.toast(this,"评论失败");
        }
    }

    /**
     * Handles a page of comments. The refresh spinner and loading view are always stopped. With
     * isfresh true, the list is cleared even when data is null. Header values come from info, not
     * from data.
     */
    public void onDataResult(PkInteractivData data,boolean isfresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        if (data != null) {
            list_view.initRecyclerView(isfresh, data.getChatsList(), 10, loading_views, no_content_view);
        }
        if (isfresh) {
            list.clear();
        }
        if (data != null) {
            String imgs = data.getImgs();
            //解决后台字符串前有,分割时出现空字符串问题
            if (imgs.startsWith(",")) {
                imgs = imgs.substring(1, imgs.length());
            }
            pic_list = imgs.split(",");
            List<String> imgList = Arrays.asList(pic_list);
            List<InfoHeadPic> headPics=new ArrayList<>();
            InfoHeadPic infoHeadPic ;
            for (String pic:imgList){
                infoHeadPic = new InfoHeadPic();
                infoHeadPic.setPicPath(pic);
                headPics.add(infoHeadPic);
            }
            head_s.refeshHead(headPics);
            tv_belong_term.setText(info.getProviderShopName());
            list.addAll(data.getChatsList());
            tv_single_num.setText(info.getReceiptNO());
            // Shows the amount with the type name appended directly, for example an amount of 5
            // becomes "5" followed by the name.
            tv_performmance.setText(info.getAmount() + pkTypeName);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the refresh flag, so the list is replaced and later load-more starts
        // again from page 2.
        index = 1;
        new TaskInteractiveDetails(ActivityInteractivDetails.this, gson.toJson(info),index + "", "10", true).execute();
    }
    @Override
    public void onBackPressed() {
        // Returns the comment count under "commonnum" and the list itself under "data", with
        // result code 11, so the caller can update its own copy.
        Intent intent = new Intent();
        intent.putExtra("commonnum", list.size());
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
        setResult(11, intent);
        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        Intent intent = new Intent();
        intent.putExtra("commonnum", list.size());
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
        setResult(11, intent);
    }
}
