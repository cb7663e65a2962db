/*
 * Loads the first ten teams through TaskGetAllTerm into list, which getAllTerm refills in place. A
 * tap marks one row as picked, stores its index in picked and asks TaskGetTermDetails for that
 * team. Submit serializes the picked item to JSON with Gson for TaskSaveDefaultTerm, whose answer
 * reaches saveResult.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing of the teams (default terms) of an organisation type ("orgainType"): a tap picks a team and
 * asks for its details, the submit button saves the picked team.
 */
public class ActivityEditTerm extends BaseActivity {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.bt_submit, click = "onClick")
    Button bt_submit;
    private final List<CreateDefaultTermInfo> list = new ArrayList<>();
    /**
     * Index of the picked row in list, or -1 when no row is picked; submit does nothing while it
     * is -1.
     */
    private int picked = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    @Override
    public void initView() {
        setTitle("编辑战队");
        bt_submit.setVisibility(View.VISIBLE);
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        AdapterCreateTerm adapter = new AdapterCreateTerm(this, list);
        adapter.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // All rows are cleared first, so at most one stays picked; tapping the picked row
                // again keeps it picked and fetches its details again.
                for (CreateDefaultTermInfo info : list) {
                    info.setClick(false);
                }
                list.get(position).setClick(true);
                picked = position;
                recyleView.getAdapter().notifyDataSetChanged();
                new TaskGetTermDetails(ActivityEditTerm.this, list.get(position).getId()).execute();
            }
        });
        recyleView.setAdapter(adapter);
        loading_views.load(false);
        // Only page 1 with ten rows is requested; this screen sets no load-more listener.
        new TaskGetAllTerm(this, "1", "10", getIntent().getStringExtra("orgainType"), true).execute();
    }

    public void getAllTerm(List<CreateDefaultTermInfo> result, boolean needClear) {
        loading_views.stop();
        recyleView.initRecyclerView(true, result, 10, loading_views, no_content_view);
        if (needClear) {
            list.clear();
            // Reset together with list, since the old index would no longer point at the same
            // team.
            picked = -1;
        }
        if (result != null) {
            list.addAll(result);
        }
        recyleView.getAdapter().notifyDataSetChanged();
    }

    public void saveResult(CreateDefaultTermInfo result) {
        loading_views.stop();
        // A null result only stops the loader and leaves the screen open with no message.
        if (result != null) {
            ToastUtil.toast(this, getContent(R.string.save_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit && picked != -1) {
            loading_views.load(true);
            new TaskSaveDefaultTerm(this, new Gson().toJson(list.get(picked))).execute();
        }
    }
}
