/*
 * Serializable answer to a question. It records who wrote it (ids, names, head picture, medals, a
 * BigVInfo), its text and images, flags for truth, top placement and praise, a praise count, a
 * creation time and a list of QuestionReplayInfo replies. Images are held two ways: as the String
 * array img_list and as the fileImage text. The String[] overload of setFileImage stores the
 * joined array in fileImage, while the String overload stores the text as given. QId, type and
 * goldSet can only be set here, and v_sign and medal_center_url can only be read.
 */
package com.midebex.cjdg.info;

import android.text.TextUtils;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.bean.InfoMedals;
import java.io.Serializable;
import java.util.List;

public class InfoAnswer implements Serializable {
    private String QId;
    private String sysUserId;
    private String answerId;
    private String answerCont;
    private String headPic;
    private String name;
    private String isTrue;
    private String showName;
    /**
     * img_list and fileImage are independent fields, so setting one never updates the other.
     */
    private String[] img_list;
    private String type;
    private int goldSet;
    /**
     * createTime is a long stamp kept apart from any formatted text, and it is 0 until set.
     */
    private long createTime;
    private String nickName;
    private String dutyUserFlag;
    /**
     * praise is a count, while praiseFlag is a separate int code. Changing one does not adjust the
     * other.
     */
    private int praise;
    private int praiseFlag;
    private int topFlag;
    private List<QuestionReplayInfo> answers;
    private int v_sign;
    private String comFromWhere;
    private String fileImage;
    private List<InfoMedals> medals;
    private String medal_center_url;
    private BigVInfo bigVInfo;

    public void setQId(String QId) {
        this.QId = QId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerCont() {
        return answerCont;
    }

    public void setAnswerCont(String answerCont) {
        this.answerCont = answerCont;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(String isTrue) {
        this.isTrue = isTrue;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String[] getImg_list() {
        return img_list;
    }

    public void setImg_list(String[] img_list) {
        this.img_list = img_list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGoldSet(int goldSet) {
        this.goldSet = goldSet;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDutyUserFlag() {
        return dutyUserFlag;
    }

    public void setDutyUserFlag(String dutyUserFlag) {
        this.dutyUserFlag = dutyUserFlag;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public List<QuestionReplayInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionReplayInfo> answers) {
        this.answers = answers;
    }

    public int getV_sign() {
        return v_sign;
    }

    public String getComFromWhere() {
        return comFromWhere;
    }

    public void setComFromWhere(String comFromWhere) {
        this.comFromWhere = comFromWhere;
    }

    /**
     * fileImage holds the comma-joined form. Splitting it on "," restores the urls only if no url
     * itself contains a comma.
     */
    public String getFileImage() {
        return fileImage;
    }

    /**
     * This String overload stores the text unchanged. A bare null argument matches both
     * setFileImage overloads, so it needs a cast to pick one.
     */
    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }

    public List<InfoMedals> getMedals() {
        return medals;
    }

    public void setMedals(List<InfoMedals> medals) {
        this.medals = medals;
    }

    public String getMedal_center_url() {
        return medal_center_url;
    }

    public void setBigVInfo(BigVInfo bigVInfo) {
        this.bigVInfo = bigVInfo;
    }

    /**
     * Takes the image urls as one comma separated text.
     */
    public void setFileImage(String[] fileImages) {
        // TextUtils.join puts a comma between the elements. For example, {"a.jpg","b.jpg"} becomes
        // "a.jpg,b.jpg", a one-element array gives that element alone, and an empty array gives
        // "". A null array sets fileImage to null.
        this.fileImage = fileImages == null ? null : TextUtils.join(",", fileImages);
    }
}
