/*
 * Event posted to make FragmentProfessional reload its list from page 1; it carries no data.
 */
package com.midebex.cjdg.professionals;

import com.midebex.cjdg.BaseEventEntity;

public class ProfessionalRefresh extends BaseEventEntity {
}
