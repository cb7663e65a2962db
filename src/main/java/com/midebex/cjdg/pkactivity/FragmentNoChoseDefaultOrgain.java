/*
 * Lists candidate members for a PK, searchable by code, and moves tapped ones into
 * FragmentChoseOrgain's chosen list. Pages of 10 come from TaskGetPkRankingOrgain and reach
 * getDataReturn, where a true first flag replaces the static orgainTypes and false appends. Each
 * page is filtered against the chosen members and the "alreaddata" argument before it is added.
 * Typing restarts from page 1 with the new text, and the list footer loads the next page with the
 * same filter.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentNoChoseDefaultOrgain extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Static candidate list that the adapter reads directly; it outlives the fragment instance,
     * and lazyLoad refetches only when it is empty.
     */
    public static List<MemberInfo> orgainTypes = new ArrayList<>();//MemberInfo
    public List<OrgainType> orgainTypesData = new ArrayList<>();
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    private String orgainType;
    private WrapAdapter adapter;
    private AdapterOrgainChose adapter1;
    private int page = 1;
    private View search_layout;
    private EditText tv;
    private ImageView cruise_search_icon;
    /**
     * Current search text, or null when the box is empty; every request sends it, including
     * load-more, so paging stays within one search.
     */
    private String recoding_search;
    private boolean isClean;
    private List<MemberInfo> alreaddata;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.chose_organization, null);
        return root;
    }

    @Override
    protected void initView(View view) {
        swip_view.setOnRefreshListener(this);
        orgainType = getArguments().getString("type");
        alreaddata=getArguments().getParcelableArrayList("alreaddata");
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
         adapter1 = new AdapterOrgainChose(getActivity(), orgainTypes, false, orgainType);
        list_view.setAdapter(adapter1);
        adapter = list_view.getAdapter();
        //搜索部分
        search_layout = view.findViewById(R.id.search_layout);
        tv = search_layout.findViewById(R.id.request_search_text);
        cruise_search_icon = search_layout.findViewById(R.id.cruise_search_icon);
        tv.setHint(R.string.tv_text_input_org_code);
        search_layout.setOnClickListener(this);
        initWebRequest();
        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int p) {
                MemberInfo m = orgainTypes.get(p);
                // Moves the member into the chosen list and refreshes every FragmentChoseOrgain
                // attached to this fragment manager, then removes it here by index.
                FragmentChoseOrgain.orgainTypesChose.add(m);
                for (Object f : getFragmentManager().getFragments()) {
                    if (f instanceof FragmentChoseOrgain) ((FragmentChoseOrgain) f).updata();
                }
                orgainTypes.remove(p);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void updata() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Makes the first request for page "1" before any filter is typed, then wires the search box
     * and the load-more footer.
     */
    private void initWebRequest() {
        loading_views.load(true);
        search_layout.setVisibility(View.VISIBLE);
        new TaskGetPkRankingOrgain(this, "1", "10", orgainType, recoding_search, true).execute();
        tv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets page to 1 and reloads with first set, so results replace the
                // list; a cleared box searches with a null filter.
                layoutChange(s.toString().trim().length());
                if (!TextUtils.isEmpty(s.toString())) {
                    recoding_search = s.toString();
                } else {
                    isClean = true;
                    recoding_search = null;
                }
                page = 1;
                new TaskGetPkRankingOrgain(FragmentNoChoseDefaultOrgain.this, page + "", "10", orgainType, recoding_search, true).execute();
            }
        });
        swip_view.setOnRefreshListener(this);
        // 加载更多设置
        list_view.setLoadMoreListener(
                list_view.getFootView(getActivity()),
                new OnFootViewRefresh() {
                    @Override
                    public void onFootViewRefresh() {
                        // 获取更多数据
                        page++;
                        new TaskGetPkRankingOrgain(FragmentNoChoseDefaultOrgain.this, page + "", "10", orgainType, recoding_search, false).execute();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // Reloads page 1 with the current filter only when the static candidate list is empty on
        // becoming visible.
        if (isPrepared && isVisible) {
            if (orgainTypes.size() <= 0) {
                loading_views.load(true);
                page = 1;
                new TaskGetPkRankingOrgain(FragmentNoChoseDefaultOrgain.this, page + "", "10", orgainType, recoding_search, true).execute();
            }
        }
    }

    /**
     * An empty box shows the search icon to the left of a centered, wrap-content field; any text
     * hides the icon and lets the field fill the width with left-aligned text. Length is taken
     * after trimming, so spaces alone count as empty.
     */
    private void layoutChange(int length) {
        // 搜索图片的布局参数
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cruise_search_icon
                .getLayoutParams();
        // 搜索输入框的布局参数
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv
                .getLayoutParams();
        if (length == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            // 输入框中没有输入内容时，需要特殊处理改变输入框的宽度及gravity属性
            layoutParams1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // 输入框要居中
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setGravity(Gravity.CENTER);
            // 搜索图片要靠左放置
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only ends the spinner; reloading happens through typing, load-more or
        // lazyLoad.
        swip_view.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:
                CommonUtils.openKeybord(tv);
                break;
        }
    }

    /**
     * A null body empties the list. Otherwise members whose name and id both equal those of a
     * chosen member or an alreaddata entry are removed from body1 before it is added: with chosen
     * {A,1} and body [{A,1},{B,2}], only {B,2} is added.
     */
    public void getDataReturn(final List<MemberInfo> body1, boolean first) {
        list_view.setVisibility(View.VISIBLE);
        swip_view.setRefreshing(false);
        loading_views.stop();
        // initRecyclerView receives the page before the filtering below, with page size 10.
        list_view.initRecyclerView(first, body1, 10, loading_views, no_content_view);
        if (null != body1) {
            if (first) {
                orgainTypes.clear();
            }
            //将每个用户选择的，添加到一个集合里，存储，在查询的过程中在不断的判断，把重复的移除
            FragmentChoseOrgain fragmentChoseOrgain = new FragmentChoseOrgain();
            for (int i = 0; i < FragmentChoseOrgain.orgainTypesChose.size(); i++) {
                MemberInfo memberInfo=FragmentChoseOrgain.orgainTypesChose.get(i);
                for (int j = 0; j < body1.size(); j++) {
                    if (body1.get(j).getMemberName().equals(memberInfo.getMemberName())&&body1.get(j).getMemberId().equals(memberInfo.getMemberId())){
                        body1.remove(j);
                    }
                }
            }
            if (alreaddata!=null&&alreaddata.size()>0){
                for (int i=0;i<alreaddata.size();i++){
                    MemberInfo memberInfo=alreaddata.get(i);
                    for (int j = 0; j < body1.size(); j++) {
                        if (body1.get(j).getMemberName().equals(memberInfo.getMemberName())&&body1.get(j).getMemberId().equals(memberInfo.getMemberId())){
                            body1.remove(j);
                        }
                    }
                }
            }
            orgainTypes.addAll(body1);
            adapter.notifyDataSetChanged();
        } else {
            orgainTypes.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean getUserVisibleHint() {
        boolean fragmentCreated = super.getUserVisibleHint();
        if (fragmentCreated) {
            updata();
        }
        return fragmentCreated;
    }
    /**
     * Copies name into memberName and orgId into memberId of a new PlayersBean; no other field is
     * set.
     */
    public PkBaseData.PlayersBean OrgainTypeToPlayersBean(OrgainType o){
        PkBaseData.PlayersBean p=new PkBaseData.PlayersBean();
        p.setMemberName(o.getName());
        p.setMemberId(o.getOrgId());
        return p;
    }
}
