/*
 * Lets the user pick a gold-coin amount from a grid and confirm it to a LectureLikeListener. The
 * constructor turns gold_num into GoldBean entries and inflates the view, and onCreate later
 * installs that view and sizes the window. The listData entries are the shared state: the grid
 * adapter draws them, select() and the custom field's watcher set their flags, the confirm button
 * reads the selected amount, and clearnGold() resets them on dismiss. The entry in the last
 * position is drawn as an editable field so a custom amount can be typed.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲座喜欢
 */
public class DialogLectureLike extends Dialog {

	/**
	 * Preset amounts; the entry in the last position is rendered as an editable field rather than
	 * as this label.
	 */
	private String[] gold_num = new String[] { "5", "10", "15", "20", "50", "自定义" };

	private Context context;

	private List<GoldBean> listData = new ArrayList<>();
	private OnDialogListener onDialogListener;
    private View view;
	/**
	 * Replaces the defaults built in the constructor only when the given list is non-empty; the
	 * adapter reads listData on each call, so the new list's last entry becomes the editable
	 * custom field.
	 */
	public void setGold_num(List<GoldBean> gold_num) {
		if (gold_num != null && gold_num.size() > 0)
			this.listData = gold_num;
	}

	public void setOnDialogListener(OnDialogListener onDialogListener) {
		this.onDialogListener = onDialogListener;
	}

	public void setLectureLikeListener(LectureLikeListener lectureLikeListener) {
		this.lectureLikeListener = lectureLikeListener;
	}

	private LectureLikeListener lectureLikeListener;

	public DialogLectureLike(Context context) {
		this(context, R.style.dialog_meeting_style);
	}

	public DialogLectureLike(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initData();
		initView();
	}

	private void initData() {
		for (int i = 0; i < gold_num.length; i++) {
			GoldBean goldBean = new GoldBean();
			goldBean.setNum(gold_num[i]);
			listData.add(goldBean);
		}
	}

	private void initDialogSize(Context context) {
		Window window = getWindow();
		WindowManager.LayoutParams dialogLayoutParams = window.getAttributes();
		// Needs an Activity context because of the casts. On a 1080x1920 screen the window gets
		// height (int)(1920*0.33)=633 and width 1080*8/10=864, placed 180dp below the top.
		dialogLayoutParams.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.33);
		dialogLayoutParams.width = CommonUtils.getWidthPixels((Activity) context) * 8 / 10;
		dialogLayoutParams.gravity = Gravity.TOP;
		dialogLayoutParams.y = ViewUtile.dp2px(180.0F, context);
		window.setAttributes(dialogLayoutParams);
	}

	private void initView() {

		view = LayoutInflater.from(context).inflate(R.layout.view_lecture_like, null);

		GridView gold_view =(GridView) view.findViewById(R.id.gold_view);
		TextView sure =(TextView) view.findViewById(R.id.sure);
		// The balance is read once, when the dialog is constructed, so later shows keep this
		// value.
		String sumGold = String.valueOf(UserManager.getUser().getGold());
		String str = "您当前剩余金币:"+ sumGold;
		TextView sum_gold =(TextView) view.findViewById(R.id.sum_gold);
		SpannableString textSpan = new SpannableString(str);
		// Both spans split at the prefix length: the label is drawn dark and the balance number
		// after it blue.
		textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#2D2D2D")),0,"您当前剩余金币:".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")),"您当前剩余金币:".length(),str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sum_gold.setText(textSpan);


		TextView cancel =(TextView) view.findViewById(R.id.cancel);
		final MyAdapter adapter =new MyAdapter();
		gold_view.setAdapter(adapter);
		gold_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(position);
				// Hides the keyboard in case the custom field was being edited, then redraws so
				// the new flags show.
				ViewUtile.hideSoftInput(view.getWindowToken(), context);
				adapter.notifyDataSetChanged();
			}
		});


		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lectureLikeListener!=null){
					String gold = null;
					// Keeps the amount of the last selected entry; with none selected, gold stays
					// null and the prompt toast replaces the callback. The dialog is not dismissed
					// here.
					for(int i=0;i<listData.size();i++){
						if(listData.get(i).select){
							gold = listData.get(i).getNum();
						}
					}
					if(TextUtils.isEmpty(gold)){
						ToastUtil.toast(context,"请选择要悬赏的金币数目");
					}else{
						lectureLikeListener.onLikeSureListener(gold);
					}
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearnGold();
				dismiss();
			}
		});
	}

	private void clearnGold(){
		for (int i = 0; i < listData.size(); i++) {
			if(listData.get(i).select){
				listData.get(i).setSelect(false);
			}
		}
	}

	/**
	 * Two passes: the first clears every other entry, the second toggles the clicked one, so a
	 * second tap on the same amount deselects it. With entry 2 selected, tapping 4 leaves only 4
	 * selected, while tapping 2 leaves none.
	 */
	private void select(int position) {
		for (int i = 0; i < listData.size(); i++) {
			GoldBean goldBean = listData.get(i);
			if (i != position) {
				goldBean.setSelect(false);
			}
		}
		for (int j = 0; j < listData.size(); j++) {
			GoldBean goldBean = listData.get(j);
			if (j == position) {
				if (goldBean.select) {
					goldBean.setSelect(false);
				} else {
					goldBean.setSelect(true);
				}
			}
		}
	}

	class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public MyAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return listData.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final GoldBean bean = listData.get(position);
			final ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_lecture_like_gold, null);
				holder = new ViewHolder();
				holder.gold_num = (TextView) convertView
						.findViewById(R.id.gold_num);
				holder.gold_num_edit =(EditText) convertView
						.findViewById(R.id.gold_num_edit);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}


			holder.gold_num.setText(bean.getNum());

			// Each bind makes a new watcher capturing this position and bean; for the custom row
			// the previous watcher is removed first, so edits never reach a bean from an earlier
			// bind.
			final TextWatcher mWatcher =new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Only the last, editable entry reacts to text changes.
					if(position ==(listData.size()-1)) {
						if(TextUtils.isEmpty(s.toString())){
							// Clearing the text resets the entry. The early return matters:
							// binding an unselected row calls setText(""), which fires this
							// watcher, and if it still called notifyDataSetChanged when nothing
							// changed, each rebind would clear the text and trigger another rebind
							// endlessly.
							boolean changed = bean.select || !"".equals(bean.getNum());
							bean.setSelect(false);
							bean.setNum("");
							if(!changed) {
								return;
							}
						}else {
							// Typing an amount selects the custom entry alone and stores the
							// trimmed text as its amount.
							for(int i=0;i<listData.size();i++) {
								listData.get(i).setSelect(false);
							}
							bean.setSelect(true);
                            bean.setNum(s.toString().trim());
						}
						notifyDataSetChanged();
					}
				}
			};
			if(position==(listData.size()-1)){
				holder.gold_num_edit.setVisibility(View.VISIBLE);
				holder.gold_num.setVisibility(View.GONE);
				holder.gold_num_edit.removeTextChangedListener(holder.watcher);
				holder.watcher = mWatcher;
				holder.gold_num_edit.addTextChangedListener(mWatcher);
			}else if(position !=(listData.size()-1)){
				holder.gold_num_edit.setVisibility(View.GONE);
				// Non-editable rows drop any watcher left over from when the recycled row showed
				// the custom field.
				holder.gold_num_edit.removeTextChangedListener(holder.watcher);
				holder.gold_num.setVisibility(View.VISIBLE);
			}
			if (bean.select) {
				holder.gold_num.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_gold_select));
				holder.gold_num.setTextColor(Color.parseColor("#FFFFFF"));

				holder.gold_num_edit.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_gold_select));
				holder.gold_num_edit.setTextColor(Color.parseColor("#FFFFFF"));
			} else {
				holder.gold_num.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_gold));
				holder.gold_num.setTextColor(Color.parseColor("#2D2D2D"));

				holder.gold_num_edit.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_gold));
				holder.gold_num_edit.setTextColor(Color.parseColor("#2D2D2D"));
				// For the last row this fires the watcher, whose empty-text branch keeps the entry
				// unselected.
				holder.gold_num_edit.setText("");
			}
			return convertView;
		}

	}

	public  static class GoldBean{
		/**
		 * Amount label shown in the grid and passed to onLikeSureListener.
		 */
		private String num;
		private boolean select;

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public boolean isSelect() {
			return select;
		}

		public void setSelect(boolean select) {
			this.select = select;
		}
	}


	class ViewHolder {
		TextView gold_num;
		EditText gold_num_edit;
		/**
		 * Watcher currently attached to gold_num_edit, kept so a later bind can remove it.
		 */
		TextWatcher watcher;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view was inflated in the constructor; the window is sized only after the content is
		// set.
		setContentView(view);
		initDialogSize(context);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Flags are cleared on every dismissal, whatever triggered it, before the listener is
		// told.
		clearnGold();
		if(onDialogListener!=null)
			onDialogListener.onDisMiss();
	}

	@Override
	public void show() {
		super.show();
		if(onDialogListener!=null)
			onDialogListener.onShow();
	}

	public interface OnDialogListener{
		void onShow();
		void onDisMiss();
	}

	public interface LectureLikeListener{
		void onLikeSureListener(String gold );
	}
}
