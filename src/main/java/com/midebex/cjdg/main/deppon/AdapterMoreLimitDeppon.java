package com.midebex.cjdg.main.deppon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.widget.MySkinImageView;

import java.util.List;

/**
 * Mixed list of group headers (ModuleInfo.group) and module tiles, each tile with a red dot or a
 * count badge.
 */
public class AdapterMoreLimitDeppon extends RecyclerView.Adapter<AdapterMoreLimitDeppon.Holder> {
    private List<ModuleInfo> list;
    private Context mcontext;

    /**
     * This constructor leaves type at 0 and fra null, so every click opens the module page.
     */
    public AdapterMoreLimitDeppon(List<ModuleInfo> list, Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }

    int type = 0;
    private FragmentDepponCircleNew fra;

    /**
     * The context is taken from the fragment's activity, so the fragment must already be attached
     * when this is built.
     */
    public AdapterMoreLimitDeppon(List<ModuleInfo> list, FragmentDepponCircleNew fra, int type) {
        this.list = list;
        this.mcontext = fra.getActivity();
        this.fra = fra;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.adapter_more_limit_deppon, parent, false);
        return new Holder(view, new Holder.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // getAdapterPosition gives -1 while a holder is being removed, and an index can go
                // stale after the list shrinks. Both are dropped here.
                if (position >= 0 && position < list.size()) {
                    // Only in type 1 does a type 4 module refresh the host fragment instead of
                    // opening a page.
                    if (type == 1) {
                        if (list.get(position).getType() != 4) {
                            ViewUtile.getModleView(mcontext, list.get(position));
                        } else {
                            if (fra != null) {
                                fra.refresh();
                            }
                        }
                    } else {
                        ViewUtile.getModleView(mcontext, list.get(position));
                    }
                }
            }
        });
    }

    private int forumMessageCount;

    /**
     * Used only by type 11 tiles. It takes effect on the next bind, so the caller has to notify
     * the adapter.
     */
    public void setForumMessageCount(int forumMessageCount) {
        this.forumMessageCount = forumMessageCount;
    }

    private int qaMessageCount;

    /**
     * Used only by type 4 tiles. Like the forum count, it is read at bind time.
     */
    public void setQaMessageCount(int qaMessageCount) {
        this.qaMessageCount = qaMessageCount;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are recycled, so the background is reset to transparent on every bind.
        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        ModuleInfo moduleInfo = list.get(position);
        if (moduleInfo != null) {
            // Header row: shows the group title and hides the tile. The divider is hidden on row 0
            // so the list does not open with a line.
            if (moduleInfo.getViewType() == ModuleInfo.group) {
                holder.text_rel.setVisibility(View.VISIBLE);
                holder.type_name.setText(moduleInfo.getModuleName());
                holder.more.setVisibility(View.GONE);
                if (position == 0) {
                    holder.diver.setVisibility(View.GONE);
                } else {
                    holder.diver.setVisibility(View.VISIBLE);
                }
            } else {
                holder.text_rel.setVisibility(View.GONE);
                holder.more.setVisibility(View.VISIBLE);
                // With an image, the w300_h320 variant is loaded and the raw image path is kept on
                // the view. Without one, type 1 gets the bundled sign-in icon.
                if (UtileUse.notEmpty(moduleInfo.getImg())) {
                    BitmapManager.loadPic(mcontext, FileManager.getPublicURL(moduleInfo.getImg(), FileManager.Type.img_w300_h320), holder.limit_icon);
                    holder.limit_icon.setUrl(moduleInfo.getImg());
                } else {
                    if (moduleInfo.getType() == 1) {
                        holder.limit_icon.setImageResource(R.drawable.main_sign_icon);
                    } else {
                        BitmapManager.loadPic(mcontext, "", holder.limit_icon);
                    }
                }
                holder.limit_name.setText(moduleInfo.getModuleName());
                // 红点显示判断
                if (Deppon.getRedMap() != null && moduleInfo.getType() == 3) {
                    // redMap存放模块id和对应红点的状态
                    if ("0".equals(Deppon.getRedMap().get(moduleInfo.getAppModuleId() + ""))) {
                        // A type 3 dot is hidden only when the map holds "0" for this module id,
                        // so an id missing from the map still shows the dot. With no map at all, a
                        // type 3 tile reaches the last else and hides it.
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_tv.setVisibility(View.VISIBLE);
                    }
                } else if (moduleInfo.getType() == 1) {
                    // 签到红点，为"0"时不显示红点，否则显示红点
                    if (Deppon.getRedMap() != null && Deppon.getRedMap().containsKey("isOrSigin")) {
                        if ("0".equals(Deppon.getRedMap().get("isOrSigin"))) {
                            holder.red_point_tv.setVisibility(View.GONE);
                        } else {
                            holder.red_point_tv.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (moduleInfo.getType() == 51) {
                    // 游戏切磋会红点显示
                    if (Deppon.getRedMap() != null && Deppon.getRedMap().containsKey("gameMeetingIsOrRead")) {
                        if ("0".equals(Deppon.getRedMap().get("gameMeetingIsOrRead"))) {
                            holder.red_point_tv.setVisibility(View.GONE);
                        } else {
                            holder.red_point_tv.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // 其他type默认隐藏红点
                    holder.red_point_tv.setVisibility(View.GONE);
                }
                // Count badges run after the red dot rules and hide the dot when a count shows, so
                // a number always wins over a dot. Type 11 uses the forum count, type 4 the QA
                // count, and others their own unread number. 100 or more shows "99+".
                if (moduleInfo.getType() == 11) {
                    if (forumMessageCount > 0) {
                        holder.red_point_count_text.setVisibility(View.VISIBLE);
                        if (forumMessageCount < 100) {
                            holder.red_point_count_text.setText(String.valueOf(forumMessageCount));
                        } else if (forumMessageCount >= 100) {
                            holder.red_point_count_text.setText("99+");
                        }
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_count_text.setVisibility(View.GONE);
                    }
                } else if (moduleInfo.getType() == 4) {
                    if (qaMessageCount > 0) {
                        holder.red_point_count_text.setVisibility(View.VISIBLE);
                        if (qaMessageCount < 100) {
                            holder.red_point_count_text.setText(String.valueOf(qaMessageCount));
                        } else if (qaMessageCount >= 100) {
                            holder.red_point_count_text.setText("99+");
                        }
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_count_text.setVisibility(View.GONE);
                    }
                } else {
                    if (moduleInfo.getUnReadMessageNum() > 0) {
                        holder.red_point_count_text.setVisibility(View.VISIBLE);
                        holder.red_point_count_text.setText(moduleInfo.getUnReadMessageNum() < 100 ? moduleInfo.getUnReadMessageNum() + "" : "99+");
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_count_text.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static holder that forwards clicks with the adapter position to the adapter's listener.
     */
    static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View diver;
        TextView type_name;
        RelativeLayout text_rel;
        RelativeLayout more;
        OnClickListener listener;
        // 图标
        MySkinImageView limit_icon;
        // 名称
        TextView limit_name;
        // 红点显示
        TextView red_point_tv;
        // 数量显示
        TextView red_point_count_text;

        public Holder(View itemView, OnClickListener listener) {
            super(itemView);
            this.listener = listener;
            more = itemView.findViewById(R.id.more);
            limit_icon = itemView.findViewById(R.id.limit_icon);
            limit_name = itemView.findViewById(R.id.limit_name);
            // The holder is its own click listener for the whole row.
            itemView.setOnClickListener(this);
            red_point_tv = itemView.findViewById(R.id.red_point_tv);
            red_point_count_text = itemView.findViewById(R.id.red_point_count_text);
            type_name = itemView.findViewById(R.id.type_name);
            text_rel = itemView.findViewById(R.id.text_rel);
            diver = itemView.findViewById(R.id.diver);
        }

        @Override
        public void onClick(View view) {
            // This can be -1 for a holder being removed. The adapter's listener range-checks it.
            int position = getAdapterPosition();         // 获得要点击的位置
            listener.onClick(view, position);
        }

        // 监听器
        interface OnClickListener {
            void onClick(View view, int position);
        }

        interface OnLongClickListener {
            void onLongClick(View view, int position);
        }
    }
}
