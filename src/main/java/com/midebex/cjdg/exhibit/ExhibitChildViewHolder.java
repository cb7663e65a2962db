/*
 * Child row holder for the expandablerecyclerview library: its constructor looks up the shop name,
 * state text, score, divider line and load-more views once by id on the inflated row. A binder can
 * then fill them without repeated findViewById calls.
 */
package com.midebex.cjdg.exhibit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ExhibitChildViewHolder extends ChildViewHolder {
    private TextView childTextView;
    /**
     * These package-private fields are assigned only in the constructor and are read directly by
     * classes in the same package.
     */
    TextView shop_name;
    TextView exhibit_state;
    View line;
    View load_more_view;
    TextView score;
    LinearLayout load_more_btm;
    RelativeLayout load_more_lay;
    TextView load_more_text;

    public ExhibitChildViewHolder(View itemView) {
        super(itemView);

        exhibit_state = itemView.findViewById(R.id.exhibit_state);
        load_more_btm = itemView.findViewById(R.id.load_more_btm);
        load_more_lay = itemView.findViewById(R.id.load_more_lay);
        load_more_text = itemView.findViewById(R.id.load_more_text);
        shop_name = itemView.findViewById(R.id.shop_name);
        line = itemView.findViewById(R.id.line);
        load_more_view = itemView.findViewById(R.id.load_more_view);
        score = itemView.findViewById(R.id.score);
    }

    public void setArtistName(String name) {
        childTextView.setText(name);
    }


}
