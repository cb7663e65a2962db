/*
 * Lists the user's own uploads for the PK passed in "data", fetched 10 at a time through
 * TaskGETMeUpload, with pull-to-refresh and load-more. Tapping an item opens a dialog with five
 * panels, and deleteShowDialog keeps only one of them visible. If the end time has passed, only a
 * notice is shown. Otherwise the steps lead through confirming and checking the login password to
 * the button that deletes the upload. The menu badge follows a remind count loaded by
 * TaskGetDeleteRemindNum.
 */
package com.midebex.cjdg.pkactivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityMeUpload extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    private List<MyUploadDataInfo> list = new ArrayList<MyUploadDataInfo>();
    private WrapAdapter adapter;
    /**
     * Page number sent with each request: 1 for the first load and for refreshes, and one higher
     * for each load-more.
     */
    private int page = 1;
    private String id;
    private String endTime;
    /**
     * Position of the tapped item; me_konw2 reads it later to choose which upload to delete.
     */
    private int pos;
    private Dialog dialog;
    private LinearLayout activity_already_stop;
    private LinearLayout ll_updo_ownself;
    private LinearLayout activity_enter_password;
    private LinearLayout activity_password_error;
    private LinearLayout verification_pass;
    /**
     * The five panels of the current delete dialog, rebuilt each time the dialog opens; it holds
     * views, not list rows.
     */
    private List<View> list_view;
    private EditText ed_password;
    /**
     * Stays null until the options menu is created, so returnRemindNum ignores any count that
     * arrives before then.
     */
    private BadgeReadPointProvider mActionProvider;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    PkBaseData pkBaseData;

    @Override
    public void initView() {
        setTitle("我的上报");
        pkBaseData = getIntent().getParcelableExtra("data");
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        // The PK type and name are passed to the adapter only when a PK was supplied; otherwise id
        // and endTime stay null.
        AdapterMeUpload adapter = new AdapterMeUpload(list, this, Width);
        if (pkBaseData != null) {
            id = pkBaseData.getId();
            endTime = pkBaseData.getEndDate();
            adapter.setPkType(pkBaseData.getPkType());
            adapter.setPkTypeName(pkBaseData.getPkTypeName());
        }
        recyleView.setAdapter(adapter);
        TextUtil.setPadding(this, recyleView);
        this.adapter = recyleView.getAdapter();
        loading_views.load(false);
        // First load of page 1; the last argument marks it as a refresh, so onResult clears the
        // list first.
        new TaskGETMeUpload(this, id, page + "", "10", true, true).start();
        recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGETMeUpload(ActivityMeUpload.this, id, page + "", "10", true, false).start();
            }
        });
        // Fetches the count shown on the history badge; the result comes back through
        // returnRemindNum.
        new TaskGetDeleteRemindNum(this, id).start();
        if (pkBaseData != null) {
            setBusinessId(pkBaseData.getId());
        }
        adapter.itemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // The dialog is built before pos is set, which still happens before any dialog
                // button can be pressed.
                deledata(endTime);
                pos = position;
            }
        });
        swip_view.setOnRefreshListener(this);

    }

    /**
     * Opens the delete dialog for the tapped item. endTime must match yyyy-MM-dd HH:mm:ss; if
     * parsing fails, the exception is caught and no dialog is shown. A PK whose end time is
     * already past gets only the "already stopped" panel, and any other gets the first
     * confirmation panel. The dialog cannot be cancelled from outside, so it closes only through
     * its buttons.
     */
    private void deledata(String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = simpleDateFormat.parse(endTime);
            View view = LayoutInflater.from(ActivityMeUpload.this).inflate(R.layout.delete_delete_own_upload, null);
            dialog = new Dialog(ActivityMeUpload.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.show();
            activity_already_stop = (LinearLayout) view.findViewById(R.id.activity_already_stop);
            ll_updo_ownself = (LinearLayout) view.findViewById(R.id.ll_updo_ownself);
            activity_enter_password = (LinearLayout) view.findViewById(R.id.activity_enter_password);
            activity_password_error = (LinearLayout) view.findViewById(R.id.activity_password_error);
            verification_pass = (LinearLayout) view.findViewById(R.id.verification_pass);
            TextView me_know1 = view.findViewById(R.id.me_konw1);
            TextView me_know2 = view.findViewById(R.id.me_konw2);
            TextView cancle1 = view.findViewById(R.id.cancle1);
            TextView cancle2 = view.findViewById(R.id.cancle2);
            TextView cancle3 = view.findViewById(R.id.cancle3);
            TextView sure1 = view.findViewById(R.id.sure1);
            TextView sure2 = view.findViewById(R.id.sure2);
            TextView sure3 = view.findViewById(R.id.sure3);
            ed_password = view.findViewById(R.id.et_password);
            // This local list holds the eight dialog buttons and hides the field that holds the
            // uploads; each button gets this activity as its click listener.
            List<View> list = new ArrayList<>();
            list.add(me_know1);
            list.add(me_know2);
            list.add(cancle1);
            list.add(cancle2);
            list.add(cancle3);
            list.add(sure1);
            list.add(sure2);
            list.add(sure3);


            list_view = new ArrayList<>();
            list_view.add(activity_already_stop);
            list_view.add(ll_updo_ownself);
            list_view.add(activity_enter_password);
            list_view.add(activity_password_error);
            list_view.add(verification_pass);
            if (date.getTime() < System.currentTimeMillis()) {
                deleteShowDialog(list_view, activity_already_stop);
            } else {
                deleteShowDialog(list_view, ll_updo_ownself);
            }
            deleteClick(list);
            dialog.setCancelable(false);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    private void deleteClick(List<View> list) {
        for (View view : list) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Shows one panel and hides the rest, comparing by reference, so the panel passed in must be
     * one of the views in the list to end up the only one visible.
     */
    private void deleteShowDialog(List<View> list_layout, LinearLayout linearLayout1) {
        for (View view : list_layout) {
            if (view != linearLayout1) {
                view.setVisibility(View.GONE);
            }
        }
        linearLayout1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_konw1:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.cancle1:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.sure1:
                deleteShowDialog(list_view,activity_enter_password);
                break;
            case R.id.me_konw2:
                // The item is turned into JSON before it is removed, then it is dropped from the
                // list at once, without waiting for deleteReturn. The empty view is updated to
                // match what is left.
                String data = new Gson().toJson(list.get(pos));
                new TaskDeleteOneSelfUpload(ActivityMeUpload.this, data).start();
                list.remove(pos);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                if (list.size() == 0) {
                    no_content_view.setVisibility(View.VISIBLE);
                } else {
                    no_content_view.setVisibility(View.GONE);
                }
                break;
            case R.id.cancle2:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.sure2:
                // Compares the entry with the password decoded from the "login" preferences. Empty
                // input only shows a toast and stays on the panel. A mismatch switches to the
                // error panel, and a match to the verified panel.
                SharedPreferences preferences = getSharedPreferences("login",0);
                String pwd = ed_password.getText().toString();
                String userPwd = UtileUse.decodePwd(preferences.getString("userPwd",""));
                if (TextUtils.isEmpty(pwd)){
                    ToastUtil.toast(this,"请输入密码");
                    return;
                }
                if (!pwd.equals(userPwd)){
                    deleteShowDialog(list_view,activity_password_error);
                    return;
                }
                deleteShowDialog(list_view,verification_pass);
                break;
            case R.id.cancle3:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.sure3:
                // Goes back to the password entry panel, so the password can be entered again.
                deleteShowDialog(list_view,activity_enter_password);
                break;
        }
    }

    /**
     * Handles a page of uploads: it stops the spinners, clears the list when isFresh is true, and
     * appends dataList when it is not null. A null page on refresh therefore leaves the list
     * empty.
     */
    public void onResult(List<MyUploadDataInfo> dataList, boolean isFresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        recyleView.initRecyclerView(true, dataList, 10, loading_views, no_content_view);
        if (isFresh) {
            list.clear();
        }
        if (dataList != null) {
            list.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    public void deleteReturn(Boolean isSeccuss) {
        // On success, posts DeleItemPost to the default EventBus for its subscribers; a false
        // result does nothing here.
        if (isSeccuss) {
            EventBus.getDefault().post(new DeleItemPost());
        }
    }

    /**
     * Empty marker event posted after a successful delete; it carries no data.
     */
    public class DeleItemPost {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        //获取对应item的ActionProvider
        mActionProvider = (BadgeReadPointProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.me_upload_history));
        mActionProvider.setIcon(R.drawable.bg_lecture_history_tag_logo);
        //通过item自定义的ActionProvider，用过setOnClickListener来添加点击事件。
        mActionProvider.setOnClickListener(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMeUpload.this, ActivityHistoryDeleteMeUpload.class);
                intent.putExtra("data", pkBaseData);
                startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.me_upload_history) {
            Intent i = new Intent(this, ActivityHistoryDeleteMeUpload.class);
            i.putExtra("data", pkBaseData);
            startActivity(i);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskGETMeUpload(this, id, page + "", "10", true, true).start();
    }

    /**
     * Passes true to dismissTv only when the count is 0 or less, and false for a null or positive
     * count: 0 gives true, 3 gives false, and null gives false.
     */
    public void returnRemindNum(Integer remindNum) {
        if (null == mActionProvider) {
            return;
        }
        if (remindNum != null && remindNum <= 0) {
            mActionProvider.dismissTv(true);
        } else {
            mActionProvider.dismissTv(false);
        }
    }

}
