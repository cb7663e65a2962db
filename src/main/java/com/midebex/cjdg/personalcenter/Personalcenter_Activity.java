/*
 * Shows the signed-in user's profile from UserManager.getUser(): the ability rings, level and
 * experience bar, energy, head picture and personal fields. Tapping a field opens a separate edit
 * screen for it. showdata fills every view and runs from initView and again on each onResume, so
 * the screen shows the user object as it is whenever the screen returns. A new head picture from
 * the camera or album is only displayed at first. Pressing back then uploads it through
 * FileManager with this activity as callback, saves the resulting URL with AyTask and closes in
 * onUploadBack. The index and isUpload flags carry that state between the picture result, the back
 * press and the upload callbacks.
 */
package com.midebex.cjdg.personalcenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Enterprise_Activity_code;
import com.midebex.cjdg.info.Ability;
import com.midebex.cjdg.personaldata.Http_Personal;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.RoundView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class Personalcenter_Activity extends MyActivity implements
		View.OnClickListener, FileManager.FileManagerCallback {
	public static boolean isGuideLast = false;
	/**
	 * True while no unsaved head picture is pending. onActivityResult sets it false after showing
	 * a new picture, and onBackPressed then uploads instead of closing. It is also sent as the
	 * notChage extra to the company code screen.
	 */
	public boolean index = true;
	/**
	 * Set while an upload is in flight so repeated back presses do not start a second upload; both
	 * upload callbacks clear it.
	 */
	public boolean isUpload = false;

	@Override
	public void setContent() {
		setContentView(R.layout.gerenzhongxin_activitu);
	}

	/**
	 * File for a newly chosen head picture. Once it is non-null, showdata stops replacing the
	 * avatar with the server picture, so a local choice survives the onResume that follows the
	 * picture result.
	 */
	private File img_crop;
	private ShowPhotoDialog dialog;

	private TextView chenlie_dengji, xiaoshou_dengji, shangping_dengji;
	private RoundView gr_cl, shangp, xiaoshou;
	private Button bt_xiaoshou, bt_chenlie, bt_shangp;
	private TextView gr_nengl;
	private ImageView im_fanhui;
	ImageView cover_user_photo;
	private RelativeLayout nicheng, qq, data;
	private ProgressDialog progressDialog;

	private ProgressBar progressBar;
	private ProgressBar bar;
	private TextView gr_jinbi;
	View post_icon, shop_icon;
	private TextView te_dianpu, te_gangwei, gr_text_dengjixia;
	private RelativeLayout dianpu, gangwei, sex, wx, ex_phon;
	private TextView gr_dengji, te_nicheng, te_weixin, tv_gongsi, te_QQnum,
			te_Name_num;

	private TextView te_sex;

	private User entity;
	private TextView title_name, phon, chushengdata;

	@Override
	public void initView() {
		loading_view = (View_Loading) findViewById(R.id.loading_view_geren);
		shangping_dengji = (TextView) findViewById(R.id.shangping_dengji);
		chenlie_dengji = (TextView) findViewById(R.id.chenlie_dengji);
		xiaoshou_dengji = (TextView) findViewById(R.id.xiaoshou_dengji);

		cover_user_photo = (ImageView) findViewById(R.id.cover_user_photos1);
		gr_cl = (RoundView) findViewById(R.id.roundView1);
		shangp = (RoundView) findViewById(R.id.roundView2);
		xiaoshou = (RoundView) findViewById(R.id.roundView);
		chushengdata = (TextView) findViewById(R.id.gr_chushengriqi);
		data = (RelativeLayout) findViewById(R.id.data);
		ex_phon = (RelativeLayout) findViewById(R.id.phon);
		qq = (RelativeLayout) findViewById(R.id.qq_num);
		phon = (TextView) findViewById(R.id.gr_phon);
		tv_gongsi = (TextView) findViewById(R.id.but_jihuoma);
		sex = (RelativeLayout) findViewById(R.id.sex);
		wx = (RelativeLayout) findViewById(R.id.weixing);
		nicheng = (RelativeLayout) findViewById(R.id.nicheng);

		post_icon = findViewById(R.id.post_icon);
		shop_icon = findViewById(R.id.shop_icon); 

		// Only the value "1" shows the two icons; onClick uses the same check before opening the
		// shop and post editors.
		String isOrEditPost = UserManager.getUser().getIsOrEditPost(); 
		if ("1".equals(isOrEditPost)) {
			post_icon.setVisibility(View.VISIBLE);
			shop_icon.setVisibility(View.VISIBLE);
		} else {
			post_icon.setVisibility(View.INVISIBLE);
			shop_icon.setVisibility(View.INVISIBLE);
		}  

		gr_text_dengjixia = (TextView) findViewById(R.id.gr_text_dengjixia);
		gr_dengji = (TextView) findViewById(R.id.gr_dengji);

		progressDialog = new ProgressDialog(this);
		// 设置ProgressDialog 是否可以按退回按键取消
		progressDialog.setCancelable(true);
		progressDialog.setTitle("正在查询。。。");

		te_dianpu = (TextView) findViewById(R.id.gr_dianpu);
		dianpu = (RelativeLayout) findViewById(R.id.dianpu);
		te_gangwei = (TextView) findViewById(R.id.gr_gangwei);
		gangwei = (RelativeLayout) findViewById(R.id.gangwei);
		bar = (ProgressBar) findViewById(R.id.gr_jingyanzhi);
		gr_jinbi = (TextView) findViewById(R.id.gr_jinbi);
		te_sex = (TextView) findViewById(R.id.gr_sex);
		te_Name_num = (TextView) findViewById(R.id.gr_username);

		bt_xiaoshou = (Button) findViewById(R.id.gr_xiaoshou);
		bt_chenlie = (Button) findViewById(R.id.gr_chenlie);
		bt_shangp = (Button) findViewById(R.id.gr_shangp);
		te_nicheng = (TextView) findViewById(R.id.gr_nicheng);
		te_weixin = (TextView) findViewById(R.id.gr_weixing);
		te_QQnum = (TextView) findViewById(R.id.gr_qq);
		im_fanhui = (ImageView) findViewById(R.id.title_back);

		progressBar = (ProgressBar) findViewById(R.id.gr_nengliang);
		gr_nengl = (TextView) findViewById(R.id.gr_nengl);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("个人中心");

		dianpu.setOnClickListener(this);
		gangwei.setOnClickListener(this);
		data.setOnClickListener(this);
		qq.setOnClickListener(this);
		te_Name_num.setOnClickListener(this);
		ex_phon.setOnClickListener(this);
		tv_gongsi.setOnClickListener(this);
		sex.setOnClickListener(this);
		wx.setOnClickListener(this);
		im_fanhui.setOnClickListener(this);
		bt_xiaoshou.setOnClickListener(this);
		bt_chenlie.setOnClickListener(this);
		bt_shangp.setOnClickListener(this);
		nicheng.setOnClickListener(this);
		cover_user_photo.setOnClickListener(this);

		// Views are filled here and again in onResume.
		showdata();
	}

	// 显示界面数据
	void showdata() {
		entity = UserManager.getUser();
		long lv = 1;

		if (entity.getList().size() > 0) {
			for (int j = 0; j < entity.getList().size(); j++) {
				Ability ability = entity.getList().get(j);
				int tatles = ability.getShangxian();
				int frank = ability.getDangqian();

				// Turns the current value over its cap into a ring angle with integer math: 30 of
				// 120 gives 30*360/120 = 90 degrees. Multiplying before dividing keeps small
				// ratios from truncating to zero.
				int jiao = frank * 360 / tatles;

				// Each ability is matched to its ring by its trimmed label text; a label matching
				// none of the three is skipped.
				if (ability.getValueStr().trim().equals("陈列能力")) {
					chenlie_dengji.setText(ability.getLengli() + "");
					gr_cl.setAngle(jiao, false);
				}
				if (ability.getValueStr().trim().equals("销售能力")) {
					xiaoshou_dengji.setText(ability.getLengli() + "");
					xiaoshou.setAngle(jiao, false);
				}
				if (ability.getValueStr().trim().equals("商品能力")) {
					shangping_dengji.setText(ability.getLengli() + "");
					int jiaos = frank * 360 / tatles;
					shangp.setAngle(jiaos, false);
				}

			}
		}

		else {
			// With no abilities, all three rings and level labels are reset to zero so values from
			// an earlier call do not remain.
			gr_cl.setAngle(0, false);
			xiaoshou.setAngle(0, false);
			shangp.setAngle(0, false);
			chenlie_dengji.setText("0");
			xiaoshou_dengji.setText("0");
			shangping_dengji.setText("0");
		}

		// lv is the next level: a stored level of 3 gives 1 + 3 = 4, which is shown in the
		// experience hint below.
		lv += entity.getLevel();

		if (img_crop == null) {
			// A null or empty head picture name falls back to the bundled default avatar.
			if (entity.getHeadPic() != null && entity.getHeadPic().length() > 0) {
				BitmapManager.getFinalBitmap(this).display(cover_user_photo,
						FileManager.getPublicURL(entity.getHeadPic(),
								FileManager.Type.img_head));
			} else {
				cover_user_photo.setImageResource(R.drawable.grzl_touxiang);
			}
		}

		String gongsi = entity.getAppId();
		// For these two app IDs the company line becomes a prompt to enter a company code, and the
		// shop and post rows are hidden; onClick checks the same IDs before opening the code
		// screen.
		if ("vzvk".equals(gongsi) || "mona".equals(gongsi))
		{
			tv_gongsi.setText("点击输入公司验证码");
			dianpu.setVisibility(View.GONE);
			gangwei.setVisibility(View.GONE);
		} else {
			tv_gongsi.setText(entity.getSuoshugongsi());
		}

		te_dianpu.setText(entity.getDianpu());

		String gw = entity.getGangwei();

		if (gw != null && gw.length() > 0) {
			te_gangwei.setText(gw);
		} else {
			te_gangwei.setText("");
		}

		String date = entity.getDate();
		if (entity.getDate() != null && !"".equals(entity.getDate())) {
			// Keeps only the text before the first space, so a value that carries a time after the
			// date shows just the date.
			String[] strings = date.split(" ", 48);
			chushengdata.setText(strings[0]);
		} else {
			chushengdata.setText("");
		}

		phon.setText(entity.getPhon());
		// Read back from te_gangwei after it was set above, so the post text becomes the prefix of
		// the level label; moving this earlier would pick up the old text.
		String jibie = te_gangwei.getText().toString();

		gr_dengji.setText(jibie + "LV:" + entity.getLevel());

		te_Name_num.setText(entity.getName());

		te_nicheng.setText(entity.getNickName());
		te_weixin.setText(entity.getWx() + "");
		// A QQ value of "0" leaves the field's text unchanged.
		if (!"0".equals(entity.getQq())) {
			te_QQnum.setText(entity.getQq() + "");
		}
		gr_jinbi.setText(entity.getGold() + "");

		long tot = entity.getUpgradExp();
		long jin = entity.getExp();

		// Experience still needed: an upgrade threshold of 500 and current experience of 320 give
		// 180, with the bar at 320 of 500. A negative result means the threshold has been passed,
		// and the bar is shown full at a fixed 100 of 100.
		long dengji = tot - jin;
		if (dengji < 0) {
			gr_text_dengjixia.setText("距离LV:" + lv + "经验已满");

			bar.setMax(100);
			bar.setProgress(100);
			bar.setSecondaryProgress(100);
		} else {
			gr_text_dengjixia.setText("距离LV:" + lv + "还差" + dengji + "点经验");

			bar.setMax((int) tot);
			bar.setProgress((int) jin);
			bar.setSecondaryProgress((int) tot);
		}

		// Gender "1" and "0" map to the two labels; any other value, null included, shows empty
		// text.
		if ("1".equals(entity.getGender())) {
			te_sex.setText("男");
		} else if ("0".equals(entity.getGender())) {
			te_sex.setText("女");
		} else {
			te_sex.setText("");
		}

		initEnergy();
	}

	@Override
	protected void onResume() {
		// Re-reads the user before the superclass call, so returning from any edit screen shows
		// the current user object.
		showdata();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;

		case R.id.cover_user_photos1:
			// The file is made before the dialog opens and passed to it; onActivityResult later
			// reads the same field for request code 10002.
			img_crop = ToastUtil.getPicFile();
			dialog = new ShowPhotoDialog(R.style.dialog, img_crop, this, 1);
			dialog.show();
			break;
		case R.id.gr_username:
			// 这是修改用户姓名
			Intent intentsn = new Intent(Personalcenter_Activity.this,
					Personalcenter_Username.class);
			intentsn.putExtra("username", te_Name_num.getText().toString());
			startActivity(intentsn);
			break;

		case R.id.but_jihuoma:

			// The code screen opens only for the two app IDs that show the code prompt, so for
			// other users tapping the company line does nothing. A non-null reply to request 10006
			// triggers onBackPressed.
			String tv = entity.getAppId();
			if ("vzvk".equals(tv) || "mona".equals(tv))
			{
				Intent intent = new Intent(getApplicationContext(),
						Enterprise_Activity_code.class);
				intent.putExtra("notChage", index);
				intent.putExtra("status", false);
				startActivityForResult(intent, 10006);
			}

			break;

		case R.id.nicheng:
			Intent intent3 = new Intent(this, Personalcenter_nicheng.class);
			intent3.putExtra("username", te_nicheng.getText().toString());
			startActivity(intent3);
			break;

		case R.id.weixing:

			Intent intent5 = new Intent(this, Personalceter_wx.class);
			intent5.putExtra("weixin", te_weixin.getText().toString());
			startActivity(intent5);

			break;
		case R.id.qq_num:
			Intent intents = new Intent(this, Personalcenter_QQ.class);
			intents.putExtra("qq", te_QQnum.getText().toString());
			startActivity(intents);
			break;
		case R.id.sex:
			String sex = te_sex.getText().toString();
			Intent intent6 = new Intent(this, Personalcenter_sex.class);
			intent6.putExtra("sex", sex);
			startActivity(intent6);
			break;
		case R.id.data:
			Intent intentc = new Intent(this, Personalcenter_data.class);
			intentc.putExtra("data", chushengdata.getText().toString());
			startActivity(intentc);
			break;

		case R.id.phon:

			// The phone number cannot be edited here; a dialog points the user to the account
			// settings instead.
			new ConfirmDialog(mcontext, "请到(我的-系统设置-账号与安全)处修改手机号", false, null);

			break;

		case R.id.dianpu:
			// The shop and post editors open only when isOrEditPost is "1", matching the icons set
			// in initView.
			String isOrEditPost1 = UserManager.getUser().getIsOrEditPost();
			 if ("1".equals(isOrEditPost1)) {
			Intent intente = new Intent(this, Personalcenter_dianpu.class);
			intente.putExtra("data", te_dianpu.getText().toString());
			startActivity(intente);
			 }
			break;
		case R.id.gangwei:
			String isOrEditPost = UserManager.getUser().getIsOrEditPost();
			 if ("1".equals(isOrEditPost)) {
			Intent intentd = new Intent(this, Personalcenter_gangweia.class);
			intentd.putExtra("data", te_gangwei.getText().toString());
			startActivity(intentd);
			 }
			break;

		default:
			break;
		}
	}

	/**
	 * Energy is shown against a fixed maximum of 100: an energy of 65 puts the bar at 65 and the
	 * text at "65 / 100".
	 */
	void initEnergy() {
		int energy = entity.getMaxEnergy();
		progressBar.setMax(100);
		gr_nengl.setText(energy + " / " + 100);
		progressBar.setProgress(energy);
	}

	/**
	 * Saves the uploaded picture's URL as the user's head picture off the main thread, then passes
	 * the server result to onUploadBack.
	 */
	class AyTask extends AsyncTask<Object, Void, String> {
		String icon_url;

		public AyTask(String icon_url) {
			this.icon_url = icon_url;
		}

		@Override
		protected String doInBackground(Object... params) {
			UserInfoEdit info = new UserInfoEdit();
			info.setHeadPic(icon_url);
			return Http_Personal.Edit_Profile(Personalcenter_Activity.this,
					info);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			onUploadBack(result);
		}
	}

	View_Loading loading_view;

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		isUpload = true;
		final String mImgPaths = FileManager.getKey();
		IO.putFile(token, mImgPaths, (File) params[0], extra,
				new JSONObjectRet() {
					@Override
					public void onFailure(Exception ex) {
						// A failed upload stops the loading view, shows a toast and closes without
						// saving the picture.
						loading_view.stop();
						ToastUtil.toast(Personalcenter_Activity.this, "上传失败");
						finish();
						isUpload = false;
					}

					@Override
					public void onSuccess(JSONObject obj) {
						loading_view.stop();
						String url = FileManager.getUPLoadKey(mImgPaths);
						new AyTask(url).execute();
						// index is reset once the upload succeeds, so a back press while AyTask
						// runs closes the screen instead of uploading again.
						index = true;
						isUpload = false;
					}
				}, false, mcontext);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: the picture is shown only if the prepared file has content, so a
		// cancelled capture keeps the old avatar and leaves index true.
		if (requestCode == 10002) {// 拍照
			if (ToastUtil.getFileSizes(img_crop) > 0) {
				BitmapManager.getFinalBitmap(mcontext).display(cover_user_photo,
						img_crop.getAbsolutePath());
				index = false;
			}

		} else if (requestCode == 10003 && data != null) {// 相册
			// Album result: the photos arrive as a serialized list of PhotoModel; when there are
			// several, the loop leaves the last one in img_crop.
			@SuppressWarnings("unchecked")
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");
			if (photos != null && !photos.isEmpty()) {
				for (int i = 0; i < photos.size(); i++) {
					File img = new File(photos.get(i).getOriginalPath());
					img_crop = img;
				}
			}
			BitmapManager.getFinalBitmap(mcontext).display(cover_user_photo,
					img_crop.getAbsolutePath());
			index = false;
		} else if (requestCode == 10006 && data != null) {
			onBackPressed();
		}

	}

	void onUploadBack(String result) {
		loading_view.stop();
		// Result "102" takes the success branch, with a toast and UtileUse.clearToken; any other
		// result is shown as the toast text. Either way the screen closes.
		if ("102".equals(result)) {
			Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
			UtileUse.clearToken(this);
		} else {
			ToastUtil.toast(mcontext, result);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// With no pending picture, back just closes. Otherwise the first press starts the upload
		// and later presses are ignored until it ends; the upload callbacks then close the screen.
		if (index) {
			finish();
		} else {
			if (!isUpload) {
				loading_view.load();
				FileManager.upLoad(this, this, img_crop);
			}
		}
	}

}
