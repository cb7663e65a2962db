/*
 * Supplies the custom view for a menu item: an icon plus a badge image, sized as a square of the
 * action bar's default height. The icon and the click listener are read only when
 * onCreateActionView builds the view, so setIcon and setOnClickListener must be called before
 * that. After the view exists, dismissTv hides or shows the badge.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.core.view.ActionProvider;

import com.midebex.cjdg.R;

public class BadgeReadPointProvider extends ActionProvider {

    private ImageView mIvIcon;
    private ImageView mTvBadge;
    private View.OnClickListener onClickListener;
    private int icon;
    private RelativeLayout msg_rel;

    public BadgeReadPointProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size,size);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.menu_badge_read_point, null, false);
        root.setLayoutParams(params);

        mIvIcon = (ImageView) root.findViewById(R.id.iv_icon);
        mTvBadge = (ImageView) root.findViewById(R.id.tv_badge);
        msg_rel = (RelativeLayout) root.findViewById(R.id.msg_rel);
        // The listener goes on the whole msg_rel layout, so a tap anywhere in it triggers the
        // click, not just a tap on the icon.
        msg_rel.setOnClickListener(onClickListener);

        mIvIcon.setImageResource(icon);

        return root;
    }

    /**
     * resid is ignored; only the listener is kept, for the next time the view is created.
     */
    public void setOnClickListener(int resid, View.OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    public void setIcon(@DrawableRes int resId) {
        icon = resId;
    }

    /**
     * true hides the badge and false shows it; before the view has been created, the call does
     * nothing.
     */
    public void dismissTv(boolean isAdd) {
        if (mTvBadge != null) {
            if (isAdd) {
                mTvBadge.setVisibility(View.GONE);
            } else {
                mTvBadge.setVisibility(View.VISIBLE);
            }
        }
    }
}
