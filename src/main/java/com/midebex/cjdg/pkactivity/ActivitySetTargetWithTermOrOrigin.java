/*
 * Lets the user enter a target for each item of a CreateDefaultTermInfo list passed in under
 * "data", then returns that same list under "data" with result code 23. Saving is blocked while
 * any item still holds the placeholder amount CreateDefaultTermInfo.fixedValue. The soft keyboard
 * is hidden on save, on back and in executeActivityBack.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivitySetTargetWithTermOrOrigin extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private WrapAdapter adapter;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.bt_submit, click = "onClick")
    Button bt_submit;

    private List<CreateDefaultTermInfo> list;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    @Override
    public void initView() {
        setTitle(R.string.input_target_num);
        list = getIntent().getParcelableArrayListExtra("data");
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterSetTargetWithTermOrOrigin set = new AdapterSetTargetWithTermOrOrigin(this, list);
        // Keeps up to 1000 off-screen rows as cached views instead of sending them back to the
        // recycled pool.
        list_view.setItemViewCacheSize(1000);
        list_view.setAdapter(set);
        adapter = list_view.getAdapter();
        bt_submit.setVisibility(View.VISIBLE);
        bt_submit.setText(getContent(R.string.save));
        swip_view.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (checkTargetIsInput()) {
                    Intent intent = new Intent();
                    // The list object itself is returned, so whatever values its items hold at
                    // save time are what the caller receives.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
                    setResult(23, intent);
                    ViewUtile.hideSoftInput(list_view.getWindowToken(), this);
                    finish();
                }
                break;
        }
    }

    /**
     * Stops at the first item whose amount still equals fixedValue, shows one toast and returns
     * false; an empty list passes.
     */
    private boolean checkTargetIsInput() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTargetAmount() == CreateDefaultTermInfo.fixedValue) {
                ToastUtil.toast(this, R.string.please_set_target);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; the list is not reloaded.
        swip_view.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the default back handling has run.
        ViewUtile.hideSoftInput(list_view.getWindowToken(), this);
    }

    @Override
    public void executeActivityBack() {
        ViewUtile.hideSoftInput(list_view.getWindowToken(), this);
    }
}
