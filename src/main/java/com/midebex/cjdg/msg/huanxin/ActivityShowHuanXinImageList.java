/*
 * Shows a swipeable full-screen gallery of chat image messages passed in the launching intent,
 * with one pre-inflated page per message. For each page the adapter shows the local picture from
 * the image cache or a background decode task; if the file is missing, it downloads the attachment
 * through the chat SDK. Every page that loads records a URI in imageShareList. The share button
 * reads that URI for the current page and hands a local file path to downLoadImage, which starts
 * MovePicToAlbum. A tap on any picture closes the screen.
 */
package com.midebex.cjdg.msg.huanxin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.widget.chatrow.CustomProgress;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 显示图片
 */
public class ActivityShowHuanXinImageList extends BaseActivity {

    /**
     * Bound from layout ids by the ViewInject annotation; loadLocalPb is handed to every local
     * decode task started in instantiateItem.
     */
    @ViewInject(id = R.id.ll_total)
    RelativeLayout ll_total;
    @ViewInject(id = R.id.pb_load_local)
    ProgressBar loadLocalPb;
    @ViewInject(id = R.id.mViewpager)
    ViewPager viewPager;

    /**
     * Shared by all pages: it holds whichever bitmap was most recently taken from the cache or
     * decoded, so each page overwrites it.
     */
    private Bitmap bitmap;
    /**
     * Has one slot per page, indexed by ViewPager position. A slot is null until that page loads,
     * holds a file URI once a local picture is known, and holds an android.resource URI after a
     * failed download.
     */
    private Uri[]  imageShareList;
    private ImageView             iv_share;
    /**
     * The share/save button; its click handler reads imageShareList for the visible page.
     */
    private RelativeLayout         line_ll_share;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_show_huanxin_image_view);
    }

    @Override
    public void initView() {

        iv_share = findViewById(R.id.iv_share);
        line_ll_share = findViewById(R.id.ll_share);
        // The messages list fixes the page count and order, and index chooses the page shown
        // first.
        List<EMMessage> messages = getIntent().getParcelableArrayListExtra("messages");

        int index = getIntent().getIntExtra("index",-1);

        // Each view is inflated once, up front, and the adapter reuses it by position instead of
        // inflating per instantiateItem call.
        List<View> views = new ArrayList<>();
        for (int i=0;i<messages.size();i++){
            views.add(LayoutInflater.from(this).inflate(R.layout.activity_show_big_image,null));
        }

        // Sized to the page count so a ViewPager position can index it directly.
        imageShareList = new Uri[views.size()];
        AdapterHuanxinBigPicShow adapterHuanxinBigPicShow = new AdapterHuanxinBigPicShow(views,messages);
        viewPager.setAdapter(adapterHuanxinBigPicShow);
        // With a limit of 1 the pager keeps the current page and one neighbour on each side
        // instantiated, so neighbouring pictures start loading before they are swiped to.
        viewPager.setOffscreenPageLimit(1);

        // -1 is the default when the intent has no index, in which case the pager stays on page 0.
        if (index!=-1){
            viewPager.setCurrentItem(index);
        }

        if (Build.VERSION.SDK_INT >= 23){
            viewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }


        line_ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scheme test lets only local files through. A page that has not loaded yet
                // (null) or whose download failed (an android.resource URI) makes the tap do
                // nothing.
                Uri shareUri = imageShareList[viewPager.getCurrentItem()];
                if (shareUri == null || !"file".equals(shareUri.getScheme())) {
                    return;
                }
                // Disabled at once so repeated taps do not start several copies of the same file.
                line_ll_share.setClickable(false);
                downLoadImage(shareUri.getPath());
            }
        });



    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Shows the start-download toast, then runs MovePicToAlbum with the file path and the share
     * button. The button's click is turned off here as well, so direct callers also block repeat
     * taps.
     */
    public void downLoadImage(String filePath){

        line_ll_share.setClickable(false);

        ToastUtil.toast(this, getContent(R.string.start_download));

        MovePicToAlbum movePicToAlbum = new MovePicToAlbum(this, filePath,line_ll_share);
        movePicToAlbum.execute();




    }


    /**
     * Serves the pre-inflated views by position. It fills each page either from the local file or
     * through downloadImage, and writes the page's share URI into imageShareList.
     */
    public class AdapterHuanxinBigPicShow extends PagerAdapter{

        /**
         * Scheme prefix used by idToUri to build URIs for drawable resources.
         */
        public static final String RESOURCE = "android.resource://";

        private List<View> photoViewList;
        private List<EMMessage> messages;


        public AdapterHuanxinBigPicShow(List<View> photoViewList,List<EMMessage> messages){
            this.photoViewList = photoViewList;
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return photoViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // A page's key object is its view, because instantiateItem returns the view itself.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            final View view = photoViewList.get(position);
            final EasePhotoView image = view.findViewById(R.id.image);
            final EMMessage msg = messages.get(position);
            TextView tv_progress = view.findViewById(R.id.tv_progress);
            RelativeLayout rl_progress = view.findViewById(R.id.rl_progress);
            CustomProgress cp_progress = view.findViewById(R.id.cp_progress);
            // The cast requires every message in the list to carry an image body. The local URL is
            // used both to test for the file and as the download target.
            final String localFilePath = ((EMImageMessageBody) msg.getBody()).getLocalUrl();
            File file = new File(localFilePath);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                DisplayMetrics metrics = new DisplayMetrics();
                ActivityShowHuanXinImageList.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;

                // The cache is keyed by file path, the same key downloadImage uses when it stores
                // a fresh download. A picture fetched earlier is therefore shown at once when its
                // page is instantiated again.
                bitmap = EaseImageCache.getInstance().get(uri.getPath());
                if (bitmap == null) {
                    // On a cache miss the file is decoded off the UI thread on the shared thread
                    // pool, scaled to the screen's pixel size, so several pages can load in
                    // parallel.
                    new EaseLoadLocalBigImgTask2(ActivityShowHuanXinImageList.this, uri.getPath(), image, loadLocalPb, width, height).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    image.setImageBitmap(bitmap);
                }
                // The share URI is set right away, before any background decode finishes, because
                // the file already exists on disk.
                imageShareList[position] = uri;
            } else {
                // The local full size pic does not exist yet,
                // download it from the server first
                String msgId = msg.getMsgId();

                // Passes the page's position and progress views so the callbacks can update this
                // page's ring and percentage and fill its imageShareList slot.
                downloadImage(localFilePath, image, msgId,iv_share,position,tv_progress,rl_progress,cp_progress);


            }

            // The page's view is added back on each instantiation; destroyItem removes it when the
            // pager drops the page.
            container.addView(photoViewList.get(position));


            // Both the plain click and the photo-view tap close the screen.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });

            return photoViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view by position without discarding it, so the same view is reused on
            // the next instantiateItem for that position.
            container.removeView(photoViewList.get(position));
        }

        /**
         * Looks up the message by id, attaches an EMCallBack and starts the attachment download.
         * The callbacks arrive off the UI thread, so each one posts its view work through
         * runOnUiThread and skips it once the activity is finishing or destroyed.
         */
        @SuppressLint("NewApi")
        private void downloadImage(final String localFilePath, final ImageView iv_show_big_image, final String msgId,final ImageView image,final int position,TextView tv_progress,RelativeLayout rl_progress,CustomProgress cp_progress) {
            String st1 = getResources().getString(R.string.Download_the_pictures);

            rl_progress.setVisibility(View.VISIBLE);
            final File file     = new File(localFilePath);
            // For example, /data/img/a.jpg gives /data/img/temp_a.jpg. The callbacks treat this
            // file as the in-progress download.
            final String tmpPath = file.getParent() + "/temp_" + file.getName();
            final EMCallBack callBack = new EMCallBack() {

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The rename happens before the finishing check, so the picture
                            // reaches its final path even when the screen has already closed.
                            File temp = new File(tmpPath);
                            temp.renameTo(new File(localFilePath));
                            if (ActivityShowHuanXinImageList.this.isFinishing() || ActivityShowHuanXinImageList.this.isDestroyed()) {
                                return;
                            }
                            Uri uri = Uri.fromFile(new File(localFilePath));
                            DisplayMetrics metrics = new DisplayMetrics();
                            ActivityShowHuanXinImageList.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int width = metrics.widthPixels;
                            int height = metrics.heightPixels;
                            // Decodes the file scaled to the screen size. A null result falls back
                            // to the loading placeholder, and a successful bitmap is cached under
                            // the file path for later visits.
                            bitmap = ImageUtils.decodeScaleImage(localFilePath, width, height);
                            // Recorded before the bitmap check, so the page can be shared even
                            // when the decode returned null.
                            imageShareList[position] = uri;
                            if (bitmap == null) {
                                iv_show_big_image.setImageResource(R.drawable.common_image_loading);
                            } else {
                                iv_show_big_image.setImageBitmap(bitmap);
                                EaseImageCache.getInstance().put(localFilePath, bitmap);
                            }
                            // Glide also loads the same file URI into the page's image view.
                            loadImage(ActivityShowHuanXinImageList.this,uri,iv_show_big_image);
                            if(!(ActivityShowHuanXinImageList.this.isFinishing() || ActivityShowHuanXinImageList.this.isDestroyed())){
                                rl_progress.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    // Deletes the partial temp file on the callback thread, before any UI work is
                    // posted.
                    File temp = new File(tmpPath);
                    if (temp.exists()&&temp.isFile()){
                        temp.delete();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!(ActivityShowHuanXinImageList.this.isFinishing() || ActivityShowHuanXinImageList.this.isDestroyed())) {
                                iv_show_big_image.setImageResource(R.drawable.common_image_loading);
                                // On failure the page still gets a URI, pointing at the
                                // default image resource.
                                Uri uri = idToUri(ActivityShowHuanXinImageList.this, R.drawable.ease_default_image);
                                imageShareList[position] = uri;

                                rl_progress.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onProgress(final int progress, String status) {
                    String st2 = getResources().getString(R.string.Download_the_pictures_new);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!(ActivityShowHuanXinImageList.this.isFinishing() || ActivityShowHuanXinImageList.this.isDestroyed())) {
                                // The SDK reports progress as a whole percentage, for example 45
                                // sets the ring to 0.45 and the label to "45%".
                                cp_progress.setpercent((float) progress / 100f);
                                tv_progress.setText(progress + "%");
                            }
                        }
                    });
                }
            };
            EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
            message.setMessageStatusCallback(callBack);
            EMClient.getInstance().chatManager().downloadAttachment(message);
        }

        public Uri idToUri(Context context,int id){
            return Uri.parse(RESOURCE + context.getPackageName() + "/" + id);
        }

        public void loadImage(Context context, Uri uri, ImageView imageView){
            Glide.with(context).load(uri).into(imageView);
        }


    }

}
