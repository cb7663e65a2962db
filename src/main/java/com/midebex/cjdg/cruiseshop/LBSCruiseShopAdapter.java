/*
 * Shows a list of LBSShopInfo records as RecyclerView rows with name, address, formatted distance
 * and a selection indicator, and lets the user pick one. onBindViewHolder reads each record's
 * select flag to choose icons and hides the distance when it equals "0". A click on a row clears
 * the select flag on every record in the list, sets it on the clicked one and passes that record
 * to the optional listener. The constructor keeps the caller's list reference, so flag changes
 * land in the caller's own objects.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LBSShopInfo;
import com.midebex.cjdg.util.CommonUtils;

import java.util.List;

public class LBSCruiseShopAdapter extends RecyclerView.Adapter<LBSCruiseShopAdapter.LBSShopViewHolder>{
    /**
     * Backing data; may be null, in which case getItemCount reports zero rows and nothing is
     * bound.
     */
    private List<LBSShopInfo> list;
    private Context context;
    /**
     * Optional; when it is unset, clicks still change the selection flags but no one is notified.
     */
    private ILBSShopSelectListener ilbsShopSelectListener;

    public void setIlbsShopSelectListener(ILBSShopSelectListener ilbsShopSelectListener){
        this.ilbsShopSelectListener=ilbsShopSelectListener;
    }
    public LBSCruiseShopAdapter(List<LBSShopInfo> list, Context context){
        this.list=list;
        this.context=context;
    }
    @Override
    public LBSShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LBSShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lbs_shop_view,null));
    }

    @Override
    public void onBindViewHolder(LBSShopViewHolder holder, int position) {
        final LBSShopInfo shopNameInfo=list.get(position);
        holder.shop_name.setText(shopNameInfo.getOrgName());
        // INVISIBLE keeps the view's space in the layout, so a row whose distance is "0" keeps the
        // same shape as the others; the text is still set below either way.
        if("0".equals(shopNameInfo.getDistance())){
            holder.distance.setVisibility(View.INVISIBLE);
        }else{
            holder.distance.setVisibility(View.VISIBLE);
        }
        holder.distance.setText(CommonUtils.distanceFormat(shopNameInfo.getDistance()));
        holder.address.setText(shopNameInfo.getOrgLoc());
        // Both icons change together, so a bound row shows either the selected pair or the
        // unselected pair, never a mix.
        if(shopNameInfo.isSelect()){
            holder.location_select_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lbs_shop_select));
            holder.location_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lbs_shop_location_select));
        }else if(!shopNameInfo.isSelect()){
            holder.location_select_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_que_option_unselect));
            holder.location_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lbs_shop_location));
        }
        // The click listener is replaced on every bind, so a recycled holder acts on the record
        // now at its position, captured here as the final shopNameInfo.
        holder.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all flags before setting one leaves exactly one selected record; for
                // example, clicking row 2 after row 0 turns row 0 off and row 2 on.
                initSelectState();
                shopNameInfo.setSelect(true);
                if(ilbsShopSelectListener!=null){
                    ilbsShopSelectListener.onSelectLBSShop(shopNameInfo);
                }
            }
        });
    }

    /**
     * Loops over the list without a null check, which holds because rows, and so clicks, exist
     * only when getItemCount is above zero.
     */
    private void initSelectState(){
        for(int i=0;i<list.size();i++){
            list.get(i).setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class LBSShopViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout select_view;
        private ImageView location_select_icon;
        private TextView shop_name;
        private TextView address;
        private ImageView location_icon;
        private TextView distance;
        private RelativeLayout select_shop;
        public LBSShopViewHolder(View itemView) {
            super(itemView);
            select_view=(RelativeLayout)itemView.findViewById(R.id.select_view);
            location_select_icon=(ImageView)itemView.findViewById(R.id.location_select_icon);
            shop_name=(TextView)itemView.findViewById(R.id.shop_name);
            address=(TextView)itemView.findViewById(R.id.address);
            location_icon=(ImageView)itemView.findViewById(R.id.location_icon);
            distance=(TextView)itemView.findViewById(R.id.distance);
            select_shop=(RelativeLayout)itemView.findViewById(R.id.select_shop);
        }
    }
    /**
     * Receives the record the user just picked, whose select flag is already true when it arrives.
     */
    public interface ILBSShopSelectListener{
        void onSelectLBSShop(LBSShopInfo lbsShopInfo);
    }
}
