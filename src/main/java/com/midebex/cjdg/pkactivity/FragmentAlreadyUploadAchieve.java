/*
 * Shows a paged list of PkMeUploadInfoNew records for the id in the fragment's "data" argument,
 * with pull-to-refresh and footer load-more. lazyLoad starts the first fetch, and initNetRequest
 * picks the page and starts TaskGETMeUploadNew, which is handed this fragment. onResult merges
 * each page into list, which backs the adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentAlreadyUploadAchieve extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private String id;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    List<PkMeUploadInfoNew> list = new ArrayList<>();

    private boolean hasComplete = true;
    private int page = 1;
    RecyclerView.Adapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_upload_achieve, null);
    }

    @Override
    protected void initView(View view) {
        // Requires a PkBaseData parcel under "data" in the arguments; its id is sent with every
        // request.
        id = ((PkBaseData) getArguments().getParcelable("data")).getId();

        AdapterMeUploadAchieve adapterMeUploadAchieve = new AdapterMeUploadAchieve(getActivity(), list);
        adapter = TextUtil.recyclerViewInitLinear(recyclerView, adapterMeUploadAchieve, getActivity());
        swip_view.setOnRefreshListener(this);

        TextUtil.setPadding(getActivity(), recyclerView, 10, 0, 15, 15);
        recyclerView.setLoadMoreListener(recyclerView.getFootView(getContext()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                initNetRequest(false);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Loads only while the list is empty and hasComplete is true; it is set false here and
        // never reset, so later loads come from refresh or the footer.
        if (hasComplete && list.size() <= 0) {
            hasComplete = false;
            loading_views.load(false);
            initNetRequest(true);
        }
    }

    public void initNetRequest(boolean isRefresh) {
        // Refresh restarts at page 1; each footer load asks for the next page, so after a refresh
        // two footer loads request pages 2 and 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        new TaskGETMeUploadNew(this, id, true, page, 10, isRefresh);

    }


    public void onResult(List<PkMeUploadInfoNew> result, boolean isRefresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        // Receives the same page size 10 as the request; list is updated only after this call.
        recyclerView.initRecyclerView(isRefresh, result, 10, loading_views, no_content_view);
        // A refresh replaces the list; a null page adds nothing, so a refresh then leaves it
        // empty.
        if (isRefresh) {
            list.clear();
        }
        if (result != null) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        initNetRequest(true);
    }
}
