/*
 * Runs product search three ways: a typed query sent with the keyboard's search action, a tap on a
 * saved history tag, or a filter dialog. Typed and tapped queries go into local history, at most
 * six distinct terms, and open ActivityProductSearchData as a plain filter. Dialog choices arrive
 * through the listener callbacks and build two JSON objects, searchJson for category and price
 * picks and attrJson for attribute picks, which are serialized into a ProductContent on submit.
 * The dialog's data loads in sequence: category types first, then product attributes once the
 * categories arrive.
 */
package com.midebex.cjdg.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ProductBigTypeBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.TitleTagView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索
 */
public class ActivityProductSearch extends BaseActivity implements TextView.OnEditorActionListener,
        IResponseCallback, TitleTagView.TitleViewTagRightBtnListener, ProductSearchDialog.OnDataCheckAndSubmitListener {

    @ViewInject(id = R.id.edtToolSearch)
    EditText edtToolSearch;

    @ViewInject(id = R.id.delete_info)
    TextView delete_info;//删除输入内容

    @ViewInject(id = R.id.history_search_tag)
    TitleTagView history_search_tag;

    @ViewInject(id = R.id.btn_tag_search)
    View btn_tag_search;

    /**
     * Keys are the ids reported by the dialog's tag callbacks plus the price config id; a second
     * pick under the same id overwrites the first, and resetData replaces the whole object.
     */
    private JSONObject searchJson = new JSONObject();
    /**
     * Reloaded from ProductHistoryData on every onResume; localDataSave appends to this same list
     * and rightBtnListener clears it.
     */
    private List<String> listLocal = null;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_product_search);
    }

    @Override
    public void initView() {
        setTitle("商品搜索");

        dialog = new ProductSearchDialog(this);
        dialog.setOnDataCheckAndSubmitListener(this);

        history_search_tag.setTitle(getContent(R.string.search_history));

        edtToolSearch.setOnEditorActionListener(this);

        delete_info.setOnClickListener(this);
        // Tapping a history tag searches again with its text; localDataSave's duplicate check
        // stops it from being stored twice.
        history_search_tag.setTitleViewTagListener(new TitleTagView.TitleViewTagListener() {
            @Override
            public void tagViewListener(Object tag) {
                String content = tag.toString();
                infoSearch(content);
            }
        });
        history_search_tag.showRightBtn(true);
        history_search_tag.setTitleViewTagRightBtnListener(this);

        btn_tag_search.setOnClickListener(this);

        loading_views.load(true);
        loadBigType();

    }

    @Override
    protected void onResume() {
        super.onResume();
        displayHistoryTag();
    }

    private void displayHistoryTag() {
        listLocal = ProductHistoryData.getLocalData();
        if (listLocal.size() > 0) {
            history_search_tag.setVisibility(View.VISIBLE);
            history_search_tag.addDataList(listLocal);
        } else {
            history_search_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btn_tag_search) {
            dialog.show();
        } else if (view == delete_info) {
            edtToolSearch.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.active_scan) {
            startActivity(new Intent(this, ActivityProductCapture.class));
        }
        // Returns true for every item and never calls super, so all menu clicks end here; only the
        // scan item starts ActivityProductCapture.
        return true;
    }

    private void resetData() {
        // Both objects are replaced, not emptied; priceConfigId is left as it is, so a later
        // submit still writes a price range.
        searchJson = new JSONObject();//select值
        attrJson = new JSONObject();//selectAttr值
    }

    private void submitData(String start, String end) {


        getPrice(start, end);

        Intent intent = new Intent(this, ActivityProductSearchData.class);

        ProductContent listProduct = new ProductContent();
        // An empty attribute object is sent as "" so the results screen's isEmpty check treats it
        // as absent. searchJson is always sent, and even "{}" counts as non-empty there, which
        // selects its multi-condition branch.
        if ("{}".equals(attrJson.toString())) {
            listProduct.setAttrJson("");
        } else {
            listProduct.setAttrJson(attrJson.toString());
        }

        listProduct.setSearchJson(searchJson.toString());
        intent.putExtra("listProduct", listProduct);

        startActivity(intent);

    }

    private void getPrice(String start, String end) {
        // No price entry is written until the dialog has reported a price config id; the entry is
        // a two-element list of the strings passed in, written before serialization in submitData.
        if (!TextUtils.isEmpty(priceConfigId)) {
            List<String> list = new ArrayList<String>();
            list.add(start);
            list.add(end);
            try {
                searchJson.put(priceConfigId, list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every path returns false, so the action is not marked as consumed, and other actions are
        // ignored. A blank or whitespace-only query shows a toast and does not search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String info = v.getText().toString().trim();

            if (TextUtils.isEmpty(info)) {
                ToastUtil.toast(ActivityProductSearch.this, getContent(R.string.search_content_connot_empty));
                return false;
            }
            CommonUtils.closeKeybord(edtToolSearch, ActivityProductSearch.this);
            infoSearch(info);
        }
        return false;
    }

    private void infoSearch(String info) {
        localDataSave(info);
        Intent intent = new Intent(this, ActivityProductSearchData.class);

        ProductContent listProduct = new ProductContent();
        listProduct.setFilter(info);
        intent.putExtra("listProduct", listProduct);

        startActivity(intent);
    }

    private void localDataSave(String info) {
        // Duplicates are skipped, and nothing is added once six terms are stored. Example: with
        // five saved terms, a new one is added and all six are written out as a fresh JSONArray; a
        // seventh distinct term is dropped.
        boolean isSame = ProductHistoryData.checkSameValue(listLocal, info);
        if (!isSame) {
            if (listLocal.size() < 6) {
                listLocal.add(info);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < listLocal.size(); i++) {
                    try {
                        jsonArray.put(i, listLocal.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ProductHistoryData.saveData(jsonArray);
            }
        }
    }

    private void loadProductAttrsType() {
        TaskGetProductConfig getProductConfig = new TaskGetProductConfig();
        getProductConfig.setiResponseCallback(this);
        getProductConfig.setServiceCode(3);
        getProductConfig.startTaskPool();

    }

    @Override
    public void responseCallback(int responseId, Object data) {
        loading_views.stop();
        // Reply 1 (categories) feeds the dialog and only then asks for attributes, so a null
        // category reply means attributes are never requested. Reply 3 is used only when it is a
        // List. Any reply stops the loading view.
        if (responseId == 1 && data != null) {
            List<ProductBigTypeBean> listBigType = (List<ProductBigTypeBean>) data;
            dialog.setListBigType(listBigType);
            loadProductAttrsType();
        } else if (responseId == 3 && data != null && data instanceof List) {
            List listAttrs = (List) data;
            dialog.setAttrsList(listAttrs);
        }
    }

    @Override
    public void rightBtnListener() {
        ProductHistoryData.deleteAll();
        listLocal.clear();
        history_search_tag.setVisibility(View.GONE);
    }

    private ProductSearchDialog dialog;

    @Override
    public void onDataReset() {
        resetData();
    }

    @Override
    public void onDataSubmit(String start, String end) {
        submitData(end, start);
    }

    /**
     * Null until the dialog calls onPriceIdBack; while null, getPrice writes nothing.
     */
    private String priceConfigId = null;

    @Override
    public void onPriceIdBack(String priceConfigId) {
        this.priceConfigId = priceConfigId;
    }

    @Override
    public void onMiddleTagListener(String id, String value) {
        try {
            searchJson.put(id, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject attrJson = new JSONObject();

    @Override
    public void onProductAttrsBack(String name, String type) {
        try {
            attrJson.put(name, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tag callbacks write into the same searchJson, so a middle and a big tag with the same
     * id overwrite each other.
     */
    @Override
    public void onBigTagListener(String id, String value) {
        try {
            searchJson.put(id, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<ProductBigTypeBean> attrsList = new ArrayList<ProductBigTypeBean>();

    private void loadBigType() {
        TaskGetBigType getBigType = new TaskGetBigType();
        getBigType.setServiceCode(1);
        getBigType.setiResponseCallback(this);
        getBigType.execute();
    }

}
