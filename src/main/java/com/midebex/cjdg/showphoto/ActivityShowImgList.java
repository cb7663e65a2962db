/*
 * Full-screen image viewer that pages through the URLs passed in the intent's fileUrl array,
 * starting at the position extra. initView reads the extras and either finishes at once or builds
 * the ViewPager through initViewPager. SamplePagerAdapter inflates one page per URL and loads it
 * into a LargeImageView, falling back to a plain ImageView when that load fails. The shared pos
 * field tracks the current page, and both the download listener and the share branch of onClick
 * use it to pick which URL to save or share.
 */
package com.midebex.cjdg.showphoto;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.largimg.BlockImageLoader;
import com.midebex.cjdg.view.largimg.LargeImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShowImgList extends MyActivity implements View.OnClickListener {
	@ViewInject(id = R.id.mViewPager, click = "onClick")
	ViewPager mViewPager;
	@ViewInject(id = R.id.download, click = "onClick")
	RelativeLayout download;
	@ViewInject(id = R.id.share, click = "onClick")
	RelativeLayout share;
	@ViewInject(id = R.id.head_rel)
	RelativeLayout head_rel;
	@ViewInject(id = R.id.pos_text, click = "onClick")
	TextView pos_text;
	@ViewInject(id = R.id.back, click = "onClick")
	RelativeLayout back;
	@ViewInject(id = R.id.bt_back, click = "onClick")
	Button bt_back;
	@ViewInject(id = R.id.loading_views)
	ViewLoading loading_views;
	/**
	 * Image URLs from the intent; instantiateItem may overwrite blank entries in place.
	 */
	String[] list;
	/**
	 * Index of the page on screen: it starts from the intent extra and is then updated by
	 * onPageSelected.
	 */
	int pos;
	Context mcontext;
	/**
	 * Defaults to true when the extra is absent; false hides both share and download.
	 */
	private boolean shareFlag;
	/**
	 * showToast uses this only as a non-null flag, and onDestroy clears it so that later callbacks
	 * stay silent.
	 */
	Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On Lollipop and above the layout is drawn under a transparent status bar, with a black
		// navigation bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			getWindow().setNavigationBarColor(Color.parseColor("#000000"));
		}
		mcontext = this;
		setContentView(R.layout.activity_pager_showimg);
		// Injects the @ViewInject fields. It must follow setContentView so the ids can be found,
		// and it must come before initView, which uses those fields.
		FinalActivity.initInjectedView(this);
		initView();
		// This still runs when initView has already called finish because no list was passed.
		toast = new Toast(this);
	}

	public void initView() {
		list = getIntent().getStringArrayExtra("fileUrl");
		String businessId = getIntent().getStringExtra("bussinessId");
		BussinessType businessType = (BussinessType) getIntent()
				.getSerializableExtra("businessType");
		// The business id and type are stored in the base activity and in the shared CountlyConfig
		// instance before the list is checked.
		setBusinessId(businessId);
		CountlyConfig.newInstance().setBusinessType(businessType);
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				LogUtile.LogE("-----------", "" + list[i]);
			}
		} else {
			// Without a URL array there is nothing to show, so the activity closes and skips the
			// rest of setup.
			finish();
			return;
		}
		shareFlag = getIntent().getBooleanExtra("shareFlag", true);
		pos = getIntent().getIntExtra("position", 0);
		if (shareFlag) {
			share.setVisibility(View.VISIBLE);
			download.setVisibility(View.VISIBLE);
		} else {
			share.setVisibility(View.GONE);
			download.setVisibility(View.GONE);
		}
		initViewPager();
	}

	private void initViewPager() {
		// Posted so it runs after the pager is attached; it sets the pager's height to the screen
		// height minus 10dp.
		mViewPager.post(new Runnable() {

			@Override
			public void run() {

				mViewPager.getLayoutParams().height = CommonUtils
						.getHeightPixels(ActivityShowImgList.this)
						- ViewUtile.dp2px(10, ActivityShowImgList.this);
			}
		});
		if (list != null && list.length > 0) {
			// The integers are added before the string is joined, so pos 0 with five URLs shows
			// "1/5".
			pos_text.setText(pos + 1 + "/" + list.length);
			mViewPager.setAdapter(new SamplePagerAdapter());
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					pos_text.setText(position + 1 + "/" + list.length);
					pos = position;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			mViewPager.setCurrentItem(pos);
			// This listener replaces the one injected for download, so download clicks are handled
			// here rather than in onClick.
			download.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String imgUrl = list[pos];
					// 去掉图片处理参数，下载原图
					if (imgUrl != null && imgUrl.contains("?imageMogr")) {
						// Everything from "?imageMogr" on is cut, so "a.jpg?imageMogr/x" becomes
						// "a.jpg".
						imgUrl = imgUrl.substring(0,
								imgUrl.indexOf("?imageMogr"));
					}
					DownloadManagers.downloadImg(
							ActivityShowImgList.this, imgUrl,
							new DownloadCallBack() {

								@Override
								public void onStart() {
									showToast(getContent(R.string.start_download));
								}

								@Override
								public void onLoad(int progress) {
								}

								@Override
								public void onDownSuccess(File file) {
									showToast(getContent(R.string.phone_has_been_success_download)
											+ file.getAbsolutePath());
								}

								@Override
								public void onDownFailed() {
								}
							});
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		toast = null;
	}

	/**
	 * Each call builds a fresh short Toast; the field only decides whether to show it.
	 */
	public void showToast(String text) {
		if (toast != null) {
			Toast.makeText(mcontext, text, Toast.LENGTH_SHORT).show();
		}
	}

	public class SamplePagerAdapter extends PagerAdapter {

		/**
		 * Shared by all pages and overwritten in each instantiateItem call; the load-failure
		 * callback uses its own url argument instead.
		 */
		String url = "";

		@Override
		public int getCount() {
			// initView finishes before the adapter is set when list is null, so list is non-null
			// here.
			return list.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			if (list[position] == null || list[position].length() <= 0) {
				// A blank entry is replaced by its index as text, for example "2" at position 2,
				// and it stays replaced in list.
				list[position] = position + "";
			}
			url = list[position];

			View view = LayoutInflater.from(mcontext).inflate(
					R.layout.item_show_img, null);
			final ImageView iv_gif_img = (ImageView) view
					.findViewById(R.id.iv_gif_img);
			final LargeImageView large_imageview = (LargeImageView) view
					.findViewById(R.id.large_imageview);
			final ProgressBar progress = (ProgressBar) view
					.findViewById(R.id.progress);
			// Tapping the large image closes the viewer with the backward slide animation, while
			// tapping the fallback image goes through onBackPressed.
			large_imageview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
					overridePendingTransition(
							R.anim.bga_sbl_activity_backward_enter,
							R.anim.bga_sbl_activity_backward_exit);
				}
			});
			iv_gif_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
			large_imageview
					.setOnImageLoadListener(new BlockImageLoader.OnImageLoadListener() {
						@Override
						public void onBlockImageLoadFinished() {
							progress.setVisibility(View.GONE);
						}

						@Override
						public void onLoadImageSize(int originalWidth,
								int originalHeight) {
						}

						@Override
						public void onLoadFail(Exception e, String url) {
							// The progress bar is hidden on failure too, and the fallback to the
							// plain ImageView runs only when the callback supplies a URL.
							progress.setVisibility(View.GONE);
							// 大图加载失败时改用普通 ImageView 显示（如 gif）
							if (UtileUse.notEmpty(url)) {
								large_imageview.setVisibility(View.GONE);
								iv_gif_img.setVisibility(View.VISIBLE);
								BitmapManager.loadPic(
										ActivityShowImgList.this, url,
										iv_gif_img);
							}
						}
					});
			// 去掉缩略图参数，加载原图
			if (url.contains("?imageMogr/v2/thumbnail")) {
				// Only the thumbnail form of the suffix is cut here, while download and share cut
				// at any "?imageMogr".
				url = url.substring(0,
						url.indexOf("?imageMogr/v2/thumbnail"));
			}
			try {
				// Decoding turns percent escapes back into characters and, per URLDecoder, turns
				// '+' into a space; UTF-8 is always supported, so the catch only logs.
				url = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			BitmapManager.loadZoomPic2(url, large_imageview, progress,
					ActivityShowImgList.this);
			// The page must be added to the container and returned so that isViewFromObject can
			// match it by identity.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view returned by instantiateItem is itself the key object, so it can be removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onClick(View view) {
		// Sharing takes the current page's URL with its "?imageMogr" suffix cut and sends it as a
		// one-element array.
		if (view == share && list.length > 0) {
			String imgUrl = list[pos];
			if (imgUrl != null && imgUrl.contains("?imageMogr")) {
				imgUrl = imgUrl.substring(0, imgUrl.indexOf("?imageMogr"));
			}
			String[] urls = new String[]{imgUrl};
			ShareUtile.getInstence().saveAndShareImgs(this, urls,
					new SaveAndShareCallBack() {
						@Override
						public void onStart() {
							loading_views.load(true);
						}

						@Override
						public void onLoad(long totals, long current) {
						}

						@Override
						public void onDownSuccess() {
							loading_views.stop();
						}

						@Override
						public void onDownFailed(int position) {
							loading_views.stop();
							// The message joins the R.string.the text, the failing position and
							// the R.string.tv_save_img_fail text with no separators.
							showToast(TextUtil.getContent(
									ActivityShowImgList.this, R.string.the)
									+ position
									+ TextUtil
									.getContent(
											ActivityShowImgList.this,
											R.string.tv_save_img_fail));
						}
					});
		} else if (view == back || view == bt_back) {
			// The back layout and the back button both close the viewer without the custom
			// animation used when the image is tapped.
			finish();
		}
	}
}
