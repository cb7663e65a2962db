/*
 * Shows the shortcut modules in a five-column grid backed by the shortcuts list. lazyLoad fetches
 * them through TaskGetModulesButton only while the page is prepared, visible and still empty.
 * onShortcutBack replaces the list and redraws the grid, while onTagsBack only stores the tags.
 */
package com.midebex.cjdg.main.deppon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.TaskGetModulesButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The Deppon circle page: its shortcut modules in a grid (a module that changes the list asks for
 * a refresh), with the question tags of the circle.
 */
public class FragmentDepponCircleNew extends BaseFragment {

	RecyclerView recycleview;
	final List<ModuleInfo> shortcuts = new ArrayList<>();
	final List<InfoTags> tags = new ArrayList<>();
	AdapterMoreLimitDeppon adapter;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_deppon_circle_new, null);
	}

	@Override
	protected void initView(View view) {
		recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
		recycleview.setLayoutManager(new GridLayoutManager(getContext(), 5));
		adapter = new AdapterMoreLimitDeppon(shortcuts, this, 1);
		recycleview.setAdapter(adapter);
	}

	@Override
	protected void lazyLoad() {
		// An empty list means nothing has loaded yet, so returning to the page does not fetch
		// again once shortcuts exist.
		if (isPrepared && isVisible && shortcuts.isEmpty()) {
			refresh();
		}
	}

	/** Loads the shortcut modules again. */
	public void refresh() {
		new TaskGetModulesButton(this).start();
	}

	public void onShortcutBack(List<ModuleInfo> result) {
		// Clearing first makes the result replace the list instead of adding to it; a null result
		// leaves the grid empty.
		shortcuts.clear();
		if (result != null) {
			shortcuts.addAll(result);
		}
		adapter.notifyDataSetChanged();
	}

	public void onTagsBack(List<InfoTags> result) {
		tags.clear();
		if (result != null) {
			tags.addAll(result);
		}
	}
}
