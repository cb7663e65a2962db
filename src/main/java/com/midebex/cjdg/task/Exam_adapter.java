/*
 * Presents an exam in an ExpandableListView, with each group a question (Selects) and each child
 * an option or answer field (Selected). getGroupView numbers each question and labels it by its
 * type code "0" to "4"; code "3" turns each underscore into an underlined circled marker.
 * getChildView draws choice markers for codes "0", "1" and "2", and for codes "3" and "4" shows an
 * EditText that writes what is typed back into the Selected object, capped at a length taken from
 * resources. After the activity's hasSubmit is set and showAnswer is zero or less, each option
 * marked right by getIsRight() == 0 is shown as right, and the last child of each question shows
 * the explanation with an icon taken from the flag that isCorrect() sets.
 */
package com.midebex.cjdg.task;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.info.Selects;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Exam_adapter extends BaseExpandableListAdapter {
    /**
     * The host activity, used for inflation, strings, resources and its hasSubmit flag, and as the
     * context for image loading and the photo viewer.
     */
    public ActivityTaskExam act;
    public List<Selects> list;
    /**
     * Answers and explanations appear only when this is zero or less and the activity has
     * submitted.
     */
    private long showAnswer;

    Exam_adapter(List<Selects> lists, ActivityTaskExam act, long showAnswer) {
        this.list = lists;
        this.act = act;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getSeects().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (Object) list.get(groupPosition).getSeects().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All ids are 0, and hasStableIds returns false, so the list does not use ids to tell rows
        // apart.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no views or
        // listeners carry over between questions.
        convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_list, null);
        ViewHolder holder = new ViewHolder();
        holder.exam_title=convertView.findViewById(R.id.exam_title);
        holder.item_froum_image=convertView.findViewById(R.id.item_froum_image);
        holder.exam_type=convertView.findViewById(R.id.exam_type);
        convertView.setTag(holder);
        Selects selects = list.get(groupPosition);
        holder.exam_title.setText(selects.getTimu());
        if(UtileUse.notEmpty(selects.get_forum_imag())){
            holder.item_froum_image.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(act,FileManager.getPublicURL(selects.get_forum_imag(),FileManager.Type.img_w640),holder.item_froum_image);
        }else {
            holder.item_froum_image.setVisibility(View.GONE);
        }
        holder.item_froum_image.setOnClickListener(new ViewListener(groupPosition));
        if ("0".equals(selects.getType())) {
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("单选");
            // Questions are numbered from one, so the first group reads "1." followed by its text.
            holder.exam_title.setText(groupPosition+1+"."+selects.getTimu());
        } else if ("1".equals(selects.getType())) {
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("多选");
            holder.exam_title.setText(groupPosition+1+"."+selects.getTimu());
        }
        else if("2".equals(selects.getType())){
            holder.exam_title.setText(groupPosition+1+"."+selects.getTimu());
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("判断");
        }
        else if("3".equals(selects.getType())){
            // Replace each blank "_" with an underlined circled number
            StringBuffer sb=new StringBuffer(groupPosition+1+".");
            // stringPosition_line holds five markers; underscores past the fifth are shown as they are.
            // The replacement text has no '$' or '\', which appendReplacement would treat as group
            // references or escapes.
            Pattern pattern = Pattern.compile("_");
            // The question text is HTML-escaped before the underscores are matched; escaping
            // leaves underscores unchanged, so every blank is still found.
            Matcher matcher = pattern.matcher(TextUtils.htmlEncode(selects.getTimu()));
            int postion=0;
            while (matcher.find()) {
                matcher.appendReplacement(sb, postion < stringPosition_line.length ? "<u>"+stringPosition_line[postion]+"</u>" : "_");
                postion++;
            }
            matcher.appendTail(sb);
            // Parsed as HTML so the <u> tags render as underlines. The question text is escaped
            // first, so a "<" or "&" in it shows as typed.
            holder.exam_title.setText(Html.fromHtml(sb.toString()));
            holder.exam_type.setVisibility(View.VISIBLE);
            // Type codes other than "0" to "4" keep the plain unnumbered title set above and leave
            // the type label as inflated.
            holder.exam_type.setText(act.getContent(R.string.fill_in_black));
        }
        else if("4".equals(selects.getType())){
            holder.exam_title.setText(groupPosition+1+"."+selects.getTimu());
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText(act.getContent(R.string.short_answer));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView exam_type;
        TextView exam_title;
        ImageView exam_img;
        TextView exam_text;
        ImageView exam_right_pic;
        TextView tv_exam_right;
        TextView explain;
        RelativeLayout explain_linear;
        IconTextView im_item_list_timu;
        TextView tv_fill_postion;
        EditText ed_fill_answer;
        ConstraintLayout con_fill_answer;
        ConstraintLayout consta_fill;
        RelativeLayout rl_simple_chose;
        EditText ed_input_answer;
        ImageView item_froum_image;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        Selects selects = list.get(groupPosition);
        // The option is captured here so the text watchers below can check that it still sits at
        // the position they were created for.
        final Selected selected = selects.getSeects().get(childPosition);

        final ViewHolder holder;
        convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_xuanze, null);
        holder = new ViewHolder();
        holder.exam_img = (ImageView) convertView.findViewById(R.id.exam_img);
        holder.exam_text = (TextView) convertView.findViewById(R.id.exam_text);
        holder.exam_right_pic = (ImageView) convertView.findViewById(R.id.exam_right_pic);
        holder.tv_exam_right = (TextView) convertView.findViewById(R.id.tv_exam_right);
        holder.explain = (TextView) convertView.findViewById(R.id.explain);
        holder.explain_linear = (RelativeLayout) convertView.findViewById(R.id.explain_linear);
        holder.im_item_list_timu = (IconTextView) convertView.findViewById(R.id.im_item_list_timu);
        holder.tv_fill_postion = (TextView) convertView.findViewById(R.id.tv_fill_postion);
        holder.ed_fill_answer = (EditText) convertView.findViewById(R.id.ed_fill_answer);
        holder.ed_input_answer = (EditText) convertView.findViewById(R.id.ed_input_answer);
        holder.con_fill_answer = (ConstraintLayout) convertView.findViewById(R.id.con_fill_answer);
        holder.consta_fill = (ConstraintLayout) convertView.findViewById(R.id.consta_fill);
        holder.rl_simple_chose = convertView.findViewById(R.id.rl_simple_chose);
        // Both fields are filled before any watcher is attached, so loading the saved answer does
        // not write back into the model.
        holder.ed_fill_answer.setText(selected.getContent());
        holder.ed_input_answer.setText(selected.getContent());
        convertView.setTag(holder);
        // Answers are revealed only after submission and only when showAnswer is zero or less;
        // otherwise the right-answer marker stays hidden.
        if((act.hasSubmit) && (showAnswer <= 0)){
            // Only the last child of a question holds the explanation row, so each question shows
            // it once, below its options.
            if(childPosition==selects.getSeects().size()-1){
                holder.explain_linear.setVisibility(View.VISIBLE);
                if(selects.getQuestionDescription()!=null){
                    holder.explain_linear.setVisibility(View.VISIBLE);
                    holder.im_item_list_timu.setVisibility(View.VISIBLE);
                    holder.explain.setText(TextUtil.getContent(act,R.string.analysis1)+"："+selects.getQuestionDescription());
                    // The right or wrong icon reads the flag set by isCorrect(), so it reflects
                    // that method's last run.
                    if(selects.isIsched()){
                        holder.im_item_list_timu.setBackgroundResource(R.drawable.exam_right_icon);
                    }else{
                        holder.im_item_list_timu.setBackgroundResource(R.drawable.exam_wrong_icon);
                    }
                }
            }else{
                holder.explain_linear.setVisibility(View.GONE);
            }
            // A value of 0 from getIsRight marks the right option, the same rule isCorrect()
            // checks.
            if(selected.getIsRight() == 0 ){
                holder.tv_exam_right.setVisibility(View.VISIBLE);
            }else{
                holder.tv_exam_right.setVisibility(View.GONE);
            }
        }else{
            holder.tv_exam_right.setVisibility(View.GONE);
        }


        if("3".equals(selects.getType())){
            // For a fill-in question each child is one blank: the blank input is shown and the
            // other two layouts are hidden.
            TextUtil.viewShowAndHide(holder.con_fill_answer,holder.rl_simple_chose,holder.consta_fill);
            // Blank labels come from stringPosition; a blank past the fifth shows its number.
            holder.tv_fill_postion.setText("填空项"+(childPosition < stringPosition.length ? stringPosition[childPosition] : String.valueOf(childPosition + 1))+"：");
            holder.ed_fill_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The write-back runs only while this group and child still exist in the list
                    // and the captured option's index equals groupPosition + childPosition.
                    if(s!=null  &&  list.size()>groupPosition && list.get(groupPosition).getSeects().size()>childPosition && selected.getIndex()==groupPosition+childPosition) {
                        // Length is measured with TextUtil.sumTextLength and compared with the
                        // limit_fill_num resource.
                        if(TextUtil.sumTextLength(s.toString())>act.getResources().getInteger(R.integer.limit_fill_num)){
                            int max= act.getResources().getInteger(R.integer.limit_fill_num);
                            String content1=TextUtil.maxTextLength(s.toString(),max);
                            // setText fires afterTextChanged again, so the watcher is detached
                            // while the cut text is set and then reattached; the cursor is moved
                            // to the end so typing carries on after the cut.
                            holder.ed_fill_answer.removeTextChangedListener(this);
                            holder.ed_fill_answer.setText(content1);
                            holder.ed_fill_answer.setSelection(holder.ed_fill_answer.getText().length());
                            holder.ed_fill_answer.addTextChangedListener(this);
                            selects.getSeects().get(childPosition).setContent(content1);
                        }else{
                            selects.getSeects().get(childPosition).setContent(s.toString());
                        }
                    }
                }
            });
        }else if("4".equals(selects.getType())){
            // For a short-answer question the single input box is shown and the blank and choice
            // layouts are hidden.
            TextUtil.viewShowAndHide(holder.consta_fill,holder.rl_simple_chose,holder.con_fill_answer);
            holder.ed_input_answer.addTextChangedListener(new TextWatcherExteral() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The write-back runs only while the option at this position still has the
                    // captured option's answer id.
                    if(s!=null  &&  list.size()>groupPosition && list.get(groupPosition).getSeects().size()>childPosition && selected.getAnswerId().equals(list.get(groupPosition).getSeects().get(childPosition).getAnswerId())){
                        // Same cut-and-reattach steps as the blank input, with the limit from
                        // limit_simple_fill_num.
                        if(TextUtil.sumTextLength(s.toString()) > act.getResources().getInteger(R.integer.limit_simple_fill_num)){
                            int max=act.getResources().getInteger(R.integer.limit_simple_fill_num);
                            String content=TextUtil.maxTextLength(s.toString(), max);
                            holder.ed_input_answer.removeTextChangedListener(this);
                            holder.ed_input_answer.setText(content);
                            holder.ed_input_answer.setSelection(holder.ed_input_answer.getText().length());
                            holder.ed_input_answer.addTextChangedListener(this);
                            selects.getSeects().get(childPosition).setContent(content);
                        }
                        else{
                            selects.getSeects().get(childPosition).setContent(s.toString());
                        }
                    }
                }
            });
        }
        else {
            // Codes "0" and "2" use round selected and unselected drawables; code "1" uses square
            // ones.
            if("0".equals(selects.getType()) || "2".equals(selects.getType()) ){
                if (selected.isCheck()) {
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
                } else {
                    holder.exam_img.setBackgroundResource(R.drawable.exam_item);
                }
            }
            else if("1".equals(selects.getType())){
                if (selected.isCheck()) {
                    holder.exam_img.setBackgroundResource(R.drawable.square_chose);
                } else {
                    holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
                }
            }

            holder.exam_text.setText(selects.getSeects().get(childPosition).getName());
            if(selected.getAnswerPic()!=null && !TextUtils.isEmpty(selected.getAnswerPic())){
                holder.exam_right_pic.setVisibility(View.VISIBLE);
                BitmapManager.loadPic(act, selected.getAnswerPic(), holder.exam_right_pic);
            }else{
                holder.exam_right_pic.setVisibility(View.GONE);
            }
            final List<String> analysisPic = selects.getAnswerPic();
            // The tap opens the question's full answer picture list, starting at the index this
            // option reports from getPostion; nothing opens when the question has no list.
            holder.exam_right_pic.setOnClickListener((View v)->{
                if(analysisPic !=null){
                    String[] pics = analysisPic.toArray(new String[0]);
                    TurnUtile.showPhotoList(act, selected.getPostion(), pics);
                }
            });
        }
        return convertView;
    }

    /**
     * Labels used for blanks in the child rows.
     */
    private String[] stringPosition={"①","②","③","④","⑤"};
    /**
     * The same markers padded with spaces on both sides, so the underline in the question text is
     * wider than the number.
     */
    private String[] stringPosition_line={"  ①  ","  ②  ","  ③  ","  ④  ","  ⑤  "};


    /**
     * Marks each question right only when every option agrees with the key: checked if
     * getIsRight() is 0, unchecked if it is 1. For two options with keys 0 and 1, checking only
     * the first gives true, and checking both gives false. A key other than 0 or 1 makes the
     * question false, once false it stays false, and a question with no options stays true.
     */
    public void isCorrect(){
        for (int j = 0; j < list.size(); j++) {
            Selects selects =  list.get(j);
            boolean isCorrect = true;
            boolean isRight;
            for (int i = 0; i < selects.getSeects().size(); i++) {
                Selected selected = selects.getSeects().get(i);
                if ( (selected.getIsRight() == 0 && selected.isCheck() == true)  ||   (selected.getIsRight() == 1 && selected.isCheck() == false) ){
                    isRight= true;
                }else{
                    isRight  = false;
                }
                if (isCorrect && isRight){
                    isCorrect = true;
                }else{
                    isCorrect = false;
                }
            }
            selects.setIsched(isCorrect);
        }


    }
    /**
     * Opens the tapped question's forum image on its own in the photo viewer, starting at index 0.
     */
    private class ViewListener implements View.OnClickListener{
        private int pos;
        ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id){
                // Only the forum image id is handled; a tap on any other view does nothing.
                case R.id.item_froum_image:
                    Selects selects = list.get(pos);
                    String[] pics = {selects.get_forum_imag()};
                    TurnUtile.showPhotoList(act, 0, pics);
                    break;

            }
        }
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so taps on options reach the list's child click handling.
        return true;
    }


}
