package com.midebex.cjdg.callback;

import com.midebex.cjdg.info.InfoJouneryChildBean;

/**
 * 类说明：子条目点击回调
 */
public interface OnChildItemClickListener {

    void onChildItemClick(int position, InfoJouneryChildBean menuWrapper, boolean isChecked);
}
