/*
 * Keeps a like strip on a content screen: a count label and a ten-column grid of up to ten liker
 * avatars, backed by like_list and lAdapter. One of the three initLikeAdapter overloads must run
 * first; each binds the views, stores id, like_num and like_type, and starts a
 * TaskGetBbsFavourList. onFavourListBack replaces like_list with fetched entries, and addSelfLike
 * and removeSelfLike edit the list and counter locally for the current user. Clicks on the strip
 * reach onClick, which calls favourList to open the full list. When UtileUse.isDeppon(this) is
 * true, every path that shows the strip is skipped.
 */
package com.midebex.cjdg;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.forum.AdapterLikeHead;
import com.midebex.cjdg.forum.TaskGetBbsFavourList;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLikeActivity extends BaseActivity {
	public AdapterLikeHead lAdapter;
	public LinearLayout like_linear;
	public TextView like_num_tv;
	/**
	 * Total like count shown in like_num_tv; it can exceed like_list.size(), since the grid holds
	 * at most ten avatars.
	 */
	int like_num;
	int like_type;
	/**
	 * The same list instance is handed to every AdapterLikeHead built here, and it is only ever
	 * edited in place.
	 */
	List<InfoFaviour> like_list = new ArrayList<InfoFaviour>();
	String id;

	/**
	 * 初始化 赞
	 */
	public void initLikeAdapter(View v, String id, int like_num, int like_type) {
		this.id = id;
		this.like_num = like_num;
		this.like_type = like_type;

		RecyclerView head_list = (RecyclerView) v.findViewById(R.id.head_list);
		like_num_tv = (TextView) v.findViewById(R.id.like_num);
		like_linear = (LinearLayout) v.findViewById(R.id.like_linear);
		// This overload only hides; otherwise the layout's own visibility stays until
		// onFavourListBack or addSelfLike shows like_linear.
		if (like_linear != null && UtileUse.isDeppon(this)) {
			like_linear.setVisibility(View.GONE);
			head_list.setVisibility(View.GONE);
		}
		lAdapter = new AdapterLikeHead(mcontext, like_list);
		head_list.setAdapter(lAdapter);
		// Ten columns match the ten-avatar cap, so the avatars fit one row.
		head_list.setLayoutManager(new GridLayoutManager(mcontext, 10));
		// Listeners are attached only when the count label exists; like_linear is then used
		// without its own null check, so a layout with like_num is assumed to have like_linear
		// too.
		if (null != like_num_tv) {
			like_num_tv.setText(like_num + getContent(R.string.people_praise));
			like_num_tv.setOnClickListener(this);
			head_list.setOnClickListener(this);
			like_linear.setOnClickListener(this);
		}
		// This overload always passes "1" as the last argument and leaves favourType at 0.
		new TaskGetBbsFavourList(BaseLikeActivity.this, id, "1", "10", like_type + "", true, "1").execute();
	}

	/**
	 * 收到赞列表
	 */
	public void onFavourListBack(List<InfoFaviour> infoFaviours) {
		// A null result changes nothing; an empty list clears the avatars but does not hide the
		// strip.
		if (null != infoFaviours) {
			if (null != like_linear && infoFaviours.size() > 0&&UtileUse.isDeppon(this)==false) {
				like_linear.setVisibility(View.VISIBLE);
			}
			like_list.clear();
			like_list.addAll(infoFaviours);
			lAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * Set only by the five-argument overload; 0 means unset, and favourList then sends "1".
	 */
	int favourType;

	/**
	 * 初始化 赞
	 */
	public void initLikeAdapter(View v, String id, int like_num, int like_type, int favourType) {
		this.id = id;
		this.like_num = like_num;
		this.like_type = like_type;
		this.favourType = favourType;

		RecyclerView head_list = (RecyclerView) v.findViewById(R.id.head_list);
		like_num_tv = (TextView) v.findViewById(R.id.like_num);
		like_linear = (LinearLayout) v.findViewById(R.id.like_linear);
		// Unlike the other overloads, visibility is set both ways here, so the strip shows before
		// any data arrives.
		if(like_linear!=null&&UtileUse.isDeppon(this)==false){
			like_linear.setVisibility(View.VISIBLE);
			head_list.setVisibility(View.VISIBLE);
		}else if (like_linear != null) {
			like_linear.setVisibility(View.GONE);
			head_list.setVisibility(View.GONE);
		}
		lAdapter = new AdapterLikeHead(mcontext, like_list);
		head_list.setAdapter(lAdapter);
		head_list.setLayoutManager(new GridLayoutManager(mcontext, 10));
		if (null != like_num_tv) {
			head_list.setOnClickListener(this);
			like_num_tv.setText(like_num + getContent(R.string.people_praise));
			like_num_tv.setOnClickListener(this);
			like_linear.setOnClickListener(this);
			head_list.setOnClickListener(this);
		}
		new TaskGetBbsFavourList(BaseLikeActivity.this, id, "1", "10", like_type + "", true, favourType + "").execute();
	}

	/**
	 * 初始化 赞，赞的头部作为列表头加入
	 */
	public void initLikeAdapter(BaseActivity activity, WrapRecyclerView list, String id, int like_num, int like_type,
			int listFavourType) {
		// Inflated without a parent and added as a list header so the strip scrolls with the list;
		// the activity argument is used only for inflating.
		View head = LayoutInflater.from(activity).inflate(R.layout.head_tab, null);
		list.addHeaderView(head);
		this.id = id;
		this.like_num = like_num;
		this.like_type = like_type;

		RecyclerView head_list = (RecyclerView) head.findViewById(R.id.head_list);
		like_num_tv = (TextView) head.findViewById(R.id.like_num);
		like_linear = (LinearLayout) head.findViewById(R.id.like_linear);
		if (like_linear != null && UtileUse.isDeppon(this)) {
			like_linear.setVisibility(View.GONE);
			head_list.setVisibility(View.GONE);
		}
		lAdapter = new AdapterLikeHead(mcontext, like_list);
		head_list.setAdapter(lAdapter);
		head_list.setLayoutManager(new GridLayoutManager(mcontext, 10));
		if (null != like_num_tv) {
			like_num_tv.setText(like_num + getContent(R.string.people_praise));
			head_list.setOnClickListener(this);
			like_num_tv.setOnClickListener(this);
			like_linear.setOnClickListener(this);
			head_list.setOnClickListener(this);
		}
		// listFavourType goes to the task but is not stored in favourType, so favourList still
		// sends "1" unless favourType was set elsewhere.
		new TaskGetBbsFavourList(BaseLikeActivity.this, id, "1", "10", like_type + "", true, listFavourType + "").execute();
	}

	// 自定 添加 赞
	public void addSelfLike() {
		if (null != like_linear&&UtileUse.isDeppon(this)==false) {
			like_linear.setVisibility(View.VISIBLE);
		}
		InfoFaviour infoFaviour = new InfoFaviour();
		infoFaviour.setCreateUser(UserManager.getUser().getSysUserId());
		infoFaviour.setHeadPic(UserManager.getUser().getHeadPic());
		infoFaviour.setName(ViewUtile.getName(UserManager.getUser().getName()));
		infoFaviour.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(),UserManager.getUser().getNickName()));
		// Newest first with a cap of ten: with ten avatars, index 9 (the oldest shown) is removed,
		// leaving nine, then the new one is inserted at 0, giving ten again.
		if (like_list.size() < 10) {
			like_list.add(0, infoFaviour);
		} else {
			InfoFaviour fid = like_list.get(9);
			like_list.remove(fid);
			like_list.add(0, infoFaviour);
		}
		lAdapter.notifyDataSetChanged();

		// The counter rises regardless of the cap, e.g. 25 becomes 26 while the grid stays at ten.
		like_num++;
		like_num_tv.setText(like_num + getContent(R.string.people_praise));

	}

	// 自定 移除 赞
	public void removeSelfLike() {
		// Finds the first avatar whose createUser equals the current user's sysUserId; if none is
		// among those shown, the list, counter and visibility are left unchanged.
		InfoFaviour inf = null;
		for (int i = 0; i < like_list.size(); i++) {
			if ((UserManager.getUser().getSysUserId()).equals(like_list.get(i).getCreateUser())) {
				inf = like_list.get(i);
				break;
			}
		}
		if (inf != null) {
			like_list.remove(inf);
			lAdapter.notifyDataSetChanged();

			like_num--;
			like_num_tv.setText(like_num + getContent(R.string.people_praise));
			// The strip is hidden once the count drops to zero or below.
			if (null != like_linear && like_num <= 0&&UtileUse.isDeppon(this)==false) {
				like_linear.setVisibility(View.GONE);
			}
		}

	}

	public void onClick(View v) {
		if (v.getId() == R.id.like_linear || v.getId() == R.id.like_num || v.getId()==R.id.head_list) {
			favourList();
		}
	}

	/**
	 * Opens the full like list through ViewUtile.turnLikeView with the current id, type and count.
	 */
	public void favourList() {
		if (favourType == 0) {
			ViewUtile.turnLikeView(mcontext, id, like_type, like_num, "1");
		} else {
			ViewUtile.turnLikeView(mcontext, id, like_type, like_num, favourType + "");
		}
	}

}
