/*
 * Shows a swipeable full-screen pager over an array of image URLs taken from the intent, opening
 * at the requested position. The adapter builds one page per URL and loads it through the shared
 * BitmapManager loader, showing a spinner while the image downloads; tapping a page closes the
 * screen. A shared pos field tracks the selected page, so the counter text, the download button's
 * icon and the download click all refer to the image in view.
 */
package com.midebex.cjdg.activities.photoview;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.bitmap.core.DisplayCallBack;

public class ActivityShowImgList extends FinalActivity {
	Context mcontext;
	@ViewInject(id = R.id.mViewPager, click = "onClick")
	HackyViewPager mViewPager;
	@ViewInject(id = R.id.pos_text, click = "onClick")
	TextView pos_text;
	@ViewInject(id = R.id.download)
	TextView download;

	String[] list;
	int pos;

	/**
	 * Intent flag: 1 uses the stored URL as given before decoding, and any other value URL-encodes
	 * it first.
	 */
	int replace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mcontext = this;
		setContentView(R.layout.activity_pager_photoview);
		initView();
	}


	public void initView() {
		list = getIntent().getStringArrayExtra("fileUrl");
		pos = getIntent().getIntExtra("position", 0);
		replace = getIntent().getIntExtra("replace", 0);

		// setCurrentItem on a fresh pager at item 0 does not call onPageSelected, so the icon for
		// the starting image is set here.
		if (list.length > 0 && DownloadManagers.isImgExists(list[pos])) {
			download.setBackgroundResource(R.drawable.success_icon);
		} else {
			download.setBackgroundResource(R.drawable.download_icon);
		}

		if (list.length > 0) {
			// The counter is one-based: pos 0 in a list of 5 shows 1/5.
			pos_text.setText((pos + 1) + "/" + list.length);
			mViewPager.setAdapter(new SamplePagerAdapter());
			mViewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {
							pos_text.setText((position + 1) + "/" + list.length);
							// Keeps pos in step with the visible page, because the download click
							// reads list[pos].
							pos = position;
							if (DownloadManagers.isImgExists(list[position])) {
								download
										.setBackgroundResource(R.drawable.success_icon);
							} else {
								download
										.setBackgroundResource(R.drawable.download_icon);
							}
						}

						@Override
						public void onPageScrolled(int position, float positionOffset,
								int positionOffsetPixels) {

						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}
					});
			// This is applied after the adapter is set, so the pager opens directly on the
			// requested image.
			mViewPager.setCurrentItem(pos);
		}
	}

	public class SamplePagerAdapter extends PagerAdapter {
		/**
		 * Each instantiateItem call overwrites this field, so it holds only the URL of the page
		 * built most recently.
		 */
		String url = "";

		@Override
		public int getCount() {
			return list.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			View v = LayoutInflater.from(mcontext).inflate(
					R.layout.item_show_img, null);
			final PhotoView photoview = (PhotoView) v
					.findViewById(R.id.photoview);
			photoview.setActivity(ActivityShowImgList.this);
			final ProgressBar progress = (ProgressBar) v
					.findViewById(R.id.progress);
			// A null or empty entry is replaced in list by its index as text, for example "3", and
			// stays changed for later reads.
			if (list[position] == null || list[position].length() <= 0) {
				list[position] = position + "";
			}
			if (replace == 1) {
				url = list[position];
			} else {
				// encode, but keep the scheme and path separators readable
				url = URLEncoder.encode(list[position]);
				url = url.replaceAll("%3A", ":");
				url = url.replaceAll("%2F", "/");
			}
			// Worked trace when replace is not 1: "a/b c.jpg" encodes to "a%2Fb+c.jpg", the
			// replacements give "a/b+c.jpg", and decoding gives "a/b c.jpg" back. With replace 1,
			// decoding runs on the raw string, so "%20" or "+" turn into spaces.
			try {
				url = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The callback hides the photo and shows the spinner when a download starts, and swaps
			// them back on completion. A local-cache hit leaves the visibility unchanged.
			BitmapManager
					.getFinalBitmap(mcontext)
					.display(photoview,
							FileManager.getPublicURL(url,
									FileManager.Type.img_other),
							new DisplayCallBack() {
								@Override
								public void onStartDownLoad() {
									photoview.setVisibility(View.GONE);
									progress.setVisibility(View.VISIBLE);
								}

								@Override
								public void onLoadLoacalBitmap() {

								}

								@Override
								public void onBitmapCompate() {
									photoview.setVisibility(View.VISIBLE);
									progress.setVisibility(View.GONE);
								}
							});
			// The inflated view is both added and returned as the page key, so isViewFromObject
			// matches by identity and destroyItem removes this same view.
			container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			photoview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The listener is reassigned each time a page is built. It reads list[pos] at click
			// time, so it acts on the selected page. If that image already exists locally, a click
			// does nothing.
			download.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!DownloadManagers.isImgExists(list[pos])) {
						DownloadManagers.downloadImg(ActivityShowImgList.this,
								list[pos], new DownloadCallBack() {

									@Override
									public void onStart() {
										Toast.makeText(mcontext, "开始下载",
												Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onLoad(long count, long current) {
									}

									@Override
									public void onDownSuccess(File file) {
										// The success toast appends the app picture-cache path, so
										// the user sees where the file went.
										ToastUtil.toast(
												mcontext,
												"图片已成功下载到"
														+ CjdgApplacation
																.getPicCache());
										download
												.setBackgroundResource(R.drawable.success_icon);
									}

									@Override
									public void onDownFailed() {
										ToastUtil.toast(mcontext, "图片下载失败");
									}
								});
					}
				}
			});
			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
