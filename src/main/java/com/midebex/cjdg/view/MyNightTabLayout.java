/*
 * Supplies a skinnable tab strip whose tabs carry inflated custom views, each with a title and, in
 * the badge layout, a red-dot view. The setUpTabBadge methods build those views and style them
 * from the current colours and bold flag, so setTextColor and setBold must be called before them.
 * initTab registers the selection listener, which notifies the optional OnTabSelectListener and
 * then restyles the tab through updateTabView. applySkin repaints the background with a night or
 * day colour chosen by ViewUtile.isDeepColor.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import skin.support.design.widget.SkinMaterialTabLayout;
import skin.support.widget.SkinCompatTextView;

public class MyNightTabLayout extends SkinMaterialTabLayout {

    /**
     * Optional callback; while null, selection changes only restyle the tab views.
     */
    private OnTabSelectListener onTabSelectListener;
    private Context context;
    /**
     * Red-dot views in the order setUpTabBadge created them, exposed so callers can show or hide
     * badges later.
     */
    private List<View> redPointList = new ArrayList<>();
    /**
     * When true, selected titles use the bold default typeface; unselected titles are always reset
     * to the plain one.
     */
    boolean bold = false;
    /**
     * Default colours are read from resources when the view is constructed; setTextColor replaces
     * them.
     */
    private int unSelectColor = getResources().getColor(R.color.c_dp_tab_un_select);
    private int selectColor = getResources().getColor(R.color.c_dp_tab_select);

    public MyNightTabLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MyNightTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyNightTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * Only views styled after this call pick up the new colours, because the setup and update
     * methods read these fields when they run.
     */
    public void setTextColor(int unSelectColor, int selectColor) {
        this.unSelectColor = unSelectColor;
        this.selectColor = selectColor;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    public void applySkin() {
        // The superclass skin is applied first, so this background colour wins over any background
        // it sets.
        super.applySkin();
        if (ViewUtile.isDeepColor()) {
            this.setBackgroundColor(getResources().getColor(R.color.window_back_ground_night));
        } else {
            this.setBackgroundColor(getResources().getColor(R.color.window_back_ground));
        }
    }

    public List<View> getRedPointList() {
        return redPointList;
    }

    /**
     * Replaces the list itself, so later setUpTabBadge calls append to the list passed here.
     */
    public void setRedPointList(List<View> redPointList) {
        this.redPointList = redPointList;
    }

    //监听Tab 选中状态，更新标题样式
    public void initTab() {
        // Each call registers one more listener, so calling initTab twice would restyle and notify
        // twice per event.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null == tab) {
                    return;
                }
                // The external callback runs before the tab view is restyled.
                if (null != onTabSelectListener) {
                    onTabSelectListener.onSelect(tab);
                }
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab) {
                    return;
                }
                if (null != onTabSelectListener) {
                    onTabSelectListener.onUnSelect(tab);
                }
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    public void setUpTabBadge(String name, int index, boolean showBadge) {
        // A default selected index of 0 means only the tab at index 0 gets the selected look.
        setUpTabBadge(name, index, showBadge, 0);
    }

    public void setUpTabBadge(String name, int index, boolean showBadge, int defSelectIndex) {

        // getTabAt returns null when index is outside the current tab range.
        TabLayout.Tab tab = getTabAt(index);

        // Any earlier custom view is hidden and removed before the new one is attached.
        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setVisibility(View.GONE);
            removeView(tab.getCustomView());
        }

        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_deppon, null);
        SkinCompatTextView title = (SkinCompatTextView) view.findViewById(R.id.title_tvs);

        title.setText(name);

        // Example: with defSelectIndex 0, index 0 gets selectColor at text_size_16, while index 2
        // gets unSelectColor at text_size_14.
        if (index == defSelectIndex) {
            title.setTextColor(selectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
            if (bold) {
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            title.setTextColor(unSelectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        }
        View redPoint = view.findViewById(R.id.red_point);
        // The dot is appended whatever showBadge is, so repeated calls for the same index add
        // another entry to the list.
        redPointList.add(redPoint);
        if (showBadge) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        tab.setCustomView(view);
    }

    /**
     * Uses the layout with an icon text view and always applies the selected style, sizing the
     * icon to match the title; no red dot is recorded.
     */
    public void setUpTabBadgeZero(String name, int index) {
        TabLayout.Tab tab = getTabAt(index);

        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setVisibility(View.GONE);
            removeView(tab.getCustomView());
        }

        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_deppon_zero, null);
        SkinCompatTextView title = (SkinCompatTextView) view.findViewById(R.id.title_tvs);
        IconTextView iconTv = (IconTextView) view.findViewById(R.id.icon_text_view);
        title.setText(name);
        title.setTextColor(selectColor);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
        if (bold) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        iconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
        tab.setCustomView(view);
    }

    /**
     * Same selected styling as setUpTabBadgeZero but with the plain badge layout, and its red dot
     * is not added to redPointList.
     */
    public void setUpTabBadgeZero2(String name, int index) {

        TabLayout.Tab tab = getTabAt(index);

        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setVisibility(View.GONE);
            removeView(tab.getCustomView());
        }

        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_deppon, null);
        SkinCompatTextView title = (SkinCompatTextView) view.findViewById(R.id.title_tvs);
        title.setText(name);
        title.setTextColor(selectColor);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
        if (bold) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tab.setCustomView(view);
    }

    //更新Tab 标题颜色、字号和字体
    public void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        // Tabs without a custom view are left untouched.
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView title = (TextView) view.findViewById(R.id.title_tvs);

        // Null for views inflated from tab_item_deppon, hence the checks before sizing the icon.
        IconTextView iconTv = (IconTextView) view.findViewById(R.id.icon_text_view);
        if (isSelect) {
            title.setTextColor(selectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
            if (iconTv != null) {
                iconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_16));
            }
            if (bold) {
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            title.setTextColor(unSelectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
            if (iconTv != null) {
                iconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
            }
            // Clearing the typeface here undoes the bold applied on selection.
            title.setTypeface(Typeface.DEFAULT);
        }

    }

    public interface OnTabSelectListener {
        void onSelect(TabLayout.Tab tab);

        void onUnSelect(TabLayout.Tab tab);
    }

}
