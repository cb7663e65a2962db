/*
 * Dialog pinned to the top-right corner that lists QaUserPriviRangeBean descriptions and reports
 * the position of the tapped row. The constructor builds the content view and adapter, and
 * onCreate only attaches the view and places the window. setData fills mlistData, which the inner
 * adapter reads directly. A row tap dismisses the dialog and then calls the listener.
 */
package com.midebex.cjdg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.QaUserPriviRangeBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PopAnswerTypeSelect extends Dialog {

    private Context mcontext;
    private View contentView;
    private LayoutInflater inflater;
    /**
     * Shared by the dialog and AnswerTypeAdapter; the code only appends to it and never clears it.
     */
    private List<QaUserPriviRangeBean> mlistData  = new ArrayList<>();

    private WrapRecyclerView listView;
    private ImageView head_img;
    private RecyclerViewItemClickListener itemClickListener;
    private WindowManager.LayoutParams lp;
    private WrapAdapter wrapAdapter;

    public PopAnswerTypeSelect(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        inflater = LayoutInflater.from(mcontext);
        contentView = initView();
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * The view is built by the theme constructor, not in onCreate, so setData can refresh the
     * adapter before the first show.
     */
    public PopAnswerTypeSelect(Context context) {
        this(context, R.style.dialog_up_question);
        this.mcontext = context;
    }

    /**
     * Appends instead of replacing, so calling it twice with the same list shows every item twice.
     * The refresh goes through the adapter that the WrapRecyclerView hands back.
     */
    public void setData(List<QaUserPriviRangeBean> data){
        mlistData.addAll(data);
        if (wrapAdapter != null)
            wrapAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        initDialogSize(mcontext);

    }

    private void initDialogSize(Context context) {
        Window window = getWindow();
         lp = window.getAttributes();
        // With top-right gravity, x is the 15 dp gap from the right edge and y is the 45 dp gap
        // from the top.
        lp.gravity = Gravity.RIGHT|Gravity.TOP;
        lp.x = ViewUtile.dp2px(15, mcontext);
        // The list's layout-param size is copied into lp only after the list has been laid out,
        // when posted runnables run.
        listView.post(new Runnable() {
            @Override
            public void run() {
                lp.height = listView.getLayoutParams().height;
                lp.width = listView.getLayoutParams().width;
            }
        });

        lp.y = ViewUtile.dp2px(45, mcontext);

        onWindowAttributesChanged(lp);
        window.setAttributes(lp);
    }

    private View initView(){
        View view = inflater.inflate(R.layout.pop_view_qa_quetion_type, null);
        listView = view.findViewById(R.id.list_view);
        head_img = view.findViewById(R.id.head_img);
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        AnswerTypeAdapter adapter = new AnswerTypeAdapter();
        listView.setAdapter(adapter);
        // Kept so setData can notify through the adapter that the list returns around
        // AnswerTypeAdapter.
        wrapAdapter = listView.getAdapter();
        return view;
    }



     class AnswerTypeAdapter extends RecyclerView.Adapter<AnswerTypeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_qa_question_type, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            QaUserPriviRangeBean  resultsBean = mlistData.get(position);
            holder.type_name.setText(resultsBean.getDes());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound.
                    selectQueType(position);
                }
            });
            // Row 0 gets a 5 dp top padding and every other row gets 0 dp; all rows get a 10 dp
            // bottom padding.
            if (position == 0) {
                holder.type_name.setPadding(0, ViewUtile.dp2px(5 , mcontext), 0, ViewUtile.dp2px(10 , mcontext));
            }else {
                holder.type_name.setPadding(0, ViewUtile.dp2px(0 , mcontext), 0, ViewUtile.dp2px(10 , mcontext));
            }
        }

        @Override
        public int getItemCount() {
            return mlistData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            private TextView type_name;
            private View empty;

            public ViewHolder(View itemView) {
                super(itemView);
                type_name = itemView.findViewById(R.id.type_name);
                empty = itemView.findViewById(R.id.empty);

            }
        }

    }

    private void selectQueType(int position){
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismiss();
        if (itemClickListener != null)
                itemClickListener.OnItemClickListener(position);

    }
}
