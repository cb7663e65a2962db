/*
 * Shows a centred dialog listing InfoTags in a recycler list so the user can pick one category.
 * The caller must supply the tags with setListTag and a receiver with setiOnQaTypeCallback before
 * the dialog is first shown, because onCreate builds the list from listTag at that moment. Tapping
 * a row stores the tapped tag in selectTag. The sure button calls onSelectQaType only when
 * checkSelect finds some tag flagged as selected; otherwise it shows a toast. The close button
 * dismisses the dialog, but confirming leaves it open.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.qa.AdapterMobileType;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

/**
 * 问答移动分类选择弹窗
 */

public class QaTypeDialog extends  Dialog {

    private Context context;
    private List<InfoTags> listTag;

    /**
     * Last tapped tag; it stays null until a row is tapped.
     */
    private InfoTags selectTag;
    private IOnQaTypeCallback iOnQaTypeCallback;

    public void setiOnQaTypeCallback(IOnQaTypeCallback iOnQaTypeCallback) {
        this.iOnQaTypeCallback = iOnQaTypeCallback;
    }

    public void setListTag(List<InfoTags> listTag) {
        this.listTag = listTag;
    }

    public QaTypeDialog(Context context) {
        this(context, R.style.MyDialogStyle);
        this.context = context;
    }

    public QaTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Sizes the window against the screen: on a 1080 x 1920 screen it becomes 950 x 1344 pixels
     * (0.88 and 0.7 of each side, truncated). The context must be an Activity, or the casts throw
     * ClassCastException.
     */
    private void initDialogSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (0.88 * CommonUtils.getWidthPixels((Activity) context));
        lp.height =  (int) (0.7 * CommonUtils.getHeightPixels((Activity) context));
        lp.gravity = Gravity.CENTER;
        // Offsets the window 10dp along y from its centred position.
        lp.y = ViewUtile.dp2px(10F,context);
        dialogWindow.setAttributes(lp);
    }

    private View initView() {
        setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.view_qa_dialog, null);
        RelativeLayout btnDelete = (RelativeLayout) view.findViewById(R.id.btn_delete_dialog);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QaTypeDialog.this.dismiss();
            }
        });
        TextView sureTextView = view.findViewById(R.id.sure);

        WrapRecyclerView recyclerView = view.findViewById(R.id.list_type_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives the list reference held now, so a later setListTag does not change
        // the rows shown.
        AdapterMobileType adapterMobileType = new AdapterMobileType(listTag, context);
        recyclerView.setAdapter(adapterMobileType);
        WrapAdapter adapter = recyclerView.getAdapter();

        adapterMobileType.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The refresh goes through the adapter the recycler view returns, not through
                // adapterMobileType itself.
                adapter.notifyDataSetChanged();
                // The position indexes listTag directly, so the adapter rows must follow the list
                // order.
                selectTag = listTag.get(position);
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkSelect()){
                    ToastUtil.toast(context,"未选择移动分类");
                    return;
                }
                if (iOnQaTypeCallback!=null){
                    iOnQaTypeCallback.onSelectQaType(selectTag);
                }
            }
        });
        return view;
    }

    /**
     * True when at least one tag reports isSelect; a null or empty list gives false. It reads the
     * tags' own flags, not selectTag.
     */
    private boolean checkSelect(){
        boolean selected = false;
        if (listTag != null ) {
            for (int i = 0; i < listTag.size(); i++) {

                if (listTag.get(i).isSelect()) {
                    selected = true;
                }
            }
        }
        return selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here, so the tags and callback set before show() are the ones used;
        // the size is applied after the content is set.
        setContentView(initView());
        initDialogSize(context);
    }

    public interface IOnQaTypeCallback {
        void onSelectQaType(InfoTags tags);
    }

}
