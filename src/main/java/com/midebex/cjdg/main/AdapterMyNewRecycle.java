/*
 * Renders rows of "My" page modules, where each row is one inner list of ModuleInfo and shows up
 * to three slots (linear, linear1, linear2). onBindViewHolder reads the group size to choose which
 * slots and dividers are visible. It fills slot 0, 1 and 2 through showData, showIView and
 * showIView1. Each slot takes a bundled drawable for types 1000, 1001, 1004 and 1005, or otherwise
 * loads the entry's image. Tapping a slot passes that slot's ModuleInfo to the OnDataSelectSkip
 * callback, and entries of type 120 show a checked or unchecked switch in place of right_icon.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.widget.MySkinImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版我的
 */


public class AdapterMyNewRecycle extends RecyclerView.Adapter<AdapterMyNewRecycle.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * One element per RecyclerView row; each inner list holds that row's modules in slot order,
     * and only sizes 1, 2 and 3 are handled by onBindViewHolder.
     */
    List<List<ModuleInfo>> list = new ArrayList<>();
    Context context;
    RecyclerViewItemClickListener itemClickListener;
    /**
     * Receives the module behind a tapped slot; while it is null, taps are ignored.
     */
    private OnDataSelectSkip onDataSelectSkip;

    public void setOnDataSelectSkip(OnDataSelectSkip onDataSelectSkip) {
        this.onDataSelectSkip = onDataSelectSkip;
    }

    /**
     * Swaps the backing rows without calling any notify method, so the caller must trigger a
     * refresh for the RecyclerView to show the new data.
     */
    public void setList(List<List<ModuleInfo>> list) {
        this.list = list;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Keeps the context for image loading and builds the inflater once so onCreateViewHolder can
     * reuse it for every row.
     */
    public AdapterMyNewRecycle(Context context, List<List<ModuleInfo>> list) {

        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

    }


    @NonNull
    @Override
    public AdapterMyNewRecycle.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent the root's layout_ attributes in adapter_my_new are not applied, and
        // RecyclerView supplies default layout params when it attaches the view.
        return new ViewHolder(inflater.inflate(R.layout.adapter_my_new, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder iewHolder, int pos) {

        // Declared final because the click listeners created in showData, showIView and showIView1
        // capture this list and read it later when a slot is tapped.
        final List<ModuleInfo> mList = list.get(pos);

        // A single module uses only slot 0, so the other two slots, both bottom dividers and
        // last_dive are hidden; for sizes 0 or above 3 no branch runs and a recycled holder keeps
        // its previous visibility.
        if (mList.size() == 1) {
            showData(iewHolder, mList);
            iewHolder.linear1.setVisibility(View.GONE);
            iewHolder.linear2.setVisibility(View.GONE);
            iewHolder.view_bottom.setVisibility(View.GONE);
            iewHolder.view_bottom1.setVisibility(View.GONE);
            iewHolder.last_dive.setVisibility(View.GONE);
        } else if (mList.size() == 2) {
            showData(iewHolder, mList);
            showIView(iewHolder, mList);
            iewHolder.linear1.setVisibility(View.VISIBLE);
            iewHolder.linear2.setVisibility(View.GONE);
            iewHolder.view_bottom.setVisibility(View.VISIBLE);
            iewHolder.view_bottom1.setVisibility(View.GONE);
            // For a two-module row, last_dive appears only when the first module's type is 1000
            // and the adapter has more than one row; e.g. a type-1000 row in a list of 3 rows
            // shows it, but the same row alone does not.
            if (mList.get(0).getType() == 1000 && list.size() > 1) {
                iewHolder.last_dive.setVisibility(View.VISIBLE);
            } else {
                iewHolder.last_dive.setVisibility(View.GONE);
            }

        } else if (mList.size() == 3) {
            // For three modules the check uses the second entry's type instead of the first, and
            // is done before the slots are filled.
            if (mList.get(1).getType() == 1000 && list.size() >= 1) {
                iewHolder.last_dive.setVisibility(View.VISIBLE);
            } else {
                iewHolder.last_dive.setVisibility(View.GONE);
            }
            showData(iewHolder, mList);
            showIView(iewHolder, mList);
            showIView1(iewHolder, mList);
            iewHolder.linear1.setVisibility(View.VISIBLE);
            iewHolder.view_bottom1.setVisibility(View.VISIBLE);
            iewHolder.linear2.setVisibility(View.VISIBLE);
            iewHolder.view_bottom.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds three parallel view sets; the unsuffixed views, the views ending in 1 and those ending
     * in 2 correspond to inner-list indexes 0, 1 and 2.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View linear, linear1, linear2, view_bottom, view_bottom1, last_dive;
        TextView show_tv, show_tv1, show_tv2;
        Switch swh_status, swh_status1, swh_status2;
        MySkinImageView form_icon, form_icon1, form_icon2;
        View right_icon, right_icon1, right_icon2, item_layout;

        public ViewHolder(View v) {
            super(v);
            linear = v.findViewById(R.id.linear);
            form_icon = (MySkinImageView) v.findViewById(R.id.form_icon);
            show_tv = (TextView) v.findViewById(R.id.show_tv);
            right_icon = v.findViewById(R.id.right_icon);
            swh_status = (Switch) v.findViewById(R.id.swh_status);
            right_icon = v.findViewById(R.id.right_icon);
            item_layout = v.findViewById(R.id.item_layout);
            linear1 = v.findViewById(R.id.linear1);
            form_icon1 = (MySkinImageView) v.findViewById(R.id.form_icon1);
            show_tv1 = (TextView) v.findViewById(R.id.show_tv1);
            right_icon1 = v.findViewById(R.id.right_icon1);
            swh_status1 = (Switch) v.findViewById(R.id.swh_status1);
            right_icon1 = v.findViewById(R.id.right_icon1);
            linear2 = v.findViewById(R.id.linear2);
            form_icon2 = (MySkinImageView) v.findViewById(R.id.form_icon2);
            show_tv2 = (TextView) v.findViewById(R.id.show_tv2);
            right_icon2 = v.findViewById(R.id.right_icon2);
            swh_status2 = (Switch) v.findViewById(R.id.swh_status2);
            right_icon2 = v.findViewById(R.id.right_icon2);

            view_bottom1 = v.findViewById(R.id.view_bottom1);
            view_bottom = v.findViewById(R.id.view_bottom);

            last_dive = v.findViewById(R.id.last_dive);
        }
    }

    /**
     * Fills slot 0 from mList.get(0), so mList must hold at least one entry or this throws
     * IndexOutOfBoundsException.
     */
    private void showData(ViewHolder iewHolder, final List<ModuleInfo> mList) {
        if (mList.get(0).getType() == 1000) {
            iewHolder.form_icon.setImageResource(R.drawable.btn_ming_load);
            iewHolder.show_tv.setText(mList.get(0).getModuleName());
        } else if (mList.get(0).getType() == 1001) {
            iewHolder.form_icon.setImageResource(R.drawable.my_collect);
            iewHolder.show_tv.setText(mList.get(0).getModuleName());
        } else if (mList.get(0).getType() == 1004) {
            iewHolder.form_icon.setImageResource(R.drawable.btn_mine_setting);
            iewHolder.show_tv.setText(mList.get(0).getModuleName());
        } else if (mList.get(0).getType() == 1005) {
            iewHolder.form_icon.setImageResource(R.drawable.my_gold_bill);
            iewHolder.show_tv.setText(mList.get(0).getModuleName());
        } else {
            // Any type without a bundled drawable falls back to the entry's image, loading it
            // through BitmapManager and also recording the same address on the MySkinImageView
            // with setUrl.
            BitmapManager.loadPic(context, mList.get(0).getImg(), iewHolder.form_icon);
            iewHolder.form_icon.setUrl(mList.get(0).getImg());
            iewHolder.show_tv.setText(mList.get(0).getModuleName());
        }
        // The listener is replaced on every bind so a recycled holder reports the module of its
        // current row rather than one from an earlier bind.
        iewHolder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataSelectSkip != null) {
                    onDataSelectSkip.onSkipSelect(mList.get(0));
                }
            }
        });
        // Type 120 swaps right_icon for a switch whose checked state mirrors isTurnOn; both states
        // are set explicitly so a recycled switch never keeps a stale value.
        if (mList.get(0).getType() == 120) {
            iewHolder.swh_status.setVisibility(View.VISIBLE);
            iewHolder.right_icon.setVisibility(View.GONE);
            if (mList.get(0).isTurnOn()) {
                iewHolder.swh_status.setChecked(true);
            } else {
                iewHolder.swh_status.setChecked(false);
            }
        } else {
            iewHolder.swh_status.setVisibility(View.GONE);
            iewHolder.right_icon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same mapping as showData but for slot 1 and mList.get(1), so callers must pass at least two
     * entries.
     */
    private void showIView(ViewHolder iewHolder, final List<ModuleInfo> mList) {
        if (mList.get(1).getType() == 1000) {
            iewHolder.form_icon1.setImageResource(R.drawable.btn_ming_load);
            iewHolder.show_tv1.setText(mList.get(1).getModuleName());
        } else if (mList.get(1).getType() == 1001) {
            iewHolder.form_icon1.setImageResource(R.drawable.my_collect);
            iewHolder.show_tv1.setText(mList.get(1).getModuleName());
        } else if (mList.get(1).getType() == 1004) {
            iewHolder.form_icon1.setImageResource(R.drawable.btn_mine_setting);
            iewHolder.show_tv1.setText(mList.get(1).getModuleName());
        } else if (mList.get(1).getType() == 1005) {
            iewHolder.form_icon1.setImageResource(R.drawable.my_gold_bill);
            iewHolder.show_tv1.setText(mList.get(1).getModuleName());
        } else {
            BitmapManager.loadPic(context, mList.get(1).getImg(), iewHolder.form_icon1);
            iewHolder.form_icon1.setUrl(mList.get(1).getImg());
            iewHolder.show_tv1.setText(mList.get(1).getModuleName());
        }
        iewHolder.linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataSelectSkip != null) {
                    onDataSelectSkip.onSkipSelect(mList.get(1));
                }
            }
        });
        if (mList.get(1).getType() == 120) {
            iewHolder.swh_status1.setVisibility(View.VISIBLE);
            iewHolder.right_icon1.setVisibility(View.GONE);
            if (mList.get(1).isTurnOn()) {
                iewHolder.swh_status1.setChecked(true);
            } else {
                iewHolder.swh_status1.setChecked(false);
            }
        } else {
            iewHolder.swh_status1.setVisibility(View.GONE);
            iewHolder.right_icon1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same mapping for slot 2 and mList.get(2); only the size-3 branch calls it, since it needs
     * three entries.
     */
    private void showIView1(ViewHolder iewHolder, final List<ModuleInfo> mList) {
        if (mList.get(2).getType() == 1000) {

            iewHolder.form_icon2.setImageResource(R.drawable.btn_ming_load);
            iewHolder.show_tv2.setText(mList.get(2).getModuleName());
        } else if (mList.get(2).getType() == 1001) {
            iewHolder.form_icon2.setImageResource(R.drawable.my_collect);
            iewHolder.show_tv2.setText(mList.get(2).getModuleName());
        } else if (mList.get(2).getType() == 1004) {
            iewHolder.form_icon2.setImageResource(R.drawable.btn_mine_setting);
            iewHolder.show_tv2.setText(mList.get(2).getModuleName());
        } else if (mList.get(2).getType() == 1005) {
            iewHolder.form_icon2.setImageResource(R.drawable.my_gold_bill);
            iewHolder.show_tv2.setText(mList.get(2).getModuleName());
        } else {
            BitmapManager.loadPic(context, mList.get(2).getImg(), iewHolder.form_icon2);
            iewHolder.form_icon2.setUrl(mList.get(2).getImg());
            iewHolder.show_tv2.setText(mList.get(2).getModuleName());
        }
        iewHolder.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataSelectSkip != null) {
                    onDataSelectSkip.onSkipSelect(mList.get(2));
                }
            }
        });
        if (mList.get(2).getType() == 120) {
            iewHolder.swh_status2.setVisibility(View.VISIBLE);
            iewHolder.right_icon2.setVisibility(View.GONE);
            if (mList.get(2).isTurnOn()) {
                iewHolder.swh_status2.setChecked(true);
            } else {
                iewHolder.swh_status2.setChecked(false);
            }
        } else {
            iewHolder.swh_status2.setVisibility(View.GONE);
            iewHolder.right_icon2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Implemented by the host screen to act on the ModuleInfo of whichever slot was tapped.
     */
    public interface OnDataSelectSkip {
        void onSkipSelect(ModuleInfo item_data);
    }

}
