/*
 * Binds the home module grid. Each cell gets its name, then an icon (a loaded image, the sign
 * drawable for type 1, or a load with no path), and a count badge. When more is set, the list's
 * last entry is drawn as the "more" cell. Tapping it opens moreScreen with the whole list, while
 * any other cell opens its module through ViewUtile. The setters only store values and do not
 * notify; callers refresh the adapter themselves.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's module grid: each module's icon, name and unread count (questions and forum
 * from their own counts). With more set, the last cell stands for all modules.
 */
public class AdapterHomePagerModel extends RecyclerView.Adapter<AdapterHomePagerModel.ViewHolder> {
	protected final Context context;
	private List<ModuleInfo> list;
	/**
	 * The "more" cell is the list's own last entry, which getItemCount counts, so the list must
	 * already end with it.
	 */
	private boolean more;
	/**
	 * Used as the badge count of type 4 cells in place of their own unread number.
	 */
	private int qaMessageCount;
	/**
	 * Used as the badge count of type 11 cells in place of their own unread number.
	 */
	private int forumMessageCount;

	public AdapterHomePagerModel(List<ModuleInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setListModel(List<ModuleInfo> list) {
		this.list = list;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public void setQaMessageCount(int qaMessageCount) {
		this.qaMessageCount = qaMessageCount;
	}

	public void setForumMessageCount(int forumMessageCount) {
		this.forumMessageCount = forumMessageCount;
	}

	/** The screen that lists all modules. */
	protected Class<?> moreScreen() {
		// Subclasses can override this to open a different screen for the "more" cell.
		return ActivityMoreLimit.class;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_grid_limit, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		ModuleInfo info = list.get(position);
		holder.limit_name.setText(info.getModuleName());
		// This red point view is always hidden here; only the count text is shown.
		holder.red_point_tv.setVisibility(View.GONE);
		// This is worked out on each bind, so a cell can switch between "more" and a normal module
		// as the list or flag changes.
		final boolean isMore = more && position == list.size() - 1;
		if (isMore) {
			holder.limit_icon.setImageResource(R.drawable.limit_more_icon);
			holder.red_point_count_text.setVisibility(View.GONE);
		} else {
			if (UtileUse.notEmpty(info.getImg())) {
				BitmapManager.loadPic(context, FileManager.getPublicURL(info.getImg(), FileManager.Type.img_w300_h320), holder.limit_icon);
			} else if (info.getType() == 1) {
				holder.limit_icon.setImageResource(R.drawable.main_sign_icon);
			} else {
				BitmapManager.loadPic(context, "", holder.limit_icon);
			}
			// Type 4 takes qaMessageCount and type 11 takes forumMessageCount. Any other type
			// takes the module's own unread number.
			int count = info.getType() == 4 ? qaMessageCount : info.getType() == 11 ? forumMessageCount : info.getUnReadMessageNum();
			if (count > 0) {
				holder.red_point_count_text.setVisibility(View.VISIBLE);
				// A count of 7 shows "7" and 99 shows "99". Any count of 100 or more shows "99+",
				// and 0 or below hides the badge.
				holder.red_point_count_text.setText(count < 100 ? String.valueOf(count) : "99+");
			} else {
				holder.red_point_count_text.setVisibility(View.GONE);
			}
		}
		// Only the view with id more takes the tap, not the whole item view.
		holder.more.setOnClickListener(v -> {
			if (isMore) {
				Intent intent = new Intent(context, moreScreen());
				// The whole list is passed, last "more" entry included, and must be serializable
				// to go into the Intent.
				intent.putExtra("list", (Serializable) list);
				context.startActivity(intent);
			} else {
				ViewUtile.getModleView(context, info);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list, possible through setListModel, gives an empty grid instead of a crash.
		return list == null ? 0 : list.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView limit_icon;
		TextView limit_name;
		View more;
		TextView red_point_tv;
		TextView red_point_count_text;

		ViewHolder(View view) {
			super(view);
			limit_icon = (ImageView) view.findViewById(R.id.limit_icon);
			limit_name = (TextView) view.findViewById(R.id.limit_name);
			more = view.findViewById(R.id.more);
			red_point_tv = (TextView) view.findViewById(R.id.red_point_tv);
			red_point_count_text = (TextView) view.findViewById(R.id.red_point_count_text);
		}
	}
}
