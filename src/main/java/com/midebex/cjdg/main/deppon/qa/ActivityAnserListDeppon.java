package com.midebex.cjdg.main.deppon.qa;

import com.midebex.cjdg.qa.ActivityAnserList;

/**
 * A question with its answers, for Deppon: the answer screen of ActivityAnserList (its static
 * needRefresh included).
 */
public class ActivityAnserListDeppon extends ActivityAnserList {
}
