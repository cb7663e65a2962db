/*
 * Debug screen that lists the Countly events held in local storage. onCreate injects the views,
 * gets the store from the shared Countly instance and sets up the toolbar. initData then gathers
 * the stored events into list and binds them to the recycler view. Tapping a row copies that
 * event's text to the clipboard, a double tap toggles its show flag, and the menu's select-all
 * item copies every event at once. Pull to refresh only stops the spinner; the list is filled once
 * per onCreate.
 */
package com.midebex.cjdg.countly;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyStore;
import ly.count.android.sdk.Event;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 埋点：本地存储的埋点统计;
 */
public class ActivityUndoCountlyList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    @ViewInject(id = R.id.title)
    Toolbar toolbar;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    /**
     * Holds the adapter as returned by the recycler view; the double-tap handler uses it to redraw
     * one row.
     */
    private WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * If this is null, initData returns at once, leaving the list empty and binding no adapter.
     */
    private CountlyStore store;
    private List<Event> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countly_undo);
        FinalActivity.initInjectedView(this);

        // This must be set before initData runs, because initData reads from it.
        store = Countly.sharedInstance().getCountlyStore();

        initView();
        toolbar.setTitle(getResources().getString(R.string.countly_undo_event));

        initData();

        swip_view.setOnRefreshListener(this);

    }

    private void initData() {
        if (store == null) return;

        //初始化event_key;
        String[] keys = new String[store.events().length + store.connections().length];
        for (int i = 0; i < keys.length; i++) {
            if (i < store.events().length) {
                keys[i] = store.events()[i];
            }else if (i == store.events().length) {
                keys[i] = store.connections()[0];
            }else {
                keys[i] = store.connections()[i - store.events().length];
            }
        }
        // The store resolves the combined keys into Event objects in one call, and they are
        // appended to list, which row positions index.
        list.addAll(store.eventsList1(keys));

        AdapterAboutCountlyUndoList adapter = new AdapterAboutCountlyUndoList(this, list);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setAdapter(adapter);
        TextUtil.setPadding(this, list_view);
        adapter.notifyDataSetChanged();
        // The field takes the recycler view's adapter rather than the local one, so the double-tap
        // handler notifies whatever adapter the view holds.
        this.adapter = list_view.getAdapter();

        adapter.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("事件", list.get(position).toString()));
                ToastUtil.toast(ActivityUndoCountlyList.this, getResources().getString(R.string.copy_success));
            }
        });

        adapter.setDoubleClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                Event event = list.get(position);
                // Flips the event's show flag and redraws only that row.
                event.setShow(!event.isShow());
                ActivityUndoCountlyList.this.adapter.notifyItemChanged(position);
            }
        });
    }

    private void initView() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtileUse.hideSoftKeyboard(ActivityUndoCountlyList.this);
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is simply dismissed.
        this.swip_view.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible action with group, id and order all set to 1;
        // onOptionsItemSelected matches it by id 1.
        menu.add(1,1,1,getResources().getString(R.string.all_chose)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            //全选;
            String res = "";
            // Each event's text is followed by a blank line, so events "a" and "b" give
            // "a\n\nb\n\n"; an empty list copies an empty string.
            for (int i = 0; i < this.list.size(); i++) {
                String s = this.list.get(i).toString();
                res = res + s + "\n\n";
            }
            TextUtil.copyStringToClip(this, res, "事件");
            ToastUtil.toast(this, getResources().getString(R.string.copy_success));
        }
        // The superclass still receives every selection, including the one handled here.
        return super.onOptionsItemSelected(item);
    }
}
