/*
 * Plain data holder for one ability: its name, current experience, experience cap and level. Each
 * is read and written through a getter and setter pair with no checks.
 */
package com.midebex.cjdg.login;

public class Ability {
	private String ValueStr; // 能力名称
	private int dangqian; // 当前经验值
	private int shangxian; // 上限经验值
	private int lengli; // 等级

	public String getValueStr() {
		return ValueStr;
	}

	public void setValueStr(String valueStr) {
		ValueStr = valueStr;
	}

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
