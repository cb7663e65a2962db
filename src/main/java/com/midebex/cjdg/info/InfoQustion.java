/*
 * Holds one question post with its author, tags, attachments and latest-answer data, extending
 * BigVInfo and implementing BeanJpush and Serializable. Its content string QContext packs text and
 * media: the text comes first, then an optional "[$]" part, then a "[#]" separator and a
 * comma-separated media list. The one-argument setQContext parses that string into context_text,
 * img_list and vodepPath. The two-argument overload builds the packed string from text and a media
 * list but does not parse it, so those derived fields stay as they were.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.jpush.BeanJpush;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.util.UtileUse;

import java.io.Serializable;
import java.util.List;

public class InfoQustion extends BigVInfo implements Serializable, BeanJpush {

    private String showName;

    public InfoQustion() {
    }

    private String sysUserId;
    private String uname;
    private String QId;
    private String QRelTag;
    private String QTitle;
    private String headPic;
    private String QStatus;
    /**
     * Text part of QContext, filled by the one-argument setQContext or set directly.
     */
    private String context_text;
    private int count;
    private int goldSet;
    private long createTime;
    private String vodepPath;
    private List<InfoTags> bbsTagTypes;

    private String relTypeId;
    private String goodId;
    /**
     * Media entries split from QContext, or set directly; vodepPath keeps the same entries
     * unsplit.
     */
    private String[] img_list;
    private QALatestAnswerBean bean;
    private QaProductBean fabGoods;
    private String attachmentType;
    private String shartUrl;

    public String getShartUrl() {
        return shartUrl;
    }

    public void setShartUrl(String shartUrl) {
        this.shartUrl = shartUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRelTypeId() {
        return relTypeId;
    }

    public void setRelTypeId(String relTypeId) {
        this.relTypeId = relTypeId;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public QaProductBean getFabGoods() {
        return fabGoods;
    }

    public void setFabGoods(QaProductBean fabGoods) {
        this.fabGoods = fabGoods;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    /**
     * Stored in the field bean; getLatestBean returns the same reference.
     */
    public void setLatestBean(QALatestAnswerBean bean) {
        this.bean = bean;
    }

    public QALatestAnswerBean getLatestBean() {
        return bean;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int isBest;

    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    private String QContext;

    /**
     * Stores the raw string, then parses it. Example: "hi[$]null[#]a.jpg,b.jpg[#]" splits on "[#]"
     * into "hi[$]null" and "a.jpg,b.jpg", because String.split drops the trailing empty piece.
     * That gives context_text "hi", img_list {"a.jpg","b.jpg"} and vodepPath "a.jpg,b.jpg". Pieces
     * after the second are ignored.
     */
    public void setQContext(String mContext) {
        this.QContext = mContext;
        // A null argument sets QContext to null but leaves context_text, img_list and vodepPath
        // holding their earlier values.
        if (QContext != null) {
            String[] temp = QContext.split("\\[#\\]");
            for (int i = 0; i < temp.length; i++) {
                if (i == 0) {// 纯文本
                    if (temp[0] != null) {
                        // Keeps only the text before the first "[$]", so "hi[$]null" yields "hi".
                        context_text = temp[0].split("\\[\\$\\]")[0];
                    }
                } else {
                    if (i == 1) { // 图片视频
                        // When the media piece fails UtileUse.notEmpty, img_list and vodepPath
                        // keep their previous values rather than being cleared.
                        if (UtileUse.notEmpty(temp[1])) {
                            img_list = temp[1].split(",");
                            vodepPath = temp[1];
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the packed form from plain text and media entries. With context "hi" and entries
     * a.jpg and b.jpg the result is "hi[$]null[#]a.jpg,b.jpg[#]", which the one-argument setter
     * parses back to the same text and entries. The field is assigned directly, so context_text,
     * img_list and vodepPath are not refreshed here.
     */
    public void setQContext(final String context,List<String> mediaList) {
        // With a null or empty list the text is stored unchanged and no "[#]" part is added.
        if (mediaList==null||mediaList.size() == 0) {
            QContext = context;
        } else {
            String mediaUrl = "";
            for (int i = 0; i < mediaList.size(); i++) {
                // A comma is inserted only once the accumulated string passes UtileUse.notEmpty,
                // so the first entry starts the list and later ones are appended after a comma.
                if (UtileUse.notEmpty(mediaUrl)) {
                    mediaUrl = mediaUrl + "," + mediaList.get(i);
                } else {
                    mediaUrl = mediaList.get(i);
                }
            }
            QContext = context + "[$]null[#]" + mediaUrl + "[#]";
        }
    }

    public String getQContext() {
        return QContext;
    }

    public String getContext_text() {
        return context_text;
    }

    public void setContext_text(String context_text) {
        this.context_text = context_text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getQId() {
        return QId;
    }

    public void setQId(String qId) {
        QId = qId;
    }

    public String getQRelTag() {
        return QRelTag;
    }

    public void setQRelTag(String qRelTag) {
        QRelTag = qRelTag;
    }

    public String getQTitle() {
        return QTitle;
    }

    public void setQTitle(String qTitle) {
        QTitle = qTitle;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getQStatus() {
        return QStatus;
    }

    public void setQStatus(String qStatus) {
        QStatus = qStatus;
    }

    public int getGoldSet() {
        return goldSet;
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

    public List<InfoTags> getBbsTagTypes() {
        return bbsTagTypes;
    }

    public void setBbsTagTypes(List<InfoTags> bbsTagTypes) {
        this.bbsTagTypes = bbsTagTypes;
    }

    public String[] getImg_list() {
        return img_list;
    }

    public void setImg_list(String[] img_list) {
        this.img_list = img_list;
    }

    /**
     * Has no setter; the value changes only when the one-argument setQContext finds a media piece.
     */
    public String getVodepPath() {
        return vodepPath;
    }
}
