/*
 * Right-side filter panel for product search: the one-argument constructor inflates the layout and
 * wires the reset and submit buttons, setListBigType builds the category tags and price row from
 * condition beans, and setAttrsList fills the attribute rows in the recycler view. Each user
 * choice goes to the single OnDataCheckAndSubmitListener as it happens, and picking a first-level
 * tag fetches second-level tags through TaskGetMiddleType. Submit validates the price range before
 * reporting and closing; reset clears every selection and input. The listener should be set before
 * setListBigType, because the price condition's id is reported only while the tags are built.
 */
package com.midebex.cjdg.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ProductBigTypeBean;
import com.midebex.cjdg.info.ProductMiddleTypeBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.TitleTagView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TitleTagView big_type_tag, middle_type_tag;
    private WrapRecyclerView product_search_list_type;

    private TextView reset, submit;

    /**
     * Condition beans last passed to setListBigType; each bean's assoCode decides whether it
     * configures the first-level tags, the second-level tags or the price row.
     */
    List<ProductBigTypeBean> listBigType;
    private LinearLayout bottom_btn_lay;
    private RelativeLayout price_layout;
    private AdapterProductSearchType mSearchTypeAdapter;
    private boolean isHasMiddleType;
    private EditText min_price, max_price;
    private View contentView;
    private TextView price_title;

    /**
     * The adapter the recycler view reports after setAdapter, used for refresh calls so that the
     * adapter actually attached to the view is the one notified.
     */
    private WrapAdapter attrsAdapter;


    /**
     * Backing list shared with mSearchTypeAdapter; setAttrsList appends to it in place, so the
     * adapter sees new items without being replaced.
     */
    private List<ProductBigTypeBean> attrsList = new ArrayList<>();


    /**
     * Receives every selection, reset and submit event; each call is guarded against null, so the
     * dialog still works without one but reports nothing.
     */
    private OnDataCheckAndSubmitListener onDataCheckAndSubmitListener;
    private LinearLayout tag_lay;


    public void setOnDataCheckAndSubmitListener(OnDataCheckAndSubmitListener onDataCheckAndSubmitListener) {
        this.onDataCheckAndSubmitListener = onDataCheckAndSubmitListener;
    }

    /**
     * Views are inflated here rather than in onCreate, so callers can use setListBigType or
     * setAttrsList before the dialog is shown; onCreate only attaches the prepared contentView.
     */
    public ProductSearchDialog(@NonNull Context context) {
        this(context, R.style.dialog_product_search);
        this.context = context;
        initView();
    }

    public ProductSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Gives the window the full screen height and three quarters of the screen width, anchored to
     * the right edge; on a 1080-pixel-wide screen the panel is 810 pixels wide. The context is
     * cast to Activity, so the dialog must be built from one.
     */
    private void initDialogSize() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = CommonUtils.getHeightPixels((Activity) context);
        params.width = CommonUtils.getWidthPixels((Activity) context) * 3 / 4;

        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        window.setAttributes(params);
    }

    public interface OnDataCheckAndSubmitListener {
        void onMiddleTagListener(String configId, String value);

        void onBigTagListener(String configId, String value);

        void onProductAttrsBack(String configId, String value);

        void onPriceIdBack(String configId);

        void onDataReset();

        void onDataSubmit(String prices, String highs);
    }

    @Override
    public void onClick(View v) {
        // Submit closes the dialog only when check passes; a failed check leaves it open with a
        // toast shown.
        if (v == reset) {
            resetData();
        } else if (v == submit) {
            if (!check()) return;
            submitData();
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView was already inflated by the constructor's initView, so it is attached here
        // as is.
        setContentView(contentView);
        initDialogSize();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_product_search, null);
        big_type_tag = (TitleTagView) contentView.findViewById(R.id.big_type_tag);
        middle_type_tag = (TitleTagView) contentView.findViewById(R.id.middle_type_tag);
        reset = (TextView) contentView.findViewById(R.id.reset);
        submit = (TextView) contentView.findViewById(R.id.submit);
        bottom_btn_lay = (LinearLayout) contentView.findViewById(R.id.bottom_btn_lay);
        price_title = (TextView) contentView.findViewById(R.id.price_title);
        min_price = (EditText) contentView.findViewById(R.id.min_price);
        max_price = (EditText) contentView.findViewById(R.id.max_price);
        price_layout = (RelativeLayout) contentView.findViewById(R.id.price_layout);
        product_search_list_type = (WrapRecyclerView) contentView.findViewById(R.id.product_search_list_type);


        reset.setOnClickListener(this);
        submit.setOnClickListener(this);


        product_search_list_type.setLayoutManager(new LinearLayoutManager(context));
        mSearchTypeAdapter = new AdapterProductSearchType(attrsList, context);

        // Attribute picks made inside the list rows are relayed straight to the outer listener.
        mSearchTypeAdapter.setProductSearchAttrsListener(new AdapterProductSearchType.ProductSearchAttrsListener() {
            @Override
            public void onProductAttrsCallback(String configId, String value) {
                if (onDataCheckAndSubmitListener != null) {
                    onDataCheckAndSubmitListener.onProductAttrsBack(configId, value);
                }
            }
        });
        product_search_list_type.setAdapter(mSearchTypeAdapter);
        attrsAdapter = product_search_list_type.getAdapter();
    }


    public void setListBigType(List<ProductBigTypeBean> listBigType) {
        // The reset/submit bar is shown once condition data arrives.
        bottom_btn_lay.setVisibility(View.VISIBLE);
        this.listBigType = listBigType;
        initTagType(listBigType);
    }

    /**
     * Routes each bean by assoCode: "bigCate" fills the first-level tag view, "midCate" the
     * second-level one, and "tagPrice" shows the price inputs and reports its configId; other
     * codes are ignored. A null list does nothing, and an empty list hides the first-level tags.
     */
    private void initTagType(List<ProductBigTypeBean> listBigType) {
        if (listBigType == null)
            return;
        if (listBigType != null && listBigType.size() == 0)
            big_type_tag.showTag(false);
        for (int i = 0; i < listBigType.size(); i++) {
            final ProductBigTypeBean bigTypeBean = listBigType.get(i);
            String assoCode = bigTypeBean.getAssoCode();
            if ("bigCate".equals(assoCode)) {
                big_type_tag.setTitle(bigTypeBean.getConditionName());
                if (bigTypeBean.getPredefineds() != null && bigTypeBean.getPredefineds().size() > 0) {
                    big_type_tag.addDataList(bigTypeBean.getPredefineds());
                    big_type_tag.setVisibility(View.VISIBLE);
                } else
                    big_type_tag.showTag(false);

                //一级标签点击事件
                big_type_tag.setTitleViewTagListener(new TitleTagView.TitleViewTagListener() {
                    @Override
                    public void tagViewListener(Object data) {
                        // Reports the owning bean's configId with the tapped value, then requests
                        // the second-level tags under that value with an empty category type.
                        ProductMiddleTypeBean itemData = (ProductMiddleTypeBean) data;
                        if (onDataCheckAndSubmitListener != null) {
                            onDataCheckAndSubmitListener.onBigTagListener(bigTypeBean.getConfigId(), itemData.getValue());
                        }
                        //请求2级标签
                        loadMiddleType("", itemData.getValue());
                    }
                });
            } else if ("midCate".equals(assoCode)) {
                middle_type_tag.setTitle(bigTypeBean.getConditionName());
                isHasMiddleType = true;
                if (bigTypeBean.getPredefineds() != null && bigTypeBean.getPredefineds().size() > 0) {
                    middle_type_tag.addDataList(bigTypeBean.getPredefineds());
                    middle_type_tag.setVisibility(View.VISIBLE);
                } else
                    middle_type_tag.showTag(false);
                //二级标签点击事件
                middle_type_tag.setTitleViewTagListener(new TitleTagView.TitleViewTagListener() {
                    @Override
                    public void tagViewListener(Object data) {
                        ProductMiddleTypeBean itemData = (ProductMiddleTypeBean) data;
                        if (onDataCheckAndSubmitListener != null) {
                            onDataCheckAndSubmitListener.onMiddleTagListener(bigTypeBean.getConfigId(), itemData.getValue());
                        }
                    }
                });
            } else if ("tagPrice".equals(assoCode)) {
                // The price row stays hidden unless a "tagPrice" condition is present.
                price_layout.setVisibility(View.VISIBLE);
                price_title.setVisibility(View.VISIBLE);
                price_title.setText(bigTypeBean.getConditionName());
                if (onDataCheckAndSubmitListener != null) {
                    onDataCheckAndSubmitListener.onPriceIdBack(bigTypeBean.getConfigId());
                }
            }
        }

    }

    /**
     * Fetches second-level tags for parentType with service code 2. A null result hides the tag
     * view, a non-empty list is added and shown, and an empty list makes the view GONE.
     */
    private void loadMiddleType(final String cateType, String parentType) {
        TaskGetMiddleType task_mid = new TaskGetMiddleType();
        task_mid.setServiceCode(2);
        task_mid.setiResponseCallback(new IResponseCallback() {
            @Override
            public void responseCallback(int code, Object data) {
                if (data == null) {
                    middle_type_tag.showTag(false);
                    return;
                }
                List<ProductMiddleTypeBean> result = (List<ProductMiddleTypeBean>) data;
                if (result.size() > 0) {
                    middle_type_tag.addDataList(result);
                    middle_type_tag.setVisibility(View.VISIBLE);
                    middle_type_tag.showTag(true);
                } else {
                    middle_type_tag.setVisibility(View.GONE);
                    middle_type_tag.showTag(true);
                }
            }
        });
        task_mid.setCateType(cateType);
        task_mid.setParentType(parentType);
        task_mid.execute();
    }


    /**
     * Clears both tag selections, the attribute rows and both price fields, refreshes the list,
     * then tells the listener so it can drop its stored filter values.
     */
    private void resetData() {
        big_type_tag.resetTagSelect();
        middle_type_tag.resetTagSelect();
        mSearchTypeAdapter.resetTag();
        attrsAdapter.notifyDataSetChanged();
        max_price.setText("");
        min_price.setText("");
        if (onDataCheckAndSubmitListener != null)
            onDataCheckAndSubmitListener.onDataReset();
    }

    /**
     * check runs again here so this method also holds on its own; the maximum-price text goes in
     * as the first argument and the minimum-price text as the second, both untrimmed.
     */
    private void submitData() {
        if (!check()) return;
        if (onDataCheckAndSubmitListener != null) {
            onDataCheckAndSubmitListener.onDataSubmit(max_price.getText().toString(), min_price.getText().toString());
        }
    }

    /**
     * Validates the optional price range, where an empty field counts as unset. Text that is not a
     * number, or a filled field whose value is zero or less, gives the not-above-zero toast; a
     * minimum above a filled maximum gives the other toast. For example min "50" and max "30"
     * fails on 50 > 30, while min "50" with an empty max passes because the comparison needs a
     * maximum.
     */
    private boolean check() {
        String sprice = min_price.getText().toString().trim();
        String hprice = max_price.getText().toString().trim();
        double pm = 0, ph = 0;

        try {
            if (!TextUtils.isEmpty(sprice))
                pm = Double.parseDouble(sprice);
            if (!TextUtils.isEmpty(hprice))
                ph = Double.parseDouble(hprice);
        } catch (NumberFormatException e) {
            ToastUtil.toast(context, TextUtil.getGlobalText(R.string.highest_lowest_less_then_equal_zero));
            return false;
        }

        // && binds tighter than ||, so each side pairs a non-empty check with the value from that
        // same field.
        if ((!TextUtils.isEmpty(sprice)) && pm <= 0 || (ph <= 0 && (!TextUtils.isEmpty(hprice)))) {
            ToastUtil.toast(context, TextUtil.getGlobalText(R.string.highest_lowest_less_then_equal_zero));
            return false;
        } else if (!TextUtils.isEmpty(hprice) && pm > ph) {
            ToastUtil.toast(context, TextUtil.getGlobalText(R.string.lowest_cannot_greater_than_highest));
            return false;
        }

        return true;
    }


    /**
     * Appends rather than replaces, so a second call adds to the rows already shown.
     */
    public void setAttrsList(List<ProductBigTypeBean> attrsList) {
        this.attrsList.addAll(attrsList);
        attrsAdapter.notifyDataSetChanged();
    }
}
