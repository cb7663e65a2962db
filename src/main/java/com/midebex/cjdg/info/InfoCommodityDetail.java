/*
 * Groups a type code, a key/value string pair and a selected flag.
 */
package com.midebex.cjdg.info;

public class InfoCommodityDetail {
	private int type;
	private String key;
	private String value;
	private boolean isChege;//是否被选中
}
