/*
 * Holds the details of one live room, as returned by HttpLiveRequest.getLiveRoomDetails and
 * getRecordVideo and handed to the playback screens, and lets that record travel between Android
 * components through Parcelable. The parcel constructor and writeToParcel form one contract:
 * writeToParcel emits the fields in a fixed order and the constructor reads them back in that same
 * order, so the two lists must always change together. CREATOR is the entry point Android uses to
 * rebuild an instance from a parcel. The remaining members are plain getters and setters with no
 * checks.
 */
package com.midebex.cjdg.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveRoomDetailsInfoForTx implements Parcelable {

  private String appId;
  private String broadcastCode;
  private String broadcastDesc;
  private int broadcastId;
  private String broadcastIdentity;
  private String broadcastTheme;
  private String coverPic;
  private int coveredNum;
  private String createTime;
  private int createUser;
  private String endTime;
  private int entryNum;
  /**
   * Kept as a String here, while TaskGetLivePushAddress sends an int under the same name.
   */
  private String hvScreen;
  private String imGroupId;
  private String isDelete;
  private int isLiked;
  private int kbpsValue;
  private int likeNum;
  private int liveStatus;
  /**
   * Typed Object and left out of the parcel sequence on both sides, so an instance rebuilt from a
   * parcel has this field null whatever the original held.
   */
  private Object ownerUserInfo;
  private String pullUrl;
  private String pushUrl;
  private int rewardNum;
  private int roomId;
  private String updateTime;
  private int updateUser;
  /**
   * Carried as a string list; a null list is written as a null marker and read back as null, not
   * as an empty list.
   */
  private List<String> recordUrl;
  /**
   * Has its own getter and setter pair and is parceled as a single byte at the very end of the
   * sequence.
   */
  private boolean isRecordPlay;

  public boolean isRecordPlay() {
    return isRecordPlay;
  }

  public void setRecordPlay(boolean recordPlay) {
    isRecordPlay = recordPlay;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
   * names, so reading one field out of turn makes every later read pick up the wrong bytes. Being
   * protected, it is reached from outside through CREATOR.
   */
  protected LiveRoomDetailsInfoForTx(Parcel in) {
    appId = in.readString();
    broadcastCode = in.readString();
    broadcastDesc = in.readString();
    broadcastId = in.readInt();
    broadcastIdentity = in.readString();
    broadcastTheme = in.readString();
    coverPic = in.readString();
    coveredNum = in.readInt();
    createTime = in.readString();
    createUser = in.readInt();
    endTime = in.readString();
    entryNum = in.readInt();
    hvScreen = in.readString();
    imGroupId = in.readString();
    isDelete = in.readString();
    isLiked = in.readInt();
    kbpsValue = in.readInt();
    likeNum = in.readInt();
    liveStatus = in.readInt();
    pullUrl = in.readString();
    pushUrl = in.readString();
    rewardNum = in.readInt();
    roomId = in.readInt();
    updateTime = in.readString();
    updateUser = in.readInt();
    recordUrl = in.createStringArrayList();
    // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel emits.
    isRecordPlay = in.readByte() != 0;
  }

  /**
   * Android calls createFromParcel to rebuild one object and newArray to size a typed array when a
   * whole array is unparceled.
   */
  public static final Creator<LiveRoomDetailsInfoForTx> CREATOR = new Creator<LiveRoomDetailsInfoForTx>() {
    @Override
    public LiveRoomDetailsInfoForTx createFromParcel(Parcel in) {
      return new LiveRoomDetailsInfoForTx(in);
    }

    @Override
    public LiveRoomDetailsInfoForTx[] newArray(int size) {
      return new LiveRoomDetailsInfoForTx[size];
    }
  };

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public String getBroadcastCode() {
    return broadcastCode;
  }

  public void setBroadcastCode(String broadcastCode) {
    this.broadcastCode = broadcastCode;
  }

  public String getBroadcastDesc() {
    return broadcastDesc;
  }

  public void setBroadcastDesc(String broadcastDesc) {
    this.broadcastDesc = broadcastDesc;
  }

  public int getBroadcastId() {
    return broadcastId;
  }

  public void setBroadcastId(int broadcastId) {
    this.broadcastId = broadcastId;
  }

  public String getBroadcastIdentity() {
    return broadcastIdentity;
  }

  public void setBroadcastIdentity(String broadcastIdentity) {
    this.broadcastIdentity = broadcastIdentity;
  }

  public String getBroadcastTheme() {
    return broadcastTheme;
  }

  public void setBroadcastTheme(String broadcastTheme) {
    this.broadcastTheme = broadcastTheme;
  }

  public String getCoverPic() {
    return coverPic;
  }

  public void setCoverPic(String coverPic) {
    this.coverPic = coverPic;
  }

  public int getCoveredNum() {
    return coveredNum;
  }

  public void setCoveredNum(int coveredNum) {
    this.coveredNum = coveredNum;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public int getCreateUser() {
    return createUser;
  }

  public void setCreateUser(int createUser) {
    this.createUser = createUser;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public int getEntryNum() {
    return entryNum;
  }

  public void setEntryNum(int entryNum) {
    this.entryNum = entryNum;
  }

  public String getHvScreen() {
    return hvScreen;
  }

  public void setHvScreen(String hvScreen) {
    this.hvScreen = hvScreen;
  }

  public String getImGroupId() {
    return imGroupId;
  }

  public void setImGroupId(String imGroupId) {
    this.imGroupId = imGroupId;
  }

  public String getIsDelete() {
    return isDelete;
  }

  public void setIsDelete(String isDelete) {
    this.isDelete = isDelete;
  }

  public int getIsLiked() {
    return isLiked;
  }

  public void setIsLiked(int isLiked) {
    this.isLiked = isLiked;
  }

  public int getKbpsValue() {
    return kbpsValue;
  }

  public void setKbpsValue(int kbpsValue) {
    this.kbpsValue = kbpsValue;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public int getLiveStatus() {
    return liveStatus;
  }

  public void setLiveStatus(int liveStatus) {
    this.liveStatus = liveStatus;
  }

  public Object getOwnerUserInfo() {
    return ownerUserInfo;
  }

  public void setOwnerUserInfo(Object ownerUserInfo) {
    this.ownerUserInfo = ownerUserInfo;
  }

  public String getPullUrl() {
    return pullUrl;
  }

  public void setPullUrl(String pullUrl) {
    this.pullUrl = pullUrl;
  }

  public String getPushUrl() {
    return pushUrl;
  }

  public void setPushUrl(String pushUrl) {
    this.pushUrl = pushUrl;
  }

  public int getRewardNum() {
    return rewardNum;
  }

  public void setRewardNum(int rewardNum) {
    this.rewardNum = rewardNum;
  }

  public int getRoomId() {
    return roomId;
  }

  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public int getUpdateUser() {
    return updateUser;
  }

  public void setUpdateUser(int updateUser) {
    this.updateUser = updateUser;
  }

  public List<String> getRecordUrl() {
    return recordUrl;
  }

  public void setRecordUrl(List<String> recordUrl) {
    this.recordUrl = recordUrl;
  }

  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appId);
    dest.writeString(broadcastCode);
    dest.writeString(broadcastDesc);
    dest.writeInt(broadcastId);
    dest.writeString(broadcastIdentity);
    dest.writeString(broadcastTheme);
    dest.writeString(coverPic);
    dest.writeInt(coveredNum);
    dest.writeString(createTime);
    dest.writeInt(createUser);
    dest.writeString(endTime);
    dest.writeInt(entryNum);
    dest.writeString(hvScreen);
    dest.writeString(imGroupId);
    dest.writeString(isDelete);
    dest.writeInt(isLiked);
    dest.writeInt(kbpsValue);
    dest.writeInt(likeNum);
    dest.writeInt(liveStatus);
    dest.writeString(pullUrl);
    dest.writeString(pushUrl);
    dest.writeInt(rewardNum);
    dest.writeInt(roomId);
    dest.writeString(updateTime);
    dest.writeInt(updateUser);
    dest.writeStringList(recordUrl);
    dest.writeByte((byte) (isRecordPlay ? 1 : 0));
  }

}
