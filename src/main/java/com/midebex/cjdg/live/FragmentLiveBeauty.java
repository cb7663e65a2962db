/*
 * Lists three beauty adjustments (smoothing, whitening and rosiness), each with a seek bar, and
 * sends slider changes to the host activity's TXBeautyManager. initData fills the list with codes
 * 1 to 3 before the adapter is built. The slider callback maps each row's code to the matching
 * setter and saves the new progress on the row. The host must be ActivityAnchorRoomDetails,
 * because the callback casts to it.
 */
package com.midebex.cjdg.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 美颜
 */
public class FragmentLiveBeauty extends BaseFragment {
    List<LiveBeautyLever> list = new ArrayList<>();
    @ViewInject(id = R.id.recycler)
    WrapRecyclerView recyclerView;
    @ViewInject(id = R.id.switch_beauty, click = "onClick")
    Switch switch_beauty;
    private TXBeautyManager txBeautyManager;

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_live_beauty, null);
    }

    @Override
    protected void initView(View view) {
        initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterLiveBeauty adapter = new AdapterLiveBeauty(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setSeekBarChangeListener(new OnSeekBarListener() {
            @Override
            public void seekBarChageListern(int position, SeekBar seekBar) {
                // While the switch is checked, slider changes are dropped: nothing is sent, and
                // the row's saved level stays as it was.
                if(switch_beauty.isChecked()){
                    return;
                }
                // The manager is fetched from the host on every change, not cached once.
                txBeautyManager = ( (ActivityAnchorRoomDetails) getActivity()).getBeautyManager();
                LiveBeautyLever bean=list.get(position);
                // Progress goes to the manager unchanged. For example, row 1 has code 2, so
                // progress 40 calls setWhitenessLevel(40). A code outside 1 to 3 sends nothing but
                // still stores the progress.
                if(bean.getCode()==1){
                    txBeautyManager.setBeautyLevel(seekBar.getProgress());
                }else if(bean.getCode()==2){
                    txBeautyManager.setWhitenessLevel(seekBar.getProgress());
                }else if(bean.getCode()==3){
                    txBeautyManager.setRuddyLevel(seekBar.getProgress());
                }
                bean.setLever(seekBar.getProgress());
            }
        });
    }

    private void initData() {
        //美颜，美白，红润
        LiveBeautyLever bean1 = new LiveBeautyLever();
        bean1.setName("美颜");
        bean1.setCode(1);
        LiveBeautyLever bean2 = new LiveBeautyLever();
        bean2.setName("美白");
        bean2.setCode(2);
        LiveBeautyLever bean3 = new LiveBeautyLever();
        bean3.setName("红润");
        bean3.setCode(3);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
    }
    @Override
    protected void lazyLoad() {

    }
}
