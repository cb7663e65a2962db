/*
 * Holds the latest answer to a question: display names, answer text, author id, head picture, file
 * URL, a CreateTime, a top flag and a count. The count is stored as a string, and getCount
 * converts it to an int, so no getter hands out the raw text.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class QALatestAnswerBean implements Serializable {
    private String showName;
    private String answerCont;
    private String createUser;
    private CreateTime createTime;
    /**
     * topFlag is an int with no setter, and it reads 0 by default.
     */
    private int topFlag;
    private String headPic;
    private String name;
    private String uname;
    private String nickName;
    private String fileUrl;
    private String count;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAnswerCont() {
        return answerCont;
    }

    public void setAnswerCont(String answerCont) {
        this.answerCont = answerCont;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * The answer count; 0 when the server sent none or no number.
     */
    public int getCount() {
        // parseInt does not trim and accepts only an optionally signed whole number in int range:
        // "12" gives 12, while " 12", "3.0" or "99999999999" throw and so give 0.
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCount(String count) {
        this.count = count;
    }
}
