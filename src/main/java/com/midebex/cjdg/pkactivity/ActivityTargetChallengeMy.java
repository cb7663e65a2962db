/*
 * Loads the user's other targets for the PK in the data extra through TaskGetOnselOtherTarget.
 * getOnselfOtherTarget puts the answer in place of the whole list. When the extra is missing no
 * request is made, so the list stays empty and no loader shows.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own side of a target challenge ("data": the PkBaseData, "name": the title): the
 * progress of each of the user's other targets.
 */
public class ActivityTargetChallengeMy extends BaseActivity {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    private final List<PkOtherTarget.DetailDTOListBean> list = new ArrayList<>();
    private AdapterMyOtherTarget adapter;
    PkBaseData pkBaseData;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("name"));
        pkBaseData = getIntent().getParcelableExtra("data");
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterMyOtherTarget(this, list);
        recyleView.setAdapter(adapter);
        if (pkBaseData != null) {
            loading_views.load(false);
            new TaskGetOnselOtherTarget(this, pkBaseData.getId()).start();
        }
    }

    public void getOnselfOtherTarget(PkOtherTarget result) {
        loading_views.stop();
        list.clear();
        // Each answer replaces the list; a null answer or a null detail list leaves it empty.
        if (result != null && result.getDetailDTOList() != null) {
            list.addAll(result.getDetailDTOList());
        }
        recyleView.getAdapter().notifyDataSetChanged();
    }

    /** The PK's ranking data, when a TaskRequestShow is run for this screen. */
    public void onresultBack(PkBaseData result, boolean needClear) {
        // A null result keeps the current PkBaseData; needClear is not used, and no new target
        // request follows.
        if (result != null) {
            pkBaseData = result;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
