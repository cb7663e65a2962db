/*
 * Drives an expandable exam sheet in which each group is one InfoQuestions and its children are
 * that question's InfoAnswers. getGroupView numbers the question, labels its type and, for fill-in
 * questions, turns underscores in the title into circled blank markers. getChildView shows one
 * answer either as a choice icon or as an edit box, depending on the question type. Text typed
 * into the edit boxes is written straight back into the InfoAnswers objects of the shared list,
 * capped in length, so the list itself holds what the user typed. isCorrect later walks the same
 * list and stores a correct flag on each question.
 */
package com.midebex.cjdg.exam;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterExamination extends BaseExpandableListAdapter {
    public List<InfoQuestions> list;
    public ActivityExamination act;
    long showAnswer;
    /**
     * Circled labels for fill-in answer rows, indexed by child position; both arrays hold five
     * entries, which caps the circled markers at five.
     */
    private String[] stringPosition = {"①", "②", "③","④","⑤"};
    /**
     * Same markers padded with spaces, used inside the underlined blanks of a fill-in title.
     */
    private String[] stringPosition_line = {"  ①  ","  ②  ", "  ③  ","  ④  ","  ⑤  "};

    public AdapterExamination(List<InfoQuestions> list, ActivityExamination act, long showAnswer) {
        this.list = list;
        this.act = act;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question whose answers are null has no child rows.
        if (list.get(groupPosition).getAnswers() == null)
            return 0;
        return list.get(groupPosition).getAnswers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so hasStableIds' true holds only while the list order does not
        // change.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (list.get(groupPosition).getAnswers() == null)
            return 0;

        return list.get(groupPosition).getAnswers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        InfoQuestions info = list.get(groupPosition);
        // convertView is discarded and a new row inflated on every call, so no state or listener
        // carries over from a recycled view.
        convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_list, null);
        ViewHolder viewholder = new ViewHolder();
        viewholder.exam_title = convertView.findViewById(R.id.exam_title);
        viewholder.item_froum_image =  convertView.findViewById(R.id.item_froum_image);
        viewholder.exam_type =  convertView.findViewById(R.id.exam_type);
        convertView.setTag(viewholder);

        InfoQuestions infoQuestions = list.get(groupPosition);
        // Overwritten by each type branch below; a type outside 0 to 4 keeps this unnumbered
        // title, and exam_type keeps its layout default.
        viewholder.exam_title.setText(info.getTitle());
        if (UtileUse.notEmpty(infoQuestions.getQuestionPic())) {
            viewholder.item_froum_image.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(act, FileManager.getPublicURL(infoQuestions.getQuestionPic(), FileManager.Type.img_w640), viewholder.item_froum_image);
        } else
            viewholder.item_froum_image.setVisibility(View.GONE);
        // Attached even when the picture is hidden, because visibility alone decides whether it
        // can be tapped.
        viewholder.item_froum_image.setOnClickListener(new ViewListener(groupPosition));
        //判断题型
        if (infoQuestions.getQuestionType() == 0) {// 0单选,1多选,2判断,3填空,4问答
            viewholder.exam_type.setVisibility(View.VISIBLE);
            viewholder.exam_type.setText("单选");
            viewholder.exam_title.setText(groupPosition + 1 + "." + infoQuestions.getTitle());
        } else if (1 == infoQuestions.getQuestionType()) {
            viewholder.exam_type.setVisibility(View.VISIBLE);
            viewholder.exam_type.setText("多选");
            viewholder.exam_title.setText(groupPosition + 1 + "." + infoQuestions.getTitle());
        } else if (2 == infoQuestions.getQuestionType()) {
            viewholder.exam_title.setText(groupPosition + 1 + "." + infoQuestions.getTitle());
            viewholder.exam_type.setVisibility(View.VISIBLE);
            viewholder.exam_type.setText("判断");
        } else if (3 == infoQuestions.getQuestionType()) {
            // The buffer starts with the question number, and appendReplacement then adds the text
            // between matches; for title "a_b_" in group 0 the result is "1.a<u>  ①  </u>b<u>  ②
            // </u>".
            StringBuffer bf = new StringBuffer(groupPosition+1+".");

            // 将每个下划线替换为带编号的填空位置
            Pattern p = Pattern.compile("_");
            // The title is HTML-escaped first, so the only markup Html.fromHtml sees is the added
            // underline tags.
            Matcher m = p.matcher(TextUtils.htmlEncode(infoQuestions.getTitle()));
            // Each underscore takes the next marker in stringPosition_line; underscores past the
            // fifth are shown as they are.
            int count = 0;
            while (m.find()) {
                m.appendReplacement(bf, count < stringPosition_line.length ? "<u>" + stringPosition_line[count]+ "</u>" : "_");
                count++;
            }
            m.appendTail(bf);

            viewholder.exam_title.setText(Html.fromHtml(bf.toString()));
            viewholder.exam_type.setVisibility(View.VISIBLE);
            viewholder.exam_type.setText(act.getContent(R.string.fill_in_black));
        } else if (4 == infoQuestions.getQuestionType()) {
            viewholder.exam_title.setText(groupPosition + 1 + "."
                    + infoQuestions.getTitle());
            viewholder.exam_type.setVisibility(View.VISIBLE);
            viewholder.exam_type.setText(act.getContent(R.string.short_answer));
        }
        return convertView;
    }

    /* 题目图片点击Listener */
    private class ViewListener implements OnClickListener {

        private int pos;

        public ViewListener(int i) {
            pos = i;
        }

        @Override
        public void onClick(View v) {
            // Guards on the id because this listener is only meant for the question picture.
            if (v.getId() == R.id.item_froum_image) {// 查看大图
                InfoQuestions topic = list.get(pos);
                // Opens the viewer at index 0 with the question's single picture.
                TurnUtile.showPhotoList(act, 0,
                        new String[]{topic.getQuestionPic()});

            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        InfoQuestions info = list.get(groupPosition);
        final InfoAnswers answer = list.get(groupPosition).getAnswers().get(childPosition);
        // A fresh row per call means each EditText gets exactly one TextWatcher below, with no
        // watchers piling up from earlier binds.
        convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_xuanze, null);
        final ViewHolder holder = new ViewHolder();
        holder.exam_img =  convertView.findViewById(R.id.exam_img);
        holder.exam_text =  convertView.findViewById(R.id.exam_text);
        holder.exam_right_pic =  convertView.findViewById(R.id.exam_right_pic);
        // 填空
        holder.tv_fill_postion =  convertView.findViewById(R.id.tv_fill_postion);
        holder.ed_fill_answer =  convertView.findViewById(R.id.ed_fill_answer);
        holder.ed_input_answer =  convertView.findViewById(R.id.ed_input_answer);
        holder.con_fill_answer =  convertView.findViewById(R.id.con_fill_answer);
        holder.consta_fill =  convertView.findViewById(R.id.consta_fill);//问答
        holder.rl_simple_chose =  convertView.findViewById(R.id.rl_simple_chose);//选择

        convertView.setTag(holder);

// 		0单选，1多选，2判断，3填空，4问答
        if (info.getQuestionType() == 0 || 2 == info.getQuestionType()) {
            viewShowAndHide(holder.rl_simple_chose,holder.consta_fill,holder.con_fill_answer);
            if (answer.isChecked()) {
                holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
            } else {
                holder.exam_img.setBackgroundResource(R.drawable.exam_item);
            }

        } else if (1 == info.getQuestionType()) {
            viewShowAndHide(holder.rl_simple_chose,holder.consta_fill,holder.con_fill_answer);
            if (answer.isChecked()) {
                holder.exam_img.setBackgroundResource(R.drawable.square_chose);
            } else {
                holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
            }

        } else if (3 == info.getQuestionType()) {// 填空
            viewShowAndHide(holder.con_fill_answer,holder.rl_simple_chose,holder.consta_fill);

            // childPosition picks the circled number; an answer past the fifth shows its number.
            holder.tv_fill_postion.setText("填空项" + (childPosition < stringPosition.length ? stringPosition[childPosition] : String.valueOf(childPosition + 1))
                    + "：");
            // The stored text is set before the watcher is added, so filling the box does not
            // trigger a write back.
            if (!TextUtil.isEmpty(info.getAnswers().get(childPosition).getContent())) {
                holder.ed_fill_answer.setText(info.getAnswers().get(childPosition)
                        .getContent());
            } else {
                holder.ed_fill_answer.setText("");
            }
            holder.ed_fill_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes only when the group and child still exist and the answer now at that
                    // position has the same answer id as the one captured at bind time, so a
                    // watcher on an outdated row cannot overwrite a different answer after the
                    // list changes.
                    if(s!=null &&  list.size() >  groupPosition && list.get(groupPosition).getAnswers().size() > childPosition && answer.getAnswerId().equals(list.get(groupPosition).getAnswers().get(childPosition).getAnswerId())){
                        // The limit comes from the limit_fill_num integer resource and is measured
                        // with TextUtil.sumTextLength, not String.length.
                        if(TextUtil.sumTextLength(s.toString())>act.getResources().getInteger(R.integer.limit_fill_num)){

                            // The watcher is removed so that setting the shortened text does not
                            // re-enter afterTextChanged; it is added back once the content and
                            // cursor are updated.
                            holder.ed_fill_answer.removeTextChangedListener(this);
                            holder.ed_fill_answer.setText(TextUtil.maxTextLength(s.toString(),act.getResources().getInteger(R.integer.limit_fill_num)));
                            // Stores the shortened text as it now reads in the box, not the
                            // over-long input.
                            info.getAnswers().get(childPosition).setContent(holder.ed_fill_answer.getText().toString());
                            //此部分必须添加，没有则光标会回到输入框首部
                            holder.ed_fill_answer.setSelection(holder.ed_fill_answer.getText().length());
                            holder.ed_fill_answer.addTextChangedListener(this);
                        }else{
                            info.getAnswers().get(childPosition).setContent(s.toString());
                        }
                    }

                }
            });

        } else if (4 == info.getQuestionType()) {// 问答

            viewShowAndHide(holder.consta_fill,holder.rl_simple_chose,holder.con_fill_answer);
            if (!TextUtil.isEmpty(info.getAnswers().get(childPosition).getContent())) {
                holder.ed_input_answer.setText(info.getAnswers().get(childPosition)
                        .getContent());
            } else {
                holder.ed_input_answer.setText("");
            }
            // Same write-back and length cap as the fill-in box, using the limit_simple_fill_num
            // resource.
            holder.ed_input_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    if(s!=null &&  list.size() >  groupPosition && list.get(groupPosition).getAnswers().size() > childPosition && answer.getAnswerId().equals(list.get(groupPosition).getAnswers().get(childPosition).getAnswerId())){
                        if(TextUtil.sumTextLength(s.toString())>act.getResources().getInteger(R.integer.limit_simple_fill_num)){

                            holder.ed_input_answer.removeTextChangedListener(this);
                            holder.ed_input_answer.setText(TextUtil.maxTextLength(s.toString(),act.getResources().getInteger(R.integer.limit_simple_fill_num)));
                            info.getAnswers().get(childPosition).setContent(holder.ed_input_answer.getText().toString());
                            //此部分必须添加，没有则光标会回到输入框首部
                            holder.ed_input_answer.setSelection(holder.ed_input_answer.getText().length());
                            holder.ed_input_answer.addTextChangedListener(this);
                        }else{
                            info.getAnswers().get(childPosition).setContent(s.toString());
                        }

                    }

                }
            });
        }
        // Set for every question type; for types 3 and 4 this is the text the user typed.
        holder.exam_text.setText(info.getAnswers().get(childPosition)
                .getContent());

        if (answer.getAnswerPic() != null && !TextUtils.isEmpty(answer.getAnswerPic())) {
            holder.exam_right_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(act, answer.getAnswerPic(), holder.exam_right_pic);
        } else {
            holder.exam_right_pic.setVisibility(View.GONE);
        }
        // Captured at bind time; the tap opens the question's whole list of answer pictures at
        // answer.getPicPos(), and does nothing when that list is null.
        final List<String> answerPics = info.getAnswerPic();
        holder.exam_right_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerPics != null) {
                    String[] array = answerPics
                            .toArray(new String[0]);
                    TurnUtile.showPhotoList(act, answer.getPicPos(), array);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView exam_img;
        TextView exam_text;
        ImageView exam_right_pic;
        TextView tv_fill_postion;

        ConstraintLayout consta_fill;

        EditText ed_fill_answer;
        EditText ed_input_answer;
        ConstraintLayout con_fill_answer;

        RelativeLayout rl_simple_chose;
        ImageView item_froum_image;
        TextView exam_title;
        TextView exam_type;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }
    /**
     * Grades every question from each answer's checked state, which this adapter only displays and
     * never changes.
     */
    public void isCorrect() {
        for (int i = 0; i < list.size(); i++) {
            InfoQuestions info = list.get(i);
            if (info.getAnswers() == null) {
                // A question with null answers is skipped and keeps its earlier flag; later
                // questions are still graded.
                continue;
            }
            // Starts true, so a question with an empty answer list is marked correct.
            boolean correct = true;
            for (int j = 0; j < info.getAnswers().size(); j++) {
                InfoAnswers answer = info.getAnswers().get(j);
                boolean bo = false;
                // An answer passes when getIsRight() is 0 and it is checked, or 1 and it is
                // unchecked; any other value fails the question.
                if (answer.getIsRight() == 0 && answer.isChecked()) {
                    bo = true;
                } else if (answer.getIsRight() == 1 && !answer.isChecked()) {
                    bo = true;
                }
                // One failing answer makes the question wrong, and the loop keeps going without
                // short-circuiting.
                correct = correct && bo;
            }
            info.setCorrect(correct);
        }
    }
    /**
     * @param ViewToShow    view to show
     * @param ViewsToHide   views to dismiss
     */
    public void viewShowAndHide( View ViewToShow,View... ViewsToHide) {
        // A null view to show is tolerated, but every view to hide must be non-null.
        if(ViewToShow!=null)
            ViewToShow.setVisibility(View.VISIBLE);

        for(int i=0;i<ViewsToHide.length;i++){
            View viewsToHide = ViewsToHide[i];
            viewsToHide.setVisibility(View.GONE);

        }
    }
}
