/*
 * Shows one image, named by the picPath intent extra, with PhotoViewAttacher zoom handling, and
 * closes at once if the path is missing or empty.
 */
package com.midebex.cjdg.task.feedback;

import android.view.View;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.PhotoViewAttacher;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.base.BitmapManager;

import net.tsz.afinal.annotation.view.ViewInject;

public class ShowImgActivity extends MyActivity{
	@ViewInject(id = R.id.show_img, click = "onClick")
	ImageView show_img;
	private PhotoViewAttacher mAttacher;
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_show_img);
		// The attacher needs show_img to be bound already, and onDestroy releases it through
		// cleanup.
		mAttacher = new PhotoViewAttacher(show_img, this);
	}

	@Override
	public void initView() {
		String picPath = getIntent().getStringExtra("picPath");
		if(picPath != null && picPath.length() > 0){
			BitmapManager.getFinalBitmap(mcontext).display(
					show_img, picPath);
		}else{
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAttacher.cleanup();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
