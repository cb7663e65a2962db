/*
 * Holds a picture id with picture and video URLs; fields only.
 */
package com.midebex.cjdg.main;

public class MyVideo {

	int picId;
	String picUrl;
	String videoUrl;
}
