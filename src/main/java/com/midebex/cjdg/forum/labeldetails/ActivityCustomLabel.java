/*
 * Detail screen for a LabelTagModel passed in the intent. It puts a header view into title_frame
 * and a four-tab bar with a ViewPager into frame_layout. Each tab position 0 to 3 maps to one
 * fragment, one tab id and one pair of backgrounds, and every fragment gets the same model. Taps
 * on a tab and swipes of the pager both go through setSelcet, which keeps the highlighted tab and
 * the pager page in step. A count request started in initView fills tag_num through
 * onLableInfoBack.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.SingleLabelTagEntity;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签详情
 */
public class ActivityCustomLabel extends BaseActivity {

	@ViewInject(id = R.id.frame_layout)
	FrameLayout frame_layout;
	@ViewInject(id = R.id.title_frame)
	FrameLayout title_frame;
	LabelTagModel model;
	/**
	 * These arrays are built from the single fields while they are still null, and only the array
	 * slots get filled in initView, so code must use linears[i] and tvs[i], not linear_img or
	 * tv_img.
	 */
	LinearLayout linear_img,linear_form,linear_vip,linear_review,linears[]={linear_img,linear_form,linear_vip,linear_review};
	TextView tv_img,tv_form,tv_vip,tv_review,tvs[]={tv_img,tv_form,tv_vip,tv_review};
	@ViewInject(id = R.id.tag_name)
	TextView tag_name;
	@ViewInject(id = R.id.tag_num)
	TextView tag_num;
	@ViewInject(id = R.id.tag_img)
	TextView tag_img;
	@ViewInject(id = R.id.View_pager)
	ViewPager View_pager;
	/**
	 * Index order sets the tab position: 0 image, 1 form, 2 vip, 3 review. It must match the order
	 * fragments are added and the order of both background arrays.
	 */
	int[] linear_ids = { R.id.linear_img, R.id.linear_form, R.id.linear_vip, R.id.linear_review },
			tv_ids = { R.id.tv_img, R.id.tv_form, R.id.tv_vip, R.id.tv_review };
	int[] img_bg = { R.drawable.lable_img, R.drawable.lable_form, R.drawable.lable_vip, R.drawable.lable_review },
			img_bg_select = { R.drawable.lable_img_selcet, R.drawable.lable_form_select,
					R.drawable.lable_vip_select, R.drawable.lable_review_select };
	ArrayList<Fragment> fragments;
	/**
	 * Index of the highlighted tab. It starts at 0 to match the pager's first page.
	 */
	int select_item = 0;

	@Override
	public void setContent() {
		setContentView(R.layout.base_coordinator_layout);
	}

	@Override
	public void initView() {


		model = (LabelTagModel) getIntent().getSerializableExtra("model");
		
		// Two layouts are inflated and injection runs on each, so @ViewInject fields found in
		// either one are bound. This must happen before tag_name, tag_num, tag_img or View_pager
		// are used.
		View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_custom_label, null);
		View viewbt = LayoutInflater.from(mcontext).inflate(R.layout.activity_custom_label_bt, null);
		FinalActivity.initInjectedView(this, view);
		FinalActivity.initInjectedView(this, viewbt);
		

		for (int i = 0; i < linears.length; i++) {
			linears[i] = (LinearLayout) viewbt.findViewById(linear_ids[i]);
			// The activity itself handles tab clicks in onClick.
			linears[i].setOnClickListener(this);
			tvs[i] = (TextView) viewbt.findViewById(tv_ids[i]);
		}

		fragments = new ArrayList<>();

		// One Bundle is shared by all four fragments, and each reads the "model" key from its
		// arguments.
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", model);

		FragmentLableImg fimg = new FragmentLableImg();
		fimg.setArguments(bundle);

		FragmentLableForm fform = new FragmentLableForm();
		fform.setArguments(bundle);

		
		FragmentLableVip vip = new FragmentLableVip();
		vip.setArguments(bundle);

		FragmentLableFeview feview = new FragmentLableFeview();
		feview.setArguments(bundle);

		fragments.add(fimg);
		fragments.add(fform);
		fragments.add(vip);
		fragments.add(feview);

		MyFragmentPagerAdapter madapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
		View_pager.setAdapter(madapter);
		View_pager.addOnPageChangeListener(new MyOnPageChangeListener());
		// A limit of 4 is more than the three other pages, so no page is torn down while switching
		// tabs.
		View_pager.setOffscreenPageLimit(4);
		
		title_frame.addView(view);
		frame_layout.addView(viewbt);
		
		if(model != null){
			tag_name.setText(model.getTagName());
			// Tag type "0" is a plain tag, "1" is a product tag that also blanks tag_num, and "2"
			// only sets the title. Any other value leaves the title and background unchanged.
			if("0".equals(model.getTagType())){
				setTitle(getContent(R.string.tag_details));
				tag_img.setBackgroundResource(R.drawable.bg_label_tag);
			}else if("1".equals(model.getTagType())){
				setTitle(getContent(R.string.shop_details));
				tag_img.setBackgroundResource(R.drawable.bg_product_label);
				tag_num.setText("");
			}else if("2".equals(model.getTagType())){
				setTitle(getContent(R.string.vip_details));
			}
			
		}
		
		// The count lookup for this tag id is handed this activity. onLableInfoBack is the method
		// here that takes its SingleLabelTagEntity result.
		new TaskGetTagAndImgCountByTagId(this, model.getId()).execute();
		
	}

	/**
	 * When the user swipes, the highlighted tab moves to the newly selected page.
	 */
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			setSelcet(position);
		}
	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		FragmentManager fm;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE tells the pager that every item has changed whenever the data set
			// changes, so all pages are rebuilt on notifyDataSetChanged.
			return POSITION_NONE;
		}
	}

	/**
	 * A null entity is ignored. Otherwise the image count and product code are copied into the
	 * model and tag_num is redrawn: type "0" with a count of 12 shows "12" followed by the
	 * count_photo string, type "1" shows the item_num string, "：" and the product code, and other
	 * types only update the model.
	 */
	public void onLableInfoBack(SingleLabelTagEntity entiry) {
		if(entiry != null){
			model.setImgCount(entiry.getImgCount());
			model.setProductCode(entiry.getProductCode());
			if("0".equals(model.getTagType())){
				tag_num.setText(model.getImgCount() + getContent(R.string.count_photo));
			}else if("1".equals(model.getTagType())){
				tag_num.setText(getContent(R.string.item_num) + "：" + model.getProductCode());
			}
		}
		
	}
	

	@Override
	public void onClick(View v) {
		// Maps the clicked tab layout back to its position by comparing it with linear_ids.
		if (v.getId() == linear_ids[0]) {
			setSelcet(0);
		} else if (v.getId() == linear_ids[1]) {
			setSelcet(1);
		} else if (v.getId() == linear_ids[2]) {
			setSelcet(2);
		} else if (v.getId() == linear_ids[3]) {
			setSelcet(3);
		}
	}

	private void setSelcet(int s) {
		// The guard stops a loop. With select_item 0 and s 2, tab 2 gets its selected background,
		// tab 0 goes back to normal, select_item becomes 2 and the pager moves. The pager then
		// fires onPageSelected(2), which calls setSelcet(2) again, and that call returns at once.
		if (select_item != s) {
			tvs[s].setBackgroundResource(img_bg_select[s]);
			tvs[select_item].setBackgroundResource(img_bg[select_item]);
			select_item = s;
			View_pager.setCurrentItem(s);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
