package com.midebex.cjdg.qa;

import com.midebex.cjdg.main.deppon.qa.ActivityQaAskDeppon;

/**
 * The ask-a-question screen of the standard app (Deppon.getAskIntent picks it outside the Deppon
 * build): the same screen as ActivityQaAskDeppon, which the tag, search and submit tasks answer too.
 */
public class ActivityAsk extends ActivityQaAskDeppon {
}
