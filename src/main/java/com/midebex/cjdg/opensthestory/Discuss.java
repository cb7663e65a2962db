package com.midebex.cjdg.opensthestory;

import com.midebex.cjdg.common.MyDate;

/**
 * One comment row. xing_num is the star count as text, "1" to "5".
 */
public class Discuss {

	public long id;
	public long userId;
	public String comment;
	public String time;
	public String xing_num;
	public MyDate createData = new MyDate();
	public String username;
	public String pic;
	public int comment_num;
}
