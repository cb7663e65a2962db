/*
 * Lists beauty settings as rows with a name and a seek bar, and applies each row's stored level to
 * the TXBeautyManager of the hosting ActivityAnchorRoomDetails whenever the row is bound.
 * Releasing a seek bar is reported, with the row position and the bar, to an optional
 * OnSeekBarListener; this adapter does not itself write the bar's value back to the bean.
 */
package com.midebex.cjdg.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播间美颜适配器
 */
public class AdapterLiveBeauty extends RecyclerView.Adapter<AdapterLiveBeauty.ViewHolder> {


    private Context context;
    private List<LiveBeautyLever> list;
    /**
     * May stay null; the touch callback checks it before calling.
     */
    private OnSeekBarListener seekBarChangeListener;

    public void setSeekBarChangeListener(OnSeekBarListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    private TXBeautyManager txBeautyManager;
    /**
     * Beans bound at least once, compared by the bean's own equality; it keeps the default level
     * from overwriting a stored level on later binds.
     */
    private final Set<LiveBeautyLever> shown = new HashSet<>();
    public AdapterLiveBeauty(Context context, List<LiveBeautyLever> list) {
        this.context = context;
        this.list = list;
        // The context must be an ActivityAnchorRoomDetails, or this cast throws
        // ClassCastException; the beauty manager is read once here and reused for every bind.
        ActivityAnchorRoomDetails activityAnchorRoomDetails=(ActivityAnchorRoomDetails)context;
        txBeautyManager=activityAnchorRoomDetails.getBeautyManager();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_live_beauty,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LiveBeautyLever bean=list.get(position);
        holder.beauty_name.setText(bean.getName());
        // The first bind of a bean sets it to level 5; later binds keep its stored level. Codes 1,
        // 2 and 3 push that level to beauty, whiteness and ruddy respectively; other codes only
        // show a name.
        if (shown.add(bean)) {
            bean.setLever(5);
        }
        // Example: a code 2 bean bound for the first time gets level 5, the bar shows 5 and
        // setWhitenessLevel(5) runs; bound again after scrolling, it shows and applies whatever
        // level it then holds.
        holder.seekbarThird.setProgress(bean.getLever());
        if (bean.getCode()==1) {
            txBeautyManager.setBeautyLevel(bean.getLever());
        }else if(bean.getCode()==2){
            txBeautyManager.setWhitenessLevel(bean.getLever());
        }else if(bean.getCode()==3){
            txBeautyManager.setRuddyLevel(bean.getLever());
        }
        // A new listener is set on every bind because holders are reused; only the end of a drag
        // is reported, once per touch, with the position captured at bind time.
        holder.seekbarThird.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarChangeListener!=null){
                    seekBarChangeListener.seekBarChageListern(position,seekBar);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView beauty_name;
        SeekBar seekbarThird;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            beauty_name=itemView.findViewById(R.id.beauty_name);
            seekbarThird=itemView.findViewById(R.id.seekbarThird);
        }
    }
}
