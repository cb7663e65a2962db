/*
 * Shows one forum topic as a header with its name, discussion count, introduction and background
 * image, above a paged list of posts in that topic. The topic arrives as a serialized
 * ForumTopicResponseBean in the starting intent, and without it nothing is loaded. Header data is
 * fetched with service code 1 and post pages with code 2, and both are answered through
 * onListDataCallback. The add button opens a photo, video or album flow whose result starts a
 * posting screen carrying the topic name in # marks. EventBus events either reload the page or
 * patch the like state of the post at click_pos.
 */
package com.midebex.cjdg.forum.topic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.forum.ActivitySendFormImgEdit2;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.forum.AdapterForumList2;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.ForumTopicDetailRequestEntity;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.BottomDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityForumTopicDetailList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IListCallback, IKeyboardStateChangedListener {


    @ViewInject(id = R.id.ed_content)
    EditText ed_content;

    @ViewInject(id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    @ViewInject(id = R.id.forum_add)
    TextView forum_add;

    @ViewInject(id = R.id.tag_name)
    TextView tag_name;

    @ViewInject(id = R.id.tag_num)
    TextView tag_num;

    @ViewInject(id = R.id.topic_duck)
    TextView topic_duck;

    @ViewInject(id = R.id.topic_pic)
    ImageView topic_pic;

    @ViewInject(id = R.id.title)
    Toolbar title;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.main_lay)
    RelativeLayout main_lay;

    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;

    @ViewInject(id = R.id.topic_title)
    RelativeLayout topic_title;


    /**
     * Posts shown by AdapterForumList2, shared by reference; a refresh replaces its contents and
     * load-more appends to it.
     */
    private List<FourmInfo> list = new ArrayList<FourmInfo>();
    private String topicId;
    /**
     * Kept in #name# form for the posting screens launched from here.
     */
    private String topicName;
    WrapAdapter adapter;
    /**
     * 1-based page of posts last requested; loadData resets or advances it.
     */
    private int page = 1;
    /**
     * Set on every camera attempt and read back in onActivityResult to find the captured photo.
     */
    private File cameraFile;
    /**
     * While this is showing, dispatchTouchEvent swallows every touch on the activity.
     */
    private PopupWindow pw;
    /**
     * Request code for the camera capture; the video recorder uses 104 instead.
     */
    private int REQUEST_CODE_CAMERA = 0x02;

    public EditText getEd_content() {
        return ed_content;
    }

    public TextView getSend_bt() {
        return send_bt;
    }

    public void setContent() {
        setContentView(R.layout.activity_forum_topic_detail);
    }

    public void initView() {
        swip_view.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ViewUtile.controlKeyboardLayout(main_lay, this);
        AdapterForumList2 forumList = new AdapterForumList2(this, list, Width);
        forumList.setLoading(loading_views);
        recyclerview.setAdapter(forumList); //设置适配器
        adapter = recyclerview.getAdapter();
        View headview = LayoutInflater.from(ActivityForumTopicDetailList.this).inflate(R.layout.item_forum_topic_detail_headview,null);
        // Binds @ViewInject fields against the inflated header as well, and runs before forum_add
        // is given its listeners below.
        FinalActivity.initInjectedView(this,headview);
        forum_add.setOnClickListener(this);
        recyclerview.addHeaderView(headview);
        title.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reaching the footer calls onFootViewRefresh, which loads the next page.
        recyclerview.setLoadMoreListener(recyclerview.getFootView(this), this);
        //长按直接进入论坛发送页面
        forum_add.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Skips the media dialog and opens the text posting screen with the current topic
                // name.
                Intent intent = new Intent(mcontext, ActivitySendForum.class);
                intent.putExtra("FORMTEXT", "FORMTEXT");
                intent.putExtra("topicName", topicName);
                startActivity(intent);
                return true;
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            ForumTopicResponseBean mForumTopicResponseBean = (ForumTopicResponseBean) intent.getSerializableExtra("ForumTopicResponseBean");
            if (mForumTopicResponseBean != null) { //从选择的话题进来
                topicName = mForumTopicResponseBean.getTopicName(); //获得话题名称
                String mname = topicName;
                // Same rule as the other topic screens: a non-empty name with no leading or
                // trailing # is wrapped, so "java" becomes "#java#".
                if (!TextUtils.isEmpty(mname) && !mname.startsWith("#") && !mname.endsWith("#")) {
                    StringBuffer mStringBuffer = new StringBuffer("#");
                    mStringBuffer.append(topicName);
                    mStringBuffer.append("#"); //加标志的
                    topicName = mStringBuffer.toString();
                }
                topicId = mForumTopicResponseBean.getTopicId();
                // The first reply of either request stops this loading view.
                loading_views.load(true);
                loadData(true);
                loadTopicDetail();
                // Registration happens only when a topic was given, which is also the only case in
                // which data is loaded.
                EventUtil.register(this);
            }
        }

    }

    //加载背景图
    private void setTopicBg(String url) {
        if (!TextUtils.isEmpty(url)) {
            BitmapManager.loadPic(this, url, topic_pic);
        } else {
            // With no image URL the bundled background drawable is used instead.
            topic_pic.setBackground(getResources().getDrawable(R.drawable.label_detail_bg));
        }

    }

    @Override
    public void onClick(View v) {
        if (v == forum_add) {
            // 图片选择
            new BottomDialog(mcontext, getContent(R.string.take_a_photo),
                    getContent(R.string.shooting_video),
                    getContent(R.string.choose_from_albun), true,
                    new DialogClickImp() {

                        @Override
                        public void onBtClick(int btPos) {
                            switch (btPos) {
                                case BottomDialog.POS_BT1: // 拍照
                                    selectPicFromCamera();
                                    break;
                                case BottomDialog.POS_BT2:
                                    // 104 is the request code that onActivityResult matches to
                                    // pick up the recorded video's key.
                                    TurnUtile.turnVideoRecord(ActivityForumTopicDetailList.this,0,0,104);
                                    break;
                                case BottomDialog.POS_BT3: // 相册
                                    // The album picker is handed the topic name along with its
                                    // other fixed arguments.
                                    TurnUtile.selectPic("", "", topicName, 2, 9, ActivityForumTopicDetailList.this);
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pw != null && pw.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 从相机获取
     */
    protected void selectPicFromCamera() {
        // The target file is chosen before the permission check, so it is replaced even on a
        // denied attempt.
        cameraFile = FileUtil.getPicFile();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission it asks for it and returns, so the capture starts only on
            // a later tap.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            ToastUtil.toast(this, TextUtil.getContent(this, R.string.no_photo_permission));
            return;
        } else {
            if (!EaseCommonUtils.isSdcardExist()) {
                Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                return;
            }
            // The camera app writes to cameraFile through EXTRA_OUTPUT, so its folder has to exist
            // first.
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                    REQUEST_CODE_CAMERA);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the header and restarts the posts at page 1.
        loadTopicDetail();
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    /**
     * Resets to page 1 on refresh or advances one page: after the first load and two load-mores
     * the page is 3, and a pull-to-refresh sets it back to 1. The isRefresh flag travels with the
     * task, so the reply knows whether to replace or append.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        ForumTopicDetailRequestEntity mEntity = new ForumTopicDetailRequestEntity();
        mEntity.setTopicId(topicId);
        mEntity.setPage(page);

        TaskTopicDetail task = new TaskTopicDetail();
        task.setRefresh(isRefresh);
        task.setiListCallback(this);
        task.setServiceCode(2);
        task.setEntity(mEntity);
        task.startTaskPool();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
            if (cameraFile != null && resultCode == RESULT_OK) {
                // Asks the media scanner to scan the path from FileUtil.getPhofile.
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                        + FileUtil.getPhofile())));
                Intent mIntent = new Intent(this, ActivitySendFormImgEdit2.class);
                LabelTagViewSumEntity mLabelTagViewSumEntity = new LabelTagViewSumEntity();
                mLabelTagViewSumEntity.setPath(cameraFile.toString());
                List<LabelTagViewSumEntity> mlinkedlist222 = new ArrayList<LabelTagViewSumEntity>();
                mlinkedlist222.add(mLabelTagViewSumEntity);
                // Wraps only when the name has no # anywhere, which is looser than the start/end
                // test used when the topic arrived; the wrapped value is stored back into
                // topicName.
                if (topicName != null && !topicName.contains("#")) {
                    topicName = "#" + topicName + "#";
                }
                mIntent.putExtra("topicName", topicName);
                // The single captured photo is sent as a one-element list under the imgList key.
                mIntent.putExtra("imgList", (Serializable) mlinkedlist222);
                startActivity(mIntent);
            }
        } else if (data != null) {
            // Matches the video recorder launched from the media dialog; its reply carries the
            // recorded video's key.
            if (requestCode == 104) {
                String videoKey = data.getStringExtra("videoKey");
                Intent intent = new Intent(this, ActivitySendForum.class);
                if (topicName != null && !topicName.contains("#")) {
                    topicName = "#" + topicName + "#";
                }
                intent.putExtra("topicName",topicName);
                intent.putExtra("video_name",videoKey);
                startActivity(intent);
            }
        }

    }



    /**
     * 加载话题详情
     */
    private void loadTopicDetail() {
        TaskGetTopicDetail task = new TaskGetTopicDetail();
        task.setiListCallback(this);
        task.setTopicId(topicId);
        task.setServiceCode(1);
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
        // Any reply of either kind, null or not, stops the loading view.
        loading_views.stop();
        if (data == null) {
            return;
        }
        if (serviceCode == 1) {
            ForumTopicResponseBean responseBean = (ForumTopicResponseBean) data;
            // A missing count is shown as 0.
            if (!TextUtils.isEmpty(responseBean.getUseNumber())) {
                tag_num.setText(getContent(R.string.num_discussions) + "：" + responseBean.getUseNumber()); //讨论数量
            } else {
                tag_num.setText(getContent(R.string.num_discussions) + "：0");
            }
            if (!TextUtils.isEmpty(responseBean.getIntroduction())) {
                // Carriage returns and newlines are removed from the introduction before it is
                // displayed.
                String duck = responseBean.getIntroduction().replaceAll("\r|\n", "");
                topic_duck.setText(duck);
                topic_duck.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the introduction's space in the header layout.
                topic_duck.setVisibility(View.INVISIBLE);
            }
            String mname = responseBean.getTopicName();
            if (!TextUtils.isEmpty(mname) && !mname.startsWith("#") && !mname.endsWith("#")) {
                StringBuffer mStringBuffer = new StringBuffer("#");
                mStringBuffer.append(mname);
                mStringBuffer.append("#"); //加标志的
                mname = mStringBuffer.toString();
            }
            tag_name.setText(mname); //话题名称
            setTopicBg(responseBean.getPic());

        } else if (serviceCode == 2) {
            // Ends the pull-to-refresh spinner for both refresh and load-more replies.
            swip_view.setRefreshing(false);
            List<FourmInfo> responseBeanList = (List<FourmInfo>) data;
            recyclerview.initRecyclerView(isRefresh, responseBeanList, 10, loading_views, no_content_view);
            // A refresh replaces the list, and a later page is appended to it.
            if (isRefresh) {
                list.clear();
            }
            list.addAll(responseBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the posts from page 1 and the header.
     */
    @Subscribe
    public void onEventMainThread(TopicListRefreshEvent event) {
        loadData(true);
        loadTopicDetail();
    }

    /**
     * Index into list of the post whose update is expected; -1 means no post, and FourmInfo events
     * are then ignored.
     */
    public int click_pos = -1;

    /**
     * Merges an updated FourmInfo into the post at click_pos. A favourId above 0 marks the post as
     * liked by the user. Going from liked to not liked removes the first like entry created by the
     * current user, and going the other way appends a new entry built from the current user's
     * profile. For example, a stored favourId of 5 with an incoming 0 takes the unlike branch. The
     * count, reply and like fields are then copied from the event.
     */
    @Subscribe
    public void onEventMainThread(FourmInfo mFourmInfo) {
        if (mFourmInfo != null) {
            if (click_pos >= 0) {
                FourmInfo info = list.get(click_pos);
                if (info.getFavourId() > 0 && mFourmInfo.getFavourId() <= 0) { // 取消点赞
                    List<FavortItem> mItems = info.getFavortItemList();
                    FavortItem mitem = null;
                    if (mItems != null) {
                        for (int i = 0; i < mItems.size(); i++) {
                            FavortItem mFavortItem = mItems.get(i);
                            if (UserManager.getUser().getSysUserId()
                                    .equals(mFavortItem.getCreateUser())) {
                                mitem = mFavortItem;
                                break;
                            }
                        }
                        if (mitem != null) {
                            mItems.remove(mitem);
                        }
                    }
                } else if (info.getFavourId() <= 0 && mFourmInfo.getFavourId() > 0) { // 点赞
                    List<FavortItem> mItems = info.getFavortItemList();
                    FavortItem mFavortItem = new FavortItem();
                    mFavortItem.setNickName(UserManager.getUser().getNickName());
                    mFavortItem.setName(UserManager.getUser().getName());
                    mFavortItem.setCreateUser(UserManager
                            .getUser().getSysUserId());
                    mFavortItem.setHeadPic(UserManager.getUser().getHeadPic());
                    mFavortItem.setFavourRelId(info
                            .getActivityId());
                    // A post with no like list gets no entry, though its fields below are still
                    // updated.
                    if (mItems != null) {
                        mItems.add(mFavortItem);
                    }
                }

                info.setNum(mFourmInfo.getNum());
                info.setBbsTopicReply(mFourmInfo.getBbsTopicReply());
                info.setFavourId(mFourmInfo.getFavourId());
                info.setActivityFavour(mFourmInfo.getActivityFavour());

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * The comment bar is visible only while the soft keyboard is up.
     */
    @Override
    public void onKeyboardShow() {
        commen_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHide() {
        commen_bottom.setVisibility(View.GONE);
    }

}
