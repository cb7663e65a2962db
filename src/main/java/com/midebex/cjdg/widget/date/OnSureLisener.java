package com.midebex.cjdg.widget.date;

import java.util.Date;

/**
 * Gets the date confirmed in a DatePickDialog.
 */
public interface OnSureLisener {
    void onSure(Date date);
}
