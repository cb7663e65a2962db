/*
 * Binds a list of Selected items to editable answer rows in a ListView, writing what the user
 * types back into each item's content. The caller sets question_type to choose the row: "3" shows
 * a numbered fill-in field and "4" a short-answer field. Any other value shows an option with its
 * name, an optional picture and a check icon. Text rows attach a TextWatcher kept in the
 * ViewHolder. Each bind detaches the previous watcher before loading text, so a recycled row does
 * not write into the item it showed before. stringPic must be set before option pictures can open
 * the photo viewer.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.text.Editable;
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
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExamSingle extends BaseAdapter {
    List<Selected> list;
    Context context;
    int Width;
    /**
     * Chooses the row layout. Any value other than "3" or "4", null included, gives an option row.
     */
    private String question_type;
    /**
     * Only five markers exist, so in fill-in mode a sixth entry on is labelled by its number.
     */
    private String[] stringPosition = {"①", "②", "③", "④", "⑤"};
    /**
     * Picture URLs passed as an array to the photo viewer when an option picture is tapped; while
     * null, taps do nothing.
     */
    private List<String> stringPic;


    public AdapterExamSingle(Context context, List<Selected> list, int Width) {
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
        final Selected info = list.get(position);
        ViewHolder vh = null;

        // The holder is created once per inflated row and reused from the tag after that.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_myemigrated, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if ("3".equals(question_type)) {
            // Position 0 gives the first circled marker, while position 5 is past the array and
            // gives "填空项6：".
            String tvPostion="填空项"+(position < stringPosition.length ? stringPosition[position] : String.valueOf(position + 1))+"：";
            vh.tv_fill_postion.setText(tvPostion);
            // Four containers in this layout: the fill-in one goes first, then the two option rows
            // and the short-answer container.
            TextUtil.viewShowAndHide(vh.con_fill_answer, vh.two_linear_rel, vh.single_linear_rel, vh.consta_fill);
            // The old watcher still captures the item this row showed before. Left attached, the
            // setText below would fire it and copy the new item's text into that old item.
            if (vh.fillWatcher != null) {
                vh.ed_fill_answer.removeTextChangedListener(vh.fillWatcher);
            }
            if (!TextUtil.isEmpty(info.getContent())) {
                vh.ed_fill_answer.setText(info.getContent());
            } else {
                // Cleared explicitly, because a recycled field may still hold another item's text.
                vh.ed_fill_answer.setText("");
            }
            // Added only after setText, so loading the stored text does not run through the new
            // watcher.
            vh.fillWatcher = new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null)
                        return;
                    // Stores the text only while the captured item still has the same answer id as
                    // the item at its position. If the list changed under the row, the typed text
                    // is not stored on another item.
                    if (info.getAnswerId().equals(list.get(position).getAnswerId())) {
                        info.setContent(editable.toString());
                    }
                }
            };
            vh.ed_fill_answer.addTextChangedListener(vh.fillWatcher);

        } else if ("4".equals(question_type)) {
            TextUtil.viewShowAndHide(vh.consta_fill, vh.two_linear_rel, vh.single_linear_rel, vh.con_fill_answer);
            // Same order as the fill-in field: detach, load, then attach, for the same reason.
            if (vh.inputWatcher != null) {
                vh.ed_input_answer.removeTextChangedListener(vh.inputWatcher);
            }
            if (!TextUtil.isEmpty(info.getContent())) {
                vh.ed_input_answer.setText(info.getContent());
            } else {
                vh.ed_input_answer.setText("");
            }
            // Captures this bind's info and position, like the fill-in watcher.
            vh.inputWatcher = new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null)
                        return;
                    if (info.getAnswerId().equals(list.get(position).getAnswerId())) {
                        info.setContent(editable.toString());
                    }
                }
            };
            vh.ed_input_answer.addTextChangedListener(vh.inputWatcher);


        } else {
            TextUtil.viewShowAndHide(vh.single_linear_rel, vh.two_linear_rel, vh.consta_fill, vh.con_fill_answer);
            vh.exam_text.setText(info.getName());
            // Hiding the picture when absent keeps a recycled row from showing the previous item's
            // image.
            if (info.getAnswerPic() != null && !TextUtils.isEmpty(info.getAnswerPic())) {
                vh.option_img.setVisibility(View.VISIBLE);
                BitmapManager.loadPic(context, info.getAnswerPic(), vh.option_img);
            } else {
                vh.option_img.setVisibility(View.GONE);
            }
            // Set again on each bind, so the tap uses the current row's position and its
            // getPostion() value.
            vh.option_img.setOnClickListener(new View.OnClickListener() {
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
            if (info.isCheck() == true && "1".equals(question_type+"")) {
                vh.exam_img.setBackgroundResource(R.drawable.square_chose);
            } else if (info.isCheck() == false && "1".equals(question_type+"")) {
                vh.exam_img.setBackgroundResource(R.drawable.square_no_chose);
            } else if (info.isCheck() == true && !"1".equals(question_type+"")) {
                vh.exam_img.setBackgroundResource(R.drawable.exam_item_select);
            } else if (info.isCheck() == false && !"1".equals(question_type+"")) {
                vh.exam_img.setBackgroundResource(R.drawable.exam_item);
            }
        }

        return convertView;
    }


    /**
     * Keeps the row's child views plus the two watchers currently attached, so the next bind of
     * this row can detach them first.
     */
    class ViewHolder {
        ImageView exam_img;
        TextView exam_text;
        // 问题图
        ImageView option_img;

        // 填空
        EditText ed_fill_answer,ed_input_answer;
        TextWatcherExteral fillWatcher, inputWatcher;

        //条目的布局
        ConstraintLayout con_fill_answer;
        RelativeLayout single_linear_rel, two_linear_rel;
        ConstraintLayout consta_fill;

        TextView tv_fill_postion;

        public ViewHolder(View view) {
            exam_img = view.findViewById(R.id.exam_img);
            exam_text = view.findViewById(R.id.exam_text);
            option_img = view.findViewById(R.id.option_img);

            // 填空
            ed_fill_answer = view.findViewById(R.id.ed_fill_answer);
            ed_input_answer = view.findViewById(R.id.ed_input_answer);
            con_fill_answer =view.findViewById(R.id.con_fill_answer);
            consta_fill = view.findViewById(R.id.consta_fill);
            tv_fill_postion = view.findViewById(R.id.tv_fill_postion);

            single_linear_rel = view.findViewById(R.id.single_linear_rel);
            two_linear_rel = view.findViewById(R.id.two_linear_rel);

        }
    }
}
