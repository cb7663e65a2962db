/*
 * Shows a group's QR code card. initView reads the "hxGroupId" and optional "info" extras and
 * starts TaskGetHuanXInGroupQACode. onRequestQaCodeReturn then either loads the returned image
 * into iv_group_qa, shows the card and fills the avatar and name from info, or shows the empty
 * view when no code came back.
 */
package com.midebex.cjdg.msg.huanxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityScanQaIntoGroup extends BaseActivity{

	@ViewInject(id = R.id.iv_group_qa)
	ImageView iv_group_qa;
	@ViewInject(id = R.id.tl_total)
	RelativeLayout tl_total;
	@ViewInject(id = R.id.avatar)
	CircleImageView avatar;

	@ViewInject(id = R.id.tv_group_name)
	TextView tv_group_name;
	private String hxGroupId;
	private HuanXinGroupDetailInfo info;
	@Override
	public void setContent() {
		this.setContentView(R.layout.activity_group_qa);
	}

	@Override
	public void initView() {

		setTitle("群二维码名片");
		hxGroupId = getIntent().getStringExtra("hxGroupId");
		info = getIntent().getParcelableExtra("info");
        loading_views.load(false);
		new TaskGetHuanXInGroupQACode(ActivityScanQaIntoGroup.this, hxGroupId).execute();
	}
	public void onRequestQaCodeReturn(String qacode) {
		loading_views.stop();
		if (!TextUtil.isEmpty(qacode)) {
			// The image load is skipped when the activity is finishing, but the visibility changes
			// below still run.
			if (!this.isFinishing()) {
				BitmapManager.loadImage(this, qacode, iv_group_qa);
			}
			tl_total.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			// info is optional; without it the card shows the code with the layout's default
			// avatar and name.
			if (info!=null){
				ViewUtile.setHeadIcon(this,avatar,info.getGroupImg());
				tv_group_name.setText(info.getChatName());
			}
		}else {
			tl_total.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {

	}

}
