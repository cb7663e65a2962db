/*
 * Turns a list of display areas into square image tiles for an AdapterView, building each tile in
 * code instead of inflating a layout. The caller sets the activity, the width and the area list
 * through setters before the adapter is drawn. getView then binds one DisplaysAreaBean per tile.
 * Each tile stacks an image, a name bar, an "updated" badge and a play icon, and reaches them
 * again through ViewHolder when the view is recycled.
 */
package com.midebex.cjdg.displays;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.DisplaysAreaBean;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterDisplaysArea extends BaseAdapter {
    /**
     * Used to create views and load images, so it must be set before the first getView.
     */
    private BaseActivity act;
    private List<DisplaysAreaBean> areaBeenlist;
    private DisplaysShopBean shopBean;
    /**
     * Full width that getView halves to get each tile's side.
     */
    private int Width;
    private String taskid;
    private String taskName;

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setAct(BaseActivity act) {
        this.act = act;
    }

    public void setShopBean(DisplaysShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public void setWidth(int width) {
        Width = width;
    }

    /**
     * The list is kept by reference, and getCount reports 0 while it is null.
     */
    public void setAreaList(List<DisplaysAreaBean> list) {
        this.areaBeenlist = list;

    }

    @Override
    public int getCount() {
        return areaBeenlist == null ? 0 : areaBeenlist.size();
    }

    /**
     * getItem and getItemId return fixed values, so callers get no data from them.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new tile is built only when no recycled view is offered; otherwise its ViewHolder is
        // taken from the tag.
        if (view == null) {
            RelativeLayout relativeLayout = new RelativeLayout(act);
            ImageView img = new ImageView(act);
            img.setFocusable(false);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = relativeLayout;
            // Index 0 puts the image at the back, and children added later draw over it.
            relativeLayout.addView(img, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


            TextView text = new TextView(act);
            text.setTextColor(act.getResources().getColor(R.color.white));
            text.setPadding(20, 0, 20, 0);
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtile.dp2px(30, act));
            lps.bottomMargin = ViewUtile.dp2px(3, act);
            lps.topMargin = ViewUtile.dp2px(3, act);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(12);
            text.setBackgroundColor(act.getResources().getColor(R.color.transparent_background));
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayout.addView(text, 1, lps);

            TextView updat = new TextView(act);
            updat.setBackgroundResource(R.drawable.bg_displays_updated);
            updat.setText(R.string.text_have_update);
            updat.setTextColor(act.getResources().getColor(R.color.white));
            updat.setTextSize(15);
            RelativeLayout.LayoutParams lpsup = new RelativeLayout.LayoutParams(ViewUtile.dp2px(60, act), ViewUtile.dp2px(20, act));
            lpsup.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lpsup.topMargin = ViewUtile.dp2px(10, act);
            updat.setGravity(Gravity.CENTER_VERTICAL);
            updat.setPadding(5,0,0,0);
            updat.setLayoutParams(lpsup);


            // Play icon shown only for tiles that fall back to a video thumbnail; it starts
            // hidden.
            TextView img_play = new TextView(act);
            RelativeLayout.LayoutParams lpsplay = new RelativeLayout.LayoutParams(ViewUtile.dp2px(35, act), ViewUtile.dp2px(35, act));
            img_play.setLayoutParams(lpsplay);
            lpsplay.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_play.setBackgroundResource(R.drawable.jz_play_normal);


            relativeLayout.addView(updat);

            relativeLayout.addView(img_play, lpsplay);
            img_play.setVisibility(View.GONE);

            viewHolder = new ViewHolder(img, text, updat, img_play);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final DisplaysAreaBean bean = areaBeenlist.get(i);

        // Tiles are square at half the configured width, so Width 1080 gives 540 by 540. Integer
        // division drops the odd pixel of an odd width.
        int w = Width / 2;
        viewHolder.img.getLayoutParams().width = w;
        viewHolder.img.getLayoutParams().height = w;
        viewHolder.display_area_name.setText(bean.getAreaName());
        // Picks the picture in this order: the first listed image, then a thumbnail from the video
        // URL with the play icon, else no image. Every branch sets both the image and the play
        // icon, so a recycled tile never keeps the previous area's picture or icon.
        if(bean.getImg_list() != null && bean.getImg_list().size() > 0){
            BitmapManager.loadPic(act, FileManager.getPublicURL(bean.getImg_list().get(0), FileManager.Type.img_w640), viewHolder.img);
            viewHolder.imgVideo.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(bean.getVideoUrl())){
            String url = FileManager.getPublicURL("http://media-cdn.example/" + bean.getVideoUrl(), FileManager.Type.img_video_offset0);
            BitmapManager.loadPic(act, url, viewHolder.img);
            viewHolder.imgVideo.setVisibility(View.VISIBLE);
        }else{
            viewHolder.img.setImageDrawable(null);
            viewHolder.imgVideo.setVisibility(View.GONE);
        }

        // The badge shows only when isAdjusted is "1"; null or any other value hides it.
        viewHolder.update.setVisibility(View.GONE);
        if("1".equals(bean.getIsAdjusted())){
            viewHolder.update.setVisibility(View.VISIBLE);
        }else if(!"1".equals(bean.getIsAdjusted())){
            viewHolder.update.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Keeps references to a tile's four child views so recycling avoids searching the view tree.
     */
    class ViewHolder {
        ImageView img;
        TextView display_area_name;
        TextView update;
        TextView imgVideo;

        public ViewHolder(ImageView img, TextView display_area_name, TextView update, TextView imgVideo) {
            this.img = img;
            this.display_area_name = display_area_name;
            this.update = update;
            this.imgVideo = imgVideo;
        }
    }
}
