/*
 * Shows module search results as rows, each with a rounded image and the module name, with the
 * current search text highlighted in the high_light color. The host passes the result list and
 * Context to the constructor and calls setText with the query. Each bind reads the query from the
 * text field, so setText must come before rows are bound or refreshed for the highlight to match.
 * Tapping a row hands its ModuleInfo to ViewUtile.getModleView.
 */
package com.midebex.cjdg.main.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

class AdapterModelSearch extends RecyclerView.Adapter<AdapterModelSearch.ViewHolder> {

    private  Context context;
    private  LayoutInflater inflater;
    private List<ModuleInfo> moduleInfoList =null;
    /**
     * Search query used for highlighting. It stays null until setText is called.
     */
    private String text;

    public AdapterModelSearch(List<ModuleInfo> moduleInfoList, Context context) {
        this.moduleInfoList = moduleInfoList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setText(String text){
        this.text = text;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item_model_search layout; viewType is ignored.
        return new ViewHolder(inflater.inflate(R.layout.item_model_search,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModuleInfo moduleInfo = moduleInfoList.get(position);
        // The stored image path is turned into a public URL at the img_w300_h320 size and loaded
        // with a rounded shader into the row's image.
        BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(moduleInfo.getImg(), FileManager.Type.img_w300_h320),holder.model_img);
        holder.model_name.setText(TextUtil.changeFirstTextTColor(moduleInfo.getModuleName(),text,context.getResources().getColor(R.color.high_light)));
        // The listener captures the ModuleInfo bound at this moment, so a tap opens the module
        // shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtile.getModleView(context,moduleInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of failing on size().
        if(moduleInfoList != null){
            return  moduleInfoList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView model_img;
        TextView model_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            model_img = itemView.findViewById(R.id.model_img);
            model_name =  itemView.findViewById(R.id.model_name);
        }
    }
}
