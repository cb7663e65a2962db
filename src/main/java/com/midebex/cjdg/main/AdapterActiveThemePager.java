/*
 * Lists activity or topic entries as cards showing a title, description, cover image, browse count
 * and end time. onBindViewHolder fills each card from a HomeThemeBean and sizes the cover to the
 * screen width. Tapping a card bumps its local browse count, opens the entry's page in a web view
 * with the user's access token appended, and then tells the item click listener. A SparseArray of
 * countdown timers is held so cancelAllTimers can stop them all.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class AdapterActiveThemePager extends RecyclerView.Adapter<AdapterActiveThemePager.Viewholder> {

    private Context context;
    private List<HomeThemeBean> mListData;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener itemClickListener;
    /**
     * Countdown timers keyed by int, which cancelAllTimers walks and cancels. The map is created
     * in the constructor and is never null afterwards.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards.
     */
    public void setmListData(List<HomeThemeBean> mListData) {
        this.mListData = mListData;
    }

    public AdapterActiveThemePager(Context context, List<HomeThemeBean> mListData) {
        this.context = context;
        this.mListData = mListData;
        inflater = LayoutInflater.from(context);
        countDownMap = new SparseArray<>();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_active_page, null));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        // The context is cast to Activity to read the screen width, so this adapter must be built
        // with an Activity context.
        final HomeThemeBean info = mListData.get(position);
        viewholder.act_name.setText(info.getStName());
        viewholder.act_intro.setText(info.getStDesc());
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewholder.act_img.getLayoutParams();
        linearParams.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        linearParams.height = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context) * 9 / 16;

        BitmapManager.loadPic(context, info.getStCover(), viewholder.act_img);
        // Builds "<count> <browse label>" with the count part colored btn_blue_normal.
        viewholder.act_num.setText(TextUtil.changeTextTColor(info.getBrowseNum() + " " + TextUtil.getContent(context, R.string.count_browse), info.getBrowseNum() + "", context.getResources().getColor(R.color.btn_blue_normal)));
        // A positive end time is shown as a short date; zero or a negative value shows the
        // no-end-time text instead.
        if (info.getEndTimeLong() > 0) {
            viewholder.act_time.setText(TextUtil.getGlobalText(R.string.end_time) + " | " + UtileUse.toShortDateString(info.getEndTimeLong()));
        } else {
            viewholder.act_time.setText(TextUtil.getGlobalText(R.string.end_time) + " | " + context.getResources().getString(R.string.tv_text_no_end_time));
        }
        // This fetches the same LayoutParams object as above, so these values are the ones that
        // apply: width is the screen width minus 30dp, and height is 9/16 of that width. For
        // example, on a 1080px screen at density 3, 1080 - 90 = 990 wide and 990*9/16 = 556 high.
        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) viewholder.act_img.getLayoutParams();
        linearParams1.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        linearParams1.height = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context)) * 9 / 16;
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) viewholder.content.getLayoutParams();
        // Through && binding tighter than ||, any position below the last takes the first branch
        // and the last position takes the second. Both branches give every card top margin 0 and
        // bottom margin 5dp.
        if (position == 0 && mListData.size() > 1 || position < mListData.size() - 1) {
            linearParams2.topMargin = ViewUtile.dp2px(0, context);
            linearParams2.bottomMargin = ViewUtile.dp2px(5, context);
        } else if (position == mListData.size() - 1) {
            linearParams2.topMargin = ViewUtile.dp2px(0, context);
            linearParams2.bottomMargin = ViewUtile.dp2px(5, context);

        }
        viewholder.activity_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the count in the bean and rebinds every row, so the card shows the new
                // number right away, before the web page opens.
                info.setBrowseNum(info.getBrowseNum() + 1);
                notifyDataSetChanged();
                // The token is added with "&", so htmlUrl is expected to already carry a query
                // string.
                TurnUtile.turnWebViewAct(context, info.getStName(), info.getHtmlUrl() + "&accessToken=" + UserManager.getUser().getAccessToken());
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
        // Reapplies the description and hides the intro row when it is empty, so recycled cards
        // don't show stale space.
        if (!TextUtil.isEmpty(info.getStDesc())) {
            viewholder.act_intro.setText(info.getStDesc());
            viewholder.act_intro.setVisibility(View.VISIBLE);
        } else {
            viewholder.act_intro.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mListData != null) {
            return mListData.size();
        } else {
            return 0;
        }
    }


    class Viewholder extends RecyclerView.ViewHolder {
        TextView act_name, act_num, act_time, act_intro, active_type_name;
        ImageView act_img;
        RelativeLayout activity_rel;
        View content;
        LinearLayout icon_linear;

        public Viewholder(View itemView) {
            super(itemView);
            act_num = (TextView) itemView.findViewById(R.id.act_num);
            act_img = (ImageView) itemView.findViewById(R.id.act_img);
            act_name = (TextView) itemView.findViewById(R.id.act_name);
            act_time = (TextView) itemView.findViewById(R.id.act_time);
            icon_linear = (LinearLayout) itemView.findViewById(R.id.icon_linear);
            act_intro = (TextView) itemView.findViewById(R.id.act_intro);
            activity_rel = (RelativeLayout) itemView.findViewById(R.id.activity_rel);
            content = itemView.findViewById(R.id.content);
            active_type_name = (TextView) itemView.findViewById(R.id.active_type_name);

        }
    }

    /**
     * Colors the first text1.length() characters of nickName1 in btn_blue_normal and enables link
     * clicks. text1 must not be longer than nickName1, or setSpan throws.
     */
    private void textSplit(TextView text, String text1, String nickName1) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName1);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.btn_blue_normal)), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setMovementMethod(new LinkMovementMethod());
        text.setText(spannableStringBuilder);
    }

    /**
     * Cancels every timer still in the map but leaves the entries in place.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        String TAG = "TAG";
        Log.e(TAG, "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

}
