/*
 * Shows a swipeable full-screen preview of a photo list, lets the user toggle each photo's
 * selection, and hands the outcome back to the caller on back. The photos, current and type fields
 * must be set before bindData attaches the pager adapter. Each page change updates current and the
 * counters. When the intent asks for it, a page change also starts a code scan whose answer
 * arrives in onScanBack. That method records the photo's code state and either shows the identify
 * button or finishes with the decoded text.
 */
package com.midebex.cjdg.selectphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.largimg.FileBitmapDecoderFactory;
import com.midebex.cjdg.view.largimg.LargeImageView;
import com.google.zxing.Result;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;

/**
 * 忽略 gif 动图
 *
 */
public class BasePhotoPreviewActivity extends MyActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	/**
	 * Backing list for the pager; a null list gives zero pages. It is filled outside onCreate,
	 * before bindData runs.
	 */
	protected ArrayList<PhotoModel> photos;// 所有图片
	/**
	 * Selection kept alongside each PhotoModel's checked flag; it is only added to or removed from
	 * when type is not 1.
	 */
	protected ArrayList<PhotoModel> photos_check;// 选中图片
	private ViewPager mViewPager;
	/**
	 * When 1, toggles only flip the flags and the whole photos list is returned; any other value
	 * keeps photos_check capped at MAX_IMAGE.
	 */
	int type;
	private ImageView btnBack;
	/**
	 * Index of the shown page, read by the click, scan and counter code.
	 */
	protected int current;
	private CheckBox cb_photo_check;
	private TextView tvPercent, tv_line_apu;
	LinearLayout check_linear;
	private RelativeLayout layoutTop, layout_botom;
	/**
	 * True while the top and bottom bars are animated out of view.
	 */
	protected boolean isUp;
	private TextView identify_qrcode;

	/**
	 * Set by any selection toggle; onBackPressed only sets a result when this is true.
	 */
	private boolean ischange = false;
	public int MAX_IMAGE = 9;// 最大图片数
	/**
	 * Format of the last decoded code: 3 data matrix, 2 QR, 1 any other, -1 before any scan.
	 */
	int CODE_TYPE = -1;
	final String QR_CODE = "QR_CODE";
	final String DATA_MATRIX = "DATA_MATRIX";
	/**
	 * Enables automatic scanning on bind and on each page change.
	 */
	boolean identifyQrcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras; the flag defaults to false when absent.
		identifyQrcode = getIntent().getExtras().getBoolean("identifyQrcode", false);
		setContentView(R.layout.activity_photopreview);
		FinalActivity.initInjectedView(this);
		photos_check = new ArrayList<PhotoModel>();
		cb_photo_check = (CheckBox) findViewById(R.id.cb_photo_check);
		mViewPager = (ViewPager) findViewById(R.id.vp_base_app);
		tv_line_apu = (TextView) findViewById(R.id.tv_line_apu);
		tvPercent = (TextView) findViewById(R.id.tv_percent_app);
		layoutTop = (RelativeLayout) findViewById(R.id.layout_top_app);
		layout_botom = (RelativeLayout) findViewById(R.id.layout_botom);
		btnBack = (ImageView) findViewById(R.id.btn_back_app);
		identify_qrcode = (TextView) findViewById(R.id.identify_qrcode);

		check_linear = (LinearLayout) findViewById(R.id.check_linear);
		check_linear.setOnClickListener(this);
		identify_qrcode.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		// Starts checked; updatePercent later syncs it with the current photo's flag.
		cb_photo_check.setChecked(true);
		mViewPager.addOnPageChangeListener(this);

	}

	/**
	 * Needs photos and current set first; only the starting page is scanned here, later pages are
	 * scanned in onPageSelected.
	 */
	protected void bindData() {
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(current);

		if (photos != null && photos.size() > 0) {
			if (identifyQrcode)
				new TaskIdentifyQrcode(this, photos.get(current).getOriginalPath(), current).start();
		}

	}

	private PagerAdapter mPagerAdapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return photos == null ? 0 : photos.size();
		}

		@SuppressWarnings("deprecation")
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Decodes the whole file just to measure it. For example, 1000x5000 gives a ratio of
			// 5.0, which is above 4, so the tiling view is used; 1000x800 gives 0.8, so the
			// ordinary view is used.
			Bitmap bitmap = BitmapFactory.decodeFile(photos.get(position).getOriginalPath());
			if (bitmap != null) {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				float ratio = (height * 1.0f) / width;
				// 长图或宽图用大图控件显示
				if (ratio > 4.0f || ratio < 0.25) {
					// The tiling view reads from the path itself, so the measuring bitmap is freed
					// at once.
					bitmap.recycle();
					LargeImageView imageView = (LargeImageView) LayoutInflater.from(BasePhotoPreviewActivity.this)
							.inflate(R.layout.photo_big_img, null).findViewById(R.id.large_imageview);
					imageView.setOnClickListener(photoItemClickListener);
					imageView.setImage(new FileBitmapDecoderFactory(photos.get(position).getOriginalPath()));
					((ViewPager) container).addView(imageView);
					return imageView;
				}
			}
			// Also reached when the file cannot be decoded and bitmap is null.
			PhotoPreview photoPreview = new PhotoPreview(BasePhotoPreviewActivity.this);
			photoPreview.loadImage(photos.get(position));
			photoPreview.setOnClickListener(photoItemClickListener);
			((ViewPager) container).addView(photoPreview);
			return photoPreview;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	};

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Tapping a page slides both bars away or back; fillAfter keeps them at the end position.
	 */
	private View.OnClickListener photoItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!isUp) {
				new AnimationUtil(getApplicationContext(), R.anim.translate_up).setInterpolator(new LinearInterpolator())
						.setFillAfter(true).startAnimation(layoutTop);
				new AnimationUtil(getApplicationContext(), R.anim.translate_down).setInterpolator(new LinearInterpolator())
						.setFillAfter(true).startAnimation(layout_botom);
				isUp = true;
			} else {
				new AnimationUtil(getApplicationContext(), R.anim.translate_down_current)
						.setInterpolator(new LinearInterpolator()).setFillAfter(true).startAnimation(layoutTop);
				new AnimationUtil(getApplicationContext(), R.anim.translate_up_current)
						.setInterpolator(new LinearInterpolator()).setFillAfter(true).startAnimation(layout_botom);
				isUp = false;
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back_app) {
			onBackPressed();
		} else if (v == identify_qrcode) {
			new TaskIdentifyQrcode(this, photos.get(current).getOriginalPath(), current, 1).start();
		} else if (v == check_linear) {

			// Guards the photos.get call on an empty list.
			if (photos.size() == 0)
				return;
			PhotoModel photo = photos.get(current);

			// 不支持 gif
			if (photo.getOriginalPath().contains("gif") || photo.getOriginalPath().contains("gif")) {
				ToastUtil.toast(this, "暂不支持动态图片");
				return;
			}

			ischange = true;

			// 选中了
			if (photo.isChecked()) {
				photo.setChecked(false);
				if (type != 1) {
					photos_check.remove(photo);
				}
			} else if (!photo.isChecked()) {// 没被选中
				photo.setChecked(true);
				if (type != 1) {
					// With MAX_IMAGE 9 and 9 already chosen, a tenth tap is refused and both the
					// flag and the checkbox revert to unchecked.
					if (MAX_IMAGE > photos_check.size()) {
						photos_check.add(photo);
					} else {
						ToastUtil.toast(this, getContent(R.string.chose_photo_number_overrun));
						cb_photo_check.setChecked(false);
						photo.setChecked(false);
					}
				}

			}

			// Refreshes the counters and the checkbox after the toggle.
			updatePercent();

		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// 当这个页面滚动的时候

	}

	@Override
	public void onPageSelected(int position) {
		// 显示第几页
		current = position;
		updatePercent();
		if (identifyQrcode) {
			// Code state per photo: 0 means not scanned yet, so a scan starts; 1 means none was
			// found; 2 means one was found, so the button shows.
			if (photos.get(position).getQrCodeType() == 0) {
				new TaskIdentifyQrcode(this, photos.get(current).getOriginalPath(), current).start();
				identify_qrcode.setVisibility(View.GONE);
			} else if (photos.get(position).getQrCodeType() == 1) {
				identify_qrcode.setVisibility(View.GONE);
			} else if (photos.get(position).getQrCodeType() == 2) {
				identify_qrcode.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 滚动状态改变

	}

	/**
	 * 更新百分比
	 */
	protected void updatePercent() {
		if (type == 1) {
			// For example, on page 3 of 10, type 1 shows "3/10" and clears the other label;
			// otherwise "3/10" goes to tv_line_apu and tvPercent shows the selected count over
			// MAX_IMAGE, such as "2/9".
			tvPercent.setText((current + 1) + "/" + photos.size());
			tv_line_apu.setText("");
		} else {
			tv_line_apu.setText((current + 1) + "/" + photos.size());
			tvPercent.setText((photos_check.size()) + "/" + MAX_IMAGE);
		}
		/**
		 * 改变CHECKBOXS STATE
		 */
		if (photos.size() > current) {
			cb_photo_check.setChecked(photos.get(current).isChecked());
		}
	}

	@Override
	public void executeActivityBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With no change no result is set, so the caller receives the default cancelled result.
		if (ischange) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			if (type == 1) {
				bundle.putSerializable("photos", photos);
			} else {
				bundle.putSerializable("photos", photos_check);
			}
			intent.putExtras(bundle);
			this.setResult(RESULT_OK, intent);
		}
		super.onBackPressed();

	}

	/**
	 * 二维码识别回调,修改当前识别回调的二维码类型
	 */
	public void onScanBack(Result qrcode, final int position, int type) {
		// 0 is the automatic scan path; any other value means the identify button was tapped.
		if (type == 0) {
			if (qrcode != null) {
				if (qrcode.getBarcodeFormat() != null && UtileUse.notEmpty(qrcode.getBarcodeFormat().toString())) {
					String format = qrcode.getBarcodeFormat().toString();
					// Maps the format name to CODE_TYPE; the value is kept when the format is null
					// or empty.
					if (format.equals("DATA_MATRIX"))
						CODE_TYPE = 3;
					else if (format.equals("QR_CODE"))
						CODE_TYPE = 2;
					else
						CODE_TYPE = 1;
				}

				// Bounds check before marking the photo as holding a code.
				if (photos != null && photos.size() > position) {
					photos.get(position).setQrCodeType(2);
				}

				// The button is only updated if the scanned page is still shown; for CODE_TYPE 3
				// the label text is left as it was.
				if (current == position) {
					if (CODE_TYPE == 1) {
						identify_qrcode.setText("识别图中条形码");
					} else if (CODE_TYPE == 2) {
						identify_qrcode.setText("识别图中二维码");
					}

					identify_qrcode.setVisibility(View.VISIBLE);
				}

			} else {
				if (photos != null && photos.size() > position) {
					// Marks the photo as scanned with no code, so onPageSelected keeps the button
					// hidden.
					photos.get(position).setQrCodeType(1);
				}
			}
		} else {
			if (qrcode != null) {
				Intent i = new Intent();
				i.putExtra("qrcode", qrcode.getText());
				// Result code 4 carries the decoded text back to the caller, then the screen
				// closes.
				this.setResult(4, i);
				finish();

			} else {
				ToastUtil.toast(this, "识别失败");
			}

		}

	}
}
