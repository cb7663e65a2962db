/*
 * Searches app modules by name on the device rather than per query. The full module list is
 * fetched through TaskGetModelData with flag "-1" and cached in moduleInfoList. Each search
 * filters that cache into moduleDataList, which backs AdapterModelSearch. If the cache is still
 * empty when a search comes in, the fetch runs, and its callback filters with the newest text held
 * in title. There is no paging or pull-to-refresh.
 */
package com.midebex.cjdg.main.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentModelSearch extends BaseFragment {


    private WrapAdapter mWrapAdapter;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView wrapRecyclerView;
    /**
     * Full cached module list; it stays empty until a fetch returns a non-null result.
     */
    private List<ModuleInfo> moduleInfoList = new ArrayList();
    private AdapterModelSearch adapterModelSearch;
    /**
     * Filtered rows shown by the adapter, a subset of moduleInfoList.
     */
    private List<ModuleInfo> moduleDataList = new ArrayList();
    private String searchText;
    /**
     * The last search text. The fetch callback filters by it, and onTabSelect compares against it.
     */
    private String title;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model_search, null);
    }

    @Override
    protected void initView(View view) {
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapterModelSearch = new AdapterModelSearch(moduleDataList, getContext());
        wrapRecyclerView.setAdapter(adapterModelSearch);
        mWrapAdapter = wrapRecyclerView.getAdapter();
    }

    @Override
    public void onTabSelect(String search) {
        // TextUtils.equals accepts nulls, so a null search before any search has run is ignored,
        // as is a repeat of the last text.
        if (!TextUtils.equals(search, title)) {
            searchText = search;
            onSearch(searchText);
        }
    }

    @Override
    public void onSearch(String search) {
        // Returns early when the fragment is detached or has no view, since the views and the
        // loading indicator are used below.
        if (getActivity() == null || getView() == null) return;
        searchText = search;
        moduleDataList.clear();
        mWrapAdapter.notifyDataSetChanged();
        // The adapter is given the search text as well as the filtered rows.
        adapterModelSearch.setText(searchText);
        title = search;
        // An empty cache starts a fetch. This also covers an earlier fetch that returned null, so
        // the next search tries again.
        if (moduleInfoList.size() == 0) {
            loading_views.load(false);
            loadData();
        } else {
            // Empty search text leaves the filtered list empty and the no-content view unchanged.
            if (!TextUtils.isEmpty(title)) {
                for (int i = 0; i < moduleInfoList.size(); i++) {
                    ModuleInfo moduleInfo = moduleInfoList.get(i);
                    // The match is a case-sensitive substring test: "Order" matches "Order list"
                    // but not "order list". Modules with an empty name never match.
                    if (!TextUtils.isEmpty(moduleInfo.getModuleName()) && moduleInfo.getModuleName().contains(title)) {
                        moduleDataList.add(moduleInfo);
                    }
                }
                mWrapAdapter.notifyDataSetChanged();
                if (moduleDataList.size() == 0) {
                    no_content_view.setVisibility(View.VISIBLE);
                } else {
                    no_content_view.setVisibility(View.GONE);
                }
            }
        }

    }

    private void loadData() {
        TaskGetModelData task = new TaskGetModelData();
        task.setFlag("-1");
        task.setiListCallback(new IListCallback<List<ModuleInfo>>() {
            @Override
            public void onListDataCallback(int statasCode, boolean isRefresh, List<ModuleInfo> result) {
                loading_views.stop();
                // A null result keeps the cache empty, so results stay blank until a later search
                // fetches again.
                if (result == null) return;
                moduleInfoList.clear();
                for (int i = 0; i < result.size(); i++) {
                    ModuleInfo moduleInfo = result.get(i);
                    moduleInfoList.add(moduleInfo);
                }

                // This reads title when the result arrives, so text searched while the fetch was
                // running is the text that gets applied.
                if (!TextUtils.isEmpty(title)) {
                    moduleDataList.clear();
                    for (int i = 0; i < moduleInfoList.size(); i++) {
                        ModuleInfo moduleInfo = moduleInfoList.get(i);
                        if (!TextUtils.isEmpty(moduleInfo.getModuleName()) && moduleInfo.getModuleName().contains(title)) {
                            moduleDataList.add(moduleInfo);
                        }
                    }
                    mWrapAdapter.notifyDataSetChanged();
                    if (moduleDataList.size() == 0) {
                        no_content_view.setVisibility(View.VISIBLE);
                    } else {
                        no_content_view.setVisibility(View.GONE);
                    }
                }

            }
        });
        task.startTaskPool();
    }


    @Override
    protected void lazyLoad() {

    }
}
