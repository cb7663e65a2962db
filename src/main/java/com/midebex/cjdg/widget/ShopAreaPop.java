/*
 * Bottom dialog with a grid of checkable shop areas, a select-all box and an OK button. Each
 * ShopAreaInfo's ischeck flag decides its box, and selectResult mirrors the checked items keyed by
 * paramId; onClick, selectAllItem and onTouchEvent update both together. The view and listeners
 * are created in the constructor and only attached in onCreate. The chosen names reach
 * IAreaNameCallback through AreaNameCallback, either when OK is pressed or when an unconsumed
 * touch resets everything.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ShopAreaInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 门店区域选择弹窗
 */
public class ShopAreaPop extends Dialog implements View.OnClickListener{

    private Context context;
    private View contentView;

    private GridView listView;
    private Button select_ok;
    private CheckBox allSelectbtn;

    private MyAdapter myAdapter;
    private List<ShopAreaInfo> shopAreaInfoList = new ArrayList<>();
    /**
     * Checked areas keyed by paramId; areas that share a paramId occupy one entry, so the count
     * can fall below the number of checked items.
     */
    private Map<String , ShopAreaInfo> selectResult = new HashMap<>();
    private IAreaNameCallback iAreaNameCallback;

    public void setiAreaNameCallback(IAreaNameCallback iAreaNameCallback) {
        this.iAreaNameCallback = iAreaNameCallback;
    }

    public void setShopAreaInfoList(List<ShopAreaInfo> shopAreaInfoList) {
        this.shopAreaInfoList = shopAreaInfoList;
    }

    /**
     * Returns the live map, so the caller sees any later changes.
     */
    public Map<String, ShopAreaInfo> getSelectResult() {
        return selectResult;
    }

    public ShopAreaPop(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
        intiListener();

    }

    public ShopAreaPop(Context context) {
        this(context, R.style.area_select);
    }

    /**
     * Called from the constructor, so the views exist before show() and before any listener runs.
     */
    private void initView(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_pop_shop_area, null);
        select_ok = (Button) contentView.findViewById(R.id.select_ok);
        allSelectbtn = (CheckBox) contentView.findViewById(R.id.all_select_btn);
        listView = (GridView) contentView.findViewById(R.id.list_view);
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);

    }

    private void intiListener(){

        allSelectbtn.setOnClickListener(this);
        // OK reports the current selection first, then dismisses.
        select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaNameCallback();
                ShopAreaPop.this.dismiss();
            }
        });
    }
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if (shopAreaInfoList!=null)
                return  shopAreaInfoList.size();

            return 0;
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

            // Rows are recycled, so the checked state and tag below are set on every bind, not
            // only on first inflate.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_area, null);
            }

            CheckBox item_group = (CheckBox) ListViewHolder.getView(convertView, R.id.area_name);

            ShopAreaInfo shopAreaInfo = shopAreaInfoList.get(position);

            item_group.setText(shopAreaInfo.getParamName());
            if (shopAreaInfo.ischeck()){
                item_group.setChecked(true);
            }else {
                item_group.setChecked(false);
            }

            // The row position is kept on the box so onClick can find its ShopAreaInfo.
            item_group.setTag(position);
            item_group.setOnClickListener(ShopAreaPop.this);
            return convertView;
        }
    }


    /**
     * true checks every area and fills selectResult; false unchecks every area and empties it. The
     * grid is not refreshed here; the caller does that.
     */
    private  void selectAllItem(boolean b){
        if(b){
            for(int i = 0 ; i < shopAreaInfoList.size() ; i++){
                ShopAreaInfo info = shopAreaInfoList.get(i);
                info.setIscheck(true);
                selectResult.put(info.getParamId(), info);
            }
        }
        if(!b){
            for(int i = 0 ; i < shopAreaInfoList.size() ; i++){
                shopAreaInfoList.get(i).setIscheck(false);
            }
            selectResult.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        initDialogSize(context);
    }

    private void initDialogSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (0.49 * CommonUtils.getHeightPixels((Activity) context));
        lp.width = CommonUtils.getWidthPixels((Activity) context);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.area_name){
            // The tag set in getView holds the row index.
            int position = Integer.parseInt(view.getTag().toString());
            ShopAreaInfo shopAreaInfo = shopAreaInfoList.get(position);

            // The toggle follows the model flag, and setChecked keeps the box in step with it
            // whatever state the click left the box in.
            if (shopAreaInfo.ischeck()){
                ((CheckBox)view).setChecked(false);
                shopAreaInfo.setIscheck(false);
                selectResult.remove(shopAreaInfo.getParamId());
            }else {
                ((CheckBox)view).setChecked(true);
                shopAreaInfo.setIscheck(true);
                selectResult.put(shopAreaInfo.getParamId(), shopAreaInfo);
            }

            // Keeps select-all in step with the count: with 3 areas, checking the third makes 3 ==
            // 3 and ticks select-all, while unchecking any makes 2 < 3 and clears it.
            if(selectResult.size() < shopAreaInfoList.size()){
                allSelectbtn.setChecked(false);
            }

            if(selectResult.size() == shopAreaInfoList.size()){
                allSelectbtn.setChecked(true);
            }

        }

        if(view.getId() == R.id.all_select_btn){
            // A CheckBox flips its state before its click listener runs, so isChecked already
            // gives the new choice.
            if(allSelectbtn.isChecked()){
                selectAllItem(true);
            }else{
                selectAllItem(false);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch that no view in the dialog consumed, such as one outside the window, clears
        // every selection and reports the empty result before the default handling, which may
        // cancel the dialog.
        selectResult.clear();
        for(int i = 0 ; i < shopAreaInfoList.size() ; i++) {
            shopAreaInfoList.get(i).setIscheck(false);
        }
        if(shopAreaInfoList.size()>0){
            myAdapter.notifyDataSetChanged();
        }

        allSelectbtn.setChecked(false);
        AreaNameCallback();
        return super.onTouchEvent(event);
    }

    /**
     * Builds a comma-joined list of the selected names in the map's iteration order, not grid
     * order: for areas A and B it gives A,B or B,A. With nothing selected it gives an empty
     * string, and with select-all ticked it sends 全部 instead.
     */
    private void AreaNameCallback(){

        Set<String> keys = selectResult.keySet();
        StringBuffer stringBuffer = new StringBuffer();
        if (keys.size() > 0){
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()){
                ShopAreaInfo shopAreaInfo = selectResult.get(iterator.next());
                stringBuffer.append(shopAreaInfo.getParamName());
                if(iterator.hasNext()){
                    stringBuffer.append(",");
                }else{
                    stringBuffer.append("");
                }
            }
        }

        if (iAreaNameCallback != null){
            if (allSelectbtn.isChecked()){
                iAreaNameCallback.callbackAreaName("全部");
            }else {
                iAreaNameCallback.callbackAreaName(stringBuffer.toString());
            }

        }
    }


    public interface IAreaNameCallback{

        void callbackAreaName(String str);
    }
}
