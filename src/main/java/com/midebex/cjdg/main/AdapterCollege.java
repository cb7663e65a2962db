/*
 * Fills a list view with BookInfo course entries, each row showing a cover, a title, a chapter or
 * score summary, a new badge and a lock overlay. getView reuses convertView and keeps its
 * ViewHolder in the view's tag, so id lookups happen once per inflated row. Because rows are
 * reused, the badge and the overlay are set to visible or gone on every call.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterCollege extends BaseAdapter {

    Context context;
    List<BookInfo> list;

    public AdapterCollege(Context context, List<BookInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed through the adapter; code that needs a BookInfo indexes the
        // list it passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take layout params from the
            // parent without being added to it, since the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_main_college, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BookInfo bookInfo = list.get(position);
        holder.title_name.setText(bookInfo.getBook_name());
        BitmapManager.loadPic(context, FileManager.getPublicURL(bookInfo.getImg(), FileManager.Type.img_w300_h320), holder.show_img);
        // A score of "0" shows only the chapter count. Any other score appends the score and
        // error_num, each after a " / " separator and its resource label.
        if ("0".equals(bookInfo.getScore())) {
            holder.introduce.setText(TextUtil.getContent(context, R.string.altogether) + bookInfo.getChapterNum() + TextUtil.getContent(context, R.string.chapter));
        } else {
            holder.introduce.setText(TextUtil.getContent(context, R.string.altogether) + bookInfo.getChapterNum() + TextUtil.getContent(context, R.string.chapter) + " / " + TextUtil.getContent(context, R.string.score) + bookInfo.getScore() + " / " + TextUtil.getContent(context, R.string.wrong_title) + bookInfo.getError_num());
        }
        // The new badge needs newFlag "1" and a status other than "1"; TextUtils.equals treats a
        // null status as different, so it still allows the badge.
        if ("1".equals(bookInfo.getNewFlag()) && !TextUtils.equals("1",bookInfo.getStatus())) {
            holder.newFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newFlag.setVisibility(View.GONE);
        }
        // Only status "4" shows the lock overlay.
        if("4".equals(bookInfo.getStatus())){
            holder.lock_linear.setVisibility(View.VISIBLE);
        }else {
            holder.lock_linear.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        //显示图标
        ImageView show_img;
        //标题
        TextView title_name;
        //简介
        TextView introduce;
        //是否最新
        TextView newFlag;
        //是否锁定
        LinearLayout lock_linear;

        public ViewHolder(View convertView) {
            this.show_img = (ImageView) convertView.findViewById(R.id.show_img);
            this.title_name = (TextView) convertView.findViewById(R.id.title_name);
            this.introduce = (TextView) convertView.findViewById(R.id.introduce);
            this.newFlag = (TextView) convertView.findViewById(R.id.course_new_flag);
            this.lock_linear = (LinearLayout) convertView.findViewById(R.id.lock_linear);
        }
    }

}
