/*
 * Lets the user pick or create a label and hands it back by posting the chosen LabelTagModel on
 * the default EventBus and then finishing. The "tagType" intent extra picks the mode: "1" searches
 * commodities by typed text or by a scanned code, and any other value searches picture tags and
 * shows hot and recently used tag groups. Each change to the search box restarts the search at
 * page 1, and the footer's load-more asks for the next page using the same searchStr, findType and
 * isScanSearch. The search, hot-tag and add-tag tasks are given this activity, and
 * onSearchTagsBack, onHotTagBack and callResPonse update the screen from their data.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityLabelAdd extends BaseActivity implements IResponse
{
    @ViewInject(id = R.id.edtToolSearch)
    EditText edtToolSearch;

    @ViewInject(id = R.id.recyc_view)
    WrapRecyclerView recyc_view;

    @ViewInject(id = R.id.tag_view_new)
    GroupTagView tag_view_new;

    @ViewInject(id = R.id.tag_view_old)
    GroupTagView tag_view_old;

    @ViewInject(id = R.id.add_new_tags, click = "onClick")
    TextView add_new_tags;

    @ViewInject(id = R.id.label_finsh, click = "onClick")
    TextView label_finsh;

    @ViewInject(id = R.id.main_content)
    View main_content;

    @ViewInject(id = R.id.loading_views)
    ViewLoading loading_views;

    /**
     * Backs recyc_view's adapter; item clicks index into it, so it must keep the order the adapter
     * shows. A refresh clears it and later pages append to it.
     */
    List<LabelTagModel> searchList = new ArrayList<LabelTagModel>();

    /**
     * Only "1" selects commodity mode; any other value, including null when the extra is absent,
     * takes the picture-tag branches.
     */
    String tagType = "0";

    /**
     * One-based page of the current search; reset to 1 for each new query and raised before each
     * load-more request.
     */
    int page = 1;

    /**
     * The adapter recyc_view holds after setAdapter; onSearchTagsBack notifies it when searchList
     * changes.
     */
    WrapAdapter adapter;
    String searchStr;

    @ViewInject(id = R.id.hot_title)
    TextView hot_title;

    @ViewInject(id = R.id.hot_recyc_view)
    WrapRecyclerView hot_recyc_view;

    @ViewInject(click = "onClick", id = R.id.scan_icon)
    TextView scan_icon;

    /**
     * Sent with picture-tag searches; set to "1" when the scanner is opened and back to "0" when
     * the search box is cleared.
     */
    String findType = "0";
    /**
     * Set just before a scanned code is written into the search box, so the TextWatcher searches
     * that text as a code; the first non-empty commodity search resets it.
     */
    boolean isScanType = false;
    /**
     * Whether the current searchStr came from a scan; kept for the load-more pages of that search.
     */
    boolean isScanSearch = false;
    /**
     * Request code for the scanner activity, matched again in onActivityResult.
     */
    public static int BACK_CODE = 111;

    @ViewInject(id = R.id.tag_hot_tj)
    GroupTagView tag_hot_tj;//热门标签

    @ViewInject(id = R.id.hot_tuijian_lay)
    LinearLayout hot_tuijian_lay;

    @ViewInject(id = R.id.tj_hot_product)
    WrapRecyclerView tj_hot_product;

    /**
     * Backs the recommended-product list; each product reply from getHotTj is appended to it.
     */
    private List<LabelTagModel> hotProduct = new ArrayList<LabelTagModel>();

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_label_add);
    }

    @Override
    public void initView()
    {
        setTitle(getContent(R.string.enter_label));

        // Read before any branch below, since the adapter, visible views and hot data all depend
        // on it.
        tagType = getIntent().getStringExtra("tagType");

        recyc_view.setLayoutManager(new LinearLayoutManager(this));
        // 键盘状态监听
        ViewUtile.controlKeyboardLayout(main_content, new IKeyboardStateChangedListener()
        {
            @Override
            public void onKeyboardShow()
            {
                edtToolSearch.requestFocus();
            }

            @Override
            public void onKeyboardHide()
            {

            }
        });
        RecyclerView.Adapter mAdapter = null;
        if ("1".equals(tagType))
        {
            // Commodity mode: a click on a result adds that item to the commodity library instead
            // of returning it directly.
            mAdapter = new AdapterCommodityList(searchList, this);
            ((AdapterCommodityList) mAdapter).setItemClickListener(new RecyclerViewItemClickListener()
            {

                @Override
                public void OnItemClickListener(int position)
                {
                    // 取得searchList的单选项目名称，添加到商品库
                    TaskAddSelfTabLabel task = new TaskAddSelfTabLabel(searchList.get(position), ActivityLabelAdd.this);
                    task.execute();
                }
            });

            hot_recyc_view.setVisibility(View.VISIBLE);
            hot_recyc_view.setNestedScrollingEnabled(false);
            tag_view_new.setVisibility(View.GONE);
            scan_icon.setVisibility(View.VISIBLE);
            scan_icon.setOnClickListener(this);
            hot_title.setText(R.string.tv_text_recommend_product);
            // "0" asks for recommended products; the picture branch passes "1" for recommended
            // tags.
            getHotTj("0");
            tag_view_old.setVisibility(View.GONE);
        }
        else
        {
            //图片标签的时候
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hot_tuijian_lay.getLayoutParams();
            params.topMargin = ViewUtile.dp2px(10, this);
            mAdapter = new AdapterSeachLable(searchList, this);
            ((AdapterSeachLable) mAdapter).setItemClickListener(new RecyclerViewItemClickListener()
            {
                @Override
                public void OnItemClickListener(int position)
                {
                    addTagToImg(searchList.get(position));
                }
            });
            hot_recyc_view.setVisibility(View.GONE);
            tag_view_new.setVisibility(View.VISIBLE);
            scan_icon.setVisibility(View.GONE);
            hot_title.setText(R.string.tv_text_recommend_tag);
            getHotTj("1");
            //设置tag的点击事件
            tag_hot_tj.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener()
            {

                @Override
                public void OnTagButtonSelected(int id, Object tagName)
                {

                    OnTagSelected(id, tagName, 1);

                }
            });
        }

        recyc_view.setAdapter(mAdapter);
        // Taken back from recyc_view after setAdapter, so notifications reach the adapter the view
        // actually holds.
        adapter = recyc_view.getAdapter();
        // 添加加载更多footer view
        View footView = recyc_view.getFootView(this);
        recyc_view.setLoadMoreListener(footView, new OnFootViewRefresh()
        {

            @Override
            public void onFootViewRefresh()
            {// 加载更多搜索结果
                // Raised before the request; after a new query page is 1, so the first footer pull
                // asks for page 2.
                page++;

                if ("1".equals(tagType))
                {
                    // Uses the same argument slot as the first page of this search: a scanned code
                    // goes in the first text slot and typed text in the second. The false flag
                    // marks a later page rather than a refresh.
                    if (isScanSearch)
                    {
                        // 网络请求当前标签对应的列表数据；
                        new TaskGetGoodsList(ActivityLabelAdd.this, searchStr, "", page + "", "20", false).execute();
                    }
                    else
                    {
                        // 网络请求当前标签对应的列表数据；
                        new TaskGetGoodsList(ActivityLabelAdd.this, "", searchStr, page + "", "20", false).execute();
                    }
                }
                else
                {
                    // 网络请求当前标签对应的列表数据；
                    new TaskGetPicTagsByName(ActivityLabelAdd.this, searchStr, tagType, findType, page + "", "20", false)
                            .execute();
                }
            }
        });

        // 搜索列表的头部视图
        View addTagImgView = LayoutInflater.from(this).inflate(R.layout.addtag_headview, null);
        // Binds the header's annotated views before the header is added to the list.
        FinalActivity.initInjectedView(this, addTagImgView);
        recyc_view.addHeaderView(addTagImgView);

        // The loading view shown here is stopped by onHotTagBack.
        loading_views.load(true);

        // 网络请求 标签库里面的一些热门标签
        new TaskHotLabelTag(this, "12", tagType).execute();

        // 设置tag的点击事件
        tag_view_new.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener()
        {

            @Override
            public void OnTagButtonSelected(int id, Object tagName)
            {

                OnTagSelected(id, tagName, 1);

            }
        });

        tag_view_old.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener()
        {

            @Override
            public void OnTagButtonSelected(int id, Object tagName)
            {

                // The 2 marks the recent-tags group; OnTagSelected ignores both id and this value.
                OnTagSelected(id, tagName, 2);

            }
        });

        edtToolSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {// 搜索标签，当输入发生变化时候；

                // Prompt text is the new-tag string followed by the current input in quotes.
                SpannableString shortStr = new SpannableString(getContent(R.string.tv_text_new_add_tag) + "\""
                        + edtToolSearch.getText() + "\"");
                // Styles from index 5 to the end; with a five-character prefix and input "ab" the
                // string has length 9 and indices 5 to 9 (the quoted input) get qa_ask_text.
                shortStr.setSpan(new TextAppearanceSpan(mcontext, R.style.qa_ask_text), 5, shortStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Net result: hidden in commodity mode, visible for "0", and left visible for any
                // other tagType.
                add_new_tags.setVisibility(View.VISIBLE);
                if ("1".equals(tagType))
                {
                    add_new_tags.setVisibility(View.GONE);
                }
                else if ("0".equals(tagType))
                {
                    add_new_tags.setVisibility(View.VISIBLE);
                }

                add_new_tags.setText(shortStr);

                // Every edit starts a new search: trimmed text, page 1, and isScanSearch copies
                // isScanType before it is reset below.
                searchStr = edtToolSearch.getText().toString().trim();
                page = 1;
                isScanSearch = isScanType;

                // With an accepted query the list is shown and page 1 is requested with the
                // refresh flag true.
                if (UtileUse.notEmpty(searchStr))
                {
                    recyc_view.setVisibility(View.VISIBLE);
                    if ("1".equals(tagType))
                    {
                        if (isScanType)
                        {
                            // Cleared so later edits by hand are searched as names, not codes.
                            isScanType = false;
                            // 网络请求当前标签对应的列表数据；
                            TaskGetGoodsList task = new TaskGetGoodsList(ActivityLabelAdd.this, searchStr, "", "1",
                                    "20", true);
                            task.execute();

                        }
                        else
                        {
                            // 网络请求当前标签对应的列表数据；
                            TaskGetGoodsList task = new TaskGetGoodsList(ActivityLabelAdd.this, "", searchStr, "1",
                                    "20", true);
                            task.execute();

                        }

                    }
                    else
                    {
                        // 网络请求当前标签对应的列表数据；
                        TaskGetPicTagsByName task = new TaskGetPicTagsByName(ActivityLabelAdd.this, searchStr, tagType,
                                findType, "1", "20", true);
                        task.execute();
                    }

                }
                else
                {
                    // Clearing the box ends a scan-driven search: findType returns to "0" and the
                    // result list is hidden.
                    findType = "0";
                    recyc_view.setVisibility(View.GONE);
                }
            }
        });

        tag_hot_tj.setGroupTagType(GroupTagView.GroupTagType.TitleTagView);
        tag_view_new.setGroupTagType(GroupTagView.GroupTagType.TitleTagView);
        tag_view_old.setGroupTagType(GroupTagView.GroupTagType.TitleTagView);

        if ("1".equals(tagType))
        {
            edtToolSearch.setHint(R.string.tv_text_search_tas_by);
            add_new_tags.setVisibility(View.GONE);
        }
        else if ("0".equals(tagType))
        {
            add_new_tags.setVisibility(View.VISIBLE);
        }

        // Smaller text for English so the hint fits the search box.
        if (CommonUtils.isEnglish(this))
        {
            edtToolSearch.setTextSize(10);
        }
        else
        {
            edtToolSearch.setTextSize(14);
        }
    }

    /**
     * 获取热门推荐/商品标签
     *
     * @param type 0商品标签，1图片标签
     */
    private void getHotTj(final String type) {
        TaskGetHotData task = new TaskGetHotData();
        task.setType(type);
        task.setiListCallback(new IListCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onListDataCallback(int dataAcquiredStatus, boolean is_refresh, Object data) {
                if (data == null) {
                    return;
                }
                if (data instanceof List) {
                    List<LabelTagModel> list = (List<LabelTagModel>) data;
                    if (list.size() > 0) {
                        hot_tuijian_lay.setVisibility(View.VISIBLE);
                        if ("1".equals(type)) {//图片标签模块
                            tag_hot_tj.setVisibility(View.VISIBLE);
                            tag_hot_tj.addButtons(list);
                        } else {//商品标签模块
                            tj_hot_product.setVisibility(View.VISIBLE);
                            tj_hot_product.setNestedScrollingEnabled(false);
                            hotProduct.addAll(list);
                            AdapterCommodityList hot_product_adapter = new AdapterCommodityList(hotProduct, mcontext);
                            tj_hot_product.setLayoutManager(new LinearLayoutManager(mcontext));
                            tj_hot_product.setAdapter(hot_product_adapter);
                            hot_product_adapter.setItemClickListener(new RecyclerViewItemClickListener() {
                                @Override
                                public void OnItemClickListener(int position) {
                                    // Recommended products are posted back directly, unlike search
                                    // results in commodity mode, which first go through
                                    // TaskAddSelfTabLabel.
                                    addTagToImg(hotProduct.get(position));
                                }
                            });
                        }
                    }
                }
            }
        });
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data are handled, and only those for the scanner request.
        if (data != null)
        {
            if (requestCode == BACK_CODE)
            {
                // Must be set before setText, because setText fires afterTextChanged, which reads
                // this flag to search by code.
                isScanType = true;
                String result = data.getStringExtra("result_String");
                edtToolSearch.setText(result);
                // Puts the cursor after the scanned text.
                edtToolSearch.setSelection(result.length());
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Finish opens the image edit screen and closes this one without posting any tag.
        if (v == label_finsh)
        {
            UtileUse.hideSoftKeyboard(ActivityLabelAdd.this);
            Intent intent = new Intent(this, ActivitySendFormImgEdit2.class);
            startActivity(intent);
            finish();
        }
        else if (v == add_new_tags)
        {
            // 添加新的标签
            loading_views.load(true);
            // Builds a tag from the untrimmed input (searchStr is the trimmed copy); callResPonse
            // stops the loading view and posts the created tag on success.
            LabelTagModel tagModel = new LabelTagModel();
            tagModel.setTagName(edtToolSearch.getText().toString());
            tagModel.setTagType(tagType);
            TaskAddSelfTabLabel task = new TaskAddSelfTabLabel(tagModel, this);
            task.execute();

        }
        else if (v.getId() == R.id.scan_icon)
        {

            Intent intent = new Intent(mcontext, ActivityCommodityScan.class);
            startActivityForResult(intent, BACK_CODE);
            // Set when the scanner opens, even if it returns nothing; it stays "1" until the
            // search box is cleared.
            findType = "1";
        }
    }

    /**
     * 点击了标签模块
     */
    public void OnTagSelected(int id, Object tagName, int tagsType)
    {
        if (tagName != null)
        {
            LabelTagModel tagModel = (LabelTagModel) tagName;
            addTagToImg(tagModel);
        }
    }

    /**
     * Every selection path ends here: the model goes to EventBus subscribers and this screen
     * finishes.
     */
    public void addTagToImg(LabelTagModel tagModel)
    {
        EventBus.getDefault().post(tagModel);
        finish();
    }

    @Override
    public void executeActivityBack()
    {
        Intent intent = new Intent(this, ActivitySendFormImgEdit2.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Starts the image edit screen first; the default back handling then finishes this
        // activity.
        Intent intent = new Intent(this, ActivitySendFormImgEdit2.class);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Stops the initial loading view, then fills the hot area from the "topList" entry and, in
     * picture mode, the recent group from "recentList". A null map leaves the views as they are.
     */
    public void onHotTagBack(Map<String, List<LabelTagModel>> map)
    {
        loading_views.stop();
        if (map != null)
        {
            if ("1".equals(tagType))
            {
                // Final so the click listener below can read the same list.
                final List<LabelTagModel> tagsList = map.get("topList");
                AdapterCommodityList hot_adapter = new AdapterCommodityList(tagsList, this);
                hot_recyc_view.setLayoutManager(new LinearLayoutManager(this));
                hot_recyc_view.setAdapter(hot_adapter);
                hot_adapter.setItemClickListener(new RecyclerViewItemClickListener()
                {

                    @Override
                    public void OnItemClickListener(int position)
                    {
                        addTagToImg(tagsList.get(position));
                    }
                });

            }
            else
            {
                tag_view_new.addButtons(map.get("topList"));

                // Recent group is hidden when "recentList" is missing or empty.
                if (map.get("recentList") != null && map.get("recentList").size() > 0)
                {
                    // 最近使用的标签
                    tag_view_old.addButtons(map.get("recentList"));
                }
                else
                {
                    tag_view_old.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Page size 20 matches the requests; initRecyclerView runs before the null check, so it sees
     * every reply, including null ones. A refresh replaces searchList and a later page appends to
     * it.
     */
    public void onSearchTagsBack(List<LabelTagModel> list, boolean is_refresh)
    {
        recyc_view.initRecyclerView(is_refresh, list, 20);
        if (list != null)
        {
            if (is_refresh)
            {
                searchList.clear();
            }
            searchList.addAll(list);

            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void callResPonse(Object data)
    {
        loading_views.stop();
        if (data == null)
        {
            // 添加失败
            ToastUtil.toast(this, R.string.tv_add_error);
        }
        else
        {
            // 添加成功
            addTagToImg((LabelTagModel) data);

        }
    }
}
