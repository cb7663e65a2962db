package com.midebex.cjdg.main;

import com.midebex.cjdg.main.deppon.ActivityMoreLimitDeppon;

/**
 * All modules of the home page (opened from the module grid's "all" cell): the module screen of ActivityMoreLimitDeppon, which loads every module with its unread
 * counts and red points.
 */
public class ActivityMoreLimit extends ActivityMoreLimitDeppon {
}
