/*
 * Plain data holder for one column tab: its id, display name and update flag.
 */
package com.midebex.cjdg.opensthestory;

public class Column   {
	public long id;
	public String name;
	public String isOrRead;//是否更新1或0
}
