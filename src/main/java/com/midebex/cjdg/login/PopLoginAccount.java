/*
 * Popup window that lists saved accounts in a RecyclerView, marks the current login name through
 * the adapter, and passes item clicks to the given listener. The list, listener and name must be
 * given to the constructor, because initView builds the adapter from them once; the setters only
 * change the fields afterwards. Dismissing it, by code or by a touch outside, notifies the
 * optional OnPopDismiss listener.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemListener;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.InfoAccount;

import java.util.List;

public class PopLoginAccount extends PopupWindow {

    private OnPopDismiss onPopDismiss;
    private List<InfoAccount> mList;
    private RecyclerViewItemListener<InfoAccount> itemClickListener;
    private String loginName;

    public void setOnPopDismiss(OnPopDismiss onPopDismiss) {
        this.onPopDismiss = onPopDismiss;
    }

    public void setmList(List<InfoAccount> mList) {
        this.mList = mList;
    }

    public void setItemClickListener(RecyclerViewItemListener<InfoAccount> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PopLoginAccount(Context context, List<InfoAccount> list, RecyclerViewItemListener<InfoAccount> itemClickListener, String loginName) {
        super(context);
        this.mList = list;
        this.itemClickListener = itemClickListener;
        this.loginName = loginName;
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity for the cast. The width is the screen width less 30 dp,
        // and the height is a fixed 235.5 dp.
        this.setWidth(CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context));
        this.setHeight(ViewUtile.dp2px(235.5f, context));

        View popView = LayoutInflater.from(context).inflate(R.layout.view_account, null);
        RecyclerView recyclerView = popView.findViewById(R.id.account_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets mList as it is at this moment; a later setmList does not reach it.
        AdapterLoginAccount mAdapter = new AdapterLoginAccount(context, mList);
        mAdapter.setLoginName(loginName);
        mAdapter.onItemClick(itemClickListener);
        recyclerView.setAdapter(mAdapter);

        this.setContentView(popView);

        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    /**
     * The listener runs after the window has closed and is skipped when none was set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (onPopDismiss != null) {
            onPopDismiss.onDisMiss();
        }
    }

    public interface OnPopDismiss {
        void onDisMiss();
    }
}
