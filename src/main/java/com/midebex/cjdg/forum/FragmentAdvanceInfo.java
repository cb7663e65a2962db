/*
 * Shows two optional detail sections from a parcelable passed in the arguments under "info": an
 * OrgInfo section and an OtherInfo section, each a vertical list with a title. initView reads the
 * argument and fills or hides each section, and it hides the whole block when the argument is
 * absent; lazyLoad does nothing. A private LinearLayoutManager subclass works out its own size by
 * adding up measured children along its orientation.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentAdvanceInfo extends BaseFragment {

    @ViewInject(id = R.id.list_organtion_info)
    WrapRecyclerView list_organtion_info;

    @ViewInject(id = R.id.list_advance_info)
    WrapRecyclerView list_advance_info;

    @ViewInject(id = R.id.ll_1)
    LinearLayout ll_1;

    @ViewInject(id = R.id.ll_advance_info)
    LinearLayout ll_advance_info;

    @ViewInject(id = R.id.ll_organiztion_info)
    LinearLayout ll_organiztion_info;

    @ViewInject(id = R.id.tv1_org_name)
    TextView tv1_org_name;

    @ViewInject(id = R.id.tv_advance_name)
    TextView tv_advance_name;

    private OnSelfShopDetailsInfo info;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advanceinfo_onself_shop, null, false);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        info = getArguments().getParcelable("info");
        if (info != null) {
            OnSelfShopDetailsInfo.OrgInfo orgInfo = info.getOrgInfo();
            OnSelfShopDetailsInfo.OtherInfo otherInfo = info.getOtherInfo();
            // Each section is hidden on its own when its part is null, so either one can show
            // alone.
            if (orgInfo != null) {
                list_organtion_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                AdapterOnselfShopDetails adapterOnselfShopDetails = new AdapterOnselfShopDetails(getActivity(), orgInfo.getDetail());
                tv1_org_name.setText(orgInfo.getTitle());
                list_organtion_info.setAdapter(adapterOnselfShopDetails);
            } else {
                ll_organiztion_info.setVisibility(View.GONE);
            }
            if (otherInfo != null) {
                list_advance_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                AdapterOnselfAdvanceShopDetails adapterOnselfAdvanceShopDetails = new AdapterOnselfAdvanceShopDetails(getActivity(), otherInfo.getDetail());
                tv_advance_name.setText(otherInfo.getTitle());
                list_advance_info.setAdapter(adapterOnselfAdvanceShopDetails);
            } else {
                ll_advance_info.setVisibility(View.GONE);
            }
        } else {
            ll_1.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the list to its content: the total of child extents along the scroll axis and the
     * first child's extent across it, unless the parent fixes a dimension exactly.
     */
    private class layoutManager extends LinearLayoutManager {
        /**
         * Reused buffer holding the last measured child width at [0] and height at [1], margins
         * included.
         */
        private int[] mMeasuredDimension = new int[2];

        public layoutManager(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;

            // For example, vertical with three measurements of 200 by 100 px gives width 200 and
            // height 300; horizontal with the same gives width 600 and height 100.
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                measureScrapChild(recycler, i,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
                if (getOrientation() == HORIZONTAL) {
                    width = width + mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    height = height + mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
            // EXACTLY replaces the summed size with the parent's size and falls through to the
            // empty cases; AT_MOST and UNSPECIFIED keep the summed size as it is.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }
            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }
            setMeasuredDimension(width, height);
        }

        /**
         * Takes a view from the recycler, measures it under the given specs minus padding and its
         * own layout params, then hands it back with recycleView.
         */
        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                       int heightSpec, int[] measuredDimension) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are added so the totals in onMeasure cover the space each child
                    // takes, not just its content.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // On an exception the array is left unchanged, so onMeasure adds the previous
                // child's values again, or zeros on the first call.
                e.printStackTrace();
            }
        }
    }
}
