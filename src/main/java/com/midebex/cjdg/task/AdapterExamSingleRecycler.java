/*
 * Binds a list of Selected items to editable answer rows in a RecyclerView, storing typed text
 * back into the items and capping its length. onBindViewHolder branches on question_type: "3" is
 * fill-in, "4" is short answer, and anything else is an option row. Option rows report taps to the
 * LikeClick set by setItemClick. Each text field gets a watcher that trims input past a limit read
 * from integer resources, then writes the result into the list item at the bound position. Holders
 * are marked non-recyclable on bind, so RecyclerView does not pass a used holder to another
 * position.
 */
package com.midebex.cjdg.task;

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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExamSingleRecycler extends RecyclerView.Adapter<AdapterExamSingleRecycler.ViewHolder> {
    List<Selected> list;
    Context context;
    int Width;
    /**
     * Any value other than "3" or "4", null included, gives an option row.
     */
    private String question_type;
    /**
     * Only five markers exist, so in fill-in mode a sixth entry on is labelled by its number.
     */
    private String[] stringPosition = {"①", "②", "③", "④", "⑤"};
    /**
     * Picture URLs passed as an array to the photo viewer; while null, picture taps do nothing.
     */
    private List<String> stringPic;
    /**
     * Gets the bound position of a tapped option row. If never set, row taps do nothing.
     */
    private LikeClick itemClick;
    private int index;

    public AdapterExamSingleRecycler(Context context, List<Selected> list, int Width) {
        super();
        this.list = list;
        this.context = context;
        this.Width = Width;
    }


    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setStringPic(List<String> stringPic) {
        this.stringPic = stringPic;
    }


    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_myemigrated, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final Selected info = list.get(position);
        // A non-recyclable holder is not placed in the recycled pool for reuse at another
        // position. This keeps the watchers added below tied to the row they were bound for.
        viewHolder.setIsRecyclable(false);
        if ("3".equals(question_type)) {
            // Position 0 gives the first circled marker, while position 5 is past the array and
            // gives "填空项6：".
            String tvPostion = "填空项" + (position < stringPosition.length ? stringPosition[position] : String.valueOf(position + 1)) + "：";
            viewHolder.tv_fill_postion.setText(tvPostion);
            TextUtil.viewShowAndHide(viewHolder.con_fill_answer, viewHolder.two_linear_rel, viewHolder.single_linear_rel, viewHolder.consta_fill);
            if (!TextUtil.isEmpty(info.getContent())) {
                viewHolder.ed_fill_answer.setText(info.getContent());
            } else {
                viewHolder.ed_fill_answer.setText("");
            }
            // The watcher captures this holder, info and position. The text was set before it was
            // added, so loading does not trigger it.
            viewHolder.ed_fill_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null)
                        return;
                    // The size check skips the write when items were removed and position is now
                    // out of range. The id check skips it when another item has moved into that
                    // position.
                    if (list.size() > position && info.getAnswerId().equals(list.get(position).getAnswerId())) {
                        // Over the limit, the watcher detaches itself before setText, because
                        // setText would otherwise call afterTextChanged on this same watcher
                        // again. It reattaches once the cut text is stored.
                        if (TextUtil.sumTextLength(editable.toString()) > context.getResources().getInteger(R.integer.limit_fill_num)) {
                            viewHolder.ed_fill_answer.removeTextChangedListener(this);
                            viewHolder.ed_fill_answer.setText(TextUtil.maxTextLength(editable.toString(),
                                    context.getResources().getInteger(R.integer.limit_fill_num)));
                            // Places the cursor at the end of the shortened text, so typing
                            // continues after it.
                            viewHolder.ed_fill_answer.setSelection(viewHolder.ed_fill_answer.getText().length());
                            // Read back from the field after trimming, so the item holds the
                            // capped text rather than the over-long input.
                            list.get(position).setContent(viewHolder.ed_fill_answer.getText().toString());
                            viewHolder.ed_fill_answer.addTextChangedListener(this);
                        } else {
                            // Within the limit, the text is stored as typed.
                            list.get(position).setContent(editable.toString());
                        }
                    }
                }
            });

        } else if ("4".equals(question_type)) {
            TextUtil.viewShowAndHide(viewHolder.consta_fill, viewHolder.two_linear_rel, viewHolder.single_linear_rel, viewHolder.con_fill_answer);
            if (!TextUtil.isEmpty(info.getContent())) {
                viewHolder.ed_input_answer.setText(info.getContent());
            } else {
                viewHolder.ed_input_answer.setText("");
            }
            viewHolder.ed_input_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null)
                        return;
                    if (list.size() > position && info.getAnswerId().equals(list.get(position).getAnswerId())) {
                        // Same detach, trim, store, reattach scheme as the fill-in field, but
                        // capped by limit_simple_fill_num.
                        if (TextUtil.sumTextLength(editable.toString())> context.getResources().getInteger(R.integer.limit_simple_fill_num)){
                            viewHolder.ed_input_answer.removeTextChangedListener(this);
                            viewHolder.ed_input_answer.setText(TextUtil.maxTextLength(editable.toString(),
                                    context.getResources().getInteger(R.integer.limit_simple_fill_num)));
                            viewHolder.ed_input_answer.setSelection(viewHolder.ed_input_answer.getText().length());
                            list.get(position).setContent(viewHolder.ed_input_answer.getText().toString());
                            viewHolder.ed_input_answer.addTextChangedListener(this);
                        }else {
                            list.get(position).setContent(editable.toString());
                        }
                    }
                }
            });

        } else {
            // Only option rows get a row click, and it reports the position this holder was bound
            // to.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.onClickListener(position);
                    }
                }
            });
            TextUtil.viewShowAndHide(viewHolder.single_linear_rel, viewHolder.two_linear_rel, viewHolder.consta_fill, viewHolder.con_fill_answer);
            viewHolder.exam_text.setText(info.getName());
            // Hiding the picture when absent keeps the row from showing a stale image.
            if (info.getAnswerPic() != null && !TextUtils.isEmpty(info.getAnswerPic())) {
                viewHolder.option_img.setVisibility(View.VISIBLE);
                BitmapManager.loadPic(context, info.getAnswerPic(), viewHolder.option_img);
            } else {
                viewHolder.option_img.setVisibility(View.GONE);
            }
            // The tap passes the item's getPostion() value along with the whole picture array.
            viewHolder.option_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stringPic != null) {
                        String[] ss = stringPic.toArray(new String[]{});
                        TurnUtile.showPhotoList(context, list.get(position).getPostion(), ss);
                    }


                }
            });

            // A null type becomes "null" through the concatenation, so it gets the non-"1" icons.
            // Type "1" uses square icons, and other option types use the item icons.
            if (info.isCheck() == true && "1".equals( question_type + "")) {
                viewHolder.exam_img.setBackgroundResource(R.drawable.square_chose);
            } else if (info.isCheck() == false && "1".equals( question_type + "")) {
                viewHolder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
            } else if (info.isCheck() == true && !"1".equals( question_type + "")) {
                viewHolder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
            } else if (info.isCheck() == false && !"1".equals( question_type + "")) {
                viewHolder.exam_img.setBackgroundResource(R.drawable.exam_item);
            }
        }

    }


    @Override
    public int getItemCount() {
        // Resets index to -1 each time RecyclerView asks for the count.
        index = -1;
        return list.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView exam_img;
        TextView exam_text;
        // 问题图
        ImageView option_img;

        // 填空
        EditText ed_fill_answer, ed_input_answer;

        //条目的布局
        ConstraintLayout con_fill_answer;
        RelativeLayout single_linear_rel, two_linear_rel;
        ConstraintLayout consta_fill;

        TextView tv_fill_postion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            exam_img = itemView.findViewById(R.id.exam_img);
            exam_text = itemView.findViewById(R.id.exam_text);
            option_img = itemView.findViewById(R.id.option_img);

            // 填空
            ed_fill_answer = itemView.findViewById(R.id.ed_fill_answer);
            ed_input_answer = itemView.findViewById(R.id.ed_input_answer);
            con_fill_answer = itemView.findViewById(R.id.con_fill_answer);
            consta_fill = itemView.findViewById(R.id.consta_fill);
            tv_fill_postion = itemView.findViewById(R.id.tv_fill_postion);

            single_linear_rel = itemView.findViewById(R.id.single_linear_rel);
            two_linear_rel = itemView.findViewById(R.id.two_linear_rel);
        }
    }
}
