/*
 * Shows one product by its fabId. initView starts the detail request (service code 1) and the
 * related-products request (code 2), and responseCallback routes each result by that code. The
 * detail result fills the header, the follow state and the share data, builds the image pager with
 * its optional video overlay, and then requests the tab list (code 3) with the product code it has
 * just stored. The tab result becomes a ViewPager of fragments whose first page is always the
 * detail page. Shared fields such as goodsId, assoCode, choseVideoStatus and showMenu carry state
 * between these callbacks, the menu, the camera flow and onActivityResult.
 */
package com.midebex.cjdg.product;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.forum.ActivitySendFormImgEdit2;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.ProductDetailBean;
import com.midebex.cjdg.info.ProductDetailSecondBean;
import com.midebex.cjdg.info.ProductPic;
import com.midebex.cjdg.info.ProductTabBean;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.NetworkUtils;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.ObservableScrollView;
import com.midebex.cjdg.view.ViewPicScroll;
import com.midebex.cjdg.view.dialog.BottomDialog;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Acts as the callback for its own network tasks, the scroll view, the tab pager and the tab list
 * clicks, so one instance ties all of them to the shared fields below.
 */
public class ActivityProductDetail extends BaseActivity implements IResponseCallback, ObservableScrollView.ScrollViewUpDownListener, ViewPager.OnPageChangeListener, RecyclerViewItemClickListener {
    @ViewInject(id = R.id.product_head_pager)
    ViewPicScroll product_head_pager;
    @ViewInject(id = R.id.goods_name)
    TextView goods_name;
    @ViewInject(id = R.id.price_type)
    TextView price_type;
    @ViewInject(id = R.id.goods_price)
    TextView goods_price;
    @ViewInject(id = R.id.goods_code)
    TextView goods_code;

    /**
     * Follow/unfollow button. Its look is set from the detail's careOrNot value and set again
     * after each successful focusProduct call.
     */
    @ViewInject(id = R.id.focus_btn)
    TextView focus_btn;

    @ViewInject(id = R.id.product_send_forum)
    View product_send_forum;
    /**
     * Up to nine image URLs for the share menu. It stays null when the detail has no pictures, and
     * then the share action can only take the video-link branch.
     */
    private String[] shareImg = null;

    @ViewInject(id = R.id.recycler_views)
    RecyclerView recycler_views;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.table_view)
    ViewPager table_view;
    @ViewInject(id = R.id.head_linear)
    LinearLayout head_linear;

    /**
     * Created only in initTabs. onPageSelected calls notifyDataSetChanged on it, so it has to
     * exist before the pager reports a page change.
     */
    private ProductTabAdapter tabAdapter;

    /**
     * Fragments in pager order. Index i matches listDataTab entry i, and onActivityResult forwards
     * results to the entry at the current pager index.
     */
    private List<BaseFragment> listTabFragment = new ArrayList<>();
    /**
     * Tab data in pager order, starting with the local detail tab added in responseCallback. Each
     * entry's template decides whether the send-post button shows, and its issue topic name seeds
     * topicName.
     */
    private List<ProductTabBean> listDataTab = new ArrayList<>();
    /**
     * Target file for the camera photo. It is assigned on every camera attempt, even one stopped
     * by a missing permission.
     */
    private File cameraFile;
    /**
     * Request code for the camera intent, checked first in onActivityResult.
     */
    private int REQUEST_CODE_CAMERA = 2;
    /**
     * Topic of the current tab, wrapped in '#', passed to both the photo and the video post
     * editors.
     */
    private String topicName;
    /**
     * Product id taken from the detail result and overwritten by the inner goods record's id when
     * that record exists. It is sent with follow requests and with the post editors.
     */
    private String goodsId;
    /**
     * Id from the launching intent. It is used for the detail and related-products requests and
     * handed to the tab fragments.
     */
    private String fabId;
    ProductDetailBean productDetail;
    /**
     * Product code from the detail. loadTab depends on it, which is why tabs are only requested
     * after the detail arrives.
     */
    private String assoCode;
    /**
     * True while the product is followed. onClick sends "1" when true and "0" when false.
     */
    private boolean productFocus;
    /**
     * True while the header shows the video instead of the image pager. It decides which share
     * branch onOptionsItemSelected runs.
     */
    private boolean choseVideoStatus=false;
    /**
     * Collects the title, icon, link and text from the detail response for the video share dialog.
     */
    private ShareDataInfo shareDataInfo=new ShareDataInfo();
    @Override
    public void setContent() {
        // Set before setContentView, so the setting is already in place when the layout creates
        // the video player.
        JZVideoPlayer.setIgnoreScreenSizeShowSpeed(true);
        setContentView(R.layout.activity_product_detail2);
    }

    @Override
    public void initView() {
        setTitle(R.string.product_details);
        Intent intent = getIntent();
        product_send_forum.setOnClickListener(this);
        table_view.addOnPageChangeListener(this);
        focus_btn.setOnClickListener(this);
        // A long press on the code offers a copy action that puts only the code on the clipboard.
        goods_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                /**
                 * 为textView添加复制黏贴功能
                 */
                TextUtil.showPopupwindow(v, mcontext, new TextUtil.CopyLose() {
                    //复制
                    @Override
                    public void copyOrder() {
                        //获取系统剪贴服务
                        ClipboardManager cmb = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);

                        // The shown text is "<label>: <code>" (see responseCallback), so removing
                        // the label plus ": " leaves the code. With label Code and code A12,
                        // "Code: A12" is copied as A12.
                        cmb.setPrimaryClip(ClipData.newPlainText(null, goods_code.getText().toString().replace(getContent(R.string.commodity_code)+": ", "")));

                    }
                }, "复制");
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run.
                return false;
            }
        });
        goods_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, mcontext);
                return false;
            }
        });


        // Horizontal list of related products, filled by the msgType 2 response.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_views.setLayoutManager(linearLayoutManager);
        // Both requests start whenever an intent is present. fabId is null if the extra is
        // missing.
        if (intent != null) {
            loading_views.load(false);
            fabId = intent.getStringExtra("fabId");
            setBusinessId(fabId);
            // Detail and related products load independently; the tabs wait for the detail.
            loadDetail();
            loadRelationProduct();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // showMenu starts false and is later set from the detail's shareable flag.
        // invalidateOptionsMenu calls rebuild this menu after it changes.
        if(showMenu){
            getMenuInflater().inflate(R.menu.share_menu_fab, menu);
        }
        return true;
    }

    private boolean showMenu;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Matches the item by its title text rather than by an id.
        if("share".contentEquals(item.getTitle())){
                // Image mode with pictures: saves and shares the stored image URLs, showing the
                // loader until saving ends. A failure toasts the index that failed.
                if(shareImg!=null&&!choseVideoStatus) {
                    loading_views.load(true);
                    ShareUtile.getInstence().saveAndShareImgs(this, shareImg, new SaveAndShareCallBack() {
                        @Override
                        public void onDownSuccess() {
                            loading_views.stop();
                        }

                        @Override
                        public void onDownFailed(int position) {
                            loading_views.stop();
                            ToastUtil.toast(mcontext, getContent(R.string.the) + position + getContent(R.string.tv_save_img_fail));
                        }

                        @Override
                        public void onStart() {
                            loading_views.load(true);
                        }

                        @Override
                        public void onLoad(long process, long total) {

                        }
                    });
                }else if(!TextUtil.isEmpty(productDetail.getShareUrl())&&!TextUtil.isEmpty(productDetail.getGoods().getVideoUrl())&&choseVideoStatus){
                    // Reached in video mode when both a share link and a video URL exist. The
                    // dialog is created on first use from shareDataInfo with forum sharing turned
                    // off, and reused on later taps.
                    if(shareDialog==null){
                        shareDialog = new ShareDialog(ActivityProductDetail.this);
                        shareDialog.shareDataConfig(shareDataInfo);
                        shareDialog.setSize(4);
                        shareDialog.setCanShareForum(false);
                        shareDialog.show();
                    } else {
                        shareDialog.show();
                    }

                }
            }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Service code 1 is the msgType that responseCallback treats as the product detail.
     */
    private void loadDetail() {
        TaskGetProductDetail task = new TaskGetProductDetail();
        task.setiResponseCallback(this);
        task.setServiceCode(1);
        task.setFabId(fabId);
        task.startTaskPool();

    }
    @Override
    public void onClick(View v) {
        if (v == product_send_forum) {
            // The pager index picks the tab whose issue topic the new post is filed under.
            int current = table_view.getCurrentItem();
            topicName = listDataTab.get(current).getIssueTopicName();
            // Wraps the name in '#' unless it already contains one: "Denim" becomes "#Denim#",
            // while "#Denim" is kept as is. A null name stays null.
            if (null != topicName && !topicName.contains("#")) {
                topicName = "#" + topicName + "#";
            }
            new BottomDialog(mcontext, getContent(R.string.take_a_photo), getContent(R.string.shooting_video),getContent(R.string.choose_from_albun), true, new DialogClickImp() {
                @Override
                public void onBtClick(int type) {
                    // Dialog choices: POS_BT1 takes a photo, POS_BT2 records a video, POS_BT3 picks
                    // images from the album.
                    if (type == BottomDialog.POS_BT1) {
                        selectPicFromCamera();
                    } else if (type == BottomDialog.POS_BT2) {
                        // Request code 0X68 is matched in onActivityResult to open the forum
                        // editor with the recorded video.
                        TurnUtile.turnVideoRecord(ActivityProductDetail.this,0,0, 0X68);
                    } else if(type == BottomDialog.POS_BT3){
                        // Album picking passes this class name, the product name, the code, the
                        // topic and goodsId along with the numeric options.
                        TurnUtile.selectPic(getClass().getName(), goods_name.getText().toString().trim(),
                                assoCode, topicName, 2, goodsId, 9, ActivityProductDetail.this);
                    }
                }
            });
        }else if (v == focus_btn) {
            // Sends "1" when the product is followed and "0" when it is not. focusProduct flips
            // the button after a successful reply.
            if (productFocus) {
                focusProduct("1");
            } else {
                focusProduct("0");
            }

        }else if(v==video_swap){
            // The swap buttons exist only after initHeadPic has inflated the video overlay.
            selectVideoSelect(true);
        }else if(v==img_swap){
            selectVideoSelect(false);
        }
    }


    /**
     * Switches the header between video (true) and the image pager (false) and restyles both swap
     * buttons. It rebuilds the menu because choseVideoStatus decides which share branch
     * onOptionsItemSelected runs.
     */
    private void selectVideoSelect(boolean isVideo){
        if(isVideo){
            video_view.setVisibility(View.VISIBLE);
            img_swap.setTextColor(getResources().getColor(R.color.cruise_shop_name_text));
            img_swap.setBackground(getResources().getDrawable(R.drawable.bg_product_detail_swap));
            video_text.setTextColor(getResources().getColor(R.color.white));
            video_swap.setBackground(getResources().getDrawable(R.drawable.bg_product_detail_swaped));
            video_play_icon.setBackground(getResources().getDrawable(R.drawable.bg_video_swaped));
            invalidateOptionsMenu();
            product_head_pager.setViewShow(false);
            choseVideoStatus=true;

        }else{
            video_view.setVisibility(View.GONE);
            // Releases the players before showing the images again, so no video keeps playing in
            // image mode.
            JZVideoPlayer.releaseAllVideos();
            img_swap.setTextColor(getResources().getColor(R.color.white));
            img_swap.setBackground(getResources().getDrawable(R.drawable.bg_product_detail_swaped));
            video_text.setTextColor(getResources().getColor(R.color.cruise_shop_name_text));
            video_swap.setBackground(getResources().getDrawable(R.drawable.bg_product_detail_swap));
            video_play_icon.setBackground(getResources().getDrawable(R.drawable.bg_video_swap));
            product_head_pager.setViewShow(true);
            invalidateOptionsMenu();
            choseVideoStatus=false;
        }
    }

    /**
     * Sends the follow change. On a true result it updates the button and productFocus: status "0"
     * ends followed, any other status ends not followed, and an EventProductFocus message is sent.
     * A false result only stops the loader.
     */
    private void focusProduct(final String status) {
        loading_views.load(true);
        TaskProductFocus task = new TaskProductFocus();
        task.setGoodId(goodsId);
        task.setStatus(status);
        task.setiResponseCallback(new IResponseCallback() {
            @Override
            public void responseCallback(int serviceCode, Object results) {
                // The task's result is read as a boolean success flag.
                boolean resultb = (boolean) results;
                loading_views.stop();
                if (resultb) {
                    if ("0".equals(status)) {
                        focus_btn.setBackgroundResource(R.drawable.bg_product_focused);
                        focus_btn.setText(R.string.tv_text_unsubscribe);
                        productFocus = true;
                    } else {
                        focus_btn.setBackgroundResource(R.drawable.bg_product_focus);
                        focus_btn.setText(R.string.text_lecture_center_fans);
                        productFocus = false;
                    }
                    EventUtil.sendMessage(new EventProductFocus(), ActivityProductDetail.class.getName());
                }
            }
        });
        task.execute();

    }
    /**
     * Handles three cases: the camera photo, the recorded video with request code 0X68, and
     * everything else, which goes to the fragment of the current tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
            if (cameraFile != null && resultCode == RESULT_OK) {
                // Asks the media scanner to index the path from FileUtil.getPhofile(), so the new
                // photo shows up in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                        + FileUtil.getPhofile())));
                // The photo is wrapped as a one-item list for the image post editor, together with
                // the product and topic data. imgType 2 matches the value passed for album
                // picking.
                Intent intent = new Intent(this, ActivitySendFormImgEdit2.class);
                LabelTagViewSumEntity entity = new LabelTagViewSumEntity();
                entity.setPath(cameraFile.toString());
                List<LabelTagViewSumEntity> list = new ArrayList<>();
                list.add(entity);
                intent.putExtra("imgList", (Serializable) list);
                intent.putExtra("classname", this.getClass().getName());
                intent.putExtra("topicName", topicName);
                intent.putExtra("productName", goods_name.getText().toString().trim());
                intent.putExtra("issueTopicName", topicName);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("assoCode", assoCode);
                intent.putExtra("imgType", 2);
                startActivity(intent);
            }
        } else if(data!=null&&requestCode==0X68){
           // The recorder hands back a key for the video, which the forum editor receives as
           // video_name.
           String videoKey=data.getStringExtra("videoKey");
            Intent intent=new Intent(ActivityProductDetail.this,ActivitySendForum.class);
            intent.putExtra("video_name",videoKey);
            intent.putExtra("classname",this.getClass().getName());
            intent.putExtra("issueTopicName",topicName);
            startActivity(intent);
        }else {
            // Guards against a result that arrives before the tabs exist or for an index past the
            // fragment list.
            if( ( table_view != null ) && ( listTabFragment != null ) && ( listTabFragment.size() > table_view.getCurrentItem() ) ) {
                listTabFragment.get(table_view.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    /**
     * Prepares cameraFile and opens the camera app, which writes to it. onActivityResult then
     * checks REQUEST_CODE_CAMERA and cameraFile.
     */
    protected void selectPicFromCamera() {
        cameraFile = FileUtil.getPicFile();

        // Without camera permission it requests it (request code 1), shows a toast and does not
        // open the camera, so the user has to pick the option again.
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.CAMERA }, 1 );

            ToastUtil.toast( this, TextUtil.getContent( this, R.string.no_photo_permission ) );
        } else {
            // The photo file needs external storage; without it a toast is shown and nothing
            // starts.
            if (!EaseCommonUtils.isSdcardExist()) {
                Toast.makeText( this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                return;
            }

            // Creates the parent folder so the camera app can write the file there.
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(
                    new Intent( MediaStore.ACTION_IMAGE_CAPTURE )
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                    REQUEST_CODE_CAMERA );
        }
    }


    /**
     * Dispatches results by the service code each task was given: 1 detail, 2 related products, 3
     * tabs. The loading view is stopped first in every case.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void responseCallback(int msgType, Object content) {
        loading_views.stop();
        // A null detail shows the empty view and hides the post button. A null result for any
        // other code only hides the empty view.
        if (null == content) {
            if (msgType == 1) {
                no_content_view.setVisibility(View.VISIBLE);
                product_send_forum.setVisibility(View.GONE);
            } else {
                no_content_view.setVisibility(View.GONE);
            }
            return;
        }
        head_linear.setVisibility(View.VISIBLE);

        if (msgType == 1) {
            productDetail = (ProductDetailBean) content;
            // This id is replaced below by the inner goods id when that record exists.
            goodsId = productDetail.getGoodsId();
            assoCode = productDetail.getCode();
            shareDataInfo.setTitle(productDetail.getName());
            shareDataInfo.setIconUrl(getResources().getString(R.string.logo_url));
            shareDataInfo.setShareUrl(productDetail.getShareUrl());
            // An empty careOrNot leaves the button as laid out; "1" means followed and any other
            // value means not followed.
            if (!TextUtils.isEmpty(productDetail.getCareOrNot())) {
                if ("1".equals(productDetail.getCareOrNot())) {
                    focus_btn.setBackgroundResource(R.drawable.bg_product_focused);
                    productFocus = true;
                    focus_btn.setText(R.string.tv_text_unsubscribe);
                } else {
                    focus_btn.setBackgroundResource(R.drawable.bg_product_focus);
                    productFocus = false;
                    focus_btn.setText(R.string.text_lecture_center_fans);
                }
            }

            ProductDetailSecondBean good = productDetail.getGoods();
            if (good != null) {
                goods_name.setText(good.getName());
                // The price is shown with a yuan sign in front of the server's price text.
                goods_price.setText("￥" + good.getPriceDes());
                goods_code.setText(getContent(R.string.commodity_code)+
                        ": " + good.getCode());
                goodsId = good.getGoodsId();
                // A tag price of "-1" hides the price and its label; any other value, including
                // null, shows them.
                if ("-1".equals(good.getTagPrice())) {
                    goods_price.setVisibility(View.GONE);
                    price_type.setVisibility(View.GONE);
                } else if (!"-1".equals(good.getTagPrice())) {
                    goods_price.setVisibility(View.VISIBLE);
                    price_type.setVisibility(View.VISIBLE);
                }
                // Builds the picture pager and, when a video URL exists, the video header.
                initHeadPic(good.getPics(),good);
                shareDataInfo.setContent(good.getName());
            }
            // Set after initHeadPic, which also writes showMenu, so this shareable flag is the
            // value the menu and the photo viewer use from now on.
            showMenu="1".equals(productDetail.getShareable());
            invalidateOptionsMenu();
            // Tabs are requested only now because loadTab needs assoCode from this response.
            loadTab();
        } else if (msgType == 2) {
            List listProduct = (List) content;
            RelationProductAdapter2 relationProductAdapter = new RelationProductAdapter2(listProduct, this);
            recycler_views.setAdapter(relationProductAdapter);

        } else if (msgType == 3) {
            List<ProductTabBean> listTab = (List<ProductTabBean>) content;

            // The first tab is built locally for the detail page and marked selected; initTabs
            // pairs index 0 with FragmentProductDetail.
            ProductTabBean productTabBean = new ProductTabBean();
            productTabBean.setColumnName(getContent(R.string.product_details));
            productTabBean.setSelect(true);
            listDataTab.add(productTabBean);
            // Each pass overwrites the visibility, so only the last server tab's template counts.
            // Templates "1","2" hide the button and "2","1" show it; with no server tabs the
            // button stays as it was.
            for (int i = 0; i < listTab.size(); i++) {
                if ("1".equals(listTab.get(i).getTemplate())) {
                    product_send_forum.setVisibility(View.VISIBLE);
                } else {
                    product_send_forum.setVisibility(View.GONE);
                }
            }
            listDataTab.addAll(listTab);
            initTabs(listDataTab);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When sharing is allowed, the video player may show its download control.
        if(showMenu){
            JZVideoPlayer.showDownLoad(true);
        }
    }

    private ShareDialog shareDialog;


    /**
     * Puts the header into video mode when the goods record has a video URL, and otherwise hides
     * the overlay.
     */
    private void setVideoImg(ProductDetailSecondBean productDetailSecondBean){
        String videoUrl=productDetailSecondBean.getVideoUrl();
        String videoImgUrl=productDetailSecondBean.getCoverUrl();
        if(TextUtils.isEmpty(videoUrl)){
            lay_view.setVisibility(View.GONE);
        }else {
            swap_lly.setVisibility(View.VISIBLE);
            lay_view.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.VISIBLE);
            choseVideoStatus=true;
            product_head_pager.setViewShow(false);
            video_view.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL,"");
            video_view.setVisibility(View.VISIBLE);
            video_view.canShowDownLoad(true);
            video_view.isCached(false);
            // When the player starts saving a video it passes a key, which FileUtil uses to store
            // the video locally.
            video_view.setOnVideoSaveListener(new JZVideoPlayerStandard.VideoSaveListener() {
                @Override
                public void onVideoStart(String videoKey) {
                    FileUtil.saveVideoLocal(mcontext,videoKey);
                }
            });
            invalidateOptionsMenu();
            initCountlyVideoListern(video_view,videoUrl);
            BitmapManager.loadPic(this, videoImgUrl, video_view.thumbImageView);

            // Autoplay only on Wi-Fi; on other networks the cover image loaded above stays shown.
            if(NetworkUtils.isWifiConnected(mcontext)){
                video_view.startVideo();
            }
            video_view.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
    /**
     * Builds one fragment per tab entry in the same order, so pager position, fragment and
     * listDataTab entry share an index.
     */
    private void initTabs(List<ProductTabBean> listTab) {
        FragmentProductDetail productDetailFragment = new FragmentProductDetail();
        for (int j = 0; j < listTab.size(); j++) {

            String url = listTab.get(j).getUrl();
            // Index 0 is always the local detail tab.
            if (j == 0) {
                listTabFragment.add(productDetailFragment);

            } else if ("3".equals(listTab.get(j).getTemplate())) {
                // Template "3" gets the collocation fragment keyed by fabId. Every other template
                // gets a forum fragment with the column id, ids, code and the tab URL as its
                // argument.
                FragmentProductCollocation productCollocationFragment = new FragmentProductCollocation();
                productCollocationFragment.setFabId(fabId);
                listTabFragment.add(productCollocationFragment);

            } else {
                FragmentProductForum productFormFragment = new FragmentProductForum();
                productFormFragment.setCloId(listTab.get(j).getColumnId());
                productFormFragment.setGoodsId(goodsId);
                productFormFragment.setId(fabId);
                productFormFragment.setOrgCode(assoCode);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                productFormFragment.setArguments(bundle);
                listTabFragment.add(productFormFragment);
            }
        }
        ProductTabPagerAdapter adapter = new ProductTabPagerAdapter(getSupportFragmentManager());
        adapter.setListFragment(listTabFragment);
        List<String> listTitle = new ArrayList<String>();
        for (int i = 0; i < listTab.size(); i++) {
            listTitle.add(listTab.get(i).getColumnName());
        }
        adapter.setListTitle(listTitle);
        table_view.setAdapter(adapter);
        // The tab titles come from the adapter's title list, built from each entry's column name.
        tabLayout.setupWithViewPager(table_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setNestedScrollingEnabled(false);
        }

        // Keeps up to three pages on each side alive, so nearby tab fragments are not recreated
        // while swiping.
        table_view.setOffscreenPageLimit(3);
        // Relies on productDetail, which is set by the msgType 1 response that triggered loadTab.
        productDetailFragment.setUrl(productDetail.getDetailUrl());
        // This adapter gets the same tab list and reports clicks to OnItemClickListener, which
        // moves the pager.
        tabAdapter = new ProductTabAdapter(listTab, this);
        tabAdapter.setItemClickListener(this);

    }

    /**
     * Video overlay widgets, found in the layout that initHeadPic inflates rather than injected;
     * they are null until then.
     */
    View swap_lly;
    View video_swap;
    TextView img_swap;
    TextView video_text;
    TextView video_play_icon;
    RelativeLayout lay_view;
    JZVideoPlayerStandard video_view;
    private void initHeadPic(List<ProductPic> listPic,ProductDetailSecondBean productDetailSecondBean) {
        tabLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        // Nothing is built when the picture list is null, including the video overlay.
        if (listPic != null) {
            if (listPic.size() > 0) {
                showMenu=false;
                // Caps the share images at nine: 12 pictures give the first 9 URLs, 4 pictures
                // give all 4.
                shareImg = new String[listPic.size()>9?9:listPic.size()];
                for (int i = 0; i < shareImg.length; i++) {
                    shareImg[i] = listPic.get(i).getProdPic();
                }
                invalidateOptionsMenu();
            }
            // picUrls holds every picture, not just the first nine, for the full-screen viewer
            // opened on tap.
            final String[] picUrls = new String[listPic.size()];
            for (int index = 0; index < listPic.size(); index++) {
                ProductPic productPic = listPic.get(index);
                productPic.setPicPath(productPic.getProdPic());
                picUrls[index] = productPic.getProdPic();
            }
            product_head_pager.init(this,3);
            // The overlay is inflated and added over the pager at full size, aligned to the bottom
            // with a 15 dp bottom margin.
            lay_view = (RelativeLayout) LayoutInflater.from(mcontext).inflate(R.layout.lay_view_product_detail_video, null);
            swap_lly = lay_view.findViewById(R.id.swap_lly);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.bottomMargin= ViewUtile.dp2px(15,mcontext);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            product_head_pager.addView(lay_view,layoutParams);
            video_swap= lay_view.findViewById(R.id.video_swap);

            video_text= (TextView) lay_view.findViewById(R.id.video_text);
            video_view= (JZVideoPlayerStandard) lay_view.findViewById(R.id.video_view);
            img_swap=(TextView) lay_view.findViewById(R.id.img_swap);
            video_view.canShowDownLoad(true);
            video_view.isCached(false);

            video_view.setPadding(0,0,ViewUtile.dp2px(60,this));
            video_play_icon=(TextView) lay_view.findViewById(R.id.video_play_icon);
            video_swap.setOnClickListener(this);
            img_swap.setOnClickListener(this);
            if(!TextUtils.isEmpty(productDetailSecondBean.getVideoUrl())) {
                setVideoImg(productDetailSecondBean);
            }
            // The pager gets Width by Width + 60 pixels, with a 24 dp top margin.
            LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(Width,Width+60);
            layoutParams1.setMargins(0, UtileUse.dip2px(24), 0,0);
            product_head_pager.setLayoutParams(layoutParams1);
            product_head_pager.setImgSizeSetting(false);
            product_head_pager.refeshHead(listPic);
            product_head_pager.setItemClickListener(new com.midebex.cjdg.callback.HeadPicItemClickListener() {
                @Override
                public void onHeadItemclick(int position) {
                // showMenu is read at tap time, so the viewer always gets the current share flag.
                TurnUtile.showPhotoList(ActivityProductDetail.this, position, picUrls,showMenu);
                }
            });
        }
    }

    /**
     * Service code 2 makes responseCallback fill the related-products list.
     */
    private void loadRelationProduct() {
        TaskGetRelationProduct task = new TaskGetRelationProduct();
        task.setFabId(fabId);
        task.setiResponseCallback(this);
        task.setServiceCode(2);
        task.startTaskPool();
    }

    /**
     * Service code 3 with the product code from the detail response.
     */
    private void loadTab() {
        TaskGetTabs task = new TaskGetTabs();
        task.setiResponseCallback(this);
        task.setGoodCode(assoCode);
        task.setServiceCode(3);
        task.startTaskPool();
    }


    @Override
    public void upScroll() {
        // Hides the send-post button when scrolling up. downScroll leaves it hidden; it comes back
        // only through onPageSelected.
        product_send_forum.setVisibility(View.GONE);
    }

    @Override
    public void downScroll() {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the send-post button only on tabs with template "1", then marks only the chosen
        // entry as selected for the tab list adapter.
        if ("1".equals(listDataTab.get(position).getTemplate())) {
            product_send_forum.setVisibility(View.VISIBLE);
        } else {
            product_send_forum.setVisibility(View.GONE);
        }

        for (int i = 0; i < listDataTab.size(); i++) {
            listDataTab.get(i).setSelect(false);
        }
        listDataTab.get(position).setSelect(true);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnItemClickListener(int position) {
        // A click in the tab list moves the pager, which then calls onPageSelected.
        table_view.setCurrentItem(position);
    }
}
