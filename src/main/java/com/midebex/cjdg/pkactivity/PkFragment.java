/*
 * Shows a paged, pull-to-refresh list of PK entries for the list type given in the fragment
 * arguments, and sends taps on items to ranking, 1v1, create or edit screens. Every fetch starts a
 * TaskPKFragment with the current page index and a page size of 10. That task reports back through
 * onresultback, which replaces or extends the list shared with the adapter and then redraws.
 * Publish and delete run their own tasks and reload page 1 on success, and an EventBus refresh
 * event also reloads page 1. For that reason the fragment registers in initView and unregisters in
 * onDestroy.
 */
package com.midebex.cjdg.pkactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * pk列表
 * type: watch / publish / proceed
 */
public class PkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in initView over the same list instance that this fragment mutates; it raises the item
     * callbacks wired below and owns timers that onDestroy cancels.
     */
    private AdapterPkActivity pkAdapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Taken from the recycler view after setAdapter, so it is the adapter actually attached; every
     * change to the list is followed by notifyDataSetChanged on it.
     */
    WrapAdapter adapter;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    private Context context;
    /**
     * Shared by reference with pkAdapter, so it is only changed in place (clear, addAll, remove)
     * and never reassigned.
     */
    private List<PkBaseData> list = new ArrayList<>();
    @ViewInject(id = R.id.padding_bottom)
    View padding_bottom;
    private String type;
    /**
     * Set to false just before the first lazy fetch and not set back anywhere in this class, so
     * lazyLoad starts at most one initial load.
     */
    boolean hasComplete = true;
    private Gson gson = new Gson();
    /**
     * Page number sent to TaskPKFragment; reset to 1 before each full reload and incremented by
     * load-more.
     */
    private int index = 1;
    private int role;
    private int i = 0;
    private int whichView;
    private int deleteIndex;

    /**
     * True for "proceed" and "publish", false for any other type such as "watch"; passed once to
     * the adapter constructor.
     */
    private boolean isScroll;

    @Override
    protected View setView(LayoutInflater inflater1, Bundle savedInstanceState) {
        return inflater1.inflate(R.layout.pk_fragment, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView(View inflate) {

        // Arguments must be present with "type", "role" and "whichView" set by whoever creates
        // this fragment; getArguments() returning null would throw here.
        type = getArguments().getString("type");
        role = getArguments().getInt("role");
        whichView = getArguments().getInt("whichView");
        // OnMessage receives refresh events only after this registration, which is balanced by
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        list_view.setLayoutManager(new LinearLayoutManager(context));

        if ("proceed".equals(type)) {
            isScroll = true;
        } else {
            if ("publish".equals(type)) {
                isScroll = true;
            } else {
                isScroll = false;
            }
        }
        pkAdapter = new AdapterPkActivity(getActivity(),list,isScroll,type);
        list_view.setAdapter(pkAdapter);
        TextUtil.setPadding(getContext(), list_view);
        adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);

        // The bottom padding view is shown only while the list is not showing its load-more
        // footer, and hidden when the adapter asks for no padding.
        pkAdapter.setPaddingListern(new PaddingListern() {
            @Override
            public void paddingOperation() {
                if (!list_view.canShowLoadMore){
                    padding_bottom.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void doNotAddPadding() {
                padding_bottom.setVisibility(View.GONE);
            }
        });

        // Closes the host's menu only when the activity implements ActivityPKInterface; other
        // hosts ignore the click.
        pkAdapter.setLike(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                if(getActivity() instanceof ActivityPKInterface){
                    ((ActivityPKInterface)getActivity()).closeMenu();
                }

            }
        });

        // index is incremented before the request, so the first load-more after a reset asks for
        // page 2; isClean is false, so results are appended.
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                index++;
                new TaskPKFragment(PkFragment.this, type, index + "", "10", role, false).start();
            }
        });

        pkAdapter.publishRanking(new LikeClick() {
            @Override
            public void onClickListener(int pos) {

                PkBaseData pkBaseData = list.get(pos);
                // Both dates must match "yyyy-MM-dd HH:mm"; a ParseException is only printed, so a
                // malformed date neither publishes nor shows a toast.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String endDate = pkBaseData.getEndDate();
                String serverDate = pkBaseData.getServerDate();
                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = simpleDateFormat.parse(endDate);
                    date2 = simpleDateFormat.parse(serverDate);
                    long timeInMillis1 = date1.getTime();
                    long timeInMillis2 = date2.getTime();

                    // Publishing needs the end time strictly after the server time; equal minutes
                    // count as expired and show the toast asking for a new end time.
                    if (timeInMillis1 > timeInMillis2) {

                        loading_views.load(true);
                        // The whole item is serialized with Gson and sent; the outcome returns
                        // through onpublishBack, which stops this loader.
                        new TaskRankingPublish(PkFragment.this, gson.toJson(list.get(pos))).start();
                    } else {
                        ToastUtil.toast(getActivity(), "活动已过期,请重新定义结束时间");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });

        // Removes the row locally only; no request is made.
        pkAdapter.removeITem(new LikeClick() {
            @Override
            public void onClickListener(int pos) {

                list.remove(pos);
                adapter.notifyDataSetChanged();

            }
        });

        // Deletion waits for the confirmation dialog; nothing is removed until the user presses
        // the confirm button.
        pkAdapter.deleteRanking(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                showDialog(pos);
            }
        });

        pkAdapter.onClickRanking(new LikeClick() {
            @Override
            public void onClickListener(int pos) {

                PkBaseData pkBaseData = list.get(pos);

                // The whichView value from the arguments is stamped onto the item before it
                // travels in the intent.
                pkBaseData.setWhichView(whichView);

                // Routing uses two keys: player count type 0 opens ranking screens and 1 opens 1v1
                // screens. Within each, "publish" opens the edit screen, "watch" opens the watch
                // screen and any other type opens the show screen. For example, type 1 with
                // "proceed" opens ActivityShow1V1, and any other count type does nothing.
                if (pkBaseData.getPlayerCountType() == 0) {


                    if ("publish".equals(type)) {
                        Intent intent = new Intent(context, ActivityRanking.class);
                        intent.putExtra("data", pkBaseData);
                        startActivity(intent);
                    } else {
                        if ("watch".equals(type)) {
                            Intent intent = new Intent(context, ActivityShowPkRankingWatch.class);
                            intent.putExtra("type", type);
                            intent.putExtra("data", pkBaseData);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ActivityShowRanking.class);
                            intent.putExtra("type", type);
                            intent.putExtra("data", pkBaseData);
                            startActivity(intent);
                        }

                    }
                } else if (pkBaseData.getPlayerCountType() == 1) {

                    if ("publish".equals(type)) {
                        Intent intent = new Intent(context, ActivityCreate1V1Pk.class);
                        intent.putExtra("data", pkBaseData);
                        intent.putExtra("type", type);
                        startActivity(intent);

                    } else {
                        if ("watch".equals(type)) {
                            Intent intent = new Intent(context, ActivityShowPk1V1Watch.class);
                            intent.putExtra("data", pkBaseData);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ActivityShow1V1.class);
                            intent.putExtra("type", type);
                            intent.putExtra("data", pkBaseData);
                            startActivity(intent);
                        }


                    }
                }
            }
        });
    }

    /**
     * Builds a 280×120 dp title-less dialog that asks for delete confirmation; only its two
     * buttons can close it.
     */
    private void showDialog(int pos) {

        LinearLayout.LayoutParams param = new
                LinearLayout.LayoutParams(ViewUtile.dp2px(280, context),
                ViewUtile.dp2px(120, context));
        View mDialogView = LayoutInflater.from(context).
                inflate(R.layout.go_interactive_community, null);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(mDialogView, param);
        // Back presses and outside touches will not dismiss it, so the user must choose cancel or
        // confirm.
        dialog.setCancelable(false);
        dialog.show();

        Button cancle = (Button) mDialogView.findViewById(R.id.interactive_community_cancle);
        Button sure = (Button) mDialogView.findViewById(R.id.interactive_community_sure);

        TextView title = (TextView) mDialogView.findViewById(R.id.title);
        TextView secondTitle = (TextView) mDialogView.findViewById(R.id.secondTitle);
        secondTitle.setVisibility(View.GONE);
        title.setText("确定删除");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                loading_views.load(true);
                // The item at pos is serialized when the user confirms; the task's result comes
                // back through deleteRanking.
                deleteIndex = pos;
                new TaskDeleteRanking(gson.toJson(list.get(pos)), PkFragment.this).start();
            }
        });
    }

    /**
     * Runs on the main thread; it shows the swipe spinner and reloads page 1 with isClean true,
     * replacing the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(ActivityRanking.eventRefresh msg) {

        swip_view.setRefreshing(true);
        index = 1;
        new TaskPKFragment(this, type, "1", "10", role, true).start();


    }

    /**
     * Fetches only when the view is prepared and visible, the first load has not started, and the
     * list is still empty.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared) {
            if (isVisible && hasComplete) {
                if (list.size() <= 0) {
                    hasComplete = false;
                    loading_views.load(false);
                    index = 1;
                    new TaskPKFragment(this, type, "1", "10", role, true).start();

                }
            }
        }
    }


    /**
     * Called by the swipe gesture; it resets to page 1 and replaces the list when results arrive.
     */
    @Override
    public void onRefresh() {
        index = 1;
        new TaskPKFragment(this, type, index + "", "10", role, true).start();
    }


    /**
     * Stops both loading indicators, then lets the recycler view judge from the result size
     * against the page size of 10 how to show its footer or empty view. On a clean load the old
     * items are cleared first, so a null clean result leaves an empty list.
     */
    public void onresultback(List<PkBaseData> result, boolean isClean) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        list_view.initRecyclerView(isClean, result, 10, loading_views, no_content_view);
        if (isClean) {
            list.clear();
        }
        if (result != null) {
            list.addAll(result);
        }

        adapter.notifyDataSetChanged();

    }


    /**
     * On success it reloads page 1 behind load(false); on failure it only stops the loader and
     * leaves the list as it was.
     */
    public void deleteRanking(Boolean isSuccess){
        loading_views.stop();
        if(isSuccess){
            loading_views.load(false);
            new TaskPKFragment(this, type, "1", "10", role, true).start();
        }

    }

    /**
     * Same flow as deleteRanking, but the reload shows the loader with load(true).
     */
    public void onpublishBack(Boolean isSuccess){
        loading_views.stop();
        if(isSuccess){
            loading_views.load(true);
            new TaskPKFragment(this, type, "1", "10", role, true).start();
        }

    }



    /**
     * Unregisters from EventBus and cancels every countdown timer held by the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
        if (pkAdapter != null) {
            pkAdapter.cancelAllTimers();
        }
    }


    /**
     * Returns null when called before initView has created the adapter.
     */
    public AdapterPkActivity.ViewHold preViewHolder() {
        if (pkAdapter == null) {
            return null;
        }
        return pkAdapter.getPreViewHolder();
    }

}
