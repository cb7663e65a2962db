/*
 * Fragment form of the like strip: initLikeAdapter binds a count label and a ten-column avatar
 * grid (found under R.id.like_list), hides the strip and starts a TaskGetBbsFavourList.
 * onFavourListBack fills like_list and shows the strip for a non-empty result, addSelfLike and
 * removeSelfLike adjust it locally, and clicks go through onClick to favourList. There is no
 * isDeppon check, and added entries get no show name.
 */
package com.midebex.cjdg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.forum.AdapterLikeHead;
import com.midebex.cjdg.forum.TaskGetBbsFavourList;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLikeFragment extends BaseFragment implements View.OnClickListener {
	public AdapterLikeHead lAdapter;
	public LinearLayout like_linear;
	int like_num;
	int like_type;
	List<InfoFaviour> like_list = new ArrayList<InfoFaviour>();
	public TextView like_num_tv;
	String id;

	// 初始化 赞
	public void initLikeAdapter(View v, String id, int like_num, int like_type) {
		this.id = id;
		this.like_num = like_num;
		this.like_type = like_type;
		RecyclerView head_list = (RecyclerView) v.findViewById(R.id.like_list);
		 like_num_tv = (TextView) v.findViewById(R.id.like_num);
		like_linear = (LinearLayout) v.findViewById(R.id.like_linear);
		// The strip always starts hidden; only a non-empty onFavourListBack or addSelfLike reveals
		// it.
		if (like_linear != null) {
			like_linear.setVisibility(View.GONE);
		}
		lAdapter = new AdapterLikeHead(getActivity(), like_list);
		head_list.setAdapter(lAdapter);

		head_list.setLayoutManager(new GridLayoutManager(getActivity(), 10));
		if (null != like_num_tv) {
			like_num_tv.setText(like_num + getContent(R.string.people_praise));
			like_num_tv.setOnClickListener(this);
			head_list.setOnClickListener(this);
			like_linear.setOnClickListener(this);
		}

		new TaskGetBbsFavourList(BaseLikeFragment.this, id, "1", "10", like_type + "", true, "1").execute();
	}

	/**
	 * 收到赞列表
	 */
	public void onFavourListBack(List<InfoFaviour> infoFaviours) {
		if (null != infoFaviours) {
			if (null != like_linear && infoFaviours.size() > 0) {
				like_linear.setVisibility(View.VISIBLE);
			}
			like_list.clear();
			like_list.addAll(infoFaviours);
			lAdapter.notifyDataSetChanged();

		}
	}

	// 自定 添加 赞
	public void addSelfLike() {
		if (null != like_linear) {
			like_linear.setVisibility(View.VISIBLE);
		}
		InfoFaviour infoFaviour = new InfoFaviour();
		infoFaviour.setCreateUser(UserManager.getUser().getSysUserId());
		infoFaviour.setHeadPic(UserManager.getUser().getHeadPic());
		infoFaviour.setName(ViewUtile.getName(UserManager.getUser().getName()));
		// Same ten-avatar cap as the activity form: the entry at index 9 is dropped before
		// inserting at 0.
		if (like_list.size() < 10) {
			like_list.add(0, infoFaviour);
		} else {
			InfoFaviour fid = like_list.get(9);
			like_list.remove(fid);
			like_list.add(0, infoFaviour);
		}
		lAdapter.notifyDataSetChanged();

		like_num++;
		like_num_tv.setText(like_num + getContent(R.string.people_praise));

	}

	// 自定 移除 赞
	public void removeSelfLike() {
		// Mirrors addSelfLike: removes the user's avatar and decrements like_num and its text.
		for (int i = 0; i < like_list.size(); i++) {
			InfoFaviour infoFaviour = like_list.get(i);
			if ((UserManager.getUser().getSysUserId()).equals(infoFaviour.getCreateUser())) {
				like_list.remove(infoFaviour);
				lAdapter.notifyDataSetChanged();
				break;
			}
		}

		// This runs whether or not a matching avatar was found, and the strip stays visible even
		// at zero.
		like_num--;
		like_num_tv.setText(like_num + getContent(R.string.people_praise));
	}

	public void onClick(View v) {
		if (v.getId() == R.id.like_linear || v.getId() == R.id.like_num || v.getId() == R.id.like_list) {
			favourList();
		}
	}

	/**
	 * Not assigned in this class, so favourList sends "1" unless a subclass in the package sets
	 * it.
	 */
	int favourType;

	public void favourList() {
		if (favourType == 0) {
			ViewUtile.turnLikeView(getActivity(), id, like_type, like_num, "1");
		} else {
			ViewUtile.turnLikeView(getActivity(), id, like_type, like_num, favourType + "");
		}
	}
}
