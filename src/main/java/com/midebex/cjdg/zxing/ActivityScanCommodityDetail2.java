/*
 * Product detail screen with an image carousel, header fields and two tabbed fragments. initView
 * reads the ids from the Intent and wires the pager, tabs and carousel. It then loads the product
 * by goodsId when that is non-empty, and by prodId otherwise. The task hands the result to
 * onInfoBack, which stores it in iInfo, fills the header, passes it to both fragments and turns on
 * the share menu when the product has images. The carousel click and the share action both read
 * image paths from iInfo, so both depend on onInfoBack having run.
 */
package com.midebex.cjdg.zxing;

import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.ViewPicScroll;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityScanCommodityDetail2 extends BaseActivity implements ViewPager.OnPageChangeListener {

	FragmentDetail fra1;
	FragmentFourm fra2;
	FragmentEvaluate fra3;
	List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Tab captions from R.array.titles, indexed by page position, so the array needs at least as
	 * many entries as fragments.
	 */
	String[] titles = null;

	@ViewInject(id = R.id.view_pager)
	ViewPager viewPager;
	@ViewInject(id = R.id.pic_pager)
	ViewPicScroll pic_pager;
	@ViewInject(id = R.id.goods_name)
	TextView goods_name;
	@ViewInject(id = R.id.goods_code)
	TextView goods_code;
	@ViewInject(id = R.id.goods_price)
	TextView goods_price;
	@ViewInject(id = R.id.tabLayout)
	TabLayout tabLayout;

	String prodId;
	private String goodsId;
	String barCode;
	InfoCommodity iInfo;
	/**
	 * Starts false, so no menu is inflated until onInfoBack finds images.
	 */
	public boolean showMenu;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_scan_commodity_detail2);
	}

	@Override
	public void initView() {

		setTitle(R.string.product_details);
		titles = getResources().getStringArray(R.array.titles);

		prodId = getIntent().getStringExtra("prodId");
		goodsId = getIntent().getStringExtra("goodsId");
		barCode = getIntent().getStringExtra("barCode");

		// The fragments must exist before the load starts, because onInfoBack calls into both.
		fra1 = new FragmentDetail();
		fra2 = new FragmentFourm();
		fragments.add(fra1);
		fragments.add(fra2);

		MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		tabLayout.setupWithViewPager(viewPager);
		if (Build.VERSION.SDK_INT >= 21) {
			tabLayout.setNestedScrollingEnabled(false);
		}
		// With two pages, a limit of 1 keeps both fragments alive while switching tabs.
		viewPager.setOffscreenPageLimit(1);

		pic_pager.init(this, 2);
		pic_pager.setItemClickListener(new HeadPicItemClickListener() {
			@Override
			public void onHeadItemclick(int position) {
				List<InfoHeadPic> img_list = iInfo.getGoodsImg();
				if (img_list != null) {
					// Turns the image list into paths so the photo viewer opens at the tapped
					// position.
					String[] str_list = new String[img_list.size()];
					for (int i = 0; i < img_list.size(); i++)
						str_list[i] = img_list.get(i).getPicPath();
					TurnUtile.showPhotoList(mcontext, position, str_list);
				}
			}
		});
		loading_views.load(true);
		if (!TextUtils.isEmpty(goodsId)) {
			new TaskGetGoodsByGoodsId(goodsId, this).execute();
		} else {
			new TaskgetGoodsByFabId(prodId, this).execute();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (showMenu)
			getMenuInflater().inflate(R.menu.share_menu_fab, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Matches the item by its title text. The share list is capped at nine paths: 12 images
		// share the first 9, while 4 images share all 4.
		if ("share".equals(item.getTitle()) && iInfo.getGoodsImg() != null) {
			String[] arr = new String[iInfo.getGoodsImg().size() <= 9 ? iInfo.getGoodsImg().size() : 9];
			for (int i = 0; i < arr.length; i++) {
				arr[i] = iInfo.getGoodsImg().get(i).getPicPath();
			}
			ShareUtile.getInstence().saveAndShareImgs(this, arr, new SaveAndShareCallBack() {
				@Override
				public void onStart() {
					loading_views.load(true);
				}

				@Override
				public void onLoad(long t, long c) {
				}

				@Override
				public void onDownSuccess() {
					loading_views.stop();
				}

				@Override
				public void onDownFailed(int failCount) {
					// The loader stops on either outcome; the toast includes failCount.
					loading_views.stop();
					ToastUtil.toast(mcontext, "第" + failCount + "张图片保存失败");
				}
			});
		}
		// Always defers to the base class, even after starting a share.
		return super.onOptionsItemSelected(item);
	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager re-instantiate every page on notifyDataSetChanged
			// instead of keeping the old ones.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	@Override
	public void onClick(View v) {
	}

	public void onInfoBack(InfoCommodity infoCommodity) {
		loading_views.stop();
		// A null result only stops the loader and leaves the screen and the menu unchanged.
		if (infoCommodity != null) {
			iInfo = infoCommodity;
			goods_name.setText(infoCommodity.getProdName());
			// The price is shown after a yuan sign. The code line joins the item_number label and
			// the code with a full-width colon.
			goods_price.setText("￥ " + infoCommodity.getPrice());
			goods_code.setText(getContent(R.string.item_number) + "：" + infoCommodity.getProdCode());
			pic_pager.refeshHead(infoCommodity.getGoodsImg());
			fra1.initInfo(infoCommodity);
			fra2.setGoodsId(infoCommodity);
			// invalidateOptionsMenu makes onCreateOptionsMenu run again, which now inflates the
			// share menu.
			if (iInfo.getGoodsImg() != null) {
				showMenu = true;
				invalidateOptionsMenu();
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
