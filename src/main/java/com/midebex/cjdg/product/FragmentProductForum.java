/*
 * Shows a product's forum tab: a web page built from the "url" argument when one is given,
 * otherwise a native view. initView also sets up the comment list and requests page 1 through
 * TaskGetForum, which reports back to onListDataCallback. onRefresh, lazyLoad and
 * EventProductForumRefresh reload page 1, and the list footer loads the next page. orgCode must be
 * set before initView, while fabId, cloId and goodsId are read on every load.
 */
package com.midebex.cjdg.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ProductDetailForumBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.RecyclerViewScrollDetector;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.midebex.cjdg.view.webview.WebUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentProductForum extends BaseFragment implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.forum_list_view)
    WrapRecyclerView forum_list_view;
    @ViewInject(id = R.id.bv)
    BaseWebview bv;
    @ViewInject(id = R.id.custom_product)
    RelativeLayout custom_product;
    private WrapAdapter wrapAdapter;
    private List<ProductDetailForumBean> listData = new ArrayList<>();
    /**
     * 1-based page of the latest request; refresh resets it to 1 and each footer load adds 1.
     */
    private int page = 1;
    private String fabId;
    private String goodsId;
    private String orgCode;
    private String cloId;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setCloId(String cloId) {
        this.cloId = cloId;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_forum, null);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        // The fragment needs an arguments bundle; a missing "url", an empty one or the text "null"
        // selects the native view instead of the web page.
        String url = getArguments().getString("url");
        if (url != null && !"null".equals(url) && !TextUtils.isEmpty(url)) {
            bv.setVisibility(View.VISIBLE);
            bv.setShowUrlInpage(true);
            custom_product.setVisibility(View.GONE);
            String tempurl = url;
            // The $goodCode placeholder becomes the URL-encoded orgCode, so "A B" is inserted as
            // "A+B"; with no orgCode the placeholder stays in the URL.
            if (url.contains("$goodCode") && !TextUtils.isEmpty(orgCode)) {
                try {
                    tempurl = url.replace("$goodCode", URLEncoder.encode(orgCode, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    tempurl = url.replace("$goodCode", orgCode);
                }
            }
            String replaceUrl = WebUtils.getInstance().getReplaceUrl(tempurl);
            bv.loadUrl(replaceUrl);
        } else {
            bv.setVisibility(View.GONE);
            custom_product.setVisibility(View.VISIBLE);
        }
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity(), FullyLinearLayoutManager.VERTICAL, false);
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        forum_list_view.setLayoutManager(fullyLinearLayoutManager);
        forum_list_view.setNestedScrollingEnabled(false);
        forum_list_view.setLoadMoreListener(forum_list_view.getFootView(getContext()), this);

        AdapterProductDetailForum adapterProductDetailForum = new AdapterProductDetailForum(listData, getContext());
        forum_list_view.setAdapter(adapterProductDetailForum);
        wrapAdapter = forum_list_view.getAdapter();
        // Scrolling up hides the host activity's product_send_forum view and scrolling down shows
        // it; in any other activity nothing changes.
        forum_list_view.addOnScrollListener(new RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp() {
                if (getActivity() instanceof ActivityProductDetail) {
                    ((ActivityProductDetail) getActivity()).product_send_forum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollDown() {
                if (getActivity() instanceof ActivityProductDetail) {
                    ((ActivityProductDetail) getActivity()).product_send_forum.setVisibility(View.VISIBLE);
                }
            }
        });
        loading_views.load(true);
        loadData(true);
    }

    @Override
    public void onListDataCallback(int code, boolean isRefresh, Object data) {
        loading_views.stop();
        // A null result only stops the loading view and leaves the list as it is.
        if (data == null) return;
        List<ProductDetailForumBean> temp = (List<ProductDetailForumBean>) data;
        forum_list_view.initRecyclerView(isRefresh, temp, 10);
        // A refresh replaces the list contents; a footer load appends to them.
        if (isRefresh) {
            listData.clear();
        }
        listData.addAll(temp);
        wrapAdapter.notifyDataSetChanged();
        // While the web page is shown, the empty view stays hidden whatever the list holds.
        if(bv.getVisibility()==View.VISIBLE){
            no_content_view.setVisibility(View.GONE);
        }else{
            if (listData.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
            } else if (listData.size() > 0) {
                no_content_view.setVisibility(View.GONE);
            }
        }

        // One post gives the list a 30dp bottom margin and more posts set it back to 0; an empty
        // list keeps whatever margin it had.
        if (listData.size() == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) forum_list_view.getLayoutParams();
            layoutParams.bottomMargin = ViewUtile.dp2px(30, getContext());
        } else if (listData.size() > 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) forum_list_view.getLayoutParams();
            layoutParams.bottomMargin = ViewUtile.dp2px(0, getContext());
        }
    }

    @Override
    protected void lazyLoad() {
        loadData(true);
    }

    /**
     * Starting from a refresh at page 1, two footer loads request pages 2 and then 3.
     */
    private void loadData(boolean isRefresh) {
        TaskGetForum taskGetForum = new TaskGetForum();
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        taskGetForum.setPage(page);
        taskGetForum.setFabId(fabId);
        taskGetForum.setColumnId(cloId);
        taskGetForum.setGoodsId(goodsId);
        taskGetForum.setiListCallback(this);
        taskGetForum.setRefresh(isRefresh);
        taskGetForum.execute();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    public void setId(String id) {
        this.fabId = id;
    }

    public void setGoodsId(String code) {
        goodsId = code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventProductForumRefresh event) {
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also passed on to the web view.
        bv.onActivityResult(requestCode, resultCode, data);
    }
}
