package com.midebex.cjdg.main.deppon;

import androidx.fragment.app.FragmentActivity;

import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.AdapterHomePagerModel;

import java.util.List;

/**
 * The Deppon home page's module grid; its "all" cell opens ActivityMoreLimitDeppon.
 */
public class AdapterHomePagerModelDeppon extends AdapterHomePagerModel {

	public AdapterHomePagerModelDeppon(List<ModuleInfo> list, FragmentActivity activity) {
		super(list, activity);
	}

	@Override
	protected Class<?> moreScreen() {
		return ActivityMoreLimitDeppon.class;
	}
}
