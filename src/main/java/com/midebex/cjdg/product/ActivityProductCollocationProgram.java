/*
 * Shows one product collocation: its picture, name, description and a horizontal strip of related
 * products, plus an optional share action. initView ties the strip to mList, then reads the ids
 * from the launching intent and starts the detail task. The task's callback fills the views,
 * appends related items to mList and refreshes the adapter. It also sets showMenu from the reply,
 * then invalidateOptionsMenu rebuilds the menu to match. Sharing reads shareDataInfo, which is
 * filled only when the reply's isShare is "1".
 */
package com.midebex.cjdg.product;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.info.ProductCollocationDetailObj;
import com.midebex.cjdg.info.ProductCollocationRelationBean;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.easeui.ui.ShareDataInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityProductCollocationProgram extends BaseActivity {

    @ViewInject(id = R.id.rel_product_list_view)
    WrapRecyclerView rel_product_list_view;

    @ViewInject(id = R.id.img_page)
    ImageView img_page;

    @ViewInject(id = R.id.product_info)
    TextView product_info;

    @ViewInject(id = R.id.product_info_title)
    TextView product_info_title;

    @ViewInject(id = R.id.text)
    TextView text;

    /**
     * Backing list shared with the strip's adapter; items are only ever appended to it in place,
     * so the adapter keeps seeing the same list object.
     */
    private  List<ProductCollocationRelationBean> mList=new ArrayList<>();
    private WrapAdapter mAdapter;



    @Override
    public void setContent() {
        setContentView(R.layout.activity_product_collocation_program);
    }

    @Override
    public void initView() {
        setTitle("搭配详情");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);         //创建布局管理
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RelationCollocationProductAdapter mDateAdapter = new RelationCollocationProductAdapter(mList, this);
        rel_product_list_view.setAdapter(mDateAdapter);
        rel_product_list_view.setLayoutManager(mLayoutManager);
        // mAdapter is the adapter the view reports back, typed as WrapAdapter, and change
        // notifications for mList go through it.
        mAdapter=rel_product_list_view.getAdapter();
        Intent intent = getIntent();
        if (intent != null) {
            String fabId = intent.getStringExtra("fabId");
            // The "id" extra is passed as the first argument of loadProductDetail, whose
            // parameters are in the order (id, fabId).
            String url = intent.getStringExtra("id");
            loading_views.load(false);
            loadProductDetail(url,fabId);
        }
    }

    /**
     * Stays false until a reply with isShare "1" arrives, so the first menu build has no share
     * item.
     */
    private boolean showMenu;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // True is returned whether or not the share menu was inflated, and invalidateOptionsMenu
        // calls this again after the reply sets showMenu.
        if (showMenu) {
            getMenuInflater().inflate(R.menu.share_menu_fab, menu);
        }
        return true;
    }

    private ShareDataInfo shareDataInfo = new ShareDataInfo();
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Shares one image, the collocation picture stored as shareUrl; the loading indicator
        // stops on success or failure, and a failure toast includes the number onDownFailed
        // reports.
        if (id == R.id.share_menu) {
            loading_views.load(true);
            ShareUtile.getInstence().saveAndShareImgs(this, new String[]{shareDataInfo.getShareUrl()}, new SaveAndShareCallBack() {
                @Override
                public void onLoad(long total, long current) {
                }

                @Override
                public void onStart() {
                    loading_views.load(true);
                }

                @Override
                public void onDownSuccess() {
                    loading_views.stop();
                }

                @Override
                public void onDownFailed(int num) {
                    loading_views.stop();
                    ToastUtil.toast(mcontext, getContent(R.string.the) + num + getContent(R.string.tv_save_img_fail));
                }
            });
        }
        return true;
    }


    private void loadProductDetail(String id,String fabId){
        // The task's constructor takes fabId first and id second, the reverse of this method's
        // parameter order.
        TaskProductCollocationDetail taskProductDetail =   new TaskProductCollocationDetail(fabId,id);
        taskProductDetail.setiResponseCallback(new IResponseCallback<ProductCollocationDetailObj>() {
            @Override
            public void responseCallback(int responseCode, ProductCollocationDetailObj response) {
                loading_views.stop();
                // A null reply only stops the loading indicator and leaves every view unfilled.
                if(null!=response){
                    BitmapManager.loadListPic(mcontext,response.getImg(),img_page);
                    product_info_title.setText(response.getName());
                    product_info.setText(TextUtil.isEmpty(response.getDescrible())?"暂无描述":response.getDescrible());
                    // An isShare value other than "1" or "0" leaves showMenu as it was, and the
                    // menu is rebuilt after every non-null reply.
                    if("1".equals(response.getIsShare())){
                        showMenu=true;
                        shareDataInfo.setTitle(response.getName());
                        shareDataInfo.setIconUrl(getResources().getString(R.string.logo_url));
                        shareDataInfo.setShareUrl(response.getImg());
                    }else if("0".equals(response.getIsShare())){
                        showMenu=false;
                    }
                    invalidateOptionsMenu();
                    // With no related items the text view is hidden; otherwise they are added to
                    // mList and the strip is refreshed.
                    if(null==response.getTtFabList()||response.getTtFabList().size()==0){
                        text.setVisibility(View.GONE);
                    }else {
                        mList.addAll(response.getTtFabList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The reply arrives later through the callback above, which stops the indicator that
        // initView started.
        taskProductDetail.startTaskPool();
    }

    @Override
    public void onClick(View view) {

    }
}
