/*
 * Lists exchangeable products from Task_shop in a pull-to-refresh list and runs the exchange flow.
 * Tapping a row stores click_pos and fetches the user's count for that product with
 * TaskGetBuyGoodsNumber, and onGetNumBack then opens a bottom dialog in which the add and subtract
 * buttons move exchage_num within quota and stock. Submitting starts TaskExchage, and onresultBack
 * maps its status code to a message and, on success, updates the row's stock and the user's count
 * locally. The dialog's injected views are bound to the dialog layout by initInjectedView on the
 * first showDetailsDialog call.
 */
package com.midebex.cjdg.shop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/***
 * 
 * 描述:兑换
 */
public class Activity_exchange extends MyActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	@ViewInject(click = "onClick", id = R.id.more_title)
	RelativeLayout more_title;
	@ViewInject(id = R.id.remark_ed)
	EditText remark_ed;
	@ViewInject(id = R.id.submit)
	LinearLayout submit;
	private ListView listview;
	Exchange_Adapter adapters;
	private ImageView im_shop_fanhui;
	ViewGroup menuView;
	PopupWindow popuWindow;
	LayoutInflater inflater;

	// 对话框
	View dialog_view;
	Dialog dialog;
	@ViewInject(id = R.id.show_img)
	ImageView show_img;
	@ViewInject(id = R.id.content)
	TextView content;

	@ViewInject(id = R.id.gold_num)
	TextView gold_num;
	@ViewInject(id = R.id.num_exchange)
	TextView num_exchange;

	@ViewInject(id = R.id.residue_num)
	TextView residue_num;
	@ViewInject(id = R.id.left_num)
	TextView left_num;

	@ViewInject(id = R.id.subtract)
	TextView subtract;
	@ViewInject(id = R.id.add)
	TextView add;

	LinearLayout my_exchange;

	LinearLayout nocont;
	PullToRefreshView mPullToRefreshView;
	List<Exchangg> list = new ArrayList<Exchangg>();
	int index = 8;
	Random r = new Random();
	private TextView title;
	private int page_num = 1;
	/**
	 * Position of the last tapped product; onGetNumBack and onresultBack both index list with it,
	 * so it must still point at the same product when those callbacks run.
	 */
	int click_pos;

	public View_Loading loading_view;

	public void setContent() {
		setContentView(R.layout.activity_exchange);
	}

	public void initView() {

		String name = getIntent().getStringExtra("name");
		title = (TextView) findViewById(R.id.title);
		title.setText(name);

		nocont = (LinearLayout) findViewById(R.id.no_content_shop);

		im_shop_fanhui = (ImageView) findViewById(R.id.im_shop_fanhui);
		im_shop_fanhui.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		listview = (ListView) findViewById(R.id.listview);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		// Load-more starts off; getShopdata enables it when a page of 10 or more items arrives.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		adapters = new Exchange_Adapter(list, this);
		listview.setAdapter(adapters);

		loading_view.load();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Stored before the task starts, because the later callbacks find the product
				// through this position.
				click_pos = position;
				loading_view.load();
				new TaskGetBuyGoodsNumber(Activity_exchange.this, list.get(
						click_pos).getProductId() + "").execute();
			}
		});

		// Arguments are the activity, page 1, and true so that the list is cleared on return.
		new Task_shop().execute(this, 1, true);
	}

	/**
	 * The load-more check uses the size of this page, not the total: a page of 12 enables it. A
	 * null or empty page on a cleared load shows the no-content view, while on a later page it
	 * shows a "no more" toast and turns load-more off.
	 */
	public void getShopdata(List<Exchangg> shop, boolean needClear) {
		if (needClear) {
			list.clear();
			page_num = 1;
		}
		loading_view.stop();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		if (shop != null && shop.size() > 0) {
			list.addAll(shop);
			nocont.setVisibility(View.GONE);
			adapters.notifyDataSetChanged();

			if (shop.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				nocont.setVisibility(View.VISIBLE);
				adapters.notifyDataSetChanged();
			} else {
				ToastUtil.toast(this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	/** The products the user has exchanged already (Task_ydh_info), shown in place of the list. */
	public void getShop_y(List<Exchangg> result) {
		// Passes the result through getShopdata as a fresh load, so it replaces the list and
		// resets page_num to 1.
		getShopdata(result, true);
	}

	public void onClick(View v) {
		if (v == im_shop_fanhui) {
			onBackPressed();
		} else if (v == more_title) {
			showPopupWindow(more_title);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Raised before the request, so the first footer pull asks for page 2.
		page_num++;
		Task_shop shop = new Task_shop();
		shop.execute(this, page_num, false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		Task_shop shop = new Task_shop();
		shop.execute(this, 1, true);
	}

	/**
	 * Codes 204 and 206 both count as success, and 206 also opens a dialog saying the notice SMS
	 * failed. Only then is the row's stock lowered and the user's count raised by exchage_num:
	 * stock 5, taken 1 and an exchange of 2 give stock 3 and taken 3. Codes 201, 202, 203 and 205
	 * have their own toasts, and any other code shows a generic failure.
	 */
	public void onresultBack(int result) {
		loading_view.stop();		
		if (result == 204 || result == 206) {
			if (result == 204) {
				ToastUtil.toast(mcontext, "兑换成功");
			} else {
				new ConfirmDialog(mcontext, "兑换成功,提示短信发送失败,请查看手机号码是否正确", false, new DialogClickImp() {
					@Override
					public void onBtClick(int pos) {
					}
				});
			}
			list.get(click_pos).setChangeNum(
					list.get(click_pos).getChangeNum() - exchage_num);
			list.get(click_pos).setUserExchangeNum(
					list.get(click_pos).getUserExchangeNum() + exchage_num);
			adapters.notifyDataSetChanged();
			exchage_num = 0;
		} else if (result == 201) {
			ToastUtil.toast(mcontext, "对不起，已经兑换过该商品了");
		} else if (result == 202) {
			ToastUtil.toast(mcontext, "对不起，您的金币不足");
		} else if (result == 203) {
			ToastUtil.toast(mcontext, "库存不足");
		} else if (result == 205) {
			ToastUtil.toast(mcontext, "兑换数量超过限额");
		} else {
			ToastUtil.toast(mcontext, "兑换失败");
		}
	}

	/**
	 * Quantity picked in the dialog; it is set to 0 each time the dialog opens and after a
	 * successful exchange, and onresultBack reads it to adjust the row.
	 */
	int exchage_num = 0;

	public void showDetailsDialog(int pos) {
		// The dialog layout is inflated only once, and its @ViewInject fields are bound to it, so
		// later opens reuse the same views.
		if (dialog_view == null) {
			dialog_view = (LinearLayout) LayoutInflater.from(mcontext).inflate(
					R.layout.dialog_exchage, null);
			FinalActivity.initInjectedView(this, dialog_view);
		}

		if (dialog == null) {
			dialog = new Dialog(mcontext, R.style.dialog_exchange);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
			// A very large minimum width stretches the dialog content to the widest width the
			// window allows.
			dialog_view.setMinimumWidth(10000);
			dialog.setContentView(dialog_view);
		}

		final Exchangg info = list.get(pos);
		BitmapManager.getFinalBitmap(mcontext).display(
				show_img,
				FileManager.getPublicURL(info.getImgPath(),
						FileManager.Type.img_w200_h200));

		content.setText(info.getProductName());
		gold_num.setText(info.getRequiredGold() + "");
		int left = info.getChangeNum();
		if (left > 0) {
			residue_num.setText("\t\t剩余: " + left);
		} else {
			residue_num.setText("\t\t已兑换完 ");
		}
		left_num.setText("已换:" + info.getUserExchangeNum() + "\t\t还可换:"
				+ (info.getQuota() - info.getUserExchangeNum()));
		num_exchange.setText(0 + "");

		exchage_num = 0;

		if (dialog != null && mcontext != null) {
			remark_ed.setText("");
			if (!isFinishing())
				dialog.show();
		}

		// Listeners are set again on every open, so that they capture the product now being shown.
		subtract.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNum(false, info);
			}
		});
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNum(true, info);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A quantity of 0 is rejected here. The dialog closes once the task starts, and
				// loading_view keeps running until onresultBack stops it.
				if (exchage_num > 0) {
					loading_view.load();
					String remark = remark_ed.getText().toString();
					new TaskExchage(Activity_exchange.this, info.getProductId()
							+ "", exchage_num + "", remark).execute();
					dialog.dismiss();
				} else {
					ToastUtil.toast(mcontext, "商品数量不能为0");
				}
			}
		});
	}

	/**
	 * Adding needs the next count to fit both the personal allowance and the stock. With quota 3,
	 * 1 taken and stock 5, the count can reach 2, and a third add shows the limit toast.
	 * Subtracting stops at 0, and the display is refreshed in both cases.
	 */
	public void checkNum(boolean add, Exchangg info) {
		int left = info.getChangeNum();
		int canChage = info.getQuota() - info.getUserExchangeNum();
		if (add) {
			if (exchage_num + 1 <= canChage && exchage_num + 1 <= left) {
				exchage_num++;
			} else {
				ToastUtil.toast(mcontext, "兑换数量达到上限");
			}
		} else {
			if (exchage_num - 1 >= 0) {
				exchage_num--;
			}
		}
		num_exchange.setText(exchage_num + "");
	}

	private void showPopupWindow(View v) {
		View view = View.inflate(mcontext, R.layout.pop_exchang, null);
		my_exchange = (LinearLayout) view.findViewById(R.id.my_exchange);
		my_exchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Activity_exchange.this,
						Activity_My_Exchage.class);
				startActivity(intent);
				popuWindow.dismiss();
			}
		});

		// The window is created once and reused; its content is the view inflated on the first
		// call.
		if (popuWindow == null) {
			popuWindow = new PopupWindow(view,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, true);
			popuWindow.setBackgroundDrawable(new ColorDrawable(0));
			popuWindow.setOutsideTouchable(true);
		}
		ColorDrawable cd = new ColorDrawable(0);
		popuWindow.setBackgroundDrawable(cd);
		popuWindow.showAsDropDown(v);
	}

	/**
	 * A null count leaves the dialog closed after the loading view stops. Otherwise the fetched
	 * count replaces the row's userExchangeNum before showDetailsDialog reads it for the
	 * allowance.
	 */
	public void onGetNumBack(Integer result) {
		loading_view.stop();
		if (result != null) {
			int num = result.intValue();
			list.get(click_pos).setUserExchangeNum(num);
			showDetailsDialog(click_pos);
		}
	}

}
