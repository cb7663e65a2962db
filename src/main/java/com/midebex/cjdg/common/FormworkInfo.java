/*
 * Holds add_name, for_Id, for_name, for_jinp and txttype behind plain getters and setters. The two
 * int fields start at 0 and the strings start at null. No setter validates its input.
 */
package com.midebex.cjdg.common;

public class FormworkInfo{
	private 	String	add_name;
	private String for_Id;
    private	String	for_name;
	
	private int for_jinp;
	
	public int getTxttype() {
		return txttype;
	}
	public void setTxttype(int txttype) {
		this.txttype = txttype;
	}
	private int txttype;
	
	
	public String getAdd_name() {
		return add_name;
	}
	public void setAdd_name(String add_name) {
		this.add_name = add_name;
	}
	public int getFor_jinp() {
		return for_jinp;
	}
	public void setFor_jinp(int for_jinp) {
		this.for_jinp = for_jinp;
	}
	public String getFor_Id() {
		return for_Id;
	}
	public void setFor_Id(String for_Id) {
		this.for_Id = for_Id;
	}
	public String getFor_name() {
		return for_name;
	}
	public void setFor_name(String for_name) {
		this.for_name = for_name;
	}
}
