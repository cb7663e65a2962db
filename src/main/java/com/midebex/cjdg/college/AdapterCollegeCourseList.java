/*
 * Binds a list of CourseInfo objects to course rows, reusing inflated rows through a ViewHolder
 * kept in each view's tag. Each row loads the course image, a shortened description and the name,
 * then uses the status code for the rest. Status "1" greys the text, "4" shows a lock overlay and
 * "2" shows a red point; newFlag "1" shows a new marker. Each visibility and color is set in both
 * branches, so a recycled row never keeps the state of the course it showed before.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

/**
 * getItem returns null and getItemId returns 0, so callers must look rows up through their own
 * list by position.
 */
public class AdapterCollegeCourseList extends BaseAdapter {

    Context context;
    /**
     * Held by reference; getCount reads its size on every call.
     */
    List<CourseInfo> list;


    public AdapterCollegeCourseList(Context context, List<CourseInfo> list) {
        super();
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        public ViewHolder(View v) {
            course_img = (ImageView) v.findViewById(R.id.course_img);
            course_name = (TextView) v.findViewById(R.id.course_name);
            course_intro = (TextView) v.findViewById(R.id.course_intro);
            red_point_tv = (TextView) v.findViewById(R.id.red_point_tv);
            lock_linear = (LinearLayout) v.findViewById(R.id.lock_linear);
            course_new_flag = (TextView) v.findViewById(R.id.course_new_flag);
        }

        ImageView course_img;
        TextView course_name;
        TextView course_intro;
        TextView red_point_tv;
        LinearLayout lock_linear;
        TextView course_new_flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Rows are inflated without a parent, and the holder is stored in the tag so later
            // calls skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_college_course_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseInfo info = list.get(position);

        // The image URL is built for the 300x320 image size before loading.
        BitmapManager.loadPic(context, FileManager.getPublicURL(info.getCourseImg(), FileManager.Type.img_w300_h320), holder.course_img);
        String desc = "";
        if (info.getCourseDescription() != null) {
            // Descriptions longer than 26 characters are cut to their first 27, plus "……"; a
            // 30-character text shows 27 characters and the ellipsis. A null description shows as
            // empty.
            desc = info.getCourseDescription().length() > 26 ? info.getCourseDescription().substring(0, 27) + "……" : info.getCourseDescription();
        }
        holder.course_intro.setText(desc);
        holder.course_name.setText(info.getCourseName());
        // Status "1" uses the hint color for both name and intro; every other status restores the
        // normal colors.
        if ("1".equals(info.getStatus())) {
            holder.course_name.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.course_intro.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            holder.course_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
            holder.course_intro.setTextColor(context.getResources().getColor(R.color.title_time_black));
        }

        if ("4".equals(info.getStatus())) {
            holder.lock_linear.setVisibility(View.VISIBLE);
        } else {
            holder.lock_linear.setVisibility(View.GONE);
        }

        if ("2".equals(info.getStatus())) {
            holder.red_point_tv.setVisibility(View.VISIBLE);
        } else {
            holder.red_point_tv.setVisibility(View.GONE);
        }

        // Any newFlag other than "1", including null, hides the marker.
        if ("1".equals(info.getNewFlag())) {
            holder.course_new_flag.setVisibility(View.VISIBLE);
        }else if(!"1".equals(info.getNewFlag())){
            holder.course_new_flag.setVisibility(View.GONE);
        }

        return convertView;
    }

}
