package com.midebex.cjdg.callback;

import com.midebex.cjdg.info.InfoJouneryParentBean;
import com.midebex.cjdg.info.WrapperBean;

import java.util.List;

/**
 * 类说明：条目折叠与展开监听
 */
public interface OnParentItemClickListener {

    /** 群组条目被展开的回调 */
    void expand(InfoJouneryParentBean parentBean, List<WrapperBean> list);

    /** 群组条目被折叠的回调 */
    void hide(InfoJouneryParentBean parentBean, List<WrapperBean> list);

}
