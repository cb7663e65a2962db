/*
 * One day's reward entry; the dialog indexes entries by list position, not signinDays.
 */
package com.midebex.cjdg.function.sign;

public class Sign2Day {
	int energy;
    int exp;
    int gold;
    int signinDays;
}
