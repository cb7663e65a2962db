/*
 * Shows an array of values as tappable chips where at most one can be checked. Each value is
 * wrapped in a TypeModel with a check flag. Tapping a chip checks it and unchecks all others, or
 * unchecks it if it was already checked. The adapter then redraws and reports serviceCode, the
 * position and the new state to the listener.
 */
package com.midebex.cjdg.display;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IOnItemclicklistener;

import java.util.ArrayList;
import java.util.List;

public class AdapterDisplaySearchEdit extends BaseAdapter implements View.OnClickListener {

    private List<TypeModel> listdata;

    private Context context;



    public void setOnItemclicklistener(IOnItemclicklistener onItemclicklistener) {
        this.onItemOnclicklistener = onItemclicklistener;
    }

    private IOnItemclicklistener onItemOnclicklistener;

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Passed back unchanged with every click. It stays 0 until setServiceCode is called.
     */
    private int serviceCode;

    /**
     * A null array gives an empty list, so getCount returns 0.
     */
    public AdapterDisplaySearchEdit(Object[] listdata, Context context){
        bindData(listdata);
        this.context = context;
    }

    @Override
    public int getCount() {
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // Inflated without a parent; the holder is kept in the row's tag so reused rows skip
            // the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gold_set,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        TypeModel typeModel = listdata.get(position);
        // Adding "" turns any value into text, so a null value is shown as "null".
        holder.gold_num.setText(typeModel.getObject()+"");
        // Both branches set the background and the text color, because a reused row may carry the
        // other state.
        if(typeModel.ischeck()){
            holder.gold_num.setBackgroundResource(R.drawable.shap_ed_bg_select);
            holder.gold_num.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.gold_num.setBackgroundResource(R.drawable.shap_ed_bg);
            holder.gold_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
        }
        // The chip's own tag holds its position, while the row's tag holds the ViewHolder, so the
        // two tags do not clash. onClick reads the position back from the chip.
        holder.gold_num.setOnClickListener(this);
        holder.gold_num.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.gold_num){
            int position = (int)view.getTag();
            initCheckState(position);
            // ischeck is read after the toggle, so the listener receives the new state.
            notifyDataSetChanged();


            if(onItemOnclicklistener != null){
                onItemOnclicklistener.onItemclick(serviceCode,position,listdata.get(position).ischeck);
            }
        }
    }

    /**
     * Walks every item, clears all but the tapped one and flips the tapped one. With three items
     * and item 1 checked, tapping 1 leaves none checked, and tapping 2 leaves only 2 checked.
     */
    private void initCheckState(int position) {
        for(int i =0;i<listdata.size();i++){
            if(i != position){
                listdata.get(i).setIscheck(false);
            }else if(i == position){
                if(listdata.get(i).ischeck()){
                    listdata.get(i).setIscheck(false);
                }else{
                    listdata.get(i).setIscheck(true);
                }

            }
        }
    }

    /**
     * 绑定数据
     * @param listdata
     */
    private void bindData(Object[] listdata) {
        // Each call starts a fresh list with every item unchecked.
        this.listdata = new ArrayList<>();
        if(listdata == null){
            return;
        }
        for(int i=0;i<listdata.length;i++){
            TypeModel model = new TypeModel();
            model.setIscheck(false);
            model.setObject(listdata[i]);
            this.listdata.add(model);
        }
    }


    public class ViewHolder{

        TextView gold_num;
        LinearLayout item_linear;
        ViewHolder(View view){
            gold_num = (TextView) view.findViewById(R.id.gold_num);
            item_linear = (LinearLayout) view.findViewById(R.id.item_linear);
        }
    }

    private class TypeModel{
        private boolean ischeck;
        private Object object;

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {

            this.ischeck = ischeck;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }
}
