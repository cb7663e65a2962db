package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A member of the user's own team. */
public class OwnTermMemberBean implements Serializable {

	private String headPic;
	private String name;
	private String id;

	public String getHeadPic() {
		return headPic;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

}
