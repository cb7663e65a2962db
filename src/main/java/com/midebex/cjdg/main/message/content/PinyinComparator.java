package com.midebex.cjdg.main.message.content;

import java.util.Comparator;

public class PinyinComparator implements Comparator<InfoFriends> {


	/**
	 * Order: "@" first, then "!" group rows, then other letters by pinyin, and "#" last. Rows that
	 * share "@", "#" or "!" are also sorted by pinyin.
	 */
	public int compare(InfoFriends o1, InfoFriends o2) {

		if ((o1.getSortLetters().equals("#")
				&&o2.getSortLetters().equals("#"))
				|| (o1.getSortLetters().equals("@")
				&&o2.getSortLetters().equals("@"))) {
			return o1.getPinyin().compareTo(o2.getPinyin());
		}else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		}else if(o1.getSortLetters().equals("!")
				&&o2.getSortLetters().equals("!")){
			return o1.getPinyin().compareTo(o2.getPinyin());
		} else if(o1.getSortLetters().equals("!")){
			return -1;
		}else if(o2.getSortLetters().equals("!")){
			return 1;
		}else{
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}

}
