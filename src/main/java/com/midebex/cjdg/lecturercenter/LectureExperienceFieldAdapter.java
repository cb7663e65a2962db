/*
 * Shows each skill bean as a tag button whose look follows the bean's own select flag. When clicks
 * are enabled, a tap toggles that flag and adds the bean to, or removes it from, selectList. The
 * listener then gets selectList and the grid redraws. The three-item limit is counted from the
 * flags in listData, not from selectList, so beans added through addSelectSkill count toward it
 * only if their flag is already set.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LectureExperienceFieldAdapter extends BaseAdapter {
    private List<LectureSkillBean> listData = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Beans reported to the listener. Taps keep it in step with the flags, but addSelectSkill
     * appends here without touching a bean's flag.
     */
    private List<LectureSkillBean> selectList = new ArrayList<>();
    /**
     * Read in getView, so it must be set before the rows are bound, or followed by
     * notifyDataSetChanged, for taps to be wired up.
     */
    private boolean isClick;
    private LectureExperienceFieldListener experenceFieldListener;

    /**
     * The raw List is stored unchecked. A null list yields zero rows from getCount.
     */
    public LectureExperienceFieldAdapter(List listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without checking for duplicates and without setting isSelect on the bean.
     */
    public void addSelectSkill(LectureSkillBean skillCompetence) {
        selectList.add(skillCompetence);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /*
  * 设置擅长领域监听
  * */

    public void setExperenceFieldListener(LectureExperienceFieldListener experenceFieldListener) {
        this.experenceFieldListener = experenceFieldListener;
    }

    /**
     * Receives the adapter's own selectList object on every call, so later taps change the list
     * the caller holds.
     */
    public interface LectureExperienceFieldListener {
        void onLectureExperienceField(List<LectureSkillBean> data);
    }

    @Override
    public int getCount() {
        if (listData != null)
            return listData.size();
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
        ViewHolder holder;
        // Inflates and caches the holder only for a new row; recycled rows reuse the holder stored
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lecture_experience_field, null);
            holder = new ViewHolder();
            holder.experience_btn = convertView.findViewById(R.id.experience_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LectureSkillBean bean = listData.get(position);
        // Both branches set the background and text colour, so a recycled row never keeps the
        // style of the bean it showed before.
        if (bean.isSelect()) {
            holder.experience_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_up_load_tag));
            holder.experience_btn.setTextColor(context.getResources().getColor(R.color.blue_text_color));
        } else if (!bean.isSelect()) {
            holder.experience_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_up_load_select_tag));
            holder.experience_btn.setTextColor(Color.parseColor("#2D2D2D"));
        }
        holder.experience_btn.setText(bean.getSkillName());

        // The click listener is attached only when clicks are enabled.
        if (isClick) {
            holder.experience_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below the limit, a tap toggles freely. With two flagged beans, tapping an
                    // unflagged one makes three; the next tap on an unflagged bean takes the
                    // branch below.
                    if (isSelectAdd()) {
                        if (!bean.isSelect()) {
                            bean.setSelect(true);
                            selectList.add(bean);
                        } else if (bean.isSelect()) {
                            bean.setSelect(false);
                            selectList.remove(bean);
                        }
                        if (experenceFieldListener != null) {
                            experenceFieldListener.onLectureExperienceField(selectList);
                        }
                        // Redraws every row so the new flag is reflected in the tag's style.
                        notifyDataSetChanged();
                    } else if (!isSelectAdd()) {
                        if (!bean.isSelect()) {
                            ToastUtil.toast(context, R.string.tv_text_select_up_to_3_areas);
                        } else {
                            bean.setSelect(false);
                            selectList.remove(bean);
                            if (experenceFieldListener != null) {
                                experenceFieldListener.onLectureExperienceField(selectList);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Counts flagged beans across all of listData and returns true while the count is under 3.
     * Counts of 0, 1 or 2 give true; 3 gives false.
     */
    private boolean isSelectAdd() {
        int count = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelect())
                count++;
        }
        if (count < 3) {
            return true;
        }
        return false;
    }

    private class ViewHolder {
        TextView experience_btn;
    }
}
