/*
 * Turns a list of CheckInInfo.BaseCheckInfo entries into check-in day cells. Each bind labels the
 * day relative to today and picks a state text and a background from the entry's signed,
 * supplementary and clickable flags. It also wires a tap that is passed on only for clickable
 * entries. Binding today's entry rewrites that entry's flags in the shared list, so later binds
 * and tap checks see it as signed and not clickable.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterCheckState extends RecyclerView.Adapter<AdapterCheckState.Viewhold> {

    private Context context;
    private List<CheckInInfo.BaseCheckInfo> list;

    /**
     * Receives the tapped position; while it is null, taps are ignored.
     */
    private LikeClick likeClick;

    public void setItemClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public AdapterCheckState(Context context, List<CheckInInfo.BaseCheckInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Viewhold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_check_in_state, null);
        return new Viewhold(view);
    }

    @Override
    public void onBindViewHolder(Viewhold holder, final int position) {

        final CheckInInfo.BaseCheckInfo baseCheckInfo = list.get(position);

        Date nowDate = new Date(System.currentTimeMillis());
        SimpleDateFormat allDate = new SimpleDateFormat("yyyy-MM-dd");

        String state = "";
        String data = "";
        int resource = 0;
        String pastDay = baseCheckInfo.getPastDay();

        try {

            Date theDayDate = allDate.parse(pastDay);
            SimpleDateFormat theDay = new SimpleDateFormat("MM-dd");

            //按自然日计算与今天相差的天数
            Date todayDate = allDate.parse(allDate.format(nowDate));
            // Parsing today's formatted date gives today's midnight, so both dates are day starts.
            // Dividing by 86400000.0 and rounding lets a 23- or 25-hour daylight-saving day still
            // count as one: 82800000 ms gives 0.96, which rounds to 1 and is labelled yesterday.
            int result = (int) Math.round((todayDate.getTime() - theDayDate.getTime()) / 86400000.0);

            if (result == 0) {
                //今天
                data = TextUtil.getContent(context, R.string.today);

                // Today's entry is set to signed, not supplementary and not clickable before the
                // state is chosen below. It therefore shows the already-signed background with the
                // check-in text, and taps on it are never forwarded.
                baseCheckInfo.setIsSigin(1);
                baseCheckInfo.setIsSuppleSigin(0);
                baseCheckInfo.setClickAble(false);
            } else if (result == 1) {
                //昨天
                data = TextUtil.getContent(context, R.string.yesterday);
            } else {
                // Any other difference, past or future, shows the day in MM-dd form; for example,
                // an entry two days back gives result 2 and lands here.
                data = theDay.format(theDayDate);
            }
            holder.tv_data.setText(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // A signed entry shows the replenished text when the sign was supplementary and the
        // check-in text otherwise. An unsigned entry always shows the can-replenish text and gets
        // the usable background only while it is clickable.
        if (baseCheckInfo.getIsSigin() == 1) {

            if (baseCheckInfo.getIsSuppleSigin() == 1) {
                state = TextUtil.getContent(context, R.string.replenished);
            } else {
                state = TextUtil.getContent(context, R.string.check_in);
            }

            resource = R.drawable.check_in_is_already;

        } else {

            state = TextUtil.getContent(context, R.string.can_replenished);
            if (baseCheckInfo.isClickAble()) {
                resource = R.drawable.check_in_can_use;
            } else {
                resource = R.drawable.check_in_no_check;
            }
        }

        holder.rl_item.setBackgroundResource(resource);
        holder.tv_state.setText(state);

        //设置点击需要满足的条件
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clickable flag is read at tap time, while the position is the one captured
                // when this row was bound.
                if (likeClick != null && baseCheckInfo.isClickAble()) {
                    likeClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class Viewhold extends RecyclerView.ViewHolder {

        private TextView tv_data;
        private TextView tv_state;
        private LinearLayout ll_item;
        private RelativeLayout rl_item;

        public Viewhold(View itemView) {
            super(itemView);

            tv_data = (TextView) itemView.findViewById(R.id.tv_data);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);

            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }
    }
}
