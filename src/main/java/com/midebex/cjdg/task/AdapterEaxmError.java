/*
 * Binds a list of Selected answer items to read-only review rows in a ListView, reusing each row's
 * child views through a ViewHolder kept as the row's tag. The caller sets question_type before the
 * list is drawn, and sets stringPic before option pictures can open the photo viewer. The time
 * passed at construction decides whether the result label may appear on option rows. getView picks
 * one layout per row from question_type: "3" (fill-in) and "4" (short answer) show the stored text
 * in disabled fields. Any other value, null included, shows the option row with its check icon.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterEaxmError extends BaseAdapter {
    List<Selected> list;
    Context context;
    int Width;
    /**
     * Checked against zero in getView: at zero or below, options whose getIsRight() is 0 show the
     * result label.
     */
    long time;
    /**
     * Only five markers exist, so in fill-in mode ("3") a sixth entry on is labelled by its
     * number.
     */
    private String[] stringPosition = {"①", "②", "③", "④", "⑤"};
    /**
     * Chooses the row layout: "3" and "4" are the text modes, and anything else, null included,
     * means an option row.
     */
    private String question_type;
    /**
     * Picture URLs handed as an array to the photo viewer when an option picture is tapped; while
     * null, taps do nothing.
     */
    private List<String> stringPic;

    public AdapterEaxmError(Context context, List<Selected> list, int Width, long time) {
        super();
        this.list = list;
        this.context = context;
        this.Width = Width;
        this.time = time;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setStringPic(List<String> stringPic) {
        this.stringPic = stringPic;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row already carries its holder in the tag, so findViewById runs once per
        // inflated row rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_error_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Selected info = list.get(position);
        vh.exam_text.setText(info.getName());
        //设置正确答案
        if (info.getAnswerPic() != null && !TextUtils.isEmpty(info.getAnswerPic())) {
            vh.exam_right_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(context, info.getAnswerPic(), vh.exam_right_pic);
        } else {
            vh.exam_right_pic.setVisibility(View.GONE);
        }

        if ("3".equals(question_type)) {
            // Position 0 gives the first circled marker, while position 5 falls past the array and
            // gives "填空项6：" with the 1-based number.
            String tvPostion = "填空项" + (position < stringPosition.length ? stringPosition[position] : String.valueOf(position + 1)) + "：";
            vh.tv_fill_postion.setText(tvPostion);
            // The container this mode uses goes first, followed by the option row and the
            // short-answer container.
            TextUtil.viewShowAndHide(vh.con_fill_answer, vh.single_linear_rel, vh.consta_fill);
            if (!TextUtil.isEmpty(info.getContent())) {
                vh.ed_fill_answer.setText(info.getContent());
            } else {
                // Clearing, rather than leaving the field alone, matters because a recycled row
                // may still hold another item's answer.
                vh.ed_fill_answer.setText("");
            }
            // Disabled and unclickable, so the shown answer cannot be edited here.
            vh.ed_fill_answer.setEnabled(false);
            vh.ed_fill_answer.setClickable(false);
        } else if ("4".equals(question_type)) {
            TextUtil.viewShowAndHide(vh.consta_fill, vh.single_linear_rel, vh.con_fill_answer);
            if (!TextUtil.isEmpty(info.getContent())) {
                vh.ed_input_answer.setText(info.getContent());
            } else {
                vh.ed_input_answer.setText("");
            }
            vh.ed_input_answer.setEnabled(false);
            vh.ed_input_answer.setClickable(false);
        } else {
            TextUtil.viewShowAndHide(vh.single_linear_rel, vh.con_fill_answer, vh.consta_fill);
            // The listener is set again on each option bind, replacing the one left by any earlier
            // item on this recycled row, so position is the current row.
            vh.exam_right_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stringPic != null) {
                        String[] ss = stringPic.toArray(new String[]{});
                        TurnUtile.showPhotoList(context, list.get(position).getPostion(), ss);
                    }


                }
            });

            //倒计时结束 加上结束标题
            if (info.getIsRight() == 0 && time <= 0) {
                vh.tv_exam_right.setVisibility(View.VISIBLE);
            } else {
                vh.tv_exam_right.setVisibility(View.GONE);
            }
            // Concatenating with "" turns a null type into "null", so a null type gets the non-"1"
            // icons. Type "1" uses square icons, and every other option type uses the item icons.
            if (info.isCheck() == true && "1".equals("" + question_type)) {
                vh.exam_img.setBackgroundResource(R.drawable.square_chose);
            } else if (info.isCheck() == false && "1".equals("" + question_type)) {
                vh.exam_img.setBackgroundResource(R.drawable.square_no_chose);
            } else if (info.isCheck() == true && !"1".equals("" + question_type)) {
                vh.exam_img.setBackgroundResource(R.drawable.exam_item_select);
            } else if (info.isCheck() == false && !"1".equals("" + question_type)) {
                vh.exam_img.setBackgroundResource(R.drawable.exam_item);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView exam_img, exam_text,tv_exam_right,tv_fill_postion;
        ImageView exam_right_pic;
        EditText ed_fill_answer,ed_input_answer;
        RelativeLayout single_linear_rel;
        ConstraintLayout consta_fill;
        ConstraintLayout con_fill_answer;

        public ViewHolder(View view) {
            exam_img = (TextView) view.findViewById(R.id.exam_img);
            exam_text = (TextView) view.findViewById(R.id.exam_text);
            exam_right_pic = (ImageView) view.findViewById(R.id.exam_right_pic);
            tv_exam_right = (TextView) view.findViewById(R.id.tv_exam_right);
            single_linear_rel = view.findViewById(R.id.single_linear_rel);
            ed_fill_answer = view.findViewById(R.id.ed_fill_answer);
            ed_input_answer = view.findViewById(R.id.ed_input_answer);
            tv_fill_postion = view.findViewById(R.id.tv_fill_postion);
            consta_fill = view.findViewById(R.id.consta_fill);
            con_fill_answer = view.findViewById(R.id.con_fill_answer);

        }
    }

}
