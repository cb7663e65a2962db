/*
 * Loads the teams page by page into list, which every callback changes in place before it notifies
 * the adapter. TaskGetAllTerm answers through getAllTerm. That method clears list for the first
 * page, appends later pages, and marks as picked any fetched team whose id matches one in already.
 * Deleting runs TaskDeleteDefaultTerm, whose answer returns to deleteResult with the row's
 * position. The picked state lives on each CreateDefaultTermInfo, so submit just collects the rows
 * whose isClick is true.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams (default terms) of an organisation type ("orgainType"), ten a page: a tap picks a team
 * (one only when "comeFrom" is "1"), the row's delete button deletes it; the submit button hands the
 * picked teams back under "data" (and the type under "type") with result code 22. Teams passed in
 * under "already" show as picked.
 */
public class ActivityCreateDefaultTerm extends BaseActivity {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.bt_submit, click = "onClick")
    Button bt_submit;
    private final List<CreateDefaultTermInfo> list = new ArrayList<>();
    private List<CreateDefaultTermInfo> already;
    private String orgainType;
    /**
     * True only when comeFrom is exactly "1"; any other value, or a missing one, allows several
     * teams to be picked.
     */
    private boolean single;
    /**
     * The last page requested; the load-more callback raises it before it asks, so pages go 1, 2,
     * 3 and so on.
     */
    private int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    @Override
    public void initView() {
        setTitle("选择战队");
        orgainType = getIntent().getStringExtra("orgainType");
        single = "1".equals(getIntent().getStringExtra("comeFrom"));
        // Android returns null when this extra is missing, and getAllTerm checks for that before
        // matching.
        already = getIntent().getParcelableArrayListExtra("already");
        // A missing extra counts as true; when the extra is false the button is not made visible
        // here and keeps the layout's visibility.
        if (getIntent().getBooleanExtra("isShowMenu", true)) {
            bt_submit.setVisibility(View.VISIBLE);
        }
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        AdapterCreateTerm adapter = new AdapterCreateTerm(this, list);
        adapter.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // The new state is computed before any clearing. In single mode, tapping the
                // picked row gives false, clears all rows and leaves none picked. Tapping another
                // row gives true, clears all rows and picks only that one. Computing the state
                // after the loop would make every tap pick.
                boolean click = !list.get(position).isClick();
                if (single) {
                    for (CreateDefaultTermInfo info : list) {
                        info.setClick(false);
                    }
                }
                list.get(position).setClick(click);
                recyleView.getAdapter().notifyDataSetChanged();
            }
        });
        adapter.onItemDeleteListern(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                loading_views.load(true);
                // The position travels with the task so that deleteResult knows which row to drop.
                new TaskDeleteDefaultTerm(ActivityCreateDefaultTerm.this, list.get(position).getId(), position).execute();
            }
        });
        recyleView.setAdapter(adapter);
        loading_views.load(false);
        new TaskGetAllTerm(this, page + "", "10", orgainType, true).execute();
        recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGetAllTerm(ActivityCreateDefaultTerm.this, page + "", "10", orgainType, false).execute();
            }
        });
    }

    public void getAllTerm(List<CreateDefaultTermInfo> result, boolean needClear) {
        loading_views.stop();
        recyleView.initRecyclerView(true, result, 10, loading_views, no_content_view);
        if (needClear) {
            list.clear();
        }
        if (result != null) {
            for (CreateDefaultTermInfo info : result) {
                // Ids are compared with equals, and a fetched team without an id is never marked.
                if (already != null) {
                    for (CreateDefaultTermInfo chosen : already) {
                        if (info.getId() != null && info.getId().equals(chosen.getId())) {
                            info.setClick(true);
                        }
                    }
                }
            }
            list.addAll(result);
        }
        recyleView.getAdapter().notifyDataSetChanged();
    }

    public void deleteResult(CreateDefaultTermInfo result, int position) {
        loading_views.stop();
        // The position is checked against the current size, since the list may have shrunk while
        // the delete was running; a null result or an out-of-range position only shows the failure
        // toast.
        if (result != null && position < list.size()) {
            list.remove(position);
            recyleView.getAdapter().notifyDataSetChanged();
        } else {
            ToastUtil.toast(this, "删除失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            ArrayList<CreateDefaultTermInfo> chosen = new ArrayList<>();
            for (CreateDefaultTermInfo info : list) {
                if (info.isClick()) {
                    chosen.add(info);
                }
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) chosen);
            intent.putExtra("type", orgainType);
            setResult(22, intent);
            finish();
        }
    }
}
