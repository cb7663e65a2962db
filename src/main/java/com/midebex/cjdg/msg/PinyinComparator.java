package com.midebex.cjdg.msg;

import com.midebex.cjdg.info.InfoFriends;

import java.util.Comparator;

public class PinyinComparator implements Comparator<InfoFriends> {

	/**
	 * Order is "@" entries first, then "!" entries, then the rest by pinyin, with "#" entries
	 * last. Entries within the "@", "#" or "!" group are ordered by pinyin.
	 */
	public int compare(InfoFriends o1, InfoFriends o2) {
		// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		if ((o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#"))
				|| (o1.getSortLetters().equals("@") && o2.getSortLetters().equals("@"))) {
			return o1.getPinyin().compareTo(o2.getPinyin());
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else if (o1.getSortLetters().equals("!")
				&& o2.getSortLetters().equals("!")) {
			return o1.getPinyin().compareTo(o2.getPinyin());
		} else if (o1.getSortLetters().equals("!")) {
			return -1;
		} else if (o2.getSortLetters().equals("!")){
			return 1;
		}else {
			return o1.getPinyin().compareTo(o2.getPinyin());
		} 
	}

}
