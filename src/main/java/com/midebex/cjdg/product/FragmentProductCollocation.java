/*
 * Shows product collocation items in a two-column grid for the fabId set before the view is built.
 * initView sets up the grid and requests the data once through TaskProductCollocationList, whose
 * callback appends the items and shows or hides the empty view. lazyLoad does nothing, so there is
 * no refresh or paging.
 */
package com.midebex.cjdg.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ProductCollocationListBean;
import com.midebex.cjdg.view.MySpaceItemDecoration;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentProductCollocation extends BaseFragment {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;

    private WrapAdapter mAdapter;
    private List<ProductCollocationListBean> mList = new ArrayList<>();
    /**
     * Read by loadData during initView, so setFabId must be called before the view is created.
     */
    private String fabId;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_collocation, null);
    }

    public void setFabId(String fabId) {
        this.fabId = fabId;
    }

    @Override
    protected void initView(View view) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        list_view.setLayoutManager(manager);
        AdapterProductCollocation adapter = new AdapterProductCollocation(mList, getContext());
        manager.setOrientation(GridLayoutManager.VERTICAL);
        list_view.setAdapter(adapter);
        // Change notifications go through the wrapping adapter the list returns, not the inner
        // adapter created above.
        mAdapter = list_view.getAdapter();
        list_view.addItemDecoration(new MySpaceItemDecoration(15, 2));

        loadData();
    }

    @Override
    protected void lazyLoad() {
    }

    private void loadData() {
        loading_views.load(false);
        TaskProductCollocationList task = new TaskProductCollocationList(fabId);
        task.setiResponseCallback(new IResponseCallback<List<ProductCollocationListBean>>() {
            @Override
            public void responseCallback(int code, List<ProductCollocationListBean> data) {
                loading_views.stop();
                // Items are appended rather than replaced, so a second loadData would show them
                // twice; a null or empty result shows the empty view.
                if (data != null && data.size() > 0) {
                    mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    no_content_view.setVisibility(View.GONE);
                } else {
                    no_content_view.setVisibility(View.VISIBLE);
                }
            }
        });
        task.startTaskPool();
    }
}
