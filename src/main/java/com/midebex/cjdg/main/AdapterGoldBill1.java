/*
 * Binds a list of gold transaction records into rows that show a relative day, a time, a signed
 * amount, an icon and a category label. Each bind first picks the amount's sign, icon and label
 * from the log type, and from the element type when the log type is 0, 1 or 2. It then runs two
 * more element-type chains that can replace the label and icon chosen earlier. Last, it colours
 * the amount by the sign of its text and sets the resource line from the record's log content. Two
 * string arrays are read from resources in onCreateViewHolder and indexed by type codes during
 * binding.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

/**
 * Row adapter for a list of GoldBillInfo records; the list is held by reference, so changes to it
 * show only after the caller notifies the adapter.
 */
public class AdapterGoldBill1 extends RecyclerView.Adapter<AdapterGoldBill1.ViewHolder> {

	Context context;
	List<GoldBillInfo> list;


	public AdapterGoldBill1(List<GoldBillInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Passing false lets RecyclerView attach the row itself while the parent still supplies
		// layout parameters.
		View layout = LayoutInflater.from(context).inflate(R.layout.adapter_gold_bill1, viewGroup, false);
		// Both arrays are reloaded each time a holder is created. RecyclerView creates a holder
		// before binding it, so they are set by the time onBindViewHolder indexes them.
		goldAddResource = context.getResources().getStringArray(R.array.goldAddResource);
		supplementtaryType = context.getResources().getStringArray(R.array.supplementtaryType);
		return new ViewHolder(layout);
	}

	/**
	 * Lookup tables indexed by numeric type codes: goldAddResource by element type,
	 * supplementtaryType by log type.
	 */
	String[] goldAddResource = null, supplementtaryType = null;

	/**
	 * Later steps override earlier ones, so the order of the three chains below decides which icon
	 * and label win.
	 */
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		GoldBillInfo goldBillInfo = list.get(i);
		// The creation time arrives as a numeric string and is parsed to a long before formatting
		// as a day and as a time.
		viewHolder.GoldBillDay
				.setText(UtileUse.getFromNowNoIncludeYear(Long.valueOf(goldBillInfo.getCreateTimeStr())));
		viewHolder.goldBillTime.setText(UtileUse.formateGetTime(Long.valueOf(goldBillInfo.getCreateTimeStr())));
		viewHolder.goldBillAddNum.setText("+" + goldBillInfo.getGetNumerical());
		// Log types 0, 1 and 2 share one path where the element type chooses the sign and icon.
		if (goldBillInfo.getLogsType() != null && (goldBillInfo.getLogsType().equals("0")
				|| goldBillInfo.getLogsType().equals("2") || goldBillInfo.getLogsType().equals("1"))) {
			// Element type 6 always shows as an outgoing amount.
			if (goldBillInfo.getElementType() != null && goldBillInfo.getElementType().equals("6")) {

				String numStr = "";
				// The sign is forced negative: -30 becomes "-30", 30 becomes "-30", and 0 becomes
				// "-0".
				if (goldBillInfo.getGetNumerical() < 0) {

					numStr = numStr + goldBillInfo.getGetNumerical();
				} else {

					numStr = "-" + goldBillInfo.getGetNumerical();
				}

				viewHolder.goldBillAddNum.setText(numStr);

				viewHolder.circleImageView.setIcon(R.string.icon_gold_change);

				viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.exchange_product));

			} else if (goldBillInfo.getElementType() != null && goldBillInfo.getElementType().equals("7")) {
				// Element type 7 always prefixes a minus, so a stored 15 shows as "-15".
				String numStr = "-" + goldBillInfo.getGetNumerical();

				viewHolder.goldBillAddNum.setText(numStr);
				viewHolder.circleImageView.setIcon(R.string.icon_gold_ewai);

				viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.extra_suprise));
			} else if (goldBillInfo.getElementType() != null && goldBillInfo.getElementType().equals("5")) {
				String numStr = "+" + goldBillInfo.getGetNumerical();
				viewHolder.goldBillAddNum.setText(numStr);
				viewHolder.circleImageView.setIcon(R.string.icon_every_fl);

				viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.daily_welfare));

			} else {
				// Any other element type keeps the stored sign, adding a plus only for positive
				// values.
				if (goldBillInfo.getGetNumerical() > 0) {
					String numStr = "+" + goldBillInfo.getGetNumerical();
					viewHolder.goldBillAddNum.setText(numStr);
				} else {
					viewHolder.goldBillAddNum.setText(String.valueOf(goldBillInfo.getGetNumerical()));
				}
				viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.task_reward));

				viewHolder.circleImageView.setIcon(R.string.icon_gold_ds);
			}
			// Only element types below the array length minus one index goldAddResource. With ten
			// entries, codes 0 to 8 are looked up and 9 or higher fall back to "other".
			if (goldBillInfo.getElementType() != null
					&& (Integer.valueOf(goldBillInfo.getElementType()) < (goldAddResource.length - 1))) {
				viewHolder.goldBillAddResource.setText(goldAddResource[Integer.valueOf(goldBillInfo.getElementType())]);

			} else {
				viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.other));

			}
		} else if (goldBillInfo.getLogsType() != null && goldBillInfo.getLogsType().equals("3")) {
			String numStr = "";
			if (goldBillInfo.getGetNumerical() < 0) {

				numStr = numStr + goldBillInfo.getGetNumerical();
			} else {

				numStr = "-" + goldBillInfo.getGetNumerical();
			}

			viewHolder.goldBillAddNum.setText(numStr);
			viewHolder.circleImageView.setIcon(R.string.icon_gold_change);
			// Here the log type is the index into supplementtaryType, so that array needs at least
			// four entries.
			viewHolder.goldBillAddResource
					.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);

			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.exchange_product));
		} else if (goldBillInfo.getLogsType() != null && goldBillInfo.getLogsType().equals("6")) {

			viewHolder.circleImageView.setIcon(R.string.icon_back_kc);
			viewHolder.goldBillAddResource
					.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);
			deteNUm(viewHolder.goldBillAddNum, goldBillInfo.getGetNumerical());

			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.background_subtraction));
		} else if (goldBillInfo.getLogsType() != null && goldBillInfo.getLogsType().equals("5")) {

			viewHolder.circleImageView.setIcon(R.string.icon_gold_ewai);
			viewHolder.goldBillAddResource.setText(goldBillInfo.getLogsContent());
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.extra_suprise));

			deteNUm(viewHolder.goldBillAddNum, goldBillInfo.getGetNumerical());
		} else if (goldBillInfo.getLogsType() != null && goldBillInfo.getLogsType().equals("8")) {

			viewHolder.circleImageView.setIcon(R.string.icon_every_fl);
			viewHolder.goldBillAddResource
					.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);
			deteNUm(viewHolder.goldBillAddNum, goldBillInfo.getGetNumerical());
		} else {
			if (goldBillInfo.getGetNumerical() < 0) {
				viewHolder.circleImageView.setIcon(R.string.icon_every_fl);

			} else {
				viewHolder.circleImageView.setIcon(R.string.icon_every_fl);
			}
			if (goldBillInfo.getLogsType() != null
					&& (Integer.valueOf(goldBillInfo.getLogsType()) < (supplementtaryType.length - 1))) {
				viewHolder.goldBillAddResource
						.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);
			} else {
				viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.other));
			}
			deteNUm(viewHolder.goldBillAddNum, goldBillInfo.getGetNumerical());
		}
		// Second element-type pass: it rewrites the resource text for some codes, and for 10 and
		// 21 the label and icon.
		if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "14".equals(goldBillInfo.getElementType())) {
			viewHolder.goldBillAddResource.setText(goldBillInfo.getLogsContent());
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "16".equals(goldBillInfo.getElementType())) {
			viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.system_reward));
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "17".equals(goldBillInfo.getElementType())) {
			viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.share_reward_mitang));
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "18".equals(goldBillInfo.getElementType())) {
			viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.maintenance_follow_up_task_mitang));
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "19".equals(goldBillInfo.getElementType())) {
			viewHolder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.gold_reward_task_mitang));
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "10".equals(goldBillInfo.getElementType())) {
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.daily_welfare));
			viewHolder.circleImageView.setIcon(R.string.icon_every_fl);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "21".equals(goldBillInfo.getElementType())) {
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.activity_reward));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_ds);
		}

		// Third element-type pass; any element type not listed here ends in the final else, so
		// this chain always sets reward_resource and the icon.
		if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && ("0".equals(goldBillInfo.getElementType())
				|| "2".equals(goldBillInfo.getElementType()) || "3".equals(goldBillInfo.getElementType())
				|| "4".equals(goldBillInfo.getElementType()) || "17".equals(goldBillInfo.getElementType())
				|| "18".equals(goldBillInfo.getElementType()) || "19".equals(goldBillInfo.getElementType()))) {//金币收集
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.task_reward));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_sj);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType())
				&& ("5".equals(goldBillInfo.getElementType()) || "10".equals(goldBillInfo.getElementType()))) {//每日福利
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.daily_welfare));
			viewHolder.circleImageView.setIcon(R.string.icon_every_fl);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType())
				&& ("13".equals(goldBillInfo.getElementType()) || "20".equals(goldBillInfo.getElementType()))) {//积分扣除
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.background_subtraction));
			viewHolder.circleImageView.setIcon(R.string.icon_back_kc);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType())
				&& ("9".equals(goldBillInfo.getElementType()) || "11".equals(goldBillInfo.getElementType())
				|| "14".equals(goldBillInfo.getElementType()))
				|| "15".equals(goldBillInfo.getElementType())
				|| "16".equals(goldBillInfo.getElementType())) {//活动奖励
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.activity_reward));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_ds);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType())
				&& ("7".equals(goldBillInfo.getElementType()) || "12".equals(goldBillInfo.getElementType()))) {//额外惊喜
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.extra_suprise));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_ewai);

		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "6".equals(goldBillInfo.getElementType())) {//实物兑换
			viewHolder.circleImageView.setIcon(R.string.icon_gold_change);
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.exchange_product));
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "21".equals(goldBillInfo.getElementType())) {
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.activity_reward));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_ds);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType()) && "22".equals(goldBillInfo.getElementType())) {
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.inline_course));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_ds);
		} else if (!TextUtils.isEmpty(goldBillInfo.getElementType())
				&& ("25".equals(goldBillInfo.getElementType()) || "29".equals(goldBillInfo.getElementType()))) {//成长奖励
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.growth_reward));
			viewHolder.circleImageView.setIcon(R.string.icon_gold_study);
		} else {
			//其他
			viewHolder.reward_resource.setText(TextUtil.getContent(context, R.string.other));
			// Reached also when the element type is null or empty.
			viewHolder.circleImageView.setIcon(R.string.icon_gold_other);
		}

		// The colour is read back from the shown text: "-5" and "0" get one colour, "+5" another.
		// Integer.valueOf accepts a leading plus sign. Text it cannot parse, such as "-0" from a
		// negative Integer.MIN_VALUE, is caught so the bind still completes.
		try {
			if (Integer.valueOf(viewHolder.goldBillAddNum.getText().toString()) <= 0) {
				viewHolder.goldBillAddNum.setTextColor(Color.parseColor("#0099FF"));
			} else if (Integer.valueOf(viewHolder.goldBillAddNum.getText().toString()) > 0) {
				viewHolder.goldBillAddNum.setTextColor(Color.parseColor("#FF9000"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// This runs last, so the resource line always ends up with the log content, or empty text
		// when that content is empty.
		String conent = TextUtil.isEmpty(goldBillInfo.getLogsContent()) ? "" : goldBillInfo.getLogsContent();
		viewHolder.goldBillAddResource.setText(conent);
	}

	/**
	 * Writes a value with an explicit sign: 0 becomes "+0", 12 becomes "+12" and -12 becomes
	 * "-12".
	 */
	public void deteNUm(TextView textView, int a) {
		String numStr = "";
		if (a >= 0) {
			numStr = "+" + a;
			textView.setText(numStr);
		} else {
			numStr = a + "";
			textView.setText(numStr);
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	/**
	 * Caches the five child views of one row so that binding does not look them up again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		IconTextView circleImageView;
		TextView GoldBillDay, goldBillTime, reward_resource;
		TextView goldBillAddNum;
		TextView goldBillAddResource;

		public ViewHolder(View itemView) {
			super(itemView);

			circleImageView = (IconTextView) itemView.findViewById(R.id.my_gold_bill_image);

			GoldBillDay = (TextView) itemView.findViewById(R.id.gold_bill_day);
			goldBillTime = (TextView) itemView.findViewById(R.id.tv_gold_bill_time);
			goldBillAddNum = (TextView) itemView.findViewById(R.id.add_gold_num);
			goldBillAddResource = (TextView) itemView.findViewById(R.id.add_gold_resource);
			reward_resource = (TextView) itemView.findViewById(R.id.reward_resource);
		}
	}

}
