/*
 * Holds an article id, section code, primary id, title and hyperlink, and lets them pass between
 * Android components as a Parcelable. writeToParcel writes the fields as long, string, int,
 * string, string, and the Parcel constructor reads them back in that same order. CREATOR is the
 * static hook Android uses to reach that constructor when unparcelling.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSingleInfo implements Parcelable {

    private long articleId;
    private String sectionCode;
    private int primaryId;
    private String title;
    private String hyperLink;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHyperLink() {
        return hyperLink;
    }

    public void setHyperLink(String hyperLink) {
        this.hyperLink = hyperLink;
    }
    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor needing special flags.
        return 0;
    }


    /**
     * Reads must match writeToParcel field for field; adding, dropping or swapping a field on one
     * side only shifts every later read, so reading the int before the first string would misparse
     * the section code.
     */
    protected MessageSingleInfo(Parcel in) {
        articleId = in.readLong();
        sectionCode = in.readString();
        primaryId = in.readInt();
        title = in.readString();
        hyperLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(articleId);
        dest.writeString(sectionCode);
        dest.writeInt(primaryId);
        dest.writeString(title);
        dest.writeString(hyperLink);
    }

    /**
     * Android looks up this public static field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<MessageSingleInfo> CREATOR = new Creator<MessageSingleInfo>() {
        @Override
        public MessageSingleInfo createFromParcel(Parcel in) {
            return new MessageSingleInfo(in);
        }

        @Override
        public MessageSingleInfo[] newArray(int size) {
            return new MessageSingleInfo[size];
        }
    };

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null title prints as 'null' while
        // numbers print bare.
        return "MessageSingleInfo{" +
                "articleId=" + articleId +
                ", sectionCode='" + sectionCode + '\'' +
                ", primaryId=" + primaryId +
                ", title='" + title + '\'' +
                ", hyperLink='" + hyperLink + '\'' +
                '}';
    }
}
