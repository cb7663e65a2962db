/*
 * Shows a pageable, searchable list of member entries not yet picked, and moves a tapped entry
 * into the picked list kept by FragmentChoseOrgain. initView reads the type and already-held
 * entries from the arguments, binds adapter1 to the static orgainTypes list and sends the first
 * TaskGetPkRankingOrgain request. Search edits, the load-more footer and the options menu send
 * further requests. getDataReturn and getAreaDataReturn drop already-picked entries before filling
 * orgainTypes. Because orgainTypes is static, every instance of this fragment shares and clears
 * the same list.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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

public class FragmentNoChoseOrgain extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Wrapper adapter returned by the recycler view after adapter1 is set; all change
     * notifications go through it.
     */
    private WrapAdapter adapter;
    private AdapterOrgainChose adapter1;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    private int page = 1;
    private String orgainType;
    /**
     * Entries the caller already holds, from the "alreaddata" argument; getDataReturn hides them
     * from results. May be null.
     */
    private List<MemberInfo> alreaddata;
    public List<OrgainType> orgainTypesData = new ArrayList<>();
    /**
     * Static backing list for adapter1: item clicks remove from it, and result callbacks clear and
     * refill it.
     */
    public static List<MemberInfo> orgainTypes = new ArrayList<>();
    private EditText tv;
    private boolean isClean;
    /**
     * Search text sent with every request, or null when the box is empty so the request is
     * unfiltered.
     */
    private String recoding_search;
    private View search_layout;
    private ImageView cruise_search_icon;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chose_organization,null);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    protected void initView(View view) {
        swip_view.setOnRefreshListener(this);
        // getArguments() must be non-null here; "type" goes into every request and decides whether
        // the options menu appears.
        orgainType = getArguments().getString("type");
        alreaddata = getArguments().getParcelableArrayList("alreaddata");
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter1 = new AdapterOrgainChose(getActivity(),orgainTypes,false,orgainType);
        list_view.setAdapter(adapter1);
        adapter = list_view.getAdapter();
        search_layout = view.findViewById(R.id.search_layout); //搜索布局
        tv = (EditText) search_layout.findViewById(R.id.request_search_text); //搜索文本;
        cruise_search_icon = (ImageView) search_layout.findViewById(R.id.cruise_search_icon); //搜索.
        tv.setHint(R.string.tv_text_input_org_code);
        search_layout.setOnClickListener(this);
        // Clearing the shared list drops rows left by an earlier instance before the first page
        // arrives.
        if(orgainTypes!=null&&orgainTypes.size()>0){
            orgainTypes.clear();
        }
        initWebRequest(1);
        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // The entry is read before it is removed, since removal shifts later rows up by
                // one.
                MemberInfo orgainType = orgainTypes.get(position);
                FragmentChoseOrgain.orgainTypesChose.add(orgainType);
                // Every FragmentChoseOrgain in the same fragment manager refreshes, so its picked
                // list shows the new entry.
                for (Object f : getFragmentManager().getFragments()) {
                    if (f instanceof FragmentChoseOrgain) ((FragmentChoseOrgain) f).updata();
                }
                orgainTypes.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     *  刷新列表
     */
    public void updata(){
      if(adapter!=null){
          adapter.notifyDataSetChanged();
      }
    }
    /**
     *  网络请求的发起
     * @param page
     */
    private void initWebRequest(int page) {
        // The argument only picks the indicator: 1 calls load(false), 0 calls load(true), any
        // other value shows the swipe spinner. The request itself uses the field this.page, not
        // this argument.
        if (1==page){
            loading_views.load(false);
        } else if (page==0){
            loading_views.load(true);
        }else {
            swip_view.setRefreshing(true);
        }
        search_layout.setVisibility(View.VISIBLE);
        new TaskGetPkRankingOrgain(this,this.page+"","10",orgainType,recoding_search,true).execute();
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // layoutChange gets the trimmed length, so a box holding only spaces gets the
                // empty layout while its untrimmed text still becomes the search term.
                layoutChange(s.toString().trim().length());
                if (!TextUtils.isEmpty(s.toString()))
                    recoding_search = s.toString();
                else {
                    isClean = true;
                    recoding_search = null;
                }
                // Any edit restarts at page 1 with isRefresh true, so getDataReturn replaces the
                // list instead of appending.
                FragmentNoChoseOrgain.this.page=1;
                new TaskGetPkRankingOrgain(FragmentNoChoseOrgain.this,FragmentNoChoseOrgain.this.page+"","10",orgainType,recoding_search,true).execute();
            }
        });
        swip_view.setOnRefreshListener(this);
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Load more advances the page counter and passes isRefresh false, so results are
                // appended.
                FragmentNoChoseOrgain.this.page++;
                new TaskGetPkRankingOrgain(FragmentNoChoseOrgain.this,FragmentNoChoseOrgain.this.page+"","10",orgainType,recoding_search,false).execute();
            }
        });
    }
    @Override
    protected void lazyLoad() {
        // Page 1 is reloaded only when the shared list is empty, so returning to a filled tab does
        // not refetch.
        if (isPrepared&&isVisible){
            if (orgainTypes.size() <=0) {
                loading_views.load(false);
                page = 1;
                new TaskGetPkRankingOrgain(this,page+"","10",orgainType,recoding_search,true).execute();
            }
        }
    }
    /**
     * 设置布局
     */
    private void layoutChange(int size) {
        RelativeLayout.LayoutParams iconLayout = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
        RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        // Empty box: icon shown to the left of a centred, content-width field. Otherwise the icon
        // is hidden and the field spans the full width, left aligned.
        if (size == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            textLayout.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            textLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            iconLayout.addRule(RelativeLayout.LEFT_OF,R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            textLayout.width=ViewGroup.LayoutParams.MATCH_PARENT;
            tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        }

    }
    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; no request is sent.
        swip_view.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.search_layout: //点击搜索
                CommonUtils.openKeybord(tv);
                tv.setFocusable(true);
                tv.setFocusableInTouchMode(true);
                tv.requestFocus();
                break;
        }
    }
    /**
     * Handles a TaskGetPkRankingOrgain result: isRefresh true replaces the list, false appends the
     * page. The incoming list is filtered in place before it is added.
     */
    public void getDataReturn(List<MemberInfo> datas, boolean isRefresh) {
        list_view.setVisibility(View.VISIBLE);
        swip_view.setRefreshing(false);
        loading_views.stop();
        list_view.initRecyclerView(isRefresh, datas, 10, loading_views, no_content_view);
        if(isRefresh)
            orgainTypes.clear();
        if(datas!=null){
            FragmentChoseOrgain fragmentChoseOrgain = new FragmentChoseOrgain();
            // The picked list is the static one the item click appends to, read here through a new
            // instance. An entry is dropped when both member name and member id match.
            for (int i = 0; i < fragmentChoseOrgain.orgainTypesChose.size(); i++) {
                MemberInfo memberInfo = fragmentChoseOrgain.orgainTypesChose.get(i);
                for (int j = 0; j < datas.size(); j++) {
                    if(datas.get(j).getMemberName().equals(memberInfo.getMemberName())&&
                            datas.get(j).getMemberId().equals(memberInfo.getMemberId())){
                        datas.remove(j);
                        // Stepping j back keeps the element shifted into slot j from being
                        // skipped: with datas [A,B,C] and B matching at j=1, B is removed, j drops
                        // to 0, then returns to 1, now holding C.
                        j--;
                    }
                }
            }
            if(alreaddata!=null&&alreaddata.size()>0) {
                for (int i = 0; i < alreaddata.size(); i++) {
                    MemberInfo memberInfo = alreaddata.get(i);
                    for (int j = 0; j < datas.size(); j++) {
                        if(datas.get(j).getMemberName().equals(memberInfo.getMemberName())&&
                                datas.get(j).getMemberId().equals(memberInfo.getMemberId())){
                            datas.remove(j);
                            j--;
                        }
                    }
                }
            }
            orgainTypes.addAll(datas);
            adapter.notifyDataSetChanged();
        }else {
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
        // Each visibility query made while visible also refreshes the adapter, so picks undone
        // elsewhere show here.
        if (super.getUserVisibleHint()){
            updata();
        }
        return super.getUserVisibleHint();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The sort menu appears only for type "5".
        if("5".equals(orgainType)){
            inflater.inflate(R.menu.orgain_chose_sort,menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection resets the page to 1, even items neither branch handles.
        page=1;
        if(item.getItemId()==R.id.area_chose){
            loading_views.load(true);
            new TaskGetAreaShop(this).execute();
        }else if(item.getItemId()==R.id.shop_chose){ //全部
            loading_views.load(true);
            new TaskGetPkRankingOrgain(this, page + "", "10", orgainType, recoding_search, true).execute();
        }
       return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the whole list with area results. Unlike getDataReturn, matching uses member name
     * and member type, and alreaddata entries are not removed. A null result leaves the list
     * unchanged.
     */
    public void getAreaDataReturn(List<MemberInfo> datas) {
        loading_views.stop();
        list_view.initRecyclerView(false, null, 10);
        if(datas!=null){
            FragmentChoseOrgain fragmentChoseOrgain = new FragmentChoseOrgain();
            for (int i = 0; i < fragmentChoseOrgain.orgainTypesChose.size(); i++) {
                MemberInfo memberInfo = fragmentChoseOrgain.orgainTypesChose.get(i);
                for (int j = 0; j < datas.size(); j++) {
                    if(datas.get(j).getMemberName().equals(memberInfo.getMemberName())&&
                            datas.get(j).getMemberType().equals(memberInfo.getMemberType())){
                        datas.remove(j);
                        j--;
                    }
                }
            }
            orgainTypes.clear();
            orgainTypes.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }
}
