/*
 * Holds a list of MeetingSignBean members and a separate count String.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class MeetingSignListBean implements Serializable {
    private List<MeetingSignBean> member;
    /**
     * count has no setter and is not derived from member, so it can differ from member.size().
     */
    private String count;

    public List<MeetingSignBean> getMember() {
        return member;
    }

    public void setMember(List<MeetingSignBean> member) {
        this.member = member;
    }

    public String getCount() {
        return count;
    }
}
