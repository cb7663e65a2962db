/*
 * Fills a home-screen grid of at most ten module cells from a list of ModuleInfo, with the tenth
 * cell turning into an "all" entry when there are more modules or when the shared
 * moreClassification flag is set. onBindViewHolder fills icons, names, a red dot driven by
 * Deppon's red map, and a count badge fed by message counts set from outside. getItemCount and
 * onClick apply the same position rules to find the "all" cell. The adapter is itself the click
 * listener for every cell and reads the position from the view tag set while binding. Tapping
 * "all" opens ActivityMoreLimit with the whole list, and other taps open the module, asking for
 * location, phone and camera permission first for certain module types.
 */
package com.midebex.cjdg.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.RippleView;

import java.io.Serializable;
import java.util.List;

public class AdapterMainLimit extends RecyclerView.Adapter<AdapterMainLimit.ViewHolder>
        implements View.OnClickListener {
    BaseFragment fra;

    /**
     * Static, so one value is shared by every instance; it adds an extra "all" cell when there are
     * fewer than ten modules and turns cell 9 into "all" when there are ten or more.
     */
    public static boolean moreClassification = false;
    List<ModuleInfo> list;

    /**
     * Badge counts for the question (type 4) and forum (type 11) modules; they are read only while
     * binding, so a new value shows once rows are rebound.
     */
    private int qaMessageCount;
    private int forumMessageCount;

    public void setQaMessageCount(int qaMessageCount) {
        this.qaMessageCount = qaMessageCount;
    }

    public void setForumMessageCount(int forumMessageCount) {
        this.forumMessageCount = forumMessageCount;
    }

    public AdapterMainLimit(BaseFragment fra, List<ModuleInfo> list) {
        this.fra = fra;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(fra.getActivity()).inflate(R.layout.adapter_grid_limit, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Tag and listener are set on every bind because holders are recycled; onClick reads the
        // position back from the tag.
        holder.more.setOnClickListener(this);
        holder.more.setTag(position);
        // Picks the "all" cell: with 15 modules position 9 is "all" and modules 9–14 are reached
        // through ActivityMoreLimit; with moreClassification and 6 modules there are 7 cells and
        // position 6 is "all".
        if ((list.size() > 10 && position == 9) || (moreClassification && (position == list.size() || position == 9))) {
            holder.limit_name.setText(TextUtil.getContent(fra.getActivity(), R.string.all));
            // Uses the configured "all" image when Deppon.actNotNull() holds and the config value
            // is not empty, otherwise the bundled more icon.
            if (Deppon.actNotNull() && UtileUse.notEmpty(UserManager.getConfig().getAllModle()))
                BitmapManager.loadPic(fra.getActivity(), UserManager.getConfig().getAllModle(), holder.limit_icon);
            else {
                holder.limit_icon.setImageResource(R.drawable.limit_more_icon);
            }
            holder.red_point_tv.setVisibility(View.GONE);
        } else {
            ModuleInfo info = list.get(position);
            // Red dot rules: type 3 looks up its module id, type 1 the "isOrSigin" key and type 51
            // the "gameMeetingIsOrRead" key, where "0" hides the dot and any other value shows it.
            // For type 3 a missing key gives null, which is not "0", so the dot shows; all other
            // types hide it.
            if (info.getType() == 3) {
                if (Deppon.getRedMap() != null) {
                    if ("0".equals(Deppon.getRedMap().get("" + info.getAppModuleId()))) {
                        holder.red_point_tv.setVisibility(View.GONE);
                    } else {
                        holder.red_point_tv.setVisibility(View.VISIBLE);
                    }
                }
            } else if (info.getType() == 1) {
                if (Deppon.getRedMap() != null) {
                    if (Deppon.getRedMap().containsKey("isOrSigin")) {
                        if ("0".equals(Deppon.getRedMap().get("isOrSigin"))) {
                            holder.red_point_tv.setVisibility(View.GONE);
                        } else {
                            holder.red_point_tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (info.getType() == 51) {
                if (Deppon.getRedMap() != null) {
                    if (Deppon.getRedMap().containsKey("gameMeetingIsOrRead")) {
                        if ("0".equals(Deppon.getRedMap().get("gameMeetingIsOrRead"))) {
                            holder.red_point_tv.setVisibility(View.GONE);
                        } else {
                            holder.red_point_tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                holder.red_point_tv.setVisibility(View.GONE);
            }
            // Types 11 and 4 use the forum and question counts set on the adapter, and the rest
            // use the module's own unread count. Counts of 100 or more read "99+" (120 shows
            // "99+", 42 shows "42"), and a shown badge hides the red dot.
            if (info.getType() == 11) {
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
            } else if (info.getType() == 4) {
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
                if (info.getUnReadMessageNum() > 0) {
                    holder.red_point_count_text.setVisibility(View.VISIBLE);
                    holder.red_point_count_text.setText((info.getUnReadMessageNum() < 100 ? "" + info.getUnReadMessageNum() : "99+"));
                    holder.red_point_tv.setVisibility(View.GONE);
                } else {
                    holder.red_point_count_text.setVisibility(View.GONE);
                }
            }
            // Icon order: the module's image through the public 300x320 URL, then the sign icon
            // for type 1 without an image, otherwise an empty address passed to BitmapManager.
            if (UtileUse.notEmpty(info.getImg()))
                BitmapManager.loadPic(fra.getActivity(), FileManager.getPublicURL(info.getImg(), FileManager.Type.img_w300_h320), holder.limit_icon);
            else if (info.getType() == 1) {
                holder.limit_icon.setImageResource(R.drawable.main_sign_icon);
            } else {
                BitmapManager.loadPic(fra.getActivity(), "", holder.limit_icon);
            }
            holder.limit_name.setText(info.getModuleName());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at ten cells; below ten, moreClassification adds one cell for "all".
        if (list.size() >= 10) {
            return 10;
        } else if (moreClassification) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.more) {
            int tag = (int) view.getTag();
            // Same "all" test as binding; tag == list.size() can only occur on the extra cell
            // added when moreClassification is set.
            if ((list.size() > 10 && tag == 9) || tag == list.size() || (tag == 9 && moreClassification)) {
                Intent intent = new Intent(fra.getActivity(), ActivityMoreLimit.class);
                // The cast needs the runtime list to be Serializable; every module is sent,
                // including those beyond the cells shown here.
                intent.putExtra("list", (Serializable) list);
                fra.startActivity(intent);
            } else {
                ModuleInfo info = list.get(tag);
                // Types 22, 13 and 29 whose URL starts with "pantao" pass through
                // ViewUtile.permission first, which shows a toast and stops the tap when it
                // returns false.
                if ((info.getType() == 22 || info.getType() == 13 || info.getType() == 29) && (info.getUrl() != null && info.getUrl().startsWith("pantao"))) {
                    if (!ViewUtile.permission(fra.getActivity())) {
                        ToastUtil.toast(fra.getActivity(), TextUtil.getContent(fra.getActivity(), R.string.please_turn_on_permission));
                        return;
                    }
                    // The module opens only when location, phone and camera are all granted;
                    // otherwise the three are requested with request code 4 and this tap opens
                    // nothing.
                    if (ContextCompat.checkSelfPermission(fra.getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(fra.getActivity(),
                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(fra.getActivity(),
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    ) {
                        ViewUtile.turnPantao(fra.getActivity(), info.getUrl());
                    } else {
                        ActivityCompat.requestPermissions(
                                fra.getActivity(),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.CALL_PHONE
                                },
                                4);
                    }

                } else {
                    ViewUtile.getModleView(fra.getActivity(), info);
                }
                // Rebinds every cell after any module tap that gets past the toast check, so red
                // dots and badges are read again.
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Looks up the cell's views once; more is the tappable area that carries the position tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView limit_icon;
        TextView limit_name;
        RippleView more;
        RelativeLayout linear;
        TextView red_point_tv;
        TextView red_point_count_text;


        public ViewHolder(View view) {
            super(view);
            limit_icon = (ImageView) view.findViewById(R.id.limit_icon);
            limit_name = (TextView) view.findViewById(R.id.limit_name);
            more = (RippleView) view.findViewById(R.id.more);
            linear = (RelativeLayout) view.findViewById(R.id.linear);
            red_point_tv = (TextView) view.findViewById(R.id.red_point_tv);
            red_point_count_text = (TextView) view.findViewById(R.id.red_point_count_text);
        }
    }

}
