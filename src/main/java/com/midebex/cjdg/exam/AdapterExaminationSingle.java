/*
 * Binds the answer options of one question being answered, one InfoAnswers per RecyclerView row.
 * The caller sets question_type, examFourSquares, stringPic and the click listener;
 * onBindViewHolder reads them at bind time. Types 3 and 4 show an editable field whose text, cut
 * to a length limit, is written back into the shared InfoAnswers list. Other types show a choice
 * row whose taps pass the position to the RecyclerViewItemClickListener. With examFourSquares 1
 * and a non-empty stringPic, choices use the two_linear_rel layout with square pictures sized from
 * width, otherwise single_linear_rel.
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

public class AdapterExaminationSingle extends RecyclerView.Adapter<AdapterExaminationSingle.Viewholder> {
    /**
     * The question's answers; the text watchers store typed text into these objects by position.
     */
    List<InfoAnswers> list;
    Context context;
    RecyclerViewItemClickListener clickListener;
    /**
     * Width in pixels used to size the two-column option pictures.
     */
    int width;
    /**
     * 1 selects the two-column picture layout, and only when stringPic is non-empty.
     */
    int examFourSquares;
    /**
     * 3 binds ed_fill_answer, 4 binds ed_input_answer; among the choice types, 1 draws the square_
     * drawables and any other value the exam_item ones.
     */
    private int question_type;
    /**
     * Picture URLs opened in the photo viewer when an option picture is tapped, starting at the
     * tapped answer's picPos.
     */
    private List<String> stringPic;
    /**
     * Indexed by adapter position; a fill-in blank past the fifth is labelled by its number.
     */
    private String[] stringPosition = {"①", "②", "③", "④", "⑤"};

    public AdapterExaminationSingle(Context context, List<InfoAnswers> list, int width) {
        this.list = list;
        this.context = context;
        this.width = width;
    }

    /**
     * These setters are read at each bind, so a change reaches only rows bound afterwards.
     */
    public void setExamFourSquares(int examFourSquares) {
        this.examFourSquares = examFourSquares;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setStringPic(List<String> stringPic) {
        this.stringPic = stringPic;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters come from the inflated view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_single, null);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        // Rows are kept out of the reuse pool, which keeps each text watcher added below tied to
        // the EditText of the position it was made for.
        holder.setIsRecyclable(false);
        final InfoAnswers info = list.get(position);
        if (3 == question_type) {
            holder.drive1.setVisibility(View.VISIBLE);
            // The first five positions get a marker from stringPosition; position 5 and on show
            // the number, e.g. position 6 shows "7".
            holder.tv_fill_postion.setText("填空项" + (position < stringPosition.length ? stringPosition[position] : String.valueOf(position + 1)) + "：");
            TextUtil.viewShowAndHide(holder.con_fill_answer, holder.two_linear_rel, holder.single_linear_rel, holder.consta_fill);
            // The stored text is set before the watcher is added, so filling the field does not
            // write back into the list.
            if (!TextUtil.isEmpty(info.getContent()))
                holder.ed_fill_answer.setText(info.getContent());
            else
                holder.ed_fill_answer.setText("");
            holder.ed_fill_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        // Writes only while the position is still in range and still holds the
                        // answer with the same id, so text is not stored onto a different answer
                        // after the list changes.
                        if (list.size() > position && info.getAnswerId().equals(list.get(position).getAnswerId())) {
                            // Length is measured with TextUtil.sumTextLength against
                            // limit_fill_num. Text over the limit is truncated before it is
                            // stored in the model.
                            if (TextUtil.sumTextLength(s.toString()) > context.getResources().getInteger(R.integer.limit_fill_num)) {
                                // The watcher is removed around the truncating setText so the
                                // change does not re-enter afterTextChanged; the caret then moves
                                // to the end of the cut text.
                                holder.ed_fill_answer.removeTextChangedListener(this);
                                holder.ed_fill_answer.setText(TextUtil.maxTextLength(s.toString(), context.getResources().getInteger(R.integer.limit_fill_num)));
                                holder.ed_fill_answer.setSelection(holder.ed_fill_answer.getText().length());
                                holder.ed_fill_answer.addTextChangedListener(this);
                                list.get(position).setContent(holder.ed_fill_answer.getText().toString());
                            } else {
                                list.get(position).setContent(s.toString());
                            }
                        }
                    }
                }
            });
        } else if (4 == question_type) {
            // Free text hides drive1 along with the other three areas, unlike the fill-in and
            // choice branches, which show it.
            TextUtil.viewShowAndHide(holder.consta_fill, holder.two_linear_rel, holder.single_linear_rel, holder.con_fill_answer, holder.drive1);
            if (!TextUtil.isEmpty(info.getContent()))
                holder.ed_input_answer.setText(info.getContent());//设置文字
            else
                holder.ed_input_answer.setText("");
            holder.ed_input_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        // Unlike fill-in, this branch truncates to limit_simple_fill_num, and it
                        // resets the text only when it is over the limit.
                        if (list.size() > position && info.getAnswerId().equals(list.get(position).getAnswerId())) {
                            if (TextUtil.sumTextLength(s.toString()) > context.getResources().getInteger(R.integer.limit_simple_fill_num)) {
                                holder.ed_input_answer.removeTextChangedListener(this);
                                holder.ed_input_answer.setText(TextUtil.maxTextLength(s.toString(), context.getResources().getInteger(R.integer.limit_simple_fill_num)));
                                holder.ed_input_answer.setSelection(holder.ed_input_answer.getText().length());
                                holder.ed_input_answer.addTextChangedListener(this);
                            }
                            list.get(position).setContent(holder.ed_input_answer.getText().toString());//再次更新字符串并赋值给内容
                        }
                    }
                }
            });
        } else {
            holder.drive1.setVisibility(View.VISIBLE);
            // The two-column layout needs both examFourSquares 1 and at least one entry in
            // stringPic; otherwise the single-column layout is used.
            if (examFourSquares == 1 && stringPic != null && stringPic.size() > 0) {
                TextUtil.viewShowAndHide(holder.two_linear_rel, holder.consta_fill, holder.single_linear_rel, holder.con_fill_answer);
                holder.exam_text1.setText(info.getContent());
                if (info.getAnswerPic() != null && !TextUtils.isEmpty(info.getAnswerPic())) {
                    holder.option_img1.setVisibility(View.VISIBLE);
                    BitmapManager.loadPic(context, info.getAnswerPic(), holder.option_img1);
                } else {
                    holder.option_img1.setVisibility(View.GONE);
                }
                // Each picture is a square half of width less 40dp: a width of 1080 px at 3x
                // density (40dp is 120 px) gives (1080 - 120) / 2 = 480 px.
                int imgWidth = (width - UtileUse.dip2px(40.0F)) / 2;
                holder.option_img1.getLayoutParams().width = imgWidth;
                holder.option_img1.getLayoutParams().height = imgWidth;
                // Opens the whole stringPic list in the viewer, starting at this answer's picPos;
                // nothing happens if stringPic is null.
                holder.option_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stringPic != null) {
                            String[] urls = stringPic.toArray(new String[0]);
                            TurnUtile.showPhotoList(context, list.get(position).getPicPos(), urls);
                        }
                    }
                });
                // Both the check image and the whole row report the same position to the click
                // listener.
                holder.exam_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.OnItemClickListener(position);
                    }
                });
                // question_type is compared as text with "1": type 1 gives square_chose when
                // checked and square_no_chose when not; other types give exam_item_select or
                // exam_item.
                if (list.get(position).isChecked() && "1".equals(question_type + ""))
                    holder.exam_img1.setBackgroundResource(R.drawable.square_chose);
                else if (!list.get(position).isChecked() && "1".equals(question_type + ""))
                    holder.exam_img1.setBackgroundResource(R.drawable.square_no_chose);
                else if (list.get(position).isChecked() && !"1".equals(question_type + ""))
                    holder.exam_img1.setBackgroundResource(R.drawable.exam_item_select);
                else
                    holder.exam_img1.setBackgroundResource(R.drawable.exam_item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.OnItemClickListener(position);
                    }
                });
            } else {
                // The single-column branch sets no fixed size on option_img, and only the row, not
                // the check image, gets a click listener.
                TextUtil.viewShowAndHide(holder.single_linear_rel, holder.consta_fill, holder.two_linear_rel, holder.con_fill_answer);
                holder.exam_text.setText(info.getContent());
                if (info.getAnswerPic() != null && !TextUtils.isEmpty(info.getAnswerPic())) {
                    holder.option_img.setVisibility(View.VISIBLE);
                    BitmapManager.loadPic(context, info.getAnswerPic(), holder.option_img);
                } else {
                    holder.option_img.setVisibility(View.GONE);
                }
                holder.option_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stringPic != null) {
                            String[] urls = stringPic.toArray(new String[0]);
                            TurnUtile.showPhotoList(context, list.get(position).getPicPos(), urls);
                        }
                    }
                });
                if (list.get(position).isChecked() && "1".equals(question_type + ""))
                    holder.exam_img.setBackgroundResource(R.drawable.square_chose);
                else if (!list.get(position).isChecked() && "1".equals(question_type + ""))
                    holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
                else if (list.get(position).isChecked() && !"1".equals(question_type + ""))
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
                else
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.OnItemClickListener(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both choice layouts and both text-entry layouts once per row; onBindViewHolder
     * decides which of them are visible.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView exam_img;
        TextView exam_text;
        ImageView option_img;
        ImageView exam_img1;
        TextView exam_text1;
        ImageView option_img1;
        View drive1;
        RelativeLayout single_linear_rel;
        RelativeLayout two_linear_rel;

        //填空题
        TextView tv_fill_postion;
        EditText ed_fill_answer;
        EditText ed_input_answer;
        ConstraintLayout con_fill_answer;
        ConstraintLayout consta_fill;

        public Viewholder(View view) {
            super(view);
            exam_img = (ImageView) view.findViewById(R.id.exam_img);
            exam_text = (TextView) view.findViewById(R.id.exam_text);
            option_img = (ImageView) view.findViewById(R.id.option_img);

            exam_img1 = (ImageView) view.findViewById(R.id.exam_img1);
            exam_text1 = (TextView) view.findViewById(R.id.exam_text1);
            option_img1 = (ImageView) view.findViewById(R.id.option_img1);

            single_linear_rel = view.findViewById(R.id.single_linear_rel);
            two_linear_rel = view.findViewById(R.id.two_linear_rel);

            ed_fill_answer = view.findViewById(R.id.ed_fill_answer);
            ed_input_answer = view.findViewById(R.id.ed_input_answer);
            con_fill_answer = view.findViewById(R.id.con_fill_answer);
            consta_fill = view.findViewById(R.id.consta_fill);

            tv_fill_postion = view.findViewById(R.id.tv_fill_postion);
            drive1 = view.findViewById(R.id.drive1);
        }
    }

}
