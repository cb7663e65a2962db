/*
 * Binds each answer option of an already answered exam question into one row layout that holds
 * four sub-layouts, and picks one of them from question_type and the four-squares flag. Question
 * type 3 shows a numbered fill-in blank, type 4 an input box, and any other type a choice row,
 * which uses the two-per-row picture layout when examFourSquares is 1 and a picture list is set.
 * setQuestion_type, setExamFourSquares and setStringPic are read during binding, so they must be
 * called before the rows are bound. Tapping an answer picture opens the whole stringPic list as a
 * gallery at that option's picPos.
 */
package com.midebex.cjdg.exam;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExaminationSingleResult extends RecyclerView.Adapter<AdapterExaminationSingleResult.Viewholder> {

    private int question_type;
    Context context;
    /**
     * When 1, options whose getIsRight is not 1 show their marker view; any other value hides the
     * markers.
     */
    private int showAnser = 0;

    /**
     * Width in pixels that the two-per-row pictures are sized from; 40dp is subtracted from it
     * before it is halved.
     */
    private int width;
    List<InfoAnswers> list;
    private List<String> stringPic;

    /**
     * The list is kept by reference, so the text watchers set during binding write into the
     * caller's own InfoAnswers entries.
     */
    AdapterExaminationSingleResult(Context context, List<InfoAnswers> list, int showAnser, int width) {
        this.list = list;
        this.context = context;
        this.showAnser = showAnser;
        this.width = width;
    }

    /**
     * Labels for fill-in blanks by row position. There are only five, so with question_type 3 a
     * sixth row on is labelled by its number.
     */
    private String[] stringPosition = new String[]{"①", "②", "③", "④", "⑤"};
    /**
     * Only 1 selects the two-per-row picture layout, and only for choice questions that also have
     * a non-empty stringPic.
     */
    private int examFourSquares = 0;

    void setExamFourSquares(int p) {
        this.examFourSquares = p;
    }

    //设置题型是哪个 type=3 显示填空题，type=4 显示输入题，其他显示选择题样式
    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    //设置大图浏览用的图片列表
    public void setStringPic(List<String> stringPic) {
        this.stringPic = stringPic;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_error_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        // A non-recyclable holder is not handed to another position through the recycled pool, so
        // the views and listeners set here stay with this row.
        holder.setIsRecyclable(false);
        final InfoAnswers item = list.get(position);
        //查看错题和查看答案
        if (3 == question_type) {
            // The label comes from stringPosition while the position is in range and from the
            // 1-based number after that; position 2 gives "③" and position 5 gives "6".
            holder.tv_fill_postion.setText("填空项" + (position < stringPosition.length ? stringPosition[position] : String.valueOf(position + 1)) + "：");
            // Each branch passes its own sub-layout first and the other three after it, so exactly
            // one answer style is in use per question type.
            TextUtil.viewShowAndHide(holder.con_fill_answer, holder.two_linear_rel, holder.single_linear_rel, holder.consta_fill);
            holder.ed_fill_answer.setEnabled(false);
            holder.ed_fill_answer.setFocusable(false);
            holder.ed_fill_answer.setText(item.getContent());
            // The field is disabled and unfocusable, so only programmatic text changes reach this
            // watcher, and each one is copied back into the entry at this position.
            holder.ed_fill_answer.addTextChangedListener(new TextWatcherExteral() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        list.get(position).setContent(s.toString());
                    }
                }
            });
        } else if (4 == question_type) {
            holder.ed_input_answer.setEnabled(false);
            holder.ed_input_answer.setFocusable(false);
            holder.ed_input_answer.setText(item.getContent());
            TextUtil.viewShowAndHide(holder.consta_fill, holder.two_linear_rel, holder.single_linear_rel, holder.con_fill_answer);
            holder.ed_input_answer.addTextChangedListener(new TextWatcherExteral() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        list.get(position).setContent(s.toString());
                    }
                }
            });
        } else {
            //四宫格图片答案
            if (examFourSquares == 1 && stringPic != null && stringPic.size() > 0) {
                // Reached only when examFourSquares is 1 and stringPic is non-null and non-empty;
                // otherwise the single-option layout further down is used.
                TextUtil.viewShowAndHide(holder.two_linear_rel, holder.consta_fill, holder.single_linear_rel, holder.con_fill_answer);
                holder.exam_text1.setText(item.getContent());

                if (item.getAnswerPic() != null && !TextUtils.isEmpty(item.getAnswerPic())) {
                    holder.exam_right_pic1.setVisibility(View.VISIBLE);
                    BitmapManager.loadPic(context, item.getAnswerPic(), holder.exam_right_pic1);
                } else {
                    holder.exam_right_pic1.setVisibility(View.GONE);
                }
                // Two squares share a row, so each side is half of the width left after 40dp. For
                // example, if width is 1080 and dip2px(40) gives 120, the side is (1080 - 120) / 2
                // = 480.
                int p = (width - UtileUse.dip2px(40)) / 2;
                holder.exam_right_pic1.getLayoutParams().width = p;
                holder.exam_right_pic1.getLayoutParams().height = p;
                //显示大图
                holder.exam_right_pic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stringPic != null) {
                            // The array is built on each click, so the gallery always gets the
                            // current stringPic, indexed by the option's picPos.
                            String[] pic = stringPic.toArray(new String[0]);
                            TurnUtile.showPhotoList(context, list.get(position).getPicPos(), pic);
                        }
                    }
                });

                if (showAnser == 1) {
                    if (1 == item.getIsRight()) {
                        holder.tv_exam_right1.setVisibility(View.GONE);
                    } else {
                        holder.tv_exam_right1.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_exam_right1.setVisibility(View.GONE);
                }

                // The int is compared as text, so this is true only when question_type is 1, which
                // gets square checkboxes; every other choice type gets the round single-choice
                // drawables.
                if (item.isChecked() && "1".equals(question_type + "")) {// 多选当前选中了
                    holder.exam_img1.setBackgroundResource(R.drawable.square_chose);
                } else if (!item.isChecked() && "1".equals(question_type + "")) {// 多选当前没选中
                    holder.exam_img1.setBackgroundResource(R.drawable.square_no_chose);
                } else if (item.isChecked() && !"1".equals(question_type + "")) {// 单选当前选中了
                    holder.exam_img1.setBackgroundResource(R.drawable.exam_item_select);
                } else {
                    holder.exam_img1.setBackgroundResource(R.drawable.exam_item);// 单选当前没选中
                }
            } else {
                // Plain choice row: used when the four-squares flag is not 1 or there is no
                // picture list.
                TextUtil.viewShowAndHide(holder.single_linear_rel, holder.consta_fill, holder.two_linear_rel, holder.con_fill_answer);
                holder.exam_text.setText(item.getContent());
                if (item.getAnswerPic() != null && !TextUtils.isEmpty(item.getAnswerPic())) {
                    holder.exam_right_pic.setVisibility(View.VISIBLE);
                    BitmapManager.loadPic(context, item.getAnswerPic(), holder.exam_right_pic);
                } else {
                    holder.exam_right_pic.setVisibility(View.GONE);
                }
                //点击显示大图
                holder.exam_right_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stringPic != null) {
                            String[] pic = stringPic.toArray(new String[0]);
                            TurnUtile.showPhotoList(context, list.get(position).getPicPos(), pic);
                        }
                    }
                });
                if (item.isChecked() && "1".equals(question_type + "")) {// 多选当前选中了
                    holder.exam_img.setBackgroundResource(R.drawable.square_chose);
                } else if (!item.isChecked() && "1".equals(question_type + "")) {// 多选当前没选中
                    holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
                } else if (item.isChecked() && !"1".equals(question_type + "")) {// 单选当前选中了
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
                } else {
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item);// 单选当前没选中
                }
                //显示答案
                if (showAnser == 1) {
                    if (1 == item.getIsRight()) {
                        holder.tv_exam_right.setVisibility(View.GONE);
                    } else {
                        holder.tv_exam_right.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_exam_right.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClick) {
    }

    /**
     * Looks up the views of all four sub-layouts once; binding then decides which sub-layout is
     * visible and fills only that one.
     */
    static class Viewholder extends RecyclerView.ViewHolder {
        TextView exam_img, exam_text, tv_exam_right, exam_img1, exam_text1, tv_exam_right1, tv_fill_postion;
        EditText ed_fill_answer, ed_input_answer;
        ImageView exam_right_pic1, exam_right_pic;
        LinearLayout rl_exam_right;
        RelativeLayout single_linear_rel;// 普通选项答案
        RelativeLayout two_linear_rel;// 一行2个的图片答案
        ConstraintLayout con_fill_answer;// 填空题答案
        ConstraintLayout consta_fill;// 输入题答案


        Viewholder(View view) {
            super(view);
            exam_img = (TextView) view.findViewById(R.id.exam_img);
            exam_text = (TextView) view.findViewById(R.id.exam_text);
            exam_right_pic = (ImageView) view.findViewById(R.id.exam_right_pic);
            tv_exam_right = (TextView) view.findViewById(R.id.tv_exam_right);

            exam_img1 = (TextView) view.findViewById(R.id.exam_img1);
            exam_text1 = (TextView) view.findViewById(R.id.exam_text1);
            tv_exam_right1 = (TextView) view.findViewById(R.id.tv_exam_right1);
            exam_right_pic1 = (ImageView) view.findViewById(R.id.exam_right_pic1);
            single_linear_rel = (RelativeLayout) view.findViewById(R.id.single_linear_rel);
            two_linear_rel = (RelativeLayout) view.findViewById(R.id.two_linear_rel);
            //填空题和输入题用的
            tv_fill_postion = (TextView) view.findViewById(R.id.tv_fill_postion);
            ed_fill_answer = (EditText) view.findViewById(R.id.ed_fill_answer);
            ed_input_answer = (EditText) view.findViewById(R.id.ed_input_answer);
            con_fill_answer = (ConstraintLayout) view.findViewById(R.id.con_fill_answer);
            consta_fill = (ConstraintLayout) view.findViewById(R.id.consta_fill);
        }
    }
}
