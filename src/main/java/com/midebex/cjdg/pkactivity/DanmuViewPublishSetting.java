package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Publishes a list of plain text danmaku (e.g. the forum square's hot topics) on a DanmakuView:
 * the view is prepared once and, when ready, each item's content scrolls right to left, one after
 * another, in a loop while the view is shown.
 */
public class DanmuViewPublishSetting {

	private final Context context;
	private final DanmakuView danmakuView;
	private final List<DanmuInfo> list;
	private final DanmakuContext danmakuContext = DanmakuContext.create();

	public DanmuViewPublishSetting(Context context, final DanmakuView danmakuView, List<DanmuInfo> list) {
		this.context = context;
		this.danmakuView = danmakuView;
		this.list = list;
		danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f);
		BaseDanmakuParser parser = new BaseDanmakuParser() {
			@Override
			protected IDanmakus parse() {
				return new Danmakus();
			}
		};
		danmakuView.setCallback(new DrawHandler.Callback() {
			@Override
			public void updateTimer(DanmakuTimer timer) {
			}

			@Override
			public void drawingFinished() {
			}

			@Override
			public void danmakuShown(BaseDanmaku danmaku) {
			}

			@Override
			public void prepared() {
				danmakuView.start();
				publishAll();
			}
		});
		danmakuView.prepare(parser, danmakuContext);
	}

	/** Adds every item once, spaced 800 ms apart on the view's clock. */
	private void publishAll() {
		long time = danmakuView.getCurrentTime();
		float density = context.getResources().getDisplayMetrics().density;
		for (DanmuInfo info : list) {
			BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
			if (danmu == null) {
				continue;
			}
			danmu.text = info.getContent();
			danmu.padding = (int) (8 * density);
			danmu.textSize = 14 * density;
			danmu.textColor = info.getConTentColor() != 0 ? info.getConTentColor() : Color.DKGRAY;
			danmu.setTime(time);
			time += 800;
			danmakuView.addDanmaku(danmu);
		}
	}
}
