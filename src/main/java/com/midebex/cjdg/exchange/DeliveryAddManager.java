package com.midebex.cjdg.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses (gold shop): the list (name, phone, address; the default one marked), a tap edits
 * an address, a long press deletes it, the button adds one (ActivityNewAddDeliveryAddress). The list is loaded
 * again each time the screen comes to the front. The views are built in code (the screen has no layout file).
 */
public class DeliveryAddManager extends BaseActivity {

	protected final List<DeliveryAddInfo> list = new ArrayList<>();
	protected ArrayAdapter<DeliveryAddInfo> adapter;
	protected ListView listView;
	protected Button add;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(this);
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		add = new Button(this);
		add.setText("+");
		add.setOnClickListener(this);
		root.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	public void initView() {
		adapter = new ArrayAdapter<DeliveryAddInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				DeliveryAddInfo info = getItem(position);
				((TextView) v.findViewById(android.R.id.text1))
						.setText((info.getState() == 1 ? "[✓] " : "") + info.getName() + "  " + info.getPhoneNum());
				((TextView) v.findViewById(android.R.id.text2)).setText(info.getAddString());
				return v;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> onAddressClick(list.get(position)));
		listView.setOnItemLongClickListener((parent, view, position, id) -> {
			DeliveryAddInfo info = list.get(position);
			new AlertDialog.Builder(this).setMessage(info.getAddString())
					.setPositiveButton(android.R.string.ok, (d, w) -> delete(info))
					.setNegativeButton(android.R.string.cancel, null).show();
			return true;
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		new TaskGetAddRessDelivery(this, true).execute();
	}

	/** A tap on an address: edit it. */
	protected void onAddressClick(DeliveryAddInfo info) {
		startActivity(new Intent(this, ActivityNewAddDeliveryAddress.class).putExtra("address", info));
	}

	private void delete(final DeliveryAddInfo info) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return HttpExchange.addressDelete(info.getId());
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				if (ok) {
					list.remove(info);
					adapter.notifyDataSetChanged();
				} else {
					ToastUtil.toast(DeliveryAddManager.this, "删除失败");
				}
			}
		}.execute();
	}

	/** TaskGetAddRessDelivery's answer (null: the request failed, the list stays). */
	public void getAllDeliveryAddress(List<DeliveryAddInfo> infoList, boolean needClear) {
		if (infoList == null) {
			return;
		}
		if (needClear) {
			list.clear();
		}
		list.addAll(infoList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == add) {
			startActivity(new Intent(this, ActivityNewAddDeliveryAddress.class));
		}
	}
}
