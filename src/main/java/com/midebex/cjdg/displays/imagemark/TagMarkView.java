/*
 * Wraps an inflated tag layout holding an icon and an editable caption, and limits the caption's
 * length with an input filter. setTagType picks the icon and a default caption text for each
 * TagType.
 */
package com.midebex.cjdg.displays.imagemark;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

public class TagMarkView extends RelativeLayout {
    private Context context;

    private ImageView tag_img;
    private EditText tag_info_edit;

    public TagMarkView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TagMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root means the layout root's own layout parameters are not
        // applied, so addView attaches it with default params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_tag_mark, null);
        tag_img = (ImageView) v.findViewById(R.id.tag_img);
        tag_info_edit = (EditText) v.findViewById(R.id.tag_info_edit);
        tag_info_edit
                .setFilters(new InputFilter[]{new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        // Measures the whole existing text, not just the part outside the replaced
                        // range, plus the incoming text; returning "" drops that input and null
                        // accepts it unchanged. E.g. existing 10 plus pasted 5 gives 15 and
                        // rejects the paste whole, while 10 plus 4 is kept.
                        int calculateLength = TextUtil.calculateLength(dest
                                .toString())
                                + TextUtil.calculateLength(source.toString());
                        // reject input once the combined length reaches 15
                        if (calculateLength >= 15) {
                            return "";
                        } else
                            return null;
                    }
                }});
        addView(v);
    }

    public void setTagType(TagType type) {
        // A null type is treated as RIGHT; WARN falls to the last branch, which uses the serious
        // icon with the wrong caption.
        if (type == TagType.RIGHT || type == null) {
            tag_img.setBackgroundResource(R.drawable.tag_right_icon1);
            tag_info_edit.setText(TextUtil.getGlobalText(R.string.tv_text_right));
        } else if (type == TagType.WRONG) {
            tag_img.setBackgroundResource(R.drawable.tag_wrong_icon);
            tag_info_edit.setText(TextUtil.getGlobalText(R.string.tv_text_wrong));
        } else if (type == TagType.QUESTION) {
            tag_img.setBackgroundResource(R.drawable.tag_question_icon);
            tag_info_edit.setText(TextUtil.getGlobalText(R.string.tv_text_question));
        } else {
            tag_img.setBackgroundResource(R.drawable.tag_serious_icon);
            tag_info_edit.setText(TextUtil.getGlobalText(R.string.tv_text_wrong));
        }
    }

}
