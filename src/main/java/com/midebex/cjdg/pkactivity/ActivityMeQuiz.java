/*
 * Sets up a titled list screen of MeQuizInfo items with a small left padding, an options menu and
 * pull-to-refresh. Tapping any item opens ActivityShowPk1V1Watch with no extras. Refreshing only
 * stops the spinner, and the list is not reloaded.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMeQuiz extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private List<MeQuizInfo> list    = new ArrayList<MeQuizInfo>();
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView         list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout       swip_view;

    /**
     * Kept as a field so the anonymous click listener below can start an activity; inside the
     * listener, this would refer to the listener, not to the activity.
     */
    private Context          context = this;
    private WrapAdapter      adapter;


    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void initView() {
        setTitle(R.string.me_quiz);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterMePkQuiz adapterMePkQuiz = new AdapterMePkQuiz(this, list);
        list_view.setAdapter(adapterMePkQuiz);
        adapter = list_view.getAdapter();
        // Adds a left padding of 5dp, converted to pixels for the current screen density, and
        // leaves the other three sides at 0.
        TextUtil.setPadding(this, list_view, ViewUtile.dp2px(5, this), 0, 0, 0);
        swip_view.setOnRefreshListener(this);
        adapterMePkQuiz.setItemClick(new LikeClick() {

            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(context, ActivityShowPk1V1Watch.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the quiz menu entries; the selection handler below defers every item to the base
        // class.
        getMenuInflater().inflate(R.menu.menu_pk_quiz, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRefresh() {
        // Only ends the refresh animation at once.
        swip_view.setRefreshing(false);
    }
    @Override
    public void onClick(View v) {
    }
}
