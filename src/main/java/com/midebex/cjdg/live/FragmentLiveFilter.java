/*
 * Shows seventeen filter thumbnails in a two-column grid and applies the tapped filter to the live
 * push stream of the host ActivityAnchorRoomDetails. initView fills the list, gets the beauty
 * manager from the host and attaches a click handler that passes the tapped position to setFilter.
 * setFilter turns the position into a lookup bitmap through getFilterBitmapByIndex, records it in
 * BeautyParams and hands it to the pusher's setFilter. The list order in initData and the switch
 * cases must stay aligned, because the position is the only link between them.
 */
package com.midebex.cjdg.live;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 滤镜
 */
public class FragmentLiveFilter extends BaseFragment {
    private List<LiveBeautyLever> list = new ArrayList<>();
    /**
     * Holds the last applied bitmap and index; only setFilter writes it.
     */
    private BeautyParams mBeautyParams;
    @ViewInject(id = R.id.recycler)
    WrapRecyclerView recyclerView;
    /**
     * Fetched in initView; the filter path itself goes through getTxLivePush instead.
     */
    private TXBeautyManager txBeautyManager;

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_live_filter, null);
    }

    @Override
    protected void initView(View view) {
        initData();
        txBeautyManager = ((ActivityAnchorRoomDetails) getActivity()).getBeautyManager();
        mBeautyParams = new BeautyParams();

        AdapterLiveFilter adapter = new AdapterLiveFilter(getActivity(), list);
        // Two columns here, where the sibling effect fragments use four.
        TextUtil.recyclerViewInitGride(recyclerView, adapter, getActivity(), 2);
        adapter.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                setFilter(position);
            }
        });
    }

    /**
     * Position in this list is the filter index. 0 is "无", and 1 to 16 match the switch cases in
     * getFilterBitmapByIndex; for example, tapping "怀旧" at position 6 loads filter_huaijiu.
     */
    private void initData() {
        LiveBeautyLever bean0 = new LiveBeautyLever("无", 3, R.drawable.ic_effect_non);
        list.add(bean0);
        LiveBeautyLever bean1 = new LiveBeautyLever("白兰", 3, R.drawable.bailan);
        list.add(bean1);
        LiveBeautyLever bean2 = new LiveBeautyLever("超脱", 3, R.drawable.chaotuo);
        list.add(bean2);
        LiveBeautyLever bean3 = new LiveBeautyLever("纯真", 3, R.drawable.chunzhen);
        list.add(bean3);
        LiveBeautyLever bean4 = new LiveBeautyLever("粉嫩", 3, R.drawable.fennen);
        list.add(bean4);
        LiveBeautyLever bean5 = new LiveBeautyLever("美白", 3, R.drawable.fwhite);
        list.add(bean5);
        LiveBeautyLever bean6 = new LiveBeautyLever("怀旧", 3, R.drawable.huaijiu);
        list.add(bean6);
        LiveBeautyLever bean7 = new LiveBeautyLever("蓝调", 3, R.drawable.landiao);
        list.add(bean7);
        LiveBeautyLever bean8 = new LiveBeautyLever("烂漫", 3, R.drawable.langman);
        list.add(bean8);
        LiveBeautyLever bean9 = new LiveBeautyLever("清凉", 3, R.drawable.qingliang);
        list.add(bean9);
        LiveBeautyLever bean10 = new LiveBeautyLever("清新", 3, R.drawable.qingxin);
        list.add(bean10);
        LiveBeautyLever bean11 = new LiveBeautyLever("日系", 3, R.drawable.rixi);
        list.add(bean11);
        LiveBeautyLever bean12 = new LiveBeautyLever("唯美", 3, R.drawable.weimei);
        list.add(bean12);
        LiveBeautyLever bean13 = new LiveBeautyLever("香氛", 3, R.drawable.xiangfen);
        list.add(bean13);
        LiveBeautyLever bean14 = new LiveBeautyLever("樱红", 3, R.drawable.yinghong);
        list.add(bean14);
        LiveBeautyLever bean15 = new LiveBeautyLever("元气", 3, R.drawable.yuanqi);
        list.add(bean15);
        LiveBeautyLever bean16 = new LiveBeautyLever("云裳", 3, R.drawable.yunshang);
        list.add(bean16);
    }

    /**
     * For position 0, or any index outside 1 to 16, the bitmap is null, and that null is stored
     * and passed to the pusher as is.
     */
    private void setFilter(int mFilterIndex) {
        Bitmap bmp = getFilterBitmapByIndex(mFilterIndex);
        mBeautyParams.mFilterBmp = bmp;
        mBeautyParams.mFilterIndex = mFilterIndex;
        ((ActivityAnchorRoomDetails) getActivity()).getTxLivePush().setFilter(bmp);
    }

    /**
     * Maps an index to its lookup drawable and decodes a new bitmap on every call. Any index
     * outside 1 to 16, including 0 and negatives, falls through to default and returns null.
     */
    public Bitmap getFilterBitmapByIndex(int filterIndex) {
        Bitmap bmp = null;
        switch (filterIndex) {
            case 1:
                bmp = decodeResource(getResources(), R.drawable.filter_bailan);
                break;
            case 2:
                bmp = decodeResource(getResources(), R.drawable.filter_chaotuo);
                break;
            case 3:
                bmp = decodeResource(getResources(), R.drawable.filter_chunzhen);
                break;
            case 4:
                bmp = decodeResource(getResources(), R.drawable.filter_fennen);
                break;
            case 5:
                bmp = decodeResource(getResources(), R.drawable.filter_white);
                break;
            case 6:
                bmp = decodeResource(getResources(), R.drawable.filter_huaijiu);
                break;
            case 7:
                bmp = decodeResource(getResources(), R.drawable.filter_landiao);
                break;
            case 8:
                bmp = decodeResource(getResources(), R.drawable.filter_langman);
                break;
            case 9:
                bmp = decodeResource(getResources(), R.drawable.filter_qingliang);
                break;
            case 10:
                bmp = decodeResource(getResources(), R.drawable.filter_qingxin);
                break;
            case 11:
                bmp = decodeResource(getResources(), R.drawable.filter_rixi);
                break;
            case 12:
                bmp = decodeResource(getResources(), R.drawable.filter_weimei);
                break;
            case 13:
                bmp = decodeResource(getResources(), R.drawable.filter_xiangfen);
                break;
            case 14:
                bmp = decodeResource(getResources(), R.drawable.filter_yinghong);
                break;
            case 15:
                bmp = decodeResource(getResources(), R.drawable.filter_yuanqi);
                break;
            case 16:
                bmp = decodeResource(getResources(), R.drawable.filter_yunshang);
                break;
            default:
                break;
        }
        return bmp;
    }
    /**
     * Decodes a drawable at its own resource density instead of scaling it to the screen. Opening
     * the raw resource fills value with the density of the folder the drawable came from, and the
     * stream is closed unread. inTargetDensity is then set to that density, which equals the
     * source density decodeResource applies, so no scaling happens. A 512-pixel-wide image from a
     * 320 dpi folder stays 512 wide on a 480 dpi screen instead of becoming 768.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        InputStream is = resources.openRawResource(id, value);
        try {
            is.close();
        } catch (IOException e) {
            // The density is already in value; nothing else is read from the stream.
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
    @Override
    protected void lazyLoad() {
    }
}
