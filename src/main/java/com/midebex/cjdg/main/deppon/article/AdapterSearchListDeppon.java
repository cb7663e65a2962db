/*
 * Adapter for the search-result rows, reading the list it is given by reference, so the activity's
 * clear/addAll changes appear after a notify. Each row shows a thumbnail, a title and either the
 * intro or the content, with keyStore highlighted, plus a play badge for content type "0". Row
 * taps are passed on as positions to the listener set through setItemClick.
 */
package com.midebex.cjdg.main.deppon.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterSearchListDeppon extends RecyclerView.Adapter<AdapterSearchListDeppon.ViewHolder> {
    private Context context;
    /**
     * Highlight keyword, null until setKeyStore is called.
     */
    private String keyStore;
    List<InfoGlobleSerach> list;
    private RecyclerViewItemClickListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView show_img;
        ImageView play_logo;
        TextView title_content;
        TextView introduce;

        ViewHolder(View itemView) {
            super(itemView);
            this.show_img = (ImageView) itemView.findViewById(R.id.show_img);
            this.play_logo = (ImageView) itemView.findViewById(R.id.play_logo);
            this.title_content = (TextView) itemView.findViewById(R.id.title_content);
            this.introduce = (TextView) itemView.findViewById(R.id.introduce);
        }
    }

    public AdapterSearchListDeppon(Context context, List<InfoGlobleSerach> list) {
        this.context = context;
        this.list = list;
    }

    void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_fragment_search_deppon, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // str1 holds the intro as it was before any trimming below.
        InfoGlobleSerach data = this.list.get(position);
        String str1 = data.getIntro();
        int index = TextUtil.getForIndex(data.getIntro(), this.keyStore);
        // Trim a long intro so the matched keyword stays visible
        if (index > 9) {
            // The trim is written back into the data object, so it persists. On a later bind, an
            // index of 10 (3 dots plus 7 characters) still passes the check, but substring(3) only
            // drops the dots, so the text stays the same.
            data.setIntro("..." + str1.substring(index - 7));
        }
        // When the matched fields include "content", the row shows the content text highlighted
        // instead of the intro.
        if (data.getExisField().toString().contains("content")) {
            holder.introduce.setText(TextUtil.changeTextTColor(data.getContent(), this.keyStore, this.context.getResources().getColor(R.color.high_light)));
        } else {
            holder.introduce.setText(TextUtil.changeTextTColor(data.getIntro(), this.keyStore, this.context.getResources().getColor(R.color.high_light)));
        }
        holder.title_content.setText(TextUtil.changeTextTColor(data.getTitle(), this.keyStore, this.context.getResources().getColor(R.color.high_light)));
        // The image URL is built for the img_w300_h320 size type.
        BitmapManager.loadPic(this.context, FileManager.getPublicURL(data.getPic(), FileManager.Type.img_w300_h320), holder.show_img);
        // Content type "0" shows the play badge, and any other value, including null, hides it.
        if ("0".equals(data.getContentType())) {
            holder.play_logo.setVisibility(View.VISIBLE);
        } else {
            holder.play_logo.setVisibility(View.GONE);
        }
        // The position is captured at bind time; taps are ignored when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdapterSearchListDeppon.this.listener != null) {
                    AdapterSearchListDeppon.this.listener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
