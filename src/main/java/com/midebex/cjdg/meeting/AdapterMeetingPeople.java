package com.midebex.cjdg.meeting;

import android.content.Context;

import com.midebex.cjdg.info.MeetingSignBean;

import java.util.List;

/** The meeting's people row of the meeting detail/sign screens: the same avatar-and-name list as AdapterMeetingPeopleDetailList. */
public class AdapterMeetingPeople extends AdapterMeetingPeopleDetailList {

	public AdapterMeetingPeople(Context context, List<MeetingSignBean> listData) {
		super(context, listData);
	}
}
