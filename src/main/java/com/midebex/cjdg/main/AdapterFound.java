/*
 * Binds module entries (ModuleInfo) to tiles with an icon, a name and a red dot, and passes tile
 * taps to the listener by position. The red dot reads the shared map from Deppon.getRedMap() with
 * a different key per module type, so its state depends on that map being filled before binding. A
 * null map leaves the dot's visibility unchanged for types 3, 1 and 51.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterFound extends RecyclerView.Adapter<AdapterFound.ViewHolder> {

    Context context;
    List<ModuleInfo> list;
    RecyclerViewItemClickListener itemClickListener;

    public AdapterFound(Context context, List<ModuleInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_animat_found, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ModuleInfo moduleInfo = list.get(position);

        //模块的图标
        if(UtileUse.notEmpty(moduleInfo.getImg())){
            // A non-empty img takes priority over the type. Type 1 without an img falls back to
            // the built-in sign icon, and any other module without an img gets no icon set in this
            // bind.
            BitmapManager.loadPic(context,FileManager.getPublicURL(moduleInfo.getImg(),FileManager.Type.img_w300_h320),holder.limit_icon);
        }else if(moduleInfo.getType() == 1){
            holder.limit_icon.setImageResource(R.drawable.main_sign_icon);
        }

        // Type 3 looks up the module id as a string key. Only "0" hides the dot, so a missing key,
        // which yields null, shows it.
        if(moduleInfo.getType() == 3){
            if(Deppon.getRedMap() != null) {
                if ("0".equals(Deppon.getRedMap().get(moduleInfo.getAppModuleId() + ""))) {
                    holder.red_point_tv.setVisibility(View.GONE);
                } else {
                    holder.red_point_tv.setVisibility(View.VISIBLE);
                }
            }
        }else if(moduleInfo.getType() == 1){
            // Types 1 and 51 use fixed keys and change the dot only when the key is present;
            // otherwise its visibility stays as it was.
            if(Deppon.getRedMap() != null) {
                if (Deppon.getRedMap().containsKey("isOrSigin")) {
                    if ("0".equals(Deppon.getRedMap().get("isOrSigin"))) {
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(moduleInfo.getType() == 51){
            if(Deppon.getRedMap() != null) {
                if (Deppon.getRedMap().containsKey("gameMeetingIsOrRead")) {
                    if ("0".equals(Deppon.getRedMap().get("gameMeetingIsOrRead"))) {
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else {
            // Every other type never shows a dot.
            holder.red_point_tv.setVisibility(View.GONE);
        }

        holder.limit_name.setText(moduleInfo.getModuleName());

        holder.linear_modle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes setItemClickListener ran before any tap; the position is the one
                // captured at bind time.
                itemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //显示的图标
        ImageView limit_icon;
        //红点
        TextView red_point_tv;
        //模块的名字
        TextView limit_name;
        //布局
        LinearLayout linear_modle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.limit_icon = (ImageView) itemView.findViewById(R.id.limit_icon);
            this.limit_name = (TextView) itemView.findViewById(R.id.limit_name);
            this.linear_modle = (LinearLayout) itemView.findViewById(R.id.linear_modle);
            this.red_point_tv = (TextView) itemView.findViewById(R.id.red_point_tv);
        }
    }
}
