/*
 * Lets the user pick an existing topic or create a new one, and hands the choice back to the
 * caller as a result intent. On start it loads the hot-topic list. Each edit to the search box
 * runs a keyword search, and emptying the box reloads the hot list. Both replies fill the shared
 * listData behind AdapterHotTopicList. Tapping a row returns that bean, while tapping the "add new
 * topic" line asks the server to create a topic from the typed text and returns the created bean.
 * List requests use service code 1 and creation uses 2, which is how onListDataCallback tells the
 * replies apart.
 */
package com.midebex.cjdg.forum.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.ForumTopicCreateResponseBean;
import com.midebex.cjdg.info.ForumTopicListRequestEntity;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 选择话题创建话题
 */
public class ActivityForumTopicAdd extends BaseActivity implements IListCallback, TextWatcher, RecyclerViewItemClickListener {

    @ViewInject(id = R.id.logo_layout)
    RelativeLayout logo_layout;

    @ViewInject(id = R.id.recyc_view)
    private WrapRecyclerView recyc_view;

    @ViewInject(id = R.id.cancel)
    TextView cancel;

    @ViewInject(id = R.id.topic_name)
    TextView topic_name;

    @ViewInject(id = R.id.search_topic_edit)
    EditText search_topic_edit;

    @ViewInject(id = R.id.search_linear)
    RelativeLayout search_linear;

    @ViewInject(id = R.id.topic_add_btn)
    RelativeLayout topic_add_btn;

    /**
     * Backing list shared by reference with AdapterHotTopicList; it is cleared and refilled in
     * place, so the adapter shows each change after notifyDataSetChanged.
     */
    private List<ForumTopicResponseBean> listData = new ArrayList<ForumTopicResponseBean>();

    /**
     * Taken from the WrapRecyclerView after setAdapter, so notifications go through the adapter
     * the view hands back rather than forumList itself.
     */
    WrapAdapter adapter;

    /**
     * Lets only the first list reply stop the loading view started in initView; later searches
     * triggered by typing run without it.
     */
    private boolean isFristLoad = true; //判断是否是第一次加载数据

    /**
     * Bumped before each list request, and a reply is applied only if its captured number still
     * equals this value. Typing "a" then "ab" sends requests 2 and 3, so a late reply for request
     * 2 is discarded.
     */
    private int listRequestSeq = 0;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_forum_topic_add);
    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);
        search_topic_edit.addTextChangedListener(this);
        recyc_view.setLayoutManager(new LinearLayoutManager(this));
        search_linear.setOnClickListener(this);
        AdapterHotTopicList forumList = new AdapterHotTopicList(this, listData);
        forumList.setItemClickListener(this);
        recyc_view.setAdapter(forumList); //设置适配器
        adapter = recyc_view.getAdapter();
        topic_name.setOnClickListener(this);
        loading_views.load(true);
        loadTopicList(true);
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            finish();
        } else if (v == topic_name) {
            // The raw typed text is what gets sent for creation, without the # marks shown in the
            // label.
            String keyword = search_topic_edit.getText().toString();
            loading_views.load(true);
            createKeyTopic(keyword);
        } else if (v == search_linear) {
            CommonUtils.openKeybord(search_topic_edit); //弹软键盘
        }
    }

    /**
     * 加载热门话题列表
     */
    private void loadTopicList(boolean isRefresh) {
        // The hot list and keyword search share serviceCode 1; only the result of the latest
        // request fills the list.
        TaskGetHotTopicList task = new TaskGetHotTopicList();
        task.setiListCallback(listCallbackFor(++listRequestSeq));
        task.setServiceCode(1);
        task.setRefresh(isRefresh);
        task.execute();
    }

    /**
     * 根据关键字搜素话题
     */
    private void loadKeyTopic(String keyword) {
        TaskGetKeyWordTopic task = new TaskGetKeyWordTopic();
        task.setiListCallback(listCallbackFor(++listRequestSeq));
        task.setServiceCode(1);

        ForumTopicListRequestEntity entity = new ForumTopicListRequestEntity();
        entity.setPage(1);
        entity.setTopicName(keyword);
        task.setEntity(entity);
        task.execute();
    }

    /**
     * The seq argument is frozen per request while listRequestSeq keeps moving, so the comparison
     * inside tells the newest request from older ones.
     */
    private IListCallback listCallbackFor(final int seq) {
        return new IListCallback() {
            @Override
            public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
                if (seq == listRequestSeq) {
                    ActivityForumTopicAdd.this.onListDataCallback(serviceCode, isRefresh, data);
                }
            }
        };
    }

    /**
     * 创建一个话题
     */
    private void createKeyTopic(String keyword) {
        TaskCreateTopic task = new TaskCreateTopic();
        // Uses the activity directly rather than listCallbackFor, so a creation reply is never
        // filtered by the list sequence.
        task.setiListCallback(this);
        task.setKeyword(keyword);
        task.setServiceCode(2);
        task.execute();
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
        // A null reply of either kind ends the loading view and leaves the current list untouched.
        if (data == null) {
            loading_views.stop();
            return;
        }
        if (serviceCode == 1) {
            if (isFristLoad) {
                loading_views.stop();
                isFristLoad = false;
            }
            listData.clear();
            List<ForumTopicResponseBean> mdata = (List<ForumTopicResponseBean>) data;
            // Rewrites the names inside the reply's beans in place, so the beans added below
            // already carry the # marks.
            configTopicName(mdata);
            listData.addAll((List<ForumTopicResponseBean>) data);
            adapter.notifyDataSetChanged();

        } else if (serviceCode == 2) {
            loading_views.stop();
            ForumTopicCreateResponseBean bean = (ForumTopicCreateResponseBean) data;
            ForumTopicResponseBean responseBean = bean.getDataObject();
            // The created topic's id comes back as tagId; copying it lets the caller read it
            // through getTopicId, as for a listed topic.
            responseBean.setTopicId(responseBean.getTagId()); //把tagId赋值给topicId
            // The name is read from the box when the reply arrives, not at the click, and is
            // stored without # marks.
            responseBean.setTopicName(search_topic_edit.getText().toString()); //话题名称取输入框内容
            createDataIntent(responseBean);
        }
    }

    /**
     * 给话题名称加上#
     */
    private void configTopicName(List<ForumTopicResponseBean> mdata) {
        for (int i = 0; i < mdata.size(); i++) {
            ForumTopicResponseBean bean = mdata.get(i);
            addTopicFlag(bean);
        }
    }

    /**
     * 给话题名称加标志
     */
    private void addTopicFlag(ForumTopicResponseBean bean) {
        // Wraps only a non-empty name that neither starts nor ends with #: "java" becomes
        // "#java#", while "#java" or "java#" stay as they are.
        String mname = bean.getTopicName();
        if (!TextUtils.isEmpty(mname) && !mname.startsWith("#") && !mname.endsWith("#")) {
            StringBuffer mStringBuffer = new StringBuffer("#");
            mStringBuffer.append(bean.getTopicName());
            mStringBuffer.append("#"); //加标志的
            bean.setTopicName(mStringBuffer.toString());
        }
    }

    /**
     * 传递数据
     */
    private void createDataIntent(ForumTopicResponseBean mBean) {
        Intent intent = new Intent(ActivityForumTopicAdd.this, ActivitySendForum.class);
        Bundle mBundle = new Bundle();
        // The bean travels under this key with result code 1, and finish returns it to the
        // activity that started this one.
        mBundle.putSerializable("ForumTopicResponseBean", mBean);
        intent.putExtras(mBundle);
        setResult(1, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text hides the logo, shows the add button and runs a keyword search on
        // every change.
        if (s.length() > 0) {
            logo_layout.setVisibility(View.GONE);
            topic_add_btn.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            sb.append(getContent(R.string.add_new_topic));
            sb.append('"');
            sb.append("#");
            sb.append(s.toString());
            sb.append("#");
            sb.append('"');
            // The label reads the add-new-topic string followed by "#text#" in quotes; the span
            // below colours only its first five characters.
            SpannableString sp = new SpannableString(sb.toString());
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.cruise_shop_name_text)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topic_name.setText(sp);
            loadKeyTopic(s.toString());
        } else {
            logo_layout.setVisibility(View.VISIBLE);
            topic_add_btn.setVisibility(View.GONE);
            topic_name.setText("");
            // Emptying the box goes back to the hot-topic list, again through the sequence check.
            loadTopicList(true);
        }
    }

    @Override
    public void OnItemClickListener(int pos) {
        // pos indexes listData directly, and that bean already carries its # marks from
        // configTopicName.
        createDataIntent(listData.get(pos));
    }
}
