/*
 * Shows a live room's name, description, creation time and cover image, taken from a
 * LiveRoomListInfo parcelable passed in the fragment arguments under the key "info".
 */
package com.midebex.cjdg.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 直播间简介
 */
public class FragmentLiveRoomIntroduction extends BaseFragment {
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_date)
    TextView tv_date;
    @ViewInject(id = R.id.iv_icon)
    ImageView iv_icon;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introduction, null);
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be set; a missing "info" entry leaves all four views as inflated.
        LiveRoomListInfo info = getArguments().getParcelable("info");
        if (info != null) {
            tv_date.setText(info.getCreateTime());
            tv_desc.setText(info.getRoomDesc());
            tv_name.setText(info.getRoomName());
            // The cover image is loaded through BitmapManager into iv_icon, using the activity as
            // context.
            BitmapManager.loadImage(getActivity(), info.getCoverPic(), iv_icon);
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
