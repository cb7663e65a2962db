/*
 * Shows a padded recycler list of quiz entries through AdapterQuizInteractive. When the adapter
 * reports an additional-bet click, it opens a fixed-size dialog built from a layout. The adapter
 * is given the fragment's own list field, so later changes to it appear once the adapter is
 * notified; lazyLoad does nothing.
 */
package com.midebex.cjdg.pkactivity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class PkQuizFragment extends BaseFragment {
    WrapAdapter adapter;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    private List<QuizDetailsInfo> list = new ArrayList<>();
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    private int padding;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_interface, null);
        return view;
    }

    @Override
    protected void initView(final View view) {
        // 5 dp converted to pixels for this device, used for left, right and bottom padding with
        // no top padding.
        padding= ViewUtile.dp2px(5.0F,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final AdapterQuizInteractive adapterQuizInteractive=new AdapterQuizInteractive(getActivity(),list);
        recyclerView.setAdapter(adapterQuizInteractive);
        adapter = recyclerView.getAdapter();
        TextUtil.setPadding(getActivity(),recyclerView, padding, 0, padding, padding);
        // The clicked position is not used: every additional-bet click opens the same dialog.
        adapterQuizInteractive.setAdditionalBet(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                showCustomView();
            }
        });
    }

    /**
     * 动态实现加注弹框
     */
    private void showCustomView() {
        final AlertDialog dlg = new android.app.AlertDialog.Builder(getActivity()).create();
        dlg.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is changed; the size, background and content below
        // are then applied to the window that show() has set up.
        dlg.show();

        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width=ViewUtile.dp2px(280.0F,getActivity());
        lp.height=ViewUtile.dp2px(310.0F,getActivity());
        dlg.getWindow().setAttributes(lp);
        // A fully transparent background, so only the layout's own drawing appears inside the 280
        // by 310 dp window.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setContentView(R.layout.popupwindow_pk_additional_bet);
    }

    @Override
    protected void lazyLoad() {

    }
}
