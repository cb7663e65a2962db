/*
 * Rewards and day count parsed from a successful sign-in reply.
 */
package com.midebex.cjdg.function.sign;

public class Data_Sign {
	int gold;
	int energy;
	int exp;
	int day;
}
