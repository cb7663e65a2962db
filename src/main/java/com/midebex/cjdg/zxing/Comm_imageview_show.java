/*
 * Shows the image that the pos extra selects from the list string array, and opens
 * ActivityShowImgList at that position over the whole array when the image is tapped.
 */
package com.midebex.cjdg.zxing;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;

import java.net.URLEncoder;

public class Comm_imageview_show extends MyActivity {
	private ImageView image;
	int postion;
	String[] im_str;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_image);

	}

	@Override
	public void initView() {
		image = (ImageView) findViewById(R.id.im_zxing_cont);
		postion = getIntent().getIntExtra("pos", -1);
		im_str = getIntent().getStringArrayExtra("list");
		// A missing pos extra gives -1, which leaves the view empty with no click handler.
		if (postion>=0) {
			// Encodes the path, then restores colons and slashes and turns plus signs into %20, so
			// a b.jpg becomes a%20b.jpg.
			String imagePath = URLEncoder.encode(im_str[postion]).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("\\+", "%20");
			BitmapManager.getFinalBitmap(Comm_imageview_show.this).display(image, imagePath);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Comm_imageview_show.this,
							ActivityShowImgList.class);
					intent.putExtra("position", postion);
					intent.putExtra("fileUrl", im_str);
					startActivity(intent);
				}
			});
		}
	}

}
