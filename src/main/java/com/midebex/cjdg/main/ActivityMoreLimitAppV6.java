package com.midebex.cjdg.main;

import com.midebex.cjdg.main.deppon.ActivityMoreLimitDeppon;

/**
 * All modules, for the V6 app: the module screen of ActivityMoreLimitDeppon, which loads every module with its unread
 * counts and red points.
 */
public class ActivityMoreLimitAppV6 extends ActivityMoreLimitDeppon {
}
