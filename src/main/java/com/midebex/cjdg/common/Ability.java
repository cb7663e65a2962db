/*
 * Holds three int values, dangqian, shangxian and lengli, behind plain getters and setters. Each
 * starts at 0, and no setter checks its range.
 */
package com.midebex.cjdg.common;

public class Ability {
	private int dangqian;
	private int shangxian;
	private int lengli;
	public int getDangqian() {
		return dangqian;
	}
	public void setDangqian(int dangqian) {
		this.dangqian = dangqian;
	}
	public int getShangxian() {
		return shangxian;
	}
	public void setShangxian(int shangxian) {
		this.shangxian = shangxian;
	}
	public int getLengli() {
		return lengli;
	}
	public void setLengli(int lengli) {
		this.lengli = lengli;
	}
	
}
