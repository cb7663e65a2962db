/*
 * Shows the user's exchange records in a pull-to-refresh list, loaded page by page through
 * TaskGetLogsProduct. initView and header pulls request page 1 and ask for the list to be cleared,
 * while footer pulls request the next page without clearing. Every task reports back through
 * onresultBack, which fills the shared list that Myadapter reads and switches the empty view and
 * the load-more option. Load-more stays off until the list holds at least 10 records.
 */
package com.midebex.cjdg.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_My_Exchage extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.refresh_view)
	PullToRefreshView refresh_view;

	@ViewInject(id = R.id.listview)
	ListView listview;
	Myadapter adapter;

	@ViewInject(id = R.id.no_content_shop)
	LinearLayout no_content_shop;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_exchage);
		title = "我的兑换";
	}

	@Override
	public void initView() {
		refresh_view.setOnHeaderRefreshListener(this);
		refresh_view.setOnFooterRefreshListener(this);

		// Load-more starts off; onresultBack turns it on once 10 or more records are held.
		refresh_view.setEnablePullLoadMoreDataStatus(false);
		refresh_view.setEnablePullTorefresh(true);

		adapter = new Myadapter();
		listview.setAdapter(adapter);
		loading_view.load();

		// "1" is the page number, and true tells onresultBack to clear the list and reset page_num
		// before adding.
		new TaskGetLogsProduct(Activity_My_Exchage.this, "1", true).execute();

	}

	/**
	 * Backing list read by Myadapter by position; onresultBack is the only method here that
	 * changes it.
	 */
	List<Info_MyExchange> list = new ArrayList<Info_MyExchange>();
	/**
	 * Last page requested: footer pulls raise it and a cleared load sets it back to 1.
	 */
	private int page_num = 1;

	/**
	 * Both refresh indicators are completed whichever pull started the task. A null result on a
	 * cleared load shows the empty view over an emptied list, and a null result on a later page
	 * shows a "no more" toast and turns load-more off.
	 */
	public void onresultBack(List<Info_MyExchange> result, boolean needClear) {
		if (needClear) {
			list.clear();
			page_num = 1;
		}
		loading_view.stop();
		refresh_view.onFooterRefreshComplete();
		refresh_view.onHeaderRefreshComplete();
		if (result != null) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content_shop.setVisibility(View.GONE);
			// Checks the total held, not this page's size, so a first page of 10 followed by a
			// page of 3 (13 held) still leaves load-more on.
			if (list.size() >= 10) {
				refresh_view.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content_shop.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(mcontext, getResources().getString(R.string.comont_no_more));
				refresh_view.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Raised before the task starts, so the first footer pull after a fresh load asks for page
		// 2.
		page_num++;
		new TaskGetLogsProduct(Activity_My_Exchage.this, page_num + "", false)
				.execute();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new TaskGetLogsProduct(Activity_My_Exchage.this, "1", true).execute();
	}

	class Myadapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoleder viewHoleder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(
						R.layout.adapter_my_exchange, null);
				viewHoleder = new ViewHoleder(convertView);
				convertView.setTag(viewHoleder);
			} else {
				viewHoleder = (ViewHoleder) convertView.getTag();
			}
			Info_MyExchange info = list.get(position);

			viewHoleder.title.setText(info.getLogsContent());
			viewHoleder.gold_count.setText(info.getRequiredGold() + "");
			// A null or empty send status is replaced by a fixed placeholder text that is placed
			// before the creation time.
			if (info.getSendStatus()==null||info.getSendStatus().length()==0) {
				viewHoleder.chage_date.setText("暂未获取到状态  "+info.getCreateTimeStr());
			}else{
				viewHoleder.chage_date.setText(info.getSendStatus()+"  "+info.getCreateTimeStr());//兑换时间和发送状态
			}
			

			// The image URL is built by FileManager for the 200x200 size variant of the record's
			// image path.
			BitmapManager.getFinalBitmap(mcontext).display(viewHoleder.gift_img,
							FileManager.getPublicURL(info.getImgPath(),
									FileManager.Type.img_w200_h200));
			return convertView;
		}

		/**
		 * Looks up the four child views once per inflated row and is stored as the row's tag, so
		 * recycled rows skip findViewById.
		 */
		class ViewHoleder {
			ImageView gift_img;
			TextView title;
			TextView gold_count;
			TextView chage_date;

			public ViewHoleder(View view) {
				gift_img = (ImageView) view.findViewById(R.id.gift_img);
				title = (TextView) view.findViewById(R.id.title);
				gold_count = (TextView) view.findViewById(R.id.gold_count);
				chage_date = (TextView) view.findViewById(R.id.chage_date);
			}
		}
	}
}
