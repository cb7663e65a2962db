/*
 * Represents one comment for data binding: it extends BaseObservable, and the setters of its
 * @Bindable properties call notifyPropertyChanged with the generated BR id so bound views refresh.
 * Replies sit in two lists, subComment and sublist, the latter only growing. Helper methods derive
 * display values: setTextColor from likeFlag, setsubNum from isOpen, sublist and subCommentNum,
 * and settextVisible from subCommentNum.
 */
package com.midebex.cjdg.info;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.midebex.cjdg.BR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LectureCommentBean extends BaseObservable implements Serializable {
	private String createTimeMilli;
	private String headPic;
	private String createUser;
	private String commId;
	private String contentId;
	private String nickName;
	/**
	 * Starts as "0" rather than null, so getLikeNum returns "0" before any setLikeNum call.
	 */
	private String likeNum = "0";
	private String cont;
	private List<LectureCommentBean> subComment;
	private int subCommentNum;

	private int likeFlag;
	private int subPage = 1;
	/**
	 * Created eagerly and never replaced, so getSublist returns this same instance every time;
	 * with package access, classes in this package can also change it directly without any
	 * notification.
	 */
	List<LectureCommentBean> sublist = new ArrayList<LectureCommentBean>();
	private boolean isOpen = true;

	private boolean stickyFlag;

	public boolean isStickyFlag() {
		return stickyFlag;
	}

	public void setStickyFlag(boolean stickyFlag) {
		this.stickyFlag = stickyFlag;
	}

	public int getSubPage() {
		return subPage;
	}

	public void setSubPage(int subPage) {
		this.subPage = subPage;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public boolean isOpen() {
		return isOpen;
	}

	@Bindable
	public List<LectureCommentBean> getSublist() {
		return sublist;
	}

	// Appends to the existing sub list rather than replacing it
	public void setSublist(List<LectureCommentBean> sublist) {
		// Passing null makes addAll throw NullPointerException before the notification, and
		// passing the same page twice adds its entries twice, since nothing removes duplicates.
		this.sublist.addAll(sublist);
		notifyPropertyChanged(BR.sublist);
	}

	@Bindable
	public int getSubCommentNum() {
		return subCommentNum;
	}

	public void setSubCommentNum(int subCommentNum) {
		this.subCommentNum = subCommentNum;
		notifyPropertyChanged(BR.subCommentNum);
	}

	@Bindable
	public int getLikeFlag() {
		return likeFlag;
	}

	public void setLikeFlag(int likeFlag) {
		this.likeFlag = likeFlag;
		notifyPropertyChanged(BR.likeFlag);
	}

	/**
	 * Inner (non-static) class, so each instance needs an enclosing LectureCommentBean and is
	 * created as outer.new AtUserInfo(); startIndex has no range check.
	 */
	public class AtUserInfo {
		private String userId;
		private String userName;
		private int startIndex;

		@Override
		public String toString() {
			return "AtUserInfo{" + "userId='" + userId + '\'' + ", userName='" + userName + '\'' + ", startIndex="
					+ startIndex + '}';
		}

		public int getStartIndex() {
			return startIndex;
		}

		public void setStartIndex(int startIndex) {
			this.startIndex = startIndex;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}

	public String getCreateTimeMilli() {
		return createTimeMilli;
	}

	public void setCreateTimeMilli(String createTimeMilli) {
		this.createTimeMilli = createTimeMilli;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	@Bindable
	public String getCont() {
		return cont;
	}

	public void setCont(String cont) {
		this.cont = cont;
		notifyPropertyChanged(BR.cont);
	}

	@Bindable
	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
		notifyPropertyChanged(BR.createUser);
	}

	@Bindable
	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
		notifyPropertyChanged(BR.contentId);
	}

	@Bindable
	public String getCommId() {
		return commId;
	}

	public void setCommId(String commId) {
		this.commId = commId;
		notifyPropertyChanged(BR.commId);
	}

	@Bindable
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		notifyPropertyChanged(BR.nickName);
	}

	@Bindable
	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
		notifyPropertyChanged(BR.likeNum);
	}

	/**
	 * Creates an empty list on first read when none was set and keeps returning it; creating it
	 * fires no notification. After setSubComment(null) the next read makes a fresh empty list.
	 */
	@Bindable
	public List<LectureCommentBean> getSubComment() {
		if (subComment != null)
			return subComment;
		subComment = new ArrayList<LectureCommentBean>();
		return subComment;
	}

	public void setSubComment(List<LectureCommentBean> subComment) {
		this.subComment = subComment;
		notifyPropertyChanged(BR.subComment);
	}

	/**
	 * Despite the name it changes nothing: it parses a fixed color string and returns the packed
	 * color int, the first when likeFlag is 1 and the second for any other value.
	 */
	public int setTextColor() {
		if (likeFlag == 1) {
			return Color.parseColor("#f14a58");
		} else {
			return Color.parseColor("#999999");
		}
	}

	/**
	 * Picks one of three labels. Open with an empty sublist shows the count: subCommentNum 5 gives
	 * "——展开5条回复"; since this branch runs only when sublist.size() is 0, the subtraction removes 0.
	 * Open with loaded replies gives the second label; closed gives "——收起".
	 */
	public String setsubNum() {
		if (isOpen) {
			if (sublist.size() == 0) {
				return "——展开" + (subCommentNum - sublist.size()) + "条回复";
			} else {
				return "——展开更多回复";
			}
		} else {
			return "——收起";
		}
	}

	/**
	 * Returns View.GONE only when subCommentNum is exactly 0; any other value, negative included,
	 * gives View.VISIBLE.
	 */
	public int settextVisible() {

		if (subCommentNum == 0) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}
}
