/*
 * Extends the IjkVideoView player with a network check that runs before playback. On a mobile
 * network, unless mobile play is allowed globally, it shows a confirm dialog and pauses. The
 * static currentMobileTime records the last confirmation and is shared by every instance, so one
 * confirmation silences the prompt in all of them for 30 minutes. With no connection it shows a
 * toast instead.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class MyIjkVideoView extends IjkVideoView {
    private static long currentMobileTime;

    public MyIjkVideoView(@NonNull Context context) {
        super(context);
    }

    public MyIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // network type NETWORK_MOBILE: mobile network; 0 and NETWORK_CLOSED: not connected
    @Override
    protected boolean checkNetwork() {
        // currentMobileTime starts at 0, so until the first confirmation the gap is huge and this
        // is true.
        boolean thirtyTime = getDistanceTime() >= 30;
        if (PlayerUtils.getNetworkType(getContext()) == PlayerUtils.NETWORK_MOBILE && !IS_PLAY_ON_MOBILE_NETWORK) {
            if (thirtyTime) {
                showMobile();
            }
            // For example, confirming 10 minutes ago gives 10, so this returns false with no
            // dialog; at 30 minutes or more the dialog appears again and true is returned.
            return thirtyTime;
        }
        // Any connected type reaches here, including mobile when IS_PLAY_ON_MOBILE_NETWORK is set,
        // and returns false.
        if (PlayerUtils.getNetworkType(getContext()) != PlayerUtils.NETWORK_CLOSED && PlayerUtils.getNetworkType(getContext()) != 0) {
            return false;
        }
        ToastUtil.toast(getContext(),"网络未连接");
        return true;
    }
    //获取当前时间与currentMobileTime 相差的分钟数
    private int getDistanceTime() {
        long diff = System.currentTimeMillis() - currentMobileTime;
        // The difference is cut down to whole minutes, so 59 seconds counts as 0.
        return (int) (diff / (1000 * 60));
    }
    private void showMobile(){
        new ConfirmDialog(getContext(), "当前为移动网络会产生数据流量确定要继续？", true, new DialogClickImp() {
            @Override
            public void onBtClick(int which) {
                // Only BT_CLICK records the confirmation time and resumes playback.
                if (which == ConfirmDialog.BT_CLICK) {
                    currentMobileTime=System.currentTimeMillis();
                    MyIjkVideoView.this.start();
                }
            }
        }).show();
        // The player is paused while the dialog waits for an answer; any exception from pause is
        // swallowed so the dialog stays shown.
        try {
            pause();
        }catch (Exception e){}
    }
}
