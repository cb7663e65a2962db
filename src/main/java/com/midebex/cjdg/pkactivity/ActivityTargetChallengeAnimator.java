/*
 * Shows one target-challenge PK. It reads a PkSingleTargetChallengeInfo from the "ID" extra and
 * fetches the detail through TaskPkWorkDetail and the interactive messages through
 * TaskRequestPKInteractive. From these it fills in the remaining amount, the progress bar, a tier
 * image in gif_enter and three reward buttons. The detail callback picks the image from the
 * percent together with the isEnter, isFirstScan and status flags, and stores each tier's reward
 * status in map, which onClick checks before calling prize. A RefreshData event sets isEnter and
 * fetches both again, so the next detail response plays a transition GIF once. mPkBase gathers the
 * id, end date and submit limits and is passed as "data" to every screen opened from clicks or the
 * menu.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityTargetChallengeAnimator extends BaseActivity {

	@ViewInject(id = R.id.root_view)
	ConstraintLayout root_view;
	
	@ViewInject(id = R.id.pk_target_attack)
	View pk_target_attack;
	@ViewInject(id = R.id.pk_target_challenge)
	View pk_target_challenge;
	@ViewInject(id = R.id.pk_target_my)
	View pk_target_my;
	@ViewInject(id = R.id.pk_target_interactive)
	View pk_target_interactive;
	@ViewInject(id = R.id.pk_target_ranking)
	View pk_target_ranking;
	@ViewInject(id = R.id.cus_pk_term_percent)
	CustomPercent cus_pk_term_percent;
	@ViewInject(id = R.id.miValue)
	TextView miValue;

	@ViewInject(id = R.id.btn_pk_30)
	TextView btn_pk_30;
	@ViewInject(id = R.id.btn_pk_60)
	TextView btn_pk_60;
	@ViewInject(id = R.id.btn_pk_100)
	TextView btn_pk_100;
	@ViewInject(id = R.id.btn_pk_30_k)
	View btn_pk_30_k;
	@ViewInject(id = R.id.btn_pk_60_k)
	View btn_pk_60_k;
	@ViewInject(id = R.id.btn_pk_100_k)
	View btn_pk_100_k;
	@ViewInject(click = "onClick", id = R.id.gif_enter)
	ImageView gif_enter;


	@ViewInject(id = R.id.danmaku_view)
	DanmakuView danmakuView;
	@ViewInject(click="onClick",id=R.id.start_play)
	TextView start_play;
	@ViewInject(id=R.id.ed_percent)
	TextView ed_percent;
	@Override
	public void setContent() {
		this.setContentView(R.layout.activity_target_challenge_animator);
	}

	/**
	 * Set only when the launching intent carries a non-null "ID" parcelable; firstEnter,
	 * getBIliList, the "my" click and prize all read it directly.
	 */
	private PkSingleTargetChallengeInfo mpkInfo;
	private String pkId;
	/**
	 * Starts as true and is overwritten from mpkInfo.isFirstFlag(); when false and status is "0",
	 * the start animation is chosen.
	 */
	private boolean isFirstScan = true;
	/**
	 * Set by a RefreshData event and cleared by whichever reads it first, the detail callback or
	 * playAnimator, so the transition GIF plays once per refresh.
	 */
	private boolean isEnter = false;
	/**
	 * Comes from the "status" extra; "0" is the only value that allows an attack upload and the
	 * start animation.
	 */
	private String status;
	@Override
	public void initView() {
		// Registers for EventBus so onEventMainThread receives RefreshData; onDestroy unregisters
		// again.
		EventUtil.register(this);

		pk_target_attack.setOnClickListener(this);
		pk_target_challenge.setOnClickListener(this);
		pk_target_my.setOnClickListener(this);
		pk_target_interactive.setOnClickListener(this);
		pk_target_ranking.setOnClickListener(this);

		btn_pk_30_k.setOnClickListener(this);
		btn_pk_60_k.setOnClickListener(this);
		btn_pk_100_k.setOnClickListener(this);
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getParcelableExtra("ID") != null) {
				mpkInfo = intent.getParcelableExtra("ID");
				// The danmaku helper is created only on this branch, so it exists only when an
				// "ID" extra was supplied; onDamunuResult uses it.
				danmuViewSettting = new DanmuViewSettting(ActivityTargetChallengeAnimator.this, danmakuView, mpkInfo.getPkTypeName());
				setTitle(TextUtil.isEmpty(mpkInfo.getTitle()) ? "店铺名称": mpkInfo.getTitle());
				danmuViewSettting.setDanmuViewBack(Paint.Style.FILL, Color.parseColor("#ffffff"));
				danmuViewSettting.setDanLine(2);
				isFirstScan=mpkInfo.isFirstFlag();
				pkId = mpkInfo.getId();
				pkWordDetail();
			}
		}
		status=intent.getStringExtra("status");
		
		// mPkBase is created even without mpkInfo, so the click and menu handlers have an object
		// to put into their intents.
		mPkBase = new PkBaseData();
		if(null!=mpkInfo)
		{
			mPkBase.setId(mpkInfo.getId());
			mPkBase.setEndDate(mpkInfo.getEndDate());
			getBIliList();
		}
		// The first-enter task is sent only when this is not a first scan and the challenge is
		// running ("0").
		if (!isFirstScan&&"0".equals(status)) {
			firstEnter();
		}
		
	}
	
	
	private void firstEnter() {
		new TaskIsFirstEnterPK(mpkInfo.getId()).startTaskPool();
	}
	private void getBIliList() {
		TaskRequestPKInteractive task = new TaskRequestPKInteractive(this, 1, 10, mpkInfo.getId(), "", "1", true);
		task.start();
	}

	/**
	 * A null list is ignored; otherwise the whole list goes to the helper to be turned into
	 * danmaku.
	 */
	public void onDamunuResult(List<InteractiveInfo> datas, boolean noMore) {
		if(datas==null){
			return;
		}
		danmuViewSettting.generateSomeDanmaku(datas);
	}
	private void pkWordDetail() {
		// The loading view stays up until the callback calls stop().
		loading_views.load(true);
		TaskPkWorkDetail task = new TaskPkWorkDetail(pkId);
		task.setiResponseCallback(new IResponseCallback<PkSingleDetailBean>() {
			@Override
			public void responseCallback(int code, PkSingleDetailBean bean) {
				loading_views.stop();
				// With a null bean, the whole layout is hidden and the empty view is shown
				// instead.
				if (bean == null) {
					no_content_view.setVisibility(View.VISIBLE);
					root_view.setVisibility(View.GONE);
				} else {
					no_content_view.setVisibility(View.GONE);
					root_view.setVisibility(View.VISIBLE);
					// The remaining amount is clamped at zero: target 500 and sum 120 give 380,
					// while target 500 and sum 620 give 0.
					float differAmount = (bean.getTargetSumAmount() - bean.getSumAmount()) > 0 ? bean.getTargetSumAmount() - bean.getSumAmount(): 0;
					miValue.setText("" + differAmount);
					mPkBase.setSubmitEntityList(bean.getSubmitEntityList());
					mPkBase.setPkTypeName(mpkInfo.getPkTypeName());
					mPkBase.setMinSubmitAmount(mpkInfo.getMinSubmitAmount());
					mPkBase.setMaxSubmitAmount(mpkInfo.getMaxSubmitAmount());

					// 指定进度条
					double b = TextUtil.numFormatPercent(bean.getSumAmount(), bean.getTargetSumAmount());
					// The bar gets the raw ratio (120/500 = 0.24), whereas b comes from
					// TextUtil.numFormatPercent and is compared below with 30, 60 and 100 as a
					// percentage.
					cus_pk_term_percent.setDataPercent(bean.getSumAmount()/bean.getTargetSumAmount());

					// Kept so that onPause can choose the drawable after the GIF has played.
					currentPercent=b;
					Log.i("pkdebug12","业绩比率是多少\t\t"+b+"    "+ bean.getSumAmount()+"       "+bean.getTargetSumAmount());
					// After a refresh, the exact values 30, 60 and 100 each get their own GIF, the
					// bands between them get another, and anything else falls through to the 100
					// drawable; for example b = 45 loads bg_pk_percent_30.gif.
					if(isEnter){
						isEnter=false;
						if(b<30){
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/pk_beaten_strong.gif",gif_enter);
						}else if(b==30){
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/pk_beaten.gif",gif_enter);
						}else if(b>30&&b<60){
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_30.gif",gif_enter);
						}else if (b == 60) {
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_30_zd.gif",gif_enter);
						} else if (b>60&&b < 100) {
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_60.gif",gif_enter);
						} else if (b == 100) {
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_60_zd.gif",gif_enter);
						}else{
							BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_100_d, gif_enter, false);
						}
					}else{
						// Without a refresh, a running non-first scan shows the start GIF whatever
						// the percent; otherwise a drawable is picked by band, so b = 60 gives
						// bg_pk_60_d.
						if(!isFirstScan && "0".equals(status)){
							BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_ani_start.gif",gif_enter);
						}else{
							if (b < 30) {
								BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_start_d, gif_enter, false);
							} else if (b >= 30 && b < 60) {
								BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_30_d, gif_enter, false);
							} else if (b >= 60 && b < 100) {
								BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_60_d, gif_enter, false);
							} else {
								BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_100_d, gif_enter, false);
							}
						}
					}
					// The three tier statuses from the server are passed on under the keys 3, 6
					// and 10, which are also the keys of map.
					int status_t30 = bean.getTargetThirtyStatus();
					int status_t60 = bean.getTargetSixtyStatus();
					int status_t100=bean.getTargetHundredStatus();
					setProgressBg(status_t30, 3);
					setProgressBg(status_t60, 6);
					setProgressBg(status_t100, 10);

				}
			}
		});
		task.startTaskPool();
	}
	// Reward status per tier: 3 = 30%, 6 = 60%, 10 = 100%
	private Map<Integer, Integer> map = new HashMap<Integer, Integer>() {
		{
			put(3, 0);
			put(6, 0);
			put(10, 0);
		}
	};
	
	/**
	 * Stores the status, then styles the matching button: 0 gives bg_pk_unmer and stays clickable,
	 * 1 gives bg_pk_mer and stays clickable, 2 gives bg_pk_empty and is not clickable; any other
	 * status only updates map.
	 */
	private void setProgressBg(int status, int difficity) {
		map.put(difficity, status);
		if (status == 0) {
			if (difficity == 3) {
				btn_pk_30.setBackgroundResource(R.drawable.bg_pk_unmer);
				btn_pk_30_k.setClickable(true);
			} else if (difficity == 6) {
				btn_pk_60.setBackgroundResource(R.drawable.bg_pk_unmer);
				btn_pk_60_k.setClickable(true);
			} else if(difficity==10){
				btn_pk_100.setBackgroundResource(R.drawable.bg_pk_unmer);
				btn_pk_100_k.setClickable(true);
			}
		}else if (status == 1) {
			if (difficity == 3) {
				btn_pk_30.setBackgroundResource(R.drawable.bg_pk_mer);
				btn_pk_30_k.setClickable(true);
			} else if (difficity == 6) {
				btn_pk_60.setBackgroundResource(R.drawable.bg_pk_mer);
				btn_pk_60_k.setClickable(true);
			} else if(difficity==10){
				btn_pk_100.setBackgroundResource(R.drawable.bg_pk_mer);
				btn_pk_100_k.setClickable(true);
			}
		} else if (status == 2) {
			if (difficity == 3) {
				btn_pk_30.setBackgroundResource(R.drawable.bg_pk_empty);
				btn_pk_30_k.setClickable(false);
			} else if (difficity == 6) {
				btn_pk_60.setBackgroundResource(R.drawable.bg_pk_empty);
				btn_pk_60_k.setClickable(false);
			} else if(difficity==10){
				btn_pk_100.setBackgroundResource(R.drawable.bg_pk_empty);
				btn_pk_100_k.setClickable(false);
			}
		}
	}

	/**
	 * Sets isEnter before refetching, so the next detail response takes the transition-GIF branch.
	 */
	@Subscribe
	public void onEventMainThread(RefreshData event) {
		isEnter=true;
		getBIliList();
		pkWordDetail();
	}
	private DanmuViewSettting danmuViewSettting;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pk_target_attack:
			// Attacking opens the upload screen with from = 1 only while status is "0"; otherwise
			// a toast is shown.
			if ("0".equals(status)) {
				Intent intent00 = new Intent(this,
						ActivityUploadResultForChallenge.class);
				intent00.putExtra("data", mPkBase);
				intent00.putExtra("from", 1);
				startActivity(intent00);
			} else {
				ToastUtil.toast(ActivityTargetChallengeAnimator.this, "挑战已结束,不能在进攻啦");
			}
			break;

		case R.id.pk_target_challenge:
			Intent intent1 = new Intent(this, ActivityPkTargetChallenge.class);
			 intent1.putExtra("data", mPkBase);			
			startActivity(intent1);
			break;
		case R.id.pk_target_interactive:
			Intent intent2 = new Intent(this, ActivityPkInteractive.class);
			intent2.putExtra("data", mPkBase);
			startActivity(intent2);
			break;
		case R.id.pk_target_my:
			Intent intent3 = new Intent(this, ActivityTargetChallengeMy.class);
			intent3.putExtra("data", mPkBase);
			// The "my" screen also receives the PK title, read straight from mpkInfo.
			intent3.putExtra("name", mpkInfo.getTitle());
			startActivity(intent3);
			break;
		case R.id.pk_target_ranking:
			Intent intent4 = new Intent(this, ActivityPkChallengeRanking.class);
			 intent4.putExtra("data", mPkBase);			
			startActivity(intent4);
			break;
		case R.id.btn_pk_30_k:
			// A claim is sent only when the stored status is non-zero; tier 30 maps to prize type
			// "1", 60 to "2" and 100 to "3".
			if (map.get(3) == 0) {
				ToastUtil.toast(this, "任务没有完成,暂时无法领取奖励");
			} else {
				prize("1");
			}
			break;
		case R.id.btn_pk_60_k:
			if (map.get(6) == 0) {
				ToastUtil.toast(this, "任务没有完成,暂时无法领取奖励");
			} else {
				prize("2");
			}
			break;
		case R.id.btn_pk_100_k:
			if (map.get(10) == 0) {
				ToastUtil.toast(this, "任务没有完成,暂时无法领取奖励");
			} else {
				prize("3");
			}
			break;
		case R.id.start_play:
			// Replays the tier image for the percent typed into ed_percent.
			playAnimator(ed_percent.getText().toString());
			break;
		default:
			break;
		}
	}

	/**
	 * Chooses the same images as the detail callback, but for a typed percent; the exact-value
	 * GIFs are used only after a refresh.
	 */
	private void playAnimator(String s) {
		int perText=0;
		try {
			perText=Integer.valueOf(s);
		}catch(Exception e) {
			ToastUtil.toast(ActivityTargetChallengeAnimator.this,"请输入数字");
		}
		// Values outside 0 to 100 stop here with a toast; 100 itself is accepted.
		if(perText<0 || perText>100){
			ToastUtil.toast(ActivityTargetChallengeAnimator.this,"请输入0~100范围的比率");
			return;
		}
		if(isEnter){
			isEnter=false;
			if(perText<30){
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/pk_beaten_strong.gif",gif_enter);
			}else if(perText==30){
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/pk_beaten.gif",gif_enter);
			}else if(perText>30&&perText<60){
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_30.gif",gif_enter);
			}else if (perText == 60) {
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_30_zd.gif",gif_enter);
			} else if (perText>60&&perText < 100) {
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_60.gif",gif_enter);
			} else if (perText == 100) {
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_percent_60_zd.gif",gif_enter);
			}
		}else{
			if(!isFirstScan && "0".equals(status)){
				BitmapManager.loadGifImagForUrl(mcontext, "https://assets.example/bg_pk_ani_start.gif",gif_enter);
			}else{
				if (perText < 30) {
					BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_start_d, gif_enter, false);
				} else if (perText>=30&& perText < 60) {
					BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_30_d, gif_enter, false);
				} else if (perText>=60&& perText < 100) {
					BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_60_d, gif_enter, false);
				} else {
					BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_100_d, gif_enter, false);
				}
			}
			
		}
	}
	/**
	 * Asks the server to pay out one tier's reward; the type matches the one chosen in onClick.
	 */
	private void prize(final String type) {
		loading_views.load(true);
		TaskGetHallPrize task = new TaskGetHallPrize(mpkInfo.getId(), type);
		task.startTaskPool();
		task.setiResponseCallback(new IResponseCallback<Boolean>() {
			@Override
			public void responseCallback(int code, Boolean success) {
				loading_views.stop();
				// On success, the claimed tier's button gets the empty background and stops being
				// clickable, just as status 2 does in setProgressBg; any type other than "1" or
				// "2" is treated as the 100 tier.
				if (success) {
					if (TextUtils.equals("1", type)) {
						btn_pk_30.setBackgroundResource(R.drawable.bg_pk_empty);
						btn_pk_30_k.setClickable(false);
					} else if (TextUtils.equals("2", type)) {
						btn_pk_60.setBackgroundResource(R.drawable.bg_pk_empty);
						btn_pk_60_k.setClickable(false);
					} else {
						btn_pk_100.setBackgroundResource(R.drawable.bg_pk_empty);
						btn_pk_100_k.setClickable(false);
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from EventBus and releases the danmaku view so neither outlives the
		// activity.
		EventUtil.unregister(this);
		danmakuView.release();
	}

	private PkBaseData mPkBase;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.pk_histor_upload, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The menu entry opens the upload history screen with the same mPkBase.
		if (item.getItemId() == R.id.task_menu) {
			Intent intent = new Intent(ActivityTargetChallengeAnimator.this, ActivityMeUpload.class);
			intent.putExtra("data", mPkBase);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * The last b from the detail callback; it stays 0 until a response arrives.
	 */
	private double currentPercent;
	@Override
	protected void onPause() {
		super.onPause();
		// Replaces any GIF with the drawable for the current band when the activity pauses; for
		// example 75 gives bg_pk_60_d and 0 gives bg_pk_start_d.
		if(gif_enter!=null){
			if(currentPercent<30){
				BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_start_d, gif_enter, false);
			} else if (currentPercent>=30&& currentPercent < 60) {
				BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_30_d, gif_enter, false);
			} else if (currentPercent>=60&& currentPercent < 100) {
				BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_60_d, gif_enter, false);
			} else {
				BitmapManager.loadResourceImag(mcontext, R.drawable.bg_pk_100_d, gif_enter, false);
			}
		}
		
	}
}
