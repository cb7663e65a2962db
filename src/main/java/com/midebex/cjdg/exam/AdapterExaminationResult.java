/*
 * Shows graded exam questions as an expandable list: each InfoQuestions in list is a group whose
 * header shows a number, the title, an optional picture and a type label, and each of its
 * InfoAnswers is a child row. getGroupView and getChildView both read the shared list by position
 * and reuse convertView through the ViewHolder kept in its tag. The showAnswer value given at
 * construction decides, in getChildView, whether the explanation and the right-answer marker
 * appear. The last child of each group also carries the explanation block and the right-or-wrong
 * icon. Fill-in and free-text answers sit in disabled edit fields.
 */
package com.midebex.cjdg.exam;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterExaminationResult extends BaseExpandableListAdapter {
    /**
     * Questions shown, one per group; read by position at each bind and again in ViewListener's
     * click.
     */
    public List<InfoQuestions> list;
    public Context act;
    /**
     * 1 shows the question description (or a fixed fallback when it is empty) and the right-answer
     * marker; 2 shows the explanation area with a fixed text instead; any other value hides both.
     */
    private int showAnswer;
    /**
     * Indexed by child position in fill-in answers. With five entries, a sixth answer on is
     * labelled by its number.
     */
    private String[] stringPosition = {"①", "②", "③", "④", "⑤"};
    /**
     * Markers put in place of each underscore of a fill-in title, wrapped in <u> tags by
     * getGroupView; an underscore past the fifth stays a plain underscore.
     */
    private String[] stringPosition_line = {"\t  ① \t", "\t②\t", "   ③\t", "\t④\t", "\t⑤\t"};


    @SuppressLint("HandlerLeak")
    public AdapterExaminationResult(List<InfoQuestions> list, Context act, int showAnswer) {
        // The list is stored as given, not copied, so changes to it show on the next redraw.
        this.list = list;
        this.act = act;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates item_exam_list only when no row is being reused; a reused row brings its holder
        // in the tag, so the three views are looked up once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_list, null);
            holder = new ViewHolder();
            holder.exam_title = convertView.findViewById(R.id.exam_title);
            holder.item_froum_image = convertView.findViewById(R.id.item_froum_image);
            holder.exam_type = convertView.findViewById(R.id.exam_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InfoQuestions info = list.get(groupPosition);

        // The plain title set here is overwritten by each type branch below with a numbered form;
        // a type outside 0 to 4 keeps the unnumbered title.
        holder.exam_title.setText(info.getTitle());
        // The picture is loaded from its img_w640 public URL; visibility is set in both branches
        // because the row may be reused from another question.
        if (UtileUse.notEmpty(info.getQuestionPic())) {
            holder.item_froum_image.setVisibility(View.VISIBLE);
            String url = FileManager.getPublicURL(info.getQuestionPic(), FileManager.Type.img_w640);
            BitmapManager.loadPic(act, url, holder.item_froum_image);
        } else {
            holder.item_froum_image.setVisibility(View.GONE);
        }
        // A new listener is made per bind so it carries the current group position.
        holder.item_froum_image.setOnClickListener(new ViewListener(groupPosition));
        // Types 0, 1, 2 and 4 prefix the title with the one-based group number: group 0 with title
        // "Sum?" becomes "1.Sum?".
        if (0 == info.getQuestionType()) {
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("单选");
            holder.exam_title.setText((groupPosition + 1) + "." + info.getTitle());
        } else if (1 == info.getQuestionType()) {
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("多选");
            holder.exam_title.setText((groupPosition + 1) + "." + info.getTitle());
        } else if (2 == info.getQuestionType()) {
            holder.exam_title.setText((groupPosition + 1) + "." + info.getTitle());
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText("判断");
        } else if (3 == info.getQuestionType()) {
            // Fill-in titles are escaped, then each underscore is replaced in turn: the first five
            // get an underlined marker from stringPosition_line, later ones stay "_". For a title
            // a_b_ in group 2, the buffer becomes "3.a", the first underlined marker, "b", then
            // the second underlined marker.
            StringBuffer sb = new StringBuffer((groupPosition + 1) + ".");
            int i = 0;
            Pattern p = Pattern.compile("_");
            Matcher m = p.matcher(TextUtils.htmlEncode(info.getTitle()));
            // appendReplacement copies the text between matches into sb along with the
            // replacement; appendTail then adds whatever follows the last underscore.
            while (m.find()) {
                m.appendReplacement(sb, i < stringPosition_line.length ? "<u>" + stringPosition_line[i] + "</u>" : "_");
                i++;
            }
            m.appendTail(sb);
            // The title is escaped before Html.fromHtml, so a "<" or "&" in it shows as typed.
            holder.exam_title.setText(Html.fromHtml(sb.toString()));
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText(TextUtil.getContent(act, R.string.fill_in_black));
        } else if (4 == info.getQuestionType()) {
            holder.exam_title.setText((groupPosition + 1) + "." + info.getTitle());
            holder.exam_type.setVisibility(View.VISIBLE);
            holder.exam_type.setText(TextUtil.getContent(act, R.string.short_answer));
        }
        return convertView;
    }

    /**
     * Remembers the group position from bind time and opens that question's picture in the photo
     * viewer at index 0; it acts only for clicks on item_froum_image.
     */
    private class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_froum_image) {
                InfoQuestions info = list.get(pos);
                TurnUtile.showPhotoList(act, 0, new String[]{info.getQuestionPic()});
            }
        }
    }


    /**
     * Group rows fill only exam_title, item_froum_image and exam_type; child rows fill the other
     * fields.
     */
    class ViewHolder {
        TextView exam_title;
        ImageView item_froum_image;
        TextView explain;
        TextView exam_type;
        RelativeLayout explain_linear;
        ImageView exam_img;
        TextView exam_text;
        ImageView exam_right_pic;
        IconTextView im_item_list_timu;
        TextView tv_exam_right;
        //填空题
        TextView tv_fill_postion;
        EditText ed_fill_answer;
        EditText ed_input_answer;
        ConstraintLayout con_fill_answer;
        ConstraintLayout consta_fill;
        RelativeLayout rl_simple_chose;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question with a null answer list reports no children, so getChildView is not asked for
        // rows under it.
        if (list.get(groupPosition).getAnswers() == null) {
            return 0;
        } else {
            return list.get(groupPosition).getAnswers().size();
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflates item_exam_xuanze and looks up every child view once; later binds reuse the
            // holder from the tag.
            convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_xuanze, null);
            holder = new ViewHolder();
            holder.exam_img = convertView.findViewById(R.id.exam_img);
            holder.exam_text = convertView.findViewById(R.id.exam_text);
            holder.exam_right_pic = convertView.findViewById(R.id.exam_right_pic);
            holder.im_item_list_timu = convertView.findViewById(R.id.im_item_list_timu);
            holder.tv_exam_right = convertView.findViewById(R.id.tv_exam_right);
            holder.explain = convertView.findViewById(R.id.explain);
            holder.explain_linear = convertView.findViewById(R.id.explain_linear);
            holder.tv_fill_postion = convertView.findViewById(R.id.tv_fill_postion);
            holder.ed_fill_answer = convertView.findViewById(R.id.ed_fill_answer);
            holder.ed_input_answer = convertView.findViewById(R.id.ed_input_answer);
            holder.con_fill_answer = convertView.findViewById(R.id.con_fill_answer);
            holder.consta_fill = convertView.findViewById(R.id.consta_fill);
            holder.rl_simple_chose = convertView.findViewById(R.id.rl_simple_chose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InfoQuestions info = list.get(groupPosition);
        // Relies on the group having an answer list; getChildrenCount reports 0 children when it
        // is null.
        final InfoAnswers answers = info.getAnswers().get(childPosition);

        // Each type passes a different answer area first to viewShowAndHide, followed by the other
        // two: rl_simple_chose for types 0 to 2, con_fill_answer for 3, consta_fill for 4.
        if (0 == info.getQuestionType() || 2 == info.getQuestionType()) {
            TextUtil.viewShowAndHide(holder.rl_simple_chose, holder.con_fill_answer, holder.consta_fill);
            // Types 0 and 2 use the exam_item drawables and type 1 the square_ drawables, chosen
            // by the answer's isChecked flag.
            if (answers.isChecked()) {
                holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
            } else {
                holder.exam_img.setBackgroundResource(R.drawable.exam_item);
            }
        } else if (1 == info.getQuestionType()) {
            TextUtil.viewShowAndHide(holder.rl_simple_chose, holder.con_fill_answer, holder.consta_fill);
            if (answers.isChecked()) {
                holder.exam_img.setBackgroundResource(R.drawable.square_chose);
            } else {
                holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
            }
        } else if (3 == info.getQuestionType()) {
            TextUtil.viewShowAndHide(holder.con_fill_answer, holder.rl_simple_chose, holder.consta_fill);
            // childPosition indexes the five-entry stringPosition; past it the number is shown.
            holder.tv_fill_postion.setText("填空项" + (childPosition < stringPosition.length ? stringPosition[childPosition] : String.valueOf(childPosition + 1)) + "：");
            // Empty content clears the field explicitly, otherwise a reused row would keep another
            // answer's text.
            if (!TextUtil.isEmpty(info.getAnswers().get(childPosition).getContent()))
                holder.ed_fill_answer.setText(info.getAnswers().get(childPosition).getContent());
            else
                holder.ed_fill_answer.setText("");
            // Disabled and not clickable so the stored answer cannot be changed on this screen.
            holder.ed_fill_answer.setEnabled(false);
            holder.ed_fill_answer.setClickable(false);
        } else if (4 == info.getQuestionType()) {
            TextUtil.viewShowAndHide(holder.consta_fill, holder.rl_simple_chose, holder.con_fill_answer);
            if (!TextUtil.isEmpty(info.getAnswers().get(childPosition).getContent()))
                holder.ed_input_answer.setText(info.getAnswers().get(childPosition).getContent());
            else
                holder.ed_input_answer.setText("");
            holder.ed_input_answer.setEnabled(false);
            holder.ed_input_answer.setClickable(false);
        }

        holder.exam_text.setText(info.getAnswers().get(childPosition).getContent());

        // Only the last child of a group shows the explanation block and the icon; with four
        // answers, child 3 carries them and children 0 to 2 hide the block.
        if (childPosition == info.getAnswers().size() - 1) {
            holder.explain_linear.setVisibility(View.VISIBLE);
            if (showAnswer == 1 || showAnswer == 2) {
                if (showAnswer == 2) {
                    holder.explain.setText("暂时无法查看");
                } else {
                    if (UtileUse.notEmpty(info.getQuestionDescription()))
                        holder.explain.setText(info.getQuestionDescription());
                    else
                        holder.explain.setText("无");
                }
            } else {
                holder.explain_linear.setVisibility(View.GONE);
            }
            // The icon reflects the whole question's isCorrect flag, not this answer's.
            if (info.isCorrect())
                holder.im_item_list_timu.setBackgroundResource(R.drawable.exam_right_icon);
            else
                holder.im_item_list_timu.setBackgroundResource(R.drawable.exam_wrong_icon);
        } else {
            holder.explain_linear.setVisibility(View.GONE);
        }

        // With showAnswer 1, an answer whose getIsRight is 0 shows tv_exam_right; every other case
        // hides it, which also resets a reused row.
        if (showAnswer == 1) {
            if (0 == answers.getIsRight()) {
                holder.tv_exam_right.setVisibility(View.VISIBLE);
            } else {
                holder.tv_exam_right.setVisibility(View.GONE);
            }
        } else {
            holder.tv_exam_right.setVisibility(View.GONE);
        }

        holder.exam_text.setText(info.getAnswers().get(childPosition).getContent());
        // 答案图片
        if (answers.getAnswerPic() != null && !TextUtils.isEmpty(answers.getAnswerPic())) {
            holder.exam_right_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadPic(act, answers.getAnswerPic(), holder.exam_right_pic);
        } else {
            holder.exam_right_pic.setVisibility(View.GONE);
        }
        final List<String> answerPic = info.getAnswerPic();
        // The lambda captures answerPic and answers from this bind; when the question has no
        // picture list the tap does nothing.
        holder.exam_right_pic.setOnClickListener((v) -> {
            if (answerPic != null) {
                String[] urls = answerPic.toArray(new String[0]);
                TurnUtile.showPhotoList(act, answers.getPicPos(), urls);
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the InfoAnswers at the position, or the boxed Integer 0 when the question has no
        // answer list.
        if (list.get(groupPosition).getAnswers() == null) {
            return 0;
        } else {
            return list.get(groupPosition).getAnswers().get(childPosition);
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable; getChildView sets no click handling on the row
        // itself.
        return true;
    }

}
