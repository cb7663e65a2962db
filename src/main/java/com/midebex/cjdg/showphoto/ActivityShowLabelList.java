/*
 * Shows a swipeable gallery of labelled images passed in the launching Intent, with tag overlays
 * on each image and a download button for web images. onCreate injects the views and calls
 * initView, which reads the start position and the list and then schedules initViewPager to run
 * after 100 ms. Each page built by the adapter reads the pager's current width and height and uses
 * them to place its tag labels. The field pos holds the selected page and is shared by the page
 * listener, the download button and the rebuild after a configuration change.
 */
package com.midebex.cjdg.showphoto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.callback.LabelClickCallBack;
import com.midebex.cjdg.forum.labeldetails.ActivityCustomLabel;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.LabelUtil;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.view.largimg.BlockImageLoader;
import com.midebex.cjdg.view.largimg.LargeImageView;
import com.midebex.cjdg.zxing.view.CustomerViewPager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShowLabelList extends MyActivity {

    @ViewInject(click = "onClick", id = R.id.mViewPager)
    CustomerViewPager mViewPager;

    @ViewInject(id = R.id.back)
    Toolbar back;

    @ViewInject(click = "onClick", id = R.id.pos_text)
    TextView pos_text;


    @ViewInject(id = R.id.download)
    TextView download;// 下载

    private LabelUtil labelUtil;

    /**
     * Index of the selected page: it starts from the "position" extra (0 when absent), is updated
     * by onPageSelected, and is read by the download click and onConfigurationChanged.
     */
    int pos;

    ArrayList<LablesImgInfo> lables_list;

    Context mcontext;
    private long lastClick;
    private long firstClick;

    /**
     * viewpagerX and viewpagerY are overwritten from the pager's size each time a page is
     * instantiated and are passed to labelUtil.addItem for every tag on that page.
     */
    private int viewpagerX;
    private int viewpagerY;

    private int count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        setContentView(R.layout.activity_pager_showimg2);
        FinalActivity.initInjectedView(this);
        initView();
    }

    public void initView() {
        pos = getIntent().getIntExtra("position", 0);
        lables_list = (ArrayList<LablesImgInfo>) getIntent().getSerializableExtra("lables");
        labelUtil = LabelUtil.getInstance();


        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pager is not built here but 100 ms later, through the posted Runnable.
        getViewSize();
    }

    private void initViewPager() {

        // With an empty list nothing is set up: no adapter, no page listener, and the counter and
        // download button keep their layout state.
        if (lables_list.size() > 0) {
            // The counter is 1-based, so pos 2 in a list of 5 shows "3/5".
            pos_text.setText(pos + 1 + "/" + lables_list.size());
            mViewPager.setAdapter(new SamplePagerAdapter());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    pos_text.setText(position + 1 + "/" + lables_list.size());
                    pos = position;
                    // The button shows only when the item's url starts with "http". An item with
                    // neither a path nor a url has its url set to its index string by
                    // instantiateItem, so it stays hidden.
                    if (lables_list.get(position) != null && lables_list.get(position).getUrl() != null && lables_list.get(position).getUrl().startsWith("http")) {
                        download.setVisibility(View.VISIBLE);
                    } else {
                        download.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // 当滑动过程中一直执行
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The check below sets the button for the starting page directly instead of relying on
            // the page listener.
            mViewPager.setCurrentItem(pos);
            if (lables_list.get(pos) != null && lables_list.get(pos).getUrl() != null && lables_list.get(pos).getUrl().startsWith("http")) {
                download.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.GONE);
            }
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is read when the button is clicked, so the download uses the url of the
                    // page showing at that moment.
                    DownloadManagers.downloadImg(ActivityShowLabelList.this, lables_list.get(pos).getUrl(), new DownloadCallBack() {
                        @Override
                        public void onStart() {
                            Toast.makeText(mcontext, getContent(R.string.start_download), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDownSuccess(File file) {
                            ToastUtil.toast(mcontext, getContent(R.string.phone_has_been_success_download) + CjdgApplacation.getPicCache());
                        }

                        @Override
                        public void onDownFailed() {
                            ToastUtil.toast(mcontext, getContent(R.string.photo_download_failed));
                        }

                        @Override
                        public void onLoad(int progress) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both branches do the same thing: a new adapter re-creates every page, and each page
        // re-reads the pager size for tag placement, before pos is restored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewPager.setAdapter(new SamplePagerAdapter());
            mViewPager.setCurrentItem(pos);
        } else {
            mViewPager.setAdapter(new SamplePagerAdapter());
            mViewPager.setCurrentItem(pos);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void getViewSize() {
        // The Handler is created on the thread running initView, so initViewPager runs on that
        // thread's looper after 100 ms.
        new  Handler().postDelayed(new Runnable() {
            public void run() {
                initViewPager();
            }
        }, 100);
    }


    // 继承PagerAdapter
    public class SamplePagerAdapter extends PagerAdapter {
        /**
         * Shared by all pages; each call to instantiateItem overwrites it, with "" when the item has
         * neither a path nor a url.
         */
        String url = "";

        @Override
        public int getCount() {
            return lables_list.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // Each page inflates its own layout; img_parent is the container that receives the tag
            // label views.
            final View view = LayoutInflater.from(mcontext).inflate(R.layout.item_show_imglabel, null);

            RelativeLayout img_parent = (RelativeLayout) view.findViewById(R.id.img_parent);

            viewpagerY = mViewPager.getViewpagerHeight();
            viewpagerX = mViewPager.getViewpagerWidth();

            final LargeImageView large_imageview = (LargeImageView) view.findViewById(R.id.large_imageview);
            final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            final ImageView iv_gif_img = (ImageView) view.findViewById(R.id.iv_gif_img);


            // A tap on the large image finishes the activity, and a tap on the fallback image
            // calls onBackPressed.
            large_imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            iv_gif_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            large_imageview.setOnImageLoadListener(new BlockImageLoader.OnImageLoadListener() {

                @Override
                public void onLoadImageSize(int width, int height) {
                }

                @Override
                public void onLoadFail(Exception e, String imageUrl) {
                    progress.setVisibility(View.GONE);
                    if (UtileUse.notEmpty(imageUrl)) {
                        large_imageview.setVisibility(View.GONE);
                        iv_gif_img.setVisibility(View.VISIBLE);

                        BitmapManager.loadPic(mcontext, imageUrl, iv_gif_img);
                    }
                }

                @Override
                public void onBlockImageLoadFinished() {
                    progress.setVisibility(View.GONE);

                }
            });
            // A local path takes precedence over the url: an item with both loads its path.
            if (UtileUse.notEmpty(lables_list.get(position).getPath())) {
                url = lables_list.get(position).getPath();
            } else if (UtileUse.notEmpty(lables_list.get(position).getUrl())) {
                url = lables_list.get(position).getUrl() ;
            } else {
                url = "";
                // With no source the item's url becomes its index, e.g. position 3 gives "3". This
                // does not start with "http", so the download button stays hidden for it.
                lables_list.get(position).setUrl("" + position);
            }
            // Everything from the thumbnail query onward is cut off, e.g.
            // "a.jpg?imageMogr/v2/thumbnail/200x" becomes "a.jpg".
            if (url.contains("?imageMogr/v2/thumbnail"))
                url = url.substring(0, url.indexOf("?imageMogr/v2/thumbnail"));
            try {
                // Percent escapes are decoded, e.g. "%20" becomes a space. Java always supports
                // "UTF-8", so the catch only logs.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Each tag is placed in img_parent using the pager size read above. Tapping a tag
            // opens ActivityCustomLabel with the tapped LabelTagModel as the "model" extra.
            List<SingleLabelTagEntity> tags = lables_list.get(position).getTags();
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    labelUtil.addItem(tags.get(i), viewpagerX, viewpagerY, ActivityShowLabelList.this, img_parent, new LabelClickCallBack() {
                        @Override
                        public void onLabelClick(View view, LabelTagModel labelTagModel) {
                            Intent newsIntent = new Intent(mcontext, ActivityCustomLabel.class);
                            newsIntent.putExtra("model", labelTagModel);
                            startActivity(newsIntent);
                        }
                    });
                }
            }
            // Loads the cleaned and decoded source into the large image view; the load listener
            // set above hides the progress bar when loading finishes or fails.
            BitmapManager.loadZoomPic2(url, large_imageview, progress, ActivityShowLabelList.this);

            // The page view itself is returned as the key object, which isViewFromObject matches
            // by identity and destroyItem removes.
            container.addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
