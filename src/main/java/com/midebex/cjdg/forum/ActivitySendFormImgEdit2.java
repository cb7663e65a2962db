/*
 * Keeps one list of pictures that showPics refills from each intent carrying "imgList", first at
 * start and again through onNewIntent, rebuilding the image column each time. onClick forwards
 * that list together with every extra of the last intent that brought pictures.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.label.LabelTagViewSumEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for a new post ("imgList", from the album, the camera or a topic): shows them
 * one under another; "下一步" opens ActivitySendForum with the pictures and the extras it was given
 * (topicName, issueTopicName, productName, goodsId, classname). Opened again without pictures (back
 * from ActivityLabelAdd), it keeps the pictures it had.
 */
public class ActivitySendFormImgEdit2 extends BaseActivity {

	/**
	 * Replaced as a whole only when an intent brings a list; otherwise it keeps what it had.
	 */
	private final List<LabelTagViewSumEntity> imgList = new ArrayList<>();
	private LinearLayout pics;
	private TextView next;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		next = new TextView(this);
		next.setText("下一步");
		next.setPadding(30, 20, 30, 20);
		root.addView(next);
		ScrollView scroll = new ScrollView(this);
		pics = new LinearLayout(this);
		pics.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pics);
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		setTitle("编辑图片");
		next.setOnClickListener(this);
		showPics(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showPics(intent);
	}

	private void showPics(Intent intent) {
		// An intent without "imgList" gives null: the return leaves the pictures, the views and
		// the stored intent as they were.
		List<LabelTagViewSumEntity> given = (List<LabelTagViewSumEntity>) intent.getSerializableExtra("imgList");
		if (given == null) {
			return;
		}
		// Stored so onClick's getIntent passes on this intent's extras, such as topicName or
		// goodsId, not those of the first one.
		setIntent(intent);
		imgList.clear();
		imgList.addAll(given);
		// Clears the old image views so pictures from an earlier intent do not show twice.
		pics.removeAllViews();
		for (LabelTagViewSumEntity entity : imgList) {
			ImageView img = new ImageView(this);
			img.setAdjustViewBounds(true);
			pics.addView(img, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			BitmapManager.getFinalBitmap(this).display(img, entity.getPath());
		}
	}

	@Override
	public void onClick(View v) {
		// With no pictures the button does nothing.
		if (v == next && !imgList.isEmpty()) {
			Intent given = getIntent();
			Intent intent = new Intent(this, ActivitySendForum.class);
			// Copies every given extra first; the next line then replaces "imgList" with a fresh
			// ArrayList copy of the current pictures.
			intent.putExtras(given);
			intent.putExtra("imgList", (Serializable) new ArrayList<>(imgList));
			startActivity(intent);
			// Closes this screen, so going back from ActivitySendForum does not return here.
			finish();
		}
	}
}
